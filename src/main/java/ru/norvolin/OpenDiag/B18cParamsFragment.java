/*
 * Drives a live parameter screen for one control unit. It sends read requests built from
 * requestPrefix and one entry of paramCommands, decodes each hex reply into rows of six parameter
 * groups, and then asks for the next reply. The layout of the groups comes from twelve index and
 * code lists read from an XML file and decoded once by decodeParamBlocks. clearSelection turns
 * those lists into list views and adapters, and loadTablesFromFile supplies the tolerance tables
 * used for limits. handleReply strips the frame and routes by prefix to handleResponse16, which
 * picks a parser from the echoed command and itemIndex; handleParamSelection then picks the next
 * command from the panel button last checked. The static selectedButtonId and panelVisibilityMask
 * keep the chosen panel and the visible button rows across fragment instances.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import app.settings.ConfigTables;

public class B18cParamsFragment extends FragmentParams
{
	/**
	 * Static, so the checked panel button survives recreation of the fragment. onParamChecked
	 * writes it, and clearSelection, onResume and handleParamSelection read it to pick both the
	 * group shown and the command requested. It starts on the first panel.
	 */
	static int selectedButtonId = R.id.buttonParam01;

	/**
	 * Set while onParamChecked clears the other two radio groups, so the change callbacks raised
	 * by those clears do not in turn clear rows again.
	 */
	static boolean suppressCheckChange;
	/**
	 * Bit 4 shows paramRadioGroup1, bit 2 shows paramRadioGroup2 and bit 1 shows paramRadioGroup3,
	 * as applied in updateButtonStates. The start value 6 shows the first two rows and hides the
	 * third. It is static, so the scroll position outlives the fragment.
	 */
	static int panelVisibilityMask = 6;

	/**
	 * Row lists built by createParams in clearSelection, one per panel; each is wrapped by the
	 * matching groupN Helper adapter.
	 */
	ArrayList group1Controls;
	ArrayList group2Controls;
	ArrayList group3Controls;
	ArrayList group4Controls;
	ArrayList group5Controls;
	ArrayList group6Controls;

	/**
	 * Per-group row objects indexed directly by parameter index. Each array is sized to the
	 * largest index in its group plus one, so slots for unused indexes stay null. The array of the
	 * shown panel is assigned to params, which the parsers write to.
	 */
	DataSeries[] group1Views;
	DataSeries[] group2Views;
	DataSeries[] group3Views;
	DataSeries[] group4Views;
	DataSeries[] group5Views;
	DataSeries[] group6Views;

	/**
	 * List adapters over the groupN Controls lists. The parsers update rows in place, and
	 * handleResponse16 then calls refresh on the adapter of the group it has just parsed.
	 */
	ParamAdapter group1Helper;
	ParamAdapter group2Helper;
	ParamAdapter group3Helper;
	ParamAdapter group4Helper;
	ParamAdapter group5Helper;
	ParamAdapter group6Helper;

	/**
	 * Three rows of panel buttons. updateButtonStates shows or hides each row from
	 * panelVisibilityMask, and onParamChecked keeps at most one button checked across all three
	 * rows.
	 */
	RadioGroup paramRadioGroup1;
	RadioGroup paramRadioGroup2;
	RadioGroup paramRadioGroup3;

	/**
	 * There is no button 04: the panels are 01, 02, 03, 05, 06 and 07, and they map to itemIndex
	 * 1, 2, 3, 5, 6 and 7.
	 */
	RadioButton param01Button;
	RadioButton param02Button;
	RadioButton param03Button;
	RadioButton param05Button;
	RadioButton param06Button;
	RadioButton param07Button;

	RadioButton paymentButton;

	Button scrollUpLeftButton;
	Button scrollDownLeftButton;
	Button scrollUpRightButton;
	Button scrollDownRightButton;

	/**
	 * Code lists paired position for position with the index arrays below and passed with them to
	 * createParams; paramCodes belongs to the first group and is also passed to sendParamRequests.
	 */
	int[] paramCodes;
	int[] group2Codes;
	int[] group3Codes;
	int[] group4Codes;
	int[] group5Codes;
	int[] group6Codes;

	/**
	 * Parameter indexes that each parser walks; each value is a switch case in its parser and a
	 * slot in the matching Views array. The names do not pair one-to-one with the parser names:
	 * group3Indexes is walked by parseGroup5Values and group5Indexes by parseGroup3Values.
	 */
	int[] group1Indexes;
	int[] group2Indexes;
	int[] group3Indexes;
	int[] group4Indexes;
	int[] group5Indexes;
	int[] group6Indexes;

	/**
	 * Three-level tolerance tables. checkResponseRange reads paramTable1[6][3] at minSlot and
	 * maxSlot. initTables fills all four with defaults, loadTablesFromFile may replace them from a
	 * saved file, and the table of the current panel is assigned to limits.
	 */
	Object[][][] paramTable1;
	Object[][][] paramTable2;
	Object[][][] paramTable3;
	Object[][][] paramTable7;

	/**
	 * Raw lists read by loadParamsFromXml from the params element with the matching name, B18Co01
	 * for dataBlockCo01 and so on. decodeParamBlocks then runs decArrayInt on each and, on
	 * success, drops its last element. clearSelection copies the Co arrays into the index fields
	 * and the Cs arrays into the code fields. There is no block 04, matching the missing panel
	 * button.
	 */
	int[] dataBlockCo01;
	int[] dataBlockCo02;
	int[] dataBlockCo03;
	int[] dataBlockCo05;
	int[] dataBlockCo06;
	int[] dataBlockCo07;
	int[] dataBlockCs01;
	int[] dataBlockCs02;
	int[] dataBlockCs03;
	int[] dataBlockCs05;
	int[] dataBlockCs06;
	int[] dataBlockCs07;

	/**
	 * Position in paramCommands of the next command to send, from 0 for 0001 to 6 for 0007. It is
	 * not simply itemIndex minus one: panel 05 uses 4, which is 0004, and panel 06 alternates
	 * between 5 (000B) and 3 (0006).
	 */
	int selectedParamIndex;

	/**
	 * handleReply sends requestPrefix followed by paramCommands[selectedParamIndex] after each
	 * reply; for example index 2 gives the request 220003.
	 */
	public String requestPrefix;
	public String[] paramCommands;
	/**
	 * Copied into readPrefix in onCreateView; the 7F2F branch of handleReply builds the retry form
	 * of pendingCommand from it.
	 */
	public String imRequestCode;
	/**
	 * Length in hex characters of the last payload as handleReply measured it. It is 0 when the
	 * frame header promised more characters than arrived, which makes every routing test in
	 * handleReply fail.
	 */
	int responseLength;

	/**
	 * Starts with every block null, so decodeParamBlocks fails unless loadParamsFromXml fills all
	 * twelve, and requests start with the first command.
	 */
	public B18cParamsFragment()
	{
		dataBlockCo01 = null;
		dataBlockCo02 = null;
		dataBlockCo03 = null;
		dataBlockCo05 = null;
		dataBlockCo06 = null;
		dataBlockCo07 = null;
		dataBlockCs01 = null;
		dataBlockCs02 = null;
		dataBlockCs03 = null;
		dataBlockCs05 = null;
		dataBlockCs06 = null;
		dataBlockCs07 = null;
		selectedParamIndex = 0;
		
		requestPrefix = "22";
		// Order matters because handleResponse16 and handleParamSelection refer to entries by
		// position. Entries 3 and 4 are 0006 and 0004, which are not in numeric order.
		paramCommands = new String[] {"0001",
									  "0002",
									  "0003",
									  "0006",
				                      "0004", 
				                      "000B",
				                      "0007"};
		imRequestCode = "2F00";
		responseLength = 0;
	}
	
	/**
	 * Sets the inherited rangeIndex from a 0001 reply. It reads the same field that
	 * parseGroup1Values scales for index 2 and tests bit 1 of the field that parseGroup1Values
	 * reads for index 40. handleResponse16 calls it only while Main.onTolerances is on.
	 */
	private void checkResponseRange(String hexStr)
	{
		// A reply shorter than 110 characters cannot be checked, so it counts as state 4.
		if(hexStr.length() < 110)
		{
			rangeIndex = 4;
		}
		else
		{
			boolean opSt;
			int belt;
			float coolantTemp;
			
			// A field past the end of the string also falls back to state 4 and ends the method,
			// instead of letting the exception leave it.
			try
			{
				opSt = (parseHexInt(hexStr, 53, 1, false) & 1) != 0;
				belt = parseHexInt(hexStr, 5, 2, false);
			}
			catch(IndexOutOfBoundsException ignored)
			{                                                                                                                     
				rangeIndex = 4;
				return;
			}
			
			// Uses the same scaling as parameter 2 in parseGroup1Values; a raw 400 gives 400 * 25
			// / 100 = 100.
			coolantTemp = belt * 25.0f / 100.0f;
			// There are four outcomes. A value of 0 with the bit clear gives 1, a positive value
			// with the bit set gives 2, and a positive value with the bit clear gives 3 or 4. A
			// value of 0 with the bit set matches no branch, so rangeIndex keeps whatever it held
			// before.
			if(coolantTemp == 0 && !opSt)
			{
				rangeIndex = 1;
			}
			else if(coolantTemp > 0 && opSt)
			{
				rangeIndex = 2;
			}
			else if(coolantTemp > 0 && !opSt)
			{
				int value = 3;
				// The range check applies only when both limit slots are filled; with either slot
				// null, a positive value with the bit clear always yields 3.
				if(paramTable1[6][3][minSlot] != null && paramTable1[6][3][maxSlot] != null)
				{
					// A value outside the closed range from min to max gives 4. With min 80 and
					// max 105, a value of 100 stays 3 and a value of 110 becomes 4.
					if(!(coolantTemp >= (Float)paramTable1[6][3][minSlot]) || !(coolantTemp <= (Float)paramTable1[6][3][maxSlot]))
					{
						value = 4;
					}
				}
				rangeIndex = value;
			}
		}
	}
	
	/**
	 * Does its work only while errorCodes is null. Once the array exists, decoding has been tried,
	 * whether it succeeded or not, and later calls return at once.
	 */
	private void decodeParamBlocks()
	{
		if(errorCodes != null)
		{
			return;
		}
		// Allocated and zeroed before loadParamsFromXml runs, because that method writes 50 into
		// every slot when the file cannot be read or parsed.
		errorCodes = new int[12];
		for(int i = 0; i < errorCodes.length; i++)
		{
			errorCodes[i] = 0;
		}
		
		loadParamsFromXml();
		// If any of the twelve blocks is still missing after loading, every slot is set to 50, so
		// no block is decoded from a partial set.
		if(dataBlockCo01 == null || dataBlockCo02 == null || dataBlockCo03 == null ||
		   dataBlockCo05 == null || dataBlockCo06 == null || dataBlockCo07 == null ||
		   dataBlockCs01 == null || dataBlockCs02 == null || dataBlockCs03 == null ||
		   dataBlockCs05 == null || dataBlockCs06 == null || dataBlockCs07 == null)
		{
			for(int i = 0; i < errorCodes.length; i++)
			{
				errorCodes[i] = 50;
			}
		}
		// Testing only slot 0 is enough here, because both failure paths above set all twelve
		// slots together.
		if(errorCodes[0] != 0)
		{
			return;
		}
		
		// Each block is decoded by decArrayInt under its own XML name, and the result goes into
		// its own slot: Co blocks into slots 0 to 5, Cs blocks into slots 6 to 11. Only a block
		// whose result is 0 has its last element dropped. A failed block is left as read, and its
		// nonzero code stays in errorCodes.
		errorCodes[0] = decArrayInt(MainApp.getAppContext(), dataBlockCo01, "B18Co01");
		if(errorCodes[0] == 0)
		{
			dataBlockCo01 = dropLastElement(dataBlockCo01);
		}
		
		errorCodes[1] = decArrayInt(MainApp.getAppContext(), dataBlockCo02, "B18Co02");
		if(errorCodes[1] == 0)
		{
			dataBlockCo02 = dropLastElement(dataBlockCo02);
		}
		
		errorCodes[2] = decArrayInt(MainApp.getAppContext(), dataBlockCo03, "B18Co03");
		if(errorCodes[2] == 0)
		{
			dataBlockCo03 = dropLastElement(dataBlockCo03);
		}
		
		errorCodes[3] = decArrayInt(MainApp.getAppContext(), dataBlockCo05, "B18Co05");
		if(errorCodes[3] == 0)
		{
			dataBlockCo05 = dropLastElement(dataBlockCo05);
		}
		
		errorCodes[4] = decArrayInt(MainApp.getAppContext(), dataBlockCo06, "B18Co06");
		if(errorCodes[4] == 0)
		{
			dataBlockCo06 = dropLastElement(dataBlockCo06);
		}
		
		errorCodes[5] = decArrayInt(MainApp.getAppContext(), dataBlockCo07, "B18Co07");
		if(errorCodes[5] == 0)
		{
			dataBlockCo07 = dropLastElement(dataBlockCo07);
		}
		
		errorCodes[6] = decArrayInt(MainApp.getAppContext(), dataBlockCs01, "B18Cs01");
		if(errorCodes[6] == 0)
		{
			dataBlockCs01 = dropLastElement(dataBlockCs01);
		}
		
		errorCodes[7] = decArrayInt(MainApp.getAppContext(), dataBlockCs02, "B18Cs02");
		if(errorCodes[7] == 0)
		{
			dataBlockCs02 = dropLastElement(dataBlockCs02);
		}

		errorCodes[8] = decArrayInt(MainApp.getAppContext(), dataBlockCs03, "B18Cs03");
		if(errorCodes[8] == 0)
		{
			dataBlockCs03 = dropLastElement(dataBlockCs03);
		}

		errorCodes[9] = decArrayInt(MainApp.getAppContext(), dataBlockCs05, "B18Cs05");
		if(errorCodes[9] == 0)
		{
			dataBlockCs05 = dropLastElement(dataBlockCs05);
		}

		errorCodes[10] = decArrayInt(MainApp.getAppContext(), dataBlockCs06, "B18Cs06");
		if(errorCodes[10] == 0)
		{
			dataBlockCs06 = dropLastElement(dataBlockCs06);
		}

		errorCodes[11] = decArrayInt(MainApp.getAppContext(), dataBlockCs07, "B18Cs07");
		if(errorCodes[11] == 0)
		{
			dataBlockCs07 = dropLastElement(dataBlockCs07);
		}
	}
	
	/**
	 * Fills all four tables from the defaults of a separate new ConfigTables each, replacing any
	 * tables that were loaded from a file.
	 */
	public void initTables()
	{
		paramTable1 = new ConfigTables().getRanges();
		paramTable2 = new ConfigTables().getFlags();
		paramTable3 = new ConfigTables().getOffsets();
		paramTable7 = new ConfigTables().getLimits();
	}

	/**
	 * Both up buttons do the same thing, and so do both down buttons; any other id is ignored.
	 */
	public void onScrollButton(int buttonId)
	{
		switch(buttonId)
		{
			case R.id.buttonScrollUpL:
			case R.id.buttonScrollUpR: scrollParams(true); break;

			case R.id.buttonScrollDownL:
			case R.id.buttonScrollDownR: scrollParams(false); break;

			default: break;
		}
	}

	/**
	 * The file name joins Main.dataDir, Main.toleranceFilePrefix and Main.selectedUnit with no separator, so
	 * each unit gets its own .cfg. A readable file holding a ConfigTables replaces all four
	 * tables. Any other object, or a read error, keeps the tables already held.
	 */
	public void loadTablesFromFile()
	{
		// Assigns the inherited file field, so it still points at this unit's file after the call.
		file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.selectedUnit + ".cfg");
		if(file.exists())
		{
			try(FileInputStream fis = new FileInputStream(file);
				ObjectInputStream ois = new ObjectInputStream(fis))
			{
				Object object = ois.readObject();
				// The instanceof check means a file holding some other object leaves the current
				// tables unchanged.
				if(object instanceof ConfigTables)
				{
					ConfigTables tables = (ConfigTables)object;
					paramTable1 = tables.getRanges();
					paramTable2 = tables.getFlags();
					paramTable3 = tables.getOffsets();
					paramTable7 = tables.getLimits();
				}
				ois.close();
			}
			catch(ClassNotFoundException | IOException e)
			{
				e.printStackTrace();
			}
			// Reached when the file exists but supplied no tables and none were held before.
			// Defaults are loaded and written back over the file, so the next load finds a full
			// set. If the fields already held tables, nothing is rewritten.
			if(paramTable1 == null || paramTable2 == null || paramTable3 == null || paramTable7  == null)
			{
				initTables();
				try(FileOutputStream fos = new FileOutputStream(file);
					ObjectOutputStream oos = new ObjectOutputStream(fos))
				{
					ConfigTables tables = new ConfigTables();
					tables.setRanges(paramTable1);
					tables.setFlags(paramTable2);
					tables.setOffsets(paramTable3);
					tables.setLimits(paramTable7);
					oos.writeObject(tables);
					oos.flush();
					oos.close();
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		else
		{
			// A missing file gives the defaults but does not create the file; only the branch
			// above writes one.
			initTables();
		}
	}
	
	/**
	 * The result of getActivity() must implement ParamEventListener; a failed cast is rethrown with a
	 * message naming that requirement. sender is set before super.onActivityCreated runs.
	 */
	@SuppressWarnings("ConstantConditions")
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		try
		{
			sender = (ParamEventListener)getActivity();
		}
		catch(ClassCastException ignored)
		{
			throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
		}
		super.onActivityCreated(savedInstanceState);
		// The long-click listener is attached only when the activity has a view with the platform
		// list id and that view is visible at this point.
		View listView = getActivity().findViewById(android.R.id.list);
		if(listView != null && listView.getVisibility() == View.VISIBLE)
		{
			getListView().setOnItemLongClickListener(new ParamLongClickListener(this));
		}
	}

	/**
	 * Receives the reply with its four-character identifier at the start. Each identifier that
	 * matches a paramCommands entry clears dataHandled, but its reply is parsed only when the
	 * panel that owns it is active, after which that panel's adapter is refreshed. A body that
	 * matches no entry, such as one starting with 7F22, leaves dataHandled true. The return value
	 * becomes the success flag in handleReply.
	 */
	public boolean handleResponse16(String body)
	{
		// true when no panel switch is needed after this reply
		boolean handled = false;
		boolean dataHandled = true;
		// A 0001 reply drives tolerance checking and, on other panels, points selectedParamIndex
		// back at the current panel's command. For example, on panel 02 with tolerances on, the
		// 0002 reply is parsed and handleParamSelection(false) sets index 0, so 220001 is sent.
		// Its reply sets index 1 here and returns true, so 220002 is sent next, and the two
		// requests keep alternating.
		if(body.substring(0, 4).equals(paramCommands[0]))
		{
			if(Main.onTolerances)
			{
				checkResponseRange(body);
			}
			switch(itemIndex)
			{
				// Only panel 01 parses the 0001 reply into rows; the other panels only use it to
				// pick their next command.
				case 1: parseGroup1Values(body); group1Helper.refresh(); break;
				case 2: selectedParamIndex = 1; handled = true; break;
				case 3: selectedParamIndex = 2; handled = true; break;
				case 5: selectedParamIndex = 4; handled = true; break;
				case 6: selectedParamIndex = 5; handled = true; break;
				case 7: selectedParamIndex = 6; handled = true; break;
				default: break;
			}
			dataHandled = false;
		}
		if(body.substring(0, 4).equals(paramCommands[1]))
		{
			if(itemIndex == 2)
			{
				parseGroup2Values(body);
				group2Helper.refresh();
			}
			dataHandled = false;
		}
		// The 0003 reply is parsed by parseGroup5Values, which walks group3Indexes, and is shown
		// through group3Helper.
		if(body.substring(0, 4).equals(paramCommands[2]))
		{
			if(itemIndex == 3)
			{
				parseGroup5Values(body);
				group3Helper.refresh();
			}
			dataHandled = false;
		}
		// Both 0006 (entry 3) and 000B (entry 5) feed parseGroup3Values on panel 06. That parser
		// tells them apart by the leading field of the reply itself.
		if(body.substring(0, 4).equals(paramCommands[3]))
		{
			if(itemIndex == 6)
			{
				parseGroup3Values(body);
				group5Helper.refresh();
			}
			dataHandled = false;
		}
		// The 0004 reply belongs to panel 05, that is itemIndex 5, and fills the fourth group.
		if(body.substring(0, 4).equals(paramCommands[4]))
		{
			if(itemIndex == 5)
			{
				parseGroup4Values(body);
				group4Helper.refresh();
			}
			dataHandled = false;
		}
		if(body.substring(0, 4).equals(paramCommands[5]))
		{
			if(itemIndex == 6)
			{
				parseGroup3Values(body);
				group5Helper.refresh();
			}
			dataHandled = false;
		}
		// The 0007 reply belongs to panel 07 and fills the sixth group.
		if(body.substring(0, 4).equals(paramCommands[6]))
		{
			if(itemIndex == 7)
			{
				parseGroup6Values(body);
				group6Helper.refresh();
			}
			dataHandled = false;
		}
		// When a 0001 reply has already set the next command, selection is skipped and true is
		// returned. Otherwise handleParamSelection picks the next command and may switch panels.
		if(!handled)
		{
			return handleParamSelection(dataHandled);
		}
		return true;
	}
	
	/**
	 * Rebuilds the mask from the rows visible now, then shifts it: up doubles it and down halves
	 * it. From 6, showing rows 1 and 2, a down scroll gives 3, showing rows 2 and 3. A second down
	 * scroll gives 1, showing row 3 alone, and an up scroll from 3 returns to 6.
	 */
	@SuppressWarnings("ConstantConditions")
	public void scrollParams(boolean goUp)
	{
		panelVisibilityMask = (paramRadioGroup1.getVisibility() == View.VISIBLE ? 4 : 0) +
				              (paramRadioGroup2.getVisibility() == View.VISIBLE ? 2 : 0) +
				              (paramRadioGroup3.getVisibility() == View.VISIBLE ? 1 : 0);
		// Bits shifted above 4 or below 1 drop out of view; updateButtonStates prevents this by
		// disabling the up buttons at bit 4 and the down buttons at bit 1.
		panelVisibilityMask = (goUp ? (panelVisibilityMask << 1) : (panelVisibilityMask >> 1));
		updateButtonStates();
	}

	/**
	 * Entry point for every reply. It strips framing and spaces, measures the payload, routes by
	 * the first two or four characters and then, unless a handler returned false, sends the next
	 * request.
	 */
	@Override
	public void handleReply(String data)
	{
		int bSize = -1;
		// The first reply after paramsLoaded is set rebuilds every group through clearSelection
		// before the reply itself is decoded.
		if(paramsLoaded)
		{
			clearSelection();
			paramsLoaded = false;
		}
		
		// Framed replies contain a colon and carry a length in their header; unframed replies are
		// measured as they are.
		if(data.contains(":"))
		{
			data = Main.normalizeFrame(data);
			// the header byte gives the expected payload length
			int dataLength = "0123456789ABCDEF".indexOf(data.charAt(1)) * 16 + "0123456789ABCDEF".indexOf(data.charAt(2));
			// Counts hex characters, two per byte: header digits 1 and A give 16 + 10 = 26 bytes,
			// so bSize is 52. A non-hex digit makes indexOf return -1 and can make bSize negative,
			// and the reply is then handled like an unframed one.
			bSize = (dataLength * 2);
			// Drops the header characters, plus the space after them when there is one.
			data = data.substring((data.charAt(3) == ' ') ? 4 : 3);
		}
		else if(data.contains("CAN ERROR"))
		{
			sender.onStatus(R.string.error_can);
			return;
		}
		
		boolean success = true;
		data = data.replace(" ", "");
		if(bSize < 0)
		{
			responseLength = data.length();
		}
		else
		{
			// A payload shorter than promised gives a length of 0. That fails every routing test
			// below, so nothing is parsed and only the closing request step runs.
			responseLength = (data.length() < bSize) ? 0 : bSize;
		}

		// Replies starting with 62 are passed on without those two characters, so handleResponse16
		// sees the echoed command first. Every routing branch acts only while
		// Main.connectionState2 is 15.
		if(responseLength > 4 && data.substring(0, 2).equals("62"))
		{
			if(Main.connectionState2 == 15)
			{
				success = handleResponse16(data.substring(2));
			}
		}
		else if(responseLength > 4 && data.substring(0, 4).equals("7F22"))
		{
			if(Main.connectionState2 == 15)
			{
				success = handleResponse16(data);
			}
		}
		else if(responseLength > 3 && data.substring(0, 4).equals("6F00"))
		{
			pendingCommand = "";
			if(Main.connectionState2 == 15)
			{
				handleResponse(data.substring(2));
			}
		}
		else if(responseLength > 4 && data.substring(0, 4).equals("7F2F"))
		{
			View imLayout = getActivity().findViewById(R.id.im_dialog_layout);
			if(imLayout != null)
			{
				((ViewGroup)imLayout.getParent()).removeView(imLayout);
			}
			// On the first rejection, pendingCommand is rewritten as readPrefix, its characters 4
			// to 6, and 00, and handleParamSelection sends that form next. If that form is
			// rejected too, the menu item found from the two characters before the last two is
			// disabled and unchecked, and pendingCommand is emptied. For example, 2F001203 becomes
			// 2F001200, and a second 7F2F then disables the item for 12.
			if(pendingCommand.equals(readPrefix + pendingCommand.substring(4, 6) + "00"))
			{
				int actId = findItemIndex(pendingCommand.substring(pendingCommand.length() - 4, pendingCommand.length() - 2));
				imMenu.setItemEnabled(actId, false);
				imMenu.setChecked(actId, false);
				pendingCommand = "";
			}
			else
			{
				pendingCommand = (readPrefix + pendingCommand.substring(4, 6) + "00");
			}
			Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
		}
		
		// success is false only when handleParamSelection has just sent pendingCommand, so no
		// second request goes out for this reply. A branch that did not call handleResponse16
		// leaves success true.
		if(success && Main.connectionState2 != 0)
		{
			sender.onData(requestPrefix + paramCommands[selectedParamIndex]);
		}
	}

	/**
	 * Applies panelVisibilityMask to the three rows and blocks scrolling past either end. Both up
	 * buttons are disabled while row 1 shows, and both down buttons while row 3 shows. With a mask
	 * of 3, up stays enabled and down is disabled.
	 */
	public void updateButtonStates()
	{
		paramRadioGroup1.setVisibility(((panelVisibilityMask & 4) != 0) ? View.VISIBLE : View.GONE);
		paramRadioGroup2.setVisibility(((panelVisibilityMask & 2) != 0) ? View.VISIBLE : View.GONE);
		paramRadioGroup3.setVisibility(((panelVisibilityMask & 1) != 0) ? View.VISIBLE : View.GONE);
		scrollUpLeftButton.setEnabled((panelVisibilityMask & 4) == 0);
		scrollUpRightButton.setEnabled((panelVisibilityMask & 4) == 0);
		scrollDownLeftButton.setEnabled((panelVisibilityMask & 1) == 0);
		scrollDownRightButton.setEnabled((panelVisibilityMask & 1) == 0);
	}

	/**
	 * Parses a "0001" reply into params and values. First it stores a snapshot through
	 * FloatArrayUtil.addFloats: element 0 is the previous elapsed time, followed by the previous
	 * value of each index in group1Indexes. The snapshot must be taken before the zeroing loop, or
	 * it would hold only zeros.
	 */
	@SuppressLint("DefaultLocale")
	public void parseGroup1Values(String hexStr)
	{
		// Holds one slot for the elapsed time plus one slot for each listed index.
		float[] arrCopy = new float[group1Indexes.length + 1];
		
		arrCopy[0] = values[values.length - 1];
		for(int i = 0; i < (arrCopy.length - 1); i++)
		{
			arrCopy[i + 1] = values[group1Indexes[i]];
		}
		FloatArrayUtil.addFloats(arrCopy);
		for(int i = 0; i < values.length; i++)
		{
			values[i] = 0;
		}
		// The last slot of values holds seconds since Main.startTime. clearSelection sizes values
		// one beyond the largest index, so this slot never collides with a parameter. Any
		// parameter not decoded below stays 0 in this snapshot.
		values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1000f;
		
		// params is group1Views here, because handleResponse16 calls this method only while
		// itemIndex is 1.
		for(int paramIndex : group1Indexes)
		{
			// Stays 0 when tolerances are off.
			int limitResult = 0;
			try
			{
				float paramValue;
				int dataValue;
				// Each case reads one field with parseHexInt, scales it, stores the float in
				// values, shows it with a fixed number of decimals and, with tolerances on, grades
				// it with checkFloatLimit. The position argument grows with the field widths:
				// index 2 reads position 5 with width 2, so index 3 starts at position 7.
				switch(paramIndex)
				{
					case 0:
						paramValue = parseHexInt(hexStr, 3, 1, false) / 10.0f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 1:
						// A raw 160 gives 0.75 * 160 - 48 = 72.0.
						paramValue = 0.75f * parseHexInt(hexStr, 4, 1, false) - 48;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 2:
						paramValue = parseHexInt(hexStr, 5, 2, false) * 25f / 100f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 3:
						paramValue = 1.25f * parseHexInt(hexStr, 7, 1, false);
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 4:
						dataValue = parseHexInt(hexStr, 8, 1, true);
						paramValue = 0.75f * dataValue;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 5:
						// A raw 1000 gives 1000 * 634 / 100000 = 6.34, shown with two decimals.
						paramValue = parseHexInt(hexStr, 9, 2, false) * 634f / 100000f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 6:
						// A raw 2048 gives 2048 * 100 / 4096 = 50.0.
						paramValue = parseHexInt(hexStr, 11, 2, false) * 100f / 4096f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 7:
						paramValue = parseHexInt(hexStr, 13, 2, false) * 100f / 65536f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 8:
						paramValue = parseHexInt(hexStr, 15, 2, false) * 75f / 3200f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 9:
						paramValue = parseHexInt(hexStr, 17, 2, false) / 10.0f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 10:
						// The offset means a raw 0 gives 0.5, and a raw 128 gives 0.5 + 128 / 256
						// = 1.0.
						paramValue = 0.5f + parseHexInt(hexStr, 19, 1, false) / 256f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 11:
						paramValue = 5f * parseHexInt(hexStr, 20, 2, false) / 1000f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 12:
						paramValue = parseHexInt(hexStr, 22, 1, false) / 100f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 13:
						paramValue = 5f * parseHexInt(hexStr, 23, 2, false) / 1000f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 14:
						paramValue = parseHexInt(hexStr, 25, 2, false) / 32768f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 15:
						paramValue = parseHexInt(hexStr, 27, 1, false) / 64f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 16:
						paramValue = 4f * parseHexInt(hexStr, 28, 2, true) / 10000f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 17:
						paramValue = parseHexInt(hexStr, 30, 2, false) / 32768f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 18:
						paramValue = parseHexInt(hexStr, 32, 1, true) / 4096f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 19:
						paramValue = parseHexInt(hexStr, 33, 1, false) / 256f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 20:
						paramValue = parseHexInt(hexStr, 34, 2, false) * 0.00216f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 21:
						// Uses integer arithmetic, unlike index 1, which applies the same factors
						// in float. A raw 101 gives 7575 / 100 = 75 and then 27, where index 1
						// would show 27.8.
						dataValue = parseHexInt(hexStr, 36, 1, false) * 75 / 100 - 48;
						paramValue = dataValue;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.valueOf(dataValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 22:
						paramValue = parseHexInt(hexStr, 37, 2, false) / 640f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 23:
						paramValue = parseHexInt(hexStr, 39, 2, true) / 16384f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 24:
						// Kept as a whole number and shown without decimals; a raw 30 becomes 300.
						dataValue = parseHexInt(hexStr, 41, 1, false) * 10;
						paramValue = dataValue;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.valueOf(dataValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 25:
						paramValue = parseHexInt(hexStr, 42, 2, true) * 100.0f / 32768f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 26:
						paramValue = parseHexInt(hexStr, 44, 2, false) / 10.0f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 27:
						paramValue = parseHexInt(hexStr, 46, 2, true) * 100.0f / 32768f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 28:
						paramValue = parseHexInt(hexStr, 48, 2, true) * 100.0f / 32768f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 29:
						paramValue = 0.75f * parseHexInt(hexStr, 50, 1, false) - 48.0f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 30:
						// Indexes 30 to 54 are single flags. Each reads a field, tests one bit,
						// stores 1 or 0 in values, shows yesNoLabels[0] for a set bit and
						// yesNoLabels[1] for a clear one, and grades with checkBoolLimit. For
						// example, a field of 0x21 at position 51 sets indexes 30 (bit 1) and 31
						// (bit 32) and clears index 32 (bit 64).
						dataValue = parseHexInt(hexStr, 51, 1, false);
						values[paramIndex] = ((dataValue & 1) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 1) != 0);
						}
						break;
					case 31:
						dataValue = parseHexInt(hexStr, 51, 1, false);
						values[paramIndex] = ((dataValue & 32) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 32) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 32) != 0);
						}
						break;
					case 32:
						dataValue = parseHexInt(hexStr, 51, 1, false);
						values[paramIndex] = ((dataValue & 64) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 64) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 64) != 0);
						}
						break;
					case 33:
						dataValue = parseHexInt(hexStr, 52, 1, false);
						values[paramIndex] = ((dataValue & 1) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 1) != 0);
						}
						break;
					case 34:
						dataValue = parseHexInt(hexStr, 52, 1, false);
						values[paramIndex] = ((dataValue & 2) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 2) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 2) != 0);
						}
						break;
					case 35:
						dataValue = parseHexInt(hexStr, 52, 1, false);
						values[paramIndex] = ((dataValue & 4) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 4) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 4) != 0);
						}
						break;
					case 36:
						dataValue = parseHexInt(hexStr, 52, 1, false);
						values[paramIndex] = ((dataValue & 8) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 8) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 8) != 0);
						}
						break;
					case 37:
						dataValue = parseHexInt(hexStr, 52, 1, false);
						values[paramIndex] = ((dataValue & 16) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 16) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 16) != 0);
						}
						break;
					case 38:
						dataValue = parseHexInt(hexStr, 52, 1, false);
						values[paramIndex] = ((dataValue & 64) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 64) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 64) != 0);
						}
						break;
					case 39:
						dataValue = parseHexInt(hexStr, 52, 1, false);
						values[paramIndex] = ((dataValue & 128) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 128) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 128) != 0);
						}
						break;
					case 40:
						// This is the field whose bit 1 checkResponseRange also tests.
						dataValue = parseHexInt(hexStr, 53, 1, false);
						values[paramIndex] = ((dataValue & 1) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 1) != 0);
						}
						break;
					case 41:
						dataValue = parseHexInt(hexStr, 53, 1, false);
						values[paramIndex] = ((dataValue & 4) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 4) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 4) != 0);
						}
						break;
					case 42:
						dataValue = parseHexInt(hexStr, 53, 1, false);
						values[paramIndex] = ((dataValue & 8) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 8) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 8) != 0);
						}
						break;
					case 43:
						dataValue = parseHexInt(hexStr, 53, 1, false);
						values[paramIndex] = ((dataValue & 16) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 16) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 16) != 0);
						}
						break;
					case 44:
						dataValue = parseHexInt(hexStr, 53, 1, false);
						values[paramIndex] = ((dataValue & 32) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 32) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 32) != 0);
						}
						break;
					case 45:
						dataValue = parseHexInt(hexStr, 53, 1, false);
						values[paramIndex] = ((dataValue & 64) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 64) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 64) != 0);
						}
						break;
					case 46:
						dataValue = parseHexInt(hexStr, 53, 1, false);
						values[paramIndex] = ((dataValue & 128) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 128) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 128) != 0);
						}
						break;
					case 47:
						dataValue = parseHexInt(hexStr, 54, 1, false);
						values[paramIndex] = ((dataValue & 1) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 1) != 0);
						}
						break;
					case 48:
						dataValue = parseHexInt(hexStr, 54, 1, false);
						values[paramIndex] = ((dataValue & 2) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 2) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 2) != 0);
						}
						break;
					case 49:
						dataValue = parseHexInt(hexStr, 54, 1, false);
						values[paramIndex] = ((dataValue & 4) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 4) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 4) != 0);
						}
						break;
					case 50:
						dataValue = parseHexInt(hexStr, 54, 1, false);
						values[paramIndex] = ((dataValue & 8) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 8) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 8) != 0);
						}
						break;
					case 51:
						dataValue = parseHexInt(hexStr, 54, 1, false);
						values[paramIndex] = ((dataValue & 16) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 16) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 16) != 0);
						}
						break;
					case 52:
						dataValue = parseHexInt(hexStr, 54, 1, false);
						values[paramIndex] = ((dataValue & 32) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 32) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 32) != 0);
						}
						break;
					case 53:
						dataValue = parseHexInt(hexStr, 54, 1, false);
						values[paramIndex] = ((dataValue & 64) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 64) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 64) != 0);
						}
						break;
					case 54:
						dataValue = parseHexInt(hexStr, 54, 1, false);
						values[paramIndex] = ((dataValue & 128) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 128) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 128) != 0);
						}
						break;
					case 55:
						// Six times the raw value, kept as an integer; a raw 500 shows 3000.
						dataValue = parseHexInt(hexStr, 55, 2, false) * 6;
						paramValue = dataValue;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.valueOf(dataValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 56:
						// Shows four raw characters of the reply text unchanged, and continue
						// skips the limit step. A reply shorter than 118 characters throws
						// StringIndexOutOfBoundsException, a subclass of IndexOutOfBoundsException
						// caught below, so the row keeps its old text.
						values[paramIndex] = 0;
						params[paramIndex].updateValues(hexStr.substring(114, 118));
						continue;
					case 57:
						// A raw 2 gives 2 * 15.686 = 31.372, shown as 31.4.
						paramValue = parseHexInt(hexStr, 60, 1, false) * 15.686f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 58:
						dataValue = parseHexInt(hexStr, 61, 1, false);
						values[paramIndex] = ((dataValue & 1) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 1) != 0);
						}
						break;
					case 59:
						dataValue = parseHexInt(hexStr, 61, 1, false);
						values[paramIndex] = ((dataValue & 2) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 2) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 2) != 0);
						}
						break;
					case 60:
						dataValue = parseHexInt(hexStr, 61, 1, false);
						values[paramIndex] = ((dataValue & 4) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 4) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 4) != 0);
						}
						break;
					case 61:
						dataValue = parseHexInt(hexStr, 61, 1, false);
						values[paramIndex] = ((dataValue & 8) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 8) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 8) != 0);
						}
						break;
					case 62:
						dataValue = parseHexInt(hexStr, 61, 1, false);
						values[paramIndex] = ((dataValue & 16) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 16) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 16) != 0);
						}
						break;
					case 63:
						dataValue = parseHexInt(hexStr, 61, 1, false);
						values[paramIndex] = ((dataValue & 32) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 32) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 32) != 0);
						}
						break;
					case 64:
						dataValue = parseHexInt(hexStr, 61, 1, false);
						values[paramIndex] = ((dataValue & 64) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 64) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 64) != 0);
						}
						break;
					case 65:
						dataValue = parseHexInt(hexStr, 61, 1, false);
						values[paramIndex] = ((dataValue & 128) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 128) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 128) != 0);
						}
						break;
					case 66:
						paramValue = parseHexInt(hexStr, 62, 2, false) / 256.0f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 67:
						// A raw 128 gives 0.78125 * 128 = 100.0.
						paramValue = 0.78125f * parseHexInt(hexStr, 64, 1, false);
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 68:
						paramValue = parseHexInt(hexStr, 65, 2, false) / 1000.0f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 69:
						paramValue = parseHexInt(hexStr, 67, 2, false) / 1000.0f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 70:
						paramValue = 0.001525f * parseHexInt(hexStr, 69, 2, false);
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 71:
						// A raw 256 gives 256 / 128 = 2.0.
						paramValue = parseHexInt(hexStr, 71, 2, true) / 128.0f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 72:
						paramValue = 0.5f * parseHexInt(hexStr, 73, 1, true);
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 73:
						dataValue = parseHexInt(hexStr, 74, 1, false);
						values[paramIndex] = ((dataValue & 1) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 1) != 0);
						}
						break;
					case 74:
						dataValue = parseHexInt(hexStr, 74, 1, false);
						values[paramIndex] = ((dataValue & 2) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 2) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 2) != 0);
						}
						break;
					case 75:
						dataValue = parseHexInt(hexStr, 74, 1, false);
						values[paramIndex] = ((dataValue & 4) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 4) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 4) != 0);
						}
						break;

					case 76:
						dataValue = parseHexInt(hexStr, 74, 1, false);
						values[paramIndex] = ((dataValue & 8) != 0) ? 1 : 0;
						params[paramIndex].updateValues(((dataValue & 8) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 8) != 0);
						}
						break;
					case 77:
						dataValue = parseHexInt(hexStr, 75, 1, false);
						paramValue = dataValue;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.valueOf(dataValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 78:
						paramValue = parseHexInt(hexStr, 76, 1, false) / 32f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 79:
						paramValue = parseHexInt(hexStr, 77, 2, false) / 32768f;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 80:
						dataValue = parseHexInt(hexStr, 79, 1, false);
						paramValue = dataValue;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.valueOf(dataValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 81:
						dataValue = parseHexInt(hexStr, 80, 1, false);
						paramValue = dataValue;
						values[paramIndex] = paramValue;
						params[paramIndex].updateValues(String.valueOf(dataValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					// An index without a case is skipped entirely, leaving its values slot at 0
					// and its row untouched.
					default:
						continue;
				}
			}
			catch(IndexOutOfBoundsException ignored)
			{
				continue;
			}

			// the limit state is only shown while tolerance checking is on
			if(Main.onTolerances)
			{
				// setIndex is wrapped as well, so an IndexOutOfBoundsException from it does not
				// stop the remaining parameters.
				try
				{
					params[paramIndex].setIndex(limitResult);
				}
				catch(IndexOutOfBoundsException ignored) {}
			}
		}
	}

	/**
	 * Decodes a 0002 reply into params, which is group2Views because handleResponse16 calls this
	 * only at itemIndex 2. Unlike the first group, it keeps no values array and no history; only
	 * row text and limit states change.
	 */
	@SuppressLint("DefaultLocale")
	public void parseGroup2Values(String hexStr)
	{
		for(int paramIndex : group2Indexes)
		{
			int limitResult = 0;
			try
			{
				float paramValue;
				int dataValue;
				switch(paramIndex)
				{
					case 0:
						// Scaled and then offset, so a raw 0 gives -2.8125 before rounding to
						// three decimals.
						paramValue = parseHexInt(hexStr, 17, 2, true) * 5.8306887e-05f - 2.8125f;
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 1:
						// Indexes 1 to 4 share the factor 0.00710545 over consecutive two-wide
						// fields; a raw 1000 gives about 7.11.
						paramValue = 0.00710545f * parseHexInt(hexStr, 19, 2, true);
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 2:
						paramValue = 0.00710545f * parseHexInt(hexStr, 21, 2, true);
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 3:
						paramValue = 0.00710545f * parseHexInt(hexStr, 23, 2, true);
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 4:
						paramValue = 0.00710545f * parseHexInt(hexStr, 25, 2, true);
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 5:
						// Indexes 5 to 9 and 18 to 21 are shown as the raw whole number and graded
						// as floats; the int widens to float when passed to checkFloatLimit.
						dataValue = parseHexInt(hexStr, 27, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, dataValue);
						}
						break;
					case 6:
						dataValue = parseHexInt(hexStr, 29, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, dataValue);
						}
						break;
					case 7:
						dataValue = parseHexInt(hexStr, 31, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, dataValue);
						}
						break;
					case 8:
						dataValue = parseHexInt(hexStr, 33, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, dataValue);
						}
						break;
					case 9:
						dataValue = parseHexInt(hexStr, 35, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						if (Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, dataValue);
						}
						break;
					case 10:
						// Indexes 10 to 17 are the eight bits of the field at position 37, from
						// bit 1 for index 10 to bit 128 for index 17. Indexes 22 to 29 take the
						// low four bits of positions 46 and 47.
						dataValue = parseHexInt(hexStr, 37, 1, false);
						params[paramIndex].updateValues(((dataValue & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 1) != 0);
						}
						break;
					case 11:
						dataValue = parseHexInt(hexStr, 37, 1, false);
						params[paramIndex].updateValues(((dataValue & 2) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 2) != 0);
						}
						break;
					case 12:
						dataValue = parseHexInt(hexStr, 37, 1, false);
						params[paramIndex].updateValues(((dataValue & 4) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 4) != 0);
						}
						break;
					case 13:
						dataValue = parseHexInt(hexStr, 37, 1, false);
						params[paramIndex].updateValues(((dataValue & 8) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 8) != 0);
						}
						break;
					case 14:
						dataValue = parseHexInt(hexStr, 37, 1, false);
						params[paramIndex].updateValues(((dataValue & 16) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 16) != 0);
						}
						break;
					case 15:
						dataValue = parseHexInt(hexStr, 37, 1, false);
						params[paramIndex].updateValues(((dataValue & 32) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 32) != 0);
						}
						break;
					case 16:
						dataValue = parseHexInt(hexStr, 37, 1, false);
						params[paramIndex].updateValues(((dataValue & 64) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 64) != 0);
						}
						break;
					case 17:
						dataValue = parseHexInt(hexStr, 37, 1, false);
						params[paramIndex].updateValues(((dataValue & 128) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 128) != 0);
						}
						break;
					case 18:
						dataValue = parseHexInt(hexStr, 38, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, dataValue);
						}
						break;
					case 19:
						dataValue = parseHexInt(hexStr, 40, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, dataValue);
						}
						break;
					case 20:
						dataValue = parseHexInt(hexStr, 42, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, dataValue);
						}
						break;
					case 21:
						dataValue = parseHexInt(hexStr, 44, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, dataValue);
						}
						break;
					case 22:
						dataValue = parseHexInt(hexStr, 46, 1, false);
						params[paramIndex].updateValues(((dataValue & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 1) != 0);
						}
						break;
					case 23:
						dataValue = parseHexInt(hexStr, 46, 1, false);
						params[paramIndex].updateValues(((dataValue & 2) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 2) != 0);
						}
						break;
					case 24:
						dataValue = parseHexInt(hexStr, 46, 1, false);
						params[paramIndex].updateValues(((dataValue & 4) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 4) != 0);
						}
						break;
					case 25:
						dataValue = parseHexInt(hexStr, 46, 1, false);
						params[paramIndex].updateValues(((dataValue & 8) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 8) != 0);
						}
						break;
					case 26:
						dataValue = parseHexInt(hexStr, 47, 1, false);
						params[paramIndex].updateValues(((dataValue & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 1) != 0);
						}
						break;
					case 27:
						dataValue = parseHexInt(hexStr, 47, 1, false);
						params[paramIndex].updateValues(((dataValue & 2) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 2) != 0);
						}
						break;
					case 28:
						dataValue = parseHexInt(hexStr, 47, 1, false);
						params[paramIndex].updateValues(((dataValue & 4) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 4) != 0);
						}
						break;
					case 29:
						dataValue = parseHexInt(hexStr, 47, 1, false);
						params[paramIndex].updateValues(((dataValue & 8) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 8) != 0);
						}
						break;
					// An unknown index skips the limit step as well.
					default:
						continue;
				}
			}
			catch(IndexOutOfBoundsException ignored)
			{
				continue;
			}
			
			if(Main.onTolerances)
			{
				try
				{
					params[paramIndex].setIndex(limitResult);
				}
				catch(IndexOutOfBoundsException ignored) {}
			}
		}
	}
	
	/**
	 * Decodes a 0003 reply on panel 03 by walking group3Indexes; handleResponse16 refreshes
	 * group3Helper afterwards. Every case grades its value when tolerances are on, and unknown
	 * indexes or short replies skip only the affected parameter.
	 */
	@SuppressLint("DefaultLocale")
	public void parseGroup5Values(String hexStr)
	{
		for(int paramIndex : group3Indexes)
		{
			int limitResult = 0;
			try
			{
				float paramValue;
				int dataValue;
				switch(paramIndex)
				{
					case 0:
						// A raw 255 gives 255 / 10.616, about 24.02.
						paramValue = parseHexInt(hexStr, 2, 1, false) / 10.616f;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 1:
						// A raw 128 gives 5 * 128 / 256 = 2.500.
						paramValue = 5.0f * parseHexInt(hexStr, 3, 1, false) / 256.0f;
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 2:
						paramValue = 5.0f * parseHexInt(hexStr, 4, 1, false) / 256.0f;
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 3:
						// A two-wide field scaled by 5 / 1024; a raw 512 gives 2.500.
						paramValue = 5.0f * parseHexInt(hexStr, 5, 2, false) / 1024.0f;
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 4:
						paramValue = parseHexInt(hexStr, 7, 2, false) * 1.25f / 1024.0f;
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 5:
						paramValue = parseHexInt(hexStr, 9, 2, false) * 1.25f / 1024.0f;
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 6:
						// A raw 3103 gives 3103 / 310.3 = 10.000.
						paramValue = parseHexInt(hexStr, 11, 2, false) / 310.3f;
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 7:
						paramValue = parseHexInt(hexStr, 13, 2, false) / 310.3f;
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 8:
						paramValue = parseHexInt(hexStr, 15, 2, false) * 5.0f / 1000.0f;
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 9:
						// Doubled and shown as an integer, so only even values appear.
						dataValue = parseHexInt(hexStr, 17, 2, false) * 2;
						params[paramIndex].updateValues(String.valueOf(dataValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, dataValue);
						}
						break;
					case 10:
						paramValue = parseHexInt(hexStr, 19, 2, false) * 5.0f / 1000.0f;
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 11:
						dataValue = parseHexInt(hexStr, 21, 2, false) * 2;
						params[paramIndex].updateValues(String.valueOf(dataValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, dataValue);
						}
						break;
					case 12:
						paramValue = parseHexInt(hexStr, 23, 2, false) * 5.0f / 8192.0f;
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 13:
						paramValue = parseHexInt(hexStr, 25, 2, false) * 5.0f / 1024.0f;
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					default:
						continue;
				}
			}
			catch(IndexOutOfBoundsException ignored)
			{
				continue;
			}

			if(Main.onTolerances)
			{
				try
				{
					params[paramIndex].setIndex(limitResult);
				}
				catch(IndexOutOfBoundsException ignored) {}
			}
		}
	}

	/**
	 * Builds the view, wires the buttons, decodes the block lists and loads the tolerance tables.
	 * The order matters: decodeParamBlocks must run before clearSelection reads the blocks, and
	 * the panel radio listeners are attached last, so only later check changes, such as those made
	 * in onResume, reach them.
	 */
	@SuppressWarnings("ConstantConditions")
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Without a container there is nothing to attach to, so no view is built.
		if(container == null)
		{
			return null;
		}
		// Must be set before any reply reaches handleReply, whose 7F2F branch builds
		// pendingCommand from readPrefix.
		readPrefix = imRequestCode;
		rootView = inflater.inflate(R.layout.params_b71, container, false);

		paramRadioGroup1 = rootView.findViewById(R.id.radioGroupParams1);
		paramRadioGroup2 = rootView.findViewById(R.id.radioGroupParams2);
		paramRadioGroup3 = rootView.findViewById(R.id.radioGroupParams3);

		param01Button = rootView.findViewById(R.id.buttonParam01);
		param01Button.setBackgroundResource(Main.buttonBackground);
		param02Button = rootView.findViewById(R.id.buttonParam02);
		param02Button.setBackgroundResource(Main.buttonBackground);
		param03Button = rootView.findViewById(R.id.buttonParam03);
		param03Button.setBackgroundResource(Main.buttonBackground);
		param05Button = rootView.findViewById(R.id.buttonParam05);
		param05Button.setBackgroundResource(Main.buttonBackground);
		param06Button = rootView.findViewById(R.id.buttonParam06);
		param06Button.setBackgroundResource(Main.buttonBackground);
		param07Button = rootView.findViewById(R.id.buttonParam07);
		param07Button.setBackgroundResource(Main.buttonBackground);

		scrollUpLeftButton = rootView.findViewById(R.id.buttonScrollUpL);
		scrollUpLeftButton.setBackgroundResource(Main.buttonBackground);
		scrollUpLeftButton.setOnClickListener(new ScrollUpLeftClickListener(this));
		scrollUpLeftButton.setOnTouchListener(new ScrollUpLeftTouchListener(this));
		scrollDownLeftButton = rootView.findViewById(R.id.buttonScrollDownL);
		scrollDownLeftButton.setBackgroundResource(Main.buttonBackground);
		scrollDownLeftButton.setOnClickListener(new ScrollDownLeftClickListener2(this));
		scrollDownLeftButton.setOnTouchListener(new TouchEventForwarder(this));
		scrollUpRightButton = rootView.findViewById(R.id.buttonScrollUpR);
		scrollUpRightButton.setBackgroundResource(Main.buttonBackground);
		scrollUpRightButton.setOnClickListener(new ScrollUpRightClickListener4(this));
		scrollUpRightButton.setOnTouchListener(new ScrollUpRightTouchListener3(this));
		scrollDownRightButton = rootView.findViewById(R.id.buttonScrollDownR);
		scrollDownRightButton.setBackgroundResource(Main.buttonBackground);
		scrollDownRightButton.setOnClickListener(new ScrollDownRightClickListener3(this));
		scrollDownRightButton.setOnTouchListener(new TouchForwarderA(this));
		// Applies the stored panelVisibilityMask as soon as the rows and scroll buttons exist, so
		// a recreated fragment shows the same rows as before.
		updateButtonStates();

		paymentButton = rootView.findViewById(R.id.buttonPayment);
		paymentButton.setBackgroundResource(Main.buttonBackground);
		paymentButton.setOnClickListener(new ShowDialogClickListener2(this));

		imMenu = rootView.findViewById(R.id.imMenuView);
		imMenu.setMenuClickCallback(this);
		// The menu is filled from R.menu.b18c_im_menu; the 7F2F branch of handleReply disables and
		// unchecks its items one at a time.
		imMenu.setMenuItems(R.menu.b18c_im_menu);
		// Its body runs only while errorCodes is still null; after that the decoded blocks are
		// reused.
		decodeParamBlocks();
		clearSelection();
		// clearSelection runs before the tables are loaded, so the limits it assigns may still be
		// null; onResume assigns them again from the loaded tables.
		loadTablesFromFile();

		paramRadioGroup1.setOnCheckedChangeListener(new PanelModeListener(this));
		paramRadioGroup2.setOnCheckedChangeListener(new RadioSelectListener(this));
		paramRadioGroup3.setOnCheckedChangeListener(new RadioGroupListener4(this));
		return rootView;
	}

	/**
	 * Decodes a 0004 reply for panel 05 into raw whole numbers, with no tolerance grading and no
	 * limit state. An index without a case is passed over silently, and a short reply skips only
	 * the fields it lacks.
	 */
	@SuppressLint("DefaultLocale")
	public void parseGroup4Values(String hexStr)
	{
		for(int paramIndex : group4Indexes)
		{
			try
			{
				int dataValue;
				switch(paramIndex)
				{
					case 0:
						// Index 0 is the only field read four wide and the only one read through
						// parseHexLong; the next field starts at position 6.
						long longValue = parseHexLong(hexStr, 2, 4, false);
						params[paramIndex].updateValues(String.valueOf(longValue));
						break;
					case 1:
						// Six times the raw value, the same factor used for index 55 of the first
						// group.
						dataValue = parseHexInt(hexStr, 6, 2, false) * 6;
						params[paramIndex].updateValues(String.valueOf(dataValue));
						break;
					case 2:
						dataValue = parseHexInt(hexStr, 8, 1, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						break;
					case 3:
						dataValue = parseHexInt(hexStr, 9, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						break;
					case 4:
						dataValue = parseHexInt(hexStr, 11, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						break;
					case 5:
						dataValue = parseHexInt(hexStr, 13, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						break;
					case 6:
						dataValue = parseHexInt(hexStr, 15, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						break;
					case 7:
						dataValue = parseHexInt(hexStr, 17, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						break;
					case 8:
						dataValue = parseHexInt(hexStr, 19, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						break;
					case 9:
						dataValue = parseHexInt(hexStr, 21, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						break;
					case 10:
						dataValue = parseHexInt(hexStr, 23, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						break;
					case 11:
						dataValue = parseHexInt(hexStr, 25, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						break;
					case 12:
						dataValue = parseHexInt(hexStr, 27, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						break;
					case 13:
						dataValue = parseHexInt(hexStr, 29, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						break;
					case 14:
						dataValue = parseHexInt(hexStr, 31, 2, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						break;
					case 15:
						dataValue = parseHexInt(hexStr, 33, 1, false);
						params[paramIndex].updateValues(String.valueOf(dataValue));
						break;
				}
			}
			catch(IndexOutOfBoundsException ignored) {}
		}
	}

	/**
	 * Decodes the replies for panel 06. The leading two-wide field chooses which half of
	 * group5Indexes to update: 11 fills indexes 0 to 12, and 6 fills indexes 13 to 30. Read as
	 * hexadecimal, the commands 000B and 0006 that handleResponse16 routes here are 11 and 6, and
	 * handleParamSelection alternates between them. Any other leading value changes nothing, and
	 * no tolerance grading is done.
	 */
	@SuppressLint("DefaultLocale")
	public void parseGroup3Values(String hexStr)
	{
		switch(parseHexInt(hexStr, 0, 2, false))
		{
			case 11:
			{
				for(int paramIndex : group5Indexes)
				{
					try
					{
						float paramValue;
						int dataValue;
						// The inner switch has no default, so indexes belonging to the other half
						// are skipped and their rows keep the text from the previous reply.
						switch(paramIndex)
						{
							case 0:
							{
								dataValue = parseHexInt(hexStr, 2, 1, false);
								params[paramIndex].updateValues(((dataValue & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
							case 1:
							{
								dataValue = parseHexInt(hexStr, 2, 1, false);
								params[paramIndex].updateValues(((dataValue & 2) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
							case 2:
							{
								dataValue = parseHexInt(hexStr, 2, 1, false);
								params[paramIndex].updateValues(((dataValue & 4) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
							case 3:
							{
								dataValue = parseHexInt(hexStr, 2, 1, false);
								params[paramIndex].updateValues(((dataValue & 8) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
							case 4:
							{
								dataValue = parseHexInt(hexStr, 2, 1, false);
								params[paramIndex].updateValues(((dataValue & 16) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
							case 5:
							{
								dataValue = parseHexInt(hexStr, 2, 1, false);
								params[paramIndex].updateValues(((dataValue & 32) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
							case 6:
							{
								dataValue = parseHexInt(hexStr, 2, 1, false);
								params[paramIndex].updateValues(((dataValue & 64) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
							case 7:
							{
								dataValue = parseHexInt(hexStr, 2, 1, false);
								params[paramIndex].updateValues(((dataValue & 128) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
							case 8:
							{
								// The low two bits pick one of four labels. A field of 13, binary
								// 1101, gives 1 (isActivated) here, and gives (13 >> 2) & 3 = 3
								// (undefined) for index 9.
								dataValue = parseHexInt(hexStr, 3, 1, false) & 3;
								switch(dataValue)
								{
									case 0: params[paramIndex].updateValues(DiagStrings.noActivated); break;
									case 1: params[paramIndex].updateValues(DiagStrings.isActivated); break;
									case 2: params[paramIndex].updateValues(DiagStrings.notActivated); break;
									case 3: params[paramIndex].updateValues("?"); break;
								}
								break;
							}
							case 9:
							{
								dataValue = (parseHexInt(hexStr, 3, 1, false) >> 2) & 3;
								switch(dataValue)
								{
									case 0: params[paramIndex].updateValues(DiagStrings.noSelected); break;
									case 1: params[paramIndex].updateValues(DiagStrings.notDetects); break;
									case 2: params[paramIndex].updateValues(DiagStrings.notDetect); break;
									case 3: params[paramIndex].updateValues(DiagStrings.undefined); break;
								}
								break;
							}
							case 10:
							{
								dataValue = parseHexInt(hexStr, 3, 1, false);
								// Index 10 tests bit 16 of the same field, above the two bit pairs
								// used by indexes 8 and 9.
								params[paramIndex].updateValues(((dataValue & 16) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
							case 11:
							{
								dataValue = parseHexInt(hexStr, 4, 1, false);
								params[paramIndex].updateValues(String.valueOf(dataValue));
								break;
							}
							case 12:
							{
								// The factor is applied before the offset, so a raw 0 gives
								// -25.000.
								paramValue = 0.0007629f * parseHexInt(hexStr, 5, 2, false) - 25.0f;
								params[paramIndex].updateValues(String.format("%.3f", paramValue));
								break;
							}
						}
					}
					catch(IndexOutOfBoundsException ignored) {}
				}
				break;
			}
			case 6:
			{
				for(int paramIndex : group5Indexes)
				{
					try
					{
						float paramValue;
						int dataValue;
						switch(paramIndex)
						{
							case 13:
							{
								dataValue = parseHexInt(hexStr, 2, 1, false);
								params[paramIndex].updateValues(((dataValue & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
							case 14:
							{
								dataValue = parseHexInt(hexStr, 2, 1, false);
								params[paramIndex].updateValues(((dataValue & 2) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
							case 15:
							{
								dataValue = parseHexInt(hexStr, 2, 1, false);
								dataValue = (dataValue >> 2) & 3;
								switch(dataValue)
								{
									case 0: params[paramIndex].updateValues(DiagStrings.inActive); break;
									case 1: params[paramIndex].updateValues(DiagStrings.isActive); break;
									case 2: params[paramIndex].updateValues(DiagStrings.uncertain); break;
									case 3: params[paramIndex].updateValues(DiagStrings.malfunction); break;
								}
								break;
							}
							case 16:
							{
								dataValue = parseHexInt(hexStr, 2, 1, false);
								// Bits 4 to 6 form a three-bit value; the values 5 to 7 have no
								// label and show a question mark.
								dataValue = (dataValue >> 4) & 7;
								switch(dataValue)
								{
									case 0: params[paramIndex].updateValues(DiagStrings.caseMode + " 4x2High"); break;
									case 1: params[paramIndex].updateValues(DiagStrings.caseMode + " 4x4High"); break;
									case 2: params[paramIndex].updateValues(DiagStrings.caseMode + " 4x4Low"); break;
									case 3: params[paramIndex].updateValues(DiagStrings.notUsed); break;
									case 4: params[paramIndex].updateValues(DiagStrings.malfunction); break;
									default: params[paramIndex].updateValues("?"); break;
								}
								break;
							}
							case 17:
							{
								dataValue = parseHexInt(hexStr, 2, 1, false);
								params[paramIndex].updateValues(((dataValue & 128) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
							case 18:
							{
								paramValue = 0.00214577f * parseHexInt(hexStr, 3, 2, false);
								params[paramIndex].updateValues(String.format("%.2f", paramValue));
								break;
							}
							case 19:
							{
								dataValue = parseHexInt(hexStr, 5, 1, false);
								params[paramIndex].updateValues(String.valueOf(dataValue));
								break;
							}
							case 20:
							{
								// A raw 255 gives 255 / 2.55 = 100.00.
								paramValue = parseHexInt(hexStr, 6, 1, false) / 2.55f;
								params[paramIndex].updateValues(String.format("%.2f", paramValue));
								break;
							}
							case 21:
							{
								paramValue = parseHexInt(hexStr, 7, 2, false) / 640.0f;
								params[paramIndex].updateValues(String.format("%.2f", paramValue));
								break;
							}
							case 22:
							{
								paramValue = parseHexInt(hexStr, 9, 2, false) * 10.0f / 8192.0f;
								params[paramIndex].updateValues(String.format("%.2f", paramValue));
								break;
							}
							case 23:
							{
								dataValue = parseHexInt(hexStr, 11, 1, false);
								params[paramIndex].updateValues(String.valueOf(dataValue));
								break;
							}
							case 24:
							{
								dataValue = parseHexInt(hexStr, 12, 1, false);
								params[paramIndex].updateValues(String.valueOf(dataValue));
								break;
							}
							case 25:
							{
								dataValue = parseHexInt(hexStr, 13, 1, false);
								params[paramIndex].updateValues(((dataValue & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
							case 26:
							{
								dataValue = parseHexInt(hexStr, 13, 1, false);
								params[paramIndex].updateValues(((dataValue & 2) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
							case 27:
							{
								dataValue = parseHexInt(hexStr, 13, 1, false);
								params[paramIndex].updateValues(((dataValue & 4) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
							case 28:
							{
								dataValue = parseHexInt(hexStr, 13, 1, false);
								params[paramIndex].updateValues(((dataValue & 8) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
							case 29:
							{
								dataValue = parseHexInt(hexStr, 13, 1, false);
								params[paramIndex].updateValues(((dataValue & 16) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
							case 30:
							{
								dataValue = parseHexInt(hexStr, 13, 1, false);
								params[paramIndex].updateValues(((dataValue & 32) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
								break;
							}
						}
					}
					catch(IndexOutOfBoundsException ignored) {}
				}
				break;
			}
		}
	}

	/**
	 * Decodes a 0007 reply for panel 07. Indexes 0 to 8 read the same positions with the same
	 * scaling as parseGroup1Values, but nothing is written to values and no history snapshot is
	 * taken.
	 */
	@SuppressLint("DefaultLocale")
	public void parseGroup6Values(String hexStr)
	{
		for(int paramIndex : group6Indexes)
		{
			int limitResult = 0;
			try
			{
				float paramValue;
				switch(paramIndex)
				{
					case 0:
						paramValue = parseHexInt(hexStr, 3, 1, false) / 10.0f;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 1:
						paramValue = 0.75f * parseHexInt(hexStr, 4, 1, false) - 48;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 2:
						paramValue = parseHexInt(hexStr, 5, 2, false) * 25f / 100f;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 3:
						paramValue = 1.25f * parseHexInt(hexStr, 7, 1, false);
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 4:
						paramValue = 0.75f * parseHexInt(hexStr, 8, 1, true);
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 5:
						paramValue = parseHexInt(hexStr, 9, 2, false) * 634f / 100000f;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 6:
						paramValue = parseHexInt(hexStr, 11, 2, false) * 100f / 4096f;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 7:
						paramValue = parseHexInt(hexStr, 13, 2, false) * 100f / 65536f;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 8:
						paramValue = parseHexInt(hexStr, 15, 2, false) * 75f / 3200f;
						params[paramIndex].updateValues(String.format("%.1f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 9:
						// Indexes 9 to 12 share 5 / 8192 over consecutive two-wide fields; a raw
						// 8192 gives 5.000.
						paramValue = parseHexInt(hexStr, 17, 2, false) * 5f / 8192f;
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 10:
						paramValue = parseHexInt(hexStr, 19, 2, false) * 5f / 8192f;
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 11:
						paramValue = parseHexInt(hexStr, 21, 2, false) * 5f / 8192f;
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 12:
						paramValue = parseHexInt(hexStr, 23, 2, false) * 5f / 8192f;
						params[paramIndex].updateValues(String.format("%.3f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 13:
						// Indexes 13 to 18 scale consecutive single-wide fields by 75 / 100; a raw
						// 200 gives 150.00.
						paramValue = 75f * parseHexInt(hexStr, 25, 1, false) / 100f;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 14:
						paramValue = 75f * parseHexInt(hexStr, 26, 1, false) / 100f;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 15:
						paramValue = 75f * parseHexInt(hexStr, 27, 1, false) / 100f;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 16:
						paramValue = 75f * parseHexInt(hexStr, 28, 1, false) / 100f;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 17:
						paramValue = 75f * parseHexInt(hexStr, 29, 1, false) / 100f;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 18:
						paramValue = 75f * parseHexInt(hexStr, 30, 1, false) / 100f;
						params[paramIndex].updateValues(String.format("%.2f", paramValue));
						if(Main.onTolerances)
						{
							limitResult = checkFloatLimit(paramIndex, paramValue);
						}
						break;
					case 19:
						// dataValue is declared in this case, and cases 20 to 22 reuse it, because
						// all cases share one switch scope. Indexes 19 to 22 test bits 1, 2, 4 and
						// 8 of position 31.
						int dataValue = parseHexInt(hexStr, 31, 1, false);
						params[paramIndex].updateValues(((dataValue & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 1) != 0);
						}
						break;
					case 20:
						dataValue = parseHexInt(hexStr, 31, 1, false);
						params[paramIndex].updateValues(((dataValue & 2) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 2) != 0);
						}
						break;
					case 21:
						dataValue = parseHexInt(hexStr, 31, 1, false);
						params[paramIndex].updateValues(((dataValue & 4) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 4) != 0);
						}
						break;
					case 22:
						dataValue = parseHexInt(hexStr, 31, 1, false);
						params[paramIndex].updateValues(((dataValue & 8) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						if(Main.onTolerances)
						{
							limitResult = checkBoolLimit(paramIndex, (dataValue & 8) != 0);
						}
						break;
					default:
						continue;
				}
			}
			catch(IndexOutOfBoundsException ignored)
			{
				continue;
			}
			
			if(Main.onTolerances)
			{
				try
				{
					params[paramIndex].setIndex(limitResult);
				}
				catch(IndexOutOfBoundsException ignored) {}
			}
		}
	}

	/**
	 * Resets the limit state of every row in all six groups to 0 and skips groups not built yet.
	 * Each index is used directly as a slot, which works because clearSelection sizes each Views
	 * array to its largest index plus one.
	 */
	@Override
	public void onParamsChanged()
	{
		if((group1Indexes != null) && (group1Views != null))
		{
			for(int paramIndex : group1Indexes)
			{
				group1Views[paramIndex].setIndex(0);
			}
		}
		if((group2Indexes != null) && (group2Views != null))
		{
			for(int paramIndex : group2Indexes)
			{
				group2Views[paramIndex].setIndex(0);
			}
		}
		if((group3Indexes != null) && (group3Views != null))
		{
			for(int paramIndex : group3Indexes)
			{
				group3Views[paramIndex].setIndex(0);
			}
		}
		if((group4Indexes != null) && (group4Views != null))
		{
			for(int paramIndex : group4Indexes)
			{
				group4Views[paramIndex].setIndex(0);
			}
		}
		if((group5Indexes != null) && (group5Views != null))
		{
			for(int paramIndex : group5Indexes)
			{
				group5Views[paramIndex].setIndex(0);
			}
		}
		if((group6Indexes != null) && (group6Views != null))
		{
			for(int paramIndex : group6Indexes)
			{
				group6Views[paramIndex].setIndex(0);
			}
		}
	}
	
	/**
	 * Names the first group's parameters in dataBlockCo01 order. Each entry of dataBlockCo01 is a
	 * position in dataBlockCs01, and the code found there forms the key param_ followed by that
	 * code. For example, an entry 2 with dataBlockCs01[2] equal to 17 looks up param_17. It reads
	 * the decoded blocks, not the mapped group1Indexes.
	 */
	@Override
	public String[] getParamNames()
	{
		int[] co = dataBlockCo01;
		int[] cs = dataBlockCs01;
		ArrayList<String> paramList = new ArrayList<>();
		for(int ndx : co)
		{
			paramList.add(DiagStrings.getDescription("param_" + cs[ndx]));
		}
		String[] names = new String[paramList.size()];
		for(int i = 0; i < paramList.size(); i++)
		{
			names[i] = paramList.get(i);
		}
		return names;
	}

	/**
	 * Rebuilds every group from the decoded blocks and shows the panel that selectedButtonId
	 * names. It returns early, leaving the previous state in place, when checkErrors() is false.
	 */
	@Override
	public void clearSelection()
	{
		if(!checkErrors())
		{
			return;
		}
		super.clearSelection();
		paramSet = new SelectedParamsStore();
		// One slot for each index up to the largest in dataBlockCo01, plus the time slot that
		// parseGroup1Values writes last. A largest index of 81 gives 83 slots, with the time in
		// slot 82.
		values = new float[maxOf(dataBlockCo01) + 2];
		// Only the first group goes through mapParamIndices; the other groups use the decoded
		// blocks as they are.
		group1Indexes = mapParamIndices(dataBlockCo01);
		paramCodes = dataBlockCs01;
		group2Indexes = dataBlockCo02;
		group2Codes = dataBlockCs02;
		group3Indexes = dataBlockCo03;
		group3Codes = dataBlockCs03;
		group4Indexes = dataBlockCo05;
		group4Codes = dataBlockCs05;
		// For unit 39, indexes 20, 21 and 22 are taken out of the panel 06 list. The result is
		// stored back into dataBlockCo06, so later rebuilds start from the reduced list.
		if(Main.selectedUnit == 39)
		{
			dataBlockCo06 = subtractArrays(dataBlockCo06, new int[] { 20, 21, 22 });
		}
		group5Indexes = dataBlockCo06;
		group5Codes = dataBlockCs06;
		group6Indexes = dataBlockCo07;
		group6Codes = dataBlockCs07;
		// Only the first group's indexes and codes are passed to sendParamRequests.
		sendParamRequests(group1Indexes, paramCodes);

		// Each Views array is sized to its largest index plus one, so the parsers can address it
		// by parameter index. createParams fills the array and returns the row list that the
		// adapter wraps.
		group1Views = new DataSeries[maxOf(group1Indexes) + 1];
		group1Controls = createParams(group1Indexes, paramCodes, group1Views);
		group1Helper = new ParamAdapter(getActivity(), group1Controls);
		group2Views = new DataSeries[maxOf(group2Indexes) + 1];
		group2Controls = createParams(group2Indexes, group2Codes, group2Views);
		group2Helper = new ParamAdapter(getActivity(), group2Controls);
		group3Views = new DataSeries[maxOf(group3Indexes) + 1];
		group3Controls = createParams(group3Indexes, group3Codes, group3Views);
		group3Helper = new ParamAdapter(getActivity(), group3Controls);
		group4Views = new DataSeries[maxOf(group4Indexes) + 1];
		group4Controls = createParams(group4Indexes, group4Codes, group4Views);
		group4Helper = new ParamAdapter(getActivity(), group4Controls);
		group5Views = new DataSeries[maxOf(group5Indexes) + 1];
		group5Controls = createParams(group5Indexes, group5Codes, group5Views);
		group5Helper = new ParamAdapter(getActivity(), group5Controls);
		group6Views = new DataSeries[maxOf(group6Indexes) + 1];
		group6Controls = createParams(group6Indexes, group6Codes, group6Views);
		group6Helper = new ParamAdapter(getActivity(), group6Controls);

		// Makes the saved panel current. Panels 05 and 06 do not assign limits, so limits keeps
		// the table of whichever panel was current before.
		switch(selectedButtonId)
		{
			case R.id.buttonParam01:
				params = group1Views;
				setListAdapter(group1Helper);
				updateFontMenuTitle();
				itemIndex = 1;
				limits = paramTable1;
				break;
			case R.id.buttonParam02:
				params = group2Views;
				setListAdapter(group2Helper);
				updateFontMenuTitle();
				itemIndex = 2;
				limits = paramTable2;
				break;
			case R.id.buttonParam03:
				params = group3Views;
				setListAdapter(group3Helper);
				updateFontMenuTitle();
				itemIndex = 3;
				limits = paramTable3;
				break;
			case R.id.buttonParam05:
				params = group4Views;
				setListAdapter(group4Helper);
				updateFontMenuTitle();
				itemIndex = 5;
				break;
			case R.id.buttonParam06:
				params = group5Views;
				setListAdapter(group5Helper);
				updateFontMenuTitle();
				itemIndex = 6;
				break;
			case R.id.buttonParam07:
				params = group6Views;
				setListAdapter(group6Helper);
				updateFontMenuTitle();
				itemIndex = 7;
				limits = paramTable7;
				break;
			default: break;
		}
	}

	/**
	 * Restores the checked button and the request index for the saved panel, reapplies row
	 * visibility and starts polling. When checkErrors() is false, it sends an empty string instead
	 * of a command.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		switch(selectedButtonId)
		{
			case R.id.buttonParam01:
				param01Button.setChecked(true);
				selectedParamIndex = 0;
				itemIndex = 1;
				limits = paramTable1;
				break;
			case R.id.buttonParam02:
				param02Button.setChecked(true);
				selectedParamIndex = 1;
				itemIndex = 2;
				limits = paramTable2;
				break;
			case R.id.buttonParam03:
				param03Button.setChecked(true);
				selectedParamIndex = 2;
				itemIndex = 3;
				limits = paramTable3;
				break;
			case R.id.buttonParam05:
				param05Button.setChecked(true);
				selectedParamIndex = 4;
				itemIndex = 5;
				break;
			case R.id.buttonParam06:
				param06Button.setChecked(true);
				selectedParamIndex = 5;
				itemIndex = 6;
				break;
			case R.id.buttonParam07:
				param07Button.setChecked(true);
				selectedParamIndex = 6;
				itemIndex = 7;
				limits = paramTable7;
				break;
			default: break;
		}
		updateButtonStates();
		sender.onData(checkErrors() ? (requestPrefix + paramCommands[selectedParamIndex]) : "");
	}

	/**
	 * Returns default tables from a new ConfigTables for panels 1, 2, 3 and 7, not the paramTable
	 * fields that may have been loaded from file. Panels 5 and 6 get null.
	 */
	@Override
	public Object[][][] getLimits()
	{
		switch(itemIndex)
		{
			case 1: return new ConfigTables().getRanges();
			case 2: return new ConfigTables().getFlags();
			case 3: return new ConfigTables().getOffsets();
			case 7: return new ConfigTables().getLimits();
			default: return null;
		}
	}

	/**
	 * Starts a new SettingsSaveThread3 on every call.
	 */
	@Override
	public void onRefresh()
	{
		new SettingsSaveThread3(this).start();
	}
	
	/**
	 * Chooses the next command after a reply and switches the shown panel when the checked button
	 * has changed. A queued pendingCommand takes precedence: it is sent at once and false is
	 * returned, which stops handleReply from also sending the regular request.
	 */
	public boolean handleParamSelection(boolean dataChanged)
	{
		if(pendingCommand.length() != 0)
		{
			sender.onData(pendingCommand);
			return false;
		}
		switch(selectedButtonId)
		{
			case R.id.buttonParam01:
				// Panels 01 and 05 rebind the list only when arriving from another panel, but they
				// always reset their request index, so each reply leads to the same command again.
				if(itemIndex != 1)
				{
					params = group1Views;
					setListAdapter(group1Helper);
				}
				updateFontMenuTitle();
				itemIndex = 1;
				limits = paramTable1;
				selectedParamIndex = 0;
				break;
			case R.id.buttonParam02:
				// On panels 02, 03 and 07, dataChanged is false when the reply matched one of
				// paramCommands. With tolerances on, that switches the next request to 0001, and
				// the 0001 reply then restores the panel's command in handleResponse16. With
				// tolerances off, the index is left unchanged.
				if(itemIndex == 2)
				{
					if(Main.onTolerances && !dataChanged)
					{
						selectedParamIndex = 0;
					}
					return true;
				}
				params = group2Views;
				setListAdapter(group2Helper);
				updateFontMenuTitle();
				itemIndex = 2;
				limits = paramTable2;
				selectedParamIndex = 1;
				return true;
			case R.id.buttonParam03:
				if(itemIndex == 3)
				{
					if(Main.onTolerances && !dataChanged)
					{
						selectedParamIndex = 0;
					}
					return true;
				}
				params = group3Views;
				setListAdapter(group3Helper);
				updateFontMenuTitle();
				itemIndex = 3;
				limits = paramTable3;
				selectedParamIndex = 2;
				return true;
			case R.id.buttonParam05:
				if(itemIndex != 5)
				{
					params = group4Views;
					setListAdapter(group4Helper);
				}
				updateFontMenuTitle();
				itemIndex = 5;
				selectedParamIndex = 4;
				break;
			case R.id.buttonParam06:
				// On panel 06 the request index alternates: 5 becomes 3, and any other value
				// becomes 5, so 000B and 0006 are requested in turn. Arriving from another panel
				// starts with 5.
				if(itemIndex == 6)
				{
					if(selectedParamIndex == 5)
					{
						selectedParamIndex = 3;
						break;
					}
				}
				else
				{
					params = group5Views;
					setListAdapter(group5Helper);
					updateFontMenuTitle();
					itemIndex = 6;
				}
				selectedParamIndex = 5;
				break;
			case R.id.buttonParam07:
				if(itemIndex == 7)
				{
					if(Main.onTolerances && !dataChanged)
					{
						selectedParamIndex = 0;
					}
					return true;
				}
				params = group6Views;
				setListAdapter(group6Helper);
				updateFontMenuTitle();
				itemIndex = 7;
				limits = paramTable7;
				selectedParamIndex = 6;
				return true;
		}
		return true;
	}

	/**
	 * Keeps the three rows acting as one radio group and records the choice in selectedButtonId.
	 * The shown panel only changes when handleParamSelection runs on the next reply.
	 */
	public void onParamChecked(RadioGroup radioGroup, int checkedId)
	{
		// Checking a button in one row clears the other two rows. The flag stops the callbacks
		// raised by those clearCheck calls from clearing rows again; those callbacks also carry
		// -1, which the switch below ignores.
		if(radioGroup != null && checkedId > -1 && !suppressCheckChange)
		{
			if(radioGroup == paramRadioGroup1)
			{
				suppressCheckChange = true;
				paramRadioGroup2.clearCheck();
				paramRadioGroup3.clearCheck();
				suppressCheckChange = false;
			}
			else if(radioGroup == paramRadioGroup2)
			{
				suppressCheckChange = true;
				paramRadioGroup1.clearCheck();
				paramRadioGroup3.clearCheck();
				suppressCheckChange = false;
			}
			else if(radioGroup == paramRadioGroup3)
			{
				suppressCheckChange = true;
				paramRadioGroup1.clearCheck();
				paramRadioGroup2.clearCheck();
				suppressCheckChange = false;
			}
		}
		
		switch(checkedId)
		{
			case R.id.buttonParam01:
				B18cParamsFragment.selectedButtonId = R.id.buttonParam01;
				break;
			case R.id.buttonParam02:
				B18cParamsFragment.selectedButtonId = R.id.buttonParam02;
				break;
			case R.id.buttonParam03:
				B18cParamsFragment.selectedButtonId = R.id.buttonParam03;
				break;
			case R.id.buttonParam05:
				B18cParamsFragment.selectedButtonId = R.id.buttonParam05;
				break;
			case R.id.buttonParam06:
				B18cParamsFragment.selectedButtonId = R.id.buttonParam06;
				break;
			case R.id.buttonParam07:
				B18cParamsFragment.selectedButtonId = R.id.buttonParam07;
				break;
			default: break;
		}
	}

	/**
	 * Reads ecuParams.xml under the Data folder of Main.ecuSelection(). It fills each block from
	 * the params element with the matching name inside ecu elements whose id is 39 or 41. A name
	 * seen more than once keeps the last one read, and unlisted names are ignored. A read or parse
	 * failure sets every errorCodes slot to 50, so errorCodes must already exist.
	 */
	private void loadParamsFromXml()
	{
		try
		{
			File xmlFile = new File(Main.ecuSelection() + "/Data/ecuParams.xml");
			DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
			Document document = documentBuilder.parse(xmlFile);
			NodeList nodeList = document.getElementsByTagName("ecu");
			for(int i = 0; i < nodeList.getLength(); i++)
			{
				Node node = nodeList.item(i);
				if(node.getAttributes() != null)
				{
					// Both ids are accepted, so when a file holds both, any name present under
					// both takes its value from whichever comes later in document order.
					if(node.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(39)) || node.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(41)))
					{
						NodeList nodeList2 = node.getChildNodes();
						for(int i2 = 0; i2 < nodeList2.getLength(); i2++)
						{
							Node node2 = nodeList2.item(i2);
							if((node2.getNodeName().equals("params")) && (node2.getAttributes() != null))
							{
								switch(node2.getAttributes().getNamedItem("name").getNodeValue())
								{
									case "B18Co01":
										// Main.parseIntList turns the element's text into the int
										// array that decodeParamBlocks later decodes.
										dataBlockCo01 = Main.parseIntList(node2.getTextContent());
										break;
									case "B18Co02":
										dataBlockCo02 = Main.parseIntList(node2.getTextContent());
										break;
									case "B18Co03":
										dataBlockCo03 = Main.parseIntList(node2.getTextContent());
										break;
									case "B18Co05":
										dataBlockCo05 = Main.parseIntList(node2.getTextContent());
										break;
									case "B18Co06":
										dataBlockCo06 = Main.parseIntList(node2.getTextContent());
										break;
									case "B18Co07":
										dataBlockCo07 = Main.parseIntList(node2.getTextContent());
										break;
									case "B18Cs01":
										dataBlockCs01 = Main.parseIntList(node2.getTextContent());
										break;
									case "B18Cs02":
										dataBlockCs02 = Main.parseIntList(node2.getTextContent());
										break;
									case "B18Cs03":
										dataBlockCs03 = Main.parseIntList(node2.getTextContent());
										break;
									case "B18Cs05":
										dataBlockCs05 = Main.parseIntList(node2.getTextContent());
										break;
									case "B18Cs06":
										dataBlockCs06 = Main.parseIntList(node2.getTextContent());
										break;
									case "B18Cs07":
										dataBlockCs07 = Main.parseIntList(node2.getTextContent());
										break;
								}
							}
						}
					}
				}
			}
		}
		catch(ParserConfigurationException | SAXException | IOException e)
		{
			for(int i = 0; i < errorCodes.length; i++)
			{
				errorCodes[i] = 50;
			}
			e.printStackTrace();
		}
	}
}
