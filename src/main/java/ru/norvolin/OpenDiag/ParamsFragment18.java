/*
 * Polls an engine control unit, turns each hex reply into row text and optional tolerance marks,
 * and chooses the next request so that the list behind the selected radio button keeps refreshing.
 * onResume sends the first command. handleReply strips spaces and sorts each reply by kind.
 * handleResponse17 passes replies that begin 6107, 6109, 6103, 6104 or 6105 to the matching
 * decoder, then sends a pending request, switches to another list, or leaves the next send to
 * handleReply. selectedIndex picks the entry in commandCodes and commandPrefixes, and itemIndex
 * (1, 3, 4 or 5) names the list on screen. clearSelection builds the four row lists, and
 * loadSettings reads three limit tables from a per-unit file.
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

import app.settings.SecondaryValueTable;

/**
 * Each list is fed by its own commands: the first list by 2107 and 2109 in turn, and the others by
 * 2103, 2104 and 2105. The value of itemIndex tells which decoder may use an incoming reply.
 */
public class ParamsFragment18 extends FragmentParams {

	//fields------------------------------------------------------------------
	static boolean suppressCheckEvents;

	RadioGroup paramsGroup;
	RadioGroup addParamsGroup;
	RadioButton paramButton01;
	RadioButton paramButton03;
	RadioButton paramButton04;
	RadioButton paramButton05;
	/**
	 * Static, so the chosen button survives a new instance of the fragment within the same
	 * process. onResume, clearSelection and handleResponse17 read it, and only onParamChecked
	 * changes it.
	 */
	static int selectedButtonId = R.id.buttonParam01;

	/**
	 * Indexed by selectedIndex: 0 gives 2107, 1 gives 2103, 2 gives 2104, 3 gives 2109 and 4 gives
	 * 2105. handleResponse17 treats 61 plus the same last two digits as the answer, so 2104 is
	 * answered by 6104.
	 */
	public String[] commandCodes = new String[] { // List of ECU commands
		"2107", "2103", "2104", "2109", "2105"
	};

	/**
	 * Paired by position with commandCodes; selectedIndex 3, for example, gives B0> with 2109.
	 * Positions 2 and 4 share the same prefix. It is prepended only when the dialog is shown, or
	 * in handleReply when tolerances are on or clearInputBuffer is set.
	 */
	private String[] commandPrefixes = new String[] { // Prefixes of ECU commands
		"CC>", "96>", "80>", "B0>", "80>"
	};

	/**
	 * Passed to mapParamIndices to produce mainIndices, sizes values through maxOf, serves
	 * getParamNames as positions in nameTable, and is one of the inputs getArrayInt reads in
	 * initTables.
	 */
	int[] group1Keys = {
		99, 100, 49, 59, 101, 99, 49, 102, 107, 108, 57, 51, 109, 107, 57, 110, 115, 116, 33,
		43, 117, 115, 33, 118, 123, 124, 41, 35, 125, 123, 41, 126, 67, 68, 17, 27,
		69, 67, 17, 70, 75, 76, 25, 19, 77, 75, 25, 78, 83, 84, 1, 11,
		85, 83, 1, 86, 91, 92, 9, 3, 93, 91, 9, 94, 35, 36, 113, 123
	};

	/**
	 * clearSelection assigns it unchanged to group2Indices, and initTables reads it through
	 * getArrayInt.
	 */
	int[] group2Keys = {
		50, 48, 53, 101, 52, 96, 63, 99, 58, 56
	};

	/**
	 * clearSelection assigns it unchanged to group3Indices, and initTables reads it as well.
	 */
	int[] group3Keys = {
		101, 50, 58, 98, 98, 50, 103, 98, 59, 49, 107, 109, 59, 108, 107, 60, 40, 112, 116,
		36, 117, 112, 37, 47, 121, 127, 45, 122, 121, 46, 38, 126, 70, 22, 67, 70
	};

	/**
	 * clearSelection assigns it unchanged to group4Indices, and initTables reads it as well.
	 */
	int[] group4Keys = {
		55, 103, 50, 102, 61, 97, 51, 48, 110, 57, 111, 50, 104, 56, 57, 105, 32, 116, 43, 119, 33
	};

	/**
	 * clearSelection uses it as group1NameIds for sendParamRequests and createParams, and
	 * getParamNames indexes it by the entries of group1Keys.
	 */
	int[] nameTable = {
		331, 26, 8, 119, 329, 326, 329, 482, 438, 248, 484, 436, 432, 445, 154, 484, 432,
		488, 492, 444, 74, 436, 443, 492, 440, 497, 503, 421, 423, 428, 419, 500, 120,
		502, 448, 400, 412, 401, 412, 1259, 1213, 1039, 1033, 1095, 1093, 1098, 1093,
		1046, 1090, 1047, 1041, 1103, 1101, 1090, 1101, 1054, 1098, 1055, 1049, 1207,
		1205, 1210, 1205, 1254, 1202, 1255, 1249, 1215
	};

	/**
	 * Becomes group2NameIds in clearSelection; initTables also reads it.
	 */
	int[] group2NameTable = {
		54, 103, 67, 96, 220, 509, 426, 418, 505, 425
	};

	/**
	 * Becomes group3NameIds in clearSelection; initTables also reads it.
	 */
	int[] group3NameTable = {
		473, 496, 420, 507, 423, 497, 423, 416, 503, 429, 496, 430, 510, 430, 427, 510, 426,
		489, 437, 487, 433, 434, 485, 435, 494, 444, 492, 440, 445, 492, 440, 487, 443, 469,
		387, 388
	};

	/**
	 * Becomes group4NameIds in clearSelection; initTables also reads it.
	 */
	int[] group4NameTable = {
		783, 857, 783, 779, 862, 786, 836, 790, 838, 790, 784, 839, 789, 845, 797, 847, 793, 793, 844, 796, 842
	};

	/**
	 * Limit table for the first list, filled by loadSettings or resetParamTables. validateStatus
	 * reads entry [0][3] at minSlot and maxSlot and casts each to float when it is present.
	 */
	Object[][][] paramTable1;
	/**
	 * Limit table for the second list; limits points to it while itemIndex is 3.
	 */
	Object[][][] paramTable3;
	/**
	 * Limit table for the third list; limits points to it while itemIndex is 4.
	 */
	Object[][][] paramTable4;

	/**
	 * Row lists that createParams returns in clearSelection, one per command group; each is
	 * wrapped by the adapter with the same number.
	 */
	ArrayList group1Items;
	ArrayList group2Items;
	ArrayList group3Items;
	ArrayList group4Items;

	/**
	 * Positions decoded for the first list. The decoders switch on each entry, so an entry that
	 * matches no case in a decoder produces no update from that decoder.
	 */
	int[] mainIndices;
	int[] group2Indices;
	int[] group3Indices;
	int[] group4Indices;
	/**
	 * Name ids passed to createParams; they share the name table arrays rather than copying them.
	 */
	int[] group1NameIds;
	int[] group2NameIds;
	int[] group3NameIds;
	int[] group4NameIds;

	/**
	 * Row objects addressed by parameter position, each array sized one more than maxOf of its
	 * indices. params points to one of these four arrays while its list is shown.
	 */
	DataSeries[] itemViews1;
	DataSeries[] itemViews2;
	DataSeries[] itemViews3;
	DataSeries[] itemViews4;

	/**
	 * One adapter per list. Its refresh() runs after each decoded reply, and setListAdapter swaps
	 * adapters when the list changes.
	 */
	ParamAdapter adapter1;
	ParamAdapter adapter2;
	ParamAdapter adapter3;
	ParamAdapter adapter4;

	/**
	 * Position in commandCodes and commandPrefixes of the next request; only 0 to 4 are ever
	 * assigned.
	 */
	int selectedIndex = 0;

	/**
	 * Sets the inherited rangeIndex from a 6107 reply. A reply shorter than 86 characters, or a
	 * failed read, gives 4. A first value of 0 gives 1; a positive first value with a second of 0
	 * gives 2; both positive give 3, which drops to 4 when the first value falls outside the
	 * stored bounds. Any other combination leaves rangeIndex unchanged.
	 */
	private void validateStatus(String response9) {
		if (response9.length() < 86) {
			rangeIndex = 4;
		} else {
			float f1, f2;
			try {
				// Same field and scale as case 0 of updateMainValues, but kept as a float: raw
				// 1601 gives 800.5 here and 800 there.
				f1 = parseReversedHexInt(response9, 2, 2, false) / 2f;
				f2 = parseReversedHexInt(response9, 41, 2, false);
			} catch (IndexOutOfBoundsException e) {
				rangeIndex = 4;
				return;
			}
			if (f1 == 0) rangeIndex = 1;
			else if (f1 > 0 && f2 == 0) rangeIndex = 2;
			else if ((f1 > 0) && (f2 > 0)) {
				rangeIndex = 3;
				// The range test runs only when both bounds are present. For example, with bounds
				// 700 and 900 an f1 of 800 keeps 3 and 950 gives 4; a missing bound keeps 3.
				if ((paramTable1[0][3][minSlot] != null) && (paramTable1[0][3][maxSlot] != null)) {
					if (!((f1 >= (float) (paramTable1[0][3][minSlot])) && (f1 <=
							(float) (paramTable1[0][3][maxSlot])))) rangeIndex = 4;
				}
			}
		}
	}

