/*
 * Passes every check change of a radio group, with the group and checked id as received, straight
 * to host.onParamChecked.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class ModeRadioListener4
        implements RadioGroup.OnCheckedChangeListener {

    final ParamsFragment3 host;

    ModeRadioListener4(ParamsFragment3 host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int option) {
        host.onParamChecked(group, option);
    }
}
