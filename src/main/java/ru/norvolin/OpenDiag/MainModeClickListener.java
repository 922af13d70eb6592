/*
 * Click handler whose only effect is setting the static Main.buttonIndex to 2, whichever view was
 * clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class MainModeClickListener implements View.OnClickListener {
    final Main main;

    MainModeClickListener(Main main) {
        this.main = main;
    }

    @Override
    public void onClick(View v) {
        Main.buttonIndex = 2;
    }
}
