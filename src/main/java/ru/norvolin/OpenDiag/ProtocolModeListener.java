/*
 * Forwards each radio group selection change, with the group and checked id, to the screen's
 * parameter handler.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class ProtocolModeListener implements RadioGroup.OnCheckedChangeListener {
    final TouchOwnerScreen target;

    ProtocolModeListener(TouchOwnerScreen screen) {
        this.target = screen;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        target.onParamChecked(group, checkedId);
    }
}
