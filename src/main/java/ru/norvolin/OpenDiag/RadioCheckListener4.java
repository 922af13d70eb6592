/*
 * Forwards every radio group selection change to the owning RadioFragment's onRadioChecked,
 * passing the group and the checked id unchanged.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioCheckListener4 implements RadioGroup.OnCheckedChangeListener {
    final RadioFragment fragment;

    RadioCheckListener4(RadioFragment radioFragment) {
        this.fragment = radioFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        this.fragment.onRadioChecked(radioGroup, i);
    }
}
