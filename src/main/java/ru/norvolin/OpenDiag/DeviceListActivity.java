package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import java.util.Locale;
import java.util.Set;

/**
 * Lists any paired devices and devices detected in the area after discovery.
 */
@SuppressLint("MissingPermission")
public class DeviceListActivity extends android.support.v7.app.AppCompatActivity {
    /**
     * Return Intent extra
     */
    public static String deviceAddressKey = "device_address";
    /**
     * Member fields
     */
    BluetoothAdapter bluetoothAdapter;
    /**
     * Newly discovered devices
     */
    ArrayAdapter newDevicesAdapter;
    /**
     * The on-click listener for all devices in the ListViews
     */
    private AdapterView.OnItemClickListener deviceClickListener = new DeviceItemClickListener(this);
    /**
     * The BroadcastReceiver that listens for discovered devices and
     * for the end of discovery
     */
    private final BroadcastReceiver discoveryReceiver = new DiscoveryReceiver(this);

    final void startDiscovery() {
        // Indicate scanning in the title
        setTitle(R.string.scanning);
        findViewById(R.id.none_paired).setVisibility(View.GONE);
        findViewById(R.id.title_new_devices).setVisibility(View.VISIBLE);
        findViewById(R.id.progress_find).setVisibility(View.VISIBLE);
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
        newDevicesAdapter.clear();
        bluetoothAdapter.startDiscovery();
    }



    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences pref = newBase.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        String mLang = pref.getString("mLang", "ru");
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, new Locale(mLang)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup the window
        setContentView(R.layout.device_list);
        // Set result CANCELED
        setTitle(R.string.select_device);
        setResult(Activity.RESULT_CANCELED);

        CheckBox secureBox = findViewById(R.id.checkBox_bt_secure);
        secureBox.setChecked(Main.bluetoothAllowed);
        secureBox.setOnCheckedChangeListener(new CheckedChangeListener2(this));

        // Initialize the scan button
        Button scanButton = findViewById(R.id.button_scan);
        scanButton.setOnClickListener(new DiscoveryClickListener(this));

        // Initialize array adapters. One for already paired devices and
        // one for newly discovered devices
        ArrayAdapter pairedDevicesAdapter = new ArrayAdapter(this, R.layout.device_name);
        newDevicesAdapter = new ArrayAdapter(this, R.layout.device_name);

        // Find and set up the ListView for paired devices
        ListView pairedListView = findViewById(R.id.paired_devices);
        pairedListView.setAdapter(pairedDevicesAdapter);
        pairedListView.setOnItemClickListener(deviceClickListener);

        // Find and set up the ListView for newly discovered devices
        ListView newDevicesListView = findViewById(R.id.new_devices);
        newDevicesListView.setAdapter(newDevicesAdapter);
        newDevicesListView.setOnItemClickListener(deviceClickListener);

        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        this.registerReceiver(discoveryReceiver, filter);

        // Register for broadcasts when discovery has finished
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(discoveryReceiver, filter);

        // Get the local Bluetooth adapter
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Get a set of currently paired devices
        Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

        // If there are paired devices, add each one to the ArrayAdapter
        if (pairedDevices.size() > 0) {
            findViewById(R.id.checkBox_bt_secure).setVisibility(View.VISIBLE);
            findViewById(R.id.title_paired_devices).setVisibility(View.VISIBLE);
            for (BluetoothDevice device : pairedDevices) {
                pairedDevicesAdapter.add(device.getName() + "\n" + device.getAddress());
            }
        } else {
            findViewById(R.id.none_paired).setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Make sure we're not doing discovery anymore
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
        }
        // Unregister broadcast listeners
        this.unregisterReceiver(discoveryReceiver);
    }
}
