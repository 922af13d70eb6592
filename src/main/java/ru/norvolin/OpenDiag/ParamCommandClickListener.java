/*
 * On click, sets the owner's pending command to its read prefix followed by parts[0], parts[2] and
 * parts[3]; parts[1] is left out.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ParamCommandClickListener implements View.OnClickListener{
    final ParamFragment owner;
    final String[] parts;
    ParamCommandClickListener(ParamFragment owner,String[] parts){
        this.owner =owner;
        this.parts=parts;
    }
    @Override
    public void onClick(View v) {
        owner.pendingCommand = owner.readPrefix +parts[0]+parts[2]+parts[3];
    }
}
