package ru.norvolin.OpenDiag;

import android.widget.CompoundButton;

class OptionCheckListener2 implements CompoundButton.OnCheckedChangeListener {
	final Main owner;

	OptionCheckListener2(Main act) {
		owner = act;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
		Main.spaceEnabled = isChecked;
		if (isChecked) { 
			// The OBD start-up command at spacesIndex becomes spacesPrefix followed by 1 or 0.
			Main.obdInitCommands[Main.spacesIndex] = Main.spacesPrefix+"1";
		}
		else Main.obdInitCommands[Main.spacesIndex] = Main.spacesPrefix+"0";
		// The OBD start-up commands become active only when interface state isn't 8, ecuCode isn't 53 and
		// atCommands[0] isn't ATSI.
		if (Main.getInterfaceState() != Main.BUS_CAN && Main.ecuCode != 53 && !Main.atCommands[0].equals("ATSI")) Main.activeCommands = Main.obdInitCommands;
	}
}
