/*
 * Decodes diagnostic replies for one control unit and shows them as two switchable lists of
 * parameter rows: a main table filled from replies starting "61" and an alternate list filled one
 * value at a time from replies starting "63". handleReply is the entry point for each raw reply.
 * It strips spaces, dispatches on the reply prefix, and either hands polling replies to
 * handleParamCommand or updates the imMenu items through handleResponse. After each reply it sends
 * the next request through sender, so polling keeps going. A non-empty pendingCommand is sent in
 * place of the next poll. The matching reply then clears pendingCommand. clearSelection must run
 * before polling, because it builds the values array, the row views and the adapters that the
 * decoders write into. Limit tables come from a per-unit file, or from LevelParameters defaults.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import app.settings.LevelParameters;

/**
 * Fragment behind the two radio buttons buttonParam01 and buttonParam03. itemIndex records which
 * list is live: 1 for the main list and 3 for the alternate one. currentParamIndex selects the
 * request in paramCommands that is sent next.
 */
public class LogOwner2 extends FragmentParams {
	
	/**
	 * Decodes one main-table reply into values and the row views in params, one entry per id in
	 * mainParamIds. Each case reads raw numbers from the reply with parseHexInt, scales them, and
	 * passes the formatted text to updateValues. Ids that have no case are skipped. A reply too
	 * short for an id leaves that id at the 0 written by the reset below. When Main.onTolerances
	 * is set, each decoded value is then graded against its limits.
	 */
	@SuppressLint("DefaultLocale")
	public void applyParamValues(String aResponse) {
		int lPos;
		// The snapshot has one slot for the previous timestamp plus one slot per main id, in
		// mainParamIds order. The whole snapshot is handed to FloatArrayUtil.addFloats before
		// values is cleared.
		float[] lValues = new float[mainParamIds.length + 1];
		
		// The last slot of values holds the timestamp of the previous decode. It is copied first
		// so that the snapshot starts with the time of the data that follows it.
		lValues[0] = values[values.length - 1];
		for (lPos = 0; lPos < lValues.length - 1; lPos++) {
			lValues[lPos + 1] = values[mainParamIds[lPos]];
		}
		FloatArrayUtil.addFloats(lValues);
		
		// Every slot is cleared before decoding, so a parameter whose bytes are missing reads 0
		// for this cycle and does not keep a stale value.
		for (lPos = 0; lPos < values.length; lPos++) {
			values[lPos] = 0;
		}
		
		// Stores the seconds elapsed since Main.startTime in the last slot. For example, 12345 ms
		// after start gives 12.345.
		values[values.length - 1] = (float)(System.currentTimeMillis() - Main.startTime) / 1000;
		
		// The case labels are the ids themselves, and the second argument of parseHexInt mostly
		// repeats the id. Some decodes also read neighbouring positions, such as 19, 38 to 40, 42,
		// 44, 65, 70, 75 and 77.
		for (int i : mainParamIds) {
			try {
				switch (i) {
				case 2: values[i] = parseHexInt(aResponse, 2, 1, false);
						params[i].updateValues(String.valueOf((int)values[i])); break;
				// Linear scaling of one raw number. For example, a raw 128 gives 128 × 0.01953 =
				// 2.49984, which is shown as "2.50".
				case 9: values[i] = parseHexInt(aResponse, 9, 1, false) * 0.01953f;
						params[i].updateValues(String.format("%.2f", values[i])); break;
				case 10: values[i] = parseHexInt(aResponse, 10, 1, false) * 0.05f;
						 params[i].updateValues(String.format("%.2f", values[i])); break;
				case 11: values[i] = parseHexInt(aResponse, 11, 1, false) * 0.0943f;
						 params[i].updateValues(String.format("%.2f", values[i])); break;
				// Scale and offset. For example, a raw 100 gives 75 − 48 = 27.0.
				case 12: values[i] = parseHexInt(aResponse, 12, 1, false) * 0.75f - 48;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				// The scale is applied in reverse from a fixed 108. For example, a raw 40 gives
				// 108 − 30 = 78.0.
				case 13: values[i] = 108 - parseHexInt(aResponse, 13, 1, false) * 0.75f;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				case 14: values[i] = parseHexInt(aResponse, 14, 1, false) * 0.75f;
						params[i].updateValues(String.format("%.1f", values[i])); break;
				case 15: values[i] = parseHexInt(aResponse, 15, 1, false) * 100f / 256;
						params[i].updateValues(String.format("%.1f", values[i])); break;
				case 16: values[i] = parseHexInt(aResponse, 16, 1, false);
						params[i].updateValues(String.valueOf((int)values[i])); break;
				case 17: values[i] = parseHexInt(aResponse, 17, 1, false) * 40;
						params[i].updateValues(String.valueOf((int)values[i])); break;
				// Combines two raw numbers as a 16-bit value times 24/1000. For example, raws 2
				// and 50 give (12288 + 1200) / 1000 = 13.488, which is shown as "13.49".
				case 18: values[i] = (parseHexInt(aResponse, 18, 1, false) * 6144 + parseHexInt(aResponse, 19, 1, false) * 24) / 1000f;
						 params[i].updateValues(String.format("%.2f", values[i])); break;
				case 20: values[i] = parseHexInt(aResponse, 20, 1, false);
						params[i].updateValues(String.valueOf((int)values[i])); break;
				case 21: values[i] = parseHexInt(aResponse, 21, 1, false) * 10;
						params[i].updateValues(String.valueOf((int)values[i])); break;
				// A raw number centred on 128, so a raw 144 gives 16 and a raw 100 gives −28.
				case 22: values[i] = parseHexInt(aResponse, 22, 1, false) - 128;
						params[i].updateValues(String.valueOf((int)values[i])); break;
				case 23: values[i] = parseHexInt(aResponse, 23, 1, false) - 128;
						params[i].updateValues(String.valueOf((int)values[i])); break;
				case 24: values[i] = parseHexInt(aResponse, 24, 1, false) * 10;
						params[i].updateValues(String.valueOf((int)values[i])); break;
				case 25: values[i] = parseHexInt(aResponse, 25, 1, false) * 0.25f;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				case 26: values[i] = parseHexInt(aResponse, 26, 1, false) * 0.25f;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				case 27: values[i] = parseHexInt(aResponse, 27, 1, false) * 0.00443f;
						 params[i].updateValues(String.format("%.2f", values[i])); break;
				// Bit 0 of Main.selectedUnit switches both the decode and the display format. With
				// the bit set, positions 28 and 38 form a 16-bit value divided by 32768, so raws
				// 128 and 0 give 1.00. With the bit clear, the raw number at 28 is shown as an
				// integer.
				case 28: if ((Main.selectedUnit & 1) != 0) {
							values[i] = parseHexInt(aResponse, 28, 1, false) / 128f + parseHexInt(aResponse, 38, 1, false) / 32768f;
						 } else {
							values[i] = parseHexInt(aResponse, 28, 1, false);
						 }
						 if ((Main.selectedUnit & 1) != 0) {
							params[i].updateValues(String.format("%.2f", values[i]));
						 } else {
							params[i].updateValues(String.valueOf((int)values[i]));
						}; break;
				case 29: if ((Main.selectedUnit & 1) != 0) {
							// With bit 0 of selectedUnit set, the result is (a − 255) × 0.016 + (b
							// − 255) × 0.0000625 for raws a at 29 and b at 39. Raws 255 and 255
							// therefore give 0.00, and raws 254 and 255 give −0.016.
							values[i] = (parseHexInt(aResponse, 29, 1, false) - 255) * 6.25e-05f * 256 + (parseHexInt(aResponse, 39, 1, false) - 255) * 6.25e-05f;
						 } else {
							values[i] = parseHexInt(aResponse, 29, 1, false);
						 }
						 if ((Main.selectedUnit & 1) != 0) {
							params[i].updateValues(String.format("%.2f", values[i]));
						 } else {
							params[i].updateValues(String.valueOf((int)values[i]));
						}; break;
				case 30: if ((Main.selectedUnit & 1) != 0) {
							values[i] = parseHexInt(aResponse, 30, 1, false) / 128f + parseHexInt(aResponse, 40, 1, false) / 32768f;
						 } else {
							values[i] = parseHexInt(aResponse, 30, 1, false);
						 }
						 if ((Main.selectedUnit & 1) != 0) {
							params[i].updateValues(String.format("%.2f", values[i]));
						 } else {
							params[i].updateValues(String.valueOf((int)values[i]));
						}; break;
				case 31: values[i] = parseHexInt(aResponse, 31, 1, false) * 100f / 256;
						params[i].updateValues(String.format("%.1f", values[i])); break;
				case 35: values[i] = parseHexInt(aResponse, 35, 1, false) * 0.00443f;
						 params[i].updateValues(String.format("%.2f", values[i])); break;
				case 36: values[i] = parseHexInt(aResponse, 36, 1, false) * 0.0039f;
						 params[i].updateValues(String.format("%.2f", values[i])); break;
				// Equivalent to (a × 256 + b) × 0.1. For example, raws 1 and 4 give 25.6 + 0.4 =
				// 26.0.
				case 41: values[i] = parseHexInt(aResponse, 41, 1, false) * 25.6f + parseHexInt(aResponse, 42, 1, false) * 0.1f;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				// Equivalent to (a × 256 + b) × 0.75. For example, raws 1 and 0 give 192, which is
				// shown as "192".
				case 43: values[i] = parseHexInt(aResponse, 43, 1, false) * 192f + parseHexInt(aResponse, 44, 1, false) * 0.75f;
						 params[i].updateValues(String.format("%.0f", values[i])); break;
				case 45: values[i] = parseHexInt(aResponse, 45, 1, false) * 0.75f - 48;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				case 46: values[i] = parseHexInt(aResponse, 46, 1, false) * 0.75f - 48;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				// A raw number centred on 128 and then scaled. A raw 138 gives 10 × 0.04902 =
				// 0.490.
				case 47: values[i] = (parseHexInt(aResponse, 47, 1, false) - 128) * 0.04902f;
						 params[i].updateValues(String.format("%.3f", values[i])); break;
				case 48: values[i] = parseHexInt(aResponse, 48, 1, false) * 0.05f;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				case 49: values[i] = parseHexInt(aResponse, 49, 1, false) / 128f;
						 params[i].updateValues(String.format("%.2f", values[i])); break;
				case 50: values[i] = parseHexInt(aResponse, 50, 1, false) * 0.48098f;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				case 51: values[i] = parseHexInt(aResponse, 51, 1, false) * 0.48098f;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				case 52: values[i] = parseHexInt(aResponse, 52, 2, false);
						 params[i].updateValues(String.valueOf((int)values[i])); break;
				case 54: values[i] = parseHexInt(aResponse, 54, 2, false);
						 params[i].updateValues(String.valueOf((int)values[i])); break;
				// Division by 0.4096, so a raw 41 gives about 100.1, which is shown as "100".
				case 56: values[i] = parseHexInt(aResponse, 56, 1, false) / 0.4096f;
						 params[i].updateValues(String.format("%.0f", values[i])); break;
				case 57: values[i] = parseHexInt(aResponse, 57, 1, false) / 0.4096f;
						 params[i].updateValues(String.format("%.0f", values[i])); break;
				case 58: values[i] = parseHexInt(aResponse, 58, 1, false) / 0.4096f;
						 params[i].updateValues(String.format("%.0f", values[i])); break;
				case 59: values[i] = parseHexInt(aResponse, 59, 1, false) / 0.4096f;
						 params[i].updateValues(String.format("%.0f", values[i])); break;
				case 60: values[i] = 108 - parseHexInt(aResponse, 60, 1, false) * 0.75f;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				case 61: values[i] = 108 - parseHexInt(aResponse, 61, 1, false) * 0.75f;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				case 62: values[i] = 108 - parseHexInt(aResponse, 62, 1, false) * 0.75f;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				case 63: values[i] = 108 - parseHexInt(aResponse, 63, 1, false) * 0.75f;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				// Reduces to (a − 128) + b/256. For example, raws 130 and 128 give 2.5.
				case 64: values[i] = (parseHexInt(aResponse, 64, 1, false) - 128) * 0.00390625f * 256 + parseHexInt(aResponse, 65, 1, false) * 0.00390625f;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				case 66: values[i] = parseHexInt(aResponse, 66, 1, false) / 64f;
						 params[i].updateValues(String.format("%.2f", values[i])); break;
				case 68: values[i] = parseHexInt(aResponse, 68, 1, false) * 0.05f;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				// Reduces to (a − 255) × 0.256 + (b − 255) × 0.001. For example, raws 254 and 255
				// give −0.256, which is shown as "-0.3".
				case 69: values[i] = (parseHexInt(aResponse, 69, 1, false) - 255) * 1e-03f * 256 + (parseHexInt(aResponse, 70, 1, false) - 255) * 1e-03f;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				case 72: values[i] = parseHexInt(aResponse, 72, 1, false) / 1.6384f;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				case 73: values[i] = parseHexInt(aResponse, 73, 1, false) / 1.6384f;
						 params[i].updateValues(String.format("%.1f", values[i])); break;
				// Two raw numbers combined as a/128 + b/32000. For example, raws 1 and 0 give
				// 0.0078125, which is shown as "0.008".
				case 74: values[i] = parseHexInt(aResponse, 74, 1, false) / 128f + parseHexInt(aResponse, 75, 1, false) / 32000f;
				         params[i].updateValues(String.format("%.3f", values[i])); break;
				// Equivalent to (a × 256 + b) / 16000, because 256/16000 = 1/62.5. For example,
				// raws 1 and 0 give 0.016.
				case 76: values[i] = parseHexInt(aResponse, 76, 1, false) / 62.5f + parseHexInt(aResponse, 77, 1, false) / 16000f;
				         params[i].updateValues(String.format("%.3f", values[i])); break;
				case 78: values[i] = (parseHexInt(aResponse, 78, 1, false) - 128) / 100f;
				         params[i].updateValues(String.format("%.2f", values[i])); break;
				case 79: values[i] = (parseHexInt(aResponse, 79, 1, false) - 128) / 100f;
				         params[i].updateValues(String.format("%.2f", values[i])); break;
				case 80: values[i] = (parseHexInt(aResponse, 80, 1, false) - 128) / 100f;
				         params[i].updateValues(String.format("%.2f", values[i])); break;
				// The raw number is divided by −100, so a raw 50 shows as "-0.50".
				case 81: values[i] = parseHexInt(aResponse, 81, 1, false) / -100f;
				         params[i].updateValues(String.format("%.2f", values[i])); break;
				case 82: values[i] = parseHexInt(aResponse, 82, 1, false) * 3;
				         params[i].updateValues(String.valueOf((int)values[i])); break;
				case 83: values[i] = parseHexInt(aResponse, 83, 1, false);
						 params[i].updateValues(String.valueOf((int)values[i])); break;
				// Битовые флаги: значение 1 или 0
				case 100: values[i] = (parseHexInt(aResponse, 32, 1, false) & 0x01) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				// Each flag id tests one bit of one reply byte: ids 100 to 107 use bits of
				// position 32, 110 to 117 use position 33, 120 to 126 use position 34, 130 to 136
				// use position 37, 140 to 143 use position 71, and 150 to 157 use position 84. A
				// set bit stores 1 and shows yesNoLabels[0]; a clear bit shows yesNoLabels[1].
				case 101: values[i] = (parseHexInt(aResponse, 32, 1, false) & 0x02) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 102: values[i] = (parseHexInt(aResponse, 32, 1, false) & 0x04) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 103: values[i] = (parseHexInt(aResponse, 32, 1, false) & 0x08) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 104: values[i] = (parseHexInt(aResponse, 32, 1, false) & 0x10) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 105: values[i] = (parseHexInt(aResponse, 32, 1, false) & 0x20) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 106: values[i] = (parseHexInt(aResponse, 32, 1, false) & 0x40) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 107: values[i] = (parseHexInt(aResponse, 32, 1, false) & 0x80) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 110: values[i] = (parseHexInt(aResponse, 33, 1, false) & 0x01) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 111: values[i] = (parseHexInt(aResponse, 33, 1, false) & 0x02) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 112: values[i] = (parseHexInt(aResponse, 33, 1, false) & 0x04) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 113: values[i] = (parseHexInt(aResponse, 33, 1, false) & 0x08) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 114: values[i] = (parseHexInt(aResponse, 33, 1, false) & 0x10) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 115: values[i] = (parseHexInt(aResponse, 33, 1, false) & 0x20) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 116: values[i] = (parseHexInt(aResponse, 33, 1, false) & 0x40) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 117: values[i] = (parseHexInt(aResponse, 33, 1, false) & 0x80) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 120: values[i] = (parseHexInt(aResponse, 34, 1, false) & 0x01) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 121: values[i] = (parseHexInt(aResponse, 34, 1, false) & 0x02) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 122: values[i] = (parseHexInt(aResponse, 34, 1, false) & 0x04) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 123: values[i] = (parseHexInt(aResponse, 34, 1, false) & 0x08) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 124: values[i] = (parseHexInt(aResponse, 34, 1, false) & 0x10) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 125: values[i] = (parseHexInt(aResponse, 34, 1, false) & 0x20) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 126: values[i] = (parseHexInt(aResponse, 34, 1, false) & 0x40) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 130: values[i] = (parseHexInt(aResponse, 37, 1, false) & 0x01) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 131: values[i] = (parseHexInt(aResponse, 37, 1, false) & 0x02) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 132: values[i] = (parseHexInt(aResponse, 37, 1, false) & 0x04) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 133: values[i] = (parseHexInt(aResponse, 37, 1, false) & 0x08) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 135: values[i] = (parseHexInt(aResponse, 37, 1, false) & 0x20) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 136: values[i] = (parseHexInt(aResponse, 37, 1, false) & 0x40) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 140: values[i] = (parseHexInt(aResponse, 71, 1, false) & 0x01) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 141: values[i] = (parseHexInt(aResponse, 71, 1, false) & 0x02) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 142: values[i] = (parseHexInt(aResponse, 71, 1, false) & 0x04) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 143: values[i] = (parseHexInt(aResponse, 71, 1, false) & 0x08) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 150: values[i] = (parseHexInt(aResponse, 84, 1, false) & 0x01) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 151: values[i] = (parseHexInt(aResponse, 84, 1, false) & 0x02) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 152: values[i] = (parseHexInt(aResponse, 84, 1, false) & 0x04) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 153: values[i] = (parseHexInt(aResponse, 84, 1, false) & 0x08) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 154: values[i] = (parseHexInt(aResponse, 84, 1, false) & 0x10) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 155: values[i] = (parseHexInt(aResponse, 84, 1, false) & 0x20) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 156: values[i] = (parseHexInt(aResponse, 84, 1, false) & 0x40) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				case 157: values[i] = (parseHexInt(aResponse, 84, 1, false) & 0x80) != 0 ? 1 : 0; params[i].updateValues(((int)values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0]); break;
				// Ids that have no decode here get neither a value update nor a limit check.
				default: continue;
				}
			} catch (IndexOutOfBoundsException e) {
				// A reply too short for this id skips the id, including its limit check. The
				// remaining ids are still decoded.
				continue;
			}
			// Limit grading only happens with Main.onTolerances set. Otherwise the row index stays
			// where onParamsChanged or an earlier cycle left it.
			if (!Main.onTolerances) continue;
			try {
				// Коды 100 и выше - битовые флаги
				if (i >= 100) {
					// Flag ids start at 100, so they are graded as booleans through
					// checkBoolLimit. Every other id is graded as a float through checkFloatLimit.
					// An id with no limit entry is caught and left ungraded.
					params[i].setIndex(checkBoolLimit(i, values[i] != 0));
				} else params[i].setIndex(checkFloatLimit(i, values[i]));
			} catch (IndexOutOfBoundsException e) {}
		}
	}
	
