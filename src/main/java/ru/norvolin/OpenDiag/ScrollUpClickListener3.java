/*
 * Passes the left scroll-up button id to the fragment's scroll handler on each click.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpClickListener3 implements View.OnClickListener {
    final M86ParamsFragment target;

    ScrollUpClickListener3(M86ParamsFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.onScrollButton(R.id.buttonScrollUpL);
    }
}
