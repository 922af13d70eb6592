/*
 * Applies the choices from a settings dialog when its button is pressed: the five flags and the
 * rate index captured by the constructor are copied into static fields of Main, and the matching
 * lines of the shared init command tables are rewritten. Because the values are captured when the
 * listener is built, later changes to the dialog's widgets are not seen here.
 */
package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class SaveSettingsListener implements DialogInterface.OnClickListener {
    final Main activity;
    final boolean atsiEnabled;
    final boolean bypassChecked;
    final boolean spaceChecked;
    final boolean debugChecked;
    final boolean adaptiveChecked;
    final int index;

    SaveSettingsListener(Main mainActivity,
                         boolean autoSetIntervalChecked,
                         boolean logProtocol,
                         boolean btSpace,
                         boolean debug,
                         boolean adaptiveTiming,
                         int pref) {
        activity = mainActivity;
        atsiEnabled = autoSetIntervalChecked;
        bypassChecked = logProtocol;
        spaceChecked = btSpace;
        debugChecked = debug;
        adaptiveChecked = adaptiveTiming;
        index = pref;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        // These are static fields, so the new settings are visible to any code that reads Main
        // after this click.
        Main.serviceEnabled = atsiEnabled;
        Main.bypass = bypassChecked;
        Main.spaceEnabled = spaceChecked;
        Main.debugMode = debugChecked;
        // Spacing is stored as a "1"/"0" suffix in the spacesIndex line.
        if (Main.spaceEnabled) {
            Main.obdInitCommands[Main.spacesIndex] = Main.spacesPrefix + "1";
        } else {
            Main.obdInitCommands[Main.spacesIndex] = Main.spacesPrefix + "0";
        }
        // The assignment stores the adaptive flag in Main.adaptiveEnabled, and that value then
        // picks the 1 or 0 suffix for the adaptive timing line.
        if (Main.adaptiveEnabled = adaptiveChecked) {
            Main.obdInitCommands[Main.obdAdaptiveTimingIndex] = Main.adaptiveTimingPrefix + "1";
        } else {
            Main.obdInitCommands[Main.obdAdaptiveTimingIndex] = Main.adaptiveTimingPrefix + "0";
        }
        // obdInitCommands becomes the active table only when the bus is not CAN, ecuCode is not
        // 0x35 and the first atCommands entry is not ATSI; otherwise activeCommands keeps its
        // current table.
        if ((Main.getInterfaceState() != Main.BUS_CAN) && (Main.ecuCode != 0x35) && (!Main.atCommands[0].equals("ATSI")))
            Main.activeCommands = Main.obdInitCommands;
        // The chosen index selects the rateCodes entry and must be within its bounds. Both tables
        // receive the same isoBaudIndex line.
        Main.protocolRateIndex = index;
        Main.obdInitCommands[Main.isoBaudIndex] = Main.isoBaudPrefix + Main.rateCodes[Main.protocolRateIndex];
        Main.canInitCommands[Main.isoBaudIndex] = Main.isoBaudPrefix + Main.rateCodes[Main.protocolRateIndex];
        dialogInterface.dismiss();
    }
}
