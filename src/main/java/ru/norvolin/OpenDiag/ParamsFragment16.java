/*
 * Decodes hexadecimal diagnostic replies for four parameter groups into on-screen lists, and
 * decides which request string goes out next. handleReply strips each reply and passes frames
 * starting with "610", and 7F21 replies, to handleFrame. handleFrame picks a reader by prefix
 * (6107 and 6109 for group 1, 6103, 6104 and 6105 for groups 2 to 4) and refreshes that group's
 * ParamAdapter. It then either sends the next request itself or returns true so that handleReply
 * sends commandCodes[currentIndex]. The static selectedButtonId, written by onParamChecked, and
 * the itemIndex and currentIndex fields shared by these methods decide which group is shown and
 * polled. clearSelection builds the rows and adapters, and loadSettings fills the limit tables
 * that limits points at while tolerance checks are on.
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

import app.settings.PrimaryValueTable;

/**
 * Fields such as params, values, limits, itemIndex, rangeIndex, pendingCommand, sender and
 * errorCodes are not declared here and come from FragmentParams, as do the checkFloatLimit and
 * checkBoolLimit helpers.
 */
public class ParamsFragment16 extends FragmentParams {

	/**
	 * Static, so the chosen group carries over to a new instance of the fragment. onParamChecked
	 * writes it, and onResume, clearSelection and handleFrame read it to pick the group and the
	 * next request.
	 */
	static int selectedButtonId = R.id.buttonParam01;
	/**
	 * Raised only around the clearCheck calls in onParamChecked, so that clearing one RadioGroup
	 * does not in turn clear the other.
	 */
	static boolean suppressCheckEvents;
	int[] fourthCodes;
	int[] mainCodes;
	int[] mainCodes2;
	RadioGroup mainRadioGroup;
	RadioGroup addRadioGroup;
	RadioButton param01Button;
	RadioButton param03Button;
	RadioButton param04Button;
	RadioButton param05Button;
	ParamAdapter firstAdapter;
	ParamAdapter secondAdapter;
	ParamAdapter fourthAdapter;
	/**
	 * Key arrays for groups 1 to 4. clearSelection turns group1Keys into group1Indices through
	 * mapParamIndices and uses the other three directly as index lists. initDecodeTables hands
	 * each of them to getArrayInt.
	 */
	int[] group1Keys = {0x37, 0x60, 0x64, 0x34, 0x30, 0x3D, 0x30, 0x65, 0x3F, 0x68, 0x6C, 0x3C, 0x38, 0x35, 0x38, 0x6D, 0x27, 0x70, 0x74, 0x24, 0x20, 0x2D, 0x20, 0x75, 0x2F, 0x78, 0x7C, 0x2C, 0x28, 0x25, 0x28, 0x7D, 0x17, 0x40, 0x44, 0x14, 0x10, 0x1D, 0x10, 0x45, 0x1F, 0x48, 0x4C, 0x1C, 0x18, 0x15, 0x18, 0x4D, 0x07, 0x50, 0x54, 0x04, 0x00, 0x0D, 0x00, 0x55, 0x0F, 0x58, 0x5C, 0x0C, 0x08, 0x05, 0x08, 0x5D, 0x77, 0x20, 0x24, 0x74, 0x70, 0x7D, 0x70, 0x25, 0x7F, 0x28, 0x2C, 0x7C, 0x78, 0x75, 0x78, 0x2D, 0x67, 0x30, 0x34, 0x64, 0x60};
	int[] group2Keys = {0x35, 0x33, 0x31, 0x60, 0x61, 0x36, 0x3E, 0x32, 0x3A, 0x3A, 0x69, 0x6E, 0x3F, 0x35, 0x3B, 0x3D, 0x23};
	int[] group3Keys = {0x65, 0x30, 0x60, 0x36, 0x36, 0x36, 0x65, 0x62, 0x39, 0x6B, 0x3F, 0x39, 0x3F, 0x6E, 0x6B, 0x3E, 0x72, 0x24, 0x20, 0x20, 0x77, 0x70, 0x27, 0x75, 0x2D, 0x2B, 0x29, 0x78, 0x79, 0x2C, 0x7C, 0x2A, 0x12, 0x12, 0x41, 0x46};
	int[] group4Keys = {0x66, 0x31, 0x67, 0x3A, 0x60, 0x30, 0x64, 0x61, 0x38, 0x6C, 0x33, 0x6F, 0x39, 0x6F, 0x68, 0x3F, 0x75, 0x28, 0x76, 0x26, 0x76};
	/**
	 * Group 1 code tables. clearSelection uses mainCodesTable when Main.selectedUnit is 0x2A and
	 * altCodesTable otherwise, and getParamNames makes the same choice when it builds "param_"
	 * names from the entries.
	 */
	int[] mainCodesTable = {286, 78, 92, 115, 286, 283, 332, 440, 483, 172, 432, 432, 487, 480, 339, 148, 484, 434, 442, 442, 489,
			494, 77, 436, 495, 443, 445, 419, 498, 503, 416, 428, 503, 419, 125, 420, 469, 466, 395, 385, 452, 402, 410,
			410, 457, 462, 415, 405, 1038, 410, 386, 386, 473, 478, 399, 389, 476, 1112, 1116, 1116, 1043, 1044, 1089,
			1099, 1046, 1088, 1092, 1092, 1051, 1052, 1097, 1091, 1054, 1096, 1100, 1100, 1251, 1252, 1201, 1211, 1254,
			1200, 1204, 1204, 1259};
	int[] altCodesTable = {287, 30, 93, 120, 284, 280, 328, 481, 482, 252, 433, 443, 823, 483, 343, 205, 485, 482, 443, 433, 491,
			493, 73, 493, 494, 491, 444, 424, 496, 500, 420, 501, 502, 499, 124, 431, 471, 465, 399, 472, 453, 450, 411,
			401, 459, 461, 411, 460, 1039, 458, 387, 393, 475, 477, 395, 476, 477, 1032, 1117, 1111, 1041, 1047, 1093,
			1042, 1047, 1040, 1093, 1103, 1049, 1055, 1101, 1050, 1055, 1048, 1101, 1095, 1249, 1255, 1205, 1250, 1255,
			1248, 1205, 1215, 1257};
	/**
	 * Group 2 counterparts, chosen by the same selectedUnit test. thirdCodesTable and
	 * fourthCodesTable below serve groups 3 and 4 for every unit.
	 */
	int[] mainCodes2Table = {99, 52, 65, 54, 417, 509, 431, 505, 427, 504, 431, 453, 408, 454, 406, 454, 402};
	int[] altCodes2Table = {54, 103, 67, 321, 507, 508, 425, 419, 510, 427, 429, 403, 450, 455, 400, 412, 455};
	int[] thirdCodesTable = {474, 499, 505, 419, 421, 499, 420, 419, 500, 496, 424, 428, 508, 429, 424, 509, 503, 433, 439, 485, 434,
			433, 486, 494, 438, 446, 494, 443, 446, 495, 485, 447, 441, 471, 384, 391};
	int[] fourthCodesTable = {857, 861, 858, 776, 863, 789, 840, 832, 834, 835, 787, 838, 786, 833, 843, 843, 844, 794, 845, 795, 838};
	int[] thirdCodes;
	int[] group1Indices;
	int[] group2Indices;
	int[] group3Indices;
	int[] group4Indices;
	ParamAdapter thirdAdapter;
	/**
	 * Limit tables for groups 1 to 3, filled by loadSettings or resetDataSets. limits points at
	 * one of them while that group is shown, and group 4 has none.
	 */
	Object[][][] dataSet1;
	Object[][][] dataSet2;
	Object[][][] dataSet3;
	ArrayList list1;
	ArrayList list2;
	ArrayList list3;
	ArrayList list4;
	/**
	 * Rows for each group, indexed by parameter number, so params can be switched to a whole group
	 * at once. clearSelection sizes each array as the largest index plus one.
	 */
	DataSeries[] items1;
	DataSeries[] items2;
	DataSeries[] items3;
	DataSeries[] items4;
	/**
	 * Requests indexed by currentIndex: 0 and 3 are group 1's two frames, 1 is group 2, 2 is group
	 * 3 and 4 is group 4. handleFrame treats "61" plus an entry's last two digits as its reply, so
	 * "2107" is answered by "6107".
	 */
	public String[] commandCodes = new String[]{"2107", "2103", "2104", "2109", "2105"};
	/**
	 * Kept parallel to commandCodes. A prefix is only ever prepended while Main.dialogShown is
	 * set.
	 */
	private String[] commandPrefixes = new String[]{"80>", "A4>", "80>", "B0>", "80>"};
	/**
	 * Selects the next request from commandCodes and commandPrefixes. onResume, handleFrame and
	 * the 7F21 toggle change it.
	 */
	int currentIndex = 0;

