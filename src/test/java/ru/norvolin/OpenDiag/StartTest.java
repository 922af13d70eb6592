/*
 * Robolectric tests of app start-up, following each activity hand-off in order. The launcher
 * activity starts SplashActivity, which shows the version name, starts Main after its delay and
 * finishes itself. Main then shows its three mode buttons. When a connection type is already saved
 * in the "mysettings" preferences, the launcher goes straight to Main instead. Each step builds
 * the next activity from the intent the previous one started.
 */
package ru.norvolin.OpenDiag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsSplashThenMainWithItsModes() {
        Activity launcher = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent toSplash = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        assertEquals("2.17.26", ((TextView) splash.findViewById(R.id.app_version_name)).getText().toString());
        // The two idle periods bracket the splash delay: nothing has started after 2900 ms, and
        // Main has started 200 ms later, so the delay is over 2900 ms and at most 3100 ms.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(Main.class.getName(), toMain.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Main main = Robolectric.buildActivity(Main.class, toMain).setup().get();
        assertTrue(main.findViewById(R.id.buttonInform).isShown());
        assertTrue(main.findViewById(R.id.buttonErrors).isShown());
        assertTrue(main.findViewById(R.id.buttonParams).isShown());
        assertTrue(MainApp.isActive());
    }

    @Test
    public void savedConnectionTypeOpensMainDirectly() {
        // commit() writes synchronously, so the saved type is in place before the launcher is
        // built and reads it.
        MainApp.getAppContext().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit().putInt("selectedCOMM", Main.COMM_WIFI).commit();
        Activity launcher = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(Main.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
