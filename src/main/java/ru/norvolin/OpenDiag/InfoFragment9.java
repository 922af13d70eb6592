/*
 * Reads two blocks of ECU information and spreads them over a list of label/value rows. onResume
 * sends sessionRequest; a reply starting 6180 is sliced into rows 0 to 12 and triggers
 * dataRequest, and a reply starting 61C1 fills rows 13 to 18 and ends the exchange with an empty
 * request. A 7F21 reply sends sessionRequest again. Replies containing a colon are normalized and
 * treated as one frame whose length comes from digits 1 and 2; others are used whole. The adapter
 * is refreshed after every reply that is not a CAN ERROR.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

public class InfoFragment9 extends DiagFragment {

    /*
     * Request for the first info frame.
     */
    public static String sessionRequest = "2180";

    /*
     * Request for the second info frame.
     */
    public static String dataRequest = "21C1";

    /*
     * Info item IDs shown in the list.
     */
    public int[] infoIds = {96, 97, 89, 81, 98, 94, 99, 100, 101, 102, 103, 104, 105, 74, 106, 107, 108, 109, 110};

    /**
     * Length of the current reply in hex digits, read either from the frame header or from the
     * whole stripped reply; replies of four digits or fewer are ignored.
     */
    int responseLength = 0;

    /*
     * Decode the reply to the first info request.
     */
    private void parseInfoFrame(String input) {
        // The loop runs over all 19 rows, but only cases 0 to 12 act here; each case has its own
        // try, so a short frame fills the leading rows and leaves the rest as they were.
        for (int i = 0; i < infoIds.length; i++) {
            try {
                switch (i) {
                    case 0:
                        // Slices are hex-digit offsets into the data after the 6180 header: row 0
                        // takes digits 0 to 9, row 1 takes 10 to 11, and so on. With 30 digits of
                        // data, rows 0 to 4 are set, and slice-based rows from 5 onward throw and
                        // are skipped.
                        infoFields[i].setValue(decodeHexText(input.substring(0, 10), false));
                        break;
                    case 1:
                        infoFields[i].setValue(decodeHexText(input.substring(10, 12), false));
                        break;
                    case 2:
                        infoFields[i].setValue(decodeHexText(input.substring(12, 18), true));
                        break;
                    case 3:
                        infoFields[i].setValue(decodeHexText(input.substring(18, 24), false));
                        break;
                    case 4:
                        infoFields[i].setValue(decodeHexText(input.substring(24, 28), false));
                        break;
                    case 5:
                        infoFields[i].setValue(decodeHexText(input.substring(28, 32), false));
                        break;
                    case 6:
                        // Rows 6, 7 and 9 show numbers parsed with FragmentParams.parseHexInt
                        // instead of decoded text.
                        infoFields[i].setValue(String.valueOf(FragmentParams.parseHexInt(input, 16, 1, false)));
                        break;
                    case 7:
                        infoFields[i].setValue(String.valueOf(FragmentParams.parseHexInt(input, 17, 1, false)));
                        break;
                    case 8:
                        infoFields[i].setValue(decodeHexText(input.substring(36, 40), false));
                        break;
                    case 9:
                        infoFields[i].setValue(String.valueOf(FragmentParams.parseHexInt(input, 20, 1, false)));
                        break;
                    case 10:
                        infoFields[i].setValue(decodeHexText(input.substring(42, 44), false));
                        break;
                    case 11:
                        infoFields[i].setValue(decodeHexText(input.substring(44, 46), false));
                        break;
                    case 12:
                        // Row 12 shows the first yes/no label when digits 46 and 47 are FF, and
                        // the second label for any other value.
                        infoFields[i].setValue((input.substring(46, 48).equals("FF") ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]));
                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                // Nothing to do
            }
        }
    }

    /*
     * Decode the reply to the second info request.
     */
    private void parseSecondFrame(String input) {
        // Starts at row 13, so rows from the first block are not touched; the slices are offsets
        // after the 61C1 header.
        for (int i = 13; i < infoIds.length; i++) {
            try {
                switch (i) {
                    case 13:
                        infoFields[i].setValue(decodeHexText(input.substring(0, 8), true));
                        break;
                    case 14:
                        infoFields[i].setValue(decodeHexText(input.substring(8, 18), true));
                        break;
                    case 15:
                        infoFields[i].setValue(decodeHexText(input.substring(18, 26), false));
                        break;
                    case 16:
                        infoFields[i].setValue(decodeHexText(input.substring(26, 30), false));
                        break;
                    case 17:
                        infoFields[i].setValue(decodeHexText(input.substring(30, 34), false));
                        break;
                    case 18:
                        infoFields[i].setValue(decodeHexText(input.substring(34, 38), true));
                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                // Nothing to do
            }
        }
    }

    @Override
    public void onResponse(String input) {
        boolean elmBasedReply;
        if (input.contains(":")) {
            // Only replies containing a colon are normalized before spaces are removed.
            input = Main.normalizeFrame(input);
            elmBasedReply = true;
        } else {
            if (input.contains("CAN ERROR")) {
                listener.onIndexChanged(R.string.error_can);
                return;
            }
            elmBasedReply = false;
        }
        String response = input.replace(" ", "");
        if (elmBasedReply) {
            // Digits 1 and 2 form a hex byte count, doubled to count digits: "1A" is 26 bytes, so
            // responseLength is 52; the first three characters are then dropped.
            responseLength = ("0123456789ABCDEF".indexOf(
                    response.toUpperCase(Locale.ENGLISH).charAt(1)) * 16
                    + "0123456789ABCDEF".indexOf(
                    response.toUpperCase(Locale.ENGLISH).charAt(2))) * 2;
            response = response.substring(3);
        } else {
            responseLength = response.length();
        }

        // Ignore too short responses
        if (responseLength > 4 && response.substring(0, 4).equals("6180")) {
            // Parse first frame, then request the second one
            parseInfoFrame(response.substring(4));
            // The second block is requested only after the first has been parsed.
            listener.onValueChanged(dataRequest);
        } else if (responseLength > 4 && response.substring(0, 4).equals("61C1")) {
            // Parse second frame
            parseSecondFrame(response.substring(4));
            // An empty request marks the end of the exchange.
            listener.onValueChanged("");
        } else if (responseLength > 4 && response.substring(0, 4).equals("7F21")) {
            // A 7F21 reply sends sessionRequest again each time it arrives.
            listener.onValueChanged(sessionRequest);
        }
        // Runs for every reply that is not a CAN ERROR, whether it matched or not.
        adapter.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) return null;
        View view = inflater.inflate(R.layout.main_info, container, false);
        view.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(
                container.findViewById(R.id.ebu_containet).getHeight());
        // One row per ID, labelled by the description keyed "info_" plus the ID, with an empty
        // value until a reply fills it.
        infoFields = new TextPair[infoIds.length];
        items = new ArrayList<>();
        for (int val = 0; val < infoIds.length; val++) {
            infoFields[val] = new TextPair(
                    DiagStrings.getDescription("info_" + String.valueOf(infoIds[val])),
                    "");
            items.add(infoFields[val]);
        }

        adapter = new InfoAdapter(getActivity(), items);
        setListAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the exchange from the first request.
        listener.onValueChanged(sessionRequest);
    }
}
