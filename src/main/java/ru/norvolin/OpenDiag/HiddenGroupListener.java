/*
 * Radio group listener that switches ParamsFragment4 between two modes. It stores the checked
 * button id in selectedMode and changes fuelsGroup, fuelsClearLayout and fuelsLayout as one unit,
 * so this listener never leaves the three views at different visibilities.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.RadioGroup;

class HiddenGroupListener implements RadioGroup.OnCheckedChangeListener {
    final ParamsFragment4 paramsFragment4;

    HiddenGroupListener(ParamsFragment4 paramsFragment4) {
        this.paramsFragment4 = paramsFragment4;
    }

    /**
     * Fuels shows all three fuel views and Params hides them. Any other id leaves selectedMode and
     * visibility unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.buttonFuels:
                this.paramsFragment4.selectedMode = R.id.buttonFuels;
                this.paramsFragment4.fuelsGroup.setVisibility(View.VISIBLE);
                this.paramsFragment4.fuelsClearLayout.setVisibility(View.VISIBLE);
                this.paramsFragment4.fuelsLayout.setVisibility(View.VISIBLE);
                return;
            case R.id.buttonParams:
                this.paramsFragment4.selectedMode = R.id.buttonParams;
                // GONE rather than INVISIBLE lets the hidden views give up their layout space.
                this.paramsFragment4.fuelsGroup.setVisibility(View.GONE);
                this.paramsFragment4.fuelsClearLayout.setVisibility(View.GONE);
                this.paramsFragment4.fuelsLayout.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }
}
