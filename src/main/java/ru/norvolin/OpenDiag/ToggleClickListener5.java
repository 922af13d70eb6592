/*
 * Click handler that sets variantIndex to 3, toggles uazButton, and calls updateEcuList with the
 * button's new checked state. It then reports ecuIndex, 0 and variantIndex to
 * listener.onUnitChosen.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ToggleClickListener5 implements View.OnClickListener {
    final ActivityFragment ecuSelectFragment;

    ToggleClickListener5(ActivityFragment ecuSelectFragment) {
        this.ecuSelectFragment = ecuSelectFragment;
    }

    @Override
    public void onClick(View view) {
        this.ecuSelectFragment.variantIndex = 3;
        this.ecuSelectFragment.uazButton.toggle();
        this.ecuSelectFragment.updateEcuList(this.ecuSelectFragment.uazButton.isChecked());
        this.ecuSelectFragment.listener.onUnitChosen(this.ecuSelectFragment.ecuIndex, 0, this.ecuSelectFragment.variantIndex);
    }
}
