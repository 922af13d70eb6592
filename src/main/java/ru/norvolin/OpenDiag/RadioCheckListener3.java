package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

/**
 * Passes every check change unchanged to the fragment's onCheckedChanged.
 */
class RadioCheckListener3 implements RadioGroup.OnCheckedChangeListener {
    final DiagParamsFragment fragment;

    RadioCheckListener3(DiagParamsFragment diagParamsFragment) {
        fragment = diagParamsFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        fragment.onCheckedChanged(radioGroup, i);
    }
}
