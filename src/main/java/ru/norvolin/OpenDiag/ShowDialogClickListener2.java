/*
 * On click, shows the payment dialog built for the current Main.ecuCode, then unchecks the
 * fragment's payment button.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ShowDialogClickListener2 implements View.OnClickListener {
	final B18cParamsFragment owner;
	
	ShowDialogClickListener2(final B18cParamsFragment handler) {
		owner = handler;
	}
	
    @Override
	public void onClick(final View v) {
       	Main.buildPaymentDialog((android.support.v7.app.AppCompatActivity)owner.getActivity(), Main.ecuCode, false).show();
        owner.paymentButton.setChecked(false);
	}
}
