/*
 * Decodes one diagnostic response string into up to 32 displayed parameters for a screen built on
 * ParamFragment. onCreateView calls initTables to set this screen's tables, then inflates the
 * shared layout. decodeParams walks the inherited activeIndexes and reads one byte field from the
 * response for each index. It scales, offsets or masks that field, stores the number in the
 * inherited values array, and pushes display text to the matching entry of paramViews.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ParamsFragment5 extends ParamFragment {

    /**
     * Each index in activeIndexes picks one case below, which reads a single one-byte field at a
     * fixed position. Positions 7 and 14 are never read. Indexes outside 0 to 31 match no case and
     * are skipped without any change.
     */
    @SuppressLint("DefaultLocale")
    @Override
    void decodeParams(String resp) {
        for (int i : activeIndexes) {
            // The try is inside the loop, so an IndexOutOfBoundsException, for example from a
            // response too short for one position, leaves that values entry as it was. The loop
            // then continues with the next index.
            try {
                switch (i) {
                    case 0:
                        // inp is declared here but is also assigned in cases 9, 10, 11 and 27.
                        // This is legal because the whole switch body is one scope, and moving or
                        // removing this declaration breaks those cases.
                        int inp = FragmentParams.parseHexInt(resp, 2, 1, false);
                        // The raw byte is in tenths, so a raw 251 gives 25.1 and is shown with one
                        // decimal as "25.1".
                        values[i] = inp / 10f;
                        paramViews[i].updateValues(String.format("%.1f", values[i]));
                        break;
                    case 1:
                        // Cases 1 to 7 and 24 to 31 show the raw byte unchanged as an integer in
                        // the range 0 to 255.
                        values[i] = FragmentParams.parseHexInt(resp, 3, 1, false);
                        paramViews[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 2:
                        values[i] =  FragmentParams.parseHexInt(resp, 4, 1, false);
                        paramViews[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 3:
                        values[i] =  FragmentParams.parseHexInt(resp, 5, 1, false);
                        paramViews[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 4:
                        values[i] =  FragmentParams.parseHexInt(resp, 6, 1, false);
                        paramViews[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 5:
                        values[i] =  FragmentParams.parseHexInt(resp, 8, 1, false);
                        paramViews[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 6:
                        values[i] =  FragmentParams.parseHexInt(resp, 9, 1, false);
                        paramViews[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 7:
                        values[i] =  FragmentParams.parseHexInt(resp, 10, 1, false);
                        paramViews[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 8: // в процентах от 255
                        // The float division keeps the fraction until formatting, so a raw 128
                        // gives 50.196 and is shown as "50", while 255 gives "100".
                        values[i] =  FragmentParams.parseHexInt(resp, 11, 1, false) * 100f / 255f;
                        paramViews[i].updateValues(String.format("%.0f", values[i]));
                        break;
                    case 9:
                        String rez1;
                        // Only the two lowest bits count. For a byte 0x36 this case gets 2, case
                        // 10 gets 1 and case 11 gets 3, which falls to the empty label.
                        inp = FragmentParams.parseHexInt(resp, 12, 1, false) & 3;
                        values[i] = inp;
                        // Values 0 and 3 have no label, so the view is set to an empty string
                        // instead of keeping its old text.
                        switch (inp) {
                            case 1:
                                rez1 = "Прямо";
                                break;
                            case 2:
                                rez1 = "Обратно";
                                break;
                            default:
                                rez1 = "";
                                break;
                        }
                        paramViews[i].updateValues(rez1);
                        break;
                    case 10:
                        String rez2;
                        // This reads bits 2 and 3 of the same byte as case 9.
                        inp = (FragmentParams.parseHexInt(resp, 12, 1, false) >> 2) & 3;
                        values[i] = inp;
                        switch (inp) {
                            case 1:
                                rez2 = "Прямо";
                                break;
                            case 2:
                                rez2 = "Обратно";
                                break;
                            default:
                                rez2 = "";
                                break;
                        }
                        paramViews[i].updateValues(rez2);
                        break;
                    case 11:
                        String b_8;
                        // This reads bits 4 and 5 of the same byte as cases 9 and 10.
                        inp = (FragmentParams.parseHexInt(resp, 12, 1, false) >> 4) & 3;
                        values[i] = inp;
                        switch (inp) {
                            case 1:
                                b_8 = "Прямо";
                                break;
                            case 2:
                                b_8 = "Обратно";
                                break;
                            default:
                                b_8 = "";
                                break;
                        }
                        paramViews[i].updateValues(b_8);
                        break;
                    // битовые флаги байтов 12 и 13
                    case 12:
                        // Bit 6 (value 64) of position 12 is separate from bits 0 to 5, which
                        // cases 9 to 11 use; bit 7 is read by case 13.
                        values[i] =  (FragmentParams.parseHexInt(resp, 12, 1, false) & 64) != 0 ? 1 : 0;
                        // values holds 1 when the bit is set, and that selects label index 0; a
                        // clear bit selects index 1.
                        paramViews[i].updateValues(values[i] == 1 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 13:
                        values[i] =  (FragmentParams.parseHexInt(resp, 12, 1, false) & 128) != 0 ? 1 : 0;
                        paramViews[i].updateValues(values[i] == 1 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    case 14:
                        // Bits 0 to 7 of position 13 map in order to cases 14 to 21. Cases 14 to
                        // 18 use the yes/no labels and cases 19 to 21 use the on/off labels.
                        values[i] =  (FragmentParams.parseHexInt(resp, 13, 1, false) & 1) != 0 ? 1 : 0;
                        paramViews[i].updateValues(values[i] == 1 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    case 15:
                        values[i] =  (FragmentParams.parseHexInt(resp, 13, 1, false) & 2) != 0 ? 1 : 0;
                        paramViews[i].updateValues(values[i] == 1 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    case 16:
                        values[i] =  (FragmentParams.parseHexInt(resp, 13, 1, false) & 4) != 0 ? 1 : 0;
                        paramViews[i].updateValues(values[i] == 1 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    case 17:
                        values[i] =  (FragmentParams.parseHexInt(resp, 13, 1, false) & 8) != 0 ? 1 : 0;
                        paramViews[i].updateValues(values[i] == 1 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    case 18:
                        values[i] =  (FragmentParams.parseHexInt(resp, 13, 1, false) & 16) != 0 ? 1 : 0;
                        paramViews[i].updateValues(values[i] == 1 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                    case 19:
                        values[i] =  (FragmentParams.parseHexInt(resp, 13, 1, false) & 32) != 0 ? 1 : 0;
                        paramViews[i].updateValues(values[i] == 1 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 20:
                        values[i] =  (FragmentParams.parseHexInt(resp, 13, 1, false) & 64) != 0 ? 1 : 0;
                        paramViews[i].updateValues(values[i] == 1 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 21:
                        values[i] =  (FragmentParams.parseHexInt(resp, 13, 1, false) & 128) != 0 ? 1 : 0;
                        paramViews[i].updateValues(values[i] == 1 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
                        break;
                    case 22: // со смещением -60
                        // The stored value is signed, so a raw 80 shows "20" and a raw 0 shows
                        // "-60".
                        values[i] =  FragmentParams.parseHexInt(resp, 15, 1, false) - 60;
                        paramViews[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 23: // со смещением -60
                        values[i] =  FragmentParams.parseHexInt(resp, 16, 1, false) - 60;
                        paramViews[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 24:
                        values[i] =  FragmentParams.parseHexInt(resp, 17, 1, false);
                        paramViews[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 25:
                        values[i] =  FragmentParams.parseHexInt(resp, 18, 1, false);
                        paramViews[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 26:
                        values[i] =  FragmentParams.parseHexInt(resp, 19, 1, false);
                        paramViews[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 27: // режим, младшие 3 бита
                        String b_27;
                        // Masking with 7 gives 0 to 7. Only 1 to 4 have labels, so 0, 5, 6 and 7
                        // all show an empty string while values still keeps the raw number.
                        inp = FragmentParams.parseHexInt(resp, 20, 1, false) & 7;
                        values[i] = inp;
                        switch (inp) {
                            case 1:
                                b_27 = "Ручной";
                                break;
                            case 2:
                                b_27 = "Auto";
                                break;
                            case 3:
                                b_27 = "Ветр. стекло";
                                break;
                            case 4:
                                b_27 = "Обогрев салона";
                                break;
                            default:
                                b_27 = "";
                                break;
                        }
                        paramViews[i].updateValues(b_27);
                        break;
                    case 28:
                        values[i] =  FragmentParams.parseHexInt(resp, 21, 1, false);
                        paramViews[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 29:
                        values[i] =  FragmentParams.parseHexInt(resp, 22, 1, false);
                        paramViews[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 30:
                        values[i] =  FragmentParams.parseHexInt(resp, 23, 1, false);
                        paramViews[i].updateValues(String.valueOf((int) values[i]));
                        break;
                    case 31:
                        values[i] =  FragmentParams.parseHexInt(resp, 24, 1, false);
                        paramViews[i].updateValues(String.valueOf((int) values[i]));
                        break;
                }
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With no container the method returns before initTables runs, so the tables are not set
        // on that path.
        if (container == null)
            return null;
        // The tables are set before the view is inflated and before clearSelection runs, so they
        // are ready when that call is made.
        initTables();
        rootView = inflater.inflate(R.layout.params_abs, container, false);
        imMenu = null;
        clearSelection();
        return rootView;
    }

    @Override
    void initTables() {
        // paramIndexes and paramIds both hold 32 entries, the same count as cases 0 to 31 in
        // decodeParams. Keep their lengths in step when adding or removing a parameter.
        paramIndexes = new int[]{98, 100, 51, 97, 49, 55, 53, 100, 106, 108, 59, 105, 57, 63, 61, 108, 114, 116, 35, 113, 33, 39, 37, 116, 122, 124, 43, 121, 41, 47, 45, 124};
        paramIds = new int[]{49, 2009, 1931, 2015, 2009, 1929, 2012, 1932, 2010, 1986, 1940, 1987, 1937, 1985, 1991, 1939, 1990, 1946, 1996, 1992, 1950, 1997, 1951, 1995, 1997, 2149, 2096, 2144, 2102, 2102, 2144, 2103};
        menuRes = -1;
        errorCodes = new int[2];
        // errorCodes is filled from the two tables just assigned, so they must be set before these
        // calls; the second and third arguments differ for each entry.
        errorCodes[0] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramIndexes, 20, 8);
        errorCodes[1] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramIds, 21, 5);
    }
}
