/*
 * Copies the device string from Main.getDev, a space and the stored value to the clipboard as
 * plain text.
 */
package ru.norvolin.OpenDiag;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyClickListener2 implements View.OnClickListener {
    final int value;

    CopyClickListener2(int value) {
        this.value = value;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) MainApp.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("sidrva", Main.getDev(MainApp.getAppContext()) + " " + this.value);
        // Without a clipboard service the copy is dropped and a long toast reports it instead.
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
        } else {
            Toast.makeText(MainApp.getAppContext(), R.string.not_clipboard, Toast.LENGTH_LONG).show();
        }
    }
}
