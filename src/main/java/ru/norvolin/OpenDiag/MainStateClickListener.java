/*
 * A click only sets the shared static Main.buttonIndex to 1. No method is called on the stored
 * Main instance.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class MainStateClickListener
        implements View.OnClickListener {
    final Main main;

    MainStateClickListener(Main main) {
        this.main = main;
    }
    @Override
    public void onClick(View view) {
        Main.buttonIndex = 1;
    }
}
