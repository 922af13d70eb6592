/*
 * Radio-group listener that passes every checked change, group and checked id unchanged, to the
 * owning screen's onParamRadioChanged method.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioCheckedListenerAlt implements RadioGroup.OnCheckedChangeListener {
  final CheckBoxOwnerScreen owner;
  RadioCheckedListenerAlt(CheckBoxOwnerScreen owner) {
    this.owner = owner;
  }
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    owner.onParamRadioChanged(group, checkedId);
  }
}
