/*
 * Reads five ECU information items by sending requestPrefix followed by each entry of subCodes in
 * turn and showing the decoded answers in a label-value list. onResume starts at step 0; every
 * onResponse stores any matching answer, moves to the next sub-code and, after the last one, sends
 * an empty string and wraps step to 0. A CAN ERROR reply reports error_can and returns without
 * sending a next request.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

public class SubCodesInfoFragment extends DiagFragment {

    public static String requestPrefix = "2200";
    public static String[] subCodes = {"91", "92", "94", "99", "E1"};
    /**
     * Numbers for the info_ label keys, one per sub-code in the same order, read in decimal: 0x8
     * gives info_8 and 0x12 gives info_18.
     */
    public int[] infoOffsets = {0x8, 0x9, 0xB, 0xF, 0x12};

    public int step = 0;

    int dataLength = 0;

    /**
     * Takes positionBytes bytes of hex after the six-digit reply header, e.g. 16 bytes means
     * characters 6 to 38; a reply too short for the slice yields an empty string instead of an
     * exception.
     */
    private String parseValue(String str, int positionBytes, boolean isHex){
        int start = 6;
        int end = positionBytes * 2 + start;
        String sub = "";
        try {
            sub = str.substring(start, end);
        } catch(IndexOutOfBoundsException e){
            return "";
        }
        return decodeHexText(sub, isHex);
    }

    @Override
    public void onResponse(String response) {
        boolean isMultiline = response.contains(":");

        if (!isMultiline && response.contains("CAN ERROR")) {
            listener.onIndexChanged(R.string.error_can);
            return;
        }

        if (isMultiline) {
            response = Main.normalizeFrame(response);
        }

        response = response.replace(" ", "");
        if(isMultiline){
            // Characters 1 and 2 of a joined reply give the byte count, doubled into hex digits,
            // and the three leading characters are then removed.
            dataLength = ("0123456789ABCDEF".indexOf(response.toUpperCase(Locale.ENGLISH).charAt(1)) * 16 +
                    "0123456789ABCDEF".indexOf(response.toUpperCase(Locale.ENGLISH).charAt(2))) * 2;
            response = response.substring(3);
        } else {
            dataLength = response.length();
        }
        // Six digits are needed for the header compare; every sub-code test looks at the same six
        // characters, so at most one field is set per reply.
        if (dataLength > 5) {
            if (response.substring(0,6).equals("6200" + subCodes[0])) {
                infoFields[0].setValue(parseValue(response, 16, true));
            }
            if (response.substring(0,6).equals("6200" + subCodes[1])) {
                infoFields[1].setValue(parseValue(response, 10, true));
            }
            if (response.substring(0,6).equals("6200" + subCodes[2])) {
                infoFields[2].setValue(parseValue(response, 10, true));
            }
            if (response.substring(0,6).equals("6200" + subCodes[3])) {
                infoFields[3].setValue(parseValue(response, 10, true));
            }
            if (response.substring(0,6).equals("6200" + subCodes[4])) {
                // The E1 answer is shown as the four raw hex digits after the header rather than
                // decoded text.
                infoFields[4].setValue(response.substring(6,10));
            }
        }

        // The last index comes from subCodes.length, so adding a sub-code lengthens the cycle, and
        // infoOffsets then needs a matching entry.
        if (step < subCodes.length - 1) {
            ++step;
            listener.onValueChanged(requestPrefix + subCodes[step]);
        } else {
            step = 0;
            listener.onValueChanged("");
        }
        adapter.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (container == null) {
            return null;
        }
        View ecuInfoRoot = inflater.inflate(R.layout.main_info, container, false);
        ecuInfoRoot.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(container.findViewById(R.id.ebu_containet).getHeight());
        // One row per sub-code, in subCodes order, so the indexes used in onResponse line up with
        // the rows.
        infoFields = new TextPair[subCodes.length];
        items = new ArrayList<>();
        for (int infoIndex = 0; infoIndex < subCodes.length; ++infoIndex) {
            infoFields[infoIndex] = new TextPair(DiagStrings.getDescription("info_" + infoOffsets[infoIndex]), "");
            items.add(infoFields[infoIndex]);
        }
        adapter = new InfoAdapter(getActivity(), items);
        setListAdapter(adapter);
        return ecuInfoRoot;
    }

    @Override
    public void onResume() {
        super.onResume();
        step = 0;
        listener.onValueChanged(requestPrefix + subCodes[step]);
    }
}
