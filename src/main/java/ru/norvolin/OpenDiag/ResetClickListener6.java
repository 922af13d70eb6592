package ru.norvolin.OpenDiag;

import android.view.View;

class ResetClickListener6 implements View.OnClickListener {
    final PcuParamsFragment owner;

    ResetClickListener6(PcuParamsFragment pcuParamsFragment) {
        owner = pcuParamsFragment;
    }

    @Override
    public void onClick(View view) {
        // The menu item is unchecked before removeImDialog, as onIndexCleared does.
        owner.imMenu.clearChecked();
        owner.removeImDialog();
    }
}
