/*
 * Runs in the background to show the info fragment once the app is active, the controller idle and
 * the connection up, keeping the controller paused meanwhile.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;

class FragmentShowThread extends Thread {
	final ModeChangeListener owner;
	
	FragmentShowThread(final ModeChangeListener handler) {
		owner = handler ;
	}
	
	@SuppressLint("CommitTransaction")
	@Override
	public void run() {
		owner.controller.setPaused(true);
		// wait until the app is active, idle and connected, then show the info fragment once
		while(!owner.controller.isClosing()) {
			// Each unmet condition restarts the loop at once, so it spins until all hold or the
			// controller closes.
			if(!MainApp.isActive()) {
				continue;
			}
			if(owner.controller.isBusy()) {
				continue;
			}
			if(!Main.isConnectionOk()) {
				continue;
			}
			if(owner.controller.infoScreen != null) {
				final android.support.v4.app.FragmentManager theManager = owner.controller.getSupportFragmentManager();
				if(theManager != null) {
					final android.support.v4.app.FragmentTransaction theTransaction = theManager.beginTransaction();
						theTransaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
						theTransaction.replace(R.id.container, owner.controller.infoScreen, "myFragmentInfo");
					theTransaction.commit();
					Main.handler.obtainMessage(17).sendToTarget();
					// Unpausing happens only after the transaction is committed and message 17 is
					// sent.
					owner.controller.setPaused(false);
				}
			}
			// The loop ends after its first pass through all three checks, whether or not the
			// fragment was shown.
			break;
		}
	}
}
