/*
 * Routing activity that opens SplashActivity when selectedCOMM is unset or -1, and Main otherwise.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class SplashScreen extends android.support.v7.app.AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        SharedPreferences settings = MainApp.getAppContext().getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        Intent intent = settings.getInt("selectedCOMM", -1)==-1 ? new Intent(SplashScreen.this, SplashActivity.class) : new Intent(SplashScreen.this, Main.class);
        startActivity(intent);
        // Finishing right away keeps this activity out of the back stack.
        finish();
    }
}
