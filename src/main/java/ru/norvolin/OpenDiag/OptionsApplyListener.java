/*
 * Validates the options dialog's two fields and, only when both pass, writes the chosen values
 * into Main's static settings, applies them through the outer object and closes the dialog. Each
 * invalid field shows its help message; a valid one clears its own, so both messages reflect the
 * latest press.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

class OptionsApplyListener implements View.OnClickListener {
    final DialogShowListener holder;
    final DialogInterface dialog;

    OptionsApplyListener(DialogShowListener holder, DialogInterface dialog) {
        this.holder = holder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        boolean valid = true;
        String text = holder.firstEditText.getText().toString();
        // The first field must be an integer from 0 to 1000; valueOf is reached only after
        // isInteger accepts the text.
        if (!Main.isInteger(text) || text.length() <= 0 || Integer.valueOf(text) < 0 || Integer.valueOf(text) > 1000) {
            ((TextView) holder.contentView.findViewById(R.id.options_help)).setText(R.string.user_delta_query);
            valid = false;
        } else {
            ((TextView) holder.contentView.findViewById(R.id.options_help)).setText("");
        }
        String timeText = holder.secondEditText.getText().toString();
        // The time field may be empty; otherwise it must be an integer from 0 to 10.
        if (!timeText.isEmpty() && (!Main.isInteger(timeText) || Integer.valueOf(timeText) < 0 || Integer.valueOf(timeText) > 10)) {
            ((TextView) holder.contentView.findViewById(R.id.options_time_help)).setText(R.string.user_time_query);
            valid = false;
        } else {
            ((TextView) holder.contentView.findViewById(R.id.options_time_help)).setText("");
        }
        if (valid) {
            int delta = Integer.valueOf(text);
            // Raw adapters store the delta in userDeltaKline, any other adapter in
            // userDeltaElm.
            if (Main.rawAdapter()) {
                Main.userDeltaKline = delta;
            } else {
                Main.userDeltaElm = delta;
            }
            // A selected unit of 0 resets baudIndex to its default instead of applying a unit.
            if (Main.selectedUnit != 0) {
                holder.outer.applyUnit(Main.selectedUnit);
            } else {
                Main.baudIndex = Main.defaultBaudIndex;
            }
            // An empty time field stores -1.
            Main.autoConnectTime = !timeText.isEmpty() ? Integer.valueOf(timeText) : -1;
            Main.selectedAtCommand = holder.modeSpinner.getSelectedItemPosition();
            // Both init command tables get, at isoBaudIndex, the same prefix plus the rate code
            // for the chosen spinner position.
            Main.klineInitCommands[Main.isoBaudIndex] = Main.isoBaudPrefix + Main.rateCodes[Main.selectedAtCommand];
            Main.canInitCommands[Main.isoBaudIndex] = Main.isoBaudPrefix + Main.rateCodes[Main.selectedAtCommand];
            Main.reRunFlag = true;
            holder.outer.applySettings();
            dialog.dismiss();
            holder.outer.refreshUi();
        }
    }
}
