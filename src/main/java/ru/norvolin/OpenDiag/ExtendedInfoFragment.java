/*
 * Shows identification data read from the connected unit as a list of name/value rows. onResume
 * passes initCommand to the listener; a reply starting 5A80 fills the first five rows and passes
 * resetCommand, whose reply starting 5AE0 fills the last row and passes an empty command. A reply
 * starting 7F1A passes initCommand again. onResponse strips the multi-frame header before
 * matching, and every reply other than CAN ERROR ends with an adapter refresh so the rows redraw.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

public class ExtendedInfoFragment extends DiagFragment {

	/**
	 * Set by each onResponse: twice the byte count read from a multi-frame header, or the plain
	 * reply's character count.
	 */
	int payloadLength  = 0;
	
	public static String initCommand = "1A80";
	public static String resetCommand = "1AE0";

	/**
	 * Row label keys, looked up as "info_" plus each id; the order fixes which parsed slice fills
	 * which row.
	 */
	public int[] infoIds = {
		7,
		8,
		11,
		25,
		15,
		156,
	};

	
	@Override
	public void onResponse(String buffer) {
		// A colon marks multi-frame output; CAN ERROR is only checked for replies without one.
		boolean multiple = buffer.contains(":");
		if (multiple) {
			buffer = Main.normalizeFrame(buffer);
		} else if (buffer.contains("CAN ERROR")) {
			listener.onIndexChanged(R.string.error_can);
			return;
		}
		
		buffer = buffer.replace(" ", "");
		if (multiple) {
			// Header characters 1 and 2 are read as a hex byte count, doubled to count hex
			// characters; e.g. '1' and '2' give 0x12 = 18 bytes, so 36.
			payloadLength = (("0123456789ABCDEF".indexOf(buffer.toUpperCase(Locale.ENGLISH).charAt(1)) * 16) + // First DIGIT
					        "0123456789ABCDEF".indexOf(buffer.toUpperCase(Locale.ENGLISH).charAt(2))) * 2; 	   // Second DIGIT
			// Dropping the three header characters puts the service code at index 0 for the
			// startsWith checks.
			buffer = buffer.substring(3); // truncate header
		} else payloadLength = buffer.length();
		
		
		// A reply must carry more than the four-character service code before it is parsed.
		if (payloadLength > 4 && buffer.startsWith("5A80")) {
			parseInfoFrame(buffer.substring(4)); listener.onValueChanged(resetCommand);
		} else 
		if (payloadLength > 4 && buffer.startsWith("5AE0")) {
			parseResetFrame(buffer.substring(4)); listener.onValueChanged("");
		} else 
		if (payloadLength > 4 && buffer.startsWith("7F1A")) {
			listener.onValueChanged(initCommand);
		}
		adapter.refresh();
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;
		// Returns no view when there is no parent container.
		if (container == null) return null;
		view = inflater.inflate(R.layout.main_info, container, false);
		// Keeps the list frame at least as tall as the container's current ebu_containet view.
		view.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(container.findViewById(R.id.ebu_containet).getHeight());

		infoFields = new TextPair[infoIds.length];
		items = new ArrayList<TextPair>();
		for (int ii = 0; ii < infoIds.length; ii++) {
			infoFields[ii] = new TextPair(DiagStrings.getDescription("info_" + infoIds[ii]), "");
			items.add(infoFields[ii]);
		}

		adapter = new InfoAdapter(getActivity(), items);
		setListAdapter(adapter);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume restarts the request sequence from initCommand.
		listener.onValueChanged(initCommand);
	}

	
	private void parseInfoFrame(String buffer) {
		
		int index = 0;
		// The last row is filled from the reply to resetCommand
		for (index = 0; index < infoIds.length; index++) {
			
			switch (index) {
				// Slices are 19, 16, 8, 7 and 10 bytes of hex; a payload too short for a slice
				// throws, is swallowed, and that row and every later one keep their previous
				// values.
				case 0: try { infoFields[index].setValue(decodeHexText(buffer.substring(0, 38), true));   	} catch (IndexOutOfBoundsException e) {			} break;	
				case 1: try { infoFields[index].setValue(decodeHexText(buffer.substring(38, 70), true));  	} catch (IndexOutOfBoundsException e) {			} break;
				case 2: try { infoFields[index].setValue(decodeHexText(buffer.substring(70, 86), true));  	} catch (IndexOutOfBoundsException e) {			} break;
				case 3: try { infoFields[index].setValue(decodeHexText(buffer.substring(86, 100), true));  	} catch (IndexOutOfBoundsException e) {			} break;
				case 4: try { infoFields[index].setValue(decodeHexText(buffer.substring(100, 120), true));  } catch (IndexOutOfBoundsException e) {			} break;
			}
		}
	}

	
	private void parseResetFrame(String buffer) {
		
		int index = infoIds.length - 1;
		
		// Only the first 8 hex characters (4 bytes) are used; a shorter payload leaves the row
		// unchanged.
		try { infoFields[index].setValue(decodeHexText(buffer.substring(0, 8), true)); } catch (IndexOutOfBoundsException e) {			}
	}
}
