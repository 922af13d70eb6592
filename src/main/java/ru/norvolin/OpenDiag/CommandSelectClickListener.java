package ru.norvolin.OpenDiag;

import android.view.View;

class CommandSelectClickListener implements android.view.View.OnClickListener {
    final PcuParamsFragment2 owner;
    final String[] values;

    CommandSelectClickListener(PcuParamsFragment2 fragment, String[] commandValues) {
        this.owner = fragment;
        this.values = commandValues;
    }

    @Override
    public void onClick(View view) {
        // Only the first value is used; an empty array throws here.
        owner.command = values[0];
    }
}
