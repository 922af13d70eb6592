/*
 * Forwards each checked-change of a radio group to the owning SecondConfigScreen's onRadioChecked,
 * passing the group and checked id unchanged.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class AddGroupCheckListener3 implements RadioGroup.OnCheckedChangeListener {
    final SecondConfigScreen owner;

    AddGroupCheckListener3(SecondConfigScreen owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.onRadioChecked(group, checkedId);
    }
}
