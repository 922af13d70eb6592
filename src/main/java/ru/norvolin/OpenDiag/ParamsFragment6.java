/*
 * Shows live readings from an engine unit in three switchable parameter groups, and keeps polling
 * the unit for whichever group the radio buttons select. handleReply strips spaces from each reply
 * and sends data replies to handleResponse5. handleResponse5 parses the reply for the shown group
 * and refreshes its adapter, then either sends the next request itself or leaves handleReply to
 * resend sendTags[currentTab]. clearSelection builds the id arrays, the value buffer, the views
 * and the adapters that the parsers index into, and loadSettings supplies the limit tables for the
 * first two groups. The static selectedButtonId carries the chosen group across fragment
 * instances. params, itemIndex, currentTab and limits are always switched together.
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

import app.settings.RangeTable;

/**
 * Fields used here without a declaration, such as values, params, limits, itemIndex, rangeIndex,
 * pendingCommand, sender and errorCodes, come from FragmentParams or its ancestors. Their state is
 * shared by every method below.
 */
public class ParamsFragment6 extends FragmentParams {

    /**
     * onCheckedChanged makes these two radio groups behave as one choice: checking a button in
     * either group clears the other group.
     */
    RadioGroup groupMain;
    RadioGroup groupAdd;

    /**
     * Row lists for the three groups. createParams builds them in clearSelection, and each is
     * handed to the matching adapter.
     */
    ArrayList group1Items;
    ArrayList group2Items;
    ArrayList group3Items;

    /**
     * Views indexed directly by parameter id, so each array is one longer than its largest id.
     * params points at one of them, and the parsers write through params[id]. That is why a group
     * is parsed only while itemIndex says it is the one shown.
     */
    DataSeries[] group1Views;
    DataSeries[] group2Views;
    DataSeries[] group3Views;

    /**
     * Rebuilt on every clearSelection. handleResponse5 calls refresh on the adapter of the group
     * it just parsed, and setListAdapter swaps them when the group changes.
     */
    ParamAdapter group1Adapter;
    ParamAdapter group2Adapter;
    ParamAdapter group3Adapter;

    /**
     * The three group buttons. onResume checks one of them from selectedButtonId, and onCreateView
     * gives each Main.buttonBackground.
     */
    RadioButton buttonParam01View;
    RadioButton buttonParam03View;
    RadioButton buttonParam05View;

    /**
     * Static, so the chosen group outlives this fragment instance. onResume, clearSelection and
     * handleResponse5 read it to decide which group to show and poll. It starts on the first
     * group.
     */
    static int selectedButtonId = R.id.buttonParam01;
    /**
     * Static guard that is set only while onCheckedChanged clears the other radio group. Without
     * it, the listener call that clearCheck triggers could clear the group that was just checked.
     */
    static boolean clearingChecks;

    /**
     * Set in clearSelection. group1Ids is derived from paramIdsA or paramIdsB by mapParamIndices.
     * The other five are assigned the code tables below directly, so they share those arrays
     * rather than copying them.
     */
    int[] group1Ids;
    int[] group2Ids;
    int[] group3Ids2;
    int[] sortedIds;
    int[] group3Ids;
    int[] group3Indexes;

    /**
     * Limit tables for the first two groups, filled by loadSettings or loadDefaultTables. limits
     * is pointed at one of them whenever its group becomes the active one. The third group has no
     * table of its own.
     */
    Object[][][] group1Tables;
    Object[][][] group2Tables;

    /**
     * First-group id table, used when Main.selectedUnit is even, both in clearSelection and in
     * getParamNames. Its largest entry plus two sets the length of values. It is also handed to
     * initParamTables.
     */
    int[] paramIdsA = {59, 103, 49, 103, 99, 54, 106, 48, 110, 57, 111, 107, 33, 115,
            43, 112, 32, 116, 125, 43, 121, 36, 123, 21, 64, 65, 23, 74, 19, 72, 27, 82,
            81, 6, 91, 2, 89, 123, 45, 53, 96, 48, 106, 48, 96, 52, 60, 107, 57, 101, 57, 107, 61, 5, 80,
            33, 125, 33, 115, 37, 45, 3, 53, 97, 46, 126, 46, 40};

    /**
     * Counterpart of paramIdsA, used when Main.selectedUnit is odd. clearSelection and
     * getParamNames make this parity choice with the same test.
     */
    int[] paramIdsB = {97, 102, 55, 61, 103, 97, 63, 106, 111, 63, 53, 111, 118, 38,
            113, 113, 38, 46, 121, 124, 44, 126, 122, 19, 26, 69, 64, 31, 73, 73, 29, 8,
            85, 81, 14, 88, 88, 125, 119, 49, 55, 101, 48, 49, 102, 110, 56, 60, 108, 63, 56, 109, 10, 54,
            62, 125, 40, 41, 126};


    /**
     * clearSelection assigns this array as group2Ids, so its entries are the ids that
     * parseGroupTwoValues switches on and that size group2Views. initParamTables also uses it.
     */
    int[] group2Codes = {58, 55, 50, 97, 59, 58, 59, 40, 34, 57, 117};

    /**
     * Becomes group3Ids2, so its entries drive parseGroupThreeValues and size group3Views.
     * initParamTables also reads it.
     */
    int[] group3Codes = {57, 56, 58, 48, 51, 99, 52, 62, 49, 49, 57, 60, 106, 63, 55, 54, 40, 34, 37, 117, 38};

    /**
     * getParamNames indexes this table with each entry of paramIdsA or paramIdsB. clearSelection
     * also passes it as sortedIds to sendParamRequests and to createParams for the first group.
     */
    int[] paramNameIds = {97, 49, 95, 30, 72, 69, 68, 31, 78, 176, 229, 51, 187, 186, 229, 49, 181, 226, 180, 57,
            177, 232, 187, 48, 239, 51, 181, 180, 97, 191, 48, 235, 163, 57, 168, 97, 163, 48, 247, 51, 172, 57,
            247, 49, 164, 100, 164, 57, 161, 97, 126, 48, 253, 51, 57, 163, 97, 170, 48, 248, 51, 164, 57, 97, 49, 48,
            100, 173, 166, 153, 192, 147, 147, 100, 151, 156, 159, 198, 153, 153, 206, 152, 149, 148, 207, 158, 128, 213,
            129, 138, 141, 212, 135, 135, 220, 138, 131, 130, 97, 49, 48
    };


    /**
     * Becomes group3Ids, which clearSelection pairs with the second group's ids in createParams.
     * initParamTables also passes it.
     */
    int[] group3Offsets = {100, 51, 109, 57, 106, 96, 55, 219, 51, 249, 57, 249, 241, 55, 167, 51, 253, 252, 56, 245, 55};
    /**
     * Becomes group3Indexes, which clearSelection pairs with the third group's ids in
     * createParams. initParamTables also passes it.
     */
    int[] group3Sizes = {860, 778, 863, 863, 856, 790, 833, 837, 789, 838, 836, 833, 785, 840, 846, 796, 841, 845, 842, 792, 847};

    /**
     * Request tags indexed by currentTab. handleResponse5 expects a 6101 reply after 2101, 6103
     * after 2103 and 6105 after 2105.
     */
    public String[] sendTags = {"2101", "2103", "2105"};

    /**
     * Index into sendTags of the next request. Values 0, 1 and 2 normally go with itemIndex 1, 3
     * and 5. The exception is while the second group borrows a first-group poll with tolerances
     * on.
     */
    int currentTab = 0;


