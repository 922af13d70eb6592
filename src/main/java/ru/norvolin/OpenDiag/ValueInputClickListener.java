/*
 * Reads a number typed by the user, checks that it lies in 0 to 2.56, and stores a command built
 * from it in commands[0]. Input that is out of range or not a number shows a toast and leaves
 * commands[0] unchanged.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ValueInputClickListener implements View.OnClickListener {

    final ParamsFragment3 owner;
    final EditText input;
    final String [] commands;

    ValueInputClickListener(ParamsFragment3 inputHost, EditText inputBox, String [] strings) {
        owner = inputHost;
        input = inputBox;
        commands = strings;
    }

    public void onClick(View v) {
        // The comma is replaced so either decimal separator works; for example, "1,5" becomes
        // "1.5".
        final String str = input.getText().toString().replace(",", ".");
        String str2 = str;
        // Whole numbers get ".0" appended before the isFloat check, so "2" becomes "2.0".
        if(!str.contains(".")) {
            str2 = str + ".0";
        }
        boolean pass = Main.isFloat(str2);
        if(pass) {
            float val = Float.parseFloat(str2);
            // Both bounds are inclusive: 0 and 2.56 pass, while 2.57 shows the toast.
            if((val < 0) || (val > 2.56f))  {
                Toast.makeText(owner.getActivity().getBaseContext(), owner.getString(R.string.value_from) +
                        " 0 " + owner.getString(R.string.value_to) + " 2,56", Toast.LENGTH_SHORT).show();
                return;
            }
            // The array is the one the caller passed in, so the caller sees the new command, which
            // is the value encoded by formatReversedHex after a fixed prefix.
            commands[0] = "31010001" + owner.formatReversedHex(val, "E/100", "1");
        } else {
            Toast.makeText(owner.getActivity().getBaseContext(), owner.getString(R.string.value_from) +
                    " 0 " + owner.getString(R.string.value_to) + " 2,56", Toast.LENGTH_SHORT).show();
        }
    }

}
