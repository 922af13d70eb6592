/*
 * Receives Bluetooth discovery broadcasts for the device list screen. Each unpaired device found
 * is appended to newDevicesAdapter as its name and address on two lines. When discovery ends, the
 * progress indicator is hidden, the scan button returns and the title is reset. The none-found
 * label is shown only if the adapter is still empty at that point.
 */
package ru.norvolin.OpenDiag;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class DiscoveryReceiver extends BroadcastReceiver {
    final DeviceListActivity activity;

    DiscoveryReceiver(DeviceListActivity deviceListActivity) {
        activity = deviceListActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // When discovery finds a device
        if (BluetoothDevice.ACTION_FOUND.equals(action)) {
            // Get the BluetoothDevice object from the Intent
            BluetoothDevice device = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // If it's already paired, skip it, because it's been listed already
            if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                activity.newDevicesAdapter.add(device.getName() + "\n"
                        + device.getAddress());
            }
            // When discovery is finished, change the Activity title
        } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED
                .equals(action)) {
            activity.findViewById(R.id.progress_find).setVisibility(View.GONE);
            activity.findViewById(R.id.button_scan).setVisibility(
                    View.VISIBLE);
            activity.setTitle(R.string.select_device);
            // Only the new-devices adapter is counted, so already paired devices do not keep the
            // none-found label hidden.
            if (activity.newDevicesAdapter.getCount() == 0) {
                activity.findViewById(R.id.none_found).setVisibility(
                        View.VISIBLE);
            }

        }
    }
}
