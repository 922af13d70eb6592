/*
 * Records which of two radio buttons is checked in ParamFragment4's static selectedParamId, so the
 * value is shared by every instance of that fragment.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class ParamRadioListener implements RadioGroup.OnCheckedChangeListener {
    final ParamFragment4 owner;
    ParamRadioListener(ParamFragment4 fragment) { owner = fragment; }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Any other id, including -1 when the group is cleared, leaves selectedParamId unchanged.
        switch (checkedId) {
            case R.id.buttonParam01: ParamFragment4.selectedParamId = R.id.buttonParam01; break;
            case R.id.buttonParam03: ParamFragment4.selectedParamId = R.id.buttonParam03; break;
        }
    }
}
