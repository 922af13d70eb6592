package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class SelectionRadioListener implements RadioGroup.OnCheckedChangeListener {
    final PcuParamsFragment2 owner;
    SelectionRadioListener(PcuParamsFragment2 fragment) { owner = fragment; }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) { owner.onParamRadioChanged(radioGroup, checkedId); }
}
