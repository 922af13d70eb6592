/*
 * Polls an engine control unit for several groups of live parameters and shows each group as a
 * list, switching groups by radio button. handleReply removes spaces from each reply and routes it
 * by prefix: "61xx" and "7F21" replies go to handleResponse7, "70" ends a pending menu command,
 * and "7F30" rolls a failed menu command back. handleResponse7 decodes the frame into the
 * DataSeries of the group on screen through the applyGroup methods, then either sends the next
 * request itself or leaves handleReply to resend commandCodes[selectedIndex], which keeps the poll
 * loop going. clearSelection builds the per-unit index tables, items and adapters, and
 * loadSnapshot loads the saved reference ranges. onResume sends the first request. selectedIndex
 * (the request), itemIndex (the group shown) and the static selectedButtonId (the group wanted)
 * are shared by all of these and must change together.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import app.settings.ReferenceRangesSetTwo;

public class Mikas11ParamsFragment extends FragmentParams {
	
	
	/**
	 * Requests indexed by selectedIndex: 1 polls group 3, 2 polls group 4, 3 polls the extra group
	 * 1 frame, and 4 polls group 5. Entry 0 is the main group 1 request, filled in by
	 * clearSelection. The replies that handleResponse7 accepts carry "61" followed by the same
	 * last two digits, so "2104" is answered by a frame starting "6104".
	 */
	public String[] commandCodes=new String[] {"", "2103", "2104", "2108", "2105"};
	/**
	 * Written into commandCodes[0] by clearSelection when the unit is 19; defaultCodeOther is used
	 * for every other unit.
	 */
	public String defaultCode19 = "2101";
	public String defaultCodeOther = "2107";
	/**
	 * Position in commandCodes of the request to send next; handleReply sends that entry after any
	 * reply that handleResponse7 did not answer itself.
	 */
	int selectedIndex=0;
	
	/**
	 * Static, so the group chosen survives re-creation of the fragment and is shared by all
	 * instances; onRadioChecked writes it, while handleResponse7, clearSelection and onResume read
	 * it.
	 */
	static int selectedButtonId=R.id.buttonParam01;

	/**
	 * Kept so that onResume can check the button matching selectedButtonId again.
	 */
	RadioButton button01;
	RadioButton button03;
	RadioButton button04;
	RadioButton button05;
		
	/**
	 * Group 1 table for unit 19. clearSelection sizes values as its largest entry plus two and
	 * maps it through mapParamIndices into group1Indices. The table also feeds initCodeTables and
	 * getParamNames. The next two tables play the same part for units 21 and 44, and for unit 20.
	 */
	int[] group1Codes = new int[] {101,48,96,54,54,54,101,98,57,107,63,57,63,110,107,62,114,36,32,32,119,112,39,117,45,43,41,120,121,44,124,42,18,18,65,70};
	int[] group1Codes21and44= new int[] {50,48,53,101,52,96,63,99,58,56,61,109,60,104,55,107,34,32,37,117,36,112,47,115,42,40,45,125,44,120,39,123,18,16,21,69,20,64,31,67,26,24,29,77,28,72};
	int[] group1Codes20= new int[] {99,100,49,59,101,99,49,100,109,58,50,106,106,58,109,106,35,41,115,117,35,118,115,36,32,120,124,44,127,120,45,39,65,71,21,64,65,22,30,70,78,30,73,78,31,21,79,73,7,82,87,0,12,84,80,0,91,92,9,3,93};
	/**
	 * Group 3 tables, one per unit. Unlike the group 1 tables, clearSelection assigns them
	 * straight to group3Indices without mapping.
	 */
	int[] group3Codes = new int[] {56,55,96,103,101,54,100,63};
	int[] group3Codes21 = new int[] {50,48,53,101,52,96,63,99,58,56,61};
	int[] group3Codes20 = new int[] {49,99,55,49,54,101,98,57,107,63,57,63,110,107,62,114,36,32};
	int[] group3Codes44 = new int[] {55,103,50,102,61,97,51,101,63,111,58,110};
	/**
	 * Group 4 and group 5 tables, shared by all units and assigned unchanged to group4Indices and
	 * group5Indices.
	 */
	int[] group4Codes = new int[] {100,96,49,97,61,54,99,99,105,58,104,50,63,104,106,110,35,115,43,32,113,113,119,36,122,32,41,126,120,124,45,125,25,18,71,71};
	int[] group5Codes = new int[] {57,56,58,48,51,99,52,62,49,49,57,60,106,63,55,54,40,34,37,117,38};

	/**
	 * Label tables handed with the index tables to sendParamRequests and createParams.
	 * group3LabelIdTableAlt replaces group3LabelIdTable only for unit 44.
	 */
	int[] paramLabelIdTable = new int[]{331,26,8,119,329,326,329,482,438,248,484,436,432,445,342,206,433,486,494,446,446,435,72,494,442,495,489,423,421,426,421,502,418,503,41,416,386,399,398,475,401,454,462,414,414,403,410,463,409,462,470,390,390,395,386,472,396,477,475,393,385};
	int[] group3LabelIdTable = new int[]{99,52,67,98,136,510,425,429,509,430,428,425,505,400,406,452,401,405,402};
	int[] group3LabelIdTableAlt = new int[]{99,52,65,54,134,508,428,504,428,506,429,279};
	int[] group4LabelIdTable = new int[]{399,421,504,422,502,422,416,503,503,429,496,430,510,430,424,511,511,437,488,438,486,438,432,487,487,445,480,446,494,446,440,495,495,389,472,390};
	int[] group5LabelIdTable = new int[]{860,778,863,863,856,790,833,837,789,838,836,833,785,840,846,796,841,845,842,792,847};
	
		
	@Override
	public void handleReply(String data) {
		// The first reply after parameters were loaded rebuilds the lists once; clearing
		// paramsLoaded keeps later replies from rebuilding them again.
		if (paramsLoaded) {
			clearSelection();
			paramsLoaded = false;
		}
		// With spaces gone, the offsets used by the decoders count characters of plain hex text.
		data = data.replace(" ", "");
		boolean isParsed = true;
		// Each prefix test first checks the length, so a short reply falls through every branch
		// instead of throwing from substring. A four-character "610x" reply also passes this test,
		// which keeps the four-character substrings in handleResponse7 in range.
		if (data.length() > 3 && data.substring(0, 3).equals("610")) {
			// Frames are decoded only while Main.connectionState2 is 15. In any other state
			// isParsed stays true, so a nonzero state still resends the current request below.
			if(Main.connectionState2 == 15) isParsed = handleResponse7(data);
		} else if (data.length() > 4 && data.substring(0, 4).equals("7F21")) {
			if(Main.connectionState2 == 15){
				isParsed = handleResponse7(data);
			}
		} else if (data.length() > 2 && data.substring(0, 2).equals("70")) {
			// A "70" reply ends the pending menu command. With pendingCommand empty, the next data
			// reply lets handleResponse7 go back to the radio-selected group instead of resending
			// that command.
			pendingCommand = "";
			if(Main.connectionState2 == 15) handleResponse(data);
		} else if(data.length() > 4 && data.substring(0, 4).equals("7F30")) {
			// On a "7F30" rejection, the menu dialog is removed from its parent if it is currently
			// shown.
			View imLayout = getActivity().findViewById(R.id.im_dialog_layout);
			if(imLayout!=null){
				 ((ViewGroup)imLayout.getParent()).removeView(imLayout);
			}
			// pendingCommand must hold at least four characters here, or substring throws. If the
			// rejected command already has the form readPrefix, its own characters 2 and 3, then
			// "00", the fallback has failed too. The matching menu item is then unchecked and
			// disabled, and the command is dropped. Otherwise pendingCommand is rewritten to that
			// "00" form, and handleResponse7 sends it with the next data reply.
			if(pendingCommand.equals(readPrefix+pendingCommand.substring(2,4)+"00")){
				// The menu item is found from the two characters just before the trailing "00",
				// which are the same two characters taken from positions 2 and 3.
				int menuIndex = findItemIndex(pendingCommand.substring(pendingCommand.length()-4, pendingCommand.length()-2));
				imMenu.setChecked(menuIndex,false);
				imMenu.setItemEnabled(menuIndex,false);
				pendingCommand=""; 
			} else {
				pendingCommand=readPrefix+pendingCommand.substring(2,4)+"00";
			}
			// The error toast appears in both branches, whether the command is retried or
			// abandoned.
			Toast toast = Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT);
			toast.show();
		}

		// isParsed is false only when handleResponse7 has already sent a request, so exactly one
		// request goes out per handled reply. "70" and "7F30" replies, and replies matching no
		// prefix, leave it true and resend commandCodes[selectedIndex] while the state is nonzero.
		if(isParsed && Main.connectionState2!=0){
			sender.onData(commandCodes[selectedIndex]);
		}
	}
	
	/**
	 * Decodes one positive or "7F21" reply and decides the next request. It returns false when it
	 * has sent a request itself and true when the caller should send commandCodes[selectedIndex].
	 * Prefix blocks are tested one after another, but a reply can match only one of them.
	 */
	public boolean handleResponse7(String data) {
		boolean isParsed = true;
		// The main group 1 frame answers commandCodes[0], so its prefix follows the same unit
		// test: "6101" for unit 19 and "6107" for every other unit.
		if (data.substring(0, 4).equals("61" + (Main.selectedUnit==19 ? "01" : "07"))) {
			// With tolerances on, validateFrame grades the main frame into rangeIndex before the
			// frame is decoded.
			if (Main.onTolerances) {validateFrame(data);}
			// itemIndex is the group on screen. The frame is decoded only when group 1 is shown.
			// For any other group it is dropped, and selectedIndex is reset to that group's
			// request so the caller polls the right group.
			switch(itemIndex){
				case 1:
					limits = group1Data;
					applyGroup1Values(data);
				    group1Adapter.refresh();
					if(pendingCommand.length()==0){
						// selectedButtonId is the group the user wants. If it differs from the
						// group just decoded, the list, items, itemIndex and limits are swapped
						// together and the new request goes out at once.
						switch(selectedButtonId){
		        		// For unit 19 the button 1 case breaks before the assignment, so that unit
		        		// keeps selectedIndex 0. Other units move to 3, so their polling
		        		// alternates "2107", "6107", "2108", "6108" and back, because the 6108
		        		// block below returns selectedIndex to 0.
		        		case R.id.buttonParam01: if(Main.selectedUnit==19) break;
		        			selectedIndex = 3;
		        			break;
						case R.id.buttonParam03:
							params = group3Items;
		    				setListAdapter(group3Adapter);
		    				updateFontMenuTitle();
		    				this.itemIndex=3;
		    				this.limits=group3Data;
		    				selectedIndex = 1;
		    				sender.onData(commandCodes[selectedIndex]);
		    				isParsed=false;
		    				break;
		        		case R.id.buttonParam04: 
		        			params = group4Items;
		    				setListAdapter(group4Adapter);
		    				updateFontMenuTitle();
		    				this.itemIndex=4;
		    				this.limits=group4Data;
		    				selectedIndex = 2;
		    				sender.onData(commandCodes[selectedIndex]);
		    				isParsed=false;
		    				break;
		        		case R.id.buttonParam05: 
		        			// Group 5 switches leave limits unchanged, since no range table exists
		        			// for group 5 (getLimits returns null for it).
		        			params = group5Items;
		    				setListAdapter(group5Adapter);
		    				updateFontMenuTitle();		        				
		    				itemIndex=5;		        				
		        			selectedIndex = 4;
		        			sender.onData(commandCodes[selectedIndex]);
		        			isParsed=false;
		        			break;
	        			}        			
					} else {
					 sender.onData(pendingCommand);
					 isParsed=false;
				    }
				    break;
				case 3:
					selectedIndex = 1;
					break;
				case 4:
					selectedIndex = 2;
					break;
				case 5:
					selectedIndex = 4;
					break;
					}
		}
		// The extra group 1 frame fills the positions that applyGroup1ExtraValues handles, in the
		// same group 1 list as the main frame. Staying on button 1 sets selectedIndex to 0, which
		// closes the alternation with the main frame.
		if (data.substring(0, 4).equals("6108")) {
			switch(itemIndex){
				case 1:
					limits = group1Data;
					applyGroup1ExtraValues(data);
				    group1Adapter.refresh();
					if(pendingCommand.length()==0){
						switch(selectedButtonId){
		        		case R.id.buttonParam01: 
		    				selectedIndex = 0;
		        			break;
						case R.id.buttonParam03:
							params = group3Items;
		    				setListAdapter(group3Adapter);
		    				updateFontMenuTitle();
		    				this.itemIndex=3;
		    				this.limits=group3Data;
		    				selectedIndex = 1;
		    				sender.onData(commandCodes[selectedIndex]);
		    				isParsed=false;
		    				break;
		        		case R.id.buttonParam04: 
		        			params = group4Items;
		    				setListAdapter(group4Adapter);
		    				updateFontMenuTitle();
		    				this.itemIndex=4;
		    				this.limits=group4Data;
		    				selectedIndex = 2;
		    				sender.onData(commandCodes[selectedIndex]);
		    				isParsed=false;
		    				break;
		        		case R.id.buttonParam05: 
		        			params = group5Items;
		    				setListAdapter(group5Adapter);
		    				updateFontMenuTitle();		        				
		    				itemIndex=5;		        				
		        			selectedIndex = 4;
		        			sender.onData(commandCodes[selectedIndex]);
		        			isParsed=false;
		        			break;
	        			}        			
					} else {
					 sender.onData(pendingCommand);
					 isParsed=false;
				    }
				    break;

				case 3:
					selectedIndex = 1;
					break;
				case 4:
					selectedIndex = 2;
					break;
				case 5:
					selectedIndex = 4;
					break;
      		 
				}
		}

		// Group 3 frame. With tolerances on, staying on group 3 requests the main group 1 frame
		// next without changing itemIndex. That frame then reaches validateFrame, and case 3 of
		// the block above sets selectedIndex back to 1: 6103 leads to commandCodes[0], which leads
		// to 61xx with rangeIndex updated, which leads to "2103" again.
		if (data.substring(0, 4).equals("6103")) {
			switch(itemIndex){
				case 3: 
					limits = group3Data;
					applyGroup3Values(data);
					group3Adapter.refresh();
					if(pendingCommand.length()==0){
						switch(selectedButtonId){
		        		case R.id.buttonParam01:
		        			params = group1Items;
		    				setListAdapter(group1Adapter);
		    				updateFontMenuTitle();
		    				this.itemIndex=1;
		    				this.limits=group1Data;
		    				selectedIndex = 0;
		    				sender.onData(commandCodes[selectedIndex]);
		    				isParsed=false;
		    				break;
		        		case R.id.buttonParam03:
							// Without tolerances the break leaves selectedIndex at 1, and the
							// caller simply resends "2103".
							if(Main.onTolerances){
								selectedIndex = 0;
			    				sender.onData(commandCodes[selectedIndex]);
			    				isParsed=false;
							}
							break;
		        		case R.id.buttonParam04: 
		        			params = group4Items;
		    				setListAdapter(group4Adapter);
		    				updateFontMenuTitle();
		    				this.itemIndex=4;
		    				this.limits=group4Data;
		    				selectedIndex = 2;
		    				sender.onData(commandCodes[selectedIndex]);
		    				isParsed=false;
		    				break;
		        		case R.id.buttonParam05: 
		        			params = group5Items;
		    				setListAdapter(group5Adapter);
		    				updateFontMenuTitle();		        				
		    				itemIndex=5;		        				
		        			selectedIndex = 4;
		        			sender.onData(commandCodes[selectedIndex]);
		        			isParsed=false;
		        			break;
	        			}        			
					} else {
					 sender.onData(pendingCommand);
					 isParsed=false;
				    }
				    break;
				case 1: 
					selectedIndex = 0;
					break;
				case 4:
					selectedIndex = 2;
					break;
				case 5:
					selectedIndex = 4;
					break;
			}
		}
		// Group 4 frame, with the same pattern as group 3. Staying on group 4 with tolerances on
		// inserts a main-frame request between group 4 frames, so that rangeIndex keeps being
		// updated.
		if (data.substring(0, 4).equals("6104")) {
			switch (itemIndex) {
				case 4:
					limits = group4Data;
					applyGroup4Values(data);
					group4Adapter.refresh();
					if (pendingCommand.length() == 0) {
						switch (selectedButtonId) {
							case R.id.buttonParam01:
								params = group1Items;
								setListAdapter(group1Adapter);
								updateFontMenuTitle();
								this.itemIndex = 1;
								this.limits = group1Data;
								selectedIndex = 0;
								sender.onData(commandCodes[selectedIndex]);
								isParsed = false;
								break;
							case R.id.buttonParam03:
								params = group3Items;
								setListAdapter(group3Adapter);
								updateFontMenuTitle();
								this.itemIndex = 3;
								this.limits = group3Data;
								selectedIndex = 1;
								sender.onData(commandCodes[selectedIndex]);
								isParsed = false;
								break;
							case R.id.buttonParam04:
								if (Main.onTolerances) {
									selectedIndex = 0;
									sender.onData(commandCodes[selectedIndex]);
									isParsed = false;
								}
								break;
							case R.id.buttonParam05:
								params = group5Items;
								setListAdapter(group5Adapter);
								updateFontMenuTitle();
								itemIndex = 5;
								selectedIndex = 4;
								sender.onData(commandCodes[selectedIndex]);
								isParsed = false;
								break;
						}
					} else {
						 sender.onData(pendingCommand);
						isParsed = false;
					}
					break;
				case 1:
					selectedIndex = 0;
					break;
				case 3:
					selectedIndex = 1;
					break;
				case 5:
					selectedIndex = 4;
					break;
			}
		}
		// Group 5 frame. No limits are assigned, and there is no button 5 branch, so staying on
		// group 5 returns with isParsed true and the caller resends commandCodes[4].
		if (data.substring(0, 4).equals("6105")) {
			switch(itemIndex){
				case 5: 
					applyGroup5Values(data);
					group5Adapter.refresh();
					if(pendingCommand.length()==0){
						switch(selectedButtonId){
		        		case R.id.buttonParam01:
		        			params = group1Items;
		    				setListAdapter(group1Adapter);
		    				updateFontMenuTitle();
		    				this.itemIndex=1;
		    				this.limits=group1Data;
		    				selectedIndex = 0;
		    				sender.onData(commandCodes[selectedIndex]);
		    				isParsed=false;
		    				break;
		        		case R.id.buttonParam03:
		        			params = group3Items;
		    				setListAdapter(group3Adapter);
		    				updateFontMenuTitle();
		    				this.itemIndex=3;
		    				this.limits=group3Data;
		    				selectedIndex = 1;
		    				sender.onData(commandCodes[selectedIndex]);
		    				isParsed=false;
		    				break;
		        		case R.id.buttonParam04: 
		        			params = group4Items;
		    				setListAdapter(group4Adapter);
		    				updateFontMenuTitle();
		    				this.itemIndex=4;
		    				this.limits=group4Data;
		    				selectedIndex = 2;
		    				sender.onData(commandCodes[selectedIndex]);
		    				isParsed=false;
		    				break;
	        			} 
					} else {
					 sender.onData(pendingCommand);
					 isParsed=false;
				    }
				    break;
				case 1: 
					selectedIndex = 0;
					break;
				case 3:
					selectedIndex = 1;
					break;
				case 4: 
					selectedIndex = 2;
					break;

			}
		}
		// This if has no braces, so the whole if/else below is its body. handleReply reaches a
		// "7F21" reply here only while connectionState2 is 15.
		if (data.substring(0, 4).equals("7F21"))
			if(pendingCommand.length()==0){
				switch(selectedButtonId){
				case R.id.buttonParam01: 
					// When the unit rejects a group 1 request while group 1 is shown,
					// selectedIndex flips between the main frame (0) and the extra frame (3). A
					// rejected "2108" therefore does not stop the main frame from being polled.
					if(this.itemIndex!=1){
						params = group1Items;
	    				setListAdapter(group1Adapter);
	    				updateFontMenuTitle();
	    				this.itemIndex=1;
	    				this.limits=group1Data;
	    				selectedIndex = 0;
	    				sender.onData(commandCodes[selectedIndex]);
	    				isParsed=false;
	    			} else {
	    				selectedIndex = (selectedIndex==0 ? 3 : 0);
	    			}
	    			break;
					case R.id.buttonParam03 :
	    			// For groups 3, 4 and 5, a rejection while that group is already shown changes
	    			// nothing, and the caller sends the same request again.
	    			if(this.itemIndex!=3){
						params = group3Items;
	    				setListAdapter(group3Adapter);
	    				updateFontMenuTitle();
	    				this.itemIndex=3;
	    				this.limits=group3Data;
	    				selectedIndex = 1;
	    				sender.onData(commandCodes[selectedIndex]);
	    				isParsed=false;
	    			}
	    			break;
	    		case R.id.buttonParam04 :
		    		if(this.itemIndex!=4){
						params = group4Items;
	    				setListAdapter(group4Adapter);
	    				updateFontMenuTitle();
	    				this.itemIndex=4;
	    				this.limits=group4Data;
	    				selectedIndex = 2;
	    				sender.onData(commandCodes[selectedIndex]);
	    				isParsed=false;
	    			}
		    		break;
	    		case R.id.buttonParam05 :
		    		if(this.itemIndex!=5){
						params = group5Items;
	    				setListAdapter(group5Adapter);
	    				updateFontMenuTitle();
	    				this.itemIndex=5;
	    				selectedIndex = 4;
	    				sender.onData(commandCodes[selectedIndex]);
	    				isParsed=false;
	    			}
		    		break;
	    		}
			} else {
				 sender.onData(pendingCommand);
				 isParsed=false;
			}
		return isParsed;
	}
	
	/**
	 * String.format is called without a locale, so decimals follow the device locale; the
	 * annotation silences the lint warning about that.
	 */
	@SuppressLint("DefaultLocale")
	private void applyGroup1Values(String data){
		// Positions in values and params for the main group 1 frame. Only indices listed in
		// group1Indices are visited, and any index without a case falls to default.
		final int valIdxUnknown0 = 0;
		final int valIdxEngineRPM = 1;
		final int valIdxEngineTemperature = 2;
		final int valIdxmafInstantaneousFlow = 3;
		final int valIdxIntakeAirPressure = 4;
		final int valIdxOxygenSensor1Voltage = 5;
		final int valIdxOxygenSensor2Voltage = 6;
		final int valIdxEngineLoad = 7;
		final int valIdxIgnAdvance = 8;
		final int valIdxBatteryVoltage = 9;
		final int valIdxInjectionTime = 10;
		final int valIdxThrottlePosition = 11;
		final int valIdxVehicleSpeed = 12;
		final int valIdxRealTime = 13;
		final int valIdxLambdaProbeHeater1 = 14;
		final int valIdxLambdaProbeHeater2 = 15;
		final int valIdxStatusSensors1 = 16;
		final int valIdxStatusIgnition = 17;
		final int valIdxStatusInjection = 18;
		final int valIdxInjectionTimeRight = 19;
		final int valIdxThrottleCorrection = 20;
		final int valIdxO2SensorTimeRegulationB11 = 21;
		final int valIdxO2SensorTimeRegulationB12 = 22;
		final int valIdxO2SensorRegulationB11 = 23;
		final int valIdxO2SensorRegulationB12 = 24;
		final int valIdxFuelCorrection2LB1 = 25;
		final int valIdxO2SensorSecondaryRegulationB1 = 26;
		final int valIdxLambdaRegulationDspb1 = 27;
		final int valIdxFuelSystemB1 = 28;
		final int valIdxO2SensorCombinedRegulationB11 = 29;
		final int valIdxO2SensorCombinedRegulationB12 = 30;
		final int valIdxP0460Status = 31;
		final int valIdxP0500Status = 32;
		final int valIdxP0501Status = 33;
		final int valIdxCanbusData = 34;
		final int valIdxUnknown35 = 35;
		
		// hand the previous frame to the log, then reset the values for the new frame
		float[] snapshot = new float[group1Indices.length+1];
		snapshot[0] = values[values.length-1];
		for(int n=0;n<group1Indices.length;n++){
			snapshot[n+1] = values[group1Indices[n]];
		}
		FloatArrayUtil.addFloats(snapshot);
		for(int n=0;n<values.length;n++){
			values[n] = 0F;
		}
		// The last slot of values, the extra slot reserved by clearSelection, holds seconds since
		// Main.startTime; 12,500 ms becomes 12.5.
		values[values.length-1] = (System.currentTimeMillis()-Main.startTime)/1000F;
		
		// Each field has its own try, so a short frame skips only the fields past its end. Those
		// fields keep 0 in values and their previous text in the list.
		for(int i:group1Indices){
		 try {
		
		 switch (i){
		  case valIdxUnknown0: 
			  // The division is on an int, so odd raws truncate (raw 7 shows 3). validateFrame
			  // divides the same field by 2F and keeps the half.
			  values[i] = parseReversedHexInt(data,2, 2,false)/2; 
			  params[i].updateValues(String.valueOf(parseReversedHexInt(data,2, 2,false)/2));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
		  	  break;
		  case valIdxEngineRPM:
        	  // Two-character offsets step by two for two-wide fields and by one for one-wide
        	  // fields, so fields never overlap. Signed raw 25600 gives 200.0, and raw -1280 in
        	  // the next field gives -10.0.
        	  values[i] = (float) parseReversedHexInt(data,4, 2,true)/128;
        	  params[i].updateValues(String.format("%.1f",values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
			  break;
		  case valIdxEngineTemperature:
        	  values[i]=(float)parseReversedHexInt(data,6, 2,true)/128;
        	  params[i].updateValues(String.format("%.1f",values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
			  break;
		  case valIdxmafInstantaneousFlow:
        	  values[i]=(float)parseReversedHexInt(data,8, 2,false)/128;
        	  params[i].updateValues(String.format("%.0f", values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
			  break;
		  case valIdxIntakeAirPressure: 
			  values[i]=(float)parseReversedHexInt(data,10, 2,false)/1024;
		  	  params[i].updateValues(String.format("%.2f",values[i]));
			  // The fixed limit index 4 here, and 6 for the second oxygen sensor, equal i in those
			  // cases.
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(4,values[i]));
			  break;
		  case valIdxOxygenSensor1Voltage:
        	  values[i]=(float)parseReversedHexInt(data,12, 2,false)/16;
        	  params[i].updateValues(String.format("%.1f",values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
			  break;
		  case valIdxOxygenSensor2Voltage:
        	  values[i]=(float)parseReversedHexInt(data,14, 2,false)/16;
        	  params[i].updateValues(String.format("%.1f",values[i])); 
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(6,values[i]));
			  break;
		  case valIdxEngineLoad:
        	  values[i]=(float)parseReversedHexInt(data,16, 2,false)/128; 
        	  params[i].updateValues(String.format("%.1f",values[i])); 
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
			  break;
		  case valIdxIgnAdvance: 
			  values[i]=(float)parseReversedHexInt(data,18, 2,false)/200;
        	  params[i].updateValues(String.format("%.1f",values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
			  break;
		  case valIdxBatteryVoltage:
        	  values[i]=(float)parseReversedHexInt(data,20, 2,false)/256;
        	  params[i].updateValues(String.format("%.1f",values[i])); 
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
			  break;
		  case valIdxInjectionTime: 
			  values[i]=(float)parseReversedHexInt(data,22, 2,false)/16;
		  	  params[i].updateValues(String.format("%.1f",values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
			  break;
		  case valIdxThrottlePosition:
        	  // The cast applies to the parsed int, so the scaling is done in float: raw 8192
        	  // gives 8192*2/16384 = 1.000.
        	  values[i]=(float)parseReversedHexInt(data,24, 2,false)*2/16384;
        	  params[i].updateValues(String.format("%.3f", values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
			  break;
		  case valIdxVehicleSpeed: 
			  values[i]=(float)parseReversedHexInt(data,26, 2,false)/128;
		  	  params[i].updateValues(String.format("%.0f",values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
			  break;
		  case valIdxRealTime:
        	  values[i]=(float)parseReversedHexInt(data,28, 2,false)/128;
        	  params[i].updateValues(String.format("%.0f",values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
			  break;
		  case valIdxLambdaProbeHeater1: 
			  // One-wide flag fields keep only bit 0. Set shows yesNoLabels[0] and clear shows
			  // yesNoLabels[1]; values keeps 1 or 0 for the log and for checkBoolLimit.
			  values[i]=parseReversedHexInt(data,30, 1,false) & 0x1;
		  	  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
			  break;
		  case valIdxLambdaProbeHeater2:
        	  values[i]=parseReversedHexInt(data,31, 1,false) & 0x1;
        	  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
			  break;
		  case valIdxStatusSensors1:
        	  values[i]=parseReversedHexInt(data,32, 1,false) & 0x1;
        	  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
			  break;
		  case valIdxStatusIgnition: 
			  values[i]=parseReversedHexInt(data,33, 1,false) & 0x1;
			  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
			  break;
		  case valIdxStatusInjection: 
			  values[i]=parseReversedHexInt(data,34, 1,false) & 0x1;
			  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
			  break;
		  case valIdxInjectionTimeRight:
        	  values[i]=(float)parseReversedHexInt(data,35, 2,false)/16;
        	  params[i].updateValues(String.format("%.2f",values[i])); 
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
			  break;
		  case valIdxThrottleCorrection: 
			  values[i]=(float)parseReversedHexInt(data,37, 2,false)/2;
			  params[i].updateValues(String.format("%.0f",values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
			  break;
		  case valIdxO2SensorTimeRegulationB11:
        	  values[i]=(float)parseReversedHexInt(data,39, 2,true)/16;
        	  params[i].updateValues(String.format("%.1f",values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
			  break;
		  case valIdxO2SensorTimeRegulationB12: 
			  // Unscaled, and shown as a whole number; validateFrame reads this same position as
			  // its second value.
			  values[i]=(float)parseReversedHexInt(data,41, 2,false);
		  	  params[i].updateValues(String.valueOf((int)values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
			  break;
		  case valIdxO2SensorRegulationB11:
        	  values[i]=parseReversedHexInt(data,43, 1,false) & 0x1;
        	  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
			  break;
		  case valIdxO2SensorRegulationB12:
        	  // The signed fields ahead use fine fixed-point scales: raw 512 over 1024 gives
        	  // 0.500, and raw -4096 over 8192 gives -0.500.
        	  values[i]=(float)parseReversedHexInt(data,44, 2,true)/1024;
        	  params[i].updateValues(String.format("%.3f",values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
			  break;
		  case valIdxFuelCorrection2LB1:
        	  values[i]=(float)parseReversedHexInt(data,46, 2,true)/8192;
        	  params[i].updateValues(String.format("%.3f",values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(valIdxFuelCorrection2LB1,values[i]));
			  break;
		  case valIdxO2SensorSecondaryRegulationB1: 
			  values[i]=(float)parseReversedHexInt(data,48, 2,true)/8192;
		  	  params[i].updateValues(String.format("%.3f",values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(valIdxO2SensorSecondaryRegulationB1,values[i]));
			  break;
		  case valIdxLambdaRegulationDspb1:
        	  values[i]=(float)parseReversedHexInt(data,50, 2,true)/8192;
        	  params[i].updateValues(String.format("%.3f",values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(valIdxLambdaRegulationDspb1,values[i]));
			  break;
		  case valIdxFuelSystemB1:
			  values[i]=parseReversedHexInt(data,52, 1,false)&0x1;
			  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
			  break;
		  case valIdxO2SensorCombinedRegulationB11:
        	  // Signed raw scaled by 0.75 and rounded for display: raw -4 gives -3.
        	  values[i]=parseReversedHexInt(data,53, 2,true)*0.75F;
        	  params[i].updateValues(String.format("%.0f",values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(valIdxO2SensorCombinedRegulationB11,values[i]));
			  break;
		  case valIdxO2SensorCombinedRegulationB12: 
			  values[i]=parseReversedHexInt(data,55, 2,true)*0.75F;
		  	  params[i].updateValues(String.format("%.0f",values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(valIdxO2SensorCombinedRegulationB12,values[i]));
			  break;
		  case valIdxP0460Status:
			  values[i]=parseReversedHexInt(data,57, 1,false) & 0x1;
			  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
			  break;
		  case valIdxP0500Status:
			  values[i]=parseReversedHexInt(data,58, 1,false) & 0x1;
			  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
			  break;
		  case valIdxP0501Status: 
			  values[i]=parseReversedHexInt(data,59, 1,false) & 0x1;
			  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
			  break;
		  // Shows characters 120 to 123 of the reply as raw text, without a tolerance check;
		  // values gets 0, so the log records nothing for it.
		  case valIdxCanbusData:
			  values[i]=0F;
			  params[i].updateValues(data.substring(120,124));
			  break;
		  case valIdxUnknown35:
        	  // Single-width raw shown as an integer, with the limit check on the raw count.
        	  values[i]=(float)parseReversedHexInt(data,62, 1,false);
        	  params[i].updateValues(String.valueOf((int)values[i]));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
			  break;
		  default: break;
		  }
		 } catch (IndexOutOfBoundsException e){}
		}
	}

	/**
	 * Decodes the "6108" frame into group 1 positions 36 to 60. It neither snapshots nor zeroes
	 * values, so these fields enter the log with the next main frame, which then zeroes them.
	 */
	@SuppressLint("DefaultLocale")
	private void applyGroup1ExtraValues(String data){
		final int valIdxUnknown36 = 36;
		final int valIdxUnknown37 = 37;
		final int valIdxUnknown38 = 38;
		final int valIdxUnknown39 = 39;
		final int valIdxAcceleratorPedalPosition = 40;
		final int valIdxCylinderIgnitionEnergy = 41;
		final int valIdxEgrAirFlowSpeed = 42;
		final int valIdxEgrAirFlowValve = 43;
		final int valIdxSensor_1 = 44;
		final int valIdxSensor_2 = 45;
		final int valIdxCrankshaftCamshaftDesync = 46;
		final int valIdxCrankshaftShift = 47;
		final int valIdxFlag = 48;
		final int valIdxErrorCount = 49;
		final int valIdxInjectorCorrection = 50;
		final int valIdxFlag_2 = 51;
		final int valIdxFlag_51 = 52;
		final int valIdxFlag_13 = 53;
		final int valIdxFlag_71 = 54;
		final int valIdxFlag_72 = 55;
		final int valIdxFlag_64 = 56;
		final int valIdxFlag_58 = 57;
		final int valIdxFlag_62 = 58;
		final int valIdxFlag_63 = 59;
		final int valIdxUnknown79 = 60;

		for(int i:group1Indices){
			 try {
				 switch (i){
				  case valIdxUnknown36: 
					  // Four flags come from the same byte at offset 2, using masks 0x1, 0x8, 0x10
					  // and 0x20. A byte of 0x19 sets bits 0, 3 and 4, so the first three show yes
					  // and the fourth shows no.
					  values[i]= parseReversedHexInt(data,2, 1,false)&0x1;
					  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
					  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
				  	  break;
				  case valIdxUnknown37:
		        	  values[i]= (parseReversedHexInt(data,2, 1,false)&0x8)!=0 ? 1 : 0;
		        	  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
					  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
					  break;
				  case valIdxUnknown38:
		        	  values[i]= (parseReversedHexInt(data,2, 1,false)&0x10)!=0 ? 1 : 0;
		        	  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
					  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
					  break;
				  case valIdxUnknown39: 
					  values[i]= (parseReversedHexInt(data,2, 1,false)&0x20)!=0 ? 1 : 0;
					  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
					  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
					  break;
				  case valIdxAcceleratorPedalPosition:
		        	  values[i]= parseReversedHexInt(data,3, 1,false)&0x1;
		        	  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
					  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
					  break;
				  case valIdxCylinderIgnitionEnergy:
		        	  // Raw over 1024: raw 2048 shows 2.00. The next two fields scale by 5/1024,
		        	  // so raw 1024 gives 5.0.
		        	  values[i]= (float)parseReversedHexInt(data,4, 2,false)/1024;
		        	  params[i].updateValues(String.format("%.2f",values[i]));
					  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
					  break;
				  case valIdxEgrAirFlowSpeed:
		        	  values[i]= (float)parseReversedHexInt(data,6, 2,false)*5/1024;
		        	  params[i].updateValues(String.format("%.1f",values[i]));
					  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
					  break;
				  case valIdxEgrAirFlowValve:
		        	  values[i]=(float)parseReversedHexInt(data,8, 2,false)*5/1024;
		        	  params[i].updateValues(String.format("%.1f",values[i])); 
					  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
					  break;
				  case valIdxSensor_1:
		        	  // Multiplied by 10 as a float: raw 37 shows 370.
		        	  values[i]=(float)parseReversedHexInt(data,10, 2,false)*10;
		        	  params[i].updateValues(String.format("%.0f",values[i])); 
					  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
					  break;
				  case valIdxSensor_2:
		        	  // Same scaling as throttle position: raw 16384 gives 2.00.
		        	  values[i]=(float)parseReversedHexInt(data,12, 2,false)*2/16384; 
		        	  params[i].updateValues(String.format("%.2f",values[i])); 
					  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
					  break;
				  case valIdxCrankshaftCamshaftDesync:
					  // Divided by 64: raw 160 shows 2.50 here and 2.5 in the next two fields,
					  // which print one decimal.
					  values[i]=(float)parseReversedHexInt(data,14, 2,false)/64;
		        	  params[i].updateValues(String.format("%.2f",values[i]));
					  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
					  break;
				  case valIdxCrankshaftShift:
					  values[i]=(float)parseReversedHexInt(data,16, 2,false)/64;
		        	  params[i].updateValues(String.format("%.1f",values[i]));
					  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
					  break;
				  case valIdxFlag:
					  values[i]=(float)parseReversedHexInt(data,18, 2,false)/64;
		        	  params[i].updateValues(String.format("%.1f",values[i]));
					  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
					  break;
				  case valIdxErrorCount:
					  values[i]=(float)parseReversedHexInt(data,20, 2,false)/16;
		        	  params[i].updateValues(String.format("%.2f",values[i]));
					  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
					  break;
				  case valIdxInjectorCorrection:
					  values[i]=(float)parseReversedHexInt(data,22, 2,false)/16;
		        	  params[i].updateValues(String.format("%.0f",values[i]));
					  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
					  break;
				  case valIdxFlag_2:
					  values[i]=parseReversedHexInt(data,24, 1,false) & 0x1;
					  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
					  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
					  break;
				  case valIdxFlag_51:
					  // These one-wide fields keep the whole byte rather than a single bit, and
					  // show it as an integer.
					  values[i]=(float)parseReversedHexInt(data,25, 1,false);
		        	  params[i].updateValues(String.valueOf((int)values[i]));
					  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
					  break;
				  case valIdxFlag_13:
		        	  values[i]= (float)parseReversedHexInt(data,26, 1,false);
		        	  params[i].updateValues(String.valueOf((int)values[i]));
					  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
					  break;
				  case valIdxFlag_71:
		        	  values[i]=(float)parseReversedHexInt(data,27, 1,false);
		        	  params[i].updateValues(String.valueOf((int)values[i]));
					  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
					  break;
				  case valIdxFlag_72:
		        	  // Five flags from the byte at offset 28, using bits 0 to 4 in turn; a byte
		        	  // of 0x03 sets only the first two.
		        	  values[i]=parseReversedHexInt(data,28, 1,false) & 0x1;
		        	  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
					  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
					  break;
				  case valIdxFlag_64: 
					  values[i]=(parseReversedHexInt(data,28, 1,false) & 0x2)!=0 ? 1 : 0;
					  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
					  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
					  break;
				  case valIdxFlag_58:
					  values[i]=(parseReversedHexInt(data,28, 1,false) & 0x4)!=0 ? 1 : 0;
					  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
					  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
					  break;
				  case valIdxFlag_62:
					  values[i]=(parseReversedHexInt(data,28, 1,false) & 0x8)!=0 ? 1 : 0;
					  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
					  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
					  break;
				  case valIdxFlag_63:
					  values[i]=(parseReversedHexInt(data,28, 1,false) & 0x10)!=0 ? 1 : 0;
					  params[i].updateValues((values[i]!=0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
					  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,values[i]!=0));
					  break;
				  case valIdxUnknown79:   
					  values[i] = (float)parseReversedHexInt(data,29, 1,false);
					  params[i].updateValues(String.valueOf((int)values[i]));
					  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,values[i]));
					  break;
		  		  default: break;
				  }
			 } catch (IndexOutOfBoundsException e){}
		}
	}
	
	
	/**
	 * Decodes the group 3 frame straight into its DataSeries. Values are local and not kept in
	 * values, so nothing here reaches the snapshot log. The 5/1024 scale maps raw 512 to 2.500.
	 */
	@SuppressLint("DefaultLocale")
	private void applyGroup3Values(String data){
		final int valIdxAdaptationIdlingSpeed0 = 0;
		final int valIdxFTDPCorrection1 = 1;
		final int valIdxThrottle2PositionCorrection = 2;
		final int valIdxThrottle3PositionCorrection = 3;   
		final int valIdxThrottleTPS = 4;
		final int valIdxLambdaCorrection5 = 5;
		final int valIdxLambdaCorrectionB1S2_6 = 6;
		final int valIdxChamberBlower = 7;
		final int valIdxKxx8 = 8;
		final int valIdxChamberBlower9 = 9;
		final int valIdxKxxCorrection10 = 10;
		final int valIdxLambdaCorrection11 = 11;
		final int valIdxOxygenSensor1Voltage12 = 12;
		final int valIdxAdaptationIdlingSpeed13 = 13;
		final int valIdxIntakeAirPressure14 = 14;
		final int valIdxAirCoolingFan = 15;
		final int valIdxFinalCorrection = 16;
		final int valIdxLambdaProbeHeater = 17;
		final int valIdxValvePositionRegulator = 18;
		
		// value holds scaled readings and count holds whole-number readings; each case fills only
		// the one it displays.
		float value;
		int count;
		for(int i:group3Indices){
		 try {
		  switch (i){
		  case valIdxAdaptationIdlingSpeed0:
        	  value=(float)parseReversedHexInt(data,2, 2,false)/256;
        	  params[i].updateValues(String.format("%.2f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,value));
			  break;
		  case valIdxFTDPCorrection1: 
			  value=(float)parseReversedHexInt(data,4, 2,false)*5/1024;
		  	  params[i].updateValues(String.format("%.3f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,value));
			  break;
		  case valIdxThrottle2PositionCorrection:
        	  value=(float)parseReversedHexInt(data,6, 2,false)*5/1024;
        	  params[i].updateValues(String.format("%.3f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,value));
			  break;
		  case valIdxThrottle3PositionCorrection: 
			  value=(float)parseReversedHexInt(data,8, 2,false)*5/1024;
		  	  params[i].updateValues(String.format("%.3f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,value));
			  break;
		  case valIdxThrottleTPS:
        	  value=(float)parseReversedHexInt(data,10, 2,false)*5/1024;
        	  params[i].updateValues(String.format("%.3f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,value));
			  break;
		  case valIdxLambdaCorrection5:
        	  value=(float)parseReversedHexInt(data,12, 2,false)/1024;
        	  params[i].updateValues(String.format("%.3f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,value));
			  break;
		  case valIdxLambdaCorrectionB1S2_6: 
			  value=(float)parseReversedHexInt(data,14, 2,false)*5/1024;
		  	  params[i].updateValues(String.format("%.3f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,value));
			  break;
		  case valIdxChamberBlower:
        	  // Integer count times 4: raw 300 shows 1200, and checkFloatLimit receives it widened
        	  // to float.
        	  count= parseReversedHexInt(data,16, 2,false)*4;
        	  params[i].updateValues(String.valueOf(count));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,count));
			  break;
		  case valIdxKxx8:
        	  value=(float)parseReversedHexInt(data,18, 2,false)*5/1024;
        	  params[i].updateValues(String.format("%.3f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,value));
			  break;
		  case valIdxChamberBlower9: 
			  count=parseReversedHexInt(data,20, 2,false)*4;
		  	  params[i].updateValues(String.valueOf(count));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,count));
			  break;
		  case valIdxKxxCorrection10:
        	  value= (float)parseReversedHexInt(data,22, 2,false)/1024;
        	  params[i].updateValues(String.format("%.3f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,value));
			  break;
		  case valIdxLambdaCorrection11: 
			  value= (float)parseReversedHexInt(data,24, 2,false)*5/1024;
		  	  params[i].updateValues(String.format("%.3f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,value));
			  break;
		  case valIdxOxygenSensor1Voltage12:
        	  value= (float)parseReversedHexInt(data,26, 2,false)*5/1024;
        	  params[i].updateValues(String.format("%.3f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,value));
			  break;
		  case valIdxAdaptationIdlingSpeed13: 
			  value= (float)parseReversedHexInt(data,28, 2,false)*5/1024;
		  	  params[i].updateValues(String.format("%.3f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,value));
			  break;
		  case valIdxIntakeAirPressure14:
        	  value= (float)parseReversedHexInt(data,30, 2,false)*5/1024;
        	  params[i].updateValues(String.format("%.3f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,value));
			  break;
		  case valIdxAirCoolingFan: 
			  value= (float)parseReversedHexInt(data,32, 2,false)*5/1024;
		  	  params[i].updateValues(String.format("%.3f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,value));
			  break;
		  case valIdxFinalCorrection:
        	  value= (float)parseReversedHexInt(data,34, 2,false)*5/1024;
        	   params[i].updateValues(String.format("%.3f",value)); 
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,value));
			  break;
		  case valIdxLambdaProbeHeater: 
			  value= (float)parseReversedHexInt(data,36, 2,false)*5/1024;
		  	  params[i].updateValues(String.format("%.3f",value)); 
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,value));
			  break;
		  case valIdxValvePositionRegulator:
        	  // Raw over 128 with three decimals: raw 192 shows 1.500.
        	  value=(float)parseReversedHexInt(data,38, 2,false)/128;
        	  params[i].updateValues(String.format("%.3f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(i,value));
			  break;
		  default: break;
		  }
		 } catch (IndexOutOfBoundsException e){}
		}
		}
	
	/**
	 * Decodes the group 4 frame. The first four fields are two wide at offsets 4, 8, 12 and 16,
	 * leaving a two-character gap before each. Limit indexes are passed as literals that equal i
	 * throughout.
	 */
	@SuppressLint("DefaultLocale")
	private void applyGroup4Values(String data){
		final int valIdxO2SensorB1S2MixtureCorrection = 0;
		final int valIdxO2SensorB2S2MixtureCorrection = 1;
		final int valIdxO2SensorRefVoltageB1S2 = 2;
		final int valIdxO2SensorRefVoltageB2S2 = 3;
		final int valIdxThrottleIdlingSpeedStatus4 = 4;
		final int valIdxPowerSteeringStatus = 5;
		final int valIdxAirConditioningStatus = 6;
		final int valIdxNeutralGear = 7;
		final int valIdxKxxStatus = 8;
		final int valIdxCarburetedKxxStatusOxy = 9;
		final int valIdxClutchPedalPositionB = 10;
		final int valIdxBrakePedalPosition = 11;
		final int valIdxOxygenSensorValidB1S2 = 12;
		final int valIdxOxygenSensorValidB2S2 = 13;
		final int valIdxSparkOutput1 = 14;
		final int valIdxIgnitionModuleErrors = 15;
		final int valIdxStatus0 = 16;                      			
		final int valIdxStatus2 = 17; 	                   			
		final int valIdxStatus4 = 18;  	                   						
		final int valIdxStatus5Channels = 19;              			
		final int valIdxChannelAssignmentBeforeDiagnosis = 20;   
		final int valIdxCancelOvertakePedalUp = 21;              
		final int valIdxOxygenSensorB1S2FastRegulationFlags = 22;
		final int valIdxCatalyticSystem = 23;
		final int valIdxMethod = 24;
		final int valIdxOxygenSensorB2S2FastRegulationFlag = 25;
		final int valIdxChapter = 26;
		final int valIdxStatus1 = 27;
		final int valIdxStatus3 = 28;
		final int valIdxStatusP0460 = 29;
		final int valIdxStatusP0500 = 30;
		final int valIdxStatusP0501 = 31;
		final int valIdxChapterOxygenSensorB1S2 = 32;
		final int valIdxOxygenSensorRegulationB1S2 = 33;
		final int valIdxMethodOxySensorRegulationB1S2 = 34;
		final int valIdxChapterOxygenSensorB2S2 = 35;
		
		float value;
		int count;
		boolean flag;
		for(int i:group4Indices){
		 try {
		 switch (i){
		  case valIdxO2SensorB1S2MixtureCorrection: 
			  value=(float)parseReversedHexInt(data,4, 2,false)/1024;
			  params[i].updateValues(String.format("%.2f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(0,value));
		  	  break;
		  case valIdxO2SensorB2S2MixtureCorrection:
        	  value=(float)parseReversedHexInt(data,8, 2,false)/1024;
        	  params[i].updateValues(String.format("%.2f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(1,value));
			  break;
		  case valIdxO2SensorRefVoltageB1S2: 
			  value=(float)parseReversedHexInt(data,12, 2,false)/1024;
			  params[i].updateValues(String.format("%.2f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(2,value));
		  	  break;
		  case valIdxO2SensorRefVoltageB2S2:
        	  value=(float)parseReversedHexInt(data,16, 2,false)/1024;
        	  params[i].updateValues(String.format("%.2f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(3,value));
			  break;
		  case valIdxThrottleIdlingSpeedStatus4:
			  // Flags at offsets 18 to 29 each test one bit of their own byte, and the mask
			  // differs from field to field. Offset 21 tests 0x8, so a byte of 0x08 shows yes and
			  // 0x07 shows no.
			  flag= (parseReversedHexInt(data,18, 1,false) & 0x1)!=0;
        	  params[i].updateValues((flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,flag));
			  break;
		  case valIdxPowerSteeringStatus: 
			  flag= (parseReversedHexInt(data,19, 1,false) & 0x1)!=0;
        	  params[i].updateValues((flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,flag));
			  break;
		  case valIdxAirConditioningStatus:  
			  flag= (parseReversedHexInt(data,20, 1,false) & 0x1)!=0;
        	  params[i].updateValues((flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,flag));
			  break;
		  case valIdxNeutralGear:
			  flag= (parseReversedHexInt(data,21, 1,false) & 0x8)!=0;
        	  params[i].updateValues((flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,flag));
			  break;
		  case valIdxKxxStatus:
			  flag= (parseReversedHexInt(data,22, 1,false) & 0x10)!=0;
        	  params[i].updateValues((flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,flag));
			  break;
		  case valIdxCarburetedKxxStatusOxy:
			  flag= (parseReversedHexInt(data,23, 1,false) & 0x20)!=0;
        	  params[i].updateValues((flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,flag));
			  break;
		  case valIdxClutchPedalPositionB:
			  flag= (parseReversedHexInt(data,24, 1,false) & 0x40)!=0;
        	  params[i].updateValues((flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,flag));
			  break;
		  case valIdxBrakePedalPosition: 
			  flag= (parseReversedHexInt(data,25, 1,false) & 0x1)!=0;
        	  params[i].updateValues((flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,flag));
			  break;
		  case valIdxOxygenSensorValidB1S2:
			  flag= (parseReversedHexInt(data,26, 1,false) & 0x2)!=0;
        	  params[i].updateValues((flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,flag));
			  break;
		  case valIdxOxygenSensorValidB2S2:
        	  flag=(parseReversedHexInt(data,27, 1,false) & 0x4)!=0;
        	  params[i].updateValues((flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,flag));
			  break;
		  case valIdxSparkOutput1:
			  flag= (parseReversedHexInt(data,28, 1,false) & 0x8)!=0;
        	  params[i].updateValues((flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,flag));
			  break;
		  case valIdxIgnitionModuleErrors: 
			  flag= (parseReversedHexInt(data,29, 1,false) & 0x8)!=0;
        	  params[i].updateValues((flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
			  if(Main.onTolerances) params[i].setIndex(checkBoolLimit(i,flag));
			  break;
		  case valIdxStatus0: 
			  // Unscaled two-wide counts, shown and limit-checked as integers.
			  count = parseReversedHexInt(data,30,2,false);
			  params[i].updateValues(String.valueOf(count));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(16, count));
		  	  break;
		  case valIdxStatus2:	  
			  count = parseReversedHexInt(data,32,2,false);
			  params[i].updateValues(String.valueOf(count));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(17, count));
		  	  break;
		  case valIdxStatus4: 
			  // Raw over 128, shown without decimals: raw 640 shows 5.
			  value = (float)parseReversedHexInt(data,34,2,false)/128;
			  params[i].updateValues(String.format("%.0f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(18, value));
		  	  break;
		  case valIdxStatus5Channels:	  
			  value = (float)parseReversedHexInt(data,36,2,false)/128;
			  params[i].updateValues(String.format("%.0f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(19, value));
		  	  break;
		  case valIdxChannelAssignmentBeforeDiagnosis: 
			  value = (float)parseReversedHexInt(data,38,2,false)/128;
			  params[i].updateValues(String.format("%.0f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(20, value));
		  	  break;
		  case valIdxCancelOvertakePedalUp:	  
			  value = (float)parseReversedHexInt(data,40,2,false)/128;
			  params[i].updateValues(String.format("%.0f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(21, value));
		  	  break;
		  case valIdxOxygenSensorB1S2FastRegulationFlags: 
			  value = (float)parseReversedHexInt(data,42,2,false)/128;
			  params[i].updateValues(String.format("%.0f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(22, value));
		  	  break;
		  case valIdxCatalyticSystem:	  
			  // One-wide at offset 45, doubled: raw 90 shows 180. Nothing reads offset 44, which
			  // lies between the field ending at 43 and this one.
			  value = (float)parseReversedHexInt(data,45,1,false)*2;
			  params[i].updateValues(String.format("%.0f",value));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(23, value));
		  	  break;
		  case valIdxMethod: 
				count = parseReversedHexInt(data,46,2,false);
				params[i].updateValues(String.valueOf(count));
				if(Main.onTolerances) params[i].setIndex(checkFloatLimit(24, count));
			  break;
		  case valIdxOxygenSensorB2S2FastRegulationFlag:
			  count = parseReversedHexInt(data,48,2,false);
			  params[i].updateValues(String.valueOf(count));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(25, count));
        	  break;
		  case valIdxChapter:
			  count=parseReversedHexInt(data,50,2,false);
			  params[i].updateValues(String.valueOf(count));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(26, count));
			  break;
		  case valIdxStatus1: 
			  count = parseReversedHexInt(data,52,2,false);
			  params[i].updateValues(String.valueOf(count));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(27, count));
		  	  break;
		  case valIdxStatus3:	  
			  count = parseReversedHexInt(data,54,2,false);
			  params[i].updateValues(String.valueOf(count));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(28, count));
		  	  break;
		  case valIdxStatusP0460: 
			  count = parseReversedHexInt(data,56,2,false);
			  params[i].updateValues(String.valueOf(count));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(29, count));
		  	  break;
		  case valIdxStatusP0500:	  
			  count = parseReversedHexInt(data,58,2,false);
			  params[i].updateValues(String.valueOf(count));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(30, count));
		  	  break;
		  case valIdxStatusP0501:	  
			  count = parseReversedHexInt(data,60,2,false);
			  params[i].updateValues(String.valueOf(count));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(31, count));
		  	  break;
		  case valIdxChapterOxygenSensorB1S2:	  
			  count = parseReversedHexInt(data,62,2,false);
			  params[i].updateValues(String.valueOf(count));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(32, count));
		  	  break;
		  case valIdxOxygenSensorRegulationB1S2:	  
			  count = parseReversedHexInt(data,64,2,false);
			  params[i].updateValues(String.valueOf(count));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(33, count));
		  	  break;
		  case valIdxMethodOxySensorRegulationB1S2:	  
			  count = parseReversedHexInt(data,66,2,false);
			  params[i].updateValues(String.valueOf(count));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(34, count));
		  	  break;
		  case valIdxChapterOxygenSensorB2S2:	  
			  count = parseReversedHexInt(data,68,2,false);
			  params[i].updateValues(String.valueOf(count));
			  if(Main.onTolerances) params[i].setIndex(checkFloatLimit(35, count));
		  	  break;
		  default: break;
		  }
			 } catch (IndexOutOfBoundsException e){}
		}
		}
	
	/**
	 * Decodes the group 5 frame, which holds text fields followed by counters. It runs no
	 * tolerance checks and keeps no values, and an index without a case does nothing.
	 */
	@SuppressLint("DefaultLocale")
	public void applyGroup5Values(String data) {
		final int valIdxVIN = 0;
		final int valIdxVINCode = 1;
		final int valIdxFirmware = 2;
		final int valIdxFirmwareCode = 3;
		final int valIdxMaxInjectionTime = 4;
		final int valIdxMaxInstantaneousFlow = 5;
		final int valIdxTotalEngineRuntime = 6;
		final int valIdxEngineRunningTime = 7;
		final int valIdxEngineStartCount = 8;
		final int valIdxFaultCount = 9;
		final int valIdxDaysSinceMIL = 10;
		final int valIdxDaysSinceFaultsCleared = 11;
		final int valIdxMILLightingTime = 12;
		final int valIdxLifetimeMILCount = 13;
		final int valIdxMILCount = 14;
		final int valIdxDaysSinceCheckEngine = 15;
		final int valIdxTotalEngineRuntime16 = 16;
		final int valIdxEITSStatus = 17;
 
		long temp;
		for (int i : group5Indices) {
			try {
				switch (i) {
					case valIdxVIN:
						// Text fields are hex substrings decoded by DiagFragment.decodeHexText:
						// characters 4 to 37 (34 characters) for the first, then 38 to 57, 58 to
						// 71 and 72 to 85.
						params[i].updateValues(DiagFragment.decodeHexText(data.substring(4,38), true));
						break;
					case valIdxVINCode:
						params[i].updateValues(DiagFragment.decodeHexText(data.substring(38,58), true));
						break;
					case valIdxFirmware:
						params[i].updateValues(DiagFragment.decodeHexText(data.substring(58,72), true));
						break;
					case valIdxFirmwareCode:
						params[i].updateValues(DiagFragment.decodeHexText(data.substring(72,86), true));
						break;
					case valIdxMaxInjectionTime:
						temp = FragmentParams.parseReversedHexLong(data, 43, 4, false);
						// A four-wide counter of all ones (4294967295, the maximum unsigned 32-bit
						// value) shows as blank; the two-wide counters below treat 65535 the same
						// way.
						if(temp == 4294967295L){
							params[i].updateValues("");
							break;
						}
						// Tenths: raw 1234 shows 123.4. The next field uses hundredths, so raw
						// 1234 shows 12.34 there.
						params[i].updateValues(String.format("%.1f",temp/10D));
						break;
					case valIdxMaxInstantaneousFlow:
						temp = FragmentParams.parseReversedHexLong(data, 47, 4, false);
						if(temp == 4294967295L){
							params[i].updateValues("");
							break;
						}
						params[i].updateValues(String.format("%.2f",temp/100D));
						break;
					case valIdxTotalEngineRuntime:
						temp = FragmentParams.parseReversedHexLong(data, 51, 4, false);
						if(temp == 4294967295L){
							params[i].updateValues("");
							break;
						}
						// Rendered by formatMinutesDays; the other counters use
						// formatHoursMinutesSeconds, formatClock or the plain number.
						params[i].updateValues(FragmentParams.formatMinutesDays(temp));
						break;
					case valIdxEngineRunningTime:
						temp = FragmentParams.parseReversedHexLong(data, 55, 2, false);
						if(temp == 65535L){
							params[i].updateValues("");
							break;
						}
						params[i].updateValues(FragmentParams.formatHoursMinutesSeconds(temp));
						break;
					case valIdxEngineStartCount:
						temp = FragmentParams.parseReversedHexLong(data, 57, 2, false);
						if(temp == 65535L){
							params[i].updateValues("");
							break;
						}
						params[i].updateValues(FragmentParams.formatClock(temp));
						break;
					case valIdxFaultCount:
						temp = FragmentParams.parseReversedHexLong(data, 59, 2, false);
						if(temp == 65535L){
							params[i].updateValues("");
							break;
						}
						params[i].updateValues(String.valueOf(temp));
						break;
					case valIdxDaysSinceMIL:
						temp = FragmentParams.parseReversedHexLong(data, 61, 2, false);
						if(temp == 65535L){
							params[i].updateValues("");
							break;
						}
						params[i].updateValues(String.valueOf(temp));
						break;
					case valIdxDaysSinceFaultsCleared:
						temp = FragmentParams.parseReversedHexLong(data, 63, 2, false);
						if(temp == 65535L){
							params[i].updateValues("");
							break;
						}
						params[i].updateValues(FragmentParams.formatClock(temp));
						break;
					case valIdxMILLightingTime:
						temp = FragmentParams.parseReversedHexLong(data, 65, 2, false);
						if(temp == 65535L){
							params[i].updateValues("");
							break;
						}
						params[i].updateValues(FragmentParams.formatClock(temp));
						break;
					case valIdxLifetimeMILCount:
						temp = FragmentParams.parseReversedHexLong(data, 67, 2, false);
						if(temp == 65535L){
							params[i].updateValues("");
							break;
						}
						params[i].updateValues(FragmentParams.formatClock(temp));
						break;
					case valIdxMILCount:
						temp = FragmentParams.parseReversedHexLong(data, 69, 2, false);
						if(temp == 65535L){
							params[i].updateValues("");
							break;
						}
						params[i].updateValues(FragmentParams.formatClock(temp));
						break;
					case valIdxDaysSinceCheckEngine:
						temp = FragmentParams.parseReversedHexLong(data, 71, 2, false);
						if(temp == 65535L){
							params[i].updateValues("");
							break;
						}
						params[i].updateValues(String.valueOf(temp));
						break;
					case valIdxTotalEngineRuntime16:
						temp = FragmentParams.parseReversedHexLong(data, 73, 2, false);
						if(temp == 65535L){
							params[i].updateValues("");
							break;
						}
						params[i].updateValues(FragmentParams.formatClock(temp));
						break;
					case valIdxEITSStatus:
						temp = FragmentParams.parseReversedHexLong(data, 75, 2, false);
						if(temp == 65535L){
							params[i].updateValues("");
							break;
						}
						params[i].updateValues(FragmentParams.formatClock(temp));
						break;
					// Indices 18 to 20 have no named constants. 18 and 19 follow the same two-wide
					// pattern, and 20 reads one field with parseHexInt instead of the reversed
					// parse, showing yes for any nonzero value.
					case 18:
						temp = FragmentParams.parseReversedHexLong(data, 77, 2, false);
						if(temp == 65535L){
							params[i].updateValues("");
							break;
						}
						params[i].updateValues(FragmentParams.formatClock(temp));
						break;
					case 19:
						temp = FragmentParams.parseReversedHexLong(data, 79, 2, false);
						if(temp == 65535L){
							params[i].updateValues("");
							break;
						}
						params[i].updateValues(FragmentParams.formatClock(temp));
						break;
					case 20:
						params[i].updateValues((FragmentParams.parseHexInt(data, 81, 1, false) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
						break;
				}
			} catch (IndexOutOfBoundsException e) {}
		}
	}
	 
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Every request goes through sender, so the host activity must implement
		// ParamEventListener. Otherwise the cast failure is rethrown with a message naming the
		// activity.
		try {
			sender = (ParamEventListener) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(getActivity()
					.toString() + " must implement onParamEventListener");
		}
		super.onActivityCreated(savedInstanceState);
		// The long-click listener is attached only when the activity shows a visible
		// android.R.id.list view; a missing view counts as single pane.
		View detailsFrame = getActivity().findViewById(android.R.id.list);
		boolean mDualPane;
		if(detailsFrame==null) {
			mDualPane= false;
		} else {
			mDualPane = detailsFrame.getVisibility() == View.VISIBLE;
		}
		if(mDualPane){
			getListView().setOnItemLongClickListener(new ItemLongClickListener3(this));
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Without a container the fragment shows no UI and none of its views are created.
		if(container==null){
			return null;
		}
		rootView = inflater.inflate(R.layout.params_mikas11, container, false);
		paramsGroup = (RadioGroup) rootView.findViewById(R.id.radioGroupParams);
		addParamsGroup = (RadioGroup) rootView.findViewById(R.id.radioGroupAddParams);
		button01 = (RadioButton) rootView.findViewById(R.id.buttonParam01);
		button01.setBackgroundResource(Main.buttonBackground);
		button03 = (RadioButton) rootView.findViewById(R.id.buttonParam03);
		button03.setBackgroundResource(Main.buttonBackground);
		button04 = (RadioButton) rootView.findViewById(R.id.buttonParam04);
		button04.setBackgroundResource(Main.buttonBackground);
		button05 = (RadioButton) rootView.findViewById(R.id.buttonParam05);
		button05.setBackgroundResource(Main.buttonBackground);
		imMenu = (IMMenu) rootView.findViewById(R.id.imMenuView);
		imMenu.setMenuClickCallback(this);
		// Unit 19 gets one menu resource for the menu view, and every other unit gets the other.
		if(Main.selectedUnit == 19){
			imMenu.setMenuItems(R.menu.m11e2_im_menu);
		} else {
			imMenu.setMenuItems(R.menu.m11e3_im_menu);
		}
		// The code tables are filled before clearSelection, whose first step calls checkErrors.
		// The radio listeners are attached last, after every list exists, so the setChecked calls
		// in onResume reach onRadioChecked with adapters already in place.
		initCodeTables();
		clearSelection();
		loadSnapshot();
		paramsGroup.setOnCheckedChangeListener(new OptionCheckListener(this));
		addParamsGroup.setOnCheckedChangeListener(new RadioSelectionListener(this));
		return rootView;
	}
		
	/**
	 * The two radio groups behave as one: a check in either clears the other. The static
	 * ignoringCheckChanges flag, together with the checkedId > -1 test, keeps the callback fired
	 * by clearCheck from clearing back. The list itself is switched later, by handleResponse7 on
	 * the next reply; only selectedButtonId is recorded here.
	 */
	public void onRadioChecked(RadioGroup group, int checkedId) {
		if(group!=null && checkedId>-1 && !ignoringCheckChanges){
			if(group==paramsGroup){
				ignoringCheckChanges = true; 
				addParamsGroup.clearCheck();
				ignoringCheckChanges = false; 
			} else if(group==addParamsGroup){
				ignoringCheckChanges = true; 
				paramsGroup.clearCheck();
				ignoringCheckChanges = false; 
			}
		}		
		switch(checkedId){
			case R.id.buttonParam01: 
				selectedButtonId = R.id.buttonParam01;
				break;
			case R.id.buttonParam03: 
				selectedButtonId = R.id.buttonParam03;
				break;
			case R.id.buttonParam04: 
				selectedButtonId = R.id.buttonParam04;
				break;
			case R.id.buttonParam05: 
				selectedButtonId = R.id.buttonParam05;
				break;
		}
	}
	
	@Override
	public Object[][][] getLimits(){
		Object[][][] storage;
		switch(itemIndex){
		case 1: storage = new ReferenceRangesSetTwo().getPrimaryRanges(); break;
		case 3: storage = new ReferenceRangesSetTwo().getSecondaryRanges(); break;
		case 4: storage = new ReferenceRangesSetTwo().getTertiaryRanges(); break;
		default: storage = null; break;
		}
		return storage;
	}
	
	@Override
	public void onRefresh(){
		(new ConfigSaveThread(this)).start();
	}
	
	@Override
	public void clearSelection(){
		// When checkErrors fails, nothing is rebuilt, and the lists and tables from the last
		// successful build stay in place.
		if(!checkErrors()){
			return;
		}
		super.clearSelection();
		paramSet = new SelectedParamsStore();
		// Only units 19, 21, 20 and 44 get new values and group 1 and group 3 index tables. For
		// any other unit these keep their earlier contents, which may be null. values gets the
		// largest code plus two slots, and its last slot holds the frame timestamp used by
		// applyGroup1Values.
		if(Main.selectedUnit == 19) {
			values = new float[maxOf(group1Codes)+2];
			group1Indices = mapParamIndices(group1Codes);
			group3Indices = group3Codes;
		} else if (Main.selectedUnit == 21) {
			values = new float[maxOf(group1Codes21and44)+2];
			group1Indices = mapParamIndices(group1Codes21and44);
			group3Indices = group3Codes21;
		} else if (Main.selectedUnit == 20) {
			values = new float[maxOf(group1Codes20)+2];
			group1Indices = mapParamIndices(group1Codes20);
			group3Indices = group3Codes20;
		} else if (Main.selectedUnit == 44) {
			values = new float[maxOf(group1Codes21and44)+2];
			group1Indices = mapParamIndices(group1Codes21and44);
			group3Indices = group3Codes44;
		}
		group4Indices = group4Codes;
		group5Indices = group5Codes;

		paramLabelIds = paramLabelIdTable;
		if(Main.selectedUnit == 44) {
			group3LabelIds = group3LabelIdTableAlt;
		} else {
			group3LabelIds = group3LabelIdTable;
		}
		
		group4LabelIds = group4LabelIdTable;
		group5LabelIds = group5LabelIdTable;
		// commandCodes[0] must match the main-frame prefix that handleResponse7 tests: the code
		// for unit 19 is answered by "6101", and the other by "6107".
		if(Main.selectedUnit == 19) {
			this.commandCodes[0] = this.defaultCode19;
		} else {
			this.commandCodes[0] = this.defaultCodeOther;
		}
		// Only group 1 parameters are passed to sendParamRequests.
		sendParamRequests(group1Indices, paramLabelIds);
		
		// Each items array has the largest index plus one slots, so an index from the index table
		// addresses its DataSeries directly. createParams fills those slots and returns the list
		// handed to the adapter.
		group1Items = new DataSeries[maxOf(group1Indices)+1];
		group1Entries = createParams(group1Indices, paramLabelIds,group1Items);
		group1Adapter = new ParamAdapter(getActivity(), group1Entries);
		
		group3Items = new DataSeries[maxOf(group3Indices)+1];
		group3Entries = createParams(group3Indices, group3LabelIds,group3Items);
		group3Adapter = new ParamAdapter(getActivity(), group3Entries);
		
		group4Items = new DataSeries[maxOf(group4Indices)+1];
		group4Entries = createParams(group4Indices, group4LabelIds,group4Items);
		group4Adapter = new ParamAdapter(getActivity(), group4Entries);
		
		group5Items = new DataSeries[maxOf(group5Indices)+1];
		group5Entries = createParams(group5Indices, group5LabelIds,group5Items);
		group5Adapter = new ParamAdapter(getActivity(), group5Entries);
		
		// The list shown after a rebuild follows selectedButtonId. Group 5 sets no limits, so
		// limits keeps whatever it held before.
		switch(selectedButtonId){
			case R.id.buttonParam01: 
				this.params = this.group1Items;
				setListAdapter(this.group1Adapter);
				updateFontMenuTitle();
				this.limits=this.group1Data;
				this.itemIndex=1;
				break;
			case R.id.buttonParam03: 
				this.params = this.group3Items;
				setListAdapter(this.group3Adapter);
				updateFontMenuTitle();
				this.limits=group3Data;
				this.itemIndex=3;	
				break;
			case R.id.buttonParam04: 
				this.params = this.group4Items;
				setListAdapter(this.group4Adapter);
				updateFontMenuTitle();
				this.limits=this.group4Data;
				this.itemIndex=4;
				break;
			case R.id.buttonParam05: 
				this.params = this.group5Items;
				setListAdapter(this.group5Adapter);
				updateFontMenuTitle();
				this.itemIndex=5;
				break;
			
		}
	}
	
	public void createSnapshots(){
		// Each call builds a new ReferenceRangesSetTwo, so the three groups get independent
		// default tables.
		group1Data = new ReferenceRangesSetTwo().getPrimaryRanges();
		group3Data = new ReferenceRangesSetTwo().getSecondaryRanges();
		group4Data = new ReferenceRangesSetTwo().getTertiaryRanges();
	}
	
	/**
	 * Loads the reference ranges saved for this unit from dataDir, toleranceFilePrefix, unit number
	 * and ".cfg". If the file is missing, defaults are used and nothing is written.
	 */
	public void loadSnapshot(){
		// One file per unit, so switching units loads a different set of ranges.
		file = new File(Main.dataDir+Main.toleranceFilePrefix+Main.selectedUnit+ ".cfg");
        if(file.exists()){
	    	try (FileInputStream fis = new FileInputStream(file);
	            ObjectInputStream ois = new ObjectInputStream(fis)) {
	            Object value = ois.readObject();
				// Anything other than a ReferenceRangesSetTwo is ignored, and the fields keep
				// their previous values.
				if(value instanceof ReferenceRangesSetTwo){
					ReferenceRangesSetTwo storage = (ReferenceRangesSetTwo) value;
					group1Data = storage.getPrimaryRanges();
					group3Data = storage.getSecondaryRanges();
					group4Data = storage.getTertiaryRanges();
				}
	            ois.close();
	        } catch(ClassNotFoundException | IOException e){e.printStackTrace();}
	    	// If any of the three groups is still null, because the read failed, the object had
	    	// the wrong type, or it held a null group, defaults are built and the file is
	    	// overwritten with them.
	    	if(group1Data == null || group3Data == null || group4Data == null){
		    	createSnapshots();
	    		try (FileOutputStream fos = new FileOutputStream(file);
		            ObjectOutputStream oos = new ObjectOutputStream(fos)) {
		            ReferenceRangesSetTwo storage = new ReferenceRangesSetTwo();
		            storage.setPrimaryRanges(group1Data);
		            storage.setSecondaryRanges(group3Data);
		            storage.setTertiaryRanges(group4Data);
		            oos.writeObject(storage);
		            oos.flush();
		            oos.close();
		        } catch(IOException e) {e.printStackTrace();}
	    	}
        } else {
        	createSnapshots();
        }
	}

	@Override
	public void onParamsChanged(){
		if(group1Indices!=null && group1Items!=null){
			for(int index : group1Indices){
				group1Items[index].setIndex(0);
			}
		}
		if(group3Indices!=null && group3Items!=null){
			for(int index : group3Indices){
				group3Items[index].setIndex(0);
			}
		}
		if(group4Indices!=null && group4Items!=null){
			for(int index : group4Indices){
				group4Items[index].setIndex(0);
			}
		}
		if(group5Indices!=null && group5Items!=null){
			for(int index : group5Indices){
				group5Items[index].setIndex(0);
			}
		}
	}
	
	/**
	 * Returns the names of all parameters
	 */
	@Override
	public String[] getParamNames(){
		// Names are taken from the current unit's group 1 table only, and group1Codes is the
		// fallback for units other than 20, 21 and 44. Each entry k picks labelIds[k] and looks up
		// "param_" plus that id: k = 1 gives "param_26".
		int[] temp = group1Codes;
        if(Main.selectedUnit == 19) {
			temp= group1Codes;
        } else if(Main.selectedUnit == 44 || Main.selectedUnit == 21) {
			temp= group1Codes21and44;
        } else if(Main.selectedUnit == 20) {
			temp= group1Codes20;
        }
        int[] labelIds=paramLabelIdTable;
        ArrayList<String> labels = new ArrayList<>();
        for(int k : temp){
			labels.add(DiagStrings.getDescription("param_"+labelIds[k]));
        }
        // Copies the list into a plain array in the same order as the table.
        String[] storage = new String[labels.size()];
        for(int x=0;x<labels.size();x++){
        	storage[x]=labels.get(x);
        }
        return storage;
	}
	
	@Override
	public void onResume() {
    	super.onResume();
		// Restores the checked button and sets selectedIndex and itemIndex to match it, the same
		// pairs handleResponse7 uses for each group.
		switch(selectedButtonId){
			case R.id.buttonParam01: 
				this.button01.setChecked(true);
				selectedIndex = 0;
				this.itemIndex = 1;
				break;
			case R.id.buttonParam03: 
				this.button03.setChecked(true);
				selectedIndex = 1;
				this.itemIndex = 3;
				break;
			case R.id.buttonParam04: 
				this.button04.setChecked(true);
				selectedIndex = 2;
				this.itemIndex = 4;
				break;
			case R.id.buttonParam05: 
				this.button05.setChecked(true);
				selectedIndex = 4;
				this.itemIndex = 5;
				break;
			}
		String command;
		// This first request starts the poll loop, and every later request comes from a reply.
		// Unless an ECU is being selected or the unit is 19, it is prefixed with "SECURITY>". When
		// checkErrors fails, an empty command is sent.
		if(checkErrors()){
		if(Main.isSelectingEcu || Main.selectedUnit == 19){
			command = commandCodes[selectedIndex];
		} else {
			command = "SECURITY>"+commandCodes[selectedIndex];
		}
		} else {command="";}
		sender.onData(command);
	}

	RadioGroup paramsGroup;
	RadioGroup addParamsGroup;
	ParamAdapter group4Adapter;
	ParamAdapter group3Adapter;
	ParamAdapter group5Adapter;
	
	/**
	 * Reference ranges loaded by loadSnapshot or createSnapshots. They are assigned to limits when
	 * their group is shown, and validateFrame reads group1Data directly.
	 */
	Object[][][] group1Data;
	Object[][][] group3Data;
	Object[][][] group4Data;
	
	ArrayList group1Entries;
	ArrayList group3Entries;
	ArrayList group4Entries;
	ArrayList group5Entries;

	/**
	 * Indexed by parameter index, not by list position, so unused slots stay null.
	 */
	DataSeries[] group1Items;
	DataSeries[] group3Items;
	DataSeries[] group4Items;
	DataSeries[] group5Items;
 
	ParamAdapter group1Adapter;
	
	int[] group1Indices;
	int[] group3Indices;
	int[] group4Indices;
	int[] group5Indices;
	
	int[] paramLabelIds;
	int[] group3LabelIds;
	int[] group4LabelIds;
	int[] group5LabelIds;
	/**
	 * Static, so the guard is shared by every instance while one radio group clears the other.
	 */
	static boolean ignoringCheckChanges;
	 
	private void initCodeTables(){
	// Runs only once per instance, because errorCodes is filled only while null. Its 14 entries
	// each come from one code or label table through getArrayInt, with that table's own two
	// arguments.
	if(this.errorCodes==null){
		errorCodes=new int[14];
		errorCodes[0] = getArrayInt(MainApp.getAppContext(), group1Codes, 21, 7);
		errorCodes[1] = getArrayInt(MainApp.getAppContext(), group1Codes21and44, 11, 8);
		errorCodes[2] = getArrayInt(MainApp.getAppContext(), group1Codes20, 27, 7);
		errorCodes[3] = getArrayInt(MainApp.getAppContext(), group3Codes, 38, 7);
		errorCodes[4] = getArrayInt(MainApp.getAppContext(), group3Codes21, 11, 8);
		errorCodes[5] = getArrayInt(MainApp.getAppContext(), group3Codes20, 22, 7);
		errorCodes[6] = getArrayInt(MainApp.getAppContext(), group3Codes44, 13, 8);
		errorCodes[7] = getArrayInt(MainApp.getAppContext(), group4Codes, 41, 7);
		errorCodes[8] = getArrayInt(MainApp.getAppContext(), group5Codes, 5, 7);
		errorCodes[9] = getArrayInt(MainApp.getAppContext(), paramLabelIdTable, 33, 8);
		errorCodes[10] = getArrayInt(MainApp.getAppContext(), group3LabelIdTable, 9, 7);
		errorCodes[11] = getArrayInt(MainApp.getAppContext(), group3LabelIdTableAlt, 13, 8);
		errorCodes[12] = getArrayInt(MainApp.getAppContext(), group4LabelIdTable, 15, 8);
		errorCodes[13] = getArrayInt(MainApp.getAppContext(), group5LabelIdTable, 9, 7);
		}
	}

	private void validateFrame(String s){
		// A frame shorter than 86 characters counts as out of range (rangeIndex 4) without being
		// read.
		if(s.length()<4+82){
			this.rangeIndex = 4;
			return;
		}
		float value1;
		float value2;
		int pos;
		try{
			// value1 is the field at offset 2 halved in float, so raw 7 gives 3.5. value2 is the
			// unscaled field at offset 41; both are the same fields that applyGroup1Values
			// displays.
			value1 = parseReversedHexInt(s, 2, 2, false)/2F;
			pos = 41;
			value2 = (float)FragmentParams.parseReversedHexInt(s, pos, 2,false);
		} catch (IndexOutOfBoundsException e){
			this.rangeIndex = 4;
			return;
		}
		// rangeIndex becomes 1 when value1 is 0 and 2 when only value2 is 0. When both are
		// positive, value1 is checked against the first group 1 range table. A negative value2
		// with positive value1 matches no branch and leaves rangeIndex as it was.
		if(value1==0){
			this.rangeIndex = 1;
		} else if(value1>0 && value2==0){
			this.rangeIndex = 2;
		} else if (value1>0&&value2>0){//check limits
			// The range check runs only when both bounds are set; otherwise rangeIndex becomes 3.
			// For example, value1 400 with a minimum of 600 gives 4. The negated comparisons also
			// send NaN to 4.
			Object min = this.group1Data[0][3][minSlot];
			if(min!=null && this.group1Data[0][3][maxSlot]!=null
					&& (!(value1>=(Float)min) || !(value1<=(Float)this.group1Data[0][3][maxSlot]))){
				this.rangeIndex = 4;
				return;
			}
			this.rangeIndex = 3;
		}
	}
}
