/*
 * Checks that Main shows its texts in the saved language. texts writes the language into the
 * shared settings the way the Language dialog does, then starts a fresh Main and opens its
 * adapter-type dialog. It reads five strings: three mode buttons, the dialog title and one adapter
 * type. The test compares these strings for Russian and for English.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest {

    /**
     * Main started with the language saved as the Language dialog saves it: its mode buttons, then
     * the adapter-type dialog's title and one of its types.
     */
    static String[] texts(String language) {
        // commit writes at once, so the language is already stored when Main is built on the next
        // line and reads its settings.
        RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", Context.MODE_PRIVATE).edit()
                .putString("mLang", language).commit();
        Main main = Host.startMain().get();
        main.showConnectionTypeDialog();
        AlertDialog types = MainTest.dialog();
        String[] shown = {text(main, R.id.buttonInform), text(main, R.id.buttonErrors), text(main, R.id.buttonParams),
                ((TextView) types.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString(),
                types.getListView().getAdapter().getItem(2).toString()};
        // Each call builds its own Main, so the dialog and activity are closed before the second
        // language's Main is started.
        types.dismiss();
        main.finish();
        return shown;
    }

    static String text(Main main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void russianAndEnglishShowTheirOwnTexts() {
        assertArrayEquals(new String[]{"Инфо", "Ошибки", "Параметры", "Тип адаптера", "USB-адаптер K-line"}, texts("ru"));
        assertArrayEquals(new String[]{"Info", "Errors", "Params", "Adapter type", "USB K-line adapter"}, texts("en"));
    }
}
