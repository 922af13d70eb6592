/*
 * On click, toggles vazButton, rebuilds the ECU list for its new state and reports owner.ecuIndex
 * with 0 and variantIndex to listener.onUnitChosen.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

    class ToggleClickListener2 implements View.OnClickListener {
        final ActivityFragment owner;

        ToggleClickListener2(final ActivityFragment ecuSelectFragment) {
            owner = ecuSelectFragment;
        }
//-----------------------------------------------------------------------------------------------------------

        @Override
        public void onClick(View view) {
            // variantIndex is set before the listener call, so onUnitChosen always receives 1.
            owner.variantIndex = 1;
            // Toggling first lets updateEcuList see the new checked state.
            owner.vazButton.toggle();
            owner.updateEcuList(owner.vazButton.isChecked());
            owner.listener.onUnitChosen(owner.ecuIndex, 0, owner.variantIndex);
        }
    }