	// Derives rangeIndex from the speed word at offset 2 and the word at offset 41
	private void parseStatusFrame(String command) {
		// Frames shorter than 86 characters are put in range 4 without being parsed.
		if (command.length() < 86) {
			rangeIndex = 4;
			return;
		}
		float mIActRPM;
		int mIEngINF;
		try {
			// The speed word is halved, so a raw 1600 gives 800.0.
			mIActRPM = FragmentParams.parseReversedHexInt(command, 2, 2, false) / 2.0F;
			mIEngINF = FragmentParams.parseReversedHexInt(command, 41, 2, false);
		} catch (IndexOutOfBoundsException ignored) {
			rangeIndex = 4;
			return;
		}
		// Range 1 means speed is zero, and range 2 means speed is above zero with the second word
		// zero. Range 3 or 4 means both are above zero, with 4 chosen when speed lies outside the
		// min/max pair. A negative reading on either word leaves rangeIndex as it was.
		if (mIActRPM == 0)
			rangeIndex = 1;
		else if (mIActRPM > 0 && mIEngINF == 0)
			rangeIndex = 2;
		else if (mIActRPM > 0 && mIEngINF > 0) {
			// Both bounds come from group 1's table whichever group is shown. With min 700 and max
			// 900, a speed of 800.0 gives range 3 and 950.0 gives range 4. A null bound skips the
			// comparison and gives range 3.
			Object minLimit = dataSet1[0][3][minSlot];
			Object maxLimit = dataSet1[0][3][maxSlot];
			if (minLimit != null && maxLimit != null && (mIActRPM < (Float) minLimit || mIActRPM > (Float) maxLimit))
				rangeIndex = 4;
			else
				rangeIndex = 3;
		}
	}

