/*
 * Click handler that shows the demo toast in demo mode. Otherwise it asks for confirmation of
 * "83>" plus the fragment's second hex code, with the reset_group message.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetGroupClickListener implements View.OnClickListener
{
    final BaseErrorCodesFragment errorFragment;

    ResetGroupClickListener(BaseErrorCodesFragment errorFragment)
    {
        this.errorFragment = errorFragment;
    }

    @Override
    public void onClick(View view)
    {
        if (Main.demoMode)
            errorFragment.showDemoToast();
        else
            errorFragment.showConfirmDialog("83>" + errorFragment.hexCodes[1],
                    R.string.reset_group);
    }
}