	/**
	 * Sets rangeIndex from two readings of a main reply: bit 0x02 of position 32 and ten times the
	 * raw number at position 21. The results are 1 when the scaled value is 0 and the bit is
	 * clear, 2 when the value is positive and the bit is set, and 3 when the value is positive,
	 * the bit is clear, and the value lies inside entry [21][3] of mainParamTable or that entry
	 * has a null bound. Every other reachable outcome gives 4, except a zero value with the bit
	 * set, which leaves rangeIndex unchanged.
	 */
	private void checkRangeStatus(String aResponse) {
		boolean lKnockRetard = false;
		float lIgnitionAdvanceAngle;
		// 66 hex characters are 33 bytes, enough to reach position 32. A shorter reply is treated
		// as out of range without parsing.
		if (aResponse.length() < 66) {rangeIndex = 4; return;}
		try {
			lKnockRetard = (parseHexInt(aResponse, 32, 1, false) & 0x02) != 0;
			lIgnitionAdvanceAngle = parseHexInt(aResponse, 21, 1, false) * 10f;
		} catch (IndexOutOfBoundsException e) {rangeIndex = 4; return;}
		// With the bit clear, a raw 0 at position 21 gives 0 × 10 = 0, so the result is state 1.
		if ((lIgnitionAdvanceAngle == 0) && !lKnockRetard) {rangeIndex = 1; return;}
		if ((lIgnitionAdvanceAngle > 0) && lKnockRetard) {rangeIndex = 2; return;}
		if ((lIgnitionAdvanceAngle > 0) && !lKnockRetard) {
			// A missing minimum or maximum in the table counts as inside the range rather than
			// causing an unboxing failure.
			if (mainParamTable[21][3][minSlot] == null || mainParamTable[21][3][maxSlot] == null) {
				rangeIndex = 3; return;
			}
			// The bounds are inclusive. With limits 10 and 40, a raw 3 (30) gives 3 and a raw 5
			// (50) gives 4.
			if ((lIgnitionAdvanceAngle >= (float)mainParamTable[21][3][minSlot]) &&
				(lIgnitionAdvanceAngle <= (float)mainParamTable[21][3][maxSlot])) {rangeIndex = 3; return;}
			else {rangeIndex = 4; return;}
		}
	}
	
