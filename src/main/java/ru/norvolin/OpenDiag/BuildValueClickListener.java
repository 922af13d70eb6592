/*
 * On click, stores owner.readPrefix, table[0] and the part of table[1] before its first "Y" in
 * owner.pendingCommand.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class BuildValueClickListener implements View.OnClickListener {
    final TransmissionParamsFragment owner;
    final String[] table;

    BuildValueClickListener(final TransmissionParamsFragment transmissionParamsFragment, String[] ts) {
        owner = transmissionParamsFragment;
        table = ts;
    }

    @Override
    public void onClick(View view) {
        // Example: table[1] "0C1AY2" contributes "0C1A", while a value with no "Y" is used whole.
        owner.pendingCommand = owner.readPrefix + table[0] + table[1].split("Y")[0];
    }
}
