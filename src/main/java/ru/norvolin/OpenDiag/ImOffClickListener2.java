/*
 * Stores a fixed-layout command as the params fragment's pending command on click.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ImOffClickListener2 implements View.OnClickListener {
    final ParamsFragment12 owner;
    final String first;
    final String second;
    final String third;

    ImOffClickListener2(ParamsFragment12 owner, String first, String second, String third) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void onClick(View v) {
        // Layout: current routine, first, 00, second, eight zeros, third, sixteen zeros; only the
        // zero runs are fixed, so field widths come from the given strings.
        owner.pendingCommand = owner.currentRoutine + first + "00" + second + "00000000" + third + "0000000000000000";
    }
}
