/*
 * On click, sets variant 2, flips the gaz button, rebuilds the ECU list from the button's new
 * state, then reports the owner's ecuIndex with 0 and variant 2.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ToggleClickListener3 implements View.OnClickListener{
    final ActivityFragment owner;
    ToggleClickListener3(ActivityFragment owner){
        this.owner=owner;
    }
    @Override
    public void onClick(View v) {
        owner.variantIndex=2;
        owner.gazButton.toggle();
        owner.updateEcuList(owner.gazButton.isChecked());
        owner.listener.onUnitChosen(owner.ecuIndex,0,owner.variantIndex);
    }
}
