/*
 * Keeps a checkbox's label and the fifth command string in step with the checkbox's checked state
 * on each click.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.CheckBox;

class CommandOptionToggleListener implements android.view.View.OnClickListener {
    final ParamsFragment3 owner;
    final CheckBox checkBox;       //checkbox on the screen
    /**
     * This is the caller's own array, so its holder sees the change at index 4.
     */
    final String[] options;        //command strings to update


    CommandOptionToggleListener(ParamsFragment3 fragment, CheckBox box, String[] commandOptions) {
        this.owner = fragment;
        this.checkBox = box;
        this.options = commandOptions;
    }

    @Override
    public void onClick(View view) {
        checkBox.setText(checkBox.isChecked()?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
        // Checked appends 01 and unchecked appends 00, giving for example 3101000501.
        options[4] = "31010005" + (checkBox.isChecked()?"01":"00");
    }
}
