package ru.norvolin.OpenDiag;

import android.view.View;

class ModeSixClickListener implements View.OnClickListener {
    final ActivityFragment owner;

    ModeSixClickListener(ActivityFragment ecuSelectFragment) {
        this.owner = ecuSelectFragment;
    }

    @Override
    public void onClick(View v) {
        // The index is set first because updateEcuList and onUnitChosen both read the new value.
        this.owner.ecuIndex = 6;
        this.owner.updateEcuList(this.owner.isAnyVariantChecked());
        this.owner.listener.onUnitChosen(this.owner.ecuIndex, 0, 0);
    }
}
