/*
 * Shows a live list of parameters decoded from replies to a repeated read request, and lets the
 * user switch menu items through short command strings. handleReply takes each reply. It strips an
 * optional length header and branches on the leading hex characters. Data replies go through
 * processReply and decodeParams, control replies go to handleResponse, and then the current values
 * are logged and commandPrefix is sent again. onIndexSelected and onIndexCleared only store
 * pendingCommand and clear requestPending, so the command goes out in place of the next poll.
 * clearSelection rebuilds values, views and the adapter from the tables that initTables fills, so
 * initTables must run first, as onCreateView does.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class ParamFragment extends FragmentParams {

	/**
	 * Filled by initTables. clearSelection sizes values from the largest entry, plus two slots.
	 */
	int[] paramIndexes;
	int[] paramIds;
	int menuRes;
	/**
	 * activeIndexes lists which decodeParams cases run on each reply and the column order of each
	 * logged row.
	 */
	int[] activeIndexes, activeIds;
	ParamAdapter paramAdapter;
	/**
	 * Indexed by active index rather than by list position, so it is sized to the largest active
	 * index plus one.
	 */
	DataSeries[] paramViews;
	ArrayList paramList;
	/**
	 * Sent to request the next reply each time a cycle completes.
	 */
	String commandPrefix = "2101";
	/**
	 * Returned by processReply as handleReply's requestNext. False means pendingCommand has been
	 * sent in place of the regular poll, so no poll follows it. Reset to true wherever
	 * pendingCommand is cleared.
	 */
	boolean requestPending = true;

	/**
	 * A reply of four characters or fewer skips decoding but still lets a waiting command go out.
	 * pendingCommand is not cleared here, so it is sent again after every data reply until a
	 * control reply clears it.
	 */
	public boolean processReply(String serial) {
		if (serial.length() > 4) decodeParams(serial);
		if (pendingCommand.length() != 0) {
			sender.onData(pendingCommand);
			requestPending = false;
		}
		updateFontMenuTitle();
		paramAdapter.refresh();
		return requestPending;
	}

	// decode the values of the active parameters from the reply
	@SuppressLint("DefaultLocale")
	void decodeParams(String serial) {
		// values was zeroed after the previous request, so a parameter whose bytes are missing
		// stays 0. Its view keeps its old text, because the exception skips only that one case.
		for (int curIndex : activeIndexes) {
			try {
				switch (curIndex) {
				case 0:
					values[curIndex] = parseHexInt(serial, 2, 1, false) & 0x01;
					paramViews[curIndex].updateValues((values[curIndex] != 0) ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					break;
				case 1:
					values[curIndex] = (parseHexInt(serial, 2, 1, false) & 0x02) != 0 ? 1 : 0;
					paramViews[curIndex].updateValues((values[curIndex] != 0) ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					break;
				case 2:
					values[curIndex] = (parseHexInt(serial, 2, 1, false) & 0x04) != 0 ? 1 : 0;
					paramViews[curIndex].updateValues((values[curIndex] != 0) ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					break;
				case 3:
					values[curIndex] = (parseHexInt(serial, 2, 1, false) & 0x08) != 0 ? 1 : 0;
					paramViews[curIndex].updateValues((values[curIndex] != 0) ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					break;
				case 4:
					// The high nibble picks a label, e.g. 0x35 gives 3, shown as "18". 1 and 9 are
					// the ends "min" and "max", and 0 or 10 to 15 show "---".
					values[curIndex] = (parseHexInt(serial, 2, 1, false) >>> 4) & 0x0f;
					switch ((int) values[curIndex]) {
					case 1:
						paramViews[curIndex].updateValues("min");
						break;
					case 2:
						paramViews[curIndex].updateValues("16");
						break;
					case 3:
						paramViews[curIndex].updateValues("18");
						break;
					case 4:
						paramViews[curIndex].updateValues("20");
						break;
					case 5:
						paramViews[curIndex].updateValues("22");
						break;
					case 6:
						paramViews[curIndex].updateValues("24");
						break;
					case 7:
						paramViews[curIndex].updateValues("26");
						break;
					case 8:
						paramViews[curIndex].updateValues("28");
						break;
					case 9:
						paramViews[curIndex].updateValues("max");
						break;
					default:
						paramViews[curIndex].updateValues("---");
						break;
					}
					break;
				case 5:
					values[curIndex] = (parseHexInt(serial, 3, 1, false) & 0x02) != 0 ? 1 : 0;
					paramViews[curIndex].updateValues((values[curIndex] != 0) ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					break;
				case 6:
					values[curIndex] = (parseHexInt(serial, 3, 1, false) & 0x04) != 0 ? 1 : 0;
					paramViews[curIndex].updateValues((values[curIndex] != 0) ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					break;
				case 7:
					values[curIndex] = (parseHexInt(serial, 3, 1, false) & 0x08) != 0 ? 1 : 0;
					paramViews[curIndex].updateValues((values[curIndex] != 0) ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					break;
				case 8:
					values[curIndex] = (parseHexInt(serial, 3, 1, false) & 0x10) != 0 ? 1 : 0;
					paramViews[curIndex].updateValues((values[curIndex] != 0) ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					break;
				case 9:
					values[curIndex] = (parseHexInt(serial, 3, 1, false) & 0x20) != 0 ? 1 : 0;
					paramViews[curIndex].updateValues((values[curIndex] != 0) ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					break;
				case 10:
					values[curIndex] = (parseHexInt(serial, 3, 1, false) & 0x40) != 0 ? 1 : 0;
					paramViews[curIndex].updateValues((values[curIndex] != 0) ? "+MMP" : "-MMP");
					break;
				case 11:
					// Two 7-bit fields form a 14-bit value, with the later position as the high
					// part. E.g. 0x01 and 0x10 give (1 << 7) | 16 = 144, less 50 is 94.
					values[curIndex] = (parseHexInt(serial, 5, 1, false) & 0x7f) << 7
							| (parseHexInt(serial, 4, 1, false) & 0x7f);
					values[curIndex] -= 50;
					paramViews[curIndex].updateValues(String.valueOf((int) values[curIndex]));
					break;
				case 12:
					// Same 14-bit value scaled linearly: raw 0 shows 138.0 and raw 1000 shows 138
					// - 40.73 = 97.3. %.1f uses the device locale, hence the lint suppression.
					values[curIndex] = (float) ((parseHexInt(serial, 5, 1, false) & 0x7f) << 7
							| (parseHexInt(serial, 4, 1, false) & 0x7f)) * -0.04073126f + 138.0f;
					paramViews[curIndex].updateValues(String.format("%.1f", values[curIndex]));
					break;
				case 13:
					values[curIndex] = (parseHexInt(serial, 7, 1, false) & 0x7f) << 7
							| (parseHexInt(serial, 6, 1, false) & 0x7f);
					paramViews[curIndex].updateValues(String.valueOf((int) values[curIndex]));
					break;
				case 14:
					// A two-unit value read by parseReversedHexInt and shown in tenths, e.g. raw
					// 235 shows "23.5".
					values[curIndex] = (float) parseReversedHexInt(serial, 8, 2, false) / 10f;
					paramViews[curIndex].updateValues(String.format("%.1f", values[curIndex]));
					break;
				case 15:
					values[curIndex] = parseHexInt(serial, 10, 1, false) & 0x01;
					paramViews[curIndex].updateValues((values[curIndex] != 0) ? DiagStrings.onOffLabels[0]
							: DiagStrings.onOffLabels[1]);
					break;
				case 16:
					values[curIndex] = (parseHexInt(serial, 10, 1, false) & 0x04) != 0 ? 1 : 0;
					paramViews[curIndex].updateValues((values[curIndex] != 0) ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					break;
				case 17:
					values[curIndex] = (parseHexInt(serial, 10, 1, false) & 0x08) != 0 ? 1 : 0;
					paramViews[curIndex].updateValues((values[curIndex] != 0) ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
					break;
				case 18:
					// The nibble is kept in place, not shifted, so the cases compare against 0x10
					// to 0x80. Only a single set bit maps to a label, while zero or several bits
					// show "0".
					values[curIndex] = parseHexInt(serial, 10, 1, false) & 0xf0;
					switch ((int) values[curIndex]) {
					case 0x10:
						paramViews[curIndex].updateValues("A");
						break;
					case 0x20:
						paramViews[curIndex].updateValues("1");
						break;
					case 0x40:
						paramViews[curIndex].updateValues("2");
						break;
					case 0x80:
						paramViews[curIndex].updateValues("3");
						break;
					default:
						paramViews[curIndex].updateValues("0");
						break;
					}
					break;
				default:
					break;
				}
			} catch (IndexOutOfBoundsException e) {
			}
		}

	}
	
    @Override 
    public void onActivityCreated(Bundle savedInstanceState) {
        // sender must be set before super.onActivityCreated runs. A host that does not implement
        // ParamEventListener fails here with a clearer message.
        try {
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()  
                + " must implement onParamEventListener");
        } 
        super.onActivityCreated(savedInstanceState);
    }	

	@Override
	public void handleReply(String data) {
		// In demo mode, once checkDemoLimit fails, replies are dropped and polling stops, because
		// nothing is sent.
		if (Main.demoMode && !checkDemoLimit()) return;
		int expectedLength = -1;
		boolean requestNext = true;
		// A saved selection that has just been loaded is applied by rebuilding before this reply
		// is read.
		if (paramsLoaded) {
			clearSelection();
			paramsLoaded = false;
		}
		// step 1 - check errors
		if (data.contains(":")) {
			// extended header
			data = Main.normalizeFrame(data);
			// extract frame length from extended header
			expectedLength = ("0123456789ABCDEF".indexOf(data.charAt(1)) * 16
					+ "0123456789ABCDEF".indexOf(data.charAt(2))) * 2;
			// remove header
			if (data.charAt(3) == ' ')
				data = data.substring(4);
			else
				data = data.substring(3);
		} else {
			// A plain CAN error ends the cycle with no new request.
			if (data.contains("CAN ERROR")) {
				sender.onStatus(R.string.error_can);
				return;
			}
		}
		// remove spaces
		data = data.replace(" ", "");
		// Without a header the whole text counts. A frame shorter than its header claims gets 0,
		// so it fails every type check below and only triggers a new poll.
		if (expectedLength < 0) {
			expectedLength = data.length();
		} else if (data.length() < expectedLength) {
			expectedLength = 0;
		}
		// step 2 - check response type
		if (expectedLength > 3 && data.substring(0, 2).equals("61")) {
			// Replies are decoded only when connectionState2 is 15. Otherwise they are ignored and
			// the poll is repeated.
			if (Main.connectionState2 != 15)
				requestNext = true;
			else
				requestNext = processReply(data);
		} else if (expectedLength > 4 && data.substring(0, 4).equals("7F21")) {
			// short response - remove header
			if (Main.connectionState2 != 15)
				requestNext = true;
			else {
				// Drops the first two characters so this reply reaches processReply in the same
				// layout as a "61" reply.
				data = data.substring(2);
				requestNext = processReply(data);
			}
		} else if (expectedLength > 2 && data.substring(0, 2).equals("70")) {
			// handleResponse sends its own follow-up, so no poll is added here.
			if (Main.connectionState2 == 15) {
				handleResponse(data);
				requestNext = false;
			} else
				requestNext = true;
		} else if (expectedLength > 4 && data.substring(0, 4).equals("7F30")) {
			// A rejected command is dropped and polling resumes with the next cycle, because
			// requestNext stays true.
			pendingCommand = "";
			requestPending = true;
			Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
		} else if (expectedLength >= 2 && data.substring(0, 2).equals("50")) {
			pendingCommand = "";
			requestPending = true;
			// Sends the read command for the checked item again, since this reply cancels the
			// exchange that was under way.
			if (imMenu.getCheckedIM() != -1) // resend dialog request
				onIndexSelected(imMenu.getCheckedIM());
		} else if (expectedLength > 4 && data.substring(0, 4).equals("7F10")) {
			pendingCommand = "";
			requestPending = true;
			if (imMenu.getCheckedIM() != -1) // resend dialog request
				onIndexSelected(imMenu.getCheckedIM());
		} else requestNext = true;
		// step 3
		if (requestNext && Main.connectionState2 != 0) {
			// Row layout is the time of the previous request followed by each active value in
			// activeIndexes order. E.g. three active indexes give four floats.
			float[] newData = new float[activeIndexes.length + 1];
			newData[0] = values[values.length - 1]; // store last update time
			for (int i = 0; i < newData.length - 1; i++) newData[i + 1] = values[activeIndexes[i]];
			FloatArrayUtil.addFloats(newData);
			// Values are zeroed before each request, so a parameter missing from the next reply
			// logs 0.
			for (int i = 0; i < values.length; i++) values[i] = 0;
			// remember last update time
			values[values.length - 1] = (float) (System.currentTimeMillis() - Main.startTime) / 1000;
			// The last slot of values lies beyond every entry of paramIndexes, so it can hold the
			// request time in seconds since Main.startTime.
			sender.onData(commandPrefix);
		}
	}	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// No container means the fragment has no visible place, so nothing is built.
		if (container == null) {
			return null;
		}
		// The tables must be filled before clearSelection sizes its arrays from them.
		initTables();
		rootView = inflater.inflate(R.layout.params_abs, container, false);
		imMenu = rootView.findViewById(R.id.imMenuView);
		imMenu.setMenuClickCallback(this);
		imMenu.setMenuItems(menuRes);
		clearSelection();
		return rootView;
	}

	/**
	 * Item codes start with a two-char id followed by a type letter N, O, P or X. A code shorter
	 * than three chars throws.
	 */
	@Override
	public int findItemIndex(String id) { // find menu item index by id
		// Returns the first item whose first three characters equal id plus a type letter. E.g. id
		// "3A" matches "3AN05". Returns -1 if no item matches.
		int totalItems = imMenu.getCount();
		for (int i = 0; i < totalItems; i++) {
			if (imMenu.getCode(i).substring(0, 3).equals(id + "N")) return i;
			if (imMenu.getCode(i).substring(0, 3).equals(id + "O")) return i;
			if (imMenu.getCode(i).substring(0, 3).equals(id + "P")) return i;
			if (imMenu.getCode(i).substring(0, 3).equals(id + "X")) return i;
		}
		return -1;
	}

	@Override
	public String[] getParamNames() {
		int[] paramIndexes = this.paramIndexes;
		int[] paramIds = this.paramIds;
		// Descriptions are looked up under "param_" plus the id, in paramIndexes order.
		ArrayList paramNames = new ArrayList();
		for (int index : paramIndexes)
			paramNames.add(DiagStrings.getDescription("param_" + paramIds[index]));
		String[] result = new String[paramNames.size()];
		for (int i = 0; i < paramNames.size(); i++)
			result[i] = (String) paramNames.get(i);
		return result;
	}	

	@Override
	public void clearSelection() {
		// When checkErrors fails, nothing is rebuilt and the previous arrays and adapter stay in
		// place.
		if (!checkErrors()) {
			return;
		}
		super.clearSelection();
		paramSet = new SelectedParamsStore();
		values = new float[maxOf(paramIndexes) + 2];
		activeIndexes = mapParamIndices(paramIndexes);
		activeIds = paramIds;
		// The request setup comes first because the views and list below are built from the same
		// active index and id arrays.
		sendParamRequests(activeIndexes, activeIds);
		paramViews = new DataSeries[maxOf(activeIndexes) + 1];
		paramList = createParams(activeIndexes, activeIds, paramViews);
		paramAdapter = new ParamAdapter(getActivity(), paramList);
		setListAdapter(paramAdapter);
		updateFontMenuTitle();
		// A new selection drops any pending-command state, so the next reply leads to a regular
		// poll.
		requestPending = true;
	}

	/**
	 * Hides the two labels while this page is shown (onPause restores them). Polling starts only if
	 * checkErrors passes.
	 */
	@Override
	public void onResume() {
		super.onResume();
		((TextView) getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Color.TRANSPARENT);
		((TextView) getActivity().findViewById(R.id.ebu_selected)).setTextColor(Color.TRANSPARENT);
		// An empty string is sent in place of the poll when checkErrors fails.
		sender.onData((checkErrors()) ? commandPrefix : "");
	}

	@Override
	public void onIndexSelected(int index) {
		// While one item is connected, selecting another one is undone and refused.
		if (imMenu.getConnectedIM() != -1) {
			if (imMenu.getConnectedIM() != index) {
				imMenu.setChecked(index, false);
				Toast.makeText(getActivity().getBaseContext(), R.string.im_disconnect, Toast.LENGTH_LONG)
						.show();
				return;
			}
		}
		String menuItemAt = imMenu.getCode(index);
		// An inactive item gets a read request ("01") first. For O and P items it is skipped while
		// a dialog is already shown.
		if (!imMenu.isActive(index)) {
			if (menuItemAt.contains("O") || menuItemAt.contains("P")) {
				LinearLayout mLayout = (LinearLayout) getActivity().findViewById(R.id.im_dialog_layout);
				if (mLayout != null)
					return;
			}
			pendingCommand = readPrefix + menuItemAt.substring(0, 2) + "01";
		} else {
			if (menuItemAt.contains("O") || menuItemAt.contains("P")) {
				if (!imMenu.isChecked(index))
					return;
				LinearLayout mLayout = (LinearLayout) getActivity().findViewById(R.id.im_dialog_layout);
				if (mLayout != null)
					return;
				pendingCommand = readPrefix + menuItemAt.substring(0, 2) + "01";
			} else {
				// Active items other than N, O and P, for example X, send nothing on selection.
				if (!menuItemAt.contains("N"))
					return;
				// For a checked N item, the code text after position 3 is written with "06", e.g.
				// "3AN05" gives "3A" "06" "05". Unchecking writes "00".
				pendingCommand = readPrefix + menuItemAt.substring(0, 2) + "06"
						+ ((imMenu.isChecked(index)) ? menuItemAt.substring(3) : "00");
			}
		}
		// processReply sends pendingCommand at the next data reply instead of polling.
		requestPending = false;
	}

	@Override
	public void onPause() {
		super.onPause();
		((TextView) getActivity().findViewById(R.id.ebu_autodetect)).setTextColor(Main.defaultTextColor);
		((TextView) getActivity().findViewById(R.id.ebu_selected)).setTextColor(Main.defaultTextColor);
	}

	@Override
	public void handleResponse(String serial) {
		// Characters 2 to 3 hold the item id and 4 to 5 the sub-command. E.g. "703A0102" is item
		// "3A", "01", with status "02".
		int icIndex = (serial.length() > 3) ? findItemIndex(serial.substring(2, 4)) : -1;
		if (icIndex >= 0) {
			String itemName = imMenu.getCode(icIndex);
			// A status reply marks the item active and checked unless its status is "00", then
			// updates the dialog or value view for its type.
			if (serial.length() > 7 && serial.substring(4, 6).equals("01")) {
				if (itemName.contains("O")) {
					imMenu.setActive(icIndex, true);
					imMenu.setChecked(icIndex, !serial.substring(6, 8).equals("00"));
					showUpDownDialog(serial, icIndex);
				} else if (itemName.contains("P")) {
					imMenu.setActive(icIndex, true);
					imMenu.setChecked(icIndex, !serial.substring(6, 8).equals("00"));
					showAutoDialog(serial, icIndex);
				} else if (itemName.contains("X")) {
					imMenu.setActive(icIndex, true);
					imMenu.setChecked(icIndex, !serial.substring(6, 8).equals("00"));
					updateValueView(serial, icIndex);
				} else {
					imMenu.setActive(icIndex, true);
					imMenu.setChecked(icIndex, !serial.substring(6, 8).equals("00"));
				}				
			} else if (serial.length() > 7 && serial.substring(4, 6).equals("06")) {
				// After a write is acknowledged, the item is read back at once and the cycle
				// returns, so no poll is sent this time.
				pendingCommand = readPrefix + itemName.substring(0, 2) + "01";
				sender.onData(pendingCommand);
				return;
			} else if (serial.length() > 5 && serial.substring(4, 6).equals("00")) {
				// A "00" reply means the item was released. Its state, dialog and pending command
				// are cleared, and normal polling resumes.
				imMenu.setActive(icIndex, false);
				imMenu.setChecked(icIndex, false);
				removeImDialog();
				pendingCommand = "";
				requestPending = true;
			} else
				return;
			// Reached after a status or release reply. Other sub-commands return earlier.
			sender.onData(commandPrefix);
		}
	}

	@Override
	public void onIndexCleared(int index) {
		// While an item is connected, clearing any item releases the connected one.
		if (imMenu.getConnectedIM() != -1) {
			if (imMenu.getConnectedIM() != index)
				index = imMenu.getConnectedIM();
		}
		String menuItemAt = imMenu.getCode(index);
		// Only active items send the release ("00"), delivered through processReply like other
		// pending commands.
		if (imMenu.isActive(index)) {
			imMenu.setActive(index, false);
			pendingCommand = readPrefix + menuItemAt.substring(0, 2) + "00";
			requestPending = false;
			if (menuItemAt.contains("O") || menuItemAt.contains("P"))
				removeImDialog();
		}
	}

	/**
	 * The dialog is inflated only once. Later calls only update the status text. The listeners get
	 * the item code split around "P".
	 */
	public void showAutoDialog(String serial, int index) {
		String val = "";
		ViewGroup mLayout;
		mLayout = (LinearLayout) getActivity().findViewById(R.id.im_dialog_layout);
		String itemName = imMenu.getCode(index);
		// Split drops trailing empties, e.g. "3AP" gives ["3A"] and "3AP12" gives ["3A", "12"].
		String[] params = itemName.split("P");
		// im_dialog_layout is searched for before inflating, so its presence marks the dialog as
		// already shown, which onIndexSelected also checks.
		if (mLayout == null) {
			mLayout = (LinearLayout) getActivity().findViewById(R.id.imDialogView);
			View popupDialog = getActivity().getLayoutInflater().inflate(R.layout.im_off_auto_12, mLayout,
					false);
			popupDialog.setBackgroundResource(Main.buttonBackground);
			((TextView) popupDialog.findViewById(R.id.nameIMselected)).setText(imMenu.getName(index));
			Button btn = (Button) popupDialog.findViewById(R.id.imButtonOff);
			btn.setBackgroundResource(Main.buttonBackground);
			btn.setOnClickListener(new ParamCommandClickListener(this, params));
			btn = (Button) popupDialog.findViewById(R.id.imButtonAuto);
			btn.setBackgroundResource(Main.buttonBackground);
			btn.setOnClickListener(new SetValueClickListener(this, params));
			btn = (Button) popupDialog.findViewById(R.id.imButton1);
			btn.setBackgroundResource(Main.buttonBackground);
			btn.setOnClickListener(new ImOneListener(this, params));
			btn = (Button) popupDialog.findViewById(R.id.imButton2);
			btn.setBackgroundResource(Main.buttonBackground);
			btn.setOnClickListener(new OptionCombineListener(this, params));
			mLayout.addView(popupDialog);
		}
		if (serial.length() > 7 && serial.substring(4, 6).equals("01")) {
			TextView tv = getActivity().findViewById(R.id.statusIM);
			// Status "00" shows the off label, "01" shows Auto, "02" and "03" show "1" and "2",
			// and anything else shows "---".
			switch (serial.substring(6, 8)) {
			case "00":
				val = DiagStrings.onOffLabels[1];
				break;
			case "01":
				val = "Auto";
				break;
			case "02":
				val = "1";
				break;
			case "03":
				val = "2";
				break;
			default:
				val = "---";
				break;
			}
			tv.setText(val);
		}
	}

	/**
	 * Same pattern as showAutoDialog, with the item code split around "O".
	 */
	public void showUpDownDialog(String serial, int index) {
		String val = "";
		ViewGroup mLayout;
		mLayout = (LinearLayout) getActivity().findViewById(R.id.im_dialog_layout);
		String itemName = imMenu.getCode(index);
		String[] params = itemName.split("O");
		if (mLayout == null) {
			mLayout = (LinearLayout) getActivity().findViewById(R.id.imDialogView);
			View popupDialog = getActivity().getLayoutInflater().inflate(R.layout.im_up_down_stop, mLayout,
					false);
			popupDialog.setBackgroundResource(Main.buttonBackground);
			((TextView) popupDialog.findViewById(R.id.nameIMselected)).setText(imMenu.getName(index));
			Button btn = (Button) popupDialog.findViewById(R.id.imButtonStop);
			btn.setBackgroundResource(Main.buttonBackground);
			btn.setOnClickListener(new CommandClickListener2(this, params));
			btn = (Button) popupDialog.findViewById(R.id.imButtonUp);
			btn.setBackgroundResource(Main.buttonBackground);
			btn.setOnClickListener(new CommandClickListener3(this, params));
			btn = (Button) popupDialog.findViewById(R.id.imButtonDown);
			btn.setBackgroundResource(Main.buttonBackground);
			btn.setOnClickListener(new BuildCodeClickListener(this, params));
			mLayout.addView(popupDialog);
		}
		if (serial.length() > 7 && serial.substring(4, 6).equals("01")) {
			TextView tv = (TextView) getActivity().findViewById(R.id.statusIM);
			// Status "00" shows Stop, "01" shows "+", "02" shows "-", and anything else shows
			// "---".
			switch (serial.substring(6, 8)) {
			case "00":
				val = "Stop";
				break;
			case "01":
				val = "+";
				break;
			case "02":
				val = "-";
				break;
			default:
				val = "---";
				break;
			}
			tv.setText(val);
		}
	}

	void initTables() {
		// Both tables have 19 entries. paramIndexes feeds the sizes and active indexes built in
		// clearSelection.
		paramIndexes = new int[] { 0x30, 0x64, 0x3b, 0x67, 0x31, 0x67, 0x36, 0x62, 0x31, 0x6d,
				0x3f, 0x69, 0x3c, 0x68, 0x37, 0x6b, 0x25, 0x73, 0x22 };
		paramIds = new int[] { 1871, 1821, 1973, 1971, 1969, 1970, 2022, 1968, 1972, 1972, 1977,
				2027, 1983, 1977, 1983, 1980, 2028, 1978, 1954 };
		menuRes = R.menu.ccs_im_menu;
		// Both entries are computed from the two tables through getArrayInt.
		errorCodes = new int[2];
		errorCodes[0] = getArrayInt(MainApp.getAppContext(), paramIndexes, 15, 6);
		errorCodes[1] = getArrayInt(MainApp.getAppContext(), paramIds, 22, 5);
	}

}
