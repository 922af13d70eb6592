/*
 * Click handler that makes the About screen open its expense dialog on every tap.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class AboutClickListener2 implements View.OnClickListener {
    final About about;

    AboutClickListener2(About about) {
        this.about = about;
    }

    public void onClick(View v) {
        this.about.showExpenseDialog();
    }
}
