/*
 * Forwards any click to the owner's onScrollButton with the right scroll-down button id, whichever
 * view was clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownClickListener3 implements View.OnClickListener {

    final B18ParamsFragment owner;

    ScrollDownClickListener3(B18ParamsFragment fragment) {
        owner = fragment;
    }

    public void onClick(View v) {
        owner.onScrollButton(R.id.buttonScrollDownR);
    }

}
