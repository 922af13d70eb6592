/*
 * Radio listener that hands each selection change, with its group and checked id, to the owner's
 * onParamRadioChanged.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class SelectionRadioListener implements RadioGroup.OnCheckedChangeListener {
    final CheckBoxOwnerScreen owner;
    SelectionRadioListener(CheckBoxOwnerScreen fragment) { owner = fragment; }
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) { owner.onParamRadioChanged(radioGroup, checkedId); }
}
