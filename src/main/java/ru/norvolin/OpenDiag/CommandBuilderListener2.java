/*
 * On click, splices three caller-supplied parts into a fixed command template and stores the
 * result in the owner's pendingCommand.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class CommandBuilderListener2 implements View.OnClickListener {
    final ParamsAbsFragment3 owner;
    final String part1;
    final String part2;
    final String part3;

    CommandBuilderListener2(ParamsAbsFragment3 owner, String part1, String part2, String part3) {
        this.owner = owner;
        this.part1 = part1;
        this.part2 = part2;
        this.part3 = part3;
    }

    @Override
    public void onClick(View view) {
        // Part lengths are not checked, so the result's length follows whatever the caller passed.
        owner.pendingCommand = "31FB0600" + part1 + "00" + part2 + "00000000" + part3 + "0000000000000000";
    }
}
