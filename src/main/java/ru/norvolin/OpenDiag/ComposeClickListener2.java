/*
 * On click, sets owner.pendingCommand to readPrefix + parts[0] + the text after the first "Y" (up
 * to any next "Y") of parts[1]; e.g. prefix "P", parts {"A","xY5"} gives "PA5".
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ComposeClickListener2 implements View.OnClickListener {
    final ParamsFragment11 owner;
    final String[] parts;
    ComposeClickListener2(ParamsFragment11 owner, String[] parts) {
        this.owner = owner;
        this.parts = parts;
    }
    @Override
    public void onClick(View v)
    {
        String[] datas = parts;
        String sub = datas[1].split("Y")[1];
        owner.pendingCommand = owner.readPrefix + datas[0] + sub;
        return;
    }
}
