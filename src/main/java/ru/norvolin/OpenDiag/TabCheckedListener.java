/*
 * Switches the owner between its params and fuels tabs. It records the checked button id and shows
 * the three fuels views only on the fuels tab.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.RadioGroup;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener{
    final ParamsFragment2 tabOwner;
    TabCheckedListener(ParamsFragment2 tabOwner){
        this.tabOwner=tabOwner;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other checked id, including -1 when the group is cleared, changes nothing, so
        // currentButtonId keeps its last tab.
        switch (checkedId) {
            case R.id.buttonParams:
                tabOwner.currentButtonId = R.id.buttonParams;
                tabOwner.fuelsRadioGroup.setVisibility(View.GONE);
                tabOwner.fuelsClearLayout.setVisibility(View.GONE);
                tabOwner.fuelsLayout.setVisibility(View.GONE);
                break;
            case R.id.buttonFuels:
                tabOwner.currentButtonId = R.id.buttonFuels;
                tabOwner.fuelsRadioGroup.setVisibility(View.VISIBLE);
                tabOwner.fuelsClearLayout.setVisibility(View.VISIBLE);
                tabOwner.fuelsLayout.setVisibility(View.VISIBLE);
                break;
        }
    }
}
