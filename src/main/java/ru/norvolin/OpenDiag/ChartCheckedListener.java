/*
 * Toggles the chart between a paused, pannable view and live updating. Checking clears the running
 * flag, enables horizontal-only panning and refreshes with true. Unchecking sets running, turns
 * panning off, refreshes with false and starts the update thread again.
 */
package ru.norvolin.OpenDiag;

import android.widget.CompoundButton;

class ChartCheckedListener
        implements CompoundButton.OnCheckedChangeListener {
    final AChartEngine engine;

    ChartCheckedListener(AChartEngine engine) {
        this.engine = engine;
    }
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked)
    {
        if (isChecked) {
            engine.running = false;
            engine.renderer.setPanEnabled(true, false);
            engine.refreshData(true);
        } else {
            engine.running = true;
            engine.renderer.setPanEnabled(false, false);
            engine.refreshData(false);
            engine.startUpdateThread();
        }
    }
}
