/*
 * Radio group listener that passes every checked-change event unchanged to the owner fragment's
 * onParamChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class ParamCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ParamsFragment18 owner;

    ParamCheckedListener(ParamsFragment18 fragment) {
        owner = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.onParamChecked(group, checkedId);
    }
}
