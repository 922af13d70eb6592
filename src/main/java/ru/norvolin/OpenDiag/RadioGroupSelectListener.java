/*
 * Forwards each checked change of a radio group, with the group and the new checked id, to the
 * owner's onParamChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioGroupSelectListener implements RadioGroup.OnCheckedChangeListener {
    final ParamsFragment3 owner;

    RadioGroupSelectListener(ParamsFragment3 paramsFragment3) {
        this.owner = paramsFragment3;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        this.owner.onParamChecked(radioGroup, id);
    }
}
