/*
 * Polls a diagnostic unit for a fixed set of live parameters and shows the decoded values in a
 * list. clearSelection builds the parameter indices, the deduplicated list of request codes, the
 * values array and the list views, then starts the request cycle. handleReply parses each reply
 * and passes data replies to handleResponse20, which decodes them through decodeParams and
 * advances a cursor through activeCodes. handleReply then sends the prefix "22" plus the code at
 * that cursor. At each cycle start the previous values go to FloatArrayUtil with a timestamp, and
 * the array is zeroed. A chosen IM entry either opens an on/off dialog or first queues Main.ebuRaw
 * as pendingCommand, which is sent in place of the next poll request.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

public class RefreshScreen extends FragmentParams {

	/**
	 * Table passed to mapParamIndices and maxOf in clearSelection, iterated by getParamNames, and
	 * read by initTables to fill errorCodes.
	 */
	int[] paramKeys = new int[] {102,49,103,58,96,48,96,55,109,48,110,62,106,61,107,54,116,36,
			                    116,35,113,44,114,34,126,41,127,34,120,40,120,47,69,24,
			                    70,22,66,21,67,30};

	//Имена параметров
	int[] paramNameIds = new int[] {1897,
	                                1845,
	                                1895,
	                                1898,
	                                1840,
	                                1888,
	                                1903,
	                                1843,
	                                1901,
	                                1888,
	                                1854,
	                                1902,
	                                1893,
	                                1849,
	                                1899,
	                                1894,
	                                1796,
	                                1876,
	                                1883,
	                                44,
	                                1878,
	                                1885,
	                                1793,
	                                1875,
	                                1886,
	                                1804,
	                                1884,
	                                1875,
	                                1807,
	                                1881,
	                                1876,
	                                1802,
	                                1882,
	                                1865,
	                                1813,
	                                1863,
	                                1866,
	                                26,
	                                1857,
	                                1868};
	
	/**
	 * Prefix of every poll request: handleReply and onResume send it joined to one code, so "22"
	 * plus "0100" gives "220100". handleReply decodes replies starting with 62 and treats 7F22 as
	 * a rejection of such a request.
	 */
	public String commandPrefix = "22";	

	/**
	 * The position of each code is the group number stored in codeGroupOf and the value stored in
	 * codeIndexMap. The first four characters of a data reply are matched against these codes.
	 */
	public  String[] paramCodes = new String[] {"0100",
	        					                "0101",
	        									"0102",
	        									"0103",
	        									"0104",
	        									"0112",
	        									"0113",
	        									"0115",
	        									"0116",
	        									"0119",
	        									"011A",
	        									"011D",
	        									"011F",
	        									"012A",
	        									"012C",
	        									"012D",
	        									"012E",
	        									"012F",
	        									"0131",
	        									"0151",
	        									"015A",
	        									"0160",
	        									"0164",
	        									"0165",
	        									"0166",
	        									"0169",
	        									"0170",
	        									"0171",
	        									"0172",
	        									"0173",
	        									"017D",
	        									"0182",
	        									"0185",
	        									"0192",
	        									"01BE",
	        									"0204",
	        									"0501",
	        									"0503"};
	
	/**
	 * Maps each code in paramCodes to its position; filled in onCreateView and read by
	 * indicesForCode, where unboxing a missing entry would throw NullPointerException.
	 */
	HashMap codeIndexMap = new HashMap();
	/**
	 * Parameter indices chosen by clearSelection; they index values, paramViews and codeGroupOf,
	 * and their order fixes the order of the snapshot handed to FloatArrayUtil.
	 */
	int[] selectedIndices;
	int[] nameIds;

	/**
	 * Returns every selected parameter whose group in codeGroupOf equals the position of code, in
	 * selectedIndices order. For "0102" the position is 2, and parameters 2, 3 and 4 all map to
	 * group 2, so one reply feeds three parameters.
	 */
	public int[] indicesForCode(String code) {
		int codeIndex = (Integer) codeIndexMap.get(code);
		ArrayList<Integer> result = new ArrayList<Integer>();
		for (int idx : selectedIndices) {
			if (codeIndex == codeGroupOf[idx])
				result.add(idx);
		}
		int[] arr = new int[result.size()];
		for (int i = 0; i < result.size(); i++)
			arr[i] = result.get(i);
		return arr;
	}
	/**
	 * Binds sender to the host activity, which must implement ParamEventListener; every request
	 * and status message of this screen goes through sender, and a host of another type fails here
	 * with a ClassCastException naming it.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		try {
			sender = (ParamEventListener) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
		}
		super.onActivityCreated(savedInstanceState);
	}
	
	DataSeries[] paramViews;
	ArrayList paramList;
	ParamAdapter paramAdapter;
	
	/**
	 * Distinct codes to poll and the cursor into them; the cursor wraps to 0 after the last code,
	 * and a value of 0 marks the start of a cycle in handleReply.
	 */
	String[] activeCodes;
	int currentCodeIndex = 0;

	/**
	 * Handles one reply chunk. Unless the demo limit stops it, the reply is a CAN error, or
	 * handleResponse20 sends a pending command instead, it ends by sending the next request
	 * whenever connectionState2 is not 0.
	 */
	@Override
	public void handleReply(String replyPart) {

		if (Main.demoMode && !checkDemoLimit()) return;
		// When paramsLoaded is set, the selection is rebuilt before this reply is read.
		if (paramsLoaded) { clearSelection(); paramsLoaded = false; }

		boolean sendNext = true;
		int length = -1;
		String data;

		if (replyPart.contains(":")) {
			String indata = replyPart;
			indata = Main.normalizeFrame(indata);

			// The header byte gives the payload length in bytes
			int length0 = ("0123456789ABCDEF".indexOf(indata.charAt(1)) * 16 + "0123456789ABCDEF".indexOf(indata.charAt(2))) * 2;
			// The header is three characters, or four when a space follows it; the payload starts
			// right after it.
			if (indata.charAt(3) == ' ') {
				indata = indata.substring(4);
			} else {
				indata = indata.substring(3);
			}
			// length0 counts hex characters, two per byte: header digits "0A" give (0*16+10)*2 =
			// 20. A character outside the uppercase table makes indexOf return -1, which can yield
			// a negative length that the step below replaces with the data length.
			length = length0;
			data = indata;
		} else if (replyPart.contains("CAN ERROR")) {
			// A CAN error is reported and no request follows, so polling halts until onResume or
			// another caller sends again.
			sender.onStatus(R.string.error_can);
			return;
		} else {
			data = replyPart;
		}

		// Spaces are removed so the prefix checks and length comparisons below work on bare hex
		// digits.
		data = data.replace(" ", "");

		// Unframed replies use their own length. A frame announcing more characters than arrived
		// gets length 0, which fails every check below, so the partial reply is dropped and, with
		// sendNext still true, the same code is requested again.
		if (length < 0) length = data.length();
		else if (data.length() < length) length = 0;

		// ── Dispatch reply ────────────────────────────────────────────────
		if (length > 3 && data.substring(0, 2).equals("62")) {
			// 62 — data response
			if (Main.connectionState2 != 15) {
				// When connectionState2 is not 15 nothing is decoded and the cursor stays put, so
				// the same code is requested again.
				sendNext = true;
			} else {
				// Dropping the 62 leaves data starting with the four-character code that
				// handleResponse20 compares with the current code.
				data = data.substring(2);
				sendNext = handleResponse20(data);
			}
		} else if (length > 4 && data.substring(0, 4).equals("7F22")) {
			// 7F 22 — negative response, try next parameter anyway
			if (Main.connectionState2 == 15) {
				// The 7F22 header never equals a code, so nothing is decoded, but handleResponse20
				// still advances the cursor, skipping the rejected code.
				sendNext = handleResponse20(data);
			} else {
				sendNext = true;
			}
		} else if (length > 2 && data.substring(0, 2).equals("6F")) {
			// 6F — clear the pending command and pass the reply on
			pendingCommand = "";
			// Clearing pendingCommand stops handleResponse20 from sending it again. As in the
			// three branches below, sendNext keeps its initial true, so the next poll request
			// still follows.
			if (Main.connectionState2 == 15) handleResponse(data);
		} else if (length > 4 && data.substring(0, 4).equals("7F2F")) {
			// 7F 2F — clear the pending command and alert the user
			pendingCommand = "";
			Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
		} else if (length >= 2 && data.substring(0, 2).equals("50")) {
			// 50 — re-apply the IM selection
			pendingCommand = "";
			// Trace with an IM checked while auto-detection is off: onIndexSelected queued
			// Main.ebuRaw and set isAutoDetecting, so this second call takes its dialog branch and
			// shows the on/off panel.
			if (imMenu.getCheckedIM() != -1)
				onIndexSelected(imMenu.getCheckedIM());
		} else if (length > 4 && data.substring(0, 4).equals("7F10")) {
			// 7F 10 — re-apply the IM selection
			pendingCommand = "";
			if (imMenu.getCheckedIM() != -1)
				onIndexSelected(imMenu.getCheckedIM());
		}
if (sendNext && Main.connectionState2 != 0) {
			// At the start of a polling cycle, store the previous set of values.
			if (currentCodeIndex == 0) {
				// The snapshot is one longer than selectedIndices. Slot 0 holds the previous
				// cycle's timestamp, followed by one value per selected parameter in order, so
				// three selected parameters give four floats.
				float[] oldParamsArray = new float[selectedIndices.length+1];
				oldParamsArray[0] = values[values.length-1];
				for(int j=0;j<oldParamsArray.length-1;j++) {
					oldParamsArray[j+1] = values[selectedIndices[j]];
				}

				FloatArrayUtil.addFloats(oldParamsArray);
				// Reset values and stamp receive time
				for(int j=0;j<values.length;j++) values[j]=0;
				// Elapsed seconds since Main.startTime, so 2500 ms gives 2.5. The zeroing before
				// it means a parameter not decoded during this cycle reads 0 in the next snapshot.
				values[values.length-1] = (System.currentTimeMillis() - Main.startTime) / 1000f;
			}
			// Sends the code at the cursor, which handleResponse20 has already moved past the one
			// just answered.
			sender.onData(commandPrefix + activeCodes[currentCodeIndex]);
		}
	}
	

	/**
	 * Fills errorCodes once from slices of paramKeys and paramNameIds read through
	 * FragmentParams.getArrayInt; later calls find it non-null and keep the stored values.
	 */
	private void initTables(){
		if (errorCodes==null){
			errorCodes = new int[2];
			errorCodes[0]=FragmentParams.getArrayInt(MainApp.getAppContext(), paramKeys, 14, 6);
			errorCodes[1]=FragmentParams.getArrayInt(MainApp.getAppContext(),paramNameIds,17,3);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no container nothing is built, and codeIndexMap and the selection below stay unset.
		if (container==null)
			return null;
		initTables();
		
		// Rebuilt on each view creation, so "0102" maps to 2. It must be filled before any reply
		// reaches decodeParams, which looks codes up through it.
		codeIndexMap.clear();
		for (int i = 0; i < paramCodes.length; i++)
			codeIndexMap.put(paramCodes[i], i);
		readPrefix = "2FC9";
		rootView = inflater.inflate(R.layout.params_abs, container, false);

		// Builds the selection, codes and adapter, and starts the request cycle.
		clearSelection();

		return rootView;
	}
	
	/**
	 * Collects, in paramKeys order, the description stored under "param_" plus the paramNameIds
	 * entry at each position named by a paramKeys value.
	 */
	@Override
	public String[] getParamNames(){
		
		ArrayList<String>mListParams=new ArrayList<String>();
		String next;
		for(int i:paramKeys){
			next=DiagStrings.getDescription("param_"+paramNameIds[i]);
			mListParams.add(next);
		}
		String[] params= new String[mListParams.size()];
		for(int j=0;j<mListParams.size();j++){
			params[j]=mListParams.get(j);
		}
		return params;
	
	}
	
	// Maps each param index to its request code (index into paramCodes).
	int[] codeGroupOf = new int[] {0,1,2,2,2,3,4,5,6,7,8,9,10,11,12,13,14,15,16,17,18,19,20,
									21,22,23,24,25,26,27,28,29,30,31,32,33,34,35,36,37};

	@Override
	public void clearSelection() {
		// When checkErrors fails, nothing below runs, and values, activeCodes and the adapter keep
		// what they held before.
		if (!checkErrors()) return;
		super.clearSelection();
		// values is indexed by parameter number; its last slot holds the cycle timestamp written
		// by handleReply.
		values = new float[maxOf(paramKeys)+2];
		paramSet = new SelectedParamsStore();
		selectedIndices = mapParamIndices(paramKeys);
		nameIds = paramNameIds;
		{
			// Codes are deduplicated in first-seen order: parameters 2, 3 and 4 share group 2, so
			// "0102" is requested once per cycle and decodeParams fills all three from that one
			// reply.
			ArrayList<String> codes = new ArrayList<String>();
			for (int idx : selectedIndices) {
				String code = paramCodes[codeGroupOf[idx]];
				if (!codes.contains(code))
					codes.add(code);
			}
			activeCodes = codes.toArray(new String[0]);
		}
		currentCodeIndex = 0;
		sendParamRequests(selectedIndices, nameIds);
		// Sized so each selected parameter index can be used directly as a position, which
		// decodeParams relies on when it writes paramViews[i].
		paramViews = new DataSeries[maxOf(selectedIndices) + 1];
		paramList = createParams(selectedIndices, nameIds, paramViews);
		paramAdapter = new ParamAdapter(getActivity(), paramList);
		setListAdapter(paramAdapter);
		updateFontMenuTitle();
	}

		
	@Override
	public void onResume(){
		super.onResume();
		// Makes the text of both header labels transparent while this screen shows; onPause
		// restores Main.defaultTextColor.
		TextView tv1 = (TextView) getActivity().findViewById(R.id.ebu_autodetect);
		tv1.setTextColor(Color.TRANSPARENT);
		TextView tv2 = (TextView) getActivity().findViewById(R.id.ebu_selected);
		tv2.setTextColor(Color.TRANSPARENT);
		// Restarts the cycle at the first code. Only clearSelection builds activeCodes, behind the
		// same checkErrors guard, and an empty request is sent when that check fails.
		currentCodeIndex = 0;
		if (checkErrors())
			sender.onData(commandPrefix + activeCodes[currentCodeIndex]);
		else
			sender.onData("");
	}
	
	
	// ── Decodes the values of one response group ─────────────────────────
	@SuppressLint("DefaultLocale")
	private void decodeParams(String data) {
		// The first four characters name the code. Each selected parameter of that code is
		// computed from the raw number FragmentParams parses from this reply, stored in values[i]
		// and shown through paramViews[i].
		String header = data.substring(0, 4);
		int[] indices = indicesForCode(header);

		for(int i:indices){
			String displayValue = "";
			try {
				// Indices without a case hit the default continue and leave their view unchanged.
				switch(i) {
					// raw/10 minus 3276.7 centres a two-byte reading on 32767, so raw 32867 gives
					// 10.0 and raw 32667 gives -10.0.
					case 0: values[i]=(FragmentParams.parseHexInt(data,2,2,false)/10f-32767/10f); displayValue = String.format("%.1f",values[i]); break;
					case 1: values[i]=(FragmentParams.parseHexInt(data,2,2,false)/10f-32767/10f); displayValue = String.format("%.1f",values[i]); break;
					// Parameters 2, 3 and 4 test bits 1, 2 and 4 of the same byte, so a raw byte
					// of 5 gives yes, no, yes.
					case 2: values[i]=(FragmentParams.parseHexInt(data,2,1,false)&1); displayValue = ((values[i]==1)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]); break;
					case 3: values[i]=((FragmentParams.parseHexInt(data,2,1,false)&2)!=0)?1:0; displayValue = ((values[i]!=0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]); break;
					case 4: values[i]=((FragmentParams.parseHexInt(data,2,1,false)&4)!=0)?1:0; displayValue = ((values[i]!=0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]); break;
					// The reading is offset by 127: raw 100 gives -27 and raw 127 gives 0.
					case 5: values[i]=(FragmentParams.parseHexInt(data,2,1,false)-127); displayValue = String.format("%.0f",values[i]); break;
					case 6: values[i]=(FragmentParams.parseHexInt(data,2,2,false)/10f-32767/10f); displayValue = String.format("%.0f",values[i]); break;
					// raw/10 minus 20, so raw 400 gives 20.0.
					case 7: values[i]=(FragmentParams.parseHexInt(data,2,2,false)/10f-20); displayValue = String.format("%.1f",values[i]); break;
					case 8: values[i]=(FragmentParams.parseHexInt(data,2,1,false)-127); displayValue = String.valueOf((int)values[i]); break;
					case 9: values[i]=(FragmentParams.parseHexInt(data,2,1,false)); displayValue = String.valueOf((int)values[i]); break;
					case 10: values[i]=(FragmentParams.parseHexInt(data,2,1,false)); displayValue = String.valueOf((int)values[i]); break;
					// Only the low three bits are kept. Value 0 has no label, so the view is
					// updated with an empty string.
					case 11:
						values[i]=(FragmentParams.parseHexInt(data,2,1,false)&7);
						switch((int)values[i]) {
							case 1: displayValue = DiagStrings.engineStop; break;
							case 2: displayValue = DiagStrings.highPower; break;
							case 3: displayValue = DiagStrings.highPressure; break;
							case 4: displayValue = DiagStrings.unknownMode; break;
							case 5: displayValue = DiagStrings.lowerPressure; break;
							case 6: displayValue = DiagStrings.lowerPower; break;
							case 7: displayValue = DiagStrings.autoPark; break;
						}
						break;
					case 12:
						values[i]=(FragmentParams.parseHexInt(data,2,1,false)&3);
						switch((int)values[i]) {
							case 0: displayValue = DiagStrings.noSeriousBugs; break;
							case 1: displayValue = DiagStrings.slightlyFault; break;
							case 2: displayValue = DiagStrings.honestFault; break;
							case 3: displayValue = DiagStrings.notUse; break;
						}
						break;
					// Subtracting 65535 makes the top of the two-byte range zero: raw 65535 gives
					// 0 and raw 65534 gives -1.
					case 13: values[i]=(FragmentParams.parseHexInt(data,2,2,false)-65535); displayValue = String.valueOf((int)values[i]); break;
					case 14: values[i]=(FragmentParams.parseHexInt(data,2,2,false)/10f-20); displayValue = String.format("%.1f",values[i]); break;
					case 15: values[i]=(FragmentParams.parseHexInt(data,2,1,false)&1); displayValue = ((values[i]==1)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]); break;
					case 16: values[i]=(FragmentParams.parseHexInt(data,2,1,false)-127); displayValue = String.valueOf((int)values[i]); break;
					// raw*2 minus 50, so raw 40 gives 30.
					case 17: values[i]=(FragmentParams.parseHexInt(data,2,1,false)*2-50); displayValue = String.valueOf((int)values[i]); break;
					case 18: values[i]=(FragmentParams.parseHexInt(data,2,1,false)*2-50); displayValue = String.valueOf((int)values[i]); break;
					// raw/256, so raw 512 gives 2.0.
					case 19: values[i]=(FragmentParams.parseHexInt(data,2,2,false)/256f); displayValue = String.format("%.1f",values[i]); break;
					case 20: values[i]=(FragmentParams.parseHexInt(data,2,1,false)&1); displayValue = ((values[i]==1)?DiagStrings.onOffLabels[0]:DiagStrings.onOffLabels[1]); break;
					case 21: values[i]=(FragmentParams.parseHexInt(data,2,1,false)&1); displayValue = ((values[i]==1)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]); break;
					case 22: values[i]=(FragmentParams.parseHexInt(data,2,1,false)&1); displayValue = ((values[i]==1)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]); break;
					case 23: values[i]=(FragmentParams.parseHexInt(data,2,1,false)); displayValue = String.valueOf((int)values[i]); break;
					// Value 0 has no label here either, so the view shows an empty string.
					case 24:
						values[i]=(FragmentParams.parseHexInt(data,2,1,false)&3);
						switch((int)values[i]) {
							case 1: displayValue = DiagStrings.trained; break;
							case 2: displayValue = DiagStrings.clean; break;
							case 3: displayValue = DiagStrings.notWorking; break;
						}
						break;
					case 25: values[i]=(FragmentParams.parseHexInt(data,2,1,false)&3); displayValue = String.valueOf((int)values[i]); break;
					case 26:
						values[i]=(FragmentParams.parseHexInt(data,2,1,false)&3);
						switch((int)values[i]) {
							case 0: displayValue = DiagStrings.noError; break;
							case 1: displayValue = DiagStrings.keyIdError; break;
							case 2: displayValue = DiagStrings.keyRegError; break;
							case 3: displayValue = DiagStrings.noConnectEcu; break;
						}
						break;
					case 27: values[i]=(FragmentParams.parseHexInt(data,2,1,false)); displayValue = String.valueOf((int)values[i]); break;
					// 12 plus raw/2, so raw 5 gives 14.5.
					case 28: values[i]=(12+FragmentParams.parseHexInt(data,2,1,false)/2f); displayValue = String.format("%.1f",values[i]); break;
					case 29: values[i]=(FragmentParams.parseHexInt(data,2,1,false)&1); displayValue = ((values[i]==1)?DiagStrings.onOffLabels[0]:DiagStrings.onOffLabels[1]); break;
					case 30: values[i]=(12+FragmentParams.parseHexInt(data,2,1,false)/2f); displayValue = String.format("%.1f",values[i]); break;
					case 31: values[i]=(FragmentParams.parseHexInt(data,2,1,false)/2f); displayValue = String.format("%.1f",values[i]); break;
					case 32:
						values[i]=(FragmentParams.parseHexInt(data,2,1,false)&3);
						switch((int)values[i]) {
							case 0: displayValue = DiagStrings.param32State0; break;
							case 1: displayValue = DiagStrings.param32State1; break;
							case 2: displayValue = DiagStrings.param32State2; break;
							case 3: displayValue = DiagStrings.notUse; break;
						}
						break;
					case 33:
						values[i]=(FragmentParams.parseHexInt(data,2,1,false)&1);
						switch((int)values[i]) {
							case 0: displayValue = DiagStrings.param33State0; break;
							case 1: displayValue = DiagStrings.param33State1; break;
						}
						break;
					case 34: values[i]=(FragmentParams.parseHexInt(data,2,2,false)/10f-32767/10f); displayValue = String.format("%.1f",values[i]); break;
					// Parsed with parseHexLong and divided by 100, so raw 12345 gives 123.45.
					case 35: values[i]=(FragmentParams.parseHexLong(data,2,4,false)/100f); displayValue = String.format("%.2f",values[i]); break;
					case 36:
						values[i]=(FragmentParams.parseHexInt(data,2,1,false)&3);
						switch((int)values[i]) {
							case 0: displayValue = DiagStrings.param36State0; break;
							case 1: displayValue = DiagStrings.param36State1; break;
							case 2: displayValue = DiagStrings.param36State2; break;
							case 3: displayValue = DiagStrings.param36State3; break;
						}
						break;
					// raw/100 shown without decimals, so raw 1240 gives 12.4, displayed as 12.
					case 37: values[i]=(FragmentParams.parseHexInt(data,2,2,false)/100f); displayValue = String.format("%.0f",values[i]); break;
					case 38:
						values[i]=(FragmentParams.parseHexInt(data,2,1,false)&3);
						switch((int)values[i]) {
							case 0: displayValue = DiagStrings.engineStop; break;
							case 1: displayValue = DiagStrings.param36State1; break;
							case 2: displayValue = DiagStrings.param38State2; break;
							case 3: displayValue = DiagStrings.param38State3; break;
						}
						break;
					case 39:
						values[i]=(FragmentParams.parseHexInt(data,2,1,false)&3);
						switch((int)values[i]) {
							case 0: displayValue = DiagStrings.param39State0; break;
							case 1: displayValue = DiagStrings.param39State1; break;
							case 2: displayValue = DiagStrings.param39State2; break;
							case 3: displayValue = DiagStrings.notUse; break;
						}
						break;
					default: continue;
				}
				// An IndexOutOfBoundsException while decoding one parameter skips only that view
				// update; the loop carries on with the next index.
				paramViews[i].updateValues(displayValue);
			} catch (IndexOutOfBoundsException ignored) {
			}
		}
	}
	
	/**
	 * When auto-detection is off and Main.ebuRaw is set, the IM is only marked and ebuRaw is
	 * queued as pendingCommand. handleResponse20 sends it, and a later 50 or 7F10 reply calls back
	 * here to open the dialog. Otherwise any open dialog is removed before a new one is added.
	 */
	@Override
	public void onIndexSelected(int index) {
		if (Main.isAutoDetecting || Main.ebuRaw.isEmpty()) {
			removeImDialog();
			imMenu.setCheckedIM(index);
			showImDialog(index);
		} else {
			pendingCommand = Main.ebuRaw;
			Main.isAutoDetecting = true;
			imMenu.setCheckedIM(index);
		}
	}
	@Override
	public void onPause(){
		super.onPause();
		TextView tv1 = (TextView) getActivity().findViewById(R.id.ebu_autodetect);
		tv1.setTextColor(Main.defaultTextColor);
		TextView tv2 = (TextView) getActivity().findViewById(R.id.ebu_selected);
		tv2.setTextColor(Main.defaultTextColor);
	}
	@Override
	public void onIndexCleared(int index) {
		imMenu.clearChecked();
		removeImDialog();
	}


	/**
	 * Adds an on/off panel for one IM to imDialogView. The IM header is split at each "N", the
	 * same parts go to both the On and Off listeners, and the close button gets a
	 * RefreshClickListener4.
	 */
	public void showImDialog(final int index){
		final String ATCheader=imMenu.getIMHeader(index);
		final String[]s=ATCheader.split("N");
		LinearLayout l = (LinearLayout) getActivity().findViewById(R.id.imDialogView);
		View v = getActivity().getLayoutInflater().inflate(R.layout.im_on_off, l, false);
		v.setBackgroundResource(Main.buttonBackground);
		
		TextView t= (TextView) v.findViewById(R.id.nameIMselected);
		t.setText(imMenu.getName(index));

		Button b1 = (Button) v.findViewById(R.id.imButtonOn);
		b1.setBackgroundResource(Main.buttonBackground);
		b1.setOnClickListener(new SplitValueClickListener(this,s));

		Button b2 = (Button) v.findViewById(R.id.imButtonOff);
		b2.setBackgroundResource(Main.buttonBackground);
		b2.setOnClickListener(new CodeSelectListener(this,s));

		Button b3 = (Button) v.findViewById(R.id.imButtonClose);
		b3.setBackgroundResource(Main.buttonBackground);
		b3.setOnClickListener(new RefreshClickListener4(this));
		l.addView(v);
	}

	// Decodes a response, moves on to the next request code and sends the pending command if there is one.
	// Returns true when no pending command was sent and the caller should send the next request.
	public boolean handleResponse20(String data) {
		boolean sendNext=false;
		// Only a reply to the code just requested is decoded, which keeps decodeParams' map lookup
		// on a known code.
		if (data.substring(0, 4).equals(activeCodes[currentCodeIndex])) {
        	decodeParams(data);
        }
		// The cursor advances whether or not the reply matched, wrapping after the last code, so
		// with three codes it runs 0, 1, 2, 0.
		if (currentCodeIndex < activeCodes.length - 1) {
			currentCodeIndex++;
		} else {
			currentCodeIndex = 0;
		}
    	// pendingCommand is not cleared here. It is sent again after each response handled here
    	// until handleReply clears it on a 6F, 7F2F, 50 or 7F10 reply.
    	if(pendingCommand.length()!=0)
    		sender.onData(pendingCommand);
    	else
    		sendNext=true;
		updateFontMenuTitle();
		paramAdapter.refresh();
		return sendNext;
	}
}
