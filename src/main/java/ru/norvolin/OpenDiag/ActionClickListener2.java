/*
 * Click handler that asks the owning error-reset fragment to show its reset confirmation dialog.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ActionClickListener2 implements View.OnClickListener {
    final ErrorResetFragment owner;
    ActionClickListener2(ErrorResetFragment fragment) { owner = fragment; }
    @Override
    public void onClick(View view) { owner.showResetConfirmDialog(); }
}
