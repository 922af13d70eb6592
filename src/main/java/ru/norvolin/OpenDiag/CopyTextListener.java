/*
 * Copies a fixed string to the system clipboard when a view is clicked, or shows a long toast if
 * no clipboard service is available.
 */
package ru.norvolin.OpenDiag;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

class CopyTextListener implements View.OnClickListener {
    final String text;
    CopyTextListener(String s) {
        text = s;
    }
    
    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager)MainApp.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("sidrva", text);
        
        // getSystemService can return null, so in that case the toast replaces the copy rather
        // than the click failing.
        if (clipboard!=null) {
            clipboard.setPrimaryClip(clip);
        } else {
            Toast.makeText(MainApp.getAppContext(), R.string.not_clipboard, Toast.LENGTH_LONG).show();
        }
    }
}
