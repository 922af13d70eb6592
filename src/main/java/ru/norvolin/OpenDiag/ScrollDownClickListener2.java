/*
 * Sends the left scroll-down button id to the fragment's scroll handler on each click.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownClickListener2 implements View.OnClickListener {
    final ParamsFragment15 target;

    ScrollDownClickListener2(ParamsFragment15 target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onScrollButtonClicked(R.id.buttonScrollDownL);
    }
}
