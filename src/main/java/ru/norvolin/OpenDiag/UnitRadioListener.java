package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

/**
 * Passes every checked change straight to the owner screen.
 */
class UnitRadioListener implements RadioGroup.OnCheckedChangeListener {
    final UnitOwnerScreen owner;

    UnitRadioListener(UnitOwnerScreen screen) {
        owner = screen;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.onGroupChecked(group, checkedId);
    }
}
