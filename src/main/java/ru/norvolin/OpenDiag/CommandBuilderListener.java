/*
 * Click handler that joins three hex pieces, fixed at construction, into a command for
 * DiagParamsFragment2.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class CommandBuilderListener implements View.OnClickListener {
    final DiagParamsFragment2 target;
    /**
     * prefix, middle and suffix hold the service, serviceMode and dataRequest arguments, in that
     * order.
     */
    final String prefix;
    final String middle;
    final String suffix;

    CommandBuilderListener(DiagParamsFragment2 target, String service, String serviceMode, String dataRequest) {
        this.target = target;
        this.prefix = service;
        this.middle = serviceMode;
        this.suffix = dataRequest;
    }

    /**
     * Only sets target.pendingCommand and sends nothing. Layout: readPrefix + service + "00" + mode +
     * 8 zeros + request + 16 zeros.
     */
    @Override
    public void onClick(View v) {
        // E.g. service "22", mode "01", request "0A" give readPrefix + "220001000000000A" followed
        // by sixteen zeros.
        this.target.pendingCommand = this.target.readPrefix + prefix + "00" + middle + "00000000" + suffix + "0000000000000000";

    }
}
