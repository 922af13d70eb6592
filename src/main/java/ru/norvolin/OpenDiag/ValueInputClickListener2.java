/*
 * Checks a number typed into an EditText and, when it lies between 0 and 60 inclusive, writes a
 * command built from it into slot 2 of the array given at construction. The array is the caller's
 * own, so the caller sees the new command; bad or out-of-range input only shows a toast naming the
 * range.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ValueInputClickListener2 implements View.OnClickListener {
    final ParamsFragment3 owner;
    final EditText input;
    final String[] commands;

    ValueInputClickListener2(ParamsFragment3 owner, EditText text, String[] ss) {
        this.owner = owner;
        this.input = text;
        this.commands = ss;
    }

    @Override
    public void onClick(View view) {
        // A comma separator becomes a dot and a bare integer gains ".0", so "12,5" becomes "12.5"
        // and "12" becomes "12.0".
        String s = input.getText().toString().replace(",", ".");
        if (!s.contains(".")) s += ".0";
        if (!Main.isFloat(s)) {
            Toast.makeText(owner.getActivity().getBaseContext(), owner.getString(R.string.value_from) + " 0 " + owner.getString(R.string.value_to) + " 60", Toast.LENGTH_SHORT).show();
        } else {
            float ff = Float.parseFloat(s);
            if (ff < 0 || ff > 60) {
                Toast.makeText(owner.getActivity().getBaseContext(), owner.getString(R.string.value_from) + " 0 " + owner.getString(R.string.value_to) + " 60", Toast.LENGTH_SHORT).show();
            } else {
                commands[2] = "31010003" + owner.formatReversedHex(ff, "E/100", "2");
            }
        }
    }
}
