/*
 * Shows identification fields from the control unit as list rows, fetched with two commands built
 * from command and commandVals: 2180 and 2190. onResume sends 2180 through
 * listener.onValueChanged. A reply starting 6180 fills the first five rows and asks for 2190. A
 * reply starting 6190 fills the sixth row and passes an empty string. Any other reply flips step
 * and sends the other command. onCreateView must run first, because it builds infoFields, items
 * and adapter.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class MainInfoFragment extends DiagFragment {

    public static String command = "21";
    public static String[] commandVals = {"80", "90"};
    /**
     * Each entry is one list row, and its label comes from DiagStrings with the key "info_" plus
     * the id in decimal; for example, 0x22 gives "info_34".
     */
    public int[] ids = {0x08, 0x09, 0x0B, 0x0A, 0x22, 0x1C};
    /**
     * Indexes commandVals for the command last sent: 0 for 80 and 1 for 90. The value is -1 only
     * until onResume runs.
     */
    public int step = -1;
    int dataLength = 0;

    @Override
    public void onResponse(final String pack) {

        String pack_str;
        // Spaces are stripped, so the offsets below count hex digits only, two per byte.
        pack_str = pack.replace(" ", "");

        dataLength = pack_str.length();
        // The four-digit header is cut off, so every offset below starts at the first data byte.
        if ((dataLength > 4) && (pack_str.substring(0, 4).equals("6180"))) {
            pack_str = pack_str.substring(4);
            dataLength -= 4;
            for (int i = 0; i < ids.length; i++) {
                switch (i) {
                    case 0:

                        // Each row reads a fixed hex slice. A reply too short for a slice throws
                        // IndexOutOfBoundsException; it is swallowed, so that row keeps its old
                        // text and the remaining rows are still tried.
                        try {
                            infoFields[i].setValue(decodeHexText(pack_str.substring(0, 32), true));
                        } catch (IndexOutOfBoundsException e) {

                        }
                        break;
                    case 1:

                        try {
                            // Digits 32 and 33 (one byte) lie between the first row's 16 bytes and
                            // this 7-byte slice and are not shown.
                            infoFields[i].setValue(decodeHexText(pack_str.substring(34, 34+14), true));
                        } catch (IndexOutOfBoundsException e) {

                        }
                        break;
                    case 2:

                        try {
                            infoFields[i].setValue(decodeHexText(pack_str.substring(48, 48 + 16), true));
                        } catch (IndexOutOfBoundsException e) {

                        }
                        break;
                    case 3:
                        try {
                            // The two 2-byte slices are decoded with false, where the text fields
                            // above use true.
                            infoFields[i].setValue(decodeHexText(pack_str.substring(64, 64 + 4), false));
                        } catch (IndexOutOfBoundsException e) {

                        }
                        break;
                    case 4:
                        try {
                            infoFields[i].setValue(decodeHexText(pack_str.substring(68, 68 + 4), false));
                        } catch (IndexOutOfBoundsException e) {

                        }
                        break;
                    // The sixth row comes from the 6190 reply, so nothing is read for it here.
                    case 5:
                        break;


                }
            }
            adapter.refresh();
            step = 1;
            listener.onValueChanged(command + commandVals[step]);
        } else if ((dataLength > 4) && (pack_str.substring(0, 4).equals("6190"))) {
            pack_str = pack_str.substring(4);
            try {
                infoFields[5].setValue(decodeHexText(pack_str.substring(0, 8), true));
                adapter.refresh();
            } catch (IndexOutOfBoundsException e) {
            }

            step = 0;
            // After the second reply an empty string is passed on, and no new 2180 is sent until
            // onResume runs again.
            listener.onValueChanged("");

        } else {
            // An unrecognised or short reply flips step and sends the other command. A bad answer
            // to 2180 (step 0) is therefore followed by 2190, and a bad answer to 2190 by 2180.
            if (step == 0) {
                step = 1;
            } else {
                step = 0;
            }

            listener.onValueChanged(command + commandVals[step]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container nothing is inflated, and infoFields, items and adapter stay unbuilt.
        if (container == null) {
            return null;
        }

        View view = inflater.inflate(R.layout.main_info, container, false);
        View l = view.findViewById(R.id.ebu_containet_fmt);
        // The inner view gets at least the current height of the container's ebu_containet view.
        // That height is 0 if the view has not been laid out yet.
        int h = container.findViewById(R.id.ebu_containet).getHeight();
        l.setMinimumHeight(h);

        infoFields = new TextPair[ids.length];
        items = new ArrayList<TextPair>();
        for (int i = 0; i < ids.length; i++) {
            infoFields[i] = new TextPair(DiagStrings.getDescription("info_" + String.valueOf(ids[i])), "");
            items.add(infoFields[i]);
        }
        adapter = new InfoAdapter(getActivity(), items);
        setListAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        step = 0;
        listener.onValueChanged(command + commandVals[step]);
    }
}
