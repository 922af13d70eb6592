/*
 * Shows vehicle information fields in a list and fills them from one reply. Each resume sends the
 * 2180 request through listener. onResponse strips framing and passes the data after a 6180 prefix
 * to parseFrame, which writes each field's hex slice into its TextPair, then refreshes the
 * adapter. A reply starting 7F21 sends the request again.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

public class DiagInfoFragment extends DiagFragment {

	public static String defaultCommand = "2180";

	/**
	 * Each code gives a description key "info_<code>" and, by its position, the reply slice chosen
	 * in parseFrame.
	 */
	public int [] infoCodes = {115, 116, 117, 118, 119, 120, 77, 84};

	int dataLength = 0;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		if( container == null) {
			return null;
        }

		final View v = inflater.inflate(R.layout.main_info, container, false);
		// Gives the inner layout at least the current height of the outer container.
		v.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(container.findViewById(R.id.ebu_containet).getHeight());

		infoFields = new TextPair[infoCodes.length];
		items = new ArrayList<>();
		for (int i = 0; i < infoCodes.length; i++) {
			infoFields[i] = new TextPair(DiagStrings.getDescription("info_" + String.valueOf(infoCodes[i])), "");
            items.add(infoFields[i]);
		}
		adapter = new InfoAdapter(getActivity(), items);
        setListAdapter(adapter);
		return v;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The info request is sent on every onResume call, after the base handling.
		listener.onValueChanged(DiagInfoFragment.defaultCommand);
	}

	// Splits the data part of a 6180 reply into the info fields
	private void parseFrame(String dataFrame) {
		for (int i = 0; i < infoCodes.length; i++) {
			try {
				switch(i) {
				case 0:
					// Offsets count hex digits, two per byte; field 0 takes the byte at digits 40
					// to 42.
					infoFields[i].setValue(decodeHexText(dataFrame.substring(40, 42), true));
					break;
				case 1:
					infoFields[i].setValue(decodeHexText(dataFrame.substring(0, 10), true));
					break;
				case 2:
					infoFields[i].setValue(decodeHexText(dataFrame.substring(10, 12), false));
					break;
				case 3:
					infoFields[i].setValue(decodeHexText(dataFrame.substring(12, 18), true));
					break;
				case 4:
					infoFields[i].setValue(decodeHexText(dataFrame.substring(18, 28), true));
					break;
				case 5:
					infoFields[i].setValue(decodeHexText(dataFrame.substring(28, 32), false));
					break;
				case 6:
					infoFields[i].setValue(decodeHexText(dataFrame.substring(32, 36), false));
					break;
				case 7:
					infoFields[i].setValue(decodeHexText(dataFrame.substring(36, 40), false));
					break;
				}
			} catch (IndexOutOfBoundsException ex) {
				// A reply too short for a slice leaves only that field with its old value.
				continue;
			}
		}
	}

	@Override
	public void onResponse(final String respIn) {
		String resp = respIn;
		// A ':' marks a framed reply that is normalized first; otherwise CAN ERROR text reports an
		// error and returns without refreshing.
		final boolean isCAN_ISO = resp.contains(":");
		if (isCAN_ISO) {
			resp = Main.normalizeFrame(respIn);
		} else if (resp.contains("CAN ERROR")) {
			listener.onIndexChanged(R.string.error_can);
			return;
		}
		resp = resp.replace(" ", "");
		if (isCAN_ISO) {
			// length byte follows the first character; it counts bytes, so double it for hex digits
			dataLength = "0123456789ABCDEF".indexOf(resp.toUpperCase(Locale.ENGLISH).charAt(1)) * 16 +
					"0123456789ABCDEF".indexOf(resp.toUpperCase(Locale.ENGLISH).charAt(2));
			dataLength *= 2;
			// Example: length characters '1' and '0' give 16 bytes, so dataLength is 32.
			resp = resp.substring(3);
		} else {
			// Without framing, the whole reply length is used as the data length.
			dataLength = resp.length();
		}
		if (dataLength > 4 && resp.substring(0, 4).equals("6180")) {
			parseFrame(resp.substring(4));
			listener.onValueChanged("");
		} else
			if (dataLength > 4 && resp.substring(0, 4).equals("7F21")) {
				listener.onValueChanged(DiagInfoFragment.defaultCommand);
			}
		adapter.refresh();
	}

}
