/*
 * Mirrors a compound button's checked state into the static Main.isEnabledAChartOne flag, which
 * DataSeries.updateValues reads before charting.
 */
package ru.norvolin.OpenDiag;

import android.widget.CompoundButton;

class CheckChangeListener2 implements CompoundButton.OnCheckedChangeListener {
	final Main owner;
	
	CheckChangeListener2(final Main handler) {
		owner = handler;
	}
	
	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        Main.isEnabledAChartOne = isChecked;
	}
}
