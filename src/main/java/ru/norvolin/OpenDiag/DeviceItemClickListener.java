/*
 * When a device row is tapped, stops Bluetooth discovery, takes the device address from the row
 * text and hands it back as the activity's OK result before finishing.
 */
package ru.norvolin.OpenDiag;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final DeviceListActivity activity;

    DeviceItemClickListener(DeviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.bluetoothAdapter.cancelDiscovery();
        String info = ((TextView) view).getText().toString();
        // Takes the last 17 characters, the length of a colon-separated Bluetooth address; row
        // text shorter than 17 throws.
        String address = info.substring(info.length() - 17);
        Intent intent = new Intent();
        intent.putExtra(DeviceListActivity.deviceAddressKey, address);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
