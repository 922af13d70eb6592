/*
 * Click handler that only shows the demo toast in demo mode. Otherwise it asks for confirmation to
 * send the fragment's fifth hex code with the reset_error message.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetErrorClickListener implements View.OnClickListener
{
    final ErrorsFragment2 errorsFragment2;

    ResetErrorClickListener(ErrorsFragment2 errorsFragment2)
    {
        this.errorsFragment2 = errorsFragment2;
    }

    @Override
    public void onClick(View view)
    {
        if (Main.demoMode)
            errorsFragment2.showDemoToast();
        else
            errorsFragment2.showConfirmDialog(errorsFragment2.hexCodes[4],
                    R.string.reset_error);
    }
}
