/*
 * Long-press handler that calls the host's updateResetButton with 8 and returns false, leaving the
 * long click unconsumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ViewLongClickHandler implements View.OnLongClickListener {
    final ResetFragment host;

    ViewLongClickHandler(ResetFragment z) {
        this.host = z;
    }

    @Override
    public boolean onLongClick(View view) {
        host.updateResetButton(8);
        return false;
    }
}
