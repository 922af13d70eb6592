/*
 * Click handler that builds the payment dialog for Main.selectedUnit on the owner's activity and
 * shows it, then unchecks the payment button. The activity must be an AppCompatActivity, or the
 * cast throws.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ShowSelectorClickListener implements View.OnClickListener {
final  ParamsFragment15 owner;
ShowSelectorClickListener(ParamsFragment15 owner) {
  this.owner = owner;
}
    @Override
    public void onClick(View v) {
      Main.buildPaymentDialog((android.
        support.v7.app.AppCompatActivity)owner.getActivity(), Main.selectedUnit, false).show();
      owner.paymentButton.setChecked(false);
    }
}
