/*
 * Swaps in the parameters fragment once the app can take it. The controller is paused first; the
 * thread then polls, without sleeping, until the app is active, the controller is not busy and the
 * connection is OK. The loop then ends. Only if fragmentParams and the fragment manager exist is
 * the fragment shown, message 17 sent to Main.handler and the pause lifted.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

class FragmentShowThread2 extends Thread {

	final ModeChangeListener holder;

	FragmentShowThread2(ModeChangeListener holder) {
		this.holder = holder;
	}

	@Override
	@SuppressLint("CommitTransaction")
	public void run() {
		holder.controller.setPaused(true);
		// Ждём, пока приложение активно, не занято и есть связь, затем показываем фрагмент параметров
		while (!holder.controller.isClosing()) {
			if (MainApp.isActive()) {
				if (!holder.controller.isBusy()) {
					if (Main.isConnectionOk()) {
						if (holder.controller.fragmentParams != null) {
							FragmentManager fm = holder.controller.getSupportFragmentManager();
							if (fm != null) {
								FragmentTransaction transaction = fm.beginTransaction();
								transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
								transaction.replace(R.id.container, holder.controller.fragmentParams, "myFragmentParams");
								transaction.commit();
								Main.handler.obtainMessage(17).sendToTarget();
								holder.controller.setPaused(false);
							}
						}
						break;
					}
				}
			}
		}
	}
}
