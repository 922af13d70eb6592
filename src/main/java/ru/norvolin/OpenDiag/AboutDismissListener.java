/*
 * Closes the dialog whichever button was pressed, and keeps the About instance it was created
 * with.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class AboutDismissListener implements DialogInterface.OnClickListener {
    final About about;

    AboutDismissListener(About about) {
        this.about = about;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        d.dismiss();
    }
}
