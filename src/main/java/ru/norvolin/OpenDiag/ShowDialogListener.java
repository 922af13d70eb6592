/*
 * On click, builds and shows the payment dialog for the selected unit over the fragment's
 * activity, then unchecks the fragment's payment button.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ShowDialogListener implements View.OnClickListener {
	final ParamFragment3 fragment;
	ShowDialogListener(ParamFragment3 fragment1) {
		fragment = fragment1;
	}

	@Override
	public void onClick(View v) {
		Main.buildPaymentDialog((android.support.v7.app.AppCompatActivity)fragment.getActivity(), Main.selectedUnit, false).show();
		fragment.paymentButton.setChecked(false);
	}
}
