/*
 * On click asks owner to show a confirmation dialog, passing hexCodes[1] and the
 * R.string.reset_error text. The click itself sends nothing to the controller.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

//====================================================================================================================================
class ResetErrorClickListener9   implements View.OnClickListener {
    final AbsErrorsFragment2 owner;

    ResetErrorClickListener9(final AbsErrorsFragment2 absErrorsFragment) {
        owner = absErrorsFragment;
    }

//------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onClick(View view) {
        // owner.hexCodes is read at click time, so a change to that array after construction is
        // still picked up.
        owner.showConfirmDialog(owner.hexCodes[1], R.string.reset_error);
    }
//------------------------------------------------------------------------------------------------------------------------------------
}
//====================================================================================================================================
