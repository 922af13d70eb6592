/*
 * Click handler that passes the buttonScrollUpR id to the host's onScrollButton, which tells it
 * which button was clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpRightClickListener7 implements View.OnClickListener {
    final M86ParamsFragment host;

    ScrollUpRightClickListener7(M86ParamsFragment rn1) {
        this.host = rn1;
    }

    @Override
    public void onClick(View view) {
        this.host.onScrollButton(R.id.buttonScrollUpR);
    }
}
