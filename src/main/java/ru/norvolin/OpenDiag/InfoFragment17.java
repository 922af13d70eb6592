/*
 * Shows a list of ECU information fields. onCreateView builds one TextPair per entry of infoIds,
 * labelled from DiagStrings, and binds them through an InfoAdapter. onResume hands INFO_CODE to
 * the listener. onResponse checks the reply's marker and, for a positive reply, passes the payload
 * to parseInfoData, which cuts it into fixed slices and decodes each into its field. infoFields,
 * filled in onCreateView, must exist before any reply is parsed.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

public class InfoFragment17 extends DiagFragment {

	/**
	 * Request code handed to the listener on resume and again after a 7F1A reply; a positive reply
	 * starts with 5A80.
	 */
	public static String INFO_CODE = "1A80";

    /**
     * Row identifiers; the label key is "info_" plus the id in decimal, so 0x0098 gives
     * "info_152". Row i of parseInfoData reads the slice for index i.
     */
    public int[] infoIds = {
		0x0098,
		0x0008,
		0x0009,
		0x000b,
		0x0099,
		0x009a,
		0x009b
	};

	/**
	 * Payload length in hex digits, taken from the frame header or, without one, from the whole
	 * stripped reply.
	 */
	int dataLength = 0;
	
	private void parseInfoData(String response) {
		TextPair f;
		// Slices of the payload after 5A80 are 0-16, 16-40, and then two digits each from 40 to
		// 50; only the last is decoded with the true flag. The slices move forward, so a reply too
		// short for one slice is too short for all later ones: substring throws and those rows
		// keep their old values.
		for(int i = 0; i < infoIds.length ; i++){
			switch(i){
				case 0:
					try {
						f = infoFields[i];
						f.setValue(DiagFragment.decodeHexText(response.substring(0, 16), false));
					} catch (IndexOutOfBoundsException ioobe) {
						continue;
					}
					continue;
				case 1:
					try {
						f = infoFields[i];
						f.setValue(DiagFragment.decodeHexText(response.substring(16, 40), false));
					} catch (IndexOutOfBoundsException ioobe) {
						continue;
					}
					continue;
				case 2:
					try {
						f = infoFields[i];
						f.setValue(DiagFragment.decodeHexText(response.substring(40, 42), false));
					} catch (IndexOutOfBoundsException ioobe) {
						continue;
					}
					continue;
				case 3:
					try {
						f = infoFields[i];
						f.setValue(DiagFragment.decodeHexText(response.substring(42, 44), false));
					} catch (IndexOutOfBoundsException ioobe) {
						continue;
					}
					continue;
				case 4:
					try {
						f = infoFields[i];
						f.setValue(DiagFragment.decodeHexText(response.substring(44, 46), false));
					} catch (IndexOutOfBoundsException ioobe) {
						continue;
					}
					continue;
				case 5:
					try {
						f = infoFields[i];
						f.setValue(DiagFragment.decodeHexText(response.substring(46, 48), false));
					} catch (IndexOutOfBoundsException ioobe) {
						continue;
					}
					continue;
				case 6:
					try {
						f = infoFields[i];
						f.setValue(DiagFragment.decodeHexText(response.substring(48, 50), true));
					} catch (IndexOutOfBoundsException ioobe) {
						continue;
					}
					continue;
				default:
					continue;
			}
		}
	}

	@Override
	public void onResponse(String response) {
		// Set when the reply holds a colon; Main.normalizeFrame then reshapes it and its header
		// carries a length byte.
		boolean isAnswerFrom17DE = false;

		if (response.contains(":")) {
			response = Main.normalizeFrame(response);
			isAnswerFrom17DE = true;
		}
		else if (response.contains("CAN ERROR")) {
			listener.onIndexChanged(R.string.error_can);
			return;
		}

		String stripped = response.replace(" ", "");

		if (isAnswerFrom17DE) {
			// the length byte follows the frame marker; it counts bytes, so two hex digits each
			dataLength = "0123456789ABCDEF".indexOf(stripped.toUpperCase(Locale.ENGLISH).charAt(1)) * 16;
			// For header digits 0 and C, dataLength is 2*(0*16+12) = 24; substring(3) then drops
			// the marker and both length digits.
			dataLength = 2 * (dataLength + "0123456789ABCDEF".indexOf(stripped.toUpperCase(Locale.ENGLISH).charAt(2)));
			stripped = stripped.substring(3);
		} else {
			// Without a header the length is simply the number of hex digits left after removing
			// spaces.
			dataLength = stripped.length();
		}

		// A positive reply is parsed without its four marker digits, and an empty value is
		// reported; both markers are checked only when dataLength exceeds 4.
		if (dataLength > 4 && stripped.substring(0, 4).equals("5A80")) {

			parseInfoData(stripped.substring(4));
			listener.onValueChanged("");
		}
		else if (dataLength > 4 && stripped.substring(0, 4).equals("7F1A")) {
			// Hands INFO_CODE to the listener again, as onResume does.
			listener.onValueChanged(INFO_CODE);
		}

		// Runs for every reply except CAN ERROR, including replies that match neither marker.
		adapter.refresh();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (container == null)
			return null;

		View view = inflater.inflate(R.layout.main_info, container, false);

		// The minimum height comes from ebu_containet in the container, so that view must already
		// be laid out; before layout, getHeight returns 0.
		View ebu_containet = container.findViewById(R.id.ebu_containet);
		View ebu_containet_fmt = view.findViewById(R.id.ebu_containet_fmt);
		ebu_containet_fmt.setMinimumHeight(ebu_containet.getHeight());

		infoFields = new TextPair[infoIds.length];
		items = new ArrayList<>();
		for(int i = 0; i < infoIds.length; i++){
			infoFields[i] = new TextPair(DiagStrings.getDescription("info_" + infoIds[i]), "");
			items.add(infoFields[i]);
		}

		adapter = new InfoAdapter(getActivity(), items);

		setListAdapter(adapter);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		listener.onValueChanged(INFO_CODE);
	}
}
