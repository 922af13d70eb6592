package ru.norvolin.OpenDiag;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the host does: the manifest's launcher activity, then each activity it starts,
 * with the looper run past the splash screen, and prints what the screen shows.
 * Run: mvn -B -q test -Dtest=StartExample
 * With the adapter stand-in running (java stubs/adapter/Adapter.java PORT), -Dadapter.port=PORT
 * also chooses Wi-Fi in the adapter-type dialog, enters 127.0.0.1 and the port, and connects;
 * -Dadapter.type=serial, kcan or j2534 plugs in that USB adapter instead (the usb-serial stand-in
 * carries it to the port), chooses its type and connects; bt chooses Bluetooth, picks a paired
 * device in the device list and pipes Robolectric's socket to the port. Connected, -Dunit=N chooses
 * that unit and -Dmode=info, errors or params presses its mode button and prints the screen it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    /** Launches the launcher activity and follows the activities it starts; returns the last one. */
    static Activity start() {
        Activity activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent next;
        while ((next = nextStarted(activity)) != null) {
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        }
        return activity;
    }

    static Intent nextStarted(Activity activity) {
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen as text: the action bar title, the visible views' texts and the open dialogs. */
    static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null)
            out.append("title: ").append(((AppCompatActivity) activity).getSupportActionBar().getTitle()).append('\n');
        views(activity.getWindow().getDecorView(), out);
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing()) {
                out.append("dialog:\n");
                views(dialog.getWindow().getDecorView(), out);
            }
        return out.toString();
    }

    static void views(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append("  ").append(view.getClass().getSimpleName()).append(": ").append(((TextView) view).getText());
            if (view instanceof CompoundButton)
                out.append(((CompoundButton) view).isChecked() ? " [x]" : " [ ]");
            out.append('\n');
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                views(((ViewGroup) view).getChildAt(i), out);
    }

    /** Chooses Wi-Fi and enters the adapter's address, as a person would. */
    static void connectWifi(Main main, String port) {
        ShadowLooper.idleMainLooper();
        android.support.v7.app.AlertDialog types = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView list = types.getListView();
        list.performItemClick(list.getAdapter().getView(Main.COMM_WIFI, null, list), Main.COMM_WIFI, Main.COMM_WIFI);
        ShadowLooper.idleMainLooper();
        android.support.v7.app.AlertDialog address = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) address.findViewById(R.id.ip_address)).setText("127.0.0.1");
        ((TextView) address.findViewById(R.id.ip_port_edit)).setText(port);
        Host.serviceFor(WiFiChatService.class);
        address.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Host.await(() -> main.getConnectionState() == 12, 20);
    }

    /** The USB adapter types: the connection type, its service and its device's vendor and product ids. */
    static final Object[][] USB = {
            {"serial", Main.COMM_SERIAL, SerialChatService.class, 0x1A86, 0x7523},
            {"kcan", Main.COMM_KCAN, KCanChatService.class, 0x10C4, 0xEA60},
            {"j2534", Main.COMM_J2534, J2534ChatService.class, 0x0403, 0x6001}};

    /** Plugs in the USB adapter's device, chooses its type and connects. */
    @SuppressWarnings("unchecked")
    static void connectUsb(Main main, String port, Object[] usb) {
        System.setProperty("usbserial.port", port);
        Host.attachUsbDevice((Integer) usb[3], (Integer) usb[4], 0);
        Host.serviceFor((Class<? extends ChatService>) usb[2]);
        ShadowLooper.idleMainLooper();
        android.support.v7.app.AlertDialog types = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        int type = (Integer) usb[1];
        android.widget.ListView list = types.getListView();
        list.performItemClick(list.getAdapter().getView(type, null, list), type, type);
        ShadowLooper.idleMainLooper();
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            dialog.dismiss();
        // The serial adapter asks for its baud rate and is then connected from the menu.
        if (type == Main.COMM_SERIAL)
            shadowOf(main).clickMenuItem(R.id.menu_connect);
        Host.awaitInRealTime(() -> main.getConnectionState() == 12, 20);
    }

    /** Chooses Bluetooth, returns a device from the device list, and pipes its socket to the stand-in. */
    static void connectBluetooth(Main main, String port) throws Exception {
        android.bluetooth.BluetoothAdapter radio = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
        shadowOf(radio).setEnabled(true);
        Main.bluetoothAdapter = radio;
        Main.bluetoothAllowed = true;
        shadowOf(main.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        BTChatService service = Host.serviceFor(BTChatService.class);
        ShadowLooper.idleMainLooper();
        android.support.v7.app.AlertDialog types = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView list = types.getListView();
        list.performItemClick(list.getAdapter().getView(Main.COMM_BLUETOOTH, null, list), Main.COMM_BLUETOOTH, Main.COMM_BLUETOOTH);
        Intent deviceList = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(deviceList, Activity.RESULT_OK,
                new Intent().putExtra(DeviceListActivity.deviceAddressKey, "00:11:22:33:44:55"));
        Host.pipeBluetooth(service, Integer.parseInt(port));
        Host.await(() -> main.getConnectionState() == 12, 20);
    }

    @Test
    public void run() throws Exception {
        Activity activity = start();
        System.out.print(screen(activity));
        String port = System.getProperty("adapter.port");
        if (port != null && activity instanceof Main) {
            String type = System.getProperty("adapter.type", "wifi");
            for (Object[] usb : USB)
                if (usb[0].equals(type))
                    connectUsb((Main) activity, port, usb);
            if (type.equals("wifi"))
                connectWifi((Main) activity, port);
            if (type.equals("bt"))
                connectBluetooth((Main) activity, port);
            System.out.print(screen(activity));
            String unit = System.getProperty("unit");
            if (unit != null)
                showMode((Main) activity, Integer.parseInt(unit), System.getProperty("mode", "info"));
        }
    }

    /** Chooses the unit, presses the mode's button and prints the screen once its exchange has run a while. */
    static void showMode(Main main, int unit, String mode) {
        main.applyUnit(unit);
        int button = mode.equals("errors") ? R.id.buttonErrors : mode.equals("params") ? R.id.buttonParams : R.id.buttonInform;
        main.findViewById(button).performClick();
        Host.await(() -> {
            android.support.v4.app.Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.container);
            return shown != null && shown.isResumed();
        }, 20);
        Host.awaitInRealTime(() -> false, 5);
        System.out.print(screen(main));
    }
}
