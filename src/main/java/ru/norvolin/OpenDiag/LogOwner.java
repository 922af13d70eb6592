/*
 * Shows four groups of live diagnostic parameters and polls them one group at a time in a
 * request/reply loop. onCreateView builds the views, then calls loadParamTables, clearSelection
 * (which builds each group's items and adapter) and loadParamData (which loads tolerance arrays
 * from a .cfg file). handleReply routes each reply to handleParamMessage. That method decodes the
 * reply for the shown group through one of the updateGroupNParams methods and refreshes its
 * adapter. It then sends the next request through sender: the pending command, the request for a
 * newly selected group, or, back in handleReply, the same request again. The radio buttons only
 * record selectedButtonId, so a change of group takes effect when the next reply is handled, and
 * every step shares itemIndex, selectedTabIndex, pendingCommand, params, limits and values.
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

import app.settings.ChannelSettings;

/**
 * Reads and assigns state inherited from FragmentParams, such as params, limits, values,
 * itemIndex, rangeIndex, pendingCommand, sender and imMenu. The four tab buttons use ids 01, 03,
 * 04 and 05, which match itemIndex values 1, 3, 4 and 5.
 */
public class LogOwner extends FragmentParams {

	RadioButton paramButton01, paramButton03, paramButton04, paramButton05;

	/**
	 * Two separate radio groups that onParamCheckedChanged keeps mutually exclusive by clearing
	 * one when the other is checked.
	 */
	RadioGroup paramsRadioGroup, addRadioGroup;

	/**
	 * Static, so the chosen tab outlives the fragment instance. onResume and clearSelection read
	 * it to restore the group, and handleParamMessage reads it after each reply to decide whether
	 * to switch.
	 */
	static int selectedButtonId = R.id.buttonParam01;

	/**
	 * Set while one group's clearCheck runs, so that the callback this triggers does not clear the
	 * other group in turn.
	 */
	static boolean suppressCheckCallback;

	/**
	 * Group-1 parameter table. It is mapped through mapParamIndices into group1Indexes and read by
	 * getParamNames as positions into paramNameTable. Its maximum sizes values, and
	 * loadParamTables passes it to getArrayInt.
	 */
	int[] paramIndexTable = { 56, 56, 111, 104, 61, 55, 113, 119, 32, 32, 119, 112, 37, 86, 14, 126, 40, 47, 125, 69,
			23, 29, 83, 85, 6, 6, 85, 82, 11, 1, 93, 91, 12, 12, 35, 36, 113, 123, 39, 33, 122, 122, 41, 46, 127, 117,
			49, 55, 96, 96, 55, 48, 101, 111, 59, 61, 110, 110, 61, 58, 83, 89, 5, 3, 85, 91, 10, 15, 88, 56, 96, 100,
			49, 55, 102, 99, 52, 16, 72, 76, 25, 31, 78, 75, 17 };

	/**
	 * Item arrays indexed directly by parameter index, sized to the largest index plus one, so
	 * slots without a parameter stay null. params points at the array of the group being shown.
	 */
	DataSeries[] group1Items, group2Items, group3Items, group4Items;

	/**
	 * Parameter indexes that each updater loops over and switches on. An entry that matches no
	 * case is skipped.
	 */
	int[] group1Indexes, group2Indexes, group3Indexes, group4Indexes;

	int[] paramNameIds, group2Ids, group3Ids, group4Ids;

	/**
	 * Raw lists returned by createParams and handed to the matching ParamAdapter.
	 */
	ArrayList group1Cells, group2Cells, group3Cells, group4Cells;

	ParamAdapter group1Adapter, group2Adapter, group3Adapter, group4Adapter;

	/**
	 * Tolerance arrays for groups 1 to 3, loaded by loadParamData. Group 4 has no such array, so
	 * selecting it never assigns limits.
	 */
	Object[][][] group1Data, group2Data, group3Data;

	/**
	 * Assigned unchanged to group2Indexes in clearSelection and also passed to getArrayInt in
	 * loadParamTables.
	 */
	int[] group2Table = { 55, 49, 55, 102, 99, 52, 52 };

	/**
	 * Assigned unchanged to group3Indexes in clearSelection.
	 */
	int[] group3Table = { 52, 101, 96, 63, 62, 52, 56, 39, 115, 114, 33, 44 };

	/**
	 * Assigned unchanged to group4Indexes in clearSelection.
	 */
	int[] group4Table = { 57, 56, 58, 48, 51, 99, 52, 62, 49, 49, 57, 60, 106, 63, 55, 54, 40, 34, 37, 117, 38 };

	/**
	 * Group-1 name table. getParamNames reads it at the positions given by paramIndexTable, and
	 * clearSelection passes it to sendParamRequests and createParams.
	 */
	int[] paramNameTable = { 99, 55, 49, 55, 102, 99, 52, 48, 98, 53, 73, 88, 35, 36, 113, 123, 38, 112, 176, 77, 43,
			237, 99, 56, 40, 53, 179, 51, 47, 101, 126, 56, 15, 53, 125, 51, 13, 10, 51, 56, 107, 63, 57, 63, 110, 107,
			60, 56, 98, 53, 34, 34, 113, 118, 39, 45, 116, 34, 50, 51, 123, 124, 41, 35, 126, 40, 44, 44, 99, 101, 19,
			90, 67, 23, 17, 23, 70, 67, 51, 56, 69, 29, 86, 26, 73, 78, 31, 93, 98, 53, 28, 28, 5, 85, 2, 10, 81, 82,
			50, 51, 11, 83, 51, 15, 90, 12, 8, 8, 99, 101, 90, 82, 98, 53, 50, 51, 99, 101, 51, 56 };

	/**
	 * Group-2 names, passed to createParams together with group2Table.
	 */
	int[] group2NameTable = { 55, 102, 97, 55, 106, 48, 69, 52, 55, 102, 48, 101, 72 };

	/**
	 * Group-3 names, passed to createParams together with group3Table.
	 */
	int[] group3NameTable = { 100, 97, 51, 16, 74, 51, 17, 100, 20, 51, 20, 57, 68, 101, 28, 97, 74, 98, 976, 51, 243,
			100, 907, 51, 241 };

	/**
	 * Group-4 names, passed to createParams together with group4Table.
	 */
	int[] group4NameTable = { 860, 778, 863, 863, 856, 790, 833, 837, 789, 838, 836, 833, 785, 840, 846, 796, 841, 845,
			842, 792, 847 };

	/**
	 * Tab requests indexed by selectedTabIndex, where 0 to 3 stand for groups 1, 3, 4 and 5. The
	 * matching reply starts with 61 followed by the same last two digits, which is how
	 * handleParamMessage tells the replies apart.
	 */
	public String[] tabCommands = { "2101", "2103", "2104", "2105" };

	/**
	 * Selects the tabCommands entry that handleReply re-sends. It can briefly differ from the
	 * shown group, as when a group-1 read is slipped in between group-2 or group-3 reads.
	 */
	int selectedTabIndex = 0;

