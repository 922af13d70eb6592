/*
 * Reads three information records from the unit in turn and shows them as labelled rows in a list.
 * onResume sends the first command. Each onResponse parses the reply by its header (6180, 6181 or
 * 6184), fills fixed rows and refreshes the adapter, then sends the next command through the
 * listener. After the third reply the cycle ends with an empty string. onCreateView must run
 * before any reply arrives, since onResponse writes into infoFields and adapter.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

public class CommandInfoFragment extends DiagFragment {
    /**
     * These are sent in this order; the bound of 2 in onResponse depends on there being three of
     * them.
     */
    public static String[] commands=new String[]{"2180","2181","2184"};
    /**
     * Entry i labels infoFields[i] through the key "info_" plus the decimal id, so 0x4f looks up
     * "info_79"; onResponse fills rows by these fixed positions.
     */
    public int[] infoIds=new int[]{0x4f,0x10,0x50,0x51,0x52,0x53,0x54,0x55,0x45,0x56};
    /**
     * Index of the command last sent; reset to 0 by onResume and after the third reply.
     */
    int commandIndex =0;
    int responseLength=0;

    @Override
    public void onResponse(String incoming) {

        boolean hasColon=false; // multi-line response: the length is in the header
        if (incoming.contains(":")){
            hasColon=true;
            incoming=Main.normalizeFrame(incoming);
        }

        String incomingValue=incoming.replace(" ","");
        if (hasColon) {
            // The second and third characters are a hex byte count, doubled to a hex-digit count:
            // "1A" gives (1*16+10)*2 = 52. The first three characters are then dropped.
            responseLength =("0123456789ABCDEF".indexOf(incomingValue.toUpperCase(Locale.ENGLISH).charAt(1)) * 16 +
                    "0123456789ABCDEF".indexOf(incomingValue.toUpperCase(Locale.ENGLISH).charAt(2))) * 2;
            incomingValue=incomingValue.substring(3);
        }else{
            responseLength =incomingValue.length();
        }

        // Only a reply longer than four hex digits whose first four digits are 6180 reaches this
        // branch; the other headers are tested the same way.
        if ((responseLength >4) && (incomingValue.substring(0,4).equals("6180"))) {
            // Strips the header, so the offsets below count from the first data digit.
            incomingValue=incomingValue.substring(4);
                // A short reply throws at the first field it cannot fill; the fields before it
                // keep their new values and the rest keep their old ones.
                try {
                    // Offsets are in hex digits: 10 for row 0, 2 for row 1, 6 for row 2, 10 for
                    // row 3, then 4 each for rows 4 to 6.
                    infoFields[0].setValue(DiagFragment.decodeHexText(incomingValue.substring(0, 10), true));
                    infoFields[1].setValue(DiagFragment.decodeHexText(incomingValue.substring(10, 12), false));
                    infoFields[2].setValue(DiagFragment.decodeHexText(incomingValue.substring(12, 18), true));
                    infoFields[3].setValue(DiagFragment.decodeHexText(incomingValue.substring(18, 28), true));
                    infoFields[4].setValue(DiagFragment.decodeHexText(incomingValue.substring(28, 32), false));

                    infoFields[5].setValue(DiagFragment.decodeHexText(incomingValue.substring(32, 36), false));
                    infoFields[6].setValue(DiagFragment.decodeHexText(incomingValue.substring(36, 40), false));

                } catch (IndexOutOfBoundsException ignored) {
                }
        }else if ((responseLength >4) && (incomingValue.substring(0,4).equals("6181"))) {
            incomingValue=incomingValue.substring(4);
                try {
                    // Row 7 takes 34 hex digits, that is 17 bytes.
                    infoFields[7].setValue(DiagFragment.decodeHexText(incomingValue.substring(0, 34), true));

                } catch (IndexOutOfBoundsException ignored) {
                }
        }else if ((responseLength >4) && (incomingValue.substring(0,4).equals("6184"))) {
            incomingValue=incomingValue.substring(4);
                try {
                    // Row 8 takes the first 6 digits; row 9 takes everything after them, whatever
                    // its length.
                    infoFields[8].setValue(DiagFragment.decodeHexText(incomingValue.substring(0, 6), true));
                    infoFields[9].setValue(DiagFragment.decodeHexText(incomingValue.substring(6), true));
                } catch (IndexOutOfBoundsException ignored) {
                }
        }
        // Runs even when no header matched.
        adapter.refresh();

        // Every reply, parsed or not, moves the cycle on: index 0 steps to 1 and index 1 steps to
        // 2. After index 2 the index resets to 0 and an empty string goes to the listener.
        if (commandIndex < 2){
            listener.onValueChanged(commands[++commandIndex]);
        } else {
            commandIndex = 0;
            listener.onValueChanged("");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container , Bundle savedInstanceState) {

        // Without a parent no view is built, and the rows and adapter are not created.
        if (container ==null){
            return null;
        }

        View result=inflater.inflate(R.layout.main_info, container, false);

        // Makes the inflated content at least as tall as the container's ebu_containet view is at
        // this moment.
        result.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(container .findViewById(R.id.ebu_containet).getHeight());

        // Rebuilds the rows with empty values, in infoIds order, each time the view is created.
        infoFields=new TextPair[infoIds.length];
        items=new ArrayList<>();
        for (int i=0;i<infoIds.length;i++){
            infoFields[i]=new TextPair(DiagStrings.getDescription("info_"+String.valueOf(infoIds[i])),"");
            items.add(infoFields[i]);
        }
        adapter=new InfoAdapter(getActivity(),items);
        setListAdapter(adapter);

        return result;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the cycle from the first command every time the fragment resumes.
        commandIndex=0;
        listener.onValueChanged(commands[0]);
    }
}
