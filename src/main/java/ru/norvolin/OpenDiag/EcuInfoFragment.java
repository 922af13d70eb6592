/*
 * Reads twelve identification records from an ECU one request at a time and shows each as a
 * labelled row. onResume sends the first request, and while a sequence runs each onResponse stores
 * the reply to the previous request and then sends the next one through listener.onValueChanged.
 * Requests 0–7 use startPrefix and expect the positive reply 5A (1A + 0x40); requests 8–11 use
 * requestPrefix and expect 61 (21 + 0x40). After the twelfth reply the index returns to 0 and an
 * empty command is sent.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class EcuInfoFragment extends DiagFragment {

	public static String[] requestCodes = {"90", "91", "92", "94", "97", "98", "99", "9A", "A0", "A1", "A2", "A3"};
	public static String[] responsePrefixes = {"93>", "92>", "8C>", "8C>", "91>", "89>", "8C>", "8C>", "88>", "89>", "89>", "8C>"};
	public int[] infoIds = {20, 21, 22, 23, 24, 25, 26, 27, 6, 29, 30, 31};
	public static String startPrefix = "1A";
	public static String requestPrefix = "21";
	/**
	 * Number of requests already sent in this sequence, so the reply being handled belongs to
	 * requestCodes[requestIndex-1] and goes to infoFields[requestIndex-1]; 0 means no sequence
	 * runs and replies only trigger a refresh.
	 */
	public int requestIndex = 0;
	int responseLength = 0;
	
	@Override
	public void onResponse(String response) 
	{
		if (response.contains(" ")) response = response.replace(" ", "");
		responseLength = response.length();
		// All twelve requests are out, so this is the reply to A3, the last one, and it closes the
		// sequence.
		if (requestIndex == requestCodes.length) {
			if (responseLength > 4) {
				if (response.substring(0,2).equals("61"))
					infoFields[requestIndex-1].setValue(DiagFragment.decodeHexText(response.substring(4), true));
			}
			requestIndex = 0;
			// The empty command ends the exchange; with the index at 0, later replies match no
			// branch until onResume starts again.
			listener.onValueChanged("");
		}
		else if (requestIndex>0 && requestIndex<9) {
			// A reply of four characters or fewer leaves the row blank, but the sequence still
			// advances to the next request.
			if (responseLength > 4) {
				if (response.substring(0,2).equals("5A"))
					infoFields[requestIndex-1].setValue(DiagFragment.decodeHexText(response.substring(4), true));
			}
			// The last startPrefix request is index 7, giving "8C>1A9A"; at index 8 the switch to
			// requestPrefix gives "88>21A0".
			listener.onValueChanged(responsePrefixes[requestIndex]+(requestIndex<8?startPrefix:requestPrefix)+requestCodes[requestIndex]);
			requestIndex = requestIndex + 1;
		}
		else if (requestIndex>8 && requestIndex<requestCodes.length) {
			if (responseLength > 4) {
				if (response.substring(0,2).equals("61"))
					infoFields[requestIndex-1].setValue(DiagFragment.decodeHexText(response.substring(4), requestIndex != 9));
			}
			listener.onValueChanged(responsePrefixes[requestIndex]+requestPrefix+requestCodes[requestIndex]);
			requestIndex = requestIndex + 1;
		}
	    adapter.refresh(); 
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
    	if (container == null) {
    		return null;
    	}
    	View mvView = inflater.inflate(R.layout.main_info, container, false);
    	// Makes the inflated list area at least as tall as the container's matching view.
    	mvView.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(container.findViewById(R.id.ebu_containet).getHeight());
    	infoFields = new TextPair[infoIds.length];
    	items = new ArrayList<TextPair>();
    	for (int a = 0; a < infoIds.length; a++) {
    		// The same TextPair goes into infoFields for indexed updates and into items for the
    		// adapter, so setValue plus adapter.refresh updates the shown row.
    		infoFields[a] = new TextPair(DiagStrings.getDescription("info_"+String.valueOf(infoIds[a])), "");
    		items.add(infoFields[a]);
    	}
    	adapter = new InfoAdapter(getActivity(), items);
		setListAdapter(adapter);
    	return mvView;
    }
    
    @Override
    public void onResume() {
    	super.onResume();
		requestIndex = 0;
		// Without Main.flagD, ECU codes 0x2A and 0x2B get security access before the same request.
		if (Main.flagD || (Main.ecuCode != 0x2A && Main.ecuCode != 0x2B)) {
			listener.onValueChanged(responsePrefixes[requestIndex]+startPrefix+requestCodes[requestIndex]);
		}
		else listener.onValueChanged("SECURITY>"+responsePrefixes[requestIndex]+startPrefix+requestCodes[requestIndex]);
		requestIndex = requestIndex + 1;
	}

}
