/*
 * Supplies one parameter screen's tables and reply decoder to the inherited FragmentParams
 * machinery. initTables fills paramIndexes and paramIds (33 entries each, matching decodeParams'
 * cases 0 to 32), sets the IM menu resource and derives two errorCodes from those tables.
 * decodeParams goes through activeIndexes. For each index it reads a field of inputData with
 * FragmentParams.parseHexInt or parseReversedHexInt, stores the number in values[i] and shows its
 * text in paramViews[i]. The cases fall into three kinds: single bits shown as on/off or yes/no
 * labels, plain integers, and integers scaled by a divisor.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;

public class ParamFragment6 extends ParamFragment {

    /**
     * Both arrays list some values twice as they stand (0x61, 0x69, 0x71 and 0x79 in paramIndexes;
     * 0x786 and 0x792 in paramIds), so their length, not the count of distinct values, matches the
     * 33 decode cases.
     */
    @Override
    void initTables() {
        //Индексы параметров
        paramIndexes = new int[]{
                0x39,
                0x65,
                0x37,
                0x61,
                0x61,
                0x34,
                0x64,
                0x32,
                0x31,
                0x6D,
                0x3F,
                0x69,
                0x69,
                0x3C,
                0x6C,
                0x3A,
                0x29,
                0x75,
                0x27,
                0x71,
                0x71,
                0x24,
                0x74,
                0x22,
                0x21,
                0x7D,
                0x2F,
                0x79,
                0x79,
                0x2C,
                0x7C,
                0x2A,
                0x19
        };//Массив
        //Идентификаторы параметров
        paramIds = new int[]{
                0x7FD,
                0x7A8,
                0x7F8,
                0x784,
                0x7A9,
                0x7F9,
                0x783,
                0x7FF,
                0x786,
                0x786,
                0x7FB,
                0x7AE,
                0x7C2,
                0x794,
                0x787,
                0x7F3,
                0x792,
                0x7D4,
                0x536,
                0x797,
                0x7C3,
                0x786,
                0x7DA,
                0x792,
                0x78B,
                0x7DF,
                0x78A,
                0x7DE,
                0x799,
                0x79F,
                0x7CB,
                0x78C,
                0x7DC
        };//Массив
        //Меню фрагмента
        menuRes = R.menu.ccspa_im_menu;
        // The two getArrayInt calls take the arrays filled just above as arguments, so the arrays
        // must be assigned first; errorCodes is sized for exactly these two results.
        errorCodes = new int[2];
        errorCodes[0] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramIndexes, 17, 8);//Коды ошибок
        errorCodes[1] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramIds, 21, 5);//Коды ошибок
    }

    @Override
    @SuppressLint("DefaultLocale")
    void decodeParams(String inputData) {
        // Only indexes listed in activeIndexes are decoded; one outside 0 to 32 matches no case
        // and is passed over without effect.
        for (int i : activeIndexes) {
            int tempData;
            // A parse that reaches past the end of a short inputData throws
            // IndexOutOfBoundsException before anything is assigned, so that one parameter keeps
            // its previous value and text, and the loop goes on with the next index.
            try {
                switch (i) {
                    // Cases 0 to 3 read the same field (2, 1) and test one bit each. For example,
                    // tempData 0x05 gives case 0 (0x01 set) value 1 with onOffLabels[0], case 1
                    // (0x02 clear) value 0 with yesNoLabels[1], and case 2 (0x04 set) value 1 with
                    // yesNoLabels[0].
                    case 0:
                        tempData = FragmentParams.parseHexInt(inputData, 2, 1, false);
                        values[i] = (tempData & 0x01) != 0 ? 1 : 0;
                        paramViews[i].updateValues(((tempData & 0x01) != 0 ?
                                DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
                        break;
                    case 1:
                        tempData = FragmentParams.parseHexInt(inputData, 2, 1, false);
                        values[i] = (tempData & 0x02) != 0 ? 1 : 0;
                        paramViews[i].updateValues(((tempData & 0x02) != 0 ?
                                (DiagStrings.yesNoLabels[0]) : (DiagStrings.yesNoLabels[1])));
                        break;
                    case 2:
                        tempData = FragmentParams.parseHexInt(inputData, 2, 1, false);
                        values[i] = (tempData & 0x04) != 0 ? 1 : 0;
                        paramViews[i].updateValues(((tempData & 0x04) != 0 ?
                                (DiagStrings.yesNoLabels[0]) : (DiagStrings.yesNoLabels[1])));
                        break;
                    case 3:
                        tempData = FragmentParams.parseHexInt(inputData, 2, 1, false);
                        values[i] = (tempData & 0x08) != 0 ? 1 : 0;
                        paramViews[i].updateValues(((tempData & 0x08) !=0 ?
                                DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
                        break;
                    case 4:
                        // Cases 4 to 7 share field (3, 1) and test bits 0x01, 0x02, 0x10 and 0x20;
                        // bits 0x04 and 0x08 of this field are not shown here.
                        tempData = FragmentParams.parseHexInt(inputData, 3, 1, false);
                        values[i] = (tempData & 0x01) != 0 ? 1 : 0;
                        paramViews[i].updateValues(((tempData & 0x01) != 0 ?
                                DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
                        break;
                    case 5:
                        tempData = FragmentParams.parseHexInt(inputData, 3, 1, false);
                        values[i] = (tempData & 0x02) != 0 ? 1 : 0;
                        paramViews[i].updateValues(((tempData & 0x02) != 0 ?
                                (DiagStrings.yesNoLabels[0]) : (DiagStrings.yesNoLabels[1])));
                        break;
                    case 6:
                        tempData = FragmentParams.parseHexInt(inputData, 3, 1, false);
                        values[i] = (tempData & 0x10) != 0 ? 1 : 0;
                        paramViews[i].updateValues(((tempData & 0x10) != 0 ?
                                DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
                        break;
                    case 7:
                        tempData = FragmentParams.parseHexInt(inputData, 3, 1, false);
                        values[i] = (tempData & 0x20) != 0 ? 1 : 0;
                        paramViews[i].updateValues(((tempData & 0x20) != 0 ?
                                DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
                        break;
                    case 8:
                        // Two-wide fields at 4, 6 and 8 are followed by the one-wide field at 10,
                        // so each start position equals the previous start plus its width.
                        values[i] = tempData = FragmentParams.parseReversedHexInt(inputData, 4, 2,
                                false);
                        paramViews[i].updateValues(String.valueOf(tempData));
                        break;
                    case 9:
                        values[i] = tempData = FragmentParams.parseReversedHexInt(inputData, 6, 2,
                                false);
                        paramViews[i].updateValues(String.valueOf(tempData));
                        break;
                    // A raw 235 gives 23.5 and the text "23.5". String.format uses the default
                    // locale here (hence the suppressed lint warning), so the decimal separator
                    // can be a comma on some devices.
                    case 10:
                        values[i] = (float) (FragmentParams.parseReversedHexInt(inputData, 8,
                                2, true)) / 10.0f;
                        paramViews[i].updateValues(String.format("%.1f", values[i]));
                        break;
                    case 11:
                        // Cases 11 to 13 share field (10, 1) with bits 0x01, 0x04 and 0x08; bit
                        // 0x02 is not read.
                        tempData = FragmentParams.parseHexInt(inputData, 10, 1, false);
                        values[i] = (tempData & 0x01) != 0 ? 1 : 0;
                        paramViews[i].updateValues(((tempData & 0x01) != 0 ?
                                DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
                        break;
                    case 12:
                        tempData = FragmentParams.parseHexInt(inputData, 10, 1, false);
                        values[i] = (tempData & 0x04) != 0 ? 1 : 0;
                        paramViews[i].updateValues(((tempData & 0x04) != 0 ?
                                DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
                        break;
                    case 13:
                        tempData = FragmentParams.parseHexInt(inputData, 10, 1, false);
                        values[i] = (tempData & 0x08) != 0 ? 1 : 0;
                        paramViews[i].updateValues(((tempData & 0x08) != 0 ?
                                DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
                        break;
                    case 14:
                        // Cases 14, 16, 17 and 28 show the raw one-wide field unscaled, e.g. 0x2A
                        // shown as "42".
                        values[i] = tempData = FragmentParams.parseHexInt(inputData, 11, 1,
                                false);
                        paramViews[i].updateValues(String.valueOf(tempData));
                        break;
                    case 15:
                        values[i] = tempData = FragmentParams.parseReversedHexInt(inputData, 12,
                                2, false);
                        paramViews[i].updateValues(String.valueOf(tempData));
                        break;

                    case 16:
                        values[i] = tempData = FragmentParams.parseHexInt(inputData, 14, 1, false);
                        paramViews[i].updateValues(String.valueOf(tempData));
                        break;

                    case 17:
                        values[i] = tempData = FragmentParams.parseHexInt(inputData, 15, 1, false);
                        paramViews[i].updateValues(String.valueOf(tempData));
                        break;

                    case 18:
                        // A raw byte of 0 to 255 maps to 0.0 to 25.5 here.
                        values[i] = (float) (FragmentParams.parseHexInt(inputData, 16, 1, false)) /
                                10.0f;
                        paramViews[i].updateValues(String.format("%.1f", values[i]));
                        break;
                    case 19:
                        // Cases 10 and 19 to 21 are the only reads that pass true as the last
                        // argument; each divides by 10 and shows one decimal place.
                        values[i] = (float) (FragmentParams.parseReversedHexInt(inputData, 17, 2,
                                true)) / 10.0f;
                        paramViews[i].updateValues(String.format("%.1f", values[i]));
                        break;
                    case 20:
                        values[i] = (float) (FragmentParams.parseReversedHexInt(inputData, 19, 2,
                                true)) / 10.0f;
                        paramViews[i].updateValues(String.format("%.1f", values[i]));
                        break;

                    case 21:
                        values[i] = (float) (FragmentParams.parseReversedHexInt(inputData, 21, 2,
                                true)) / 10.0f;
                        paramViews[i].updateValues(String.format("%.1f", values[i]));
                        break;
                    case 22:
                        // Cases 22 to 24 share field (23, 1) with bits 0x01, 0x04 and 0x08, all
                        // shown with onOffLabels.
                        tempData = FragmentParams.parseHexInt(inputData, 23, 1, false);
                        values[i] = (tempData & 0x01) != 0 ? 1 : 0;
                        paramViews[i].updateValues(((tempData & 0x01) != 0 ?
                                DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
                        break;

                    case 23:
                        tempData = FragmentParams.parseHexInt(inputData, 23, 1, false);
                        values[i] = (tempData & 0x04) != 0 ? 1 : 0;
                        paramViews[i].updateValues(((tempData & 0x04) != 0 ?
                                DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
                        break;

                    case 24:
                        tempData = FragmentParams.parseHexInt(inputData, 23, 1, false);
                        values[i] = (tempData & 0x08) != 0 ? 1 : 0;
                        paramViews[i].updateValues(((tempData & 0x08) != 0 ?
                                DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]));
                        break;

                    case 25:
                        // Cases 25 to 27 read consecutive two-wide fields at 24, 26 and 28 and
                        // show the integers unscaled.
                        values[i] = tempData = FragmentParams.parseReversedHexInt(inputData, 24,
                                2, false);
                        paramViews[i].updateValues(String.valueOf(tempData));
                        break;
                    case 26:
                        values[i] = tempData = FragmentParams.parseReversedHexInt(inputData, 26,
                                2, false);
                        paramViews[i].updateValues(String.valueOf(tempData));
                        break;

                    case 27:
                        values[i] = tempData = FragmentParams.parseReversedHexInt(inputData, 28,
                                2, false);
                        paramViews[i].updateValues(String.valueOf(tempData));
                        break;

                    case 28:
                        values[i] = tempData = FragmentParams.parseHexInt(inputData, 30, 1, false);
                        paramViews[i].updateValues(String.valueOf(tempData));
                        break;

                    case 29:
                        // Dividing by 100 but formatting with "%.1f" drops the second decimal from
                        // the text only: raw 1234 stores 12.34 and shows "12.3".
                        values[i] = (float) (FragmentParams.parseReversedHexInt(inputData, 31, 2,
                                false)) / 100.f;
                        paramViews[i].updateValues(String.format("%.1f", values[i]));
                        break;

                    case 30:
                        // Halving leaves a .5 that "%.0f" rounds half up in the text while
                        // values[i] keeps it: raw 7 stores 3.5 and shows "4".
                        values[i] = (float) (FragmentParams.parseHexInt(inputData, 33, 1, false)) /
                                2.0f;
                        paramViews[i].updateValues(String.format("%.0f", values[i]));
                        break;

                    case 31:
                        // Cases 31 and 32 read the last two one-wide fields, at 34 and 35, so a
                        // reply must reach position 35 for every case to decode.
                        values[i] = (float) (FragmentParams.parseHexInt(inputData, 34, 1, false)) /
                                10.f;
                        paramViews[i].updateValues(String.format("%.1f", values[i]));
                        break;

                    case 32:
                        values[i] = (float) (FragmentParams.parseHexInt(inputData, 35, 1, false)) /
                                10.0f;
                        paramViews[i].updateValues(String.format("%.1f", values[i]));
                        break;

                }//switch
            } catch (IndexOutOfBoundsException ignored) {
            }
        }//for
    }//decodeParams
}
