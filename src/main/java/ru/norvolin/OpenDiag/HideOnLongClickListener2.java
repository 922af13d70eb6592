/*
 * Long-click handler that hides the owner's reset buttons. It returns false, so the long click is
 * left unconsumed for other handling.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class HideOnLongClickListener2 implements View.OnLongClickListener {
        final ErrorsFragment7 owner;

        HideOnLongClickListener2(ErrorsFragment7 owner) {
            this.owner = owner;
        }

        @Override
        public boolean onLongClick(View v) {
            owner.setResetButtonsVisibility(View.GONE);
            return false;
        }
}
