/*
 * Ties a compound button's checked state to the global chart selection flag and to the enabled
 * state of two radio buttons.
 */
package ru.norvolin.OpenDiag;

import android.widget.CompoundButton;
import android.widget.RadioButton;

class RadioToggleListener implements CompoundButton.OnCheckedChangeListener {
    final Main owner;
    final RadioButton firstButton;
    final RadioButton secondButton;

    RadioToggleListener(Main main, RadioButton radioButton, RadioButton radioButton2) {
        this.owner = main;
        this.firstButton = radioButton;
        this.secondButton = radioButton2;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Main.isEnabledAChartSel = isChecked;
        this.firstButton.setEnabled(isChecked);
        this.secondButton.setEnabled(isChecked);
        // Only checking marks the params as loaded; unchecking leaves paramsLoaded as it was, and
        // a null fragmentParams is skipped.
        if (isChecked && this.owner.fragmentParams != null) {
            this.owner.fragmentParams.paramsLoaded = true;
        }
    }
}
