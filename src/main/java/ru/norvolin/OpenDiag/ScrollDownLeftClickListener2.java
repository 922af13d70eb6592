/*
 * Click handler that passes the buttonScrollDownL id to the host's onScrollButton, which tells it
 * which button was clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownLeftClickListener2 implements View.OnClickListener {
    final B18cParamsFragment host;

    ScrollDownLeftClickListener2(B18cParamsFragment tf1) {
        this.host = tf1;
    }

    @Override
    public void onClick(View view) {
        this.host.onScrollButton(R.id.buttonScrollDownL);
    }
}
