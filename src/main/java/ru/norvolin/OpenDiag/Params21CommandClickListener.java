/*
 * On click, sets the owner's pending command to its read prefix, then parts[0], then the text
 * before the first "Y" in parts[1], or all of parts[1] if it has no "Y".
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class Params21CommandClickListener implements View.OnClickListener{
    final ParamsFragment21 owner;
    final String[] parts;
    Params21CommandClickListener(ParamsFragment21 owner, String[] parts) {
        this.owner = owner;
        this.parts = parts;
    }
    @Override
    public void onClick(View v) {
        owner.pendingCommand = owner.readPrefix + parts[0]+parts[1].split("Y")[0];
    }
}
