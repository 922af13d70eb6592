package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

class FragmentSwitchThread extends Thread {
    final ModeChangeListener owner;

    FragmentSwitchThread(ModeChangeListener modeChangeListener) {
        owner = modeChangeListener;
    }

    @Override
    @SuppressLint("CommitTransaction")
    public void run() {
        // Paused is set before waiting, and only a completed switch clears it again.
        owner.controller.setPaused(true);
        // wait until the app is active and connected, then try once to show the errors fragment
        while (!owner.controller.isClosing()) {
            if (!MainApp.isActive() || owner.controller.isBusy() || !Main.isConnectionOk()) {
                continue;
            }
            // If errorsScreen or the fragment manager is null, the thread still exits and the
            // activity stays paused.
            if (owner.controller.errorsScreen != null) {
                FragmentManager fm = owner.controller.getSupportFragmentManager();
                if (fm != null) {
                    FragmentTransaction trans = fm.beginTransaction();
                    trans.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
                    trans.replace(R.id.container, owner.controller.errorsScreen, "myFragmentErrors");
                    trans.commit();
                    Main.handler.obtainMessage(17).sendToTarget();
                    owner.controller.setPaused(false);
                }
            }
            break;
        }
    }
}
