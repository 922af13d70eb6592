/*
 * Click handler that checks the OBD button, clears the variant and ECU buttons, detaches the ECU
 * list adapter and reports unit -1 to the listener.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetOnClickListener implements View.OnClickListener
{
    final ActivityFragment f;

    ResetOnClickListener(ActivityFragment activityFragment)
    {
        f = activityFragment;
    }

    @Override
    public void onClick(View v)
    {
        f.obdButton.setChecked(true);
        f.clearVariantButtons();
        f.clearEcuButtons();
        f.ecuList.setAdapter(null);
        f.listener.onUnitChosen(-1, 53, 0);
    }
}
