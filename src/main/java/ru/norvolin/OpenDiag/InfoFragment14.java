/*
 * Reads a series of identification values from the control unit, one request at a time, and shows
 * them as label and value rows. commandCodes and infoIds are parallel: row i is labelled from
 * "info_" plus infoIds[i] and filled from the reply to commandPrefix plus commandCodes[i].
 * onResume sends the first request. On each reply, onResponse fills the row for the previous
 * request and sends the next one, until the last reply ends the cycle.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

public class InfoFragment14 extends DiagFragment {

	public static final int[] presetIds = {1, 7};

	public static String commandPrefix = "2200";

	public static String[] commandCodes = { // Короткие коды команд запросов информации
			"90", "91", "92","94", "97"
	, "98", "99", "9A", "A0", "A1", "A2", "A3"
	};

	public int[] infoIds = { // Номера для идентификации строк с информацией о ЭБУ, по порядку коротких кодов команд
			7, 8, 10, 11, 13, 14, 15, 27, 6, 29, 30, 31
	};
	public int commandStep = 0;
	int dataLength = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		if (container == null) {
			return null;
		}
		
		View infoView;
		infoView = inflater.inflate(R.layout.main_info, container, false);

		// The list container takes the host container's current height as its minimum height.
		int PadH = container.findViewById(R.id.ebu_containet).getHeight();
		View EBUTable = infoView.findViewById(R.id.ebu_containet_fmt);
		EBUTable.setMinimumHeight(PadH);

		infoFields = new TextPair[commandCodes.length];
		items = new ArrayList<>();
		for (int i = 0; i < commandCodes.length; i++) {
			infoFields[i] = new TextPair(DiagStrings.getDescription("info_" + String.valueOf(infoIds[i])), "");
			items.add(infoFields[i]);
		}
		adapter = new InfoAdapter(getActivity(), items);
		setListAdapter(adapter);
		return infoView;
	}

	@Override
	public void onResume() {
		super.onResume();
		commandStep = 0;
		listener.onValueChanged( commandPrefix + commandCodes[commandStep]);
		commandStep++;
	}

	/**
	 * Drops the six-character echo at the start and keeps the next dataLength - 6 characters.
	 * Returns empty text when the reply is shorter than dataLength.
	 */
	private String extractValue(String raw, boolean isAscii) {
		if (raw.length() < dataLength) {
			return "";
		}
		else {
			return DiagFragment.decodeHexText(raw.substring(6).substring(0,dataLength-6), isAscii);
		}
	}

	@Override
	public void onResponse(String mes) {
		int msgLength = 0;
		if (mes.contains(":")) {
			mes = Main.normalizeFrame(mes);
			msgLength = 1;
		}
		else {
			if (mes.contains("CAN ERROR")) {
				listener.onIndexChanged(R.string.error_can);
				return;
			}
		}
		mes = mes.replace(" ","");
		if (msgLength != 0) {
			// A framed reply declares its byte count in hex after the first character; for example
			// "0C" gives 24 hex characters, 18 of which become the value.
			dataLength = ("0123456789ABCDEF".indexOf(mes.toUpperCase(Locale.ENGLISH).charAt(1)) * 16 + "0123456789ABCDEF".indexOf(mes.toUpperCase(Locale.ENGLISH).charAt(2)))*2;
			mes = mes.substring(3);
		}
		else {
			dataLength = mes.length();
		}
		// commandStep is one past the request awaiting a reply. After the twelfth reply it resets
		// to 0 and an empty request is sent, so later replies fill no row until onResume starts
		// again.
		if (commandStep == commandCodes.length) {
			if (dataLength > 5 && mes.substring(0,6).equals("6200"+commandCodes[commandStep-1])) {
				infoFields[commandStep - 1].setValue(extractValue(mes, true));
			}
			commandStep = 0;
			listener.onValueChanged( "" );
		}
		else {
			if ((commandStep > 0) && (commandStep < commandCodes.length)) {
				if (dataLength > 5 && mes.substring(0,6).equals("6200"+commandCodes[commandStep-1])) {
					// Step 9, the reply to "A0", is decoded with isAscii false; every other value
					// is decoded as ASCII text.
					infoFields[commandStep - 1].setValue(extractValue(mes, commandStep != 9 ? true : false));
				}
				listener.onValueChanged(commandPrefix + commandCodes[commandStep]);
				commandStep++;
			}
		}
		adapter.refresh();
	}
}
