/*
 * Shows seven labelled text fields filled from the reply to command 1A80. onResume hands
 * commandCode to the listener. onResponse accepts only replies starting with 5A80, cuts each field
 * from the hex payload using one of two fixed layouts chosen by payload length, and decodes it
 * with decodeHexText. onCreateView must run first, since it builds infoFields and the adapter that
 * onResponse fills and refreshes.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class InfoFragment13 extends DiagFragment {
    public static String commandCode;
    /**
     * Each id gives a field's label through the DiagStrings key info_<id>, and its position sets
     * which switch case fills it, so id 75 at position 4 is filled by case 4.
     */
    public int[] infoIds;
    /**
     * Holds the reply's length in hex chars, then the payload's length once the 4-char header is
     * subtracted.
     */
    int dataLength;

    static {
        commandCode = "1A80";
    }

    public InfoFragment13() {
        infoIds = new int[]{8, 9, 11, 12, 75, 13, 16};
        dataLength = 0;
    }

    @Override
    public void onResponse(String response) {
        response = response.replace(" ", "");
        dataLength = response.length();
        if (dataLength > 4 && response.substring(0, 4).equals("5A80")) {
            String data = response.substring(4);
            // From here dataLength counts payload chars: under 86 selects the short layout, and 86
            // or more selects the long one.
            dataLength -= 4;
            // Long-layout spans in payload chars are field 0 at 0-32, 6 at 32-36, 5 at 36-48, 1 at
            // 48-58, 2 at 58-68, 3 at 68-84 and 4 at 84-86. The short layout uses 0-22, 22-26,
            // 26-38, 38-48, 48-58, 58-74 and 74-76. An 80-char payload therefore takes the short
            // layout and fills all seven fields, since its last span ends at 76.
            for (int i = 0; i < infoIds.length; i++) {
                try {
                    switch (i) {
                        case 0:
                            if (dataLength < 86) {
                                infoFields[i].setValue(decodeHexText(data.substring(0, 22), true));
                                break;
                            }
                            infoFields[i].setValue(decodeHexText(data.substring(0, 32), true));
                            break;
                        case 1:
                            if (dataLength < 86) {
                                infoFields[i].setValue(decodeHexText(data.substring(38, 48), false));
                                break;
                            }
                            infoFields[i].setValue(decodeHexText(data.substring(48, 58), false));
                            break;
                        case 2:
                            if (dataLength < 86) {
                                infoFields[i].setValue(decodeHexText(data.substring(48, 58), true));
                                break;
                            }
                            infoFields[i].setValue(decodeHexText(data.substring(58, 68), true));
                            break;
                        case 3:
                            if (dataLength < 86) {
                                infoFields[i].setValue(decodeHexText(data.substring(58, 74), true));
                                break;
                            }
                            infoFields[i].setValue(decodeHexText(data.substring(68, 84), true));
                            break;
                        case 4:
                            if (dataLength < 86) {
                                infoFields[i].setValue(decodeHexText(data.substring(74, 76), false));
                                break;
                            }
                            infoFields[i].setValue(decodeHexText(data.substring(84, 86), false));
                            break;
                        case 5:
                            if (dataLength < 86) {
                                infoFields[i].setValue(decodeHexText(data.substring(26, 38), true));
                                break;
                            }
                            infoFields[i].setValue(decodeHexText(data.substring(36, 48), true));
                            break;
                        case 6:
                            if (dataLength < 86) {
                                infoFields[i].setValue(decodeHexText(data.substring(22, 26), false));
                                break;
                            }
                            infoFields[i].setValue(decodeHexText(data.substring(32, 36), false));
                            break;
                        default:
                            break;
                    }
                } catch (IndexOutOfBoundsException e) {
                    // a response too short for this field leaves it unchanged
                }
            }
        }
        // The refresh and the empty-string callback happen on every reply, including one that does
        // not start with 5A80 and so changes no field.
        adapter.refresh();
        listener.onValueChanged("");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        if (container != null) {
            view = inflater.inflate(R.layout.main_info, container, false);
            view.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(container.findViewById(R.id.ebu_containet).getHeight());
            infoFields = new TextPair[infoIds.length];
            items = new ArrayList();
            for (int i = 0; i < infoIds.length; i++) {
                // Every field starts with an empty value until a 5A80 reply fills it.
                infoFields[i] = new TextPair(DiagStrings.getDescription("info_" + String.valueOf(infoIds[i])), "");
                items.add(infoFields[i]);
            }
            adapter = new InfoAdapter(getActivity(), items);
            setListAdapter(adapter);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a returning screen hands over 1A80 again.
        listener.onValueChanged(commandCode);
    }
}
