/*
 * Forwards each checked change of a radio group, with the group and the new checked id, to the
 * owner's onRadioChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioCheckedListener22 implements RadioGroup.OnCheckedChangeListener{
    final SecondConfigScreen owner;
    RadioCheckedListener22(SecondConfigScreen owner){
        this.owner=owner;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.onRadioChecked(group,checkedId);
    }
}
