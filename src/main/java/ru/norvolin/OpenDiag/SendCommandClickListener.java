/*
 * Click handler that sets the fragment's pendingCommand to readPrefix, then args[0], then "11",
 * and closes the IM dialog; prefix "3B" with args[0] "05" gives "3B0511".
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class SendCommandClickListener implements View.OnClickListener {
    final String args[];
    final ParamsIMFragment owner;

    SendCommandClickListener(ParamsIMFragment paramsIMFragment, String[] strArr) {
        owner = paramsIMFragment;
        args = strArr;
    }

    @Override
    public void onClick(View view) {
        owner.pendingCommand = owner.readPrefix + args[0] + "11";
        owner.removeImDialog();
    }
}
