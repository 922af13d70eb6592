/*
 * Passes each radio selection change, with its group and checked id, to
 * ParamsFragment16.onParamChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class GroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ParamsFragment16 owner;

    GroupCheckListener(ParamsFragment16 owner) {
        this.owner = owner;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.owner.onParamChecked(group, checkedId);
    }
}
