/*
 * On a long press calls owner.updateResetButtons(8) and returns false. The long click is then not
 * consumed, so a plain click listener on the view can still fire.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class HoldKeyLongClickListener implements View.OnLongClickListener {
    final ResetErrorsFragment3 owner;

    HoldKeyLongClickListener(final ResetErrorsFragment3 resetErrorsFragment3) {
        owner = resetErrorsFragment3;
    }

    @Override
    public boolean onLongClick(View view) {
        owner.updateResetButtons(8);
        return false;
    }
}
