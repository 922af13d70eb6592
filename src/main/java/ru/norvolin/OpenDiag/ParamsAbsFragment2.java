/*
 * Polls a unit with a fixed request and turns each reply into parameter values and list rows.
 * clearSelection builds the working state (values, indexMap, views, rows, adapter) that
 * decodeFrame and parseFrame later fill and redraw, so it must run before any reply is decoded;
 * onCreateView calls it, and handleReply calls it again after a new selection. Each reply goes
 * through handleReply, which strips the header, checks length and leading bytes, hands the frame
 * to parseFrame and sends defaultCommand again. decodeFrame keeps the last slot of values for the
 * time and passes each previous sample to FloatArrayUtil.addFloats before overwriting it.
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

public class ParamsAbsFragment2 extends FragmentParams {
	/**
	 * Entries here are used as indexes into paramCodes by getParamNames and are also passed to
	 * initArrays, mapParamIndices and maxOf.
	 */
	int[] paramOrder = {0x31,0x36,0x64,0x33,0x61,0x3C,0x62,0x36,0x3F,0x6F,  //0-9
			0x3A,0x6E,0x35,0x69,0x3F,0x38,0x76,0x21,0x77,0x2A,              //10-19
	0x70,0x24,0x21,0x71,0x28,0x7C};
	int[] paramCodes = {
			0x47,0x25,0x7D,0x749,0x749,0x71C,0x74C,0x71A,0x772,0x728,     //0-9
			0x778,0x751,0x0A,0x705,0x757,0x703,0x70E,0x75C,0x70C,0x758,   //10-19
			0x75E,0x70D,0x75F,0x70B,0x706,0x2B};
	/**
	 * indexMap lists the parameter indexes decodeFrame handles; entryIds ends up as the same array
	 * as paramCodes after clearSelection.
	 */
	int indexMap[], entryIds[];
	ArrayList rows;

	/**
	 * Request sent on resume and again after every reply handleReply accepts.
	 */
	public String defaultCommand = "2101";

	private void initArrays() {
		// Runs once: later calls keep the errorCodes already built.
		if (errorCodes == null) {
			errorCodes = new int[2];
			errorCodes[0] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramOrder, 12, 7);
			errorCodes[1] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramCodes, 17, 8);
		}
	}

	/**
	 * Called only for frames starting with 6101; the formats use the default locale, so the
	 * decimal separator follows the device.
	 */
	@SuppressLint("DefaultLocale")
	private void decodeFrame(String frame) {
		// Slot 0 holds the previous time and the rest the previous values in indexMap order, e.g.
		// indexMap [0, 3] gives {time, values[0], values[3]}.
		float[] newValues = new float[indexMap.length + 1];
		/* формируем блок - время и значения */
		newValues[0] = values[values.length - 1];
		for (int i = 0; i < newValues.length - 1; i++)
			newValues[i + 1] = values[indexMap[i]];
		FloatArrayUtil.addFloats(newValues);
		// сброс значений параметров
		for (int i = 0; i < values.length; i++)
			values[i] = 0;
		// установка времени
		values[values.length - 1] = (float) (System.currentTimeMillis() - Main.startTime) / 1000;
		// Because every value was zeroed above, a parameter whose field is missing from a short
		// frame reads 0 until the next frame.
		for (int ind : indexMap)
		{
			// The exception is caught per index, so a field past the end of the frame skips only
			// that parameter and the loop goes on.
			try{
				switch (ind) {
					case 0:
						// A raw reading of exactly 65496 shows as 0; otherwise the value is 47200
						// over raw plus one, e.g. raw 471 gives 47200 / 472 = 100.
						values[ind] = parseHexInt(frame, 2, 2, false);
						if (values[ind] == 65496f)
							values[ind] = 0f;
						else
							values[ind] = (47200f / ++values[ind]);
						views[ind].updateValues(String.format("%.0f", values[ind]));
						break;
					case 1:
						// Same rule with 2400000: raw 23999 gives 2400000 / 24000 = 100.
						values[ind] = parseHexInt(frame, 4, 2, false);
						if (values[ind] == 65496f)
							values[ind] = 0f;
						else {
							values[ind] = (2400000f / ++values[ind]);}
						views[ind].updateValues(String.format("%.0f", values[ind]));
						break;
					case 2:
						// Raw 132 gives 132 / 10.56 = 12.5.
						values[ind] = parseHexInt(frame, 6, 1, false) / 10.56f;
						views[ind].updateValues(String.format("%.1f", values[ind]));
						break;
					case 3:
						values[ind] = parseHexInt(frame, 7, 2, false);
						views[ind].updateValues(String.valueOf((int)values[ind]));
						break;
					case 4:
						// Falls as raw rises: raw 1000 gives 9 - 4.4 = 4.6.
						values[ind] = 9f - 0.0044f * parseHexInt(frame, 9, 2, false);
						views[ind].updateValues(String.format("%.1f", values[ind]));
						break;
					case 5:
						// Keeps only bit 2 as 0 or 1, e.g. raw 0x06 gives (6 & 4) >> 2 = 1.
						values[ind] = (parseHexInt(frame, 11, 2, false) & 0x4) >> 2;
						views[ind].updateValues(String.valueOf((int)values[ind]));
						break;
					case 6:
						values[ind] = (parseHexInt(frame, 13, 2, false) & 0x4) >> 2;
						views[ind].updateValues(String.valueOf((int)values[ind]));
						break;
					case 7:
						values[ind] = (parseHexInt(frame, 15, 2, false) & 0x4) >> 2;
						views[ind].updateValues(String.valueOf((int)values[ind]));
						break;
					case 8:
						// Raw 128 gives 128 * 100 / 256 = 50.0.
						values[ind] = parseHexInt(frame, 17, 2, false) * 100f / 256f;
						views[ind].updateValues(String.format("%.1f", values[ind]));
						break;
					case 9:
						values[ind] = parseHexInt(frame, 19, 2, false) * 100f / 256f;
						views[ind].updateValues(String.format("%.1f", values[ind]));
						break;
					case 10:
						values[ind] = parseHexInt(frame, 21, 2, false) * 100f / 256f;
						views[ind].updateValues(String.format("%.1f", values[ind]));
						break;
					case 11:
						// Raw 10 gives 105 - 5.687 = 99.313, shown as 99.3.
						values[ind] = 105f - 0.5687f * parseHexInt(frame, 23, 1, false);
						views[ind].updateValues(String.format("%.1f", values[ind]));
						break;
					case 12:
						values[ind] = parseHexInt(frame, 24, 1, false);
						views[ind].updateValues(String.valueOf((int)values[ind]));
						break;
					case 13:
						// Cases 13 to 18 test bits 0 to 5 of the same field; a set bit shows
						// onOffLabels[0], a clear one onOffLabels[1].
						values[ind] = (parseHexInt(frame, 27, 1, false) & 1) != 0 ? 1 : 0;
						views[ind].updateValues((parseHexInt(frame, 27, 1, false) & 1) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
						break;
					case 14:
						values[ind] = (parseHexInt(frame, 27, 1, false) & 2) != 0 ? 1 : 0;
						views[ind].updateValues((parseHexInt(frame, 27, 1, false) & 2) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
						break;
					case 15:
						values[ind] = (parseHexInt(frame, 27, 1, false) & 4) != 0 ? 1 : 0;
						views[ind].updateValues((parseHexInt(frame, 27, 1, false) & 4) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
						break;
					case 16:
						values[ind] = (parseHexInt(frame, 27, 1, false) & 8) != 0 ? 1 : 0;
						views[ind].updateValues((parseHexInt(frame, 27, 1, false) & 8) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
						break;
					case 17:
						values[ind] = (parseHexInt(frame, 27, 1, false) & 0x10) != 0 ? 1 : 0;
						views[ind].updateValues((parseHexInt(frame, 27, 1, false) & 0x10) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
						break;
					case 18:
						values[ind] = (parseHexInt(frame, 27, 1, false) & 0x20) != 0 ? 1 : 0;
						views[ind].updateValues((parseHexInt(frame, 27, 1, false) & 0x20) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
						break;
					case 19:
						// Only the two low bits pick the label; value 2 has none and shows an
						// empty string.
						int val = parseHexInt(frame, 26, 1, false) & 0x3;
						values[ind] = val;
						switch (val) {
							case 0:
								views[ind].updateValues(DiagStrings.typeMotorCollector);
								break;
							case 1:
								views[ind].updateValues(DiagStrings.typeMotorInductor);
								break;
							case 3:
								views[ind].updateValues(DiagStrings.typeMotorSynchronous);
								break;
							default:
								views[ind].updateValues("");
								break;
						}
						break;
					case 20:
						// Cases 20 to 24 test bits 2 to 6 of the field case 19 reads, showing
						// yesNoLabels[0] when the bit is set.
						values[ind] = (parseHexInt(frame, 26, 1, false) & 0x4) != 0 ? 1 : 0;
						views[ind].updateValues((parseHexInt(frame, 26, 1, false) & 0x4) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						break;
					case 21:
						values[ind] = (parseHexInt(frame, 26, 1, false) & 0x8) != 0 ? 1 : 0;
						views[ind].updateValues((parseHexInt(frame, 26, 1, false) & 0x8) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						break;
					case 22:
						values[ind] = (parseHexInt(frame, 26, 1, false) & 0x10) != 0 ? 1 : 0;
						views[ind].updateValues((parseHexInt(frame, 26, 1, false) & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						break;
					case 23:
						values[ind] = (parseHexInt(frame, 26, 1, false) & 0x20) != 0 ? 1 : 0;
						views[ind].updateValues((parseHexInt(frame, 26, 1, false) & 0x20) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						break;
					case 24:
						values[ind] = (parseHexInt(frame, 26, 1, false) & 0x40) != 0 ? 1 : 0;
						views[ind].updateValues((parseHexInt(frame, 26, 1, false) & 0x40) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						break;
					case 25:
						// Shows frame characters 56 to 59 as they are, keeping no numeric value.
						values[ind] = 0f;
						views[ind].updateValues(frame.substring(56, 60));
						break;
					default:
						break;
				}
			}catch (IndexOutOfBoundsException e){}}
	}

	/**
	 * sender is set before super.onActivityCreated runs; the host returned by getActivity() must implement
	 * ParamEventListener, or this throws.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		try {
			sender = (ParamEventListener) getActivity();
		} catch (ClassCastException e) {
			throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
		}
		super.onActivityCreated(savedInstanceState);
	}

	/**
	 * A reply either carries a header with ':' or is bare text; a "CAN ERROR" reply only reports a
	 * status and sends no new request, which stops polling.
	 */
	@Override
	public void handleReply(String message) {
		/* сброс флага выбранности параметров - при первом приеме данных после выбора */
		if (paramsLoaded) {
			clearSelection();
			paramsLoaded = false;
		}
		int len = -1;
		String frame;
		if (message.contains(":")) {
			frame = Main.normalizeFrame(message);
			// The two hex digits after the first character give a byte count doubled into
			// characters, so "0A" gives len 20; the header is then dropped, one character further
			// when a space follows it.
			len = 2 * ("0123456789ABCDEF".indexOf(frame.charAt(1)) * 16 +
					"0123456789ABCDEF".indexOf(frame.charAt(2)));
			frame = frame.substring(frame.charAt(3) == ' ' ? 4 : 3);
		} else if (message.contains("CAN ERROR")) {
			sender.onStatus(R.string.error_can);
			return;
		} else
			frame = message;

		frame = frame.replace(" ", "");

		// Without a header the whole frame counts; a frame shorter than its declared length gets
		// len 0, which fails both checks below so it is not parsed.
		if (len < 0)
			len = frame.length();
		else if (frame.length() < len)
			len = 0;

		boolean valid = true;
		/* предобработка ответа - 61 или 7F */
		if (len > 3 && frame.substring(0, 2).equals("61") ? Main.connectionState2 == 15
				: len > 4 && frame.substring(0, 4).equals("7F21") && Main.connectionState2 == 15)
			valid = parseFrame(frame);

		// parseFrame always returns true, so valid never turns false; a new request follows each
		// non-error reply while connectionState2 is nonzero.
		if (valid && Main.connectionState2 != 0)
			sender.onData(defaultCommand);

	}

	@Override
	public View onCreateView(LayoutInflater inflater,
						   ViewGroup container, Bundle savedInstanceState) {
		// With no container, no view is inflated and no selection is built.
		if (container == null)
			return null;

		rootView = inflater.inflate(R.layout.params_abs, container, false);


		initArrays();
		clearSelection();
		return rootView;
	}

	/**
	 * One name per paramOrder entry, in order, looked up under "param_" plus the decimal code the
	 * entry picks from paramCodes, e.g. code 0x47 gives "param_71".
	 */
	@Override
	public String[] getParamNames() {
		ArrayList<String> paramNames;
		int[] order = paramOrder, codes = paramCodes;
		paramNames = new ArrayList<>();
		for (int index : order) {
			String resourceName = "param_" + Integer.toString(codes[index]);
			paramNames.add(DiagStrings.getDescription(resourceName));
		}

		String[] result = new String[paramNames.size()];
		for (int i = 0; i < paramNames.size(); i++)
			result[i] = paramNames.get(i);
		return result;
	}

	@Override
	public void clearSelection() {
		// When checkErrors fails, the existing values, views and adapter are kept as they were.
		if (!checkErrors())
			return;
		super.clearSelection();

		paramSet = new SelectedParamsStore();
		// Sized so the last slot can hold the time decodeFrame writes at values.length - 1.
		values = new float[maxOf(paramOrder)+2];
		/* подготовка к созданию массива переменных */
		indexMap = mapParamIndices(paramOrder);
		entryIds = paramCodes;
		sendParamRequests(indexMap, entryIds);

		// One slot past the largest selected index, so views[ind] exists for each ind in indexMap.
		views = new DataSeries[maxOf(indexMap) + 1];
		rows = createParams(indexMap, entryIds, views);
		adapter = new ParamAdapter(getActivity(), rows);
		setListAdapter(adapter);
		updateFontMenuTitle();
	}

	DataSeries[] views;
	ParamAdapter adapter;

	@Override
	public void onResume() {
		// The two header labels turn transparent while this screen shows and get
		// Main.defaultTextColor back in onPause.
		super.onResume();
		((TextView) getActivity().findViewById(R.id.ebu_autodetect)).
				setTextColor(Color.TRANSPARENT);
		((TextView) getActivity().findViewById(R.id.ebu_selected)).
				setTextColor(Color.TRANSPARENT);

		// Polling starts with defaultCommand only when checkErrors passes; otherwise an empty
		// string is sent.
		if (checkErrors())
			sender.onData(defaultCommand);
		else
			sender.onData("");
	}

	@Override
	public void onPause() {
		super.onPause();
		((TextView) getActivity().findViewById(R.id.ebu_autodetect)).
				setTextColor(Main.defaultTextColor);
		((TextView) getActivity().findViewById(R.id.ebu_selected)).
				setTextColor(Main.defaultTextColor);
	}

	/**
	 * Only frames starting 6101 are decoded; a 7F21 frame just redraws the list with the values
	 * already held.
	 */
	public boolean parseFrame(String frame) {
		if (frame.substring(0, 4).equals("6101"))
			decodeFrame(frame);

		updateFontMenuTitle();
		adapter.refresh();
		return true;
	}

}
