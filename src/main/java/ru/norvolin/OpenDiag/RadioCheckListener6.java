/*
 * Radio-group listener bound to one ParamFragment3 at construction. It keeps no state of its own
 * and leaves all handling of the checked id to that fragment.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioCheckListener6 implements RadioGroup.OnCheckedChangeListener {
    
    private final ParamFragment3 activity;
    
    RadioCheckListener6(ParamFragment3 activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Forwards every check change unchanged to ParamFragment3.onParamChecked.
        activity.onParamChecked(group, checkedId);
    }
}
