package ru.norvolin.OpenDiag;

import android.view.View;

class ShowDialogClickListener3   implements View.OnClickListener
{
    final TouchOwnerScreen owner;
    ShowDialogClickListener3(final TouchOwnerScreen paramsM75Fragment)
    {
        owner = paramsM75Fragment;
    }
// -----------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onClick(View view)
    {
        Main.buildPaymentDialog((android.support.v7.app.AppCompatActivity) owner.getActivity(), Main.selectedUnit, false).show();
        // The payment button is unchecked as soon as show() returns, not when the dialog closes.
        owner.paymentButton.setChecked(false);
    }
}
