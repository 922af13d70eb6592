/*
 * Polls a diagnostic unit for a chosen set of live parameters over a hex-string request and reply
 * exchange, and shows them in a list that alternates with fuel tables and a menu of register reads
 * and writes. handleReply receives every reply and drives a stage machine. Stage 0 sends the
 * header built from the active rows' command bytes until the unit answers 00. Stage 1 repeats the
 * poll command and decodes each reply through buildHexString into applyParamValues or
 * applyParamValuesAlt, and stages 2 to 5 request the fuel table chosen by a TP button. A menu
 * command that onIndexSelected puts in pendingCommand goes out in place of the next poll, and
 * handleResponse routes its reply to the menu checks or the value dialog. clearSelection must run
 * before polling because it builds activeIndices, values, the header and the adapter, and
 * tolerance limits come from a per-unit serialized DefaultGridTable file held in cachedData.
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import app.settings.DefaultGridTable;

/**
 * The rawtypes suppression covers adapterItems, a raw ArrayList that createParams returns and
 * ParamAdapter receives.
 */
@SuppressWarnings("rawtypes")
public class ImParamsFragment extends FragmentParams {

	RadioButton paramsButton;
	RadioButton fuelsButton;
	Button resetButton;	
	/**
	 * The four TP radio buttons choose which fuel table stages 2 to 5 poll. clearSelection,
	 * onResume and handleMenuInput re-check the chosen one whenever they set the matching stage.
	 */
	RadioButton tp1Button;
	RadioButton tp2Button;
	RadioButton tp3Button;
	RadioButton tp4Button;
	/**
	 * Views are indexed by parameter number, not by list position. clearSelection sizes the array
	 * to the largest active index plus one, so once params points here the decoders can write
	 * params[reqIdx] directly.
	 */
	DataSeries[] paramViews;
	/**
	 * Holds the parameter numbers being polled, which are rows of itemLayout and cases of the
	 * decoders, in request order. buildHeaderHex, buildHexString and both decoders walk them in
	 * the same order, and clearSelection rebuilds this array together with the header so the two
	 * stay in step.
	 */
	int[] activeIndices;
	ArrayList adapterItems;
	ParamAdapter paramAdapter;
	/**
	 * clearSelection sets this to paramIdTable and passes it to sendParamRequests and
	 * createParams.
	 */
	int[] paramIdSource;
	RadioGroup hiddenRadioGroup;
	RadioGroup fuelsRadioGroup;
	LinearLayout fuelsLayout;
	LinearLayout fuelsClearLayout;
	/**
	 * Receives fuel-table replies of exactly 512 hex characters from handleMenuInput.
	 */
	TableMainLayout fuelView;
	/**
	 * Tolerance grid loaded from the unit's file or reset to a DefaultGridTable. validateResponse
	 * reads it as [parameter][column][slot], for example cachedData[40][3][minSlot], and
	 * handleMenuInput copies it into limits on each reply.
	 */
	Object[][][] cachedData;
	/**
	 * 0 waits for 00 after the header, 1 polls parameters, and 2 to 5 poll the chosen fuel table.
	 * handleReply sends commandStrings[stage], so the stage is also the index of the next command.
	 */
	int stage = 0;
	/**
	 * Set right after a menu command is sent, so that handleReply hands the next reply to
	 * handleResponse instead of the stage machine.
	 */
	boolean awaitingReply = false;
	/**
	 * Set from parameter 40 (true when its scaled value is zero) and reset to true in onResume. It
	 * inverts the meaning of the checks for registers 0D and 0E in updateMenuChecks and
	 * onIndexSelected.
	 */
	boolean allowAll = true;
	/**
	 * Starts on the parameter tab with TP1 chosen.
	 */
	int selectedTab = R.id.buttonParams;
	int tpSelection = R.id.buttonTP1;
	/**
	 * One row per parameter number 0 to 128, holding the byte address in the rebuilt reply image,
	 * the byte count and the command byte that requests it. Rows 0-7, 8-15 and 16-23 each share
	 * one byte, one bit per parameter, which is why the decoders test bits 0x01 to 0x80 of bytes
	 * 0, 1 and 2. Neighbouring active rows with the same command share one block of the raw reply.
	 */
	int[] itemLayout[] = {
			// address, bytes, command
			{0, 1, 0x07},
			{0, 1, 0x07},
			{0, 1, 0x07},
			{0, 1, 0x07},
			{0, 1, 0x07},
			{0, 1, 0x07},
			{0, 1, 0x07},
			{0, 1, 0x07},		
			{1, 1, 0x08},
			{1, 1, 0x08},
			{1, 1, 0x08},
			{1, 1, 0x08},
			{1, 1, 0x08},
			{1, 1, 0x08},
			{1, 1, 0x08},
			{1, 1, 0x08},
			{2, 1, 0x0F},
			{2, 1, 0x0F},
			{2, 1, 0x0F},
			{2, 1, 0x0F},
			{2, 1, 0x0F},
			{2, 1, 0x0F},
			{2, 1, 0x0F},
			{2, 1, 0x0F},
			{3, 1, 0x11},
			{4, 1, 0x12},
			{5, 1, 0x13},
			{6, 1, 0x16},
			{7, 1, 0x17},
			{8, 1, 0x18},
			{9, 1, 0x19},
			{10, 1, 0x1A},
			{11, 1, 0x1C},
			{12, 1, 0x1E},
			{13, 1, 0x20},
			{14, 2, 0x21},
			{16, 2, 0x23},
			{18, 1, 0x26},
			{19, 1, 0x27},
			{20, 1, 0x28},
			{21, 1, 0x29},
			{22, 1, 0x2C},
			{23, 1, 0x2D},
			{24, 1, 0x2E},
			{25, 1, 0x2F},
			{26, 1, 0x30},
			{27, 2, 0x31},
			{29, 2, 0x32},
			{31, 2, 0x33},
			{33, 2, 0x34},
			{35, 1, 0x35},
			{36, 1, 0x38},
			{37, 1, 0x39},
			{38, 1, 0x3A},
			{39, 2, 0x3B},
			{41, 2, 0x3C},
			{43, 2, 0x3D},
			{45, 2, 0x3E},
			{47, 2, 0x3F},
			{49, 2, 0x40},
			{51, 1, 0x41},
			{52, 1, 0x42},
			{53, 1, 0x45},
			{54, 1, 0x46},
			{55, 1, 0x47},
			{56, 1, 0x48}, 
			{57, 1, 0x4D},
			{58, 1, 0x4E},
			{59, 1, 0x4F},
			{60, 1, 0x50},
			{61, 1, 0x51},
			{62, 1, 0x52},
			{63, 1, 0x53},
			{64, 1, 0x54},
			{65, 1, 0x55},
			{66, 1, 0x56},
			{67, 1, 0x57},
			{68, 1, 0x58},
			{69, 1, 0x59},
			{70, 1, 0x5A},
			{71, 1, 0x5B},
			{72, 1, 0x5C},
			{73, 1, 0x5D},
			{74, 1, 0x5E},
			{75, 1, 0x5F},
			{76, 1, 0x60},
			{77, 1, 0x61},
			{78, 1, 0x62},
			{79, 1, 0x63},
			{80, 1, 0x64},
			{81, 1, 0x65},
			{82, 1, 0x67},
			{83, 1, 0x68},
			{84, 1, 0x69},
			{85, 1, 0x80},
			{86, 2, 0x81},
			{88, 2, 0x82},
			{90, 1, 0x83},
			{91, 1, 0x84},
			{92, 2, 0x85},
			{94, 2, 0x86},
			{96, 2, 0x87},
			{98, 2, 0x88},
			{100, 2, 0x89},
			{102, 2, 0x8A},
			{104, 2, 0x8B},
			{106, 1, 0x8C},
			{107, 1, 0x8D},
			{108, 2, 0x8E},
			{110, 2, 0x8F},
			{112, 2, 0x90},
			{114, 2, 0x91},
			{116, 1, 0x92},
			{117, 1, 0x93},
			{118, 1, 0x94},
			{119, 1, 0x95},
			{120, 1, 0x96},
			{121, 1, 0x99},
			{122, 1, 0x9A},
			{123, 1, 0x9B},
			{124, 1, 0x9C},
			{125, 1, 0x9D},
			{126, 1, 0x9E},
			{127, 1, 0x9F},
			{128, 2, 0xA0},
			{130, 1, 0xA1},
			{131, 2, 0xA2},
			{133, 2, 0xA3},
			{135, 1, 0xB1}
	};
	
	/**
	 * Sized from the last row: address 135 times 2 plus 1 byte times 2 gives 272 hex characters,
	 * or 136 bytes, which covers the highest address in the table. The buffer is reused across
	 * replies, so positions that a reply does not refresh keep their older characters.
	 */
	char[] hexBuffer = new char[itemLayout[itemLayout.length-1][0]*2+itemLayout[itemLayout.length-1][1]*2];
	/**
	 * clearSelection replaces entry 0 with buildHeaderHex. handleReply sends entry [stage], so
	 * entries 1 to 5 serve stages 1 to 5. Entry 6 is compared with pendingCommand to recognise the
	 * reset reply and its toasts.
	 */
	String[] commandStrings = {
			"", "63", "6149", "614A", "614B", "614C", "620E10"
	};

