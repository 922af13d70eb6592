/*
 * Polls an engine control unit for live parameters and shows them on up to four switchable pages,
 * each with its own DataSeries array, ParamAdapter and range set. onResume sends the request for
 * the remembered page. From then on handleReply strips spaces from each reply and lets
 * handleCommand decode it into the page shown and pick the next request; otherwise it resends
 * commandCodes[commandIndex], so each reply produces at most one new request. The static buttonId
 * holds the page chosen through onRadioChecked, and handleCommand acts on it only when the next
 * reply arrives. clearSelection builds the pages from the tables for Main.selectedUnit,
 * loadSettings reads the saved range sets, and when Main.onTolerances is set most decoded values
 * are also ranked against those ranges.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import app.settings.ReferenceRangesSetOne;

/**
 * Extends FragmentParams or its ancestors, which supply params, values, limits, itemIndex,
 * rangeIndex, busy, pendingCommand, sender and the parseHexInt and parseHexLong readers that every
 * decoder below relies on.
 */
public class SecondConfigScreen extends FragmentParams {

    /**
     * Static, so the chosen page survives when the fragment is recreated. onRadioChecked writes
     * it, onCreateView moves it back to page 1 when pages 4 and 5 are hidden, and handleCommand
     * compares it with itemIndex to decide whether to switch pages.
     */
    static int buttonId = R.id.buttonParam01;
    /**
     * Set while onRadioChecked clears the other radio group, so the change event raised by that
     * clearing is ignored instead of clearing back the group that was just checked.
     */
    static boolean clearingChecks;

	/**
	 * Cells for page 1 (buttonParam01), indexed directly by parameter index; clearSelection sizes
	 * the array to the largest index plus one.
	 */
	DataSeries[] firstCells;
	/**
	 * Cells for page 3 (buttonParam03), filled from 61E2 replies by updateParamsByMode.
	 */
	DataSeries[] secondCells;
	/**
	 * Range set used while page 1 is shown; validateHeader also reads row 19 of it.
	 */
	Object[][][] limitsSetA;
	/**
	 * Range set for page 3.
	 */
	Object[][][] limitsSetB;

	/**
	 * Cells for page 4, built only for units 22 and 24 (0x16 and 0x18). For other units it stays
	 * null, which is why onParamsChanged checks it.
	 */
	DataSeries[] thirdCells;
	/**
	 * Cells for page 5, built under the same rule as thirdCells and filled by updateTimeParams
	 * from 61F3 replies.
	 */
	DataSeries[] fourthCells;
	/**
	 * Range set for page 4. Page 5 has none, so while page 5 is shown limits keeps whatever set
	 * was assigned last.
	 */
	Object[][][] limitsSetC;
	
	/**
	 * Parameter indices of page 1, decoded from 6101 replies by updateFloatParams and from 61E0
	 * replies by updateModeParams. The order of this array is also the order of the history
	 * snapshot that updateFloatParams builds.
	 */
	int[] indicesArray1;
	/**
	 * Indices of page 3, chosen per unit in clearSelection.
	 */
	int[] indicesArray2;
	/**
	 * Indices of page 4. The table chosen depends on addMode, which also picks the decoder used
	 * for 61F0 replies.
	 */
	int[] indicesArray3;
	/**
	 * Indices of page 5.
	 */
	int[] indicesArray4;
	
	/**
	 * Adapters for the four pages; handleCommand calls refresh on the adapter of the page a reply
	 * was decoded into.
	 */
	ParamAdapter firstAdapter;
	ParamAdapter secondAdapter;
	ParamAdapter thirdAdapter;
	ParamAdapter fourthAdapter;
	/**
	 * Lists returned by createParams. The first two back the adapters of pages 1 and 3;
	 * addCellsAArray and addCellsBArray back pages 4 and 5.
	 */
	ArrayList firstCellsArray;
	ArrayList secondCellsArray;
	ArrayList addCellsAArray;
	ArrayList addCellsBArray;

	/**
	 * Two radio groups that onRadioChecked keeps exclusive: checking a button in one clears the
	 * check in the other.
	 */
	RadioGroup mainRadioGroup;
	RadioGroup addRadioGroup;
	/**
	 * Page buttons found in onCreateView. onResume checks the one that matches buttonId, and
	 * onCreateView hides buttons 4 and 5 for units other than 0x16 and 0x18.
	 */
	RadioButton paramButton01;
	RadioButton paramButton03;
	RadioButton paramButton04;
	RadioButton paramButton05;
	
	/**
	 * Name tables handed to createParams together with the matching indicesArray: addTable1 for
	 * page 1, addTable2 for page 3, addTable3 and addTable4 for pages 4 and 5. addTable1 also goes
	 * to sendParamRequests.
	 */
	int[] addTable1;
	int[] addTable2;
	int[] addTable3;
	int[] addTable4;
	
	/**
	 * True when Main.getProtocolMode() returned 2 at the last clearSelection. It picks
	 * updateAllParams over updateSmallParams for 61F0 replies and selects the index and name
	 * tables for page 4 to match.
	 */
	boolean addMode;
	
	/**
	 * Page 1 name table for units 0x16, 0x17 and 0x18. getParamNames also uses it for units 22, 23
	 * and 24, which are the same three units written in decimal.
	 */
	int[] paramOffsetsMain = {451, 115, 119, 34, 405, 566, 458, 460,
		408, 120, 458, 414, 456, 460, 458, 610, 612, 563, 614, 116, 114, 183, 40, 228, 466, 25, 465, 
		127, 123, 28, 45, 468, 50, 467, 469, 477, 395, 399, 474, 398, 472, 476, 474, 234};
	/**
	 * Page 1 name table for every other unit.
	 */
	int[] paramOffsetsAlt = {407, 119, 37, 114, 401, 564, 460, 408, 412, 42,
		410, 410, 458, 458, 414, 614, 566, 611, 610, 118, 116, 227, 44, 182, 386, 29, 467, 121, 47, 
		24, 127, 388, 238, 103, 466, 401, 407, 453, 402, 385, 479, 477, 398, 402, 450};
	/**
	 * Page 3 name tables: addOffsetsA for 0x16 and 0x18, addOffsetsB for 0x17, addOffsetsC for the
	 * rest.
	 */
	int[] addOffsetsA = {564, 612, 562, 570, 570, 617, 622, 575};	
	int[] addOffsetsB = {622, 45, 573, 567, 625, 631, 549, 624, 625, 550};
	int[] addOffsetsC = {624, 544, 556, 545, 575, 632, 639, 637, 635, 553,
		572, 551, 534};
	/**
	 * Page 4 name tables for units 0x16 and 0x18: A when addMode is set, B otherwise.
	 * secondaryOffsetsC below is the page 5 name table.
	 */
	int[] secondaryOffsetsA = {581, 529, 538, 541, 541, 533, 451, 579, 539, 528, 531, 531,
		543, 538, 586, 540, 521, 520, 522, 512, 515, 593, 517, 526, 513, 513, 521, 524,
		600, 526, 519, 518, 632, 626, 629, 551, 631, 636, 639, 639, 635, 638, 558, 632,
		629, 628, 630, 636, 252, 564, 610, 619, 618, 620, 614, 609, 563, 619,
		608, 611, 611, 623, 618, 570, 620, 601, 600, 602};
	int[] secondaryOffsetsB = {247, 986, 979, 175};
	int[] secondaryOffsetsC = {883, 811, 800, 803, 803, 815, 810, 890, 812, 793, 792, 794, 784, 787,
		833, 789, 798};
	/**
	 * Page 1 index tables, passed through mapParamIndices in clearSelection: A for 0x16, 0x17 and
	 * 0x18, B otherwise. getParamNames uses their raw entries to look up names.
	 */
	int[] modeOffsetsA = {102, 54, 54, 59, 50, 103, 98, 97, 63, 61, 50, 61, 110,
		105, 104, 56, 36, 41, 36, 113, 112, 115, 33, 35, 32, 47, 120, 127, 122,
		42, 42, 39, 22, 67, 70, 69, 19, 17, 30, 17, 74, 77, 76, 28};
	int[] modeOffsetsB = {102, 49, 103, 58, 96, 48, 100, 97, 56, 108, 51, 111,
		57, 111, 104, 63, 117, 40, 118, 38, 118, 115, 38, 114, 33, 125, 47, 121, 122, 45,
		123, 38, 68, 20, 64, 69, 20, 64, 31, 67, 29, 75, 76, 27, 73,};
	/**
	 * Page 3 index tables: C for 0x16 and 0x18, D for 0x17, E for other units. updateParamsByMode
	 * switches on their entries.
	 */
	int[] modeOffsetsC = {100, 52, 96, 102, 53, 103, 51, 53};
	int[] modeOffsetsD = {100, 52, 97, 49, 48, 54, 48, 99, 61, 106};
	int[] modeOffsetsE = {97, 103, 53, 98, 98, 50, 50, 63, 105, 111, 61, 106, 106};
	/**
	 * Page 4 indices when addMode is set; addModeOffsetsA takes its place otherwise.
	 */
	int[] modeOffsetsF = {49,99,55,49,55,102,99,54,106,60,56,56,111,104,63,109,37,35,33,112,113,36,116,
		34,42,42,121,126,45,127,43,45,19,66,71,18,70,16,20,20,75,76,27,73,25,31,29,76,
		85,0,80,6,6,6,85,82,9,91,15,9,15,94,91,14,34,
		116,112,112};
	/**
	 * addModeOffsetsA is the page 4 index table without addMode and addModeOffsetsB the page 5
	 * index table. Like every int table in this class, both also feed initOffsetTables.
	 */
	int[] addModeOffsetsA = {102,54,99,101};
	int[] addModeOffsetsB = {102,54,99,101,51,49,62,97,63,104,108,60,56,53,104,56,113};
	
	/**
	 * Default content of commandCodes slot 4, sent on the first entry to page 4 when the protocol
	 * mode is not 2.
	 */
	String misfireCommand = "2CF08001007404";
	/**
	 * Slot 4 content when the protocol mode is 2. The literal pieces are joined into a single
	 * constant string, so the split points carry no meaning.
	 */
	String addParamsCommand = "2CF0800200090802000A0202000B0202000D010200120202001302020016"+
			"0202001702020" + "01B020200" + "1F02020020010200" + "220202002902020032020200"+
			"340202003602020" + "03702" + "020038020200390202003D0202003E0202003F0202004B0202"+
			"004C0202004E0102005102020062020200640202" + "006702020" +
			"06A02020" + "06C0202007102020074040200760202" + "007F01020080010200" + "8A010200" +
			"9302020" + "04D02020" + "03502020" + "01E02020040020200" + "2A02020" +
			"02B020200" + "2D02020035020200400202005F0102007202020" + "0AD02020" + "0C502020" +
			"0C602020" + "0C702020" + "0C802020" + "0C902020" + "0CA02020" +
			"0CB020201080202011002020111020201130202011202";
    /**
     * Slots 0 and 1 alternate on page 1, slot 2 serves page 3, slot 3 page 4, slot 4 the 2C
     * command of page 4 (set from the protocol mode in onCreateView) and slot 5 page 5. A positive reply
     * starts with the request id plus 0x40, so 2101 is answered by 6101.
     */
    String[] commandCodes = {"2101", "21E0", "21E2", "21F0", misfireCommand, "21F3"};
    /**
     * Slot of commandCodes that handleReply sends after a reply to which handleCommand did not
     * respond itself; 0 selects 2101.
     */
    int commandIndex = 0;

