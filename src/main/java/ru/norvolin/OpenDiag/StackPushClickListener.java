/*
 * On click, clears the owner's pending command and pushes values[2] and then values[0] onto its
 * pendingMessages, so values[0] is pushed last; values[1] is not used.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class StackPushClickListener implements View.OnClickListener {
    final PcuParamsFragment owner;
    final String[] values;
    StackPushClickListener(PcuParamsFragment owner, String[] values) {
        this.owner = owner;
        this.values = values;
    }
    @Override
    public void onClick(View v)
    {
        PcuParamsFragment pcuParamsFragment = owner;
        pcuParamsFragment.pendingCommand = "";
        pcuParamsFragment.pendingMessages.push(values[2]);
        pcuParamsFragment.pendingMessages.push(values[0]);
    }
}
