/*
 * Sets ActivityFragment's ecuIndex to 2 and rebuilds its ECU list. It then reports target.ecuIndex
 * to the listener's onUnitChosen with two zero arguments.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class TargetClickListener implements View.OnClickListener {
    final ActivityFragment target;
    TargetClickListener(ActivityFragment target) {
        this.target = target;
    }
    @Override
    public void onClick(View view) {
        target.ecuIndex = 2;
        target.updateEcuList(target.isAnyVariantChecked());
        target.listener.onUnitChosen(target.ecuIndex, 0, 0);
    }
}
