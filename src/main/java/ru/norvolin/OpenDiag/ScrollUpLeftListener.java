/*
 * Click handler that passes the upper-left scroll button's id to the owning screen's
 * onScrollButton, whichever view was clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpLeftListener implements View.OnClickListener {
    final RadioOwnerScreen fragment;

    ScrollUpLeftListener(RadioOwnerScreen fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.onScrollButton(R.id.buttonScrollUpL);
    }
}
