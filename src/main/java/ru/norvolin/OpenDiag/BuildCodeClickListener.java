/*
 * On click, stores owner.readPrefix followed by table entries 0, 2 and 5 in owner.pendingCommand,
 * so the table needs at least six entries.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class BuildCodeClickListener implements View.OnClickListener {
    final ParamFragment owner;
    final String[] table;

    BuildCodeClickListener(final ParamFragment paramFragment, String[] ts) {
        owner = paramFragment;
        table = ts;
    }

    @Override
    public void onClick(View view) {
        owner.pendingCommand = owner.readPrefix + table[0] + table[2] + table[5];
    }
}
