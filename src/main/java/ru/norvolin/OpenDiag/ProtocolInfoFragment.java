/*
 * Reads twelve identification values from the unit one request at a time and shows them as
 * labelled rows. onResume sends the first request, and each onResponse stores the reply to the
 * previous request in infoFields[step - 1] and then sends the next; step counts requests sent.
 * Requests 1 to 8 use prefix 1A and expect 5A replies, while requests 9 to 12 use prefix 21 and
 * expect 61 replies.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ProtocolInfoFragment extends DiagFragment {
    public static String prefixShort = "1A";
    public static String prefixLong = "21";
    public static String[] commandCodes = new String[]{"90", "91", "92", "94", "97", "98", "99", "9A", "A0", "A1", "A2", "A3"};
    /**
     * Label ids, one per command code in the same order; their count sizes infoFields.
     */
    public int[] infoIds = new int[]{20, 21, 22, 23, 24, 25, 26, 27, 6, 29, 30, 31};
    /**
     * Number of requests sent in the running sequence; 0 after the sequence ends.
     */
    public int step = 0;
    int lastLength = 0;

    // Stores the answer to the previous request and sends the next one of the sequence
    @Override
    public void onResponse(String ebuResponse) {
        String rawResponse = ebuResponse.replace(" ", "");
        int len = rawResponse.length();
        this.lastLength = len;
        // After the twelfth request the last reply is stored, step returns to 0 and an empty
        // command is handed on.
        if (this.step == commandCodes.length) {
            if (len > 4 && rawResponse.substring(0, 2).equals("61")) {
                this.infoFields[this.step - 1].setValue(DiagFragment.decodeHexText(rawResponse.substring(4), true));
            }
            this.step = 0;
            this.listener.onValueChanged("");
        } else if (this.step > 0 && this.step < 9) {
            if (len > 4 && rawResponse.substring(0, 2).equals("5A")) {
                this.infoFields[this.step - 1].setValue(DiagFragment.decodeHexText(rawResponse.substring(4), true));
            }
            // At step 8 the ninth request switches to prefix 21, giving 21A0.
            this.listener.onValueChanged((this.step < 8 ? prefixShort : prefixLong) + commandCodes[this.step]);
            this.step++;
        } else if (this.step > 8 && this.step < commandCodes.length) {
            if (len > 4 && rawResponse.substring(0, 2).equals("61")) {
                // The reply to A0, stored at step 9, is decoded with false as the second argument;
                // the others with true.
                this.infoFields[this.step - 1].setValue(DiagFragment.decodeHexText(rawResponse.substring(4), this.step != 9));
            }
            this.listener.onValueChanged(prefixLong + commandCodes[this.step]);
            this.step++;
        }
        this.adapter.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.main_info, container, false);
        // Matches the list container's minimum height to the surrounding container's current
        // height.
        view.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(container.findViewById(R.id.ebu_containet).getHeight());
        this.infoFields = new TextPair[this.infoIds.length];
        this.items = new ArrayList<>();
        for (int i = 0; i < this.infoIds.length; i++) {
            this.infoFields[i] = new TextPair(DiagStrings.getDescription("info_" + String.valueOf(this.infoIds[i])), "");
            this.items.add(this.infoFields[i]);
        }
        InfoAdapter infoAdapter = new InfoAdapter(getActivity(), this.items);
        this.adapter = infoAdapter;
        setListAdapter(infoAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.step = 0;
        // Units 20 and 21, outside ECU selection, get the SECURITY> prefix on the first request.
        if (Main.isSelectingEcu || !(Main.selectedUnit == 21 || Main.selectedUnit == 20)) {
            this.listener.onValueChanged(prefixShort + commandCodes[this.step]);
            this.step++;
            return;
        }
        this.listener.onValueChanged("SECURITY>" + prefixShort + commandCodes[this.step]);
        this.step++;
    }
}
