/*
 * Shows a single information row filled from a unit reply. onResume passes initCommand to the
 * listener; a reply starting 5A80 with data fills the row from its first 7 bytes and passes an
 * empty command, while one starting 7F1A passes initCommand again. Multi-frame replies have their
 * length read from, and header cut off, before matching, and every reply other than CAN ERROR ends
 * with an adapter refresh.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

public class InfoFragment11 extends DiagFragment {

	int payloadLength  = 0;
	
	public static String initCommand = "1A80";

	public int[] infoIds = {
		157,
	};

	
	@Override
	public void onResponse(String buffer) {
		boolean multiple = buffer.contains(":");
		if (multiple) {
			buffer = Main.normalizeFrame(buffer);
		} else if (buffer.contains("CAN ERROR")) {
			listener.onIndexChanged(R.string.error_can);
			return;
		}
		
		buffer = buffer.replace(" ", "");
		if (multiple) {
			// Two hex header digits give the byte count, doubled to count hex characters; e.g. '0'
			// and 'A' give 10 bytes, 20 characters.
			payloadLength = (("0123456789ABCDEF".indexOf(buffer.toUpperCase(Locale.ENGLISH).charAt(1)) * 16) + // First DIGIT
					        "0123456789ABCDEF".indexOf(buffer.toUpperCase(Locale.ENGLISH).charAt(2))) * 2; 	   // Second DIGIT
			buffer = buffer.substring(3); // truncate header
		} else payloadLength = buffer.length();
		
		
		// More than the four-character service code is needed before parsing.
		if (payloadLength > 4 && buffer.startsWith("5A80")) {
			updateFirstInfo(buffer.substring(4)); listener.onValueChanged("");
		} else 
		if (payloadLength > 4 && buffer.startsWith("7F1A")) {
			listener.onValueChanged(initCommand);
		}
		adapter.refresh();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		if (container == null) return null;
		view = inflater.inflate(R.layout.main_info, container, false);
		view.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(container.findViewById(R.id.ebu_containet).getHeight());

		infoFields = new TextPair[infoIds.length];
		items = new ArrayList<TextPair>();
		for (int ii = 0; ii < infoIds.length; ii++) {
			infoFields[ii] = new TextPair(DiagStrings.getDescription("info_" + infoIds[ii]), "");
			items.add(infoFields[ii]);
		}

		adapter = new InfoAdapter(getActivity(), items);
		setListAdapter(adapter);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		listener.onValueChanged(initCommand);
	}

	
	private void updateFirstInfo(String buffer) {
		
		int index = 0;
		try {
		// A payload under 14 hex characters throws, is ignored, and leaves the row's previous
		// value in place.
		infoFields[index++].setValue(decodeHexText(buffer.substring(0, 14), true));
		} catch (IndexOutOfBoundsException e) {			// Do nothing
		}
	}
}