	/**
	 * Used for units other than 28. getParamNames looks up each entry in paramIdTable for its
	 * description, and clearSelection passes the table to mapParamIndices and sizes values from
	 * its maxOf. Repeated entries such as 48, 48 give repeated names.
	 */
	int[] paramIndexTable = {
			98, 52, 48, 48,
			103, 96, 53, 101,
			61, 59, 57, 104,
			105, 62, 108, 58,
			34, 34, 113, 118,
			39, 119, 35, 37,
			43, 122, 127,
			40, 126, 						40, 44,44,
			67, 68, 17, 65, 17, 23, 21, 68,
			77, 26,	72, 30, 				30, 30, 77,
			74, 3, 83, 7, 1, 7,
			86,	83,	4, 90, 12, 8, 8, 95, 88, 13, 93,
			117, 115, 113, 32, 33, 118,	36, 114, 122,
			122, 41, 46, 127, 47, 123, 125, 99,	50, 55, 96,
			54, 96, 100, 100, 59, 60, 105, 57, 105,
			111, 109, 60, 5, 82, 0, 86, 86,
			86, 5, 2, 91, 11, 95, 89, 95,
			14, 11, 92, 18, 68, 64, 64, 23,
			16, 69, 21, 77, 75, 73, 24, 25,
			78, 28, 74,
			178
	};

	/**
	 * Plays the same role for unit 28, read by getParamNames, clearSelection and
	 * loadCalibrationTables.
	 */
	int[] paramIndexTableAlt = {
			50, 50,
			97, 102,
			52, 54,
			110, 118,
			35, 33,
			112, 113,
			38, 46,
			118, 126,
			43, 41,
			120, 121,
			46, 38,
			126, 71,
			22, 22, 69, 66,
			27, 17, 39, 33,
			122, 122, 41, 46,
			127, 117, 52, 48,
			106, 104, 63, 56,
			109, 103, 1, 22,
			67, 65, 16, 17,
			179

	};
	
	/**
	 * Maps a position to the id used in the description key. Position 98 holds 722, so
	 * getParamNames asks DiagStrings for param_722.
	 */
	int[] paramIdTable = {

			// 0-7
			113, 517, 38, 517, 515, 593, 595, 521,
			// 8-11
			527, 605, 522, 522,
			// 12-15
			602, 602, 526, 534, 
			// 16-19
			582, 531, 533, 579,
			// 20-23
			577, 535, 529, 591,
			// 24-27
			536, 540, 588, 584,
			// 28-31
			540, 536, 77, 26,
			// 32-35
			26, 127, 116, 224,
			// 36-39
			285, 181, 737, 692,
			// 40-43
			331, 693, 739, 741,
			// 44-47
			691, 740, 736, 688,
			// 48-51
			700, 744, 748, 700,
			// 52-55
			749, 747, 697, 699,
			// 56-59
			753, 759, 176, 248,
			// 60-63
			756, 676, 672, 756,
			// 64-67
			752, 672, 761, 767,
			// 68-71
			685, 687, 765, 763,
			// 72-75
			681, 766, 710, 662,
			// 76-79
			662, 706, 706, 658,
			// 80-83
			711, 705, 671, 669,
			// 84-87
			715, 24, 551, 714,
			// 88-91
			46, 667, 665, 719,
			// 92-95
			713, 647, 720, 282,
			// 96-99
			119, 646, 722, 722,
			// 100-103
			642, 727, 721, 655,
			// 104-107
			653, 731, 733, 651,
			// 108-111
			732, 728, 648, 756,
			// 112-115
			672, 676, 756, 677,
			// 116-119
			675, 753, 755, 681,
			// 120-123
			687, 765, 682, 682,
			// 124-127
			762, 762, 686, 694,
			// 128
			742
	};

	/**
	 * Applies a read reply to the menu items whose tag, split on T, names the register in sender.
	 * Each such item is enabled and checked from the reply's first byte ANDed with the tag's third
	 * field, so reply 05 with mask 04 checks it and with mask 02 clears it. The condition groups
	 * as (not 0D and not 0E) or allowAll, so for 0D and 0E the check is inverted while allowAll is
	 * false.
	 */
	private void updateMenuChecks(String sender, String responseData) {
		for(int i=0; i<imMenu.getCount(); i++) {
			// Tags without a T split into one part and fail the length test before index 1 is
			// read.
			if(imMenu.getItemTag(i).split("T").length>1 && imMenu.getItemTag(i).split("T")[1].equals(sender)) {
				imMenu.setItemEnabled(i, true);
				if(!sender.equals("0D") && !sender.equals("0E") || allowAll) {
					imMenu.setChecked(i, (parseHexInt(responseData, 0, 1, false) & parseHexInt(imMenu.getItemTag(i).split("T")[2], 0, 1, false)) != 0);
				} else {
					imMenu.setChecked(i, (parseHexInt(responseData, 0, 1, false) & parseHexInt(imMenu.getItemTag(i).split("T")[2], 0, 1, false)) == 0);
				}
			}
		}
	}

	/**
	 * Handles the reply to a 61xx read for X-style tags. It matches items whose second X field
	 * equals the register in characters 2-4 of pendingCommand. Field 2 is the label, fields 3 and
	 * 4 the start byte and length, 5 the signedness, 6 the format and 7 the unit. handleResponse
	 * calls it before clearing pendingCommand, and the substring below depends on that.
	 */
	private void updateDisplayValues(String responseData) {
		for(int i=0; i<imMenu.getCount(); i++) {
			if(imMenu.getItemTag(i).split("X").length>3 && imMenu.getItemTag(i).split("X")[1].equals(pendingCommand.substring(2, 4))) {
				String displayName = imMenu.getItemTag(i).split("X")[2];
				int valStart = Integer.parseInt(imMenu.getItemTag(i).split("X")[3]);
				boolean signed = imMenu.getItemTag(i).split("X")[5].equals("true");
				String formatStr = imMenu.getItemTag(i).split("X")[6];
				String unit = imMenu.getItemTag(i).split("X")[7];
				int len = Integer.parseInt(imMenu.getItemTag(i).split("X")[4]);
				// A start byte of 2 and length of 1 cover hex characters 4-6. byteHex below slices
				// the same span so the raw bytes can be shown next to the formatted value.
				int rawVal = parseReversedHexInt(responseData, valStart, len, signed);
				String displayText = formatValue(rawVal, formatStr, unit);
				String byteHex = responseData.substring(valStart*2, valStart*2+len*2);
				// With no dialog on screen, the item is enabled and showImDialog opens one. When a
				// dialog is already shown, its hex, value and label views are overwritten in
				// place.
				LinearLayout dialog = (LinearLayout) getActivity().findViewById(R.id.im_dialog_layout);
				if(dialog == null) {
					imMenu.setItemEnabled(i, true);
					imMenu.refresh();
					showImDialog(i, byteHex);
				} else {
					TextView hexView = (TextView) getActivity().findViewById(R.id.imHexValue);
					hexView.setText(byteHex);
					TextView textView = (TextView) getActivity().findViewById(R.id.imTextValue);
					textView.setText(displayText);
					TextView unitView = (TextView) getActivity().findViewById(R.id.imTextDimension);
					unitView.setText(displayName);
				}
			}
		}
	}

	/**
	 * Sets rangeIndex from the raw reply before it is decoded, using bit 0x04 of byte 0 and the
	 * byte at minLen times 40. A value of 0 with the flag clear gives 1, a value above 0 with the
	 * flag set gives 2, a value above 0 with the flag clear gives 3 or 4 depending on stored
	 * limits, and too short a reply gives 4. A value of 0 with the flag set matches no branch and
	 * leaves rangeIndex as it was.
	 */
	private void validateResponse(String responseData) {
		boolean errorFlag = false;
		float errorValue;
		int minLen;
		// minLen is the byte address of parameter 40 in each layout: 21 in itemLayout and 17 in
		// applyParamValuesAlt.
		if(Main.selectedUnit!=28) {
			minLen = 21;
		} else {
			minLen = 17;
		}
		// The reply must reach byte minLen: 21 needs at least 44 hex characters and 17 needs at
		// least 36.
		if(responseData.length()<(minLen+1)*2) {
			rangeIndex = 4;
		} else {
			try {
				if((parseReversedHexInt(responseData, 0, 1, false) & 4) != 0) {
					errorFlag = true;
				}
				// A byte of 02 gives 80. With limits 0 and 100 stored the result stays 3, and with
				// 0 and 60 it becomes 4.
				errorValue = parseReversedHexInt(responseData, minLen, 1, false)*40f;
			} catch(IndexOutOfBoundsException e) {
				// error: response is too short
				rangeIndex = 4;
				return;
			}
			if(errorValue == 0f && !errorFlag) {
				rangeIndex = 1;
			} else if(errorValue>0 && errorFlag) {
				rangeIndex = 2;
			} else if(errorValue>0 && !errorFlag) {
				int errorType = 3;
				// out of the stored limits only when both limits are set
				if(cachedData[40][errorType][minSlot] != null && cachedData[40][errorType][maxSlot] != null
						&& !(errorValue >= (Float) cachedData[40][3][minSlot]
						&& errorValue <= (Float) cachedData[40][3][maxSlot])) {
					rangeIndex = 4;
				} else {
					rangeIndex = errorType;
				}
			}
		}
	}