    /**
     * Sets rangeIndex from a first-group reply. It becomes 4 when the reply is shorter than 130
     * characters or a field is missing, 1 when speed is zero and bit 0 of field 64 is clear, and 2
     * when speed is positive and that bit is set. When speed is positive and the bit is clear, it
     * becomes 3 or 4 depending on the speed bounds. Zero speed with the bit set matches no branch
     * and keeps the previous rangeIndex.
     */
    private void applyStatusMessage(String s) {
        if (s.length() < 130) {
            rangeIndex = 4;
            return;
        }

        int flag;
        int value;

        try {
            // This is the same bit that parseGroupOneValues shows for id 78.
            if ((parseHexInt(s, 64, 1, false) & 1) != 0) {
                flag = 1;
            } else {
                flag = 0;
            }
            value = parseHexInt(s, 9, 1, false);
        } catch (IndexOutOfBoundsException e) {
            rangeIndex = 4;
            return;
        }

        // Same scaling as case 9 of parseGroupOneValues: raw 25 gives 1000.
        float speed = (float) (value * 40);

        if (speed == 0 && flag == 0) {
            rangeIndex = 1;
        } else if (speed > 0 && flag != 0) {
            rangeIndex = 2;
        } else if (speed > 0 && flag == 0) {
            // Entry [9][3] of the first group's table holds the bounds. A null at minSlot or
            // maxSlot counts as in range. The entries are cast to Float, so the table must store
            // Float objects there. Example: bounds 500 and 1500 with raw 30 give speed 1200 and
            // rangeIndex 3, while raw 40 gives 1600 and rangeIndex 4.
            Object[] speedLimits = group1Tables[9][3];
            if (speedLimits[minSlot] == null
                    || speedLimits[maxSlot] == null
                    || (speed >= (Float) speedLimits[minSlot]
                    && speed <= (Float) group1Tables[9][3][maxSlot])) {
                rangeIndex = 3;
            } else {
                rangeIndex = 4;
            }
        }
    }

