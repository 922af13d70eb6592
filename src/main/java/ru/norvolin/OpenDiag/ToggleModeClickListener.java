/*
 * Flips the fragment's mode and swaps its button label, current list and list adapter to the on or
 * off set.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ToggleModeClickListener implements View.OnClickListener {
    final ModeParamsFragment owner;

    ToggleModeClickListener(ModeParamsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // modeOn is static, so the flip is shared by every ModeParamsFragment instance.
        ModeParamsFragment.modeOn = !ModeParamsFragment.modeOn;
        owner.modeButton.setText(ModeParamsFragment.modeOn ? owner.labelOn : owner.labelOff);
        if (ModeParamsFragment.modeOn) {
            owner.currentList = owner.listOn;
            owner.setListAdapter(owner.adapterOn);
        } else {
            owner.currentList = owner.listOff;
            owner.setListAdapter(owner.adapterOff);
        }
    }
}
