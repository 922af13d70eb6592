/*
 * Forwards every checked change of a radio group, with the group and the newly checked id, to the
 * owner's onGroupChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class RadioGroupCheckListener implements RadioGroup.OnCheckedChangeListener {
    final EcuParamsFragment owner;

    RadioGroupCheckListener(EcuParamsFragment ecuParamsFragment) {
        this.owner = ecuParamsFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        this.owner.onGroupChecked(radioGroup, id);
    }
}
