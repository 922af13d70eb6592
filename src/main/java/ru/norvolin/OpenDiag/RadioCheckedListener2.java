/*
 * Radio-group listener that forwards every checked-state change, with the group and the new
 * checked id, to the owner's onGroupChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioCheckedListener2 implements RadioGroup.OnCheckedChangeListener {
  final ParamsM86Fragment owner;
  RadioCheckedListener2(ParamsM86Fragment owner) {
    this.owner = owner;
  }
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    owner.onGroupChecked(group, checkedId);
  }
}
