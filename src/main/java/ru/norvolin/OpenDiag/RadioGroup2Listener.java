/*
 * Forwards each checked-change of a radio group to the owning ParamsFragment13's onRadioChecked,
 * passing the group and checked id unchanged.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioGroup2Listener implements RadioGroup.OnCheckedChangeListener {
    final ParamsFragment13 owner;

    RadioGroup2Listener(ParamsFragment13 owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.onRadioChecked(group, checkedId);
    }
}
