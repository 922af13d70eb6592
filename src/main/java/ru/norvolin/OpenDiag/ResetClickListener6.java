package ru.norvolin.OpenDiag;

import android.view.View;

class ResetClickListener6 implements View.OnClickListener {
    final PcuParamsFragment owner;

    ResetClickListener6(PcuParamsFragment pcuParamsFragment) {
        owner = pcuParamsFragment;
    }

    @Override
    public void onClick(View view) {
        // The reset button call always runs before removeImDialog.
        owner.resetButton.p();
        owner.removeImDialog();
    }
}