	/**
	 * Decodes a 6103 reply for each entry of group2Indices into the rows params points at, and
	 * checks them against paramTable3 when tolerances are on. Unlike the first list, nothing goes
	 * into values. Each field has its own try block, so a short reply skips only the fields past
	 * its end.
	 */
	@SuppressLint("DefaultLocale")
	private void updateGroup2Values(String response3) {
		float max, t;
		int d, h = 0;

		for (int aGroup2Indices : group2Indices) {
			switch (aGroup2Indices) {
				case 0:
					try {
						// Raw value divided by 256 with two decimals: raw 640 shows 2.50.
						max = parseReversedHexInt(response3, 2, 2, false) / 256f;
						params[aGroup2Indices].updateValues(String.format("%.2f", max));
						if (Main.onTolerances) params[aGroup2Indices].setIndex(checkFloatLimit(aGroup2Indices, max));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 1:
					try {
						// raw * 5 is integer arithmetic before the float division, so raw 1023
						// gives 5115 / 1024 = 4.995.
						t = parseReversedHexInt(response3, 4, 2, false) * 5 / 1024f;
						params[aGroup2Indices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aGroup2Indices].setIndex(checkFloatLimit(aGroup2Indices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 2:
					try {
						// Cases 2 to 6 and 8 repeat this scale at the next two-wide offsets; raw
						// 512 shows 2.500.
						t = parseReversedHexInt(response3, 6, 2, false) * 5 / 1024f;
						params[aGroup2Indices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aGroup2Indices].setIndex(checkFloatLimit(aGroup2Indices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 3:
					try {
						t = parseReversedHexInt(response3, 8, 2, false) * 5 / 1024f;
						params[aGroup2Indices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aGroup2Indices].setIndex(checkFloatLimit(aGroup2Indices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 4:
					try {
						t = parseReversedHexInt(response3, 10, 2, false) * 5 / 1024f;
						params[aGroup2Indices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aGroup2Indices].setIndex(checkFloatLimit(aGroup2Indices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 5:
					try {
						t = parseReversedHexInt(response3, 12, 2, false) * 5 / 1024f;
						params[aGroup2Indices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aGroup2Indices].setIndex(checkFloatLimit(aGroup2Indices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 6:
					try {
						t = parseReversedHexInt(response3, 14, 2, false) * 5 / 1024f;
						params[aGroup2Indices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aGroup2Indices].setIndex(checkFloatLimit(aGroup2Indices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 7:
					try {
						// Integer four times the raw value: raw 25 shows 100 and is checked as
						// 100.
						h = 4 * parseReversedHexInt(response3, 16, 2, false);
						params[aGroup2Indices].updateValues(String.valueOf(h));
						if (Main.onTolerances) params[aGroup2Indices].setIndex(checkFloatLimit(aGroup2Indices, h));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 8:
					try {
						t = parseReversedHexInt(response3, 18, 2, false) * 5 / 1024f;
						params[aGroup2Indices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aGroup2Indices].setIndex(checkFloatLimit(aGroup2Indices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 9:
					try {
						// Same fourfold integer scale as case 7, read at offset 20.
						d = 4 * parseReversedHexInt(response3, 20, 2, false);
						params[aGroup2Indices].updateValues(String.valueOf(d));
						if (Main.onTolerances) params[aGroup2Indices].setIndex(checkFloatLimit(aGroup2Indices, d));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
			}
		}
	}

	/**
	 * Decodes a 6104 reply into the third list. Cases 0 to 3 divide by 1024, and 4 to 15 are
	 * flags, each testing one bit chosen per case. Cases 16, 17 and 24 to 35 show raw integers, 18
	 * to 22 divide by 128 and print no decimals, and 23 doubles a one-wide field. Only row text
	 * and tolerance marks change.
	 */
	@SuppressLint("DefaultLocale")
	private void updateGroup3Values(String response4) {
		float max;
		int k;

		for (int aGroup3Indices : group3Indices) {
			switch (aGroup3Indices) {
				case 0:
					try {
						// Offsets 4, 8, 12 and 16 step by four, so the fields between them are
						// skipped; raw 2048 shows 2.00.
						max = parseReversedHexInt(response4, 4, 2, false) / 1024f;
						params[aGroup3Indices].updateValues(String.format("%.2f", max));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, max));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 1:
					try {
						// Same divide-by-1024 rule at offset 8; raw 512 shows 0.50.
						max = parseReversedHexInt(response4, 8, 2, false) / 1024f;
						params[aGroup3Indices].updateValues(String.format("%.2f", max));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, max));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 2:
					try {
						max = parseReversedHexInt(response4, 12, 2, false) / 1024f;
						params[aGroup3Indices].updateValues(String.format("%.2f", max));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, max));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 3:
					try {
						max = parseReversedHexInt(response4, 16, 2, false) / 1024f;
						params[aGroup3Indices].updateValues(String.format("%.2f", max));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, max));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 4:
					try {
						k = parseReversedHexInt(response4, 18, 1, false);
						// Only bit 0 counts here: k 3 and k 1 both give the first yes/no label,
						// and k 2 gives the second.
						params[aGroup3Indices].updateValues((k & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[aGroup3Indices].setIndex(checkBoolLimit(aGroup3Indices, (k & 1) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 5:
					try {
						// Cases 5 and 6 repeat the bit 0 test at offsets 19 and 20.
						k = parseReversedHexInt(response4, 19, 1, false);
						params[aGroup3Indices].updateValues((k & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[aGroup3Indices].setIndex(checkBoolLimit(aGroup3Indices, (k & 1) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 6:
					try {
						k = parseReversedHexInt(response4, 20, 1, false);
						params[aGroup3Indices].updateValues((k & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[aGroup3Indices].setIndex(checkBoolLimit(aGroup3Indices, (k & 1) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 7:
					try {
						k = parseReversedHexInt(response4, 21, 1, false);
						// From here the tested bit changes per case: 8, 16, 32, 64, then 1, 2, 4,
						// 8 and 8. For example k 24 gives yes in this case and in case 8, but no
						// in case 9.
						params[aGroup3Indices].updateValues((k & 8) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[aGroup3Indices].setIndex(checkBoolLimit(aGroup3Indices, (k & 8) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 8:
					try {
						k = parseReversedHexInt(response4, 22, 1, false);
						// Mask 16 is bit 4; k 16 gives yes and k 15 gives no.
						params[aGroup3Indices].updateValues((k & 16) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[aGroup3Indices].setIndex(checkBoolLimit(aGroup3Indices, (k & 16) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 9:
					try {
						k = parseReversedHexInt(response4, 23, 1, false);
						params[aGroup3Indices].updateValues((k & 32) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[aGroup3Indices].setIndex(checkBoolLimit(aGroup3Indices, (k & 32) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 10:
					try {
						k = parseReversedHexInt(response4, 24, 1, false);
						// Mask 64 is bit 6; k 64 gives yes.
						params[aGroup3Indices].updateValues((k & 64) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[aGroup3Indices].setIndex(checkBoolLimit(aGroup3Indices, (k & 64) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 11:
					try {
						k = parseReversedHexInt(response4, 25, 1, false);
						params[aGroup3Indices].updateValues((k & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[aGroup3Indices].setIndex(checkBoolLimit(aGroup3Indices, (k & 1) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 12:
					try {
						k = parseReversedHexInt(response4, 26, 1, false);
						// Mask 2 is bit 1; k 2 or k 3 gives yes.
						params[aGroup3Indices].updateValues((k & 2) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[aGroup3Indices].setIndex(checkBoolLimit(aGroup3Indices, (k & 2) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 13:
					try {
						k = parseReversedHexInt(response4, 27, 1, false);
						params[aGroup3Indices].updateValues((k & 4) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[aGroup3Indices].setIndex(checkBoolLimit(aGroup3Indices, (k & 4) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 14:
					try {
						k = parseReversedHexInt(response4, 28, 1, false);
						params[aGroup3Indices].updateValues((k & 8) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[aGroup3Indices].setIndex(checkBoolLimit(aGroup3Indices, (k & 8) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 15:
					try {
						k = parseReversedHexInt(response4, 29, 1, false);
						params[aGroup3Indices].updateValues((k & 8) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances)
							params[aGroup3Indices].setIndex(checkBoolLimit(aGroup3Indices, (k & 8) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 16:
					try {
						// Raw integer shown unchanged and passed to the float limit check as the
						// same number.
						k = parseReversedHexInt(response4, 30, 2, false);
						params[aGroup3Indices].updateValues(String.valueOf(k));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, k));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 17:
					try {
						k = parseReversedHexInt(response4, 32, 2, false);
						params[aGroup3Indices].updateValues(String.valueOf(k));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, k));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 18:
					try {
						// No decimals are printed, so raw 1000 / 128 = 7.8125 shows as 8 while the
						// limit check receives 7.8125.
						max = parseReversedHexInt(response4, 34, 2, false) / 128f;
						params[aGroup3Indices].updateValues(String.format("%.0f", max));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, max));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 19:
					try {
						max = parseReversedHexInt(response4, 36, 2, false) / 128f;
						params[aGroup3Indices].updateValues(String.format("%.0f", max));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, max));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 20:
					try {
						// Same divide-by-128 rule for cases 18 to 22 at offsets 34 to 42.
						max = parseReversedHexInt(response4, 38, 2, false) / 128f;
						params[aGroup3Indices].updateValues(String.format("%.0f", max));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, max));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 21:
					try {
						max = parseReversedHexInt(response4, 40, 2, false) / 128f;
						params[aGroup3Indices].updateValues(String.format("%.0f", max));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, max));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 22:
					try {
						max = parseReversedHexInt(response4, 42, 2, false) / 128f;
						params[aGroup3Indices].updateValues(String.format("%.0f", max));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, max));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 23:
					try {
						// One-wide field doubled: raw 45 shows 90.
						max = 2 * parseReversedHexInt(response4, 45, 1, false);
						params[aGroup3Indices].updateValues(String.format("%.0f", max));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, max));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 24:
					try {
						// Cases 24 to 35 are plain integers read two wide at even offsets from 46
						// to 68.
						k = parseReversedHexInt(response4, 46, 2, false);
						params[aGroup3Indices].updateValues(String.valueOf(k));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, k));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 25:
					try {
						k = parseReversedHexInt(response4, 48, 2, false);
						params[aGroup3Indices].updateValues(String.valueOf(k));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, k));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 26:
					try {
						k = parseReversedHexInt(response4, 50, 2, false);
						params[aGroup3Indices].updateValues(String.valueOf(k));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, k));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 27:
					try {
						k = parseReversedHexInt(response4, 52, 2, false);
						params[aGroup3Indices].updateValues(String.valueOf(k));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, k));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 28:
					try {
						k = parseReversedHexInt(response4, 54, 2, false);
						params[aGroup3Indices].updateValues(String.valueOf(k));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, k));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 29:
					try {
						k = parseReversedHexInt(response4, 56, 2, false);
						params[aGroup3Indices].updateValues(String.valueOf(k));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, k));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 30:
					try {
						k = parseReversedHexInt(response4, 58, 2, false);
						params[aGroup3Indices].updateValues(String.valueOf(k));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, k));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 31:
					try {
						k = parseReversedHexInt(response4, 60, 2, false);
						params[aGroup3Indices].updateValues(String.valueOf(k));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, k));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 32:
					try {
						k = parseReversedHexInt(response4, 62, 2, false);
						params[aGroup3Indices].updateValues(String.valueOf(k));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, k));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 33:
					try {
						k = parseReversedHexInt(response4, 64, 2, false);
						params[aGroup3Indices].updateValues(String.valueOf(k));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, k));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 34:
					try {
						k = parseReversedHexInt(response4, 66, 2, false);
						params[aGroup3Indices].updateValues(String.valueOf(k));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, k));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 35:
					try {
						k = parseReversedHexInt(response4, 68, 2, false);
						params[aGroup3Indices].updateValues(String.valueOf(k));
						if (Main.onTolerances) params[aGroup3Indices].setIndex(checkFloatLimit(aGroup3Indices, k));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
			}
		}
	}

	/**
	 * Decodes a 6107 reply into values and the first list's rows for positions 0 to 40. Positions
	 * 41 to 67 are left to updateExtraValues, which handles the following 6109 reply. The method
	 * first copies the previous readings, then clears values and stamps the time, so values holds
	 * one pair of replies at a time.
	 */
	@SuppressLint("DefaultLocale")
	private void updateMainValues(String response1) {
		float t;
		int d;
		int k;
		// keep the previous values (timestamp first) before they are reset
		float[] prev = new float[mainIndices.length + 1];
		// prev has one slot more than mainIndices: slot 0 takes the last cycle's time, and slot
		// i+1 takes the value for mainIndices[i]. Three indices therefore give a four-entry array.
		prev[0] = values[values.length - 1];
		for (int i = 0; i < prev.length - 1; i++) prev[i + 1] = values[mainIndices[i]];
		// The copy is handed to FloatArrayUtil.addFloats before values is zeroed; moved after the
		// reset, it would pass only zeros.
		FloatArrayUtil.addFloats(prev);
		// Because every slot is zeroed, a field whose read fails this cycle reads 0 rather than
		// last cycle's number.
		for (int i = 0; i < values.length; i++) values[i] = 0f;
		// The last slot holds seconds since Main.startTime: 2500 ms gives 2.5.
		values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000f;

		for (int aMainIndices : mainIndices) {
			switch (aMainIndices) {
				case 0:
					try {
						// Integer division drops the half: raw 1601 stores and shows 800.
						d = parseReversedHexInt(response1, 2, 2, false) / 2;
						values[aMainIndices] = d;
						params[aMainIndices].updateValues(String.valueOf(d));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, d));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 1:
					try {
						// Read with the last flag true, unlike most fields, then divided by 128
						// with one decimal: raw 384 gives 3.0.
						t = parseReversedHexInt(response1, 4, 2, true) / 128f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 2:
					try {
						// Same flag and scale as case 1, read at offset 6.
						t = parseReversedHexInt(response1, 6, 2, true) / 128f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 3:
					try {
						// Divided by 128 and shown without decimals, while values keeps the
						// fraction: raw 200 shows 2 and stores 1.5625.
						t = parseReversedHexInt(response1, 8, 2, false) / 128f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.0f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 4:
					try {
						// Divided by 1024 with two decimals: raw 1536 gives 1.50.
						t = parseReversedHexInt(response1, 10, 2, false) / 1024f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.2f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 5:
					try {
						// Divided by 16: raw 40 gives 2.5. Cases 6 and 10 use the same scale.
						t = parseReversedHexInt(response1, 12, 2, false) / 16f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 6:
					try {
						t = parseReversedHexInt(response1, 14, 2, false) / 16f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 7:
					try {
						t = parseReversedHexInt(response1, 16, 2, false) / 128f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 8:
					try {
						// Divided by 200: raw 900 gives 4.5.
						t = parseReversedHexInt(response1, 18, 2, false) / 200f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 9:
					try {
						// Divided by 256 with one decimal: raw 640 gives 2.5.
						t = parseReversedHexInt(response1, 20, 2, false) / 256f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 10:
					try {
						t = parseReversedHexInt(response1, 22, 2, false) / 16f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 11:
					try {
						// Doubled before the float division: raw 8192 gives 16384 / 16384 = 1.000.
						t = 2 * parseReversedHexInt(response1, 24, 2, false) / 16384f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 12:
					try {
						// Cases 12 and 13 divide by 128 and print no decimals, as case 3 does.
						t = parseReversedHexInt(response1, 26, 2, false) / 128f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.0f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 13:
					try {
						t = parseReversedHexInt(response1, 28, 2, false) / 128f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.0f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 14:
					try {
						k = parseReversedHexInt(response1, 30, 1, false);
						// values keeps 0 or 1 from bit 0 alone, even when other bits of the byte
						// are set.
						values[aMainIndices] = k & 1;
						params[aMainIndices].updateValues((k & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[aMainIndices].setIndex(checkBoolLimit(aMainIndices, (k & 1) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 15:
					try {
						// Cases 15 and 16 are the same bit 0 flag at offsets 31 and 32.
						k = parseReversedHexInt(response1, 31, 1, false);
						values[aMainIndices] = k & 1;
						params[aMainIndices].updateValues((k & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[aMainIndices].setIndex(checkBoolLimit(aMainIndices, (k & 1) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 16:
					try {
						k = parseReversedHexInt(response1, 32, 1, false);
						values[aMainIndices] = k & 1;
						params[aMainIndices].updateValues((k & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[aMainIndices].setIndex(checkBoolLimit(aMainIndices, (k & 1) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 17:
					try {
						// Offset 33 is odd because the one-wide flags before it shift the layout;
						// divided by 16 with two decimals.
						t = parseReversedHexInt(response1, 33, 2, false) / 16f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.2f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 18:
					try {
						// Halved as a float and printed without decimals: raw 301 stores 150.5.
						t = parseReversedHexInt(response1, 35, 2, false) / 2f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.0f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 19:
					try {
						// Read with the flag set and divided by 16.
						t = parseReversedHexInt(response1, 37, 2, true) / 16f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 20:
					try {
						// Raw integer stored and shown as is.
						d = parseReversedHexInt(response1, 39, 2, false);
						values[aMainIndices] = d;
						params[aMainIndices].updateValues(String.valueOf(d));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, d));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 21:
					try {
						// Bit 0 flag at offset 41, the same field validateStatus reads two wide.
						k = parseReversedHexInt(response1, 41, 1, false);
						values[aMainIndices] = k & 1;
						params[aMainIndices].updateValues((k & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[aMainIndices].setIndex(checkBoolLimit(aMainIndices, (k & 1) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 22:
					try {
						// Read with the flag set and divided by 1024, three decimals.
						t = parseReversedHexInt(response1, 42, 2, true) / 1024f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 23:
					try {
						// Cases 23 to 25 read with the flag set and divide by 8192: raw 4096 gives
						// 0.500.
						t = parseReversedHexInt(response1, 44, 2, true) / 8192f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 24:
					try {
						t = parseReversedHexInt(response1, 46, 2, true) / 8192f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 25:
					try {
						t = parseReversedHexInt(response1, 48, 2, true) / 8192f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 26:
					try {
						// Only the low three bits count, giving 0 to 7. Values 0 to 4 choose a
						// text; 5 to 7 leave the row text as it was but still store the number and
						// run the float check.
						k = parseReversedHexInt(response1, 50, 1, false) & 7;
						values[aMainIndices] = k;
						switch (k) {
							case 0:
								params[aMainIndices].updateValues(DiagStrings.engineStop);
								break;
							case 1:
								params[aMainIndices].updateValues(DiagStrings.engineStart);
								break;
							case 2:
								params[aMainIndices].updateValues(DiagStrings.engineIdling);
								break;
							case 3:
								params[aMainIndices].updateValues(DiagStrings.enginePartialLoad);
								break;
							case 4:
								params[aMainIndices].updateValues(DiagStrings.engineFullLoad);
								break;
						}
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, k));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 27:
					try {
						// Multiplied by 0.75 after the read: raw 100 gives 75.
						t = .75f * parseReversedHexInt(response1, 51, 2, true);
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.0f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 28:
					try {
						t = .75f * parseReversedHexInt(response1, 53, 2, true);
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 29:
					try {
						k = parseReversedHexInt(response1, 55, 1, false);
						values[aMainIndices] = k & 1;
						params[aMainIndices].updateValues((k & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[aMainIndices].setIndex(checkBoolLimit(aMainIndices, (k & 1) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 30:
					try {
						k = parseReversedHexInt(response1, 56, 1, false);
						values[aMainIndices] = k & 1;
						params[aMainIndices].updateValues((k & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[aMainIndices].setIndex(checkBoolLimit(aMainIndices, (k & 1) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 31:
					try {
						k = parseReversedHexInt(response1, 57, 1, false);
						values[aMainIndices] = k & 1;
						params[aMainIndices].updateValues((k & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[aMainIndices].setIndex(checkBoolLimit(aMainIndices, (k & 1) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 32:
					try {
						// The only main field taken as raw characters, 116 to 124 of the reply,
						// without parsing. values stays 0 and no limit check runs. A reply shorter
						// than 124 characters skips it.
						values[aMainIndices] = 0;
						params[aMainIndices].updateValues(response1.substring(116, 124));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 33:
					try {
						// Stored whole, without a mask, unlike the flags around it.
						k = parseReversedHexInt(response1, 62, 1, false);
						values[aMainIndices] = k;
						params[aMainIndices].updateValues(String.valueOf(k));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, k));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 34:
					try {
						// Bit 0 flag at offset 63.
						k = parseReversedHexInt(response1, 63, 1, false);
						values[aMainIndices] = k & 1;
						params[aMainIndices].updateValues((k & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[aMainIndices].setIndex(checkBoolLimit(aMainIndices, (k & 1) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 35:
					try {
						// Read with the flag set, divided by 1024, two decimals.
						t = parseReversedHexInt(response1, 64, 2, true) / 1024f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.2f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 36:
					try {
						// Cases 36 and 37 divide by 2048: raw 3072 gives 1.50.
						t = parseReversedHexInt(response1, 66, 2, false) / 2048f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.2f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 37:
					try {
						t = parseReversedHexInt(response1, 68, 2, false) / 2048f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.2f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 38:
					try {
						// Scaled up by whole numbers: raw 250 gives 2500 here and 5000 in case 39.
						d = 10 * parseReversedHexInt(response1, 70, 2, false);
						values[aMainIndices] = d;
						params[aMainIndices].updateValues(String.valueOf(d));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, d));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 39:
					try {
						// Twenty times the raw value.
						d = 20 * parseReversedHexInt(response1, 72, 2, false);
						values[aMainIndices] = d;
						params[aMainIndices].updateValues(String.valueOf(d));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, d));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 40:
					try {
						// Divided by 8192 with two decimals: raw 4096 gives 0.50.
						t = parseReversedHexInt(response1, 74, 2, false) / 8192f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.2f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
			}
		}
	}

	/**
	 * Fills positions 41 to 67 of the first list from a 6109 reply. It writes into values without
	 * clearing first, so the slots zeroed by the preceding updateMainValues call receive this
	 * cycle's numbers. It loops over mainIndices, so positions 0 to 40 match no case here.
	 */
	@SuppressLint("DefaultLocale")
	private void updateExtraValues(String response9) {
		float t;
		int k;

		for (int aMainIndices : mainIndices) {
			switch (aMainIndices) {
				case 41:
					try {
						// The same raw * 5 / 1024 rule as the 6103 decoder: raw 205 gives 1025 /
						// 1024, shown as 1.001.
						t = parseReversedHexInt(response9, 2, 2, false) * 5 / 1024f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 42:
					try {
						// Cases 42 to 47 repeat this scale at offsets 4 to 14.
						t = parseReversedHexInt(response9, 4, 2, false) * 5 / 1024f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 43:
					try {
						t = parseReversedHexInt(response9, 6, 2, false) * 5 / 1024f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 44:
					try {
						t = parseReversedHexInt(response9, 8, 2, false) * 5 / 1024f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 45:
					try {
						t = parseReversedHexInt(response9, 10, 2, false) * 5 / 1024f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 46:
					try {
						t = parseReversedHexInt(response9, 12, 2, false) * 5 / 1024f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 47:
					try {
						t = parseReversedHexInt(response9, 14, 2, false) * 5 / 1024f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 48:
					try {
						// Read with the flag set, divided by 128, one decimal.
						t = parseReversedHexInt(response9, 16, 2, true) / 128f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 49:
					try {
						// Divided by 4000 with three decimals: raw 3000 gives 0.750.
						t = parseReversedHexInt(response9, 18, 2, false) / 4000f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.3f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 50:
					try {
						// The two low bits give 0 to 3. Values 0, 1 and 2 choose the inactive,
						// active and malfunction texts; 3 leaves the text unchanged but is still
						// stored and checked.
						k = parseReversedHexInt(response9, 20, 1, false) & 3;
						values[aMainIndices] = k;
						switch (k) {
							case 0:
								params[aMainIndices].updateValues(DiagStrings.inActive);
								break;
							case 1:
								params[aMainIndices].updateValues(DiagStrings.isActive);
								break;
							case 2:
								params[aMainIndices].updateValues(DiagStrings.malfunction);
								break;
						}
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, k));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 51:
					try {
						k = parseReversedHexInt(response9, 21, 1, false);
						// Bit 2 (mask 4) is stored as 1 or 0 and labelled active or inactive
						// rather than yes or no.
						values[aMainIndices] = (k & 4) != 0 ? 1 : 0;
						params[aMainIndices].updateValues((k & 4) != 0 ? DiagStrings.isActive : DiagStrings.inActive);
						if (Main.onTolerances) params[aMainIndices].setIndex(checkBoolLimit(aMainIndices, (k & 4) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 52:
					try {
						// One-wide field halved: raw 91 gives 45.5. Cases 53, 60 and 61 do the
						// same.
						t = parseReversedHexInt(response9, 22, 1, false) / 2f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 53:
					try {
						t = parseReversedHexInt(response9, 23, 1, false) / 2f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 54:
					try {
						// Divided by 256 with two decimals: raw 384 gives 1.50.
						t = parseReversedHexInt(response9, 24, 2, false) / 256f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.2f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 55:
					try {
						// Four-wide field times a fixed factor, one decimal: raw 10000 gives 9.7.
						t = parseReversedHexInt(response9, 26, 4, false) * 0.00096969696f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 56:
					try {
						// Divided by 128 with one decimal.
						t = parseReversedHexInt(response9, 30, 2, false) / 128f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 57:
					try {
						// Cases 57 to 59 and 62 are bit 0 flags at their own offsets.
						k = parseReversedHexInt(response9, 32, 1, false);
						values[aMainIndices] = k & 1;
						params[aMainIndices].updateValues((k & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[aMainIndices].setIndex(checkBoolLimit(aMainIndices, (k & 1) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 58:
					try {
						k = parseReversedHexInt(response9, 33, 1, false);
						values[aMainIndices] = k & 1;
						params[aMainIndices].updateValues((k & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[aMainIndices].setIndex(checkBoolLimit(aMainIndices, (k & 1) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 59:
					try {
						k = parseReversedHexInt(response9, 34, 1, false);
						values[aMainIndices] = k & 1;
						params[aMainIndices].updateValues((k & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[aMainIndices].setIndex(checkBoolLimit(aMainIndices, (k & 1) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 60:
					try {
						t = parseReversedHexInt(response9, 35, 1, false) / 2f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 61:
					try {
						t = parseReversedHexInt(response9, 36, 1, false) / 2f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 62:
					try {
						k = parseReversedHexInt(response9, 37, 1, false);
						values[aMainIndices] = k & 1;
						params[aMainIndices].updateValues((k & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[aMainIndices].setIndex(checkBoolLimit(aMainIndices, (k & 1) != 0));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 63:
					try {
						// Divided by 8192 but printed with one decimal, so raw 4096 shows 0.5.
						// Cases 64 to 67 do the same with the flag set.
						t = parseReversedHexInt(response9, 38, 2, true) / 8192f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 64:
					try {
						t = parseReversedHexInt(response9, 40, 2, true) / 8192f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 65:
					try {
						t = parseReversedHexInt(response9, 42, 2, true) / 8192f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 66:
					try {
						t = parseReversedHexInt(response9, 44, 2, true) / 8192f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 67:
					try {
						t = parseReversedHexInt(response9, 46, 2, true) / 8192f;
						values[aMainIndices] = t;
						params[aMainIndices].updateValues(String.format("%.1f", t));
						if (Main.onTolerances) params[aMainIndices].setIndex(checkFloatLimit(aMainIndices, t));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
			}
		}
	}

	/**
	 * Fills the inherited errorCodes with eight results of getArrayInt, one per key table and per
	 * name table, each with its own pair of numbers. While errorCodes is non-null, later calls do
	 * nothing. onCreateView runs it before clearSelection.
	 */
	private void initTables() {
		if (errorCodes == null) {
			errorCodes = new int[8];
			errorCodes[0] = getArrayInt(MainApp.getAppContext(), group1Keys, 27, 8);
			errorCodes[1] = getArrayInt(MainApp.getAppContext(), group2Keys, 11, 8);
			errorCodes[2] = getArrayInt(MainApp.getAppContext(), group3Keys, 28, 7);
			errorCodes[3] = getArrayInt(MainApp.getAppContext(), group4Keys, 13, 7);
			errorCodes[4] = getArrayInt(MainApp.getAppContext(), nameTable, 33, 8);
			errorCodes[5] = getArrayInt(MainApp.getAppContext(), group2NameTable, 23, 8);
			errorCodes[6] = getArrayInt(MainApp.getAppContext(), group3NameTable, 14, 7);
			errorCodes[7] = getArrayInt(MainApp.getAppContext(), group4NameTable, 18, 7);
		}
	}

	/**
	 * Load parameter limit values
	 */
	public void loadSettings() {
		// The path joins Main.dataDir, the tolerance prefix, the selected unit and .cfg, so each
		// unit has its own file. Without the file, defaults are set and nothing is written.
		file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.selectedUnit + ".cfg");
		if (file.exists()) {
			// try-with-resources closes the file even when readObject throws; errors are printed
			// and control falls through to the null check.
			try (FileInputStream in = new FileInputStream(file)) {
				ObjectInputStream s = new ObjectInputStream(in);
				Object obj = s.readObject();
				// Any other stored object leaves the three table fields as they were.
				if (obj instanceof SecondaryValueTable) {
					SecondaryValueTable set = (SecondaryValueTable) obj;
					paramTable1 = set.getPrimaryTable();
					paramTable3 = set.getSecondaryTable();
					paramTable4 = set.getTertiaryTable();
				}
				s.close();
			} catch (ClassNotFoundException | IOException e) {
				e.printStackTrace();
			}
			// If any table is still null, defaults are set and the whole file is rewritten, so the
			// next load finds three complete tables.
			if ((paramTable1 == null) || (paramTable3 == null) || (paramTable4 == null)) {
				resetParamTables();
				try (FileOutputStream out = new FileOutputStream(file)) {
					ObjectOutputStream s = new ObjectOutputStream(out);
					// This local named values hides the float array field of the same name inside
					// this block.
					SecondaryValueTable values = new SecondaryValueTable();
					values.setPrimaryTable(paramTable1);
					values.setSecondaryTable(paramTable3);
					values.setTertiaryTable(paramTable4);
					s.writeObject(values);
					s.flush();
					s.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else resetParamTables();
	}

	/**
	 * Processing ECU responses
	 *
	 * @param response Response from ECU
	 * @return true if no request has been sent to the ECU yet
	 */
	public boolean handleResponse17(String response) {
		// r holds the first four characters; a reply shorter than four characters throws here,
		// which is why handleReply checks length first.
		String r = response.substring(0, 4);
		// an entry is cleared once a request has been sent to the ECU
		boolean[] b = new boolean[] {
			true, true, true, true, true
		};
		// With tolerances on, a 6107 reply always runs the status check whichever list is shown,
		// so other lists can request 2107 just for that check.
		if (r.equals("6107")) {
			if (Main.onTolerances) validateStatus(response);
			// Only the first list (itemIndex 1) decodes the reply. For lists 3, 4 and 5 the reply
			// is stale, selectedIndex is set back to that list's command, and every entry of b
			// stays true, so handleReply sends it.
			switch (itemIndex) {
				case 1:
					limits = paramTable1;
					updateMainValues(response);
					adapter1.refresh();
					// A pending request goes out before polling resumes. With the dialog shown it
					// goes through sendPendingRequest and gets its prefix; otherwise it is sent
					// bare.
					if (pendingCommand.length() != 0) {
						if (Main.dialogShown) sendPendingRequest();
						else sender.onData(pendingCommand);
						b[0] = false;
					} else {
						// With the first button still selected, the next request is 2109 (index
						// 3), so 2107 and 2109 alternate. Any other button switches params,
						// adapter and limits to its list and sends that list's command.
						switch (selectedButtonId) {
							case R.id.buttonParam01:
								selectedIndex = 3;
								// The prefix is added only while the dialog is shown; every send
								// in this method builds its command the same way.
								sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
								break;
							case R.id.buttonParam03:
								params = itemViews2;
								setListAdapter(adapter2);
								updateFontMenuTitle();
								itemIndex = 3;
								limits = paramTable3;
								selectedIndex = 1;
								sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
								break;
							case R.id.buttonParam04:
								params = itemViews3;
								setListAdapter(adapter3);
								updateFontMenuTitle();
								itemIndex = 4;
								limits = paramTable4;
								selectedIndex = 2;
								sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
								break;
							case R.id.buttonParam05:
								params = itemViews4;
								setListAdapter(adapter4);
								updateFontMenuTitle();
								// limits is left unchanged for the fifth list; its decoder runs no
								// limit checks.
								itemIndex = 5;
								selectedIndex = 4;
								sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
								break;
						}
						b[0] = false;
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
		// A 6109 reply completes the first list's cycle. With the first button still selected it
		// asks for 2107 again (index 0).
		if (response.substring(0, 4).equals("6109")) {
			switch (itemIndex) {
				case 1:
					limits = paramTable1;
					updateExtraValues(response);
					adapter1.refresh();
					if (pendingCommand.length() != 0) {
						if (Main.dialogShown) sendPendingRequest();
						else sender.onData(pendingCommand);
						b[1] = false;
					} else {
						// Each branch here clears b[1] itself, so a selectedButtonId outside the
						// four buttons leaves the send to handleReply.
						switch (selectedButtonId) {
							case R.id.buttonParam01:
								selectedIndex = 0;
								sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
								b[1] = false;
								break;
							case R.id.buttonParam03:
								params = itemViews2;
								setListAdapter(adapter2);
								updateFontMenuTitle();
								itemIndex = 3;
								limits = paramTable3;
								selectedIndex = 1;
								sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
								b[1] = false;
								break;
							case R.id.buttonParam04:
								params = itemViews3;
								setListAdapter(adapter3);
								updateFontMenuTitle();
								itemIndex = 4;
								limits = paramTable4;
								selectedIndex = 2;
								sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
								b[1] = false;
								break;
							case R.id.buttonParam05:
								params = itemViews4;
								setListAdapter(adapter4);
								updateFontMenuTitle();
								itemIndex = 5;
								selectedIndex = 4;
								sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
								b[1] = false;
								break;
						}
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
		// A 6103 reply is decoded only while the second list (itemIndex 3) is shown.
		if (response.substring(0, 4).equals("6103")) {
			if (itemIndex == 3) {
				limits = paramTable3;
				updateGroup2Values(response);
				adapter2.refresh();
				if (pendingCommand.length() != 0) {
					if (Main.dialogShown) sendPendingRequest();
					else sender.onData(pendingCommand);
					b[2] = false;
				} else {
					switch (selectedButtonId) {
						case R.id.buttonParam01:
							params = itemViews1;
							setListAdapter(adapter1);
							updateFontMenuTitle();
							itemIndex = 1;
							limits = paramTable1;
							selectedIndex = 0;
							sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
							b[2] = false;
							break;
						case R.id.buttonParam03:
							// With the second list still selected and tolerances on, a 2107
							// request is slipped in so validateStatus gets fresh data. Its 6107
							// reply sets selectedIndex back to 1 and handleReply sends 2103. With
							// tolerances off nothing is sent here, and handleReply repeats 2103.
							if (Main.onTolerances) {
								selectedIndex = 0;
								sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
								b[2] = false;
							}
							break;
						case R.id.buttonParam04:
							params = itemViews3;
							setListAdapter(adapter3);
							updateFontMenuTitle();
							itemIndex = 4;
							limits = paramTable4;
							selectedIndex = 2;
							sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
							b[2] = false;
							break;
						case R.id.buttonParam05:
							params = itemViews4;
							setListAdapter(adapter4);
							updateFontMenuTitle();
							itemIndex = 5;
							selectedIndex = 4;
							sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
							b[2] = false;
							break;
					}
				}
			} else {
				// A stale reply for another list: selectedIndex is realigned with the list on
				// screen so handleReply requests that list's data.
				if (itemIndex == 1) selectedIndex = 0;
				else if (itemIndex == 4) selectedIndex = 2;
				else if (itemIndex == 5) selectedIndex = 4;
			}
		}
		// The 6104 reply follows the same flow for the third list, including the 2107 request
		// slipped in for tolerances.
		if (response.substring(0, 4).equals("6104")) {
			if (itemIndex == 4) {
				limits = paramTable4;
				updateGroup3Values(response);
				adapter3.refresh();
				if (pendingCommand.length() != 0) {
					if (Main.dialogShown) sendPendingRequest();
					else sender.onData(pendingCommand);
					b[3] = false;
				} else {
					switch (selectedButtonId) {
						case R.id.buttonParam01:
							params = itemViews1;
							setListAdapter(adapter1);
							updateFontMenuTitle();
							itemIndex = 1;
							limits = paramTable1;
							selectedIndex = 0;
							sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
							b[3] = false;
							break;
						case R.id.buttonParam03:
							params = itemViews2;
							setListAdapter(adapter2);
							updateFontMenuTitle();
							itemIndex = 3;
							limits = paramTable3;
							selectedIndex = 1;
							sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
							b[3] = false;
							break;
						case R.id.buttonParam04:
							// Same interleave as for the second list: when 6107 arrives while
							// itemIndex is 4, selectedIndex returns to 2 and 2104 follows.
							if (Main.onTolerances) {
								selectedIndex = 0;
								sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
								b[3] = false;
							}
							break;
						case R.id.buttonParam05:
							params = itemViews4;
							setListAdapter(adapter4);
							updateFontMenuTitle();
							itemIndex = 5;
							selectedIndex = 4;
							sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
							b[3] = false;
							break;
					}
				}
			} else {
				if (itemIndex == 1) selectedIndex = 0;
				else if (itemIndex == 3) selectedIndex = 1;
				else if (itemIndex == 5) selectedIndex = 4;
			}
		}
		// A 6105 reply fills the fourth list. There is no branch for a still-selected fifth
		// button, so b stays true and handleReply repeats 2105.
		if (response.substring(0, 4).equals("6105")) {
			if (itemIndex == 5) {
				updateGroup4Values(response);
				adapter4.refresh();
				if (pendingCommand.length() != 0) {
					if (Main.dialogShown) sendPendingRequest();
					else sender.onData(pendingCommand);
					b[4] = false;
				} else {
					switch (selectedButtonId) {
						case R.id.buttonParam01:
							params = itemViews1;
							setListAdapter(adapter1);
							updateFontMenuTitle();
							itemIndex = 1;
							limits = paramTable1;
							selectedIndex = 0;
							sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
							b[4] = false;
							break;
						case R.id.buttonParam03:
							params = itemViews2;
							setListAdapter(adapter2);
							updateFontMenuTitle();
							itemIndex = 3;
							limits = paramTable3;
							selectedIndex = 1;
							sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
							b[4] = false;
							break;
						case R.id.buttonParam04:
							params = itemViews3;
							setListAdapter(adapter3);
							updateFontMenuTitle();
							itemIndex = 4;
							limits = paramTable4;
							selectedIndex = 2;
							sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
							b[4] = false;
							break;
					}
				}
			} else {
				if (itemIndex == 1) selectedIndex = 0;
				else if (itemIndex == 3) selectedIndex = 1;
				else if (itemIndex == 4) selectedIndex = 2;
			}
		}
		// A 7F21 reply carries no data. A pending request is sent if one exists; otherwise the
		// view switches to the selected button's list when that list is not shown yet.
		if (response.substring(0, 4).equals("7F21")) {
			if (pendingCommand.length() != 0) {
				if (Main.dialogShown) {
					sendPendingRequest();
				} else {
					sender.onData(pendingCommand);
				}
				// Clearing any single entry is enough for the method to return false.
				b[0] = b[1] = b[2] = b[3] = false;
			} else {
				switch (selectedButtonId) {
					case R.id.buttonParam01:
						if (itemIndex != 1) {
							params = itemViews1;
							setListAdapter(adapter1);
							updateFontMenuTitle();
							itemIndex = 1;
							limits = paramTable1;
							selectedIndex = 0;
							sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
							b[0] = false;
						} else {
							// The first list is already shown, so selectedIndex flips between 0
							// and 3 and the alternation goes on: a refused 2107 moves on to 2109,
							// which handleReply sends.
							if (selectedIndex == 0) selectedIndex = 3;
							else selectedIndex = 0;
						}
						break;
					case R.id.buttonParam03:
						// When the list is already shown nothing changes, and handleReply repeats
						// the current request.
						if (itemIndex != 3) {
							params = itemViews2;
							setListAdapter(adapter2);
							updateFontMenuTitle();
							itemIndex = 3;
							limits = paramTable3;
							selectedIndex = 1;
							sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
							b[0] = false;
						}
						break;
					case R.id.buttonParam04:
						if (itemIndex != 4) {
							params = itemViews3;
							setListAdapter(adapter3);
							updateFontMenuTitle();
							itemIndex = 4;
							limits = paramTable4;
							selectedIndex = 2;
							sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
							b[0] = false;
						}
						break;
					case R.id.buttonParam05:
						if (itemIndex != 5) {
							params = itemViews4;
							setListAdapter(adapter4);
							updateFontMenuTitle();
							itemIndex = 5;
							selectedIndex = 4;
							sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
							b[0] = false;
						}
						break;
				}
			}
		}
		// True only when no branch sent anything; handleReply then sends
		// commandCodes[selectedIndex] itself.
		return b[0] && b[1] && b[2] && b[3] && b[4];
	}

	/**
	 * Send a pending request to the ECU
	 */
	public void sendPendingRequest() {
		// Needs more than four characters. Characters 2 and 3 equal to 42 or 43 choose the 85>
		// prefix; any other pair chooses 84>. For example, a command whose third and fourth
		// characters are 43 goes out as 85> followed by the whole command.
		if (pendingCommand.length() > 4) {
			switch (pendingCommand.substring(2, 4)) {
				case "42":
				case "43":
					sender.onData("85>" + pendingCommand);
					break;
				default:
					sender.onData("84>" + pendingCommand);
			}
		}
	}

	/**
	 * The hosting activity must implement ParamEventListener; if it does not, the failed cast is
	 * rethrown with the activity's name in the message. sender must be set before onResume sends
	 * the first request.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		try {
			sender = (ParamEventListener) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
		}
		super.onActivityCreated(savedInstanceState);
		// The long-click listener is attached only when the activity's list view exists and is
		// visible.
		View detailsFrame = getActivity().findViewById(android.R.id.list);
		if (detailsFrame != null && detailsFrame.getVisibility() == View.VISIBLE) {
			getListView().setOnItemLongClickListener(new ItemLongClickListener14(this));
		}
	}

	/**
	 * In demo mode, processing stops as soon as checkDemoLimit returns false, so no further
	 * request is sent.
	 */
	@Override
	public void handleReply(String reply) {
		if (Main.demoMode)
			if (!checkDemoLimit()) return;
		// When paramsLoaded is set, the lists are rebuilt with clearSelection and the flag is
		// cleared, so this happens once.
		if (paramsLoaded) {
			clearSelection();
			paramsLoaded = false;
		}
		// recognized is set to false when a request has already gone out, which skips the poll at
		// the end. clearInputBuffer marks 70 and 7F30 replies.
		boolean recognized = true;
		boolean clearInputBuffer = false;
		// Spaces are stripped so that prefix checks and substring positions count only hex
		// characters.
		reply = reply.replace(" ", "");
		// An empty prefix, used when the poll should carry none.
		String r = "";
		int len = reply.length();
		// Both paths accept the same reply kinds. The dialog path adds command prefixes and
		// resends a rewritten pending request at once.
		if (Main.dialogShown) {
			// A whole-reply match on the literal 7F21XX, passed on like any 7F21 reply.
			if (reply.equals("7F21XX")) {
				if (Main.connectionState2 == 15) recognized = handleResponse17(reply);
			} else if (reply.equals("7F30XX")) {
				clearInputBuffer = true;
				View dialog = getActivity().findViewById(R.id.im_dialog_layout);
				if (dialog != null) {
					ViewGroup dialogParent = (ViewGroup) dialog.getParent();
					dialogParent.removeView(dialog);
				}
				// If the pending request already has the fallback form (readPrefix, its characters
				// 2 to 4, then 00), that form was refused too. The menu item named by the two
				// characters before the last two is then unchecked and disabled, and nothing stays
				// pending. Otherwise the request is rewritten to that form and resent, and
				// recognized becomes false so no poll follows.
				if (pendingCommand.equals(readPrefix
						+ pendingCommand.substring(2, 4) + "00")) {
					int i = findItemIndex(pendingCommand.substring(pendingCommand.length() - 4, pendingCommand.length() - 2));
					imMenu.setChecked(i, false);
					imMenu.setItemEnabled(i, false);
					pendingCommand = "";
				} else {
					pendingCommand = readPrefix
							+ pendingCommand.substring(2, 4) + "00";
					sendPendingRequest();
					recognized = false;
				}
				Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
			} else {
				if (reply.contains(" ")) reply = reply.replace(" ", "");
				// Replies that start with 610 and have more than four characters reach
				// handleResponse17 only while Main.connectionState2 is 15; in any other state
				// recognized stays true and the poll is sent.
				if ((len > 4) && reply.substring(0, 3).equals("610")) {
					if (Main.connectionState2 == 15) recognized = handleResponse17(reply);
				} else {
					// A reply starting with 70 clears the pending request and goes to the
					// inherited handleResponse; clearInputBuffer makes the next poll carry its
					// prefix.
					if ((len > 2) && reply.substring(0, 2).equals("70")) {
						clearInputBuffer = true;
						pendingCommand = "";
						if (Main.connectionState2 == 15) handleResponse(reply);
					}
				}
			}
			// With tolerances on, the prefix is always added; otherwise it is added only when
			// clearInputBuffer is set. No poll is sent while Main.connectionState2 is 0.
			if (recognized && Main.connectionState2 != 0) {
				if (Main.onTolerances)
					sender.onData(commandPrefixes[selectedIndex] + commandCodes[selectedIndex]);
				else
					sender.onData((clearInputBuffer ? commandPrefixes[selectedIndex] : r)
							+ commandCodes[selectedIndex]);
			}
		} else {
			// Without the dialog the checks run in another order, and 7F21 is matched as a prefix
			// rather than as the whole reply.
			if ((len > 3) && reply.substring(0, 3).equals("610")) {
				if (Main.connectionState2 == 15) recognized = handleResponse17(reply);
			} else {
				if ((len > 4) && reply.substring(0, 4).equals("7F21")) {
					if (Main.connectionState2 == 15) recognized = handleResponse17(reply);
				} else {
					if ((len > 2) && reply.substring(0, 2).equals("70")) {
						clearInputBuffer = true;
						pendingCommand = "";
						if (Main.connectionState2 == 15) handleResponse(reply);
					} else if ((len > 4) && reply.substring(0, 4).equals("7F30")) {
						clearInputBuffer = true;
						final View dialog = getActivity().findViewById(R.id.im_dialog_layout);
						if (dialog != null) {
							ViewGroup dialogParent = (ViewGroup) dialog.getParent();
							dialogParent.removeView(dialog);
						}
						if (pendingCommand.equals(readPrefix
								+ pendingCommand.substring(2, 4) + "00")) {
							int i = findItemIndex(pendingCommand.substring(pendingCommand.length() - 4, pendingCommand.length() - 2));
							imMenu.setChecked(i, false);
							imMenu.setItemEnabled(i, false);
							pendingCommand = "";
						} else {
							pendingCommand = readPrefix
									+ pendingCommand.substring(2, 4) + "00";
						}
						Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
					}
				}
			}
			if (recognized && (Main.connectionState2 != 0)) {
				// Requests on this path always go out without a prefix.
				sender.onData(commandCodes[selectedIndex]);
			}
		}
	}

	/**
	 * Decodes a 6105 reply into row text only, with no values and no limit marks. Cases 0 to 3
	 * turn hex spans into text with DiagFragment.decodeHexText. Cases 4 to 19 read counters, where
	 * a raw value of all ones (0xffffffff four wide, 0xffff two wide) shows an empty string. Case
	 * 20 is a flag read with parseHexInt instead of the reversed reader.
	 */
	@SuppressLint("DefaultLocale")
	public void updateGroup4Values(String response5) {
		double time;
		long timeSeconds;
		String minDays, sec;
		int k;
		for (int aGroup4Indices : group4Indices) {
			switch (aGroup4Indices) {
				case 0:
					try {
						// The spans for cases 0 to 3 follow one another: 4 to 38, 38 to 58, 58 to
						// 72 and 72 to 86.
						params[aGroup4Indices].updateValues(DiagFragment.decodeHexText(response5.substring(4, 38), true));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 1:
					try {
						params[aGroup4Indices].updateValues(DiagFragment.decodeHexText(response5.substring(38, 58), true));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 2:
					try {
						params[aGroup4Indices].updateValues(DiagFragment.decodeHexText(response5.substring(58, 72), true));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 3:
					try {
						params[aGroup4Indices].updateValues(DiagFragment.decodeHexText(response5.substring(72, 86), true));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 4:
					try {
						timeSeconds = parseReversedHexLong(response5, 43, 4, false);
						// Otherwise shown in tenths with one decimal: raw 12345 gives 1234.5.
						if (timeSeconds != 0xffffffffL) {
							time = timeSeconds;
							time /= 10f;
							params[aGroup4Indices].updateValues(String.format("%.1f", time));
						} else {
							params[aGroup4Indices].updateValues("");
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 5:
					try {
						timeSeconds = parseReversedHexLong(response5, 47, 4, false);
						if (timeSeconds != 0xffffffffL) {
							time = timeSeconds;
							// Shown in hundredths with two decimals: raw 12345 gives 123.45.
							time /= 100f;
							params[aGroup4Indices].updateValues(String.format("%.2f", time));
						} else {
							params[aGroup4Indices].updateValues("");
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 6:
					try {
						timeSeconds = parseReversedHexLong(response5, 51, 4, false);
						if (timeSeconds != 0xffffffffL) {
							// formatMinutesDays builds the text from the raw count.
							minDays = formatMinutesDays(timeSeconds);
							params[aGroup4Indices].updateValues(minDays);
						} else {
							params[aGroup4Indices].updateValues("");
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 7:
					try {
						long longValue = parseReversedHexLong(response5, 55, 2, false);
						// Two-wide counters are compared with 0xffff, so a raw 65535 always shows
						// as empty.
						if (longValue != 0xffff) {
							sec = formatHoursMinutesSeconds(longValue);
							params[aGroup4Indices].updateValues(sec);
						} else {
							params[aGroup4Indices].updateValues("");
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 8:
					try {
						long intValue = parseReversedHexLong(response5, 57, 2, false);
						if (intValue != 0xffff) {
							// Cases 8, 11 to 14 and 16 to 19 go through formatDaysHoursMinutes;
							// cases 9, 10 and 15 show the raw number.
							params[aGroup4Indices].updateValues(formatDaysHoursMinutes(intValue));
						} else {
							params[aGroup4Indices].updateValues("");
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 9:
					try {
						long intValue = parseReversedHexLong(response5, 59, 2, false);
						if (intValue != 0xffff) {
							params[aGroup4Indices].updateValues(String.valueOf(intValue));
						} else {
							params[aGroup4Indices].updateValues("");
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 10:
					try {
						long intValue = parseReversedHexLong(response5, 61, 2, false);
						if (intValue != 0xffff) {
							params[aGroup4Indices].updateValues(String.valueOf(intValue));
						} else {
							params[aGroup4Indices].updateValues("");
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 11:
					try {
						long intValue = parseReversedHexLong(response5, 63, 2, false);
						if (intValue != 0xffff) {
							params[aGroup4Indices].updateValues(formatDaysHoursMinutes(intValue));
						} else {
							params[aGroup4Indices].updateValues("");
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 12:
					try {
						long intValue = parseReversedHexLong(response5, 65, 2, false);
						if (intValue != 0xffff) {
							params[aGroup4Indices].updateValues(formatDaysHoursMinutes(intValue));
						} else {
							params[aGroup4Indices].updateValues("");
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 13:
					try {
						long intValue = parseReversedHexLong(response5, 67, 2, false);
						if (intValue != 0xffff) {
							params[aGroup4Indices].updateValues(formatDaysHoursMinutes(intValue));
						} else {
							params[aGroup4Indices].updateValues("");
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 14:
					try {
						long intValue = parseReversedHexLong(response5, 69, 2, false);
						if (intValue != 0xffff) {
							params[aGroup4Indices].updateValues(formatDaysHoursMinutes(intValue));
						} else {
							params[aGroup4Indices].updateValues("");
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 15:
					try {
						long intValue = parseReversedHexLong(response5, 71, 2, false);
						if (intValue != 0xffff) {
							params[aGroup4Indices].updateValues(String.valueOf(intValue));
						} else {
							params[aGroup4Indices].updateValues("");
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 16:
					try {
						long intValue = parseReversedHexLong(response5, 73, 2, false);
						if (intValue != 0xffff) {
							params[aGroup4Indices].updateValues(formatDaysHoursMinutes(intValue));
						} else {
							params[aGroup4Indices].updateValues("");
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 17:
					try {
						long intValue = parseReversedHexLong(response5, 75, 2, false);
						if (intValue != 0xffff) {
							params[aGroup4Indices].updateValues(formatDaysHoursMinutes(intValue));
						} else {
							params[aGroup4Indices].updateValues("");
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 18:
					try {
						long intValue = parseReversedHexLong(response5, 77, 2, false);
						if (intValue != 0xffff) {
							params[aGroup4Indices].updateValues(formatDaysHoursMinutes(intValue));
						} else {
							params[aGroup4Indices].updateValues("");
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 19:
					try {
						long intValue = parseReversedHexLong(response5, 79, 2, false);
						if (intValue != 0xffff) {
							params[aGroup4Indices].updateValues(formatDaysHoursMinutes(intValue));
						} else {
							params[aGroup4Indices].updateValues("");
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 20:
					try {
						// Any nonzero value gives the first yes/no label; no bit mask is applied.
						k = parseHexInt(response5, 81, 1, false);
						params[aGroup4Indices].updateValues((k != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
			}
		}
	}

	/**
	 * Returns no view when there is no container. Listeners are attached only after initTables,
	 * clearSelection and loadSettings have run, so a radio callback cannot arrive before the lists
	 * exist.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (container == null) return null;
		rootView = inflater.inflate(R.layout.params_mikas11, container, false);

		paramsGroup = (RadioGroup) rootView.findViewById(R.id.radioGroupParams);
		addParamsGroup = (RadioGroup) rootView.findViewById(R.id.radioGroupAddParams);

		paramButton01 = (RadioButton) rootView.findViewById(R.id.buttonParam01);
		// Each of the four list buttons gets Main.buttonBackground.
		paramButton01.setBackgroundResource(Main.buttonBackground);
		paramButton03 = (RadioButton) rootView.findViewById(R.id.buttonParam03);
		paramButton03.setBackgroundResource(Main.buttonBackground);
		paramButton04 = (RadioButton) rootView.findViewById(R.id.buttonParam04);
		paramButton04.setBackgroundResource(Main.buttonBackground);
		paramButton05 = (RadioButton) rootView.findViewById(R.id.buttonParam05);
		paramButton05.setBackgroundResource(Main.buttonBackground);

		// The menu reports clicks back to this fragment and takes its entries from m125_im_menu.
		imMenu = (IMMenu) rootView.findViewById(R.id.imMenuView);
		imMenu.setMenuClickCallback(this);
		imMenu.setMenuItems(R.menu.m125_im_menu);

		initTables();
		clearSelection();
		loadSettings();
		// The two radio groups use different listener classes.
		paramsGroup.setOnCheckedChangeListener(new ParamCheckedListener(this));
		addParamsGroup.setOnCheckedChangeListener(new ChannelRadioListener(this));
		return rootView;
	}

	/**
	 * Resets the index of every row to 0 in all four lists, skipping any list whose indices or
	 * rows are not built yet.
	 */
	@Override
	public void onParamsChanged() {
		if ((mainIndices != null) && itemViews1 != null)
			for (int aMainIndices : mainIndices) itemViews1[aMainIndices].setIndex(0);
		if ((group2Indices != null) && itemViews2 != null)
			for (int aGroup2Indices : group2Indices) itemViews2[aGroup2Indices].setIndex(0);
		if ((group3Indices != null) && itemViews3 != null)
			for (int aGroup3Indices : group3Indices) itemViews3[aGroup3Indices].setIndex(0);
		if ((group4Indices != null) && itemViews4 != null)
			for (int aGroup4Indices : group4Indices) itemViews4[aGroup4Indices].setIndex(0);
	}

	@Override
	public String[] getParamNames() {
		// For each entry of group1Keys, in order, looks up the description keyed by param_ plus
		// the nameTable number at that entry's position, giving one name per key.
		String[] retString;
		int[] keyList = group1Keys;
		int[] nameList = nameTable;
		ArrayList names = new ArrayList();

		for (int aNameList : keyList) {
			names.add(DiagStrings.getDescription("param_" + nameList[aNameList]));
		}
		// The names are copied from the raw list into a String array of the same size.
		retString = new String[names.size()];
		for (int i = 0; i < names.size(); i++)
			retString[i] = (String) names.get(i);
		return retString;
	}

	@Override
	public void clearSelection() {
		// Does nothing when checkErrors fails, leaving every list as it was.
		if (!checkErrors()) return;
		super.clearSelection();
		// A new selection store and a new values array, two slots longer than maxOf(group1Keys);
		// the last slot holds the timestamp.
		paramSet = new SelectedParamsStore();
		values = new float[maxOf(group1Keys) + 2];
		mainIndices = mapParamIndices(group1Keys);
		group2Indices = group2Keys;
		group3Indices = group3Keys;
		group4Indices = group4Keys;
		group1NameIds = nameTable;
		group2NameIds = group2NameTable;
		group3NameIds = group3NameTable;
		group4NameIds = group4NameTable;
		// sendParamRequests receives the main indices and name ids before any row is built.
		sendParamRequests(mainIndices, group1NameIds);
		// Each row array is one slot longer than its largest index, so every index addresses a
		// slot.
		itemViews1 = new DataSeries[maxOf(mainIndices) + 1];
		group1Items = createParams(mainIndices, group1NameIds, itemViews1);
		adapter1 = new ParamAdapter(getActivity(), group1Items);
		itemViews2 = new DataSeries[maxOf(group2Indices) + 1];
		group2Items = createParams(group2Indices, group2NameIds, itemViews2);
		adapter2 = new ParamAdapter(getActivity(), group2Items);
		itemViews3 = new DataSeries[maxOf(group3Indices) + 1];
		group3Items = createParams(group3Indices, group3NameIds, itemViews3);
		adapter3 = new ParamAdapter(getActivity(), group3Items);
		itemViews4 = new DataSeries[maxOf(group4Indices) + 1];
		group4Items = createParams(group4Indices, group4NameIds, itemViews4);
		adapter4 = new ParamAdapter(getActivity(), group4Items);
		// Shows the list for the stored button without sending anything; the fifth list keeps
		// whatever limits already held.
		switch (selectedButtonId) {
			case R.id.buttonParam01:
				params = itemViews1;
				setListAdapter(adapter1);
				updateFontMenuTitle();
				itemIndex = 1;
				limits = paramTable1;
				break;
			case R.id.buttonParam03:
				params = itemViews2;
				setListAdapter(adapter2);
				updateFontMenuTitle();
				itemIndex = 3;
				limits = paramTable3;
				break;
			case R.id.buttonParam04:
				params = itemViews3;
				setListAdapter(adapter3);
				updateFontMenuTitle();
				itemIndex = 4;
				limits = paramTable4;
				break;
			case R.id.buttonParam05:
				params = itemViews4;
				setListAdapter(adapter4);
				updateFontMenuTitle();
				itemIndex = 5;
				break;
		}
	}

	@Override
	public void onResume() {
		// Checks the button stored in selectedButtonId and sets selectedIndex and itemIndex to
		// match: 0 with 1, 1 with 3, 2 with 4 and 4 with 5.
		super.onResume();
		switch (selectedButtonId) {
			case R.id.buttonParam01:
				paramButton01.setChecked(true);
				selectedIndex = 0;
				itemIndex = 1;
				break;
			case R.id.buttonParam03:
				paramButton03.setChecked(true);
				selectedIndex = 1;
				itemIndex = 3;
				break;
			case R.id.buttonParam04:
				paramButton04.setChecked(true);
				selectedIndex = 2;
				itemIndex = 4;
				break;
			case R.id.buttonParam05:
				paramButton05.setChecked(true);
				selectedIndex = 4;
				itemIndex = 5;
				break;
		}
		// When checkErrors passes and Main.isSelectingEcu is not set, the first request gets a
		// SECURITY> prefix; otherwise it gets the dialog prefix only while the dialog is shown.
		// When checkErrors fails, an empty string is sent instead of a command.
		if (checkErrors()) {
			if (!Main.isSelectingEcu) {
				sender.onData("SECURITY>" + commandCodes[selectedIndex]);
			} else {
				sender.onData((Main.dialogShown ? commandPrefixes[selectedIndex] : "") + commandCodes[selectedIndex]);
			}
		} else {
			sender.onData("");
		}
	}

	/**
	 * For lists 1, 3 and 4, returns a new default table from a fresh SecondaryValueTable. The
	 * fifth list and any other itemIndex give null.
	 */
	@Override
	public Object[][][] getLimits() {
		Object[][][] retTable = null;
		switch (itemIndex) {
			case 1: {
				SecondaryValueTable table = new SecondaryValueTable();
				retTable = table.getPrimaryTable();
				break;
			}
			case 3: {
				SecondaryValueTable table = new SecondaryValueTable();
				retTable = table.getSecondaryTable();
				break;
			}
			case 4: {
				SecondaryValueTable table = new SecondaryValueTable();
				retTable = table.getTertiaryTable();
				break;
			}
		}
		return retTable;
	}

	/**
	 * Saving runs on a separate SaveSettingsThread2 started here, which is given this fragment.
	 */
	@Override
	public void onRefresh() {
		Thread t = new SaveSettingsThread2(this);
		t.start();
	}

	public void onParamChecked(RadioGroup group, int checkedId) {

		// A real check (id above -1) in one group clears the other, so only one button is checked
		// across both groups. clearCheck fires the other group's listener, so suppressCheckEvents
		// is raised around it to keep that callback from clearing back.
		if ((group != null) && (checkedId > -1))
			if (!suppressCheckEvents) {
				if (group == paramsGroup) {
					suppressCheckEvents = true;
					addParamsGroup.clearCheck();
					suppressCheckEvents = false;
				} else if (group == addParamsGroup) {
					suppressCheckEvents = true;
					paramsGroup.clearCheck();
					suppressCheckEvents = false;
				}
			}
		// Only the four list buttons change selectedButtonId; -1 or any other id leaves it
		// unchanged. The new list appears when handleResponse17 handles the next reply.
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
	 * Reset all tables to their defaults
	 */
	public void resetParamTables() {
		// Each table comes from its own SecondaryValueTable, so the three do not share one holder
		// object.
		SecondaryValueTable table;
		table = new SecondaryValueTable();
		paramTable1 = table.getPrimaryTable();
		table = new SecondaryValueTable();
		paramTable3 = table.getSecondaryTable();
		table = new SecondaryValueTable();
		paramTable4 = table.getTertiaryTable();
	}
}
