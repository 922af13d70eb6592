package ru.norvolin.OpenDiag;

import android.view.View;

class ResetClickListener2 implements View.OnClickListener {
    final DiagScreen target;
    ResetClickListener2(DiagScreen target) {
        this.target = target;
    }
    @Override
    public void onClick(View view) {
        // Demo mode only shows the demo notice. Otherwise the reset needs confirmation first.
        if (Main.demoMode) {
            target.showDemoToast();
        } else {
            target.showConfirmDialog(target.hexCodes[15], R.string.reset_adaptations);
        }
    }
}
