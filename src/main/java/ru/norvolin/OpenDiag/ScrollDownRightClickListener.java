/*
 * Click handler that passes the buttonScrollDownR id to the host's onScrollButtonClicked, which
 * tells it which button was clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownRightClickListener implements View.OnClickListener {
    final ParamsFragment15 host;

    ScrollDownRightClickListener(ParamsFragment15 pe1) {
        this.host = pe1;
    }

    @Override
    public void onClick(View view) {
        this.host.onScrollButtonClicked(R.id.buttonScrollDownR);
    }
}
