package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

/**
 * Positive-button handler for the chart settings dialog that applies and saves the chart options
 * given to its constructor.
 */
class ChartSettingsDialogListener implements DialogInterface.OnClickListener {
    final Main activity;
    final boolean chartSelEnabled;
    final boolean oneChartEnabled;
    final boolean dialChartEnabled;
    final int maxPoints;

    ChartSettingsDialogListener(Main activity, boolean chartSelEnabled, boolean oneChartEnabled, boolean dialChartEnabled, int maxPoints) {
        this.activity = activity;
        this.chartSelEnabled = chartSelEnabled;
        this.oneChartEnabled = oneChartEnabled;
        this.dialChartEnabled = dialChartEnabled;
        this.maxPoints = maxPoints;
    }

    /**
     * Copies the captured choices into Main's static fields and then saves each one to preferences
     * under a key named after that field. Each write uses its own editor with apply, so saving
     * happens asynchronously. The values are the ones captured when this listener was built, not
     * values read from the dialog at click time.
     */
    @Override
    public void onClick(DialogInterface dialog, int id) {
        Main.isEnabledAChartSel = this.chartSelEnabled;
        Main.isEnabledAChartOne = this.oneChartEnabled;
        Main.isEnabledAChartDial = this.dialChartEnabled;
        Main.maxPointsView = this.maxPoints;
        Main.prefs.edit().putBoolean("isEnabledAChartSel", Main.isEnabledAChartSel).apply();
        Main.prefs.edit().putBoolean("isEnabledAChartOne", Main.isEnabledAChartOne).apply();
        Main.prefs.edit().putBoolean("isEnabledAChartDial", Main.isEnabledAChartDial).apply();
        Main.prefs.edit().putInt("maxPointsView", Main.maxPointsView).apply();
        dialog.dismiss();
    }
}
