/*
 * Click handler that steps a displayed hex parameter down by one and queues a write command if the
 * decoded result stays inside the allowed range. It reads the current value from valueView, uses
 * settings entries 5 to 9 for sign, scaling and bounds, and leaves the command in
 * fragment.pendingCommand; an out-of-range value only shows a toast.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class RangeCheckClickListener implements View.OnClickListener {
    final FragmentParams fragment;
    final TextView valueView;
    final String[] settings;
    final boolean useFloat;

    RangeCheckClickListener(FragmentParams fragmentParams,
                            TextView targetView,
                            String[] settingArray,
                            boolean flag) {
        fragment = fragmentParams;
        valueView = targetView;
        settings = settingArray;
        useFloat = flag;
    }

    public void onClick(View v) {
        String raw = valueView.getText().toString();
        // shown value minus one, kept at the same number of hex digits
        String hexValue = String.format("%0" + raw.length() + "X",
                FragmentParams.parseHexInt(raw, 0, raw.length() / 2, false) - 1);
        // The stepped value is decoded with the sign flag from settings[5] and scaled by
        // settings[6] and settings[7], so the bounds check works in display units; for example, a
        // shown 0A becomes hexValue 09 before decoding.
        float decoded = fragment.applyScale(
                FragmentParams.parseHexInt(hexValue, 0, hexValue.length() / 2, settings[5].equals("true")),
                settings[6], settings[7]);
        float lower, upper;
        // useFloat decides whether the bounds in settings[8] and settings[9] are parsed as floats
        // or as whole numbers; whole-number parsing throws on text such as 1.5.
        if (useFloat) {
            lower = Float.parseFloat(settings[8]);
            upper = Float.parseFloat(settings[9]);
        } else {
            lower = Integer.valueOf(settings[8]);
            upper = Integer.valueOf(settings[9]);
        }
        if (decoded < lower || decoded > upper) {
            Toast.makeText(fragment.getActivity().getBaseContext(),
                    fragment.getString(R.string.value_from) + fragment.separator + settings[8] +
                            fragment.separator + fragment.getString(R.string.value_to) +
                            fragment.separator + settings[9],
                    Toast.LENGTH_SHORT).show();
        } else {
            // The command is readPrefix followed by settings[0], settings[1] and the new hex
            // value; it is only stored here, not sent.
            fragment.pendingCommand = fragment.readPrefix + settings[0] + settings[1] + hexValue;
        }
    }
}
