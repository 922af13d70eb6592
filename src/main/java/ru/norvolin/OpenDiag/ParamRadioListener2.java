package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.widget.RadioGroup;

/**
 * Stores the checked button in the static ParamFragment2.selectedButtonId, which every
 * ParamFragment2 instance shares. Only buttonParam01 and buttonParam03 are stored; any other
 * checked id leaves the stored value unchanged. The lint warning is suppressed because resource
 * ids are used as switch labels.
 */
class ParamRadioListener2 implements RadioGroup.OnCheckedChangeListener {
    final ParamFragment2 owner;

    ParamRadioListener2(ParamFragment2 listener) {
        this.owner = listener;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.buttonParam01:
                ParamFragment2.selectedButtonId = R.id.buttonParam01;
                return;
            case R.id.buttonParam03:
                ParamFragment2.selectedButtonId = R.id.buttonParam03;
                return;
            default:
                return;
        }
    }
}
