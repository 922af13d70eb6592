package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioCheckListener6 implements RadioGroup.OnCheckedChangeListener {
    
    private final LogSettings activity;
    
    RadioCheckListener6(LogSettings activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Forwards every check change unchanged to LogSettings.onParamChecked.
        activity.onParamChecked(group, checkedId);
    }
}
