/*
 * Relays each checked change of a radio group, both the group and the newly checked id, to the
 * owner's onGroupChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class ModeRadioListener5 implements RadioGroup.OnCheckedChangeListener {
    final RadioOwnerScreen owner;

    ModeRadioListener5(RadioOwnerScreen screen) {
        owner = screen;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.onGroupChecked(group, checkedId);
    }
}
