/*
 * Runs as a foreground service that keeps one ongoing notification showing the analysis state, the
 * adapter name and the ECU with its bus, and relays status messages to the UI. Messages go
 * straight to the static handler when one was given through the two-argument constructor;
 * otherwise they go through a Messenger taken from the bind intent in onBind. The setters store a
 * value and redraw the notification only while a client is bound, because each redraw calls
 * startForeground.
 */
package ru.norvolin.OpenDiag;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;

public class ChatService extends Service {
        
	// Member fields
	public static Handler handler = null;
	/**
	 * Set by the two-argument constructor or replaced in onBind from the bind intent; used only
	 * when handler is null.
	 */
	private static Messenger messenger = null;
	/**
	 * True from onBind until onUnbind or onDestroy; the setters check it before calling
	 * updateNotification.
	 */
	boolean bound = false;
	public static int linkState = 0;
	boolean analysisOn = false;
	CharSequence adapterName = "";
	String ecuName = "";
	Context context;
	public static boolean monitoring = false;
	public static boolean enabled = true;

	/**
	 * Used when the system creates the service; clearing the static handler makes sendMessage fall
	 * back to the messenger that onBind later supplies.
	 */
	public ChatService() {
		super();
		context = MainApp.getAppContext();
		handler = null;
		messenger = null;
	}

	/**
	 * In-process construction: the same handler is stored statically and wrapped in the messenger,
	 * so both delivery paths reach it.
	 */
	public ChatService(Context context, Handler handler) {
		this.context = context;
		ChatService.handler = handler;
		messenger = new Messenger(handler);
	}