	/**
	 * Ranks the reply header into rangeIndex. It sets 1 when the bit and the value named
	 * temperature are both zero, 2 when temperature is above zero with the bit set, and 3 when
	 * temperature is above zero without the bit and lies within row 19 of limitsSetA or that row
	 * has a null bound. It sets 4 when that range test fails or the reply is too short. If
	 * temperature is not above zero but either value is nonzero, rangeIndex keeps its previous
	 * value.
	 */
	private void validateHeader(String line){
		// Replies shorter than 40 characters cannot hold the fields read below, so they are ranked
		// 4 at once instead of being parsed.
		if (line.length() < 40){
			rangeIndex = 4;
			return;
		}
		int flags;
		int temperature;
		try {
			flags = parseHexInt(line, 14, 1, false);
			// Reduces the field to its mask-2 bit as 0 or 1; updateFloatParams shows the same bit
			// as parameter 1.
			flags = (flags & 2) != 0 ? 1 : 0;
			// Same position and width that updateFloatParams decodes as parameter 19, so row 19
			// checked below is that parameter's own range row.
			temperature = parseHexInt(line, 18, 2, false);
		} catch (IndexOutOfBoundsException e) {
			// A reply too short for these fields is ranked 4, like one rejected by the length
			// test.
			rangeIndex = 4;
			return;
		}
	    if (temperature != 0 || flags != 0){
	            if (temperature > 0 && flags != 0){
	                rangeIndex = 2;
	                return;
	            }
	            if (temperature > 0){
	                // A null bound means no range is set, which counts as in range. Example: with
	                // bounds 70 and 95 stored, a temperature of 80 gives 3 and 100 gives 4.
	                if ((limitsSetA[19][3][minSlot] == null)
	                        || (limitsSetA[19][3][maxSlot] == null)
	                        || (temperature >= (Float)limitsSetA[19][3][minSlot]
	                                && temperature <= (Float)limitsSetA[19][3][maxSlot])){
	                    rangeIndex = 3;
	                } else {
	                    rangeIndex = 4;
	                }
	            }
	            return;
	    }                
	    // Reached only when both the bit and temperature are zero.
	    rangeIndex = 1;
	}

	/**
	 * Decodes a 6101 reply into page 1 indices 0 to 38. Each one goes into values[index] and its
	 * cell text, and is ranked with checkBoolLimit or checkFloatLimit when Main.onTolerances is
	 * set. Before decoding, it passes the previous cycle's values, headed by their timestamp, to
	 * FloatArrayUtil.addFloats. It then clears values and stamps the new cycle time in the last
	 * slot.
	 */
	@SuppressLint("DefaultLocale")
	private void updateFloatParams(String data){
		// One slot for the timestamp plus one per page 1 index, in indicesArray1 order.
		float[] tempValues = new float[indicesArray1.length + 1];
		// The last values slot holds the time written by the previous call, so the snapshot pairs
		// the old values with their own time.
		tempValues[0] = values[values.length - 1];
		for (int i = 0; i < tempValues.length - 1; i++){
			tempValues[i + 1] = values[indicesArray1[i]];
		}
		// The snapshot is taken before clearing, so it includes what updateModeParams stored from
		// any 61E0 reply since the last 6101 reply.
		FloatArrayUtil.addFloats(tempValues);
	    // After this clearing, an index whose field is missing from a short reply, or that this
	    // decoder skips, reads 0 until a later decoder fills it.
	    for (int i = 0; i < values.length; i++) {
            values[i] = 0;
        }
        // Seconds since Main.startTime, for example 12345 ms elapsed gives 12.345.
        values[values.length - 1] = 
                (float)(System.currentTimeMillis() - Main.startTime) / 1000;            

	    // The try sits inside the loop, so a reply too short for one field skips only that index
	    // and the rest still decode.
	    for (int index : indicesArray1) {
	        try {
                switch (index){
                
                case 0:
                    // Indices 0 to 5 are single bits of the one-wide field at position 14, each
                    // stored as 1 or 0. Example: a field value of 0x13 sets indices 0, 1 and 4 and
                    // clears 2, 3 and 5.
                    values[index] = (parseHexInt(data, 14, 1, false) & 1) != 0 ? 1 : 0;
                    // The first DiagStrings.yesNoLabels entry is shown for 1 and the second for 0,
                    // while values keeps the number for the snapshot.
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(0, values[index] != 0));
                    }
                    break;
                
                case 1:
                    values[index] = (parseHexInt(data, 14, 1, false) & 2) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(1, values[index] != 0));
                    }
                    break;
                
