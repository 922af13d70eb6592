/*
 * Forwards each radio-group check change to the owning Mikas11ParamsFragment's onRadioChecked,
 * passing the group and checked id through unchanged.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class OptionCheckListener implements RadioGroup.OnCheckedChangeListener{

    private final Mikas11ParamsFragment owner;

    OptionCheckListener(Mikas11ParamsFragment owner){
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.onRadioChecked(group, checkedId);
    }
}
