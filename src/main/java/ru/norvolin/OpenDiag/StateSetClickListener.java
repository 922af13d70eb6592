/*
 * Sets the shared Main.buttonIndex to 4 on click; nothing else changes.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class StateSetClickListener implements View.OnClickListener {
    final Main target;

    StateSetClickListener(Main target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        Main.buttonIndex = 4;
    }
}
