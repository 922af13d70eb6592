/*
 * Forwards each checked-radio change, with its group and the new checked id, to the radio
 * fragment's onRadioChecked handler.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class AddGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    final RadioFragment target;

    AddGroupCheckListener(RadioFragment target) {
        this.target = target;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        target.onRadioChecked(group, checkedId);
    }
}
