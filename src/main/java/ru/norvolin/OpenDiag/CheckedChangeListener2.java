/*
 * Toggle listener that copies the checked state straight into the global Main.bluetoothAllowed
 * flag, so any code reading that flag sees the new choice.
 */
package ru.norvolin.OpenDiag;

import android.widget.CompoundButton;

class CheckedChangeListener2 implements CompoundButton.OnCheckedChangeListener {
    final DeviceListActivity owner;
    CheckedChangeListener2(DeviceListActivity activity) { owner = activity; }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) { Main.bluetoothAllowed = isChecked; }
}
