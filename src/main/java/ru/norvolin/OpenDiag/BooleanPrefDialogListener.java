/*
 * Dialog button handler that writes value[0] to Main.prefs under key with apply(), which saves
 * asynchronously, and then dismisses the dialog.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class BooleanPrefDialogListener implements DialogInterface.OnClickListener {
    private final Main main;
    private final String key;
    /**
     * Only element 0 is read, and only at click time, so a value stored there after construction
     * is the one saved.
     */
    private final boolean[] value;

    BooleanPrefDialogListener(Main main, String key, boolean[] value) {
        this.main = main;
        this.key = key;
        this.value = value;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Main.prefs.edit()
            .putBoolean(key, value[0])
            .apply();
        dialog.dismiss();
    }
}
