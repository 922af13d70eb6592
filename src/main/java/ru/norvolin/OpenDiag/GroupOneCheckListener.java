package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class GroupOneCheckListener implements RadioGroup.OnCheckedChangeListener {
    final ChartOwnerScreen owner;

    GroupOneCheckListener(ChartOwnerScreen owner) {
        this.owner = owner;
    }

    /**
     * Passes radio group changes to owner.onGroupChecked.
     */
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.owner.onGroupChecked(group, checkedId);
    }
}
