package ru.norvolin.OpenDiag;

import android.widget.CompoundButton;

class ToggleCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final Main target;

    ToggleCheckChangeListener(Main target) {
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Main.onAdaptive = isChecked;
        if (isChecked) {
            Main.klineInitCommands[Main.klineAdaptiveTimingIndex] = Main.klineAdaptiveTimingPrefix + "1";
        } else {
            Main.klineInitCommands[Main.klineAdaptiveTimingIndex] = Main.klineAdaptiveTimingPrefix + "0";
        }
        // The K-line start-up commands become the active commands only outside interface state BUS_CAN, unit 0x35
        // and the ATSI command set.
        if (Main.getInterfaceState() != Main.BUS_CAN && Main.selectedUnit != 0x35 && !Main.atCommands[0].equals("ATSI")) {
            Main.activeCommands = Main.klineInitCommands;
        }
    }
}
