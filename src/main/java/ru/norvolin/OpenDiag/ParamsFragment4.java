/*
 * Runs a request-and-reply loop through sender.onData and handleReply. commands[0] lists the data
 * blocks needed by the active parameters, and "63" then polls them. Each poll reply is copied into
 * a fixed-layout hex buffer, decoded into scaled values with optional tolerance checks, and shown
 * in a list. A second view instead polls one of four fixed table commands chosen by radio buttons,
 * and hands 512-character replies to a table panel. The integer state indexes commands and decides
 * how a reply is read; a pendingCommand set by menu taps goes out ahead of polling, and its reply
 * goes through handleResponse to update menu checks or a value dialog.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import app.settings.DefaultValueTable;

/**
 * Besides its own fields it works on params, limits, values, itemIndex, rangeIndex,
 * pendingCommand, sender and imMenu, which are not declared in this class. Its methods switch on
 * and change these alongside the state field.
 */
public class ParamsFragment4 extends FragmentParams{
	
	/**
	 * Holds 52 codes. getParamNames reads display strings "param_<code>" from them, and
	 * clearSelection passes the whole array on as activeIds.
	 */
	int[] paramIds={113,517,38,517,515,593,595,521,
			527,605,522,522,602,602,526,534,585,26,26,127,116,224,
			228,741,285,743,692,701,749,225,174,755,757,675,673,759,
			753,687,760,762,682,682,766,704,656,712,716,73,548,714,
			714,664};
	/**
	 * mapParamIndices turns this into activeParams. Its largest entry, 127, plus two gives the
	 * length of values, and getParamNames walks it in order.
	 */
	int[] paramOrder={98,52,48,48,103,96,53,101,61,59,57,104,105,62,
			108,58,34,34,113,118,39,119,35,37,43,122,127,40,126,40,
			44,44,67,68,17,65,17,23,21,68,77,26,72,30,30,30,77,74,
			3,83,7,1};
	/**
	 * Row numbers into paramLayout, which are also the case labels in decodeParams. Rows that
	 * share a block number must sit next to each other here, because fillHexBuffer and
	 * buildCommandString only merge neighbouring rows.
	 */
	int[] activeParams;
	int[] activeIds;
	/**
	 * Tolerance table filled by loadConfig or resetData. It is copied into limits when replies
	 * arrive, and parseStatusByte reads its entry [40][3].
	 */
	Object[][][] paramLimits;
	// {смещение в ответе, длина в байтах, номер запрашиваемого блока}
	int[][] paramLayout={
			{ 0, 1, 7},
			{ 0, 1, 7},
			{ 0, 1, 7},
			{ 0, 1, 7},
			{ 0, 1, 7},
			{ 0, 1, 7},
			{ 0, 1, 7},
			{ 0, 1, 7},
			{ 1, 1, 8},
			{ 1, 1, 8},
			{ 1, 1, 8},
			{ 1, 1, 8},
			{ 1, 1, 8},
			{ 1, 1, 8},
			{ 1, 1, 8},
			{ 1, 1, 8},
			{ 2, 1, 24},
			{ 3, 1, 26},
			{ 4, 1, 28},
			{ 5, 1, 30},
			{ 6, 1, 32},
			{ 7, 2, 33},
			{ 9, 1, 38},
			{ 10, 1, 40},
			{ 11, 1, 41},
			{ 12, 1, 44},
			{ 13, 1, 46},
			{ 14, 2, 52},
			{ 16, 1, 57},
			{ 17, 2, 63},
			{ 19, 2, 64},
			{ 21, 1, 65},
			{ 22, 1, 66},
			{ 23, 1, 69},
			{ 24, 1, 70},
			{ 25, 1, 71},
			{ 26, 1, 72},
			{ 27, 1, 77},
			{ 28, 1, 78},
			{ 29, 1, 81},
			{ 30, 1, 82},
			{ 31, 1, 83},
			{ 32, 1, 84},
			{ 33, 1, 91},
			{ 34, 1, 92},
			{ 35, 1, 94},
			{ 36, 1, 95},
			{ 37, 1, 96},
			{ 38, 1, 97},
			{ 39, 1, 98},
			{ 40, 1, 100},
			{ 41, 1, 104}};
	
	/**
	 * Sized to end where the last layout row ends: offset 41 times 2 plus length 1 times 2 gives
	 * 84 characters, or 42 bytes. This relies on the last row reaching furthest into the buffer.
	 */
	char[] hexBuffer=new char[paramLayout[paramLayout.length-1][0]*2+paramLayout[paramLayout.length-1][1]*2];
	/**
	 * Indexed by state. Slot 0 is rebuilt by clearSelection from the active blocks, slot 1 polls
	 * the parameter blocks, and slots 2 to 5 are the table requests for the four TP buttons.
	 * handleResponse compares pendingCommand with slot 6 to pick out the reply that raises the
	 * reset toasts.
	 */
	String[] commands={"","63","6149","614A",
			"614B","614C","620E10"};
	/**
	 * 0 until the block list is answered with "00", 1 while the parameter view polls, and 2 to 5
	 * while a table view polls.
	 */
	int state=0;
	/**
	 * True from the moment pendingCommand goes out until handleReply takes its reply, so that
	 * reply reaches handleResponse and not the polling switch.
	 */
	boolean commandSent=false;
	/**
	 * Set from byte 11 on every decode. It changes how updateCheckedItems and onIndexSelected read
	 * and write items 0D and 0E. It starts true and is reset to true in onResume.
	 */
	boolean pressureZero=true;
    
    /**
     * Id of the checked view button. clearSelection, handleResponse3 and onResume switch on it.
     */
    int selectedMode=R.id.buttonParams;
    /**
     * Id of the checked TP button; it picks which of commands 2 to 5 is polled.
     */
    int selectedTp=R.id.buttonTP1;
    
    ArrayList menuEntries;
    /**
     * One slot per parameter number up to the largest active one, so it is indexed the same way as
     * values.
     */
    DataSeries[] paramItems;
    ParamAdapter paramAdapter;
    RadioGroup hiddenGroup;
    RadioGroup fuelsGroup;
    LinearLayout fuelsClearLayout;
    RadioButton paramsButton;
    RadioButton fuelsButton;
    RadioButton tp1Button;
    RadioButton tp2Button;
    RadioButton tp3Button;
    RadioButton tp4Button;
    Button resetButton;
    LinearLayout fuelsLayout;
    /**
     * Receives each 512-character table reply from handleResponse3.
     */
    TableMainLayout fuelsPanel;
    
