/*
 * Click handler that sets the owner's pendingCommand to readPrefix, then codes[0], then the fixed
 * suffix 000A, and sets awaitingImReply; nothing is sent here.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class CodeSendClickListener implements View.OnClickListener {
    private final ParamFragment2 owner;
    private final String[] codes;

    CodeSendClickListener(ParamFragment2 owner, String[] codes) {
        this.owner = owner;
        this.codes = codes;
    }

    @Override
    public void onClick(View v) {
        owner.pendingCommand = owner.readPrefix
                + codes[0]
                + "000A";
        owner.awaitingImReply = true;
    }
}
