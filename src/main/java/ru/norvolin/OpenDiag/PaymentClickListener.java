/*
 * On click, shows the payment dialog for Main.selectedUnit over the target's activity, which must
 * be an AppCompatActivity, then unchecks the target's payment button.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

// payment page button listener
class PaymentClickListener implements View.OnClickListener {
    final EcuParamsFragment target;
    PaymentClickListener(EcuParamsFragment target) {
        this.target = target;
    }
    @Override
    public void onClick(View v)
    {
        Main.buildPaymentDialog((android.support.v7.app.AppCompatActivity) target.getActivity(), Main.selectedUnit, false).show();
        target.paymentButton.setChecked(false);
    }
}
