/*
 * Handles Main's timer messages. While onSpaceFlag or onAdaptiveFlag is set and the last back
 * press was under 5000 ms ago, it reposts itself after 100 ms and does nothing else. If reRunFlag
 * is set, it clears the flag, finishes the activity, starts the app again from its launch intent
 * and ends this process. Otherwise it calls onTimerTick and swallows any IllegalStateException.
 */
package ru.norvolin.OpenDiag;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class RestartHandlerCallback implements Handler.Callback {
	final Main activity;
	RestartHandlerCallback(Main activity) {
		this.activity = activity;
	}
	@Override
	public boolean handleMessage(Message msg) {
		synchronized (this) {
			if (Main.onSpaceFlag | Main.onAdaptiveFlag) {
				if ((System.currentTimeMillis() - Main.lastBackTime) <= 5000) {
					Main.timerHandler.sendEmptyMessageDelayed(0, 100);
					return true;
				}
			}
			if (Main.reRunFlag) {
				Main.reRunFlag = false;
				final Intent sintent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
				if (SdkChecks.atLeastApi21()) activity.finishAndRemoveTask();
				else if (SdkChecks.atLeastApi16()) activity.finishAffinity();
				else activity.finish();
				activity.startActivity(sintent);	// run the second copy
				System.exit(0);	// and stop the first one
				android.os.Process.killProcess(android.os.Process.myPid());	// actually kills this process
				return true;
			}
			try {
				activity.onTimerTick();
			} catch (IllegalStateException ex) {
			}
		}
		return true;
	}
}
