/*
 * Any dialog button removes the params' dialog, stores the given text as its pending command, then
 * dismisses; which button was pressed does not matter.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class ParamsDialogClickListener implements DialogInterface.OnClickListener{
    final FragmentParams params;
    final String text;
    ParamsDialogClickListener(FragmentParams params,String text){
        this.params=params;
        this.text=text;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        params.removeImDialog();
        params.pendingCommand =text;
        dialog.dismiss();
    }
}
