/*
 * Long-press handler that puts the fragment into reset state 8 and returns false, so the long
 * click is not reported as consumed.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ActionLongClickListener implements View.OnLongClickListener
{
    final ErrorResetFragment businessActionFragment;

    ActionLongClickListener(ErrorResetFragment activity)
    {
        this.businessActionFragment = activity;
    }

    @Override
    public boolean onLongClick(View v)
    {
        businessActionFragment.setResetState(8);
        return false;
    }
}
