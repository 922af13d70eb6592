package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioCheckedListener2 implements RadioGroup.OnCheckedChangeListener {
  final ChartOwnerScreen owner;
  RadioCheckedListener2(ChartOwnerScreen owner) {
    this.owner = owner;
  }
  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // Delegates to the owner, passing group and checked id unchanged.
    owner.onGroupChecked(group, checkedId);
  }
}
