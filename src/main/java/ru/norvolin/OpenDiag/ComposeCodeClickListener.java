/*
 * On click, stores a command in the owner's pendingCommand, built from the owner's readPrefix at
 * click time and three fixed parts separated by zero runs.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ComposeCodeClickListener implements View.OnClickListener {
    final DiagParamsFragment2 owner;
    final String part1;
    final String part2;
    final String part3;

    ComposeCodeClickListener(DiagParamsFragment2 oh1, String s, String s2, String s3) {
        this.owner = oh1;
        this.part1 = s;
        this.part2 = s2;
        this.part3 = s3;
    }

    @Override
    public void onClick(View view) {
        // E.g. prefix "P" and parts "A", "B", "C" give "PA00B00000000C0000000000000000".
        this.owner.pendingCommand = this.owner.readPrefix + this.part1 + "00" + this.part2 + "00000000" + this.part3 + "0000000000000000";
    }
}
