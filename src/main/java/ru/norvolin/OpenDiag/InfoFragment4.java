/*
 * Fills a six-line info list from response strings and drives the request sequence through the
 * listener. onResume requests the prefix plus the first code. Each reply starting with 61 decodes
 * the one field named by its echoed code and requests the next code, and after the sixth such
 * reply an empty string ends the sequence. A reply starting with 5A80 fills all six fields at
 * fixed offsets and also ends with the empty string. stepIndex holds the position in commandCodes,
 * with -1 meaning idle.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class InfoFragment4 extends DiagFragment {
	public static String commandPrefix = "21";
	public static String[] commandCodes = new String[] {"91","92","94","95","98","99"};
	
	/**
	 * Description keys for the six fields, looked up as info_ plus each number, in the same order
	 * as commandCodes and the 5A80 offsets.
	 */
	public int[] itemIds = new int[] {8,9,11,12,14,15};
	
	public int stepIndex = -1;

	int remainingLength = 0;

	@Override
	public void onResponse(String response) {
		String line1 = response.replace(" ",""); // remove spaces
		
		// Counted after removing spaces; both prefix checks need more than four characters.
		remainingLength = line1.length();
		if (remainingLength > 4 && line1.substring(0, 4).equals("5A80")) {
			line1 = line1.substring(4); // remove command code
			remainingLength -= 4;
			// Offsets are hex-digit positions after the prefix, e.g. field 0 spans digits 0 to 33;
			// each field catches its own range error, so fields beyond a short reply keep their
			// old text.
			for (int i = 0; i < itemIds.length; i++) {
				try {
					switch (i) {
					case 0:
						infoFields[i].setValue(decodeHexText(line1.substring(0,34), true));
						break;

					case 1:
						infoFields[i].setValue(decodeHexText(line1.substring(34,66), true));
						break;

					case 2:
						infoFields[i].setValue(decodeHexText(line1.substring(66,82), true));
						break;

					case 3:
						infoFields[i].setValue(decodeHexText(line1.substring(82,96), true));
						break;

					case 4:
						infoFields[i].setValue(decodeHexText(line1.substring(96,98), true));
						break;

					case 5:
						infoFields[i].setValue(decodeHexText(line1.substring(98,106), true));
						break;
					}
				}
				catch (IndexOutOfBoundsException e) { } // end of data							
			}
			adapter.refresh();
		} else if (remainingLength > 4 && line1.substring(0, 2).equals("61")) {
			// These two digits say which code the reply answers; an unmatched code updates nothing
			// but still advances the sequence.
			String command = line1.substring(2, 4);
			line1 = line1.substring(4); // remove command code
			
			try {
				if (command.equals(commandCodes[0])) {
					infoFields[0].setValue(decodeHexText(line1.substring(0,32), true));
				} else if (command.equals(commandCodes[1])) {
					infoFields[1].setValue(decodeHexText(line1.substring(0,20), true));
				} else if (command.equals(commandCodes[2])) {
					infoFields[2].setValue(decodeHexText(line1.substring(0,20), true));
				} else if (command.equals(commandCodes[3])) {
					infoFields[3].setValue(decodeHexText(line1.substring(0,10), true));
				} else if (command.equals(commandCodes[4])) {
					infoFields[4].setValue(decodeHexText(line1.substring(0,14), true));
				} else if (command.equals(commandCodes[5])) {
					infoFields[5].setValue(decodeHexText(line1.substring(0,20), true));
				}
				adapter.refresh();
			} catch (IndexOutOfBoundsException e) { }
			
			// Requests the codes in order; once index 5 is answered, the index resets to -1 and
			// execution falls through to the empty request.
			if (stepIndex < 5) {
				stepIndex++;
				listener.onValueChanged(commandPrefix + commandCodes[stepIndex]);
				return;
			} else {
				stepIndex = -1;
			}
		} else {
			// Any other reply is ignored while a sequence is running, but starts a new sequence
			// from the first code when idle.
			if (stepIndex != -1) {
				return;
			}
			stepIndex++;
			listener.onValueChanged(commandPrefix+commandCodes[stepIndex]);
			return;
		}
		
		// sequence finished
		listener.onValueChanged("");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (container == null) {
			return null;
		}

		View view = inflater.inflate(R.layout.main_info, container, false);
		// Makes this layout's container at least as tall as the activity's container.
		view.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(container.findViewById(R.id.ebu_containet).getHeight());
		
		infoFields = new TextPair[itemIds.length];
		items = new ArrayList<TextPair>();
		
		for (int i = 0; i < itemIds.length; i++) {
			infoFields[i] = new TextPair(DiagStrings.getDescription("info_" + String.valueOf(itemIds[i])), "");
			items.add(infoFields[i]);
		}
		
		adapter = new InfoAdapter(getActivity(), items);
		setListAdapter(adapter);

		return view;
	}
	
	@Override
	public void onResume() {
        super.onResume();
        // Always restarts from the first code, abandoning any sequence in progress.
        stepIndex = -1;
        stepIndex++;
		listener.onValueChanged(commandPrefix+commandCodes[stepIndex]);	
	}
	
}
