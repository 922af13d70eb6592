/*
 * Polls a block of live parameters with the request "2101", decodes each fixed-position field of
 * the reply into the shared values array and shows it in a list of DataSeries rows. clearSelection
 * builds the value, key and view arrays and the list adapter. handleReply strips CAN framing and
 * checks the reply header, then processResponse passes a positive reply to updateValues and
 * refreshes the list. After each handled reply, and on each onResume, the request is sent again
 * through sender.onData, so the fragment keeps polling while it is shown and Main.connectionState2
 * is nonzero.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class ParamsFragment20 extends FragmentParams {

	/**
	 * Sent through sender.onData to ask for the next block. A reply starting "6101" is its
	 * positive answer: in KWP2000 a positive reply repeats the service byte plus 0x40, so 0x21
	 * becomes 0x61.
	 */
	public String requestCode = "2101";
	int[] paramKeys = {102, 49, 103, 58, 96, 48, 96, 55, 109, 48, 110, 62, 106, 61, 107, 54,
					116, 36, 116, 35, 113, 44, 114, 34, 126, 41, 127, 34, 120, 40, 120, 47, 69, 24, 70, 22, 66,
					21, 67, 30, 76, 28, 76, 27, 73, 20, 74, 26, 86, 1, 87, 10, 80, 0, 80, 7};

	int[] paramNameIds = {1686, 1692, 1731, 1695, 181, 1694, 37, 250, 1741, 1691, 1734,
					1556, 1845, 1891, 1895, 1842, 1844, 1888, 1855, 1891, 1853, 1899, 1903, 1850, 1852, 1896, 1847, 1899,
					1829, 1907, 1911, 1826, 1828, 1904, 1839, 1907, 75, 1914, 1916, 1835, 1835, 1913, 1828, 1914, 1834,
					1858, 1860, 1811, 1811, 1857, 1820, 1858, 1810, 1866, 1868, 1819};
	
	/**
	 * Parameter indices to decode each cycle, made from paramKeys by mapParamIndices in
	 * clearSelection. They are the cases of the switch in updateValues.
	 */
	int[] activeKeys;
	int[] activeNameIds;
	/**
	 * Indexed by parameter index, not by list position, so it holds maxOf(activeKeys) + 1 slots
	 * and only the active ones are filled by createParams.
	 */
	DataSeries[] views;
	
	ArrayList items;
	ParamAdapter adapter;
	
	/**
	 * Fills errorCodes only while it is null, so repeated view creation keeps the first result.
	 */
	private void initSettings() {
		if (errorCodes == null) {
			errorCodes = new int[2];
			errorCodes[0] = getArrayInt(MainApp.getAppContext(), paramKeys, 14, 6);
			errorCodes[1] = getArrayInt(MainApp.getAppContext(), paramNameIds, 15, 8);
		} 
	}
	
	/**
	 * Runs once per "6101" reply. The previous cycle is logged first, then every value is zeroed.
	 * A field that a short reply cannot supply therefore stays 0 and its row keeps its old text.
	 * Field offsets advance by the length argument, e.g. case 2 reads 2 at 7 and case 3 starts at
	 * 9, so the fields are packed back to back.
	 */
	@SuppressLint("DefaultLocale")
	private void updateValues(String inData) {
		String res = "";
		int numericIndex;
		// update data log
		numericIndex = activeKeys.length + 1;
		// Slot 0 carries the elapsed time of the previous cycle, and slot i + 1 carries the value
		// of activeKeys[i]. The values are logged before the reset below overwrites them.
		float[] items = new float[numericIndex];
		items[0] = values[values.length - 1]; 
		for (int i = 0; i < numericIndex - 1; i++) {
			items[i + 1] = values[activeKeys[i]];
		} 
		FloatArrayUtil.addFloats(items);
		// reset values in array
		for(int i = 0; i < values.length; i++) values[i] = 0;
		// set elapsed time
		values[values.length - 1] = (float)(System.currentTimeMillis() - Main.startTime) / 1000;
		for(int index : activeKeys) {
			try {
				switch(index) {
				case 0:
					values[index] = parseHexInt(inData, 5, 1, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;
					
				case 1:
					values[index] = parseHexInt(inData, 6, 1, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;
					
				case 2:
					values[index] = parseHexInt(inData, 7, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 3:
					values[index] = parseHexInt(inData, 9, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 4:
					values[index] = parseHexInt(inData, 11, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 5:
					values[index] = parseHexInt(inData, 13, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 6:
					// Scales 0..255 to 0..100: raw 255 gives 100 and raw 128 gives 50.2, shown as
					// "50".
					values[index] = (float) parseHexInt(inData, 15, 1, false) / 2.55f;
					views[index].updateValues(String.format("%.0f", values[index]));
					break;

				case 7:
					values[index] = (float) parseHexInt(inData, 16, 1, false) / 2.55f;
					views[index].updateValues(String.format("%.0f", values[index]));
					break;

				case 8:
					values[index] = (float) parseHexInt(inData, 17, 1, false) / 2.55f;
					views[index].updateValues(String.format("%.0f", values[index]));
					break;

				case 9:
					// Offset of 55: raw 100 shows 45 and raw 0 shows -55.
					values[index] = parseHexInt(inData, 18, 1, false) - 55;
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 10:
					// Same as dividing by 102: raw 204 gives 2.00 and raw 255 gives 2.50.
					values[index] = (float) parseHexInt(inData, 19, 1, false) * 0.0098039216f;
					views[index].updateValues(String.format("%.2f", values[index]));
					break;

				case 11:
					// Same as dividing by 12.75: raw 255 gives 20.00.
					values[index] = (float) parseHexInt(inData, 20, 2, false) * 0.0784313725f;
					views[index].updateValues(String.format("%.2f", values[index]));
					break;

				case 12:
					values[index] = parseHexInt(inData, 22, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 13:
					values[index] = parseHexInt(inData, 24, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 14:
					values[index] = parseHexInt(inData, 26, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 15:
					values[index] = parseHexInt(inData, 28, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 16:
					values[index] = parseHexInt(inData, 30, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 17:
					values[index] = parseHexInt(inData, 32, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 18:
					values[index] = parseHexInt(inData, 34, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 19:
					values[index] = parseHexInt(inData, 36, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 20:
					values[index] = parseHexInt(inData, 38, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 21:
					values[index] = parseHexInt(inData, 40, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 22:
					values[index] = parseHexInt(inData, 42, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 23:
					values[index] = parseHexInt(inData, 44, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 24:
					// Raw 12345 becomes 12.345, shown as "12.3".
					values[index] = (float) parseHexInt(inData, 46, 2, false) / 1000f;
					views[index].updateValues(String.format("%.1f", values[index]));
					break;

				case 25:
					// Raw 1234 becomes 123.4, shown as "123"; cases 26 to 28 use the same scale.
					values[index] = (float) parseHexInt(inData, 48, 2, false) / 10f;
					views[index].updateValues(String.format("%.0f", values[index]));
					break;

				case 26:
					values[index] = (float) parseHexInt(inData, 50, 2, false) / 10f;
					views[index].updateValues(String.format("%.0f", values[index]));
					break;

				case 27:
					values[index] = (float) parseHexInt(inData, 52, 2, false) / 10f;
					views[index].updateValues(String.format("%.0f", values[index]));
					break;

				case 28:
					values[index] = (float) parseHexInt(inData, 54, 2, false) / 10f;
					views[index].updateValues(String.format("%.0f", values[index]));
					break;

				case 29:
					values[index] = parseHexInt(inData, 56, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 30:
					values[index] = parseHexInt(inData, 58, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 31:
					values[index] = parseHexInt(inData, 60, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 32:
					values[index] = parseHexInt(inData, 62, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 33:
					values[index] = parseHexInt(inData, 64, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 34:
					values[index] = parseHexInt(inData, 66, 2, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 35:
					values[index] = parseHexInt(inData, 68, 1, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 36:
					values[index] = parseHexInt(inData, 69, 1, false);
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 37: // gear letter from bit flags
					// The low two bits are masked off. The checks run from the high bit down, so
					// with several bits set the highest wins: 0x90 shows "P" and 0x18 shows "D". A
					// value of 0, or 1 to 3 before masking, shows an empty string.
					int selectorBits = parseHexInt(inData, 70, 1, false) & 0xFC;
					values[index] = selectorBits;
					if((selectorBits & 0x80) > 0) res = "P";
					else if((selectorBits & 0x40) > 0) res = "R";
					else if((selectorBits & 0x20) > 0) res = "N";
					else if((selectorBits & 0x10) > 0) {
						res = "D";
					}
					else if((selectorBits & 0x08) > 0) res = "2";
					else if((selectorBits & 0x04) > 0) res = "1";
					else res = "";
					views[index].updateValues(res);
					break;

				case 38:
					values[index] = (parseHexInt(inData, 72, 1, false) & 0x80) > 0 ? 1 : 0;
					// The byte is parsed a second time for the label. The first label entry is
					// used when the bit is set, the second when it is clear.
					views[index].updateValues(((parseHexInt(inData, 72, 1, false) & 0x80) > 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
					break;
					
				case 39:
					values[index] = (parseHexInt(inData, 72, 1, false) & 0x40) > 0 ? 1 : 0;
					views[index].updateValues(((parseHexInt(inData, 72, 1, false) & 0x40) > 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
					break;

				case 40:
					values[index] = (parseHexInt(inData, 72, 1, false) & 0x20) > 0 ? 1 : 0;
					views[index].updateValues(((parseHexInt(inData, 72, 1, false) & 0x20) > 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
					break;

				case 41:
					values[index] = (parseHexInt(inData, 73, 1, false) & 0x80) > 0 ? 1 : 0;
					views[index].updateValues(((parseHexInt(inData, 73, 1, false) & 0x80) > 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
					break;

				case 42:
					values[index] = (parseHexInt(inData, 74, 1, false) & 0x80) > 0 ? 1 : 0;
					views[index].updateValues(((parseHexInt(inData, 74, 1, false) & 0x80) > 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
					break;

				case 43:
					values[index] = (parseHexInt(inData, 74, 1, false) & 0x40) > 0 ? 1 : 0;
					views[index].updateValues(((parseHexInt(inData, 74, 1, false) & 0x40) > 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
					break;

				case 44:
					values[index] = (parseHexInt(inData, 74, 1, false) & 0x20) > 0 ? 1 : 0;
					// Unlike the other flags, this one uses fixed English labels instead of
					// DiagStrings.
					views[index].updateValues(((parseHexInt(inData, 74, 1, false) & 0x20) > 0 ? "Coast" : "Drive"));
					break;

				case 45: // selector position code
					values[index] = parseHexInt(inData, 75, 1, false);
					// Codes 5 to 7, 11 and higher show "-".
					if(values[index] == 0) res = "Off";
					else if(values[index] == 1) res = "P";
					else if(values[index] == 2) res = "R";
					else if(values[index] == 3) res = "N";
					else if(values[index] == 4) res = "D";
					else if(values[index] == 8) res = "1";
					else if(values[index] == 9) res = "2";
					else if(values[index] == 10) res = "3";
					else res = "-";

					views[index].updateValues(res);
					break;

				case 46:
					values[index] = (parseHexInt(inData, 76, 1, false) & 0x40) > 0 ? 1 : 0;
					views[index].updateValues(((parseHexInt(inData, 76, 1, false) & 0x40) > 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
					break;

				case 47:
					values[index] = (parseHexInt(inData, 76, 1, false) & 0x08) > 0 ? 1 : 0;
					views[index].updateValues(((parseHexInt(inData, 76, 1, false) & 0x08) > 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
					break;

				case 48:
					values[index] = (parseHexInt(inData, 76, 1, false) & 0x04) > 0 ? 1 : 0;
					views[index].updateValues(((parseHexInt(inData, 76, 1, false) & 0x04) > 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
					break;

				case 49: // gear letter from bit flags
					int positionBits = parseHexInt(inData, 77, 1, false);
					values[index] = positionBits;

					// Zero means "P". Otherwise the checks run from the low bit up, so 0x05 shows
					// "R". Bits 0x08 and 0x10 alone show an empty string.
					if(positionBits == 0) res = "P";
					else if((positionBits & 0x01) > 0) res = "R";
					else if((positionBits & 0x02) > 0) res = "N";
					else if((positionBits & 0x04) > 0) res = "D";
					else if((positionBits & 0x20) > 0) res = "3";
					else if((positionBits & 0x40) > 0) res = "2";
					else if((positionBits & 0x80) > 0) res = "1";
					else res = "";
					views[index].updateValues(res);
					break;

				case 50:
					// Only the low three bits count, so 0x0D reads as 5.
					values[index] = parseHexInt(inData, 78, 1, false) & 0x07;
					views[index].updateValues(String.valueOf((int) values[index]));
					break;
					
				case 51:
					values[index] = parseHexInt(inData, 79, 1, false) & 0x07;
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 52:
					values[index] = parseHexInt(inData, 80, 1, false) & 0x07;
					views[index].updateValues(String.valueOf((int) values[index]));
					break;

				case 53:
					values[index] = parseHexInt(inData, 81, 1, false);
					// Preset so that code 1 and codes above 9 show "-".
					res = "-";
					if(values[index] == 0) res = DiagStrings.factoryMode;
					else if(values[index] == 2) res = DiagStrings.option1;
					else if(values[index] == 3) res = DiagStrings.malfunction;
					else if(values[index] == 4) res = DiagStrings.manualMode;
					else if(values[index] == 5) res = DiagStrings.autoPower;
					else if(values[index] == 6) res = DiagStrings.option2;
					else if(values[index] == 7) res = DiagStrings.towing;
					else if(values[index] == 8) res = DiagStrings.manualError;
					else if(values[index] == 9) res = DiagStrings.economicalMode;
					views[index].updateValues(res);
					break;

				case 54:
					// After the two-bit mask every value from 0 to 3 has a label, so res is always
					// replaced.
					values[index] = parseHexInt(inData, 82, 1, false) & 0x03;
					res = "";
					if(values[index] == 0) res = DiagStrings.unlocked;
					else if(values[index] == 1) res = DiagStrings.slip;
					else if(values[index] == 2) res = DiagStrings.locked;
					else if(values[index] == 3) res = DiagStrings.notAvailableState;

					views[index].updateValues(res);
					break;

				case 55:
					values[index] = (parseHexInt(inData, 84, 1, false) & 0x80) > 0 ? 1 : 0;
					views[index].updateValues((parseHexInt(inData, 84, 1, false) & 0x80) > 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					break;

				}

			} catch (IndexOutOfBoundsException e) {
				// reply too short for this parameter: skip it
			}
		}
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		try {
			// The cast is done before super.onActivityCreated so that a listener of the wrong type fails here with
			// a readable message.
			sender = (ParamEventListener) getActivity();
	    } catch (ClassCastException e) {
	        // The new exception replaces the original cast failure, and only this message names
	        // the required interface.
	        throw new ClassCastException(getActivity().toString()
	                + " must implement onParamEventListener");
	    }
	    super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void handleReply(String inData) {
		// clear old data
		if(paramsLoaded) {
			// A pending reload rebuilds the parameter list before this reply is decoded.
			clearSelection();
			paramsLoaded = false;
		}
    	String reply = inData;
		int frameLength = -1;
    	if(inData.contains(":")) { // can message
			inData = Main.normalizeFrame(inData);
			// For a CAN line, the two characters after the first are read as a hex byte count.
			// Doubling it gives hex digits: "0A" is 10 bytes, so 20 characters.
			frameLength = "0123456789ABCDEF".indexOf(inData.charAt(1)) * 16 + "0123456789ABCDEF".indexOf(inData.charAt(2));
			frameLength *= 2;
			int offset = 3;
			// The payload starts after the count and after one optional space.
			if(inData.charAt(3) == ' ') offset += 1;
			reply = inData.substring(offset);
		} else if(reply.contains("CAN ERROR")) {
			sender.onStatus(R.string.error_can);
			return;
		}
		reply = reply.replace(" ", "");
		// A frame shorter than its stated count gets length 0. Neither header test below can then
		// match, but success stays true, so the request is simply repeated.
		if(frameLength < 0) frameLength = reply.length();
		else if(reply.length() < frameLength) {
			frameLength = 0;
		}
		boolean success = true;
		// Replies are decoded only when Main.connectionState2 equals 0x0F. In any other state the
		// reply is ignored, but the request is still resent while the state is nonzero.
		if(frameLength > 3 && reply.substring(0, 2).equals("61")) { // kw2000 diag parameters
			if(Main.connectionState2 == 0x0F) {
				// process and reply
				success = processResponse(reply);
			}
		} else if(frameLength > 4 && reply.substring(0, 4).equals("7F21")) { // kw2000 diag parameters error code
			if(Main.connectionState2 == 0x0F) {
				success = processResponse(reply);
			}
		}
		// A CAN ERROR reply returns earlier, so it never reaches this resend.
		if(success && Main.connectionState2 != 0) sender.onData(requestCode);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container, no view is created and nothing is set up.
        if(container == null) return null;

		rootView = inflater.inflate(R.layout.params_abs, container, false);
        
        // Fills errorCodes first, because clearSelection does nothing unless checkErrors() passes.
        initSettings();
        clearSelection();
		return rootView;
	}
	@Override
	public String[] getParamNames() {
		int[] paramArray = paramKeys;
		int[] paramNamesArray = paramNameIds;
		int i = 0;
    	ArrayList<String> list = new ArrayList<String>();
    	for (int index : paramArray) {
	    	list.add(DiagStrings.getDescription("param_" + String.valueOf(paramNamesArray[index])));
	    }
    	String[] items = new String[list.size()];

    	for (String item : list) {
	        items[i++] = item;
	    } 
    	return items;
	}

	@Override
	public void clearSelection() {
		// When checkErrors() fails, all arrays and the adapter keep their previous state.
		if(!checkErrors()) return;
		super.clearSelection();
		paramSet = new SelectedParamsStore();
		// One slot per possible parameter index, plus one for elapsed time.
		values = new float[maxOf(paramKeys) + 2];
		activeKeys = mapParamIndices(paramKeys);
		activeNameIds = paramNameIds;
		// Gets the active indices and name ids, which the views array and createParams below use.
		sendParamRequests(activeKeys, activeNameIds);
		views = new DataSeries[maxOf(activeKeys) + 1];
		items = createParams(activeKeys, activeNameIds, views);
        
        // items is the row list for the adapter, and each DataSeries in views belongs to one row.
        // updateValues changes rows through views and processResponse redraws them with
        // adapter.refresh.
        adapter = new ParamAdapter(getActivity(), items);
        setListAdapter(adapter);
        updateFontMenuTitle();
	}
	@Override
	public void onResume() {
		super.onResume();
		((TextView)getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Color.TRANSPARENT);
		((TextView)getActivity().findViewById(R.id.ebu_selected)).setTextColor(Color.TRANSPARENT);
        // Starts the polling loop. With errors an empty string is sent instead, so no parameter
        // request goes out.
        if(checkErrors())
        	sender.onData(requestCode);
        else
        	sender.onData("");
	}
	
	@Override
	public void onPause() {
		// Restores the two labels that onResume made transparent.
		super.onPause();
		((TextView)getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Main.defaultTextColor);
		((TextView)getActivity().findViewById(R.id.ebu_selected)).setTextColor(Main.defaultTextColor);
	}
	
	/**
	 * Always returns true, so handleReply resends the request after every reply it passes here.
	 */
	public boolean processResponse(String value) {
		if(value.substring(0, 4).equals("6101")) {
			updateValues(value);
		}
		updateFontMenuTitle();
	    adapter.refresh();
		return true;
	}
}