	/**
	 * Fills the group 2 rows listed in group2Indices from a 6104-style word layout of the 6103
	 * frame. Slot 0 divides the raw word by 256, so 512 shows "2.00". Most other slots scale by
	 * 5/1024, so 512 shows "2.500", and slots 6 and 8 multiply by 4 and show whole numbers.
	 * String.format uses the device's default locale, so the decimal separator may be a comma; the
	 * annotation only silences the lint warning about that.
	 */
	@SuppressLint("DefaultLocale")
	private void readGroup2Values(String command) {
		for (int i : group2Indices) {
			// Each slot is parsed in its own try block, so a short frame leaves only the rows it
			// cannot reach with their previous text.
			try {
				float f;
				switch (i) {
					case 0:
						f = (float) FragmentParams.parseReversedHexInt(command, 2, 2, false) / 256;
						params[i].updateValues(String.format("%.2f", f));
						// The tolerance index is updated only while Main.onTolerances is set;
						// otherwise the row keeps its last index.
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(0, f));
						break;
					case 1:
						f = (float) FragmentParams.parseReversedHexInt(command, 4, 2, false) * 5 / 1024;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(1, f));
						break;
					case 2:
						f = (float) FragmentParams.parseReversedHexInt(command, 6, 2, false) * 5 / 1024;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(2, f));
						break;
					case 3:
						f = (float) FragmentParams.parseReversedHexInt(command, 8, 2, false) * 5 / 1024;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(3, f));
						break;
					case 4:
						f = (float) FragmentParams.parseReversedHexInt(command, 10, 2, false) * 5 / 1024;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(4, f));
						break;
					case 5:
						f = (float) FragmentParams.parseReversedHexInt(command, 12, 2, false) * 5 / 1024;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(5, f));
						break;
					case 6:
						// Integer result: raw 250 gives 1000, which is shown and compared against
						// slot 6's limits as a whole number.
						int g = FragmentParams.parseReversedHexInt(command, 14, 2, false) * 4;
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(6, g));
						break;
					case 7:
						f = (float) FragmentParams.parseReversedHexInt(command, 16, 2, false) * 5 / 1024;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(7, f));
						break;
					case 8:
						g = FragmentParams.parseReversedHexInt(command, 18, 2, false) * 4;
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(8, g));
						break;
					case 9:
						f = (float) FragmentParams.parseReversedHexInt(command, 20, 2, false) * 5 / 1024;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(9, f));
						break;
					case 10:
						f = (float) FragmentParams.parseReversedHexInt(command, 22, 2, false) * 5 / 1024;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(10, f));
						break;
					case 11:
						f = (float) FragmentParams.parseReversedHexInt(command, 24, 2, false) * 5 / 1024;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(11, f));
						break;
					case 12:
						f = (float) FragmentParams.parseReversedHexInt(command, 26, 2, false) * 5 / 1024;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(12, f));
						break;
					case 13:
						f = (float) FragmentParams.parseReversedHexInt(command, 28, 2, false) * 5 / 1024;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(13, f));
						break;
					case 14:
						f = (float) FragmentParams.parseReversedHexInt(command, 30, 2, false) * 5 / 1024;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(14, f));
						break;
					case 15:
						f = (float) FragmentParams.parseReversedHexInt(command, 32, 2, false) * 5 / 1024;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(15, f));
						break;
					case 16:
						// Divided by 128 instead of scaled to 5/1024, so raw 384 gives 3.000.
						f = (float) FragmentParams.parseReversedHexInt(command, 34, 2, false) / 128;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(16, f));
						break;
				}
			} catch (IndexOutOfBoundsException ignored) {
			}
		}
	}

	/**
	 * Fills group 3 rows from a 6104 frame. Slots 0 to 3 are raw/1024, so 2048 shows 2.00, and
	 * slots 4 to 15 are single flags shown as yesNoLabels[0] or [1]. Slots 16, 17 and 24 to 35 are
	 * raw integers, slots 18 to 22 are raw/128 shown without decimals, and slot 23 is a
	 * single-width read doubled.
	 */
	@SuppressLint("DefaultLocale")
	private void readGroup3Values(String command) {
		for (int i : group3Indices) {
			try {
				boolean b;
				float f;
				int g;
				switch (i) {
					case 0:
						f = (float) FragmentParams.parseReversedHexInt(command, 2 * 2, 2, false) / 1024;
						params[i].updateValues(String.format("%.2f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 1:
						f = (float) FragmentParams.parseReversedHexInt(command, 2 * 4, 2, false) / 1024;
						params[i].updateValues(String.format("%.2f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 2:
						f = (float) FragmentParams.parseReversedHexInt(command, 2 * 6, 2, false) / 1024;
						params[i].updateValues(String.format("%.2f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 3:
						f = (float) FragmentParams.parseReversedHexInt(command, 2 * 8, 2, false) / 1024;
						params[i].updateValues(String.format("%.2f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 4:
						// Each flag masks its own bit of its read: slot 4 tests 0x1, slot 7 tests
						// 0x8 and slot 10 tests 0x40. A read of 0x9 therefore sets slot 7, while a
						// read of 0x1 does not.
						b = (FragmentParams.parseReversedHexInt(command, (2 * 9), 1, false) & 0x1) != 0;
						params[i].updateValues(b ? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(4, b));
						break;
					case 5:
						b = (FragmentParams.parseReversedHexInt(command, (2 * 9) + 1, 1, false) & 0x1) != 0;
						params[i].updateValues(b ? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(5, b));
						break;
					case 6:
						b = (FragmentParams.parseReversedHexInt(command, (2 * 10) + 0, 1, false) & 0x1) != 0;
						params[i].updateValues(b ? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(6, b));
						break;
					case 7:
						// The flag offsets step by one from (2 * 10), so slots 6 to 13 read eight
						// neighbouring positions, each with its own mask.
						b = (FragmentParams.parseReversedHexInt(command, (2 * 10) + 1, 1, false) & 0x8) != 0;
						params[i].updateValues(b ? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(7, b));
						break;
					case 8:
						b = (FragmentParams.parseReversedHexInt(command, (2 * 10) + 2, 1, false) & 0x10) != 0;
						params[i].updateValues(b ? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(8, b));
						break;
					case 9:
						b = (FragmentParams.parseReversedHexInt(command, (2 * 10) + 3, 1, false) & 0x20) != 0;
						params[i].updateValues(b ? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(9, b));
						break;
					case 10:
						b = (FragmentParams.parseReversedHexInt(command, (2 * 10) + 4, 1, false) & 0x40) != 0;
						params[i].updateValues(b ? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(10, b));
						break;
					case 11:
						b = (FragmentParams.parseReversedHexInt(command, (2 * 10) + 5, 1, false) & 0x1) != 0;
						params[i].updateValues(b ? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(11, b));
						break;
					case 12:
						b = (FragmentParams.parseReversedHexInt(command, (2 * 10) + 6, 1, false) & 0x2) != 0;
						params[i].updateValues(b ? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(12, b));
						break;
					case 13:
						b = (FragmentParams.parseReversedHexInt(command, (2 * 10) + 7, 1, false) & 0x4) != 0;
						params[i].updateValues(b ? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(13, b));
						break;
					case 14:
						b = (FragmentParams.parseReversedHexInt(command, (2 * 14), 1, false) & 0x8) != 0;
						params[i].updateValues(b ? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(14, b));
						break;
					case 15:
						b = (FragmentParams.parseReversedHexInt(command, (2 * 14) + 1, 1, false) & 0x8) != 0;
						params[i].updateValues(b ? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(15, b));
						break;
					case 16:
						// Shown and checked as the plain integer, with no scaling.
						g = FragmentParams.parseReversedHexInt(command, (2 * 15), 2, false);
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(16, g));
						break;
					case 17:
						g = FragmentParams.parseReversedHexInt(command, (2 * 16), 2, false);
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(17, g));
						break;
					case 18:
						// Raw/128 formatted with "%.0f", so 1000 gives 7.8125, shown as "8".
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 17), 2, false) / 128;
						params[i].updateValues(String.format("%.0f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 19:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 18), 2, false) / 128;
						params[i].updateValues(String.format("%.0f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 20:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 19), 2, false) / 128;
						params[i].updateValues(String.format("%.0f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 21:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 20), 2, false) / 128;
						params[i].updateValues(String.format("%.0f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 22:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 21), 2, false) / 128;
						params[i].updateValues(String.format("%.0f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 23:
						// A single-width read doubled: raw 45 shows "90".
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 22) + 1, 1, false) * 2;
						params[i].updateValues(String.format("%.0f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 24:
						g = FragmentParams.parseReversedHexInt(command, (2 * 23), 2, false);
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(24, g));
						break;
					case 25:
						g = FragmentParams.parseReversedHexInt(command, (2 * 24), 2, false);
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(25, g));
						break;
					case 26:
						g = FragmentParams.parseReversedHexInt(command, (2 * 25), 2, false);
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(26, g));
						break;
					case 27:
						g = FragmentParams.parseReversedHexInt(command, (2 * 26), 2, false);
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(27, g));
						break;
					case 28:
						g = FragmentParams.parseReversedHexInt(command, (2 * 27), 2, false);
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(28, g));
						break;
					case 29:
						g = FragmentParams.parseReversedHexInt(command, (2 * 28), 2, false);
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(29, g));
						break;
					case 30:
						g = FragmentParams.parseReversedHexInt(command, (2 * 29), 2, false);
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(30, g));
						break;
					case 31:
						g = FragmentParams.parseReversedHexInt(command, (2 * 30), 2, false);
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(31, g));
						break;
					case 32:
						g = FragmentParams.parseReversedHexInt(command, (2 * 31), 2, false);
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(32, g));
						break;
					case 33:
						g = FragmentParams.parseReversedHexInt(command, (2 * 32), 2, false);
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(33, g));
						break;
					case 34:
						g = FragmentParams.parseReversedHexInt(command, (2 * 33), 2, false);
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(34, g));
						break;
					case 35:
						g = FragmentParams.parseReversedHexInt(command, (2 * 34), 2, false);
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(35, g));
						break;

				}
			} catch (IndexOutOfBoundsException ignored) {
			}
		}
	}

	/**
	 * Handles the 6107 frame for group 1. It archives the last sample, clears values, stamps the
	 * elapsed time and decodes slots 0 to 57 into both values and the rows. Slots 58 to 84 are
	 * left to readGroup1ExtraValues on the 6109 frame, which writes into the same values array
	 * without clearing it.
	 */
	@SuppressLint("DefaultLocale")
	private void readGroup1Values(String command) {
		// The previous values, elapsed time first, are handed to FloatArrayUtil before the table is cleared
		float tempValues[] = new float[group1Indices.length + 1];
		// tempValues is one longer than group1Indices: position 0 takes the time slot and position
		// n+1 the value of the n-th selected parameter, so three selected slots give four floats.
		tempValues[0] = values[values.length - 1];
		for (int len = 0; len < tempValues.length - 1; len++) {
			tempValues[len + 1] = values[group1Indices[len]];
		}
		FloatArrayUtil.addFloats(tempValues);

		// Zeroing first means a slot whose parse fails holds 0 in the next archive instead of a
		// stale reading.
		for (int j = 0; j < values.length; j++) {
			values[j] = 0f;
		}

		// Seconds since Main.startTime as a float, since the long difference is cast before
		// dividing. A gap of 12345 ms stores 12.345 in the last slot.
		values[values.length - 1] = (float) (System.currentTimeMillis() - Main.startTime) / 1000;
		for (int i : group1Indices) {
			try {
				float f;
				int g;
				switch (i) {
					case 0:
						// Integer halving drops the remainder: raw 1601 gives 800.
						g = FragmentParams.parseReversedHexInt(command, (2 * 1), 2, false) / 2;
						values[i] = g;
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, g));
						break;
					case 1:
						// Passes true as the last flag, unlike slot 0, and divides by 128, so 2560
						// gives 20.0.
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 2), 2, true) / 128;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 2:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 3), 2, true) / 128;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 3:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 4), 2, false) / 128;
						values[i] = f;
						params[i].updateValues(String.format("%.0f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 4:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 5), 2, false) / 1024;
						values[i] = f;
						params[i].updateValues(String.format("%.2f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 5:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 6), 2, false) / 16;
						values[i] = f;
						params[i].updateValues(String.format("%.1f" , f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 6:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 7), 2, false) / 16;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 7:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 8), 2, false) / 128;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 8:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 9), 2, false) / 200;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 9:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 10), 2, false) / 256;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 10:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 11), 2, false) / 16;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 11:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 12), 2, false) / 8192;
						values[i] = f;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 12:
						// The divisor depends on the unit: raw 2560 gives 20 when
						// Main.selectedUnit is 42 and 160 otherwise.
						if (Main.selectedUnit == 42)
							f = (float) FragmentParams.parseReversedHexInt(command, (2 * 13), 2, false) / 128;
						else
							f = (float) FragmentParams.parseReversedHexInt(command, (2 * 13), 2, false) / 16;
						values[i] = f;
						params[i].updateValues(String.format("%.0f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 13:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 14), 2, false) / 128;
						values[i] = f;
						params[i].updateValues(String.format("%.0f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 14:
						// Flags store 1 or 0 in values so they can be archived with the numbers,
						// and they pass a boolean to checkBoolLimit.
						g = (FragmentParams.parseReversedHexInt(command, (2 * 15), 1, false) & 0x1);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(i, g != 0));
						break;
					case 15:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 15) + 1, 1, false) & 0x1);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(i, g != 0));
						break;
					case 16:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 16), 1, false) & 0x1);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(16, g != 0));
						break;
					case 17:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 16) + 1, 1, false) & 0x1);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(17, g != 0));
						break;
					case 18:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 17), 1, false) & 0x1);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(18, g != 0));
						break;
					case 19:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 17) + 1, 2, false) / 16;
						values[i] = f;
						params[i].updateValues(String.format("%.2f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(19, f));
						break;
					case 20:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 18) + 1, 2, false) / 2;
						values[i] = f;
						params[i].updateValues(String.format("%.0f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(20, f));
						break;
					case 21:
						// Another reading parsed with the true flag, divided by 16: 320 gives
						// 20.0.
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 19) + 1, 2, true) / 16;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 22:
						g = FragmentParams.parseReversedHexInt(command, (2 * 20) + 1, 2, false);
						values[i] = g;
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(22, g));
						break;
					case 23:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 21) + 1, 1, false) & 0x1);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(i, g != 0));
						break;
					case 24:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 22), 2, true) / 1024;
						values[i] = f;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(24, f));
						break;
					case 25:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 23), 2, true) / 8192;
						values[i] = f;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(25, f));
						break;
					case 26:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 24), 2, true) / 8192;
						values[i] = f;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(26, f));
						break;
					case 27:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 25), 2, true) / 8192;
						values[i] = f;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(27, f));
						break;
					case 28:
						// Only the low three bits are kept. Values 0 to 4 pick one of the five
						// engine labels, while 5 to 7 are stored and checked but leave the row's
						// text as it was.
						g = FragmentParams.parseReversedHexInt(command, (2 * 26), 1, false) & 0x07;
						values[i] = g;
						switch (g) {
							case 0:
								params[i].updateValues(DiagStrings.engineStop);
								break;
							case 1:
								params[i].updateValues(DiagStrings.engineStart);
								break;
							case 2:
								params[i].updateValues(DiagStrings.engineIdling);
								break;
							case 3:
								params[i].updateValues(DiagStrings.enginePartialLoad);
								break;
							case 4:
								params[i].updateValues(DiagStrings.engineFullLoad);
								break;
						}
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, g));
						break;
					case 29:
						// Multiplied by 0.75, so raw 100 gives 75.
						f = FragmentParams.parseReversedHexInt(command, (2 * 26) + 1, 2, true) * (float) 0.75;
						values[i] = f;
						params[i].updateValues(String.format("%.0f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(29, f));
						break;
					case 30:
						f = FragmentParams.parseReversedHexInt(command, (2 * 27) + 1, 2, true) * (float) 0.75;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(30, f));
						break;
					case 31:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 28) + 1, 1, false) & 0x1);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(31, g != 0));
						break;
					case 32:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 29), 1, false) & 0x1);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(32, g != 0));
						break;
					case 33:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 29) + 1, 1, false) & 0x1);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(33, g != 0));
						break;
					case 34:
						// The row shows characters 120 to 128 of the frame as they are, without
						// decoding. values keeps 0 and no limit is checked.
						values[i] = 0f;
						params[i].updateValues(command.substring(120, 128));
						break;
					case 35:
						// The whole single-width read is shown, with no mask.
						g = FragmentParams.parseReversedHexInt(command, (2 * 32), 1, false);
						values[i] = g;
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(35, g));
						break;
					case 36:
						// Slots 36 to 39 read the same position and differ only in mask (0x1, 0x8,
						// 0x10, 0x20), so a single read can set several of these flags.
						g = (FragmentParams.parseReversedHexInt(command, (2 * 32) + 1, 1, false) & 0x1);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(36, g != 0));
						break;
					case 37:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 32) + 1, 1, false) & 0x8);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(37, g != 0));
						break;
					case 38:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 32) + 1, 1, false) & 0x10);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(38, g != 0));
						break;
					case 39:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 32) + 1, 1, false) & 0x20);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(39, g != 0));
						break;
					case 40:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 33), 1, false) & 0x1);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(40, g != 0));
						break;
					case 41:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 33) + 1, 2, true) / 1024;
						values[i] = f;
						params[i].updateValues(String.format("%.2f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 42:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 34) + 1, 2, false) / 2048;
						values[i] = f;
						params[i].updateValues(String.format("%.2f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 43:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 35) + 1, 2, false) / 2048;
						values[i] = f;
						params[i].updateValues(String.format("%.2f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 44:
						// Multiplied by ten, so raw 85 gives 850.
						g = FragmentParams.parseReversedHexInt(command, (2 * 36) + 1, 2, false) * 10;
						values[i] = g;
						params[i].updateValues(String.valueOf(g));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, g));
						break;
					case 45:
						// Raw/8192 to three decimals, so 4096 shows "0.500".
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 37) + 1, 2, false) / 8192;
						values[i] = f;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 46:
						// Slots 46 to 49 share the /64 scale but differ in decimals, so raw 100
						// shows "1.56" here and "1.6" for slots 47 and 48.
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 38) + 1, 2, false) / 64;
						values[i] = f;
						params[i].updateValues(String.format("%.2f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 47:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 39) + 1, 2, false) / 64;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 48:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 40) + 1, 2, false) / 64;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 49:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 41) + 1, 2, false) / 64;
						values[i] = f;
						params[i].updateValues(String.format("%.2f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 50:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 42) + 1, 2, false) / 16;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 51:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 43) + 1, 1, false) & 0x01);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(51, g != 0));
						break;
					case 52:
						// Slots 52 to 56 share one read and test bits 0x01 to 0x10 in turn. A read
						// of 0x05 sets slots 52 and 54.
						g = (FragmentParams.parseReversedHexInt(command, (2 * 44), 1, false) & 0x01);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(52, g != 0));
						break;
					case 53:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 44), 1, false) & 0x02);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(53, g != 0));
						break;
					case 54:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 44), 1, false) & 0x04);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(54, g != 0));
						break;
					case 55:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 44), 1, false) & 0x08);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(55, g != 0));
						break;
					case 56:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 44), 1, false) & 0x10);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(56, g != 0));
						break;
					case 57:
						// Like slot 34, this shows raw characters, here 178 to 186 of the frame,
						// and leaves values at 0.
						values[i] = 0f;
						params[i].updateValues(command.substring(178, 186));
						break;
				}
			} catch (IndexOutOfBoundsException ignored) {
			}
		}
	}

	/**
	 * Decodes the 6109 frame for group 1 (slots 58 to 84) into the values array and rows that
	 * readGroup1Values prepared. It does not archive, clear or stamp the time, so its readings
	 * join the sample begun by the last 6107 frame and are archived at the start of the next one.
	 */
	private void readGroup1ExtraValues(String command) {
		for (int i : group1Indices) {
			try {
				float f;
				int g;
				switch (i) {
					case 58:
						// Slots 58 to 64 share the 5/1024 scale: raw 1023 shows "4.995".
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 1), 2, false) * 5 / 1024;
						values[i] = f;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 59:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 2), 2, false) * 5 / 1024;
						values[i] = f;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 60:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 3), 2, false) * 5 / 1024;
						values[i] = f;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 61:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 4), 2, false) * 5 / 1024;
						values[i] = f;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 62:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 5), 2, false) * 5 / 1024;
						values[i] = f;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 63:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 6), 2, false) * 5 / 1024;
						values[i] = f;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 64:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 7), 2, false) * 5 / 1024;
						values[i] = f;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 65:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 8), 2, true) / 128;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 66:
						// Raw 8000 gives 2.000 when Main.selectedUnit is 42 and 1.000 otherwise.
						if (Main.selectedUnit == 42)
							f = (float) FragmentParams.parseReversedHexInt(command, (2 * 9), 2, false) / 4000;
						else
							f = (float) FragmentParams.parseReversedHexInt(command, (2 * 9), 2, false) / 8000;
						values[i] = f;
						params[i].updateValues(String.format("%.3f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 67:
						// The two low bits pick inActive, isActive or malfunction for 0, 1 or 2. A
						// value of 3 is stored and checked but leaves the text unchanged.
						g = FragmentParams.parseReversedHexInt(command, (2 * 10), 1, false) & 0x03;
						values[i] = g;
						switch (g) {
							case 00:
								params[i].updateValues(DiagStrings.inActive);
								break;
							case 01:
								params[i].updateValues(DiagStrings.isActive);
								break;
							case 02:
								params[i].updateValues(DiagStrings.malfunction);
								break;
						}
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, g));
						break;
					case 68:
						// Only bit 0x04 counts here, and the row shows isActive or inActive
						// instead of the yes/no labels.
						g = (FragmentParams.parseReversedHexInt(command, (2 * 10) + 1, 1, false) & 0x04);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.isActive : DiagStrings.inActive);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(68, g != 0));
						break;
					case 69:
						// Single-width reads halved: raw 75 gives 37.5.
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 11), 1, false) / 2;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 70:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 11) + 1, 1, false) / 2;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 71:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 12), 2, false) / 256;
						values[i] = f;
						params[i].updateValues(String.format("%.2f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 72:
						// A width-4 read times 0.00096969696, so raw 10000 shows "9.7".
						f = FragmentParams.parseReversedHexInt(command, (2 * 13), 4, false) * 0.00096969696F;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 73:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 15), 2, false) / 128;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 74:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 16), 1, false) & 0x01);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(74, g != 0));
						break;
					case 75:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 16) + 1, 1, false) & 0x01);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(75, g != 0));
						break;
					case 76:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 17), 1, false) & 0x01);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(76, g != 0));
						break;
					case 77:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 17) + 1, 1, false) / 2;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 78:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 18), 1, false) / 2;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 79:
						g = (FragmentParams.parseReversedHexInt(command, (2 * 18) + 1, 1, false) & 0x01);
						values[i] = g != 0 ? 1 : 0;
						params[i].updateValues(g != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[i].setIndex(checkBoolLimit(79, g != 0));
						break;
					case 80:
						// Raw/8192 with the true flag, shown to one decimal: 16384 gives 2.0.
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 19), 2, true) / 8192;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 81:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 20), 2, true) / 8192;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 82:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 21), 2, true) / 8192;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 83:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 22), 2, true) / 8192;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
					case 84:
						f = (float) FragmentParams.parseReversedHexInt(command, (2 * 23), 2, true) / 8192;
						values[i] = f;
						params[i].updateValues(String.format("%.1f", f));
						if (Main.onTolerances)
							params[i].setIndex(checkFloatLimit(i, f));
						break;
				}
			} catch (IndexOutOfBoundsException ignored) {
			}
		}
	}

	/**
	 * Fills errorCodes with ten getArrayInt results, one per key or code table, and only while
	 * errorCodes is null, so later calls keep the first results. onCreateView runs it before
	 * clearSelection.
	 */
	private void initDecodeTables() {
		if (errorCodes == null) {
			errorCodes = new int[10];
			errorCodes[0] = FragmentParams.getArrayInt(MainApp.getAppContext(), group1Keys, 33, 8);
			errorCodes[1] = FragmentParams.getArrayInt(MainApp.getAppContext(), group2Keys, 24, 7);
			errorCodes[2] = FragmentParams.getArrayInt(MainApp.getAppContext(), group3Keys, 21, 7);
			errorCodes[3] = FragmentParams.getArrayInt(MainApp.getAppContext(), group4Keys, 14, 7);
			errorCodes[4] = FragmentParams.getArrayInt(MainApp.getAppContext(), mainCodesTable, 23, 8);
			errorCodes[5] = FragmentParams.getArrayInt(MainApp.getAppContext(), mainCodes2Table, 13, 8);
			errorCodes[6] = FragmentParams.getArrayInt(MainApp.getAppContext(), thirdCodesTable, 28, 7);
			errorCodes[7] = FragmentParams.getArrayInt(MainApp.getAppContext(), fourthCodesTable, 11, 7);
			errorCodes[8] = FragmentParams.getArrayInt(MainApp.getAppContext(), altCodesTable, 27, 8);
			errorCodes[9] = FragmentParams.getArrayInt(MainApp.getAppContext(), altCodes2Table, 23, 8);
		}
	}

	/**
	 * Loads the three limit tables from dataDir + toleranceFilePrefix + selectedUnit + ".cfg". A missing
	 * file gives the defaults without writing one. A file that cannot be read, or that yields a
	 * null table, is replaced: all three tables are reset to defaults and written back. A file
	 * holding another type leaves the dataSet fields as they were before the call, and these are
	 * kept if none is null.
	 */
	public void loadSettings() {
		// The unit number is part of the file name, so each unit has its own limit file. The path
		// is also kept in the inherited file field.
		file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.selectedUnit + ".cfg");
		if (file.exists()) {
			try (FileInputStream inputStream = new FileInputStream(file)) {
				ObjectInputStream objectInputStream = new ObjectInputStream(inputStream);
				Object readObject = objectInputStream.readObject();
				if (readObject instanceof PrimaryValueTable) {
					PrimaryValueTable dataSets = (PrimaryValueTable) readObject;
					dataSet1 = dataSets.getPrimaryTable();
					dataSet2 = dataSets.getSecondaryTable();
					dataSet3 = dataSets.getTertiaryTable();
				}
				objectInputStream.close();
			} catch (ClassNotFoundException | IOException e) {
				e.printStackTrace();
			}
			if (dataSet1 == null || dataSet2 == null || dataSet3 == null) {
				resetDataSets();
				// The defaults just set by resetDataSets are wrapped in a new PrimaryValueTable
				// and written over the file. A write failure is only logged, and the in-memory
				// defaults stay in use.
				try (FileOutputStream outputStream = new FileOutputStream(file)) {
					ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
					PrimaryValueTable dataSets = new PrimaryValueTable();
					dataSets.setPrimaryTable(dataSet1);
					dataSets.setSecondaryTable(dataSet2);
					dataSets.setTertiaryTable(dataSet3);
					objectOutputStream.writeObject(dataSets);
					objectOutputStream.flush();
					objectOutputStream.close();
				} catch (
						IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			resetDataSets();
		}
	}

	/**
	 * Handles one reply frame and returns whether the caller should send the next request. false
	 * means a request was already sent here: the group's next frame, a switch to another group, or
	 * the pending command. true means handleReply sends commandCodes[currentIndex]. A prefix block
	 * only decodes when itemIndex matches its group; otherwise it points currentIndex at the shown
	 * group, so that group is requested again.
	 */
	public boolean handleFrame(String command){
		boolean result = true;

		if (command.substring(0, 4).equals("6107")) {
			// The status check runs on every 6107 reply while tolerances are on, whichever group
			// is shown.
			if (Main.onTolerances) parseStatusFrame(command);

			if (itemIndex == 1) {
				limits = dataSet1;
				result = false;
				readGroup1Values(command);
				firstAdapter.refresh();

				// With no pendingCommand, the selected button decides what is sent next. With one,
				// the pending command is sent instead, and the group poll resumes once a 70 reply
				// clears it in handleReply.
				if (pendingCommand.length() == 0) {
					switch (selectedButtonId) {
						case R.id.buttonParam01:
							// Group 1 alternates its two frames: after 6107 the next request is
							// commandCodes[3] ("2109"), and after 6109 it is commandCodes[0]
							// again.
							currentIndex = 3;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							break;
						case R.id.buttonParam03:
							// Switching groups swaps params, the adapter, itemIndex and limits
							// together before the new request goes out, so the reply is decoded
							// against the matching rows and limits.
							params = items2;
							setListAdapter(secondAdapter);
							updateFontMenuTitle();
							itemIndex = 3;
							limits = dataSet2;
							currentIndex = 1;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							break;
						case R.id.buttonParam04:
							params = items3;
							setListAdapter(thirdAdapter);
							updateFontMenuTitle();
							itemIndex = 4;
							limits = dataSet3;
							currentIndex = 2;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							break;
						case R.id.buttonParam05:
							params = items4;
							setListAdapter(fourthAdapter);
							updateFontMenuTitle();
							itemIndex = 5;
							// Group 4 has no limit table, so limits is left as it was.
							currentIndex = 4;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							break;
						default:
							// An unknown selectedButtonId sends nothing here and leaves the
							// request to handleReply.
							result = true;
							break;
					}
				} else {
					if (Main.dialogShown) sendPendingCommand();
					else sender.onData(pendingCommand);
				}
			} else if (itemIndex == 3){
				// A 6107 reply is not decoded while another group is shown; currentIndex is set so
				// that handleReply requests the shown group's frame again.
				currentIndex = 1;
			} else if (itemIndex == 4) {
				currentIndex = 2;
			} else if (itemIndex == 5){
				currentIndex = 4;
			}
		}
		if (command.substring(0, 4).equals("6109")) {
			if (itemIndex == 1) {
				limits = dataSet1;
				result = false;
				readGroup1ExtraValues(command);
				firstAdapter.refresh();

				if (pendingCommand.length() == 0) {
					switch (selectedButtonId) {
						case R.id.buttonParam01:
							currentIndex = 0;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							break;
						case R.id.buttonParam03:
							params = items2;
							setListAdapter(secondAdapter);
							updateFontMenuTitle();
							itemIndex = 3;
							limits = dataSet2;
							currentIndex = 1;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							break;
						case R.id.buttonParam04:
							params = items3;
							setListAdapter(thirdAdapter);
							updateFontMenuTitle();
							itemIndex = 4;
							limits = dataSet3;
							currentIndex = 2;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							break;
						case R.id.buttonParam05:
							params = items4;
							setListAdapter(fourthAdapter);
							updateFontMenuTitle();
							itemIndex = 5;
							currentIndex = 4;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							break;
						default:
							result = true;
							break;
					}
				} else {
					if (Main.dialogShown) sendPendingCommand();
					else sender.onData(pendingCommand);
				}
			} else if (itemIndex == 3){
				currentIndex = 1;
			} else if (itemIndex == 4) {
				currentIndex = 2;
			} else if (itemIndex == 5) {
				currentIndex = 4;
			}
		}

		if (command.substring(0, 4).equals("6103")) {
			if (itemIndex == 3) {
				limits = dataSet2;
				result = false;
				readGroup2Values(command);
				secondAdapter.refresh();

				if (pendingCommand.length() == 0) {
					switch (selectedButtonId) {
						case R.id.buttonParam01:
 							params = items1;
 							setListAdapter(firstAdapter);
 							updateFontMenuTitle();
 							itemIndex = 1;
 							limits = dataSet1;
 							currentIndex = 0;
 							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							break;
						case R.id.buttonParam03:
							// With tolerances on, group 2 alternates with a "2107" request so that
							// parseStatusFrame keeps rangeIndex current. The 6107 reply then sets
							// currentIndex back to 1 and returns true, so "2103" follows. With
							// tolerances off, result stays true and handleReply repeats "2103".
							if (Main.onTolerances) {
								currentIndex = 0;
								sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							} else result = true;
							break;
						case R.id.buttonParam04:
							params = items3;
							setListAdapter(thirdAdapter);
							updateFontMenuTitle();
							itemIndex = 4;
							limits = dataSet3;
							currentIndex = 2;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							break;
						case R.id.buttonParam05:
							params = items4;
							setListAdapter(fourthAdapter);
							updateFontMenuTitle();
							itemIndex = 5;
							currentIndex = 4;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							break;
						default:
							result = true;
							break;
					}
				} else {
					if (Main.dialogShown) sendPendingCommand();
					else sender.onData(pendingCommand);
				}
			} else if (itemIndex == 1){
				currentIndex = 0;
			} else if (itemIndex == 4) {
				currentIndex = 2;
			} else if (itemIndex == 5){
				currentIndex = 4;
			}
		}
		if (command.substring(0, 4).equals("6104")){
			if (itemIndex == 4) {
				limits = dataSet3;
				result = false;
				readGroup3Values(command);
				thirdAdapter.refresh();

				if (pendingCommand.length() == 0) {
					switch (selectedButtonId) {
						case R.id.buttonParam01:
							params = items1;
							setListAdapter(firstAdapter);
							updateFontMenuTitle();
							itemIndex = 1;
							limits = dataSet1;
							currentIndex = 0;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							break;
						case R.id.buttonParam03:
							params = items2;
							setListAdapter(secondAdapter);
							updateFontMenuTitle();
							itemIndex = 3;
							limits = dataSet2;
							currentIndex = 1;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							break;
						case R.id.buttonParam04:
							// The same alternation as group 2, with "2104" following each "2107".
							if (Main.onTolerances) {
								currentIndex = 0;
								sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							} else result = true;
							break;
						case R.id.buttonParam05:
							params = items4;
							setListAdapter(fourthAdapter);
							updateFontMenuTitle();
							itemIndex = 5;
							currentIndex = 4;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							break;
						default:
							result = true;
							break;
					}
				} else {
					if (Main.dialogShown) sendPendingCommand();
					else sender.onData(pendingCommand);
				}
			} else if (itemIndex == 1){
				currentIndex = 0;
			} else if (itemIndex == 3){
				currentIndex = 1;
			} else if (itemIndex == 5){
				currentIndex = 4;
			}
		}
		if (command.substring(0, 4).equals("6105")){
			// Group 4 is decoded without touching limits, and readGroup4Values sets no tolerance
			// index.
			if ((itemIndex == 5)) {
				result = false;
				readGroup4Values(command);
				fourthAdapter.refresh();

				if (pendingCommand.length() == 0) {
					switch (selectedButtonId) {
						case R.id.buttonParam01:
							params = items1;
							setListAdapter(firstAdapter);
							updateFontMenuTitle();
							itemIndex = 1;
							limits = dataSet1;
							currentIndex = 0;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							break;
						case R.id.buttonParam03:
                            params = items2;
                            setListAdapter(secondAdapter);
                            updateFontMenuTitle();
                            itemIndex = 3;
                            limits = dataSet2;
                            currentIndex = 1;
                            sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							break;
						case R.id.buttonParam04:
							params = items3;
							setListAdapter(thirdAdapter);
							updateFontMenuTitle();
							itemIndex = 4;
							limits = dataSet3;
							currentIndex = 2;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							break;
						default:
							result = true;
							break;
					}
				} else {
					if (Main.dialogShown) sendPendingCommand();
					else sender.onData(pendingCommand);
				}
			} else if (itemIndex == 1){
					currentIndex = 0;
			} else if (itemIndex == 3){
				currentIndex = 1;
			} else if (itemIndex == 4) {
				currentIndex = 2;
			}
		}
		// A 7F21 reply decodes nothing. If the selected group is not the shown one, the method
		// switches to it and requests it. If group 1 is already shown, currentIndex flips between
		// 0 and 3 and true is returned, so handleReply sends the other frame's request: 0 becomes
		// 3, giving "2109".
		if (command.substring(0, 4).equals("7F21")){
			if (pendingCommand.length() == 0) {
				switch (selectedButtonId) {
					case R.id.buttonParam01:
						if (itemIndex != 1) {
							params = items1;
							setListAdapter(firstAdapter);
							updateFontMenuTitle();
							itemIndex = 1;
							limits = dataSet1;
							currentIndex = 0;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							result = false;
							break;
						}
						if (currentIndex == 0) currentIndex = 3;
						else currentIndex = 0;
						break;
					case R.id.buttonParam03:
						if (itemIndex != 3) {
							params = items2;
							setListAdapter(secondAdapter);
							updateFontMenuTitle();
							itemIndex = 3;
							limits = dataSet2;
							currentIndex = 1;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							result = false;
						}
						break;
					case R.id.buttonParam04:
						if (itemIndex != 4) {
							params = items3;
							setListAdapter(thirdAdapter);
							updateFontMenuTitle();
							itemIndex = 4;
							limits = dataSet3;
							currentIndex = 2;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							result = false;
						}
						break;
					case R.id.buttonParam05:
						if (itemIndex != 5) {
							params = items4;
							setListAdapter(fourthAdapter);
							updateFontMenuTitle();
							itemIndex = 5;
							currentIndex = 4;
							sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
							result = false;
						}
						break;
					default:
						break;
				}
			} else {
				// The pending command is sent even where result would otherwise stay true, and
				// false then stops handleReply from sending a second request.
				if (Main.dialogShown) sendPendingCommand();
				else sender.onData(pendingCommand);
				result = false;
			}
		}
		return result;
	}

	/**
	 * Sends pendingCommand with "85>" when its characters 2 and 3 are "42" or "43", and with "84>"
	 * otherwise. A command of four characters or fewer is not sent at all.
	 */
	public void sendPendingCommand() {
		if (pendingCommand.length() > 4) {
			switch(pendingCommand.substring(2, 4)){
				case "42": case "43":
					sender.onData("85>" + pendingCommand);
					break;
				default:
					sender.onData("84>" + pendingCommand);
					break;
			}
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// This makes sure that the container activity has implemented
		// the callback interface. If not, it throws an exception
		try {
			sender = (ParamEventListener) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
		}
		super.onActivityCreated(savedInstanceState);
		// The long-click handler is attached only when the activity shows a visible list at this
		// point; a hidden or absent list gets none.
		View params = getActivity().findViewById(android.R.id.list);
		if (params != null) {
			if (params.getVisibility() == View.VISIBLE) {
				getListView().setOnItemLongClickListener(new ItemLongClickHandler(this));
			}
		}
	}

	/**
	 * Handles each raw reply. Demo mode can drop the reply, and the first reply after paramsLoaded
	 * is set rebuilds the lists. Handling then splits on Main.dialogShown. Frames are only decoded
	 * when Main.connectionState2 is 15, and a request is only sent back when connectionState2 is
	 * not 0.
	 */
	@Override
	public void handleReply(String data) {
    	// When checkDemoLimit returns false, handling ends with no request sent.
    	if (Main.demoMode) if (!checkDemoLimit()) return;
    if (paramsLoaded) {
    	clearSelection();
        paramsLoaded = false;
    }
    data = data.replace(" ", "");
    // len is taken after spaces are stripped and is not updated later.
    int len = data.length();
    if (Main.dialogShown) {
        boolean processed = false;
        boolean addPrefix = false;
        // In dialog mode, 7F21 and 7F30 replies are matched only as the exact strings "7F21XX" and
        // "7F30XX".
        if (data.equals("7F21XX")) {
            if (Main.connectionState2 == 15) processed = handleFrame(data);
            else processed = true;
        } else if (data.equals("7F30XX")){
            View for_remove = getActivity().findViewById(R.id.im_dialog_layout);
            if (for_remove != null) {
                ViewGroup parent = (ViewGroup) for_remove.getParent();
                parent.removeView(for_remove);
            }
            // The first 7F30 rewrites pendingCommand to readPrefix, then its characters 2 and 3,
            // then "00", and sends it. If a 7F30 arrives while that form is pending, the matching
            // menu item is unchecked and disabled, the command is dropped, and polling resumes
            // with a prefix.
            if (pendingCommand.equals(readPrefix + pendingCommand.substring(2, 4) + "00")) {
                // Because the pending form ends in "00", this takes the two characters just before
                // it.
                int item_index = findItemIndex(pendingCommand.substring(pendingCommand.length() - 4, pendingCommand.length() - 2));
                imMenu.setChecked(item_index, false);
                imMenu.setItemEnabled(item_index, false);
                pendingCommand = "";
                addPrefix = true;
                processed = true;
            } else {
                pendingCommand = readPrefix + pendingCommand.substring(2, 4) + "00";
                sendPendingCommand();
            }
            Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        } else {
			if (data.contains(" ")) data = data.replace(" ", "");
			// A 610x reply longer than four characters goes to handleFrame. A reply starting "70"
			// clears the pending command and goes to handleResponse.
			if (len > 4 && data.substring(0, 3).equals("610")) {
				if (Main.connectionState2 == 15) processed = handleFrame(data);
				else processed = true;
			} else if (len > 2 && data.substring(0, 2).equals("70")) {
				pendingCommand = "";
				if (Main.connectionState2 == 15) handleResponse(data);
				addPrefix = true;
				processed = true;
			} else processed = true;
		}
			if (processed) {
				// With tolerances on, the prefix is always added; otherwise it is added only after
				// a 70 reply or a dropped pending command. For example, currentIndex 1 with
				// tolerances on sends "A4>2103".
				if (Main.onTolerances) data = commandPrefixes[currentIndex] + commandCodes[currentIndex];
				else data = (((addPrefix) ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
				if (Main.connectionState2 != 0) sender.onData(data);
			}
		} else {
			// Outside dialog mode, 7F21 and 7F30 are matched by prefix, and the request sent back
			// is the bare commandCodes entry with no prefix.
			boolean processed = false;
			String data_out;
			if (len > 3 && data.substring(0, 3).equals("610")) {
				if (Main.connectionState2 == 15) processed = handleFrame(data);
				else processed = true;
			} else if (len > 4 && data.substring(0, 4).equals("7F21")) {
				if (Main.connectionState2 == 15) processed = handleFrame(data);
				else processed = true;
			} else if (len > 2 && data.substring(0, 2).equals("70")) {
				pendingCommand = "";
				if (Main.connectionState2 == 15) handleResponse(data);
				processed = true;
			} else if (len > 4 && data.substring(0, 4).equals("7F30")) {
				View for_remove = getActivity().findViewById(R.id.im_dialog_layout);
				if (for_remove != null) {
					ViewGroup parent = (ViewGroup) for_remove.getParent();
					parent.removeView(for_remove);
				}
				if (pendingCommand.equals(readPrefix + pendingCommand.substring(2, 4) + "00")) {
					int item_index = findItemIndex(pendingCommand.substring(pendingCommand.length() - 4, pendingCommand.length() - 2));
					imMenu.setChecked(item_index, false);
					imMenu.setItemEnabled(item_index, false);
					pendingCommand = "";
				} else {
					// Unlike the dialog branch, the rewritten command is stored but not sent here;
					// the request sent next is the group's code.
					pendingCommand = readPrefix + pendingCommand.substring(2, 4) + "00";
				}
				Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT) .show();
				processed = true;
			} else processed = true;
			if (processed) {
				data_out = commandCodes[currentIndex];
				if (Main.connectionState2 != 0) sender.onData(data_out);
			}
		}
	}

	/**
	 * Fills group 4 rows from a 6105 frame. Slots 0 to 3 pass fixed character ranges of the frame
	 * to DiagFragment.decodeHexText. Slots 4 to 19 read numbers, where an all-ones value shows an
	 * empty row, and slot 20 is a yes/no flag.
	 */
	@SuppressLint("DefaultLocale")
	public void readGroup4Values(String command) {
		for (int i : group4Indices) {
			try {
				long value;
				switch (i) {
					case 0:
						// The ranges 4-38, 38-58, 58-72 and 72-86 follow one another and are 34,
						// 20, 14 and 14 characters long.
						params[i].updateValues(DiagFragment.decodeHexText(command.substring(4, 38), true));
						break;
					case 1:
						params[i].updateValues(DiagFragment.decodeHexText(command.substring(38, 58), true));
						break;
					case 2:
						params[i].updateValues(DiagFragment.decodeHexText(command.substring(58, 72), true));
						break;
					case 3:
						params[i].updateValues(DiagFragment.decodeHexText(command.substring(72, 86), true));
						break;
					case 4:
						// An all-ones width-4 read (0xFFFFFFFF) leaves the row empty. Otherwise
						// raw 12345 shows "1234.5"; slot 5 divides by 100 instead and would show
						// "123.45".
						value = FragmentParams.parseReversedHexLong(command, 43, 4, false);
						if (value == 0xFFFFFFFFL)
							params[i].updateValues("");
						else
							params[i].updateValues(String.format("%.1f", value / 10.0));
						break;
					case 5:
						value = FragmentParams.parseReversedHexLong(command, 47, 4, false);
						if (value == 0xFFFFFFFFL)
							params[i].updateValues("");
						else
							params[i].updateValues(String.format("%.2f", value / 100.0));
						break;
					case 6:
						value = FragmentParams.parseReversedHexLong(command, 51, 4, false);
						if (value == 0xFFFFFFFFL)
							params[i].updateValues("");
						else
							params[i].updateValues(FragmentParams.formatMinutesDays(value));
						break;
					case 7:
						// From here the reads have width 2, so the empty marker is 0xFFFF.
						// Duration text is produced by the FragmentParams format helpers.
						value = FragmentParams.parseReversedHexLong(command, 55, 2, false);
						if (value == 0xFFFFL)
							params[i].updateValues("");
						else
							params[i].updateValues(FragmentParams.formatHoursMinutesSeconds(value));
						break;
					case 8:
						value = FragmentParams.parseReversedHexLong(command, 57, 2, false);
						if (value == 0xFFFFL)
							params[i].updateValues("");
						else
							params[i].updateValues(FragmentParams.formatDaysHoursMinutes(value));
						break;
					case 9:
						value = FragmentParams.parseReversedHexLong(command, 59, 2, false);
						if (value == 0xFFFFL)
							params[i].updateValues("");
						else
							params[i].updateValues(String.valueOf(value));
						break;
					case 10:
						value = FragmentParams.parseReversedHexLong(command, 61, 2, false);
						if (value == 0xFFFFL)
							params[i].updateValues("");
						else
							params[i].updateValues(String.valueOf(value));
						break;
					case 11:
						value = FragmentParams.parseReversedHexLong(command, 63, 2, false);
						if (value == 0xFFFFL)
							params[i].updateValues("");
						else
							params[i].updateValues(FragmentParams.formatDaysHoursMinutes(value));
						break;
					case 12:
						value = FragmentParams.parseReversedHexLong(command, 65, 2, false);
						if (value == 0xFFFFL)
							params[i].updateValues("");
						else
							params[i].updateValues(FragmentParams.formatDaysHoursMinutes(value));
						break;
					case 13:
						value = FragmentParams.parseReversedHexLong(command, 67, 2, false);
						if (value == 0xFFFFL)
							params[i].updateValues("");
						else
							params[i].updateValues(FragmentParams.formatDaysHoursMinutes(value));
						break;
					case 14:
						value = FragmentParams.parseReversedHexLong(command, 69, 2, false);
						if (value == 0xFFFFL)
							params[i].updateValues("");
						else
							params[i].updateValues(FragmentParams.formatDaysHoursMinutes(value));
						break;
					case 15:
						value = FragmentParams.parseReversedHexLong(command, 71, 2, false);
						if (value == 0xFFFFL)
							params[i].updateValues("");
						else
							params[i].updateValues(String.valueOf(value));
						break;
					case 16:
						value = FragmentParams.parseReversedHexLong(command, 73, 2, false);
						if (value == 0xFFFFL)
							params[i].updateValues("");
						else
							params[i].updateValues(FragmentParams.formatDaysHoursMinutes(value));
						break;
					case 17:
						value = FragmentParams.parseReversedHexLong(command, 75, 2, false);
						if (value == 0xFFFFL)
							params[i].updateValues("");
						else
							params[i].updateValues(FragmentParams.formatDaysHoursMinutes(value));
						break;
					case 18:
						value = FragmentParams.parseReversedHexLong(command, 77, 2, false);
						if (value == 0xFFFFL)
							params[i].updateValues("");
						else
							params[i].updateValues(FragmentParams.formatDaysHoursMinutes(value));
						break;
					case 19:
						value = FragmentParams.parseReversedHexLong(command, 79, 2, false);
						if (value == 0xFFFFL)
							params[i].updateValues("");
						else
							params[i].updateValues(FragmentParams.formatDaysHoursMinutes(value));
						break;
					case 20:
						// Uses parseHexInt instead of parseReversedHexInt, and any non-zero result
						// counts as yes.
						params[i].updateValues(FragmentParams.parseHexInt(command, 81, 1, false) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						break;
				}
			} catch (IndexOutOfBoundsException ignored) {
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Without a container, null is returned and nothing is built or loaded.
		if (container == null)
			return null;
		rootView = inflater.inflate(R.layout.params_mikas11, container, false);
		mainRadioGroup = rootView.findViewById(R.id.radioGroupParams);
		addRadioGroup = rootView.findViewById(R.id.radioGroupAddParams);
		param01Button = rootView.findViewById(R.id.buttonParam01);
		param01Button.setBackgroundResource(Main.buttonBackground);
		param03Button = rootView.findViewById(R.id.buttonParam03);
		param03Button.setBackgroundResource(Main.buttonBackground);
		param04Button = rootView.findViewById(R.id.buttonParam04);
		param04Button.setBackgroundResource(Main.buttonBackground);
		param05Button = rootView.findViewById(R.id.buttonParam05);
		param05Button.setBackgroundResource(Main.buttonBackground);

		imMenu = rootView.findViewById(R.id.imMenuView);
		imMenu.setMenuClickCallback(this);
		imMenu.setMenuItems(R.menu.m125_im_menu);

		// limits is taken from the dataSet fields in clearSelection, then reassigned by
		// handleFrame on each decoded frame after loadSettings has run.
		initDecodeTables();
		clearSelection();

		loadSettings();

		mainRadioGroup.setOnCheckedChangeListener(new GroupCheckListener(this));
		addRadioGroup.setOnCheckedChangeListener(new RadioSelectionListener2(this));
		return rootView;
	}

	/**
	 * Sets the tolerance index of every row listed in the four index arrays back to 0. Any group
	 * whose index list or rows are not built yet is skipped.
	 */
	@Override
	public void onParamsChanged() {
		if (group1Indices != null && items1 != null)
			for (int i : group1Indices)
				items1[i].setIndex(0);
		if (group2Indices != null && items2 != null)
			for (int i : group2Indices)
				items2[i].setIndex(0);
		if (group3Indices != null && items3 != null)
			for (int i : group3Indices)
				items3[i].setIndex(0);
		if (group4Indices != null && items4 != null)
			for (int i : group4Indices)
				items4[i].setIndex(0);
	}

	/**
	 * Each value in group1Keys is used as a position in the unit's code table, and its name comes
	 * from DiagStrings.getDescription("param_" + code). A key of 0 with mainCodesTable would give
	 * "param_286". Repeated keys give repeated names.
	 */
	@Override
	public String[] getParamNames() {
		int[] codeKeys = group1Keys;
		int[] table;
		table = (Main.selectedUnit == 0x2A ? mainCodesTable : altCodesTable);
		ArrayList<String> list = new ArrayList<>();
		for (int i : codeKeys)
			list.add(DiagStrings.getDescription("param_" + table[i]));
		String[] names = new String[list.size()];
		for (int i = 0; i < list.size(); i++)
			names[i] = list.get(i);
		return names;
	}

	/**
	 * Rebuilds all four groups from scratch, discarding every row and reading. Nothing happens
	 * when checkErrors() returns false.
	 */
	@Override
	public void clearSelection() {
		if (!checkErrors()) return;
		super.clearSelection();
		paramSet = new SelectedParamsStore();
		// One float for each index up to the largest key, plus a last slot for the elapsed time
		// written by readGroup1Values.
		values = new float[maxOf(group1Keys) + 2];
		group1Indices = mapParamIndices(group1Keys);
		group2Indices = group2Keys;
		group3Indices = group3Keys;
		group4Indices = group4Keys;
		if (Main.selectedUnit == 0x2A) {
			mainCodes = mainCodesTable;
			mainCodes2 = mainCodes2Table;
		} else {
			mainCodes = altCodesTable;
			mainCodes2 = altCodes2Table;
		}
		thirdCodes = thirdCodesTable;
		fourthCodes = fourthCodesTable;
		// Only group 1's selection and codes are passed to sendParamRequests.
		sendParamRequests(group1Indices, mainCodes);
		// Sized to the largest index plus one, so that params[i] has room for every index i in the
		// group.
		items1 = new DataSeries[maxOf(group1Indices) + 1];
		list1 = createParams(group1Indices, mainCodes, items1);
		firstAdapter = new ParamAdapter(getActivity(), list1);

		items2 = new DataSeries[maxOf(group2Indices) + 1];
		list2 = createParams(group2Indices, mainCodes2, items2);
		secondAdapter = new ParamAdapter(getActivity(), list2);

		items3 = new DataSeries[maxOf(group3Indices) + 1];
		list3 = createParams(group3Indices, thirdCodes, items3);
		thirdAdapter = new ParamAdapter(getActivity(), list3);

		items4 = new DataSeries[maxOf(group4Indices) + 1];
		list4 = createParams(group4Indices, fourthCodes, items4);
		fourthAdapter = new ParamAdapter(getActivity(), list4);
		/* Определим какой набор параметров выбран */
		switch (selectedButtonId) {
			case R.id.buttonParam01:
				params = items1;
				setListAdapter(firstAdapter);
				updateFontMenuTitle();
				itemIndex = 1;
				limits = dataSet1;
				break;
			case R.id.buttonParam03:
				params = items2;
				setListAdapter(secondAdapter);
				updateFontMenuTitle();
				itemIndex = 3;
				limits = dataSet2;
				break;
			case R.id.buttonParam04:
				params = items3;
				setListAdapter(thirdAdapter);
				updateFontMenuTitle();
				itemIndex = 4;
				limits = dataSet3;
				break;
			case R.id.buttonParam05:
				params = items4;
				setListAdapter(fourthAdapter);
				updateFontMenuTitle();
				itemIndex = 5;
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Maps the stored button to its poll state: buttons 01, 03, 04 and 05 give currentIndex 0,
		// 1, 2 and 4, and itemIndex 1, 3, 4 and 5. currentIndex 3 is reached only while group 1 is
		// polling.
		switch (selectedButtonId) {
			case R.id.buttonParam01:
				param01Button.setChecked(true);
				currentIndex = 0;
				itemIndex = 1;
				break;
			case R.id.buttonParam03:
				param03Button.setChecked(true);
				currentIndex = 1;
				itemIndex = 3;
				break;
			case R.id.buttonParam04:
				param04Button.setChecked(true);
				currentIndex = 2;
				itemIndex = 4;
				break;
			case R.id.buttonParam05:
				param05Button.setChecked(true);
				currentIndex = 4;
				itemIndex = 5;
				break;
		}
		/* на выходе передаём код выбора параметров */
        if (checkErrors()) {
        	// Unless an ECU is being selected or Main.selectedUnit is 0x5D, the first request
        	// carries "SECURITY>" and no dialog prefix. When checkErrors() is false, an empty
        	// string is sent instead.
        	if (!Main.isSelectingEcu && Main.selectedUnit != 0x5D) {
				sender.onData("SECURITY>" + commandCodes[currentIndex]);
			} else {
				sender.onData((Main.dialogShown ? commandPrefixes[currentIndex] : "") + commandCodes[currentIndex]);
			}
		} else {
			sender.onData("");
		}

	}

	/**
	 * Returns the primary, secondary or tertiary table of a newly built PrimaryValueTable for
	 * itemIndex 1, 3 or 4; any other itemIndex, including 5, gives null. The local limits hides
	 * the inherited field, which this call leaves unchanged.
	 */
	@Override
	public Object[][][] getLimits() {

		Object[][][] limits = null;
		switch (itemIndex) {
			case 1:
				PrimaryValueTable dataSets = new PrimaryValueTable();
				limits = dataSets.getPrimaryTable();
				break;
			case 3:
				dataSets = new PrimaryValueTable();
				limits = dataSets.getSecondaryTable();
				break;
			case 4:
				dataSets = new PrimaryValueTable();
				limits = dataSets.getTertiaryTable();
				break;
		}
		return limits;
	}

	/**
	 * Each call starts another SaveStateThread3; nothing here stops an earlier one.
	 */
	@Override
	public void onRefresh() {
		new SaveStateThread3(this).start();
	}

	/**
	 * Keeps the two RadioGroups mutually exclusive and records the chosen button. A checked id of
	 * -1, or a call while suppressCheckEvents is set, skips the clearing but still runs the
	 * switch, where an id outside the four buttons leaves selectedButtonId unchanged. The new
	 * choice takes effect when handleFrame next reads selectedButtonId.
	 */
	public void onParamChecked(RadioGroup group, int checkedId) {
		if (group != null && checkedId > -1 && !suppressCheckEvents) {
			if (group == mainRadioGroup) {
				suppressCheckEvents = true;
				addRadioGroup.clearCheck();
				suppressCheckEvents = false;
			} else if (group == addRadioGroup) {
				suppressCheckEvents = true;
				mainRadioGroup.clearCheck();
				suppressCheckEvents = false;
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
		}
	}
	/**
	 * Each table is taken from its own new PrimaryValueTable.
	 */
	public void resetDataSets() {
		dataSet1 = new PrimaryValueTable().getPrimaryTable();
		dataSet2 = new PrimaryValueTable().getSecondaryTable();
		dataSet3 = new PrimaryValueTable().getTertiaryTable();
	}
}
