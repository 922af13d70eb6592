/*
 * Shows the storage path that Main.labelStoragePath gives for the current Main.ecuSelection(),
 * with that selection in parentheses on a second line, after applying the language saved under
 * "mLang".
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Locale;

public class AppDirView extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences prefs = newBase.getSharedPreferences("mysettings",
                Context.MODE_PRIVATE);
        String lang = prefs.getString("mLang", "ru");
        if (lang == null) {
            return;
        }
        Locale locale = new Locale(lang);
        newBase = LocaleContextWrapper.wrap(newBase, locale);
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.app_dir_view);

        // For a selection s the text is the path for s, a newline, then "(s)".
        String path = Main.labelStoragePath(Main.ecuSelection()) + "\n(" + Main.ecuSelection() +")";
        TextView tv1 = (TextView) findViewById(R.id.app_dir_value);
        tv1.setText(path);
    }

}
