/*
 * Fills a list of described values from diagnostic replies. onCreateView picks one of two id sets
 * by Main.selectedUnit, with 55 taking the shorter set, and makes one TextPair per id, labelled by
 * its info_ description. onResume sends resumePacket. A 6181 reply fills field 0 and is answered
 * with ackPacket, a 7F21 reply is only answered, and a 6180 reply fills the other fields from
 * fixed hex slices and then reports an empty string. Every reply ends with a list refresh.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class InfoFragment3 extends DiagFragment {
	public static String ackPacket = "2180";
	public static String resumePacket = "2181";
	public int[] allInfoIds = {7,      87,       88,      89,      90,      91,      92,      93};
	/**
	 * Seven ids, with 90 moved to the end; parseFrameLong fills indexes 1 to 6 of this set.
	 */
	public int[] alternateInfoIds = {7,      87,       88,      89,      91,      92,      90};

	public int[] activeInfoIds;
	int lastLength = 0;

	@Override
	public void	onResponse(String data)
	{
		// strip spaces from the response
		String incoming = data.replace(" ", "");
		lastLength = incoming.length();
		// Replies of four characters or fewer, or not starting with 6180, take the acknowledgement
		// branch; substring is only reached after the length check.
		if ((lastLength <= 4) || ! incoming.substring(0, 4).equals("6180")) {
			if ((lastLength > 4) && incoming.substring(0, 4).equals("6181")) {
				try {
					// A reply shorter than 38 characters makes substring throw, which leaves field
					// 0 unchanged, but the ack is still sent.
					infoFields[0].setValue(decodeHexText(incoming.substring(4, 38), true));
				} catch (IndexOutOfBoundsException err) {
				}
				listener.onValueChanged(ackPacket);
			} else if ((lastLength > 4) && incoming.substring(0, 4).equals("7F21")) {
				listener.onValueChanged(ackPacket);
			}
		} else {
			// The header is removed, so the slice offsets below count from the start of the
			// payload.
			incoming = incoming.substring(4);
			if (Main.selectedUnit == 55) {
				parseFrameLong(incoming);
			} else {
				parseFrameShort(incoming);
			}
			listener.onValueChanged("");
		}
		adapter.refresh();
	}

	private void parseFrameShort(String incoming) {
		// Each field has its own try, so a truncated payload fills the fields whose slices fit and
		// skips the rest. For example, a 30-character payload fills fields 1 to 4, since field 4
		// ends at 28, but not fields 5 to 7, since field 5 needs 32.
		for (int i = 1; i < activeInfoIds.length; i++) {
			try {
				switch (i) {
					case 1:
						infoFields[i].setValue(decodeHexText(incoming.substring(0, 10), false));
						break;
					case 2:
						infoFields[i].setValue(decodeHexText(incoming.substring(10, 12), false));
						break;
					case 3:
						infoFields[i].setValue(decodeHexText(incoming.substring(12, 18), true));
						break;
					case 4:
						infoFields[i].setValue(decodeHexText(incoming.substring(18, 28), false));
						break;
					case 5:
						infoFields[i].setValue(decodeHexText(incoming.substring(28, 32), false));
						break;
					case 6:
						infoFields[i].setValue(decodeHexText(incoming.substring(32, 36), false));
						break;
					case 7:
						infoFields[i].setValue(decodeHexText(incoming.substring(36, 40), false));
						break;
				}
			} catch (IndexOutOfBoundsException err) {
			}
		}
	}

	/**
	 * Same scheme for unit 55, but characters 18 to 28, 36 to 44 and everything past 48 are never
	 * read.
	 */
	private void parseFrameLong(String incoming) {
		for (int i = 1; i < activeInfoIds.length; i++) {
			try {
				switch (i) {
					case 1:
						infoFields[i].setValue(decodeHexText(incoming.substring(0, 10), false));
						break;
					case 2:
						infoFields[i].setValue(decodeHexText(incoming.substring(10, 12), false));
						break;
					case 3:
						infoFields[i].setValue(decodeHexText(incoming.substring(12, 18), true));
						break;
					case 4:
						infoFields[i].setValue(decodeHexText(incoming.substring(28, 32), false));
						break;
					case 5:
						infoFields[i].setValue(decodeHexText(incoming.substring(32, 36), false));
						break;
					case 6:
						infoFields[i].setValue(decodeHexText(incoming.substring(44, 48), false));
						break;
				}
			} catch (IndexOutOfBoundsException err) {
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState)
	{
		if (container == null) {
			return null;
		}

		View view = inflator.inflate(R.layout.main_info, container, false);
		// The list view's minimum height is set to the current height of the ebu_containet view in
		// the container.
		view.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(container.findViewById(R.id.ebu_containet).getHeight());

		// select parameters depending of unit
		if (Main.selectedUnit == 55) activeInfoIds = alternateInfoIds;
		else activeInfoIds = allInfoIds;

		// update list items
		infoFields = new TextPair[activeInfoIds.length];
		items = new ArrayList<TextPair>();
		for (int i = 0; i < activeInfoIds.length; i++) {
			infoFields[i] = new TextPair(DiagStrings.getDescription("info_" + String.valueOf(activeInfoIds[i])), "");
			items.add(infoFields[i]);
		}
		adapter = new InfoAdapter(getActivity(), items);
		setListAdapter(adapter);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		listener.onValueChanged(resumePacket);
	}


}
