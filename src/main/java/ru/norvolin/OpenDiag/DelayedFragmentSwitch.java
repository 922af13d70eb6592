/*
 * Background thread that pauses the controller, then loops until the app is active, the controller
 * is not busy and the connection is up, and then replaces the container fragment with the
 * controller's fragment, adding the change to the back stack.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

class DelayedFragmentSwitch
extends Thread
{
    final ModeChangeListener owner;
    
    DelayedFragmentSwitch(ModeChangeListener a)
    {
        super();
        owner = a;
    }
    
    @SuppressLint("CommitTransaction")
    @Override
    public void run()
    {
        owner.controller.setPaused(true);
        // wait until the activity can take the fragment switch
        while (!owner.controller.isClosing())
        {
            // Each continue goes straight back to the isClosing check without sleeping, so closing
            // the controller ends the wait with no switch made.
            if (!MainApp.isActive())
                continue;
            if (owner.controller.isBusy())
                continue;
            if (!Main.isConnectionOk())
                continue;
            FragmentManager fm = owner.controller.getSupportFragmentManager();
            // With a null fragment manager the loop still breaks, and the controller stays paused.
            if (fm != null)
            {
                FragmentTransaction ft = fm.beginTransaction();
                ft.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
                ft.replace(R.id.container, owner.controller.fragment,"myFragmentExit");
                ft.addToBackStack(null);
                ft.commit();
                owner.controller.setPaused(false);
            }
            break;
        }
    }
}
