/*
 * Polls one parameter block from the unit and shows it as a list. onCreateView builds the tables
 * and rows through clearSelection, onResume sends initialCommand, and each reply reaching
 * handleReply is checked, decoded by applyParamValues into values and the row views, then answered
 * with the next initialCommand while connectionState2 is nonzero. Before each decode the previous
 * sample, led by its timestamp, is appended through FloatArrayUtil.addFloats. The hosting activity
 * must implement ParamEventListener, which carries both requests and status as sender.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public class ParamsFragment9 extends FragmentParams {

    int[] selectedIndices;
    
	int[] selectedIds;
    ArrayList rowList;
    DataSeries[] rowViews;
    ParamAdapter adapter;
	
	/**
	 * Paired by position with paramIds; clearSelection turns these codes into selectedIndices
	 * through mapParamIndices and uses paramIds as selectedIds.
	 */
	int[] paramCodes = {102, 51, 51, 52, 98, 53};
	
	int[] paramIds = {113, 1864, 1915, 28, 36, 1918};
	
	/**
	 * Request repeated after every handled reply; its C2 matches the 61C2 prefix that
	 * handleResponse8 decodes.
	 */
	public String initialCommand = "21C2";

    private void initCodeTables() {
    	// Filled only once, so later view creations reuse the stored results.
    	if (errorCodes == null) {
    		errorCodes = new int[2];
    		errorCodes[0] = getArrayInt(MainApp.getAppContext(), paramCodes, 10, 7);
    		errorCodes[1] = getArrayInt(MainApp.getAppContext(), paramIds, 17, 6);
    	}
    }
    
    @SuppressLint("DefaultLocale")
    private void applyParamValues(String datastr) {
    	
    	// Log the previous values: timestamp first, then the selected parameters
    	float[] dataValues = new float[selectedIndices.length + 1];
    	
    	int i = 0;
    	
    	// The last slot of values holds the previous sample's time; on the first reply after
    	// clearSelection every logged value is still 0 from the fresh array.
    	dataValues[i++] = values[values.length-1];
    	
    	for (int code: selectedIndices) {
    		dataValues[i++] = values[code];
    	}
	    
	    FloatArrayUtil.addFloats(dataValues);
    	
	    // Zeroing first means a field whose byte is missing from this reply logs 0 next time
	    // instead of the old reading.
	    for (i = 0; i < values.length; ++i)
    		values[i] = 0;
    	
    	// Seconds since Main.startTime as a float; 2500 ms later gives 2.5.
    	values[values.length-1] = (float) (System.currentTimeMillis() - Main.startTime) / 1000;
    	
    	for (int code: selectedIndices)
    	{
    	    // The try sits inside the loop, so a reply too short for one offset skips only that
    	    // field and the rest still decode.
    	    try {
                // Each case reads one byte at its own offset and scales it: for code 1 a decoded
                // 144 gives (144 - 128) * 0.2795 = 4.47, shown as "4.5"; for code 4 a decoded 5
                // gives 100. "%.1f" uses the device's default locale, so the separator may be a
                // comma.
                switch (code) {
                    case 0 :
                        values[code] = parseHexInt(datastr, 2, 1, false) * 0.118f;
                        rowViews[code].updateValues(String.format("%.1f", values[code]));
                        break;
                    case 1 :
                        values[code] = (parseHexInt(datastr, 3, 1, false) - 128) * 0.2795f;
                        rowViews[code].updateValues(String.format("%.1f", values[code]));
                        break;
                    case 2 :
                        values[code] = parseHexInt(datastr, 4, 1, false) * 0.3f;
                        rowViews[code].updateValues(String.format("%.1f", values[code]));
                        break;
                    case 3 :
                        values[code] = parseHexInt(datastr, 5, 1, false);
                        rowViews[code].updateValues(String.valueOf((int) values[code]));
                        break;
                    case 4:
                        values[code] = parseHexInt(datastr, 6, 1, false) * 20;
                        rowViews[code].updateValues(String.valueOf((int) values[code]));
                        break;
                    case 5:
                        values[code] = parseHexInt(datastr, 7, 1, false) * 0.3f;
                        rowViews[code].updateValues(String.format("%.1f", values[code]));
                        break;
                    default:
                        break;
                }
            } catch (IndexOutOfBoundsException ignored) { }
    	}   	
    }

    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            // sender must be set here because handleReply and onResume both call it.
            sender = (ParamEventListener) getActivity();
        } catch (
                ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement onParamEventListener");
        }
        super.onActivityCreated(savedInstanceState);
    }
    
    @Override
	public void handleReply(String datastr) {

    	// A pending reload rebuilds the list before this reply is handled.
    	if (paramsLoaded) {
			clearSelection();
			paramsLoaded = false;
		}
		
		int replyLength = -1;
		
		// Framed replies carry a two-hex-digit byte count at characters 1 and 2; "0C" there gives
		// 12 bytes, so replyLength becomes 24 hex characters, and the payload starts after the
		// header and its optional space.
		if (datastr.contains(":")) {
			// Header holds the payload length in bytes
			String datastr2 = Main.normalizeFrame(datastr);
			
			int index1 = "0123456789ABCDEF".indexOf(datastr2.charAt(1)) * 16;
			index1 += "0123456789ABCDEF".indexOf(datastr2.charAt(2));
			replyLength = index1 * 2;
			datastr = datastr2.substring(datastr2.charAt(3) == ' ' ? 4 : 3);
		} else if (datastr.contains("CAN ERROR")) {
			sender.onStatus(R.string.error_can);
			return;
			
		}
		
		datastr = datastr.replace(" ", "");
		
		boolean commandEnd = true;
		
		// Unframed replies count as complete; a framed payload shorter than declared gets length
		// 0, so neither branch below runs, yet the next request is still sent.
		if (replyLength < 0)
			replyLength = datastr.length();
		else {
			if (datastr.length() < replyLength)
				replyLength = 0;
		}
			
		
		// The length checks also keep both substring calls inside the string.
		if (replyLength > 3 && datastr.substring(0, 2).equals("61")) {
			
			if (Main.connectionState2 == 15) {
				commandEnd = handleResponse8(datastr);
			}
			
		} else  if (replyLength > 4 && datastr.substring(0, 4).equals("7F21")) {
			if (Main.connectionState2 == 15) {
				commandEnd = handleResponse8(datastr);
			}
		
		}

		// Request the next reply
		if (commandEnd && Main.connectionState2 != 0) {
			// Each handled reply triggers the next request, keeping the polling loop alive until
			// connectionState2 becomes 0.
			sender.onData(initialCommand);
		}
	}
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        } 
        rootView = inflater.inflate(R.layout.params_abs, container, false);
        initCodeTables();
    	clearSelection();
        return rootView;
    } 
	
    @Override
	public void onResume() {
	    super.onResume();
	    
	    // Both unit-selection labels are hidden by transparent text while this screen is shown;
	    // onPause restores Main.defaultTextColor.
	    TextView textView = (TextView) getActivity().findViewById(R.id.ebu_autodetect);
		textView.setTextColor(Color.TRANSPARENT);
		
		textView = (TextView) getActivity().findViewById(R.id.ebu_selected);
		textView.setTextColor(Color.TRANSPARENT);
		
	    // Polling starts here only when checkErrors passes; otherwise an empty string goes to
	    // sender.
	    sender.onData(checkErrors() ? initialCommand : "");
	} 
    
    @Override
    public void onPause() {
    	super.onPause();
	    
    	TextView textView = (TextView) getActivity().findViewById(R.id.ebu_autodetect);
		textView.setTextColor(Main.defaultTextColor);
		
		textView = (TextView) getActivity().findViewById(R.id.ebu_selected);
		textView.setTextColor(Main.defaultTextColor);
    }

    
	@Override
	public String[] getParamNames() {
		int[] index = paramCodes;
		int[] ids = paramIds;
		ArrayList<String> result = new ArrayList<>();
		for (int i : index) {
			result.add(DiagStrings.getDescription("param_" + ids[i]));
		}
		String[] strarray = new String[result.size()];
		for (int i = 0; i < result.size(); ++i)
			strarray[i] = result.get(i);
				
		return strarray; 
	}

	@Override
	public void clearSelection() {
		// When checkErrors fails nothing is rebuilt and the previous arrays and adapter stay in
		// place.
		if (!checkErrors()) return;
		super.clearSelection();

		paramSet = new SelectedParamsStore();
		// The last slot is the timestamp, so the array must reach past the highest code.
		values = new float[maxOf(paramCodes) + 2];
		selectedIndices = mapParamIndices(paramCodes);
		selectedIds = paramIds;
		sendParamRequests(selectedIndices, selectedIds);

		// Sized by the largest selected index so rowViews[code] in applyParamValues stays in
		// range.
		rowViews = new DataSeries[maxOf(selectedIndices) + 1];
		rowList = createParams(selectedIndices, selectedIds, rowViews);
		
		adapter = new ParamAdapter(getActivity(), rowList);
		setListAdapter(adapter);
		
		updateFontMenuTitle();
	}
 
	
	/**
	 * Always returns true, so handleReply requests the next sample even after a 7F21 reply; only
	 * 61C2 data is decoded, but the list is refreshed either way.
	 */
	public boolean handleResponse8(String s) {
		
		if (s.substring(0, 4).equals("61C2")) {
			applyParamValues(s);
		}
		
		updateFontMenuTitle();
		adapter.refresh();
		
		return true;
	}
	
}
