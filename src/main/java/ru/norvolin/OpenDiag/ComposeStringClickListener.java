/*
 * On click, sets the owner's pending command to its read prefix, then parts[0], then the text
 * after the first "Y" in parts[1]; parts[1] must contain a "Y", or indexing the split throws.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ComposeStringClickListener implements View.OnClickListener{
    final TransmissionParamsFragment owner;
    final String[] parts;

    ComposeStringClickListener(TransmissionParamsFragment owner, String[] parts){
        this.owner = owner;
        this.parts=parts;
    }
    @Override
    public void onClick(View v) {
        owner.pendingCommand = owner.readPrefix +parts[0]+parts[1].split("Y")[1];
    }
}
