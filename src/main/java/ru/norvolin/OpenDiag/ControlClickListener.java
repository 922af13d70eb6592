/*
 * On click, selects ECU index 1, refreshes the owner's ECU list from whether any variant is
 * checked, then reports that index to the listener.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ControlClickListener implements View.OnClickListener{

    private final ActivityFragment owner;

    ControlClickListener(ActivityFragment owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.ecuIndex = 1;
        owner.updateEcuList(owner.isAnyVariantChecked());
        owner.listener.onUnitChosen(owner.ecuIndex, 0, 0);
    }
}
