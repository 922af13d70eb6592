package ru.norvolin.OpenDiag;

import android.view.View;

/**
 * Click handler that asks the ErrorsFragment4 owner to show its confirm dialog for hexCodes entry
 * 1 with the reset_error message.
 */
class ResetErrorClickListener3 implements View.OnClickListener {
    final ErrorsFragment4 owner;

    ResetErrorClickListener3(ErrorsFragment4 errorsFragment4) {
        owner = errorsFragment4;
    }

    @Override
    public void onClick(View view) {
        owner.showConfirmDialog(owner.hexCodes[1], R.string.reset_error);
    }
}
