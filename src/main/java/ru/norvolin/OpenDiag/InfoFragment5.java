/*
 * Requests identification data from a control unit in a fixed cycle and shows each decoded value
 * in a labelled list. onCreateView creates one TextPair per ids entry, held in both infoFields and
 * the adapter's items; onResume sends cmds[0] through listener. Each onResponse picks the reply by
 * its prefix, decodes fixed hex slices into fixed slots, refreshes the adapter and sends the next
 * command. The cycle therefore continues only while replies keep arriving.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

public class InfoFragment5 extends DiagFragment {

	/**
	 * onResponse moves requestIndex through indices 1 to 5 in this order. After the last reply it sends ""
	 * and requestIndex starts again at 0.
	 */
	public static String[] cmds = {"2181", "2180", "22F182", "22F187", "22F18E", "2184"};
	/**
	 * infoFields[k] is labelled "info_" + ids[k]. The count must exceed 17, the highest item index
	 * filled.
	 */
	public int[] ids = {7, 116, 32, 97, 123, 82, 124, 84, 125, 126, 127, 128, 133, 134, 135, 136, 137, 138};
	/**
	 * Index into cmds of the request most recently sent; onResume and onResponse both move it.
	 */
	int requestIndex = 0;
	/**
	 * Length in hex digits of the payload being parsed; 0 marks a multiframe reply shorter than
	 * its declared length, so no prefix branch below matches it.
	 */
	int rLen = 0;
	
	@Override
	public void onResponse(String response) {
		int i;
		boolean isMultiframe = response.contains(":");
		if (isMultiframe) {
			i = 1;
			response = Main.normalizeFrame(response);
		}
		else i = 0;
		// Spaces are removed so every substring offset below counts hex digits, two per byte.
		response = response.replace(" ", "");
		if (isMultiframe) {
			// payload length in bytes is encoded by the two hex digits after the first character
			rLen = 2 * ("0123456789ABCDEF".indexOf(response.toUpperCase(Locale.ENGLISH).charAt(1)) * 16 +
					"0123456789ABCDEF".indexOf(response.toUpperCase(Locale.ENGLISH).charAt(2)));
			// Example: digits "14" after the first character give 1*16+4 = 20 bytes, so rLen is 40
			// and the payload is characters 3 to 42; a reply under 43 characters sets rLen to 0
			// instead.
			if (response.length() < rLen + 3) rLen = 0;
			else response = response.substring(3, rLen+3);
		}
		else rLen = response.length();
		// The length test keeps substring(0, 4) from throwing on short replies.
		if (rLen > 4 && response.substring(0, 4).equals("6180")) {
			response = response.substring(4);
			try {
				// Slices are consecutive hex-digit ranges after the prefix. If the reply ends
				// early, the exception stops at the first short slice, so earlier fields keep
				// their new values and later fields keep their old ones.
				infoFields[1].setValue(DiagFragment.decodeHexText(response.substring(0, 10),true));
				infoFields[2].setValue(DiagFragment.decodeHexText(response.substring(10, 12),false));
				infoFields[3].setValue(DiagFragment.decodeHexText(response.substring(12, 18),true));
				infoFields[4].setValue(DiagFragment.decodeHexText(response.substring(18, 28),true));
				infoFields[5].setValue(DiagFragment.decodeHexText(response.substring(28, 32),false));
				infoFields[6].setValue(DiagFragment.decodeHexText(response.substring(32, 36),false));
				infoFields[7].setValue(DiagFragment.decodeHexText(response.substring(36, 40),false));
				infoFields[8].setValue(DiagFragment.decodeHexText(response.substring(40, 42),false));
				infoFields[9].setValue(DiagFragment.decodeHexText(response.substring(42, 44),false));
				infoFields[10].setValue(DiagFragment.decodeHexText(response.substring(44, 46),false));
				infoFields[11].setValue(DiagFragment.decodeHexText(response.substring(46, 48),false));
			}
			catch (IndexOutOfBoundsException e) {}
		}
		else if (rLen > 4 && response.substring(0, 4).equals("6181")) {
			response = response.substring(4);
			try {
				infoFields[0].setValue(DiagFragment.decodeHexText(response.substring(0, 34), true));
			}
			catch (IndexOutOfBoundsException e) {}
		}
		else if (rLen > 5 && response.substring(0, 6).equals("62F182")) {
			response = response.substring(6);
			try {
				infoFields[12].setValue(DiagFragment.decodeHexText(response.substring(0, 24), true));
			}
			catch (IndexOutOfBoundsException e) {}
		}
		else if (rLen > 5 && response.substring(0, 6).equals("62F187")) {
			response = response.substring(6);
			try {
				infoFields[13].setValue(DiagFragment.decodeHexText(response.substring(0, 20), true));
			}
			catch (IndexOutOfBoundsException e) {}
		}
		else if (rLen > 5 && response.substring(0, 6).equals("62F18E")) {
			response = response.substring(6);
			try {
				infoFields[14].setValue(DiagFragment.decodeHexText(response.substring(0, 20), true));
			}
			catch (IndexOutOfBoundsException e) {}
		}
		else if (rLen > 4 && response.substring(0, 4).equals("6184")) {
			response = response.substring(4);
			try {
				infoFields[15].setValue(DiagFragment.decodeHexText(response.substring(0, 6), true));
				infoFields[16].setValue(DiagFragment.decodeHexText(response.substring(6, 32), true));
				infoFields[17].setValue(DiagFragment.decodeHexText(response.substring(32, 40), true));
			}
			catch (IndexOutOfBoundsException e) {}
		}
		// The adapter is refreshed and the next request is sent even when no prefix matched, so an
		// unexpected reply does not stall the cycle.
		adapter.refresh();
		// Only after the sixth reply does requestIndex reset and "" go out instead of a request.
		if (requestIndex < 5) listener.onValueChanged(cmds[++requestIndex]);
		else {
			requestIndex = 0;
			listener.onValueChanged("");
		}
	}

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	if (container == null) return null;
		View v = inflater.inflate(R.layout.main_info, container, false);
		v.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(container.findViewById(R.id.ebu_containet).getHeight());
		// Fields are rebuilt on every view creation, so earlier decoded values are dropped.
		infoFields = new TextPair[ids.length];
		items = new ArrayList<TextPair>();
		for (int i = 0; i < ids.length; i++) {
			infoFields[i] = new TextPair(DiagStrings.getDescription("info_"+String.valueOf(ids[i])), "");
			items.add(infoFields[i]);
		};
		setListAdapter(adapter = new InfoAdapter(getActivity(), items));
        return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Restarting from 0 means a cycle interrupted by a pause begins again with cmds[0].
		requestIndex = 0;
		listener.onValueChanged(cmds[0]);
	}
}
