package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

// Radio selection listener; stores the checked button id in a static field.

class ParamSelectionListener implements RadioGroup.OnCheckedChangeListener {
    final LogOwner2 host;

    ParamSelectionListener(LogOwner2 host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only buttonParam01 and buttonParam03 are recorded, and any other id leaves the value
        // unchanged. The static field is shared by all fragment instances.
        if (i == R.id.buttonParam01) {
            LogOwner2.selectedButtonId = R.id.buttonParam01;
        } else if (i == R.id.buttonParam03){
            LogOwner2.selectedButtonId = R.id.buttonParam03;
        }
    }
}
