package ru.norvolin.OpenDiag;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Locale;

/**
 * The main screen: the hub that every diagnostic screen calls back into.
 */
public class Main extends android.support.v7.app.AppCompatActivity
{
    public static int targetSdkVersion;

    static
    {
        System.loadLibrary("diag");
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        SharedPreferences settings = base.getSharedPreferences("mysettings", MODE_PRIVATE);
        super.attachBaseContext(LocaleContextWrapper.wrap(base, new Locale(settings.getString("mLang", "ru"))));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MainApp.setActive();
    }

    @Override
    protected void onPause()
    {
        MainApp.setInactive();
        super.onPause();
    }
}
