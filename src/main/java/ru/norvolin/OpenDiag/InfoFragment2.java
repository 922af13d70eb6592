/*
 * Fills an eight-row information list from two reads. onResume passes infoPageRequestAlt to the
 * listener; a 6181 reply fills row 0 and leads to infoPageRequest, and the 6180 reply fills rows 1
 * to 7 through parseInfo, after which the listener gets an empty string. Labels are descriptions
 * for "info_" plus each infoCodes entry, and the adapter refreshes after every reply.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

public class InfoFragment2 extends DiagFragment {
    /**
     * The entries only pick labels; the length, 8, sets the row count, with row 0 from the 6181
     * reply and rows 1 to 7 from the 6180 reply.
     */
    public int[] infoCodes = {7, 95, 88, 89, 90, 91, 94, 93};
    public static String infoPageRequest = "2180";
    public static String infoPageRequestAlt = "2181";

    /**
     * Rows take fixed hex-character spans of the payload: 0-10, 10-12, 12-18, 18-28, 28-32, 32-36,
     * 36-40. A short payload throws for each span past its end and only that row is skipped,
     * keeping its old text.
     */
    private void parseInfo(String response) {
        for (int i = 1; i < infoCodes.length; ++i) {
            try {
                switch (i) {
                    case 1:
                        infoFields[i].setValue(decodeHexText(response.substring(0, 10), false));
                        break;
                    case 2:
                        infoFields[i].setValue(decodeHexText(response.substring(10, 12), false));
                        break;
                    case 3:
                        infoFields[i].setValue(decodeHexText(response.substring(12, 18), true));
                        break;
                    case 4:
                        infoFields[i].setValue(decodeHexText(response.substring(18, 28), false));
                        break;
                    case 5:
                        infoFields[i].setValue(decodeHexText(response.substring(28, 32), false));
                        break;
                    case 6:
                        infoFields[i].setValue(decodeHexText(response.substring(32, 36), false));
                        break;
                    case 7:
                        infoFields[i].setValue(decodeHexText(response.substring(36, 40), false));
                        break;
                }
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }

    /**
     * Set from the header on framed replies, else the cleaned length; only compared with 4.
     */
    int dataLength = 0;

    @Override
    public void onResponse(String rawResponse) {
        String hexChars;
        String data;
        boolean hasSeparator = rawResponse.contains(":");
        String cleanResponse;
        if (hasSeparator) {
            rawResponse = Main.normalizeFrame(rawResponse);
            cleanResponse = rawResponse;
        } else if (rawResponse.contains("CAN ERROR")) {
            listener.onIndexChanged(R.string.error_can);
            return;
        } else {
            cleanResponse = rawResponse;
        }

        cleanResponse = cleanResponse.replace(" ", "");
        // Header characters 1 and 2, uppercased, give the byte count doubled to hex characters:
        // "0B" gives 22. The payload follows the first three characters.
        if (hasSeparator) {
            hexChars = "0123456789ABCDEF";
            int len = 2 * (16 * hexChars.indexOf(cleanResponse.toUpperCase(Locale.ENGLISH).charAt(1))
                    + hexChars.indexOf(cleanResponse.toUpperCase(Locale.ENGLISH).charAt(2)));
            dataLength = len;
            data = cleanResponse.substring(3);
        } else {
            dataLength = cleanResponse.length();
            data = cleanResponse;
        }

        if (dataLength > 4 && data.substring(0, 4).equals("6180")) {
            parseInfo(data.substring(4));
            listener.onValueChanged("");
        } else if (dataLength > 4 && data.substring(0, 4).equals("6181")) {
            String subData = data.substring(4);
            try {
                // First 34 hex characters, 17 bytes; a shorter payload leaves row 0 unchanged.
                infoFields[0].setValue(decodeHexText(subData.substring(0, 34), true));
            } catch (IndexOutOfBoundsException e) {
            }
            listener.onValueChanged(infoPageRequest);
        } else if (dataLength > 4) {
            String substr = data.substring(0, 4);
            // A 7F21 reply also leads to the infoPageRequest read.
            if (substr.equals("7F21")) {
                listener.onValueChanged(infoPageRequest);
            }
        }

        adapter.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No container means no view is made.
        if (container == null) return null;
        View rootView = inflater.inflate(R.layout.main_info, container, false);
        View ebuContainer = container.findViewById(R.id.ebu_containet);
        View ebuContainerFmt = rootView.findViewById(R.id.ebu_containet_fmt);
        // Copies the height that ebu_containet in the container has at this moment as the new
        // view's minimum height.
        ebuContainerFmt.setMinimumHeight(ebuContainer.getHeight());
        infoFields = new TextPair[infoCodes.length];
        items = new ArrayList<>();
        for (int i = 0; i < infoCodes.length; ++i) {
            infoFields[i] = new TextPair(DiagStrings.getDescription("info_" + infoCodes[i]), "");
            items.add(infoFields[i]);
        }
        adapter = new InfoAdapter(getActivity(), items);
        setListAdapter(adapter);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.onValueChanged(infoPageRequestAlt);
    }
}
