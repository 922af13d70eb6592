package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Worker thread that pauses the activity, then polls until the app is active, the activity is not
 * busy and the connection is up, and only then replaces the fragment.
 */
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
        owner.activity.setPaused(true);
        // wait until the activity can take the fragment switch
        while (!owner.activity.isReady())
        {
            if (!MainApp.isActive())
                continue;
            if (owner.activity.isBusy())
                continue;
            if (!Main.isConnectionOk())
                continue;
            FragmentManager fm = owner.activity.getSupportFragmentManager();
            // With no fragment manager the loop still ends, but the activity stays paused.
            if (fm != null)
            {
                FragmentTransaction ft = fm.beginTransaction();
                ft.setCustomAnimations(R.anim.slide_in, R.anim.slide_out);
                ft.replace(R.id.container, owner.activity.fragment,"myFragmentExit");
                ft.commit();
                owner.activity.setPaused(false);
            }
            break;
        }
    }
}
