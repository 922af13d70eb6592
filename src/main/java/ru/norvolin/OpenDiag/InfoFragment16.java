/*
 * Reads controller identification data. onResume sends infoRequest, and onResponse checks the
 * reply and spreads its payload over seven text fields shown in a list. The fields are created in
 * onCreateView, one per entry of infoIds, so parsing must not run before the view exists. Replies
 * that are not understood are ignored, except a 7F1A reply, which causes the request to be sent
 * again.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

public class InfoFragment16 extends DiagFragment {
    public static String infoRequest = "1A80";
    /**
     * Each id names a description key of the form info_<id>; the array length also fixes the
     * number of fields.
     */
    public int[] infoIds = {143, 144, 145, 146, 147, 148, 149};
    int responseLength = 0;

    /**
     * Slices the payload into fixed hex ranges by field index: two digits each for fields 0 to 2,
     * four for field 3, two for field 4, four for field 5 and twenty for field 6. A slice that
     * runs past the end is skipped, which leaves that field unchanged. For example, a 16-digit
     * payload fills fields 0 to 5 and leaves field 6 as it was.
     */
    private void parseInfoData(String rawData) {
        for (int j = 0; j < this.infoIds.length; j++) {
            switch (j) {
                case 0:
                    try {
                        this.infoFields[j].setValue(DiagFragment.decodeHexText(rawData.substring(0, 2), false));
                        break;
                    } catch (IndexOutOfBoundsException ignored) {
                        break;
                    }
                case 1:
                    try {
                        this.infoFields[j].setValue(DiagFragment.decodeHexText(rawData.substring(2, 4), false));
                        break;
                    } catch (IndexOutOfBoundsException ignored) {
                        break;
                    }
                case 2:
                    try {
                        this.infoFields[j].setValue(DiagFragment.decodeHexText(rawData.substring(4, 6), false));
                        break;
                    } catch (IndexOutOfBoundsException ignored) {
                        break;
                    }
                case 3:
                    try {
                        this.infoFields[j].setValue(DiagFragment.decodeHexText(rawData.substring(6, 10), false));
                        break;
                    } catch (IndexOutOfBoundsException ignored) {
                        break;
                    }
                case 4:
                    try {
                        this.infoFields[j].setValue(DiagFragment.decodeHexText(rawData.substring(10, 12), false));
                        break;
                    } catch (IndexOutOfBoundsException ignored) {
                        break;
                    }
                case 5:
                    try {
                        this.infoFields[j].setValue(DiagFragment.decodeHexText(rawData.substring(12, 16), false));
                        break;
                    } catch (IndexOutOfBoundsException ignored) {
                        break;
                    }
                case 6:
                    try {
                        this.infoFields[j].setValue(DiagFragment.decodeHexText(rawData.substring(16, 36), true));
                        break;
                    } catch (IndexOutOfBoundsException ignored) {
                        break;
                    }
            }
        }
    }

    @Override
    public void onResponse(String rawMessage) {
        int normalized;
        // A colon marks a framed reply, which is normalized and then read using its own length
        // byte.
        if (rawMessage.contains(":")) {
            rawMessage = Main.normalizeFrame(rawMessage);
            normalized = 1;
        } else if (rawMessage.contains("CAN ERROR")) {
            this.listener.onIndexChanged(R.string.error_can);
            // Returns without refreshing the list, so the fields keep their earlier values.
            return;
        } else {
            normalized = 0;
        }
        String cleaned = rawMessage.replace(" ", "");
        if (normalized != 0) {
            // payload length in hex digits, taken from the frame header byte
            this.responseLength = ("0123456789ABCDEF".indexOf(cleaned.toUpperCase(Locale.ENGLISH).charAt(1)) * 16) + "0123456789ABCDEF".indexOf(cleaned.toUpperCase(Locale.ENGLISH).charAt(2));
            this.responseLength *= 2;
            // Drops the three header characters so the payload starts at index 0.
            cleaned = cleaned.substring(3);
        } else {
            this.responseLength = cleaned.length();
        }
        // Only a reply of more than four digits that starts with 5A80 carries data; the four-digit
        // prefix is removed before parsing.
        if (this.responseLength <= 4 || !cleaned.substring(0, 4).equals("5A80")) {
            if (this.responseLength > 4 && cleaned.substring(0, 4).equals("7F1A")) {
                // A 7F1A reply is answered by sending the same request again; any other reply
                // sends nothing.
                this.listener.onValueChanged(infoRequest);
            }
        } else {
            parseInfoData(cleaned.substring(4));
            this.listener.onValueChanged("");
        }
        this.adapter.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        View rootView = inflater.inflate(R.layout.main_info, container, false);
        // Sets this layout's minimum height to the current height of the container's ebu_containet
        // view.
        rootView.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(container.findViewById(R.id.ebu_containet).getHeight());
        this.infoFields = new TextPair[this.infoIds.length];
        this.items = new ArrayList<>();
        for (int i = 0; i < this.infoIds.length; i++) {
            this.infoFields[i] = new TextPair(DiagStrings.getDescription("info_" + this.infoIds[i]), "");
            this.items.add(this.infoFields[i]);
        }
        this.adapter = new InfoAdapter(getActivity(), this.items);
        setListAdapter(this.adapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.listener.onValueChanged(infoRequest);
    }
}
