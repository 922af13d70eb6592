/*
 * Spinner selection listener whose two callbacks are both empty; it keeps a reference to the Main
 * activity, but selecting or clearing an item has no effect.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class EmptySelectionListener implements AdapterView.OnItemSelectedListener {
    final Main owner;

    EmptySelectionListener(Main activity) {
        owner = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
