/*
 * Reads six controller identifiers one after another with service "22" requests and lists each
 * decoded value. onResume sends the request for activeCodes[0]. Each onResponse fills the matching
 * infoFields row and then asks for the next code, or sends "" and resets requestIndex after the
 * sixth. onCreateView picks alternateCodes when Main.absMode is 3 and defaultCodes otherwise, and
 * builds one labelled row per code. responseLength is set by onResponse and read by extractValue,
 * so they must run in that order.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

//-----------------------------------------------------------------------------------------------------------
public class InfoFragment15 extends DiagFragment
{
        public static String         requestPrefix = "22";                                           // Service. 0x22 - ReadDataIdentifier
        public static String[]       defaultCodes      = new String[]{"F187","F192","F194","F195","F196","F18D"};
        public static String[]       alternateCodes    = new String[]{"F187","F192","F194","F195","F197","0100"};
        public static String[]       activeCodes = defaultCodes;                                       // DID Codes. Array of information requests
        public        int[]          infoIds         = new int[]   {  8 ,  9,   11,   10,   13,  16 }; // Localization codes
//------------------------------------------------------------------------------------------------------------------------------------
        public int requestIndex = 0;
        /**
         * Usable length of the current reply in hex characters.
         */
        int responseLength = 0;
//------------------------------------------------------------------------------------------------------------------------------------
        private String extractValue(final String result, final boolean spaces)
        {
            // If a message is small we do not perform a processing
            if (result.length() < responseLength) return "";
            // Skips the 6-character header ("62" plus the 4-character identifier) and decodes the
            // rest up to responseLength. Example: a length of 20 leaves 14 characters, which is 7
            // bytes.
            return decodeHexText(result.substring(6).substring(0, responseLength - 6), spaces);
        }
//------------------------------------------------------------------------------------------------------------------------------------
@Override
public void onResponse(String result)
{
    String temp = result;
    // Check is response multi-framed
    //- - - - - - - - - - - - - - - - - - - - - -
    boolean isMultiLine = false;
    if (temp.contains(":"))
    {
        isMultiLine = true;
        temp = Main.normalizeFrame(temp);
    }
    else
    if (temp.contains("CAN ERROR"))
    {
        listener.onIndexChanged(R.string.error_can);
        return;
    }
    //- - - - - - - - - - - - - - - - - - - - - -
    temp = temp.replace(" ", "");

    if (isMultiLine)
    {
        String frameIndex = temp.toUpperCase(Locale.ENGLISH);
        // Characters 1 and 2 give the frame length in bytes, doubled to hex characters, and
        // substring(3) drops that header.
        int frameLength = "0123456789ABCDEF".indexOf(frameIndex.charAt(1)) * 0x10 +
                "0123456789ABCDEF".indexOf(frameIndex.charAt(2));
        responseLength = frameLength*2;
        temp = temp.substring(3);
    }
    else
        responseLength = temp.length();

    // Six characters are needed to compare "62" plus the identifier, "62" being the positive reply
    // to service 0x22.
    if (responseLength > 5)
    {
        // The six checks are independent. Entries 0, 2, 3 and 4 are decoded with spaces kept and
        // entries 1 and 5 without.
        if (temp.substring(0,6).equals("62" + activeCodes[0]))
            infoFields[0].setValue(extractValue(temp, true));

        if (temp.substring(0,6).equals("62" + activeCodes[1]))
            infoFields[1].setValue(extractValue(temp, false));

        if (temp.substring(0,6).equals("62" + activeCodes[2]))
            infoFields[2].setValue(extractValue(temp, true));

        if (temp.substring(0,6).equals("62" + activeCodes[3]))
            infoFields[3].setValue(extractValue(temp, true));

        if (temp.substring(0,6).equals("62" + activeCodes[4]))
            infoFields[4].setValue(extractValue(temp, true));

        if (temp.substring(0,6).equals("62" + activeCodes[5]))
            infoFields[5].setValue(extractValue(temp, false));
    }

    // The next identifier is requested until index 5 is reached, then "" ends the cycle and the
    // index starts over.
    if (requestIndex < 5)
    {
        requestIndex++;
        listener.onValueChanged(requestPrefix + activeCodes[requestIndex]);
    }
    else
    {
        requestIndex = 0;
        listener.onValueChanged("");
    }
    adapter.refresh();
}
//------------------------------------------------------------------------------------------------------------------------------------
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (container == null) {
            return null;
        }

        // activeCodes is static, so the choice made here also applies to every other instance.
        if (Main.absMode == 3)
            activeCodes = alternateCodes;
        else
            activeCodes = defaultCodes;

        View rootView = inflater.inflate(R.layout.main_info, container, false);
        View subContainer = rootView.findViewById(R.id.ebu_containet_fmt);
        // The inner container is given at least the height of the host container's view.
        subContainer.setMinimumHeight(container.findViewById(R.id.ebu_containet).getHeight());

        infoFields = new TextPair[activeCodes.length];
        items = new ArrayList<TextPair>();
        for (int i = 0; i < activeCodes.length ; i++)
        {
            // Row labels are looked up by "info_" plus the matching infoIds entry, for example
            // "info_8" for the first row.
            infoFields[i] = new TextPair(DiagStrings.getDescription("info_" + String.valueOf(infoIds[i])), "");
            items.add(infoFields[i]);
        }
        adapter = new InfoAdapter(this.getActivity(), items);
        setListAdapter(adapter);
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Every resume restarts the cycle from the first identifier.
        requestIndex = 0;
        listener.onValueChanged(requestPrefix + activeCodes[requestIndex]);
    }

}
