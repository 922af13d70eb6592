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
		// Stays paused until the fragment is actually committed.
		owner.activity.setPaused(true);
		// wait until the app is active, idle and connected, then show the info fragment once
		while(!owner.activity.isReady()) {
			if(!MainApp.isActive()) {
				continue;
			}
			if(owner.activity.isBusy()) {
				continue;
			}
			if(!Main.isConnectionOk()) {
				continue;
			}
			if(owner.activity.adapterA != null) {
				final android.support.v4.app.g0 theManager = owner.activity.p();
				if(theManager != null) {
					final android.support.v4.app.q0 theTransaction = theManager.a();
						theTransaction.d(R.anim.slide_in, R.anim.slide_out);
						theTransaction.c(R.id.container, owner.activity.adapterA, "myFragmentInfo");
					theTransaction.a();
					Main.handler.obtainMessage(17).sendToTarget();
					owner.activity.setPaused(false);
				}
			}
			// Once all checks pass, the loop ends even if nothing was shown. In that case paused
			// stays true.
			break;
		}
	}
}
