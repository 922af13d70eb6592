/*
 * On click passes owner.hexCodes[23] and the R.string.reset_hours text to owner.showConfirmDialog.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetHoursClickListener implements View.OnClickListener
{
    final ViewFragment owner;
    ResetHoursClickListener(final ViewFragment viewFragment)
    {
        owner = viewFragment;
    }
    @Override public void onClick(View view) {
        owner.showConfirmDialog(owner.hexCodes[23], R.string.reset_hours);
    }
}
