/*
 * On click, parses the number typed into the EditText and, if it is from 0 to 10, stores a command
 * string built from it in values[3]; otherwise it shows a toast naming that range.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ValueInputClickListener3 implements View.OnClickListener {
    final EditText input;
    final String[] values;
    final ParamsFragment3 parent;

    ValueInputClickListener3(ParamsFragment3 fragment, EditText editText, String[] params){
        parent = fragment;
        input = editText;
        values = params;
    }
    @Override
    public void onClick(View view) {
        String strValue = input.getText().toString().replace(",",".");
        // Input without a dot gets ".0" appended before Main.isFloat checks it, so "7" becomes
        // "7.0" and "2,5" has already become "2.5".
        if(!strValue.contains("."))strValue+=".0";
        if(Main.isFloat(strValue)){
            float value = Float.parseFloat(strValue);
            // Both ends are accepted, so 10 passes, while 10.5 is rejected and values is left
            // unchanged.
            if(value<0 || value>10){
                Toast toast = Toast.makeText(parent.getActivity().getBaseContext(),
                        parent.getString(R.string.value_from)+" 0 "
                                +parent.getString(R.string.value_to)+" 10",
                        Toast.LENGTH_SHORT);
                toast.show();
                return;
            }
            // values is the array given to the constructor, so the caller sees this change.
            values[3] = "31010004" + parent.formatReversedHex(value, "E/6000","2");
        }
        else{
            // Input that is not a number gets the same range message as a value outside the range.
            Toast toast = Toast.makeText(parent.getActivity().getBaseContext(),
                    parent.getString(R.string.value_from)+" 0 "
                            +parent.getString(R.string.value_to)+" 10",
                    Toast.LENGTH_SHORT);
            toast.show();
        }
    }
}
