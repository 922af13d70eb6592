package ru.norvolin.OpenDiag;

import android.view.View;

/**
 * Click handler that shows Main's payment dialog for Main.selectedUnit on the RadioFragment's
 * activity, then unchecks paymentButton; the activity must be an AppCompatActivity.
 */
class ShowDialogClickListener implements View.OnClickListener {
    final RadioFragment owner;

    ShowDialogClickListener(RadioFragment paramsMikas12Fragment) {
        owner = paramsMikas12Fragment;
    }

    @Override
    public void onClick(View view) {
        Main.buildPaymentDialog((android.support.v7.app.AppCompatActivity) owner.getActivity(), Main.selectedUnit, false).show();
        owner.paymentButton.setChecked(false);
    }
}
