/*
 * On click, copies a plain-text clip to the system clipboard. The clip is Main.getDev's string for
 * the app context, a space, and the stored integer; for example, value 42 gives "<dev> 42".
 */
package ru.norvolin.OpenDiag;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class ClipboardCopyListener
        implements View.OnClickListener {
    final int value;

    ClipboardCopyListener(int value) {
        this.value = value;
    }
    @Override
    public void onClick(View view) {
        ClipboardManager cbm = (ClipboardManager) MainApp.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("sidrva", Main.getDev(MainApp.getAppContext()) + " " +String .valueOf(value));
        // getSystemService can return null. In that case nothing is copied and a long toast is
        // shown instead.
        if (cbm != null) {
            cbm.setPrimaryClip(clip);
        } else {
            Toast.makeText(MainApp.getAppContext(), R.string.not_clipboard, Toast.LENGTH_LONG).show();
        }
    }
}
