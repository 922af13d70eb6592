/*
 * Passes each checked change in a radio group, with the group and the checked id, on to
 * onGroupChecked of the M86ParamsFragment it was built with.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

// radio group checked listener
class RnCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final M86ParamsFragment target;
    RnCheckedListener(M86ParamsFragment target) {
        this.target = target;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        target.onGroupChecked(group, checkedId);
    }
}
