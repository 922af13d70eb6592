/*
 * Refreshes the control panel whenever the bound view is clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class PanelRefreshClickListener implements View.OnClickListener {
    final CtrlPanel panel;

    PanelRefreshClickListener(CtrlPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.refresh();
    }
}