    /**
     * Decodes one first-group reply into values and the rows of params. For each id in group1Ids,
     * a case reads a field, scales it, stores it in values[id] and shows it in that case's format.
     * With Main.onTolerances on, it also sets the row index from checkFloatLimit or
     * checkBoolLimit. A field that throws IndexOutOfBoundsException is skipped, so its slot keeps
     * the 0 written by the reset. DefaultLocale is suppressed, so String.format follows the device
     * locale and may print a decimal comma.
     */
    @SuppressLint("DefaultLocale")
    private void parseGroupOneValues(String s) {
        // The previous sample is passed on before values is cleared. times[0] is the elapsed time
        // kept in the last slot, followed by the values of group1Ids in order. Moving the reset
        // above this step would record zeros.
        float[] times = new float[group1Ids.length + 1];
        times[0] = values[(values.length - 1)];

        for (int i = 0; i < times.length - 1; i++) {
            times[(i + 1)] = values[group1Ids[i]];
        }

        // Called once per parsed reply, with the whole previous sample in one array.
        FloatArrayUtil.addFloats(times);

        // Zeroing every slot means a field missing from this reply reads 0 rather than its old
        // value.
        for (int i = 0; i < values.length; i++) {
            values[i] = 0.0F;
        }

        // The last slot is one past the largest id, as sized in clearSelection, and holds seconds
        // since Main.startTime. For example, 2500 ms gives 2.5.
        values[(values.length - 1)] = ((System.currentTimeMillis() - Main.startTime) / 1000.0F);

        // Most cases read the field whose index equals the id. Ids 74 to 97 read bits of the
        // shared fields 54, 64, 65 and 66, and id 50 copies raw characters. An id with no case,
        // such as 11 or 15, leaves its row untouched and its slot at 0.
        for (int j : group1Ids) {
            int limitType;

            switch (j) {
                case 2:
                    try {
                        // The raw count is stored and shown unscaled.
                        int rpm = parseHexInt(s, 2, 1, false);
                        values[j] = rpm;
                        params[j].updateValues(String.valueOf(rpm));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(2, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 3:
                    try {
                        // Raw 100 gives 100 * 75 / 100 - 48 = 27.00, and raw 0 gives -48.00.
                        float cht = parseHexInt(s, 3, 1, false) * 75.0F / 100.0F - 48.0F;
                        values[j] = cht;
                        params[j].updateValues(String.format("%.2f", cht));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(3, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 4:
                    try {
                        // Same scaling as case 3, applied to field 4.
                        float t2 = parseHexInt(s, 4, 1, false) * 75.0F / 100.0F - 48.0F;
                        values[j] = t2;
                        params[j].updateValues(String.format("%.2f", t2));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(4, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 5:
                    try {
                        // Same scaling again, on field 5.
                        float variocouple = parseHexInt(s, 5, 1, false) * 75.0F / 100.0F - 48.0F;
                        values[j] = variocouple;
                        params[j].updateValues(String.format("%.2f", variocouple));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(5, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 6:
                    try {
                        // Raw 100 gives 7.3765, which is shown as 7.38.
                        float engTime = parseHexInt(s, 6, 1, false) * 0.073765F;
                        values[j] = engTime;
                        params[j].updateValues(String.format("%.2f", engTime));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(6, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 7:
                    try {
                        // Raw 100 gives 125.0, and raw 8 gives 10.0.
                        float voltage = parseHexInt(s, 7, 1, false) * 125.0F / 100.0F;
                        values[j] = voltage;
                        params[j].updateValues(String.format("%.1f", voltage));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(7, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 8:
                    try {
                        // Raw 128 gives 50.0, and raw 255 gives about 99.6.
                        float tps = parseHexInt(s, 8, 1, false) * 100.0F / 256.0F;
                        values[j] = tps;
                        params[j].updateValues(String.format("%.1f", tps));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(8, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 9:
                    try {
                        // Raw 25 gives 1000. applyStatusMessage repeats this product for its own
                        // check.
                        int speed = parseHexInt(s, 9, 1, false) * 40;
                        values[j] = speed;
                        params[j].updateValues(String.valueOf(speed));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(9, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 10:
                    try {
                        // Two-unit field: raw 1234 gives 123.40.
                        float thrust = parseHexInt(s, 10, 2, false) / 10.0F;
                        values[j] = thrust;
                        params[j].updateValues(String.format("%.2f", thrust));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(10, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 12:
                    try {
                        // Read with the last flag true, as are cases 13, 24, 36, 55, 57, 61, 70
                        // and 71. Raw 10 gives 7.5.
                        float trim = parseHexInt(s, 12, 1, true) * 75.0F / 100.0F;
                        values[j] = trim;
                        params[j].updateValues(String.format("%.1f", trim));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(12, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 13:
                    try {
                        // Negated: raw 10 gives -7.5, the opposite sign of case 12 for the same
                        // raw value.
                        float trimB = 0.0f - parseHexInt(s, 13, 1, true) * 75.0F / 100.0F;
                        values[j] = trimB;
                        params[j].updateValues(String.format("%.1f", trimB));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(13, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 14:
                    try {
                        // Raw 3200 gives 75.00, and raw 64 gives 1.50.
                        float airflow = parseHexInt(s, 14, 2, false) * 75.0F / 3200.0F;
                        values[j] = airflow;
                        params[j].updateValues(String.format("%.2f", airflow));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(14, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 16:
                    try {
                        // Unlike case 4, there is no -48 offset: raw 100 gives 75.00.
                        float t2b = parseHexInt(s, 16, 1, false) * 75.0F / 100.0F;
                        values[j] = t2b;
                        params[j].updateValues(String.format("%.2f", t2b));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(16, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 17:
                    try {
                        // Raw 64 gives 1.00, and raw 96 gives 1.50.
                        float lambda = parseHexInt(s, 17, 1, false) / 64.0F;
                        values[j] = lambda;
                        params[j].updateValues(String.format("%.2f", lambda));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(17, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 18:
                    try {
                        // Two-unit field divided by 75: raw 150 gives 2.00.
                        float ign = parseHexInt(s, 18, 2, false) / 75.0F;
                        values[j] = ign;
                        params[j].updateValues(String.format("%.2f", ign));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(18, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 20:
                    try {
                        // Raw 5 gives 50.
                        int rpmTfloat = parseHexInt(s, 20, 1, false) * 10;
                        values[j] = rpmTfloat;
                        params[j].updateValues(String.valueOf(rpmTfloat));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(20, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 21:
                    try {
                        int inj = parseHexInt(s, 21, 1, false);
                        values[j] = inj;
                        params[j].updateValues(String.valueOf(inj));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(21, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 22:
                    try {
                        // Raw 640 gives 1.00, and raw 320 gives 0.50.
                        float load = parseHexInt(s, 22, 2, false) / 640.0F;
                        values[j] = load;
                        params[j].updateValues(String.format("%.2f", load));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(22, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 24:
                    try {
                        // Raw 16384 gives 16384 * 100 / 32768 = 50.00.
                        float hrpm = parseHexInt(s, 24, 2, true) * 100.0F / 32768.0F;
                        values[j] = hrpm;
                        params[j].updateValues(String.format("%.2f", hrpm));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(24, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 26:
                    try {
                        // Raw 192 gives 1 - 0.2 = 0.800, and raw 0 gives -0.200.
                        float vbat = parseHexInt(s, 26, 1, false) / 192.0F - 0.2F;
                        values[j] = vbat;
                        params[j].updateValues(String.format("%.3f", vbat));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(26, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 27:
                    try {
                        // Raw 16384 gives 0.500.
                        float dp = parseHexInt(s, 27, 2, false) / 32768.0F;
                        values[j] = dp;
                        params[j].updateValues(String.format("%.3f", dp));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(27, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 29:
                    try {
                        // Raw 4096 gives 1.000.
                        float dbk1 = parseHexInt(s, 29, 2, false) / 4096.0F;
                        values[j] = dbk1;
                        params[j].updateValues(String.format("%.3f", dbk1));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(29, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 31:
                    try {
                        // Same scaling as case 8: raw 64 gives 25.0.
                        float corr = parseHexInt(s, 31, 1, false) * 100.0F / 256.0F;
                        values[j] = corr;
                        params[j].updateValues(String.format("%.1f", corr));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(31, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 32:
                    try {
                        // Raw 512 gives 10.00.
                        float lKorr = parseHexInt(s, 32, 2, false) * 10.0F / 512.0F;
                        values[j] = lKorr;
                        params[j].updateValues(String.format("%.2f", lKorr));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(32, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 34:
                    try {
                        // Raw 100 gives 57.554, which is shown as 57.6.
                        float kz = parseHexInt(s, 34, 2, false) * 0.57554F;
                        values[j] = kz;
                        params[j].updateValues(String.format("%.1f", kz));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(34, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 36:
                    try {
                        // Same factor as case 34, read with the last flag true.
                        float daapasHrpm = parseHexInt(s, 36, 2, true) * 0.57554F;
                        values[j] = daapasHrpm;
                        params[j].updateValues(String.format("%.1f", daapasHrpm));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(36, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 38:
                    try {
                        // Stored and shown as the raw count. Cases 40, 42, 44 and 46 do the same
                        // with their own fields.
                        int dangleSetting = parseHexInt(s, 38, 2, false);
                        values[j] = dangleSetting;
                        params[j].updateValues(String.valueOf(dangleSetting));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(38, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 40:
                    try {
                        int dangle = parseHexInt(s, 40, 2, false);
                        values[j] = dangle;
                        params[j].updateValues(String.valueOf(dangle));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(40, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 42:
                    try {
                        int dpos = parseHexInt(s, 42, 2, false);
                        values[j] = dpos;
                        params[j].updateValues(String.valueOf(dpos));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(42, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 44:
                    try {
                        int lxkz = parseHexInt(s, 44, 2, false);
                        values[j] = lxkz;
                        params[j].updateValues(String.valueOf(lxkz));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(44, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 46:
                    try {
                        int fign = parseHexInt(s, 46, 2, false);
                        values[j] = fign;
                        params[j].updateValues(String.valueOf(fign));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(46, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 48:
                    try {
                        // Raw 123 gives 12.3.
                        float lm2 = parseHexInt(s, 48, 2, false) / 10.0F;
                        values[j] = lm2;
                        params[j].updateValues(String.format("%.1f", lm2));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(48, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 50:
                    try {
                        // Characters 100 to 103 of the reply are shown as text. The slot keeps 0,
                        // and no limit check runs for this row.
                        values[j] = 0;
                        params[j].updateValues(s.substring(100, 104));
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 52:
                    try {
                        // Raw 20000 gives 43.00.
                        float spi1 = parseHexInt(s, 52, 2, false) * 43.0F / 20000.0F;
                        values[j] = spi1;
                        params[j].updateValues(String.format("%.2f", spi1));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(52, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 55:
                    try {
                        // Same scaling as case 24: raw 16384 gives 50.00.
                        float daapasPosition = parseHexInt(s, 55, 2, true) * 100.0F / 32768.0F;
                        values[j] = daapasPosition;
                        params[j].updateValues(String.format("%.2f", daapasPosition));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(55, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;


                case 57:
                    try {
                        // Reads field 57 with the same scaling as case 55.
                        float daapasPosition = parseHexInt(s, 57, 2, true) * 100.0F / 32768.0F;
                        values[j] = daapasPosition;
                        params[j].updateValues(String.format("%.2f", daapasPosition));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(57, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 59:
                    try {
                        // Same scaling as case 27, on field 59.
                        float vbat3 = parseHexInt(s, 59, 2, false) / 32768.0F;
                        values[j] = vbat3;
                        params[j].updateValues(String.format("%.3f", vbat3));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(59, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 61:
                    try {
                        // Raw 64 gives 3.0.
                        float daapasSpring = parseHexInt(s, 61, 2, true) * 3.0F / 64.0F;
                        values[j] = daapasSpring;
                        params[j].updateValues(String.format("%.1f", daapasSpring));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(61, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 67:
                    try {
                        // Raw 12 gives 120.
                        int spring = parseHexInt(s, 67, 1, false) * 10;
                        values[j] = spring;
                        params[j].updateValues(String.valueOf(spring));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(67, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 68:
                    try {
                        // Same scaling as case 26, read from field 68.
                        float vbat1 = parseHexInt(s, 68, 1, false) / 192.0F - 0.2F;
                        values[j] = vbat1;
                        params[j].updateValues(String.format("%.3f", vbat1));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(68, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 69:
                    try {
                        // Raw 50 gives 2.00.
                        float rrRec = parseHexInt(s, 69, 1, false) / 25.0F;
                        values[j] = rrRec;
                        params[j].updateValues(String.format("%.2f", rrRec));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(69, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 70:
                    try {
                        // Raw 50 gives 0.50.
                        float da = parseHexInt(s, 70, 1, true) / 100.0F;
                        values[j] = da;
                        params[j].updateValues(String.format("%.2f", da));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(70, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 71:
                    try {
                        // Raw 512 gives 2, shown with no decimal places.
                        float spiRec = parseHexInt(s, 71, 1, true) / 256.0F;
                        values[j] = spiRec;
                        params[j].updateValues(String.format("%.0f", spiRec));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(71, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 72:
                    try {
                        // Raw 32768 gives 0.000, and raw 0 gives -6.250.
                        float dbk2 = (parseHexInt(s, 72, 2, false) * 6.25F / 32768.0F - 6.25F);
                        values[j] = dbk2;
                        params[j].updateValues(String.format("%.3f", dbk2));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(72, values[j]);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 74:
                    try {
                        // Cases 74 to 77 test bits 1, 4, 32 and 64 of field 54. values gets 1 or
                        // 0. The row shows the first yesNoLabels entry when the bit is set and the
                        // second when it is clear, and checkBoolLimit gets the boolean itself.
                        boolean speedLimiter = (parseHexInt(s, 54, 1, false) & 1) != 0;
                        values[j] = speedLimiter ? 1 : 0;
                        params[j].updateValues(speedLimiter ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(74, speedLimiter);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 75:
                    try {
                        boolean lockSwitch = (parseHexInt(s, 54, 1, false) & 4) != 0;
                        values[j] = lockSwitch ? 1 : 0;
                        params[j].updateValues(lockSwitch ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(75, lockSwitch);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 76:
                    try {
                        boolean throttleKill = (parseHexInt(s, 54, 1, false) & 32) != 0;
                        values[j] = throttleKill ? 1 : 0;
                        params[j].updateValues(throttleKill ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(76, throttleKill);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 77:
                    try {
                        boolean chokeSwitch = (parseHexInt(s, 54, 1, false) & 64) != 0;
                        values[j] = chokeSwitch ? 1 : 0;
                        params[j].updateValues(chokeSwitch ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(77, chokeSwitch);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 78:
                    try {
                        // Cases 78 to 85 test bits 1 to 128 of field 64, one bit each in rising
                        // order. Bit 1 is the flag that applyStatusMessage reads.
                        boolean param01 = (parseHexInt(s, 64, 1, false) & 1) != 0;
                        values[j] = param01 ? 1 : 0;
                        params[j].updateValues(param01 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(78, param01);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 79:
                    try {
                        boolean param02 = (parseHexInt(s, 64, 1, false) & 2) != 0;
                        values[j] = param02 ? 1 : 0;
                        params[j].updateValues(param02 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(79, param02);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 80:
                    try {
                        boolean param03 = (parseHexInt(s, 64, 1, false) & 4) != 0;
                        values[j] = param03 ? 1 : 0;
                        params[j].updateValues(param03 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(80, param03);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 81:
                    try {
                        boolean param04 = (parseHexInt(s, 64, 1, false) & 8) != 0;
                        values[j] = param04 ? 1 : 0;
                        params[j].updateValues(param04 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(81, param04);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 82:
                    try {
                        boolean param05 = (parseHexInt(s, 64, 1, false) & 16) != 0;
                        values[j] = param05 ? 1 : 0;
                        params[j].updateValues(param05 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(82, param05);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 83:
                    try {
                        boolean param06 = (parseHexInt(s, 64, 1, false) & 32) != 0;
                        values[j] = param06 ? 1 : 0;
                        params[j].updateValues(param06 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(83, param06);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 84:
                    try {
                        boolean param07 = (parseHexInt(s, 64, 1, false) & 64) != 0;
                        values[j] = param07 ? 1 : 0;
                        params[j].updateValues(param07 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(84, param07);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 85:
                    try {
                        boolean param08 = (parseHexInt(s, 64, 1, false) & 128) != 0;
                        values[j] = param08 ? 1 : 0;
                        params[j].updateValues(param08 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(85, param08);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 86:
                    try {
                        // Cases 86 to 93 walk the bits of field 65 in the same way. Only 87 and 88
                        // show their own label pairs instead of yes and no.
                        boolean param09 = (parseHexInt(s, 65, 1, false) & 1) != 0;
                        values[j] = param09 ? 1 : 0;
                        params[j].updateValues(param09 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(86, param09);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 87:
                    try {
                        boolean param10 = (parseHexInt(s, 65, 1, false) & 2) != 0;
                        values[j] = param10 ? 1 : 0;
                        // A set bit shows DiagStrings.basic, and a clear bit shows
                        // DiagStrings.altern.
                        params[j].updateValues(param10 ? DiagStrings.basic : DiagStrings.altern);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(87, param10);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 88:
                    try {
                        boolean param11 = (parseHexInt(s, 65, 1, false) & 4) != 0;
                        values[j] = param11 ? 1 : 0;
                        // A set bit shows DiagStrings.europe, and a clear bit shows
                        // DiagStrings.russia.
                        params[j].updateValues(param11 ? DiagStrings.europe : DiagStrings.russia);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(88, param11);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 89:
                    try {
                        boolean param12 = (parseHexInt(s, 65, 1, false) & 8) != 0;
                        values[j] = param12 ? 1 : 0;
                        params[j].updateValues(param12 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(89, param12);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 90:
                    try {
                        boolean param13 = (parseHexInt(s, 65, 1, false) & 16) != 0;
                        values[j] = param13 ? 1 : 0;
                        params[j].updateValues(param13 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(90, param13);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 91:
                    try {
                        boolean param14 = (parseHexInt(s, 65, 1, false) & 32) != 0;
                        values[j] = param14 ? 1 : 0;
                        params[j].updateValues(param14 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(91, param14);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 92:
                    try {
                        boolean param15 = (parseHexInt(s, 65, 1, false) & 64) != 0;
                        values[j] = param15 ? 1 : 0;
                        params[j].updateValues(param15 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(92, param15);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 93:
                    try {
                        boolean param16 = (parseHexInt(s, 65, 1, false) & 128) != 0;
                        values[j] = param16 ? 1 : 0;
                        params[j].updateValues(param16 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(93, param16);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 94:
                    try {
                        // Cases 94 to 97 test bits 1, 2, 4 and 8 of field 66.
                        boolean param17 = (parseHexInt(s, 66, 1, false) & 1) != 0;
                        values[j] = param17 ? 1 : 0;
                        params[j].updateValues(param17 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(94, param17);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 95:
                    try {
                        boolean param18 = (parseHexInt(s, 66, 1, false) & 2) != 0;
                        values[j] = param18 ? 1 : 0;
                        params[j].updateValues(param18 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(95, param18);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 96:
                    try {
                        boolean param19 = (parseHexInt(s, 66, 1, false) & 4) != 0;
                        values[j] = param19 ? 1 : 0;
                        params[j].updateValues(param19 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(96, param19);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 97:
                    try {
                        boolean param20 = (parseHexInt(s, 66, 1, false) & 8) != 0;
                        values[j] = param20 ? 1 : 0;
                        params[j].updateValues(param20 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) {
                            limitType = checkBoolLimit(97, param20);
                            params[j].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;
            }
        }
    }


    /**
     * Decodes a second-group reply into the rows of params. Unlike the first group, it writes
     * nothing to values and records no sample, so only the shown text and the limit index change.
     * A field that is out of range, or an id without a case, leaves its row as it was.
     * handleResponse5 sets limits to group2Tables just before calling this.
     */
    @SuppressLint("DefaultLocale")
    private void parseGroupTwoValues(String s) {
        for (int id : group2Ids) {
            int limitType;
            switch (id) {
                case 2:
                    try {
                        // Raw 1000 gives 17.60.
                        float ecuTime = parseHexInt(s, 2, 2, false) * 0.0176F;
                        params[id].updateValues(String.format("%.2f", ecuTime));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(2, ecuTime);
                            params[id].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 4:
                    try {
                        // Raw 512 gives 10.000.
                        float prs = parseHexInt(s, 4, 1, false) * 10.0F / 512.0F;
                        params[id].updateValues(String.format("%.3f", prs));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(4, prs);
                            params[id].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 5:
                    try {
                        // Raw 256 gives 1.250. Cases 9, 12 and 17 use the same scaling on their
                        // own fields.
                        float prs = parseHexInt(s, 5, 2, false) * 1.25F / 256.0F;
                        params[id].updateValues(String.format("%.3f", prs));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(5, prs);
                            params[id].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 7:
                    try {
                        // Raw 16384 gives 1.250.
                        float pCntl = parseHexInt(s, 7, 2, false) * 1.25F / 16384.0F;
                        params[id].updateValues(String.format("%.3f", pCntl));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(7, pCntl);
                            params[id].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 9:
                    try {
                        float par2 = parseHexInt(s, 9, 2, false) * 1.25F / 256.0F;
                        params[id].updateValues(String.format("%.3f", par2));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(9, par2);
                            params[id].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 11:
                    try {
                        float param4 = parseHexInt(s, 11, 1, false) * 10.0F / 512.0F;
                        params[id].updateValues(String.format("%.3f", param4));
                        if (Main.onTolerances) {
                            // Passes id, which is 11 here, the same as the literal the other cases
                            // pass.
                            limitType = checkFloatLimit(id, param4);
                            params[id].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 12:
                    try {
                        float param3 = parseHexInt(s, 12, 2, false) * 1.25F / 256.0F;
                        params[id].updateValues(String.format("%.3f", param3));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(12, param3);
                            params[id].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 14:
                    try {
                        // Doubled raw count: raw 150 gives 300.
                        int injType = parseHexInt(s, 14, 2, false) * 2;
                        params[id].updateValues(String.valueOf(injType));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(14, injType);
                            params[id].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 16:
                    try {
                        // Raw 128 gives 0.000, and raw 0 gives -6.250.
                        float lamM = (parseHexInt(s, 16, 1, false) * 6.25F / 128.0F - 6.25F);
                        params[id].updateValues(String.format("%.3f", lamM));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(16, lamM);
                            params[id].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 17:
                    try {
                        float corrM = parseHexInt(s, 17, 2, false) * 1.25F / 256.0F;
                        params[id].updateValues(String.format("%.3f", corrM));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(17, corrM);
                            params[id].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;

                case 19:
                    try {
                        // Doubled in the same way as case 14.
                        int lmAuto = parseHexInt(s, 19, 2, false) * 2;
                        params[id].updateValues(String.valueOf(lmAuto));
                        if (Main.onTolerances) {
                            limitType = checkFloatLimit(19, lmAuto);
                            params[id].setIndex(limitType);
                        }
                    } catch (IndexOutOfBoundsException ignored) {
                    }
                    break;
            }
        }
    }

    /**
     * Fills errorCodes with seven values. Each comes from getArrayInt on one of the code arrays,
     * with its own offset argument and a shared 7. Once errorCodes is non-null the method does
     * nothing, so the values are computed only the first time.
     */
    private void initParamTables() {
        if (errorCodes == null) {
            errorCodes = new int[7];
            errorCodes[0] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramIdsA, 17, 7);
            errorCodes[1] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramIdsB, 27, 7);
            errorCodes[2] = FragmentParams.getArrayInt(MainApp.getAppContext(), group2Codes, 7, 7);
            errorCodes[3] = FragmentParams.getArrayInt(MainApp.getAppContext(), group3Codes, 5, 7);
            errorCodes[4] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramNameIds, 0, 7);
            errorCodes[5] = FragmentParams.getArrayInt(MainApp.getAppContext(), group3Offsets, 3, 7);
            errorCodes[6] = FragmentParams.getArrayInt(MainApp.getAppContext(), group3Sizes, 9, 7);
        }
    }

    /**
     * Loads both limit tables from the per-unit .cfg file. A missing file gives the
     * defaults without writing anything. An unreadable file, or one holding another type, is
     * replaced by the defaults and rewritten.
     */
    public void loadSettings() {
        // There is one file per unit: the name joins Main.dataDir, Main.toleranceFilePrefix, the
        // unit number and .cfg.
        file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.selectedUnit + ".cfg");

        if (file.exists()) {
            try (FileInputStream fileIn = new FileInputStream(file);
                 ObjectInputStream in = new ObjectInputStream(fileIn)) {

                Object rangeObject = in.readObject();

                // A readable object of any other type leaves both tables as they were.
                if (rangeObject instanceof RangeTable) {
                    RangeTable rangeRef1 = (RangeTable) rangeObject;
                    group1Tables = rangeRef1.getRangeTable();
                    group2Tables = rangeRef1.getDefaultTable();
                }

                in.close();

            } catch (ClassNotFoundException | IOException e) {
                // Read errors are only printed. The null test below decides whether the defaults
                // are used.
                e.printStackTrace();
            }

            // The test looks at the fields themselves, so tables kept from an earlier load also
            // count as present.
            if (group1Tables == null || group2Tables == null) {
                loadDefaultTables();
                try (FileOutputStream fileOut = new FileOutputStream(file);
                     ObjectOutputStream out = new ObjectOutputStream(fileOut)) {
                    // The rewritten file holds a new RangeTable carrying the defaults, so a later
                    // load can read them back.
                    RangeTable rangeRef2 = new RangeTable();
                    rangeRef2.setRangeTable(group1Tables);
                    rangeRef2.setDefaultTable(group2Tables);
                    out.writeObject(rangeRef2);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            loadDefaultTables();
        }
    }



    /**
     * Handles a reply starting 6101, 6103, 6105 or 7F21 and chooses the next request. It returns
     * false when it has already sent something itself, either a pending command or the tag of a
     * newly selected group. It returns true when handleReply should resend sendTags[currentTab]. A
     * reply for a group other than itemIndex is not parsed; currentTab is pointed back at the
     * shown group. The string must hold at least four characters.
     */
    public boolean handleResponse5(String responseString) {
        boolean flag = true;

        if (responseString.substring(0, 4).equals("6101")) {
            if (Main.onTolerances) {
                // This runs before the itemIndex check, so a 6101 that the second group's borrowed
                // poll requested still updates rangeIndex.
                applyStatusMessage(responseString);
            }
            if (itemIndex == 1) {
                limits = group1Tables;
                parseGroupOneValues(responseString);
                group1Adapter.refresh();

                // A pending command takes priority over both the next poll and any group switch.
                // The switch then happens on a later reply.
                if (pendingCommand.length() != 0) {
                    sender.onData(pendingCommand);
                    return false;
                }

                // The user picked another group since this request. params, the adapter,
                // itemIndex, limits and currentTab switch together, and that group's tag is sent
                // at once. Switching to the third group leaves limits as it was.
                if (selectedButtonId == R.id.buttonParam03) {
                    params = group2Views;
                    setListAdapter(group2Adapter);
                    updateFontMenuTitle();
                    itemIndex = 3;
                    limits = group2Tables;
                    currentTab = 1;
                    sender.onData(sendTags[currentTab]);
                    return false;
                } else if (selectedButtonId == R.id.buttonParam05) {
                    params = group3Views;
                    setListAdapter(group3Adapter);
                    updateFontMenuTitle();
                    itemIndex = 5;
                    currentTab = 2;
                    sender.onData(sendTags[currentTab]);
                    return false;
                }
            } else if (itemIndex == 3) {
                currentTab = 1;
            } else if (itemIndex == 5) {
                currentTab = 2;
            }
        }


        if (responseString.substring(0, 4).equals("6103")) {
            if (itemIndex == 3) {
                limits = group2Tables;
                parseGroupTwoValues(responseString);
                group2Adapter.refresh();

                if (pendingCommand.length() != 0) {
                    sender.onData(pendingCommand);
                    return false;
                }

                // The selection moved to the first group while the second was shown, so the first
                // group's tag is sent straight away instead of 2103.
                if (selectedButtonId == R.id.buttonParam01) {
                    params = group1Views;
                    setListAdapter(group1Adapter);
                    updateFontMenuTitle();
                    itemIndex = 1;
                    limits = group1Tables;
                    currentTab = 0;
                    sender.onData(sendTags[currentTab]);
                    return false;
                } else if (selectedButtonId == R.id.buttonParam03) {
                    // with tolerances on, the first group is polled in between to keep the status up to date
                    if (Main.onTolerances) {
                        // itemIndex stays 3, so the following 6101 lands in the itemIndex == 3
                        // branch above, which updates rangeIndex and points currentTab back at 1.
                        // With tolerances off, this branch sends nothing, and handleReply resends
                        // 2103.
                        currentTab = 0;
                        sender.onData(sendTags[currentTab]);
                        return false;
                    }
                } else if (selectedButtonId == R.id.buttonParam05) {
                    params = group3Views;
                    setListAdapter(group3Adapter);
                    updateFontMenuTitle();
                    itemIndex = 5;
                    currentTab = 2;
                    sender.onData(sendTags[currentTab]);
                    return false;
                }
            } else if (itemIndex == 1) {
                // A late 6103 while the first group is shown: currentTab is set so that the resend
                // asks for 2101 again.
                currentTab = 0;
            } else if (itemIndex == 5) {
                currentTab = 2;
            }
        }

        // Third group replies are shown without limit checks, so limits is not touched here.
        if (responseString.substring(0, 4).equals("6105")) {
            // Parsed only when the third group is active. Any other itemIndex just resets
            // currentTab.
            if (itemIndex == 5) {
                parseGroupThreeValues(responseString);
                group3Adapter.refresh();

                if (pendingCommand.length() != 0) {
                    sender.onData(pendingCommand);
                    return false;
                }

                // While the third group stays selected, neither branch returns, so handleReply
                // resends 2105.
                if (selectedButtonId == R.id.buttonParam01) {
                    params = group1Views;
                    setListAdapter(group1Adapter);
                    updateFontMenuTitle();
                    itemIndex = 1;
                    limits = group1Tables;
                    currentTab = 0;
                    sender.onData(sendTags[currentTab]);
                    return false;
                } else if (selectedButtonId == R.id.buttonParam03) {
                    params = group2Views;
                    setListAdapter(group2Adapter);
                    updateFontMenuTitle();
                    itemIndex = 3;
                    limits = group2Tables;
                    currentTab = 1;
                    sender.onData(sendTags[currentTab]);
                    return false;
                }
            } else if (itemIndex == 3) {
                currentTab = 1;
            } else if (itemIndex == 1) {
                currentTab = 0;
            }
        }

        // After a 7F21 reply, polling restarts on the selected group. The adapter is swapped only
        // if the group changed, but itemIndex, limits and currentTab are always reset and
        // the tag is sent.
        if (responseString.substring(0, 4).equals("7F21")) {

            // A pending command is still sent first, before polling restarts.
            if (pendingCommand.length() != 0) {
                sender.onData(pendingCommand);
                return false;
            }

            if (selectedButtonId == R.id.buttonParam01) {
                if (itemIndex != 1) {
                    params = group1Views;
                    setListAdapter(group1Adapter);
                }

                updateFontMenuTitle();
                itemIndex = 1;
                limits = group1Tables;
                currentTab = 0;
                sender.onData(sendTags[currentTab]);
                return false;
            }

            if (selectedButtonId == R.id.buttonParam03) {
                if (itemIndex != 3) {
                    params = group2Views;
                    setListAdapter(group2Adapter);
                }

                updateFontMenuTitle();
                itemIndex = 3;
                limits = group2Tables;
                currentTab = 1;
                sender.onData(sendTags[currentTab]);
                return false;
            }

            if (selectedButtonId == R.id.buttonParam05) {
                if (itemIndex != 5) {
                    params = group3Views;
                    setListAdapter(group3Adapter);
                }

                updateFontMenuTitle();
                itemIndex = 5;
                currentTab = 2;
                sender.onData(sendTags[currentTab]);
                return false;
            }
        }

        // flag is never changed, so this returns true. It is reached only when no branch sent
        // anything itself.
        return flag;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The host activity must implement ParamEventListener. The cast is checked before super, so
        // a wrong host fails with a descriptive message.
        try {
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement onParamEventListener");
        }

        super.onActivityCreated(savedInstanceState);

        // The long-click listener is attached only when the activity's android.R.id.list view
        // exists and is visible.
        View view = getActivity().findViewById(android.R.id.list);

        if (view != null && view.getVisibility() == View.VISIBLE) {
            getListView().setOnItemLongClickListener(new ItemLongClickListener2(this));
        }
    }

    /**
     * Decodes a third-group reply into params, without touching values or running limit checks.
     * Ids 0 to 3 take fixed character ranges and pass them to DiagFragment.decodeHexText. Ids 4 to
     * 19 read numbers with parseReversedHexLong and show an empty string for an all-ones value. Id
     * 20 shows yes or no. The try sits inside the loop, so a reply too short for one field skips
     * only that id.
     */
    @SuppressLint("DefaultLocale")
    public void parseGroupThreeValues(String str) {
        for (int j : group3Ids2) {
            String addr;
            try {
                switch (j) {
                    case 0:
                        // Characters 4 to 37 start just past the four-character reply prefix, 34
                        // characters in all.
                        addr = str.substring(4, 38);
                        params[j].updateValues(DiagFragment.decodeHexText(addr, true));
                        break;

                    case 1:
                        // The ranges follow on without gaps: 38 to 57 here, then 58 to 71 and 72
                        // to 85.
                        addr = str.substring(38, 58);
                        params[j].updateValues(DiagFragment.decodeHexText(addr, true));
                        break;

                    case 2:
                        addr = str.substring(58, 72);
                        params[j].updateValues(DiagFragment.decodeHexText(addr, true));
                        break;

                    case 3:
                        addr = str.substring(72, 86);
                        params[j].updateValues(DiagFragment.decodeHexText(addr, true));
                        break;

                    case 4:
                        // raw is declared in this case, but the switch body is one scope, so the
                        // later cases assign and reuse it. Removing this case would leave them
                        // without a declaration. In this four-unit field, 0xFFFFFFFF means no
                        // value; otherwise raw 1234 shows as 123.4.
                        long raw = parseReversedHexLong(str, 43, 4, false);
                        if (raw == 0xFFFFFFFFL) {
                            params[j].updateValues("");
                        } else {
                            params[j].updateValues(String.format("%.1f", (double) raw / 10.0));
                        }
                        break;

                    case 5:
                        // Raw 1234 shows as 12.34.
                        raw = parseReversedHexLong(str, 47, 4, false);
                        if (raw == 0xFFFFFFFFL) {
                            params[j].updateValues("");
                        } else {
                            params[j].updateValues(String.format("%.2f", (double) raw / 100.0));
                        }
                        break;

                    case 6:
                        // The raw count goes to formatMinutesDays unless it is the all-ones
                        // marker.
                        raw = parseReversedHexLong(str, 51, 4, false);
                        if (raw == 0xFFFFFFFFL) {
                            params[j].updateValues("");
                        } else {
                            params[j].updateValues(formatMinutesDays(raw));
                        }
                        break;

                    case 7:
                        // Cases 7 to 19 read two units each and treat 0xFFFF as unset, leaving the
                        // row blank.
                        raw = parseReversedHexLong(str, 55, 2, false);
                        if (raw == 0xFFFFL) {
                            params[j].updateValues("");
                        } else {
                            params[j].updateValues(formatHoursMinutesSeconds(raw));
                        }
                        break;

                    case 8:
                        raw = parseReversedHexLong(str, 57, 2, false);
                        if (raw == 0xFFFFL) {
                            params[j].updateValues("");
                        } else {
                            params[j].updateValues(formatDaysHoursMinutes(raw));
                        }
                        break;

                    case 9:
                        // Shown as a plain count, as in cases 10 and 15.
                        raw = parseReversedHexLong(str, 59, 2, false);
                        if (raw == 0xFFFFL) {
                            params[j].updateValues("");
                        } else {
                            params[j].updateValues(String.valueOf(raw));
                        }
                        break;

                    case 10:
                        raw = parseReversedHexLong(str, 61, 2, false);
                        if (raw == 0xFFFFL) {
                            params[j].updateValues("");
                        } else {
                            params[j].updateValues(String.valueOf(raw));
                        }
                        break;

                    case 11:
                        raw = parseReversedHexLong(str, 63, 2, false);
                        if (raw == 0xFFFFL) {
                            params[j].updateValues("");
                        } else {
                            params[j].updateValues(formatDaysHoursMinutes(raw));
                        }
                        break;

                    case 12:
                        raw = parseReversedHexLong(str, 65, 2, false);

                        if (raw == 0xFFFFL) {
                            params[j].updateValues("");
                        } else {
                            params[j].updateValues(formatDaysHoursMinutes(raw));
                        }
                        break;

                    case 13:
                        raw = parseReversedHexLong(str, 67, 2, false);
                        if (raw == 0xFFFFL) {
                            params[j].updateValues("");
                        } else {
                            params[j].updateValues(formatDaysHoursMinutes(raw));
                        }
                        break;

                    case 14:
                        raw = parseReversedHexLong(str, 69, 2, false);
                        if (raw == 0xFFFFL) {
                            params[j].updateValues("");
                        } else {
                            params[j].updateValues(formatDaysHoursMinutes(raw));
                        }
                        break;

                    case 15:
                        raw = parseReversedHexLong(str, 71, 2, false);
                        if (raw == 0xFFFFL) {
                            params[j].updateValues("");
                        } else {
                            params[j].updateValues(String.valueOf(raw));
                        }
                        break;

                    case 16:
                        raw = parseReversedHexLong(str, 73, 2, false);
                        if (raw == 0xFFFFL) {
                            params[j].updateValues("");
                        } else {
                            params[j].updateValues(formatDaysHoursMinutes(raw));
                        }
                        break;

                    case 17:
                        raw = parseReversedHexLong(str, 75, 2, false);
                        if (raw == 0xFFFFL) {
                            params[j].updateValues("");
                        } else {
                            params[j].updateValues(formatDaysHoursMinutes(raw));
                        }
                        break;

                    case 18:
                        raw = parseReversedHexLong(str, 77, 2, false);
                        if (raw == 0xFFFFL) {
                            params[j].updateValues("");
                        } else {
                            params[j].updateValues(formatDaysHoursMinutes(raw));
                        }
                        break;

                    case 19:
                        raw = parseReversedHexLong(str, 79, 2, false);
                        if (raw == 0xFFFFL) {
                            params[j].updateValues("");
                        } else {
                            params[j].updateValues(formatDaysHoursMinutes(raw));
                        }
                        break;

                    case 20:
                        // Any nonzero value counts as yes, not one particular bit.
                        boolean flag = parseHexInt(str, 81, 1, false) != 0;

                        params[j].updateValues(flag ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        break;
                }
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }

    /**
     * Entry point for every reply. The first reply after paramsLoaded rebuilds the groups through
     * clearSelection, and the flag is then cleared so this happens once. Spaces are stripped
     * before any prefix test. 610x and 7F21 replies go to handleResponse5, 70 replies go to
     * handleResponse, and 7F30 retries or gives up on the pending command. Unless handleResponse5
     * returned false, the current tag is resent whenever Main.connectionState2 is nonzero.
     */
    @Override
    public void handleReply(String response) {
        if (paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }
        // The fixed character positions in parseGroupThreeValues and in case 50 count characters
        // of this stripped form, so "61 01 A0" becomes "6101A0".
        String data = response.replace(" ", "");
        int length = data.length();
        boolean sendNext = true;
        // Data is parsed only in connection state 15. In any other state the reply is dropped, but
        // the tag may still be resent below.
        if (length > 3 && data.substring(0, 3).equals("610")) {
            if (Main.connectionState2 == 15) {
                sendNext = handleResponse5(data);
            }
        } else if (length <= 4 || !data.substring(0, 4).equals("7F21")) {
            if (length > 2 && data.substring(0, 2).equals("70")) {
                // Any 70 reply clears pendingCommand, even when the state is not 15 and
                // handleResponse is skipped.
                pendingCommand = "";
                if (Main.connectionState2 == 15) {
                    handleResponse(data);
                }
            } else if (length > 4 && data.substring(0, 4).equals("7F30")) {
                // An open im_dialog_layout view is removed from its parent before the command is
                // retried or disabled.
                View view = getActivity().findViewById(R.id.im_dialog_layout);
                if (view != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // A 7F30 reply to a command already in its 00 form disables that menu entry.
                // Otherwise the command is rebuilt from readPrefix, its characters 2 to 3, and
                // 00. handleResponse5 then sends it after the next data reply.
                if (pendingCommand.equals(readPrefix + pendingCommand.substring(2, 4) + "00")) {
                    String command = pendingCommand;
                    // Example: for a rebuilt command readPrefix + "AB" + "00", the last four
                    // characters are "AB00". The slice before the final two is "AB", the key that
                    // findItemIndex looks up to find the menu entry.
                    int index = findItemIndex(command.substring(command.length() - 4, pendingCommand.length() - 2));
                    imMenu.setChecked(index, false);
                    imMenu.setItemEnabled(index, false);
                    pendingCommand = "";
                } else {
                    pendingCommand = readPrefix + pendingCommand.substring(2, 4) + "00";
                }
                // The error toast appears both on a retry and when the entry is disabled.
                Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
            }
        } else if (Main.connectionState2 == 15) {
            sendNext = handleResponse5(data);
        }
        // State 0 stops the loop: no request goes out until onResume sends one again.
        if (sendNext && Main.connectionState2 != 0) {
            sender.onData(sendTags[currentTab]);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container, nothing is inflated and no listener or menu is set up.
        if (container == null)
            return null;

        rootView = inflater.inflate(R.layout.params_m73, container, false);

        groupMain = rootView.findViewById(R.id.radioGroupParams);
        groupAdd = rootView.findViewById(R.id.radioGroupAddParams);

        buttonParam01View = rootView.findViewById(R.id.buttonParam01);
        buttonParam01View.setBackgroundResource(Main.buttonBackground);
        buttonParam03View = rootView.findViewById(R.id.buttonParam03);
        buttonParam03View.setBackgroundResource(Main.buttonBackground);
        buttonParam05View = rootView.findViewById(R.id.buttonParam05);
        buttonParam05View.setBackgroundResource(Main.buttonBackground);

        // imMenu reports clicks back to this fragment and takes its entries from
        // R.menu.m73_im_menu. handleReply later unchecks and disables those entries by index.
        imMenu = rootView.findViewById(R.id.imMenuView);
        imMenu.setMenuClickCallback(this);
        imMenu.setMenuItems(R.menu.m73_im_menu);

        initParamTables();
        // Builds the views and adapters and shows the group in selectedButtonId. If checkErrors
        // fails, it returns early and the group arrays stay null, which onParamsChanged guards
        // against.
        clearSelection();

        // limits set by clearSelection may predate these tables; handleResponse5 reassigns
        // it on each parsed first or second group reply.
        loadSettings();

        groupMain.setOnCheckedChangeListener(new RadioGroupListener(this));
        groupAdd.setOnCheckedChangeListener(new ChoiceCheckListener(this));

        return rootView;
    }

    @Override
    public void onParamsChanged() {
        // Every row in all three groups goes back to index 0. The null checks cover groups that
        // clearSelection has not built yet.
        final int startIndex = 0;

        if (group1Ids != null && group1Views != null) {
            for (int index : group1Ids) {
                group1Views[index].setIndex(startIndex);
            }
        }

        if (group2Ids != null && group2Views != null) {
            for (int index : group2Ids) {
                group2Views[index].setIndex(startIndex);
            }
        }

        if (group3Ids2 != null && group3Views != null) {
            for (int index : group3Ids2) {
                group3Views[index].setIndex(startIndex);
            }
        }
    }

    @Override
    public String[] getParamNames() {
        int[] paramIds;
        // This is the same parity test as clearSelection, so the names come from the same id table
        // as the first group.
        if ((Main.selectedUnit & 0x01) != 0) {
            paramIds = paramIdsB;
        } else {
            paramIds = paramIdsA;
        }

        int[] mapping = this.paramNameIds;

        ArrayList<String> list = new ArrayList<>();

        for (int id : paramIds) {
            // Each id indexes paramNameIds, and the value found there forms the key. For example,
            // id 5 gives "param_" followed by paramNameIds[5].
            String key = "param_" + mapping[id];
            String description = DiagStrings.getDescription(key);
            list.add(description);
        }

        String[] result = new String[list.size()];

        // The result keeps the order of the id array, with one name per entry and repeated ids
        // repeated.
        for (int idx = 0; idx < list.size(); idx++) {
            result[idx] = list.get(idx);
        }

        return result;
    }

    @Override
    public void clearSelection() {
        // When checkErrors is false this does nothing, and every group, adapter and buffer stays
        // as it was.
        if (!checkErrors()) {
            return;
        }

        super.clearSelection();
        // A new SelectedParamsStore drops the earlier selection.
        paramSet = new SelectedParamsStore();

        if ((Main.selectedUnit & 0x01) != 0) {
            // The slot one past the largest id holds the elapsed time for parseGroupOneValues,
            // hence + 2. A largest id of 10 gives 12 slots, with index 11 holding the time.
            values = new float[maxOf(paramIdsB) + 2];
            // group1Ids comes from mapParamIndices, so the first view array below is sized from
            // its result, not from paramIdsB or paramIdsA.
            group1Ids = mapParamIndices(paramIdsB);
        } else {
            values = new float[maxOf(paramIdsA) + 2];
            group1Ids = mapParamIndices(paramIdsA);
        }

        group2Ids = group2Codes;
        group3Ids2 = group3Codes;
        sortedIds = paramNameIds;
        group3Ids = group3Offsets;
        group3Indexes = group3Sizes;

        sendParamRequests(group1Ids, sortedIds);

        // Each view array is one longer than its largest id, so the parsers can index it by id
        // directly.
        group1Views = new DataSeries[maxOf(group1Ids) + 1];
        group1Items = createParams(group1Ids, sortedIds, group1Views);
        group1Adapter = new ParamAdapter(getActivity(), group1Items);

        group2Views = new DataSeries[maxOf(group2Ids) + 1];
        // The second group takes its names from group3Ids, which is group3Offsets. The third group
        // takes its names from group3Indexes, which is group3Sizes.
        group2Items = createParams(group2Ids, group3Ids, group2Views);
        group2Adapter = new ParamAdapter(getActivity(), group2Items);

        group3Views = new DataSeries[maxOf(group3Ids2) + 1];
        group3Items = createParams(group3Ids2, group3Indexes, group3Views);
        group3Adapter = new ParamAdapter(getActivity(), group3Items);

        // Shows the selected group and sets itemIndex to match. Unlike handleResponse5, no request
        // is sent here.
        if (selectedButtonId == R.id.buttonParam01) {
            params = group1Views;
            setListAdapter(group1Adapter);
            updateFontMenuTitle();
            itemIndex = 1;
            limits = group1Tables;
        } else if (selectedButtonId == R.id.buttonParam03) {
            params = group2Views;
            setListAdapter(group2Adapter);
            updateFontMenuTitle();
            itemIndex = 3;
            limits = group2Tables;
        } else if (selectedButtonId == R.id.buttonParam05) {
            // For the third group limits keeps its previous value, since that group has no
            // limit checks.
            params = group3Views;
            setListAdapter(group3Adapter);
            updateFontMenuTitle();
            itemIndex = 5;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The check state comes from the static selectedButtonId, so a recreated fragment shows
        // the group chosen before. itemIndex and currentTab are realigned with it.
        if (selectedButtonId == R.id.buttonParam01) {
            buttonParam01View.setChecked(true);
            itemIndex = 1;
            currentTab = 0;
        } else if (selectedButtonId == R.id.buttonParam03) {
            buttonParam03View.setChecked(true);
            itemIndex = 3;
            currentTab = 1;
        } else if (selectedButtonId == R.id.buttonParam05) {
            buttonParam05View.setChecked(true);
            itemIndex = 5;
            currentTab = 2;
        }

        // Restarts polling with the group's tag, or sends an empty string when checkErrors fails.
        sender.onData(checkErrors() ? sendTags[currentTab] : "");
    }

    @Override
    public Object[][][] getLimits() {
        // Built from a new RangeTable, the same source loadDefaultTables uses, rather than from
        // the tables loaded by loadSettings. itemIndex 1 gets the range table, and any other value
        // gets the default table.
        if (itemIndex == 1) {
            return new RangeTable().getRangeTable();
        } else {
            return new RangeTable().getDefaultTable();
        }
    }

    /**
     * Each refresh creates and starts its own SettingsWriter for this fragment, and nothing here
     * waits for it to finish.
     */
    @Override
    public void onRefresh() {
        (new SettingsWriter(this)).start();
    }

    public void onCheckedChanged(RadioGroup paramRadioGroup, int checkedId) {
        // clearCheck on the other group reports back through the listener with checkedId -1. The
        // -1 test and the clearingChecks flag stop that call from clearing the group just checked.
        if (paramRadioGroup != null && checkedId > -1 && !clearingChecks) {
            if (paramRadioGroup == groupMain) {
                clearingChecks = true;
                groupAdd.clearCheck();
                clearingChecks = false;
            } else if (paramRadioGroup == groupAdd) {
                clearingChecks = true;
                groupMain.clearCheck();
                clearingChecks = false;
            }
        }

        // Any other id, including -1 from a cleared group, leaves selectedButtonId unchanged. The
        // choice therefore moves only when one of the three group buttons is checked.
        if (checkedId == R.id.buttonParam01) {
            selectedButtonId = R.id.buttonParam01;
        } else if (checkedId == R.id.buttonParam03) {
            selectedButtonId = R.id.buttonParam03;
        } else if (checkedId == R.id.buttonParam05) {
            selectedButtonId = R.id.buttonParam05;
        }
    }

    public void loadDefaultTables() {
        // Both tables come from separate new RangeTable objects. loadSettings writes them back
        // into a fresh RangeTable when the file gave none.
        group1Tables = new RangeTable().getRangeTable();
        group2Tables = new RangeTable().getDefaultTable();
    }
}
