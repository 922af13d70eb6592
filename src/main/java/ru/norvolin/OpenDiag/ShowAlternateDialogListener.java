package ru.norvolin.OpenDiag;

import android.view.View;

/**
 * Click handler that shows Main's payment dialog for Main.selectedUnit on the owner's activity,
 * then unchecks paymentButton; the cast throws unless that activity is an AppCompatActivity.
 */
class ShowAlternateDialogListener implements View.OnClickListener {
    final RadioOwnerScreen owner;

    ShowAlternateDialogListener(RadioOwnerScreen ecuParamsFragment2) {
        owner = ecuParamsFragment2;
    }

    @Override
    public void onClick(View view) {
        Main.buildPaymentDialog((android.support.v7.app.AppCompatActivity) owner.getActivity(), Main.selectedUnit, false).show();
        owner.paymentButton.setChecked(false);
    }
}
