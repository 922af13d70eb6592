/*
 * Reads identification items one request at a time and shows them as rows of label/value pairs.
 * onResume resets requestIndex and sends requestPrefix plus the first suffix. Each reply is
 * decoded into its row, the adapter is refreshed and the next request goes out, with an empty
 * string after the last suffix. Replies containing a colon are treated as one length-prefixed
 * frame for decodeFrame; the rest are treated as a chain of 14-digit frames for decodeMultiFrame.
 * A CAN ERROR reply reports an error and stops the sequence.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

public class IdentFragment extends DiagFragment {

    public static String requestPrefix = "09";

    /**
     * Sent in order after requestPrefix, one per reply; requestIndex is the position in this
     * array.
     */
    public static String[] requestSuffixes = {"02", "04", "06", "0A"};

    public int requestIndex = 0;

    public int[] infoIds = {85, 66, 84, 80, 36};

    int frameLength = 0;

    /**
     * frameLength counts hex digits of the whole frame, and the decoded text is digits 6 up to
     * frameLength, so a 40-digit frame yields digits 6 to 39; shorter input gives an empty string.
     */
    private String decodeFrame(String input, boolean skip) {
        if (input.length() < frameLength)
            return "";
        // Skip the first six hex digits
        String response = input.substring(6);
        return decodeHexText(response.substring(0, frameLength - 6), skip);
    }

    @Override
    public void onResponse(String input) {
        boolean elmBasedReply;
        if (input.contains(":")) {
            elmBasedReply = true;
        } else {
            if (input.contains("CAN ERROR")) {
                listener.onIndexChanged(R.string.error_can);
                return;
            }
            elmBasedReply = false;
        }
        String response = Main.normalizeFrame(input).replace(" ", "");
        if (elmBasedReply) {
            // Digits 1 and 2 are a hex byte count, doubled to a digit count: "14" is 20 bytes, so
            // frameLength is 40; the first three characters are then dropped.
            frameLength = ("0123456789ABCDEF".indexOf(
                    response.toUpperCase(Locale.ENGLISH).charAt(1)) * 16
                    + "0123456789ABCDEF".indexOf(
                    response.toUpperCase(Locale.ENGLISH).charAt(2))) * 2;
            response = response.substring(3);
        } else {
            frameLength = response.length();
        }
        // Ignore too short responses
        if (frameLength > 2 && response.substring(0, 2).equals("49")) {
            try {
                switch (FragmentParams.parseHexInt(response, 1, 1, false)) {
                    case 2:
                        infoFields[0].setValue(elmBasedReply
                                ? decodeFrame(response, true)
                                : decodeMultiFrame(response, true));
                        break;
                    case 4:
                        infoFields[1].setValue(elmBasedReply
                                ? decodeFrame(response, true)
                                : decodeMultiFrame(response, true));
                        break;
                    case 6:
                        infoFields[2].setValue(elmBasedReply
                                ? decodeFrame(response, false)
                                : decodeMultiFrame(response, false));
                        break;
                    case 10:
                        infoFields[4].setValue(elmBasedReply
                                ? decodeFrame(response, true)
                                : decodeMultiFrame(response, true));
                        break;
                }
            } catch (IndexOutOfBoundsException e) {
                // Nothing to do
            }
        }
        adapter.refresh();
        // The sequence advances after every reply that is not CAN ERROR, whether it matched or
        // not.
        if (requestIndex < requestSuffixes.length - 1) {
            requestIndex++;
            listener.onValueChanged(requestPrefix + requestSuffixes[requestIndex]);
        } else {
            listener.onValueChanged("");
        }
    }

    /*
     * Convert CAN frame to more readable
     */
    public String decodeMultiFrame(String input, boolean noSpace) {
        // Each 14-digit chunk keeps its digits 6 to 13, eight per chunk; 30 digits make two chunks
        // and the last two digits are dropped.
        int bytes = input.length() / 14;
        StringBuilder formattedInput = new StringBuilder();
        for (int i = 0; i < bytes; i++) {
            formattedInput.append(input.substring(i * 14 + 6, i * 14 + 14));
        }
        return decodeHexText(formattedInput.toString(), noSpace);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) return null;
        View view = inflater.inflate(R.layout.main_info, container, false);
        // Sets the list's minimum height to the container view's current height.
        view.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(
                container.findViewById(R.id.ebu_containet).getHeight());
        infoFields = new TextPair[infoIds.length];
        items = new ArrayList<>();
        for (int val = 0; val < infoIds.length; val++) {
            infoFields[val] = new TextPair(
                    DiagStrings.getDescription("info_" + String.valueOf(infoIds[val])), "");
            items.add(infoFields[val]);
        }
        adapter = new InfoAdapter(getActivity(), items);
        setListAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        requestIndex = 0;
        listener.onValueChanged(requestPrefix + requestSuffixes[requestIndex]);
    }
}
