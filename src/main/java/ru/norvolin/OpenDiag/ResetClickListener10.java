/*
 * On click, shows the dialog built by Main.buildPaymentDialog from the owner fragment's activity
 * and Main.ecuCode, then unchecks the fragment's paymentButton.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetClickListener10 implements View.OnClickListener{
    final ParamsM86Fragment owner;

    ResetClickListener10(ParamsM86Fragment fragment){
        owner = fragment;
    }
    @Override
    public void onClick(View view) {
        // The cast needs the hosting activity to be an AppCompatActivity.
        Main.buildPaymentDialog((android.support.v7.app.AppCompatActivity) owner.getActivity(),
                Main.ecuCode, false).show();
        owner.paymentButton.setChecked(false);
    }
}
