/*
 * When the edit field loses focus, checks that its text is a number from 0 to 2.56. If so it
 * writes a command string into table[0]; a comma is accepted as the decimal point. Text that is
 * not a number or lies out of range shows a toast and leaves table[0] unchanged.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ValueFocusListener   implements View.OnFocusChangeListener
{
    final ParamsFragment3 owner;
    final EditText text;
    final String[] table;
    ValueFocusListener(final ParamsFragment3 paramsFragment3, final EditText editText, String[] arrgs)
    {
        owner = paramsFragment3;
        text = editText;
        table = arrgs;
    }
//----------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String temp = text.getText().toString().replace(",", ".");
            // A value with no decimal point gets ".0" appended, so "2" becomes "2.0" before the
            // float check.
            if (!temp.contains("."))
                temp += ".0";
            if (!Main.isFloat(temp)) {
                Toast.makeText(owner.getActivity().getBaseContext(),
                        owner.getString(R.string.value_from) + " 0 " +
                                owner.getString(R.string.value_to) + " 2,56", Toast.LENGTH_SHORT).show();
                return;
            }
            float temp2 = Float.parseFloat(temp);
            // Both ends are allowed, so 0 and 2.56 pass and 2.57 fails.
            if ((temp2 < 0) || (temp2 > 2.56F)) {
                Toast.makeText(owner.getActivity().getBaseContext(),
                        owner.getString(R.string.value_from) + " 0 " +
                                owner.getString(R.string.value_to) + " 2,56", Toast.LENGTH_SHORT).show();
                return;
            }

            // The stored string is "31010001" followed by the value as formatted by
            // owner.formatReversedHex with "E/100" and "1".
            table[0] = "31010001" + owner.formatReversedHex(temp2, "E/100", "1");
        }
    }
}
