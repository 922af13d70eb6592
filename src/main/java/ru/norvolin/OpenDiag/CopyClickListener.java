/*
 * Click handler that copies the text given at construction to the system clipboard as plain text,
 * or shows a long toast with the not_clipboard message when no clipboard service is returned.
 */
package ru.norvolin.OpenDiag;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyClickListener implements View.OnClickListener {
    final String text;

    CopyClickListener(String str) {
        text = str;
    }

    @Override
    public void onClick(View view) {
        ClipboardManager clipboardManager = (ClipboardManager) MainApp.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData newPlainText = ClipData.newPlainText("sidrva", this.text);
        // getSystemService can return null, so the copy is attempted only when a manager exists;
        // otherwise the user gets the toast instead of a crash.
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(newPlainText);
        } else {
            Toast.makeText(MainApp.getAppContext(), R.string.not_clipboard, Toast.LENGTH_LONG).show();
        }
    }
}