	/**
	 * Sets rangeIndex from the running flag and engine speed in a 6101 reply. It runs for each
	 * 6101 reply while tolerances are on, whatever group is being shown.
	 */
	private void checkParamStatus(String reply) {
		// A reply shorter than 28 characters, or one whose fields fail to parse, sets rangeIndex
		// to 4.
		if (reply.length() < 28) {
			rangeIndex = 4;
			return;
		}

		boolean running = false;
		int rpmByte = 0;
		try {
			// This is the same flag that group-1 index 51 shows: mask 0x02 at position 4.
			running = (parseHexInt(reply, 4, 1, false) & 0x02) != 0;
			rpmByte = parseHexInt(reply, 13, 1, false);
		} catch (IndexOutOfBoundsException e) {
			rangeIndex = 4;
			return;
		}

		// Uses the same scaling as group-1 index 13, so raw 20 gives 800.
		float rpm = rpmByte * 40;

		// Stopped gives 1, and turning while running gives 2. Zero speed with the flag set returns
		// below and leaves rangeIndex as it was.
		if (rpm == 0 && !running) {
			rangeIndex = 1;
			return;
		}
		if (rpm > 0 && running) {
			rangeIndex = 2;
			return;
		}
		// Reached with rpm 0 and the flag set, which returns here. Only rpm above 0 without the
		// flag goes on.
		if (!(rpm > 0) || running) {
			return;
		}

		// engine turning without the running flag: check the speed against its limits
		Object[] rpmLimits = group1Data[13][3];
		// The limits of index 13 are in slot [3]. The range test runs only when both bounds are
		// set; otherwise rangeIndex becomes 3. For example, bounds 600 to 1000 with rpm 1200 give
		// 4, and rpm 800 gives 3.
		Object low = rpmLimits[minSlot];
		if (low != null && rpmLimits[maxSlot] != null
				&& (!(rpm >= (Float) low) || !(rpm <= (Float) group1Data[13][3][maxSlot]))) {
			rangeIndex = 4;
			return;
		}

		rangeIndex = 3;
	}

