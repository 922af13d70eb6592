/*
 * Copies each checked-state change of the button into the static Main.maxThreadPriority flag,
 * which other code reads app-wide.
 */
package ru.norvolin.OpenDiag;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Main main;

    CheckChangeListener(Main main) {
        this.main = main;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Main.maxThreadPriority = isChecked;
    }
}
