/*
 * Decodes one reply into display values for parameter indexes 0 to 19. decodeParams walks
 * activeIndexes, reads fixed positions of the reply through FragmentParams, and stores the number
 * in values[i] and its text in result. It then passes result to paramViews[i]. Single bits become
 * yes/no or on/off labels, nibbles map to fixed text, and multi-byte fields are combined
 * arithmetically. initTables fills the two int tables, the menu resource and errorCodes.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;

public class ParamDecoder extends ParamFragment {
	
	@SuppressLint("DefaultLocale")
	@Override
	void decodeParams(String response) {

		for (int i : activeIndexes) {

			// The text stays --- when a nested switch finds no case for the field's value.
			String result = "---";

			try {

				switch (i) {

				case 0: // b1.0

					// A set bit stores 1 and shows yesNoLabels[0]; a clear bit stores 0 and shows
					// yesNoLabels[1]. The other single-bit cases follow the same pattern.
					values[i] = (FragmentParams.parseHexInt(response, 2, 1, false) & 0x01) != 0 ? 1 : 0;
					result = (values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0];
					break;

				case 1: // b1.1

					values[i] = (FragmentParams.parseHexInt(response, 2, 1, false) & 0x02) != 0 ? 1 : 0;
					result = (values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0];
					break;

				case 2: // b1.2

					values[i] = (FragmentParams.parseHexInt(response, 2, 1, false) & 0x04) != 0 ? 1 : 0;
					result = (values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0];
					break;

				case 3: // b1.3

					values[i] = (FragmentParams.parseHexInt(response, 2, 1, false) & 0x08) != 0 ? 1 : 0;
					result = (values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0];
					break;

				case 4: // b1.4 - b1.5 - b1.6 -b1.7

					// The upper four bits choose the label: a value of 0x35 gives 3 and shows 18,
					// while 0 and 10 to 15 keep ---.
					values[i] = (FragmentParams.parseHexInt(response, 2, 1, false) >>> 4) & 0x0F;

					switch ((int) values[i]) {

					case 1:
						result = "min";
						break;

					case 2:
						result = "16";
						break;

					case 3:
						result = "18";
						break;

					case 4:
						result = "20";
						break;

					case 5:
						result = "22";
						break;

					case 6:
						result = "24";
						break;

					case 7:
						result = "26";
						break;

					case 8:
						result = "28";
						break;
							
					case 9:
						result = "max";
						break;
					}

					break;

				case 5: // b2.1

					// Cases 5 to 8 test bits of the value at position 3 instead of position 2.
					values[i] = (FragmentParams.parseHexInt(response, 3, 1, false) & 0x02) != 0 ? 1 : 0;
					result = (values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0];
					break;

				case 6: // b2.2

					values[i] = (FragmentParams.parseHexInt(response, 3, 1, false) & 0x04) != 0 ? 1 : 0;
					result = (values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0];
					break;

				case 7: // b2.3

					values[i] = (FragmentParams.parseHexInt(response, 3, 1, false) & 0x08) != 0 ? 1 : 0;
					result = (values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0];
					break;

				case 8: // b2.6

					values[i] = (FragmentParams.parseHexInt(response, 3, 1, false) & 0x40) != 0 ? 1 : 0;
					result = (values[i] == 0) ? "-MMP" : "+MMP";
					break;

				case 9:

					// Two 7-bit fields are joined, position 5 high and position 4 low, then offset
					// by 50. For 0x01 and 0x10 this gives (1 << 7 | 16) - 50 = 94.
					values[i] = ((FragmentParams.parseHexInt(response, 5, 1, false) & 0x7F) << 7
							| (FragmentParams.parseHexInt(response, 4, 1, false) & 0x7F)) - 50;

					result = String.valueOf((int) values[i]);

					break;

				case 10:

					// Same 14-bit join without an offset, so the result runs from 0 to 16383.
					values[i] = ((FragmentParams.parseHexInt(response, 7, 1, false) & 0x7F) << 7
							| (FragmentParams.parseHexInt(response, 6, 1, false) & 0x7F));

					result = String.valueOf((int) values[i]);

					break;

				case 11:

					// The two positions are read with parseReversedHexInt and divided by ten, so a
					// raw 253 shows as 25.3. Because the lint check is suppressed, the decimal
					// separator follows the device locale.
					values[i] = (float) FragmentParams.parseReversedHexInt(response, 8, 2, false) / 10;

					result = String.format("%.1f", values[i]);

					break;

				case 12:

					values[i] = (FragmentParams.parseHexInt(response, 10, 1, false) & 0x01) != 0 ? 1 : 0;
					// Here the labels come from onOffLabels, with the same mapping as the yes/no
					// bits.
					result = (values[i] == 0) ? DiagStrings.onOffLabels[1] : DiagStrings.onOffLabels[0];
					break;

				case 13:

					values[i] = (FragmentParams.parseHexInt(response, 10, 1, false) & 0x02) != 0 ? 1 : 0;
					result = (values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0];
					break;

				case 14:

					values[i] = (FragmentParams.parseHexInt(response, 10, 1, false) & 0x04) != 0 ? 1 : 0;
					result = (values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0];
					break;

				case 15:

					values[i] = (FragmentParams.parseHexInt(response, 10, 1, false) & 0x08) != 0 ? 1 : 0;
					result = (values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0];
					break;

				case 16:

					values[i] = (FragmentParams.parseHexInt(response, 10, 1, false) & 0x10) != 0 ? 1 : 0;
					result = (values[i] == 0) ? DiagStrings.yesNoLabels[1] : DiagStrings.yesNoLabels[0];
					break;

				case 17:

					// The unsigned shift keeps the bits from bit 5 up, so a value of 0xE4 gives 7.
					values[i] = FragmentParams.parseHexInt(response, 10, 1, false) >>> 5;
					result = String.valueOf((int) values[i]);
					break;
					
				case 18:

					// Only the low nibble counts, and only the values 1, 5 and 9 have a label;
					// others keep ---.
					values[i] = FragmentParams.parseHexInt(response, 11, 1, false) & 0x0F;
					
					switch ((int) values[i]) {
					
						case 1:
							result = "Обогрев";
							break;
							
						case 5:
							result = "Ветр. Ст.";
							break;
							
						case 9:
							result = "Вентиляция";
							break;
							
					}
					
					break;

				case 19:

					values[i] = FragmentParams.parseReversedHexInt(response, 12, 2, false);
					result = String.valueOf((int) values[i]);
					break;

				default:
					// Any index outside 0 to 19 is skipped and its view is not touched.
					continue;

				}

			} catch (IndexOutOfBoundsException ignored) {
				// When a field falls past the end of the reply, the view update is skipped and the
				// view keeps its previous text.
				continue;
			}

			try {
				paramViews[i].updateValues(result);
			} catch (IndexOutOfBoundsException ignored) { }

		}

	}

	@Override
	void initTables() {

		paramIndexes = new int[] { 0x65,
				0x30,
				0x60,
				0x36,
				0x36,
				0x36,
				0x65,
				0x62,
				0x39,
				0x6b,
				0x3f,
				0x39,
				0x3f,
				0x6e,
				0x6b,
				0x3e,
				0x72,
				0x24,
				0x20,
				0x20 };

		paramIds = new int[] { 0x71C,
				0x71A,
				0x7B1,
				0x7E3,
				0x7B7,
				0x7B1,
				0x7E6,
				0x7E0,
				0x7B9,
				0x7EB,
				0x7BE,
				0x7BE,
				0x7EF,
				0x7F4,
				0x7A3,
				0x7F1,
				0x7A1,
				0x7A7,
				0x7F4,
				0x7F2 };

		menuRes = R.menu.ccspr_im_menu;

		errorCodes = new int[2];

		errorCodes[0] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramIndexes, 21,
				7);

		errorCodes[1] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramIds, 20, 6);

	}

}
