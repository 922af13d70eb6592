/*
 * Relays each radio group check change, with the group and checked id, unchanged to
 * host.onParamCheckedChanged.
 */
package ru.norvolin.OpenDiag;

import android.widget.RadioGroup;

class ForwardingRadioListener
        implements RadioGroup.OnCheckedChangeListener {

    final LogOwner host;

    ForwardingRadioListener(LogOwner host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int option) {
        host.onParamCheckedChanged(group, option);
    }
}
