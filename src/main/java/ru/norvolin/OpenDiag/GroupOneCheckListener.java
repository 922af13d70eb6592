/*
 * Radio-group hook for ParamsM86Fragment that hands every checked change, unchanged, to
 * onGroupChecked, where the selection is handled.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class GroupOneCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ParamsM86Fragment owner;

    GroupOneCheckListener(ParamsM86Fragment owner) {
        this.owner = owner;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.owner.onGroupChecked(group, checkedId);
    }
}
