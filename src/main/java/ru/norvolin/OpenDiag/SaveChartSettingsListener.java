package ru.norvolin.OpenDiag;

import android.content.DialogInterface;
import android.widget.EditText;

class SaveChartSettingsListener implements DialogInterface.OnClickListener{
    final Main owner;
    final EditText text;

    SaveChartSettingsListener(Main owner, EditText text){
        this.owner=owner;
        this.text=text;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Non-numeric or empty text makes Integer.valueOf throw NumberFormatException; the old
        // value is kept then, and the preferences are still saved.
        try {
            Main.maxPointsView =Integer.valueOf(text.getText().toString());
        } catch (NumberFormatException e) {
            // no valid number entered, the old value stays
        }

        // The chart flags are saved from Main's current values, not read from this dialog. Each
        // apply() writes asynchronously.
        Main.prefs.edit().putBoolean("isEnabledAChartSel", Main.isEnabledAChartSel).apply();
        Main.prefs.edit().putBoolean("isEnabledAChartOne", Main.isEnabledAChartOne).apply();
        Main.prefs.edit().putBoolean("isEnabledAChartDial", Main.isEnabledAChartDial).apply();

        Main.prefs.edit().putInt("maxPointsView", Main.maxPointsView).apply();

        dialog.dismiss();
    }

}
