/*
 * Click handler that calls showConfirmDialog on errorResetFragment with the string at index 18 of
 * its hexCodes and the reset_adapt_inf string resource.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class AdaptClickListener implements View.OnClickListener {
    final ErrorResetFragment errorResetFragment;

    AdaptClickListener(ErrorResetFragment errorResetFragment) {
        this.errorResetFragment = errorResetFragment;
    }

    @Override
    public void onClick(View v) {
        BaseErrorCodesFragment fragment = this.errorResetFragment;
        fragment.showConfirmDialog(fragment.hexCodes[18], R.string.reset_adapt_inf);
    }
}
