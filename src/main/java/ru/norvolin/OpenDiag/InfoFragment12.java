/*
 * Reads a series of information values by sending one request per suffix, in order, and writing
 * each matching reply into the matching list row. onResume starts the series with the first
 * request. Each onResponse stores the reply to the previous request and sends the next; after the
 * last suffix it resets requestStep and passes empty text to the listener. requestStep counts the
 * requests sent, so the reply being handled is matched against suffix requestStep - 1.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

public class InfoFragment12
extends DiagFragment
{
    /**
     * Each request is requestPrefix followed by one suffix, and the matching reply starts with 62
     * 00 and that suffix, e.g. request 220090 is matched by a reply starting 620090.
     */
    public static String requestPrefix = "2200";
    public static String[] requestSuffixes = new String []
        {"90", "91", "92", "93", "94", "95", "96", "97",
        "98", "99", "9B", "9C", "9D", "A1", "A2", "A3", "A4"};
    /**
     * infoIds runs parallel to requestSuffixes, both with 17 entries: entry i picks the info_
     * description for the row filled by suffix i.
     */
    public int[] infoIds = new int []
        { 7, 8, 9, 10, 11, 12, 75, 13, 14, 15, 70, 76, 77, 29, 30, 31, 78};
    public int requestStep = 0;
    /**
     * Number of hex characters in the reply including its 6-character header: twice the length
     * byte for colon frames, otherwise the length of the whole reply with spaces stripped.
     */
    int dataLength = 0;

    // decodes the data bytes that follow the 6-character response header
    private String decodeValue(String payload, boolean allowSpaces)
    {
        // A payload shorter than dataLength yields an empty value; otherwise characters 6 up to
        // dataLength are decoded, e.g. a length byte of 0x08 gives dataLength 16, so 10 characters
        // (5 bytes) after the header.
        if (payload.length() < dataLength)
            return "";
        int start = 6;
        return decodeHexText(payload.substring(start).substring(0, dataLength - start), allowSpaces);
    }

    @Override
    public void onResponse(String data)
    {
        boolean plain=false;

        // Replies containing a colon are normalised and carry a length byte; other replies are
        // checked for a CAN ERROR text, which is reported and ends handling without advancing the
        // series.
        if (data.contains(":"))
        {
            data = Main.normalizeFrame(data);
            plain = true;
        }
        else
        {
            if (data.contains("CAN ERROR"))
            {
                listener.onIndexChanged(R.string.error_can);
                return;
            }
        }

        String norm = data.replace(" ", "");
        if (plain)
        {
            // length byte follows the first character of the frame
            String high = norm.substring(1, 2).toUpperCase(Locale.ENGLISH);
            String low = norm.substring(2, 3).toUpperCase(Locale.ENGLISH);
            dataLength = 2*("0123456789ABCDEF".indexOf(high.charAt(0)) * 16
                + "0123456789ABCDEF".indexOf(low.charAt(0)));
            norm = norm.substring(3);
        }
        else
            dataLength = norm.length();

        //if completed
        if (requestStep == requestSuffixes.length)
        {
            // dataLength > 5 ensures that the six-character header is present to compare.
            if (dataLength > 5 && norm.substring(0, 6).equals("62" + "00" + requestSuffixes[requestStep - 1]))
            {
                int last = requestStep;
                String concat = decodeValue(norm, true);
                infoFields[last-1].setValue(concat);
            }
            requestStep = 0;
            listener.onValueChanged("");
        }
        else
        {
            if (requestStep > 0 && requestStep < requestSuffixes.length)
            {
                if (dataLength > 5 && norm.substring(0, 6).equals("62" + "00" + requestSuffixes[requestStep - 1]))
                {
                    int last = requestStep;
                    int k = last - 1;
                    boolean allowSpaces;
                    // In this branch only step 11, whose suffix is 9B, is decoded without spaces;
                    // the completed branch above always allows them.
                    if ((last != requestSuffixes.length-6)
                        && (last != requestSuffixes.length))
                    {
                        allowSpaces = true;
                    }
                    else
                        allowSpaces = false;
                    String concat = decodeValue(norm, allowSpaces);
                    infoFields[k].setValue(concat);
                }
                // The next request is sent even when the reply did not match, in which case that
                // row keeps its previous value.
                listener.onValueChanged(requestPrefix+requestSuffixes[requestStep]);
                requestStep ++;
            }
        }
        adapter.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        if (parent == null)
        {
            return null;
        }

        View rootView = inflater.inflate(R.layout.main_info, parent, false);
        
        View ebu_containet_fmt;
        View ebu_containet;
        
        ebu_containet_fmt = rootView.findViewById(R.id.ebu_containet_fmt);
        // The minimum height is copied from a view looked up in the parent, so that view must
        // exist there.
        ebu_containet = parent.findViewById(R.id.ebu_containet);
        
        int min = ebu_containet.getHeight();
        ebu_containet_fmt.setMinimumHeight(min);

        infoFields = new TextPair[requestSuffixes.length];
        items = new ArrayList<>();
        int index = 0;
        // Rows are created in request order, so infoFields[i] is the row for requestSuffixes[i].
        do
        {
            String key = "info_" + String.valueOf(infoIds[index]);
            String name = DiagStrings.getDescription(key);
            infoFields[index] = new TextPair(name, "");
            items.add(infoFields[index]);
            index++;
        } while (index < requestSuffixes.length);

        adapter = new InfoAdapter(getActivity(), items);
        setListAdapter(adapter);
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Resuming restarts the series from suffix 90; requestStep becomes 1, so the first reply
        // is matched against 90.
        requestStep = 0;
        listener.onValueChanged(requestPrefix + requestSuffixes[requestStep]);
        requestStep++;
    }
}
