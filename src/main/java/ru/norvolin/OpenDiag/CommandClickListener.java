/*
 * On click, queues a command built from the owner's readPrefix, the first hex code and a fixed
 * suffix, then flags the owner as awaiting a reply.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class CommandClickListener implements View.OnClickListener{

    private final ParamFragment2 owner;
    private final String[] hexCodes;

    CommandClickListener(ParamFragment2 owner, String[] hexCodes){
        this.owner = owner;
        this.hexCodes = hexCodes;
    }

    @Override
    public void onClick(View v) {
        owner.pendingCommand = owner.readPrefix + hexCodes[0] + "1100";
        owner.awaitingImReply = true;
    }
}
