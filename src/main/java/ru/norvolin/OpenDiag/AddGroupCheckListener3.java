package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

/**
 * Passes every radio group change straight to the params fragment, with no filtering.
 */
class AddGroupCheckListener3 implements RadioGroup.OnCheckedChangeListener {
    final ParamsFragment owner;

    AddGroupCheckListener3(ParamsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        owner.onRadioChecked(group, checkedId);
    }
}
