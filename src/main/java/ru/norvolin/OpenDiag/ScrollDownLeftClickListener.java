/*
 * Click handler that tells the target fragment its lower left scroll button was pressed, passing
 * that button's view id.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownLeftClickListener implements android.view.View.OnClickListener {
    final M86ParamsFragment target;

    ScrollDownLeftClickListener(M86ParamsFragment fragment) {
        this.target = fragment;
    }

    @Override
    public void onClick(View view) {
        target.onScrollButton(R.id.buttonScrollDownL);
    }
}
