/*
 * Click handler that reports the upper left scroll button's id to the target fragment's scroll
 * handler.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpLeftClickListener implements android.view.View.OnClickListener {
    final B18cParamsFragment target;

    ScrollUpLeftClickListener(B18cParamsFragment fragment) {
        this.target = fragment;
    }

    @Override
    public void onClick(View view) {
        target.onScrollButton(R.id.buttonScrollUpL);
    }
}
