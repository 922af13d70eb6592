/*
 * Relays each radio checked change, both the group and the newly checked id, to the
 * EcuParamsFragment's onGroupChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class UnitRadioListener implements RadioGroup.OnCheckedChangeListener {
    final EcuParamsFragment owner;

    UnitRadioListener(EcuParamsFragment screen) {
        owner = screen;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.onGroupChecked(group, checkedId);
    }
}
