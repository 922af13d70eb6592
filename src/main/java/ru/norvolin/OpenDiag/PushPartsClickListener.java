/*
 * On click, queues the non-empty entries of the shared string array as commands, but only when the
 * owner is not locked and all three of its queues are empty.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

import java.util.Arrays;

class PushPartsClickListener implements View.OnClickListener {
    final ParamsFragment3 owner;
    final String[] parts;
     PushPartsClickListener(ParamsFragment3 fragment, String[] strings) { owner = fragment; parts = strings; }
    @Override
    public void onClick(View view) {
        owner.pendingCommand = "";
        if (owner.queueLocked || !owner.commandQueue2.empty() || !owner.commandQueue1.empty() || !owner.commandQueue3.empty()) return;
        owner.queueLocked = true;
        // Pushing from index 6 down puts parts[0] on last, so it sits on top. The array needs at
        // least seven entries, and it is blanked afterwards, so another click queues nothing.
        for (int i = 6; i > -1; i--) {
            if (!parts[i].isEmpty()) owner.commandQueue2.push(parts[i]);
        }
        owner.queueLocked = false;
        Arrays.fill(parts, "");
    }
}
