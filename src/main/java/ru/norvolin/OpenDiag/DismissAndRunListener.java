/*
 * Dialog button listener that closes the dialog and then calls connectSelectedDevice() on the Main
 * activity given at construction.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

//====================================================================================================================================
class DismissAndRunListener   implements DialogInterface.OnClickListener
{
    final Main owner;
    DismissAndRunListener(final Main main)
    {
        owner = main;
    }
// -----------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The button index in which is ignored, so every button of the dialog closes it and starts
        // the connection.
        dialog.dismiss();
        owner.connectSelectedDevice();
    }
// -----------------------------------------------------------------------------------------------------------------------------------
}
