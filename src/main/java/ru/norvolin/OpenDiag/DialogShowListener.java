/*
 * Once the options dialog is on screen, installs its own click handlers on the positive and
 * neutral buttons, so pressing them runs OptionsApplyListener and DefaultsClickListener in place
 * of the dialog's built-in handling, which would dismiss it.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

class DialogShowListener
implements DialogInterface.OnShowListener
{
    /**
     * The fields keep the dialog's views together for the button listeners, which are handed this
     * object.
     */
    final Main outer;
    final EditText firstEditText;
    final View contentView;
    final EditText secondEditText;
    final Spinner modeSpinner;
    final CheckBox firstCheckBox;
    final CheckBox secondCheckBox;
    final CheckBox thirdCheckBox;
    final CheckBox fourthCheckBox;
    final CheckBox fifthCheckBox;
    
    DialogShowListener(Main a, EditText b, View c, EditText d, Spinner e, CheckBox f, CheckBox g, CheckBox h, CheckBox i, CheckBox j)
    {
        super();
        outer = a;
        firstEditText = b;
        contentView = c;
        secondEditText = d;
        modeSpinner = e;
        firstCheckBox = f;
        secondCheckBox = g;
        thirdCheckBox = h;
        fourthCheckBox = i;
        fifthCheckBox = j;
    }
    
    @Override
    public void onShow(DialogInterface i)
    {
        // An AlertDialog's buttons exist only once it is shown, which is why the handlers are
        // attached in onShow rather than when the dialog is built.
        AlertDialog d = (AlertDialog)i;
        {
            Button b1 = d.getButton(DialogInterface.BUTTON_POSITIVE);
            // The positive-button listener also receives the dialog itself.
            b1.setOnClickListener(new OptionsApplyListener(this, i));
        }
        {
            Button b2 = d.getButton(DialogInterface.BUTTON_NEUTRAL);
            b2.setOnClickListener(new DefaultsClickListener(this));
        }
    }
}
