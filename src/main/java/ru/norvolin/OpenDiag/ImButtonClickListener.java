/*
 * Queues a read command on the given fragment when its view is clicked, built from readPrefix, the
 * first id and the fixed suffix "0002".
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ImButtonClickListener implements View.OnClickListener {

    final ParamsIMFragment dialog;
    final String[] Ids;

    ImButtonClickListener(ParamsIMFragment dialog,String[] Ids)
    {
        this.dialog = dialog;
        this.Ids = Ids;
    }

    @Override
    public void onClick(View v) {
        dialog.pendingCommand = dialog.readPrefix+Ids[0]+"0002";
    }
}
