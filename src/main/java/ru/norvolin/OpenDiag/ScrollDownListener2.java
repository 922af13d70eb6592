/*
 * Each click calls the fragment's onScrollClick with the buttonScrollDownL id, whichever view was
 * actually clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownListener2 implements View.OnClickListener {
    final ParamListFragment fragment;

    ScrollDownListener2(ParamListFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.onScrollClick(R.id.buttonScrollDownL);
    }
}
