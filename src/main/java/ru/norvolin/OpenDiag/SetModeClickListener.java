package ru.norvolin.OpenDiag;

import android.view.View;

/**
 * Click handler that sets the shared static Main.buttonIndex to 3; the stored activity is not
 * consulted.
 */
class SetModeClickListener implements View.OnClickListener {
    final Main owner;

    SetModeClickListener(Main activity) {
        owner = activity;
    }

    @Override
    public void onClick(View view) {
        Main.buttonIndex = 3;
    }
}
