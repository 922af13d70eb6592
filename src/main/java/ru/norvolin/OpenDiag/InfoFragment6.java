/*
 * Fetches a fixed series of identification records and fills an eleven-row info list from the
 * replies. onCreateView builds one TextPair per entry of infoIds. onResume sends the first request
 * code through listener. Each onResponse picks a decoder by the reply's four-character prefix,
 * writes hex slices into the shared infoFields, refreshes the adapter and sends the next code, so
 * the cycle only advances when a reply arrives.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

public class InfoFragment6 extends DiagFragment {
    /**
     * The codes are sent in this order. Each reply prefix is the code with its leading 21 turned
     * into 61, so 2181 is answered by 6181.
     */
    public static String[] requestCodes = {"2181", "2110", "2180", "21B0", "2184"};
    /**
     * Position i labels infoFields[i], so the fixed indexes 0 to 10 used in onResponse depend on
     * this order and length.
     */
    public int[] infoIds = {7, 139, 117, 118, 119, 120, 77, 84, 140, 141, 142};
    int requestIndex = 0;
    int len = 0;

    @Override
    public void onResponse(String result) {
        // A colon marks a frame in history form. Only such frames are passed through
        // Main.normalizeFrame and cut to their declared length.
        boolean fromHistory = result.contains(":");
        if (fromHistory) {
            result = Main.normalizeFrame(result);
        }
        result = result.replace(" ", "");
        if (fromHistory) {
            // Characters 1 and 2 hold a hex byte count, which is doubled into hex characters. For
            // example 0A gives len 20, so the payload is characters 3 to 22.
            len = ("0123456789ABCDEF".indexOf(result.toUpperCase(Locale.ENGLISH).charAt(1)) * 16 + "0123456789ABCDEF".indexOf(result.toUpperCase(Locale.ENGLISH).charAt(2))) * 2;
            // A frame shorter than its declared length gets len 0. That fails every len > 4 test,
            // so nothing is decoded, but the next request is still sent.
            if (result.length() < len + 3) len = 0;
            else result = result.substring(3, len + 3);
        } else {
            len = result.length();
        }
        String prefix = "";
        if (len > 4) {
            prefix = result.substring(0, 4);
        }
        if (len > 4 && prefix.equals("6181")) {
            result = result.substring(4);
            try {
                infoFields[0].setValue(decodeHexText(result.substring(0, 34), true));
            } catch (IndexOutOfBoundsException e) {
            }
        } else if (len > 4 && prefix.equals("6110")) {
            result = result.substring(4);
            try {
                infoFields[1].setValue(decodeHexText(result.substring(0, 20), true));
            } catch (IndexOutOfBoundsException e2) {
            }
        } else if (len > 4 && prefix.equals("6180")) {
            result = result.substring(4);
            try {
                // Offsets count from after the prefix. If a short reply throws part way, the
                // fields already set keep their new values and the rest stay unchanged.
                infoFields[2].setValue(decodeHexText(result.substring(10, 12), false));
                infoFields[3].setValue(decodeHexText(result.substring(12, 18), true));
                infoFields[4].setValue(decodeHexText(result.substring(42, 44), true) + decodeHexText(result.substring(18, 28), true));
                infoFields[5].setValue(decodeHexText(result.substring(28, 32), false));
                infoFields[6].setValue(decodeHexText(result.substring(32, 36), false));
                infoFields[7].setValue(decodeHexText(result.substring(36, 40), false));
            } catch (IndexOutOfBoundsException e3) {
            }
        } else if (len <= 4 || !prefix.equals("61B0")) {
            if (len > 4 && prefix.equals("6184")) {
                result = result.substring(4);
                try {
                    // Three four-character groups are joined with dots in reverse order, 16-19
                    // first and 8-11 last.
                    infoFields[9].setValue(decodeHexText(result.substring(16, 20), true) + "." + decodeHexText(result.substring(12, 16), true) + "." + decodeHexText(result.substring(8, 12), true));
                    infoFields[10].setValue(decodeHexText(result.substring(20, 28), true));
                } catch (IndexOutOfBoundsException e4) {
                }
            }
        } else {
            result = result.substring(4);
            try {
                infoFields[8].setValue(decodeHexText(result.substring(4, 6), false) + "." + decodeHexText(result.substring(2, 4), false) + "." + decodeHexText(result.substring(0, 2), false));
            } catch (IndexOutOfBoundsException e5) {
            }
        }
        adapter.refresh();
        // The next request is sent after every reply, recognised or not. After the fifth request,
        // requestIndex resets and an empty request is sent.
        if (requestIndex < 4) {
            requestIndex++;
            listener.onValueChanged(requestCodes[requestIndex]);
            return;
        }
        requestIndex = 0;
        listener.onValueChanged("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.main_info, container, false);
        // Sets the new layout's minimum height to the current height of the container's
        // ebu_containet view.
        view.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(container.findViewById(R.id.ebu_containet).getHeight());
        infoFields = new TextPair[infoIds.length];
        items = new ArrayList<>();
        for (int i = 0; i < infoIds.length; i++) {
            infoFields[i] = new TextPair(DiagStrings.getDescription("info_" + infoIds[i]), "");
            items.add(infoFields[i]);
        }
        adapter = new InfoAdapter(getActivity(), items);
        setListAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts the cycle at 2181.
        requestIndex = 0;
        listener.onValueChanged(requestCodes[0]);
    }
}
