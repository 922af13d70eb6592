/*
 * Click handler that shows the payment dialog for the current Main.ecuCode, then unchecks the
 * owner's payment button so it does not stay on.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class PaymentClickListener2 implements View.OnClickListener {
    final M86ParamsFragment owner;

    PaymentClickListener2(M86ParamsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // The host activity must be an AppCompatActivity or the cast throws.
        Main.buildPaymentDialog((android.support.v7.app.AppCompatActivity) owner.getActivity(), Main.ecuCode, false).show();
        owner.paymentButton.setChecked(false);
    }
}