                case 2:
                    values[index] = (parseHexInt(data, 14, 1, false) & 4) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(2, values[index] != 0));
                    }
                    break;
                
                case 3:
                    values[index] = (parseHexInt(data, 14, 1, false) & 8) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(3, values[index] != 0));
                    }
                    break;
                                
                case 4:
                    values[index] = (parseHexInt(data, 14, 1, false) & 16) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(4, values[index] != 0));
                    }
                    break;
                    
                case 5:
                    // Index 5 tests mask 128; bits 32 and 64 of this field are not decoded here.
                    values[index] = (parseHexInt(data, 14, 1, false) & 128) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(5, values[index] != 0));
                    }
                    break;
                
                case 6:
                    // Indices 6 to 10 read the field at position 15 with masks 1, 2, 4, 8 and 64.
                    values[index] = (parseHexInt(data, 15, 1, false) & 1) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(6, values[index] != 0));
                    }
                    break;
                    
                case 7:
                    values[index] = (parseHexInt(data, 15, 1, false) & 2) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(7, values[index] != 0));
                    }
                    break;
                
                case 8:
                    values[index] = (parseHexInt(data, 15, 1, false) & 4) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(8, values[index] != 0));
                    }
                    break;
                
                case 9:
                    values[index] = (parseHexInt(data, 15, 1, false) & 8) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(9, values[index] != 0));
                    }
                    break;                    

                case 10:
                    // Bits 16, 32 and 128 of field 15 are not decoded here.
                    values[index] = (parseHexInt(data, 15, 1, false) & 64) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(10, values[index] != 0));
                    }
                    break;
                    
                case 11:
                    // Indices 11 to 18 use all eight bits of the field at position 16, from mask 1
                    // up to 128.
                    values[index] = (parseHexInt(data, 16, 1, false) & 1) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(11, values[index] != 0));
                    }
                    break;
                    
                case 12:
                    values[index] = (parseHexInt(data, 16, 1, false) & 2) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(12, values[index] != 0));
                    }
                    break;
                    
                case 13:
                    values[index] = (parseHexInt(data, 16, 1, false) & 4) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(13, values[index] != 0));
                    }
                    break;
                    
                case 14:
                    values[index] = (parseHexInt(data, 16, 1, false) & 8) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(14, values[index] != 0));
                    }
                    break;
                    
                case 15:
                    values[index] = (parseHexInt(data, 16, 1, false) & 16) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(15, values[index] != 0));
                    }
                    break;
                    
                case 16:
                    values[index] = (parseHexInt(data, 16, 1, false) & 32) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(16, values[index] != 0));
                    }
                    break;
                    
                case 17:
                    values[index] = (parseHexInt(data, 16, 1, false) & 64) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(17, values[index] != 0));
                    }
                    break;
                    
                case 18:
                    values[index] = (parseHexInt(data, 16, 1, false) & 128) != 0 ? 1 : 0;
                    params[index].updateValues(values[index] != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkBoolLimit(18, values[index] != 0));
                    }
                    break;
                    
                case 19:
                    // Two-wide field 18 shown as a whole number; validateHeader checks the same
                    // field.
                    values[index] = parseHexInt(data, 18, 2, false);
                    params[index].updateValues(
                            String.valueOf((int) values[index]));
                    if (Main.onTolerances) {
                        // Ranked against row 19 of limits. handleCommand sets limits to limitsSetA
                        // before calling this method, so this is the row validateHeader uses.
                        params[index].setIndex(
                                checkFloatLimit(19, values[index]));
                    }
                    break;
                    
                case 20:
                    // Tenths: a raw 125 gives 12.5.
                    values[index] = (float) parseHexInt(data, 20, 2, false) / 10;
                    params[index].updateValues(String.format(
                            "%.1f", values[index])); 
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(20, values[index]));
                    }
                    break;
                    
                case 21:
                    // Same tenth scaling as index 20, but read with the last parseHexInt argument
                    // true.
                    values[index] = (float) parseHexInt(data, 22, 2, true) / 10;
                    params[index].updateValues(String.format(
                            "%.1f", values[index]));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(21, values[index]));
                    }
                    break;
                    
                case 22:
                    // Hundredths shown with two decimals: a raw 1234 gives 12.34.
                    values[index] = (float) parseHexInt(data, 24, 2, false) / 100;
                    params[index].updateValues(String.format(
                            "%.2f", values[index]));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(22, values[index]));
                    }
                    break;
                    
                case 23:
                    // Divided by 10 but shown with no decimals, so a raw 8006 stores 800.6 and
                    // shows "801".
                    values[index] = (float) parseHexInt(data, 26, 2, false) / 10;
                    params[index].updateValues(String.format(
                            "%.0f", values[index]));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(23, values[index]));
                    }
                    break;
                    
                case 24:
                    // Two-wide whole number, stored as a float.
                    values[index] = (float) parseHexInt(data, 28, 2, false);
                    params[index].updateValues(String.valueOf((int) values[index]));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(24, values[index]));
                    }
                    break;
                    
                case 25:
                    // Offset by 40: a raw 0 gives -40 and a raw 130 gives 90.
                    values[index] = parseHexInt(data, 30, 1, false) - 40;
                    params[index].updateValues(String.valueOf((int) values[index]));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(25, values[index]));
                    }
                    break;
                    
                case 26:
                    // The next one-wide field uses the same -40 offset.
                    values[index] = parseHexInt(data, 31, 1, false) - 40;
                    params[index].updateValues(String.valueOf((int) values[index]));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(26, values[index]));
                    }
                    break;
                    
                case 27:
                    // Stored in hundredths but shown with one decimal, so a raw 1234 stores 12.34
                    // and shows "12.3".
                    values[index] = (float) parseHexInt(data, 32, 2, false) / 100;
                    params[index].updateValues(String.format(
                            "%.1f", values[index]));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(27, values[index]));
                    }
                    break;

                case 28:
                    // Tenths with one decimal: a raw 138 gives 13.8.
                    values[index] = (float) parseHexInt(data, 34, 2, false) / 10;
                    params[index].updateValues(String.format(
                            "%.1f", values[index]));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(28, values[index]));
                    }
                    break;
                    
                case 29:
                    // One-wide whole number at 36, followed by a one-wide tenth at 37 where a raw
                    // 12 gives 1.2.
                    values[index] = parseHexInt(data, 36, 1, false);
                    params[index].updateValues(String.valueOf((int) values[index]));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(29, values[index]));
                    }
                    break;

                case 30:
                    values[index] = (float) parseHexInt(data, 37, 1, false) / 10;
                    params[index].updateValues(String.format(
                            "%.1f", values[index]));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(30, values[index]));
                    }
                    break;
                    
                case 31:
                    // Unit 0x19 lays out the fields from position 38 on differently: index 31 is
                    // one wide there and two wide otherwise, and the later indices shift to match.
                    if (Main.selectedUnit == 0x19) {
                        values[index] = parseHexInt(data, 38, 1, false);
                        params[index].updateValues(String.valueOf((int) values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(31, values[index]));
                        }                        
                    } else {
                        // Other units read the same position two wide.
                        values[index] = parseHexInt(data, 38, 2, false);
                        params[index].updateValues(String.valueOf((int) values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(31, values[index]));
                        }
                    }
                    break;

                case 32:
                    if (Main.selectedUnit == 0x19) {
                        // On 0x19, index 32 starts at position 39 because index 31 took only one.
                        values[index] = parseHexInt(data, 39, 2, false);
                        params[index].updateValues(String.valueOf((int) values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(32, values[index]));
                        }                        
                    } else {
                        // Scale of 1.25/256: a raw 128 gives 0.625, shown as "0.63".
                        values[index] = (float) parseHexInt(data, 41, 1, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.2f", values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(32, values[index]));
                        }
                    }
                    break;
                    
                case 33:
                    if (Main.selectedUnit == 0x19) {
                        // Unit 0x19 reads index 33 two wide at 41 with the 1.25/256 scale; other
                        // units read it one wide at 42 as tenths.
                        values[index] = (float) parseHexInt(data, 41, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.2f", values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(33, values[index]));
                        }                        
                    } else {
                        // For other units this reply's layout ends at index 33. Indices 34 to 38
                        // are decoded here only for 0x19; for other units updateModeParams fills
                        // those slots from the 61E0 reply.
                        values[index] = (float) parseHexInt(data, 42, 1, false) / 10;
                        params[index].updateValues(String.format(
                                "%.2f", values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(33, values[index]));
                        }
                    }
                    break;                    
                    
                case 34:
                    // Only unit 0x19 reads this field from the 6101 reply.
                    if (Main.selectedUnit == 0x19) {
                        values[index] = (float) parseHexInt(data, 43, 2, false) / 10;
                        params[index].updateValues(String.format(
                                "%.2f", values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(34, values[index]));
                        }
                    }
                    break;   
                    
                case 35:
                    if (Main.selectedUnit == 0x19) {
                        // On 0x19, indices 35 to 38 are two-wide whole numbers at positions 45,
                        // 47, 49 and 51.
                        values[index] = parseHexInt(data, 45, 2, false);
                        params[index].updateValues(String.valueOf((int) values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(35, values[index]));
                        }
                    }
                    break;
                    
                case 36:
                    if (Main.selectedUnit == 0x19) {
                        values[index] = parseHexInt(data, 47, 2, false);
                        params[index].updateValues(String.valueOf((int) values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(36, values[index]));
                        }
                    }
                    break;

                case 37:
                    if (Main.selectedUnit == 0x19) {
                        values[index] = parseHexInt(data, 49, 2, false);
                        params[index].updateValues(String.valueOf((int) values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(37, values[index]));
                        }
                    }
                    break;
                    
                case 38:
                    if (Main.selectedUnit == 0x19) {
                        values[index] = parseHexInt(data, 51, 2, false);
                        params[index].updateValues(String.valueOf((int) values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(38, values[index]));
                        }
                    }
                    break;                    
                }
		    } catch (IndexOutOfBoundsException e) {
		        //do nothing
		    }
		}
    }
                                
                                
                                
    /**
     * Decodes a 61E0 reply into the later page 1 indices: 39 to 44 for unit 0x19 and 34 to 43 for
     * other units. These are the index ranges updateFloatParams leaves alone for that unit. It
     * writes values without clearing them first, so these results join the snapshot that
     * updateFloatParams takes on the next 6101 reply.
     */
    @SuppressLint("DefaultLocale")
    private void updateModeParams(String data){
        // Same unit split as updateFloatParams.
        if (Main.selectedUnit == 0x19){
		    for (int index : indicesArray1) {
		        try {
                    switch (index){

                    case 39:
                        // Ten-thousandths: a raw 12500 gives 1.25.
                        values[index] = (float) parseHexInt(data, 18, 2, false) * 0.0001f;
                        params[index].updateValues(String.format(
                                "%.2f", values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                checkFloatLimit(39, values[index]));
                        }
                        break;                    

                    case 40:
                        values[index] = (float) parseHexInt(data, 32, 2, false);
                        params[index].updateValues(String.valueOf(
                                (int) values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(40, values[index]));
                        }
                        break;

                    case 41:
                        // Same scale at position 34: a raw 5000 gives 0.50.
                        values[index] = (float) parseHexInt(data, 34, 2, false) * 0.0001f;
                        params[index].updateValues(String.format(
                                "%.2f", values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(41, values[index]));
                        }
                        break;                
                    
                    case 42:
                        // The 1.25/256 scale shown with one decimal: a raw 1024 gives 5.0.
                        values[index] = (float) parseHexInt(data, 46, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.1f", values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                checkFloatLimit(42, values[index]));
                        }
                        break;

                    case 43:
                        values[index] = (float) parseHexInt(data, 51, 1, false);
                        params[index].updateValues(String.valueOf((int) values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(43, values[index]));
                        }
                        break;

                    case 44:
                        // Read with the last parseHexInt argument true and shown as a whole
                        // number.
                        values[index] = (float) parseHexInt(data, 53, 2, true);
                        params[index].updateValues(String.valueOf((int) values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(44, values[index]));
                        }
                        break;                    
                    }
                } catch (IndexOutOfBoundsException e){
                    //do nothing
                }
		    }
        } else {
            // Positions 18, 32 and 34 map here to indices 34, 35 and 36 instead of 39, 40 and 41,
            // and position 46 stays index 42. The two-wide fields at 38 and 48 and the one-wide
            // fields at 42 to 45 are read only for these units.
            for (int index : indicesArray1) {
                try {
                    switch (index){                    

                    case 34:
                        values[index] = (float) parseHexInt(data, 18, 2, false) * 0.0001f;
                        params[index].updateValues(String.format(
                                "%.2f", values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(34, values[index]));
                        }
                        break;

                    case 35:
                        // Two-wide whole number at position 32.
                        values[index] = (float) parseHexInt(data, 32, 2, false);
                        params[index].updateValues(String.valueOf(
                                (int) values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(35, values[index]));
                        }
                        break;

                    case 36:
                        values[index] = (float) parseHexInt(data, 34, 2, false) * 0.0001f;
                        params[index].updateValues(String.format(
                                "%.2f", values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(36, values[index]));
                        }
                        break;

                    case 37:
                        // Ten-thousandths shown with one decimal: a raw 12500 stores 1.25 and
                        // shows "1.3".
                        values[index] = (float) parseHexInt(data, 38, 2, false) * 0.0001f;
                        params[index].updateValues(String.format(
                                "%.1f", values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(37, values[index]));
                        }
                        break;
                        
                    case 38:
                        // One-wide tenths: a raw 45 gives 4.5.
                        values[index] = (float) parseHexInt(data, 42, 1, false) / 10;
                        params[index].updateValues(String.format(
                                "%.1f", values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(38, values[index]));
                        }
                        break;

                    case 39:
                        values[index] = (float) parseHexInt(data, 43, 1, false) / 10;
                        params[index].updateValues(String.format(
                                "%.1f", values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(39, values[index]));
                        }
                        break;                    

                    case 40:
                        values[index] = (float) parseHexInt(data, 44, 1, false) / 10;
                        params[index].updateValues(String.format(
                                "%.1f", values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(40, values[index]));
                        }
                        break;                    

                    case 41:
                        values[index] = (float) parseHexInt(data, 45, 1, false) / 10;
                        params[index].updateValues(String.format(
                                "%.1f", values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(41, values[index]));
                        }
                        break;

                    case 42:
                        // Position 46 is read the same way for index 42 on every unit.
                        values[index] = (float) parseHexInt(data, 46, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format("%.1f", values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(42, values[index]));
                        }
                        break;
                        
                    case 43:
                        // Last field of this layout: a two-wide whole number at 48.
                        values[index] = (float) parseHexInt(data, 48, 2, false);
                        params[index].updateValues(String.valueOf((int) values[index]));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(43, values[index]));
                        }
                        break;                    
                    }
                } catch (IndexOutOfBoundsException e){
                                        //do nothing
                }
            }
        }            
    }

	/**
	 * Decodes a 61E2 reply into the page 3 indices with one layout per unit: ten fields for 0x17,
	 * eight for 0x16 and 0x18, thirteen for 0x19. Any other unit leaves the page unchanged.
	 * Results go only to the cells and not to values, so page 3 readings never enter the history
	 * snapshot.
	 */
	@SuppressLint("DefaultLocale")
	private void updateParamsByMode(String data){
	    switch (Main.selectedUnit){
	    case 0x17:
            for (int index : indicesArray2) {
                try {
                    // Most fields use the 1.25/256 scale with three decimals: a raw 512 gives 2.5,
                    // shown as "2.500". String.format follows the default locale, so the separator
                    // may be a comma.
                    float value;
                    switch (index){

                    case 0:
                        // Index 0 on every unit reads position 2 with the 1.25/256 scale.
                        value = (float) parseHexInt(data, 2, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(0, value));
                        }
                        break;                    

                    case 1:
                        // On this unit index 1 uses 5.75/256: a raw 256 gives 5.75, shown with one
                        // decimal as "5.8".
                        value = (float) parseHexInt(data, 4, 2, false) * 5.75f / 256;
                        params[index].updateValues(String.format(
                                "%.1f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(1, value));
                        }
                        break;

                    case 2:
                        value = (float) parseHexInt(data, 6, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(2, value));
                        }
                        break;
                    
                    case 3:
                        // Position 8 is not read on this unit, so index 3 comes from position 10.
                        // Position 22 is skipped before index 9.
                        value = (float) parseHexInt(data, 10, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(3, value));
                        }
                        break;

                    case 4:
                        value = (float) parseHexInt(data, 12, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(4, value));
                        }
                        break;                    
                    
                    case 5:
                        value = (float) parseHexInt(data, 14, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(5, value));
                        }
                        break;

                    case 6:
                        value = (float) parseHexInt(data, 16, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(6, value));
                        }
                        break;

                    case 7:
                        value = (float) parseHexInt(data, 18, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(7, value));
                        }
                        break;
                    
                    case 8:
                        value = (float) parseHexInt(data, 20, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(8, value));
                        }
                        break;

                    case 9:
                        value = (float) parseHexInt(data, 24, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(9, value));
                        }
                        break;
                    }                
                } catch (IndexOutOfBoundsException e){
                    //do nothing
                }
            }                
            break;	        

	    case 0x16:
	    case 0x18:
            for (int index : indicesArray2) {
                try {
                    float value;
                    switch (index){

                    case 0:
                        value = (float) parseHexInt(data, 2, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(0, value));
                        }
                        break;                    

                    case 1:
                        // Same position as on 0x17 but with the 1.25/256 scale, still shown with
                        // one decimal: a raw 256 gives 1.25, shown as "1.3".
                        value = (float) parseHexInt(data, 4, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.1f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(1, value));
                        }
                        break;

                    case 2:
                        value = (float) parseHexInt(data, 6, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(2, value));
                        }
                        break;
                    
                    case 3:
                        value = (float) parseHexInt(data, 8, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(3, value));
                        }
                        break;

                    case 4:
                        value = (float) parseHexInt(data, 12, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(4, value));
                        }
                        break;                    
                    
                    case 5:
                        value = (float) parseHexInt(data, 14, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(5, value));
                        }
                        break;

                    case 6:
                        value = (float) parseHexInt(data, 18, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(6, value));
                        }
                        break;

                    case 7:
                        // The last index on these units uses the 5.75/256 scale with three
                        // decimals: a raw 128 gives 2.875.
                        value = (float) parseHexInt(data, 20, 2, false) * 5.75f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(7, value));
                        }
                        break;                    
                    }                
                } catch (IndexOutOfBoundsException e){
                    //do nothing
                }
            }                
            break;	        
	        
	    case 0x19:
            for (int index : indicesArray2) {
                try {
                    float value;
                    switch (index){

                    case 0:
                        // On 0x19 the two-wide fields run without gaps from position 2 to 26, one
                        // index per field.
                        value = (float) parseHexInt(data, 2, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(0, value));
                        }
                        break;                    

                    case 1:
                        value = (float) parseHexInt(data, 4, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.1f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(1, value));
                        }
                        break;

                    case 2:
                        value = (float) parseHexInt(data, 6, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(
                                    checkFloatLimit(2, value));
                        }
                        break;
                    
                    case 3:
                        value = (float) parseHexInt(data, 8, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(3, value));
                        }
                        break;

                    case 4:
                        // Unlike 0x16 and 0x18, unit 0x19 has no gap at position 10.
                        value = (float) parseHexInt(data, 10, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(4, value));
                        }
                        break;                    
                    
                    case 5:
                        value = (float) parseHexInt(data, 12, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(5, value));
                        }
                        break;

                    case 6:
                        value = (float) parseHexInt(data, 14, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(6, value));
                        }
                        break;

                    case 7:
                        value = (float) parseHexInt(data, 16, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(7, value));
                        }
                        break;
                    
                    case 8:
                        value = (float) parseHexInt(data, 18, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(8, value));
                        }
                        break;

                    case 9:
                        value = (float) parseHexInt(data, 20, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(9, value));
                        }
                        break;                    

                    case 10:
                        value = (float) parseHexInt(data, 22, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(10, value));
                        }
                        break;                    

                    case 11:
                        value = (float) parseHexInt(data, 24, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(11, value));
                        }
                        break;

                    case 12:
                        value = (float) parseHexInt(data, 26, 2, false) * 1.25f / 256;
                        params[index].updateValues(String.format(
                                "%.3f", value));
                        if (Main.onTolerances) {
                            params[index].setIndex(checkFloatLimit(12, value));
                        }
                        break;
                    }                
                } catch (IndexOutOfBoundsException e){
                    //do nothing
                }
            }                
            break;	        
	    }
    }

	/**
	 * Decodes a 61F0 reply into page 4 indices 0 to 67 when addMode is set. That is the same
	 * protocol mode 2 that makes onCreateView put addParamsCommand in slot 4. Each field is read
	 * at a fixed position and width and given one scale: whole number, tenths, hundredths,
	 * ten-thousandths, 1.25/256, division by 2.55 or negated tenths. Like updateParamsByMode, it
	 * writes only to the cells.
	 */
	@SuppressLint("DefaultLocale")
	private void updateAllParams(String data){
	    for (int index : indicesArray3) {
            try {		    
                float value;
                switch (index){

                case 0:
                    // Whole-number fields pass the int-cast value to checkFloatLimit, so the range
                    // check sees the same integer that is shown.
                    value = parseHexInt(data, 2, 2, true);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(0, (int) value));
                    }
                    break;
                
                case 1:
                    // Indices 0 to 4 are two-wide fields at positions 2, 4, 6, 8 and 10, read with
                    // the last argument true.
                    value = parseHexInt(data, 4, 2, true);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(1, (int) value));
                    }
                    break;
                
                case 2:
                    value = parseHexInt(data, 6, 2, true);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(2, (int) value));
                    }
                    break;
                
                case 3:
                    value = parseHexInt(data, 8, 2, true);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(3, (int) value));
                    }
                    break;
                
                case 4:
                    value = parseHexInt(data, 10, 2, true);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(4, (int) value));
                    }
                    break;
                
                case 5:
                    // Tenths: a raw 345 gives 34.5.
                    value = (float) parseHexInt(data, 12, 2, false) * 0.1f;
                    params[index].updateValues(String.format(
                            "%.1f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(5, value));
                    }
                    break;
                
                case 6:
                    // Positions are written out per case rather than derived from widths, so
                    // changing one field's width means editing the position of every case after
                    // it.
                    value = parseHexInt(data, 14, 1, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(6, (int) value));
                    }
                    break;
                                
                case 7:
                    value = parseHexInt(data, 15, 2, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(7, (int) value));
                    }
                    break;
                
                case 8:
                    value = parseHexInt(data, 17, 2, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(8, (int) value));
                    }
                    break;

                case 9:
                    value = (float) parseHexInt(data, 19, 2, false) * 1.25f / 256;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(9, value));
                    }
                    break;                    
                    
                case 10:
                    // Read with the last argument true, then scaled to hundredths: a raw 250 gives
                    // 2.50.
                    value = (float) parseHexInt(data, 21, 2, true) * 0.01f;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(10, value));
                    }
                    break;                

                case 11:
                    value = (float) parseHexInt(data, 23, 2, true) * 0.01f;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(11, value));
                    }
                    break;

                case 12:
                    value = (float) parseHexInt(data, 25, 2, true) * 0.01f;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(12, value));
                    }
                    break;
                
                case 13:
                    // One-wide field, so the next index starts right after it at 28.
                    value = parseHexInt(data, 27, 1, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(13, (int) value));
                    }
                    break;                
                
                case 14:
                    value = parseHexInt(data, 28, 2, true);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(14, (int) value));
                    }
                    break;                

                case 15:
                    value = (float) parseHexInt(data, 30, 2, false) * 0.1f;
                    params[index].updateValues(String.format(
                            "%.1f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(15, value));
                    }
                    break;

                case 16:
                    value = parseHexInt(data, 32, 2, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(16, (int) value));
                    }
                    break;                
                
                case 17:
                    value = (float) parseHexInt(data, 34, 2, true) * 0.01f;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(17, value));
                    }
                    break;                
                
                case 18:
                    // The 1.25/256 scale read with the last argument true: a raw 1024 gives 5.00.
                    value = (float) parseHexInt(data, 36, 2, true) * 1.25f / 256;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(18, value));
                    }
                    break;                    

                case 19:
                    value = (float) parseHexInt(data, 38, 2, true) * 1.25f / 256;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(19, value));
                    }
                    break;                    

                case 20:
                    value = (float) parseHexInt(data, 40, 2, false) * 0.01f;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(20, value));
                    }
                    break;                    

                case 21:
                    value = (float) parseHexInt(data, 42, 2, false) * 0.01f;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(21, value));
                    }
                    break;                

                case 22:
                    // The two-wide whole numbers from 44 to 52 differ in the last argument: true
                    // at 44, 46 and 50, false at 48 and 52.
                    value = parseHexInt(data, 44, 2, true);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(22, (int) value));
                    }
                    break;
                
                case 23:
                    value = parseHexInt(data, 46, 2, true);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(23, (int) value));
                    }
                    break;
                
                case 24:
                    value = parseHexInt(data, 48, 2, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(24, (int) value));
                    }
                    break;
                
                case 25:
                    value = parseHexInt(data, 50, 2, true);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(25, (int) value));
                    }
                    break;

                case 26:
                    value = parseHexInt(data, 52, 2, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(26, (int) value));
                    }
                    break;

                case 27:
                    value = parseHexInt(data, 54, 1, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(27, (int) value));
                    }
                    break;

                case 28:
                    // Two-wide whole numbers from 55 to 63 follow the one-wide field at 54.
                    value = parseHexInt(data, 55, 2, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(28, (int) value));
                    }
                    break;

                case 29:
                    value = parseHexInt(data, 57, 2, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(29, (int) value));
                    }
                    break;
                
                case 30:
                    value = parseHexInt(data, 59, 2, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(30, (int) value));
                    }
                    break;
                                    
                case 31:
                    value = parseHexInt(data, 61, 2, true);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(31, (int) value));
                    }
                    break;
                    
                case 32:
                    value = parseHexInt(data, 63, 2, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(32, (int) value));
                    }
                    break;

                case 33:
                    // Ten-thousandths shown with three decimals: a raw 9876 gives 0.9876, shown as
                    // "0.988".
                    value = (float) parseHexInt(data, 65, 2, false) * 0.0001f;
                    params[index].updateValues(String.format(
                            "%.3f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(33, value));
                    }
                    break;
                    
                case 34:
                    value = (float) parseHexInt(data, 67, 2, false) * 0.1f;
                    params[index].updateValues(String.format(
                            "%.1f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(34, value));
                    }
                    break;
                    
                case 35:
                    // Positions 69 to 72 are one wide and taken out of index order: index 35 reads
                    // 69, 37 reads 70, 38 reads 71 and 36 reads 72.
                    value = parseHexInt(data, 69, 1, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(35, (int) value));
                    }
                    break;  
                    
                case 36:
                    value = parseHexInt(data, 72, 1, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(36, (int) value));
                    }
                    break;
                    
                case 37:
                    value = parseHexInt(data, 70, 1, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(37, (int) value));
                    }
                    break;
                    
                case 38:
                    value = parseHexInt(data, 71, 1, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(38, (int) value));
                    }
                    break;  
                    
                case 39:
                    // Tenths read with the last argument true: a raw 215 gives 21.5.
                    value = (float) parseHexInt(data, 73, 2, true) * 0.1f;
                    params[index].updateValues(String.format(
                            "%.1f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(39, value));
                    }
                    break;                  

                case 40:
                    // Division by 2.55 maps 0 to 255 onto 0 to 100: a raw 51 gives 20.0 and a raw
                    // 255 gives 100.0.
                    value = (float) parseHexInt(data, 75, 1, false) / 2.55f;
                    params[index].updateValues(String.format(
                            "%.1f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(40, value));
                    }
                    break;  

                case 41:
                    value = (float) parseHexInt(data, 76, 1, false) / 2.55f;
                    params[index].updateValues(String.format(
                            "%.1f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(41, value));
                    }
                    break;                  

                case 42:
                    value = (float) parseHexInt(data, 77, 1, true) * 0.1f;
                    params[index].updateValues(String.format(
                            "%.1f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(42, value));
                    }
                    break;                  

                case 43:
                    // Hundredths at 78, followed by tenths at 80, 82 and 84.
                    value = (float) parseHexInt(data, 78, 2, false) * 0.01f;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(43, value));
                    }
                    break;                    

                case 44:
                    value = (float) parseHexInt(data, 80, 2, false) * 0.1f;
                    params[index].updateValues(String.format(
                            "%.1f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(44, value));
                    }
                    break;                    

                case 45:
                    value = (float) parseHexInt(data, 82, 2, false) * 0.1f;
                    params[index].updateValues(String.format(
                            "%.1f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(45, value));
                    }
                    break;                    

                case 46:
                    value = (float) parseHexInt(data, 84, 2, false) * 0.1f;
                    params[index].updateValues(String.format(
                            "%.1f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(46, value));
                    }
                    break;                    

                case 47:
                    value = (float) parseHexInt(data, 86, 2, true) * 0.1f;
                    params[index].updateValues(String.format(
                            "%.1f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(47, value));
                    }
                    break;                    

                case 48:
                    value = (float) parseHexInt(data, 88, 2, true) * 0.1f;
                    params[index].updateValues(String.format(
                            "%.1f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(48, value));
                    }
                    break;                    

                case 49:
                    value = (float) parseHexInt(data, 90, 2, true) * 0.1f;
                    params[index].updateValues(String.format(
                            "%.1f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(49, value));
                    }
                    break;                    

                case 50:
                    value = (float) parseHexInt(data, 92, 2, false) * 0.01f;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(50, value));
                    }
                    break;                
                    
                case 51:
                    // Multiplied by -0.1, so the sign flips: a raw 150 gives -15.0.
                    value = (float) parseHexInt(data, 94, 2, true) * (-0.1f);
                    params[index].updateValues(String.format(
                            "%.1f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(51, value));
                    }
                    break;

                case 52:
                    value = (float) parseHexInt(data, 96, 2, true) * 0.1f;
                    params[index].updateValues(String.format(
                            "%.1f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(52, value));
                    }
                    break;                

                case 53:
                    // Only mask 1 of the one-wide field at 98 is used, and it is ranked with
                    // checkBoolLimit like the page 1 bits.
                    value = parseHexInt(data, 98, 1, false) & 1;
                    params[index].updateValues(value != 0
                            ? DiagStrings.yesNoLabels[0]
                            : DiagStrings.yesNoLabels[1]);
                    if (Main.onTolerances) {
                        params[index].setIndex(checkBoolLimit(53, value != 0));
                    }
                    break;                

                case 54:
                    value = (float) parseHexInt(data, 99, 2, true) * 0.1f;
                    params[index].updateValues(String.format(
                            "%.1f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(54, value));
                    }
                    break;

                case 55:
                    // From here to index 67, each two-wide field uses the 1.25/256 scale at
                    // positions 101, 105, 107 and on up to 125. Index 56 at 103 is the only break
                    // in the run.
                    value = (float) parseHexInt(data, 101, 2, false) * 1.25f / 256;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(55, value));
                    }
                    break;                    
                    
                case 56:
                    value = (float) parseHexInt(data, 103, 2, true) * 0.1f;
                    params[index].updateValues(String.format(
                            "%.1f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(56, value));
                    }
                    break;
                    
                case 57:
                    value = (float) parseHexInt(data, 105, 2, false) * 1.25f / 256;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(57, value));
                    }
                    break;

                case 58:
                    value = (float) parseHexInt(data, 107, 2, false) * 1.25f / 256;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(58, value));
                    }
                    break;                    

                case 59:
                    value = (float) parseHexInt(data, 109, 2, false) * 1.25f / 256;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(59, value));
                    }
                    break;                    

                case 60:
                    value = (float) parseHexInt(data, 111, 2, false) * 1.25f / 256;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(60, value));
                    }
                    break;

                case 61:
                    value = (float) parseHexInt(data, 113, 2, false) * 1.25f / 256;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(61, value));
                    }
                    break;                    

                case 62:
                    value = (float) parseHexInt(data, 115, 2, false) * 1.25f / 256;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(62, value));
                    }
                    break;                    

                case 63:
                    value = (float) parseHexInt(data, 117, 2, false) * 1.25f / 256;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(63, value));
                    }
                    break;                    

                case 64:
                    value = (float) parseHexInt(data, 119, 2, false) * 1.25f / 256;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(64, value));
                    }
                    break;                    

                case 65:
                    value = (float) parseHexInt(data, 121, 2, false) * 1.25f / 256;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(65, value));
                    }
                    break;                    

                case 66:
                    value = (float) parseHexInt(data, 123, 2, false) * 1.25f / 256;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(66, value));
                    }
                    break;                    

                case 67:
                    value = (float) parseHexInt(data, 125, 2, false) * 1.25f / 256;
                    params[index].updateValues(String.format(
                            "%.2f", value));
                    if (Main.onTolerances) {
                        params[index].setIndex(checkFloatLimit(67, value));
                    }
                    break;                    
                }                
            } catch (IndexOutOfBoundsException e){
                //do nothing
            }
	    }                
	}

	/**
	 * Decodes a 61F0 reply into page 4 when addMode is off, reading four one-wide fields at
	 * positions 2 to 5 as whole numbers. Index 1 reads position 5, while indices 2 and 3 read 3
	 * and 4.
	 */
	private void updateSmallParams(String data) {
	    for (int index : indicesArray3) {
            try {	        
                float value;
                switch (index){
                
                case 0:
                    // Example: fields at 2, 3, 4 and 5 holding 7, 8, 9 and 10 show 7 for index 0,
                    // 10 for index 1, 8 for index 2 and 9 for index 3.
                    value = parseHexInt(data, 2, 1, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(0, (int) value));
                    }
                    break;
                
                case 1:
                    value = parseHexInt(data, 5, 1, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(1, (int) value));
                    }
                    break;
                
                case 2:
                    value = parseHexInt(data, 3, 1, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(2, (int) value));
                    }
                    break;
                
                case 3:
                    value = parseHexInt(data, 4, 1, false);
                    params[index].updateValues(String.valueOf((int)
                            value));
                    if (Main.onTolerances) {
                        params[index].setIndex(
                                checkFloatLimit(3, (int) value));
                    }
                    break;
                }                
            } catch (IndexOutOfBoundsException e){
                //do nothing
            }
	    }                
	}

	/**
	 * Decodes a 61F3 reply into page 5. Fourteen four-wide fields, one every four positions from 3
	 * to 59 except index 1, become clock text through FragmentParams.formatClock. Index 1 is shown
	 * in hundredths, and two-wide fields at 63 and 65 are shown as whole numbers. Nothing is
	 * stored in values or ranked here.
	 */
	@SuppressLint("DefaultLocale")
    private void updateTimeParams(String data){
        for (int index : indicesArray4) {
            try {
                switch (index){
            
                case 0:
                    // formatClock receives the raw long unchanged.
                    params[index].updateValues(FragmentParams.formatClock(parseHexLong(data, 3, 4, false)));
                    break;
                
                case 1:
                    // Read as a long and divided by 100.0, so a raw 12345 shows "123.45".
                    params[index].updateValues(String.format(
                            "%.2f", parseHexLong(data, 7, 4, false) / 100.0));
                    break;
                
                case 2:
                    params[index].updateValues(FragmentParams.formatClock(parseHexLong(data, 11, 4, false)));
                    break;   
                
                case 3:
                    params[index].updateValues(FragmentParams.formatClock(parseHexLong(data, 15, 4, false)));
                    break;                    
                
                case 4:
                    params[index].updateValues(FragmentParams.formatClock(parseHexLong(data, 19, 4, false)));
                    break;                    
                
                case 5:
                    params[index].updateValues(FragmentParams.formatClock(parseHexLong(data, 23, 4, false)));
                    break;                    
                
                case 6:
                    params[index].updateValues(FragmentParams.formatClock(parseHexLong(data, 27, 4, false)));
                    break;                    
                
                case 7:
                    params[index].updateValues(FragmentParams.formatClock(parseHexLong(data, 31, 4, false)));
                    break;                    
                
                case 8:
                    params[index].updateValues(FragmentParams.formatClock(parseHexLong(data, 35, 4, false)));
                    break;                    
                
                case 9:
                     params[index].updateValues(FragmentParams.formatClock(parseHexLong(data, 39, 4, false)));
                     break;                    
                
                case 10:
                     params[index].updateValues(FragmentParams.formatClock(parseHexLong(data, 43, 4, false)));
                     break;                    
                
                case 11:
                     params[index].updateValues(FragmentParams.formatClock(parseHexLong(data, 47, 4, false)));
                     break;                    
                
                case 12:
                     params[index].updateValues(FragmentParams.formatClock(parseHexLong(data, 51, 4, false))); 
                     break;                   
                                    
                case 13:
                     params[index].updateValues(FragmentParams.formatClock(parseHexLong(data, 55, 4, false)));
                     break;                    
                                    
                case 14:
                     params[index].updateValues(FragmentParams.formatClock(parseHexLong(data, 59, 4, false)));
                     break;                    
                
                case 15:
                     // Whole number at 63 read with the last argument false; index 16 reads 65
                     // with it true.
                     params[index].updateValues(String.valueOf(
                             parseHexInt(data, 63, 2, false)));
                     break;                  
                     
                case 16:
                     // Index 16 is the last case, so control leaves the switch here without a
                     // break.
                     params[index].updateValues(String.valueOf(
                             parseHexInt(data, 65, 2, true)));
                                         
                }               
            } catch (IndexOutOfBoundsException e){
                //do nothing
            }
        }
        
    }
                   
	/**
	 * Fills the sixteen errorCodes entries only while errorCodes is null. Later calls keep whatever
	 * the first call stored.
	 */
	private void initOffsetTables(){
	    if (errorCodes == null) {
	        errorCodes = new int[16];
	        // Each entry comes from getArrayInt with one of the sixteen tables and two numbers, in
	        // the order the tables are declared. onCreateView runs this before clearSelection and
	        // loadSettings.
	        errorCodes[0] = getArrayInt(MainApp.getAppContext(), paramOffsetsMain, 19, 7);	        
	        errorCodes[1] = getArrayInt(MainApp.getAppContext(), paramOffsetsAlt, 31, 7);
	        errorCodes[2] = getArrayInt(MainApp.getAppContext(), addOffsetsA, 22, 8);
	        errorCodes[3] = getArrayInt(MainApp.getAppContext(), addOffsetsB, 27, 7);
	        errorCodes[4] = getArrayInt(MainApp.getAppContext(), addOffsetsC, 35, 8);
	        errorCodes[5] = getArrayInt(MainApp.getAppContext(), secondaryOffsetsA, 3, 7);
	        errorCodes[6] = getArrayInt(MainApp.getAppContext(), secondaryOffsetsB, 3, 7);
	        errorCodes[7] = getArrayInt(MainApp.getAppContext(), secondaryOffsetsC, 3, 7);
	        errorCodes[8] = getArrayInt(MainApp.getAppContext(), modeOffsetsA, 35, 7);
            errorCodes[9] = getArrayInt(MainApp.getAppContext(), modeOffsetsB, 14, 7);
            errorCodes[10] = getArrayInt(MainApp.getAppContext(), modeOffsetsC, 18, 8);
            errorCodes[11] = getArrayInt(MainApp.getAppContext(), modeOffsetsD, 88, 7);
            errorCodes[12] = getArrayInt(MainApp.getAppContext(), modeOffsetsE, 31, 8);
            errorCodes[13] = getArrayInt(MainApp.getAppContext(), modeOffsetsF, 22, 7);
            errorCodes[14] = getArrayInt(MainApp.getAppContext(), addModeOffsetsA, 32, 7);
            errorCodes[15] = getArrayInt(MainApp.getAppContext(), addModeOffsetsB, 32, 7);
	    }
	}

	/**
	 * Loads the three range sets from dataDir + toleranceFilePrefix + unit + ".cfg", with the unit written
	 * in decimal; unit 0x16 gives a name ending in 22.cfg.
	 */
	public void loadSettings(){
	    // The name is rebuilt on every call, so the file follows the current Main.selectedUnit.
	    file = new File(Main.dataDir + Main.toleranceFilePrefix
                + String.valueOf(Main.selectedUnit) + ".cfg");
	    if(file.exists()){
	        // try-with-resources closes both streams even when readObject throws.
	        try (FileInputStream fis = new FileInputStream(file);
                    ObjectInputStream os = new ObjectInputStream(fis)) {
	            // Only a ReferenceRangesSetOne is taken. Any other object leaves the three sets as
	            // they were.
	            Object obj = os.readObject();
	            if (obj instanceof ReferenceRangesSetOne) {
	                ReferenceRangesSetOne paramSet
	                        = (ReferenceRangesSetOne) obj;
	                limitsSetA = paramSet.getPrimaryRanges();
	                limitsSetB = paramSet.getSecondaryRanges();
	                limitsSetC = paramSet.getTertiaryRanges();	                
	            }
                os.close();
	        } catch (IOException | ClassNotFoundException e) {
	            // Errors are only printed; the null check below decides what follows.
	            e.printStackTrace();
	        }
	        // Runs after any read attempt. If a set is still null, defaults are built and written
	        // back to the same file, so the next load finds a complete object. For a fresh
	        // fragment this covers a failed read, a wrong object type or a getter that returned
	        // null. Sets left from an earlier call stay in use if a later read fails.
	        if (limitsSetA == null || limitsSetB == null || limitsSetC == null) {
	            resetParamSets();
                // Overwrites the file with the three default sets.
                try (FileOutputStream fos = new FileOutputStream(file);
                        ObjectOutputStream os = new ObjectOutputStream(fos)) {
                    ReferenceRangesSetOne paramSet
                            = new ReferenceRangesSetOne();
                    paramSet.setPrimaryRanges(limitsSetA);
                    paramSet.setSecondaryRanges(limitsSetB);
                    paramSet.setTertiaryRanges(limitsSetC);                    
                    os.writeObject(paramSet);
                    os.flush();
                    os.close();                
                } catch (IOException e) {
                    e.printStackTrace();
                }
	        }
	    } else {
	        // Without a file the defaults are used, but nothing is written.
	        resetParamSets();	        
	    }
	}
	
	// Returns true when the caller still has to send the current command code.
	public boolean handleCommand(String data) {
	    boolean incomplete = true;
	    // For a 6101 reply with tolerances on, the header is ranked first, whatever page is shown,
	    // so rangeIndex stays current while pages 3 and 4 are shown as well.
	    if (data.substring(0, 4).equals("6101")){
            if (Main.onTolerances) {
                validateHeader(data);
            }
	        // Decodes only while page 1 is shown; a reply for a page the user has left goes to the
	        // else branch below.
	        if (itemIndex == 1){
                limits = limitsSetA;
                updateFloatParams(data);
                firstAdapter.refresh();
	            // A queued pendingCommand goes out before any page request. Returning false keeps
	            // handleReply from sending a second request.
	            if (pendingCommand.length() != 0) {
	                sender.onData(pendingCommand);
	                incomplete = false;
	            } else {
                    switch (buttonId){
                    case R.id.buttonParam01:
                        // Staying on page 1: the next request is slot 1 (21E0), which handleReply
                        // sends, so 2101 and 21E0 alternate.
                        commandIndex = 0x01;
                        break;
    
                    // A page switch sets params, adapter, limits, itemIndex and Main.delay
                    // together and then sends that page's request at once.
                    case R.id.buttonParam03:
                        params = secondCells;
                        setListAdapter(secondAdapter);
                        updateFontMenuTitle();
                        itemIndex = 3;
                        limits = limitsSetB;
                        Main.delay = 0;
                        commandIndex = 0x02;
                        // Page 3 polls without delay. The request is sent here, so handleReply
                        // adds none.
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                        break;
    
                    case R.id.buttonParam04:
                        params = thirdCells;
                        setListAdapter(thirdAdapter);
                        updateFontMenuTitle();
                        itemIndex = 4;
                        limits = limitsSetC;
                        Main.delay = 200;
                        commandIndex = 0x03;
                        // On entry to page 4 the slot 4 (2C) command goes first and busy is set,
                        // so later entries send 21F0 directly. The 6C or 7F2C reply to the 2C
                        // command returns commandIndex to slot 3 in handleReply.
                        if (!busy) {
                            commandIndex = 0x04;
                            busy = true;
                        }
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                        break;
                        
                    case R.id.buttonParam05:
                        // Page 5 has no range set, so limits keeps the set of the page shown
                        // before.
                        params = fourthCells;
                        setListAdapter(fourthAdapter);
                        updateFontMenuTitle();
                        itemIndex = 5;
                        Main.delay = 200;
                        commandIndex = 0x05;
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                        break;
                    }
	            }
	        } else {
                // A stale reply only resynchronises commandIndex with the page now shown, so
                // handleReply asks for that page's data next.
                if (itemIndex == 3) {
                    commandIndex = 0x02;
                } else if (itemIndex == 4) {
                    commandIndex = 0x03;
                } else if (itemIndex == 5) {
                    commandIndex = 0x05;
                }
	        }
	    }

        // A 61E0 reply is handled like 6101 except for its decoder and the slot chosen when page 1
        // stays shown.
        if (data.substring(0, 4).equals("61E0")){
            if (itemIndex == 1){
                limits = limitsSetA;
                updateModeParams(data);
                firstAdapter.refresh();
                if (pendingCommand.length() != 0) {
                    sender.onData(pendingCommand);
                    incomplete = false;
                } else {
                    switch (buttonId){
                    case R.id.buttonParam01:
                        // Staying on page 1 after 21E0: back to slot 0, which completes the
                        // alternation.
                        commandIndex = 0x00;
                        break;
    
                    case R.id.buttonParam03:
                        params = secondCells;
                        setListAdapter(secondAdapter);
                        updateFontMenuTitle();
                        itemIndex = 3;
                        limits = limitsSetB;
                        Main.delay = 0;
                        commandIndex = 0x02;
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                        break;
    
                    case R.id.buttonParam04:
                        params = thirdCells;
                        setListAdapter(thirdAdapter);
                        updateFontMenuTitle();
                        itemIndex = 4;
                        limits = limitsSetC;
                        Main.delay = 200;
                        commandIndex = 0x03;
                        if (!busy) {
                            commandIndex = 0x04;
                            busy = true;
                        }
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                        break;
                        
                    case R.id.buttonParam05:
                        params = fourthCells;
                        setListAdapter(fourthAdapter);
                        updateFontMenuTitle();
                        itemIndex = 5;
                        Main.delay = 200;
                        commandIndex = 0x05;
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                        break;
                    }
                }
    	    } else {
    	        if (itemIndex == 3) {
                    commandIndex = 0x02;
                } else if (itemIndex == 4) {
                    commandIndex = 0x03;
                } else if (itemIndex == 5) {
                    commandIndex = 0x05;
                }
    	    }
        }
        
        if (data.substring(0, 4).equals("61E2")){
            // A 61E2 reply is decoded only while page 3 is shown.
            if (itemIndex == 3){
                limits = limitsSetB;
                updateParamsByMode(data);
                secondAdapter.refresh();
                if (pendingCommand.length() != 0) {
                    sender.onData(pendingCommand);
                    incomplete = false;
                } else {
                    switch (buttonId){
                    case R.id.buttonParam01:
                        params = firstCells;
                        setListAdapter(firstAdapter);
                        updateFontMenuTitle();
                        itemIndex = 1;
                        limits = limitsSetA;
                        Main.delay = 0;
                        commandIndex = 0x00;
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                        break;
    
                    case R.id.buttonParam03:
                        // With tolerances on, page 3 sends a 2101 between its own requests. The
                        // 6101 reply refreshes rangeIndex through validateHeader and, since
                        // itemIndex is 3, sets commandIndex back to slot 2. With tolerances off,
                        // the break leaves commandIndex at 2 and handleReply repeats 21E2.
                        if (Main.onTolerances) {
                            commandIndex = 0x00;
                            sender.onData(commandCodes[commandIndex]);
                            incomplete = false;
                        }                        
                        break;
    
                    case R.id.buttonParam04:
                        params = thirdCells;
                        setListAdapter(thirdAdapter);
                        updateFontMenuTitle();
                        itemIndex = 4;
                        limits = limitsSetC;
                        Main.delay = 200;
                        commandIndex = 0x03;
                        if (!busy) {
                            commandIndex = 0x04;
                            busy = true;
                        }
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                        break;

                    case R.id.buttonParam05:
                        params = fourthCells;
                        setListAdapter(fourthAdapter);
                        updateFontMenuTitle();
                        itemIndex = 5;
                        Main.delay = 200;
                        commandIndex = 0x05;
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                        break;
                    }
                }
    		} else {
    		    // A stale 61E2 reply resynchronises to the request of the page shown.
    		    if (itemIndex == 1) {
                    commandIndex = 0x00;
    		    } else if (itemIndex == 4) {
                    commandIndex = 0x03;
    		    } else if (itemIndex == 5) {
                    commandIndex = 0x05;
    		    }
    		}
    	}
              
        if (data.substring(0, 4).equals("61F0")){
    		// A 61F0 reply is decoded only while page 4 is shown.
    		if (itemIndex == 4){
    		    limits = limitsSetC;
                // addMode picks the decoder that matches the layout selected with it: the long one
                // under protocol mode 2, the four-field one otherwise.
                if (addMode){
                    updateAllParams(data);
                } else {
                    updateSmallParams(data);
                }
    			thirdAdapter.refresh();
                if (pendingCommand.length() != 0) {
                    sender.onData(pendingCommand);
                    incomplete = false;
                } else {
                    switch (buttonId){
                    case R.id.buttonParam01:
                        params = firstCells;
                        setListAdapter(firstAdapter);
                        updateFontMenuTitle();
                        itemIndex = 1;
                        limits = limitsSetA;
                        Main.delay = 0;
                        commandIndex = 0x00;
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                        break;
    
                    case R.id.buttonParam03:
                        params = secondCells;
                        setListAdapter(secondAdapter);
                        updateFontMenuTitle();
                        itemIndex = 3;
                        limits = limitsSetB;
                        Main.delay = 0;
                        commandIndex = 0x02;
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                        break;
    
                    case R.id.buttonParam04:
                        // With tolerances on, page 4 interleaves 2101 the same way page 3 does;
                        // otherwise handleReply repeats 21F0.
                        if (Main.onTolerances) {
                            commandIndex = 0x00;
                            sender.onData(commandCodes[commandIndex]);
                            incomplete = false;
                        }                        
                        break;
                        
                    case R.id.buttonParam05:
                        params = fourthCells;
                        setListAdapter(fourthAdapter);
                        updateFontMenuTitle();
                        itemIndex = 5;
                        Main.delay = 200;
                        commandIndex = 0x05;
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                        break;
                    }    			
                }
    		} else {
    		    if (itemIndex == 1) {
                    commandIndex = 0x00;
    		    } else if (itemIndex == 3) {
                    commandIndex = 0x02;
    		    } else if (itemIndex == 5) {
                    commandIndex = 0x05;
    		    }
    		}
    	}
        
        if (data.substring(0, 4).equals("61F3")){
            // A 61F3 reply is decoded only while page 5 is shown.
            if (itemIndex == 5){
    		    // Page 5 has no range set, so limits is not touched here.
    		    updateTimeParams(data);
                fourthAdapter.refresh();
                if (pendingCommand.length() != 0) {
                    sender.onData(pendingCommand);
                    incomplete = false;
                } else {
                    switch (buttonId){
                    case R.id.buttonParam01:
                        params = firstCells;
                        setListAdapter(firstAdapter);
                        updateFontMenuTitle();
                        itemIndex = 1;
                        limits = limitsSetA;
                        Main.delay = 0;
                        commandIndex = 0x00;
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                        break;
    
                    case R.id.buttonParam03:
                        params = secondCells;
                        setListAdapter(secondAdapter);
                        updateFontMenuTitle();
                        itemIndex = 3;
                        limits = limitsSetB;
                        Main.delay = 0;
                        commandIndex = 0x02;
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                        break;
    
                    case R.id.buttonParam04:
                        params = thirdCells;
                        setListAdapter(thirdAdapter);
                        updateFontMenuTitle();
                        itemIndex = 4;
                        limits = limitsSetC;
                        Main.delay = 200;
                        commandIndex = 0x03;
                        if (!busy) {
                            commandIndex = 0x04;
                            busy = true;
                        }
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                        break;
    
                    // Staying on page 5 lands here, and handleReply repeats 21F3; no 2101 is
                    // interleaved on this page.
                    default:
                        break;
                    }   			
                }
    		} else {
                if (itemIndex == 1) {
                    commandIndex = 0x00;
                } else if (itemIndex == 3) {
                    commandIndex = 0x02;
                } else if (itemIndex == 4) {
                    commandIndex = 0x03;
                }
    		}
    	}
        
        // A reply of 7F followed by the refused service 21: nothing is decoded, but the page
        // choice is still honoured.
        if (data.substring(0, 4).equals("7F21")){
            int newCommand = 0x00;
            // A queued command still goes first after a refusal.
            if (pendingCommand.length() != 0){
                sender.onData(pendingCommand);
                incomplete = false;
            } else {
                switch (buttonId){
                case R.id.buttonParam01:
                    if (itemIndex != 1){
                        params = firstCells;
                        setListAdapter(firstAdapter);
                        updateFontMenuTitle();
                        itemIndex = 1;
                        limits = limitsSetA;
                        Main.delay = 0;
                        commandIndex = 0x00;
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                    } else {
                        // When page 1 is unchanged, commandIndex toggles between slots 0 and 1 so
                        // the other page 1 request is tried next. For example, a refused 21E0
                        // (slot 1) makes 2101 (slot 0) the next request.
                        newCommand = (commandIndex == 0) ? 1 : 0;
                        commandIndex = newCommand;
                    }
                    break;
    
                case R.id.buttonParam03:
                    // On pages 3, 4 and 5 an unchanged page leaves commandIndex alone, so
                    // handleReply repeats the same request.
                    if (itemIndex != 3){
                        params = secondCells;
                        setListAdapter(secondAdapter);
                        updateFontMenuTitle();
                        itemIndex = 3;
                        limits = limitsSetB;
                        Main.delay = 0;
                        commandIndex = 0x02;
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                    }
                    break;
    
                case R.id.buttonParam04:
                    if (itemIndex != 4){
                        params = thirdCells;
                        setListAdapter(thirdAdapter);
                        updateFontMenuTitle();
                        itemIndex = 4;
                        limits = limitsSetC;
                        Main.delay = 200;
                        commandIndex = 0x03;
                        if (!busy) {
                            commandIndex = 0x04;
                            busy = true;
                        }
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                    }
                    break;
                    
                case R.id.buttonParam05:
                    if (itemIndex != 5){
                        params = fourthCells;
                        setListAdapter(fourthAdapter);
                        updateFontMenuTitle();
                        itemIndex = 5;
                        Main.delay = 200;
                        commandIndex = 0x05;
                        sender.onData(commandCodes[commandIndex]);
                        incomplete = false;
                    }
                    break;
                }       
            }
        }
        // True tells handleReply to send commandCodes[commandIndex]; false means a request has
        // already gone out.
        return incomplete;
    }                                 
	
	/**
	 * Takes the host activity as the ParamEventListener through which every request is sent. If
	 * the activity does not implement it, a ClassCastException naming the activity is thrown.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		try {
			sender = (ParamEventListener) getActivity();
		} catch (ClassCastException ex) {
			throw new ClassCastException(getActivity().toString()
					+ " must implement onParamEventListener");
		}
		super.onActivityCreated(savedInstanceState);
        View dataLayout = getActivity().findViewById(android.R.id.list);
        // The long-click listener is attached only when the activity's list view exists and is
        // visible.
        if (dataLayout != null
                && (dataLayout.getVisibility() == View.VISIBLE)){
			getListView().setOnItemLongClickListener(
			        new PageLongClickListener(
			                this));
		}
    }

	/**
	 * Entry point for every reply. It removes spaces, routes the reply by its leading characters,
	 * and at the end sends commandCodes[commandIndex] unless handleCommand already sent a request
	 * or Main.connectionState2 is 0.
	 */
	@Override
	public void handleReply(String data) {
	    // When paramsLoaded is set, the next reply rebuilds the pages through clearSelection. The
	    // flag is cleared at once, so this happens only once per setting.
	    if (paramsLoaded) {
	        clearSelection();
	        paramsLoaded = false;
	    }
	    boolean incomplete = true;
        // Replies may arrive spaced, for example "61 01 00" becomes "610100"; every position the
        // decoders read counts on the spaceless form.
        String buffer = data.replace(" ", "");
        if (buffer.length() > 2 
        		&& buffer.substring(0, 2).equals("61")){
        	// Decoding and page logic run only while Main.connectionState2 is 15. In other nonzero
        	// states the final step below still resends the current request.
        	if(Main.connectionState2 == 15){
                incomplete = handleCommand(buffer);                    
            }            
        } else if (buffer.length() > 4
                && buffer.substring(0, 4).equals("7F21")){
            // A 7F21 reply gets the same routing as a 61 reply, so a page change still takes
            // effect when the unit refuses a request.
            if(Main.connectionState2 == 15){
                incomplete = handleCommand(buffer);
            }
        } else if (buffer.length() > 2
        		&& buffer.substring(0, 2).equals("6C")){            
            // 6C is the positive reply to the slot 4 command (0x2C plus 0x40), so polling moves on
            // to 21F0 in slot 3.
            if(Main.connectionState2 == 15){
            	commandIndex = 0x03;
            }            
        } else if (buffer.length() > 4
                && buffer.substring(0, 4).equals("7F2C")){
            // A refused 2C also moves on to 21F0, so page 4 keeps polling.
            if(Main.connectionState2 == 15){
                commandIndex = 0x03;
            }
        } else if (buffer.length() > 2
                && buffer.substring(0, 2).equals("70")){
            // 70 answers a 30 command (0x30 plus 0x40). The pending command is settled, so it is
            // cleared before handleResponse runs, whatever the connection state.
            pendingCommand = "";
            if(Main.connectionState2 == 15){
                handleResponse(buffer);
            }
        } else if (buffer.length() > 4
                && buffer.substring(0, 4).equals("7F30")){
            // On 7F30 (a refused 30 command), the dialog view is removed and pendingCommand is
            // retried once in the form readPrefix plus its characters 2 and 3 plus "00".
            View dialogLayout = getActivity().findViewById(R.id.im_dialog_layout);
            if (dialogLayout != null) {
                ((ViewGroup) dialogLayout.getParent()).removeView(dialogLayout);
            }
            // If the pending command is already in that retry form, the second refusal gives up.
            // findItemIndex receives the two characters before the final "00", which are the ones
            // copied from positions 2 and 3, and that menu item is unchecked and disabled.
            if (pendingCommand.equals(readPrefix
                    + pendingCommand.substring(2, 4) + "00")) {
                int dtc = findItemIndex(pendingCommand.substring(
                        pendingCommand.length() - 4, pendingCommand.length() - 2));
	    		imMenu.setChecked(dtc, false);
	    		imMenu.setItemEnabled(dtc, false);
                pendingCommand = "";
            } else {
                // The rewritten command is sent by handleCommand on the next 61 or 7F21 reply, not
                // here.
                pendingCommand = readPrefix + pendingCommand.substring(2, 4) + "00";
            }
	    	// A toast reports the refusal in both cases.
	    	Toast.makeText(
                    getActivity().getBaseContext(),
                    R.string.error_im, Toast.LENGTH_SHORT).show();
        }            		
        // The polling step: each reply produces this one request unless one was already sent
        // above, so a reply never leads to more than one request.
        if(incomplete && Main.connectionState2 != 0){
            sender.onData(commandCodes[commandIndex]);
        }       
    }

	/**
	 * Inflates the layout, sets up the page buttons, and sets slot 4 and the visibility of pages 4
	 * and 5 for the unit. It then builds the pages in a fixed order: initOffsetTables,
	 * clearSelection, loadSettings. The radio group listeners are attached last.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {
        // Without a container there is no view, so null is returned.
        if (parent == null){
            return null;
        }
	    rootView = inflater.inflate(R.layout.params_mikas10, parent, false);
        mainRadioGroup = (RadioGroup) rootView
                .findViewById(R.id.radioGroupParams);
        addRadioGroup = (RadioGroup) rootView
                .findViewById(R.id.radioGroupAddParams);
    	paramButton01 = (RadioButton)
        		rootView.findViewById(R.id.buttonParam01);
        // Each page button uses Main.buttonBackground as its background.
        paramButton01.setBackgroundResource(
                Main.buttonBackground);
    	paramButton03 = (RadioButton)
        		rootView.findViewById(R.id.buttonParam03);
        paramButton03.setBackgroundResource(
                Main.buttonBackground);
    	paramButton04 = (RadioButton)
        		rootView.findViewById(R.id.buttonParam04);
        paramButton04.setBackgroundResource(
                Main.buttonBackground);
        paramButton05 = (RadioButton) 
        		rootView.findViewById(R.id.buttonParam05);
        paramButton05.setBackgroundResource(
                Main.buttonBackground);
        
        switch (Main.selectedUnit){
        case 0x16:
        case 0x18:
        	// addMode is refreshed only by clearSelection further down, so the protocol mode is
        	// read here directly to match the layout that clearSelection picks.
        	commandCodes[4] = (Main.getProtocolMode() == 2) ? addParamsCommand : misfireCommand;
        	paramButton04.setText((Main.getProtocolMode() == 2) ? R.string.add_params : R.string.misfire);
        	paramButton04.setVisibility(View.VISIBLE);
            paramButton05.setVisibility(View.VISIBLE);
            break;
            
        default:
            // Other units have no pages 4 and 5, so a remembered choice of either falls back to
            // page 1. clearSelection and onResume then find a page that has been built.
            paramButton04.setVisibility(View.GONE);
            paramButton05.setVisibility(View.GONE);
            if(buttonId == R.id.buttonParam04){
                buttonId = R.id.buttonParam01;
            }
            if(buttonId == R.id.buttonParam05){
                buttonId = R.id.buttonParam01;
            }
            break;
        }     
        
        
 		// The menu reports clicks to this fragment. handleReply unchecks and disables its items
 		// after a second 7F30 refusal.
 		imMenu = (IMMenu) rootView.findViewById(R.id.imMenuView);
 		imMenu.setMenuClickCallback(this);   		
 		imMenu.setMenuItems(R.menu.m1076_im_menu);
                                        
        // clearSelection runs before loadSettings, so the limits it assigns are the sets held
        // before loading. handleCommand reassigns limits from the loaded sets on each decoded
        // reply for pages 1, 3 and 4.
        initOffsetTables();
        clearSelection();
        loadSettings();
		mainRadioGroup.setOnCheckedChangeListener(
                new RadioCheckedListener22(this));
        addRadioGroup.setOnCheckedChangeListener(
                new AddGroupCheckListener3(this));
		return rootView;
	}

	/**
	 * Resets the display index of every shown cell on all four pages to 0. The null checks cover
	 * pages 4 and 5, which exist only for units 0x16 and 0x18, and calls made before
	 * clearSelection has run.
	 */
	@Override
	public void onParamsChanged() {
	    if (indicesArray1 != null && firstCells != null){
	        for (int index : indicesArray1) {
	            firstCells[index].setIndex(0);
	        }
	    }
        if (indicesArray2 != null && secondCells != null){
            for (int index : indicesArray2) {
                secondCells[index].setIndex(0);
            }
        }
        if (indicesArray3 != null && thirdCells != null){
            for (int index : indicesArray3) {
                thirdCells[index].setIndex(0);
            }
        }
        if (indicesArray4 != null && fourthCells != null){
            for (int index : indicesArray4) {
                fourthCells[index].setIndex(0);
            }
        }
	}

	/**
	 * Lists the page 1 names for the current unit. Each raw entry of modeOffsetsA or modeOffsetsB
	 * indexes paramOffsetsMain or paramOffsetsAlt, and the number found there forms the key
	 * "param_" plus that number in decimal for DiagStrings.getDescription. The test uses decimal
	 * 22, 23 and 24, the units written as 0x16, 0x17 and 0x18 elsewhere, so the tables match those
	 * clearSelection picks for page 1.
	 */
	@Override
	public String[] getParamNames() {
        int[] indices = (Main.selectedUnit == 22
                || Main.selectedUnit == 24
                || Main.selectedUnit == 23)
                ? modeOffsetsA : modeOffsetsB;
        final int[] table = (Main.selectedUnit == 22
                || Main.selectedUnit == 24
                || Main.selectedUnit == 23) 
                ? paramOffsetsMain : paramOffsetsAlt;
        
        ArrayList names = new ArrayList();
        for (int index : indices){
            names.add(
                    DiagStrings.getDescription("param_" + String.valueOf(
                            table[index])));
        }
        
        // Copies the raw list into a String array in the same order.
        final String[] namesList = new String[names.size()];              
        for (int i = 0; i < names.size(); i++) {
            namesList[i] = (String) names.get(i);
        }        
        return namesList;     
	}

	/**
	 * Rebuilds every page for the current unit and protocol mode: the values array, index and name
	 * tables, cells and adapters, and then shows the page held in buttonId. It does nothing when
	 * checkErrors fails. When Main.autoDetectEcu is nonzero and Main.lastResult is 31, it shows a
	 * centered toast instead of rebuilding.
	 */
	@Override
	public void clearSelection() {
	    if (!checkErrors()){
	        return;
	    }
        if (Main.autoDetectEcu != 0
                && Main.lastResult == 31) {
            Toast toast = Toast.makeText(
                    getActivity().getBaseContext(), R.string.payment_info, Toast.LENGTH_LONG);
            // toast.getView can return null, so centering is applied only when a view and its
            // message text exist.
            if (toast.getView() != null) {
                TextView v = (TextView) toast.getView().findViewById(android.R.id.message);
                if(v != null) v.setGravity(Gravity.CENTER);
            }                        
            toast.show();
            return;
        }

        // addMode is refreshed before the tables are picked, because indicesArray3 and addTable3
        // depend on it.
        addMode = (Main.getProtocolMode() == 2);
        super.clearSelection();
        // Each rebuild starts with a new SelectedParamsStore.
        paramSet = new SelectedParamsStore();
        switch (Main.selectedUnit){
        case 0x16:
        case 0x18:
            // values gets two slots beyond the largest raw entry, and updateFloatParams keeps its
            // cycle time in the last one.
            values = new float[maxOf(modeOffsetsA) + 2];
            indicesArray1 = mapParamIndices(modeOffsetsA);
            indicesArray2 = modeOffsetsC;
            // indicesArray3 and addTable3 both follow addMode, so the page 4 indices, names and
            // decoder stay paired.
            indicesArray3 = addMode ? modeOffsetsF : addModeOffsetsA;
            indicesArray4 = addModeOffsetsB;
            addTable1 = paramOffsetsMain;
            addTable2 = addOffsetsA;
            addTable3 = addMode ? secondaryOffsetsA : secondaryOffsetsB;
            addTable4 = secondaryOffsetsC;
            break;
        	
        // Unit 0x17 builds only pages 1 and 3; indicesArray3 and indicesArray4 keep what they
        // held.
        case 0x17:
        	values = new float[maxOf(modeOffsetsA) + 2];
        	indicesArray1 = mapParamIndices(modeOffsetsA);
        	indicesArray2 = modeOffsetsD;
        	addTable1 = paramOffsetsMain;
        	addTable2 = addOffsetsB;
        	break;
        	
        default:
        	values = new float[maxOf(modeOffsetsB) + 2];      	
        	indicesArray1 = mapParamIndices(modeOffsetsB);
        	indicesArray2 = modeOffsetsE;
        	addTable1 = paramOffsetsAlt;
        	addTable2 = addOffsetsC;
        	break;
        }

        // Only page 1's indices and names go to sendParamRequests.
        sendParamRequests(indicesArray1, addTable1);
        
        // Each cells array is sized to its largest index plus one, so a parameter index is also
        // its slot number.
        firstCells = new DataSeries[maxOf(indicesArray1) + 1];      

        firstCellsArray = createParams(
        		indicesArray1, addTable1, firstCells);
        
        // The adapters are rebuilt from the new lists, so each one shows the cells of this
        // rebuild.
        firstAdapter = new ParamAdapter(this.getActivity(), firstCellsArray);
       
        secondCells = new DataSeries[maxOf(indicesArray2) + 1];
        
        secondCellsArray = createParams(
        		indicesArray2, addTable2, secondCells);
        
        secondAdapter = new ParamAdapter(this.getActivity(), secondCellsArray);  
        
        // Pages 4 and 5 are built only for units 22 and 24, that is 0x16 and 0x18.
        if (Main.selectedUnit == 22 || Main.selectedUnit == 24){        	
            thirdCells = new DataSeries[maxOf(indicesArray3) + 1];
            addCellsAArray = createParams(
        		    indicesArray3, addTable3, thirdCells);        
            thirdAdapter = new ParamAdapter(this.getActivity(), addCellsAArray);
            fourthCells = new DataSeries[maxOf(indicesArray4) + 1];      
            addCellsBArray = createParams(
        		    indicesArray4, addTable4, fourthCells);        
            fourthAdapter = new ParamAdapter(this.getActivity(), addCellsBArray);        	
        }
        // Shows the page held in buttonId. Page 5 leaves limits as it was, since it has no range
        // set.
        switch (buttonId){
        case R.id.buttonParam01:
            // Same page setup as in handleCommand, but no request is sent here; onResume sends it.
            params = firstCells;
            setListAdapter(firstAdapter);
            updateFontMenuTitle();
            limits = limitsSetA;
            itemIndex = 1;
            break;

        case R.id.buttonParam03:
            params = secondCells;
            setListAdapter(secondAdapter);
            updateFontMenuTitle();
            limits = limitsSetB;
        	itemIndex = 3;
            break;

        case R.id.buttonParam04:
            params = thirdCells;
            setListAdapter(thirdAdapter);
            updateFontMenuTitle();
            limits = limitsSetC;
            itemIndex = 4;
            break;
            
        case R.id.buttonParam05:
            params = fourthCells;
            setListAdapter(fourthAdapter);
            updateFontMenuTitle();
            itemIndex = 5;
            break;
            
        default:
            // An unknown buttonId leaves params and the adapter from before.
            return;
        }		
	}

    /**
     * Restores the request state for the remembered page and sends its request, which starts the
     * reply loop in handleReply. Page 4 resumes at slot 3 (21F0), not the slot 4 command.
     */
    @Override
    public void onResume() {
        super.onResume();
        switch (buttonId){
        case R.id.buttonParam01:
            // Main.delay is 0 for pages 1 and 3 and 200 for pages 4 and 5, the same values
            // handleCommand sets when it switches pages.
            Main.delay = 0;
            paramButton01.setChecked(true);
            commandIndex = 0x00;
            itemIndex = 1;
            break;

        case R.id.buttonParam03:
            Main.delay = 0;
            paramButton03.setChecked(true);
            commandIndex = 0x02;
            itemIndex = 3;
            break;

        case R.id.buttonParam04:
            Main.delay = 200;
            paramButton04.setChecked(true);
            commandIndex = 0x03;
            itemIndex = 4;
            break;
            
        case R.id.buttonParam05:
            Main.delay = 200;
            paramButton05.setChecked(true);
            commandIndex = 0x05;
            itemIndex = 5;
            break;
            
        default:
            break;
        }            
        // When auto-detection ended with lastResult 31, or checkErrors fails, an empty string is
        // sent instead of a request.
        if (Main.autoDetectEcu != 0
                && Main.lastResult == 31) {
            sender.onData("");
        } else if (checkErrors()){
            // Normal case: send the request for the remembered page.
            sender.onData(commandCodes[commandIndex]);
        } else {
            sender.onData("");
        }        
    }

	/**
	 * Returns a new default range set for the page shown (1, 3 or 4) rather than the sets loaded
	 * from file. Page 5 and any other value give null.
	 */
	@Override
	public Object[][][] getLimits() {
        switch (itemIndex){
        case 1:
            return new ReferenceRangesSetOne().getPrimaryRanges();
            
        case 3:
            return new ReferenceRangesSetOne().getSecondaryRanges();
            
        case 4:
            return new ReferenceRangesSetOne().getTertiaryRanges();
        }
		return null;
	}

	/**
	 * Starts a new SettingsSaveThread5 that is given this fragment.
	 */
	@Override
	public void onRefresh() {
		new SettingsSaveThread5(this).start();
	}

	/**
	 * Keeps the two radio groups exclusive and stores the chosen page in the static buttonId. The
	 * page itself changes when handleCommand sees the next reply.
	 */
	public void onRadioChecked(RadioGroup radioGroup, int buttonId) {
        // clearCheck reports -1 to the group's listener, so both the buttonId > -1 test and
        // clearingChecks keep the clearing from bouncing back into the other group.
        if (radioGroup != null && buttonId > -1 && !clearingChecks) {
            if (radioGroup == mainRadioGroup) {
                clearingChecks = true;
                addRadioGroup.clearCheck();
                clearingChecks = false;                
            } else if (radioGroup == addRadioGroup) {
                clearingChecks = true;
                mainRadioGroup.clearCheck();
                clearingChecks = false;                
            }
        }
        // Only the four page ids are stored; -1 or any other id leaves buttonId unchanged.
        switch (buttonId) {
        case R.id.buttonParam01:
            SecondConfigScreen.buttonId = R.id.buttonParam01;
            break;

        case R.id.buttonParam03:
            SecondConfigScreen.buttonId = R.id.buttonParam03;
            break;

        case R.id.buttonParam04:
            SecondConfigScreen.buttonId = R.id.buttonParam04;
            break;

        case R.id.buttonParam05:
            SecondConfigScreen.buttonId = R.id.buttonParam05;
            break;

        default:
            break;
        }
	}

    /**
     * Replaces all three range sets with new ReferenceRangesSetOne defaults. loadSettings calls it
     * when there is no file or when the file did not supply all three sets.
     */
    public void resetParamSets() {
        limitsSetA = new ReferenceRangesSetOne().getPrimaryRanges();
        limitsSetB = new ReferenceRangesSetOne().getSecondaryRanges();
        limitsSetC = new ReferenceRangesSetOne().getTertiaryRanges();
    }

}