    public ParamsFragment4()
    {
        super();
    }

	@Override
	public String[] getParamNames() {
		// Function returns displayed parameter names
		int[] outIndices=paramOrder;
		int[] paramCodes=paramIds;
		ArrayList<String> paramNames=new ArrayList<String>();
		// Each entry of paramOrder is used as a position in paramIds, and the code found there
		// forms the key "param_<code>". The names come out in paramOrder order.
		for(int position : outIndices)
			paramNames.add(DiagStrings.getDescription("param_"+paramCodes[position]));
		String[] paramList=new String[paramNames.size()];
		for(int c=0;c<paramNames.size();c++)
			paramList[c]=paramNames.get(c);
		return paramList;
	}

	/**
	 * Builds a new default table on each call; it does not return the paramLimits loaded from
	 * file.
	 */
	@Override
	public Object[][][] getLimits() {
		// Function defines parameter limits
		return new DefaultValueTable().getTable();
	}

    /**
     * Turns the aligned buffer from fillHexBuffer into numbers in values, display text and
     * tolerance indices for each active parameter. The row handed to FloatArrayUtil.addFloats
     * belongs to the previous reply, since it is taken before this reply overwrites values.
     */
    @SuppressLint("DefaultLocale")
    private void decodeParams(String hex)
    {
        // fillHexBuffer returns Main.emptyReply for a short reply. Such a cycle is dropped
        // entirely: nothing is recorded, and the old values stay on screen.
        if (hex.equals(Main.emptyReply))
            return;
        
        int val;
        // Slot 0 takes the previous timestamp from the last slot of values, and slot q+1 takes the
        // previous value of activeParams[q]. With 52 active parameters that is 53 floats.
        float [] RealParam = new float[activeParams.length+1]; //Создаем массив параметров плюс время

        RealParam[0]=values[values.length-1];
        
        for (int q=0;q<RealParam.length-1;q++)
            RealParam[q+1]=values[activeParams[q]];
        
        // This call must stay before the zeroing loop; placed after it, the recorded row would
        // hold zeros.
        FloatArrayUtil.addFloats(RealParam);

        // Zeroing first gives every active slot a known value even when its read below fails.
        for (int i1=0; i1<values.length;i1++)           //Обнуляем старые значения
            values[i1]=0;

        // Milliseconds are divided by 1000 so the stamp is in seconds; 2500 ms after start gives
        // 2.5.
        values[values.length-1]=(System.currentTimeMillis() - Main.startTime) / (float)1000;    //Заносим время от startTime

        for (int i2 : activeParams)
        {
            // A read past the end of the buffer aborts only that parameter. The loop goes on, the
            // value stays 0 and its row keeps the old text.
            try
            {
                // Each case reads the byte offset and length given in its paramLayout row, so any
                // change to that table needs the matching case changed here.
                switch (i2)
                {
                    // Cases 0 to 7 test one bit each of byte 0, from mask 1 up to mask 128, and
                    // cases 8 to 15 do the same for byte 1. A set bit stores 1 and shows the first
                    // yes/no label.
                    case 0:
                        val = parseReversedHexInt(hex,0,1,false);
                        values[i2] = (val & 1) != 0 ? 1 : 0;
                        params[i2].updateValues(values[i2] > 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i2].setIndex(checkBoolLimit(0,values[i2] > 0));
                        break;
                    case 1:
                        val = parseReversedHexInt(hex,0,1,false);
                        values[i2] = (val & 2) != 0 ? 1 : 0;
                        params[i2].updateValues(values[i2] > 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i2].setIndex(checkBoolLimit(1,values[i2] > 0));
                        break;
                    case 2:
                        val = parseReversedHexInt(hex,0,1,false);
                        values[i2] = (val & 4) != 0 ? 1 : 0;
                        params[i2].updateValues(values[i2] > 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i2].setIndex(checkBoolLimit(2,values[i2] > 0));
                        break;
                    case 3:
                        val = parseReversedHexInt(hex,0,1,false);
                        values[i2] = (val & 8) != 0 ? 1 : 0;
                        params[i2].updateValues(values[i2] > 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i2].setIndex(checkBoolLimit(3,values[i2] > 0));
                        break;
                    case 4:
                        val = parseReversedHexInt(hex,0,1,false);
                        values[i2] = (val & 16) != 0 ? 1 : 0;
                        params[i2].updateValues(values[i2] > 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i2].setIndex(checkBoolLimit(4,values[i2] > 0));
                        break;
                    case 5:
                        val = parseReversedHexInt(hex,0,1,false);
                        values[i2] = (val & 32) != 0 ? 1 : 0;
                        params[i2].updateValues(values[i2] > 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i2].setIndex(checkBoolLimit(5,values[i2] > 0));
                        break;
                    case 6:
                        val = parseReversedHexInt(hex,0,1,false);
                        values[i2] = (val & 64) != 0 ? 1 : 0;
                        params[i2].updateValues(values[i2] > 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i2].setIndex(checkBoolLimit(6,values[i2] > 0));
                        break;
                    case 7:
                        val = parseReversedHexInt(hex,0,1,false);
                        values[i2] = (val & 128) != 0 ? 1 : 0;
                        params[i2].updateValues(values[i2] > 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i2].setIndex(checkBoolLimit(7,values[i2] > 0));
                        break;
                    case 8:
                        val = parseReversedHexInt(hex,1,1,false);
                        values[i2] = (val & 1) != 0 ? 1 : 0;
                        params[i2].updateValues(values[i2] > 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i2].setIndex(checkBoolLimit(8,values[i2] > 0));
                        break;
                    case 9:
                        val = parseReversedHexInt(hex,1,1,false);
                        values[i2] = (val & 2) != 0 ? 1 : 0;
                        params[i2].updateValues(values[i2] > 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i2].setIndex(checkBoolLimit(9,values[i2] > 0));
                        break;
                    case 10:
                        val = parseReversedHexInt(hex,1,1,false);
                        values[i2] = (val & 4) != 0 ? 1 : 0;
                        params[i2].updateValues(values[i2] > 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i2].setIndex(checkBoolLimit(10,values[i2] > 0));
                        break;
                    case 11:
                        val = parseReversedHexInt(hex,1,1,false);
                        values[i2] = (val & 8) != 0 ? 1 : 0;
                        params[i2].updateValues(values[i2] > 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i2].setIndex(checkBoolLimit(11,values[i2] > 0));
                        break;
                    case 12:
                        val = parseReversedHexInt(hex,1,1,false);
                        values[i2] = (val & 16) != 0 ? 1 : 0;
                        params[i2].updateValues(values[i2] > 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i2].setIndex(checkBoolLimit(12,values[i2] > 0));
                        break;
                    case 13:
                        val = parseReversedHexInt(hex,1,1,false);
                        values[i2] = (val & 32) != 0 ? 1 : 0;
                        params[i2].updateValues(values[i2] > 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i2].setIndex(checkBoolLimit(13,values[i2] > 0));
                        break;
                    case 14:
                        val = parseReversedHexInt(hex,1,1,false);
                        values[i2] = (val & 64) != 0 ? 1 : 0;
                        params[i2].updateValues(values[i2] > 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i2].setIndex(checkBoolLimit(14,values[i2] > 0));
                        break;
                    case 15:
                        val = parseReversedHexInt(hex,1,1,false);
                        values[i2] = (val & 128) != 0 ? 1 : 0;
                        params[i2].updateValues(values[i2] > 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
                        if (Main.onTolerances) params[i2].setIndex(checkBoolLimit(15,values[i2] > 0));
                        break;
                    case 16:
                        // Byte 2 is read with the flag set and multiplied by 6, so a raw 125 shows
                        // as 750.
                        val = parseReversedHexInt(hex,2,1,true);
                        values[i2] = val * (float)6;
                        params[i2].updateValues(String.valueOf((int)values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(16,values[i2]));
                        break;
                    case 17:
                        // Subtracts 40, so a raw 90 becomes 50 and a raw 0 becomes -40.
                        val = parseReversedHexInt(hex,3,1,false);
                        values[i2] = val - (float)40;
                        params[i2].updateValues(String.valueOf((int)values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(17,values[i2]));
                        break;
                    case 18:
                        val = parseReversedHexInt(hex,4,1,false);
                        values[i2] = val - (float)40;
                        params[i2].updateValues(String.valueOf((int)values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(18,values[i2]));
                        break;
                    case 19:
                        val = parseReversedHexInt(hex,5,1,false);
                        // Tenths with one decimal: a raw 142 shows as 14.2.
                        values[i2] = val / (float)10;
                        params[i2].updateValues(String.format("%.1f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(19,values[i2]));
                        break;
                    case 20:
                        val = parseReversedHexInt(hex,6,1,false);
                        values[i2] = val;
                        params[i2].updateValues(String.valueOf((int)values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(20,values[i2]));
                        break;                    
                    case 21:
                        // Two bytes starting at offset 7, in tenths; offset 8 is taken by this
                        // value, which is why no layout row starts there.
                        val = parseReversedHexInt(hex,7,2,false);
                        values[i2] = val / (float)10;
                        params[i2].updateValues(String.format("%.1f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(21,values[i2]));
                        break;
                    case 22:
                        val = parseReversedHexInt(hex,9,1,true);
                        values[i2] = val / (float)2;
                        params[i2].updateValues(String.format("%.1f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(22,values[i2]));
                        break;
                    case 23:
                        val = parseReversedHexInt(hex,10,1,true);
                        values[i2] = val / (float)2;
                        params[i2].updateValues(String.format("%.1f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(23,values[i2]));
                        break;
                    case 24:
                        val = parseReversedHexInt(hex,11,1,false);
                        values[i2] = val * (float)40;
                        // A raw 5 gives 200. parseStatusByte works out the same product from byte
                        // 11 separately.
                        pressureZero = (val == 0);
                        params[i2].updateValues(String.valueOf((int)values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(24,values[i2]));
                        break;
                    case 25:
                        val = parseReversedHexInt(hex,12,1,false);
                        values[i2] = val * (float)10;
                        params[i2].updateValues(String.valueOf((int)values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(25,values[i2]));
                        break;
                    case 26:
                        val = parseReversedHexInt(hex,13,1,false);
                        values[i2] = val * (float)10;
                        params[i2].updateValues(String.valueOf((int)values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(26,values[i2]));
                        break;
                    case 27:
                        val = parseReversedHexInt(hex,14,2,false);
                        // Two bytes divided by 6 and shown with no decimals: a raw 4500 gives 750.
                        values[i2] = val / (float)6;
                        params[i2].updateValues(String.format("%.0f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(27,values[i2]));
                        break;
                    case 28:
                        val = parseReversedHexInt(hex,16,1,false);
                        // Linear scale with a base: a raw 100 gives 7.35 + 5.742 = 13.092, shown
                        // as 13.1.
                        values[i2] = (float)7.35 + val * (float)0.057421874;
                        params[i2].updateValues(String.format("%.1f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(28,values[i2]));
                        break;
                    case 29:
                        val = parseReversedHexInt(hex,17,2,false);
                        // A raw 1500 over two bytes gives 12.0.
                        values[i2] = val / (float)125;
                        params[i2].updateValues(String.format("%.1f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(29,values[i2]));
                        break;
                    case 30:
                        val = parseReversedHexInt(hex,19,2,false);
                        values[i2] = val / (float)10;
                        params[i2].updateValues(String.format("%.1f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(30,values[i2]));
                        break;
                    case 31:
                        val = parseReversedHexInt(hex,21,1,true);
                        // Scaled by 1/256 with two decimals: a raw 64 gives 0.25.
                        values[i2] = val / (float)256;
                        params[i2].updateValues(String.format("%.2f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(31,values[i2]));
                        break;
                    case 32:
                        val = parseReversedHexInt(hex,22,1,true);
                        values[i2] = val / (float)256;
                        params[i2].updateValues(String.format("%.2f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(32,values[i2]));
                        break;
                    case 33:
                        val = parseReversedHexInt(hex,23,1,false);
                        // Half added before the 1/256 scale: a raw 128 gives 1.00.
                        values[i2] = (float)0.5 + val / (float)256;
                        params[i2].updateValues(String.format("%.2f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(33,values[i2]));
                        break;
                    case 34:
                        val = parseReversedHexInt(hex,24,1,false);
                        values[i2] = (float)0.5 + val / (float)256;
                        params[i2].updateValues(String.format("%.2f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(34,values[i2]));
                        break;
                    case 35:
                        val = parseReversedHexInt(hex,25,1,true);
                        values[i2] = val / (float)256;
                        params[i2].updateValues(String.format("%.2f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(35,values[i2]));
                        break;
                    case 36:
                        val = parseReversedHexInt(hex,26,1,true);
                        values[i2] = val / (float)256;
                        params[i2].updateValues(String.format("%.2f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(36,values[i2]));
                        break;
                    case 37:
                        val = parseReversedHexInt(hex,27,1,false);
                        // A raw 200 gives 976.6.
                        values[i2] = val * (float)4.883;
                        params[i2].updateValues(String.format("%.1f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(37,values[i2]));
                        break;
                    case 38:
                        val = parseReversedHexInt(hex,28,1,false);
                        values[i2] = val * (float)4.883;
                        params[i2].updateValues(String.format("%.1f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(38,values[i2]));
                        break;
                    case 39:
                        val = parseReversedHexInt(hex,29,1,true);
                        values[i2] = val / (float)2;
                        params[i2].updateValues(String.format("%.1f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(39,values[i2]));
                        break;
                    case 40:
                        val = parseReversedHexInt(hex,30,1,true);
                        values[i2] = val / (float)2;
                        params[i2].updateValues(String.format("%.1f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(40,values[i2]));
                        break;
                    case 41:
                        val = parseReversedHexInt(hex,31,1,true);
                        values[i2] = val / (float)2;
                        params[i2].updateValues(String.format("%.1f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(41,values[i2]));
                        break;
                    case 42:
                        val = parseReversedHexInt(hex,32,1,true);
                        values[i2] = val / (float)2;
                        params[i2].updateValues(String.format("%.1f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(42,values[i2]));
                        break;
                    case 43:
                        val = parseReversedHexInt(hex,33,1,false);
                        values[i2] = val;
                        params[i2].updateValues(String.valueOf((int)values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(43,values[i2]));
                        break;
                    case 44:
                        val = parseReversedHexInt(hex,34,1,false);
                        values[i2] = val;
                        params[i2].updateValues(String.valueOf((int)values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(44,values[i2]));
                        break;
                    case 45:
                        val = parseReversedHexInt(hex,35,1,false);
                        // Share of 256 as a whole number: a raw 128 gives 50.
                        values[i2] = val * (float)100 / (float)256;
                        params[i2].updateValues(String.format("%.0f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(45,values[i2]));
                        break;
                    case 46:
                        val = parseReversedHexInt(hex,36,1,false);
                        values[i2] = val * (float)100 / (float)256;
                        params[i2].updateValues(String.format("%.0f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(46,values[i2]));
                        break;
                    case 47:
                        val = parseReversedHexInt(hex,37,1,false);
                        values[i2] = val;
                        params[i2].updateValues(String.valueOf((int)values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(47,values[i2]));
                        break;
                    case 48:
                        val = parseReversedHexInt(hex,38,1,false);
                        // Scaled so that 255 maps to 5.00: a raw 51 gives 1.00.
                        values[i2] = val * (float)5 / (float)255;
                        params[i2].updateValues(String.format("%.2f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(48,values[i2]));
                        break;
                    case 49:
                        val = parseReversedHexInt(hex,39,1,false);
                        values[i2] = val * (float)5 / (float)255;
                        params[i2].updateValues(String.format("%.2f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(49,values[i2]));
                        break;
                    case 50:
                        val = parseReversedHexInt(hex,40,1,false);
                        values[i2] = val * (float)5 / (float)255;
                        params[i2].updateValues(String.format("%.2f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(50,values[i2]));
                        break;
                    case 51:
                        val = parseReversedHexInt(hex,41,1,false);
                        values[i2] = val * (float)5 / (float)255;
                        params[i2].updateValues(String.format("%.2f",values[i2]));
                        if (Main.onTolerances) params[i2].setIndex(checkFloatLimit(51,values[i2]));
                        break;

                }
            } catch (IndexOutOfBoundsException e){}
        }
    }
    
    /**
     * Copies the reply into hexBuffer at fixed positions. The reply holds each distinct block
     * once, in request order, so the read position g only moves on when the block number changes
     * between neighbouring active parameters, and then by the previous parameter's length.
     * Example: rows with blocks 7,7,8,24 take reply bytes 0,0,1,2 into buffer bytes 0,0,1,2. A
     * reply too short for any block gives Main.emptyReply, which decodeParams ignores.
     */
    private String fillHexBuffer(String hex)
    {
        
        // g is the read position in the reply, counted in characters; l1 is the byte length of the
        // last row that was copied.
        int g=0;
        int l1=0;
        
        for (int q=0;q<activeParams.length;q++)
        {
            if (q>0)
            {
                // A row in the same block as the row before it is already covered, because rows
                // sharing a block share an offset in paramLayout; g moves only on a new block.
                // Example: block 33 (two bytes) followed by block 38 moves g on by 4 characters.
                if (paramLayout[activeParams[q]][2]==paramLayout[activeParams[q-1]][2])
                    continue;
                else
                    g+=l1*2;
            }
            
            // Byte length of the block. The reply is hex text, so twice as many characters are
            // copied.
            l1=paramLayout[activeParams[q]][1];
            
            for(int j=0;j<l1*2;j++)
            {
                // A reply that ends early throws away the whole buffer, and nothing is decoded
                // from it.
                if (hex.length() <= g + j)
                    return Main.emptyReply;
                
                // Writes at the row's own offset, not at g, so the buffer layout stays the same
                // whatever blocks are active. Positions never written keep the '0' fill from
                // onCreateView.
                hexBuffer[paramLayout[activeParams[q]][0]*2+j]=hex.charAt(g+j);
            }
        }
        
        return String.valueOf(hexBuffer);
    }

    /**
     * Produces "64" followed by each active row's block number as two hex digits, skipping a block
     * equal to the one just added. Blocks 7, 7, 8, 24 give "64070818", and block 104 is written as
     * "68". The block order here must match the order fillHexBuffer reads the reply in.
     */
    private String buildCommandString()
    {
        StringBuilder builder=new StringBuilder("64");
        String l;
        for (int tetradIndex : activeParams)
        {
            l=Integer.toHexString(paramLayout[tetradIndex][2]);
            // Pads single digits, so block 7 becomes "07" and not "7".
            if (l.length() == 1) l="0"+l;
            if (!builder.substring(builder.length()-2).equals(l))
            {
                builder.append(l);
            }
        }
        return builder.toString().toUpperCase();
    }

	/**
	 * Rebuilds everything derived from paramOrder: values, activeParams, the block-list command,
	 * the list rows and their adapter. It then restores the view chosen by selectedMode. While
	 * checkErrors fails it does nothing, so commands[0] is not rebuilt.
	 */
	@Override
	public void clearSelection() {
		if (!checkErrors())
			return;
		super.clearSelection();
        paramSet=new SelectedParamsStore();
        // One slot per parameter number plus a last slot for the timestamp: 129 floats when the
        // largest entry is 127.
        values=new float[maxOf(paramOrder)+2];
        
        activeParams=mapParamIndices(paramOrder);
        // Must come after mapParamIndices, because the block list is read off activeParams.
        commands[0]=buildCommandString();

        activeIds=paramIds;
        
        sendParamRequests(activeParams,activeIds);
        
        paramItems=new DataSeries[maxOf(activeParams)+1];
        menuEntries=createParams(activeParams,activeIds,paramItems);
        paramAdapter=new ParamAdapter(getActivity(),menuEntries);
		switch(selectedMode)
		{
			// The table view shows no list and sets state directly to its TP command, 2 to 5, so
			// polling carries on with that table.
			case R.id.buttonFuels:
				setListAdapter(null);
				fuelsLayout.setVisibility(View.VISIBLE);
				
				switch(selectedTp)
				{
					case R.id.buttonTP1:
						tp1Button.setChecked(true);
						state=2;
						itemIndex=2;
						break;
					case R.id.buttonTP2:
						tp2Button.setChecked(true);
						state=3;
						itemIndex=3;
						break;
					case R.id.buttonTP3:
						tp3Button.setChecked(true);
						state=4;
						itemIndex=3;
						break;
					case R.id.buttonTP4:
						tp4Button.setChecked(true);
						state=5;
						itemIndex=4;
						break;
				}
				break;
			// The parameter view shows the rows and leaves state unchanged. itemIndex 1 tells
			// handleResponse3 to decode replies instead of switching to a table.
			case R.id.buttonParams:
				fuelsLayout.setVisibility(View.GONE);
				params=paramItems;
				setListAdapter(paramAdapter);
				updateFontMenuTitle();
				limits = paramLimits;
				itemIndex=1;
				break;
		}
	}
	
	/**
	 * Runs its body only while errorCodes is null, so later calls keep the first result. The third
	 * entry is left at 0.
	 */
	private void initDecodeTables()
	{
		if (errorCodes == null)
        {
			errorCodes=new int[3];
            errorCodes[0]=FragmentParams.getArrayInt(MainApp.getAppContext(), paramIds, 31, 7);
            errorCodes[1]=FragmentParams.getArrayInt(MainApp.getAppContext(), paramOrder, 23, 7);
        }
	}

	/**
	 * Resets the tolerance index on every active row. It returns early if called before
	 * clearSelection has built activeParams and paramItems.
	 */
	@Override
	public void onParamsChanged() {
		if (activeParams==null||paramItems==null)
			return;

		for(int position : activeParams)
			paramItems[position].setIndex(0);
	}

	/**
	 * The file name joins Main.dataDir, Main.toleranceFilePrefix and Main.selectedUnit. A read error or an
	 * object of another type leaves paramLimits unchanged; if it is still null, defaults are
	 * written back over the file. A missing file only gets defaults in memory, and nothing is
	 * written.
	 */
	public void loadConfig() {
		file=new File(Main.dataDir+Main.toleranceFilePrefix+Main.selectedUnit+".cfg");
		
        if (file.exists())
        {
            FileInputStream fis = null;
			try
			{
                fis = new FileInputStream(file);
				ObjectInputStream ois = new ObjectInputStream(fis);
				Object data=ois.readObject();
				if(data instanceof DefaultValueTable)
				{
					paramLimits=((DefaultValueTable)data).getTable();
				}
				ois.close();
			}
			catch (IOException e)
			{
                e.printStackTrace();
			}
			catch (ClassNotFoundException e)
			{
                e.printStackTrace();
			}
			finally
			{
                // Closes the file stream on every path, including when the ObjectInputStream
                // constructor or readObject throws before ois.close runs.
                if (fis != null) try { fis.close(); } catch (IOException e) {}
			}

			if (paramLimits == null)
			{
				// Defaults are set first so that the object written to the file holds them.
				resetData();
			    FileOutputStream fos = null;
			    try
			    {
		            fos = new FileOutputStream(file);
					ObjectOutputStream oos = new ObjectOutputStream(fos);
					DefaultValueTable data=new DefaultValueTable();
					data.setTable(paramLimits);
					oos.writeObject(data);
					oos.flush();
					oos.close();
			    }
			    catch (IOException e)
			    {
			        e.printStackTrace();
			    }
			    finally
			    {
			        if (fos != null) try { fos.close(); } catch (IOException e) {}
			    }
			}
        }
        else
        {
        	resetData();
        }
	}

	public void resetData()
	{
		paramLimits=new DefaultValueTable().getTable();
	}

	/**
	 * Handles a poll reply in states 1 to 5. A true return tells handleReply to send
	 * commands[state]; false means this method has already sent something: pendingCommand first,
	 * otherwise the command for the chosen view.
	 */
	public boolean handleResponse3(String hex)
	{
		// State 1 expects the reply to "63". With tolerances on, its status bits set rangeIndex
		// before anything else runs.
		if (state==1)
		{
			if (Main.onTolerances)
			{
				parseStatusByte(hex);
			}

			// itemIndex above 1 means a table view was chosen after the last poll. State jumps to
			// match it without decoding this reply, and the true return sends that table's
			// command; for example, itemIndex 4 gives state 4 and "614B".
			if (itemIndex!=1)
			{
				if (itemIndex==2)
					state=2;
				else if (itemIndex==3)
					state=3;
				else if (itemIndex==4)
					state=4;
				else if (itemIndex==5)
					state=5;
				return true;
			}

			// limits is reassigned on every reply, so a table loaded after clearSelection takes
			// effect here.
			limits=paramLimits;
			
			decodeParams(fillHexBuffer(hex));

			paramAdapter.refresh();

			// A queued menu command takes the place of the next poll. commandSent makes
			// handleReply route its reply to handleResponse.
			if (!pendingCommand.isEmpty())
			{
				sender.onData(pendingCommand);
				commandSent = true;
				return false;
			}

		    // Reached only when nothing is queued. If the parameter view is still chosen, true
		    // makes handleReply send "63" again.
		    switch(selectedMode)
			{
				// Switches the screen to the table view and sends the table command from here.
				case R.id.buttonFuels:
					setListAdapter(null);
					fuelsLayout.setVisibility(View.VISIBLE);
					
					switch(selectedTp)
					{
						case R.id.buttonTP1:
							tp1Button.setChecked(true);
							state=2;
                            itemIndex=2;
							break;
						case R.id.buttonTP2:
							tp2Button.setChecked(true);
							state=3;
                            itemIndex=3;
							break;
						case R.id.buttonTP3:
							tp3Button.setChecked(true);
							state=4;
                            itemIndex=3;
							break;
						case R.id.buttonTP4:
							tp4Button.setChecked(true);
							state=5;
                            itemIndex=4;
							break;
					}
				    sender.onData(commands[state]);
				    return false;
				case R.id.buttonParams:
                    state=1;
                    return true;
				default:
					return true;
		    }
		}

		// States 2 to 5. If itemIndex has fallen back to 1 the reply is not used, and true makes
		// handleReply send commands[state].
		if (state<=1||itemIndex<=1)
			return true;

		limits=paramLimits;
		
		// Only a reply of exactly 512 characters, that is 256 bytes, reaches the panel. Any other
		// length is dropped and polling goes on.
		if(hex.length() == 512)
			fuelsPanel.setValues(hex);
		
		if (!pendingCommand.isEmpty())
		{
			sender.onData(pendingCommand);
			commandSent = true;
			return false;
		}						
		
		switch(selectedMode)
		{
			case R.id.buttonFuels:
				switch(selectedTp)
				{
					case R.id.buttonTP1:
						state=2;
                        itemIndex=2;
						break;
					case R.id.buttonTP2:
						state=3;
                        itemIndex=3;
						break;
					case R.id.buttonTP3:
						state=4;
                        itemIndex=3;
						break;
					case R.id.buttonTP4:
						state=5;
                        itemIndex=4;
						break;
				}
				sender.onData(commands[state]);
				return false;
			// Coming back from a table view rebuilds the list, sets state 1 and sends "63" from
			// here.
			case R.id.buttonParams:
				fuelsLayout.setVisibility(View.GONE);
			    params=paramItems;
			    setListAdapter(paramAdapter);
			    updateFontMenuTitle();
                itemIndex=1;
                limits=paramLimits;
                state=1;
                sender.onData(commands[1]);
				return false;
			default:
				return true;
		}
	}
	
	/**
	 * Sets rangeIndex from mask 4 of byte 0 and from byte 11 times 40, the same byte and scale
	 * decodeParams uses for parameter 24. Zero with the bit clear gives 1 and non-zero with the
	 * bit set gives 2. Non-zero with the bit clear gives 3, or 4 when the value is outside the
	 * range in entry [40][3]. Zero with the bit set leaves rangeIndex as it was.
	 */
	private void parseStatusByte(String hex)
	{		
		// 24 characters are the 12 bytes needed to reach byte 11.
		if (hex.length() < 24) 
			{rangeIndex=4; return;}

        boolean currentBit;
        int valInt;
        float fuelPressure;
        
        try
        {
       		//Получаем биты состояния
   			currentBit=(parseReversedHexInt(hex,0,1,false)&4) != 0;
   			valInt=parseReversedHexInt(hex,11,1,false);
        }
        catch (IndexOutOfBoundsException e)
        {
        	rangeIndex=4;
        	return;
        }
        
		// A raw 5 gives 200. With a range of 150 to 300 that is 3, and with 250 to 300 it is 4; a
		// null bound skips the check and gives 3.
		fuelPressure=valInt*40;
		
		if (fuelPressure==0&&!currentBit)
			rangeIndex=1;
		else
		if (fuelPressure>0&&currentBit)
			rangeIndex=2;
		else
		if (fuelPressure>0&&!currentBit)
		{
			// Выход за заданные пределы
			if(paramLimits[40][3][minSlot]!=null&&paramLimits[40][3][maxSlot]!=null&&
			!(fuelPressure>=(Float)paramLimits[40][3][minSlot]&&fuelPressure<=(Float)paramLimits[40][3][maxSlot]))
				rangeIndex=4;
			else
				rangeIndex=3;
		}
	}	
	
	/**
	 * sender must be set here before any reply or resume sends a command, so the host activity has
	 * to implement ParamEventListener.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		try
		{
			sender=(ParamEventListener)getActivity();
		}
		catch(ClassCastException e)
		{
            throw new ClassCastException(getActivity().toString()
                    + " must implement onParamEventListener");
		}
		super.onActivityCreated(savedInstanceState);
		View view=getActivity().findViewById(android.R.id.list);
		// The long-click handler is attached only if the list view exists and is visible at this
		// point.
		if (view!=null && view.getVisibility()==View.VISIBLE)
		{
			getListView().setOnItemLongClickListener(new ItemLongClickListener(this));
		}
	}

	/**
	 * Entry point for every reply. A pending parameter reload rebuilds everything and sends the
	 * block list; a reply to a menu command goes to handleResponse; otherwise state decides. When
	 * nothing else was sent, commands[state] goes out unless Main.connectionState2 is 0.
	 */
	@Override
	public void handleReply(String hex)
	{
		if (paramsLoaded)
		//Загружаем параметры
		{
			clearSelection();
			paramsLoaded=false;
			sender.onData(commands[0]);
			return;
		}

		// While checkErrors fails no exchange runs: a reply can only answer the reset the button
		// sent, which is reported, and the cycle ends. Taken as the block list's "00" it would
		// start polls over the lists that were never built.
		if (!checkErrors())
		{
			if (pendingCommand.equals(commands[6]))
				handleResponse(hex);
			sender.onData("");
			return;
		}

		int l=hex.length();
		boolean isSent = false;

		// commandSent marks this reply as the answer to pendingCommand, and it is read only when
		// Main.connectionState2 is 15. Otherwise the reply is dropped, pendingCommand stays set
		// and polling resumes, so handleResponse3 can send the command again on a later reply.
		if ((!pendingCommand.isEmpty())&commandSent)
		{
			commandSent = false;
		    if (Main.connectionState2 == 15)
		    {
		        handleResponse(hex);

			    // After a write, handleResponse leaves the matching read in pendingCommand, and
			    // that read is sent at once.
			    if (!pendingCommand.isEmpty())
			    {
				    sender.onData(pendingCommand);
				    commandSent = true;
			    }
                else
                    isSent = true;
		    }
		    else
			    isSent = true;
		}
	    else
	    switch (state)
	    {
		    // State 0 waits for the two-character "00" that accepts commands[0]. Any other reply
		    // keeps state 0, so the block list is sent again.
		    case 0:
			    if ((l==2)&&(hex.equals("00")))
			    	state++;
			    isSent = true;
			    break;
		    case 1:
		    case 2:
		    case 3:
		    case 4:
		    case 5:
			    // A reply shorter than two characters is not parsed, and the current command is
			    // repeated.
			    isSent = l>1 ? handleResponse3(hex) : true;
			    break;
		    default:
		    	isSent = true;
	    }

		if (isSent)
		{
			if (Main.connectionState2 != 0)
				sender.onData(commands[state]);
		}
	}
	
	@Override
	public void onRefresh()
	{
		// Starts a new StateSaveThread with this fragment on each refresh.
		new StateSaveThread(this).start();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Returns no view when there is no container to inflate into.
		if (container==null)
		{
			return null;
		}
		// The '0' fill means bytes of blocks that are not requested read as zero when decoded.
		for (int i=0;i<hexBuffer.length;i++)
			hexBuffer[i]='0';
		readPrefix = "";
		
		rootView=inflater.inflate(R.layout.params_mikas7, container, false);
		fuelsLayout = (LinearLayout) rootView.findViewById(R.id.layoutFuels);
		fuelsPanel = new TableMainLayout(getActivity());
		fuelsLayout.addView(fuelsPanel);
		hiddenGroup=(RadioGroup) rootView.findViewById(R.id.rgpForHidden);
		fuelsGroup=(RadioGroup) rootView.findViewById(R.id.radioGroupFuels);
		fuelsClearLayout=(LinearLayout) rootView.findViewById(R.id.layoutFuelsClear);
		paramsButton=(RadioButton) rootView.findViewById(R.id.buttonParams);
		paramsButton.setBackgroundResource(Main.buttonBackground);
		fuelsButton=(RadioButton) rootView.findViewById(R.id.buttonFuels);
		fuelsButton.setBackgroundResource(Main.buttonBackground);
		resetButton=(Button) rootView.findViewById(R.id.buttonReset);
        resetButton.setBackgroundResource(Main.buttonBackground);
		tp1Button=(RadioButton) rootView.findViewById(R.id.buttonTP1);
		tp1Button.setBackgroundResource(Main.buttonBackground);
		tp2Button=(RadioButton) rootView.findViewById(R.id.buttonTP2);
		tp2Button.setBackgroundResource(Main.buttonBackground);
		tp3Button=(RadioButton) rootView.findViewById(R.id.buttonTP3);
		tp3Button.setBackgroundResource(Main.buttonBackground);
		tp4Button=(RadioButton) rootView.findViewById(R.id.buttonTP4);
		tp4Button.setBackgroundResource(Main.buttonBackground);
		imMenu = (IMMenu) rootView.findViewById(R.id.imMenuView);
		imMenu.setMenuClickCallback(this);
		imMenu.setMenuItems(R.menu.s31_im_menu);
		// clearSelection runs before loadConfig, so paramLimits may still be null when limits
		// is set there. handleResponse3 reassigns limits on each reply.
		initDecodeTables();
		clearSelection();
		loadConfig();
		
        // The listeners are attached after clearSelection and loadConfig, so the lists and tables
        // exist before a tap can reach them.
        hiddenGroup.setOnCheckedChangeListener(new HiddenGroupListener(this));

        fuelsGroup.setOnCheckedChangeListener(new TpRadioListener(this));

        resetButton.setOnClickListener(new SendClickListener(this));
		
		return rootView;
	}

	/**
	 * Restores the controls for selectedMode and restarts polling. The table view goes straight to
	 * its command, while the parameter view returns to state 0 so the block list is sent again.
	 * While checkErrors fails an empty string is sent instead.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		
		switch(selectedMode)
		{
			case R.id.buttonFuels:
				fuelsButton.setChecked(true);
				fuelsGroup.setVisibility(View.VISIBLE);
				fuelsClearLayout.setVisibility(View.VISIBLE);
				fuelsLayout.setVisibility(View.VISIBLE);
				
				switch(selectedTp)
				{	
					case R.id.buttonTP1:
						tp1Button.setChecked(true);
						state=2;
                        itemIndex=2;
						break;
					case R.id.buttonTP2:
						tp2Button.setChecked(true);
						state=3;
                        itemIndex=3;
						break;
					case R.id.buttonTP3:
						tp3Button.setChecked(true);
						state=4;
                        itemIndex=3;
						break;
					case R.id.buttonTP4:
						tp4Button.setChecked(true);
						state=5;
                        itemIndex=4;
						break;
				}
				break;
			case R.id.buttonParams:
				paramsButton.setChecked(true);
				fuelsGroup.setVisibility(View.GONE);
				fuelsClearLayout.setVisibility(View.GONE);
				fuelsLayout.setVisibility(View.GONE);
                state=0;
                itemIndex=1;
				break;
		}
		// Stays true until the next decode of byte 11.
		pressureZero = true;
		sender.onData(checkErrors()?commands[state]:"");
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
	}

    /**
     * Reads the reply to pendingCommand, then clears or replaces it.
     */
    @Override
    public void handleResponse(String hex) {
        // A four-character command is a read of "61" plus an item id. Ids 09, 0D and 0E carry bit
        // masks for check items; any other id fills the value dialog.
        if (pendingCommand.length() == 4)
        {
            switch(pendingCommand) {
                case "6109":
                    updateCheckedItems("09",hex);
                    break;
                case "610D":
                    updateCheckedItems("0D",hex);
                    break;
                case "610E":
                    updateCheckedItems("0E",hex);
                    break;
		        default:
                    updateDialogValues(hex);
                    break;
            }

            // Cleared only after the helper has run, because updateDialogValues matches items
            // against pendingCommand.
            pendingCommand = "";
        }
        else if (pendingCommand.equals(commands[6]))
        {
            // The reset reply "00" shows the success toast; anything else shows the error toast.
            pendingCommand = "";
  		    Toast.makeText(
                getActivity().getBaseContext(),
                (hex.equals("00"))?R.string.fuel_reset_ok:R.string.error_reset,
                Toast.LENGTH_SHORT
            ).show();
        }
		else
        {
            // Any other command is a write, and "00" means it was accepted. The id at characters 6
            // to 8 becomes a read so the next handleReply refreshes the item; "620A000D000E00"
            // turns into "610D".
            if (!hex.equals("00"))
                Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();

            pendingCommand = "61" + pendingCommand.substring(6,8);
        }
    }

    /**
     * Marks each "T"-separated menu item whose parts[1] equals paramNum as loaded, and sets its
     * check from the first reply byte ANDed with the mask in parts[2]. Reply "24" with mask "04"
     * gives 4, so the item is checked; for 0D and 0E while pressureZero is false the sense flips
     * and the same item is cleared.
     */
    private void updateCheckedItems(String paramNum, String hex)
    {
        int itemCount = imMenu.getCount();
        String[] parts;
        int masked;
        for (int i = 0;i < itemCount;i++)
		{
			parts = imMenu.getItemData(i).split("T");
		    if (parts.length > 1 ? parts[1].equals(paramNum) : false)
		    {
		        imMenu.setItemLoaded(i, true);
		        masked = parseHexInt(hex,0,1,false) & parseHexInt(parts[2],0,1,false);
                imMenu.setChecked(i, (!(paramNum.equals("0D")||paramNum.equals("0E"))||pressureZero)?(masked != 0):(masked == 0));
		    }
		}
    }

    /**
     * Finds each "X"-separated item whose parts[1] equals the id in pendingCommand and reads its
     * value out of the reply. parts[3] and parts[4] give the byte offset and length, parts[5] the
     * flag, parts[6] and parts[7] go to formatValue, and parts[2] is the unit text.
     */
    private void updateDialogValues(String data)
    {
        int idx;
        String param;
	    int offset;
	    String dim;
	    String f1;
        String f2;
        String hex;
        int itemCount = imMenu.getCount();
        String[] parts;

        for (int i = 0;i < itemCount;i++)
        {
            parts = imMenu.getItemData(i).split("X");
            if (parts.length > 3 ? parts[1].equals(pendingCommand.substring(2,4)) : false)
            {
                idx = i;
                dim = parts[2];
                offset = Integer.parseInt(parts[3]);
                f1 = parts[6];
                f2 = parts[7];

                param = formatValue(
                    parseReversedHexInt(
                        data,
                        offset,
                        Integer.parseInt(parts[4]),
                        parts[5].equals("true")
                    ),
                    f1,
                    f2
                );

                // Raw hex for the same bytes: offset 2 with length 2 takes characters 4 to 7.
                hex = data.substring(
                    offset * 2,
                    (offset + Integer.parseInt(parts[4])) * 2
                );

                // With no dialog open, the item is marked loaded and a dialog opens; with one
                // open, only its three text fields change.
                if ((LinearLayout) getActivity().findViewById(R.id.im_dialog_layout) == null)
                {
                    imMenu.setItemLoaded(idx, true);
                    imMenu.updateItems();
                    showImDialog(idx, hex);
                }
                else
                {
                   ((TextView) getActivity().findViewById(R.id.imHexValue)).setText(hex);
                   ((TextView) getActivity().findViewById(R.id.imTextValue)).setText(param);
                   ((TextView) getActivity().findViewById(R.id.imTextDimension)).setText(dim);
                }
            }
        }
    }

    /**
     * Turns a menu tap into pendingCommand, which handleResponse3 sends in place of the next poll.
     */
    @Override
    public void onIndexSelected(int position)
    {
        String name = imMenu.getItemData(position);

        // An item not yet read is first read with "61" plus its id. An "X" item is refused while a
        // dialog is already open.
        if (!imMenu.isItemLoaded(position))
        {
            if (name.contains("X") && (LinearLayout) getActivity().findViewById(R.id.im_dialog_layout) != null)
            {
                imMenu.setChecked(position, false);
                return;
            }
			pendingCommand = "61" + (name.contains("X") ? name.split("X")[1] : name.split("T")[1]);
        }
	    else
	    if (!name.contains("X"))
	    {
		    // For 0D and 0E the bit sense depends on pressureZero. When pressureZero equals the
		    // check state the mask from parts[2] is written, otherwise the bit is cleared, and for
		    // 0D the fixed command "620A000D000E00" is sent.
		    if (name.split("T")[1].equals("0D")||name.split("T")[1].equals("0E"))
		    pendingCommand = (pressureZero == imMenu.isChecked(position))?name.split("T")[0] + name.split("T")[1] + name.split("T")[2]:(name.split("T")[1].equals("0D")?"620A000D000E00":name.split("T")[0] + name.split("T")[1] + "00");
		    else
			pendingCommand = (imMenu.isChecked(position))?name.split("T")[0] + name.split("T")[1] + name.split("T")[2]:name.split("T")[0] + name.split("T")[1] + "00";
	    }
	    else
	    if (imMenu.isChecked(position))
	    {
		    // A checked, loaded "X" item is read again to reopen its dialog, unless a dialog is
		    // already open.
		    if ((LinearLayout) getActivity().findViewById(R.id.im_dialog_layout) == null)
		    pendingCommand = "61" + name.split("X")[1];
	        else
		    imMenu.setChecked(position, false);
	    }
	    else
	    {
		    // Unchecking a loaded "X" item closes its dialog.
		    View v = getActivity().findViewById(R.id.im_dialog_layout);
			if (v!=null) ((ViewGroup) v.getParent()).removeView(v);
	    }
    }


    @Override
    public void onIndexCleared(int position)
    {
        String name = imMenu.getItemData(position);

        // An item that was never read has nothing to undo.
        if (!imMenu.isItemLoaded(position))
            return;

	    if (name.contains("X"))
	    {
		    imMenu.setChecked(position, false);
		    imMenu.setItemLoaded(position, false);

		    // The -1 limit keeps trailing empty fields, so parts[10] exists even when it is empty.
		    // A non-empty field 10 brings up the save prompt.
		    if (!name.split("X", -1)[10].isEmpty())
		        showSaveConfirm(name.split("X")[10]);

		    View v = getActivity().findViewById(R.id.im_dialog_layout);
			if (v!=null) ((ViewGroup) v.getParent()).removeView(v);
	    }
	    else
	    {
			String[] parts;
			// Clearing a check item drops any queued command and unloads every item with the same
			// id, so the next selection reads it again.
			pendingCommand = "";
            int itemCount = imMenu.getCount();
		    for (int i = 0;i < itemCount;i++)
		    {
			    parts = imMenu.getItemData(i).split("T");
			    if (parts.length > 1 ? parts[1].equals(name.split("T")[1]) : false)
			    {
			    	imMenu.setChecked(i, false);
			    	imMenu.setItemLoaded(i, false);
			    }
		    }
	    }
    }
}
