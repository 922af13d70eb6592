/*
 * Click handler that sets ecuIndex to 0, rebuilds the ECU list from isAnyVariantChecked and then
 * reports owner.ecuIndex, read after the rebuild, with two zeros to onUnitChosen.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetClickListener implements View.OnClickListener {
    private final ActivityFragment owner;

    ResetClickListener(ActivityFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ActivityFragment fragment = owner;
        fragment.ecuIndex = 0;
        fragment.updateEcuList(fragment.isAnyVariantChecked());
        owner.listener.onUnitChosen(owner.ecuIndex, 0, 0);
    }
}
