/*
 * Reads an ECU status block in two requests and shows the decoded pieces as eight labelled rows.
 * onResume sends infoCommand; its 6181 reply fills the first row and triggers ackCommand, whose
 * 6180 reply fills the other seven rows and ends the exchange with an empty command. A 7F21 reply
 * also moves on to ackCommand, and a CAN ERROR reply is reported as an error string instead.
 * Replies containing ':' are first normalized and their length taken from a declared hex byte
 * count.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

public class EcuStatusFragment extends DiagFragment {

	public static String infoCommand = "2181";
	public static String ackCommand = "2180";
	public int[] infoIds = {7, 121, 88, 89, 122, 91, 66, 102};
	int responseLength = 0;
	
	/**
	 * Fills rows 1–7 from fixed hex-character slices of the data after 6180: 0–10, 10–12, 12–18,
	 * 18–28, 28–32, 34–42 and 42–44, so characters 32–33 go to no row. Each slice sits in its own
	 * try, so a short reply fills every row whose slice fits and leaves the rest as they were.
	 */
	private void parseInfoBlocks(String response) 
	{
		for (int a = 1; a < infoIds.length; a++) {
			try {
				switch (a) {
				case 1:
					infoFields[a].setValue(DiagFragment.decodeHexText(response.substring(0, 10), false));
					break;
				case 2:
					infoFields[a].setValue(DiagFragment.decodeHexText(response.substring(10, 12), false));
					break;
				case 3:
					infoFields[a].setValue(DiagFragment.decodeHexText(response.substring(12, 18), true));
					break;
				case 4:
					infoFields[a].setValue(DiagFragment.decodeHexText(response.substring(18, 28), false));
					break;
				case 5:
					infoFields[a].setValue(DiagFragment.decodeHexText(response.substring(28, 32), false));
					break;
				case 6:
					infoFields[a].setValue(DiagFragment.decodeHexText(response.substring(34, 42), false));
					break;
				case 7:
					infoFields[a].setValue(DiagFragment.decodeHexText(response.substring(42, 44), false));
					break;
				}
			}
			 catch (IndexOutOfBoundsException ex) {}
		}
	}

	/**
	 * Row 0 takes the first 34 hex characters (17 bytes) after 6181; a shorter reply leaves it
	 * unchanged.
	 */
	private void parseHeader(String response)
	{
		try {
			infoFields[0].setValue(DiagFragment.decodeHexText(response.substring(0, 34), true));
		}
		catch (IndexOutOfBoundsException ex) {}
	}
	
	@Override
	public void onResponse(String response) 
	{
		boolean multiFrame = false;
		if (response.contains(":")) {
			response = Main.normalizeFrame(response);
			multiFrame = true;
		}
		else if (response.contains("CAN ERROR")) {
			listener.onIndexChanged(R.string.error_can);
			return;
		}
		if (response.contains(" ")) response = response.replace(" ", "");
		if (multiFrame) {
			// Characters 1–2 hold the byte count in hex; for "01A6181…" that is 1A = 26 bytes,
			// doubled to 52 hex characters, and the text then continues from "6181". Upper-casing
			// lets lower-case hex digits match.
			responseLength = "0123456789ABCDEF".indexOf(response.toUpperCase(Locale.ENGLISH).charAt(1)) * 16
					+ "0123456789ABCDEF".indexOf(response.toUpperCase(Locale.ENGLISH).charAt(2));
			responseLength = responseLength * 2;
			response = response.substring(3);
		}
		else responseLength = response.length();
		// For a multi-frame reply this test uses the declared length, not the length of the
		// remaining text.
		if (responseLength > 4 && response.substring(0,4).equals("6181")) {
			parseHeader(response.substring(4));
			listener.onValueChanged(ackCommand);
		}
		else if (responseLength > 4 && response.substring(0,4).equals("6180")) {
			parseInfoBlocks(response.substring(4));
			listener.onValueChanged("");
		}
		else if (responseLength > 4 && response.substring(0,4).equals("7F21"))  
			listener.onValueChanged(ackCommand);
	    adapter.refresh(); 
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
    	if (container == null) {
    		return null;
    	}
    	View mvView = inflater.inflate(R.layout.main_info, container, false);
    	mvView.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(container.findViewById(R.id.ebu_containet).getHeight());
    	infoFields = new TextPair[infoIds.length];
    	items = new ArrayList<TextPair>();
    	for (int a = 0; a < infoIds.length; a++) {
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
		listener.onValueChanged(infoCommand);
	}

}
