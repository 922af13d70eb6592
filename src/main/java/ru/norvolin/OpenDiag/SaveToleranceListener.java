/*
 * Dialog button handler that saves six edited tolerance limits for one parameter into the shared
 * params.limits table, then dismisses the dialog and refreshes the fragment. All six fields are
 * checked before any is written, so one bad entry leaves the whole table as it was. The runtime
 * type of limits[index][0][0] decides whether non-empty entries are stored as Float or as Boolean.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

class SaveToleranceListener implements DialogInterface.OnClickListener {
    final FragmentParams params;
    final int index;
    final EditText firstEdit;
    final EditText secondEdit;
    final EditText thirdEdit;
    final EditText fourthEdit;
    final EditText fifthEdit;
    final EditText sixthEdit;

    SaveToleranceListener(FragmentParams params, int index, EditText firstEdit, EditText secondEdit, EditText thirdEdit, EditText fourthEdit, EditText fifthEdit, EditText sixthEdit) {
        this.params = params;
        this.index = index;
        this.firstEdit = firstEdit;
        this.secondEdit = secondEdit;
        this.thirdEdit = thirdEdit;
        this.fourthEdit = fourthEdit;
        this.fifthEdit = fifthEdit;
        this.sixthEdit = sixthEdit;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // limits[index][0][0] must be non-null; its class name alone selects Boolean storage, and
        // any other type stores Float.
        boolean isBool = params.limits[index][0][0].getClass().getSimpleName().equals("Boolean");
        // A field that is neither empty nor a number (e.g. only "-" or ".") stores none of the six.
        for (EditText edit : new EditText[]{firstEdit, secondEdit, thirdEdit, fourthEdit, fifthEdit, sixthEdit}) {
            String typed = edit.getText().toString();
            if (!typed.isEmpty() && !Main.isFloat(typed.replace(",", "."))) {
                // Rejection only shows a short toast and returns before any limit is touched.
                Toast.makeText(params.getActivity().getBaseContext(), ":-)", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Fields map in pairs to rows 1, 2 and 3 of limits[index]: the first of each pair to the
        // minSlot column, the second to maxSlot.
        String text = firstEdit.getText().toString();
        // An empty field clears that limit to null. Commas become dots, so "1,5" parses as 1.5.
        if (text.isEmpty()) {
            params.limits[index][1][params.minSlot] = null;
        } else if (!isBool) {
            params.limits[index][1][params.minSlot] = Float.parseFloat(text.replace(",", "."));
        } else {
            // For Boolean limits any number above zero is true: "0,5" becomes 0.5 and so true,
            // while "0" or "-1" is false.
            params.limits[index][1][params.minSlot] = Float.parseFloat(text.replace(",", ".")) > 0.0f;
        }
        String text2 = secondEdit.getText().toString();
        if (text2.isEmpty()) {
            params.limits[index][1][params.maxSlot] = null;
        } else if (!isBool) {
            params.limits[index][1][params.maxSlot] = Float.parseFloat(text2.replace(",", "."));
        } else {
            params.limits[index][1][params.maxSlot] = Float.parseFloat(text2.replace(",", ".")) > 0.0f;
        }
        String text3 = thirdEdit.getText().toString();
        if (text3.isEmpty()) {
            params.limits[index][2][params.minSlot] = null;
        } else if (!isBool) {
            params.limits[index][2][params.minSlot] = Float.parseFloat(text3.replace(",", "."));
        } else {
            params.limits[index][2][params.minSlot] = Float.parseFloat(text3.replace(",", ".")) > 0.0f;
        }
        String text4 = fourthEdit.getText().toString();
        if (text4.isEmpty()) {
            params.limits[index][2][params.maxSlot] = null;
        } else if (!isBool) {
            params.limits[index][2][params.maxSlot] = Float.parseFloat(text4.replace(",", "."));
        } else {
            params.limits[index][2][params.maxSlot] = Float.parseFloat(text4.replace(",", ".")) > 0.0f;
        }
        String text5 = fifthEdit.getText().toString();
        if (text5.isEmpty()) {
            params.limits[index][3][params.minSlot] = null;
        } else if (!isBool) {
            params.limits[index][3][params.minSlot] = Float.parseFloat(text5.replace(",", "."));
        } else {
            params.limits[index][3][params.minSlot] = Float.parseFloat(text5.replace(",", ".")) > 0.0f;
        }
        String text6 = sixthEdit.getText().toString();
        if (text6.isEmpty()) {
            params.limits[index][3][params.maxSlot] = null;
        } else if (!isBool) {
            params.limits[index][3][params.maxSlot] = Float.parseFloat(text6.replace(",", "."));
        } else {
            params.limits[index][3][params.maxSlot] = Float.parseFloat(text6.replace(",", ".")) > 0.0f;
        }
        // The table is written before onRefresh, so the refresh sees the new limits.
        dialogInterface.dismiss();
        params.onRefresh();
    }
}
