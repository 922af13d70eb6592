/*
 * Polls one control unit for live parameters on four screens picked with radio buttons, and shows
 * the decoded values in list adapters. Screen 1 repeats initCommands[0] and screen 4 repeats
 * initCommands[2]. Screens 2 and 3 first send code requests built from requestPrefix and a code
 * string, then read with initCommands[1]. loadParamData reads the per-unit index and name lists
 * from ecuParams.xml, loadSavedTables loads the tolerance tables, and clearSelection builds the
 * four screens from both. Every reply enters handleReply, which routes data replies to
 * onResponseReceived; the decoder for the current itemIndex runs, then the selected screen's next
 * request or pendingCommand is sent. When nothing else was sent, handleReply resends
 * initCommands[commandIndex], so commandIndex decides what is polled next.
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

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import app.settings.DefaultGridTables;

public class RadioFragment extends FragmentParams {
	/**
	 * Position in the request cycle of screens 2 and 3. The value -1 means "before the first
	 * entry", because requestNextParam increments before it uses the value. The field is static,
	 * so it carries across fragment instances.
	 */
	private static int paramIndex = -1;
	/**
	 * Static, so the chosen screen outlives the fragment. onResume checks its button again and
	 * resumes polling from it; it starts on screen 1.
	 */
	static int selectedButtonId = R.id.buttonParam01;
	/**
	 * Static re-entrancy guard, raised by onRadioChecked while it clears the other radio group.
	 */
	static boolean radio;
	/**
	 * Per-screen item arrays, indexed by parameter index rather than list position. clearSelection
	 * sizes each one to its largest index plus one, and the decoders write through params, which
	 * points at the current screen's array.
	 */
	DataSeries[] secondItems;
	DataSeries[] thirdItems;
	DataSeries[] fourthItems;
	ParamAdapter firstAdapter;
	ParamAdapter secondAdapter;
	ParamAdapter thirdAdapter;
	ParamAdapter fourthAdapter;
	RadioGroup paramsGroup;
	RadioGroup addParamsGroup;
	RadioButton param01Button;
	RadioButton param02Button;
	RadioButton param03Button;
	RadioButton param04Button;
	RadioButton paymentButton;
	/**
	 * Name ids per screen, taken unchanged from rawS1..rawS4 in clearSelection and paired with the
	 * index arrays by createParams.
	 */
	int[] firstNameIds;
	int[] secondNameIds;
	int[] thirdNameIds;
	int[] fourthNameIds;
	/**
	 * Parameter indexes shown on each screen. firstIndexes is mapParamIndices(rawO1); the other
	 * three are rawO2..rawO4 themselves. The decoders switch on these values, so an index without
	 * a case is never decoded.
	 */
	int[] firstIndexes;
	int[] secondIndexes;
	int[] thirdIndexes;
	int[] fourthIndexes;
	/**
	 * Tolerance tables for screens 1 to 3, set by loadSavedTables. The active table is copied into
	 * limits when its screen is entered. checkResponseStatus reads row 9, column 3 of the first
	 * table directly.
	 */
	Object[][][] tableparam01;
	Object[][][] tableparam02;
	Object[][][] tableparam03;
	// Set when Main.getState() is 2: the code tables are sent in one request
	boolean method;
	/**
	 * Backing lists for the adapters, made by createParams in clearSelection.
	 */
	ArrayList firstParamList;
	ArrayList secondParamList;
	ArrayList thirdParamList;
	ArrayList fourthParamList;
	DataSeries[] firstItems;
	/**
	 * Raw integer lists from the M12o01..M12o04 and M12s01..M12s04 entries of ecuParams.xml. The o
	 * lists become the screens' indexes and the s lists their name ids. A list left null makes
	 * loadParamData mark the whole load as failed.
	 */
	int[] rawO1 = null;
	int[] rawO2 = null;
	int[] rawO3 = null;
	int[] rawO4 = null;
	int[] rawS1 = null;
	int[] rawS2 = null;
	int[] rawS3 = null;
	int[] rawS4 = null;
	/**
	 * Time of the last 61E1 reply passed to checkResponseStatus, which runs only with tolerances
	 * on. onResponseReceived compares its age with responseTimeoutMs to decide whether screens 2
	 * and 3 need a fresh 61E1 read first.
	 */
	long lastResponseTime = 0L;
	int responseTimeoutMs = 1000;
	/**
	 * Prefix of every code request on screens 2 and 3; either one 8-char code or a whole code
	 * string is appended to it.
	 */
	String requestPrefix = "2CF080";
	// Request codes of the second screen, 8 hex chars each
	String paramCodes = "01010702010102020101120201010c02010104020101090201010a020101010201010002010106020101080201011302010111020101100201010b020100C7020100C8020100C9020100CA020100AD020100CB02";
	// Request codes of the third screen, 8 hex chars each
	String addParamCodes = "010074040100380201003902010036020100370201005F0201002902010040020100930201002A0201002B0201002D020100C50201008A01";
	/**
	 * Polling commands indexed by commandIndex: 0 for screen 1, 1 for screens 2 and 3, and 2 for
	 * screen 4.
	 */
	public String[] initCommands = {"21E1", "21F0", "21F3"};
	int commandIndex = 0;
	/**
	 * In method mode these record that the code table of screen 2 (first) or screen 3 (second) has
	 * gone out, so requestNextParam sends each table once per visit. Screen switches reset them.
	 */
	boolean firstRequestSent = false;
	boolean secondRequestSent = false;

	/**
	 * Finds each ecu element whose id attribute equals unitId and reads its direct params
	 * children, by name attribute, into the raw lists. Unknown names are skipped, and a later
	 * duplicate overwrites an earlier one. A name that never appears leaves its list null. A parse
	 * or read failure sets all eight errorCodes to 50, so errorCodes must already exist when this
	 * runs.
	 */
	private void loadEcuParams(int unitId) {
		try {
			File fXmlFile = new File(Main.ecuSelection() + "/Data/ecuParams.xml");
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder docB = dbf.newDocumentBuilder();
			// All ecu elements anywhere in the file, in document order.
			NodeList ecuList = docB.parse(fXmlFile).getElementsByTagName("ecu");
			for (int e = 0; e < ecuList.getLength(); e++) {
				Node ecuNode = ecuList.item(e);
				if (ecuNode.getAttributes() == null) continue;
				if (!ecuNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(unitId))) continue;
				NodeList children = ecuNode.getChildNodes();
				for (int c = 0; c < children.getLength(); c++) {
					Node child = children.item(c);
					// Child lists also hold text and other non-element nodes. The name test drops
					// them before their attributes are read.
					if (!child.getNodeName().equals("params")) continue;
					if (child.getAttributes() == null) continue;
					String pName = child.getAttributes().getNamedItem("name").getNodeValue();
					// Main.parseIntList turns the element text into the int array for the matching
					// field.
					switch (pName) {
						case "M12o01": rawO1 = Main.parseIntList(child.getTextContent()); break;
						case "M12o02": rawO2 = Main.parseIntList(child.getTextContent()); break;
						case "M12o03": rawO3 = Main.parseIntList(child.getTextContent()); break;
						case "M12o04": rawO4 = Main.parseIntList(child.getTextContent()); break;
						case "M12s01": rawS1 = Main.parseIntList(child.getTextContent()); break;
						case "M12s02": rawS2 = Main.parseIntList(child.getTextContent()); break;
						case "M12s03": rawS3 = Main.parseIntList(child.getTextContent()); break;
						case "M12s04": rawS4 = Main.parseIntList(child.getTextContent()); break;
					}
				}
			}
		} catch (ParserConfigurationException | SAXException | IOException e1) {
			for (int i = 0; i < errorCodes.length; i++) {
				errorCodes[i] = 50;
			}
			e1.printStackTrace();
		}
	}

	/**
	 * Sends the next request of screen 2 or 3 and does nothing on other screens. In method mode,
	 * the first call after entering a screen sends the whole code table and returns; later calls
	 * send initCommands[commandIndex]. Otherwise each call advances paramIndex and sends one
	 * 8-char code from the screen's string, chosen by the raw index at that position.
	 */
	private void requestNextParam() {
		String request;
		// Pre-increment: after a screen switch sets -1, the first request uses position 0.
		paramIndex++;
		switch (itemIndex) {
			case 2:
				if (method) {
					// The whole code table is sent once, then the regular request follows
					if (!firstRequestSent) {
						sender.onData(requestPrefix + paramCodes);
						firstRequestSent = true;
						return;
					}
					request = initCommands[commandIndex];
				} else {
					// Wraps the cycle. With rawO2 of length 5, position 5 goes back to 0.
					if (paramIndex >= rawO2.length) {
						paramIndex = 0;
					}
					// Codes sit in fixed 8-char slots. A raw value of 3 takes characters 24 to 31
					// of paramCodes.
					request = requestPrefix + paramCodes.substring(rawO2[paramIndex] * 8,
							rawO2[paramIndex] * 8 + 8);
				}
				break;
			case 3:
				if (method) {
					if (!secondRequestSent) {
						sender.onData(requestPrefix + addParamCodes);
						secondRequestSent = true;
						return;
					}
					request = initCommands[commandIndex];
				} else {
					// Same wrap as on screen 2, using the length of rawO3.
					if (paramIndex >= rawO3.length) {
						paramIndex = 0;
					}
					// length()/8 is the number of codes in addParamCodes. The reset and the toast
					// happen only when paramIndex minus 9 exceeds that count; with N codes, that
					// is once paramIndex passes N + 9.
					if (paramIndex + 1 - 10 > addParamCodes.length() / 8) {
						paramIndex = 0;
						Toast toast = Toast.makeText(MainApp.getAppContext(), R.string.update_params_app,
								Toast.LENGTH_SHORT);
						// Toast.getView can return null, and centring the message text is then
						// skipped.
						if (toast.getView() != null) {
							TextView v = toast.getView().findViewById(android.R.id.message);
							if (v != null) v.setGravity(Gravity.CENTER);
						}
						toast.show();
					}
					// Indexes 4..8 and those above 15 are shifted down before the lookup
					int idx = paramIndex;
					// Worked examples: paramIndex 16 looks up rawO3[6] and paramIndex 5 looks up
					// rawO3[2]; 0 to 3 and 9 to 15 are used as they are. parseParamValue moves
					// paramIndex to 3 or to 15 after the shared reads, so the cycle lands on 4 and
					// 16.
					if (idx > 15) idx -= 10;
					else if (idx > 3 && idx < 9) idx -= 3;
					request = requestPrefix + addParamCodes.substring(rawO3[idx] * 8,
							rawO3[idx] * 8 + 8);
				}
				break;
			default:
				// Screens 1 and 4 are polled through initCommands alone, so this method sends
				// nothing for them.
				return;
		}
		// Single exit for regular requests; the method-mode table sends return before reaching it.
		sender.onData(request);
	}

	/**
	 * Derives rangeIndex from a 61E1 reply. It is 4 for a reply under 50 chars or one too short to
	 * read. It is 1 when the two-unit value at offset 2 is zero and bit 0x02 of the unit at 24 is
	 * clear, and 2 when the value is above zero and the bit is set. It is 4 when the value lies
	 * outside row 9's limits, and 3 otherwise. A zero value with the bit set leaves rangeIndex
	 * unchanged. The reply time is stored first, whatever the outcome.
	 */
	private void checkResponseStatus(String response) {
		lastResponseTime = System.currentTimeMillis();
		if (response.length() < 50) {
			rangeIndex = 4;
			return;
		}
		boolean flagActive;
		int rawValue;
		try {
			flagActive = (FragmentParams.parseHexInt(response, 24, 1, false) & 2) != 0;
			rawValue = FragmentParams.parseHexInt(response, 2, 2, false);
		} catch (IndexOutOfBoundsException e) {
			rangeIndex = 4;
			return;
		}
		float value = rawValue;
		if (value == 0.0F && !flagActive) {
			rangeIndex = 1;
			return;
		}
		if (value > 0.0F && flagActive) {
			rangeIndex = 2;
			return;
		}
		if (!(value > 0.0F)) {
			return;
		}
		// Outside the limits of row 9 of the first table
		Object[] limitRow = tableparam01[9][3];
		Object min = limitRow[minSlot];
		// The range test applies only when both slots hold values; a null slot skips it and gives
		// 3. Example with limits 600 and 1000 and the bit clear: a value of 800 gives 3, and 1200
		// fails the upper test and gives 4.
		if (min != null && limitRow[maxSlot] != null
				&& (!(value >= (Float) min) || !(value <= (Float) tableparam01[9][3][maxSlot]))) {
			rangeIndex = 4;
			return;
		}
		rangeIndex = 3;
	}

	/**
	 * Decodes a screen 1 (61E1) reply into values and into the shown params. Before values is
	 * cleared, the previous sample is handed to FloatArrayUtil.addFloats: its time stamp first,
	 * then each shown value in firstIndexes order. Each call therefore stores the sample decoded
	 * by the call before it. String.format uses the default locale, so the decimal separator
	 * follows the device.
	 */
	@SuppressLint("DefaultLocale")
	private void parseParamValues(String response) {
		// One slot for the time stamp plus one per shown index. With firstIndexes {0, 2, 5}, it
		// holds the stamp then values[0], values[2] and values[5].
		float[] newValues = new float[firstIndexes.length + 1];
		newValues[0] = values[values.length - 1];
		for (int i = 0; i < newValues.length - 1; i++) {
			newValues[i + 1] = values[firstIndexes[i]];
		}
		FloatArrayUtil.addFloats(newValues);
		// Clearing before decoding means an index whose read fails, or that has no case, stays 0
		// in the sample stored next time, while its on-screen text keeps the old value.
		for (int i = 0; i < values.length; i++) {
			values[i] = 0.0F;
		}
		// Last value slot holds the seconds elapsed since Main.startTime
		values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000.0F;
		for (int index : firstIndexes) {
			try {
				switch (index) {
					case 0: {
						// Unscaled two-unit read, shown as a whole number; cases with the fourth
						// argument true use the other read form of parseHexInt.
						int value = FragmentParams.parseHexInt(response, 2, 2, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 1: {
						int value = FragmentParams.parseHexInt(response, 26, 2, true);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 2: {
						// Divided by 10 and shown with one decimal: raw 253 shows 25.3.
						float value = FragmentParams.parseHexInt(response, 4, 2, false) / 10.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 3: {
						float value = FragmentParams.parseHexInt(response, 22, 2, true) / 10.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 4: {
						// Divided by 100 but shown with one decimal: raw 1234 is stored as 12.34
						// and shown as 12.3. Cases 29, 31, 44 and 64 behave the same way.
						float value = FragmentParams.parseHexInt(response, 8, 2, true) / 100.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 5: {
						int value = FragmentParams.parseHexInt(response, 12, 2, true);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 6: {
						// Divided by 10000 with two decimals: raw 12345 is stored as 1.2345 and
						// shown as 1.23.
						float value = FragmentParams.parseHexInt(response, 18, 2, false) / 10000.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 7: {
						float value = FragmentParams.parseHexInt(response, 34, 2, false) / 10000.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 8: {
						int value = FragmentParams.parseHexInt(response, 60, 2, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 9: {
						int value = FragmentParams.parseHexInt(response, 74, 2, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 10: {
						int value = FragmentParams.parseHexInt(response, 10, 2, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 11: {
						int value = FragmentParams.parseHexInt(response, 58, 2, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 12: {
						float value = FragmentParams.parseHexInt(response, 14, 2, false) / 10.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 13: {
						float value = FragmentParams.parseHexInt(response, 28, 2, false) / 10.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 14: {
						// Single unit minus 40: raw 130 gives 90, and raw 0 gives -40.
						int value = FragmentParams.parseHexInt(response, 20, 1, false) - 40;
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 15: {
						int value = FragmentParams.parseHexInt(response, 21, 1, false) - 40;
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 16: {
						float value = FragmentParams.parseHexInt(response, 6, 2, true) / 10.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 17: {
						// Single unit divided by 10: raw 45 shows 4.5.
						float value = FragmentParams.parseHexInt(response, 66, 1, false) / 10.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 18: {
						int value = FragmentParams.parseHexInt(response, 68, 2, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 19: {
						int value = FragmentParams.parseHexInt(response, 32, 2, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 20: {
						int value = FragmentParams.parseHexInt(response, 84, 2, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 21: {
						int value = FragmentParams.parseHexInt(response, 36, 2, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 22: {
						int value = FragmentParams.parseHexInt(response, 98, 1, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 23: {
						int value = FragmentParams.parseHexInt(response, 111, 2, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 24: {
						int value = FragmentParams.parseHexInt(response, 113, 2, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 25: {
						// Scaled by 5/1024 with two decimals: raw 512 gives 2.50, and raw 1023
						// gives about 4.995, shown as 5.00.
						float value = FragmentParams.parseHexInt(response, 16, 2, false) * 5.0F / 1024.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 26: {
						float value = FragmentParams.parseHexInt(response, 99, 2, false) * 5.0F / 1024.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 27: {
						int value = FragmentParams.parseHexInt(response, 46, 2, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 28: {
						int value = FragmentParams.parseHexInt(response, 70, 2, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 29: {
						float value = FragmentParams.parseHexInt(response, 72, 2, false) / 100.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 30: {
						// Negated after the read and the divide: a read of 250 gives -25.0.
						float value = 0.0F - FragmentParams.parseHexInt(response, 38, 2, true) / 10.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 31: {
						float value = FragmentParams.parseHexInt(response, 109, 2, true) / 100.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 32: {
						// Cases 32 to 43 are single bits of the units at 24, 25 and 64. A set bit
						// stores 1 and shows yesNoLabels[0]; a clear bit stores 0 and shows
						// yesNoLabels[1]. Bit 0x02 of unit 24 is the same bit checkResponseStatus
						// tests. checkBoolLimit takes the flag itself rather than the stored
						// number.
						boolean flag = (FragmentParams.parseHexInt(response, 24, 1, false) & 0x02) != 0;
						values[index] = flag ? 1 : 0;
						params[index].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[index].setIndex(checkBoolLimit(index, flag));
						break;
					}
					case 33: {
						boolean flag = (FragmentParams.parseHexInt(response, 24, 1, false) & 0x01) != 0;
						values[index] = flag ? 1 : 0;
						params[index].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[index].setIndex(checkBoolLimit(index, flag));
						break;
					}
					case 34: {
						boolean flag = (FragmentParams.parseHexInt(response, 24, 1, false) & 0x04) != 0;
						values[index] = flag ? 1 : 0;
						params[index].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[index].setIndex(checkBoolLimit(index, flag));
						break;
					}
					case 35: {
						boolean flag = (FragmentParams.parseHexInt(response, 24, 1, false) & 0x10) != 0;
						values[index] = flag ? 1 : 0;
						params[index].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[index].setIndex(checkBoolLimit(index, flag));
						break;
					}
					case 36: {
						boolean flag = (FragmentParams.parseHexInt(response, 24, 1, false) & 0x08) != 0;
						values[index] = flag ? 1 : 0;
						params[index].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[index].setIndex(checkBoolLimit(index, flag));
						break;
					}
					case 37: {
						boolean flag = (FragmentParams.parseHexInt(response, 24, 1, false) & 0x80) != 0;
						values[index] = flag ? 1 : 0;
						params[index].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[index].setIndex(checkBoolLimit(index, flag));
						break;
					}
					case 38: {
						boolean flag = (FragmentParams.parseHexInt(response, 25, 1, false) & 0x04) != 0;
						values[index] = flag ? 1 : 0;
						params[index].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[index].setIndex(checkBoolLimit(index, flag));
						break;
					}
					case 39: {
						boolean flag = (FragmentParams.parseHexInt(response, 25, 1, false) & 0x08) != 0;
						values[index] = flag ? 1 : 0;
						params[index].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[index].setIndex(checkBoolLimit(index, flag));
						break;
					}
					case 40: {
						boolean flag = (FragmentParams.parseHexInt(response, 25, 1, false) & 0x40) != 0;
						values[index] = flag ? 1 : 0;
						params[index].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[index].setIndex(checkBoolLimit(index, flag));
						break;
					}
					case 41: {
						boolean flag = (FragmentParams.parseHexInt(response, 64, 1, false) & 0x20) != 0;
						values[index] = flag ? 1 : 0;
						params[index].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[index].setIndex(checkBoolLimit(index, flag));
						break;
					}
					case 42: {
						boolean flag = (FragmentParams.parseHexInt(response, 64, 1, false) & 0x40) != 0;
						values[index] = flag ? 1 : 0;
						params[index].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[index].setIndex(checkBoolLimit(index, flag));
						break;
					}
					case 43: {
						boolean flag = (FragmentParams.parseHexInt(response, 64, 1, false) & 0x10) != 0;
						values[index] = flag ? 1 : 0;
						params[index].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[index].setIndex(checkBoolLimit(index, flag));
						break;
					}
					case 44: {
						float value = FragmentParams.parseHexInt(response, 105, 2, false) / 100.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 45: {
						int value = FragmentParams.parseHexInt(response, 108, 1, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 46: {
						int value = FragmentParams.parseHexInt(response, 30, 2, true);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 47: {
						// Divided by 300: raw 900 gives 3.0.
						float value = FragmentParams.parseHexInt(response, 80, 2, false) / 300.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 48: {
						// Divided by 30 with two decimals: raw 95 gives 3.17.
						float value = FragmentParams.parseHexInt(response, 82, 2, false) / 30.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 49: {
						float value = FragmentParams.parseHexInt(response, 42, 1, false) / 10.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 50: {
						float value = FragmentParams.parseHexInt(response, 43, 1, false) / 10.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 51: {
						float value = FragmentParams.parseHexInt(response, 44, 1, false) / 10.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 52: {
						float value = FragmentParams.parseHexInt(response, 45, 1, false) / 10.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 53: {
						float value = FragmentParams.parseHexInt(response, 86, 2, true) / 10.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 54: {
						int value = FragmentParams.parseHexInt(response, 117, 1, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 55: {
						int value = FragmentParams.parseHexInt(response, 40, 2, true);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 56: {
						// Divided by 1000 with three decimals: raw 1234 gives 1.234. Cases 57 to
						// 59 read the next three two-unit slots the same way.
						float value = FragmentParams.parseHexInt(response, 48, 2, false) / 1000.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.3f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 57: {
						float value = FragmentParams.parseHexInt(response, 50, 2, false) / 1000.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.3f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 58: {
						float value = FragmentParams.parseHexInt(response, 52, 2, false) / 1000.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.3f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 59: {
						float value = FragmentParams.parseHexInt(response, 54, 2, false) / 1000.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.3f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 60: {
						float value = FragmentParams.parseHexInt(response, 56, 2, false) / 100.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 61: {
						float value = FragmentParams.parseHexInt(response, 62, 2, true) / 10.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 62: {
						float value = FragmentParams.parseHexInt(response, 76, 2, false) / 10.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 63: {
						int value = FragmentParams.parseHexInt(response, 78, 2, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 64: {
						float value = FragmentParams.parseHexInt(response, 90, 2, false) / 100.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 65: {
						float value = FragmentParams.parseHexInt(response, 92, 2, false) / 10.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 66: {
						int value = FragmentParams.parseHexInt(response, 94, 2, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 67: {
						int value = FragmentParams.parseHexInt(response, 96, 2, false);
						values[index] = value;
						params[index].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					case 68: {
						float value = FragmentParams.parseHexInt(response, 115, 2, false) / 10.0F;
						values[index] = value;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(index, value));
						break;
					}
					// Indexes without a case keep 0 in values, and their text is not updated.
					default:
						break;
				}
			} catch (IndexOutOfBoundsException ignored) {
			}
		}
	}

	/**
	 * Decodes a 61F0 reply for screen 2 or 3. In method mode one reply carries every code of the
	 * screen, so each shown index is decoded from it. Otherwise the reply answers only the single
	 * code at paramIndex.
	 */
	@SuppressLint("DefaultLocale")
	private void handleParamResponse(String response) {
		if (method) {
			if (itemIndex == 2) {
				for (int index : secondIndexes) {
					parseParamValue(index, response);
				}
			} else if (itemIndex == 3) {
				for (int index : thirdIndexes) {
					parseParamValue(index, response);
				}
			}
		} else {
			parseParamValue(paramIndex, response);
		}
	}

	/**
	 * Decodes a 61F3 reply for screen 4 into text only; values and tolerance marks are not
	 * touched. Indexes 0 and 2 to 14 are four-unit reads at offset 3 + 4 × index, passed through
	 * formatClock; index 14, for example, reads at 59. Index 1, at offset 7, is divided by 100.
	 * Indexes 15 and 16 are two-unit reads at 63 and 65.
	 */
	@SuppressLint("DefaultLocale")
	private void parseLongParams(String response) {
		for (int pidx : fourthIndexes) {
			try {
				switch (pidx) {
					case 0:
						params[pidx].updateValues(FragmentParams.formatClock(FragmentParams.parseHexLong(response, 3, 4, false)));
						break;
					case 1:
						// Two decimals: raw 12345 gives 123.45.
						double value = FragmentParams.parseHexLong(response, 7, 4, false) / 100.0;
						params[pidx].updateValues(String.format("%.2f", value));
						break;
					case 2:
						params[pidx].updateValues(FragmentParams.formatClock(FragmentParams.parseHexLong(response, 11, 4, false)));
						break;
					case 3:
						params[pidx].updateValues(FragmentParams.formatClock(FragmentParams.parseHexLong(response, 15, 4, false)));
						break;
					case 4:
						params[pidx].updateValues(FragmentParams.formatClock(FragmentParams.parseHexLong(response, 19, 4, false)));
						break;
					case 5:
						params[pidx].updateValues(FragmentParams.formatClock(FragmentParams.parseHexLong(response, 23, 4, false)));
						break;
					case 6:
						params[pidx].updateValues(FragmentParams.formatClock(FragmentParams.parseHexLong(response, 27, 4, false)));
						break;
					case 7:
						params[pidx].updateValues(FragmentParams.formatClock(FragmentParams.parseHexLong(response, 31, 4, false)));
						break;
					case 8:
						params[pidx].updateValues(FragmentParams.formatClock(FragmentParams.parseHexLong(response, 35, 4, false)));
						break;
					case 9:
						params[pidx].updateValues(FragmentParams.formatClock(FragmentParams.parseHexLong(response, 39, 4, false)));
						break;
					case 10:
						params[pidx].updateValues(FragmentParams.formatClock(FragmentParams.parseHexLong(response, 43, 4, false)));
						break;
					case 11:
						params[pidx].updateValues(FragmentParams.formatClock(FragmentParams.parseHexLong(response, 47, 4, false)));
						break;
					case 12:
						params[pidx].updateValues(FragmentParams.formatClock(FragmentParams.parseHexLong(response, 51, 4, false)));
						break;
					case 13:
						params[pidx].updateValues(FragmentParams.formatClock(FragmentParams.parseHexLong(response, 55, 4, false)));
						break;
					case 14:
						params[pidx].updateValues(FragmentParams.formatClock(FragmentParams.parseHexLong(response, 59, 4, false)));
						break;
					case 15:
						long countValue = FragmentParams.parseHexInt(response, 63, 2, false);
						params[pidx].updateValues(String.valueOf(countValue));
						break;
					case 16:
						long signedValue = FragmentParams.parseHexInt(response, 65, 2, true);
						params[pidx].updateValues(String.valueOf(signedValue));
						break;
					default:
						break;
				}
			} catch (IndexOutOfBoundsException ignored) {
			}
		}
	}

	/**
	 * Decodes one parameter of screen 2 or 3 from a 61F0 reply. In method mode each parameter sits
	 * at its own offset in the combined reply. Otherwise the reply holds one value, read at offset
	 * 2 (3 for the bit flags of screen 3). The tolerance index passed to checkFloatLimit or
	 * checkBoolLimit always equals the case number.
	 */
	@SuppressLint("DefaultLocale")
	private void parseParamValue(int index, String response) {
		if (itemIndex == 2) {
			try {
				switch (index) {
					case 0: {
						// All screen 2 values are scaled by 5/1024 and shown with two decimals;
						// case 0 reads offset 2 in both modes.
						float value = FragmentParams.parseHexInt(response, 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(0, value));
						break;
					}
					case 1: {
						// The method-mode offset is 2 + 2 × index: index 1 reads 4 and index 20
						// reads 42. A single-value reply always reads 2.
						float value = FragmentParams.parseHexInt(response, method ? 4 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(1, value));
						break;
					}
					case 2: {
						float value = FragmentParams.parseHexInt(response, method ? 6 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(2, value));
						break;
					}
					case 3: {
						float value = FragmentParams.parseHexInt(response, method ? 8 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(3, value));
						break;
					}
					case 4: {
						float value = FragmentParams.parseHexInt(response, method ? 10 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(4, value));
						break;
					}
					case 5: {
						float value = FragmentParams.parseHexInt(response, method ? 12 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(5, value));
						break;
					}
					case 6: {
						float value = FragmentParams.parseHexInt(response, method ? 14 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(6, value));
						break;
					}
					case 7: {
						float value = FragmentParams.parseHexInt(response, method ? 16 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(7, value));
						break;
					}
					case 8: {
						float value = FragmentParams.parseHexInt(response, method ? 18 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(8, value));
						break;
					}
					case 9: {
						float value = FragmentParams.parseHexInt(response, method ? 20 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(9, value));
						break;
					}
					case 10: {
						float value = FragmentParams.parseHexInt(response, method ? 22 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(10, value));
						break;
					}
					case 11: {
						float value = FragmentParams.parseHexInt(response, method ? 24 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(11, value));
						break;
					}
					case 12: {
						float value = FragmentParams.parseHexInt(response, method ? 26 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(12, value));
						break;
					}
					case 13: {
						float value = FragmentParams.parseHexInt(response, method ? 28 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(13, value));
						break;
					}
					case 14: {
						float value = FragmentParams.parseHexInt(response, method ? 30 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(14, value));
						break;
					}
					case 15: {
						float value = FragmentParams.parseHexInt(response, method ? 32 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(15, value));
						break;
					}
					case 16: {
						float value = FragmentParams.parseHexInt(response, method ? 34 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(16, value));
						break;
					}
					case 17: {
						float value = FragmentParams.parseHexInt(response, method ? 36 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(17, value));
						break;
					}
					case 18: {
						float value = FragmentParams.parseHexInt(response, method ? 38 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(18, value));
						break;
					}
					case 19: {
						float value = FragmentParams.parseHexInt(response, method ? 40 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(19, value));
						break;
					}
					case 20: {
						float value = FragmentParams.parseHexInt(response, method ? 42 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(20, value));
						break;
					}
					default:
						break;
				}
			} catch (IndexOutOfBoundsException ignored) {
			}
		} else if (itemIndex == 3) {
			// Screen 3 indexes 0 to 3 share one reply and are read at offsets 2, 5, 3 and 4.
			// Without method mode the cases fall through, so a call for index 0 fills all four,
			// and paramIndex is set to 3 so the next requestNextParam moves to 4. In method mode
			// each case returns after its own read, because handleParamResponse calls every index.
			switch (index) {
				case 0:
					try {
						int value = FragmentParams.parseHexInt(response, 2, 1, false);
						params[0].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[0].setIndex(checkFloatLimit(0, value));
					} catch (IndexOutOfBoundsException ignored) {
					}
					// The read above has its own catch, so even a failed read still reaches the
					// fall-through into the next case.
					if (method) return;
					paramIndex = 3;
					// fall through
				case 1:
					try {
						int value = FragmentParams.parseHexInt(response, 5, 1, false);
						params[1].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[1].setIndex(checkFloatLimit(1, value));
					} catch (IndexOutOfBoundsException ignored) {
					}
					if (method) return;
					paramIndex = 3;
					// fall through
				case 2:
					try {
						int value = FragmentParams.parseHexInt(response, 3, 1, false);
						params[2].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[2].setIndex(checkFloatLimit(2, value));
					} catch (IndexOutOfBoundsException ignored) {
					}
					if (method) return;
					paramIndex = 3;
					// fall through
				case 3:
					try {
						int value = FragmentParams.parseHexInt(response, 4, 1, false);
						params[3].updateValues(String.valueOf(value));
						if (Main.onTolerances) params[3].setIndex(checkFloatLimit(3, value));
					} catch (IndexOutOfBoundsException ignored) {
					}
					return;
				case 4:
					try {
						// Method offsets continue at 6, 8, 10 and 12 for indexes 4 to 7. Indexes 4
						// and 5 are divided by 10, and 6 and 7 are scaled by 5/1024.
						float value = FragmentParams.parseHexInt(response, method ? 6 : 2, 2, false) / 10.0F;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(4, value));
					} catch (IndexOutOfBoundsException ignored) {
					}
					return;
				case 5:
					try {
						float value = FragmentParams.parseHexInt(response, method ? 8 : 2, 2, false) / 10.0F;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(5, value));
					} catch (IndexOutOfBoundsException ignored) {
					}
					return;
				case 6:
					try {
						float value = FragmentParams.parseHexInt(response, method ? 10 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(6, value));
					} catch (IndexOutOfBoundsException ignored) {
					}
					return;
				case 7:
					try {
						float value = FragmentParams.parseHexInt(response, method ? 12 : 2, 2, false) * 5.0F / 1024.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(7, value));
					} catch (IndexOutOfBoundsException ignored) {
					}
					return;
				case 8:
					try {
						// Indexes 8 to 15 are bits 0x01 to 0x80 of one unit, at offset 15 in
						// method mode and 3 otherwise. Without method mode, the fall-through fills
						// all eight from one reply and sets paramIndex to 15, so the cycle moves
						// on to 16.
						boolean flag = (FragmentParams.parseHexInt(response, method ? 15 : 3, 1, false) & 0x01) != 0;
						params[8].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[8].setIndex(checkBoolLimit(8, flag));
					} catch (IndexOutOfBoundsException ignored) {
					}
					if (method) return;
					paramIndex = 15;
					// fall through
				case 9:
					try {
						boolean flag = (FragmentParams.parseHexInt(response, method ? 15 : 3, 1, false) & 0x02) != 0;
						params[9].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[9].setIndex(checkBoolLimit(9, flag));
					} catch (IndexOutOfBoundsException ignored) {
					}
					if (method) return;
					paramIndex = 15;
					// fall through
				case 10:
					try {
						boolean flag = (FragmentParams.parseHexInt(response, method ? 15 : 3, 1, false) & 0x04) != 0;
						params[10].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[10].setIndex(checkBoolLimit(10, flag));
					} catch (IndexOutOfBoundsException ignored) {
					}
					if (method) return;
					paramIndex = 15;
					// fall through
				case 11:
					try {
						boolean flag = (FragmentParams.parseHexInt(response, method ? 15 : 3, 1, false) & 0x08) != 0;
						params[11].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[11].setIndex(checkBoolLimit(11, flag));
					} catch (IndexOutOfBoundsException ignored) {
					}
					if (method) return;
					paramIndex = 15;
					// fall through
				case 12:
					try {
						boolean flag = (FragmentParams.parseHexInt(response, method ? 15 : 3, 1, false) & 0x10) != 0;
						params[12].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[12].setIndex(checkBoolLimit(12, flag));
					} catch (IndexOutOfBoundsException ignored) {
					}
					if (method) return;
					paramIndex = 15;
					// fall through
				case 13:
					try {
						boolean flag = (FragmentParams.parseHexInt(response, method ? 15 : 3, 1, false) & 0x20) != 0;
						params[13].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[13].setIndex(checkBoolLimit(13, flag));
					} catch (IndexOutOfBoundsException ignored) {
					}
					if (method) return;
					paramIndex = 15;
					// fall through
				case 14:
					try {
						boolean flag = (FragmentParams.parseHexInt(response, method ? 15 : 3, 1, false) & 0x40) != 0;
						params[14].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[14].setIndex(checkBoolLimit(14, flag));
					} catch (IndexOutOfBoundsException ignored) {
					}
					if (method) return;
					paramIndex = 15;
					// fall through
				case 15:
					try {
						boolean flag = (FragmentParams.parseHexInt(response, method ? 15 : 3, 1, false) & 0x80) != 0;
						params[15].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[15].setIndex(checkBoolLimit(15, flag));
					} catch (IndexOutOfBoundsException ignored) {
					}
					return;
				case 16:
					try {
						// In method mode, indexes 16 to 23 read at 16 + 2 × (index − 16), that is
						// 16, 18 and so on up to 30.
						float value = FragmentParams.parseHexInt(response, method ? 16 : 2, 2, false) / 10.0F;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(16, value));
					} catch (IndexOutOfBoundsException ignored) {
					}
					return;
				case 17:
					try {
						float value = FragmentParams.parseHexInt(response, method ? 18 : 2, 2, true) / 10.0F;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(17, value));
					} catch (IndexOutOfBoundsException ignored) {
					}
					return;
				case 18:
					try {
						// Divided by 1000 yet shown with one decimal: raw 1234 is shown as 1.2.
						float value = FragmentParams.parseHexInt(response, method ? 20 : 2, 2, false) / 1000.0F;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(18, value));
					} catch (IndexOutOfBoundsException ignored) {
					}
					return;
				case 19:
					try {
						float value = FragmentParams.parseHexInt(response, method ? 22 : 2, 2, false) / 10.0F;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(19, value));
					} catch (IndexOutOfBoundsException ignored) {
					}
					return;
				case 20:
					try {
						float value = FragmentParams.parseHexInt(response, method ? 24 : 2, 2, false) / 10.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(20, value));
					} catch (IndexOutOfBoundsException ignored) {
					}
					return;
				case 21:
					try {
						float value = FragmentParams.parseHexInt(response, method ? 26 : 2, 2, false) / 100.0F;
						params[index].updateValues(String.format("%.2f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(21, value));
					} catch (IndexOutOfBoundsException ignored) {
					}
					return;
				case 22:
					try {
						float value = FragmentParams.parseHexInt(response, method ? 28 : 2, 2, false) / 10.0F;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(22, value));
					} catch (IndexOutOfBoundsException ignored) {
					}
					return;
				case 23:
					try {
						// A single unit with the fourth argument true, divided by 10.
						float value = FragmentParams.parseHexInt(response, method ? 30 : 2, 1, true) / 10.0F;
						params[index].updateValues(String.format("%.1f", value));
						if (Main.onTolerances) params[index].setIndex(checkFloatLimit(23, value));
					} catch (IndexOutOfBoundsException ignored) {
					}
					return;
				default:
					return;
			}
		}
	}

	/**
	 * Sends the request for the selected screen. It returns true when nothing was sent, so
	 * handleReply resends initCommands[commandIndex], and false when a request or pendingCommand
	 * went out. Staying on screen 1 or 4 only sets commandIndex and relies on that resend.
	 */
	private boolean handleSelectedButton() {
		// Stays true when staying on screen 1 or 4, and for an unknown selection.
		boolean blocked = true;
		if (pendingCommand.length() == 0) {
			switch (selectedButtonId) {
				case R.id.buttonParam01:
					if (itemIndex == 1) {
						commandIndex = 0;
					} else {
						// Switching swaps params, the adapter and the font menu title before the
						// request goes out, so the reply is decoded into the new screen's items.
						params = firstItems;
						setListAdapter(firstAdapter);
						updateFontMenuTitle();
						firstRequestSent = false;
						secondRequestSent = false;
						itemIndex = 1;
						limits = tableparam01;
						commandIndex = 0;
						// Screen 1 sends its command here and reports that it sent.
						sender.onData(initCommands[0]);
						blocked = false;
					}
					break;
				case R.id.buttonParam02:
					if (itemIndex == 2) {
						// Same screen: the next request of the cycle goes out with the table flags
						// kept, so in method mode this sends initCommands[1].
						commandIndex = 1;
						requestNextParam();
					} else {
						params = secondItems;
						setListAdapter(secondAdapter);
						updateFontMenuTitle();
						// Its own table flag was already cleared when the screen it leaves was
						// entered, since screens 1, 3 and 4 all clear firstRequestSent. Here the
						// screen 3 flag is cleared for the next visit there.
						secondRequestSent = false;
						itemIndex = 2;
						limits = tableparam02;
						commandIndex = 1;
						// Set to -1 so requestNextParam starts the cycle at position 0.
						paramIndex = -1;
						requestNextParam();
					}
					blocked = false;
					break;
				case R.id.buttonParam03:
					if (itemIndex == 3) {
						commandIndex = 1;
						requestNextParam();
					} else {
						params = thirdItems;
						setListAdapter(thirdAdapter);
						updateFontMenuTitle();
						firstRequestSent = false;
						itemIndex = 3;
						limits = tableparam03;
						commandIndex = 1;
						paramIndex = -1;
						requestNextParam();
					}
					blocked = false;
					break;
				case R.id.buttonParam04:
					if (itemIndex == 4) {
						commandIndex = 2;
					} else {
						// Screen 4 sets no limits table, because parseLongParams runs no tolerance
						// check.
						params = fourthItems;
						setListAdapter(fourthAdapter);
						updateFontMenuTitle();
						firstRequestSent = false;
						secondRequestSent = false;
						itemIndex = 4;
						commandIndex = 2;
						sender.onData(initCommands[2]);
						blocked = false;
					}
					// Without tolerance checks, rangeIndex is set to 4 whenever screen 4 is
					// selected.
					if (!Main.onTolerances) rangeIndex = 4;
					break;
				default:
					break;
			}
		} else {
			// pendingCommand is sent as it stands; a 70 reply clears it, and so does a 7F30 to its
			// "00" form.
			sender.onData(pendingCommand);
			blocked = false;
		}
		return blocked;
	}

	/**
	 * Does nothing once errorCodes exists. errorCodes is allocated before loadEcuParams because
	 * that method writes 50 into it on a parse failure. After loading, a missing list sets all
	 * eight codes to 50. Otherwise decArrayInt checks each list and its result goes into the
	 * matching slot. Only a zero result passes the list on to dropLastElement.
	 */
	private void loadParamData() {
		if (errorCodes != null) return;
		errorCodes = new int[8];
		for (int i = 0; i < errorCodes.length; i++) {
			errorCodes[i] = 0;
		}
		loadEcuParams(Main.selectedUnit);
		if (rawO1 == null || rawO2 == null || rawO3 == null || rawO4 == null ||
				rawS1 == null || rawS2 == null || rawS3 == null || rawS4 == null) {
			for (int i = 0; i < errorCodes.length; i++) {
				errorCodes[i] = 50;
			}
		}
		// errorCodes[0] is zero here only when the XML was read and all eight lists were found.
		if (errorCodes[0] == 0) {
			errorCodes[0] = FragmentParams.decArrayInt(MainApp.getAppContext(), rawO1, "M12o01");
			if (errorCodes[0] == 0) rawO1 = dropLastElement(rawO1);
			errorCodes[1] = FragmentParams.decArrayInt(MainApp.getAppContext(), rawO2, "M12o02");
			if (errorCodes[1] == 0) rawO2 = dropLastElement(rawO2);
			errorCodes[2] = FragmentParams.decArrayInt(MainApp.getAppContext(), rawO3, "M12o03");
			if (errorCodes[2] == 0) rawO3 = dropLastElement(rawO3);
			errorCodes[3] = FragmentParams.decArrayInt(MainApp.getAppContext(), rawO4, "M12o04");
			if (errorCodes[3] == 0) rawO4 = dropLastElement(rawO4);
			errorCodes[4] = FragmentParams.decArrayInt(MainApp.getAppContext(), rawS1, "M12s01");
			if (errorCodes[4] == 0) rawS1 = dropLastElement(rawS1);
			errorCodes[5] = FragmentParams.decArrayInt(MainApp.getAppContext(), rawS2, "M12s02");
			if (errorCodes[5] == 0) rawS2 = dropLastElement(rawS2);
			errorCodes[6] = FragmentParams.decArrayInt(MainApp.getAppContext(), rawS3, "M12s03");
			if (errorCodes[6] == 0) rawS3 = dropLastElement(rawS3);
			errorCodes[7] = FragmentParams.decArrayInt(MainApp.getAppContext(), rawS4, "M12s04");
			if (errorCodes[7] == 0) rawS4 = dropLastElement(rawS4);
		}
	}

	/**
	 * Builds a separate DefaultGridTables for each of the three grids.
	 */
	public void createDefaultTables() {
		tableparam01 = new DefaultGridTables().getPrimaryGrid();
		tableparam02 = new DefaultGridTables().getSecondaryGrid();
		tableparam03 = new DefaultGridTables().getTertiaryGrid();
	}

	/**
	 * Path is dataDir + toleranceFilePrefix + selectedUnit + ".cfg". An existing file that cannot be read or
	 * lacks a table is replaced by defaults written back. With no file, defaults are used and
	 * nothing is written.
	 */
	public void loadSavedTables() {
		file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.selectedUnit + ".cfg");
		if (file.exists()) {
			try (FileInputStream fis = new FileInputStream(file);
					ObjectInputStream ois = new ObjectInputStream(fis)) {
				Object readObject = ois.readObject();
				// Any other object type leaves the table fields as they were.
				if (readObject instanceof DefaultGridTables) {
					DefaultGridTables sets = (DefaultGridTables) readObject;
					tableparam01 = sets.getPrimaryGrid();
					tableparam02 = sets.getSecondaryGrid();
					tableparam03 = sets.getTertiaryGrid();
				}
				ois.close();
			} catch (ClassNotFoundException | IOException e) {
				e.printStackTrace();
			}
			// The null test looks at the fields, so tables left from an earlier load also count as
			// present.
			if (tableparam01 == null || tableparam02 == null || tableparam03 == null) {
				createDefaultTables();
				try (FileOutputStream fos = new FileOutputStream(file);
						ObjectOutputStream oos = new ObjectOutputStream(fos)) {
					DefaultGridTables sets = new DefaultGridTables();
					sets.setPrimaryGrid(tableparam01);
					sets.setSecondaryGrid(tableparam02);
					sets.setTertiaryGrid(tableparam03);
					oos.writeObject(sets);
					oos.flush();
					oos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return;
		}
		createDefaultTables();
	}

	/**
	 * The listener is taken from the activity before super runs. An activity that is not a
	 * ParamEventListener fails here with a ClassCastException naming it. The long-click handler is
	 * set only when the activity's android.R.id.list view exists and is visible.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		try {
			this.sender = (ParamEventListener) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
		}
		super.onActivityCreated(savedInstanceState);
		View detailsFrame = getActivity().findViewById(android.R.id.list);
		if (detailsFrame != null && detailsFrame.getVisibility() == View.VISIBLE) {
			getListView().setOnItemLongClickListener(new ListItemLongClickListener2(this));
		}
	}

	/**
	 * Handles 61E1, 61F0, 61F3 and 7F21 replies, and returns true when it sent nothing, so
	 * handleReply resends initCommands[commandIndex]. A reply for a screen that is no longer
	 * current goes to handleSelectedButton. A reply for the current screen is decoded and its
	 * adapter refreshed, then the selected screen's request or pendingCommand is sent. Any other
	 * prefix, including other 61F codes, returns true.
	 */
	public boolean onResponseReceived(String response) {
		if (response.substring(0, 4).equals("61E1")) {
			// Runs before the screen check, so every 61E1 updates rangeIndex and lastResponseTime,
			// even one read only for that purpose while screen 2 or 3 is current.
			if (Main.onTolerances) checkResponseStatus(response);
			// Example: a 21E1 sent from the 61F0 branch below leaves itemIndex at 2 or 3, so its
			// reply lands here, and handleSelectedButton sends that screen's next request.
			if (itemIndex != 1) {
				return handleSelectedButton();
			}
			firstRequestSent = false;
			secondRequestSent = false;
			limits = tableparam01;
			parseParamValues(response);
			firstAdapter.refresh();
			// A queued pendingCommand takes priority over switching screens.
			if (pendingCommand.length() == 0) {
				switch (selectedButtonId) {
					case R.id.buttonParam02:
						params = secondItems;
						setListAdapter(secondAdapter);
						updateFontMenuTitle();
						itemIndex = 2;
						limits = tableparam02;
						commandIndex = 1;
						paramIndex = -1;
						requestNextParam();
						break;
					case R.id.buttonParam03:
						params = thirdItems;
						setListAdapter(thirdAdapter);
						updateFontMenuTitle();
						itemIndex = 3;
						limits = tableparam03;
						commandIndex = 1;
						paramIndex = -1;
						requestNextParam();
						break;
					case R.id.buttonParam04:
						params = fourthItems;
						setListAdapter(fourthAdapter);
						updateFontMenuTitle();
						itemIndex = 4;
						commandIndex = 2;
						sender.onData(initCommands[2]);
						break;
					default:
						// Still on screen 1: returning true makes handleReply resend
						// initCommands[0].
						return true;
				}
			} else {
				sender.onData(pendingCommand);
			}
			return false;
		}
		if (response.substring(0, 4).equals("61F0")) {
			if (itemIndex != 2) {
				if (itemIndex != 3) {
					return handleSelectedButton();
				}
				// Screen 3 reply: decode it against the screen 3 limits, then move on to the
				// selection.
				limits = tableparam03;
				handleParamResponse(response);
				thirdAdapter.refresh();
				if (pendingCommand.length() == 0) {
					switch (selectedButtonId) {
						case R.id.buttonParam01:
							params = firstItems;
							setListAdapter(firstAdapter);
							updateFontMenuTitle();
							firstRequestSent = false;
							secondRequestSent = false;
							itemIndex = 1;
							limits = tableparam01;
							commandIndex = 0;
							sender.onData(initCommands[0]);
							break;
						case R.id.buttonParam02:
							params = secondItems;
							setListAdapter(secondAdapter);
							updateFontMenuTitle();
							secondRequestSent = false;
							itemIndex = 2;
							limits = tableparam02;
							commandIndex = 1;
							paramIndex = -1;
							// Tolerance checks need a fresh 21E1 reply first
							if (Main.onTolerances && (method || System.currentTimeMillis() - lastResponseTime > responseTimeoutMs)) {
								commandIndex = 0;
								sender.onData(initCommands[0]);
							} else {
								requestNextParam();
							}
							break;
						case R.id.buttonParam03:
							// Same screen: no rebuild, only the next request, preceded by a fresh
							// 21E1 read under the same test as screen 2. With tolerances on and
							// the last 61E1 1500 ms ago, 1500 > 1000 picks initCommands[0]; in
							// method mode it is picked every time.
							if (Main.onTolerances && (method || System.currentTimeMillis() - lastResponseTime > responseTimeoutMs)) {
								commandIndex = 0;
								sender.onData(initCommands[0]);
							} else {
								requestNextParam();
							}
							break;
						case R.id.buttonParam04:
							params = fourthItems;
							setListAdapter(fourthAdapter);
							updateFontMenuTitle();
							firstRequestSent = false;
							secondRequestSent = false;
							itemIndex = 4;
							commandIndex = 2;
							sender.onData(initCommands[2]);
							break;
						default:
							// Unknown selection: handleReply resends initCommands[commandIndex].
							return true;
					}
				} else {
					sender.onData(pendingCommand);
				}
				return false;
			}
			// Screen 2 reply, decoded against the screen 2 limits.
			limits = tableparam02;
			handleParamResponse(response);
			secondAdapter.refresh();
			if (pendingCommand.length() == 0) {
				switch (selectedButtonId) {
					case R.id.buttonParam01:
						params = firstItems;
						setListAdapter(firstAdapter);
						updateFontMenuTitle();
						firstRequestSent = false;
						secondRequestSent = false;
						itemIndex = 1;
						limits = tableparam01;
						commandIndex = 0;
						sender.onData(initCommands[0]);
						break;
					case R.id.buttonParam02:
						// Tolerance checks need a fresh 21E1 reply first
						if (Main.onTolerances && (method || System.currentTimeMillis() - lastResponseTime > responseTimeoutMs)) {
							commandIndex = 0;
							sender.onData(initCommands[0]);
						} else {
							requestNextParam();
						}
						break;
					case R.id.buttonParam03:
						params = thirdItems;
						setListAdapter(thirdAdapter);
						updateFontMenuTitle();
						firstRequestSent = false;
						itemIndex = 3;
						limits = tableparam03;
						commandIndex = 1;
						paramIndex = -1;
						if (Main.onTolerances && (method || System.currentTimeMillis() - lastResponseTime > responseTimeoutMs)) {
							commandIndex = 0;
							sender.onData(initCommands[0]);
						} else {
							requestNextParam();
						}
						break;
					case R.id.buttonParam04:
						params = fourthItems;
						setListAdapter(fourthAdapter);
						updateFontMenuTitle();
						firstRequestSent = false;
						secondRequestSent = false;
						itemIndex = 4;
						commandIndex = 2;
						sender.onData(initCommands[2]);
						break;
					default:
						return true;
				}
			} else {
				sender.onData(pendingCommand);
			}
			return false;
		}
		if (response.substring(0, 4).equals("61F3")) {
			if (itemIndex != 4) {
				return handleSelectedButton();
			}
			firstRequestSent = false;
			secondRequestSent = false;
			parseLongParams(response);
			fourthAdapter.refresh();
			if (pendingCommand.length() == 0) {
				switch (selectedButtonId) {
					case R.id.buttonParam01:
						params = firstItems;
						setListAdapter(firstAdapter);
						updateFontMenuTitle();
						itemIndex = 1;
						limits = tableparam01;
						commandIndex = 0;
						sender.onData(initCommands[0]);
						break;
					case R.id.buttonParam02:
						params = secondItems;
						setListAdapter(secondAdapter);
						updateFontMenuTitle();
						itemIndex = 2;
						limits = tableparam02;
						commandIndex = 1;
						paramIndex = -1;
						// Coming from screen 4, the 21E1 read is always sent first under
						// tolerances, with no timeout test.
						if (Main.onTolerances) {
							commandIndex = 0;
							sender.onData(initCommands[0]);
						} else {
							requestNextParam();
						}
						break;
					case R.id.buttonParam03:
						params = thirdItems;
						setListAdapter(thirdAdapter);
						updateFontMenuTitle();
						itemIndex = 3;
						limits = tableparam03;
						commandIndex = 1;
						paramIndex = -1;
						if (Main.onTolerances) {
							commandIndex = 0;
							sender.onData(initCommands[0]);
						} else {
							requestNextParam();
						}
						break;
					default:
						return true;
				}
			} else {
				sender.onData(pendingCommand);
			}
			return false;
		}
		// A 7F21 reply runs handleSelectedButton again for the current selection.
		if (response.substring(0, 4).equals("7F21")) {
			return handleSelectedButton();
		}
		return true;
	}

	/**
	 * Entry point for every reply. Spaces are stripped and the prefix picks a branch; most
	 * branches act only when Main.connectionState2 is 15. processed starts true, and only
	 * onResponseReceived can clear it. When it stays true and connectionState2 is non-zero,
	 * initCommands[commandIndex] is sent at the end, which keeps polling going after unmatched or
	 * unhandled replies.
	 */
	@Override
	public void handleReply(String message) {
		// Rebuild the parameter screens once when requested
		if (paramsLoaded) {
			clearSelection();
			paramsLoaded = false;
		}
		// Example: "61 E1 00 0A" becomes "61E1000A" before any prefix test.
		String msg = message.replace(" ", "");
		boolean processed = true;

		// The length tests need at least one char past the prefix. A bare "61E1" matches no branch
		// and only triggers the resend.
		if (msg.length() > 4 && msg.substring(0, 4).equals("61E1")) {
			// At a non-zero state other than 15, the reply is ignored here and only the resend at
			// the end happens.
			if (Main.connectionState2 == 15) {
				processed = onResponseReceived(msg);
			}
		} else if (msg.length() > 3 && msg.substring(0, 3).equals("61F")) {
			if (Main.connectionState2 == 15) {
				processed = onResponseReceived(msg);
			}
		} else if (msg.length() > 4 && msg.substring(0, 4).equals("7F21")) {
			if (Main.connectionState2 == 15) {
				processed = onResponseReceived(msg);
			}
		} else if (msg.length() > 2 && msg.substring(0, 2).equals("6C")) {
			if (Main.connectionState2 == 15) {
				switch (selectedButtonId) {
					case R.id.buttonParam01:
						commandIndex = 0;
						break;
					case R.id.buttonParam02:
					case R.id.buttonParam03:
						commandIndex = 1;
						break;
					case R.id.buttonParam04:
						commandIndex = 2;
						break;
				}
			}
		} else if (msg.length() > 4 && msg.substring(0, 4).equals("7F2C")) {
			if (Main.connectionState2 == 15) {
				switch (selectedButtonId) {
					case R.id.buttonParam01:
						commandIndex = 0;
						break;
					case R.id.buttonParam02:
					case R.id.buttonParam03:
						commandIndex = 1;
						break;
					case R.id.buttonParam04:
						commandIndex = 2;
						break;
				}
			}
		} else if (msg.length() > 2 && msg.substring(0, 2).equals("70")) {
			// A 70 reply clears pendingCommand at any state; handleResponse receives it only at
			// state 15.
			pendingCommand = "";
			if (Main.connectionState2 == 15) {
				handleResponse(msg);
			}
		} else if (msg.length() > 4 && msg.substring(0, 4).equals("7F30")) {
			// The dialog layout, if it is shown, is detached from its parent before the toast
			// appears.
			View layout = getActivity().findViewById(R.id.im_dialog_layout);
			if (layout != null) {
				((ViewGroup) layout.getParent()).removeView(layout);
			}
			// The first 7F30 rewrites pendingCommand to its "00" form, so the next pass sends that.
			// A 7F30 to the "00" form itself unchecks and disables the menu item and clears
			// pendingCommand.
			if (pendingCommand.equals(readPrefix + pendingCommand.substring(2, 4) + "00")) {
				String imToggleCode = pendingCommand;
				// The two chars before the trailing "00" pick the menu item, so a pendingCommand
				// ending "1A00" gives "1A".
				int imItemIndex = findItemIndex(imToggleCode.substring(imToggleCode.length() - 4, pendingCommand.length() - 2));
				imMenu.setChecked(imItemIndex, false);
				imMenu.setItemEnabled(imItemIndex, false);
				pendingCommand = "";
			} else {
				pendingCommand = readPrefix + pendingCommand.substring(2, 4) + "00";
			}
			Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
		}

		// Runs for every reply that did not send its own request; state 0 stops all sending from
		// here.
		if (processed && Main.connectionState2 != 0) {
			sender.onData(initCommands[commandIndex]);
		}
	}

	/**
	 * Inflates the layout, gives each button the shared background, and wires the payment button
	 * and the menu view. loadParamData must run before clearSelection, which reads the raw lists
	 * it fills and returns early while checkErrors fails. The radio listeners are attached last,
	 * after the screens exist. Without a container, nothing is inflated and null is returned.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (container == null) {
			return null;
		}
		rootView = inflater.inflate(R.layout.params_mikas12, container, false);
		paramsGroup = rootView.findViewById(R.id.radioGroupParams);
		addParamsGroup = rootView.findViewById(R.id.radioGroupAddParams);
		param01Button = rootView.findViewById(R.id.buttonParam01);
		param01Button.setBackgroundResource(Main.buttonBackground);
		param02Button = rootView.findViewById(R.id.buttonParam02);
		param02Button.setBackgroundResource(Main.buttonBackground);
		param03Button = rootView.findViewById(R.id.buttonParam03);
		param03Button.setBackgroundResource(Main.buttonBackground);
		param04Button = rootView.findViewById(R.id.buttonParam04);
		param04Button.setBackgroundResource(Main.buttonBackground);
		paymentButton = rootView.findViewById(R.id.buttonPayment);
		paymentButton.setBackgroundResource(Main.buttonBackground);
		paymentButton.setOnClickListener(new ShowDialogClickListener(this));
		imMenu = rootView.findViewById(R.id.imMenuView);
		imMenu.setMenuClickCallback(this);
		imMenu.setMenuItems(R.menu.m12_im_menu);
		loadParamData();
		clearSelection();
		loadSavedTables();
		paramsGroup.setOnCheckedChangeListener(new RadioCheckListener4(this));
		addParamsGroup.setOnCheckedChangeListener(new AddGroupCheckListener(this));
		return rootView;
	}

	/**
	 * Resets the mark of every shown parameter on all four screens to 0. The null tests skip
	 * screens not yet built, for example when clearSelection returned early.
	 */
	@Override
	public void onParamsChanged() {
		if (firstIndexes != null && firstItems != null) {
			for (int i : firstIndexes) {
				firstItems[i].setIndex(0);
			}
		}
		if (secondIndexes != null && secondItems != null) {
			for (int i : secondIndexes) {
				secondItems[i].setIndex(0);
			}
		}
		if (thirdIndexes != null && thirdItems != null) {
			for (int i : thirdIndexes) {
				thirdItems[i].setIndex(0);
			}
		}
		if (fourthIndexes != null && fourthItems != null) {
			for (int i : fourthIndexes) {
				fourthItems[i].setIndex(0);
			}
		}
	}

	/**
	 * Names for screen 1, in rawO1 order. Each entry is used as an index into rawS1, and the name
	 * is DiagStrings.getDescription of "param_" plus that id. Example: an entry 3 with rawS1[3]
	 * equal to 27 gives the description of "param_27".
	 */
	@Override
	public String[] getParamNames() {
		int[] codeId = rawO1;
		int[] paramId = rawS1;
		ArrayList<String> names = new ArrayList<>();
		for (int i : codeId) {
			names.add(DiagStrings.getDescription("param_" + paramId[i]));
		}
		String[] result = new String[names.size()];
		for (int index = 0; index < names.size(); index++) {
			result[index] = names.get(index);
		}
		return result;
	}

	/**
	 * Rebuilds all four screens from the raw lists and shows the selected one; nothing happens
	 * while checkErrors fails. method is set here from Main.getState(), and the table flags and
	 * paramIndex are reset so the next requests start afresh. Each item array is sized to its
	 * largest index plus one so that an index addresses its own slot; indexes {0, 4, 7} give 8
	 * slots.
	 */
	@Override
	public void clearSelection() {
		if (!checkErrors()) {
			return;
		}
		paramIndex = -1;
		firstRequestSent = false;
		secondRequestSent = false;
		method = Main.getState() == Main.COMM_SERIAL;
		super.clearSelection();
		paramSet = new SelectedParamsStore();
		// Two slots past the largest rawO1 value; the last one holds the time stamp that
		// parseParamValues writes.
		values = new float[maxOf(rawO1) + 2];
		firstIndexes = mapParamIndices(rawO1);
		secondIndexes = rawO2;
		thirdIndexes = rawO3;
		fourthIndexes = rawO4;
		firstNameIds = rawS1;
		secondNameIds = rawS2;
		thirdNameIds = rawS3;
		fourthNameIds = rawS4;
		sendParamRequests(firstIndexes, firstNameIds);
		firstItems = new DataSeries[maxOf(firstIndexes) + 1];
		firstParamList = createParams(firstIndexes, firstNameIds, firstItems);
		firstAdapter = new ParamAdapter(getActivity(), firstParamList);
		secondItems = new DataSeries[maxOf(secondIndexes) + 1];
		secondParamList = createParams(secondIndexes, secondNameIds, secondItems);
		secondAdapter = new ParamAdapter(getActivity(), secondParamList);
		thirdItems = new DataSeries[maxOf(thirdIndexes) + 1];
		thirdParamList = createParams(thirdIndexes, thirdNameIds, thirdItems);
		thirdAdapter = new ParamAdapter(getActivity(), thirdParamList);
		fourthItems = new DataSeries[maxOf(fourthIndexes) + 1];
		fourthParamList = createParams(fourthIndexes, fourthNameIds, fourthItems);
		fourthAdapter = new ParamAdapter(getActivity(), fourthParamList, 120, Gravity.END);
		switch (selectedButtonId) {
			case R.id.buttonParam01:
				params = firstItems;
				setListAdapter(firstAdapter);
				updateFontMenuTitle();
				limits = tableparam01;
				itemIndex = 1;
				break;
			case R.id.buttonParam02:
				params = secondItems;
				setListAdapter(secondAdapter);
				updateFontMenuTitle();
				limits = tableparam02;
				itemIndex = 2;
				break;
			case R.id.buttonParam03:
				params = thirdItems;
				setListAdapter(thirdAdapter);
				updateFontMenuTitle();
				limits = tableparam03;
				itemIndex = 3;
				break;
			// Screen 4 has no limits table, so limits keeps its previous value.
			case R.id.buttonParam04:
				params = fourthItems;
				setListAdapter(fourthAdapter);
				updateFontMenuTitle();
				itemIndex = 4;
				break;
		}
	}

	/**
	 * Restores the checked button, commandIndex and itemIndex from the static selectedButtonId,
	 * then restarts polling. Screens 2 and 3 restart their cycle at position 0 through
	 * requestNextParam, and screens 1 and 4 send their command. With load errors, sender.onData
	 * receives an empty string instead.
	 */
	@Override
	public void onResume() {
		super.onResume();
		switch (selectedButtonId) {
			case R.id.buttonParam01:
				param01Button.setChecked(true);
				commandIndex = 0;
				itemIndex = 1;
				break;
			case R.id.buttonParam02:
				param02Button.setChecked(true);
				commandIndex = 1;
				itemIndex = 2;
				break;
			case R.id.buttonParam03:
				param03Button.setChecked(true);
				commandIndex = 1;
				itemIndex = 3;
				break;
			case R.id.buttonParam04:
				param04Button.setChecked(true);
				commandIndex = 2;
				itemIndex = 4;
				break;
		}
		if (checkErrors()) {
			if (commandIndex == 1) {
				paramIndex = -1;
				requestNextParam();
			} else {
				sender.onData(initCommands[commandIndex]);
			}
		} else {
			sender.onData("");
		}
	}

	/**
	 * For screens 1 to 3, returns the grids of a new DefaultGridTables rather than the tableparam
	 * fields loaded from the file; for screen 4 or any other itemIndex it returns null.
	 */
	@Override
	public Object[][][] getLimits() {
		switch (itemIndex) {
			case 1:
				return new DefaultGridTables().getPrimaryGrid();
			case 2:
				return new DefaultGridTables().getSecondaryGrid();
			case 3:
				return new DefaultGridTables().getTertiaryGrid();
			default:
				return null;
		}
	}

	/**
	 * Each call starts its own SaveSettingsThread and returns without waiting for it.
	 */
	@Override
	public void onRefresh() {
		Thread thread = new SaveSettingsThread(this);
		thread.start();
	}

	/**
	 * Makes the two radio groups act as one set: checking a button in one clears the other. The
	 * static radio flag stops that clearing from triggering a second clear. RadioGroup.clearCheck
	 * reports -1 to its listener, which both the checkedId test and the switch ignore. Only the
	 * four param button ids change selectedButtonId, and the next reply handler that reads it
	 * switches the screen.
	 */
	public void onRadioChecked(RadioGroup group, int checkedId) {
		if (group != null && checkedId > -1 && !radio) {
			if (group == this.paramsGroup) {
				radio = true;
				this.addParamsGroup.clearCheck();
				radio = false;
			} else if (group == this.addParamsGroup) {
				radio = true;
				this.paramsGroup.clearCheck();
				radio = false;
			}
		}
		switch (checkedId) {
			case R.id.buttonParam01:
				selectedButtonId = R.id.buttonParam01;
				return;
			case R.id.buttonParam02:
				selectedButtonId = R.id.buttonParam02;
				return;
			case R.id.buttonParam03:
				selectedButtonId = R.id.buttonParam03;
				return;
			case R.id.buttonParam04:
				selectedButtonId = R.id.buttonParam04;
				return;
			default:
				return;
		}
	}
}