	/**
	 * Decodes a reply image from buildHexString for units other than 28. First the previous sample
	 * goes to FloatArrayUtil.addFloats, time first and then each active value in activeIndices
	 * order. Then every slot is zeroed and the last one stamped with the time, so values holds
	 * only the current reply. Each active parameter is then read at its itemLayout address,
	 * scaled, stored as a number in values and as text in params, and given a limit index when
	 * Main.onTolerances is on.
	 */
	@SuppressLint("DefaultLocale")
	private void applyParamValues(String responseData) {
		// Main.emptyReply from buildHexString means too few characters arrived. Returning here
		// keeps the previous values and skips the history push.
		if(responseData.equals(Main.emptyReply)) return;

		// Slot 0 holds the time, so n active parameters need an array of n+1. The push has to
		// happen before the zeroing below, or the history would receive zeros.
		float[] tempValues = new float[activeIndices.length+1];
		tempValues[0] = values[values.length-1];
		for(int j=0; j<tempValues.length-1; j++) {
			tempValues[j+1] = values[activeIndices[j]];
		}
		FloatArrayUtil.addFloats(tempValues);

		for(int i=0; i<values.length; i++) {
			values[i] = 0f;
		}
		// Elapsed seconds since Main.startTime: 2500 ms gives 2.5.
		values[values.length-1] = (float) (System.currentTimeMillis()-Main.startTime)/1000f;

		// The try sits inside the loop, so a short read for one parameter does not stop the ones
		// after it.
		for(int reqIdx : activeIndices) {
			try {
				switch(reqIdx) {
				// Cases 0 to 7 test bits 0x01 to 0x80 of byte 0, so byte 05 gives yes for cases 0
				// and 2 and no for the rest. values gets 1 or 0, and the label is
				// DiagStrings.yesNoLabels[0] when the bit is set.
				case 0: {
					int bitVal = parseReversedHexInt(responseData, 0, 1, false);
					values[reqIdx] = (bitVal & 0x01)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x01)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x01)!=0));
					break;
				}
				case 1: {
					int bitVal = parseReversedHexInt(responseData, 0, 1, false);
					values[reqIdx] = (bitVal & 0x02)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x02)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x02)!=0));
					break;
				}
				case 2: {
					int bitVal = parseReversedHexInt(responseData, 0, 1, false);
					values[reqIdx] = (bitVal & 0x04)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x04)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x04)!=0));
					break;
				}
				case 3: {
					int bitVal = parseReversedHexInt(responseData, 0, 1, false);
					values[reqIdx] = (bitVal & 0x08)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x08)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x08)!=0));
					break;
				}
				case 4: {
					int bitVal = parseReversedHexInt(responseData, 0, 1, false);
					values[reqIdx] = (bitVal & 0x10)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x10)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x10)!=0));
					break;
				}
				case 5: {
					int bitVal = parseReversedHexInt(responseData, 0, 1, false);
					values[reqIdx] = (bitVal & 0x20)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x20)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x20)!=0));
					break;
				}
				case 6: {
					int bitVal = parseReversedHexInt(responseData, 0, 1, false);
					values[reqIdx] = (bitVal & 0x40)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x40)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x40)!=0));
					break;
				}
				case 7: {
					int bitVal = parseReversedHexInt(responseData, 0, 1, false);
					values[reqIdx] = (bitVal & 0x80)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x80)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x80)!=0));
					break;
				}
				// Cases 8 to 15 repeat the bit tests on byte 1.
				case 8: {
					int bitVal = parseReversedHexInt(responseData, 1, 1, false);
					values[reqIdx] = (bitVal & 0x01)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x01)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x01)!=0));
					break;
				}
				case 9: {
					int bitVal = parseReversedHexInt(responseData, 1, 1, false);
					values[reqIdx] = (bitVal & 0x02)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x02)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x02)!=0));
					break;
				}
				case 10: {
					int bitVal = parseReversedHexInt(responseData, 1, 1, false);
					values[reqIdx] = (bitVal & 0x04)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x04)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x04)!=0));
					break;
				}
				case 11: {
					int bitVal = parseReversedHexInt(responseData, 1, 1, false);
					values[reqIdx] = (bitVal & 0x08)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x08)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x08)!=0));
					break;
				}
				case 12: {
					int bitVal = parseReversedHexInt(responseData, 1, 1, false);
					values[reqIdx] = (bitVal & 0x10)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x10)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x10)!=0));
					break;
				}
				case 13: {
					int bitVal = parseReversedHexInt(responseData, 1, 1, false);
					values[reqIdx] = (bitVal & 0x20)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x20)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x20)!=0));
					break;
				}
				case 14: {
					int bitVal = parseReversedHexInt(responseData, 1, 1, false);
					values[reqIdx] = (bitVal & 0x40)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x40)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x40)!=0));
					break;
				}
				case 15: {
					int bitVal = parseReversedHexInt(responseData, 1, 1, false);
					values[reqIdx] = (bitVal & 0x80)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x80)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x80)!=0));
					break;
				}
				// Cases 16 to 23 repeat them on byte 2.
				case 16: {
					int bitVal = parseReversedHexInt(responseData, 2, 1, false);
					values[reqIdx] = (bitVal & 0x01)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x01)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x01)!=0));
					break;
				}
				case 17: {
					int bitVal = parseReversedHexInt(responseData, 2, 1, false);
					values[reqIdx] = (bitVal & 0x02)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x02)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x02)!=0));
					break;
				}
				case 18: {
					int bitVal = parseReversedHexInt(responseData, 2, 1, false);
					values[reqIdx] = (bitVal & 0x04)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x04)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x04)!=0));
					break;
				}
				case 19: {
					int bitVal = parseReversedHexInt(responseData, 2, 1, false);
					values[reqIdx] = (bitVal & 0x08)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x08)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x08)!=0));
					break;
				}
				case 20: {
					int bitVal = parseReversedHexInt(responseData, 2, 1, false);
					values[reqIdx] = (bitVal & 0x10)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x10)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x10)!=0));
					break;
				}
				case 21: {
					int bitVal = parseReversedHexInt(responseData, 2, 1, false);
					values[reqIdx] = (bitVal & 0x20)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x20)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x20)!=0));
					break;
				}
				case 22: {
					int bitVal = parseReversedHexInt(responseData, 2, 1, false);
					values[reqIdx] = (bitVal & 0x40)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x40)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x40)!=0));
					break;
				}
				case 23: {
					int bitVal = parseReversedHexInt(responseData, 2, 1, false);
					values[reqIdx] = (bitVal & 0x80)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x80)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x80)!=0));
					break;
				}
				// From case 24 on, the byte read matches the row's itemLayout address, here 3. A
				// plain count is shown as an integer.
				case 24: {
					int value = parseReversedHexInt(responseData, 3, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 25: {
					int value = parseReversedHexInt(responseData, 4, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 26: {
					int value = parseReversedHexInt(responseData, 5, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Tenths: a raw value of 125 shows as 12.5 with one decimal.
				case 27: {
					float value = parseReversedHexInt(responseData, 6, 1,
							false) / 10f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 28: {
					float value = parseReversedHexInt(responseData, 7, 1,
							false) / 10f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// A signed byte times 6, so the result can be negative, unlike the unsigned reads
				// around it.
				case 29: {
					int value = parseReversedHexInt(responseData, 8, 1, true)*6;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Offset by 40: raw 0 gives -40 and raw 100 gives 60. Cases 31 and 32 repeat this
				// on bytes 10 and 11.
				case 30: {
					int value = parseReversedHexInt(responseData, 9, 1, false)-40;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 31: {
					int value = parseReversedHexInt(responseData, 10, 1, false)-40;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 32: {
					int value = parseReversedHexInt(responseData, 11, 1, false)-40;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 33: {
					float value = parseReversedHexInt(responseData, 12, 1,
							false) / 10f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 34: {
					int value = parseReversedHexInt(responseData, 13, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Two bytes at addresses 14 and 15, shown in tenths. Case 36 reads the next pair,
				// 16 and 17, without scaling.
				case 35: {
					float value = parseReversedHexInt(responseData, 14, 2,
							false) / 10f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 36: {
					int value = parseReversedHexInt(responseData, 16, 2, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Signed halves: a raw value of 25 gives 12.5.
				case 37: {
					float value = parseReversedHexInt(responseData, 18, 1,
							true) / 2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 38: {
					float value = parseReversedHexInt(responseData, 19, 1,
							true) / 2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 39: {
					float value = parseReversedHexInt(responseData, 20, 1,
							true) / 2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Besides storing the value, this read sets allowAll to whether the scaled byte is
				// zero, and updateMenuChecks and onIndexSelected use it on the next menu action.
				// Raw 0 gives 0 and allowAll true; raw 2 gives 80 and false.
				case 40: {
					int value = parseReversedHexInt(responseData, 21, 1, false)*40;
					allowAll = value==0;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 41: {
					int value = parseReversedHexInt(responseData, 22, 1, false)*10;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Signed, times 10. Cases 41, 43 and 44 are the unsigned form, and 45 is signed
				// like this one.
				case 42: {
					int value = parseReversedHexInt(responseData, 23, 1, true)*10;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 43: {
					int value = parseReversedHexInt(responseData, 24, 1, false)*10;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 44: {
					int value = parseReversedHexInt(responseData, 25, 1, false)*10;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 45: {
					int value = parseReversedHexInt(responseData, 26, 1, true)*10;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Two bytes divided by 6 and shown without decimals: raw 4800 gives 800. Cases 47
				// to 49 and 99 to 105 use the same scale.
				case 46: {
					float value = parseReversedHexInt(responseData, 27, 2,
							false)/6f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 47: {
					float value = parseReversedHexInt(responseData, 29, 2,
							false)/6f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 48: {
					float value = parseReversedHexInt(responseData, 31, 2,
							false)/6f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 49: {
					float value = parseReversedHexInt(responseData, 33, 2,
							false)/6f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Divided by 128: raw 64 gives 0.5.
				case 50: {
					float value = parseReversedHexInt(responseData, 35, 1,
							false) / 128f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// No numeric value: the two hex characters of byte 36 (72 is 36 times 2) are shown
				// as text, values keeps 0, and no limit check runs.
				case 51: {
					values[reqIdx] = 0f;
					params[reqIdx].updateValues(responseData.substring(72, 74));
					break;
				}
				// A linear scale with an offset: raw 0 gives 7.35, and raw 255 gives about 21.99,
				// shown as 22.0.
				case 52: {
					float value = parseReversedHexInt(responseData, 37, 1, false) * 0.057421874f + 7.35f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 53: {
					float value = parseReversedHexInt(responseData, 38, 1, false) * 5.6888f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 54: {
					float value = parseReversedHexInt(responseData, 39, 2, false) * 0.0222f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 55: {
					float value = parseReversedHexInt(responseData, 41, 2, false) * 0.01111f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 56: {
					float value = parseReversedHexInt(responseData, 43, 2, false) * 0.01111f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Two bytes divided by 1024: raw 2048 gives 2.0.
				case 57: {
					float value = parseReversedHexInt(responseData, 45, 2, false)/1024f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 58: {
					float value = parseReversedHexInt(responseData, 47, 2, false) / 125f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 59: {
					float value = parseReversedHexInt(responseData, 49, 2, false) / 10f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// A signed byte over 256 with two decimals: a signed raw of -64 gives -0.25.
				case 60: {
					float value = parseReversedHexInt(responseData, 51, 1, true)/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 61: {
					float value = parseReversedHexInt(responseData, 52, 1, true)/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Unsigned over 256 plus 0.5: raw 128 gives 1.00.
				case 62: {
					float value = parseReversedHexInt(responseData, 53, 1, false)/256f+0.5f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 63: {
					float value = parseReversedHexInt(responseData, 54, 1, false)/256f+0.5f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 64: {
					float value = parseReversedHexInt(responseData, 55, 1, true)/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 65: {
					float value = parseReversedHexInt(responseData, 56, 1, true)/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 66: {
					float value = parseReversedHexInt(responseData, 57, 1, false)*4.883f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 67: {
					float value = parseReversedHexInt(responseData, 58, 1, false)*4.883f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Cases 68 and 69 show bytes 59 and 60 as raw hex text, since 118 and 120 are
				// twice those addresses, in the same way as case 51.
				case 68: {
					values[reqIdx] = 0f;
					params[reqIdx].updateValues(responseData.substring(118, 120));
					break;
				}
				case 69: {
					values[reqIdx] = 0f;
					params[reqIdx].updateValues(responseData.substring(120, 122));
					break;
				}
				case 70: {
					float value = parseReversedHexInt(responseData, 61, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 71: {
					float value = parseReversedHexInt(responseData, 62, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 72: {
					float value = parseReversedHexInt(responseData, 63, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 73: {
					float value = parseReversedHexInt(responseData, 64, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 74: {
					float value = parseReversedHexInt(responseData, 65, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 75: {
					float value = parseReversedHexInt(responseData, 66, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 76: {
					float value = parseReversedHexInt(responseData, 67, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 77: {
					float value = parseReversedHexInt(responseData, 68, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Scaled to a percentage of 256: raw 128 shows as 50.
				case 78: {
					float value = parseReversedHexInt(responseData, 69, 1, false)*100f/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 79: {
					float value = parseReversedHexInt(responseData, 70, 1, false)*100f/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 80: {
					int value = parseReversedHexInt(responseData, 71, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 81: {
					int value = parseReversedHexInt(responseData, 72, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 82: {
					float value = parseReversedHexInt(responseData, 73, 1, false)*100f/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 83: {
					float value = parseReversedHexInt(responseData, 74, 1, false)*100f/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 84: {
					float value = parseReversedHexInt(responseData, 75, 1, false)*100f/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 85: {
					int value = parseReversedHexInt(responseData, 76, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Scaled from 0 to 5 over 255: raw 255 gives 5.00 and raw 51 gives 1.00.
				case 86: {
					float value = parseReversedHexInt(responseData, 77, 1, false)*5f/255f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 87: {
					float value = parseReversedHexInt(responseData, 78, 1, false)*5f/255f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 88: {
					float value = parseReversedHexInt(responseData, 79, 1, false)*0.09094f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 89: {
					float value = parseReversedHexInt(responseData, 80, 1, false)*5f/255f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 90: {
					float value = parseReversedHexInt(responseData, 81, 1, false)*5f/255f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 91: {
					float value = parseReversedHexInt(responseData, 82, 1, false)*5f/255f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 92: {
					float value = parseReversedHexInt(responseData, 83, 1, false)*5f/255f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 93: {
					float value = parseReversedHexInt(responseData, 84, 1, false)*5f/255f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 94: {
					int value = parseReversedHexInt(responseData, 85, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Two bytes times 10/64: raw 640 gives 100.0.
				case 95: {
					float value = parseReversedHexInt(responseData, 86, 2, false)*10f/64f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 96: {
					float value = parseReversedHexInt(responseData, 88, 2, false)/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 97: {
					int value = parseReversedHexInt(responseData, 90, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 98: {
					int value = parseReversedHexInt(responseData, 91, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 99: {
					float value = parseReversedHexInt(responseData, 92, 2, false)/6f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 100: {
					float value = parseReversedHexInt(responseData, 94, 2, false)/6f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 101: {
					float value = parseReversedHexInt(responseData, 96, 2, false)/6f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 102: {
					float value = parseReversedHexInt(responseData, 98, 2, false)/6f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 103: {
					float value = parseReversedHexInt(responseData, 100, 2, false)/6f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 104: {
					float value = parseReversedHexInt(responseData, 102, 2, false)/6f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 105: {
					float value = parseReversedHexInt(responseData, 104, 2, false)/6f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 106: {
					float value = parseReversedHexInt(responseData, 106, 1, false)*100f/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 107: {
					float value = parseReversedHexInt(responseData, 107, 1, false)/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 108: {
					float value = parseReversedHexInt(responseData, 108, 2, false)*0.01111f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// The signed two-byte read in this group. Cases 108, 110 and 111 use the same
				// factor unsigned.
				case 109: {
					float value = parseReversedHexInt(responseData, 110, 2, true)*0.01111f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 110: {
					float value = parseReversedHexInt(responseData, 112, 2, false)*0.01111f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 111: {
					float value = parseReversedHexInt(responseData, 114, 2, false)*0.01111f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 112: {
					int value = parseReversedHexInt(responseData, 116, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 113: {
					int value = parseReversedHexInt(responseData, 117, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 114: {
					int value = parseReversedHexInt(responseData, 118, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 115: {
					int value = parseReversedHexInt(responseData, 119, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 116: {
					int value = parseReversedHexInt(responseData, 120, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 117: {
					float value = parseReversedHexInt(responseData, 121, 1, false)*100f/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 118: {
					float value = parseReversedHexInt(responseData, 122, 1, false)*100f/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 119: {
					float value = parseReversedHexInt(responseData, 123, 1, false)*100f/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 120: {
					float value = parseReversedHexInt(responseData, 124, 1, false)*100f/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 121: {
					float value = parseReversedHexInt(responseData, 125, 1, false)*100f/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 122: {
					int value = parseReversedHexInt(responseData, 126, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 123: {
					int value = parseReversedHexInt(responseData, 127, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Two bytes times 0.0001: raw 12345 gives 1.23 with two decimals.
				case 124: {
					float value = parseReversedHexInt(responseData, 128, 2, false)*0.0001f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 125: {
					int value = parseReversedHexInt(responseData, 130, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Two signed bytes over 256: raw 512 gives 2.0.
				case 126: {
					float value = parseReversedHexInt(responseData, 131, 2, true)/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 127: {
					float value = parseReversedHexInt(responseData, 133, 2, true)*0.05585054f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// The last row: address 135 is the final byte that hexBuffer holds.
				case 128: {
					float value = parseReversedHexInt(responseData, 135, 1, false)*100f/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				}
			} catch (IndexOutOfBoundsException e) {
				// parameters beyond the end of a short response are skipped
			}
		}
	}
	/**
	 * Decoder for unit 28. It does the same history push, zeroing and time stamp as
	 * applyParamValues, but reads offsets packed into a shorter reply. Parameters keep their
	 * numbers while their addresses move: 36 is at 12, 40 at 17 and 128 at 43. Active parameters
	 * without a case here keep the zero from the clearing loop, and their views are not updated.
	 */
	@SuppressLint("DefaultLocale")
	private void applyParamValuesAlt(String responseData) {
		// The same empty-reply guard as in the main decoder, so nothing is cleared when no data
		// came.
		if(responseData.equals(Main.emptyReply)) return;

		float[] tempValues = new float[activeIndices.length+1];
		tempValues[0] = values[values.length-1];
		for(int j=0; j<tempValues.length-1; j++) {
			tempValues[j+1] = values[activeIndices[j]];
		}
		FloatArrayUtil.addFloats(tempValues);

		for(int i=0; i<values.length; i++) {
			values[i] = 0f;
		}
		values[values.length-1] = (float) (System.currentTimeMillis()-Main.startTime)/1000f;

		for(int reqIdx : activeIndices) {
			try {
				switch(reqIdx) {
				case 0: {
					int bitVal = parseReversedHexInt(responseData, 0, 1, false);
					values[reqIdx] = (bitVal & 0x01)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x01)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x01)!=0));
					break;
				}
				case 1: {
					int bitVal = parseReversedHexInt(responseData, 0, 1, false);
					values[reqIdx] = (bitVal & 0x02)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x02)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x02)!=0));
					break;
				}
				case 2: {
					int bitVal = parseReversedHexInt(responseData, 0, 1, false);
					values[reqIdx] = (bitVal & 0x04)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x04)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x04)!=0));
					break;
				}
				case 3: {
					int bitVal = parseReversedHexInt(responseData, 0, 1, false);
					values[reqIdx] = (bitVal & 0x08)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x08)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x08)!=0));
					break;
				}
				// Bit 0x80 of byte 0. Bits 0x10 to 0x40 of that byte have no case in this layout.
				case 7: {
					int bitVal = parseReversedHexInt(responseData, 0, 1, false);
					values[reqIdx] = (bitVal & 0x80)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x80)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x80)!=0));
					break;
				}
				// Only bits 0x40 and 0x80 of byte 1 are decoded in this layout.
				case 14: {
					int bitVal = parseReversedHexInt(responseData, 1, 1, false);
					values[reqIdx] = (bitVal & 0x40)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x40)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x40)!=0));
					break;
				}
				case 15: {
					int bitVal = parseReversedHexInt(responseData, 1, 1, false);
					values[reqIdx] = (bitVal & 0x80)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x80)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x80)!=0));
					break;
				}
				case 16: {
					int bitVal = parseReversedHexInt(responseData, 2, 1, false);
					values[reqIdx] = (bitVal & 0x01)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x01)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x01)!=0));
					break;
				}
				case 17: {
					int bitVal = parseReversedHexInt(responseData, 2, 1, false);
					values[reqIdx] = (bitVal & 0x02)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x02)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x02)!=0));
					break;
				}
				case 18: {
					int bitVal = parseReversedHexInt(responseData, 2, 1, false);
					values[reqIdx] = (bitVal & 0x04)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x04)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x04)!=0));
					break;
				}
				case 19: {
					int bitVal = parseReversedHexInt(responseData, 2, 1, false);
					values[reqIdx] = (bitVal & 0x08)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x08)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x08)!=0));
					break;
				}
				case 20: {
					int bitVal = parseReversedHexInt(responseData, 2, 1, false);
					values[reqIdx] = (bitVal & 0x10)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x10)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x10)!=0));
					break;
				}
				case 21: {
					int bitVal = parseReversedHexInt(responseData, 2, 1, false);
					values[reqIdx] = (bitVal & 0x20)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x20)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x20)!=0));
					break;
				}
				case 22: {
					int bitVal = parseReversedHexInt(responseData, 2, 1, false);
					values[reqIdx] = (bitVal & 0x40)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x40)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x40)!=0));
					break;
				}
				case 23: {
					int bitVal = parseReversedHexInt(responseData, 2, 1, false);
					values[reqIdx] = (bitVal & 0x80)!=0? 1 : 0;
					params[reqIdx].updateValues((bitVal & 0x80)!=0? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances) params[reqIdx].setIndex(checkBoolLimit(reqIdx, (bitVal & 0x80)!=0));
					break;
				}
				case 24: {
					int value = parseReversedHexInt(responseData, 3, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 25: {
					int value = parseReversedHexInt(responseData, 4, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 26: {
					int value = parseReversedHexInt(responseData, 5, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 27: {
					float value = parseReversedHexInt(responseData, 6, 1,
							false) / 10f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 28: {
					float value = parseReversedHexInt(responseData, 7, 1,
							false) / 10f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 29: {
					int value = parseReversedHexInt(responseData, 8, 1, true)*6;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 30: {
					int value = parseReversedHexInt(responseData, 9, 1, false)-40;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 31: {
					int value = parseReversedHexInt(responseData, 10, 1, false)-40;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// From here the addresses shift down: case 33 reads byte 11 where the main layout
				// reads 12, and cases 32, 34 and 35 are absent.
				case 33: {
					float value = parseReversedHexInt(responseData, 11, 1,
							false) / 10f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 36: {
					int value = parseReversedHexInt(responseData, 12, 2, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 37: {
					float value = parseReversedHexInt(responseData, 14, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 38: {
					float value = parseReversedHexInt(responseData, 15, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 39: {
					float value = parseReversedHexInt(responseData, 16, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Parameter 40 sits at byte 17, the minLen that validateResponse uses for unit 28.
				// It updates allowAll as in the main decoder.
				case 40: {
					int value = parseReversedHexInt(responseData, 17, 1, false)*40;
					allowAll = value==0;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 41: {
					int value = parseReversedHexInt(responseData, 18, 1, false)*10;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Cases 70 to 77 follow at bytes 19 to 26 with the same signed-half scale.
				case 70: {
					float value = parseReversedHexInt(responseData, 19, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 71: {
					float value = parseReversedHexInt(responseData, 20, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 72: {
					float value = parseReversedHexInt(responseData, 21, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 73: {
					float value = parseReversedHexInt(responseData, 22, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 74: {
					float value = parseReversedHexInt(responseData, 23, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 75: {
					float value = parseReversedHexInt(responseData, 24, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 76: {
					float value = parseReversedHexInt(responseData, 25, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 77: {
					float value = parseReversedHexInt(responseData, 26, 1, true)/2f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 85: {
					int value = parseReversedHexInt(responseData, 27, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 86: {
					float value = parseReversedHexInt(responseData, 28, 1, false)*5f/255f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 88: {
					float value = parseReversedHexInt(responseData, 29, 1, false)*0.09094f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Case 128 comes before 91 in the listing, which a switch allows. It reads byte
				// 43, past bytes 38 to 42, which cases 112 to 116 use.
				case 128: {
					float value = parseReversedHexInt(responseData, 43, 1, false)*100f/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.0f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 91: {
					float value = parseReversedHexInt(responseData, 30, 1, false)*5f/255f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 92: {
					float value = parseReversedHexInt(responseData, 31, 1, false)*5f/255f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 93: {
					float value = parseReversedHexInt(responseData, 32, 1, false)*5f/255f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.2f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 94: {
					int value = parseReversedHexInt(responseData, 33, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 95: {
					float value = parseReversedHexInt(responseData, 34, 2, false)*10f/64f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 96: {
					float value = parseReversedHexInt(responseData, 36, 2, false)/256f;
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.format("%.1f", value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				// Cases 112 to 116 read bytes 38 to 42 as plain integers.
				case 112: {
					int value = parseReversedHexInt(responseData, 38, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 113: {
					int value = parseReversedHexInt(responseData, 39, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 114: {
					int value = parseReversedHexInt(responseData, 40, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 115: {
					int value = parseReversedHexInt(responseData, 41, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				case 116: {
					int value = parseReversedHexInt(responseData, 42, 1, false);
					values[reqIdx] = value;
					params[reqIdx].updateValues(String.valueOf(value));
					if(Main.onTolerances) params[reqIdx].setIndex(checkFloatLimit(reqIdx, value));
					break;
				}
				}
			} catch (IndexOutOfBoundsException e) {
				// parameters beyond the end of a short response are skipped
			}
		}
	}

	/**
	 * Copies the raw reply, which holds the requested blocks back to back, into hexBuffer at each
	 * block's itemLayout address so the decoders can read fixed addresses. A block is copied only
	 * when the command differs from the previous active row's. With active 0, 3, 24: row 0 copies
	 * raw characters 0-1 to buffer 0-1, row 3 shares command 07 and is skipped, and row 24 copies
	 * raw 2-3 to buffer 6-7.
	 */
	private String buildHexString(String rawData) {
		// The read position in rawData, counted in hex characters and advanced by two per byte of
		// each copied block.
		int byteOffset = 0;
		for(int r=0; r<activeIndices.length; r++) {
			// items read by the same command share one block of the response
			if(r==0 || itemLayout[activeIndices[r]][2] != itemLayout[activeIndices[r-1]][2]) {
				for(int c=0; c<itemLayout[activeIndices[r]][1]*2; c++) {
					// A reply shorter than the blocks asked for yields Main.emptyReply.
					// applyParamValues treats that as no data and returns before clearing
					// anything, so the previous values stay shown.
					if(rawData.length()<=c+byteOffset) {
						// no data
						return Main.emptyReply;
					} 
					// The target index is the row's address times 2 plus c.
					hexBuffer[itemLayout[activeIndices[r]][0]*2+c] = rawData.charAt(c+byteOffset);
				}
				byteOffset = byteOffset + itemLayout[activeIndices[r]][1]*2;
			}
		}
		// Returns the whole 272-character buffer, including bytes that were not requested this
		// time.
		return String.valueOf(hexBuffer);
	}

	/**
	 * Builds the header that clearSelection stores as commandStrings[0]: 64 followed by each
	 * active row's command byte as two uppercase hex digits, dropping a repeat of the byte just
	 * appended. Active 0, 1, 24, 25 give 64071112.
	 */
	private String buildHeaderHex() {
		StringBuilder commandBuilder = new StringBuilder("64");
		for(int i : activeIndices) {
			String hex = Integer.toHexString(itemLayout[i][2]);
			// toHexString gives 7 for 0x07, so the pad keeps each byte at two digits and the tail
			// comparison aligned.
			if(hex.length()==1) hex = "0"+hex;
			// Only the last two characters are compared, so a command that comes back after a
			// different one is added again. buildHexString uses the same neighbour rule, which
			// keeps the header and the reply blocks matched.
			if(!commandBuilder.substring(commandBuilder.length()-2).equals(hex)) {
				commandBuilder.append(hex);
			}
		}
		return commandBuilder.toString().toUpperCase();
	}

	/**
	 * Fills errorCodes with three values from getArrayInt, one per table with fixed arguments. It
	 * runs only while errorCodes is null, so later view creations reuse the first result.
	 */
	private void loadCalibrationTables() {
		// computed only once
		if(errorCodes == null) {
			errorCodes = new int[3];
			errorCodes[0] = getArrayInt(MainApp.getAppContext(), paramIdTable, 31, 7);
			errorCodes[1] = getArrayInt(MainApp.getAppContext(), paramIndexTable, 23, 7);
			errorCodes[2] = getArrayInt(MainApp.getAppContext(), paramIndexTableAlt, 25, 8);
		}
	}

	/**
	 * Limits file per unit, e.g. dataDir + toleranceFilePrefix + "28" + ".cfg" for unit 28. A
	 * missing file gives defaults held in memory only. An existing file that cannot be read, or
	 * that holds another type, is overwritten with defaults; that rewrite runs only while
	 * cachedData is still null.
	 */
	public void loadCachedData() {
		// The path joins the data directory, the prefix, the unit number and .cfg with no
		// separator added here.
		file = new File(Main.dataDir+Main.toleranceFilePrefix+Main.selectedUnit+".cfg");
		if(file.exists()) {
			try (FileInputStream fis = new FileInputStream(file);
					ObjectInputStream ois = new ObjectInputStream(fis)) {
				// Any other stored type leaves cachedData unchanged, and the null check below then
				// treats it like a failed read.
				Object obj = ois.readObject();
				if(obj instanceof DefaultGridTable) {
					DefaultGridTable table = (DefaultGridTable) obj;
					cachedData = table.getGrid();
				}
			} catch (IOException | ClassNotFoundException e) {
				e.printStackTrace();
			}
			if(cachedData == null) {
				resetCachedData();
				// FileOutputStream truncates the existing file before the default grid is written
				// over it.
				try (FileOutputStream fos = new FileOutputStream(file);
						ObjectOutputStream oos = new ObjectOutputStream(fos)) {
					DefaultGridTable table = new DefaultGridTable();
					table.setGrid(cachedData);
					oos.writeObject(table);
					oos.flush();
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			resetCachedData();
		}
	}
	
	/**
	 * Handles a stage 1 to 5 reply for handleReply and returns whether handleReply should then
	 * send commandStrings[stage]. The paths that send a request themselves return false, so only
	 * one request is outstanding at a time: a pending menu command, a fuel-table request, or the
	 * switch back to params.
	 */
	public boolean handleMenuInput(String rawInput) {
		boolean nextParam = false;
		switch(stage) {
		case 1:
			// sequence of parameters response received
			if(Main.onTolerances) validateResponse(rawInput);
			switch(itemIndex) {
			// itemIndex 1 means the parameter list is showing.
			case 1:
				// limits is reassigned on every reply, so it follows cachedData after
				// loadCachedData or resetCachedData replaces it.
				limits = cachedData;
				int currentUnit = Main.selectedUnit;
				String cleanInput = buildHexString(rawInput);
				// Unit 28 goes to the packed decoder; any other unit goes to the main one.
				switch(currentUnit) {
				default:
					applyParamValues(cleanInput);
					break;
				case 28:
					applyParamValuesAlt(cleanInput);
					break;
				}
				// The list is refreshed once, after all active views have been updated.
				paramAdapter.refresh();
				// A menu command chosen by the user goes out instead of the next poll, and
				// awaitingReply routes its reply to handleResponse.
				if(!pendingCommand.isEmpty()) {
					sender.onData(pendingCommand);
					awaitingReply = true;
					break;
				}
				switch(selectedTab) {
				// Switching to fuels hides the list and requests the table for the chosen TP
				// button. TP2 and TP3 both set itemIndex 3, but they differ in stage, and the
				// stage selects the command.
				case R.id.buttonFuels:
					setListAdapter(null);
					fuelsLayout.setVisibility(View.VISIBLE);
					switch(tpSelection) {
					case R.id.buttonTP1:
						tp1Button.setChecked(true);
						stage = 2;
						itemIndex = 2;
						break;
					case R.id.buttonTP2:
						tp2Button.setChecked(true);
						stage = 3;
						itemIndex = 3;
						break;
					case R.id.buttonTP3:
						tp3Button.setChecked(true);
						stage = 4;
						itemIndex = 3;
						break;
					case R.id.buttonTP4:
						tp4Button.setChecked(true);
						stage = 5;
						itemIndex = 4;
						break;
					}
					sender.onData(commandStrings[stage]);
					break;
				// Staying on params returns true, so handleReply sends commandStrings[1] again.
				case R.id.buttonParams:
					stage = 1;
					nextParam = true;
					break;
				default:
					nextParam = true;
					break;
				}
				break;
			// When itemIndex is 2 to 5 while stage is 1, itemIndex becomes the stage and
			// handleReply sends that stage's command.
			case 2:
				stage = 2;
				nextParam = true;
				break;
			case 3:
				stage = 3;
				nextParam = true;
				break;
			case 4:
				stage = 4;
				nextParam = true;
				break;
			case 5:
				stage = 5;
				nextParam = true;
				break;
			default:
				nextParam = true;
				break;
			}
			break;
		default:
			// The fuel stages act only when itemIndex is past the parameter list. Otherwise the
			// current stage command is simply repeated.
			if(stage>1 && itemIndex>1 ) {
				limits = cachedData;
				// Only a reply of exactly 512 hex characters (256 bytes) reaches the table. Other
				// replies are ignored, but the cycle goes on.
				if(rawInput.length()==512) {
					fuelView.setValues(rawInput);
				}
				if(!pendingCommand.isEmpty()) {
					sender.onData(pendingCommand);
					awaitingReply = true;
					break;
				}
				switch(selectedTab) {
				case R.id.buttonFuels:
					switch(tpSelection) {
					case R.id.buttonTP1:
						stage = 2;
						itemIndex = 2;
						break;
					case R.id.buttonTP2:
						stage = 3;
						itemIndex = 3;
						break;
					case R.id.buttonTP3:
						stage = 4;
						itemIndex = 3;
						break;
					case R.id.buttonTP4:
						stage = 5;
						itemIndex = 4;
						break;
					}
					sender.onData(commandStrings[stage]);
					break;
				// Going back to params restores the list and views, then sends commandStrings[1]
				// directly with stage 1, without the header handshake.
				case R.id.buttonParams:
					fuelsLayout.setVisibility(View.GONE);
					params = paramViews;
					setListAdapter(paramAdapter);
					updateFontMenuTitle();
					itemIndex = 1;
					limits = cachedData;
					stage = 1;
					sender.onData(commandStrings[1]);
					break;
				default:
					nextParam = true;
					break;
				}
			} else {
				nextParam = true;
			}
			break;
		}
		return nextParam;
	}

	/**
	 * Binds sender to the hosting activity, which must implement ParamEventListener; otherwise the
	 * ClassCastException is rethrown with the activity named. The long-click listener is attached
	 * only when the list view exists and is visible.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		try {
			sender = (ParamEventListener) getActivity();
		} catch(ClassCastException e) {
			throw new ClassCastException(getActivity().toString()
					+ " must implement onParamEventListener");
		}
		super.onActivityCreated(savedInstanceState);
		View parent = getActivity().findViewById(android.R.id.list);
		if (parent != null && parent.getVisibility() == View.VISIBLE) {
			getListView().setOnItemLongClickListener(
					new ItemLongClickListener5(this));
		}
	}
	
	/**
	 * Entry point for every reply. Order: a pending reload first, then the refusal while
	 * checkErrors fails, then the answer to a menu command, then the stage machine.
	 */
	@Override
	public void handleReply(String input) {
		boolean nextParam = false;
		// When paramsLoaded is true, this reply is dropped. clearSelection recomputes
		// activeIndices and the header, and the new header is sent at once.
		if(paramsLoaded) {
			clearSelection();
			paramsLoaded = false;
			sender.onData(commandStrings[0]);
			return;
		}
		// While checkErrors fails no exchange runs: a reply can only answer the reset the button
		// sent, which is reported, and the cycle ends. Taken as the header's "00" it would start
		// polls over the tables that were never built.
		if(!checkErrors()) {
			if(pendingCommand.equals(commandStrings[6])) handleResponse(input);
			sender.onData("");
			return;
		}
		int replyLength = input.length();
		// Both flags are evaluated because & does not short-circuit. The result is the same as
		// with &&.
		if(!pendingCommand.isEmpty()&awaitingReply) {
			awaitingReply = false;
			// The menu reply is processed only when Main.connectionState2 equals 15. Otherwise it
			// is dropped and polling resumes with pendingCommand still set, so the next stage
			// reply sends it again.
			if(Main.connectionState2==15) {
				handleResponse(input);
				// handleResponse turns a write into its read-back, so a second exchange follows
				// before polling resumes.
				if(!pendingCommand.isEmpty()) {
					sender.onData(pendingCommand);
					awaitingReply = true;
				} else {
					nextParam = true;
				}
			} else {
				nextParam = true;
			}
		} else {
			switch (stage) {
			case 0:
				// The header is accepted only by a reply of exactly 00. Anything else keeps stage
				// 0, and the header is sent again below.
				if(replyLength==2 && input.equals("00")) stage++;
				nextParam = true;
				break;
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
				// Replies of one character or none skip decoding and just repeat the stage
				// command.
				if(replyLength>1) nextParam = handleMenuInput(input);
				else nextParam = true;
				break;
			default:
				nextParam = true;
				break;
			}
		}
		// Nothing is sent while Main.connectionState2 is 0, which stops the cycle until another
		// call sends a request.
		if(nextParam&(Main.connectionState2!=0)) {
			sender.onData(commandStrings[stage]);
		}
	}

	/**
	 * Inflates the layout, wires the buttons and picks the menu resource by unit, then calls
	 * loadCalibrationTables, clearSelection and loadCachedData in that order. clearSelection
	 * therefore sets limits from cachedData as it was before this load. handleMenuInput reassigns
	 * limits on each reply.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		if (container == null) {
			return null;
		}
		// Unrequested bytes read as 00 until a reply fills them.
		for(int i=0; i<hexBuffer.length; i++) {
			hexBuffer[i] = '0';
		}
		readPrefix = "";
		rootView = inflater.inflate(R.layout.params_mikas7, container, false);
		fuelsLayout = rootView.findViewById(R.id.layoutFuels);
		fuelView = new TableMainLayout(getActivity());
		fuelsLayout.addView(fuelView);
		hiddenRadioGroup = rootView.findViewById(R.id.rgpForHidden);
		fuelsRadioGroup = rootView.findViewById(R.id.radioGroupFuels);
		fuelsClearLayout = rootView.findViewById(R.id.layoutFuelsClear);
		paramsButton = rootView.findViewById(R.id.buttonParams);
		paramsButton.setBackgroundResource(Main.buttonBackground);
		fuelsButton = rootView.findViewById(R.id.buttonFuels);
		fuelsButton.setBackgroundResource(Main.buttonBackground);
		resetButton = rootView.findViewById(R.id.buttonReset);
		resetButton.setBackgroundResource(Main.buttonBackground);
		tp1Button = rootView.findViewById(R.id.buttonTP1);
		tp1Button.setBackgroundResource(Main.buttonBackground);
		tp2Button = rootView.findViewById(R.id.buttonTP2);
		tp2Button.setBackgroundResource(Main.buttonBackground);
		tp3Button = rootView.findViewById(R.id.buttonTP3);
		tp3Button.setBackgroundResource(Main.buttonBackground);
		tp4Button = rootView.findViewById(R.id.buttonTP4);
		tp4Button.setBackgroundResource(Main.buttonBackground);
		imMenu = rootView.findViewById(R.id.imMenuView);
		imMenu.setMenuClickCallback(this);
		switch(Main.selectedUnit) {
		default:
			imMenu.setMenuItems(R.menu.m71_im_menu);
			break;
		case 28:
			imMenu.setMenuItems(R.menu.m71k_im_menu);
			break;
		}
		loadCalibrationTables();
		clearSelection();
		loadCachedData();
		// The radio groups and the reset button get listener objects that hold this fragment.
		hiddenRadioGroup.setOnCheckedChangeListener(new FuelsParamsToggleListener(this));
		fuelsRadioGroup.setOnCheckedChangeListener(new TypeRadioListener(this));
		resetButton.setOnClickListener(new DefaultValueClickListener(this));
		return rootView;
	}

	/**
	 * Resets the limit index of every active view to 0. Both arrays are checked first because they
	 * exist only after clearSelection has run.
	 */
	@Override
	public void onParamsChanged() {
		if (activeIndices != null) {
			if (paramViews != null)
			for (int idx : activeIndices) {
				paramViews[idx].setIndex(0);
			}
		}
	}

	/**
	 * Returns one description per entry of the unit's table, in table order and with duplicates
	 * kept. Each entry leads to an id in paramIdTable and then to the DiagStrings key param_<id>:
	 * the first entry, 98, maps to 722 and the key param_722.
	 */
	@Override
	public String[] getParamNames() {
		int[] paramIndices;
		switch(Main.selectedUnit) {
		default:
			paramIndices = paramIndexTable;
			break;
		case 28:
			paramIndices = paramIndexTableAlt;
			break;
		}
		int[] paramIds = paramIdTable;
		String desc;
		ArrayList<String> holder = new ArrayList<>();
		for (int idx : paramIndices) {
			desc = DiagStrings.getDescription("param_" + paramIds[idx]);
			holder.add(desc);
		}
		String[] paramDescriptions = new String[holder.size()];
		for (int i = 0; i < holder.size(); i++) {
			paramDescriptions[i] = holder.get(i);
		}
		return paramDescriptions;
	}

	/**
	 * Rebuilds the whole polling set for the current unit, and returns without changes when
	 * checkErrors fails, which is why handleReply refuses to poll then. The order matters:
	 * activeIndices first, then the header built from them, then views sized to the largest active
	 * index, then the adapter and the tab state. Stage is set only for the fuels tab; on the
	 * params tab it keeps its value.
	 */
	@Override
	public void clearSelection() {
		if(!checkErrors()) return;
		super.clearSelection();
		paramSet = new SelectedParamsStore();
		switch(Main.selectedUnit) {
		default:
			// Sized one past the largest table entry plus one more slot, which applyParamValues
			// uses for the time stamp.
			values = new float[maxOf(paramIndexTable) + 2];
			activeIndices = mapParamIndices(paramIndexTable);
			break;
		case 28:
			values = new float[maxOf(paramIndexTableAlt) + 2];
			activeIndices = mapParamIndices(paramIndexTableAlt);
			break;
		}
		// The header is rebuilt from the new activeIndices and goes out when handleReply is next
		// called with paramsLoaded set, or when stage is 0.
		commandStrings[0] = buildHeaderHex();
		paramIdSource = paramIdTable;
		sendParamRequests(activeIndices, paramIdSource);
		// Indexed by parameter number, so the length is the largest active index plus one.
		paramViews = new DataSeries[maxOf(activeIndices)+1];
		adapterItems = createParams(activeIndices, paramIdSource, paramViews);
		paramAdapter = new ParamAdapter(getActivity(), adapterItems);
		switch(selectedTab) {
		case R.id.buttonFuels:
			setListAdapter(null);
			fuelsLayout.setVisibility(View.VISIBLE);
			switch(tpSelection) {
			case R.id.buttonTP1:
				tp1Button.setChecked(true);
				stage = 2;
				itemIndex = 2;
				break;
			case R.id.buttonTP2:
				tp2Button.setChecked(true);
				stage = 3;
				itemIndex = 3;
				break;
			case R.id.buttonTP3:
				tp3Button.setChecked(true);
				stage = 4;
				itemIndex = 3;
				break;
			case R.id.buttonTP4:
				tp4Button.setChecked(true);
				stage = 5;
				itemIndex = 4;
				break;
			}
			break;
		case R.id.buttonParams:
			fuelsLayout.setVisibility(View.GONE);
			params = paramViews;
			setListAdapter(paramAdapter);
			updateFontMenuTitle();
			limits = cachedData;
			itemIndex = 1;
			break;
		default:
			break;
		}
	}

	/**
	 * Restores the tab's buttons and visibility and picks the starting stage: the fuel stage for
	 * the chosen TP, or stage 0 on params so the header handshake runs again. allowAll goes back
	 * to true until parameter 40 is read. The first request is then sent, or an empty one while
	 * checkErrors fails.
	 */
	@Override
	public void onResume() {
		super.onResume();
		switch(selectedTab) {
		case R.id.buttonFuels:
			fuelsButton.setChecked(true);
			fuelsRadioGroup.setVisibility(View.VISIBLE);
			fuelsClearLayout.setVisibility(View.VISIBLE);
			fuelsLayout.setVisibility(View.VISIBLE);
			switch(tpSelection) {
			case R.id.buttonTP1:
				tp1Button.setChecked(true);
				stage = 2;
				itemIndex = 2;
				break;
			case R.id.buttonTP2:
				tp2Button.setChecked(true);
				stage = 3;
				itemIndex = 3;
				break;
			case R.id.buttonTP3:
				tp3Button.setChecked(true);
				stage = 4;
				itemIndex = 3;
				break;
			case R.id.buttonTP4:
				tp4Button.setChecked(true);
				stage = 5;
				itemIndex = 4;
				break;
			}
			break;
		case R.id.buttonParams:
			paramsButton.setChecked(true);
			fuelsRadioGroup.setVisibility(View.GONE);
			fuelsClearLayout.setVisibility(View.GONE);
			fuelsLayout.setVisibility(View.GONE);
			stage = 0;
			itemIndex = 1;
			break;
		default:
			break;
		}
		allowAll = true;
		if(checkErrors()) sender.onData(commandStrings[stage]);
		else sender.onData("");
	}
	
	/**
	 * Turns a menu tap into pendingCommand, which handleReply sends ahead of the next poll. A
	 * disabled item gives the read 61 plus its register, taken from field 1 of the tag split on X
	 * or T. An enabled X item opens or closes the value dialog. An enabled T item builds a write
	 * from tag fields 0 and 1, followed by field 2 when checked or 00 when not.
	 */
	@Override
	public void onIndexSelected(int index) {
		String item = imMenu.getItemTag(index);
		String command = "";
		// A disabled item has not been read yet. The reply to its read enables it in
		// updateMenuChecks or updateDisplayValues.
		if(!imMenu.isItemEnabled(index)) {
			if(item.contains("X")) {
				LinearLayout dialog = (LinearLayout) getActivity().
						findViewById(R.id.im_dialog_layout);
				// Only one dialog is shown at a time, so with one already open the tap is undone.
				if(dialog != null) {
					imMenu.setChecked(index, false);
					return;
				}
				command = "61"+item.split("X")[1];
			} else {
				command = "61"+item.split("T")[1];
			}
		} else {
			if(item.contains("X")) {
				// Unchecking closes the dialog and sends nothing. The return leaves pendingCommand
				// as it was.
				if(!imMenu.isChecked(index)) {
					View dialog = getActivity().
							findViewById(R.id.im_dialog_layout);
					if(dialog != null) {
						((ViewGroup)dialog.getParent()).removeView(dialog);
					}
					return;
				}
				LinearLayout dialog = (LinearLayout) getActivity().
						findViewById(R.id.im_dialog_layout);
				if(dialog != null) {
					imMenu.setChecked(index, false);
					return;
				}
				command = "61"+item.split("X")[1];
			} else {
				// For registers 0D and 0E, the mask is written when allowAll equals the checked
				// state, matching the inverted display in updateMenuChecks. Otherwise 0D sends a
				// fixed command that names both registers, and 0E writes 00.
				if(item.split("T")[1].equals("0D") || item.split("T")[1].equals("0E")) {
					if(allowAll==imMenu.isChecked(index)) {
						command = item.split("T")[0]+item.split("T")[1]+item.split("T")[2];
					} else if(item.split("T")[1].equals("0D")) {
						command = "620A000D000E00";
					} else {
						command = item.split("T")[0]+item.split("T")[1]+"00";
					}
				} else if(imMenu.isChecked(index)) {
					command = item.split("T")[0]+item.split("T")[1]+item.split("T")[2];
				} else {
					command = item.split("T")[0]+item.split("T")[1]+"00";
				}
			}
		}
		// Overwrites any command that has not been sent yet.
		pendingCommand = command;
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Interprets the reply to pendingCommand by the command's shape. A 4-character command is a
	 * read: 6109, 610D and 610E update the menu checks, others fill the value dialog, and then the
	 * command is cleared. The reset command reports success on 00. Anything else is a write: a
	 * reply other than 00 shows an error, and the command becomes the read of the register at
	 * characters 6-8, so 620A000D000E00 becomes 610D and the menu is read back.
	 */
	@Override
	public void handleResponse(String response) {
		if(pendingCommand.length()==4) {
			switch(pendingCommand) {
			case "6109":
				updateMenuChecks("09", response);
				break;
			case "610D":
				updateMenuChecks("0D", response);
				break;
			case "610E":
				updateMenuChecks("0E", response);
				break;
			default:
				// updateDisplayValues reads pendingCommand, so it has to run before the clear
				// below.
				updateDisplayValues(response);
			}
			pendingCommand = "";
		} else if(pendingCommand.equals(commandStrings[6])) {
			pendingCommand = "";
			if(response.equals("00")) {
				Toast.makeText(getActivity().getBaseContext(),
						R.string.fuel_reset_ok, Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(getActivity().getBaseContext(),
						R.string.error_reset, Toast.LENGTH_SHORT).show();
			}
		} else {
			if(!response.equals("00")) {
				Toast.makeText(getActivity().getBaseContext(),
						R.string.error_im, Toast.LENGTH_SHORT).show();
			}
			pendingCommand = "61"+pendingCommand.substring(6, 8);
		}

	}

	/**
	 * Handles an item being cleared; disabled items are ignored. An enabled X item is unchecked
	 * and disabled, a save confirmation is shown when tag field 10 is set, and the dialog is
	 * closed. An enabled T item drops any pending command and unchecks and disables every item on
	 * the same register.
	 */
	@Override
	public void onIndexCleared(int index) {
		String item = imMenu.getItemTag(index);
		if(imMenu.isItemEnabled(index)) {
			if(item.contains("X")) {
				imMenu.setChecked(index, false);
				imMenu.setItemEnabled(index, false);
				// split with -1 keeps trailing empty fields, so field 10 exists even when it is
				// empty. The plain split below runs only when the field is not empty, which keeps
				// it present there too.
				if(!item.split("X", -1)[10].isEmpty())
					showSaveConfirm(item.split("X")[10]);
				View dialog = getActivity().
						findViewById(R.id.im_dialog_layout);
				if(dialog != null) {
					((ViewGroup)dialog.getParent()).removeView(dialog);
				}
			} else {
				pendingCommand = "";
				for(int i=0; i<imMenu.getCount(); i++) {
					if(imMenu.getItemTag(i).split("T").length>1 && imMenu.getItemTag(i).split("T")[1]
							.equals(item.split("T")[1])) {
						imMenu.setChecked(i, false);
						imMenu.setItemEnabled(i, false);
					}
				}
			}

		}
	}

	/**
	 * Returns a new default grid on each call rather than cachedData, so limits loaded from the
	 * file do not appear here.
	 */
	@Override
	public Object[][][] getLimits() {
		DefaultGridTable defaultGridTable = new DefaultGridTable();
		return defaultGridTable.getGrid();
	}

	/**
	 * Starts a new SaveStateThread for this fragment on each refresh, and nothing here waits for
	 * it to finish.
	 */
	@Override
	public void onRefresh() {
		SaveStateThread saveStateThread = new SaveStateThread(this);
		saveStateThread.start();
	}
	
	/**
	 * Replaces cachedData with a new default grid. limits still point at the old grid until
	 * handleMenuInput or clearSelection reassigns them.
	 */
	public void resetCachedData() {
		DefaultGridTable gridTable = new DefaultGridTable();
		cachedData = gridTable.getGrid();
	}
	
}
