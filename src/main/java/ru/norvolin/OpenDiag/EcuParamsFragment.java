/*
 * Shows live ECU parameters in five switchable groups and drives a menu of IM commands over a
 * request/reply loop. Index and name lists come from ecuParams.xml and tolerance tables from a
 * per-unit .cfg file, and clearSelection turns them into five DataSeries arrays with list
 * adapters. Each poll sends readServicePrefix plus paramCodes[selectedParamIndex] through
 * sender.onData. handleReply normalizes each reply and routes parameter pages to handleResponse9
 * and the parseGroup methods, and IM replies to handleResponse. onCreateView must run
 * ensureParamsLoaded before clearSelection, and onResume sends the first request.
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
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import app.settings.ParameterTables;

/**
 * Group numbers follow the buttons, not the page codes. Button 2 shows page paramCodes[1] ("0003")
 * with the M86o03 indexes, button 3 shows "0002" with M86o02, button 4 shows "0007" with M86o07
 * and button 5 shows "0005" with M86o05. Most of the state used here (params, values, limits,
 * itemIndex, activeName, pendingCommand, readPrefix) is inherited from FragmentParams and shared
 * between the polling path and the IM path.
 */
public class EcuParamsFragment extends FragmentParams {

	
	/**
	 * Three radio groups that together act as one selector for the five parameter buttons; only
	 * the groups whose bit is set in groupVisibilityMask are shown.
	 */
	RadioGroup radioGroupParams1, radioGroupParams2, radioGroupParams4;
	RadioButton paramButton1, paramButton2, paramButton3, paramButton4, paramButton5;
	Button scrollUpLeftButton, scrollDownLeftButton, scrollUpRightButton, scrollDownRightButton;
	RadioButton paymentButton;
	/**
	 * Index lists copied from the matching ecuParams.xml params elements. They stay null when no
	 * element of that name is found, and ensureParamsLoaded turns that into error code 50.
	 */
	int[] rawParams01 = null, rawParams02 = null, rawParams03 = null, rawParams05 = null, rawParams07 = null;
	/**
	 * Name lists paired with the index lists; getParamNames looks entries up by parameter index,
	 * so rawNames01 needs an entry at every index listed in rawParams01.
	 */
	int[] rawNames01 = null, rawNames02 = null, rawNames03 = null, rawNames05 = null, rawNames07 = null;
	
	/**
	 * Per-group index lists assigned in clearSelection. Each parseGroup method switches on these
	 * values, so an index that has no case is passed over without effect.
	 */
	int[] group1Indexes, group3Indexes, group2Indexes, group5Indexes, group4Indexes;
	/**
	 * Per-group name lists, passed with the index lists to createParams and, for group 1, to
	 * sendParamRequests.
	 */
	int[] group1Types, group3Types, group2Types, group5Types, group4Types;
	
	/**
	 * Static, so the chosen group outlives a recreated view; onResume checks this button again.
	 */
	static int selectedButtonId = R.id.buttonParam01;		// the id of selected RadioButton
	/**
	 * Held true while onGroupChecked clears the other two groups, so a nested call caused by
	 * clearCheck does not clear groups in turn.
	 */
	static boolean suppressGroupCheck = false;
	/**
	 * Static, so it outlives a recreated view; the default 6 shows groups 1 and 2 and hides group
	 * 4.
	 */
	static int groupVisibilityMask = 6;					// bit mask 4...0, 001 - only Group4 visible, 010 - only Group2 visible, 011 - Group2 + Group4 visible...
	/**
	 * Index into paramCodes for the next poll; 0 requests page "0001", which is also the page that
	 * feeds setStatusFromPacket.
	 */
	int selectedParamIndex = 0;

	/**
	 * A poll request is this prefix followed by a page code, e.g. "22" + "0003" = "220003".
	 */
	public String readServicePrefix = "22";
	/**
	 * Page codes in button order. A reply page is recognized by its first four characters once
	 * handleReply has removed the two-character header.
	 */
	public String[] paramCodes = {"0001", "0003", "0002", "0007", "0005"};
	/**
	 * headerPrefixA is copied into readPrefix in onCreateView and starts every IM command built in
	 * onIndexSelected and onIndexCleared; headerPrefixB marks the matching replies in handleReply
	 * and handleResponse.
	 */
	public String headerPrefixA = "2FA8";
	public String headerPrefixB = "6FA8";
	/**
	 * IM reads are this prefix plus the item's two-character code, e.g. "22A8" + "05" = "22A805".
	 */
	public String imRequestPrefix = "22A8";
	/**
	 * Usable length of the last reply in characters. It is 0 when a multiline reply was shorter
	 * than its announced length, which makes every routing branch in handleReply skip the reply.
	 */
	int responseLength = 0;
	/**
	 * Menu position that the next negative IO reply disables; -1 means none is recorded.
	 */
	int imDialogIndex = -1;

	/**
	 * Tolerance tables for buttons 1 to 4. Button 5 has none, so limits keeps whatever table it
	 * held before when that button is chosen.
	 */
	Object[][][] paramTable1, paramTable2, paramTable3, paramTable4;
	ArrayList params1List, params2List, params3List, params4List, params5List;
	/**
	 * Items indexed directly by parameter index, so each array is sized to the group's largest
	 * index plus one and has null slots for indexes outside the group.
	 */
	DataSeries[] paramItems1, paramItems2, paramItems3, paramItems4, paramItems5;
	ParamAdapter paramAdapter1, paramAdapter2, paramAdapter3, paramAdapter4, paramAdapter5;
	
