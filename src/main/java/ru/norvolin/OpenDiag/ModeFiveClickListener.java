package ru.norvolin.OpenDiag;

import android.view.View;

/**
 * Handles the button that selects ECU index 5.
 */
class ModeFiveClickListener implements View.OnClickListener {
    final ActivityFragment owner;

    ModeFiveClickListener(ActivityFragment ecuSelectFragment) {
        this.owner = ecuSelectFragment;
    }

    @Override
    public void onClick(View v) {
        // The index is set first because updateEcuList and onUnitChosen both read the new value.
        this.owner.ecuIndex = 5;
        this.owner.updateEcuList(this.owner.isAnyVariantChecked());
        this.owner.listener.onUnitChosen(this.owner.ecuIndex, 0, 0);
    }
}
