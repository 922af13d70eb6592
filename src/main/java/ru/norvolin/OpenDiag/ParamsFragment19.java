/*
 * Shows a live list of decoded unit parameters and keeps polling the unit for them. onCreateView
 * runs setup and then clearSelection, which builds values, order, rows and the adapter.
 * handleReply receives each reply and passes accepted ones to processFrame, which decodes "6101"
 * frames through decodeFrame into values and rows and refreshes the adapter; handleReply then
 * sends ackCommand so the unit answers again. onResume starts that cycle by sending ackCommand
 * once. The values array is shared state: each shown parameter index owns one slot, and the last
 * slot holds the time of the frame in seconds.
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

public class ParamsFragment19 extends FragmentParams {
	// set of parameter indices to be requested from unit
    int[] codeIndexes = new int [] { 98, 52, 48, 48, 103, 96, 53, 101, 61, 59, 57, 
    		 104, 105, 62, 108, 58, 34 , 34 , 113, 118, 39 , 119, 35 , 
    		 37 , 43 , 122, 127, 40 , 126, 40 , 44 , 44 , 67 , 68 , 17 , 65 , 17 };
    
	// corresponding parameter codes 
    int[] codeValues = new int [] { 1197, 1194, 1272, 1211, 1257, 1204, 1258, 97  , 1198, 1175, 1276, 
	   		 1169, 1223, 1178, 1268, 1188, 1187, 1188, 1266, 1189, 1267, 1198, 1216, 
	   		 1168, 1175, 1168, 1230,  176, 1228, 1171, 1231, 1177, 1180, 1177, 1225, 
	   		 1152, 1236  };
	ParamAdapter adapter; 					// adapter class instance
	DataSeries[] rows;					// array of list items (one row per item)
	ArrayList paramList;					// list containing item (row) descriptions
	/**
	 * Built by mapParamIndices from codeIndexes in clearSelection; decodeFrame walks it, and each
	 * entry selects a switch case and the matching values and rows slot.
	 */
	int[] order;						// indices of the parameters shown in the list
	int[] valueCodes;					// parameter codes of the shown list
	/**
	 * Also sent once from onResume, and re-sent after every reply while Main.connectionState2 is
	 * non-zero, which keeps the polling loop going.
	 */
	public String ackCommand = "2101";      // request sent to the unit after each reply

	/**
	 * Fills errorCodes from codeIndexes and codeValues through getArrayInt only while it is null,
	 * so rebuilding the view never recomputes it.
	 */
	private void initSourceArrays() {
		if (errorCodes == null) {
			errorCodes = new int [2];
			errorCodes[0] = getArrayInt(MainApp.getAppContext(), codeIndexes, 23, 7);
			errorCodes[1] = getArrayInt(MainApp.getAppContext(), codeValues, 12, 8);
		}
		
	}

	// decode reply from unit
	@SuppressLint("DefaultLocale")
	private void decodeFrame(String replyString) {
		// Snapshot of the previous frame taken before values is cleared below: slot 0 gets the
		// previous timestamp and the next slots the previous value of each shown parameter in list
		// order, e.g. order {3, 7} gives {time, values[3], values[7]}.
		float[] temp = new float[order.length + 1];
		temp[0] = values[values.length-1];
		for (int i = 0; i < temp.length - 1; i++) {
			temp[i + 1] = values[order[i]];
		}
			
		FloatArrayUtil.addFloats(temp);
		// Zeroing means a parameter whose decode throws below shows 0 in values rather than the
		// last frame's reading.
		for (int i = 0; i < values.length; i++) {
			values[i] = 0;			// clear previous values
		}
			
		// Elapsed seconds since Main.startTime, e.g. 2500 ms gives 2.5.
		values[values.length-1] = (float)(System.currentTimeMillis() - Main.startTime) / 1000;
		// Text written to the row; each handled case sets it before updateValues.
		String tempString = "";
		int pos;
		for (int i : order) {
			try {
				switch (i) {
					case 0:
						pos = parseHexInt(replyString, 2, 1, false);
						values[i] = pos;
						tempString = String.valueOf(pos);
						break;
					case 1:
						values[i] = parseHexInt(replyString, 3, 2, false);
						// The label is the raw text of the same field: offset 3 maps to characters
						// 6 to 10 at two characters per byte, as offset 6 maps to characters 12 to
						// 16 in case 2.
						tempString = replyString.substring(6, 10);
						break;
					case 2:
						values[i] = parseHexInt(replyString, 6, 2, false);
						tempString = replyString.substring(12, 16);
						break;
					case 3:
						// Cases 3 to 6 scale a two-byte field by 1/16 and show one decimal, e.g. a
						// raw 800 gives 50.0.
						values[i] = parseHexInt(replyString, 9, 2, false) / 16f;
						tempString = String.format("%.1f", values[i]);
						break;
					case 4:
						values[i] = parseHexInt(replyString, 11, 2, false) / 16f;
						tempString = String.format("%.1f", values[i]);
						break;
					case 5:
						values[i] = parseHexInt(replyString, 13, 2, false) / 16f;
						tempString = String.format("%.1f", values[i]);
						break;
					case 6:
						values[i] = parseHexInt(replyString, 15, 2, false) / 16f;
						tempString = String.format("%.1f", values[i]);
						break;
					case 7:
						// Single-byte fields with fixed factors: a raw 100 gives 7.10 here and
						// 2.00 in case 8.
						values[i] = parseHexInt(replyString, 22, 1, false) * 0.071f;
						tempString = String.format("%.2f", values[i]);
						break;
					case 8:
						values[i] = parseHexInt(replyString, 21, 1, false) * 0.02f;
						tempString = String.format("%.2f", values[i]);
						break;
					case 9:
						// Cases 9 to 21 each test one bit of a status byte, storing 1 or 0 and
						// showing onOffLabels[0] for a set bit and onOffLabels[1] for a clear one;
						// e.g. byte 19 equal to 0x05 sets cases 14 and 16 and clears 15 and 17 to
						// 21.
						pos = parseHexInt(replyString, 17, 1, false);
						values[i] = (pos & 0x01) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						break;
					case 10:
						pos = parseHexInt(replyString, 17, 1, false);
						values[i] = (pos & 0x02) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						break;
					case 11:
						pos = parseHexInt(replyString, 18, 1, false);
						values[i] = (pos & 0x01) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						break;
					case 12:
						pos = parseHexInt(replyString, 18, 1, false);
						values[i] = (pos & 0x02) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						break;
					case 13:
						pos = parseHexInt(replyString, 18, 1, false);
						values[i] = (pos & 0x04) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						break;
					case 14:
						pos = parseHexInt(replyString, 19, 1, false);
						values[i] = (pos & 0x01) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						break;
					case 15:
						pos = parseHexInt(replyString, 19, 1, false);
						values[i] = (pos & 0x02) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						break;
					case 16:
						pos = parseHexInt(replyString, 19, 1, false);
						values[i] = (pos & 0x04) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						break;
					case 17:
						pos = parseHexInt(replyString, 19, 1, false);
						values[i] = (pos & 0x08) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						break;
					case 18:
						pos = parseHexInt(replyString, 19, 1, false);
						values[i] = (pos & 0x10) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						break;
					case 19:
						pos = parseHexInt(replyString, 19, 1, false);
						values[i] = (pos & 0x20) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						break;
					case 20:
						pos = parseHexInt(replyString, 19, 1, false);
						values[i] = (pos & 0x40) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						break;
					case 21:
						pos = parseHexInt(replyString, 19, 1, false);
						values[i] = (pos & 0x80) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						break;
					case 22:															// byte 20, bits 0-1
						// Cases 22 to 25 each read a 2-bit field of byte 20 and store the field
						// itself, 0 to 3, mapped to the same four status labels in each case; e.g.
						// byte 0x9C gives 0 for case 22, 3 for 23, 1 for 24 and 2 for 25.
						pos = parseHexInt(replyString, 20, 1, false);
						pos = pos & 0x03;
						switch (pos) {
							case 0:
								values[i] = pos;
								tempString = DiagStrings.statusUp;
								break;
							case 1:
								values[i] = pos;
								tempString = DiagStrings.statusPump;
								break;
							case 2:
								values[i] = pos;
								tempString = DiagStrings.statusSupport;
								break;
							case 3:
								values[i] = pos;
								tempString = DiagStrings.statusReset;
								break;
							default:	break;
						}
						break;
					case 23:															// byte 20, bits 2-3
						pos = parseHexInt(replyString, 20, 1, false);
						pos = (pos >> 2) & 0x03;
						switch (pos) {
							case 0:
								values[i] = pos;
								tempString = DiagStrings.statusUp;
								break;
							case 1:
								values[i] = pos;
								tempString = DiagStrings.statusPump;
								break;
							case 2:
								values[i] = pos;
								tempString = DiagStrings.statusSupport;
								break;
							case 3:
								values[i] = pos;
								tempString = DiagStrings.statusReset;
								break;
							default:	break;
						}
						break;
					case 24:															// byte 20, bits 4-5
						pos = parseHexInt(replyString, 20, 1, false);
						pos = (pos >> 4) & 0x03;
						switch (pos) {
							case 0:
								values[i] = pos;
								tempString = DiagStrings.statusUp;
								break;
							case 1:
								values[i] = pos;
								tempString = DiagStrings.statusPump;
								break;
							case 2:
								values[i] = pos;
								tempString = DiagStrings.statusSupport;
								break;
							case 3:
								values[i] = pos;
								tempString = DiagStrings.statusReset;
								break;
							default:  break;
						}
						break;
					case 25:															// byte 20, bits 6-7
						pos = parseHexInt(replyString, 20, 1, false);
						pos = (pos >> 6) & 0x03;
						switch (pos) {
							case 0:
								values[i] = pos;
								tempString = DiagStrings.statusUp;
								break;
							case 1:
								values[i] = pos;
								tempString = DiagStrings.statusPump;
								break;
							case 2:
								values[i] = pos;
								tempString = DiagStrings.statusSupport;
								break;
							case 3:
								values[i] = pos;
								tempString = DiagStrings.statusReset;
								break;
							default:	break;
						}
						break;
					case 26:															// out = input * 3 - 300
						// Example: a raw 150 gives 150 * 3 - 300 = 150, and a raw 0 gives -300.
						pos = (parseHexInt(replyString, 23, 2, false) * 3) - 300;
						values[i] = pos;
						tempString = String.valueOf(pos);
						break;
					case 27:
						pos = parseHexInt(replyString, 25, 2, false);
						values[i] = pos;
						tempString = String.valueOf(pos);
						break;
					case 28:
						pos = parseHexInt(replyString, 27, 1, false);
						// Cases 28 to 32 are single bits shown with yesNoLabels: case 28 takes the
						// top bit of byte 27, cases 29 to 32 the low four bits of byte 28.
						values[i] = (pos & 0x80) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
						break;
					case 29:
						pos = parseHexInt(replyString, 28, 1, false);
						values[i] = (pos & 0x01) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
						break;
					case 30:
						pos = parseHexInt(replyString, 28, 1, false);
						values[i] = (pos & 0x02) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
						break;
					case 31:
						pos = parseHexInt(replyString, 28, 1, false);
						values[i] = (pos & 0x04) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
						break;
					case 32:
						pos = parseHexInt(replyString, 28, 1, false);
						values[i] = (pos & 0x08) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
						break;
					case 33:
						// Cases 33 to 36 use onOffLabels again, for the low four bits of byte 29.
						pos = parseHexInt(replyString, 29, 1, false);
						values[i] = (pos & 0x01) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						break;
					case 34:
						pos = parseHexInt(replyString, 29, 1, false);
						values[i] = (pos & 0x02) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						break;
					case 35:
						pos = parseHexInt(replyString, 29, 1, false);
						values[i] = (pos & 0x04) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						break;
					case 36:
						pos = parseHexInt(replyString, 29, 1, false);
						values[i] = (pos & 0x08) != 0 ? 1 : 0;
						tempString = (values[i] != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						break;
					// Skipping updateValues leaves this slot at the 0 written above and its row
					// text unchanged.
					default:	continue; 												// ignore this parameter
				}
				// rows must have a slot for every index in order; clearSelection sizes it to
				// maxOf(order) + 1 for that.
				rows[i].updateValues(tempString);
			} catch (IndexOutOfBoundsException e) {
				// reply too short for this parameter: skip it
			}
		}
	}
	
	// sets the parent object as event listener
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// sender must be set here, before handleReply or onResume call sender.onData; an activity
		// lacking the interface fails at once with a message naming it.
		try {
			sender = (ParamEventListener)getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
		}
		super.onActivityCreated(savedInstanceState);
	}
	// receives reply from unit and sends next command to unit
	@Override
	public void handleReply(String replyString) {
		// A pending reload rebuilds the list before this reply is decoded, and clearing the flag
		// makes that happen once.
		if (paramsLoaded == true) {
			clearSelection ();
			paramsLoaded = false;
		}
		boolean result = false;
		// Space-separated replies are compacted, e.g. "61 01 0A" becomes "61010A"; all later
		// offsets count characters of this compact form.
		String cleanString = replyString.replace(" ", "");
			
		int len = cleanString.length(); 
		// Replies count only while Main.connectionState2 is 15; the length checks let processFrame
		// take a four-character prefix, so "6101" with length 4 passes here.
		if (len > 3 && cleanString.substring(0, 2).equals("61") && Main.connectionState2 == 15) {
			result = true;
		} 
			
		// Replies starting with "7F21" are accepted too, but processFrame decodes nothing for them
		// and only refreshes the screen.
		if (len > 4 && cleanString.substring(0, 4).equals("7F21") && Main.connectionState2 == 15) {       
			result = true;
		}

		// If processFrame reports failure the method returns without sending ackCommand, which
		// ends the polling loop.
		if (result) {
			result = processFrame(cleanString);
			if (!result) {
				return;
			}
		}
			
		// The next request goes out after every reply, accepted or not, while connectionState2 is
		// non-zero; at 0 nothing is sent and polling stops.
		if (Main.connectionState2 != 0) {
			sender.onData(ackCommand);
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
		if (container == null) {													// nothing to show without a container 
    		return null;
    	}
		rootView = inflator.inflate(R.layout.params_abs, container, false);
		// errorCodes is filled before clearSelection starts with its checkErrors guard.
		initSourceArrays();
		clearSelection ();
		return rootView;
	}	

	// returns descriptions of all parameters
	@Override
	public String [] getParamNames() {
		// These locals shadow the fields of the same name, so the method reads the fixed
		// codeIndexes and codeValues tables and does not need clearSelection to have run.
		int[] order = codeIndexes;
		int[] paramCodes = codeValues;
		ArrayList<String> tempList = new ArrayList<String>();
		for (int i : order) {
			// Each codeIndexes entry is used as an index into codeValues, and the key is "param_"
			// plus the code found there; an entry of 1 would give "param_1194".
			tempList.add(DiagStrings.getDescription("param_" + paramCodes[i]));
		}
		String[] str = new String[tempList.size()];
		for (int j = 0; j < tempList.size(); j++) {
			str[j] = tempList.get(j);
		}
		
		return str;
	}

	// resets the selection and rebuilds the parameter list
	@Override
	public void clearSelection () {
		if (!checkErrors()) {
			return;
		}			// stop if the check fails
		super.clearSelection();

		// The store, values, order, rows and adapter are rebuilt together, since decodeFrame
		// indexes values and rows by the entries of order.
		paramSet = new SelectedParamsStore ();
		// One slot per index up to maxOf(codeIndexes) plus the timestamp slot; the largest entry,
		// 127, gives 129 slots with the time at 128.
		values = new float [maxOf(codeIndexes) + 2];
		order = mapParamIndices(codeIndexes);
		valueCodes = codeValues;
		// Requests are sent from the freshly built order and codes, before rows and the adapter
		// exist.
		sendParamRequests(order, valueCodes);

		rows = new DataSeries [maxOf(order)+1];
		paramList = createParams(order, valueCodes, rows);

		adapter = new ParamAdapter(getActivity(), paramList);
		setListAdapter(adapter);
		updateFontMenuTitle();
	}
	
	@Override
	public void onResume() {
		// Hides the two detection labels while this screen is shown; onPause restores them.
		super.onResume();
		((TextView)getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Color.TRANSPARENT);
		((TextView)getActivity().findViewById(R.id.ebu_selected)).setTextColor(Color.TRANSPARENT);
		// Sending ackCommand starts the polling cycle that handleReply keeps going; when
		// checkErrors fails an empty string goes out instead.
		sender.onData(checkErrors() ? ackCommand : "");
	}
	
	@Override
	public void onPause() {
		// Restores the labels hidden in onResume to Main.defaultTextColor.
		super.onPause();
		((TextView)getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Main.defaultTextColor);
		((TextView)getActivity().findViewById(R.id.ebu_selected)).setTextColor(Main.defaultTextColor);
	}

	/**
	 * Expects at least four characters, which handleReply guarantees; only "6101" frames are
	 * decoded, while other prefixes still refresh the font menu title and the list, and the result
	 * is always true.
	 */
	public boolean processFrame (String replyString) {
		String tmp = "";
		
		tmp = replyString.substring(0, 4);						// check message ID
		if (tmp.equals("6101")) {
			decodeFrame(replyString);
		} 

		// Refreshing on each accepted frame puts rows updated by decodeFrame on screen.
		updateFontMenuTitle();
		adapter.refresh();
		return true;
	}


}