	/**
	 * Scans every ecu element whose id attribute equals one of seven listed values and copies the
	 * text of its params children into the raw arrays by name, through Main.parseIntList. When
	 * several listed ecu elements carry the same params name, the later one overwrites the array.
	 * Parser and I/O failures fill errorCodes with 50, so errorCodes must already be allocated;
	 * ensureParamsLoaded does that first.
	 */
	private void loadEcuParams(){
//load parameters indexes depending on the ECU type		
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db= dbf.newDocumentBuilder();
			// The path starts from Main.ecuSelection(), so the file read depends on the ECU chosen
			// elsewhere in the app.
			Document doc = db.parse(new File(Main.ecuSelection() + "/Data/ecuParams.xml"));

			NodeList ecuList = doc.getElementsByTagName("ecu");

			for(int i = 0; i < ecuList.getLength(); i++){
				Node ecu = ecuList.item(i);
				if (ecu.getAttributes()==null) continue;
				if (ecu.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(34))||
						 ecu.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(66))||
						 ecu.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(86))||
						 ecu.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(89)) ||
						 ecu.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(90)) ||
						 ecu.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(91)) ||
						 ecu.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(92))){
					NodeList params = ecu.getChildNodes();
					for(int j = 0; j < params.getLength(); j++){
						Node node = params.item(j);
						if (node.getNodeName().equals("params")) {
							// Text nodes among the children fail the name check above, so only
							// params elements reach the attribute lookup.
							if (node.getAttributes()==null) continue;
							// Names not listed in the switch leave every array untouched.
							switch (node.getAttributes().getNamedItem("name").getNodeValue()) {
							case "M86o01":
								rawParams01 = Main.parseIntList(node.getTextContent());
								break;
							case "M86o02":
								rawParams02 = Main.parseIntList(node.getTextContent());
								break;
							case "M86o03":
								rawParams03 = Main.parseIntList(node.getTextContent());						
								break;
							case "M86o05":
								rawParams05 = Main.parseIntList(node.getTextContent());
								break;
							case "M86o07":
								rawParams07 = Main.parseIntList(node.getTextContent());
								break;
							case "M86s01":
								rawNames01 = Main.parseIntList(node.getTextContent());
								break;
							case "M86s02":
								rawNames02 = Main.parseIntList(node.getTextContent());
								break;
							case "M86s03":
								rawNames03 = Main.parseIntList(node.getTextContent());						
								break;
							case "M86s05":
								rawNames05 = Main.parseIntList(node.getTextContent());
								break;
							case "M86s07":
								rawNames07 = Main.parseIntList(node.getTextContent());
								break;
							}
						}
					}
				} 

			}
		} catch(ParserConfigurationException | SAXException | IOException e) {
			// Marking all ten slots makes the errorCodes[0] test in ensureParamsLoaded return
			// before any decoding.
			Arrays.fill(errorCodes, 50);
			e.printStackTrace();
		}
	}
	
	/**
	 * Sets rangeIndex from a "0001" page. It is 1 when the RPM value is zero and bit 0 at offset
	 * 54 is clear, and 2 when RPM is positive and that bit is set. With RPM positive and the bit
	 * clear, it is 3 or 4 depending on paramTable1[6][3]. Zero RPM with the bit set leaves
	 * rangeIndex unchanged, and a short or truncated packet gives 4.
	 */
	private void setStatusFromPacket(String resultPacket){
		// Packets under 110 characters are treated as out of range without being parsed.
		if (resultPacket.length() < 110) {
			rangeIndex = 4;
			return;
		}
//check of the engine RPM state against the limits of parameter 6
		boolean isIdle;
		float rpm;
		// Example: a raw RPM field of 3200 gives 3200 * 25 / 100 = 800.
		try {
			isIdle = (((parseHexInt(resultPacket, 54, 1, false)) & 1) != 0 );
						// engine RPM		
			rpm = (parseHexInt(resultPacket, 6, 2, false) * (float) 25) / (float) 100;
		} catch (IndexOutOfBoundsException e) {
			rangeIndex = 4;
			return;
		}
		// The comparison with zero is exact, so only a raw field of 0 takes this branch.
		if ( rpm == 0 && !isIdle ) {
			rangeIndex = 1;
		} else if ( rpm > 0 && isIdle ) {
			rangeIndex = 2;
		} else if ( rpm > 0 && !isIdle ) { 				// engine is running
			// A null minSlot or maxSlot entry turns the check off and yields 3. Example: with
			// limits 700 and 900, rpm 800 gives 3 and rpm 1000 gives 4.
			Object[] rpmLimits = paramTable1[6][3];
			if (rpmLimits[minSlot] != null && rpmLimits[maxSlot] != null
					&& !(rpm >= (Float) rpmLimits[minSlot] && rpm <= (Float) rpmLimits[maxSlot])) {
				rangeIndex = 4;						// out of limits
			} else {
				rangeIndex = 3;						// within limits or no limits set
			}
		}
	}

	/**
	 * Runs its body once per fragment instance, because a non-null errorCodes acts as the done
	 * flag even after a failed load. After the XML read, each of the ten arrays gets its own error
	 * slot from decArrayInt. A zero result counts as success and drops the array's last element.
	 * The final trim removes two more entries from rawParams03, so that list must still hold at
	 * least two entries at that point.
	 */
	private void ensureParamsLoaded() {
		if (errorCodes != null) return;
		errorCodes = new int[10];

		loadEcuParams();

		// Any absent list marks every slot with 50, and the errorCodes[0] test below then returns
		// before decoding.
		if (rawParams01 == null || rawParams02 == null || rawParams03 == null
				|| rawParams05 == null || rawParams07 == null
				|| rawNames01 == null || rawNames02 == null || rawNames03 == null
				|| rawNames05 == null || rawNames07 == null) {
			Arrays.fill(errorCodes, 50);
		}
		if (errorCodes[0] != 0) return;

		// Slot order follows the call order: slots 0 to 4 are the index lists and slots 5 to 9 are
		// the name lists. A non-zero result leaves that array exactly as read from the XML.
		errorCodes[0] = decArrayInt(MainApp.getAppContext(), rawParams01, "M86o01");
		if (errorCodes[0] == 0) rawParams01 = dropLastElement(rawParams01);
		errorCodes[1] = decArrayInt(MainApp.getAppContext(), rawParams02, "M86o02");
		if (errorCodes[1] == 0) rawParams02 = dropLastElement(rawParams02);
		errorCodes[2] = decArrayInt(MainApp.getAppContext(), rawParams03, "M86o03");
		if (errorCodes[2] == 0) rawParams03 = dropLastElement(rawParams03);
		errorCodes[3] = decArrayInt(MainApp.getAppContext(), rawParams05, "M86o05");
		if (errorCodes[3] == 0) rawParams05 = dropLastElement(rawParams05);
		errorCodes[4] = decArrayInt(MainApp.getAppContext(), rawParams07, "M86o07");
		if (errorCodes[4] == 0) rawParams07 = dropLastElement(rawParams07);
		errorCodes[5] = decArrayInt(MainApp.getAppContext(), rawNames01, "M86s01");
		if (errorCodes[5] == 0) rawNames01 = dropLastElement(rawNames01);
		errorCodes[6] = decArrayInt(MainApp.getAppContext(), rawNames02, "M86s02");
		if (errorCodes[6] == 0) rawNames02 = dropLastElement(rawNames02);
		errorCodes[7] = decArrayInt(MainApp.getAppContext(), rawNames03, "M86s03");
		if (errorCodes[7] == 0) rawNames03 = dropLastElement(rawNames03);
		errorCodes[8] = decArrayInt(MainApp.getAppContext(), rawNames05, "M86s05");
		if (errorCodes[8] == 0) rawNames05 = dropLastElement(rawNames05);
		errorCodes[9] = decArrayInt(MainApp.getAppContext(), rawNames07, "M86s07");
		if (errorCodes[9] == 0) rawNames07 = dropLastElement(rawNames07);

		// Example: a list of 20 entries after the drop keeps its first 18.
		int[] trimmed = new int[rawParams03.length - 2];
		System.arraycopy(rawParams03, 0, trimmed, 0, rawParams03.length - 2);
		rawParams03 = trimmed;
	}

	/**
	 * Fills the four tables with defaults from separate ParameterTables instances. The
	 * table-to-button mapping (primary, fourth, third and fifth for buttons 1 to 4) must stay the
	 * same as in loadTablesFromFile and getLimits.
	 */
	public void initTables() {
		paramTable1 = new ParameterTables().getPrimaryTable();
		paramTable2 = new ParameterTables().getFourthTable();
		paramTable3 = new ParameterTables().getThirdTable();
		paramTable4 = new ParameterTables().getFifthTable();
	}
	
	/**
	 * Both buttons of each direction share one action, and any other id is ignored.
	 */
	public void scrollByButton(int buttonId) {
		switch (buttonId) {
		case R.id.buttonScrollUpL : 
		case R.id.buttonScrollUpR : 
			shiftVisibilityMask(true);
			break;
		case R.id.buttonScrollDownL :				
		case R.id.buttonScrollDownR : 
			shiftVisibilityMask(false);
			break;
		}	
	}
	 
	/**
	 * Loads the four tables from the serialized ParameterTables in the unit's .cfg file. If the
	 * file exists but yields any null table (unreadable, another class or incomplete), defaults
	 * replace all four and the file is rewritten. If the file does not exist, defaults are used
	 * and no file is written. Tables left in the fields by an earlier call stay there when reading
	 * fails, and the rewrite is then skipped.
	 */
	public void loadTablesFromFile(){
//load limits from file/create new file with actual limits	
		file = new File(Main.dataDir+Main.toleranceFilePrefix+Main.selectedUnit+".cfg");
		if(file.exists()) {
			try (FileInputStream fis = new FileInputStream(file);
					ObjectInputStream ois = new ObjectInputStream(fis)) {
				Object tmp = ois.readObject();
				// An object of any other class is ignored, and the fields keep their previous
				// values.
				if (tmp instanceof ParameterTables) {
					ParameterTables paramSetList = (ParameterTables)tmp;
					paramTable1 = paramSetList.getPrimaryTable();
					paramTable2 = paramSetList.getFourthTable();
					paramTable3 = paramSetList.getThirdTable();
					paramTable4 = paramSetList.getFifthTable();	
				}
				ois.close();
			} catch (ClassNotFoundException | IOException e) {
				e.printStackTrace();
			} 
			if (paramTable1 == null || paramTable2 == null || paramTable3 == null || paramTable4 ==null) {
				initTables();
//create file with default tables
				try (FileOutputStream fos = new FileOutputStream(file);
						ObjectOutputStream oos = new ObjectOutputStream(fos)) {
		            // The file holds one ParameterTables object, using the same getter and setter
		            // mapping that the read path uses.
		            ParameterTables paramsList = new ParameterTables();
		            paramsList.setPrimaryTable(paramTable1);
		            paramsList.setFourthTable(paramTable2);
		            paramsList.setThirdTable(paramTable3);
		            paramsList.setFifthTable(paramTable4);
		            oos.writeObject(paramsList);
		            oos.flush();
		            oos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} else {
			initTables();
		}
	}
	
	/**
	 * Fails at once when the host activity is not a ParamEventListener, since sender carries every
	 * request and status message. The long-click listener is attached only when the activity's
	 * android.R.id.list view exists and is visible at this moment.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
//long click on param_item listener 	
		try {
			sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement onParamEventListener");
        }
		super.onActivityCreated(savedInstanceState);
		View layoutCharts = getActivity().findViewById(android.R.id.list);
		if (layoutCharts!=null) {
			if (layoutCharts.getVisibility()==View.VISIBLE) {
				getListView().setOnItemLongClickListener(
						new ItemLongClickListener15(this));
			}			
		}
	}		

	/**
	 * Returns null without a container. Views are bound and the scroll buttons wired before
	 * applyGroupVisibility, which enables and disables those buttons. The data steps run in a
	 * fixed order: ensureParamsLoaded fills the raw lists that clearSelection turns into items and
	 * adapters, and loadTablesFromFile runs afterwards. As a result, limits set inside
	 * clearSelection may still point at older or null tables until onResume assigns them again.
	 */
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (container == null) {
			return null;
		}
		// IM commands built later start with readPrefix, and imDialogIndex is reset so that no
		// earlier negative reply carries over to this view.
		readPrefix = headerPrefixA;
		imDialogIndex = -1;
		rootView = inflater.inflate(R.layout.params_m748, container, false);
		radioGroupParams1 = (RadioGroup) rootView.findViewById(R.id.radioGroupParams1);
		radioGroupParams2 = (RadioGroup) rootView.findViewById(R.id.radioGroupParams2);
		radioGroupParams4 = (RadioGroup) rootView.findViewById(R.id.radioGroupParams4);
		paramButton1 = (RadioButton) rootView.findViewById(R.id.buttonParam01);
		paramButton1.setBackgroundResource(Main.buttonBackground);
		paramButton2 = (RadioButton) rootView.findViewById(R.id.buttonParam02);
		paramButton2.setBackgroundResource(Main.buttonBackground);
		paramButton3 = (RadioButton) rootView.findViewById(R.id.buttonParam03);
		paramButton3.setBackgroundResource(Main.buttonBackground);
		paramButton4 = (RadioButton) rootView.findViewById(R.id.buttonParam04);
		paramButton4.setBackgroundResource(Main.buttonBackground);
		paramButton5 = (RadioButton) rootView.findViewById(R.id.buttonParam05);
		paramButton5.setBackgroundResource(Main.buttonBackground);
		scrollUpLeftButton = (Button) rootView.findViewById(R.id.buttonScrollUpL);
		scrollUpLeftButton.setBackgroundResource(Main.buttonBackground);
		scrollUpLeftButton.setOnClickListener(new ScrollUpClickListener5(this));
		scrollUpLeftButton.setOnTouchListener(new ScrollUpLeftTouchListener4(this));
		scrollDownLeftButton = (Button) rootView.findViewById(R.id.buttonScrollDownL);
		scrollDownLeftButton.setBackgroundResource(Main.buttonBackground);
		scrollDownLeftButton.setOnClickListener(new ScrollDownClickListener6(this));
		scrollDownLeftButton.setOnTouchListener(new TouchForwarder(this));
		scrollUpRightButton = (Button) rootView.findViewById(R.id.buttonScrollUpR);
		scrollUpRightButton.setBackgroundResource(Main.buttonBackground);
		scrollUpRightButton.setOnClickListener(new ScrollRightClickListener(this));
		scrollUpRightButton.setOnTouchListener(new GestureTouchListener(this));
		scrollDownRightButton = (Button) rootView.findViewById(R.id.buttonScrollDownR);
		scrollDownRightButton.setBackgroundResource(Main.buttonBackground);
		scrollDownRightButton.setOnClickListener(new ScrollDownRightListener2(this));
		scrollDownRightButton.setOnTouchListener(new ScrollDownRightTouchListener(this));
		applyGroupVisibility();
		paymentButton = (RadioButton) rootView.findViewById(R.id.buttonPayment);
		paymentButton.setBackgroundResource(Main.buttonBackground);
		paymentButton.setOnClickListener(new PaymentClickListener(this));
		imMenu = (IMMenu) rootView.findViewById(R.id.imMenuView);
		imMenu.setMenuClickCallback(this);
		// Menu items come from R.menu.m7489_im_menu, and their codes supply the two-character item
		// part of every IM command built later.
		imMenu.setMenuItems(R.menu.m7489_im_menu);
		ensureParamsLoaded();
		clearSelection();
		loadTablesFromFile();
		// onResume checks the saved button after these listeners are in place, so that check is
		// reported through them.
		radioGroupParams1.setOnCheckedChangeListener(new SecondRadioListener(this));
		radioGroupParams2.setOnCheckedChangeListener(new RadioGroupCheckListener(this));
		radioGroupParams4.setOnCheckedChangeListener(new UnitRadioListener(this));
		return rootView;
	}
	
	/**
	 * Dispatches a parameter page by its first four characters. A "0001" page is parsed only while
	 * button 1 is shown. For buttons 2 to 5 it just moves selectedParamIndex to that button's page
	 * and returns true, so the caller polls that page next. Only when paramsPage is still set does
	 * handlePendingRequest run, which may send a queued IM command instead. Example: with button 3
	 * shown, a "0001" page sets selectedParamIndex 2 and the next poll is "220002".
	 */
	public boolean handleResponse9(String resultPacket) {
		boolean res = false;
		boolean paramsPage = true, paramsPage2 = true;
////case response is parameters page		
		if ( resultPacket.substring(0,4).equals(paramCodes[0])) {
			// Status is updated from every "0001" page while tolerances are on, whichever button
			// is shown.
			if (Main.onTolerances) setStatusFromPacket(resultPacket); 
			switch (itemIndex) {
			case 1:
				parseGroup1(resultPacket);
				// The refresh follows the parse so the list shows this packet's values.
				paramAdapter1.refresh();
				break;
			case 2:
				selectedParamIndex = 1;
				paramsPage = false;
				break;
			case 3:
				selectedParamIndex = 2;
				paramsPage = false;
				break;
			case 4:
				selectedParamIndex = 3;
				paramsPage = false;
				break;
			case 5:
				selectedParamIndex = 4;
				paramsPage = false;
				break;
			}									
			paramsPage2 = false;
		}
		// Each branch below parses only when the page matches the shown button. A page for another
		// button is dropped but still clears paramsPage2.
		if ( resultPacket.substring(0,4).equals(paramCodes[1])) {
			if (itemIndex == 2) {
				parseGroup2(resultPacket);
				paramAdapter2.refresh();
			}
			paramsPage2 = false;
		}
		if ( resultPacket.substring(0,4).equals(paramCodes[2])) {
			if (itemIndex == 3) {
				parseGroup3(resultPacket);
				paramAdapter3.refresh();
			}
			paramsPage2 = false;
		}
		if ( resultPacket.substring(0,4).equals(paramCodes[3])) {
			if (itemIndex == 4) {
				parseGroup4(resultPacket);
				paramAdapter4.refresh();
			}
			paramsPage2 = false;
		}
		if ( resultPacket.substring(0,4).equals(paramCodes[4])) {
			if (itemIndex == 5) {
				parseGroup5(resultPacket);
				paramAdapter5.refresh();
			}
			paramsPage2 = false;
		}
		// A packet that matches no page code, such as a "7F22" reply passed on by handleReply,
		// reaches handlePendingRequest(true).
		if (paramsPage) {
			res = handlePendingRequest(paramsPage2);
		} else {
			res = true;
		}
		return res;
	}
	
	/**
	 * Rebuilds the mask from the groups' current visibility and then shifts it one bit: up moves
	 * toward group 1 and down toward group 4. Example: groups 1 and 2 shown give 6; down gives 3
	 * (groups 2 and 4), and down again gives 1 (group 4 only). Up from 6 gives 12, whose bit 4
	 * shows only group 1. Reading the views keeps the mask in step with what is actually shown.
	 */
	public void shiftVisibilityMask(boolean up) {
		groupVisibilityMask = (radioGroupParams1.getVisibility() == RadioGroup.VISIBLE) ? 4 : 0;			//000000 - 000100
		groupVisibilityMask += (radioGroupParams2.getVisibility() == RadioGroup.VISIBLE) ? 2 : 0;
		groupVisibilityMask += (radioGroupParams4.getVisibility() == RadioGroup.VISIBLE) ? 1 : 0;

		if (up) {
			groupVisibilityMask = groupVisibilityMask << 1;
		} else {
			groupVisibilityMask = groupVisibilityMask >> 1;
		}
//check bit mask for non zero - set visible group(s)
		applyGroupVisibility();			
	}

	/**
	 * Normalizes one reply and routes it by its first four characters: parameter pages go to
	 * handleResponse9, IM replies to handleResponse, and the negative IO reply to the dialog
	 * cleanup below. Every branch except the negative IO one also needs Main.connectionState2 ==
	 * 15. Afterwards the next poll for paramCodes[selectedParamIndex] is sent when activeName is
	 * empty, paramsPage allows it and connectionState2 is non-zero. That final send is what keeps
	 * the request loop going.
	 */
	@Override
	public void handleReply(String resultPacket) {
		boolean paramsPage = true;
		int resultLength;
		
		// The first reply after paramsLoaded is set rebuilds the items and adapters before
		// anything is parsed.
		if (paramsLoaded) {
			clearSelection();
			paramsLoaded = false;
		}
				
		if (resultPacket.contains(":")) {
////multiline answer returned
			String length = Main.normalizeFrame(resultPacket);
			// Characters 1 and 2 of the normalized frame are a hex byte count, which is doubled
			// into a character count. Example: "1A" gives (1*16 + 10) * 2 = 52. The lookup string
			// is upper case only, so a lower-case digit adds -1 to the sum.
			resultLength = ("0123456789ABCDEF".indexOf(length.charAt(1)) * 16 + "0123456789ABCDEF".indexOf(length.charAt(2))) * 2;	
			// The payload starts at index 4 when a space follows the count, and at index 3
			// otherwise.
			if (length.charAt(3) == ' ') {
				resultPacket = length.substring(4);
			} else {
				resultPacket = length.substring(3);
			}
		} else {
			// A single-line "CAN ERROR" reply only reports status and returns, so no further poll
			// is sent from here.
			if (resultPacket.contains("CAN ERROR")) {
				sender.onStatus(R.string.error_can);
				return;
			}
			resultLength = -1;
		}	
		resultPacket = resultPacket.replace(" ", "");
		// Single-line replies use their full length. A multiline reply shorter than announced gets
		// 0 and is ignored, while a longer one is cut to the announced length in the "6200"
		// branch.
		if (resultLength < 0) {
			responseLength = resultPacket.length();
		} else if (resultPacket.length() < resultLength) {
			responseLength = 0;
		} else {
			responseLength = resultLength;
		}
	
		if (responseLength > 4 && resultPacket.substring(0,4).equals("6200")) {
			if (Main.connectionState2 == 15) {
				// Dropping the first two characters puts the page code at the front, e.g.
				// "62000003..." becomes "0003...", which handleResponse9 matches against
				// paramCodes.
				resultPacket = resultPacket.substring(2, responseLength); 
				paramsPage = handleResponse9(resultPacket);
			}
		} else if (responseLength > 4 && resultPacket.substring(0,4).equals("7F22")) {
			// The whole packet is passed on. It matches no page code, so handleResponse9 goes
			// straight to handlePendingRequest.
			if (Main.connectionState2 == 15) paramsPage = handleResponse9(resultPacket);
		} else if (responseLength > 3 && resultPacket.substring(0,4).equals("62A8")) {
			if (Main.connectionState2 == 15) {
				// Unless activeName already holds an IM write, it is set to the current poll
				// request, so the handleResponse call below sends that poll next.
				if (activeName.length() == 0 || !activeName.substring(0, 4).equals(headerPrefixA)) {
					activeName = readServicePrefix + paramCodes[selectedParamIndex];
				}
				handleResponse(resultPacket);
			}
		} else if (responseLength > 3 && resultPacket.substring(0,4).equals(headerPrefixB)) {	
			if (Main.connectionState2 == 15) {
				// Unlike the "62A8" branch, activeName is always overwritten here with the current
				// poll request before handleResponse runs.
				activeName = readServicePrefix + paramCodes[selectedParamIndex];
				handleResponse(resultPacket);
			}
		} else if (responseLength > 4 && resultPacket.substring(0,4).equals("7F2F")) {
//negative IO response
			View l = getActivity().findViewById(R.id.im_dialog_layout);
			// The IM dialog view, when shown, is detached from its parent.
			if (l!=null) {
				final ViewGroup layout = (ViewGroup) l.getParent();
				layout.removeView(l);
			}
			// On the first negative reply for a command with no recorded index, readPrefix plus
			// the item code plus "00" is queued and the item's index is remembered. Example:
			// pendingCommand "22A805" becomes "2FA80500", and imDialogIndex becomes
			// findItemIndex("05"). A second negative reply then unchecks and disables that item
			// and empties the queue.
			if (imDialogIndex>-1) {
				imMenu.setChecked(imDialogIndex,false);
				imMenu.setItemEnabled(imDialogIndex,false);
				pendingCommand = "";
				imDialogIndex = -1;
			} else {
				pendingCommand = readPrefix+pendingCommand.substring(4,6)+"00";
				imDialogIndex = findItemIndex(pendingCommand.substring(pendingCommand.length()-4,pendingCommand.length()-2));
			}
			activeName = "";
			Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();									
		}
		
		// An empty activeName means no IM session is running. paramsPage is false when
		// handleResponse9 has already sent a queued IM command.
		if (activeName.length() == 0 && paramsPage && Main.connectionState2 != 0) {
			sender.onData(readServicePrefix + paramCodes[selectedParamIndex]);
		}					
	}
	

	/**
	 * Bit 4 controls radioGroupParams1, bit 2 controls radioGroupParams2 and bit 1 controls
	 * radioGroupParams4. Up buttons are disabled while group 1 is shown and down buttons while
	 * group 4 is shown, which is what stops a shift from hiding every group.
	 */
	public void applyGroupVisibility() {
		
		radioGroupParams1.setVisibility((groupVisibilityMask & 4) != 0 ? RadioGroup.VISIBLE : RadioGroup.GONE);  
		radioGroupParams2.setVisibility((groupVisibilityMask & 2) != 0 ? RadioGroup.VISIBLE : RadioGroup.GONE);
		radioGroupParams4.setVisibility((groupVisibilityMask & 1) != 0 ? RadioGroup.VISIBLE : RadioGroup.GONE);
//check scroll direction and set up/down buttons state (lock/unlock)
		scrollUpLeftButton.setEnabled((groupVisibilityMask & 4) == 0);
		scrollUpRightButton.setEnabled((groupVisibilityMask & 4) == 0);
		scrollDownLeftButton.setEnabled((groupVisibilityMask & 1) == 0);
		scrollDownRightButton.setEnabled((groupVisibilityMask & 1) == 0);				

	}	
	
	/**
	 * Parses a paramCodes[0] page for the group 1 indexes. Before overwriting, it logs the
	 * previous sample, so each FloatArrayUtil row holds the values of the packet before this one, with
	 * its sample time first.
	 */
	@SuppressLint("DefaultLocale")
	public void parseGroup1(String resultPacket) {
		// One slot holds the previous sample time, followed by one slot per group index in
		// group1Indexes order.
		float[] floatValues = new float[group1Indexes.length + 1];
		// The previous sample time sits in the last slot of values, past every parameter index,
		// because values holds the largest index + 2 floats.
		floatValues[0] = values[values.length - 1]; 
		for (int i = 0; i < floatValues.length - 1; i++) {
			floatValues[i + 1] = values[group1Indexes[i]]; 
		}
		FloatArrayUtil.addFloats(floatValues);
		// Indexes outside the group, or not readable from this packet, stay 0 in this sample.
		Arrays.fill(values, (float) 0);
		// Seconds since Main.startTime, e.g. 2500 ms after start gives 2.5.
		values[values.length - 1] = (float) (System.currentTimeMillis() - Main.startTime) / 1000;
		for (int var:group1Indexes) {
			try {
				// Each case reads one field of the page at a fixed offset, scales it and shows it
				// with its own precision. With tolerances on, it also sets the item's range index
				// from limits. An IndexOutOfBoundsException from a short packet skips only that
				// parameter, which then keeps value 0 and does not get its display updated.
				switch (var) {
				case 0:
					values[var] = (float) parseHexInt(resultPacket, 2, 1, false);
					params[var].updateValues(String.valueOf((int) values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 1:
					values[var] = ((float) parseHexInt(resultPacket, 3, 1, false)) / 10;
					params[var].updateValues(String.format("%.2f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 2:
					// Example: raw 256 gives 256 * 75 / 100 - 48 = 144.0.
					values[var] = (((float) parseHexInt(resultPacket, 4, 2, false) * 75) / 100) - 48;
					params[var].updateValues(String.format("%.1f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 3:
					// Uses the same scaling as the RPM check in setStatusFromPacket: raw 3200
					// gives 800.0.
					values[var] = (parseHexInt(resultPacket, 6, 2, false) * (float) 25) / (float) 100;									
					params[var].updateValues(String.format("%.1f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 4:
					values[var] = (parseHexInt(resultPacket, 8, 1, false) * (float) 125) / (float) 100;						
					params[var].updateValues(String.format("%.1f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 5:
					values[var] = (parseHexInt(resultPacket, 9, 1, true) * 75) / (float) 100;										
					params[var].updateValues(String.format("%.1f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 6:
					values[var] = (parseHexInt(resultPacket, 10, 2, false) * (float) 634) / (float) 100000;												
					params[var].updateValues(String.format("%.2f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 7:
					values[var] = (((float) parseHexInt(resultPacket, 12, 2, false) * 100) / (float) 4096);						
					params[var].updateValues(String.format("%.1f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 8:
					values[var] = (((float) parseHexInt(resultPacket, 14, 2, false) * 100) / (float) 65536); 			
					params[var].updateValues(String.format("%.1f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 9:
					values[var] = (((float) parseHexInt(resultPacket, 16, 2, false) * (float) 75) / (float) 3200);								
					params[var].updateValues(String.format("%.1f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 10:
					// Example: raw 128 gives 128 / 256 + 0.5 = 1.00.
					values[var] = ((float) parseHexInt(resultPacket, 20, 1, false) / 256) + (float) 0.5;				
					params[var].updateValues(String.format("%.2f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 11:
					values[var] = (float) parseHexInt(resultPacket, 21, 1, false) / (float) 200;							
					params[var].updateValues(String.format("%.2f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 12:
					values[var] = (float) parseHexInt(resultPacket, 22, 1, false) / (float) 100;								
					params[var].updateValues(String.format("%.2f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 13:
					values[var] = (float) parseHexInt(resultPacket, 23, 1, false) / (float) 200;
					params[var].updateValues(String.format("%.2f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 14:
					values[var] = (float) parseHexInt(resultPacket, 24, 2, false) / (float) 32768;								
					params[var].updateValues(String.format("%.2f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 15:
					values[var] = (float) parseHexInt(resultPacket, 26, 1, false) / (float) 64;										
					params[var].updateValues(String.format("%.2f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 16:
					values[var] = ((float) parseHexInt(resultPacket, 27, 2, true) * 4) / (float) 10000;								
					params[var].updateValues(String.format("%.2f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 17:
					values[var] = (float) parseHexInt(resultPacket, 29, 2, false) / (float) 32768;									
					params[var].updateValues(String.format("%.2f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 18:
					values[var] = (float) parseHexInt(resultPacket, 31, 1, true) / (float) 4096;							
					params[var].updateValues(String.format("%.3f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 19:
					values[var] = ((float) parseHexInt(resultPacket, 32, 1, false)  / (float) 256);						
					params[var].updateValues(String.format("%.2f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 20: 
					// Example: raw 1000 gives 1000 * 0.00215 = 2.15.
					values[var] = ((float) parseHexInt(resultPacket, 33, 2, false) * 0.00215f) ;											
					params[var].updateValues(String.format("%.2f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 21:
					values[var] = ((float) (parseHexInt(resultPacket, 35, 1, false) * 75) / 100) - 48;				
					params[var].updateValues(String.format("%.1f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 22: 
					values[var] = ((float) (parseHexInt(resultPacket, 36, 2, false) * 100) / (float) 65536);								
					params[var].updateValues(String.format("%.1f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 23:
					values[var] = (float) parseHexInt(resultPacket, 38, 2, false) / (float) 16384;											
					params[var].updateValues(String.format("%.2f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 24:
					values[var] = (float) (parseHexInt(resultPacket, 40, 1, true) * 75) / (float) 100;										
					params[var].updateValues(String.format("%.1f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 25:
					// Example: raw 25 gives 250, shown as an integer.
					values[var] = (float) parseHexInt(resultPacket, 41, 1, false) * 10;	
					params[var].updateValues(String.valueOf((int) values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 26:
					values[var] = (float) (parseHexInt(resultPacket, 42, 2, true) * 100) / (float) 32768;									
					params[var].updateValues(String.format("%.2f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 27:
					values[var] = ((float) parseHexInt(resultPacket, 44, 2, false) / 10);								
					params[var].updateValues(String.format("%.1f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 28:
					values[var] = (float) (parseHexInt(resultPacket, 46, 2, true) * 100) / (float) 32768;			
					params[var].updateValues(String.format("%.2f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 29:
					values[var] = (float) (parseHexInt(resultPacket, 48, 2, true) * 100) / (float) 32768;											
					params[var].updateValues(String.format("%.2f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 30:
					values[var] = ((float) (parseHexInt(resultPacket, 50, 1, false) * 75) / 100) - 48;										
					params[var].updateValues(String.format("%.1f",values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 31: 
					// Flag cases store 1 or 0 in values and show onOffLabels[0] when the bit is
					// set, else onOffLabels[1]. The tolerance check passes the same bit to
					// checkBoolLimit.
					values[var] = ((parseHexInt(resultPacket, 51, 1, false) & 1) != 0) ? 1 : 0; 
					params[var].updateValues(((parseHexInt(resultPacket, 51, 1, false) & 1) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 51, 1, false) & 1) != 0));
					}
					break;
				case 32:
					values[var] = ((parseHexInt(resultPacket, 51, 1, false) & 4) != 0) ? 1 : 0;
					params[var].updateValues(((parseHexInt(resultPacket, 51, 1, false) & 4) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 51, 1, false) & 4) != 0));
					}
					break;
				case 33:
					values[var] = ((parseHexInt(resultPacket, 51, 1, false) & 0x20) != 0) ? 1 : 0; 						
					params[var].updateValues(((parseHexInt(resultPacket, 51, 1, false) & 0x20) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 51, 1, false) & 0x20) != 0));
					}
					break;
				case 34:
					values[var] = ((parseHexInt(resultPacket, 51, 1, false) & 0x40) != 0) ? 1 : 0; 			
					params[var].updateValues(((parseHexInt(resultPacket, 51, 1, false) & 0x40) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 51, 1, false) & 0x40) != 0));
					}
					break;
				case 35:
					values[var] = ((parseHexInt(resultPacket, 52, 1, false) & 1) != 0) ? 1 : 0; 					
					params[var].updateValues(((parseHexInt(resultPacket, 52, 1, false) & 1) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 52, 1, false) & 1) != 0));
					}
					break;
				case 36:
					values[var] = ((parseHexInt(resultPacket, 52, 1, false) & 2) != 0) ? 1 : 0; 			
					params[var].updateValues(((parseHexInt(resultPacket, 52, 1, false) & 2) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 52, 1, false) & 2) != 0));
					}
					break;
				case 37: 
					values[var] = ((parseHexInt(resultPacket, 52, 1, false) & 4) != 0) ? 1 : 0; 				
					params[var].updateValues(((parseHexInt(resultPacket, 52, 1, false) & 4) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 52, 1, false) & 4) != 0));
					}
					break;
				case 38: 
					values[var] = ((parseHexInt(resultPacket, 52, 1, false) & 8) != 0) ? 1 : 0; 											
					params[var].updateValues(((parseHexInt(resultPacket, 52, 1, false) & 8) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 52, 1, false) & 8) != 0));
					}
					break;
				case 39:
					values[var] = ((parseHexInt(resultPacket, 52, 1, false) & 0x10) != 0) ? 1 : 0; 
					params[var].updateValues(((parseHexInt(resultPacket, 52, 1, false) & 0x10) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 52, 1, false) & 0x10) != 0));
					}
					break;
				case 40:
					values[var] = ((parseHexInt(resultPacket, 52, 1, false) & 0x20) != 0) ? 1 : 0; 								
					params[var].updateValues(((parseHexInt(resultPacket, 52, 1, false) & 0x20) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 52, 1, false) & 0x20) != 0));
					}
					break;
				case 41:
					values[var] = ((parseHexInt(resultPacket, 53, 1, false) & 1) != 0) ? 1 : 0; 
					params[var].updateValues(((parseHexInt(resultPacket, 53, 1, false) & 1) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 53, 1, false) & 1) != 0));
					}
					break;
				case 42:
					values[var] = ((parseHexInt(resultPacket, 53, 1, false) & 2) != 0) ? 1 : 0;  						
					params[var].updateValues(((parseHexInt(resultPacket, 53, 1, false) & 2) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 53, 1, false) & 2) != 0));
					}
					break;
				case 43: 
					values[var] = ((parseHexInt(resultPacket, 53, 1, false) & 4) != 0) ? 1 : 0; 				
					params[var].updateValues(((parseHexInt(resultPacket, 53, 1, false) & 4) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 53, 1, false) & 4) != 0));
					}
					break;
				case 44: 
					values[var] = ((parseHexInt(resultPacket, 53, 1, false) & 8) != 0) ? 1 : 0; 											
					params[var].updateValues(((parseHexInt(resultPacket, 53, 1, false) & 8) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 53, 1, false) & 8) != 0));
					}
					break;
				case 45:
					values[var] = ((parseHexInt(resultPacket, 53, 1, false) & 0x10) != 0) ? 1 : 0; 
					params[var].updateValues(((parseHexInt(resultPacket, 53, 1, false) & 0x10) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 53, 1, false) & 0x10) != 0));
					}
					break;
				case 46:
					values[var] = ((parseHexInt(resultPacket, 53, 1, false) & 0x20) != 0) ? 1 : 0; 								
					params[var].updateValues(((parseHexInt(resultPacket, 53, 1, false) & 0x20) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 53, 1, false) & 0x20) != 0));
					}
					break;
				case 47: 
					values[var] = ((parseHexInt(resultPacket, 53, 1, false) & 0x40) != 0) ? 1 : 0; 
					params[var].updateValues(((parseHexInt(resultPacket, 53, 1, false) & 0x40) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 53, 1, false) & 0x40) != 0));
					}
					break;
				case 48:
					values[var] = ((parseHexInt(resultPacket, 53, 1, false) & 0x80) != 0) ? 1 : 0; 								
					params[var].updateValues(((parseHexInt(resultPacket, 53, 1, false) & 0x80) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 53, 1, false) & 0x80) != 0));
					}
					break;
				case 49:
					values[var] = ((parseHexInt(resultPacket, 54, 1, false) & 1) != 0) ? 1 : 0; 					
					params[var].updateValues(((parseHexInt(resultPacket, 54, 1, false) & 1) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 54, 1, false) & 1) != 0));
					}
					break;
				case 50:
					values[var] = ((parseHexInt(resultPacket, 54, 1, false) & 2) != 0) ? 1 : 0;  						
					params[var].updateValues(((parseHexInt(resultPacket, 54, 1, false) & 2) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 54, 1, false) & 2) != 0));
					}
					break;
				case 51:
					values[var] = ((parseHexInt(resultPacket, 54, 1, false) & 4) != 0) ? 1 : 0;  				
					params[var].updateValues(((parseHexInt(resultPacket, 54, 1, false) & 4) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 54, 1, false) & 4) != 0));
					}
					break;
				case 52: 
					values[var] = ((parseHexInt(resultPacket, 54, 1, false) & 8) != 0) ? 1 : 0;  											
					params[var].updateValues(((parseHexInt(resultPacket, 54, 1, false) & 8) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 54, 1, false) & 8) != 0));
					}
					break;
				case 53:
					values[var] = ((parseHexInt(resultPacket, 54, 1, false) & 0x10) != 0) ? 1 : 0;  
					params[var].updateValues(((parseHexInt(resultPacket, 54, 1, false) & 0x10) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 54, 1, false) & 0x10) != 0));
					}
					break;
				case 54:
					values[var] = ((parseHexInt(resultPacket, 54, 1, false) & 0x20) != 0) ? 1 : 0;								
					params[var].updateValues(((parseHexInt(resultPacket, 54, 1, false) & 0x20) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 54, 1, false) & 0x20) != 0));
					}
					break;
				case 55:
					values[var] = ((parseHexInt(resultPacket, 54, 1, false) & 0x40) != 0) ? 1 : 0;  
					params[var].updateValues(((parseHexInt(resultPacket, 54, 1, false) & 0x40) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 54, 1, false) & 0x40) != 0));
					}
					break;
				case 56: 
					values[var] = ((parseHexInt(resultPacket, 54, 1, false) & 0x80) != 0) ? 1 : 0;
					params[var].updateValues(((parseHexInt(resultPacket, 54, 1, false) & 0x80) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 54, 1, false) & 0x80) != 0));
					}
					break;
				case 57:
					values[var] = ((parseHexInt(resultPacket, 55, 1, false) & 1) != 0) ? 1 : 0;  					
					params[var].updateValues(((parseHexInt(resultPacket, 55, 1, false) & 1) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 55, 1, false) & 1) != 0));
					}
					break;
				case 58:
					values[var] = ((parseHexInt(resultPacket, 55, 1, false) & 2) != 0) ? 1 : 0;  					
					params[var].updateValues(((parseHexInt(resultPacket, 55, 1, false) & 2) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 55, 1, false) & 2) != 0));
					}
					break;
				case 59: 
					values[var] = ((parseHexInt(resultPacket, 55, 1, false) & 4) != 0) ? 1 : 0;  				
					params[var].updateValues(((parseHexInt(resultPacket, 55, 1, false) & 4) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 55, 1, false) & 4) != 0));
					}
					break;
				case 60: 
					values[var] = ((parseHexInt(resultPacket, 55, 1, false) & 8) != 0) ? 1 : 0;  						
					params[var].updateValues(((parseHexInt(resultPacket, 55, 1, false) & 8) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 55, 1, false) & 8) != 0));
					}
					break;
				case 61: 
					values[var] = ((parseHexInt(resultPacket, 55, 1, false) & 0x10) != 0) ? 1 : 0;
					params[var].updateValues(((parseHexInt(resultPacket, 55, 1, false) & 0x10) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 55, 1, false) & 0x10) != 0));
					}
					break;
				case 62: 
					values[var] = ((parseHexInt(resultPacket, 55, 1, false) & 0x20) != 0) ? 1 : 0; 								
					params[var].updateValues(((parseHexInt(resultPacket, 55, 1, false) & 0x20) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 55, 1, false) & 0x20) != 0));
					}
					break;
				case 63:
					values[var] =  ((parseHexInt(resultPacket, 55, 1, false) & 0x40) != 0) ? 1 : 0; 
					params[var].updateValues(((parseHexInt(resultPacket, 55, 1, false) & 0x40) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 55, 1, false) & 0x40) != 0));
					}
					break;
				case 64:
					values[var] = ((parseHexInt(resultPacket, 55, 1, false) & 0x80) != 0) ? 1 : 0;							
					params[var].updateValues(((parseHexInt(resultPacket, 55, 1, false) & 0x80) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 55, 1, false) & 0x80) != 0));
					}
					break;
				case 65:
					// Example: raw 500 gives 3000, shown as an integer.
					values[var] = (float) (parseHexInt(resultPacket, 56, 2, false) * 6);  
					params[var].updateValues(String.valueOf((int) values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				case 66:
					values[var] = (float) 0; 				
					// Shows four raw characters of the packet as text, with no scaling and no
					// tolerance check. A packet under 120 characters skips this parameter.
					params[var].updateValues(resultPacket.substring(116, 120));
					break;
				case 67:
					values[var] = ((parseHexInt(resultPacket, 60, 1, false) & 1) != 0) ? 1 : 0;  					
					params[var].updateValues(((parseHexInt(resultPacket, 60, 1, false) & 1) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 60, 1, false) & 1) != 0));
					}
					break;
				case 68:
					values[var] = ((parseHexInt(resultPacket, 60, 1, false) & 2) != 0) ? 1 : 0;  					
					params[var].updateValues(((parseHexInt(resultPacket, 60, 1, false) & 2) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 60, 1, false) & 2) != 0));
					}
					break;
				case 69: 
					values[var] = ((parseHexInt(resultPacket, 60, 1, false) & 4) != 0) ? 1 : 0;  								
					params[var].updateValues(((parseHexInt(resultPacket, 60, 1, false) & 4) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 60, 1, false) & 4) != 0));
					}
					break;
				case 70: 
					values[var] = ((parseHexInt(resultPacket, 60, 1, false) & 8) != 0) ? 1 : 0;  										
					params[var].updateValues(((parseHexInt(resultPacket, 60, 1, false) & 8) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 60, 1, false) & 8) != 0));
					}
					break;
				case 71:
					values[var] = ((parseHexInt(resultPacket, 60, 1, false) & 0x10) != 0) ? 1 : 0;  
					params[var].updateValues(((parseHexInt(resultPacket, 60, 1, false) & 0x10) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 60, 1, false) & 0x10) != 0));
					}
					break;
				case 72:
					values[var] = ((parseHexInt(resultPacket, 60, 1, false) & 0x20) != 0) ? 1 : 0; 								
					params[var].updateValues(((parseHexInt(resultPacket, 60, 1, false) & 0x20) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 60, 1, false) & 0x20) != 0));
					}
					break;
				case 73:
					values[var] = ((parseHexInt(resultPacket, 60, 1, false) & 0x80) != 0) ? 1 : 0; 								
					params[var].updateValues(((parseHexInt(resultPacket, 60, 1, false) & 0x80) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 60, 1, false) & 0x80) != 0));
					}
					break;
				case 74:
					values[var] = ((parseHexInt(resultPacket, 61, 1, false) & 2) != 0) ? 1 : 0; 					
					params[var].updateValues(((parseHexInt(resultPacket, 61, 1, false) & 2) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 61, 1, false) & 2) != 0));
					}
					break;
				case 75:
					values[var] = ((parseHexInt(resultPacket, 61, 1, false) & 4) != 0) ? 1 : 0; 					
					params[var].updateValues(((parseHexInt(resultPacket, 61, 1, false) & 4) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 61, 1, false) & 4) != 0));
					}
					break;
				case 76:
					// Unit 89 takes a different field and scale here: offset 18 divided by 10,
					// instead of offset 62 divided by 16.
					if (Main.selectedUnit == 89) {
						values[var] = (float) parseHexInt(resultPacket, 18, 2, false) / 10;					
						params[var].updateValues(String.format("%.1f", values[var]));
						if (Main.onTolerances) {
							params[var].setIndex(checkFloatLimit(var, values[var]));
						}
					} else {
						values[var] = (float) parseHexInt(resultPacket, 62, 2, false) / 16;					
						params[var].updateValues(String.format("%.1f", values[var]));
						if (Main.onTolerances) {
							params[var].setIndex(checkFloatLimit(var, values[var]));
						}
					}
					break;
				case 77:
					values[var] = (float) parseHexInt(resultPacket, 64, 2, false) / 16;									
					params[var].updateValues(String.format("%.1f", values[var]));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, values[var]));
					}
					break;
				}
			} catch (IndexOutOfBoundsException e) {
				continue;
			}
		}
	}


	/**
	 * Parses a "0002" page (button 3). Indexes 0 to 7 are four pairs of an offset-corrected
	 * unsigned value and a signed value, and 8 to 16 are plain integers. Indexes 17 to 27 are
	 * flags at offsets 44 and 45, which is why the integer at offset 42 is followed by one at 46.
	 * Unlike parseGroup1, no case here writes to values.
	 */
	@SuppressLint("DefaultLocale")
	public void parseGroup3(String resultPacket) {
		for (int var:group3Indexes) {
			try {
				float value;
				switch (var) {
				case 0:
					// Example: raw 32768 gives 32768 * 8.583069e-05 - 2.8125, about 0.000.
					value = parseHexInt(resultPacket, 18, 2, false) * 8.583069e-05f - (float) 2.8125;
					params[var].updateValues(String.format("%.3f", value));
					if (Main.onTolerances) {
						params[var].setIndex(
								checkFloatLimit(var, value));
					}
					break;
				case 1:
					// Signed read; for example, raw -1000 gives about -7.11.
					value = parseHexInt(resultPacket, 20, 2, true) * 0.00710545f;									
					params[var].updateValues(String.format("%.2f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 2:
					value = parseHexInt(resultPacket, 22, 2, false) * 8.583069e-05f - (float) 2.8125;									
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 3:
					value = parseHexInt(resultPacket, 24, 2, true) * 0.00710545f;									
					params[var].updateValues(String.format("%.2f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 4:
					value = parseHexInt(resultPacket, 26, 2, false) * 8.583069e-05f - (float) 2.8125;									
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 5:
					value = parseHexInt(resultPacket, 28, 2, true) * 0.00710545f;							
					params[var].updateValues(String.format("%.2f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 6:
					value = parseHexInt(resultPacket, 30, 2, false) * 8.583069e-05f - (float) 2.8125;									
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 7:
					value = parseHexInt(resultPacket, 32, 2, true) * 0.00710545f;									
					params[var].updateValues(String.format("%.2f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 8:
					value = parseHexInt(resultPacket, 34, 2, false);									
					params[var].updateValues(String.valueOf((int) value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 9:
					value = parseHexInt(resultPacket, 36, 2, false);									
					params[var].updateValues(String.valueOf((int) value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 10:
					value = parseHexInt(resultPacket, 38, 2, false);												
					params[var].updateValues(String.valueOf((int) value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 11:
					value = parseHexInt(resultPacket, 40, 2, false);								
					params[var].updateValues(String.valueOf((int) value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 12:
					value = parseHexInt(resultPacket, 42, 2, false);									
					params[var].updateValues(String.valueOf((int) value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 13:
					value = parseHexInt(resultPacket, 46, 2, false);								
					params[var].updateValues(String.valueOf((int) value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 14:
					value = parseHexInt(resultPacket, 48, 2, false);									
					params[var].updateValues(String.valueOf((int) value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 15:
					value = parseHexInt(resultPacket, 50, 2, false);									
					params[var].updateValues(String.valueOf((int) value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 16: 
					value = parseHexInt(resultPacket, 52, 2, false);								
					params[var].updateValues(String.valueOf((int) value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 17:
					params[var].updateValues(((parseHexInt(resultPacket, 44, 1, false) & 1) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 44, 1, false) & 1) != 0));
					}
					break;
				case 18:
					params[var].updateValues(((parseHexInt(resultPacket, 44, 1, false) & 2) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 44, 1, false) & 2) != 0));
					}
					break;
				case 19:
					params[var].updateValues(((parseHexInt(resultPacket, 44, 1, false) & 4) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 44, 1, false) & 4) != 0));
					}
					break;
				case 20:
					params[var].updateValues(((parseHexInt(resultPacket, 44, 1, false) & 8) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 44, 1, false) & 8) != 0));
					}
					break;
				case 21: 
					params[var].updateValues(((parseHexInt(resultPacket, 44, 1, false) & 0x10) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 44, 1, false) & 0x10) != 0));
					}
					break;
				case 22:
					params[var].updateValues(((parseHexInt(resultPacket, 44, 1, false) & 0x20) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 44, 1, false) & 0x20) != 0));
					}
					break;
				case 23:
					params[var].updateValues(((parseHexInt(resultPacket, 44, 1, false) & 0x40) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 44, 1, false) & 0x40) != 0));
					}
					break;
				case 24:
					params[var].updateValues(((parseHexInt(resultPacket, 45, 1, false) & 1) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 45, 1, false) & 1) != 0));
					}
					break;
				case 25:
					params[var].updateValues(((parseHexInt(resultPacket, 45, 1, false) & 2) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 45, 1, false) & 2) != 0));
					}
					break;
				case 26:
					params[var].updateValues(((parseHexInt(resultPacket, 45, 1, false) & 4) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 45, 1, false) & 4) != 0));
					}
					break;
				case 27:
					params[var].updateValues(((parseHexInt(resultPacket, 45, 1, false) & 8) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 45, 1, false) & 8) != 0));
					}
					break;
				}
			} catch (IndexOutOfBoundsException e) {
				continue;
			}
		}
	}

	/**
	 * Parses a "0003" page (button 2) with the M86o03 indexes. The offsets pack fields of length 1
	 * and 2 without gaps from offset 2 through 27, and flags 15 and 16 are bits 0 and 1 at offset
	 * 25. Short packets are skipped per parameter as in parseGroup1, and no values entries are
	 * written.
	 */
	@SuppressLint("DefaultLocale")
	public void parseGroup2(String resultPacket) { 
		for (int var:group2Indexes) {
			try {
				float value;
				switch (var) {
				case 0:
					value = (parseHexInt(resultPacket, 2, 1, false) / 10.616f);									
					params[var].updateValues(String.format("%.2f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 1:
					// Example: raw 128 gives 128 * 5 / 256 = 2.500.
					value = (parseHexInt(resultPacket, 3, 1, false) * (float) 5) / (float) 256;									
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 2:
					value = (parseHexInt(resultPacket, 4, 1, false) * (float) 5) / (float) 256; 										
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 3:
					// For unit 89 the field is divided by 10 and checked against the limit row of
					// index 5 instead of 3. Other units scale by 5 / 1023, e.g. raw 1023 gives
					// 5.000.
					if (Main.selectedUnit == 89) {
						value = (float) parseHexInt(resultPacket, 5, 2, false) / 10;					
						params[var].updateValues(String.format("%.3f", value));
						if (Main.onTolerances) {
							params[var].setIndex(checkFloatLimit(5, value));
						}
					} else {
						value = (parseHexInt(resultPacket, 5, 2, false) * (float) 5) / (float) 1023;									
						params[var].updateValues(String.format("%.3f",value));
						if (Main.onTolerances) {
							params[var].setIndex(checkFloatLimit(var, value));
						}
					}
					break;
				case 4:
					value = (parseHexInt(resultPacket, 7, 2, false) * (float) 1.25) / (float) 1024;									
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break; 
				case 5:
					value = (parseHexInt(resultPacket, 9, 2, false) * (float) 1.25) / (float) 1024; 										
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 6:
					value = parseHexInt(resultPacket, 11, 2, false) / (float) 310.3;									
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 7:
					value = parseHexInt(resultPacket, 13, 2, false) / (float) 310.3; 										
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 8:
					value = ((float) parseHexInt(resultPacket, 15, 1, false) * 25) / (float) 1000;							
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 9: 
					// The int product is widened to float, e.g. raw 1500 gives 3000.
					value = parseHexInt(resultPacket, 16, 2, false) * 2;									
					params[var].updateValues(String.valueOf((int) value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 10:
					// The float cast comes first, so raw 7 gives 0.175 rather than a truncated 0.
					value = (float) parseHexInt(resultPacket, 18, 1, false) * 25 / 1000;									
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 11:
					value = parseHexInt(resultPacket, 19, 2, false) * 2;									
					params[var].updateValues(String.valueOf((int) value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 12:
					value = (float) parseHexInt(resultPacket, 21, 2, false) / (float) 13107;									
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 13:
					value = (float) parseHexInt(resultPacket, 23, 1, false) * (float) 0.0942;									
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 14: 
					value = parseHexInt(resultPacket, 24, 1, false);									
					params[var].updateValues(String.valueOf((int) value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 15: 
					params[var].updateValues(((parseHexInt(resultPacket, 25, 1, false) & 1) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 25, 1, false) & 1) != 0));
					}
					break;
				case 16: 
					params[var].updateValues(((parseHexInt(resultPacket, 25, 1, false) & 2) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]);
					if (Main.onTolerances) {
						params[var].setIndex(
								checkBoolLimit(var, (parseHexInt(resultPacket, 25, 1, false) & 2) != 0));
					}
					break;
				case 17:
					value = (float) parseHexInt(resultPacket, 26, 1, false) * 5 / 256;									
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 18:
					value = ( ((float) parseHexInt(resultPacket, 27, 1, false) / 10));											
					params[var].updateValues(String.format("%.2f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				}
			} catch (IndexOutOfBoundsException e) {
				continue;
			}
		}		
	}
	
	/**
	 * Parses a "0005" page (button 5). Cases 0 to 3 decode character ranges as text through
	 * DiagFragment.decodeHexText. The numeric cases treat an all-ones field (0xffffffff for length
	 * 4, 0xffff for length 2) as no data and show an empty string. No case runs a tolerance check,
	 * and clearSelection assigns no limits table for this button.
	 */
	@SuppressLint("DefaultLocale")
	public void parseGroup5(String resultPacket) { 
		for (int var:group5Indexes) {
			try {
				switch (var) {
				case 0:
					params[var].updateValues(DiagFragment.decodeHexText(resultPacket.substring(4, 38), true));
					break;
				case 1:
					params[var].updateValues(DiagFragment.decodeHexText(resultPacket.substring(38, 58), true));
					break;
				case 2:
					params[var].updateValues(DiagFragment.decodeHexText(resultPacket.substring(58, 72), true));
					break;
				case 3:
					params[var].updateValues(DiagFragment.decodeHexText(resultPacket.substring(72, 86), true));
					break;
				case 4:
					// result is declared in this case but is scoped to the whole switch, so the
					// later cases reuse it; moving or removing this case stops them from
					// compiling.
					long result = parseReversedHexLong(resultPacket, 43, 4, false);
					if (result == 0xffffffffL) {
						params[var].updateValues("");
					} else {
						// Example: 12345 is shown as "1234.5".
						params[var].updateValues(String.format("%.1f", (double) result / 10 ));
					}
					break;
				case 5:
					result = parseReversedHexLong(resultPacket, 47, 4, false);
					if (result == 0xffffffffL) {
						params[var].updateValues("");
					} else {
						// Example: 12345 is shown as "123.45".
						params[var].updateValues(String.format("%.2f", (double) result / 100 ));
					}
					break;
				case 6:
					result = parseReversedHexLong(resultPacket, 51, 4, false);
					if (result == 0xffffffffL) {
						params[var].updateValues("");
					} else {
						// This length-4 value goes to formatMinutesDays; the length-2 values below
						// go to formatHoursMinutesSeconds or formatClock.
						params[var].updateValues(formatMinutesDays(result));
					}
					break;
				case 7:
					result = parseReversedHexLong(resultPacket, 55, 2, false);
					if (result == 0x0000ffffL) {
						params[var].updateValues("");
					} else {
						params[var].updateValues(formatHoursMinutesSeconds(result));
					}
					break;
				case 8:
					result = parseReversedHexLong(resultPacket, 57, 2, false);
					if (result == 0x0000ffffL) {
						params[var].updateValues("");
					} else {
						params[var].updateValues(formatClock(result));
					}
					break;
				case 9:
					result = parseReversedHexLong(resultPacket, 59, 2, false);	
					if (result == 0x0000ffffL) {
						params[var].updateValues("");
					} else {
						params[var].updateValues(String.valueOf(result));
					}
					break;
				case 10:
					result = parseReversedHexLong(resultPacket, 61, 2, false);
					if (result == 0x0000ffffL) {
						params[var].updateValues("");
					} else {
						params[var].updateValues(String.valueOf(result));
					}
					break;
				case 11: 
					result = parseReversedHexLong(resultPacket, 63, 2, false);
					if (result == 0x0000ffffL) {
						params[var].updateValues("");
					} else {
						params[var].updateValues(formatClock(result));
					}
					break;
				case 12:
					result = parseReversedHexLong(resultPacket, 65, 2, false);
					if (result == 0x0000ffffL) {
						params[var].updateValues("");
					} else {
						params[var].updateValues(formatClock(result));
					}
					break;
				case 13:
					result = parseReversedHexLong(resultPacket, 67, 2, false);
					if (result == 0x0000ffffL) {
						params[var].updateValues("");
					} else {
						params[var].updateValues(formatClock(result));
					}
					break;
				case 14:
					result = parseReversedHexLong(resultPacket, 69, 2, false);
					if (result == 0x0000ffffL) {
						params[var].updateValues("");
					} else {
						params[var].updateValues(formatClock(result));
					}
					break;
				case 15:
					result = parseReversedHexLong(resultPacket, 71, 2, false);
					if (result == 0x0000ffffL) {
						params[var].updateValues("");
					} else {
						params[var].updateValues(String.valueOf(result));
					}
					break;
				case 16:
					result = parseReversedHexLong(resultPacket, 73, 2, false);
					if (result == 0x0000ffffL) {
						params[var].updateValues("");
					} else {
						params[var].updateValues(formatClock(result));
					}
					break;
				case 17: 
					result = parseReversedHexLong(resultPacket, 75, 2, false);
					if (result == 0x0000ffffL) {
						params[var].updateValues("");
					} else {
						params[var].updateValues(formatClock(result));
					}
					break;
				case 18:
					result = parseReversedHexLong(resultPacket, 77, 2, false);
					if (result == 0x0000ffffL) {
						params[var].updateValues("");
					} else {
						params[var].updateValues(formatClock(result));
					}
					break;
				case 19:
					result = parseReversedHexLong(resultPacket, 79, 2, false);
					if (result == 0x0000ffffL) {
						params[var].updateValues("");
					} else {
						params[var].updateValues(formatClock(result));
					}
					break;
				case 20:
					// Any non-zero value at this offset counts as on.
					params[var].updateValues(parseHexInt(resultPacket, 81, 1, false) != 0 ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1]); 									
					break;
				case 21:
					// These two fields use parseHexLong instead of parseReversedHexLong, with the
					// same 0xffff no-data rule.
					result = parseHexLong(resultPacket, 82, 2, false);
					if (result == 0x0000ffffL) {
						params[var].updateValues("");
					} else {
						params[var].updateValues(String.valueOf(result));
					}
					break;
				case 22:
					result = parseHexLong(resultPacket, 84, 2, false);
					if (result == 0x0000ffffL) {
						params[var].updateValues("");
					} else {
						params[var].updateValues(String.valueOf(result));
					}
					break;
				}
			} catch (IndexOutOfBoundsException e) {
				continue;
			}
		}
	}
	
	/**
	 * Parses a "0007" page (button 4): four length-2 fields from offset 18, each divided by 13107,
	 * and six length-1 fields from offset 26, each scaled by 75 / 100. Example: raw 65535 gives
	 * 5.000, and raw 200 gives 150.00.
	 */
	@SuppressLint("DefaultLocale")
	public void parseGroup4(String resultPacket) { 
		for (int var:group4Indexes) {
			try {
				float value;
				switch (var) {
				case 0:
					value = (float) parseHexInt(resultPacket, 18, 2, false) / 13107;									
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 1:
					value = (float) parseHexInt(resultPacket, 20, 2, false) / 13107;									
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 2:
					value = (float) parseHexInt(resultPacket, 22, 2, false) / 13107;									
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 3:
					value = (float) parseHexInt(resultPacket, 24, 2, false) / 13107;									
					params[var].updateValues(String.format("%.3f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 4:
					value = (float) (parseHexInt(resultPacket, 26, 1, false) * 75) / 100;									
					params[var].updateValues(String.format("%.2f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 5:
					value = (float) (parseHexInt(resultPacket, 27, 1, false) * 75) / 100;									
					params[var].updateValues(String.format("%.2f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 6:
					value = (float) (parseHexInt(resultPacket, 28, 1, false) * 75) / 100;									
					params[var].updateValues(String.format("%.2f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 7:
					value = (float) (parseHexInt(resultPacket, 29, 1, false) * 75) / 100;									
					params[var].updateValues(String.format("%.2f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 8:
					value = (float) (parseHexInt(resultPacket, 30, 1, false) * 75) / 100;									
					params[var].updateValues(String.format("%.2f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				case 9:
					value = (float) (parseHexInt(resultPacket, 31, 1, false) * 75) / 100;									
					params[var].updateValues(String.format("%.2f",value));
					if (Main.onTolerances) {
						params[var].setIndex(checkFloatLimit(var, value));
					}
					break;
				}
			} catch (IndexOutOfBoundsException e) {
				continue;
			}
		}
	}

	/**
	 * Resets the range index of every built item to 0 in all five groups, not only the shown one.
	 * The null checks cover calls made before clearSelection has built the arrays.
	 */
	@Override
	public void onParamsChanged() {
		if (group1Indexes != null && paramItems1 != null) {
			for (int i : group1Indexes) {
				paramItems1[i].setIndex(0);
			}
		}
		if (group3Indexes != null && paramItems3 != null) {
			for (int i : group3Indexes) {
				paramItems3[i].setIndex(0);
			}
		}
		if (group2Indexes != null && paramItems2 != null) {
			for (int i : group2Indexes) {
				paramItems2[i].setIndex(0);
			}
		}
		if (group4Indexes != null && paramItems4 != null) {
			for (int i : group4Indexes) {
				paramItems4[i].setIndex(0);
			}
		}
		if (group5Indexes != null && paramItems5 != null) {
			for (int i : group5Indexes) {
				paramItems5[i].setIndex(0);
			}
		}
	}	
	
	/**
	 * Builds descriptions for group 1 only: each index i in rawParams01 looks up the key "param_"
	 * + rawNames01[i]. Example: index 3 with rawNames01[3] = 17 gives the description for
	 * "param_17".
	 */
	@Override
	public String[] getParamNames() {
		int[] paramIds = rawParams01;
		int[] nameIds = rawNames01;
		ArrayList list = new ArrayList<>();
		for (int var:paramIds) {
			list.add(DiagStrings.getDescription("param_" + nameIds[var]));
		}
		String[] descriptions = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			descriptions[i] = (String) list.get(i);
		}
		return descriptions;
	}
	
	/**
	 * Rebuilds every group from the raw lists, but only when checkErrors() passes; otherwise the
	 * old items stay. Only group 1 goes to sendParamRequests. Each DataSeries array is sized from
	 * the group's largest index, so the parse methods can use the index directly. The final switch
	 * installs the list, limits and itemIndex for the saved button, and button 5 leaves limits
	 * unchanged.
	 */
	@Override
	public void clearSelection(){
		if (!checkErrors()) return;
		super.clearSelection();
		paramSet = new SelectedParamsStore();
		// Example: a largest index of 77 gives 79 floats, with parameters in slots 0 to 77 and the
		// sample time in slot 78.
		values = new float[maxOf(rawParams01) + 2];
		// Only group 1 goes through mapParamIndices; the other groups use their lists as read.
		group1Indexes = mapParamIndices(rawParams01); 
		group1Types = rawNames01;
		group3Indexes = rawParams02;
		group3Types = rawNames02;
		group2Indexes = rawParams03;
		group2Types = rawNames03;		
		group5Indexes = rawParams05;
		group5Types = rawNames05;
		group4Indexes = rawParams07;
		group4Types = rawNames07;
				
		sendParamRequests(group1Indexes, group1Types);
		
		paramItems1 = new DataSeries[maxOf(group1Indexes) + 1];
		params1List = createParams(group1Indexes, group1Types, paramItems1);	
		paramAdapter1 = new ParamAdapter(getActivity(), params1List);
		
		paramItems2 = new DataSeries[maxOf(group2Indexes) + 1];
		params2List = createParams(group2Indexes, group2Types, paramItems2);	 
		paramAdapter2 = new ParamAdapter(getActivity(), params2List);

		paramItems3 = new DataSeries[maxOf(group3Indexes) + 1];
		params3List = createParams(group3Indexes, group3Types, paramItems3);
		paramAdapter3 = new ParamAdapter(getActivity(), params3List);

		paramItems4 = new DataSeries[maxOf(group4Indexes) + 1];
		params4List = createParams(group4Indexes, group4Types, paramItems4);	
		paramAdapter4 = new ParamAdapter(getActivity(), params4List);

		paramItems5 = new DataSeries[maxOf(group5Indexes) + 1];
		params5List = createParams(group5Indexes, group5Types, paramItems5);	
		paramAdapter5 = new ParamAdapter(getActivity(),params5List); 
		
		switch (selectedButtonId) {		
		case R.id.buttonParam01:
			params = paramItems1;
			setListAdapter(paramAdapter1);
			updateFontMenuTitle();
			limits = paramTable1;
			itemIndex = 1;
			break;
		case R.id.buttonParam02:
			params = paramItems2;
			setListAdapter(paramAdapter2);
			updateFontMenuTitle();
			limits = paramTable2;
			itemIndex = 2;
			break;
		case R.id.buttonParam03:
			params = paramItems3;
			setListAdapter(paramAdapter3);
			updateFontMenuTitle();
			limits = paramTable3;
			itemIndex = 3;
			break;
		case R.id.buttonParam04:
			params = paramItems4;
			setListAdapter(paramAdapter4);
			updateFontMenuTitle();
			limits = paramTable4;
			itemIndex = 4;
			break;
		case R.id.buttonParam05:
			params = paramItems5;
			setListAdapter(paramAdapter5);
			updateFontMenuTitle();
			itemIndex = 5;
			break;
		}
	}					
	
	/**
	 * Restores the saved button from the static selectedButtonId and brings selectedParamIndex,
	 * itemIndex and limits in line with it. It then starts the poll loop with the first request,
	 * or sends an empty string when checkErrors() fails.
	 */
	@Override
	public void onResume() {
		super.onResume();	
////set group permanent command, if selectedButtonId is saved
		switch (selectedButtonId) {
		case R.id.buttonParam01 :
			paramButton1.setChecked(true);
			selectedParamIndex = 0;
			itemIndex = 1;
			limits = paramTable1;
			break;
		case R.id.buttonParam02 : 
			paramButton2.setChecked(true);
			selectedParamIndex = 1;
			itemIndex = 2;
			limits = paramTable2;
			break;
		case R.id.buttonParam03 :
			paramButton3.setChecked(true);
			selectedParamIndex = 2;
			itemIndex = 3;
			limits = paramTable3;
			break;
		case R.id.buttonParam04 :
			paramButton4.setChecked(true);
			selectedParamIndex = 3;
			itemIndex = 4;
			limits = paramTable4;
			break;
		case R.id.buttonParam05 :
			paramButton5.setChecked(true);
			selectedParamIndex = 4;
			itemIndex = 5;
			break;
		}
		applyGroupVisibility();
		sender.onData(checkErrors() ? readServicePrefix + paramCodes[selectedParamIndex] : "");
	}
	
	/**
	 * Handles a tap on IM menu item position by queuing commands in pendingCommand and activeName,
	 * which handlePendingRequest and handleResponse send on later replies. During a session, a tap
	 * on an item other than the connected one is undone with a message. Items whose code contains
	 * "X" use a dialog: checking queues a read unless a dialog is already open, and unchecking
	 * removes the dialog. Disabled items only queue a read, so the reply can enable them.
	 */
	@Override
	public void onIndexSelected(int position) {
		String spComm = null;
		if (activeName.length() != 0) {
			if (imMenu.getConnectedIM() != -1 && imMenu.getConnectedIM() != position) {
				imMenu.setChecked(position, false);
				Toast.makeText(getActivity().getBaseContext(), R.string.im_disconnect, Toast.LENGTH_LONG).show();
				return;
			}
		}
		spComm = imMenu.getCode(position);
		if (imMenu.isItemEnabled(position)) {
			if (spComm.contains("X")) {
				if (imMenu.isChecked(position)) {
					LinearLayout l = (LinearLayout) getActivity().findViewById(R.id.im_dialog_layout);
					if (l==null) {
						pendingCommand = imRequestPrefix + spComm.substring(0, 2); 
					} else {
						imMenu.setChecked(position, false);
					}										
				} else {
					removeImDialog();
				}
			} else {
				pendingCommand = imRequestPrefix + spComm.substring(0, 2); 
				// Example: a checked item with code "0A-FF" gives "2FA80A03FF"; unchecked, it
				// gives "2FA80A0300".
				activeName = readPrefix + spComm.substring(0, 2) + "03" + (imMenu.isChecked(position) ? spComm.substring(3) : "00");
			}
		} else {
			pendingCommand = imRequestPrefix + spComm.substring(0, 2); 
		}				
	}
	
	/**
	 * Handles IM replies, finding the menu item from characters 4 to 6; unknown items and replies
	 * of 5 characters or fewer are ignored. A "62A8" read enables the item and updates its value
	 * view ("X" items) or its checked state, then sends activeName if a session is running. A
	 * headerPrefixB reply with "03" queues another read and resends activeName. With "00" it
	 * disables and unchecks the item and ends any session.
	 */
	@Override
	public void handleResponse(String resultPacket) {
		int position = -1;
		int respLength = resultPacket.length();
		if (respLength > 5) {
			position = findItemIndex(resultPacket.substring(4, 6));
		}
		if (position < 0) return; 
		if (respLength > 7 && resultPacket.substring(0,4).equals("62A8")) {
////config request		
			if (imMenu.getCode(position).contains("X")) {
				imMenu.setItemEnabled(position, true);
				if (activeName.length() == 0) {
					imMenu.refresh();
				}
				updateValueView(resultPacket, position);
			} else {
				imMenu.setItemEnabled(position, true);
				// Any status other than "00" shows the item as checked.
				imMenu.setChecked(position, !resultPacket.substring(6,8).equals("00"));
			}
			if (activeName.length() == 0) return;
			sender.onData(activeName);
		} else if (respLength > 7 && resultPacket.substring(0,4).equals(headerPrefixB)) {
				if (resultPacket.substring(6,8).equals("03")) {
					if (activeName.length() == 0) return;
					// Queues a read of the same item, so while activeName stays set, each cycle
					// sends the command again.
					pendingCommand =  imRequestPrefix + resultPacket.substring(4, 6);
					sender.onData(activeName);
				} else if (resultPacket.substring(6,8).equals("00")) {
					imMenu.setItemEnabled(position, false);
					imMenu.setChecked(position, false);
					if (activeName.length() != 0) {
						activeName = "";
						pendingCommand = "";
						removeImDialog();
					}
				}
		}									
	}
	
	/**
	 * Turns an IM item off. During a session, a position other than the connected item is
	 * redirected to the connected one. Only enabled items act: they are disabled, a read is
	 * queued, and activeName becomes readPrefix + code + "00", e.g. "2FA80A00" for code "0A".
	 * Dialog items also lose their dialog.
	 */
	@Override
	public void onIndexCleared(int position) {
		position = activeName.length() != 0 ? ((imMenu.getConnectedIM() != -1 && position != imMenu.getConnectedIM()) ? imMenu.getConnectedIM() : position) : position;
		String spComm = imMenu.getCode(position);
		if (imMenu.isItemEnabled(position)) {
			imMenu.setItemEnabled(position, false);
			pendingCommand = imRequestPrefix + spComm.substring(0, 2);
			activeName = readPrefix + spComm.substring(0, 2) + "00";
			if (spComm.contains("X")) {
				removeImDialog();												
			}
		}
	}
	
	/**
	 * Returns a new default table for buttons 1 to 4 from a fresh ParameterTables, independent of
	 * the tables loaded from the .cfg file. Button 5 and any other itemIndex give null.
	 */
	@Override
	public Object[][][] getLimits() {
		Object[][][] result = null;
		switch (itemIndex) {
		case 1:
			result = new ParameterTables().getPrimaryTable();
			break;
		case 2:
			result = new ParameterTables().getFourthTable();
			break;
		case 3:
			result = new ParameterTables().getThirdTable();
			break;
		case 4:
			result = new ParameterTables().getFifthTable();
			break;
		}
		return result;	
	}
	
	@Override
	public void onRefresh() {
		new SaveSettingsThread3(this).start();
	}
	
	/**
	 * Sends one queued IM command, or else applies the selected button after a parameter page. A
	 * queued write starting with readPrefix moves into activeName and is replaced by a read of the
	 * same item. Example: "2FA80503FF" becomes activeName and "22A805" is sent now. Returning
	 * false tells handleReply not to send a poll. Otherwise the list, limits, itemIndex and
	 * selectedParamIndex follow selectedButtonId, and true is returned.
	 */
	public boolean handlePendingRequest(boolean paramsPage2) {
		if (pendingCommand.length() != 0) {
			if (pendingCommand.substring(0,4).equals(readPrefix)) {
				activeName = pendingCommand;
				pendingCommand = imRequestPrefix + pendingCommand.substring(4,6);
			}
			sender.onData(this.pendingCommand);
			return false;
		} else {
//switch to selected group parameters 			
			switch (selectedButtonId) {
			case R.id.buttonParam01:
				// Buttons 1 and 5 reinstall the adapter only when the group changes, but always
				// refresh the font menu title.
				if (itemIndex != 1) {
					params = paramItems1;
					setListAdapter(paramAdapter1);					
				}
				updateFontMenuTitle();
				itemIndex = 1;
				limits = paramTable1;
				selectedParamIndex = 0;
				break;
			case R.id.buttonParam02:
				if (itemIndex == 2) {
					// With tolerances on, a reply for this button's own page (paramsPage2 false)
					// sets the next poll to "0001". That page's reply in handleResponse9 switches
					// back, so polling alternates between the two pages and status updates keep
					// arriving.
					if (Main.onTolerances && !paramsPage2) selectedParamIndex = 0;
					break;
				}
				params = paramItems2;
				setListAdapter(paramAdapter2);	
				updateFontMenuTitle();
				itemIndex = 2;
				limits = paramTable2;
				selectedParamIndex = 1;
				break;
			case R.id.buttonParam03:
				if (itemIndex == 3) {
					if (Main.onTolerances && !paramsPage2) selectedParamIndex = 0;
					break;
				}
				params = paramItems3;
				setListAdapter(paramAdapter3);	
				updateFontMenuTitle();
				itemIndex = 3;
				limits = paramTable3;
				selectedParamIndex = 2;
				break;
			case R.id.buttonParam04:
				if (itemIndex == 4) {
					if (Main.onTolerances && !paramsPage2) selectedParamIndex = 0;
					break;
				}
				params = paramItems4;
				setListAdapter(paramAdapter4);	
				updateFontMenuTitle();
				itemIndex = 4;
				limits = paramTable4;
				selectedParamIndex = 3;
				break;
			case R.id.buttonParam05:
				if (itemIndex != 5) {
					params = paramItems5;
					setListAdapter(paramAdapter5);	
				}
				updateFontMenuTitle();
				itemIndex = 5;
				selectedParamIndex = 4;
				break;
			}									
		}	
		return true;
	}
	
	/**
	 * Makes the three radio groups act as one: a check in one group clears the other two, with
	 * suppressGroupCheck held during clearCheck. The chosen button is only stored in
	 * selectedButtonId, and the shown list changes the next time handlePendingRequest runs after a
	 * parameter page. Ids other than the five buttons, including -1, leave the stored id
	 * unchanged.
	 */
	public void onGroupChecked(RadioGroup group, int checkedId) {
		if (group != null) {
			if (checkedId>-1 && !suppressGroupCheck) {
				if (group==radioGroupParams1) {
					suppressGroupCheck = true;
					radioGroupParams2.clearCheck();
					radioGroupParams4.clearCheck();
					suppressGroupCheck = false;						
				} else if (group==radioGroupParams2) {
					suppressGroupCheck = true;
					radioGroupParams1.clearCheck();
					radioGroupParams4.clearCheck();
					suppressGroupCheck = false;
				} else if (group==radioGroupParams4) {
					suppressGroupCheck = true;
					radioGroupParams1.clearCheck();
					radioGroupParams2.clearCheck();
					suppressGroupCheck = false;
				} 
			}
		}
		switch (checkedId) {
		case R.id.buttonParam01 :
			selectedButtonId = R.id.buttonParam01;
			break;
		case R.id.buttonParam02 : 
			selectedButtonId = R.id.buttonParam02;
			break;
		case R.id.buttonParam03 : 
			selectedButtonId = R.id.buttonParam03;
			break;
		case R.id.buttonParam04 : 
			selectedButtonId = R.id.buttonParam04;
			break;
		case R.id.buttonParam05 : 
			selectedButtonId = R.id.buttonParam05;
			break;
		}						
	}	 

}
