/*
 * Passes every checked-change of a radio group, with the group and the newly checked id, to the
 * owner's onGroupChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ParamsM86Fragment owner;

    RadioCheckedListener(ParamsM86Fragment an1) {
        this.owner = an1;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        this.owner.onGroupChecked(group, id);
    }
}
