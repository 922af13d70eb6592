/*
 * Passes every checked-radio change, with its group and new checked id, to the touch screen's
 * onParamChecked handler.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioCheckChangeListener implements RadioGroup.OnCheckedChangeListener {
    final TouchOwnerScreen target;

    RadioCheckChangeListener(TouchOwnerScreen target) {
        this.target = target;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        target.onParamChecked(group, checkedId);
    }
}
