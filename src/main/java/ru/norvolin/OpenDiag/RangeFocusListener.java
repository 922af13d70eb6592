/*
 * When the field loses focus, checks that its text is a number from 0 to 10 and, if so, stores a
 * command built from it in codes[3]. Non-numeric or out-of-range text shows a range toast and
 * leaves codes[3] as it was.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class RangeFocusListener implements View.OnFocusChangeListener {
    private final ParamsFragment3 owner;
    private final EditText text;
    private final String[] codes;

    RangeFocusListener(ParamsFragment3 owner, EditText text, String[] codes) {
        this.owner = owner;
        this.text = text;
        this.codes = codes;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            String value0;
            String value1;
            float max_pr = 10;
            // Commas become dots and a missing fraction gets .0, so "5" is checked as "5.0" and
            // "2,5" as "2.5".
            value1 = text.getText().toString().replace(",", ".");
            if (value1.contains(".")) value0 = value1;
            else value0 = value1 + ".0";

            if (!Main.isFloat(value0)) {
                Toast.makeText(owner.getActivity().getBaseContext(),
                        owner.getString(R.string.value_from) + " 0 " + owner.getString(R.string.value_to) + " 10",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            float prKoeff = Float.parseFloat(value0);
            if ((prKoeff < 0) || (prKoeff > max_pr)) {
                Toast.makeText(owner.getActivity().getBaseContext(),
                        owner.getString(R.string.value_from) + " 0 " + owner.getString(R.string.value_to) + " 10",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // The fixed prefix 31010004 followed by formatReversedHex's text for the value.
            codes[3] = "31010004" + owner.formatReversedHex(prKoeff, "E/6000", "2");
        }
    }
}
