/*
 * Mirrors the checkbox into the static Main.onBypassEnabled flag, and shows the bypass_detect
 * message when bypass is switched on while Main.autoDetectEcu is below -1.
 */
package ru.norvolin.OpenDiag;

import android.widget.CompoundButton;

class BypassCheckListener implements CompoundButton.OnCheckedChangeListener {
    final Main owner;

    BypassCheckListener(Main owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Main.onBypassEnabled = isChecked;
        if (Main.onBypassEnabled && (Main.autoDetectEcu < -1)) {
            owner.showMessageRes(R.string.bypass_detect);
        }
    }
}
