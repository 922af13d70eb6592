/*
 * Click handler that shows the owner's confirm dialog with entry 32 of hexCodes and the
 * reset_error string, so hexCodes needs at least 33 entries.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetErrorClickListener5 implements View.OnClickListener {
    final ErrorsFragment6 owner;

    ResetErrorClickListener5(ErrorsFragment6 o) {
        this.owner = o;
    }

    @Override
    public void onClick(View view) {
        BaseErrorCodesFragment fragment = this.owner;
        fragment.showConfirmDialog(fragment.hexCodes[32], R.string.reset_error);
    }
}
