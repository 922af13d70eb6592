/*
 * On click, sets the fragment's pending command to its read prefix followed by elements 0, 2 and 6
 * of the shared string array.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ConcatClickListener implements View.OnClickListener {
    final ParamsFragment17 owner;
    final String[] parts;
     ConcatClickListener(ParamsFragment17 fragment, String[] strings) { owner = fragment; parts = strings; }
    @Override
    public void onClick(View view) { owner.pendingCommand = owner.readPrefix + parts[0] + parts[2] + parts[6]; }
}
