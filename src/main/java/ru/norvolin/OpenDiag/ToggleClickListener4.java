package ru.norvolin.OpenDiag;

import android.view.View;

class ToggleClickListener4 implements View.OnClickListener {
    final ActivityFragment owner;

    ToggleClickListener4(ActivityFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // Variant 4 is set before toggling so that onUnitChosen receives it along with the list for
        // the button's new checked state.
        owner.variantIndex = 4;
        owner.zazButton.toggle();
        owner.updateEcuList(owner.zazButton.isChecked());
        owner.listener.onUnitChosen(owner.ecuIndex, 0, owner.variantIndex);
    }
}
