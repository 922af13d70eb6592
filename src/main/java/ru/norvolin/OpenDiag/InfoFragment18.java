/*
 * Fragment that lists identification fields and fills them by sending four requests in a fixed
 * cycle. onResume sends the first request. Each reply to onResponse is unwrapped, matched by its
 * reply prefix, and decoded into fixed slices of the shared infoFields, and then the next request
 * goes out through listener. onCreateView must run first, because it builds infoFields, items and
 * the adapter that onResponse writes to.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

public class InfoFragment18 extends DiagFragment {

    // Requests sent in turn, the next one after each reply
    public static String[] commandCodes = new String[]{"2181", "2180", "22F18E", "22F187"};
    /**
     * One list row per id, labelled by the description for info_ plus the id; the position here is
     * the infoFields slot that onResponse writes, so 14 ids give slots 0 to 13.
     */
    public int[] infoIds = new int[]{7, 116, 32, 97, 123, 82, 124, 84, 125, 126, 127, 128,
            150, 151};
    /**
     * Index in commandCodes of the request whose reply is awaited next.
     */
    int step = 0;
    int responseLength = 0;

    @Override
    public void onResponse(String inputData) {
        boolean obd = false;
        if (inputData.contains(":")) {
            inputData = Main.normalizeFrame(inputData);
            obd = true;
        }
        inputData = inputData.replace(" ", "");
        if (obd) {
            // payload length in bytes is held by the hex digits at positions 1 and 2
            responseLength = ("0123456789ABCDEF".indexOf(inputData.toUpperCase(Locale.ENGLISH).charAt(1))*16
                    + "0123456789ABCDEF".indexOf(inputData.toUpperCase(Locale.ENGLISH).charAt(2)))*2;
            // For example, header digits 0 and A give 10 bytes, or 20 hex digits, so the payload
            // is characters 3 to 22; a shorter frame leaves the length at 0 and no branch below
            // matches.
            if (inputData.length() < responseLength + 3) responseLength = 0;
            else inputData = inputData.substring(3, responseLength + 3);
        }
        else responseLength = inputData.length();
        // Slices count hex digits, two per byte, so 0 to 10 is the first five data bytes after the
        // removed prefix.
        if (responseLength > 4 && inputData.substring(0, 4).equals("6180")) {
            inputData = inputData.substring(4);
            // A reply too short for a slice stops at that field: earlier fields take their new
            // values and later ones keep their old ones.
            try {
                infoFields[1].setValue(decodeHexText(inputData.substring(0, 10), true));
                infoFields[2].setValue(decodeHexText(inputData.substring(10, 12), false));
                infoFields[3].setValue(decodeHexText(inputData.substring(12, 18), true));
                infoFields[4].setValue(decodeHexText(inputData.substring(18, 28), true));
                infoFields[5].setValue(decodeHexText(inputData.substring(28, 32), false));
                infoFields[6].setValue(decodeHexText(inputData.substring(32, 36), false));
                infoFields[7].setValue(decodeHexText(inputData.substring(36, 40), false));
                infoFields[8].setValue(decodeHexText(inputData.substring(40, 42), false));
                infoFields[9].setValue(decodeHexText(inputData.substring(42, 44), false));
                infoFields[10].setValue(decodeHexText(inputData.substring(44, 46), false));
                infoFields[11].setValue(decodeHexText(inputData.substring(46, 48), false));
            } catch (IndexOutOfBoundsException e) { }
        }
        else if (responseLength > 4 && inputData.substring(0, 4).equals("6181")) {
            inputData = inputData.substring(4);
            try {
                infoFields[0].setValue(decodeHexText(inputData.substring(0, 34), true));
            } catch (IndexOutOfBoundsException e) { }
        }
        else if (responseLength > 5 && inputData.substring(0, 6).equals("62F187")) {
            inputData = inputData.substring(6);
            try {
                infoFields[13].setValue(decodeHexText(inputData.substring(0, 10), true));
            } catch (IndexOutOfBoundsException e) { }
        }
        else if (responseLength > 5 && inputData.substring(0, 6).equals("62F18E")) {
            inputData = inputData.substring(6);
            try {
                infoFields[12].setValue(decodeHexText(inputData.substring(0, 10), true));
            } catch (IndexOutOfBoundsException e) {
            }
        }
        adapter.refresh();
        // Every reply, recognized or not, moves the cycle on; the pre-increment sends the request
        // after the one just answered, and after step 3 an empty string is sent and step restarts
        // at 0.
        if (step < 3) listener.onValueChanged(commandCodes[++step]);
        else {
            step = 0;
            listener.onValueChanged("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        View rootView = inflater.inflate(R.layout.main_info, container, false);
        rootView.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(
                container.findViewById(R.id.ebu_containet).getHeight());
        // infoFields and items hold the same TextPair objects, so setValue in onResponse shows
        // through the adapter after refresh.
        infoFields = new TextPair[infoIds.length];
        items = new ArrayList<>();
        for (int i = 0; i < infoIds.length; i++) {
            infoFields[i] = new TextPair(DiagStrings.getDescription("info_" + infoIds[i]), "");
            items.add(infoFields[i]);
        }
        adapter = new InfoAdapter(getActivity(), items);
        setListAdapter(adapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        step = 0;
        listener.onValueChanged(commandCodes[0]);
    }
}
