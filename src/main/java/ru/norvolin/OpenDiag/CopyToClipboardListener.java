/*
 * Dialog button handler that copies the given text to the system clipboard as plain text, or shows
 * a long toast when no clipboard service is returned, then dismisses the dialog in either case.
 */
package ru.norvolin.OpenDiag;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

class CopyToClipboardListener implements DialogInterface.OnClickListener {
    final About about;
    final String text;

    CopyToClipboardListener(About about, String text) {
        this.about = about;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ClipboardManager clipboard = (ClipboardManager) about.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The first argument is the clip's label, not part of the copied content.
        ClipData clip = ClipData.newPlainText("sidrva", text);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        } else {
            Toast.makeText(MainApp.getAppContext(), R.string.not_clipboard, Toast.LENGTH_LONG).show();
        }
        dialogInterface.dismiss();
    }
}
