/*
 * When the watched radio button changes, copies its checked state into the static
 * Main.isEnabledAChartDial. When it becomes checked, it also unchecks the other radio button given
 * at construction, so the two never stay checked together.
 */
package ru.norvolin.OpenDiag;

import android.widget.CompoundButton;
import android.widget.RadioButton;

//====================================================================================================================================
class RadioCheckedListener5   implements RadioButton.OnCheckedChangeListener
{
    final RadioButton button;
    final Main main;
    RadioCheckedListener5(final Main main, final RadioButton radioN)
    {
        this.main = main;
        button = radioN;
    }
//------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onCheckedChanged(CompoundButton view, boolean checked)
    {
        Main.isEnabledAChartDial = checked;
        // Unchecking happens only on the transition to checked; becoming unchecked leaves the
        // other button as it is.
        if (checked)
            button.setChecked(false);
    }
//------------------------------------------------------------------------------------------------------------------------------------
}
