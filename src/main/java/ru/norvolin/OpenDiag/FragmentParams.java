/*
 * Shows a list of diagnostic parameter series and drives a menu of entries (imMenu) that are
 * switched on, read, written or reset through hex command strings. Selecting or clearing an entry
 * builds a command from one of three prefix bytes plus the entry's two-character code and stores
 * it in pendingCommand. handleResponse then decodes hex replies to update each entry's connected
 * and checked state, and shows or refreshes a value dialog built from the X-separated fields of
 * the entry code. The static hex helpers decode signed or unsigned fields in either byte order,
 * and the limits table picks normal or alert colors for values. The remaining dialogs manage saved
 * parameter selections, tolerance ranges and save or close prompts.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.misc.Calculator;
import app.misc.ZoomGestureListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class FragmentParams extends BaseFragment implements AbsListView.OnScrollListener, View.OnTouchListener, ImStateListener {
    int itemIndex;
    File file;
    DataSeries[] params;
    ParamEventListener sender;
    IMMenu imMenu;
    float[] values;
    int[] errorCodes;

    View rootView;
    final int kindZero=0, kindOne=1, kindTwo=2, kindThree=3, kindFour=4, kindFive=5, kindSix=6, kindSeven=7, kindEight=8, kindNine=9, kindTen=10;
    int minSlot=0, maxSlot=1;
    String separator = " ";
    /**
     * Indexed as limits[param][range][slot]: range 0 is only read to learn the value type, ranges
     * 1 to 3 hold tolerance bounds, and slot is minSlot or maxSlot; a null bound means that side
     * is open.
     */
    Object limits[][][] = null;
    boolean paramsLoaded = false;
    SelectedParamsStore paramSet;
    /**
     * Selects which tolerance range checkFloatLimit and checkBoolLimit use; any value above 3
     * disables coloring.
     */
    int rangeIndex = 1;
    boolean busy = false;
    public void onParamsChanged() { }
    public void onPanelChanged() { }

    public FragmentParams() {
    }

    public static native int getArrayInt(Context context, int[] array, int index, int id);
    public static native int decArrayInt(Context context, int[] array, String id);

    /**
     * Returns the first menu position whose code contains command followed by N, Y, X, T or |, or
     * -1 when no entry matches. The five branches all set the same result, so their order only
     * decides which test hits first, not the answer. handleResponse passes characters 2 to 4 of a
     * reply here, so a reply for code "1A" matches a menu code such as "1AX..." or "1AN...".
     */
    public int findItemIndex(String command) {
        int menuSize = imMenu.getCount();
        int index = -1;
        boolean found = false;
        for (int i = 0; i < menuSize && !found; i++) {
            if (imMenu.getCode(i).contains(command + "N")) {
                index = i;
                found = true;
            } else if(imMenu.getCode(i).contains(command + "Y")){
                index = i;
                found = true;
            } else if(imMenu.getCode(i).contains(command + "X")) {
                index = i;
                found = true;
            }
            else if(imMenu.getCode(i).contains(command + "T")) {
                index = i;
                found = true;
            }
            else if(imMenu.getCode(i).contains(command + "|")) {
                index = i;
                found = true;
            }
        }
        return index;
    }

    /**
     * Turns the selected positions into parameter ids by looking each one up in indices, writing
     * into the array returned by getSelectedValues. Example: selected {0, 2} and indices {5, 7, 9}
     * give {5, 9}. With no selection, indices itself is returned.
     */
    public int[] mapParamIndices(int[] indices) {
        int[] result = paramSet.getSelectedValues();
        if(result != null) {
            for (int i = 0; i < result.length; i++) {
                result[i] = indices[result[i]];
            }
        }
        else{
            result = indices;
        }
        return result;
    }

    /**
     * Starts from 0, so an empty array or one holding only negative values returns 0.
     */
    public int maxOf(int[] v) {
        int max = 0;
        for (int i : v) {
            if (i > max) max = i;
        }
        return max;
    }

    public String[] getParamNames() {
        throw null;
    }

    /**
     * A non-empty value marks an active session; clearSelection and a status 00 reply in
     * handleResponse reset it to empty. Several handlers return early or skip notifying sender
     * while it is empty.
     */
    String activeName = "";
    public void clearSelection() {
        activeName = "";
    }

    /**
     * Reports whether the first list item uses the large font; updateFontMenuTitle uses it to
     * decide which font option the menu offers.
     */
    public boolean isFirstParamSelected() {
        return getListAdapter() != null && getListAdapter().getCount() > 0 && ((DataSeries)getListAdapter().getItem(0)).isLarge();
    }

    public void setLargeFont(boolean large) {
        if(getListAdapter() != null) {
            int count = getListAdapter().getCount();
            for (int i = 0; i < count; i++) {
                ((DataSeries) getListAdapter().getItem(i)).setLarge(large);
            }
        }
    }

    /**
     * Succeeds only when every code is zero or negative. It stops at the first positive code and
     * logs only that one, so "Error2: 5" is written while any later errors go unreported; a null
     * array is logged and treated as a failure.
     */
    public boolean checkErrors() {
        String error = "";
        boolean ans = true;
        if(errorCodes != null) {
            for (int i = 0; i < errorCodes.length; i++) {
                if (errorCodes[i] > 0) {
                    error = error + "Error" + i + ": " + errorCodes[i] + "\n";
                    ans = false;
                    break;
                }
            }
        }
        else{
            error = "Error: null!"+"\n";
            ans = false;
        }
        if(error.length() > 0) Main.writeLog2(error);
        return ans;
    }

    /**
     * Returns 0 (no color) when there is no table, the range index is above 3, or both bounds of
     * the range are null. Otherwise both bounds are inclusive: with min 10 and max 20, the value
     * 20 gets textColorNormal and 20.5 gets textColorAlert. With only one bound set, just that
     * side is checked.
     */
    public int checkFloatLimit(int i, float val) {
        int color = 0;
        if (limits == null || rangeIndex > 3) return color;
        Object v0 = limits[i][rangeIndex][minSlot];
        Object v1 = limits[i][rangeIndex][maxSlot];
        if (v0 == null && v1 == null) return color;
        if (v0 != null && v1 != null) {
            if ((float) v0 <= val && val <= (float) limits[i][rangeIndex][maxSlot])
                color = Main.textColorNormal;
            else color = Main.textColorAlert;
        } else if (v0 == null && v1 != null) {
            if (val <= (float) v1) color = Main.textColorNormal;
            else color = Main.textColorAlert;
        } else if (v0 != null && v1 == null) {
            if (val >= (float) v0) color = Main.textColorNormal;
            else color = Main.textColorAlert;
        }
        return color;
    }
    /**
     * Colors only when both slots are filled; if they hold the same object, the value must equal
     * it to be normal. Two different objects, or one null slot, give normal or no color as the
     * branches show.
     */
    public int checkBoolLimit(int i, boolean val) {
        int color = 0;
        if (limits == null || rangeIndex > 3) return color;
        Object v0 = limits[i][rangeIndex][minSlot];
        Object v1 = limits[i][rangeIndex][maxSlot];
        if (v0 == null && v1 == null) return color;
        if (v0 != null && v1 != null) {
            if ( v0==v1 ) {
                if( val==(boolean)v0 ) color = Main.textColorNormal;
                else color = Main.textColorAlert;
            }
            else color = Main.textColorNormal;
        }
        return color;
    }

    public Object[][][] getLimits() {
        return null;
    }

    /**
     * Reads en bytes (2*en hex characters) starting at byte offset i, most significant first. With
     * style set and a first digit above 7, that digit starts the sum as c-16, which gives two's
     * complement: "FF" gives -1 and "80" gives -128, while unsigned "FF" gives 255. More than four
     * bytes overflows the int arithmetic.
     */
    public static int parseHexInt(String hexLine, int i, int en, boolean style) {
        if(!hasHexRange(hexLine, i, en)) throw new IndexOutOfBoundsException();
        hexLine = hexLine.toUpperCase(Locale.ENGLISH);
        String digits = "0123456789ABCDEF";
        int k = i*2;
        int stop = en*2+k;
        int b = 0;
        int c;
        for(; k < stop; k++){
            c = digits.indexOf(hexLine.charAt(k));
            if(style && k==i*2 && c>7){
                c = c-16;
                b=c;
            }
            else
                b=b*16+c;
        }
        return b;
    }

    /**
     * Same decoding as parseHexInt, but it accumulates in a long, so up to eight bytes fit before
     * overflowing.
     */
    public static long parseHexLong(String hexLine, int i, int en, boolean style) {
        if(!hasHexRange(hexLine, i, en)) throw new IndexOutOfBoundsException();
        hexLine = hexLine.toUpperCase(Locale.ENGLISH);
        String digits = "0123456789ABCDEF";
        int k = i*2;
        int stop = en*2+k;
        long b = 0;
        int c;
        for(;k<stop;k++){
            c = digits.indexOf(hexLine.charAt(k));
            if(style && k==i*2 && c>7){
                c = c-16;
                b=c;
            }
            else
                b=b*16+c;
        }
        return b;
    }

    /**
     * Checks only that the end of the byte range fits inside the string: for "0A1B2C", i=1 and
     * en=2 reach character 6, which equals the length, so the call returns true. Negative offsets
     * are not checked here.
     */
    public static boolean hasHexRange(String hexLine, int i, int en) {
        int begin = i*2;
        int end = begin+en*2;
        if(end > hexLine.length()) {
           return false;
        }
        else return true;
    }

    /**
     * Decodes a little-endian field: it cuts out the bytes, reverses their order two characters at
     * a time, then parses the result most significant first. "3412" becomes "1234", which is 4660.
     * The sign comes from the last byte of the input, because that byte is first after the
     * reversal.
     */
    public static int parseReversedHexInt(String hexLine, int i, int en, boolean style) {
        if(!hasHexRange(hexLine, i, en)) throw new IndexOutOfBoundsException();
        hexLine = hexLine.substring(i*2, i*2+en*2).toUpperCase(Locale.ENGLISH);
        String s = "";
        String tmp;
        for(int k=0; k<hexLine.length(); k+=2){
            tmp = hexLine.substring(k,k+2);
            s = tmp+s;
        }
        hexLine = s;
        String digits = "0123456789ABCDEF";
        int b=0;
        int c;
        for(int k=0; k<hexLine.length(); k++){
            c = digits.indexOf(hexLine.charAt(k));
            if(style && k==0 && c>7){
                c = c-16;
                b=c;
            }
            else
                b=b*16+c;
        }
        return b;
    }

    /**
     * Little-endian counterpart of parseHexLong, with the same byte reversal and sign handling as
     * parseReversedHexInt.
     */
    public static long parseReversedHexLong(String hexLine, int i, int en, boolean style) {
        if(!hasHexRange(hexLine, i, en)) throw new IndexOutOfBoundsException();
        hexLine = hexLine.substring(i*2, i*2+en*2).toUpperCase(Locale.ENGLISH);
        String s = "";
        String tmp;
        for(int k=0; k<hexLine.length(); k+=2){
            tmp = hexLine.substring(k,k+2);
            s = tmp+s;
        }
        hexLine = s;
        String digits = "0123456789ABCDEF";
        long b = 0;
        int c;
        for(int k=0; k<hexLine.length(); k++){
            c = digits.indexOf(hexLine.charAt(k));
            if(style && k==0 && c>7){
                c = c-16;
                b=c;
            }
            else
                b=b*16+c;
        }
        return b;
    }

    /**
     * Keeps the values of a1 that never appear in a2, in their original order, including repeats;
     * {1, 2, 2, 3} minus {2} gives {1, 3}. Each element is compared against all of a2.
     */
    public static int[] subtractArrays(int[] a1, int[] a2) {
       ArrayList<Integer> resArray = new ArrayList<>();
       for (int v : a1) {
          boolean skipValue = false;
          for (int anA2 : a2) {
             if (anA2 == v) {
                skipValue = true;
             }
          }
          if (!skipValue) {
             resArray.add(v);
          }
       }
       int res[] = new int[resArray.size()];
       for(int k=0; k<resArray.size(); k++) {
          res[k] = resArray.get(k);
       }
       return res;
    }

    /**
     * An empty array makes the length -1 and throws NegativeArraySizeException.
     */
    public int[] dropLastElement(int[] a){
       int res[] = new int[a.length-1];
       System.arraycopy(a, 0, res, 0, a.length - 1);
       return res;
    }

    /**
     * Splits the count with 1440 per day and 60 per hour, so 1500 gives 1 day, 1 hour and 0 in the
     * last unit. The labels come from timeUnits entries 1 to 3.
     */
    public static String formatDaysHoursMinutes(long nSeconds) {
       long days = nSeconds / (24 * 60);
       nSeconds %= 24 * 60;
       long hours = nSeconds / 60;
       long minutes = nSeconds % 60;
       return days+DiagStrings.timeUnits[1]+hours+DiagStrings.timeUnits[2]+minutes+DiagStrings.timeUnits[3];
    }

    /**
     * 3725 splits into 1 hour, 2 minutes and 5 seconds, labelled with timeUnits entries 2 to 4.
     */
    public static String formatHoursMinutesSeconds(long nSeconds) {
       long hours = nSeconds / 3600;
       nSeconds %= 3600;
       long minutes = nSeconds / 60;
       long seconds = nSeconds % 60;
       return hours+DiagStrings.timeUnits[2]+minutes+DiagStrings.timeUnits[3]+seconds+DiagStrings.timeUnits[4];
    }

    /**
     * 3725 gives "01:02:05"; hours are not wrapped at 24, so 90000 gives "25:00:00".
     */
    public static String formatClock(long nSeconds) {
       long hours = nSeconds / 3600;
       nSeconds %= 3600;
       long minutes = nSeconds / 60;
       long seconds = nSeconds % 60;
       return padTwoDigits(hours)+":"+padTwoDigits(minutes)+":"+padTwoDigits(seconds);
    }

    /**
     * Splits off whole blocks of 525960 first, then days of 1440 and hours of 60. For example,
     * 527400 gives 1, then 1 day, 0 and 0. Labels come from timeUnits entries 0 to 3.
     */
    public static String formatMinutesDays(long nSeconds) {
       long years = nSeconds / (525960);
       nSeconds %= 525960;
       long days = nSeconds / (24 * 60);
       nSeconds %= 24 * 60;
       long hours = nSeconds / 60;
       long minutes = nSeconds % 60;
       return years+DiagStrings.timeUnits[0]+days+DiagStrings.timeUnits[1]+hours+DiagStrings.timeUnits[2]+minutes+DiagStrings.timeUnits[3];
    }

    /**
     * Pads only single-digit values, so 7 becomes "07" while 123 stays "123".
     */
    public static String padTwoDigits(long i){
        return (i < 10? "0" : "")+i;
    }

    /**
     * The menu code splits on "X" into fields: 2 is the unit text, 5 is "true" for signed values,
     * 6 is the scale formula, 7 is the format, and 8 and 9 are only checked for a decimal point.
     * readValue is parsed from offset 0 as length/2 bytes. If that range does not fit, the shown
     * value stays empty.
     */
    public void showImDialog(int index, String readValue){
        String[] command = imMenu.getCode(index).split("X");
        ViewGroup imDialogView = (LinearLayout) getActivity().findViewById(R.id.imDialogView);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        String scale = command[6];
        String format = command[7];
        String typeName = command[5];
        String newValue = "";
        boolean signed = typeName.equals("true");
        try {
            newValue = formatValue(parseHexInt(readValue, 0, readValue.length()/2, signed), scale, format);
        } catch (IndexOutOfBoundsException e) { }
        boolean noFloat = false;
        View imDialog = inflater.inflate(R.layout.im_dialog, imDialogView, false);
        imDialog.setBackgroundResource(Main.buttonBackground);

        TextView imName = imDialog.findViewById(R.id.nameIMselected);
        imName.setText(imMenu.getName(index));

        LinearLayout imText = imDialog.findViewById(R.id.imText);
        imText.setBackgroundResource(Main.buttonBackground);
        TextView imHexValue = imDialog.findViewById(R.id.imHexValue);
        TextView imTextValue = imDialog.findViewById(R.id.imTextValue);
        TextView imTextDimension = imDialog.findViewById(R.id.imTextDimension);
        imHexValue.setText(readValue);
        imTextValue.setText(newValue);
        imTextDimension.setText(command[2]);

        // noFloat is passed to the input and range listeners; it is set when the value shows a
        // comma or any of fields 6, 8 or 9 has a decimal point.
        if(newValue.contains(",") || command[8].contains(".") ||
        command[9].contains(".") || command[6].contains(".")) noFloat = true;

        imText.setOnClickListener(new ChannelClickListener2(this, index));

        imText.setOnLongClickListener(new ParamValueLongClickListener(this,index, command,imHexValue));

        EditText imEditText = imDialog.findViewById(R.id.imEditText);
        imEditText.setBackgroundResource(Main.buttonBackground);
        imEditText.setOnClickListener(new ValueInputListener(this,imEditText,noFloat, command));

        Button imButtonLeft = imDialog.findViewById(R.id.imButtonLeft);
        imButtonLeft.setBackgroundResource(Main.buttonBackground);
        imButtonLeft.setOnClickListener(new RangeCheckClickListener(this,imHexValue,command,noFloat));

        Button imButtonRight = imDialog.findViewById(R.id.imButtonRight);
        imButtonRight.setBackgroundResource(Main.buttonBackground);
        imButtonRight.setOnClickListener(new ValueRangeClickListener(this, imHexValue,command,noFloat));

        // The dialog is inflated without being attached and then added by hand, so removeImDialog
        // can later detach it from this container by its id.
        imDialogView.addView(imDialog);
    }

    public void removeImDialog() {
        // Does nothing when no dialog is showing, so it can be called freely from both the select
        // and the clear paths.
        View imDialog = getActivity().findViewById(R.id.im_dialog_layout);
        if(imDialog != null){
            ((ViewGroup) imDialog.getParent()).removeView(imDialog);
        }
    }

    /**
     * Converts a display value back to hex. It is rounded, or first passed through the scale
     * formula, then masked to one byte when the format is "1" and to two bytes otherwise, and
     * zero-padded to 2*format digits. For example, -1 with format "2" gives "FFFF". The format
     * must parse as an integer.
     */
    public String formatHexValue(float v1, String scaleString, String formatString){
        int v0 = Math.round(v1);
        if(!scaleString.isEmpty()) {
            Calculator calc = new Calculator();
            calc.setFormula(scaleString);
            v0 = Math.round(calc.evaluate(v1, 16, true).floatValue());
        }
        int bytes = Integer.valueOf(formatString);
        int mask;
        if(bytes==1) mask = 0xFF;
        else mask = 0xFFFF;
        return String.format("%0" + Integer.valueOf(bytes) * 2 + "X", v0&mask);
    }

    /**
     * dpot is 1 plus the single digit after the first '.' of the format, so "%.2f" gives 3 and a
     * format with no '.' gives 1. Only one digit is read. An empty formula returns the value
     * unchanged.
     */
    public float applyScale(float v0, String scaleString, String formatString){
        if(!scaleString.isEmpty()) {
            Calculator calc = new Calculator();
            calc.setFormula(scaleString);
            int dpot = 1;
            if (!formatString.isEmpty() && formatString.contains(".")) {
                int index = formatString.indexOf(".");
                dpot += Integer.valueOf(formatString.substring(index+1, index+2));
            }
            return calc.evaluate(v0, dpot, false).floatValue();
        }
        else return v0;
    }

    @SuppressLint("DefaultLocale")
    public String formatValue(int v0, String scaleString, String formatString){
        if(!scaleString.isEmpty()) {
            float newValue = applyScale(v0, scaleString, formatString);
            if(formatString.isEmpty()) return String.format("%d", Math.round(newValue));
            return String.format(formatString, newValue);
        }
        else{
            if(formatString.isEmpty()) return String.valueOf(v0);
            else return String.format(formatString, v0);
        }
    }

    /**
     * Produces the little-endian form of formatHexValue by swapping byte pairs, so "1234" becomes
     * "3412".
     */
    public String formatReversedHex(float v1, String scaleString, String formatString) {
        String hexLine = formatHexValue(v1, scaleString, formatString);
        String s = "";
        String tmp;
        for(int k=0; k<hexLine.length(); k+=2){
            tmp = hexLine.substring(k,k+2);
            s = tmp+s;
        }
        return s;
    }

    String emptyLine = "-------";

    /**
     * Builds one series per index in list, titled by the description of "param_" plus its id and
     * showing emptyLine until data arrives. Each new series is also written into series at the
     * same index, so series must be large enough for every index in list. If any input array is
     * empty, the result is an empty list.
     */
    public ArrayList createParams(int[] list, int[] ids, DataSeries[] series) {
        ArrayList<DataSeries> result = new ArrayList<>();
        if(list.length != 0 && ids.length != 0 && series.length != 0) {
            for (int i : list) {
                result.add(series[i] = new DataSeries(DiagStrings.getDescription("param_" + ids[i]), emptyLine));
            }
        }
        return result;
    }

    /**
     * Only builds the next command into pendingCommand; nothing is sent here. While a session is
     * active and a different entry is connected, the tap is undone with a toast. When the entry is
     * not yet connected, it is opened with a read ending in "01": code "1A..." gives "301A01". Y
     * entries instead get the fixed write "31FBFF".
     */
    @Override
    public void onIndexSelected(int index) {
        String command;
        if(activeName.length() != 0) {
            if (imMenu.getConnectedIM() != -1 && imMenu.getConnectedIM() != index) {
                imMenu.setChecked(index, false);
                Toast.makeText(getActivity().getBaseContext(), R.string.im_disconnect, Toast.LENGTH_LONG).show();
                return;
            }
        }
        if(!imMenu.isConnected(index)) {
            if (imMenu.getCode(index).contains("X")) {
                // An open value dialog blocks a second X entry; the check mark is undone so the
                // menu matches the state.
                LinearLayout imDialog = getActivity().findViewById(R.id.im_dialog_layout);
                if(imDialog != null) {
                    imMenu.setChecked(index, false);
                    return;
                }
                command = readPrefix + imMenu.getCode(index).substring(0, 2) + "01";
            } else if (imMenu.getCode(index).contains("T")) {
                command = readPrefix + imMenu.getCode(index).substring(0, 2) + "01";
            } else if (imMenu.getCode(index).contains("Y")) {
                command = writePrefix + "FBFF";
            } else {
                command = readPrefix + imMenu.getCode(index).substring(0, 2) + "01";
            }
        }
        else{
            if(imMenu.getCode(index).contains("X")){
                if(imMenu.isChecked(index)){
                    LinearLayout imDialog = getActivity().findViewById(R.id.im_dialog_layout);
                    if(imDialog != null){
                        imMenu.setChecked(index, false);
                        return;
                    }
                    command = readPrefix + imMenu.getCode(index).substring(0, 2) + "01";
                }
                else{
                    removeImDialog();
                    return;
                }
            }
            else if (imMenu.getCode(index).contains("T")){
                String cmd, offset;
                if(imMenu.isReset(index)) cmd = resetPrefix;
                else cmd = writePrefix;
                cmd = cmd + "10" + imMenu.getCode(index).substring(0, 2);
                offset =  imMenu.getCode(index).substring(3);
                command = cmd + offset;
            }
            else{
                String offset = "00";
                if(imMenu.isChecked(index)) offset = imMenu.getCode(index).substring(3);
                command = readPrefix + imMenu.getCode(index).substring(0, 2) + "06" + offset;
            }
        }
        pendingCommand = command;
    }

    @Override
    public void onIndexCleared(int index) {
        if(activeName.length() != 0)
            if(imMenu.getConnectedIM() != -1 && imMenu.getConnectedIM() != index) index = imMenu.getConnectedIM();
        String command;
        if(imMenu.isConnected(index)) {
            imMenu.setConnected(index, false);
            if(imMenu.getCode(index).contains("X")) {
                command = readPrefix + imMenu.getCode(index).substring(0, 2) + "00";
                removeImDialog();
            }
            else if(imMenu.getCode(index).contains("T")) {
                command = resetPrefix + "10" + imMenu.getCode(index).substring(0, 2);
                command = command + imMenu.getCode(index).substring(3);
            }
            else command = readPrefix + imMenu.getCode(index).substring(0,2)+"00";
            pendingCommand = command;
        }
    }

    /**
     * Opens a multi-choice list of parameter names. An empty paramsName preselects the current
     * selection; otherwise it preselects the named saved selection. The title falls back to the
     * current selection's name. When that is also empty, a default name is shown with a save
     * label; otherwise the rewrite label is used.
     */
    public void showSelectParamsDialog(String paramsName){
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setTitle(R.string.select_params);
        final String[] listParams = getParamNames();
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View selectionView = inflater.inflate(R.layout.params_select, null);
        ListView listView = selectionView.findViewById(R.id.listParams);
        listView.setItemsCanFocus(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ParamSelectAdapter adapter = new ParamSelectAdapter(this, MainApp.getAppContext(), android.R.layout.simple_list_item_multiple_choice, listParams, selectionView);
        listView.setAdapter(adapter);
        int[] selection  = null;
        if(paramSet != null) {
            // The stored values are list positions, so each one checks the row at that index.
            if(paramsName.isEmpty()) selection = paramSet.getSelectedValues();
            else selection = paramSet.getSelection(paramsName);
        }
        if(selection !=null) {
            for(int zoneValue : selection) {
                listView.setItemChecked(zoneValue, true);
            }
        }
        Button clearButton = selectionView.findViewById(R.id.choose_all);
        Button chooseAll = selectionView.findViewById(R.id.remove_all);
        Button choice = selectionView.findViewById(R.id.button_ok);
        Button button_cancel = selectionView.findViewById(R.id.button_cancel);
        EditText titlename = selectionView.findViewById(R.id.titeleSelect);
        titlename.addTextChangedListener(new NameTextWatcher(this, titlename, choice));
        if(paramsName.isEmpty()) paramsName = paramSet.getSelectedName();
        if(paramsName.isEmpty()){
            titlename.setText(R.string.my_choice_name);
            choice.setText(R.string.save_select);
        }
        else{
            titlename.setText(paramsName);
            choice.setText(R.string.rewrite_select);
        }
        builder.setView(selectionView);
        android.support.v7.app.AlertDialog listSelectParams = builder.create();
        // The dialog is created before the listeners that need it, so cancel and save can dismiss
        // it.
        button_cancel.setOnClickListener(new DismissDialogListener2(this, listSelectParams));
        clearButton.setOnClickListener(new SelectAllClickListener(this, listView, adapter));
        chooseAll.setOnClickListener(new ClearSelectionListener(this, listView, adapter));
        choice.setOnClickListener(new SaveSelectListener(this,listView,selectionView,listSelectParams));
        listSelectParams.show();
    }

    /**
     * Not cancelable, so the dialog can only close through the no or OK button; OK passes
     * paramsName on to ParamsDialogClickListener.
     */
    public void showSaveConfirm(final String paramsName){
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle(R.string.save_im);
        builder.setMessage(R.string.are_you_sure);
        builder.setNegativeButton(android.R.string.no,new DismissDialogClickListener2(this));
        builder.setPositiveButton(android.R.string.ok, new ParamsDialogClickListener(this,paramsName));
        builder.create();
        builder.show();
    }

    /**
     * Offers three exits: no, save to the unit with paramsName, or close with paramsName2. Cancel
     * is disabled, so one of them must be chosen.
     */
    public void showSaveOrCloseDialog(final String paramsName, final String paramsName2){
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle(R.string.save_im);
        builder.setMessage(R.string.are_you_sure);
        builder.setNegativeButton(android.R.string.no,new DismissDialogListener9(this));
        builder.setNeutralButton(R.string.save_to_ecu,new SaveToEcuListener(this, paramsName));
        builder.setPositiveButton(R.string.close_im, new CloseImListener(this, paramsName2));
        builder.create();
        builder.show();
    }

    /**
     * The next command built by the selection and response handlers; it is cleared to empty when a
     * session ends.
     */
    String pendingCommand = "";
    /**
     * First byte of every command: 30 reads or opens, 31 writes, 32 resets.
     */
    String readPrefix = "30";
    String writePrefix = "31";
    String resetPrefix = "32";

    /**
     * Resets the shared float buffer, records the request time, and adds one description per entry
     * of list, in list order; ids is indexed through list, not directly.
     */
    public void sendParamRequests(int[] list, int[] ids) {
        FloatArrayUtil.clear();
        Main.requestTime = System.currentTimeMillis();
        int nTime = list.length;
        for (int i = 0; i < nTime; i++) {
            FloatArrayUtil.addString(DiagStrings.getDescription("param_" + ids[list[i]]));
        }
    }

    public void handleReply(String value) {
        throw null;
    }

    /**
     * Reply layout in hex characters: 2 to 4 hold the entry code, 4 to 6 the status, and 6 to 8 a
     * data byte. For example, "001A0105" marks entry 1A as connected and checked. Replies of 4
     * characters or fewer, or for unknown codes, are ignored, as are unknown statuses. After
     * status 01, 06, 07 or 08, sender is notified only while a session is active.
     */
    public void handleResponse(String hexString) {
        int v0 = hexString.length();
        int imIndex = -1;
        if(v0>3){
            String index = hexString.substring(2, 4);
            imIndex = findItemIndex(index);
        }
        if(imIndex >= 0) {
            // Status 01 opens the entry. X entries show their value in the dialog; other entries
            // take their checked state from the data byte, checked when it is not "00".
            if(v0 > 7 && hexString.substring(4, 6).equals("01")) {
                if(imMenu.getCode(imIndex).contains("X")) {
                    imMenu.setConnected(imIndex, true);
                    if(activeName.length() == 0) imMenu.refresh();
                    updateValueView(hexString, imIndex);
                }
               else{
                    imMenu.setConnected(imIndex, true);
                    if(!hexString.substring(6,8).equals("00")) imMenu.setChecked(imIndex, true);
                    else imMenu.setChecked(imIndex, false);
                }
                if(activeName.length() == 0) return;
            }
            else if(v0 > 7 && hexString.substring(4, 6).equals("06")){
                if(!hexString.substring(6,8).equals("00")) imMenu.setChecked(imIndex, true);
                else imMenu.setChecked(imIndex, false);
                if(activeName.length() == 0) return;
                String command = hexString.substring(2,4);
                pendingCommand = readPrefix + command + "01";
            }
            else if(v0 > 7 && hexString.substring(4, 6).equals("07")){
                String command = hexString.substring(2,4);
                pendingCommand = readPrefix + command + "01";
                if(activeName.length() == 0) return;
            }
            else if(v0 > 7 && hexString.substring(4, 6).equals("08")){
                String command = hexString.substring(2,4);
                pendingCommand = readPrefix + command + "01";
                if(activeName.length() == 0) return;
            }
            else if(v0 > 5 && hexString.substring(4, 6).equals("00")){
                imMenu.setConnected(imIndex, false);
                imMenu.setChecked(imIndex, false);
                if(activeName.length() == 0) return;
                else{
                    activeName = "";
                    pendingCommand = "";
                    removeImDialog();
                }
                return;
            }
            else return;
            sender.onData(activeName);
        }
    }

    /**
     * The byte offset comes from field 3 when the reply is longer than offset*2 characters,
     * otherwise 3; the length comes from field 4. If the range does not fit, one byte shorter is
     * tried. For example, reply "001A010102" with fields 3 and 4 set to 3 and 3 fails, then 3 and
     * 2 decode "0102" as 258. If both fail, an empty string is shown.
     */
    public void updateValueView(final String hexString, final int imIndex) {
        String[] command = imMenu.getCode(imIndex).split("X");
        String typeName = command[5];
        String scaleFormat = command[6];
        String stringFormat = command[7];
        int v1 = hexString.length();
        int begin = Integer.parseInt(command[3]);
        if(v1 > begin*2) begin = Integer.parseInt(command[3]);
        else begin = 3;
        int end = Integer.parseInt(command[4]);
        boolean signed = typeName.equals("true");

        String newValue = null;
        try {
            newValue = formatValue(parseHexInt(hexString, begin, end, signed), scaleFormat, stringFormat);
        } catch (IndexOutOfBoundsException e) { }

        if(newValue == null){
            if(end>1) end--;
            try {
                newValue = formatValue(parseHexInt(hexString, begin, end, signed), scaleFormat, stringFormat);
            } catch (IndexOutOfBoundsException e) { }
        }

        if(newValue == null) newValue = "";
        String dimension = command[2];
        LinearLayout imDialog = getActivity().findViewById(R.id.im_dialog_layout);
        String hexValue = hasHexRange(hexString, begin, end) ? hexString.substring(begin*2, (begin+end)*2) : "";
        // The first reply builds the dialog; later replies only rewrite its three text views.
        if(imDialog == null) showImDialog(imIndex, hexValue);
        else {
            TextView imHexValue = getActivity().findViewById(R.id.imHexValue);
            TextView imTextValue = getActivity().findViewById(R.id.imTextValue);
            TextView imTextDimension = getActivity().findViewById(R.id.imTextDimension);
            imHexValue.setText(hexValue);
            imTextValue.setText((newValue));
            imTextDimension.setText(dimension);
        }
    }

    private ScaleGestureDetector gestureDetector = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View listView = getActivity().findViewById(android.R.id.list);
        // Scroll and touch listeners are attached only when the list is present and visible, but
        // the zoom detector is always created, because onTouch checks it for null.
        if(listView != null && listView.getVisibility() == View.VISIBLE) {
            getListView().setOnScrollListener(this);
            getListView().setOnTouchListener(this);
        }
        gestureDetector = new ScaleGestureDetector(getActivity(), new ZoomGestureListener(getActivity()));
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Enables the font and selection menu items for this screen and shows the Up arrow when the
     * entry menu exists; onPause reverses both steps.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(Main.optionsMenu != null) {
            updateFontMenuTitle();
            Main.optionsMenu.findItem(R.id.font_size).setEnabled(true);
            Main.optionsMenu.findItem(R.id.select_params_ecu).setEnabled(true);
        }
        if(imMenu != null) {
            android.support.v7.app.ActionBar actionBar = ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    public void updateFontMenuTitle() {
        if(Main.optionsMenu != null) {
            if(isFirstParamSelected()) Main.optionsMenu.findItem(R.id.font_size).setTitle(R.string.font_size_normal);
            else Main.optionsMenu.findItem(R.id.font_size).setTitle(R.string.font_size_large);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Menu optionsMenu = Main.optionsMenu;
        if(optionsMenu != null) {
            optionsMenu.findItem(R.id.font_size).setEnabled(false);
            Main.optionsMenu.findItem(R.id.select_params_ecu).setEnabled(false);
        }
        if(imMenu != null) {
            android.support.v7.app.ActionBar actionBar = ((android.support.v7.app.AppCompatActivity) getActivity()).getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    public void onRefresh() { }

    /**
     * Pauses the adapter while the list moves and resumes it when idle; the adapter must be a
     * ParamAdapter or the cast fails.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (view == null) return;
        ParamAdapter adapter = (ParamAdapter) view.getAdapter();
        if (adapter == null) {
           return;
        }
        adapter.setPaused((scrollState != SCROLL_STATE_IDLE));
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onListItemClick(ListView l, View view, int position, long id) {
        ((DataSeries) getListAdapter().getItem(position)).toggleVisible();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
        }
        return false;
    }

    /**
     * With no saved selections, this goes straight to the creation dialog; with no store, it does
     * nothing. Otherwise it shows the saved names as a single-choice list. The current selection's
     * name is checked, or the first row when none matches.
     */
    public void onSelectionsChanged () {
        ArrayList<String> listNames = new ArrayList<>();
        if(paramSet != null) {
            String[] namesArray = paramSet.getNames();
            if (namesArray.length == 0) {
                showSelectParamsDialog("");
                return;
            }
            Collections.addAll(listNames, namesArray);
        }
        else return;
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setTitle(R.string.select_params);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View selectionView = inflater.inflate(R.layout.params_selections, null);
        ListView listView = selectionView.findViewById(R.id.listSelections);
        listView.setItemsCanFocus(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        ColoredArrayAdapter2 adapter = new ColoredArrayAdapter2(this, MainApp.getAppContext(), android.R.layout.simple_list_item_single_choice, listNames, selectionView);
        listView.setAdapter(adapter);

        String paramsName = "";
        if(paramSet != null) paramsName = paramSet.getSelectedName();
        if(!paramsName.isEmpty()) {
            for (int i = 0; i < listNames.size(); i++) {
                if (listNames.get(i).equals(paramsName)) {
                    listView.setItemChecked(i, true);
                }
            }
        }
        if(listView.getCount() > 0 && listView.getCheckedItemCount() == 0){
            listView.setItemChecked(0, true);
        }
        Button preview = selectionView.findViewById(R.id.delete_select);
        Button edit = selectionView.findViewById(R.id.edit_select);
        Button choiceNone = selectionView.findViewById(R.id.button_none);
        Button choice = selectionView.findViewById(R.id.button_choose);
        builder.setView(selectionView);
        android.support.v7.app.AlertDialog listSelectParams = builder.create();
        choiceNone.setOnClickListener(new NoneSelectListener(this, listSelectParams));
        preview.setOnClickListener(new DeleteSelectListener(this,listView, listNames, adapter));
        edit.setOnClickListener(new ListSelectListener(this,listView, listNames, listSelectParams));
        choice.setOnClickListener(new ChooseSelectListener(this,listView, listNames, listSelectParams));
        listSelectParams.show();
    }

    /**
     * The type of limits[slot][0][0] decides whether the six fields show booleans as "1" or "0",
     * so that entry must not be null. Each range from 1 to 3 fills its min and max fields, and
     * null bounds become empty text.
     */
    public void showTolerancesDialog(String paramsName, int slot){
        if(limits == null) return;
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setCancelable(false);
        builder.setTitle(R.string.editTolerances);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View tolerancesView = inflater.inflate(R.layout.tolerances, null);
        TextView truTitle = tolerancesView.findViewById(R.id.tolerances_title);
        truTitle.setText(paramsName);
        boolean logicValue=false;
        String name = limits[slot][0][0].getClass().getSimpleName();
        if(name.equals("Boolean")) logicValue=true;
        EditText tolerance1min = tolerancesView.findViewById(R.id.tolerance_1_min);
        String value = String.valueOf(limits[slot][1][minSlot]);
        if(value.equals("null")) value = "";
        else if(logicValue) if((boolean)limits[slot][1][minSlot]) value="1";
        else value="0";
        tolerance1min.setText(value);
        EditText tolerance1max = tolerancesView.findViewById(R.id.tolerance_1_max);
        value = String.valueOf(limits[slot][1][maxSlot]);
        if(value.equals("null")) value = "";
        else if(logicValue) if((boolean)limits[slot][1][maxSlot]) value="1";
        else value="0";
        tolerance1max.setText(value);
        EditText tolerance2min = tolerancesView.findViewById(R.id.tolerance_2_min);
        value = String.valueOf(limits[slot][2][minSlot]);
        if(value.equals("null"))
            value = "";
        else if(logicValue) if((boolean)limits[slot][2][minSlot]) value="1";
        else value="0";
        tolerance2min.setText(value);
        EditText tolerance2max = tolerancesView.findViewById(R.id.tolerance_2_max);
        value = String.valueOf(limits[slot][2][maxSlot]);
        if(value.equals("null")) value = "";
        else if(logicValue) if((boolean)limits[slot][2][maxSlot]) value="1";
        else value="0";
        tolerance2max.setText(value);
        EditText tolerance3min = tolerancesView.findViewById(R.id.tolerance_3_min);
        value = String.valueOf(limits[slot][3][minSlot]);
        if (value.equals("null")) value = "";
        else if(logicValue) if((boolean)limits[slot][3][minSlot]) value="1";
        else value="0";
        tolerance3min.setText(value);
        EditText tolerance3max = tolerancesView.findViewById(R.id.tolerance_3_max);
        value = String.valueOf(limits[slot][3][maxSlot]);
        if(value.equals("null")) value = "";
        else if(logicValue) if((boolean)limits[slot][3][maxSlot]) value="1";
        else value="0";
        tolerance3max.setText(value);

        builder.setView(tolerancesView);

        builder.setPositiveButton(R.string.save_setting,new SaveToleranceListener(this, slot, tolerance1min, tolerance1max, tolerance2min, tolerance2max, tolerance3min, tolerance3max));
        builder.setNegativeButton(R.string.save_cancel,new ToleranceCancelListener(this));
        // The neutral button gets no listener here; the show listener receives the same six fields
        // so it can act on them once the dialog exists.
        builder.setNeutralButton(R.string.save_original, null);
        final Dialog toleranceDialog = builder.create();
        toleranceDialog.setOnShowListener(new DialogShowListener2(this, slot, tolerance1min, tolerance1max, tolerance2min, tolerance2max, tolerance3min, tolerance3max) );
        toleranceDialog.show();
    }

    /**
     * Counts every call, even after the limit is passed. Once the count exceeds demoLimit (for
     * example, the sixth call with a limit of 5), it shows a centered toast, sends sender an empty
     * name and returns false.
     */
    public boolean checkDemoLimit() {
        if(++Main.demoRequests > Main.demoLimit) {
            Toast toast = Toast.makeText(getActivity().getBaseContext(), R.string.demo_ecu, Toast.LENGTH_LONG);
            if(toast.getView() != null) {
                TextView message = (TextView) toast.getView().findViewById(android.R.id.message);
                if(message != null) message.setGravity(Gravity.CENTER);
            }
            toast.show();
            sender.onData("");
            return false;
        }
        return true;
    }

    /**
     * Asks the entry menu to update itself; does nothing until imMenu has been set.
     */
    public void resetMenu() {
        IMMenu menu = imMenu;
        if(menu != null) {
            menu.update();
        }
    }
}
