package ru.norvolin.OpenDiag;

import android.view.View;

class ShowDialogClickListener4 implements View.OnClickListener{
    final B18ParamsFragment owner;
    ShowDialogClickListener4(B18ParamsFragment owner){
        this.owner=owner;
    }
    @Override
    public void onClick(View view) {
        // Unticks the payment button at once, whatever the dialog later does.
        Main.buildPaymentDialog((android.support.v7.app.AppCompatActivity)owner.getActivity(), Main.selectedUnit, false).show();
        owner.paymentButton.setChecked(false);
    }
}
