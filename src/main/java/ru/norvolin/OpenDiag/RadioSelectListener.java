package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

/**
 * Radio group listener that hands the group and checked id to the B18cParamsFragment owner's
 * onParamChecked; a cleared group passes -1.
 */
class RadioSelectListener implements RadioGroup.OnCheckedChangeListener {
    final B18cParamsFragment owner;

    RadioSelectListener(B18cParamsFragment b18cParamsFragment) {
        owner = b18cParamsFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        owner.onParamChecked(radioGroup, i);
    }
}
