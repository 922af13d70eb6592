/*
 * Forwards every checked change of the radio group, with group and checked id as received, to
 * onRadioChecked on its ParamsFragment15 owner.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class ModeRadioListener implements RadioGroup.OnCheckedChangeListener {
    private final ParamsFragment15 owner;

    ModeRadioListener(ParamsFragment15 owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.onRadioChecked(group, checkedId);
    }
}
