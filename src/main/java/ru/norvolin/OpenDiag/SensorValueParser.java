/*
 * Turns one sensor reply into up to eight displayed readings and supplies the parameter tables for
 * the ParamsFragment17 screen. updateParamValues visits only activeIndices, scales the parseHexInt
 * value at a fixed position for each index, stores the number in values and writes its text to the
 * matching paramViews entry. initParams sets paramOrder, paramCodes, readPrefix and the menu, then
 * derives errorCodes from the two int arrays.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;

public class SensorValueParser extends ParamsFragment17 {

	/**
	 * String.format is given no Locale, so the decimal separator follows the device locale.
	 */
	@SuppressLint("DefaultLocale")
	@Override
	void updateParamValues(String response) 
	{
		int value = 0;
    	for (int num : activeIndices) {
    		try {
    			switch (num) {
    			case 0:
    				// Indexes 0–2 map a raw reading r to r/2 − 40; r = 180 (0xB4) shows 50.0.
    				values[num] = (float) FragmentParams.parseHexInt(response, 2, 1, false) / 2 - 40;
    				paramViews[num].updateValues(String.format("%.1f", values[num]));
    				break;
    			case 1:
    				values[num] = (float) FragmentParams.parseHexInt(response, 3, 1, false) / 2 - 40;
    				paramViews[num].updateValues(String.format("%.1f", values[num]));
    				break;
    			case 2:
    				values[num] = (float) FragmentParams.parseHexInt(response, 4, 1, false) / 2 - 40;
    				paramViews[num].updateValues(String.format("%.1f", values[num]));
    				break;
    			case 4:
    				value = FragmentParams.parseHexInt(response, 10, 1, false);
    				values[num] = value;
    				paramViews[num].updateValues(value+"");
    				break;
    			// Raw minus 40: r = 100 shows 60.0.
    			case 5: values[num] = (float) FragmentParams.parseHexInt(response, 11, 1, false) - 40;
    				paramViews[num].updateValues(String.format("%.1f", values[num]));
    				break;
    			case 6:
    				// 0.019607844 is 1/51, so r = 255 shows 5.00 and r = 51 shows 1.00.
    				values[num] = (float) FragmentParams.parseHexInt(response, 12, 1, false) * 0.019607844f;
    				paramViews[num].updateValues(String.format("%.2f", values[num]));
    				break;
    			case 3:
    				value = FragmentParams.parseHexInt(response, 6, 1, false);
    				values[num] = value;
    				paramViews[num].updateValues(value+"");
    				break;
    			case 7:
    				value = FragmentParams.parseHexInt(response, 15, 1, false);
    				// Only the lowest bit counts: it stores 1 or 0 and shows onOffLabels[0] when
    				// the bit is set, otherwise onOffLabels[1].
    				values[num] = (float) (value & 0x01);
    				paramViews[num].updateValues(((value & 0x01) != 0)?DiagStrings.onOffLabels[0]:DiagStrings.onOffLabels[1]);
    				break;
    			}
    		}
    		catch (IndexOutOfBoundsException ex) {}
    	} 
	}

	@Override
	void initParams() {
		paramOrder = new int[] {101, 48, 96, 54, 54, 54, 101, 98};
		paramCodes = new int[]{1943, 1941, 2031, 1957, 2039, 2045, 2036, 1458};
		readPrefix = "2F00";
		menuResId = R.menu.ccsvl_im_menu;
		errorCodes = new int[2];
		// errorCodes is computed from paramOrder and paramCodes, so both arrays must be assigned
		// before these two calls.
		errorCodes[0] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramOrder, 8+13, 8);
		errorCodes[1] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramCodes, 8+17, 6);
	}
}
