/*
 * Check-box listener that copies the checked state into slot 0 of a shared boolean array, where
 * its creator can read it through its own reference.
 */
package ru.norvolin.OpenDiag;

import android.widget.CompoundButton;

class CheckBoxListener implements CompoundButton.OnCheckedChangeListener
{
    final Main activity;
    final boolean[] flags;

    CheckBoxListener(Main context, boolean[] flags)
    {
        this.activity = context;
        this.flags = flags;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        flags[0] = isChecked;
    }
}
