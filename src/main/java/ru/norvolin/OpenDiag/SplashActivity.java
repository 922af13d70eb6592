/*
 * Splash screen that applies the saved language, shows a version label and stores the app's target
 * SDK level on Main. Three seconds later it hands off to SplashLauncher.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Locale;

public class SplashActivity extends android.support.v7.app.AppCompatActivity
{
    @Override
    protected void attachBaseContext(Context base)
    {
        // The locale is applied before the base context is attached, so resources load in the
        // language stored under mLang, which defaults to ru.
        SharedPreferences settings = base.getSharedPreferences("mysettings", MODE_PRIVATE);
        super.attachBaseContext(LocaleContextWrapper.wrap(base, new Locale(settings.getString("mLang", "ru"))));
    }

    @Override
    protected void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON); //!> never auto off screen
        setContentView(R.layout.main_splash);

        TextView textview = (TextView) findViewById(R.id.app_version_name);
        textview.setText("2.17.26");
        try
        {
            Main.targetSdkVersion = getPackageManager().getPackageInfo(getPackageName(), 0)
                    .applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e)
        {
            // If the lookup fails, Main.targetSdkVersion is left unchanged and only a log line is
            // written.
            Log.e("OpenDiagSplash", e.getMessage());
        }

        // The handler is created in onCreate, so SplashLauncher runs on the main thread 3000 ms
        // later.
        new Handler().postDelayed(new SplashLauncher(this), 3000L);
    }
}
