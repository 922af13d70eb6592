/*
 * Focus-loss validator for an EditText. A typed number from 0 to 60 inclusive is written into
 * valueArray[2] as "31010003" followed by formatReversedHex's encoding, and anything else shows a
 * range toast.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ValueFocusListener2 implements View.OnFocusChangeListener {
    final ParamsFragment3 paramsFragment3;
    final EditText text;
    final String[] valueArray;

    ValueFocusListener2(ParamsFragment3 paramsFragment3, EditText editText, String[] values) {
        this.paramsFragment3 = paramsFragment3;
        this.text = editText;
        this.valueArray = values;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            // Commas become dots and a missing fraction gets ".0", so "12" becomes "12.0" and
            // "7,5" becomes "7.5" before Main.isFloat checks the text.
            String dpfssc = this.text.getText().toString().replace(",", ".");
            if (!dpfssc.contains(".")) {
                dpfssc = dpfssc + ".0";
            }
            if (Main.isFloat(dpfssc)) {
                float value = Float.parseFloat(dpfssc);
                if (value < 0.0f || value > 60.0f) {
                    Toast.makeText(this.paramsFragment3.getActivity().getBaseContext(), this.paramsFragment3.getString(R.string.value_from) + " 0 " + this.paramsFragment3.getString(R.string.value_to) + " 60", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // This writes into the array supplied at construction, so the array's holder
                    // sees the new command without any copy.
                    this.valueArray[2] = "31010003" + this.paramsFragment3.formatReversedHex(value, "E/100", "2");
                    return;
                }
            }
            Toast.makeText(this.paramsFragment3.getActivity().getBaseContext(), this.paramsFragment3.getString(R.string.value_from) + " 0 " + this.paramsFragment3.getString(R.string.value_to) + " 60", Toast.LENGTH_SHORT).show();
        }
    }
}
