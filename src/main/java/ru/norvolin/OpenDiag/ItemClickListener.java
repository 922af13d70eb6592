/*
 * Hands a tapped list position to the owner's listener as the chosen unit, along with the
 * fragment's current ecuIndex and variantIndex.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final ActivityFragment owner;

    ItemClickListener(ActivityFragment fragment) {
        owner = fragment;
    }

    public void onItemClick(AdapterView arg0, View arg1, int arg2, long arg3) {
        // arg2 is the tapped position; the row id arg3 is not used.
        owner.listener.onUnitChosen(owner.ecuIndex, arg2, owner.variantIndex);
    }
}
