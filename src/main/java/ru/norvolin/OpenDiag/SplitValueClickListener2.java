/*
 * Sets ParamsFragment14's pending command to its read prefix, parts[0] and parts[1] up to any Y;
 * parts {01, 20Y5} add 0120.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class SplitValueClickListener2 implements View.OnClickListener {
    final ParamsFragment14 owner;
    final String[] parts;

    SplitValueClickListener2(ParamsFragment14 owner, String[] parts) {
        this.owner = owner;
        this.parts = parts;
    }

    @Override
    public void onClick(View v) {
        owner.pendingCommand = owner.readPrefix + parts[0] + parts[1].split("Y")[0];
    }
}