	@TargetApi(Build.VERSION_CODES.Q)
	private void updateNotification() {
		String CHANNEL_ID = "ru.norvolin.OpenDiag";
		Notification notification;
		String notificationTitle = "";
		String notificationText = "";
		int icon;
		if (analysisOn) {
			notificationTitle = getString(R.string.save_analiz_on);
			// Below API 33 a red or plain icon shows the state; from API 33 both states use the
			// same white icon.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
				icon = R.drawable.app_icon_red;
			}
			else {
				icon = R.drawable.app_icon_w;
			}
		} else {
			notificationTitle = getString(R.string.save_analiz_off);
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
				icon = R.drawable.app_icon;
			}
			else {
				icon = R.drawable.app_icon_w;
			}
		}
		if (!adapterName.toString().isEmpty())
			notificationTitle += String.format("\nAdapter: %s", adapterName.toString());
		if (!ecuName.isEmpty())
			notificationTitle += String.format("\nECU: %s\nBUS: %s", ecuName, Main.getInterfaceState() == Main.BUS_CAN ? "CAN" : "K-Line");
		notificationText = notificationTitle + "\n\n" + getString(R.string.foreground_title) + " " + getString(R.string.foreground_text);
		Intent notificationIntent = new Intent(this, Main.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, SdkChecks.atLeastApi31Ext() ? PendingIntent.FLAG_IMMUTABLE : 0);
		if (SdkChecks.atLeastApi26()) {
			// Creating the channel with the same ID on every update keeps a single channel;
			// IMPORTANCE_NONE keeps it silent.
			NotificationChannel chan = new NotificationChannel(CHANNEL_ID, "Current state OpenDiag", NotificationManager.IMPORTANCE_NONE);
			chan.setLightColor(Color.TRANSPARENT);
			chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
			NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			manager.createNotificationChannel(chan);
			Notification.Builder builder = new Notification.Builder(this, CHANNEL_ID);
			builder.setContentIntent(pendingIntent)
					.setOngoing(true)
					.setSmallIcon(icon)
					.setStyle(new Notification.BigTextStyle().bigText(notificationText))
					.setContentText(notificationText)
					.setWhen(System.currentTimeMillis());
			// This branch passes the special-use foreground type and returns, so the two-argument
			// startForeground at the end is skipped.
			if (SdkChecks.atLeastApi34Ext()) {
				startForeground(101, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
				return;
			} else {
				notification = builder.build();
			}
		} else {
			// Before API 26 there are no channels, so the support-library builder is used without
			// a channel ID.
			android.support.v4.app.NotificationCompat.Builder builder = new android.support.v4.app.NotificationCompat.Builder(this);
			builder.setContentIntent(pendingIntent)
					.setOngoing(true)
					.setSmallIcon(icon)
					.setStyle(new android.support.v4.app.NotificationCompat.BigTextStyle().bigText(notificationText))
					.setContentText(notificationText)
					.setWhen(System.currentTimeMillis());
			// getNotification is used below API 16 instead of build.
			if (SdkChecks.isBelowApi16()) {
				notification = builder.getNotification();
			} else {
				notification = builder.build();
			}
		}
		startForeground(101, notification);
	}

	void setAdapterName(CharSequence adapterName) {
		this.adapterName = adapterName;
		if (bound)
			updateNotification();
	}

	void setEcuName(String ecuName) {
		this.ecuName = ecuName;
		if (bound)
			updateNotification();
	}

	void setAnalysisOn(boolean analysisOn) {
		this.analysisOn = analysisOn;
		if (bound)
			updateNotification();
	}

	// Stores the value and reports it to the handler as message 11
	public synchronized void setLinkState(int state) {
		linkState = state;
		// Message 11 carries the state in arg1, with arg2 set to -1 and no object.
		sendMessage(11, state, -1, null);
	}

	public synchronized int getLinkState() {
		return linkState;
	}


	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * The same binder instance is returned from every onBind.
	 */
	IBinder binder = new ChatServiceBinder(this);

	@Override
	public void onCreate() {
		super.onCreate();

		// Resets the fields, so the first notification shows the analysis-off title with no
		// adapter or ECU lines.
		bound = false;
		analysisOn = false;
		adapterName = "";
		ecuName = "";

	}


	@Override
	@TargetApi(Build.VERSION_CODES.O)
	public IBinder onBind(Intent arg0) {
		// The bind intent must carry a Messenger under this extra key; it becomes the delivery
		// path whenever handler is null.
		messenger = (Messenger) arg0.getExtras().get("ru.norvolin.OpenDiag.EXTRA_MESSENGER");
		bound = true;
		updateNotification();
		// Below API 24 the state cannot be queried, so it is treated as not allowed and the app
		// notification settings open on each bind. FLAG_ACTIVITY_NEW_TASK is needed because the
		// activity starts from a service context.
		if (SdkChecks.notificationSettingsSupported()) {
			NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
			boolean notificationsNotAllowed;
			if (SdkChecks.atLeastApi24()) {
				notificationsNotAllowed = !notificationManager.areNotificationsEnabled();
			} else {
				notificationsNotAllowed = true;
			}
			if (notificationsNotAllowed) {
				Intent intent = new Intent();
				intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
				intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		}
		return binder;
	}

	@Override
	public void onRebind(Intent arg0) {
		super.onRebind(arg0);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Clearing the flag stops later setters from calling startForeground.
		bound = false;
		return super.onUnbind(intent);
	}
	
	@Override
	public void onDestroy() {
		bound = false;
		super.onDestroy();
		// Passing true also removes the notification.
		stopForeground(true);
	}

	/**
	 * When handler is null the message is sent through messenger, which must have been set by
	 * onBind or by the constructor; obj is attached only when it is non-null.
	 */
	public void sendMessage(int what, int arg1, int arg2, Object obj) {
		if (handler == null) {
			Message msg = Message.obtain();
			msg.what = what;
			msg.arg1 = arg1;
			msg.arg2 = arg2;
			if (obj != null)
				msg.obj = obj;
			try {
				messenger.send(msg);
			} catch(RemoteException e) {
				e.printStackTrace();
			}
		} else {
			Message msg;
			if (obj != null)
				msg = handler.obtainMessage(what, arg1, arg2, obj);
			else
				msg = handler.obtainMessage(what, arg1, arg2);
			msg.sendToTarget();
		}
	}
	
	/**
	 * Sends one string in a Bundle under the key given as type, using the same
	 * handler-or-messenger choice as sendMessage.
	 */
	public void sendData(int what, String type, String data) {
		if (handler == null) {
			Message msg = Message.obtain();
			msg.what = what;
			Bundle bundle = new Bundle();
			bundle.putString(type, data);
			msg.setData(bundle);
			try {
				messenger.send(msg);
			} catch(RemoteException e) {
				e.printStackTrace();
			}
		} else {
			Message msg = handler.obtainMessage(what);
			Bundle bundle = new Bundle();
			bundle.putString(type, data);
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
	}

	/**
	 * Empty callbacks that keep the listener methods callable on this class.
	 */
	public void onDeviceConnected(BluetoothDevice device) {}

	public void onMessage(String msg) {}

	public void onConnecting() {}

	public void onConnected() {};

	public void onDisconnected() { };

	@SuppressWarnings("unused")
	public void onStatus(String msg, int res) {};

	public void onConnectionLost() {}
}
