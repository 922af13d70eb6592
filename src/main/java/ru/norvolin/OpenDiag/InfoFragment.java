/*
 * Fragment that reads two info pages in turn. It sends commandPrefix plus a page code through the
 * listener, and onResponse stores each matching reply in its TextPair, then asks for the next
 * page. After the last page it sends an empty command; onResume restarts the cycle.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

public class InfoFragment extends DiagFragment
{
    public static String commandPrefix = "22";
    public static String[] pageCodes = {"0002", "0003"};
    public int[] infoIds = {87, 92};
    public int pageIndex = 0;

    int frameLength = 0;

    private String extractPayload(String cleanResponse)
    {
        // Frames shorter than the declared length give an empty payload. The payload is the hex
        // text from index 6 up to frameLength; for frameLength 20 that is 14 hex digits.
        if (cleanResponse.length() < frameLength)
            return "";
        String s = cleanResponse.substring(6);
        s = s.substring(0, frameLength - 6);
        return decodeHexText(s, true);
    }

    @Override
    public void onResponse(String response)
    {
        boolean isDecoded = false;
        String cleanResponse;
        // Replies that contain a colon are normalized and carry a length prefix. Other replies are
        // used as they are, unless they contain CAN ERROR, which reports error_can and stops.
        if (response.contains(":"))
        {
            cleanResponse = Main.normalizeFrame(response);
            isDecoded = true;
        } else
        {
            if (response.contains("CAN ERROR"))
            {
                listener.onIndexChanged(ru.norvolin.OpenDiag.R.string.error_can);
                return;
            }
            cleanResponse = response;
        }
        cleanResponse = cleanResponse.replace(" ", "");

        if (isDecoded)
        {
            // frame length in hex digits: two-digit byte count doubled
            final String hexChars = "0123456789ABCDEF";
            // Characters 1 and 2 such as 1 and 4 give (1*16+4)*2 = 40 hex digits. The first three
            // characters are then dropped.
            frameLength = (hexChars.indexOf(cleanResponse.toUpperCase(Locale.ENGLISH).charAt(1)) * 16 +
                    hexChars.indexOf(cleanResponse.toUpperCase(Locale.ENGLISH).charAt(2))) * 2;
            cleanResponse = cleanResponse.substring(3);
        } else
        {
            frameLength = cleanResponse.length();
        }

        if (frameLength > 5)
        {
            // A reply matches a page when it starts with 62 followed by that page's code, for
            // example 620002 for page 0.
            if (cleanResponse.substring(0, 6).equals("62" + pageCodes[0]))
            {
                infoFields[0].setValue(extractPayload(cleanResponse));
            }
            if (cleanResponse.substring(0, 6).equals("62" + pageCodes[1]))
            {
                infoFields[1].setValue(extractPayload(cleanResponse));
            }
        }

        // Index 0 moves to 1 and sends 22 followed by 0003. Index 1 goes back to 0 and sends an
        // empty string.
        if (pageIndex < 1)
        {
            pageIndex = pageIndex + 1;
            listener.onValueChanged(commandPrefix + pageCodes[pageIndex]);
        } else
        {
            pageIndex = 0;
            listener.onValueChanged("");
        }

        adapter.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (container == null)
            return null;

        View rootView = inflater.inflate(ru.norvolin.OpenDiag.R.layout.main_info, container, false);

        int parentHeight = container.findViewById(ru.norvolin.OpenDiag.R.id.ebu_containet).getHeight();
        rootView.findViewById(ru.norvolin.OpenDiag.R.id.ebu_containet_fmt).setMinimumHeight(parentHeight);

        // Builds one TextPair per page code, labeled by the matching infoIds entry, for example
        // info_87 for 0002. onResponse fills in the values later.
        infoFields = new TextPair[pageCodes.length];
        items = new ArrayList<>();
        for (int i = 0; i < pageCodes.length; ++i)
        {
            infoFields[i] = new TextPair(DiagStrings.getDescription("info_" + infoIds[i]), "");
            items.add(infoFields[i]);
        }
        adapter = new InfoAdapter(getActivity(), items);
        setListAdapter(adapter);

        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        pageIndex = 0;
        listener.onValueChanged(commandPrefix + pageCodes[pageIndex]);
    }
}
