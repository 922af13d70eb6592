/*
 * Passes each checked change in a radio group, with the group and the checked id, on to
 * onGroupChecked of the ParamListFragment it was built with.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

// radio group checked listener
class HlCheckedListener implements RadioGroup.OnCheckedChangeListener {
    final ParamListFragment target;
    HlCheckedListener(ParamListFragment target) {
        this.target = target;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId)
    {
        target.onGroupChecked(group, checkedId);
    }
}
