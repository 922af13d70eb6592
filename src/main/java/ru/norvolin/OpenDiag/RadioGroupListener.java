/*
 * Forwards every checked change of the radio group, with group and checked id as received, to
 * onCheckedChanged on its ParamsFragment6 owner.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    private final ParamsFragment6 owner;

    RadioGroupListener(ParamsFragment6 owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.onCheckedChanged(group, checkedId);
    }
}
