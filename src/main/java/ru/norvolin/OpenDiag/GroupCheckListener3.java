/*
 * Radio-group hook for B18ParamsFragment; the group and checked id go through unchanged, so all
 * selection logic lives in the owner.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

/**
 * Passes radio group changes to owner.onRadioChecked.
 */
class GroupCheckListener3 implements RadioGroup.OnCheckedChangeListener {
    final B18ParamsFragment owner;

    GroupCheckListener3(B18ParamsFragment owner) {
        this.owner = owner;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.owner.onRadioChecked(group, checkedId);
    }
}
