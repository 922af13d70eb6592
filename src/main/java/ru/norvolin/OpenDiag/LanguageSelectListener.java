/*
 * Dialog handler that sets Main.language to the chosen entry and saves it under mLang in
 * Main.prefs.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class LanguageSelectListener implements DialogInterface.OnClickListener
{
    final Main activity;
    final String[] languages;

    LanguageSelectListener(Main context, String[] languages)
    {
        this.activity = context;
        this.languages = languages;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

        Main.language = languages[which];

        SharedPreferences.Editor editor = Main.prefs.edit();
        editor.putString("mLang", Main.language);
        // apply writes asynchronously, so onClick returns without waiting for the disk.
        editor.apply();
    }
}
