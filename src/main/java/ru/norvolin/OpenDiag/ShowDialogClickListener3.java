package ru.norvolin.OpenDiag;

import android.view.View;

class ShowDialogClickListener3   implements View.OnClickListener
{
    final ParamsM75Fragment owner;
    ShowDialogClickListener3(final ParamsM75Fragment paramsM75Fragment)
    {
        owner = paramsM75Fragment;
    }
// -----------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onClick(View view)
    {
        Main.buildPaymentDialog((android.support.v7.app.AppCompatActivity) owner.getActivity(), Main.selectedUnit, false).show();
        // The switch is turned off as soon as show() returns, not when the dialog closes.
        owner.featureSwitch.setChecked(false);
    }
}
