/*
 * Diagnostic parameter screen that polls a unit with three read requests in rotation and decodes
 * each positive reply into the shared values array and the matching displayed row. handleReply
 * strips spaces and accepts replies starting with "61" or "7F21" only while connectionState2 is
 * 15. parseResponse then picks a decoder by the four-character header and advances prefixIndex.
 * After every reply, while connectionState2 is non-zero, the next request from commandPrefixes
 * goes out through sender, so onResume starts the cycle and each reply drives the next.
 * clearSelection rebuilds all per-selection state, and each decoder fills only the indices listed
 * in activeIndices.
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

public class ParamFragment5 extends FragmentParams {
	
	/**
	 * Sizes values (maxOf of it plus 2), feeds mapParamIndices for activeIndices and getArrayInt
	 * for errorCodes[0], and getParamNames uses each entry as a position in nameTable.
	 */
	int[] idIndexes = {49, 99, 55, 49, 55, 102, 99, 54,
			106, 60, 56, 56, 111, 104, 63, 109,
			37, 35, 33, 112, 113};

    /**
     * Position in commandPrefixes of the next request; parseResponse cycles it 0, 1, 2, 0 and
     * onResume resets it to 0.
     */
    public int prefixIndex = 0;
	/**
	 * Indexed by parameter index, not list position, so displayFields[i] in the decoders lines up
	 * with values[i].
	 */
	DataSeries [] displayFields;
	ArrayList itemList;
	ParamAdapter itemAdapter;
    /**
     * Parameter indices chosen in clearSelection; each decoder loops over them and ignores any
     * index it has no case for.
     */
    int [] activeIndices;

	/**
	 * Also serves as activeTypes and as the source for errorCodes[1].
	 */
	int [] nameTable = {1650, 1574, 1661, 1569, 1543, 1617, 1617,
    1540, 1542, 1618, 1537, 1629, 1551,
    1625, 1625, 1548, 1550, 1626, 1657, 1573, 1651
    };

    int [] activeTypes;


	/**
	 * Indices 0 to 3 take parseHexInt at offsets 2 to 5, divide by 14.367 and show one decimal;
	 * for example, a raw 200 gives about 13.92, shown as "13.9". String.format uses the default
	 * locale, so the separator may be a comma. When a reply is too short, the caught exception
	 * leaves that value and its field unchanged.
	 */
	@SuppressLint("DefaultLocale")
	private void parseVoltages(String response) {
		for(int i: activeIndices) {
			switch (i) {
				case 0:
					try {
						float val = parseHexInt(response, 2, 1, false) / 14.367f;
						values[i] = val;
						displayFields[i].updateValues(String.format("%.1f", val));
					} catch (IndexOutOfBoundsException e) {
					}
					break;
				case 1:
					try {
						float val = parseHexInt(response, 3, 1, false) / 14.367f;
						values[i] = val;
						displayFields[i].updateValues(String.format("%.1f", val));
					} catch (IndexOutOfBoundsException e) {
					}
					break;
				case 2:
					try {
						float val = parseHexInt(response, 4, 1, false) / 14.367f;
						values[i] = val;
						displayFields[i].updateValues(String.format("%.1f", val));
					} catch (IndexOutOfBoundsException e) {
					}
					break;
				case 3:
					try {
						float val = parseHexInt(response, 5, 1, false) / 14.367f;
						values[i] = val;
						displayFields[i].updateValues(String.format("%.1f", val));
					} catch (IndexOutOfBoundsException e) {
					}
					break;
				default:
					break;
			}
		}
	}

	
	/**
	 * Indices 4, 5, 9 and 18 show the raw number. The others test a single bit and store 1 or 0,
	 * showing a yes or no label; for example, a byte of 0x12 under mask 0x10 stores 1 and shows
	 * yesNoLabels[0].
	 */
	@SuppressLint("DefaultLocale")
	private void parseStatusBits(String response) {
        for(int i:activeIndices) {
			switch (i) {
			
			case 4:
				try {
					int val = parseHexInt(response, 2, 1, false);
					values[i] = val;
					displayFields[i].updateValues(String.valueOf(val));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 5:
				try {
					int val = parseHexInt(response, 3, 1, false);
					values[i] = val;
					displayFields[i].updateValues(String.valueOf(val));
				} catch (IndexOutOfBoundsException e) {
				}
				break;				
			case 6:
				try {
					int val = parseHexInt(response, 4, 1, false);
					values[i] = (val & 0x10) != 0 ? 1 : 0;
					displayFields[i].updateValues((val & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
				} catch (IndexOutOfBoundsException e) {
				}
				break;				
			case 7:
				try {
					int val = parseHexInt(response, 6, 1, false);
					values[i] = (val & 0x10) != 0 ? 1 : 0;
					displayFields[i].updateValues((val & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 8:
				try {
					int val = parseHexInt(response, 7, 1, false);
					values[i] = (val & 0x10) != 0 ? 1 : 0;
					displayFields[i].updateValues((val & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
				} catch (IndexOutOfBoundsException e) {
				}
			break;				
			case 9:
				try {
					int val = parseHexInt(response, 9, 1, false);
					values[i] = val;
					displayFields[i].updateValues(String.valueOf(val));
				} catch (IndexOutOfBoundsException e) {
				}
				break;
			case 10:
				try {
					int val = parseHexInt(response, 10, 1, false);
					values[i] = (val & 0x10) != 0 ? 1 : 0;
					displayFields[i].updateValues((val & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
				} catch (IndexOutOfBoundsException e) {
				}
				break;				
			case 11:
				try {
					// Offset 15 carries separate flags for indices 11, 12 and 14, under masks 0x1,
					// 0x2 and 0x8.
					int val = parseHexInt(response, 15, 1, false);
					values[i] = (val & 0x1) != 0 ? 1 : 0;
					displayFields[i].updateValues((val & 0x1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
				} catch (IndexOutOfBoundsException e) {
				}
				break;				
			case 12:
				try {
					int val = parseHexInt(response, 15, 1, false);
					values[i] = (val & 0x2) != 0 ? 1 : 0;
					displayFields[i].updateValues((val & 0x2) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
				} catch (IndexOutOfBoundsException e) {
				}
				break;				
			case 13:
				try {
					int val = parseHexInt(response, 17, 1, false);
					values[i] = (val & 0x4) != 0 ? 1 : 0;
					displayFields[i].updateValues((val & 0x4) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
				} catch (IndexOutOfBoundsException e) {
				}
				break;				
			case 14:
				try {
					int val = parseHexInt(response, 15, 1, false);
					values[i] = (val & 0x8) != 0 ? 1 : 0;
					displayFields[i].updateValues((val & 0x8) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
				} catch (IndexOutOfBoundsException e) {
				}
				break;				
			case 15:
				try {
					int val = parseHexInt(response, 16, 1, false);
					values[i] = (val & 0x10) != 0 ? 1 : 0;
					displayFields[i].updateValues((val & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
				} catch (IndexOutOfBoundsException e) {
				}
				break;				
			case 16:
				try {
					int val = parseHexInt(response, 18, 1, false);
					values[i] = (val & 0x10) != 0 ? 1 : 0;
					displayFields[i].updateValues((val & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
				} catch (IndexOutOfBoundsException e) {
				}
				break;				
			case 17:
				try {
					int val = parseHexInt(response, 20, 1, false);
					values[i] = (val & 0x10) != 0 ? 1 : 0;
					displayFields[i].updateValues((val & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
				} catch (IndexOutOfBoundsException e) {
				}
				break;			
			case 18:
				try {
					int val = parseHexInt(response, 21, 1, false);
					values[i] = val;
					displayFields[i].updateValues(String.valueOf(val));
				} catch (IndexOutOfBoundsException e) {
				}
				break;				
			case 19:
				try {
					int val = parseHexInt(response, 25, 1, false);
					values[i] = (val & 0x2) != 0 ? 1 : 0;
					// Unlike the yes/no cases, a set bit here shows label index 1, and a clear bit
					// shows index 0.
					displayFields[i].updateValues((val & 0x2) != 0 ? DiagStrings.onOffLabels[1] : DiagStrings.onOffLabels[0]);
				} catch (IndexOutOfBoundsException e) {
				}
				break;				
			default:
				break;
			}
		}
	}

	/**
	 * The previous cycle is snapshotted before anything is zeroed. store[0] is the timestamp held
	 * in the last slot of values, followed by the value of each active index in order, and the
	 * whole array goes to FloatArrayUtil.addFloats.
	 */
	private void parseTimedValue(String response) {
		float [] store = new float[activeIndices.length + 1];

        store[0] = values[values.length - 1];
		for(int i = 0; i < store.length - 1; i++) {
			store[i + 1] = values[activeIndices[i]];
		}

		FloatArrayUtil.addFloats(store);

		// Zeroing also wipes what the 6185 and 618A replies decoded, so any parameter not
		// refreshed in the next cycle is snapshotted as 0.
		for(int i = 0; i < values.length; i++) {
			values[i] = 0.0f;
		}
		// Seconds since Main.startTime; for example, 2500 ms later gives 2.5.
		values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000f;

		for(int i: activeIndices) {
            switch (i) {
                case 20:
                    try {
                        int val = parseHexInt(response, 4, 1, false);
                        values[i] = val;
                        // The sense is inverted here: a zero byte shows yesNoLabels[0], while
                        // values keeps the raw number.
                        displayFields[i].updateValues(val == 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                    } catch (IndexOutOfBoundsException e) {
                    }
                    break;
            }
        }
	}

	// Derives the two key values from the parameter tables once
	private void initKeyIndices() {
		// Only a null errorCodes triggers this, so later view creations keep the first result.
		if (errorCodes == null) {
			errorCodes = new int[2];
			errorCodes[0] = FragmentParams.getArrayInt(MainApp.getAppContext(), idIndexes, 22, 7);
			errorCodes[1] = FragmentParams.getArrayInt(MainApp.getAppContext(), nameTable, 15, 8);
		}
	}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // sender must be the ParamEventListener; otherwise the ClassCastException is rethrown with
        // a clearer message before super.onActivityCreated runs.
        try {
            sender = (ParamEventListener) getActivity();
        }

        catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
        }

        super.onActivityCreated(savedInstanceState);
    }

	/**
	 * Called for each reply; when paramsLoaded is set, the first reply after that rebuilds the
	 * list once and clears the flag.
	 */
	@Override
	public void handleReply(String stringBuffer) {
        if(paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }

        // Spaces are removed so headers and offsets count over packed hex; for example, "61 85 0A"
        // becomes "61850A".
        String parseBuffer = stringBuffer.replace(" ", "");
		int maxLength = parseBuffer.length();
		
		boolean ok = false;
		
		// The length guards also ensure at least four characters, so the substring(0, 4) calls in
		// parseResponse cannot throw.
		if(maxLength > 3 && parseBuffer.substring(0, 2).equals("61")) {
			
			ok = (Main.connectionState2 == 15) ? true : false;
		} 
		
		else if(maxLength > 4 && parseBuffer.substring(0, 4).equals("7F21")) {
            // A 7F21 reply matches none of parseResponse's headers but still advances prefixIndex,
            // so the request it answered is skipped rather than repeated.
            ok = (Main.connectionState2 == 15) ? true : false;
		}
		
		if(ok == true) {
			parseResponse(parseBuffer);
		}

		// When a reply is rejected, prefixIndex has not moved, so the same request is sent again.
		if(Main.connectionState2 != 0) {
            sender.onData(commandPrefixes[prefixIndex]);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Without a container no view is built and errorCodes stays unset.
		if (container == null) {
			return null;
		}
		// clearSelection runs after inflation and after initKeyIndices has set errorCodes.
		rootView = inflater.inflate(R.layout.params_abs, container, false);
        initKeyIndices();
        clearSelection();
		return rootView;
	}

    /**
     * Three read requests sent in rotation. Each positive reply starts with "61" plus the same two
     * characters, so "2185" answers as "6185" (voltages), "218A" as "618A" (status bits) and
     * "2189" as "6189" (timed value).
     */
    public String [] commandPrefixes = {

            "2185",
            "218A",
            "2189"

    };
	
	/**
	 * For each value in idIndexes, reads the nameTable entry at that position and looks up the
	 * description for "param_" plus that number, then copies the labels into an array.
	 */
	@Override
	public String [] getParamNames() {

		int[] ids = idIndexes;
		int[] names = nameTable;
        ArrayList labels = new ArrayList<>();

        for(int id: ids) {
            labels.add(DiagStrings.getDescription("param_" + names[id]));
        }

        String[] result = new String[labels.size()];

        for(int i = 0; i < labels.size(); i++) {
            result[i] = (String) labels.get(i);
        }

		return result;
	}
	
	/**
	 * Does nothing when checkErrors fails. Otherwise it rebuilds values, whose last slot holds the
	 * timestamp written by parseTimedValue, along with activeIndices, displayFields and the
	 * adapter.
	 */
	@Override
	public void clearSelection() {
		if(!checkErrors()) return;
		super.clearSelection();
		
        paramSet = new SelectedParamsStore();
        values = new float[maxOf(idIndexes) + 2];

        activeIndices = mapParamIndices(idIndexes);
        activeTypes = nameTable;

        sendParamRequests(activeIndices, activeTypes);

        // activeIndices must already be set, since it sizes this array and createParams fills it.
        displayFields = new DataSeries[maxOf(activeIndices) + 1];
        itemList = createParams(activeIndices, activeTypes, displayFields);

		itemAdapter = new ParamAdapter(getActivity(), itemList);
		setListAdapter(itemAdapter);
		updateFontMenuTitle();

	}

	
	/**
	 * Hides the two unit header labels by making their text transparent; onPause restores
	 * Main.defaultTextColor.
	 */
	@Override
	public void onResume() {
		super.onResume();
		((TextView)getActivity().findViewById (R.id.ebu_autodetect)).setTextColor(Color.TRANSPARENT);
		((TextView)getActivity().findViewById (R.id.ebu_selected)).setTextColor(Color.TRANSPARENT);

        // Restarts the request cycle at the first prefix; when checkErrors fails, an empty string
        // is sent instead.
        prefixIndex = 0;
        sender.onData(checkErrors() ? commandPrefixes[prefixIndex] : "");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		((TextView)getActivity().findViewById (R.id.ebu_autodetect)).setTextColor(Main.defaultTextColor);
		((TextView)getActivity().findViewById (R.id.ebu_selected)).setTextColor(Main.defaultTextColor);
	}

	/**
	 * Expects at least four characters, which handleReply guarantees; more than one header can
	 * never match the same reply.
	 */
	public void parseResponse(String response) {
		if(response.substring(0, 4).equals("6185")) {
			parseVoltages(response);
		}
		if(response.substring(0, 4).equals("618A")) {
			parseStatusBits(response);
		}

		if (response.substring(0, 4).equals("6189")) {
			parseTimedValue(response);
		}

		// Advances on every call, whichever header matched, giving 0, 1, 2, 0.
		if(prefixIndex < 2) {
            prefixIndex++;
        } else {
            prefixIndex = 0;
        }

		updateFontMenuTitle();
		itemAdapter.refresh();
	}
}
