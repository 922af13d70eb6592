/*
 * Shows or hides one row and four text views from a switch. Checking it makes all five visible and
 * calls Main.writeRequestFile with the stored row index. Unchecking it sets all five to GONE, so
 * they take no space, and calls Main.deleteRequestFile.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

class VisibilityToggleListener implements CompoundButton.OnCheckedChangeListener {
	final TextView firstView; final LinearLayout rowLayout; final TextView secondView; final TextView thirdView; final TextView fourthView; final int rowIndex;
	/**
	 * The argument order differs from the field order: tv3 becomes firstView, and tv0 to tv2
	 * become secondView to fourthView.
	 */
	VisibilityToggleListener(TextView tv3, LinearLayout row, TextView tv0, TextView tv1, TextView tv2, int ridx) {
		this.firstView = tv3;
		this.rowLayout = row;
		this.secondView = tv0;
		this.thirdView = tv1;
		this.fourthView = tv2;
		this.rowIndex = ridx;
	}
	@Override
	public void onCheckedChanged(CompoundButton toggle, boolean isChecked) {
		if(isChecked) {
			this.firstView.setVisibility(View.VISIBLE);
			this.rowLayout.setVisibility(View.VISIBLE);
			this.secondView.setVisibility(View.VISIBLE);
			this.thirdView.setVisibility(View.VISIBLE);
			this.fourthView.setVisibility(View.VISIBLE);
			Main.writeRequestFile(this.rowIndex);
		} else {
			this.secondView.setVisibility(View.GONE);
			this.thirdView.setVisibility(View.GONE);
			this.fourthView.setVisibility(View.GONE);
			this.firstView.setVisibility(View.GONE);
			this.rowLayout.setVisibility(View.GONE);
			Main.deleteRequestFile();
		}
	}
}
