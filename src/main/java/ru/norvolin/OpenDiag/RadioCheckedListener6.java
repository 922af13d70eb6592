/*
 * Forwards each checked change of a radio group, with the group and the new checked id, to the
 * owner's onGroupChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioCheckedListener6 implements RadioGroup.OnCheckedChangeListener{
    final RadioOwnerScreen owner;
    RadioCheckedListener6(RadioOwnerScreen owner){
        this.owner=owner;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.onGroupChecked(group,checkedId);
    }
}