	/**
	 * Fills errorCodes once from the seven name and index tables of this class through
	 * getArrayInt. The null guard keeps later calls from recomputing them.
	 */
	private void initParamTables() {
		if (errorCodes == null) {
			errorCodes = new int[7];
			errorCodes[0] = getArrayInt(MainApp.getAppContext(), mainIndexTable, 25, 7);
			errorCodes[1] = getArrayInt(MainApp.getAppContext(), altIndexTable, 5, 8);
			errorCodes[2] = getArrayInt(MainApp.getAppContext(), mainSlotMap, 33, 8);
			errorCodes[3] = getArrayInt(MainApp.getAppContext(), altSlotMap, 27, 7);
			errorCodes[4] = getArrayInt(MainApp.getAppContext(), mainNameIds, 31, 7);
			errorCodes[5] = getArrayInt(MainApp.getAppContext(), altNameIds, 11, 8);
			errorCodes[6] = getArrayInt(MainApp.getAppContext(), hiddenSlotIds, 16, 7);
		}
	}
	
	/**
	 * The cast fails fast if the hosting activity does not implement ParamEventListener. sender is
	 * what every outgoing request goes through, so the fragment cannot work without it.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	/*
	 * 	Подготавливает список для контекстного меню
	 */
		
		try {
	        sender = (ParamEventListener)getActivity();
	    } catch (ClassCastException e) {
	        throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
	    }
	    super.onActivityCreated(savedInstanceState);
	    // The long-click menu is attached only when the activity has a list view and that view is
	    // visible.
	    View lTrialView = getActivity().findViewById(android.R.id.list);
	    if (lTrialView != null)	{
	    	if (lTrialView.getVisibility() == View.VISIBLE) {
	    	    getListView().setOnItemLongClickListener(new ChoiceItemLongClickListener(this));
	    	}
	    }
	}
	
	/**
	 * Advances the polling cycle after a "61", "63" or "7F" reply and returns true when
	 * handleReply should send paramCommands[currentParamIndex] itself. When it returns false, this
	 * method has already sent the next request, or the caller sends nothing. A switch of radio
	 * button made since the last reply takes effect here: the adapter and limits change, and the
	 * first request of the other list is sent.
	 */
	public boolean handleParamCommand(String aResponse) {
		boolean lStop = false;
		// Replies starting "61" answer the "2101" request, which is paramCommands[0]. They are
		// decoded only while the main list is live (itemIndex 1).
		if (aResponse.substring(0, 2).equals("61")) {
			if (Main.onTolerances) checkRangeStatus(aResponse);
			if (itemIndex == 1) {
				limits = mainParamTable;
				applyParamValues(aResponse);
				mainParamAdapter.refresh();
				// The user switched to the alternate list, so polling moves on to its first
				// request, paramCommands[1].
				if (selectedButtonId == R.id.buttonParam03) {
					params = altParamViews;
					setListAdapter(altParamAdapter);
					updateFontMenuTitle();
					itemIndex = 3;
					limits = altParamTable;
					currentParamIndex = 1;
					sender.onData(paramCommands[1]);
				} else if (pendingCommand.length() == 0) {
					lStop = true;
				} else sender.onData(pendingCommand);
			} else {
				// A "61" reply that arrives while the alternate list is live is ignored. The cycle
				// is put back to the first alternate request.
				currentParamIndex = 1;
				lStop = true;
			}
		} else lStop = true;
		// "63" replies answer one of the "23…" requests. Each carries a single value, decoded for
		// the request currently at currentParamIndex.
		if (aResponse.substring(0, 2).equals("63")) {
			if (itemIndex == 3) {
				limits = altParamTable;
				applyIndexedParamValue(aResponse);
				altParamAdapter.refresh();
				// This branch always sends its own next request, so the stop flag set above is
				// cancelled.
				lStop = false;
				if (selectedButtonId == R.id.buttonParam01) {
					params = mainParamViews;
					setListAdapter(mainParamAdapter);
					updateFontMenuTitle();
					itemIndex = 1;
					limits = mainParamTable;
					currentParamIndex = 0;
					sender.onData(paramCommands[0]);
				} else if (pendingCommand.length() != 0) {
					sender.onData(pendingCommand);
				} else sender.onData(paramCommands[currentParamIndex]);
			} else {
				// A "63" reply that arrives while the main list is live resets the index to 0. The
				// returned stop then makes handleReply send "2101".
				currentParamIndex = 0;
			}
		}
		// A "7F" reply means the request was refused. The cycle moves past it instead of repeating
		// it, so one unsupported request cannot stall polling.
		if (aResponse.substring(0, 2).equals("7F")) {
			lStop = false;
			// When the main list is selected, the adapter is swapped only if it is not already
			// showing, and polling restarts at "2101".
			if (selectedButtonId == R.id.buttonParam01) {
				if (itemIndex != 1) {
					params = mainParamViews;
					setListAdapter(mainParamAdapter);
				}
				updateFontMenuTitle();
				itemIndex = 1;
				limits = mainParamTable;
				currentParamIndex = 0;
				sender.onData(paramCommands[0]);
			} else {
				if (pendingCommand.length() == 0) {
					if (itemIndex != 3) {
						params = altParamViews;
						setListAdapter(altParamAdapter);
					}
					updateFontMenuTitle();
					itemIndex = 3;
					limits = altParamTable;
					// Same skip rules as applyIndexedParamValue. When bit 0 of selectedUnit is
					// clear, the order is 5 → 7 → 1, so requests 6 and 8 are never sent. When the
					// bit is set, the order runs 5 → 6 → 7 → 8 → 1. Index 0 is never re-entered
					// here.
					switch (currentParamIndex) {
					case 0: currentParamIndex++; break;
					case 1: currentParamIndex++; break;
					case 2: currentParamIndex++; break;
					case 3: currentParamIndex++; break;
					case 4: currentParamIndex++; break;
					case 5: if ((Main.selectedUnit & 1) != 0) {
								currentParamIndex++;
							} else currentParamIndex = currentParamIndex + 2; break;
					case 6: currentParamIndex++; break;
					case 7: if ((Main.selectedUnit & 1) != 0) {
								currentParamIndex++;
							} else currentParamIndex = 1; break;
					case 8: currentParamIndex = 1; break;
					}
					sender.onData(paramCommands[currentParamIndex]);
				} else sender.onData(pendingCommand);
			}
		}
		// A reply with none of the three prefixes reaches this point with lStop set by the "61"
		// check's else branch.
		return lStop;
	}
	
	/**
	 * Decodes the single value carried at position 1 of a "63" reply for the request at
	 * currentParamIndex. It formats the value with three decimals, grades it when tolerances are
	 * on, and then advances currentParamIndex to the next request to send. A reply too short to
	 * parse still advances the index, so a bad reply does not stall the cycle.
	 */
	@SuppressLint("DefaultLocale")
	public void applyIndexedParamValue(String aResponse) {
		float lValue;
		// Indices outside 1 to 8, including 0, match no case and leave currentParamIndex
		// unchanged.
		switch (currentParamIndex) {
			case 1: try {
						// For example, a raw 100 gives 100 × 0.09533566 = 9.533566, which is shown
						// as "9.534".
						lValue = parseHexInt(aResponse, 1, 1, false) * 0.09533566f;
						params[currentParamIndex-1].updateValues(String.format("%.3f", lValue));
						if (Main.onTolerances) params[currentParamIndex-1].setIndex(checkFloatLimit(3-3, lValue));
					} catch (IndexOutOfBoundsException e) {}
					currentParamIndex++;
					break;
			case 2: try {
						lValue = parseHexInt(aResponse, 1, 1, false) * 0.01953f;
						params[currentParamIndex].updateValues(String.format("%.3f", lValue));
						if (Main.onTolerances) params[currentParamIndex].setIndex(checkFloatLimit(3-1, lValue));
					} catch (IndexOutOfBoundsException e) {}
					currentParamIndex++;
					break;
			case 3: try {
						lValue = parseHexInt(aResponse, 1, 1, false) * 0.01953f;
						params[currentParamIndex].updateValues(String.format("%.3f", lValue));
						if (Main.onTolerances) params[currentParamIndex].setIndex(checkFloatLimit(3, lValue));
					} catch (IndexOutOfBoundsException e) {}
					currentParamIndex++;
					break;
			case 4: try {
						lValue = parseHexInt(aResponse, 1, 1, false) * 0.01953f;
						params[currentParamIndex].updateValues(String.format("%.3f", lValue));
						if (Main.onTolerances) params[currentParamIndex].setIndex(checkFloatLimit(3+1, lValue));
					} catch (IndexOutOfBoundsException e) {}
					currentParamIndex++;
					break;
			case 5: try {
						lValue = parseHexInt(aResponse, 1, 1, false) * 0.0045f;
						params[currentParamIndex].updateValues(String.format("%.3f", lValue));
						if (Main.onTolerances) params[currentParamIndex].setIndex(checkFloatLimit(3+2, lValue));
					} catch (IndexOutOfBoundsException e) {}
					// Bit 0 of selectedUnit clear skips index 6. For example, 5 becomes 7.
					if ((Main.selectedUnit & 1) != 0) {
						currentParamIndex++;
					} else currentParamIndex = currentParamIndex + 2; break;
			case 6: try {
						lValue = parseHexInt(aResponse, 1, 1, false) * 0.0045f;
						params[currentParamIndex].updateValues(String.format("%.3f", lValue));
						if (Main.onTolerances) params[currentParamIndex].setIndex(checkFloatLimit(3+3, lValue));
					} catch (IndexOutOfBoundsException e) {}
					currentParamIndex++;
					break;
			case 7: try {
						lValue = parseHexInt(aResponse, 1, 1, false) * 0.01953f;
						params[currentParamIndex].updateValues(String.format("%.3f", lValue));
						if (Main.onTolerances) params[currentParamIndex].setIndex(checkFloatLimit(3+4, lValue));
					} catch (IndexOutOfBoundsException e) {}
					if ((Main.selectedUnit & 1) != 0) {
						currentParamIndex++;
					} else currentParamIndex = 1; break;
			case 8: try {
						lValue = parseHexInt(aResponse, 1, 1, false) * 0.01953f;
						params[currentParamIndex].updateValues(String.format("%.3f", lValue));
						if (Main.onTolerances) params[currentParamIndex].setIndex(checkFloatLimit(3+5, lValue));
					} catch (IndexOutOfBoundsException e) {}
					// After the last request, the cycle wraps to 0 ("2101") when tolerances are
					// on, and to 1 otherwise.
					if (Main.onTolerances) {
						currentParamIndex = 0;
					} else currentParamIndex = 1; break;
		}
	}
	
	/**
	 * Entry point for every raw reply. It strips spaces, dispatches on the prefix, and at the end
	 * re-sends paramCommands[currentParamIndex] whenever a branch set lStop and the connection
	 * state is non-zero. Polling replies are acted on only while Main.connectionState2 is 15. In
	 * any other state they just set stop, so the current request is re-sent. The "7E" branch
	 * leaves lStop false, because it sends its own retry.
	 */
	@Override
	public void handleReply(String aResponse) {
		boolean lStop = false;
		// The first reply after the flag is raised rebuilds the lists through clearSelection, and
		// then the flag is dropped.
		if (paramsLoaded) {
			clearSelection();
			paramsLoaded = false;
		}
		aResponse = aResponse.replace(" ", ""); // Удаляем пробелы
		// The checks run in a fixed order. Longer prefixes such as "7F21" are tested before a
		// reply can fall through to the final else. Each length guard keeps substring from
		// throwing on short replies.
		if ((aResponse.length() > 3) && aResponse.substring(0, 3).equals("610")) {
			if (Main.connectionState2 != 15) {
				lStop = true;
			} else lStop = handleParamCommand(aResponse);
		} else if ((aResponse.length() > 4) && aResponse.substring(0, 4).equals("7F21")) {
			if (Main.connectionState2 != 15) {
				lStop = true;
			} else lStop = handleParamCommand(aResponse);
		} else if ((aResponse.length() > 2) && aResponse.substring(0, 2).equals("63")) {
			if (Main.connectionState2 == 15) {
				lStop = handleParamCommand(aResponse);
			} else lStop = true;
		} else if ((aResponse.length() > 4) && aResponse.substring(0, 4).equals("7F23")) {
			if (Main.connectionState2 == 15) {
				lStop = handleParamCommand(aResponse);
			} else lStop = true;
		} else if ((aResponse.length() > 2) && aResponse.substring(0, 2).equals("70")) {
			// A "70" reply completes the pending command. It is cleared first and then shown
			// through handleResponse.
			pendingCommand = "";
			lStop = true;
			if (Main.connectionState2 == 15) handleResponse(aResponse);
		} else if ((aResponse.length() > 2) && aResponse.substring(0, 2).equals("71")) {
			// The menu item is located from characters 4 to 6 of the pending command, so these
			// branches assume that pendingCommand is still the request that produced this reply.
			if (Main.connectionState2 == 15) imMenu.setMarked(findItemIndex(pendingCommand.substring(4, 6)), true);
			pendingCommand = "";
			lStop = true;
		} else if ((aResponse.length() > 2) && aResponse.substring(0, 2).equals("72")) {
			if (Main.connectionState2 == 15) {
				int lPosition = findItemIndex(pendingCommand.substring(4, 6));
				imMenu.setChecked(lPosition, false);
				imMenu.setVisible(lPosition, false);
				imMenu.setMarked(lPosition, false);
			}
			pendingCommand = "";
			lStop = true;
		} else if ((aResponse.length() > 4) && aResponse.substring(0, 4).equals("7F30")) {
			int lPosition;
			// Any open value dialog is removed before the retry decision.
			View lLayout = getActivity().findViewById(R.id.im_dialog_layout);
			if (lLayout != null) ((ViewGroup)lLayout.getParent()).removeView(lLayout);
			// The first refusal rewrites the pending command into readPrefix, plus its characters
			// 2 to 4, plus "00", so that command is sent at the next "61" reply. A refusal of that
			// rewritten command hides and unchecks the item and gives up.
			if (pendingCommand.equals(readPrefix + pendingCommand.substring(2, 4) + "00")) {
				lPosition = findItemIndex(pendingCommand.substring(pendingCommand.length() - 4, pendingCommand.length() - 2));
				imMenu.setChecked(lPosition, false);
				imMenu.setVisible(lPosition, false);
				pendingCommand = "";
			} else {
				pendingCommand = readPrefix + pendingCommand.substring(2, 4) + "00";
			}
			Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
			lStop = true;
		} else if ((aResponse.length() > 4) && aResponse.substring(0, 4).equals("7F31")) {
			// The item code is taken from the two characters before the last two of the pending
			// command, and its checked state is toggled.
			int lPosition = findItemIndex(pendingCommand.substring(pendingCommand.length() - 4, pendingCommand.length() - 2));
			imMenu.setChecked(lPosition, !imMenu.isChecked(lPosition));
			pendingCommand = "";
			lStop = true;
		} else if ((aResponse.length() > 4) && aResponse.substring(0, 4).equals("7F32")) {
			int lPosition = findItemIndex(pendingCommand.substring(pendingCommand.length() - 4, pendingCommand.length() - 2));
			imMenu.setChecked(lPosition, false);
			imMenu.setVisible(lPosition, false);
			pendingCommand = "";
			lStop = true;
		} else if ((aResponse.length() > 2) && aResponse.substring(0, 2).equals("C3")) {
			pendingCommand = "";
			imDialogShown = true;
			lStop = true;
		} else if ((aResponse.length() > 4) && aResponse.substring(0, 4).equals("7F83")) {
			pendingCommand = "";
			imDialogShown = false;
			lStop = true;
		} else if ((aResponse.length() == 2) && aResponse.substring(0, 2).equals("7E")) {
			// Повтор отложенной команды, при повторной неудаче - запасная команда
			if (imRetryCount > 0) {
				imRetryCount = 0;
				// A second "7E" in a row resets the counter and replaces the pending command with
				// this fixed string. The first "7E" just resends the pending command and counts
				// it.
				pendingCommand = "83030050011400";
				sender.onData(pendingCommand);
			} else {
				imRetryCount++;
				sender.onData(pendingCommand);
			}
		} else lStop = true;
		// A connection state of 0 suppresses the next poll.
		if (lStop && (Main.connectionState2 != 0)) {
			sender.onData(paramCommands[currentParamIndex]);
		}
	}
	
	/**
	 * Updates one imMenu item from a "70" reply. Characters 2 to 4 name the item, and characters 4
	 * to 6 pick the action. "01" shows a value or a checked state. "06" and "07" queue a read of
	 * the same item with suffix "01". "00" hides and unchecks the item. Replies naming an unknown
	 * item, or shorter than 4 characters, change nothing.
	 */
	@Override
	public void handleResponse(String aResponse)
	/*
	 * Меняет образ выбранной пользователем кнопки в зависимости от ответа
	 */
    {
		int lIndex2 = -1;
		// findItemIndex returns a negative index for a code with no menu entry, which ends the
		// method.
		if (aResponse.length() > 3) lIndex2 = findItemIndex(aResponse.substring(2, 4));
		if (lIndex2 < 0) return;
		// An item spec containing "X" is split on "X": field 2 is the unit text, field 3 the byte
		// position of the value, and fields 6 and 7 the formats passed to formatValue.
		if ((aResponse.length() > 7) && aResponse.substring(4, 6).equals("01")) {
			String lItemSpec = imMenu.getItemSpec(lIndex2);
			if (lItemSpec.contains("X")) { // При этом указывается позиция байта в ответе
				String[] lFields = lItemSpec.split("X");
				String lUnit = lFields[2];
				int lDataPos = Integer.parseInt(lFields[3]);
				if (aResponse.length() < 2*(lDataPos + 1)) return;
				String lFormat1 = lFields[6];
				String lFormat2 = lFields[7];
				// The byte position maps to hex characters 2*pos..2*pos+2 of the reply, so
				// position 4 reads characters 8..10. A reply too short for that byte is skipped
				// above.
				String lFormattedResponse = formatValue(parseHexInt(aResponse, lDataPos, 1, false), lFormat1, lFormat2);
				LinearLayout lLayout = (LinearLayout)getActivity().findViewById(R.id.im_dialog_layout);
				// With no dialog open, the item is shown and a new dialog is opened with the raw
				// hex byte. Otherwise the three text views of the open dialog are refreshed in
				// place.
				if (lLayout == null) {
					imMenu.setVisible(lIndex2, true);
					imMenu.refresh();
					showImDialog(lIndex2, aResponse.substring(2*lDataPos, 2*(lDataPos + 1)));
				} else {
					TextView tv1 = (TextView)getActivity().findViewById(R.id.imHexValue);
					tv1.setText(aResponse.substring(2*lDataPos, 2*(lDataPos + 1)));
					tv1 = (TextView)getActivity().findViewById(R.id.imTextValue);
					tv1.setText(lFormattedResponse);
					tv1 = (TextView)getActivity().findViewById(R.id.imTextDimension);
					tv1.setText(lUnit);
				}
			} else {
				// A spec without "X" is a plain on/off item: it is checked unless characters 6 to
				// 8 are "00".
				imMenu.setVisible(lIndex2, true);
				imMenu.setChecked(lIndex2, !aResponse.substring(6, 8).equals("00"));
			}
		} else if ((aResponse.length() > 5) && aResponse.substring(4, 6).equals("06")) {
			// Queues a read of the same item code with suffix "01". handleParamCommand sends it in
			// place of the next poll.
			pendingCommand = new StringBuilder()
				.append(readPrefix)
				.append(aResponse.substring(2, 4))
				.append("01")
				.toString();
		} else if ((aResponse.length() > 5) && aResponse.substring(4, 6).equals("07")) {
			pendingCommand = new StringBuilder()
				.append(readPrefix)
				.append(aResponse.substring(2, 4))
				.append("01")
				.toString();
		} else if ((aResponse.length() > 5) && aResponse.substring(4, 6).equals("00")) {
			// Hides and unchecks the item.
			imMenu.setVisible(lIndex2, false);
			imMenu.setChecked(lIndex2, false);
		}
	}
	
	/**
	 * Builds a new LevelParameters on every call. It returns its rules while the main list is live
	 * and its presets otherwise.
	 */
	@Override
	public Object[][][] getLimits() {
		if (itemIndex == 1) {
			return new LevelParameters().getRules();
		} else return new LevelParameters().getPresets();
	}
	
	/**
	 * Counts consecutive "7E" replies. It only ever holds 0 or 1, because the second one resets
	 * it.
	 */
	int imRetryCount = 0;
	/**
	 * True between a "C3" reply and a "7F83" reply. While it is set, resetMenu leaves
	 * pendingCommand alone.
	 */
	boolean imDialogShown = false;
	
	@Override
	public View onCreateView(LayoutInflater aInflater, ViewGroup aContainer, Bundle aSavedInstanceState) {
		// With no container, no view is created.
		if (aContainer == null) return null;
		rootView = aInflater.inflate(R.layout.params_mp70, aContainer, false);
		
		paramGroup = (RadioGroup)rootView.findViewById(R.id.rgpForHidden);
		mainRadioButton = (RadioButton)rootView.findViewById(R.id.buttonParam01);
		mainRadioButton.setBackgroundResource(Main.buttonBackground);
		altRadioButton = (RadioButton)rootView.findViewById(R.id.buttonParam03);
		altRadioButton.setBackgroundResource(Main.buttonBackground);
		imMenu = (IMMenu)rootView.findViewById(R.id.imMenuView);
		imMenu.setMenuClickCallback(this);
		imMenu.setMenuItems(R.menu.mp70_im_menu);
		// initParamTables runs before clearSelection, which does nothing unless checkErrors()
		// returns true. Tables are then loaded for the current Main.selectedUnit.
		initParamTables();
		clearSelection();
		loadOrCreateTables();
		paramGroup.setOnCheckedChangeListener(new ParamSelectionListener(this));
		return rootView;
	}
	
	/**
	 * Puts every main and alternate row back to index 0. The arrays are null until clearSelection
	 * has built them.
	 */
	@Override
	public void onParamsChanged() {
		if ((mainParamIds != null) && (mainParamViews != null)) {
			for (int currentId : mainParamIds) {
				mainParamViews[currentId].setIndex(0);
			}
		}
		if ((altParamIds != null) && (altParamViews != null)) {
			for (int currentId : altParamIds) {
				altParamViews[currentId].setIndex(0);
			}
		}
	}
		
	/**
	 * Returns display names in index-table order. Bit 0 of selectedUnit picks the main or
	 * alternate tables. Each index-table entry n selects nameIds[n], which is then looked up as
	 * the key "param_" plus that id.
	 */
	@Override
	public String[] getParamNames() {
		ArrayList<String> lInternalNames = new ArrayList<String>();
		int[] lMap;
		int[] lNameIds;
		// This is the same selectedUnit bit test that clearSelection uses, so the names line up
		// with the rows it builds.
		if ((Main.selectedUnit & 1) != 0) {
			lMap = mainIndexTable;
			lNameIds = mainNameIds;
		} else {
			lMap = altIndexTable;
			lNameIds = altNameIds;
		}
		for (int currentOffset : lMap) {
			lInternalNames.add(DiagStrings.getDescription("param_" + lNameIds[currentOffset]));
		}
		String[] lNames = new String[lInternalNames.size()];
		for(int i=0; i < lInternalNames.size(); i++) {
			lNames[i] = lInternalNames.get(i);
		}
		return lNames;
	}
	
	/**
	 * Rebuilds all per-unit state: the values array, id lists, row views, adapters, and the live
	 * list chosen by selectedButtonId. It stops at once when checkErrors() returns false, leaving
	 * the previous state in place.
	 */
	@Override
	public void clearSelection() {
		if (!checkErrors()) return;
		super.clearSelection();
		paramSet = new SelectedParamsStore();
		if ((Main.selectedUnit & 1) != 0) {
			// The extra two slots put the timestamp, which applyParamValues writes to
			// values[values.length − 1], one past the largest index-table entry.
			values = new float[maxOf(mainIndexTable) + 2]; 
			mainParamIds = mapParamIndices(mainIndexTable);
			altParamIds = mainSlotMap;
			paramNameIds = mainNameIds;
		} else {
			values = new float[maxOf(altIndexTable) + 2];
			mainParamIds = mapParamIndices(altIndexTable);
			altParamIds = altSlotMap;
			paramNameIds = altNameIds;
		}
		hiddenSlots = hiddenSlotIds;
		sendParamRequests(mainParamIds, paramNameIds);
		/*
		 * Создаем список параметров
		 */
		mainParamViews = new DataSeries[maxOf(mainParamIds) + 1];
		// The view arrays are sized by the largest id plus one, so rows are addressed directly by
		// id, as in params[i], rather than by list position.
		mainParamRows = createParams(mainParamIds, paramNameIds, mainParamViews);
		mainParamAdapter = new ParamAdapter(getActivity(), mainParamRows);
		// The alternate rows take their names from hiddenSlots rather than paramNameIds.
		altParamViews = new DataSeries[maxOf(altParamIds) + 1];
		altParamRows = createParams(altParamIds, hiddenSlots, altParamViews);
		altParamAdapter = new ParamAdapter(getActivity(), altParamRows);
		// Sets params, limits and itemIndex together. The decoders write into whichever list these
		// point at.
		if (selectedButtonId == R.id.buttonParam01) {
			params = mainParamViews;
			setListAdapter(mainParamAdapter);
			updateFontMenuTitle();
			limits = mainParamTable;
			itemIndex = 1;
		} else {
			params = altParamViews;
			setListAdapter(altParamAdapter);
			updateFontMenuTitle();
			limits = altParamTable;
			itemIndex = 3;
		}
	}
	
	@Override
	public void onResume() {
	/*
	 * Включает обмен
	 */
	    super.onResume();
		// Restores the radio button and starts the cycle at the first request of the selected
		// list: 0 for the main list and 1 for the alternate one.
		if (selectedButtonId == R.id.buttonParam01) {
			mainRadioButton.setChecked(true);
			currentParamIndex = 0;
			itemIndex = 1;
		}
		if (selectedButtonId == R.id.buttonParam03) {
			altRadioButton.setChecked(true);
			currentParamIndex = 1;
			itemIndex = 3;
		}
		// When checkErrors() fails, an empty string is sent instead of a poll request.
		if (checkErrors()) {
			sender.onData(paramCommands[currentParamIndex]);
		} else sender.onData("");
    }
	
	/**
	 * Unless the dialog is showing, the pending command becomes "3E" with a fresh retry count. The
	 * menu is reset whenever it exists.
	 */
	@Override
	public void resetMenu() {
		if (!imDialogShown) {
			pendingCommand = "3E";
			imRetryCount = 0;
		}
		if (imMenu != null) imMenu.reset();
	}
	
	/**
	 * The save work runs on its own thread, so onRefresh returns at once.
	 */
	@Override
	public void onRefresh() {
		new ParamSaveThread3(this).start();
	}
	
	/**
	 * Both tables come from separate LevelParameters instances.
	 */
	public void loadDefaultTables() {
		mainParamTable = new LevelParameters().getRules();
		altParamTable = new LevelParameters().getPresets();
	}
	
	/**
	 * The file name joins Main.dataDir, Main.toleranceFilePrefix and Main.selectedUnit, so each
	 * unit has its own tables.
	 */
	public void loadOrCreateTables() {
		// Reads a serialized LevelParameters. Any I/O or class error is printed and leaves the
		// tables as they were. When the tables are still null afterwards, defaults are loaded and
		// written back to the same file. A missing file only loads the defaults and writes
		// nothing.
		file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.selectedUnit + ".cfg");
		if (file.exists())	{
			try (FileInputStream fileIn = new FileInputStream(file)) {
				ObjectInputStream objIn = new ObjectInputStream(fileIn);
				Object obj = objIn.readObject();
				// A stored object of another type is ignored, so the null check below triggers the
				// rewrite with defaults.
				if (obj instanceof LevelParameters) {
					mainParamTable = ((LevelParameters)obj).getRules();
					altParamTable = ((LevelParameters)obj).getPresets();
				}
				objIn.close();
			}
			catch (ClassNotFoundException e) {e.printStackTrace();}
			catch (IOException e) {e.printStackTrace();}
			if (mainParamTable == null || altParamTable == null) {
				loadDefaultTables();
				try (FileOutputStream fileOut = new FileOutputStream(file)) {
					ObjectOutputStream objOut = new ObjectOutputStream(fileOut);
					LevelParameters levelParameters = new LevelParameters();
					levelParameters.setRules(mainParamTable);
					levelParameters.setPresets(altParamTable);
					objOut.writeObject(levelParameters);
					objOut.flush();
					objOut.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else loadDefaultTables();
	}
	
	/**
	 * Static, so the selected list survives the fragment being recreated and is shared by every
	 * instance.
	 */
	static int selectedButtonId = R.id.buttonParam01;
	int[] paramNameIds;
	int[] hiddenSlots;
	int[] mainParamIds;
	int[] altParamIds;
	Object[][][] mainParamTable;
	Object[][][] altParamTable;
	ArrayList mainParamRows;
	ArrayList altParamRows;
	DataSeries[] mainParamViews;
	DataSeries[] altParamViews;
	ParamAdapter mainParamAdapter;
	ParamAdapter altParamAdapter;
	RadioGroup paramGroup;
	RadioButton mainRadioButton;
	RadioButton altRadioButton;
	/**
	 * Index into paramCommands: 0 for the main request, 1 to 8 for the alternate ones.
	 */
	int currentParamIndex = 0;
	
	/**
	 * Entry 0 is answered by "61" replies and decoded by applyParamValues. Entries 1 to 8 are
	 * answered by "63" replies and decoded one at a time by applyIndexedParamValue. Refusals come
	 * back as "7F21" or "7F23".
	 */
	public String[] paramCommands = {"2101",
		"2340000001",
		"2340000201",
		"2340000301",
		"2340000401",
		"2340000501",
		"2340000601",
		"2340000701",
		"2340000D01"
	};
	
	/**
	 * Index table used when bit 0 of Main.selectedUnit is set. clearSelection maps it to
	 * mainParamIds, and getParamNames uses its entries as offsets into mainNameIds.
	 */
	int[] mainIndexTable = new int[] {48, 58, 105, 110, 63, 53, 111, 61, 35, 114, 119, 39, 45, 119, 37, 43, 122, 127, 40, 36, 124, 44, 44, 64,
									  65, 26, 19, 76, 28, 28, 83, 84, 1, 11, 85, 4, 11, 90, 95, 8, 4, 92, 12, 12, 35, 39, 119, 125, 41, 123, 121,
									  47, 43, 124, 104, 48, 96, 96, 7, 0, 85, 95, 9, 91, 89, 13, 10, 67, 73, 19, 65, 71, 22, 29, 74, 66, 26, 78,
									  78, 29, 231, 176, 188, 228, 190, 190, 237, 234, 165, 175, 249, 171, 169, 248, 249, 174};
	
	/**
	 * The counterpart of mainIndexTable, used when bit 0 of selectedUnit is clear. Its entries are
	 * offsets into altNameIds.
	 */
	int[] altIndexTable = new int[] {59, 48, 50, 56, 59, 107, 60, 62, 41, 40, 42, 39, 34, 112, 37, 41, 32, 35, 35, 47, 42, 120, 45, 18, 29,
									 93, 93, 85, 80, 15, 89, 95, 71, 189, 191, 187};

	/**
	 * Becomes altParamIds when bit 0 of selectedUnit is set, defining the alternate rows for that
	 * unit. altSlotMap plays the same role when the bit is clear.
	 */
	int[] mainSlotMap = new int[] {55, 99, 101, 51, 49, 62, 49, 106};

	int[] altSlotMap = new int[] {99, 103, 48, 60, 100, 97};

	/**
	 * Name ids indexed by mainIndexTable entries. They become paramNameIds for the main rows when
	 * bit 0 of selectedUnit is set.
	 */
	int[] mainNameIds = new int[] {97, 102, 88, 97, 102, 55, 52, 97, 102, 100, 328, 161, 76, 182, 226, 25, 73, 331, 44, 55, 189, 330, 330,
									282, 233, 236, 182, 282, 319, 313, 740, 339, 102, 55, 52, 338, 179, 55, 97, 102, 55, 256, 97, 339, 55, 29,
									336, 256, 268, 344, 348, 268, 349, 102, 266, 52, 351, 345, 375, 288, 292, 372, 368, 292, 288, 55, 294, 102,
									383, 381, 97, 102, 336, 265, 271, 55, 350, 97, 269, 347, 268, 264, 344, 324, 97, 102, 55, 97, 102, 55, 52,
									97, 102, 55, 97, 102, 55, 52, 97, 102, 158, 201, 202, 381, 383, 203, 298, 55, 97, 102, 152, 132, 300, 296,
									376, 216, 205, 133, 52, 97, 310, 358, 307, 309, 134, 352, 308, 102, 55, 97, 316, 364, 360, 316, 102, 55, 97,
									102, 55, 52, 258, 258, 338, 263, 102, 55, 52, 97, 102, 55, 311, 210, 352, 140, 313, 319, 129, 214};
	
	int[] altNameIds = new int[] {50, 49, 88, 102, 48, 101, 57, 100, 50, 98, 286, 161, 75, 231, 186, 27, 76, 283, 125, 102, 185, 334, 277,
								  329, 186, 187, 182, 328, 287, 341, 264, 342, 50, 49, 55, 341, 229, 101, 57, 100, 50, 49, 55, 102, 48, 101,
								  57, 100, 50, 49, 55, 102, 48, 101, 57, 100, 50, 49, 55, 102, 48, 101, 57, 100, 50, 49, 55, 102, 48, 101, 57,
								  100, 50, 49, 55, 102, 48, 101, 57, 100, 50, 49, 55, 102, 48, 101, 57, 100, 50, 49, 55, 102, 48, 101, 57,
								  100, 50, 49, 55, 102, 153, 205, 149, 302, 50, 155, 55, 262, 48, 101, 150, 100, 50, 49, 55, 102, 48, 101, 57,
								  100, 50, 49, 55, 102, 48, 101, 344, 100, 50, 49, 55, 102, 135, 101, 57, 88, 336};
	
	/**
	 * Becomes hiddenSlots, the name source for the alternate rows built in clearSelection.
	 */
	int[] hiddenSlotIds = new int[] {49, 57, 54, 102, 221, 21, 301, 379, 328};
}
