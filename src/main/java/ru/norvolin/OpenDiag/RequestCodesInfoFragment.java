/*
 * Reads blocks of ECU identification text by sending the three requests in requestCodes one after
 * another and filling a list of label-value rows from the replies. onResume resets step and sends
 * the first request; each onResponse decodes whatever block the reply carries, refreshes the list,
 * then sends the next request, or an empty string after the third. The rows are built in
 * onCreateView from infoIds, so infoFields must exist before replies arrive, and its fourteen
 * slots match the indexes the parser writes.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Фрагмент с информацией ECU
 */

public class RequestCodesInfoFragment extends DiagFragment {

    // запросы, отправляемые по очереди
    public static String[] requestCodes = {"2180", "2181", "2184"};
    /**
     * Label keys are info_ plus each value in decimal, e.g. 0x74 looks up info_116; the order
     * fixes which row each decoded piece lands in.
     */
    public int[] infoIds = {0x74, 0x20, 0x61, 0x7B, 0x52, 0x7C, 0x54, 0x7D, 0x7E, 0x7F, 0x80, 0x55, 0x81, 0x82};
    /**
     * Index into requestCodes of the request whose reply is awaited.
     */
    int step = 0;
    int dataLength = 0;

    @Override
    public void onResponse(String str) {

        // A colon marks a multi-frame reply, which normalizeFrame joins before spaces are
        // stripped.
        boolean isMultiline = str.contains(":");
        if (isMultiline) {
            str = Main.normalizeFrame(str);
        }
        str = str.replace(" ", "");
        if(isMultiline){
            // In a joined reply the first character is skipped, the next two give a byte count
            // that is doubled into hex digits, e.g. 014... gives 0x14 = 20 bytes and dataLength
            // 40, and those three characters are then cut off.
            dataLength = ("0123456789ABCDEF".indexOf(str.toUpperCase(Locale.ENGLISH).charAt(1)) * 16 +
                    "0123456789ABCDEF".indexOf(str.toUpperCase(Locale.ENGLISH).charAt(2))) * 2;
            str = str.substring(3);
        } else {
            dataLength = str.length();
        }
        // The block is chosen by the reply prefix, not by step, so a block fills its rows
        // whichever request is pending.
        if (dataLength > 4 && str.substring(0,4).equals("6180")) {
            str = str.substring(4);
            // Each field takes a fixed slice of hex digits; a short reply throws part way, so
            // fields before the cut keep their new values and the rest keep their old ones.
            try {
                infoFields[0].setValue(decodeHexText(str.substring(0, 10), true));
                infoFields[1].setValue(decodeHexText(str.substring(10, 12), false));
                infoFields[2].setValue(decodeHexText(str.substring(12, 18), true));
                infoFields[3].setValue(decodeHexText(str.substring(18, 28), true));
                infoFields[4].setValue(decodeHexText(str.substring(28, 32), false));
                infoFields[5].setValue(decodeHexText(str.substring(32, 36), false));
                infoFields[6].setValue(decodeHexText(str.substring(36, 40), false));
                infoFields[7].setValue(decodeHexText(str.substring(40, 42), false));
                infoFields[8].setValue(decodeHexText(str.substring(42, 44), false));
                infoFields[9].setValue(decodeHexText(str.substring(44, 46), false));
                infoFields[10].setValue(decodeHexText(str.substring(46, 48), false));
            } catch (IndexOutOfBoundsException e) {
            }
        } else if (dataLength > 4 && str.substring(0,4).equals("6181")) {
            str = str.substring(4);
            try {
                infoFields[11].setValue(decodeHexText(str.substring(0, 34), true));
            } catch (IndexOutOfBoundsException e) {
            }
        } else if (dataLength > 4 && str.substring(0,4).equals("6184")) {
            str = str.substring(4);
            try {
                infoFields[12].setValue(decodeHexText(str.substring(0, 24), true));
                infoFields[13].setValue(decodeHexText(str.substring(24, 40), true));
            } catch (IndexOutOfBoundsException e) {
            }
        }

        // The list is refreshed and the sequence advances even when no block matched, so one
        // unrecognised reply does not stall the requests.
        adapter.refresh();
        // step runs 0, 1, 2; after the third reply it wraps to 0 and an empty string is sent
        // instead of a request.
        if (step < 2) {
            ++step;
            listener.onValueChanged(requestCodes[step]);
        } else {
            step = 0;
            listener.onValueChanged("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (container == null) {
            return null;
        }
        View ecuInfoRoot = inflater.inflate(R.layout.main_info, container, false);
        // The inner container is stretched to at least the height of the host's ebu_containet
        // view.
        ecuInfoRoot.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(container.findViewById(R.id.ebu_containet).getHeight());
        infoFields = new TextPair[infoIds.length];
        items = new ArrayList<>();
        for (int infoIndex = 0; infoIndex < infoIds.length; ++infoIndex) {
            infoFields[infoIndex] = new TextPair(DiagStrings.getDescription("info_" + infoIds[infoIndex]), "");
            items.add(infoFields[infoIndex]);
        }
        adapter = new InfoAdapter(getActivity(), items);
        setListAdapter(adapter);
        return ecuInfoRoot;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting step makes each resume start the cycle again from the first request.
        step = 0;
        listener.onValueChanged(requestCodes[0]);
    }
}
