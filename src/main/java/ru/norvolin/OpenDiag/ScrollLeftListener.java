/*
 * On click, passes the buttonScrollDownL id to the host's onScrollButton.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollLeftListener implements View.OnClickListener {
    final TouchOwnerScreen host;

    ScrollLeftListener(TouchOwnerScreen host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.onScrollButton(R.id.buttonScrollDownL);
    }
}
