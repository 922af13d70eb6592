/*
 * Shows live diagnostic parameters in four switchable groups and drives a request/reply polling
 * loop with the host activity. handleReply removes spaces from each reply and routes it by its
 * prefix into handleParamMessage. That method sends any queued write or pending command, decodes
 * the payload into the current group's rows through the applyGroupN methods, logs group 1 values
 * and switches groups when another radio button was picked. When it returns true, handleReply
 * sends the next request from responseCommands, so each reply triggers the next poll. The static
 * selectedButtonId is written by onParamGroupChecked and read by handleParamMessage,
 * clearSelection and onResume, and itemIndex and commandIndex are always set together.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Stack;

public class PcuParamsFragment extends FragmentParams 
{
	// all options sets are fixed
	int[] group1Codes = new int[] {99, 100, 49, 59, 101, 99, 49, 100, 109};
	/**
	 * Unlike group1Codes, the group 2 to 4 arrays become index lists as they are in
	 * clearSelection, so each entry selects a switch case in the matching applyGroupN method and
	 * entries with no case are ignored.
	 */
	int[] group2Codes = new int[] {57, 101, 55, 97, 97, 52, 100, 62, 108, 60, 104, 110, 61, 111, 55, 107};
	int[] group3Codes = new int[] {55, 103, 50, 102, 61, 97, 49, 97, 56, 108, 51, 111, 59};
	int[] group4Codes = new int[] {48, 100, 59};

	int[] nameCodes1 = new int[] {2099, 2157, 2107, 2111, 2154, 2110, 2152, 2059, 2117};
	int[] nameCodes2 = new int[] {2104, 2157, 2129, 2134, 2052, 2131, 2135, 2135, 2128, 2062, 2137, 2060, 2137, 2141, 2138, 2056};
	int[] nameCodes3 = new int[] {2120, 2123, 2123, 2119, 2114, 2064, 2117, 2113, 2112, 2114, 2120, 2123, 2075};
	int[] nameCodes4 = new int[] {2125, 2120, 2278};
	
	/**
	 * Static, so the chosen group is shared by every instance and survives the fragment being
	 * recreated; onResume uses it to re-check the matching button.
	 */
	static int selectedButtonId = R.id.buttonParam01;
	/**
	 * Set while one radio group clears the other, so the listener callback raised by clearCheck
	 * does not clear back in return.
	 */
	static boolean isSyncing = false;
	
	/**
	 * Index lists that drive the decode loops; only indexes listed here are decoded and shown.
	 */
	int[] group1Indexes;
	int[] group2Indexes;
	int[] group3Indexes;
	int[] group4Indexes;
	int[] nameIds1;
	int[] nameIds2;
	int[] nameIds3;
	int[] nameIds4;
	ArrayList group1Fields;
	ArrayList group2Fields;
	ArrayList group3Fields;
	ArrayList group4Fields;
	/**
	 * Sized by the largest index plus one in clearSelection, so an index can address its own slot
	 * directly even when the indexes are sparse.
	 */
	DataSeries[] group1Controls;
	DataSeries[] group2Controls;
	DataSeries[] group3Controls;
	DataSeries[] group4Controls;
	ParamAdapter group1Adapter;
	ParamAdapter group2Adapter;
	ParamAdapter group3Adapter;
	ParamAdapter group4Adapter;
	RadioGroup paramRadioGroup;
	RadioGroup addParamRadioGroup;
	RadioButton param1Button;
	RadioButton param2Button;
	RadioButton param3Button;
	RadioButton param4Button;
	
	/**
	 * Indexed by commandIndex: groups 1 and 2 alternate between entries 0 and 1, group 3 uses
	 * entry 2 and group 4 uses entry 3. For example, request "2130" is answered by "61" then "30",
	 * which handleParamMessage and applyGroup1Params strip in turn.
	 */
	public String[] responseCommands = {"2130", "2135", "3110", "3111"};
	int commandIndex = 0;
	/**
	 * True after a queued write was sent; the next reply is then read as that write's result
	 * instead of as poll data.
	 */
	boolean configPending = false;
	/**
	 * Written messages waiting to be sent, one per incoming reply; a Stack pops the last pushed
	 * message first.
	 */
	Stack pendingMessages = new Stack();
	
	@SuppressLint("DefaultLocale")
	private void applyGroup1Params(String dataStr)
	{
		if (dataStr.startsWith("30"))
		{
			// Drops the two-character record id so the field positions below count from the first
			// data field.
			dataStr = dataStr.substring(2, dataStr.length());
	
			for (int index : group1Indexes)
			{
				// The try sits inside the loop, so a short reply that throws for one index skips
				// only that field and later indexes are still tried.
				try
				{
					switch (index)
					{
						case 0:
							int value00 = parseHexInt(dataStr, 1, 1, false);
							// values keeps the numeric reading for the log written in
							// handleParamMessage, while updateValues gets the display text.
							values[index] = (float) value00;
							params[index].updateValues(String.valueOf(value00));
							break;
		
						case 1:
							int value01 = parseHexInt(dataStr, 2, 1, false);
							values[index] = (float) value01;
							params[index].updateValues(String.valueOf(value01));
							break;
		
						case 2:
							int value02 = parseHexInt(dataStr, 3, 1, false);
							values[index] = (float) value02;
							params[index].updateValues(String.valueOf(value02));
							break;
	
						case 3:
							int value03 = parseHexInt(dataStr, 4, 1, false);
							// Scaled by a tenth, for example a raw 123 is stored as 12.3 and shown
							// as "12.3".
							float rpmValue = (float) value03 / 10.0f;
							values[index] = rpmValue;
							params[index].updateValues(String.format("%.1f", rpmValue));
							break;
	
						case 4:
							int value04 = parseHexInt(dataStr, 5, 1, false);
							// Scaled by 0.08, for example a raw 50 gives 4.0 and is shown as
							// "4.00".
							float maf = ((float) value04) * 0.08f;
							values[index] = maf;
							params[index].updateValues(String.format("%.2f", maf));
							break;

						case 5:
							int value05 = parseHexInt(dataStr, 6, 1, false);
							float tempValue = (float) value05 / 10.0f;
							values[index] = tempValue;
							params[index].updateValues(String.format("%.1f", tempValue));
							break;
	
						case 6:
							int value06 = parseHexInt(dataStr, 7, 1, false);
							float rpmValue2 = (float) value06 * 0.08f;
							values[index] = rpmValue2;
							params[index].updateValues(String.format("%.2f", rpmValue2));
							break;

						default:
					}
				}
				catch (IndexOutOfBoundsException ex) {}
			}
		}
		else if (dataStr.startsWith("35"))
		{
			dataStr = dataStr.substring(2, dataStr.length());
			
			for (int index : group1Indexes)
			{
				try
				{
				switch (index)
				{
					case 7:
						int value07 = parseHexInt(dataStr, 3, 1, false);
						values[index] = (float)value07;
						params[index].updateValues(String.valueOf(value07));
						break;

					case 8:
						int value08 = parseHexInt(dataStr, 4, 1, false);
						values[index] = (float)value08;
						params[index].updateValues(String.valueOf(value08));
						break;

					default:
					}
				}
				catch (IndexOutOfBoundsException ex) {}
			}
		}
	}
	
	@SuppressLint("DefaultLocale")
	private void applyGroup2Params(String dataStr)
	{
		String options;
		if (dataStr.startsWith("30"))
		{
			dataStr = dataStr.substring(2, dataStr.length());
			
			for (int index : group2Indexes)
			{
				try
				{
					switch (index)
					{
						case 0:
							int value00 = parseHexInt(dataStr, 0, 1, false);
							options = (value00 & 0x1) != 0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
							params[index].updateValues(options);
							break;

						case 1:
							int value01 = parseHexInt(dataStr, 9, 1, false);
							options = (value01 & 0x8) != 0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
							params[index].updateValues(options);
							break;
		
						case 2:
							int value02 = parseHexInt(dataStr, 0, 1, false);
							options = (value02 & 0x10) != 0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
							params[index].updateValues(options);
							break;

						case 3:
							int value03 = parseHexInt(dataStr, 0, 1, false);
							options = (value03 & 0x20) != 0? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
							params[index].updateValues(options);
							break;
		
						case 4:
							int value04 = parseHexInt(dataStr, 0, 1, false);
							options = (value04 & 0x40) != 0? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
							params[index].updateValues(options);
							break;

						case 5:
							int value05 = parseHexInt(dataStr, 0, 1, false);
							options = (value05 & 0x80) != 0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
							params[index].updateValues(options);
							break;
	
						default:
					}
				}
				catch (IndexOutOfBoundsException ex) {}
			}
		}
		else if (dataStr.startsWith("35"))
		{
			// As in group 1, the "35" id is removed so indexes 6 to 15 read from the start of that
			// record.
			dataStr = dataStr.substring(2, dataStr.length());
			
			for (int index : group2Indexes)
			{
					try
					{
					switch (index)
					{
						case 6:
							int value06 = parseHexInt(dataStr, 0, 1, false);
							// Indexes 6 and 15 show the raw field as a number instead of testing a
							// bit.
							params[index].updateValues(String.valueOf(value06));
							break;

						case 7:
							int value07 = parseHexInt(dataStr, 1, 1, false);
							options = (value07 & 0x1) != 0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
							params[index].updateValues(options);
							break;

						case 8:
							int value08 = parseHexInt(dataStr, 1, 1, false);
							options = (value08 & 0x2) != 0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
							params[index].updateValues(options);
							break;

						case 9:
							int value09 = parseHexInt(dataStr, 1, 1, false);
							options = (value09 & 0x4) != 0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
							params[index].updateValues(options);
							break;

						case 10:
							int value10 = parseHexInt(dataStr, 1, 1, false);
							options = (value10 & 0x8) != 0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
							params[index].updateValues(options);
							break;

						case 11:
							int value11 = parseHexInt(dataStr, 1, 1, false);
							options = (value11 & 0x10) != 0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
							params[index].updateValues(options);
							break;

						case 12:
							int value12 = parseHexInt(dataStr, 1, 1, false);
							options = (value12 & 0x20) != 0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
							params[index].updateValues(options);
							break;

						case 13:
							int value13 = parseHexInt(dataStr, 1, 1, false);
							options = (value13 & 0x40) != 0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
							params[index].updateValues(options);
							break;

						case 14:
							int value14 = parseHexInt(dataStr, 1, 1, false);
							options = (value14 & 0x80) != 0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
							params[index].updateValues(options);
							break;
		
						case 15:
							int value15 = parseHexInt(dataStr, 2, 1, false);
							params[index].updateValues(String.valueOf(value15));
							break;

						default:
					}
				}
				catch (IndexOutOfBoundsException ex) {}
			}
		}
	}
	
	@SuppressLint("DefaultLocale")
	private void applyGroup4Params(String dataStr)
	{
		String options;
		for (int index : group4Indexes)
		{
			try
			{
				switch (index)
				{
					case 0:
						int value00 = parseHexInt(dataStr, 3, 1, false);
						options = (value00 & 0x20) != 0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
						params[index].updateValues(options);
						break;
					
					case 1:
						int value01 = parseHexInt(dataStr, 3, 1, false);
						options = (value01 & 0x40) != 0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
						params[index].updateValues(options);
						break;
	
					case 2:
						int value02 = parseHexInt(dataStr, 3, 1, false);
						options = (value02 & 0x80) != 0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
						params[index].updateValues(options);
					
					default:
				}
			}
			catch (IndexOutOfBoundsException ex) {}
		}
	}
	
	/**
	 * Fills errorCodes once from the eight code arrays; when errorCodes is already set, a later
	 * view creation reuses it instead of computing it again.
	 */
	private void loadParamTables()
	{
		if (errorCodes == null)
		{
			errorCodes = new int[8]; 
			errorCodes[0] = getArrayInt(MainApp.getAppContext(), group1Codes, 27, 7);
			errorCodes[1] = getArrayInt(MainApp.getAppContext(), group2Codes, 17, 7);
			errorCodes[2] = getArrayInt(MainApp.getAppContext(), group3Codes, 13, 6);
			errorCodes[3] = getArrayInt(MainApp.getAppContext(), group4Codes, 15, 6);
			errorCodes[4] = getArrayInt(MainApp.getAppContext(), nameCodes1, 18, 7);
			errorCodes[5] = getArrayInt(MainApp.getAppContext(), nameCodes2, 10, 6);
			errorCodes[6] = getArrayInt(MainApp.getAppContext(), nameCodes3, 5, 7);
			errorCodes[7] = getArrayInt(MainApp.getAppContext(), nameCodes4, 8, 7);	
		}
	}
	
    // this function parses incoming messages and fills params fields
	@SuppressLint("NonConstantResourceId")
	public boolean handleParamMessage(String dataStr) 
    {
    	// Set to false when this reply is used to send a queued write, so handleReply does not
    	// also send a poll request on the same reply.
    	boolean refresh = true;

    	// send postponed write command
    	if (!pendingMessages.empty())
    	{
        	// Only one queued write goes out per reply, and its result is reported when the next
        	// reply arrives.
        	sender.onData((String) pendingMessages.pop());
        	configPending = true;
        	refresh = false;
    	}
    	else
    	{
        	if (configPending) // report the result
        	{
        		configPending = false;
        		// A "7B" reply counts as a successful save; any other reply arriving first is
        		// reported as not saved.
        		if (dataStr.startsWith("7B"))
        			Toast.makeText(getActivity().getBaseContext(), R.string.cfg_saved, Toast.LENGTH_SHORT).show();
        		else
        			Toast.makeText(getActivity().getBaseContext(), R.string.cfg_no_saved, Toast.LENGTH_SHORT).show();
        	}
    	}
    		
    	// The log row is written once per full group 1 cycle, just before the "2130" half is
    	// decoded, so it holds the values gathered over both halves of the previous cycle.
    	if (itemIndex == 1 && commandIndex == 0) // log the current values
    	{
    		// Slot 0 holds the timestamp and the rest follow group1Indexes order, so nine indexes
    		// give a row of ten floats.
    		float[] fixedValues = new float[group1Indexes.length + 1];
    		fixedValues[0] = values[values.length - 1];
    		for (int k = 0; k < fixedValues.length - 1; k++)
    			fixedValues[k + 1] = values[group1Indexes[k]];

    		FloatArrayUtil.addFloats(fixedValues);
    		// Clearing values means a field missing from the next cycle's replies is logged as 0
    		// instead of as its old reading.
    		Arrays.fill(values, 0.0f);
    		// The last slot, reserved by the extra length given in clearSelection, stores seconds
    		// elapsed since Main.startTime for the next row.
    		values[values.length - 1] = (float) (System.currentTimeMillis() - Main.startTime) / 1000;
    	}
    	
    	if (dataStr.startsWith("61")) // not all bytes will be always available 
    	{                              // all not received values will be just skipped
    		if (itemIndex == 1)
    		{
   				// Only the "61" reply id is removed here; the applyGroup methods then check and
   				// remove the record id themselves.
   				applyGroup1Params(dataStr.substring(2, dataStr.length()));
        		group1Adapter.refresh();
    		}
    		else if (itemIndex == 2)
    		{
   				applyGroup2Params(dataStr.substring(2, dataStr.length()));
    			group2Adapter.refresh();
    		}
    		// alternate between the two requests of the group
    		commandIndex = (commandIndex == 0? 1: 0);
    	}
    	
    	if (dataStr.startsWith("71"))
    	{
    		if (itemIndex == 3)
    		{
    			// Four characters are removed for "71" replies, so field 0 of applyGroup3Params is
    			// the first byte after that.
    			applyGroup3Params(dataStr.substring(4, dataStr.length()));
    			group3Adapter.refresh();
    		}
    		else if (itemIndex == 4)
    		{
    			applyGroup4Params(dataStr.substring(4, dataStr.length()));
    			group4Adapter.refresh();
    		}
    	}
    	
    	if (pendingCommand.length() != 0)
    	{
    		// A pending command takes priority over polling; returning false stops handleReply
    		// from sending a poll request as well.
    		sender.onData(pendingCommand);
    		return false;
    	}

    	// A group change made with the radio buttons only takes effect here, on the next reply,
    	// and itemIndex and commandIndex change together so the right request is polled next.
    	switch (selectedButtonId)
    	{
	    	case R.id.buttonParam01:
	    		if (itemIndex != 1)
	    		{
	        		params = group1Controls;
	        		setListAdapter(group1Adapter);
	        		itemIndex = 1;
	        		commandIndex = 0;
	    		}
	    		updateFontMenuTitle();
	    		break;
	    		
	    	case R.id.buttonParam02:
	    		if (itemIndex != 2)
	    		{
	        		params = group2Controls;
	        		setListAdapter(group2Adapter);
	        		itemIndex = 2;
	        		commandIndex = 0;
	    		}
	    		updateFontMenuTitle();
	    		break;
	    		
	    	case R.id.buttonParam03:
	    		if (itemIndex != 3)
	    		{
	        		params = group3Controls;
	        		setListAdapter(group3Adapter);
	        		itemIndex = 3;
	        		commandIndex = 2;
	    		}
	    		updateFontMenuTitle();
	    		break;
	    		
	    	case R.id.buttonParam04:
	    		if (itemIndex != 4)
	    		{
	        		params = group4Controls;
	        		setListAdapter(group4Adapter);
	        		itemIndex = 4;
	        		commandIndex = 3;
	    		}
	    		updateFontMenuTitle();
	    		break;
	    		
    	}
    	
    	return refresh;
    }
    
	@Override
	public void onActivityCreated(Bundle savedInstanceState) 
	{
		try 
		{
		    // The host activity must implement ParamEventListener, because every outgoing request
		    // goes through sender.onData.
		    sender = (ParamEventListener) getActivity();
		}
		catch (ClassCastException e) 
		{
	        // Rethrown with the activity's name to make a wrong host easy to identify.
	        throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
		}

		super.onActivityCreated(savedInstanceState);
	}

	@SuppressLint("DefaultLocale")
	public void applyGroup3Params(String dataStr) 
	{
		String options;
		for (int index : group3Indexes)
		{	    		
			try
			{
				switch (index)
				{
					case 0:
						int value00 = parseHexInt(dataStr, 0, 1, false);
						options = (value00 & 0x1) != 0? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						params[index].updateValues(options);
						break;
		
					case 1:
						int value01 = parseHexInt(dataStr, 0, 1, false);
						options = (value01 & 0x2) != 0? DiagStrings.immobilizerLabels[0] : DiagStrings.immobilizerLabels[1];
						params[index].updateValues(options);
						break;
	
					case 2:
						int value02 = parseHexInt(dataStr, 0, 1, false);
						options = (value02 & 0x4) != 0? DiagStrings.immobilizerLabels[0] : DiagStrings.immobilizerLabels[1];
						params[index].updateValues(options);
						break;
	
					case 3:
						int value03 = parseHexInt(dataStr, 0, 1, false);
						options = (value03 & 0x8) != 0? DiagStrings.immobilizerLabels[0] : DiagStrings.immobilizerLabels[1];
						params[index].updateValues(options);
						break;
	
					case 4:
						int value04 = parseHexInt(dataStr, 0, 1, false);
						options = (value04 & 0x10) != 0? DiagStrings.immobilizerLabels[0] : DiagStrings.immobilizerLabels[1];
						params[index].updateValues(options);
						break;
	
					case 5:
						int value05 = parseHexInt(dataStr, 0, 1, false);
						options = (value05 & 0x20) != 0? DiagStrings.immobilizerLabels[0] : DiagStrings.immobilizerLabels[1];
						params[index].updateValues(options);
						break;
	
					case 6:
						int value06 = parseHexInt(dataStr, 0, 1, false);
						options = (value06 & 0x40) != 0? DiagStrings.immobilizerLabels[0] : DiagStrings.immobilizerLabels[1];
						params[index].updateValues(options);
						break;
	
					case 7:
						int value07 = parseHexInt(dataStr, 0, 1, false);
						options = (value07 & 0x80) != 0? DiagStrings.immobilizerLabels[0] : DiagStrings.immobilizerLabels[1];
						params[index].updateValues(options);
						break;
	
					case 8:
						int value08 = parseHexInt(dataStr, 1, 1, false);
						options = (value08 & 0x1) != 0? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						params[index].updateValues(options);
						break;
	
					case 9:
						int value09 = parseHexInt(dataStr, 1, 1, false);
						options = (value09 & 0x2) != 0? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						params[index].updateValues(options);
						break;
	
					case 10:
						int value10 = parseHexInt(dataStr, 1, 1, false);
						options = (value10 & 0x8) != 0? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
						params[index].updateValues(options);
						break;
	
					case 11:
						int value11 = parseHexInt(dataStr, 2, 1, false);
						params[index].updateValues(String.valueOf(value11));
						break;
	
					case 12:
						float value12 = (float) parseHexInt(dataStr, 3, 1, false) * 0.08f;
						params[index].updateValues(String.format("%.2f", value12));
						break;
	
					default:
				}
			}
			catch (IndexOutOfBoundsException ex) {}		
		}
    }    

	@Override
	public void handleReply(String dataStr) 
	{
    	// Stays true for replies that do not go through handleParamMessage, so those still trigger
    	// the next poll.
    	boolean readNextParam = true;

		// A pending reload rebuilds all groups once before this reply is handled.
		if (paramsLoaded)
		{
			clearSelection();
			paramsLoaded = false;
		}

		// Spaces are removed so prefix tests and fixed substring offsets work on a continuous hex
		// string.
		dataStr = dataStr.replace(" ", "");
		
		if (dataStr.startsWith("61"))
		{
			// Replies are decoded only in connection state 15; in other states readNextParam stays
			// true and polling goes on.
			if (Main.connectionState2 == 15) 
				readNextParam = handleParamMessage(dataStr);
		}
		else if (dataStr.startsWith("7F21"))
		{
			if (Main.connectionState2 == 15)
				readNextParam = handleParamMessage(dataStr);
		}
		else if (dataStr.startsWith("7E"))
		{
			// Clearing pendingCommand before handleParamMessage means the command this reply
			// answers is not sent again.
			pendingCommand = "";
			if (Main.connectionState2 == 15)
				readNextParam = handleParamMessage(dataStr);
		}
		else if (dataStr.startsWith("7F3E"))
		{
			pendingCommand = "";
			if (Main.connectionState2 == 15)
				readNextParam = handleParamMessage(dataStr);
		}
		else if (dataStr.startsWith("71"))
		{
			pendingCommand = "";
			if (Main.connectionState2 == 15)
				readNextParam = handleParamMessage(dataStr);
		}
		else if (dataStr.startsWith("7F31"))
		{ 	
			pendingCommand = "";
			if (Main.connectionState2 == 15)
				readNextParam = handleParamMessage(dataStr);
			// This toast is shown whatever the connection state.
			Toast.makeText(getActivity().getBaseContext(), R.string.error_ims, Toast.LENGTH_SHORT).show();
		}
		
		else if (dataStr.startsWith("7B"))
		{	
			pendingCommand = "";
			if (Main.connectionState2 == 15)
				readNextParam = handleParamMessage(dataStr);
		}
		
		else if (dataStr.startsWith("7F3B"))
		{
			pendingCommand = "";
			if (Main.connectionState2 == 15)
				readNextParam = handleParamMessage(dataStr);
		}
		else if (dataStr.startsWith("50"))
		{
			// These replies reopen the option panel for the menu item that is still checked, if
			// any.
			if (imMenu.getCheckedIM() != -1)
				onIndexSelected(imMenu.getCheckedIM());
		}
		
		else if (dataStr.startsWith("7F10"))
		{	
			if (imMenu.getCheckedIM() != -1)
				onIndexSelected(imMenu.getCheckedIM());
		}
		else { pendingCommand = ""; }

	    // Connection state 0 stops the loop; otherwise the request for the current commandIndex is
	    // sent.
	    if (readNextParam && Main.connectionState2 != 0) 
	    	sender.onData(responseCommands[commandIndex]);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// With no container there is nothing to attach to, so no view is created.
		if (container == null) return null;
		rootView = inflater.inflate(R.layout.params_pcu, container, false);

		// set radio items events handlers
		paramRadioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroupParams);		
		addParamRadioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroupAddParams);		

		param1Button = (RadioButton) rootView.findViewById(R.id.buttonParam01);
		param1Button.setBackgroundResource(Main.buttonBackground);
		param2Button = (RadioButton) rootView.findViewById(R.id.buttonParam02);
		param2Button.setBackgroundResource(Main.buttonBackground);
		param3Button = (RadioButton) rootView.findViewById(R.id.buttonParam03);
		param3Button.setBackgroundResource(Main.buttonBackground);
		param4Button = (RadioButton) rootView.findViewById(R.id.buttonParam04);
		param4Button.setBackgroundResource(Main.buttonBackground);
		// The fourth group button gets its text from here instead of from the layout.
		param4Button.setText(R.string.radio_channel);
		imMenu = (IMMenu) rootView.findViewById(R.id.imMenuView);	
		imMenu.setMenuClickCallback(this);
		imMenu.setMenuItems(R.menu.pcunorm_im_menu);
		
		// The tables are loaded before clearSelection, whose first step is the checkErrors test.
		loadParamTables();
		clearSelection();
		// Listeners are attached last, after clearSelection has set up the groups and adapters.
		paramRadioGroup.setOnCheckedChangeListener(new RadioGroupListener2(this));
		addParamRadioGroup.setOnCheckedChangeListener(new RadioChangeListener2(this));
		
		return rootView;
	}

	@Override
	public String[] getParamNames()
	{
		// Each group1Codes entry is used as an index into nameCodes1, and the resulting id makes a
		// "param_" description key.
		int[] paramIdeces = group1Codes; 
		int[] ids = nameCodes1;
		ArrayList labels = new ArrayList();
		
		for (int index: paramIdeces)
			labels.add(DiagStrings.getDescription("param_" + ids[index]));
		
		String[] paramNames = new String[labels.size()];
		for (int k = 0; k < labels.size(); k++)
			paramNames[k] = (String) labels.get(k); 
		
		return paramNames;
	}

    @SuppressLint("NonConstantResourceId")
	@Override
	public void clearSelection() 
	{
        // When checkErrors fails, the previous groups, adapters and values are kept unchanged.
        if (!checkErrors()) return;
		
		super.clearSelection();
		paramSet = new SelectedParamsStore();
		
		// One slot past the largest group 1 code holds the log timestamp used in
		// handleParamMessage.
		values = new float[maxOf(group1Codes) + 2];
		group1Indexes = mapParamIndices(group1Codes);
		group2Indexes = group2Codes;
		group3Indexes = group3Codes;
		group4Indexes = group4Codes;
		nameIds1 = nameCodes1;
		nameIds2 = nameCodes2;
		nameIds3 = nameCodes3;
		nameIds4 = nameCodes4;

		// Sent once per rebuild, before the rows for the four groups are created.
		sendParamRequests(group1Indexes, nameIds1);
		
		group1Controls = new DataSeries[maxOf(group1Indexes) + 1];
		group1Fields = createParams(group1Indexes, nameIds1, group1Controls);
		group1Adapter = new ParamAdapter(getActivity(), group1Fields);
		
		group2Controls = new DataSeries[maxOf(group2Indexes) + 1];
		group2Fields = createParams(group2Indexes, nameIds2, group2Controls);
		group2Adapter = new ParamAdapter(getActivity(), group2Fields);
		
		group3Controls = new DataSeries[maxOf(group3Indexes) + 1];
		group3Fields = createParams(group3Indexes, nameIds3, group3Controls);
		group3Adapter = new ParamAdapter(getActivity(), group3Fields);
		
		group4Controls = new DataSeries[maxOf(group4Indexes) + 1];
		group4Fields = createParams(group4Indexes, nameIds4, group4Controls);
		group4Adapter = new ParamAdapter(getActivity(), group4Fields);
		
		// Shows the group for the saved button straight away, with the same itemIndex and
		// commandIndex pairs used in handleParamMessage.
		switch (selectedButtonId)
		{
			case R.id.buttonParam01:
	    		params = group1Controls;
	    		setListAdapter(group1Adapter);
	    		updateFontMenuTitle();
	    		itemIndex = 1;
	    		commandIndex = 0;
				break;
			
			case R.id.buttonParam02:
	    		params = group2Controls;
	    		setListAdapter(group2Adapter);
	    		updateFontMenuTitle();
	    		itemIndex = 2;
	    		commandIndex = 0;
				break;

			case R.id.buttonParam03:
				params = group3Controls;
				setListAdapter(group3Adapter);
	    		updateFontMenuTitle();
			    itemIndex = 3;
	    		commandIndex = 2;
				break;

			case R.id.buttonParam04:
				params = group4Controls;
				setListAdapter(group4Adapter);
	    		updateFontMenuTitle();
			    itemIndex = 4;
	    		commandIndex = 3;
				break;
		}
	}

	@SuppressLint("NonConstantResourceId")
	@Override
	public void onResume()
	{
		super.onResume(); 
		
		// The button is checked again from the static selection, and the indexes are set so the
		// first request below matches the shown group.
		switch (selectedButtonId)
		{
			case R.id.buttonParam01: 
				param1Button.setChecked(true);
				itemIndex = 1;
				commandIndex = 0;
				break;
				
			case R.id.buttonParam02: 
				param2Button.setChecked(true);
				itemIndex = 2;
				commandIndex = 0;
				break;
				
			case R.id.buttonParam03: 
				param3Button.setChecked(true);
				itemIndex = 3;
				commandIndex = 2;
				break;

			case R.id.buttonParam04: 
				param4Button.setChecked(true);
				itemIndex = 4;
				commandIndex = 3;
				break;
		}
		
		// This first request starts the reply-driven loop; if checkErrors fails an empty string is
		// sent instead.
		if (checkErrors())
			 sender.onData(responseCommands[commandIndex]);
		else sender.onData("");
	} 
	
	@Override
	public void onIndexSelected(int index)
	{
		// Only one option panel is open at a time: the old one is removed before the new one is
		// shown.
		removeImDialog();
		imMenu.selectItem(index);
		showImOptions(index);
	}
	
	@Override
	public void onPause()
    {
    	super.onPause();
    	// Emptying the queue and clearing configPending keeps writes from this session from being
    	// sent, or reported, once polling resumes.
    	while (!pendingMessages.empty())
    		pendingMessages.pop();
    	configPending = false;
    }
	
	@Override
	public void onIndexCleared(int index)
	{
		imMenu.clearChecked();
		removeImDialog();
	}
	
	@SuppressLint("SetTextI18n")
	public void showImOptions(int index)
	{
		// The menu code for the item is split on "Y" into the separate codes handed to both option
		// buttons.
		String[] allCodes = imMenu.getCode(index).split("Y");

		ViewGroup parent = (LinearLayout) getActivity().findViewById(R.id.imDialogView);
		View dialogBox = getActivity().getLayoutInflater().inflate(R.layout.im_on_off, parent, false);
		dialogBox.setBackgroundResource(Main.buttonBackground);
		TextView nameIMSelected = (TextView) dialogBox.findViewById(R.id.nameIMselected);
		nameIMSelected.setText(getString(R.string.pcunm_im_00) + " " + imMenu.getItemTitle(index));
		
		Button button = (Button) dialogBox.findViewById(R.id.imButtonOn);
		button.setBackgroundResource(Main.buttonBackground);
		// Both the on and the off button get the same code list; each listener class decides how
		// it uses the codes.
		button.setOnClickListener(new PushStackClickListener(this, allCodes));

		button = (Button) dialogBox.findViewById(R.id.imButtonOff);
		button.setBackgroundResource(Main.buttonBackground);
		button.setOnClickListener(new StackPushClickListener(this, allCodes));
		
		button = (Button) dialogBox.findViewById(R.id.imButtonClose);
		button.setBackgroundResource(Main.buttonBackground);
		button.setOnClickListener(new ResetClickListener6(this));
		parent.addView(dialogBox);
	}
	
	@SuppressLint("NonConstantResourceId")
	public void onParamGroupChecked(RadioGroup group, int checkedId)
	{
    	int buttonId;
    	
		// The two radio groups act as one set: checking a button in one group clears the other,
		// and isSyncing keeps that clear from clearing back.
		if (group != null && checkedId > -1 && !isSyncing)
			if (group == paramRadioGroup)
			{
				isSyncing = true;
				addParamRadioGroup.clearCheck();
				isSyncing = false;
			}
			else if (group == addParamRadioGroup)
			{
				isSyncing = true;
				paramRadioGroup.clearCheck();
				isSyncing = false;
			}

		// Cleared checks (-1) and unknown ids return here, so the last real selection is kept.
		switch (checkedId)
		{
			case R.id.buttonParam01: buttonId = R.id.buttonParam01; break;
			case R.id.buttonParam02: buttonId = R.id.buttonParam02; break;
			case R.id.buttonParam03: buttonId = R.id.buttonParam03; break;
			case R.id.buttonParam04: buttonId = R.id.buttonParam04; break;
			default: return;
		}
		
		// Only the static selection changes here; handleParamMessage applies it on the next reply.
		selectedButtonId = buttonId;
	}

}
