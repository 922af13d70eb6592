/*
 * Forwards each radio group checked-change, both group and checked id, to the owner's
 * onParamChecked for handling.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioSelectionListener2 implements RadioGroup.OnCheckedChangeListener {
    final ParamsFragment16 owner;

    RadioSelectionListener2(ParamsFragment16 po1) {
        this.owner = po1;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        this.owner.onParamChecked(group, id);
    }
}