	/**
	 * Decodes a 6101 reply into values[] and the shown params, and first logs the previous sample
	 * to FloatArrayUtil. Only this group writes values[], so only group-1 parameters are logged.
	 * String.format follows the default locale, so the decimal separator can be a comma.
	 */
	@SuppressLint("DefaultLocale")
	private void updateGroup1Params(String reply) {
		// log the previous sample, its timestamp first
		float[] logValues = new float[group1Indexes.length + 1];
		// logValues[0] takes the timestamp slot, followed by one value per group1Indexes entry in
		// the same order. Each logged row therefore has group1Indexes.length + 1 columns.
		logValues[0] = values[values.length - 1];
		for (int i = 0; i < logValues.length - 1; i++)
			logValues[i + 1] = values[group1Indexes[i]];
		FloatArrayUtil.addFloats(logValues);

		// Cleared after logging and before decoding, so a field that fails to parse or has no case
		// stays 0 in this sample and is logged as 0 next time.
		for (int i = 0; i < values.length; i++)
			values[i] = 0f;

		// Seconds since Main.startTime, so 2500 ms gives 2.5. It is written into the last slot,
		// which the next call logs first.
		values[values.length - 1] = ((System.currentTimeMillis() - Main.startTime) / 1000f);

		// Each index is handled on its own. A failed parse ends only that index, through the catch
		// below, and leaves its shown text as it was.
		for (int index : group1Indexes) {
			try {
				switch (index) {
				// Indexes 0–7, 40–46, 50–57, 60–67, 70–77, 80–87, 90–97, 100–107 and 110–111 are
				// single-bit flags. The last digit picks the mask 1 << digit, and the tens pick
				// the position: 2 for 0x, then 3 to 9 for 4x to 10x, and 23 for 11x. For example,
				// index 53 reads position 4 with mask 0x08. Each flag stores 1 or 0 and shows the
				// first or second yesNoLabels entry.
				case 0: {
					int byteH = parseHexInt(reply, 2, 1, false);
					values[index] = (byteH & 0x01) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					// setIndex receives the limit result only while tolerances are on. Otherwise
					// the item keeps its previous index.
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 1: {
					int byteH = parseHexInt(reply, 2, 1, false);
					values[index] = (byteH & 0x02) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 2: {
					int byteH = parseHexInt(reply, 2, 1, false);
					values[index] = (byteH & 0x04) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 3: {
					int byteH = parseHexInt(reply, 2, 1, false);
					values[index] = (byteH & 0x08) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 4: {
					int byteH = parseHexInt(reply, 2, 1, false);
					values[index] = (byteH & 0x10) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 5: {
					int byteH = parseHexInt(reply, 2, 1, false);
					values[index] = (byteH & 0x20) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 6: {
					int byteH = parseHexInt(reply, 2, 1, false);
					values[index] = (byteH & 0x40) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 7: {
					int byteH = parseHexInt(reply, 2, 1, false);
					values[index] = (byteH & 0x80) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				// Indexes 10 to 22 read the position equal to their index. Here the value is raw
				// minus 40, so raw 100 shows 60.
				case 10: {
					int byteL = parseHexInt(reply, 10, 1, false);
					values[index] = byteL - 40;
					params[index].updateValues(String.valueOf((int) values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				// Raw 100 gives 7.35 + 5.742 = 13.09, shown with two decimals.
				case 11: {
					int byteL = parseHexInt(reply, 11, 1, false);
					values[index] = 7.35f + (float) byteL * 0.057421874f;
					params[index].updateValues(String.format("%.2f", values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				case 12: {
					int byteL = parseHexInt(reply, 12, 1, false);
					values[index] = byteL;
					params[index].updateValues(String.valueOf((int) values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				// Raw 20 gives 800. checkParamStatus reads the same field with the same scale.
				case 13: {
					int byteL = parseHexInt(reply, 13, 1, false);
					values[index] = byteL * 40;
					params[index].updateValues(String.valueOf((int) values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				// Raw 25 gives 250.
				case 14: {
					int byteL = parseHexInt(reply, 14, 1, false);
					values[index] = byteL * 10;
					params[index].updateValues(String.valueOf((int) values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				case 15: {
					int byteL = parseHexInt(reply, 15, 1, false);
					values[index] = byteL;
					params[index].updateValues(String.valueOf((int) values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				case 16: {
					int byteL = parseHexInt(reply, 16, 1, false);
					values[index] = byteL;
					params[index].updateValues(String.valueOf((int) values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				// Raw 128 gives 0.5 + 0.5, shown as 1.000.
				case 17: {
					int byteL = parseHexInt(reply, 17, 1, false);
					values[index] = 0.5f + (float) byteL / 256f;
					params[index].updateValues(String.format("%.3f", values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				// This is the only one-position field in this group read with true as the last
				// argument. Raw 50 gives 25.0.
				case 18: {
					int byteL = parseHexInt(reply, 18, 1, true);
					values[index] = byteL / 2f;
					params[index].updateValues(String.format("%.1f", values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				case 19: {
					int byteL = parseHexInt(reply, 19, 1, false);
					values[index] = byteL;
					params[index].updateValues(String.valueOf((int) values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				// Raw 40 gives 5.2 + 2.0 = 7.2.
				case 20: {
					int byteL = parseHexInt(reply, 20, 1, false);
					values[index] = 5.2f + ((float) byteL * 5.0f) / 100f;
					params[index].updateValues(String.format("%.1f", values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				case 21: {
					int byteL = parseHexInt(reply, 21, 1, false);
					values[index] = byteL * 10;
					params[index].updateValues(String.valueOf((int) values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				// Raw 128 gives 0.625.
				case 22: {
					int byteL = parseHexInt(reply, 22, 1, false);
					values[index] = (byteL * 1.25f) / 256f;
					params[index].updateValues(String.format("%.3f", values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				// Two-position fields at the even indexes 24 to 32 are read with
				// parseReversedHexInt, so the odd indexes 25 to 33 have no case. Raw 1000 gives
				// 8.00.
				case 24: {
					int byteL = parseReversedHexInt(reply, 24, 2, false);
					values[index] = byteL / 125f;
					params[index].updateValues(String.format("%.2f", values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				// Raw 1000 gives 100.0.
				case 26: {
					int byteL = parseReversedHexInt(reply, 26, 2, false);
					values[index] = byteL / 10f;
					params[index].updateValues(String.format("%.1f", values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				// Raw 600 gives 100.00.
				case 28: {
					int byteL = parseReversedHexInt(reply, 28, 2, false);
					values[index] = byteL / 6f;
					params[index].updateValues(String.format("%.2f", values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				// Raw 500 gives 10.00.
				case 30: {
					int valueL = parseReversedHexInt(reply, 30, 2, false);
					values[index] = valueL / 50f;
					params[index].updateValues(String.format("%.2f", values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				// The field is first read with parseHexInt and true. A result of -1 shows
				// emptyLine and stores 0; otherwise the field is read again, reversed, and divided
				// by 128, so raw 256 gives 2.00.
				case 32: {
					int valueH = parseHexInt(reply, 32, 2, true);
					if (valueH == -1) {
						values[index] = 0;
						params[index].updateValues(emptyLine);
					} else {
						int valueL = parseReversedHexInt(reply, 32, 2, false);
						values[index] = valueL / 128f;
						params[index].updateValues(String.format("%.2f", values[index]));
						if (Main.onTolerances)
							params[index].setIndex(checkFloatLimit(index, values[index]));
					}
				}
					break;
				// Shows the raw text of characters 68 to 71, twice the index, without decoding.
				// values keeps 0 and no limit is checked.
				case 34: {
					values[index] = 0;
					params[index].updateValues(reply.substring(68, 72));
				}
					break;
				// Uses the same minus-40 offset as index 10, so raw 100 gives 60.
				case 36: {
					int byteL = parseHexInt(reply, 36, 1, false);
					values[index] = byteL - 40;
					params[index].updateValues(String.valueOf((int) values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				case 37: {
					int byteL = parseHexInt(reply, 37, 1, false);
					values[index] = byteL;
					params[index].updateValues(String.valueOf((int) values[index]));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, values[index]));
				}
					break;
				case 40: {
					// Flags 40 to 46 read position 3. There is no case for 47.
					int byteH = parseHexInt(reply, 3, 1, false);
					values[index] = (byteH & 0x01) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 41: {
					int byteH = parseHexInt(reply, 3, 1, false);
					values[index] = (byteH & 0x02) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 42: {
					int byteH = parseHexInt(reply, 3, 1, false);
					values[index] = (byteH & 0x04) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 43: {
					int byteH = parseHexInt(reply, 3, 1, false);
					values[index] = (byteH & 0x08) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 44: {
					int byteH = parseHexInt(reply, 3, 1, false);
					values[index] = (byteH & 0x10) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 45: {
					int byteH = parseHexInt(reply, 3, 1, false);
					values[index] = (byteH & 0x20) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 46: {
					int byteH = parseHexInt(reply, 3, 1, false);
					values[index] = (byteH & 0x40) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 50: {
					int byteH = parseHexInt(reply, 4, 1, false);
					values[index] = (byteH & 0x01) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 51: {
					int byteH = parseHexInt(reply, 4, 1, false);
					values[index] = (byteH & 0x02) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 52: {
					int byteH = parseHexInt(reply, 4, 1, false);
					values[index] = (byteH & 0x04) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 53: {
					int byteH = parseHexInt(reply, 4, 1, false);
					values[index] = (byteH & 0x08) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 54: {
					int byteH = parseHexInt(reply, 4, 1, false);
					values[index] = (byteH & 0x10) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 55: {
					int byteH = parseHexInt(reply, 4, 1, false);
					values[index] = (byteH & 0x20) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 56: {
					int byteH = parseHexInt(reply, 4, 1, false);
					values[index] = (byteH & 0x40) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 57: {
					int byteH = parseHexInt(reply, 4, 1, false);
					values[index] = (byteH & 0x80) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 60: {
					int byteH = parseHexInt(reply, 5, 1, false);
					values[index] = (byteH & 0x01) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 61: {
					int byteH = parseHexInt(reply, 5, 1, false);
					values[index] = (byteH & 0x02) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 62: {
					int byteH = parseHexInt(reply, 5, 1, false);
					values[index] = (byteH & 0x04) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 63: {
					int byteH = parseHexInt(reply, 5, 1, false);
					values[index] = (byteH & 0x08) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 64: {
					int byteH = parseHexInt(reply, 5, 1, false);
					values[index] = (byteH & 0x10) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 65: {
					int byteH = parseHexInt(reply, 5, 1, false);
					values[index] = (byteH & 0x20) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 66: {
					int byteH = parseHexInt(reply, 5, 1, false);
					values[index] = (byteH & 0x40) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 67: {
					int byteH = parseHexInt(reply, 5, 1, false);
					values[index] = (byteH & 0x80) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 70: {
					int byteH = parseHexInt(reply, 6, 1, false);
					values[index] = (byteH & 0x01) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 71: {
					int byteH = parseHexInt(reply, 6, 1, false);
					values[index] = (byteH & 0x02) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 72: {
					int byteH = parseHexInt(reply, 6, 1, false);
					values[index] = (byteH & 0x04) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 73: {
					int byteH = parseHexInt(reply, 6, 1, false);
					values[index] = (byteH & 0x08) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 74: {
					int byteH = parseHexInt(reply, 6, 1, false);
					values[index] = (byteH & 0x10) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 75: {
					int byteH = parseHexInt(reply, 6, 1, false);
					values[index] = (byteH & 0x20) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 76: {
					int byteH = parseHexInt(reply, 6, 1, false);
					values[index] = (byteH & 0x40) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 77: {
					int byteH = parseHexInt(reply, 6, 1, false);
					values[index] = (byteH & 0x80) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 80: {
					int byteH = parseHexInt(reply, 7, 1, false);
					values[index] = (byteH & 0x01) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 81: {
					int byteH = parseHexInt(reply, 7, 1, false);
					values[index] = (byteH & 0x02) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 82: {
					int byteH = parseHexInt(reply, 7, 1, false);
					values[index] = (byteH & 0x04) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 83: {
					int byteH = parseHexInt(reply, 7, 1, false);
					values[index] = (byteH & 0x08) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 84: {
					int byteH = parseHexInt(reply, 7, 1, false);
					values[index] = (byteH & 0x10) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 85: {
					int byteH = parseHexInt(reply, 7, 1, false);
					values[index] = (byteH & 0x20) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 86: {
					int byteH = parseHexInt(reply, 7, 1, false);
					values[index] = (byteH & 0x40) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 87: {
					int byteH = parseHexInt(reply, 7, 1, false);
					values[index] = (byteH & 0x80) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 90: {
					int byteH = parseHexInt(reply, 8, 1, false);
					values[index] = (byteH & 0x01) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 91: {
					int byteH = parseHexInt(reply, 8, 1, false);
					values[index] = (byteH & 0x02) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 92: {
					int byteH = parseHexInt(reply, 8, 1, false);
					values[index] = (byteH & 0x04) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 93: {
					int byteH = parseHexInt(reply, 8, 1, false);
					values[index] = (byteH & 0x08) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 94: {
					int byteH = parseHexInt(reply, 8, 1, false);
					values[index] = (byteH & 0x10) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 95: {
					int byteH = parseHexInt(reply, 8, 1, false);
					values[index] = (byteH & 0x20) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 96: {
					int byteH = parseHexInt(reply, 8, 1, false);
					values[index] = (byteH & 0x40) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 97: {
					int byteH = parseHexInt(reply, 8, 1, false);
					values[index] = (byteH & 0x80) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 100: {
					int byteH = parseHexInt(reply, 9, 1, false);
					values[index] = (byteH & 0x01) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 101: {
					int byteH = parseHexInt(reply, 9, 1, false);
					values[index] = (byteH & 0x02) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				// Index 102 has no case, so it falls to default.
				case 103: {
					int byteH = parseHexInt(reply, 9, 1, false);
					values[index] = (byteH & 0x08) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 104: {
					int byteH = parseHexInt(reply, 9, 1, false);
					values[index] = (byteH & 0x10) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 105: {
					int byteH = parseHexInt(reply, 9, 1, false);
					values[index] = (byteH & 0x20) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 106: {
					int byteH = parseHexInt(reply, 9, 1, false);
					values[index] = (byteH & 0x40) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 107: {
					int byteH = parseHexInt(reply, 9, 1, false);
					values[index] = (byteH & 0x80) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				// Flags 110 and 111 read position 23, outside the positions 2 to 9 that the other
				// flags use.
				case 110: {
					int byteH = parseHexInt(reply, 23, 1, false);
					values[index] = (byteH & 0x01) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				case 111: {
					int byteH = parseHexInt(reply, 23, 1, false);
					values[index] = (byteH & 0x02) != 0 ? 1 : 0;
					params[index].updateValues(values[index] != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if (Main.onTolerances)
						params[index].setIndex(checkBoolLimit(index, values[index] != 0));
				}
					break;
				// Unknown indexes are skipped, and their values entry stays 0 from the clearing
				// above.
				default:
					break;
				}
			} catch (IndexOutOfBoundsException e) {
			}
		}
	}

	/**
	 * Decodes a 6103 reply for the group-2 indexes, each read at the position equal to its index.
	 * Results stay in locals, so nothing reaches values[] or the FloatArrayUtil log.
	 */
	@SuppressLint("DefaultLocale")
	private void updateGroup2Params(String reply) {
		for (int index : group2Indexes) {
			try {
				switch (index) {
				// Raw 128 gives 5 × 128 / 256 = 2.500.
				case 2: {
					int byteL = parseHexInt(reply, 2, 1, false);
					float valueL = (5.0f * (float) byteL) / 256f;
					params[index].updateValues(String.format("%.3f", valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				case 3: {
					int byteL = parseHexInt(reply, 3, 1, false);
					float valueL = (5.0f * (float) byteL) / 256f;
					params[index].updateValues(String.format("%.3f", valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				case 4: {
					int byteL = parseHexInt(reply, 4, 1, false);
					float valueL = (5.0f * (float) byteL) / 256f;
					params[index].updateValues(String.format("%.3f", valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				// Raw 100 gives 9.084.
				case 5: {
					int byteL = parseHexInt(reply, 5, 1, false);
					float valueL = (float) byteL * 0.09084302f;
					params[index].updateValues(String.format("%.3f", valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				// Raw 128 gives 0.3125, which the formatter rounds half up to 0.313.
				case 6: {
					int byteL = parseHexInt(reply, 6, 1, false);
					float valueL = (1.25f * (float) byteL) / 256f;
					params[index].updateValues(String.format("%.3f", valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				case 7: {
					int byteL = parseHexInt(reply, 7, 1, false);
					float valueL = (5.0f * (float) byteL) / 256f;
					params[index].updateValues(String.format("%.3f", valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				// Uses the same scale as indexes 2, 3, 4 and 7, with the factors written in the
				// other order.
				case 12: {
					int byteL = parseHexInt(reply, 12, 1, false);
					float valueL = ((float) byteL * 5.0f) / 256f;
					params[index].updateValues(String.format("%.3f", valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				default:
					break;
				}
			} catch (IndexOutOfBoundsException e) {
			}
		}
	}

	/**
	 * Decodes a 6104 reply for the group-3 indexes. Like group 2, it writes nothing into values[].
	 */
	@SuppressLint("DefaultLocale")
	private void updateGroup3Params(String reply) {
		for (int index : group3Indexes) {
			try {
				switch (index) {
				// Raw 255 gives about 0.0156.
				case 3: {
					float valueB = parseHexInt(reply, 3, 1, false) / 16383f;
					params[index].updateValues(String.format("%.4f", valueB));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueB));
				}
					break;
				// Adds 0.1 before formatting with no decimals. Raw 101 gives 50.6, shown as 51;
				// raw 100 gives 50.1, shown as 50.
				case 4: {
					float valueL = parseReversedHexInt(reply, 4, 2, false) / 2.0f;
					valueL += 0.1f;
					params[index].updateValues(String.format("%.0f", valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				case 6: {
					float valueL = parseReversedHexInt(reply, 6, 2, false) / 2.0f;
					valueL += 0.1f;
					params[index].updateValues(String.format("%.0f", valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				case 8: {
					float valueL = parseReversedHexInt(reply, 8, 2, false) / 2.0f;
					valueL += 0.1f;
					params[index].updateValues(String.format("%.0f", valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				// Raw 16384 gives 0.500.
				case 10: {
					float valueL = parseReversedHexInt(reply, 10, 2, false) / 32768.0f;
					params[index].updateValues(String.format("%.3f", valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				case 12: {
					float valueL = parseReversedHexInt(reply, 12, 2, false) / 32768.0f;
					params[index].updateValues(String.format("%.3f", valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				case 14: {
					float valueL = parseReversedHexInt(reply, 14, 2, false) / 32768.0f;
					params[index].updateValues(String.format("%.3f", valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				case 16: {
					float valueL = parseReversedHexInt(reply, 16, 2, false) / 32768.0f;
					params[index].updateValues(String.format("%.3f", valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				// Shown as the raw number. checkFloatLimit receives the int widened to float.
				case 18: {
					int valueL = parseReversedHexInt(reply, 18, 2, false);
					params[index].updateValues(String.valueOf(valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				case 20: {
					int valueL = parseReversedHexInt(reply, 20, 2, false);
					params[index].updateValues(String.valueOf(valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				case 22: {
					int valueL = parseReversedHexInt(reply, 22, 2, false);
					params[index].updateValues(String.valueOf(valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				case 24: {
					int valueL = parseReversedHexInt(reply, 24, 2, false);
					params[index].updateValues(String.valueOf(valueL));
					if (Main.onTolerances)
						params[index].setIndex(checkFloatLimit(index, valueL));
				}
					break;
				default:
					break;
				}
			} catch (IndexOutOfBoundsException e) {
			}
		}
	}

	/**
	 * Fills errorCodes from the eight tables, each with its own pair of numbers, but only while
	 * errorCodes is null; later calls do nothing. onCreateView calls it before clearSelection.
	 */
	private void loadParamTables() {
		if (errorCodes == null) {
			errorCodes = new int[8];
			errorCodes[0] = getArrayInt(MainApp.getAppContext(), paramIndexTable, 25, 8);
			errorCodes[1] = getArrayInt(MainApp.getAppContext(), group2Table, 24, 7);
			errorCodes[2] = getArrayInt(MainApp.getAppContext(), group3Table, 33, 7);
			errorCodes[3] = getArrayInt(MainApp.getAppContext(), group4Table, 5, 7);
			errorCodes[4] = getArrayInt(MainApp.getAppContext(), paramNameTable, 23, 8);
			errorCodes[5] = getArrayInt(MainApp.getAppContext(), group2NameTable, 13, 8);
			errorCodes[6] = getArrayInt(MainApp.getAppContext(), group3NameTable, 41, 7);
			errorCodes[7] = getArrayInt(MainApp.getAppContext(), group4NameTable, 9, 7);
		}
	}

	/**
	 * Loads the three tolerance arrays for Main.selectedUnit from its .cfg file under
	 * Main.dataDir.
	 */
	public void loadParamData() {
		file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.selectedUnit + ".cfg");
		if (file.exists()) {
			// Only a ChannelSettings object is used. Any other object, or a read error, leaves the
			// three fields as they were, which on a first load means null.
			try (FileInputStream fis = new FileInputStream(file)) {
				ObjectInputStream ois = new ObjectInputStream(fis);
				Object readField = ois.readObject();
				if (readField instanceof ChannelSettings) {
					ChannelSettings appSettings = (ChannelSettings) readField;
					group1Data = appSettings.getSettings();
					group2Data = appSettings.getRangesA();
					group3Data = appSettings.getRangesB();
				}
				ois.close();
			} catch (IOException | ClassNotFoundException e) {
				e.printStackTrace();
			}
			// If any array is still null, the defaults replace all three and are written over the
			// file, so the next load finds a complete object. The fields are not cleared
			// beforehand, so arrays from an earlier call count as loaded.
			if (group1Data == null || group2Data == null || group3Data == null) {
				resetParamData();
				try (FileOutputStream fos = new FileOutputStream(file)) {
					ObjectOutputStream oos = new ObjectOutputStream(fos);
					ChannelSettings appSettings = new ChannelSettings();
					appSettings.setSettings(group1Data);
					appSettings.setRangesA(group2Data);
					appSettings.setRangesB(group3Data);
					oos.writeObject(appSettings);
					oos.flush();
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			// When there is no file, the defaults are used but nothing is written.
			resetParamData();
		}
	}

	/**
	 * Handles a reply that handleReply has already matched to 610 or 7F21. It returns whether
	 * handleReply should re-send tabCommands[selectedTabIndex], and returns false whenever it has
	 * sent a request itself, so each reply leads to a single request.
	 */
	public boolean handleParamMessage(String message) {
		// Stays true for a reply that sends nothing here, which then falls back to a plain
		// re-send.
		boolean doRefresh = true;
		// A 6101 reply is decoded only while group 1 is shown, with itemIndex 1. Otherwise it is
		// the interleaved read described further down.
		if (message.substring(0, 4).equals("6101")) {
			// The status check runs for each 6101 reply while tolerances are on, even when another
			// group is shown.
			if (Main.onTolerances)
				checkParamStatus(message);
			if (itemIndex == 1) {
				limits = group1Data;
				updateGroup1Params(message);
				group1Adapter.refresh();
				// A pending command is sent before any tab request. The reply to it then decides
				// which tab comes next.
				if (pendingCommand.length() != 0) {
					sender.onData(pendingCommand);
					doRefresh = false;
				} else
					switch (selectedButtonId) {
					// To switch group, params, the adapter, itemIndex, limits and selectedTabIndex
					// are pointed at the new group, and its request is sent directly.
					case R.id.buttonParam03:
						params = group2Items;
						setListAdapter(group2Adapter);
						updateFontMenuTitle();
						itemIndex = 3;
						limits = group2Data;
						selectedTabIndex = 1;
						sender.onData(tabCommands[selectedTabIndex]);
						doRefresh = false;
						break;
					case R.id.buttonParam04:
						params = group3Items;
						setListAdapter(group3Adapter);
						updateFontMenuTitle();
						itemIndex = 4;
						limits = group3Data;
						selectedTabIndex = 2;
						sender.onData(tabCommands[selectedTabIndex]);
						doRefresh = false;
						break;
					case R.id.buttonParam05:
						params = group4Items;
						setListAdapter(group4Adapter);
						updateFontMenuTitle();
						itemIndex = 5;
						selectedTabIndex = 3;
						sender.onData(tabCommands[selectedTabIndex]);
						doRefresh = false;
						break;
					}
			} else {
				// A 6101 reply while another group is shown sets selectedTabIndex back to that
				// group, so the re-send in handleReply returns to it.
				switch (itemIndex) {
				case 3:
					selectedTabIndex = 1;
					break;
				case 4:
					selectedTabIndex = 2;
					break;
				case 5:
					selectedTabIndex = 3;
					break;
				}
			}
		}
		// Follows the same pattern as 6101 for group 2, with button 01 now switching back to group
		// 1.
		if (message.substring(0, 4).equals("6103")) {
			if (itemIndex == 3) {
				limits = group2Data;
				updateGroup2Params(message);
				group2Adapter.refresh();
				if (pendingCommand.length() != 0) {
					sender.onData(pendingCommand);
					doRefresh = false;
				} else
					switch (selectedButtonId) {
					case R.id.buttonParam01:
						params = group1Items;
						setListAdapter(group1Adapter);
						updateFontMenuTitle();
						itemIndex = 1;
						limits = group1Data;
						selectedTabIndex = 0;
						sender.onData(tabCommands[selectedTabIndex]);
						doRefresh = false;
						break;
					// With tolerances on, a 2101 read is slipped in after each 6103.
					// selectedTabIndex goes to 0 but itemIndex stays 3, so the 6101 reply takes
					// the else branch, runs checkParamStatus and sets selectedTabIndex back to 1,
					// and handleReply then asks for 2103. With tolerances off, doRefresh stays
					// true and 2103 is repeated.
					case R.id.buttonParam03:
						if (Main.onTolerances) {
							selectedTabIndex = 0;
							sender.onData(tabCommands[0]);
							doRefresh = false;
						}
						break;
					case R.id.buttonParam04:
						params = group3Items;
						setListAdapter(group3Adapter);
						updateFontMenuTitle();
						itemIndex = 4;
						limits = group3Data;
						selectedTabIndex = 2;
						sender.onData(tabCommands[selectedTabIndex]);
						doRefresh = false;
						break;
					case R.id.buttonParam05:
						params = group4Items;
						setListAdapter(group4Adapter);
						updateFontMenuTitle();
						itemIndex = 5;
						selectedTabIndex = 3;
						sender.onData(tabCommands[selectedTabIndex]);
						doRefresh = false;
						break;
					}
			} else {
				switch (itemIndex) {
				case 1:
					selectedTabIndex = 0;
					break;
				case 4:
					selectedTabIndex = 2;
					break;
				case 5:
					selectedTabIndex = 3;
					break;
				}
			}
		}
		// Follows the same pattern for group 3.
		if (message.substring(0, 4).equals("6104")) {
			if (itemIndex == 4) {
				limits = group3Data;
				updateGroup3Params(message);
				group3Adapter.refresh();
				if (pendingCommand.length() != 0) {
					sender.onData(pendingCommand);
					doRefresh = false;
				} else
					switch (selectedButtonId) {
					case R.id.buttonParam01:
						params = group1Items;
						setListAdapter(group1Adapter);
						updateFontMenuTitle();
						itemIndex = 1;
						limits = group1Data;
						selectedTabIndex = 0;
						sender.onData(tabCommands[selectedTabIndex]);
						doRefresh = false;
						break;
					case R.id.buttonParam03:
						params = group2Items;
						setListAdapter(group2Adapter);
						updateFontMenuTitle();
						itemIndex = 3;
						limits = group2Data;
						selectedTabIndex = 1;
						sender.onData(tabCommands[selectedTabIndex]);
						doRefresh = false;
						break;
					// Slips in the same interleaved 2101 read as group 2 does.
					case R.id.buttonParam04:
						if (Main.onTolerances) {
							selectedTabIndex = 0;
							sender.onData(tabCommands[0]);
							doRefresh = false;
						}
						break;
					case R.id.buttonParam05:
						params = group4Items;
						setListAdapter(group4Adapter);
						updateFontMenuTitle();
						itemIndex = 5;
						selectedTabIndex = 3;
						sender.onData(tabCommands[selectedTabIndex]);
						doRefresh = false;
						break;
					}
			} else {
				switch (itemIndex) {
				case 1:
					selectedTabIndex = 0;
					break;
				case 3:
					selectedTabIndex = 1;
					break;
				case 5:
					selectedTabIndex = 3;
					break;
				}
			}
		}
		// Group 4 sets no limits and has no interleaved read. Button 05 matches no case, so 2105
		// is repeated through handleReply.
		if (message.substring(0, 4).equals("6105")) {
			if (itemIndex == 5) {
				updateGroup4Params(message);
				group4Adapter.refresh();
				if (pendingCommand.length() != 0) {
					sender.onData(pendingCommand);
					doRefresh = false;
				} else
					switch (selectedButtonId) {
					case R.id.buttonParam01:
						params = group1Items;
						setListAdapter(group1Adapter);
						updateFontMenuTitle();
						itemIndex = 1;
						limits = group1Data;
						selectedTabIndex = 0;
						sender.onData(tabCommands[selectedTabIndex]);
						doRefresh = false;
						break;
					case R.id.buttonParam03:
						params = group2Items;
						setListAdapter(group2Adapter);
						updateFontMenuTitle();
						itemIndex = 3;
						limits = group2Data;
						selectedTabIndex = 1;
						sender.onData(tabCommands[selectedTabIndex]);
						doRefresh = false;
						break;
					case R.id.buttonParam04:
						params = group3Items;
						setListAdapter(group3Adapter);
						updateFontMenuTitle();
						itemIndex = 4;
						limits = group3Data;
						selectedTabIndex = 2;
						sender.onData(tabCommands[selectedTabIndex]);
						doRefresh = false;
						break;
					}
			} else {
				switch (itemIndex) {
				case 1:
					selectedTabIndex = 0;
					break;
				case 3:
					selectedTabIndex = 1;
					break;
				case 4:
					selectedTabIndex = 2;
					break;
				}
			}
		}
		// On a negative reply to a tab read, the pending command is sent, or else the selected
		// group is requested again. setListAdapter is called only when the group changes, l1 every time.
		if (message.substring(0, 4).equals("7F21")) {
			if (pendingCommand.length() != 0) {
				sender.onData(pendingCommand);
				doRefresh = false;
			} else
				switch (selectedButtonId) {
				case R.id.buttonParam01:
					if (itemIndex != 1) {
						params = group1Items;
						setListAdapter(group1Adapter);
					}
					updateFontMenuTitle();
					itemIndex = 1;
					limits = group1Data;
					selectedTabIndex = 0;
					sender.onData(tabCommands[selectedTabIndex]);
					doRefresh = false;
					break;
				case R.id.buttonParam03:
					if (itemIndex != 3) {
						params = group2Items;
						setListAdapter(group2Adapter);
					}
					updateFontMenuTitle();
					itemIndex = 3;
					limits = group2Data;
					selectedTabIndex = 1;
					sender.onData(tabCommands[selectedTabIndex]);
					doRefresh = false;
					break;
				case R.id.buttonParam04:
					if (itemIndex != 4) {
						params = group3Items;
						setListAdapter(group3Adapter);
					}
					updateFontMenuTitle();
					itemIndex = 4;
					limits = group3Data;
					selectedTabIndex = 2;
					sender.onData(tabCommands[selectedTabIndex]);
					doRefresh = false;
					break;
				case R.id.buttonParam05:
					if (itemIndex != 5) {
						params = group4Items;
						setListAdapter(group4Adapter);
					}
					updateFontMenuTitle();
					itemIndex = 5;
					selectedTabIndex = 3;
					sender.onData(tabCommands[selectedTabIndex]);
					doRefresh = false;
					break;
				}
		}
		return doRefresh;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// The host activity must implement ParamEventListener, because every request goes out
		// through sender.
		try {
			sender = (ParamEventListener) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
		}
		super.onActivityCreated(savedInstanceState);
		// The long-click listener is attached only when the android.R.id.list view exists and is
		// visible.
		View detailsFrame = getActivity().findViewById(android.R.id.list);
		if (detailsFrame != null && detailsFrame.getVisibility() == View.VISIBLE)
			getListView().setOnItemLongClickListener(new ParamItemLongClickListener(this));
	}

	/**
	 * Handles one reply string. 610x and 7F21 replies reach handleParamMessage only while
	 * Main.connectionState2 is 15. A 70 reply clears pendingCommand before handleResponse, and a
	 * 7F30 reply removes the dialog and sets up a retry.
	 */
	@Override
	public void handleReply(String reply) {
		// When paramsLoaded is set, all groups are rebuilt before this reply is handled, and the
		// flag is cleared so that the rebuild happens once.
		if (paramsLoaded) {
			clearSelection();
			paramsLoaded = false;
		}
		// Spaces are stripped so that the fixed character positions used by the decoders line up.
		String message = reply.replace(" ", "");
		boolean doRefresh = true;
		// The length checks keep substring from throwing on short replies. A 610 prefix with more
		// than three characters also guarantees the four characters that handleParamMessage
		// compares.
		if (message.length() > 3 && message.substring(0, 3).equals("610")) {
			if (Main.connectionState2 == 15)
				doRefresh = handleParamMessage(message);
		} else if (message.length() > 4 && message.substring(0, 4).equals("7F21")) {
			if (Main.connectionState2 == 15)
				doRefresh = handleParamMessage(message);
		} else if (message.length() > 2 && message.substring(0, 2).equals("70")) {
			// With pendingCommand cleared, the next handled reply goes back to tab requests.
			pendingCommand = "";
			if (Main.connectionState2 == 15)
				handleResponse(message);
		} else if (message.length() > 4 && message.substring(0, 4).equals("7F30")) {
			// Removes the im_dialog_layout view from its parent if it is on screen.
			View pending = getActivity().findViewById(R.id.im_dialog_layout);
			if (pending != null) {
				ViewGroup parent = (ViewGroup) pending.getParent();
				parent.removeView(pending);
			}
			// A command refused with 7F30 is retried once in its read form: readPrefix, then
			// characters 2–3 of the command, then "00". The retry is not sent here. It goes out
			// with the next reply that handleParamMessage handles, because a non-empty
			// pendingCommand is sent before any tab request. If the read form is refused too, the
			// item is found from the two characters before that trailing "00", it is unchecked and
			// released, and nothing more is retried. Both branches need pendingCommand to
			// hold at least four characters.
			if (pendingCommand.equals(readPrefix + pendingCommand.substring(2, 4) + "00")) {
				int position = findItemIndex(pendingCommand.substring(pendingCommand.length() - 4, pendingCommand.length() - 2));
				imMenu.setChecked(position, false);
				imMenu.setConnected(position, false);
				pendingCommand = "";
			} else
				pendingCommand = readPrefix + pendingCommand.substring(2, 4) + "00";
			Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
		}
		// A reply that was not routed, or one that handleParamMessage left to this method,
		// re-sends the current tab request. Nothing is sent while connectionState2 is 0.
		if (doRefresh && Main.connectionState2 != 0)
			sender.onData(tabCommands[selectedTabIndex]);
	}

	/**
	 * Decodes a 6105 reply. Text fields go through DiagFragment.decodeHexText, and counters are
	 * shown as plain numbers or through the time formatters. Nothing is checked against limits and
	 * values[] is not touched.
	 */
	@SuppressLint("DefaultLocale")
	public void updateGroup4Params(String reply) {

		// all-ones values mean the field is not available
		for (int index : group4Indexes) {
			try {
				switch (index) {
				case 0:
					// Four text fields come from characters 4–37, 38–57, 58–71 and 72–85. The
					// start at 4 skips the 6105 prefix.
					params[index].updateValues(DiagFragment.decodeHexText(reply.substring(4, 38), true));
					break;
				case 1:
					params[index].updateValues(DiagFragment.decodeHexText(reply.substring(38, 58), true));
					break;
				case 2:
					params[index].updateValues(DiagFragment.decodeHexText(reply.substring(58, 72), true));
					break;
				case 3:
					params[index].updateValues(DiagFragment.decodeHexText(reply.substring(72, 86), true));
					break;
				case 4: {
					// Four-position fields use 4294967295, the largest unsigned 32-bit value, as
					// their marker and show an empty string for it. Raw 12345 shows 1234.5.
					long valueL = parseReversedHexLong(reply, 43, 4, false);
					if (valueL != 4294967295L) {
						double value = valueL;
						params[index].updateValues(String.format("%.1f", value / 10.0));
					} else
						params[index].updateValues("");
				}
					break;
				case 5: {
					// Raw 12345 shows 123.45.
					long valueL = parseReversedHexLong(reply, 47, 4, false);
					if (valueL != 4294967295L) {
						double value = valueL;
						params[index].updateValues(String.format("%.2f", value / 100.0));
					} else
						params[index].updateValues("");
				}
					break;
				case 6: {
					long valueL = parseReversedHexLong(reply, 51, 4, false);
					if (valueL != 4294967295L)
						params[index].updateValues(formatMinutesDays(valueL));
					else
						params[index].updateValues("");
				}
					break;
				case 7: {
					// Two-position fields use 65535 as their marker and show an empty string for
					// it.
					long valueL = parseReversedHexLong(reply, 55, 2, false);
					if (valueL != 65535L)
						params[index].updateValues(formatHoursMinutesSeconds(valueL));
					else
						params[index].updateValues("");
				}
					break;
				case 8: {
					long valueL = parseReversedHexLong(reply, 57, 2, false);
					if (valueL != 65535L)
						params[index].updateValues(formatDaysHoursMinutes(valueL));
					else
						params[index].updateValues("");
				}
					break;
				case 9: {
					long valueL = parseReversedHexLong(reply, 59, 2, false);
					if (valueL != 65535L)
						params[index].updateValues(String.valueOf(valueL));
					else
						params[index].updateValues("");
				}
					break;
				case 10: {
					long valueL = parseReversedHexLong(reply, 61, 2, false);
					if (valueL != 65535L)
						params[index].updateValues(String.valueOf(valueL));
					else
						params[index].updateValues("");
				}
					break;
				case 11: {
					long valueL = parseReversedHexLong(reply, 63, 2, false);
					if (valueL != 65535L)
						params[index].updateValues(formatDaysHoursMinutes(valueL));
					else
						params[index].updateValues("");
				}
					break;
				case 12: {
					long valueL = parseReversedHexLong(reply, 65, 2, false);
					if (valueL != 65535L)
						params[index].updateValues(formatDaysHoursMinutes(valueL));
					else
						params[index].updateValues("");
				}
					break;
				case 13: {
					long valueL = parseReversedHexLong(reply, 67, 2, false);
					if (valueL != 65535L)
						params[index].updateValues(formatDaysHoursMinutes(valueL));
					else
						params[index].updateValues("");
				}
					break;
				case 14: {
					long valueL = parseReversedHexLong(reply, 69, 2, false);
					if (valueL != 65535L)
						params[index].updateValues(formatDaysHoursMinutes(valueL));
					else
						params[index].updateValues("");
				}
					break;
				case 15: {
					long valueL = parseReversedHexLong(reply, 71, 2, false);
					if (valueL != 65535L)
						params[index].updateValues(String.valueOf(valueL));
					else
						params[index].updateValues("");
				}
					break;
				case 16: {
					long valueL = parseReversedHexLong(reply, 73, 2, false);
					if (valueL != 65535L)
						params[index].updateValues(formatDaysHoursMinutes(valueL));
					else
						params[index].updateValues("");
				}
					break;
				case 17: {
					long valueL = parseReversedHexLong(reply, 75, 2, false);
					if (valueL != 65535L)
						params[index].updateValues(formatDaysHoursMinutes(valueL));
					else
						params[index].updateValues("");
				}
					break;
				case 18: {
					long valueL = parseReversedHexLong(reply, 77, 2, false);
					if (valueL != 65535L)
						params[index].updateValues(formatDaysHoursMinutes(valueL));
					else
						params[index].updateValues("");
				}
					break;
				case 19: {
					long valueL = parseReversedHexLong(reply, 79, 2, false);
					if (valueL != 65535L)
						params[index].updateValues(formatDaysHoursMinutes(valueL));
					else
						params[index].updateValues("");
				}
					break;
				case 20: {
					// Shows the first yesNoLabels entry for any non-zero value, not for a single
					// bit.
					int byteH = parseHexInt(reply, 81, 1, false);
					params[index].updateValues(byteH != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
				}
					break;
				default:
					break;
				}

			} catch (IndexOutOfBoundsException e) {
			}
		}
	}

	/**
	 * Inflates the tab layout and wires the buttons and IM menu. The calls run in order:
	 * loadParamTables, then clearSelection, then loadParamData, and the radio listeners are
	 * attached last, once the adapters exist. Without a container, nothing is inflated and null is
	 * returned.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (container == null) {
			return null;
		}

		rootView = inflater.inflate(R.layout.params_j72, container, false);

		paramsRadioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroupParams);
		addRadioGroup = (RadioGroup) rootView.findViewById(R.id.radioGroupAddParams);

		paramButton01 = (RadioButton) rootView.findViewById(R.id.buttonParam01);
		paramButton01.setBackgroundResource(Main.buttonBackground);

		paramButton03 = (RadioButton) rootView.findViewById(R.id.buttonParam03);
		paramButton03.setBackgroundResource(Main.buttonBackground);

		paramButton04 = (RadioButton) rootView.findViewById(R.id.buttonParam04);
		paramButton04.setBackgroundResource(Main.buttonBackground);

		paramButton05 = (RadioButton) rootView.findViewById(R.id.buttonParam05);
		paramButton05.setBackgroundResource(Main.buttonBackground);

		// The IM menu receives this fragment as its click callback and its items from the
		// j72e2_im_menu resource.
		imMenu = (IMMenu) rootView.findViewById(R.id.imMenuView);
		imMenu.setMenuClickCallback(this);
		imMenu.setMenuItems(R.menu.j72e2_im_menu);
		loadParamTables();

		clearSelection();
		loadParamData();

		paramsRadioGroup.setOnCheckedChangeListener(new OptionRadioListener3(this));
		addRadioGroup.setOnCheckedChangeListener(new ForwardingRadioListener(this));
		return rootView;
	}

	/**
	 * Resets the index of every item in all four groups to 0. The null checks cover groups that
	 * were never built because clearSelection returned early.
	 */
	@Override
	public void onParamsChanged() {
		if (group1Items != null && group1Indexes != null)
			for (int index : group1Indexes)
				group1Items[index].setIndex(0);

		if (group2Items != null && group2Indexes != null)
			for (int index : group2Indexes)
				group2Items[index].setIndex(0);

		if (group3Items != null && group3Indexes != null)
			for (int index : group3Indexes)
				group3Items[index].setIndex(0);

		if (group4Items != null && group4Indexes != null)
			for (int index : group4Indexes)
				group4Items[index].setIndex(0);
	}

	/**
	 * Each paramIndexTable entry is a position in paramNameTable, and the id found there is looked
	 * up as "param_" + id. The result has one name per entry, so repeated entries give repeated
	 * names.
	 */
	@Override
	public String[] getParamNames() {
		int[] indexTable = paramIndexTable;
		int[] headTable = paramNameTable;
		ArrayList<String> namesList = new ArrayList<String>();
		for (int position : indexTable)
			namesList.add(DiagStrings.getDescription("param_" + headTable[position]));
		String[] names = new String[namesList.size()];
		for (int c = 0; c < namesList.size(); c++)
			names[c] = namesList.get(c);
		return names;
	}

	/**
	 * Rebuilds the parameter store, the values array and the items and adapter of all four groups,
	 * then shows the group for selectedButtonId. When checkErrors() fails it does nothing, and
	 * every group stays as before.
	 */
	@Override
	public void clearSelection() {
		if (!checkErrors()) {
			return;
		}
		super.clearSelection();
		paramSet = new SelectedParamsStore();
		// One slot for each index up to the table's maximum, plus one extra. updateGroup1Params
		// keeps the sample time in the last slot.
		values = new float[maxOf(paramIndexTable) + 2];
		group1Indexes = mapParamIndices(paramIndexTable);
		group2Indexes = group2Table;
		group3Indexes = group3Table;
		group4Indexes = group4Table;
		paramNameIds = paramNameTable;
		group2Ids = group2NameTable;
		group3Ids = group3NameTable;
		group4Ids = group4NameTable;
		// Only group 1 is passed to sendParamRequests.
		sendParamRequests(group1Indexes, paramNameIds);
		// Sized to the largest index plus one, so the decoders can use params[index] directly.
		group1Items = new DataSeries[maxOf(group1Indexes) + 1];
		group1Cells = createParams(group1Indexes, paramNameIds, group1Items);
		group1Adapter = new ParamAdapter(getActivity(), group1Cells);
		group2Items = new DataSeries[maxOf(group2Indexes) + 1];
		group2Cells = createParams(group2Indexes, group2Ids, group2Items);
		group2Adapter = new ParamAdapter(getActivity(), group2Cells);
		group3Items = new DataSeries[maxOf(group3Indexes) + 1];
		group3Cells = createParams(group3Indexes, group3Ids, group3Items);
		group3Adapter = new ParamAdapter(getActivity(), group3Cells);
		group4Items = new DataSeries[maxOf(group4Indexes) + 1];
		group4Cells = createParams(group4Indexes, group4Ids, group4Items);
		group4Adapter = new ParamAdapter(getActivity(), group4Cells);
		switch (selectedButtonId) {
		case R.id.buttonParam01:
			params = group1Items;
			setListAdapter(group1Adapter);
			updateFontMenuTitle();
			itemIndex = 1;
			limits = group1Data;
			break;
		case R.id.buttonParam03:
			params = group2Items;
			setListAdapter(group2Adapter);
			updateFontMenuTitle();
			itemIndex = 3;
			limits = group2Data;
			break;
		case R.id.buttonParam04:
			params = group3Items;
			setListAdapter(group3Adapter);
			updateFontMenuTitle();
			itemIndex = 4;
			limits = group3Data;
			break;
		// Group 4 sets no limits, so limits keeps the previous group's array.
		case R.id.buttonParam05:
			params = group4Items;
			setListAdapter(group4Adapter);
			updateFontMenuTitle();
			itemIndex = 5;
			break;
		}
	}

	/**
	 * Re-checks the button stored in the static selectedButtonId, sets itemIndex and
	 * selectedTabIndex to match, and starts the request loop. When checkErrors() fails, an empty
	 * string is sent instead.
	 */
	@Override
	public void onResume() {
		super.onResume();
		switch (selectedButtonId) {
		case R.id.buttonParam01:
			paramButton01.setChecked(true);
			itemIndex = 1;
			selectedTabIndex = 0;
			break;
		case R.id.buttonParam03:
			paramButton03.setChecked(true);
			itemIndex = 3;
			selectedTabIndex = 1;
			break;
		case R.id.buttonParam04:
			paramButton04.setChecked(true);
			itemIndex = 4;
			selectedTabIndex = 2;
			break;
		case R.id.buttonParam05:
			paramButton05.setChecked(true);
			itemIndex = 5;
			selectedTabIndex = 3;
			break;
		}
		sender.onData(checkErrors() ? tabCommands[selectedTabIndex] : "");
	}

	/**
	 * Returns fresh defaults from a new ChannelSettings rather than the loaded arrays. It returns
	 * null for group 4 and for any other itemIndex.
	 */
	@Override
	public Object[][][] getLimits() {
		switch (itemIndex) {
		case 1:
			return new ChannelSettings().getSettings();
		case 3:
			return new ChannelSettings().getRangesA();
		case 4:
			return new ChannelSettings().getRangesB();
		}
		return null;
	}

	/**
	 * Starts a ParamSaveThread2 with this fragment on each refresh.
	 */
	@Override
	public void onRefresh() {
		new ParamSaveThread2(this).start();
	}

	/**
	 * Keeps the two radio groups exclusive and records the chosen group. The switch itself happens
	 * later, in handleParamMessage, after the next reply.
	 */
	public void onParamCheckedChanged(RadioGroup group, int checkedId) {
		if (group != null && checkedId > -1) {
			if (!suppressCheckCallback) {
				if (group == paramsRadioGroup) {
					// clearCheck on the other group calls back into this method, and the flag
					// stops that call from clearing this group in turn.
					suppressCheckCallback = true;
					addRadioGroup.clearCheck();
					suppressCheckCallback = false;
				} else if (group == addRadioGroup) {
					suppressCheckCallback = true;
					paramsRadioGroup.clearCheck();
					suppressCheckCallback = false;
				}
			}
		}

		switch (checkedId) {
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
		// Ids other than the four group buttons, including the -1 that clearCheck reports, leave
		// selectedButtonId unchanged.
		default:
			return;
		}
	}

	/**
	 * Replaces the three arrays with the defaults of new ChannelSettings objects, using a separate
	 * instance for each getter.
	 */
	public void resetParamData() {
		group1Data = new ChannelSettings().getSettings();
		group2Data = new ChannelSettings().getRangesA();
		group3Data = new ChannelSettings().getRangesB();
	}

}
