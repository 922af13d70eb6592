/*
 * Checks a number typed into an EditText against the limits array and, if it passes, stores a
 * command built from it in params.pendingCommand. limits[8] and limits[9] are the inclusive
 * bounds, limits[6] and limits[4] go to formatHexValue, and limits[0] and limits[1] follow
 * readPrefix in the command. Bad input shows a toast and leaves pendingCommand unchanged; nothing
 * is sent from here.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class ValueInputListener implements View.OnClickListener {
    final FragmentParams params;
    final EditText input;
    final boolean useFloat;
    final String[] limits;

    ValueInputListener(FragmentParams params, EditText input, boolean useFloat, String[] limits) {
        this.params = params;
        this.input = input;
        this.useFloat = useFloat;
        this.limits = limits;
    }

    @Override
    public void onClick(View v) {
        int intValue;
        float floatValue;
        String timerValue = input.getText().toString();
        // Empty input is ignored without a message.
        if (timerValue.length() <= 0) return;

        // Commas are accepted as decimal separators: "3,5" becomes "3.5".
        timerValue = timerValue.replace(",", ".");
        if (useFloat) {
            // Whole numbers get a fractional part, so "7" becomes "7.0" before the float check.
            if (!timerValue.contains(".")) timerValue = timerValue + ".0";
            if (!Main.isFloat(timerValue)) {
                Toast.makeText(
                        params.getActivity().getBaseContext(),
                        ":-)", Toast.LENGTH_SHORT).show();
                return;
            }
            floatValue = Float.parseFloat(timerValue);
            if (floatValue < Float.parseFloat(limits[8])
                    || floatValue > Float.parseFloat(limits[9])) {
                Toast.makeText(
                        params.getActivity().getBaseContext(),
                        params.getString(R.string.value_from) + params.separator +
                                limits[8] + params.separator +
                                params.getString(R.string.value_to) + params.separator +
                                limits[9],
                        Toast.LENGTH_SHORT).show();
                return;
            }
            timerValue = params.formatHexValue(floatValue, limits[6], limits[4]);
        } else {
            // Integer mode removes dots instead of rejecting them, so "1,5" becomes "1.5" and then
            // 15.
            timerValue = timerValue.replace(".", "");
            if (!Main.isInteger(timerValue)) {
                Toast.makeText(params.getActivity().getBaseContext(), ":-)", Toast.LENGTH_SHORT).show();
                return;
            }
            intValue = Integer.parseInt(timerValue);
            if (intValue < Integer.parseInt(limits[8])
                    || intValue > Integer.parseInt(limits[9])) {
                Toast.makeText(
                        params.getActivity().getBaseContext(),
                        params.getString(R.string.value_from) + params.separator +
                                limits[8] + params.separator +
                                params.getString(R.string.value_to) + params.separator +
                                limits[9],
                        Toast.LENGTH_SHORT).show();
                return;
            }
            timerValue = params.formatHexValue(intValue, limits[6], limits[4]);
        }
        // The command is the read prefix, the two leading limits entries and the hex-formatted
        // value, in that order.
        params.pendingCommand = params.readPrefix + limits[0] + limits[1] + timerValue;
    }
}
