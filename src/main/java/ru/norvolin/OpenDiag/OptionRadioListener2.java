/*
 * Radio listener that passes each selection change, with its group and checked id, straight to the
 * owner's onGroupChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class OptionRadioListener2 implements RadioGroup.OnCheckedChangeListener {
    final ParamsM86Fragment owner;
    OptionRadioListener2(ParamsM86Fragment fragment) { owner = fragment; }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) { owner.onGroupChecked(radioGroup, checkedId); }
}
