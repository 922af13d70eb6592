/*
 * Long-click handler that calls setResetButtonsVisibility(8) on its fragment, 8 being View.GONE;
 * returning false leaves the long click reported as not consumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class LongClickHideListener implements View.OnLongClickListener {
    final ResetErrorsFragment2 fragment;

    LongClickHideListener(ResetErrorsFragment2 resetErrorsFragment2) {
        fragment = resetErrorsFragment2;
    }

    @Override
    public boolean onLongClick(View view) {
        fragment.setResetButtonsVisibility(8);
        return false;
    }
}
