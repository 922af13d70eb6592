/*
 * Turns a hex diagnostic response into numeric values and display text for each active parameter,
 * and sets up the tables that identify those parameters. decodeParams walks activeIndexes and
 * reads each parameter's field with the FragmentParams parsers. It stores a float in values and
 * sends a label or formatted number to the matching paramViews entry. Flag parameters share one
 * field and differ only in bit mask, coded parameters map small integers to fixed labels, and
 * numeric ones are scaled. initTables fills the tables and menu, then derives errorCodes from the
 * two tables.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;

public class ParamFormatter extends ParamFragment{

	/**
	 * String.format uses the device default locale, so the decimal separator may be a comma.
	 */
	@SuppressLint("DefaultLocale")
	@Override
	void decodeParams(String in){
		// Each active parameter is decoded from its own field of the hex response
		for (int i: activeIndexes){
			// An IndexOutOfBoundsException skips only this parameter, leaving its old value and
			// view unchanged, and the loop goes on; indexes outside 0–24 match no case and are
			// ignored.
			try{
				int temp;
				switch(i){
				// Cases 0–2 test bits 1, 2 and 4 of the same field: for temp = 5, case 0 is set
				// (1.0, onOffLabels[0]), case 1 is clear (0.0, yesNoLabels[1]) and case 2 is set.
				case 0:
					temp = FragmentParams.parseHexInt(in, 2, 1, false);
					values[i] = ((temp & 1) != 0)? 1.0f: 0.0f;
						paramViews[i].updateValues((((temp & 1) != 0)? DiagStrings.onOffLabels[0]: DiagStrings.onOffLabels[1]));
					break;
				case 1:
					temp = FragmentParams.parseHexInt(in, 2, 1, false);
					values[i] = ((temp & 2) != 0)? 1.0f: 0.0f;
					paramViews[i].updateValues((((temp & 2) != 0)? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]));
					break;
				case 2:
					temp = FragmentParams.parseHexInt(in, 2, 1, false);
					values[i] = ((temp & 4) != 0)? 1.0f: 0.0f;
					paramViews[i].updateValues((((temp & 4) != 0)? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]));
					break;
				// Cases 3–5 read a different field and test bits 1, 2 and 128.
				case 3:
					temp = FragmentParams.parseHexInt(in, 3, 1, false);
					values[i] = ((temp & 1) != 0)? 1.0f: 0.0f;
					paramViews[i].updateValues((((temp & 1) != 0)? DiagStrings.onOffLabels[0]: DiagStrings.onOffLabels[1]));
					break;
				case 4:
					temp = FragmentParams.parseHexInt(in, 3, 1, false);
					values[i] = ((temp & 2) != 0)? 1.0f: 0.0f;
					paramViews[i].updateValues((((temp & 2) != 0)? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]));
					break;
				case 5:
					temp = FragmentParams.parseHexInt(in, 3, 1, false);
					values[i] = ((temp & 128) != 0)? 1.0f: 0.0f;
					paramViews[i].updateValues((((temp & 128) != 0)? DiagStrings.onOffLabels[0]: DiagStrings.onOffLabels[1]));
					break;
				// Scaled by ten, so temp = 235 stores 23.5 and shows "23.5".
				case 6:
					temp = FragmentParams.parseReversedHexInt(in, 8, 2, false);
					values[i] = temp / 10.0f;
					paramViews[i].updateValues(String.format("%.1f", temp / 10.0f));
					break;
				// Cases 7–9 test bits 1, 4 and 8 of one field.
				case 7:
					temp = FragmentParams.parseHexInt(in, 10, 1, false);
					values[i] = ((temp & 1) != 0)? 1.0f: 0.0f;
					paramViews[i].updateValues((((temp & 1) != 0)? DiagStrings.onOffLabels[0]: DiagStrings.onOffLabels[1]));
					break;
				case 8:
					temp = FragmentParams.parseHexInt(in, 10, 1, false);
					values[i] = ((temp & 4) != 0)? 1.0f: 0.0f;
					paramViews[i].updateValues((((temp & 4) != 0)? DiagStrings.onOffLabels[0]: DiagStrings.onOffLabels[1]));
					break;
				case 9:
					temp = FragmentParams.parseHexInt(in, 10, 1, false);
					values[i] = ((temp & 8) != 0)? 1.0f: 0.0f;
					paramViews[i].updateValues((((temp & 8) != 0)? DiagStrings.onOffLabels[0]: DiagStrings.onOffLabels[1]));
					break;
				// Masked to the low byte; only codes 0–4 have a label, and any other code shows
				// "---".
				case 10:
					temp = FragmentParams.parseHexInt(in, 11, 1, false) & 255;
					values[i] = temp;
					String on = "---";
					switch(temp){
						case 0:
							on = "Вентиляция";
							break;
						case 1:
							on = "Тело/Ноги";
							break;
						case 2:
							on = "Пол";
							break;
						case 3:
							on = "Стекло/Пол";
							break;
						case 4:
							on = "Стекло";
							break;
					}
					paramViews[i].updateValues(on);
					break;
				// Code 0 shows "min", 12 shows "max", 1–11 show the digits, and anything else
				// shows "---".
				case 11:
					temp = FragmentParams.parseHexInt(in, 14, 1, false) & 255;
					values[i] = temp;
					String speed = "---";
					switch(temp){
						case 0:
							speed = "min";
							break;
						case 1:
							speed = "1";
							break;
						case 2:
							speed = "2";
							break;
						case 3:
							speed = "3";
							break;
						case 4:
							speed = "4";
							break;
						case 5:
							speed = "5";
							break;
						case 6:
							speed = "6";
							break;
						case 7:
							speed = "7";
							break;
						case 8:
							speed = "8";
							break;
						case 9:
							speed = "9";
							break;
						case 10:
							speed = "10";
							break;
						case 11:
							speed = "11";
							break;
						case 12:
							speed = "max";
							break;
					}
					paramViews[i].updateValues(speed);
					break;
				// The mask keeps 0–7, but only 0–5 have labels, so 6 and 7 show "---".
				case 12:
					temp = FragmentParams.parseHexInt(in, 15, 1, false) & 7;
					values[i] = temp;
					String reverse = "---";
					switch(temp){
					case 0:
						reverse = "Off";
						break;
					case 1:
						reverse = "Auto";
						break;
					case 2:
						reverse = "1";
						break;
					case 3:
						reverse = "2";
						break;
					case 4:
						reverse = "3";
						break;
					case 5:
						reverse = "4";
						break;
					}
					paramViews[i].updateValues(reverse);
					break;
				// Scaled like case 6, but with the parser's last argument set to true.
				case 13:
					temp = FragmentParams.parseReversedHexInt(in, 17, 2, true);
					values[i] = temp / 10.0f;
					paramViews[i].updateValues(String.format("%.1f", temp / 10.0f));
					break;
				case 14:
					temp = FragmentParams.parseReversedHexInt(in, 19, 2, true);
					values[i] = temp / 10.0f;
					paramViews[i].updateValues(String.format("%.1f", temp / 10.0f));
					break;
				// Cases 15–19 test bits 4, 16, 32, 64 and 128 of one field, using on/off text for
				// bit 4 and yes/no text for the rest.
				case 15:
					temp = FragmentParams.parseHexInt(in, 23, 1, false);
					values[i] = ((temp & 4) != 0)? 1.0f: 0.0f;
					paramViews[i].updateValues((((temp & 4) != 0)? DiagStrings.onOffLabels[0]: DiagStrings.onOffLabels[1]));
					break;
				case 16:
					temp = FragmentParams.parseHexInt(in, 23, 1, false);
					values[i] = ((temp & 16) != 0)? 1.0f: 0.0f;
					paramViews[i].updateValues((((temp & 16) != 0)? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]));
					break;
				case 17:
					temp = FragmentParams.parseHexInt(in, 23, 1, false);
					values[i] = ((temp & 32) != 0)? 1.0f: 0.0f;
					paramViews[i].updateValues((((temp & 32) != 0)? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]));
					break;
				case 18:
					temp = FragmentParams.parseHexInt(in, 23, 1, false);
					values[i] = ((temp & 64) != 0)? 1.0f: 0.0f;
					paramViews[i].updateValues((((temp & 64) != 0)? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]));
					break;
				case 19:
					temp = FragmentParams.parseHexInt(in, 23, 1, false);
					values[i] = ((temp & 128) != 0)? 1.0f: 0.0f;
					paramViews[i].updateValues((((temp & 128) != 0)? DiagStrings.yesNoLabels[0]: DiagStrings.yesNoLabels[1]));
					break;
				// Stored and shown raw, with no scaling.
				case 20:
					temp = FragmentParams.parseHexInt(in, 30, 1, false);
					values[i] = temp;
					paramViews[i].updateValues(String.valueOf(temp));
					break;
				// Divided by 100 but shown with one decimal: temp = 1234 stores 12.34 and shows
				// "12.3".
				case 21:
					temp = FragmentParams.parseReversedHexInt(in, 31, 2, false);
					values[i] = temp / 100.0f;
					paramViews[i].updateValues(String.format("%.1f", temp / 100.0f));
					break;
				// Halved and shown with no decimals: temp = 45 stores 22.5 and shows "23", since
				// formatting rounds half up.
				case 22:
					temp = FragmentParams.parseHexInt(in, 33, 1, false);
					values[i] = temp / 2.0f;
					paramViews[i].updateValues(String.format("%.0f", temp / 2.0f));
					break;
				// Cases 23 and 24 use the same scale and format as case 21.
				case 23:
					temp = FragmentParams.parseReversedHexInt(in, 36, 2, false);
					values[i] = temp / 100.0f;
					paramViews[i].updateValues(String.format("%.1f", temp / 100.0f));
					break;
				case 24:
					temp = FragmentParams.parseReversedHexInt(in, 38, 2, false);
					values[i] = temp / 100.0f;
					paramViews[i].updateValues(String.format("%.1f", temp / 100.0f));
					break;
				}
			}catch(IndexOutOfBoundsException ignored){}
		}
	}

	@Override
	void initTables(){
		// Both tables must be assigned before errorCodes is computed at the end of this method.
		paramIndexes = new int[] {
				0x35, 0x63, 0x67, 0x32, 0x66, 0x30, 0x64, 0x62, 0x39, 0x6b,
				0x3f, 0x69, 0x69, 0x3c, 0x6c, 0x3a, 0x72, 0x74, 0x23, 0x71,
				0x21, 0x77, 0x73, 0x26, 0x7a};
		paramIds = new int[] {
				0x7fd, 0x7a8, 0x7f8, 0x7ae, 0x7ae, 0x7ae, 0x7fd, 0x7fa, 0x791, 0x7c3,
				0x797, 0x791, 0x797, 0x7c6, 0x7c3, 0x796, 0x7ca, 0x79c, 0x798, 0x798,
				0x7cf, 0x7c8, 0x79f, 0x7cd, 0x785 };
		menuRes = R.menu.ccsha_im_menu;
		// errorCodes are derived from the tables above
		errorCodes = new int[2];
		// Each entry depends only on its table and two constants, so changing a table's contents
		// or order changes these codes.
		errorCodes[0] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramIndexes, 19, 5);
		errorCodes[1] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramIds, 21, 7);
	}
}
