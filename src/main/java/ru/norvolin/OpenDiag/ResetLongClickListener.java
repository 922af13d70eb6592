/*
 * Long-click handler that hides the owner's reset buttons.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetLongClickListener implements View.OnLongClickListener {
    final ErrorsFragment7 owner;

    ResetLongClickListener(ErrorsFragment7 fragment) {
        owner = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        // Скрываем кнопки сброса ошибок
        owner.setResetButtonsVisibility(View.GONE);
        // Returning false leaves the long press unconsumed, so the view's normal click can still
        // fire on release.
        return false;
    }
}
