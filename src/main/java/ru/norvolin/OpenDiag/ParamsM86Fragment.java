/*
 * Shows live parameter pages for one controller family, turning hex replies from the diagnostic
 * link into formatted values on seven list pages. Setup runs in order: ensureInitialized reads
 * ecuParams.xml through lateInit and decodes the item lists, clearSelection builds each page's
 * cells and adapter, and loadTablesFromFile fills the four limit tables. Each reply enters
 * handleReply, which strips the frame header and routes data blocks through dispatchResponse to
 * the decoder of the shown page. It then sends the next poll, built from requestPrefix and
 * requestCodes[currentParamIndex]. switchParamPage chooses that code, alternating two codes on
 * page 2, cycling variantCodes on page 6 and slipping in the first block when tolerance marking is
 * on. The chosen page and the group visibility bits are static, so they outlast a single fragment
 * instance.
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
 * Parameters
 * Controller M86
 */
public class ParamsM86Fragment extends FragmentParams {
	
	/**
	 * Per-page cell arrays and list adapters, created anew by each clearSelection call. Each cell
	 * array is sized to the largest item index of its page plus one, so a decoder can index it
	 * directly by item number; slots for numbers not listed on the page stay null.
	 */
	DataSeries[] paramViews1;
	ParamAdapter pageAdapter1;

	/**
	 * Pages 2 to 5 follow the same pattern as page 1. The page number in these names matches the
	 * itemIndex value used by dispatchResponse and the radio button order, not the suffix of the
	 * raw XML lists that clearSelection feeds into them.
	 */
	DataSeries[] paramViews2;
	ParamAdapter pageAdapter2;
	DataSeries[] paramViews3;
	ParamAdapter pageAdapter3;
	DataSeries[] paramViews4;
	ParamAdapter pageAdapter4;
	DataSeries[] paramViews5;
	ParamAdapter pageAdapter5;
	
	/**
	 * Page 6 is built from groupIndexes7 and page 7 from groupIndexes6 in clearSelection;
	 * onParamsChanged and decodeGroupSeven use the same pairing, so any change must keep all three
	 * places in step.
	 */
	DataSeries[] paramViews6;
	ParamAdapter pageAdapter6;
	DataSeries[] paramViews7;
	ParamAdapter pageAdapter7;
	/**
	 * Item numbers listed on each page, in display order. Decoders loop over them and switch on
	 * each number, so an item number that a decoder has no case for is skipped silently.
	 */
	int[] groupIndexes1;	// Parameter groups
	int[] groupIndexes2;
	int[] groupIndexes3;
	int[] groupIndexes4;
	int[] groupIndexes5;
	int[] groupIndexes6;
	int[] groupIndexes7;
	/**
	 * Description numbers paired position by position with the item lists; createParams and
	 * getParamNames use them to find label text. clearSelection assigns them crosswise, e.g.
	 * valueIndexes3 belongs to page 2.
	 */
	int[] valueIndexes1;	// Values
	int[] valueIndexes2;
	int[] valueIndexes3;
	int[] valueIndexes4;
	int[] valueIndexes5;
	int[] valueIndexes6;
	int[] valueIndexes7;
	/**
	 * Limit tables for pages 1 to 4, filled by loadTablesFromFile or createDefaultTables and
	 * copied into limits when a page is shown. classifyStatus reads Float bounds from
	 * firstTable[6][3] at the minSlot and maxSlot positions, and either bound may be null.
	 */
	Object[][][] firstTable;
	Object[][][] secondTable;
	Object[][][] thirdTable;
	Object[][][] fourthTable;

	// ArrayList for parameters
	ArrayList bankItems1;
	ArrayList bankItems2;
	ArrayList bankItems3;
	ArrayList bankItems4;
	ArrayList bankItems5;
	ArrayList bankItems6;
	ArrayList bankItems7;
	
	/**
	 * Item lists read from ecuParams.xml by lateInit, one pair per data block: each o list becomes
	 * a page's item numbers and each s list its description numbers. They stay null if the XML has
	 * no entry of that name, which ensureInitialized treats as a fatal error.
	 */
	int[] rawO01 = null;
	int[] rawS01 = null;
	
	int[] rawO02 = null;
	int[] rawS02 = null;
	
	int[] rawO03 = null;
	int[] rawS03 = null;
	
	int[] rawO05 = null;
	int[] rawS05 = null;
	
	int[] rawO07 = null;
	int[] rawS07 = null;
	
	int[] rawO0D = null;
	int[] rawS0D = null;
	
	int[] rawO99 = null;
	int[] rawS99 = null;
	
	/**
	 * The seven page buttons are spread over four radio groups; onGroupChecked clears the other
	 * three groups so that only one button across all groups stays checked.
	 */
	RadioGroup paramGroup1;
	RadioGroup paramGroup2;
	RadioGroup paramGroup3;
	RadioGroup paramGroup4;
	RadioButton paramButton1;
	RadioButton paramButton2;
	RadioButton paramButton3;
	RadioButton paramButton4;
	RadioButton paramButton5;
	RadioButton paramButton6;
	RadioButton paramButton7;
	/**
	 * Scroll buttons change which radio groups are visible; updateGroupVisibility disables the up
	 * pair when group 1 is shown and the down pair when group 4 is shown.
	 */
	Button scrollUpLeftButton;
	Button scrollUpRightButton;
	Button scrollDownLeftButton;
	Button scrollDownRightButton;

	RadioButton paymentButton;
	
	/**
	 * Static guard set while onGroupChecked clears the other groups, so the listener calls those
	 * clears trigger do not start another round of clearing.
	 */
	static boolean updatingChecks = false;
	
	/**
	 * Values 0 to 6 follow the page order; 7 selects the extra code polled on page 2. handleReply
	 * and onResume send requestCodes at this index, so it decides which block the controller is
	 * asked for next.
	 */
	int currentParamIndex = 0;	// Index into requestCodes
	
	/**
	 * Position in variantCodes of the code currently polled on page 6; switchParamPage advances it
	 * after each reply and wraps from 14 back to 0.
	 */
	int variantIndex = 0;		// Variant index
	/**
	 * Static, so the chosen page survives fragment recreation; onResume and clearSelection use it
	 * to restore the checked button and list adapter.
	 */
	static int selectedParamId = R.id.buttonParam01;
	/**
	 * Bit 8 shows radio group 1, bit 4 group 2, bit 2 group 3 and bit 1 group 4. The start value
	 * 12 shows groups 1 and 2; being static, the layout is kept when the fragment is rebuilt.
	 */
	static int visibilityFlags = 12;
	
	/**
	 * Prepended to every polled code, e.g. "22" with "0001" gives the request "220001";
	 * handleReply also uses it to form activeName.
	 */
	public String requestPrefix = "22";
	
	/**
	 * Fifteen codes that page 6 polls one after another; each code's reply is decoded by its own
	 * case in decodeGroupSix, which writes a fixed cell from 6 to 19 or, for the first code, cells
	 * 0 to 5.
	 */
	public String[] variantCodes = {"0003", "2035", "2039", "203A", "203B", "203C", "203E", "2041", "2042", "2043", "2093", "222A", "222F", "2A00", "2A01"};
	/**
	 * Indices 0 to 6 hold the code for pages 1 to 7 and index 7 holds the second code polled on
	 * page 2. Index 5 is overwritten with the current variant code, so it changes while page 6
	 * runs. Index 1 and variantCodes[0] hold the same text.
	 */
	public String[] requestCodes = {"0001", "0003", "0002", "0007", "000B", variantCodes[0], "0005", "200D"};
	/**
	 * Copied into readPrefix by onCreateView; the 7F2F branch of handleReply builds its retry
	 * command from it.
	 */
	public String stopCode = "2F00";

	/**
	 * Expected length, in hex digits, of the reply being handled: set from the frame header, -1
	 * when there is no header, and 0 when the reply is shorter than the header claims, which makes
	 * every reply-type check in handleReply fail.
	 */
	int responseLength = 0;
	
	/**
	 * Additional program initialization
	 */
	private void lateInit() {
		// Only called from ensureInitialized after errorCodes is allocated, because the catch
		// block fills errorCodes. Any parse failure marks all fourteen lists with code 50 and
		// leaves the raw fields as they were.
		try {

			// Path is relative to the directory returned by Main.ecuSelection(); the file must
			// hold ecu elements with params children.
			File fXmlFile = new File(Main.ecuSelection() + "/Data/ecuParams.xml");
			DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
			DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();
			Document doc = dBuilder.parse(fXmlFile);

			NodeList unitList = doc.getElementsByTagName("ecu");
			for (int i = 0; i < unitList.getLength(); i++) {
				Node unitNode = unitList.item(i);
				if (unitNode.getAttributes() != null) {
					// The id attribute is compared as decimal text, since String.valueOf on these
					// hex literals gives "34", "66", "86", "89", "90", "91" and "92". Every
					// matching ecu element is scanned, so if two match, lists from the later one
					// overwrite the earlier ones.
					if(unitNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(0x22))
					|| unitNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(0x42))
					|| unitNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(0x56))
					|| unitNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(0x59))
					|| unitNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(0x5A))
					|| unitNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(0x5B))
					|| unitNode.getAttributes().getNamedItem("id").getNodeValue().equals(String.valueOf(0x5C))) {
					
						// Only direct children named params with a name attribute are read; each
						// is parsed from its whole text content by Main.parseIntList into one of
						// the fourteen raw fields, and unknown names fall to the default case.
						NodeList paramsList = unitNode.getChildNodes();
						for (int j = 0; j < paramsList.getLength(); j++) {
							Node paramNode = paramsList.item(j);
							if (paramNode.getNodeName().equals("params") && paramNode.getAttributes() != null) {
								switch (paramNode.getAttributes().getNamedItem("name").getNodeValue()) {
								
									case "M86o01":
										rawO01 = Main.parseIntList(paramNode.getTextContent());
										break;
									case "M86s01":
										rawS01 = Main.parseIntList(paramNode.getTextContent());
										break;
										
									case "M86o02":
										rawO02 = Main.parseIntList(paramNode.getTextContent());
										break;
									case "M86s02":
										rawS02 = Main.parseIntList(paramNode.getTextContent());
										break;
										
									case "M86o03":
										rawO03 = Main.parseIntList(paramNode.getTextContent());
										break;
									case "M86s03":
										rawS03 = Main.parseIntList(paramNode.getTextContent());
										break;
										
									case "M86o05":
										rawO05 = Main.parseIntList(paramNode.getTextContent());
										break;
									case "M86s05":
										rawS05 = Main.parseIntList(paramNode.getTextContent());
										break;
										
									case "M86o07":
										rawO07 = Main.parseIntList(paramNode.getTextContent());
										break;
									case "M86s07":
										rawS07 = Main.parseIntList(paramNode.getTextContent());
										break;
										
									case "M86o0D":
										rawO0D = Main.parseIntList(paramNode.getTextContent());
										break;
									case "M86s0D":
										rawS0D = Main.parseIntList(paramNode.getTextContent());
										break;
										
									case "M86o99":
										rawO99 = Main.parseIntList(paramNode.getTextContent());
										break;
									case "M86s99":
										rawS99 = Main.parseIntList(paramNode.getTextContent());
										break;
										
									default:
										break;
								}
							}
						}
					}
				}
			}
			
		} catch (ParserConfigurationException | SAXException | IOException e) {
		
			// File read error
			Arrays.fill(errorCodes, 50);
			e.printStackTrace();
		} 
	}
	
	/**
	 * Sets rangeIndex for the first data block from a flag bit and one scaled reading, so the
	 * status indicator can be updated while any page is shown. Called from dispatchResponse only
	 * when tolerance marking is on and the reply carries the first block.
	 */
	private void classifyStatus(String result) {
		
		// Replies shorter than 110 hex digits, or ones that make a read run past the end, get
		// rangeIndex 4 without any further test.
		if(result.length() < 110) {
			rangeIndex = 4;
			return;
		}
		
		boolean flagErr = false;
		float actValue;
		int tpsInt;
		
		try {
			// Bit 0 of the value at offset 54 is the flag, and the two-byte value at offset 6
			// scaled by 0.25 is the reading; decodeGroupOne shows the same two fields as items 49
			// and 3.
			tpsInt = parseHexInt(result, 54, 1, false);
			if ((tpsInt & 1) != 0) {flagErr = true;}
			tpsInt = parseHexInt(result, 6, 2, false);
			actValue = tpsInt * 25f / 100f;
			
		} catch (IndexOutOfBoundsException E) {
			rangeIndex = 4;
			return;
		}
		
		// Reading 0 without the flag gives 1 and a positive reading with the flag gives 2. A zero
		// reading with the flag set matches no branch and leaves rangeIndex as it was.
		if(actValue == 0f && !flagErr) {
			
			rangeIndex = 1;
			
		} else if(actValue > 0f && flagErr) {
			
			rangeIndex = 2;
			
		} else if(actValue > 0f && !flagErr) {
			
			// Check against the limit table when both bounds are set
			if(firstTable[6][3][minSlot] != null && firstTable[6][3][maxSlot] != null) {
				// Example: raw 400 gives 100.0; with bounds 80 and 120 the result is 3, while raw
				// 500 (125.0) gives 4. Both bounds must be present, otherwise any positive reading
				// without the flag counts as 3.
				if(actValue >= (Float) firstTable[6][3][minSlot] && actValue <= (Float) firstTable[6][3][maxSlot]) {
					rangeIndex = 3;
				} else {
					rangeIndex = 4;
				}
			} else {
				rangeIndex = 3;
			}
		}
	}
		
	/**
	 * Array preparation
	 */
	private void ensureInitialized() {
	
		// Arrays init
		if(errorCodes == null) {
			// Runs its body only while errorCodes is null, so the XML is read and decoded once per
			// instance. Slots 0 to 6 of errorCodes hold the codes for the o lists and slots 7 to
			// 13 those for the s lists.
			errorCodes = new int[14];
			lateInit();
			// A single missing list marks all fourteen slots with 50, and because slot 0 is then
			// non-zero, no list is decoded.
			if(rawO01 == null 
			|| rawO02 == null
			|| rawO03 == null
			|| rawO05 == null
			|| rawO07 == null
			|| rawO0D == null
			|| rawO99 == null
			|| rawS01 == null 
			|| rawS02 == null
			|| rawS03 == null
			|| rawS05 == null 
			|| rawS07 == null
			|| rawS0D == null
			|| rawS99 == null) {
				Arrays.fill(errorCodes, 50);
			}
			
			// decArrayInt yields a code per list; only a zero code is followed by dropLastElement
			// on that list. A failure on one list does not stop the others from being decoded, but
			// checkErrors later decides whether pages are built.
			if(errorCodes[0] == 0) {
				errorCodes[0] = decArrayInt(MainApp.getAppContext(), rawO01, "M86o01");
				if(errorCodes[0] == 0) {
					rawO01 = dropLastElement(rawO01);
				}
				errorCodes[7] = decArrayInt(MainApp.getAppContext(), rawS01, "M86s01");
				if(errorCodes[7] == 0) {
					rawS01 = dropLastElement(rawS01);
				}
				
				errorCodes[1] = decArrayInt(MainApp.getAppContext(), rawO02, "M86o02");
				if(errorCodes[1] == 0) {
					rawO02 = dropLastElement(rawO02);
				}
				errorCodes[8] = decArrayInt(MainApp.getAppContext(), rawS02, "M86s02");
				if(errorCodes[8] == 0) {
					rawS02 = dropLastElement(rawS02);
				}
				
				errorCodes[2] = decArrayInt(MainApp.getAppContext(), rawO03, "M86o03");
				if(errorCodes[2] == 0) {
					rawO03 = dropLastElement(rawO03);
				}
				errorCodes[9] = decArrayInt(MainApp.getAppContext(), rawS03, "M86s03");
				if(errorCodes[9] == 0) {
					rawS03 = dropLastElement(rawS03);
				}
				
				errorCodes[3] = decArrayInt(MainApp.getAppContext(), rawO05, "M86o05");
				if(errorCodes[3] == 0) {
					rawO05 = dropLastElement(rawO05);
				}
				errorCodes[10] = decArrayInt(MainApp.getAppContext(), rawS05, "M86s05");
				if(errorCodes[10] == 0) {
					rawS05 = dropLastElement(rawS05);
				}
				
				errorCodes[4] = decArrayInt(MainApp.getAppContext(), rawO07, "M86o07");
				if(errorCodes[4] == 0) {
					rawO07 = dropLastElement(rawO07);
				}
				errorCodes[11] = decArrayInt(MainApp.getAppContext(), rawS07, "M86s07");
				if(errorCodes[11] == 0) {
					rawS07 = dropLastElement(rawS07);
				}
				
				errorCodes[5] = decArrayInt(MainApp.getAppContext(), rawO0D, "M86o0D");
				if(errorCodes[5] == 0) {
					rawO0D = dropLastElement(rawO0D);
				}
				errorCodes[12] = decArrayInt(MainApp.getAppContext(), rawS0D, "M86s0D");
				if(errorCodes[12] == 0) {
					rawS0D = dropLastElement(rawS0D);
				}
				
				errorCodes[6] = decArrayInt(MainApp.getAppContext(), rawO99, "M86o99");
				if(errorCodes[6] == 0) {
					rawO99 = dropLastElement(rawO99);
				}
				errorCodes[13] = decArrayInt(MainApp.getAppContext(), rawS99, "M86s99");
				if(errorCodes[13] == 0) {
					rawS99 = dropLastElement(rawS99);
				}
					
				// Unit 0x59: insert item 76 after the tenth entry
				if(Main.selectedUnit == 0x59) {
					// Drops the last two entries of rawO01 and inserts 76 at position 10. Example:
					// a 20-entry list keeps entries 0 to 9, gains 76 at index 10, then takes
					// entries 10 to 17 at indices 11 to 18, giving 19 entries. rawO01 must hold at
					// least 12 entries.
					int[] tempArrayO = new int[rawO01.length - 2];
					System.arraycopy(rawO01, 0, tempArrayO, 0, rawO01.length - 2);
					int[] outArrayO = new int[rawO01.length - 1];
					System.arraycopy(tempArrayO, 0, outArrayO, 0, 10);
					outArrayO[10] = 0x4C;
					System.arraycopy(tempArrayO, 10, outArrayO, 11, tempArrayO.length - 10);
					rawO01 = outArrayO;
					
					// outArrayS is the same array as rawS01, so this writes into the decoded list
					// in place; rawS01 must have more than 76 entries.
					int[] outArrayS = rawS01;
					outArrayS[76] = 0x81;
					rawS01 = outArrayS;
				}
			}
		}
	}
	
	/**
	 * Builds fresh default tables for pages 1 to 4, using a new ParameterTables for each getter.
	 * The getter-to-field pairing here matches loadTablesFromFile and getLimits, so saved and
	 * loaded tables land in the same fields.
	 */
	public void createDefaultTables() {
	
		// Reset limit tables
		firstTable = new ParameterTables().getPrimaryTable();
		secondTable = new ParameterTables().getFourthTable();
		thirdTable = new ParameterTables().getThirdTable();
		fourthTable = new ParameterTables().getFifthTable();
	}
	
	/**
	 * Scroll button handling
	 * @param pressedButton Clicked button
	 */
	public void onScrollClick(int pressedButton) {
	
		// Up buttons pass true and down buttons pass false to shiftParamGroups; any other view id
		// returns without changing the layout.
		boolean direction;
	
		switch(pressedButton) {
		
			case R.id.buttonScrollDownL:
			case R.id.buttonScrollDownR:
				direction = false;
				break;
			case R.id.buttonScrollUpL:
			case R.id.buttonScrollUpR:
				direction = true;
				break;
			default:
				return;
		}
		shiftParamGroups(direction);
	}
	
	/**
	 * Load sensor tables from file
	 */
	public void loadTablesFromFile() {

		// One file per controller unit: Main.selectedUnit is appended in decimal, so unit 0x59
		// gives a name ending in "89.cfg".
		file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.selectedUnit + ".cfg");
		if(file.exists()) {
			
			// The file is read with Java object serialization; an object of any other class is
			// ignored, and read errors are only printed, leaving the table fields unchanged.
			try (FileInputStream fInput = new FileInputStream(file)) {
				ObjectInputStream oInput = new ObjectInputStream(fInput);
				Object object = oInput.readObject();
				if(object instanceof ParameterTables) {
					// Read limit table
					ParameterTables paramTable = (ParameterTables) object;
					firstTable = paramTable.getPrimaryTable();
					secondTable = paramTable.getFourthTable();
					thirdTable = paramTable.getThirdTable();
					fourthTable = paramTable.getFifthTable();
				}
				oInput.close();
			} catch (ClassNotFoundException | IOException e) {
				e.printStackTrace();
			}
			
			// The test looks at the fields, not at what was read, so tables left from an earlier
			// load count as present. When any is still null, all four are replaced by defaults and
			// written back to the same file.
			if(firstTable == null
			|| secondTable == null
			|| thirdTable == null
			|| fourthTable == null) {
				
				// Load default tables
				createDefaultTables();
				
				// Create *.cfg table file
				try (FileOutputStream fOutput = new FileOutputStream(file)) {
					// Saves the defaults in the same getter-to-field pairing used for loading, so
					// the next start reads them back into the same fields. A missing file, by
					// contrast, is never created here.
					ObjectOutputStream oOutput = new ObjectOutputStream(fOutput);
					ParameterTables currentParams = new ParameterTables();
					currentParams.setPrimaryTable(firstTable);
					currentParams.setFourthTable(secondTable);
					currentParams.setThirdTable(thirdTable);
					currentParams.setFifthTable(fourthTable);
					oOutput.writeObject(currentParams);
					oOutput.flush();
					oOutput.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		} else {
		
			// Set default table
			createDefaultTables();
		}
	}
	
	@Override
	public void onActivityCreated(Bundle inState) {
		try {

			// The hosting activity must implement ParamEventListener; sender is used for every
			// poll and status message, so a host without it is rejected with a clearer message.
			sender = (ParamEventListener) getActivity();
		} catch (ClassCastException e) {
		
			throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
		}
		super.onActivityCreated(inState);
		// The long-click listener on list rows is installed only when a view with id
		// android.R.id.list exists in the activity and is visible at this moment.
		View detailsFrame = getActivity().findViewById(android.R.id.list);
		// Long click only while the list is shown
		boolean mDualPane = detailsFrame != null && detailsFrame.getVisibility() == View.VISIBLE;
		if (mDualPane) {
			getListView().setOnItemLongClickListener(new ListLongClickListener(this));
		}
	}
	
	/**
	 * Reception of certain command responses
	 */
	public boolean dispatchResponse(String command2) {
		
		// Returns whether handleReply should send the next poll. continueflag goes false only when
		// the first block arrives while another page is shown; then polling goes back to that
		// page's code without calling switchParamPage.
		boolean continueflag = true;
		// Stays true when the response matches none of the request codes
		boolean returnFlag = true;
	
		// The first four characters are the data identifier of the reply. A first-block reply is
		// used for status classification on every page, but its values are decoded and shown only
		// while page 1 is open.
		if(command2.substring(0, 4).equals(requestCodes[0])) {
		
			// Updating status
			if(Main.onTolerances) {
				classifyStatus(command2);
			}
		
			// On pages 2 to 7 a first-block reply means switchParamPage asked for it as a
			// tolerance check; setting currentParamIndex back to the page's code resumes normal
			// polling. Page 6 also restores its current variant code, which this switch does not
			// change.
			switch (itemIndex) {
			
				case 1:
					decodeGroupOne(command2);
					pageAdapter1.refresh();
					break;
				case 2:
					continueflag = false;
					currentParamIndex = 1;
					break;
				case 3:
					continueflag = false;
					currentParamIndex = 2;
					break;
				case 4:
					continueflag = false;
					currentParamIndex = 3;
					break;
				case 5:
					continueflag = false;
					currentParamIndex = 4;
					break;
				case 6:
					continueflag = false;
					currentParamIndex = 5;
					requestCodes[5] = variantCodes[variantIndex];
					break;
				case 7:
					continueflag = false;
					currentParamIndex = 6;
					break;
			}
			
			// Clearing returnFlag tells switchParamPage that the reply matched a known block; only
			// unmatched replies, such as a 7F22 frame passed whole, keep it true.
			returnFlag = false;
		}
		
		// Page 2 answers to two codes; decodeGroupTwo tells them apart by the leading identifier.
		if(command2.substring(0, 4).equals(requestCodes[1])
		|| command2.substring(0, 4).equals(requestCodes[7])) {
		
			if(itemIndex == 2)	{
				decodeGroupTwo(command2);
				pageAdapter2.refresh();
			}
			returnFlag = false;
		}
		
		if(command2.substring(0, 4).equals(requestCodes[2])) {
		
			if(itemIndex == 3) {
				decodeGroupThree(command2);
				pageAdapter3.refresh();
			}
			returnFlag = false;
		}
		
		if(command2.substring(0, 4).equals(requestCodes[3])) {
		
			if(itemIndex == 4) {
				decodeGroupFour(command2);
				pageAdapter4.refresh();
			}
			returnFlag = false;
		}
		
		if(command2.substring(0, 4).equals(requestCodes[4])) {
		
			if(itemIndex == 5) {
				decodeGroupFive(command2);
				pageAdapter5.refresh();
			}
			returnFlag = false;
		}
		
		// The first variant code equals requestCodes[1], so a page 6 reply to it also matches the
		// page 2 test above; only the test guarded by itemIndex 6 decodes it.
		if(command2.substring(0, 4).equals(requestCodes[5])) {
		
			if(itemIndex == 6) {
				decodeGroupSix(command2);
				pageAdapter6.refresh();
			}
			returnFlag = false;
		}
		
		if(command2.substring(0, 4).equals(requestCodes[6])) {
		
			if(itemIndex == 7) {
				decodeGroupSeven(command2);
				pageAdapter7.refresh();
			}
			returnFlag = false;
		}
		
		// Each reply that does not return early gives switchParamPage one call, which both picks
		// the next code and may send a pending command instead.
		if(continueflag) {
			return(switchParamPage(returnFlag));
		} else {
			return true;
		}
	}
	
	/**
	 * Groups shifting based on user request
	 * @param toRight true when shifting groups to the right, and false during left shift
	 */
	public void shiftParamGroups(boolean toRight) {
		
		// Setting group visibility
		visibilityFlags = 0;
		// Example: with groups 1 and 2 shown the flags are 12. An up click doubles them to 24,
		// which has bit 8 set and bit 4 clear, so only group 1 stays visible; a down click halves
		// 12 to 6, showing groups 2 and 3.
		visibilityFlags += paramGroup1.getVisibility() == View.VISIBLE ? 8 : 0;
		visibilityFlags += paramGroup2.getVisibility() == View.VISIBLE ? 4 : 0;
		visibilityFlags += paramGroup3.getVisibility() == View.VISIBLE ? 2 : 0;
		visibilityFlags += paramGroup4.getVisibility() == View.VISIBLE ? 1 : 0;

		if(toRight) {
			visibilityFlags <<= 1;
		} else {
			visibilityFlags >>= 1;
		}
		
		updateGroupVisibility();
	}
	
	@Override
	public void handleReply(String command) {
	
		// Called for every line received from the link. Order matters: the header is parsed first,
		// the reply type is chosen from its leading hex digits, and only then is the next poll
		// sent, unless a branch holds it back through requestNext or activeName.
		String command2 = "";
		
		// Clear selection
		if (paramsLoaded) {
			// paramsLoaded, set elsewhere, asks for the pages to be rebuilt; this is done before
			// the reply is used so decoders write into fresh cells.
			clearSelection();
			paramsLoaded = false;
		}

		if(command.contains(":")){
			// Frame length from the header byte, counted in hex digits
			command2 = Main.normalizeFrame(command);
			// Reads the two header digits as a byte count and doubles it into hex digits. Example:
			// digits '0' and 'A' give (0*16+10)*2 = 20. Lower-case or non-hex digits give -1 from
			// indexOf and so a wrong length.
			responseLength = ("0123456789ABCDEF".indexOf(command2.charAt(1))*16 + "0123456789ABCDEF".indexOf(command2.charAt(2)))*2;
			// Cuts the header off, allowing for an optional space after it; command is replaced so
			// the later space removal works on the body only.
			command2 = command2.substring(command2.charAt(3) == ' ' ? 4 : 3);
			command = command2;
		} else if (command.contains("CAN ERROR")) {
		
			// No CAN link
			sender.onStatus(R.string.error_can);
			return;
		} else {
			responseLength = -1;
		}
		
		command2 = command.replace(" ", "");

		// Without a header the whole reply length is used; a reply shorter than its header claims
		// gets 0, which fails every prefix branch below, so only the final poll check runs.
		if(responseLength < 0) {
		
			responseLength = command2.length();
		} else if(command2.length() < responseLength) {
		
			responseLength = 0;
		}

		boolean requestNext = true;
		// A data block: the two leading digits are dropped and the rest is cut at the declared
		// length, so dispatchResponse sees the identifier first.
		if(responseLength > 4 && command2.substring(0, 2).equals("62")){
			if(Main.connectionState2 == 15) {
			
				// Read data block
				command2 = command2.substring(2, responseLength);
				requestNext = dispatchResponse(command2);
			}
		
		} else if(responseLength > 4 && command2.substring(0, 4).equals("7F22")) {
		
			// The whole frame is passed on; its first four characters match no request code, so
			// dispatchResponse moves polling along through switchParamPage.
			if(Main.connectionState2 == 15) {
			
				requestNext = dispatchResponse(command2);
			}
			
		} else if(responseLength > 3 && command2.substring(0, 4).equals("6F00")) {
		
			// IM response
			if(Main.connectionState2 == 15) {
			
				// Setting record identifier
				activeName = requestPrefix + requestCodes[currentParamIndex];
				// activeName names the pending record, e.g. "220001" while currentParamIndex is 0;
				// the reply without its first two digits goes to handleResponse. The final poll is
				// skipped while activeName is not empty.
				handleResponse(command2.substring(2));
			}
				
		} else if(responseLength > 4 && command2.substring(0, 4).equals("7F2F")) {
		
			// Removes the dialog view if it is shown, before the retry logic runs.
			View dialog = getActivity().findViewById(R.id.im_dialog_layout);
			
			if(dialog != null){
				((ViewGroup) dialog.getParent()).removeView(dialog);
			}
			
			// pendingCommand must hold at least six characters. Example: "2F00AB03" first becomes
			// "2F00AB00" and is sent again by switchParamPage; if that also fails, the menu item
			// found from "AB" is unchecked and disabled and the pending command is cleared.
			if(pendingCommand.equals(readPrefix + pendingCommand.substring(4, 6) + "00")) {
			
				int position = findItemIndex(pendingCommand.substring(pendingCommand.length()-4, pendingCommand.length()-2));
				imMenu.setChecked(position, false);
				imMenu.setItemEnabled(position, false);
				pendingCommand = "";
			
			} else {
			
				pendingCommand = readPrefix + pendingCommand.substring(4, 6) + "00";
			}
			Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
		}
		
		// Request the next group
		if(activeName.length() == 0 && requestNext && Main.connectionState2 != 0) {
		
			// Polls the code at currentParamIndex only when no record is awaiting a reply, the
			// last dispatch allowed it and Main.connectionState2 is non-zero.
			sender.onData(requestPrefix + requestCodes[currentParamIndex]);
		}
	}
		
	/**
	 * Applies visibilityFlags to the four groups; bits above 8 have no group and are ignored.
	 */
	public void updateGroupVisibility() {
	
		paramGroup1.setVisibility((visibilityFlags & 8) != 0 ? View.VISIBLE : View.GONE);
		paramGroup2.setVisibility((visibilityFlags & 4) != 0 ? View.VISIBLE : View.GONE);
		paramGroup3.setVisibility((visibilityFlags & 2) != 0 ? View.VISIBLE : View.GONE);
		paramGroup4.setVisibility((visibilityFlags & 1) != 0 ? View.VISIBLE : View.GONE);
		
		// Up is possible only while group 1 is hidden and down only while group 4 is hidden, so
		// scrolling stops at either end.
		scrollUpLeftButton.setEnabled((visibilityFlags & 8) == 0);
		scrollUpRightButton.setEnabled((visibilityFlags & 8) == 0);
		scrollDownLeftButton.setEnabled((visibilityFlags & 1) == 0);
		scrollDownRightButton.setEnabled((visibilityFlags & 1) == 0);
	}
	
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// With no parent container no view is created.
		if(container == null) {
			return null;
		}
		// Set before anything else so the 7F2F retry in handleReply always builds its command from
		// stopCode.
		readPrefix = stopCode;
		rootView = inflater.inflate(R.layout.params_m86, container, false);
		paramGroup1 = (RadioGroup) rootView.findViewById(R.id.radioGroupParams1);
		paramGroup2 = (RadioGroup) rootView.findViewById(R.id.radioGroupParams2);
		paramGroup3 = (RadioGroup) rootView.findViewById(R.id.radioGroupParams3);
		paramGroup4 = (RadioGroup) rootView.findViewById(R.id.radioGroupParams4);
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
		paramButton6 = (RadioButton) rootView.findViewById(R.id.buttonParam06);
		paramButton6.setBackgroundResource(Main.buttonBackground);
		paramButton7 = (RadioButton) rootView.findViewById(R.id.buttonParam07);
		paramButton7.setBackgroundResource(Main.buttonBackground);
		scrollUpLeftButton = (Button) rootView.findViewById(R.id.buttonScrollUpL);
		scrollUpLeftButton.setBackgroundResource(Main.buttonBackground);
		scrollUpLeftButton.setOnClickListener(new ScrollUpLeftClickListener4(this));
		scrollUpLeftButton.setOnTouchListener(new ViewTouchListener(this));
		scrollDownLeftButton = (Button) rootView.findViewById(R.id.buttonScrollDownL);
		scrollDownLeftButton.setBackgroundResource(Main.buttonBackground);
		scrollDownLeftButton.setOnClickListener(new ScrollDownLeftClickListener4(this));
		scrollDownLeftButton.setOnTouchListener(new ChartTouchListener3(this));
		scrollUpRightButton = (Button) rootView.findViewById(R.id.buttonScrollUpR);
		scrollUpRightButton.setBackgroundResource(Main.buttonBackground);
		scrollUpRightButton.setOnClickListener(new ScrollUpRightClickListener6(this));
		scrollUpRightButton.setOnTouchListener(new TouchGestureListener2(this));
		scrollDownRightButton = (Button) rootView.findViewById(R.id.buttonScrollDownR);
		scrollDownRightButton.setBackgroundResource(Main.buttonBackground);
		scrollDownRightButton.setOnClickListener(new ScrollDownRightClickListener5(this));
		scrollDownRightButton.setOnTouchListener(new ScrollDownRightTouchListener5(this));
		// Uses the static flags, so the groups shown before the fragment was rebuilt are shown
		// again.
		updateGroupVisibility();
		paymentButton = (RadioButton) rootView.findViewById(R.id.buttonPayment);
		paymentButton.setBackgroundResource(Main.buttonBackground);
		paymentButton.setOnClickListener(new ResetClickListener10(this));
		imMenu = (IMMenu) rootView.findViewById(R.id.imMenuView);
		imMenu.setMenuClickCallback(this);
		imMenu.setMenuItems(R.menu.m74_im_menu);
		// Order matters: lists must be decoded before clearSelection builds cells from them, and
		// onResume later assigns limits again from the loaded tables.
		ensureInitialized();
		clearSelection();
		loadTablesFromFile();
		// Checked-change listeners are attached last; all four funnel into onGroupChecked.
		paramGroup1.setOnCheckedChangeListener(new OptionRadioListener2(this));
		paramGroup2.setOnCheckedChangeListener(new RadioCheckedListener(this));
		paramGroup3.setOnCheckedChangeListener(new RadioCheckedListener2(this));
		paramGroup4.setOnCheckedChangeListener(new GroupOneCheckListener(this));
		return rootView;
	}
		
	/**
	 * @param response Response string
	 * Decoding first group of parameters
	 */
	@SuppressLint("DefaultLocale")
	public void decodeGroupOne(String response) {
		
		boolean bittest;
		int tpsInt;
		float actValue = 0.0f;
		
		// Time stamp
		float[] temp = new float[groupIndexes1.length+1];
		// Before decoding, the previous sample is handed to FloatArrayUtil.addFloats: slot 0 gets
		// the previous time stamp (kept in the last values slot) and the rest get the previous
		// values in page order. values is then zeroed and stamped with seconds since
		// Main.startTime, e.g. 2500 ms gives 2.5.
		temp[0] = values[values.length - 1];
		for (int i = 0; i < temp.length - 1; i++) {
			temp[i + 1] = values[groupIndexes1[i]];
		}
		FloatArrayUtil.addFloats(temp);
		Arrays.fill(values, 0f);
		values[values.length-1] = (System.currentTimeMillis() - Main.startTime)/1000f;
		
		// Each item has its own try block, so a reply too short for one field skips only that
		// item; since values was zeroed, a skipped item logs 0 in the next sample.
		for (int groupItem : groupIndexes1) {
			try {
				switch (groupItem) {
				case 0:
					tpsInt = parseHexInt(response, 2, 1, false);
					actValue = tpsInt;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.valueOf(tpsInt));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 1:
					tpsInt = parseHexInt(response, 3, 1, false);
					actValue = tpsInt/10.0f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 2:
					tpsInt = parseHexInt(response, 4, 2, false);
					// Example: raw 100 gives 100*0.75-48 = 27.0; items 21 and 30 use the same
					// formula on one-byte fields.
					actValue = tpsInt * 75f/100f - 48f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.1f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 3:
					tpsInt = parseHexInt(response, 6, 2, false);
					// Example: raw 400 gives 100.0; classifyStatus reads this field with the same
					// scaling.
					actValue = tpsInt * 25f/100f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.1f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 4:
					tpsInt =  parseHexInt(response, 8, 1, false);
					actValue = tpsInt * 125f/100f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.1f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 5:
					tpsInt =  parseHexInt(response, 9, 1, true);
					actValue = tpsInt * 75f/100f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.1f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 6:
					tpsInt =  parseHexInt(response, 10, 2, false);
					// Example: raw 1000 gives 1000*634/100000 = 6.34.
					actValue = tpsInt * 634f/100000f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 7:
					tpsInt =  parseHexInt(response, 12, 2, false);
					// Example: raw 2048 gives 2048*100/4096 = 50.0.
					actValue = tpsInt * 100f/4096f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.1f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 8:
					tpsInt =  parseHexInt(response, 14, 2, false);
					actValue = tpsInt * 100f/65536f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.1f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 9:
					tpsInt =  parseHexInt(response, 16, 2, false);
					// Example: raw 3200 gives 3200*75/3200 = 75.0.
					actValue = tpsInt * 75f/3200f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.1f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 10:
					tpsInt =  parseHexInt(response, 20, 1, false);
					// Example: raw 128 gives 128/256+0.5 = 1.00.
					actValue = tpsInt / 256f + 0.5f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 11:
					tpsInt =  parseHexInt(response, 21, 1, false);
					actValue = tpsInt / 200f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 12:	
					tpsInt =  parseHexInt(response, 22, 1, false);
					actValue = tpsInt / 100f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 13:
					tpsInt =  parseHexInt(response, 23, 1, false);
					actValue = tpsInt / 200f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 14:
					tpsInt =  parseHexInt(response, 24, 2, false);
					// Example: raw 16384 gives 0.50; item 17 uses the same scaling.
					actValue = tpsInt / 32768f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 15:
					tpsInt =  parseHexInt(response, 26, 1, false);
					actValue = tpsInt / 64f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 16:
					tpsInt =  parseHexInt(response, 27, 2, true);
					actValue = tpsInt * 4f/10000f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 17:
					tpsInt =  parseHexInt(response, 29, 2, false);
					actValue = tpsInt / 32768f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 18:
					tpsInt =  parseHexInt(response, 31, 1, true);
					actValue = tpsInt / 4096f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.3f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 19:
					tpsInt =  parseHexInt(response, 32, 1, false);
					actValue = tpsInt / 256f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 20:
					tpsInt =  parseHexInt(response, 33, 2, false);
					// Example: raw 1000 gives 1000*0.00215 = 2.15.
					actValue = tpsInt * 0.00215f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 21:
					tpsInt =  parseHexInt(response, 35, 1, false);
					actValue = tpsInt * 75f/100f - 48f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.1f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 22:
					tpsInt =  parseHexInt(response, 36, 2, false);
					actValue = tpsInt * 100f/65536f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.1f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 23:
					tpsInt =  parseHexInt(response, 38, 2, false);
					actValue = tpsInt / 16384f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 24:
					tpsInt =  parseHexInt(response, 40, 1, true);
					actValue = tpsInt * 75f/100f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.1f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 25:
					// The raw byte is multiplied by 10 before display, so raw 25 shows as 250.
					tpsInt =  parseHexInt(response, 41, 1, false)*10;
					actValue = tpsInt;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.valueOf(tpsInt));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 26:
					tpsInt =  parseHexInt(response, 42, 2, true);
					actValue = tpsInt * 100f/32768f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 27:
					tpsInt =  parseHexInt(response, 44, 2, false);
					actValue = tpsInt/10f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.1f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 28:
					tpsInt =  parseHexInt(response, 46, 2, true);	
					actValue = tpsInt * 100f/32768f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 29:
					tpsInt =  parseHexInt(response, 48, 2, true);		
					actValue = tpsInt * 100f/32768f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 30:
					tpsInt =  parseHexInt(response, 50, 1, false);	
					actValue = tpsInt * 75f/100f - 48f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.1f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 31:
					// Flag items from here on test one bit of a byte: the set state stores 1 and
					// shows yesNoLabels[0], the clear state stores 0 and shows yesNoLabels[1], and
					// limits are checked with checkBoolLimit.
					bittest = (parseHexInt(response, 51, 1, false) & 1) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 32:
					bittest = (parseHexInt(response, 51, 1, false) & 4) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 33:
					bittest = (parseHexInt(response, 51, 1, false) & 32) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 34:
					bittest = (parseHexInt(response, 51, 1, false) & 64) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 35:
					bittest = (parseHexInt(response, 52, 1, false) & 1) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 36:
					bittest = (parseHexInt(response, 52, 1, false) & 2) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 37:
					bittest = (parseHexInt(response, 52, 1, false) & 4) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 38:
					bittest = (parseHexInt(response, 52, 1, false) & 8) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 39:
					bittest = (parseHexInt(response, 52, 1, false) & 16) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 40:
					bittest = (parseHexInt(response, 52, 1, false) & 32) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 41:
					bittest = (parseHexInt(response, 53, 1, false) & 1) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 42:
					bittest = (parseHexInt(response, 53, 1, false) & 2) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 43:
					bittest = (parseHexInt(response, 53, 1, false) & 4) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 44:
					bittest = (parseHexInt(response, 53, 1, false) & 8) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 45:
					bittest = (parseHexInt(response, 53, 1, false) & 16) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 46:
					bittest = (parseHexInt(response, 53, 1, false) & 32) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 47:
					bittest = (parseHexInt(response, 53, 1, false) & 64) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 48:
					bittest = (parseHexInt(response, 53, 1, false) & 128) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 49:
					bittest = (parseHexInt(response, 54, 1, false) & 1) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 50:
					bittest = (parseHexInt(response, 54, 1, false) & 2) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 51:
					bittest = (parseHexInt(response, 54, 1, false) & 4) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 52:
					bittest = (parseHexInt(response, 54, 1, false) & 8) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 53:
					bittest = (parseHexInt(response, 54, 1, false) & 16) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 54:
					bittest = (parseHexInt(response, 54, 1, false) & 32) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 55:
					bittest = (parseHexInt(response, 54, 1, false) & 64) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 56:
					bittest = (parseHexInt(response, 54, 1, false) & 128) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 57:
					bittest = (parseHexInt(response, 55, 1, false) & 1) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 58:
					bittest = (parseHexInt(response, 55, 1, false) & 2) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 59:
					bittest = (parseHexInt(response, 55, 1, false) & 4) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 60:
					bittest = (parseHexInt(response, 55, 1, false) & 8) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 61:
					bittest = (parseHexInt(response, 55, 1, false) & 16) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 62:
					bittest = (parseHexInt(response, 55, 1, false) & 32) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 63:
					bittest = (parseHexInt(response, 55, 1, false) & 64) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 64:
					bittest = (parseHexInt(response, 55, 1, false) & 128) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 65:
					// The two-byte raw value times 6 is shown as an integer, e.g. raw 500 shows
					// 3000.
					tpsInt = parseHexInt(response, 56, 2, false)*6;
					actValue = tpsInt;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.valueOf(tpsInt));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 66:
					// Shown as raw hex text
					values[groupItem] = 0f;
					// The text shown is the four characters at positions 116 to 119 of the reply;
					// the stored value is 0 and no limit check is made.
					params[groupItem].updateValues(response.substring(116, 120));
					break;
				case 67:
					bittest = (parseHexInt(response, 60, 1, false) & 1) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 68:
					bittest = (parseHexInt(response, 60, 1, false) & 2) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 69:
					bittest = (parseHexInt(response, 60, 1, false) & 4) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 70:
					bittest = (parseHexInt(response, 60, 1, false) & 8) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 71:
					bittest = (parseHexInt(response, 60, 1, false) & 16) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 72:
					bittest = (parseHexInt(response, 60, 1, false) & 32) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 73:
					bittest = (parseHexInt(response, 60, 1, false) & 128) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 74:
					bittest = (parseHexInt(response, 61, 1, false) & 2) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 75:
					bittest = (parseHexInt(response, 61, 1, false) & 4) != 0;
					values[groupItem] = (bittest ? 1f : 0f);
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 76:
					// Unit 0x59 takes this item from the two-byte field at offset 18 divided by
					// 10; other units read offset 62 divided by 16, e.g. raw 800 gives 50.0.
					// ensureInitialized inserts item 76 into this unit's list.
					if(Main.selectedUnit == 0x59) {
						tpsInt = parseHexInt(response, 18, 2, false);
						actValue = tpsInt / 10f;
						values[groupItem] = actValue;
						params[groupItem].updateValues(String.format("%.1f", actValue));
						if(Main.onTolerances){
							params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
						}
					} else {
						tpsInt = parseHexInt(response, 62, 2, false);
						actValue = tpsInt / 16f;
						values[groupItem] = actValue;
						params[groupItem].updateValues(String.format("%.1f", actValue));
						if(Main.onTolerances){
							params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
						}
					}
					break;
				case 77:
					tpsInt = parseHexInt(response, 64, 2, false);
					actValue = tpsInt / 16f;
					values[groupItem] = actValue;
					params[groupItem].updateValues(String.format("%.1f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				}
			} catch (IndexOutOfBoundsException E) {
				// Do nothing
			}
		}
	}
	
	/**
	 * @param response
	 * Decoding third group of parameters
	 */
	@SuppressLint("DefaultLocale")
	public void decodeGroupThree(String response) {
		
		boolean bittest;
		int tpsInt;
		float actValue = 0.0f;
		
		// Unlike page 1, this decoder only updates the cells and stores nothing in values, so
		// these items are not logged.
		for (int groupItem : groupIndexes3) {
			try {
				switch (groupItem) {
				case 0:
					tpsInt =  parseHexInt(response, 18, 2, false);
					// Example: raw 32768 gives about 32768*0.00008583069-2.8125 = 0.000; items 2,
					// 4 and 6 use the same scaling.
					actValue = tpsInt * 0.00008583069f - 2.8125f;
					params[groupItem].updateValues(String.format("%.3f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 1:
					// Signed fields scaled by 0.00710545, e.g. raw 1000 gives 7.11; items 3, 5 and
					// 7 follow the same pattern.
					tpsInt =  parseHexInt(response, 20, 2, true);
					actValue = tpsInt * 0.00710545f;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 2:
					tpsInt =  parseHexInt(response, 22, 2, false);
					actValue = tpsInt * 0.00008583069f - 2.8125f;
					params[groupItem].updateValues(String.format("%.3f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 3:
					tpsInt =  parseHexInt(response, 24, 2, true);
					actValue = tpsInt * 0.00710545f;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 4:
					tpsInt =  parseHexInt(response, 26, 2, false);
					actValue = tpsInt * 0.00008583069f - 2.8125f;
					params[groupItem].updateValues(String.format("%.3f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 5:
					tpsInt =  parseHexInt(response, 28, 2, true);
					actValue = tpsInt * 0.00710545f;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 6:
					tpsInt =  parseHexInt(response, 30, 2, false);
					actValue = tpsInt * 0.00008583069f - 2.8125f;
					params[groupItem].updateValues(String.format("%.3f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 7:
					tpsInt =  parseHexInt(response, 32, 2, true);
					actValue =  tpsInt * 0.00710545f;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 8:
					tpsInt =  parseHexInt(response, 34, 2, false);
					// Items 8 to 16 show the raw two-byte value as an integer and pass it
					// unchanged to checkFloatLimit.
					params[groupItem].updateValues(String.valueOf(tpsInt));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, tpsInt));
					}
					break;
				case 9:
					tpsInt =  parseHexInt(response, 36, 2, false);
					params[groupItem].updateValues(String.valueOf(tpsInt));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, tpsInt));
					}
					break;
				case 10:
					tpsInt =  parseHexInt(response, 38, 2, false);
					params[groupItem].updateValues(String.valueOf(tpsInt));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, tpsInt));
					}
					break;
				case 11:
					tpsInt =  parseHexInt(response, 40, 2, false);
					params[groupItem].updateValues(String.valueOf(tpsInt));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, tpsInt));
					}
					break;
				case 12:
					tpsInt =  parseHexInt(response, 42, 2, false);
					params[groupItem].updateValues(String.valueOf(tpsInt));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, tpsInt));
					}
					break;
				case 13:
					tpsInt =  parseHexInt(response, 46, 2, false);
					params[groupItem].updateValues(String.valueOf(tpsInt));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, tpsInt));
					}
					break;
				case 14:
					tpsInt =  parseHexInt(response, 48, 2, false);
					params[groupItem].updateValues(String.valueOf(tpsInt));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, tpsInt));
					}
					break;
				case 15:
					tpsInt =  parseHexInt(response, 50, 2, false);
					params[groupItem].updateValues(String.valueOf(tpsInt));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, tpsInt));
					}
					break;
				case 16:
					tpsInt =  parseHexInt(response, 52, 2, false);
					params[groupItem].updateValues(String.valueOf(tpsInt));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, tpsInt));
					}
					break;
				case 17:
					tpsInt =  parseHexInt(response, 44, 1, false);
					bittest = (tpsInt & 1) != 0;
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 18:
					tpsInt =  parseHexInt(response, 44, 1, false);
					bittest = (tpsInt & 2) != 0;
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 19:
					tpsInt =  parseHexInt(response, 44, 1, false);
					bittest = (tpsInt & 4) != 0;
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 20:
					tpsInt =  parseHexInt(response, 44, 1, false);
					bittest = (tpsInt & 8) != 0;
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 21:
					tpsInt =  parseHexInt(response, 44, 1, false);
					bittest = (tpsInt & 16) != 0;
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 22:
					tpsInt =  parseHexInt(response, 44, 1, false);
					bittest = (tpsInt & 32) != 0;
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 23:
					// Bit 6 is shown, bit 7 is checked against the limits
					tpsInt =  parseHexInt(response, 44, 1, false);
					bittest = (tpsInt & 64) != 0;
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					bittest = (tpsInt & 128) != 0;
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 24:
					tpsInt =  parseHexInt(response, 45, 1, false);
					bittest = (tpsInt & 1) != 0;
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 25:
					tpsInt =  parseHexInt(response, 45, 1, false);
					bittest = (tpsInt & 2) != 0;
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 26:
					tpsInt =  parseHexInt(response, 45, 1, false);
					bittest = (tpsInt & 4) != 0;
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 27:
					tpsInt =  parseHexInt(response, 45, 1, false);
					bittest = (tpsInt & 8) != 0;
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				}
			} catch (IndexOutOfBoundsException E) {
				// Do nothing
			}
		}
	}
	
	/**
	 * @param response Response string
	 * Decoding second group of parameters
	 */
	@SuppressLint("DefaultLocale")
	public void decodeGroupTwo(String response) {
		
		boolean bittest = false;
		int tpsInt;
		float actValue = 0.0f;
		
		try {
			// A reply to the extra page 2 code starts with its own identifier and fills only cell
			// 20, scaled by 1/100. Any other reply goes through the item loop. A reply shorter
			// than four characters ends the call.
			if (response.substring(0, 2).equals("20") && response.substring(2, 4).equals("0D")) {
				tpsInt =  parseHexInt(response, 2, 2, false);
				actValue = tpsInt / 100f;
				params[20].updateValues(String.format("%.2f", actValue));
				if(Main.onTolerances){
					params[20].setIndex(checkFloatLimit(20, actValue));
				}
				return;
			}
		} catch (IndexOutOfBoundsException E) {
			return;
		}
		
		for (int groupItem : groupIndexes2) {
			try {
				switch (groupItem) {
				case 0:
					tpsInt =  parseHexInt(response, 2, 1, false);
					// Example: raw 212 gives 212/10.616 = 19.97.
					actValue = tpsInt / 10.616f;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 1:
					tpsInt =  parseHexInt(response, 3, 1, false);
					// Example: raw 128 gives 128*5/256 = 2.500; items 2, 17 and 19 use the same
					// scaling.
					actValue = tpsInt * 5f/256f;
					params[groupItem].updateValues(String.format("%.3f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 2:
					tpsInt =  parseHexInt(response, 4, 1, false);
					actValue = tpsInt * 5f/256f;
					params[groupItem].updateValues(String.format("%.3f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 3:
					if(Main.selectedUnit == 0x59) {
						// Checked against the limits of item 5
						tpsInt =  parseHexInt(response, 5, 2, false);
						actValue = tpsInt / 10f;
						params[groupItem].updateValues(String.format("%.3f", actValue));
						if(Main.onTolerances){
							params[groupItem].setIndex(checkFloatLimit(5, actValue));
						}
					} else {
						tpsInt =  parseHexInt(response, 5, 2, false);
						// Example: raw 1023 gives 1023*5/1023 = 5.000.
						actValue = tpsInt * 5f/1023f;
						params[groupItem].updateValues(String.format("%.3f", actValue));
						if(Main.onTolerances){
							params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
						}
					}
					break;
				case 4:
					tpsInt =  parseHexInt(response, 7, 2, false);
					actValue = tpsInt * 1.25f/1024f;
					params[groupItem].updateValues(String.format("%.3f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 5:
					tpsInt =  parseHexInt(response, 9, 2, false);
					actValue = tpsInt * 1.25f/1024f;
					params[groupItem].updateValues(String.format("%.3f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 6:
					tpsInt =  parseHexInt(response, 11, 2, false);
					// Example: raw 3103 gives 3103/310.3 = 10.000; item 7 uses the same scaling.
					actValue = tpsInt / 310.3f;
					params[groupItem].updateValues(String.format("%.3f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 7:
					tpsInt =  parseHexInt(response, 13, 2, false);
					actValue = tpsInt / 310.3f;
					params[groupItem].updateValues(String.format("%.3f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 8:
					tpsInt =  parseHexInt(response, 15, 1, false);
					actValue = tpsInt * 25f/1000f;
					params[groupItem].updateValues(String.format("%.3f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 9:
					// The two-byte raw value is doubled and shown as an integer; item 11 does the
					// same.
					tpsInt =  parseHexInt(response, 16, 2, false)*2;
					actValue = tpsInt;
					params[groupItem].updateValues(String.valueOf(tpsInt));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 10:
					// The raw byte times 25 is divided by 1000, e.g. raw 40 gives 1.000.
					tpsInt =  parseHexInt(response, 18, 1, false)*25;
					actValue = tpsInt/1000f;
					params[groupItem].updateValues(String.format("%.3f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 11:
					tpsInt =  parseHexInt(response, 19, 2, false)*2;
					actValue = tpsInt;
					params[groupItem].updateValues(String.valueOf(tpsInt));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 12:
					tpsInt =  parseHexInt(response, 21, 2, false);
					actValue = tpsInt / 13107f;
					params[groupItem].updateValues(String.format("%.3f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 13:
					tpsInt =  parseHexInt(response, 23, 1, false);
					actValue = tpsInt * 0.0942f;
					params[groupItem].updateValues(String.format("%.3f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 14:
					tpsInt =  parseHexInt(response, 24, 1, false);
					params[groupItem].updateValues(String.valueOf(tpsInt));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, tpsInt));
					}
					break;
				case 15:
					// Items 15 and 16 are bits 0 and 1 of the same byte.
					int tempInt = parseHexInt(response, 25, 1, false);
					bittest = (tempInt & 1) != 0;
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 16:
					tempInt = parseHexInt(response, 25, 1, false);
					bittest = (tempInt & 2) != 0;
					params[groupItem].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					if(Main.onTolerances){
						params[groupItem].setIndex(checkBoolLimit(groupItem, bittest));
					}
					break;
				case 17:
					tpsInt =  parseHexInt(response, 26, 1, false);
					actValue = tpsInt * 5f/256f;
					params[groupItem].updateValues(String.format("%.3f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 18:
					tpsInt =  parseHexInt(response, 27, 1, false);
					actValue = tpsInt / 10f;
					params[groupItem].updateValues(String.format("%.2f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				case 19:
					tpsInt =  parseHexInt(response, 30, 1, false);
					actValue = tpsInt * 5f/256f;
					params[groupItem].updateValues(String.format("%.3f", actValue));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, actValue));
					}
					break;
				}
			} catch (IndexOutOfBoundsException E) {
				// Do nothing
			}
		}
	}
	
	/**
	 * @param response Response string
	 * Decoding seventh group of parameters
	 */
	@SuppressLint("DefaultLocale")
	public void decodeGroupSeven(String response) {
		
		long tpsLong;
		String toSet = "";
		
		// Walks groupIndexes6, the list clearSelection uses for page 7. Each case only prepares
		// text in toSet, and the shared line after the switch writes it, so numbers with no case
		// skip the write through continue.
		for (int groupItem : groupIndexes6) {
			try {
				switch (groupItem) {
				case 0:
					// The first four items decode text from fixed character ranges of the reply
					// with DiagFragment.decodeHexText.
					toSet = DiagFragment.decodeHexText(response.substring(4, 38), true);
					break;
				case 1:
					toSet = DiagFragment.decodeHexText(response.substring(38, 58), true);
					break;
				case 2:
					toSet = DiagFragment.decodeHexText(response.substring(58, 72), true);
					break;
				case 3:
					toSet = DiagFragment.decodeHexText(response.substring(72, 86), true);
					break;
				case 4:
					tpsLong = parseReversedHexLong(response, 43, 4, false);
					// An all-ones four-byte field shows as empty text; any other value is divided
					// by 10, e.g. 12345 shows "1234.5".
					if (tpsLong != 0xFFFFFFFFL) {toSet = String.format("%.1f", tpsLong / 10.0);} else {toSet = "";}
					break;
				case 5:
					tpsLong = parseReversedHexLong(response, 47, 4, false);
					if (tpsLong != 0xFFFFFFFFL) {toSet = String.format("%.2f", tpsLong / 100.0);} else {toSet = "";}				
					break;
				case 6:
					tpsLong = parseReversedHexLong(response, 51, 4, false);
					if (tpsLong != 0xFFFFFFFFL) {toSet = formatMinutesDays(tpsLong);} else {toSet = "";}
					break;
				case 7:
					tpsLong = parseReversedHexLong(response, 55, 2, false);
					// Two-byte fields use 0xFFFF as the empty marker; the remaining items format
					// durations or plain counts.
					if (tpsLong != 0xFFFF) {toSet = formatHoursMinutesSeconds(tpsLong);} else {toSet = "";}
					break;
				case 8:
					tpsLong = parseReversedHexLong(response, 57, 2, false);
					if (tpsLong != 0xFFFF) {toSet = formatDaysHoursMinutes(tpsLong);} else {toSet = "";}
					break;
				case 9:
					tpsLong = parseReversedHexLong(response, 59, 2, false);
					if (tpsLong != 0xFFFF) {toSet = String.valueOf(tpsLong);} else {toSet = "";}
					break;
				case 10:
					tpsLong = parseReversedHexLong(response, 61, 2, false);
					if (tpsLong != 0xFFFF) {toSet = String.valueOf(tpsLong);} else {toSet = "";}
					break;
				case 11:
					tpsLong = parseReversedHexLong(response, 63, 2, false);
					if (tpsLong != 0xFFFF) {toSet = formatDaysHoursMinutes(tpsLong);} else {toSet = "";}
					break;
				case 12:
					tpsLong = parseReversedHexLong(response, 65, 2, false);
					if (tpsLong != 0xFFFF) {toSet = formatDaysHoursMinutes(tpsLong);} else {toSet = "";}
					break;
				case 13:
					tpsLong = parseReversedHexLong(response, 67, 2, false);
					if (tpsLong != 0xFFFF) {toSet = formatDaysHoursMinutes(tpsLong);} else {toSet = "";}
					break;
				case 14:
					tpsLong = parseReversedHexLong(response, 69, 2, false);
					if (tpsLong != 0xFFFF) {toSet = formatDaysHoursMinutes(tpsLong);} else {toSet = "";}
					break;
				case 15:
					tpsLong = parseReversedHexLong(response, 71, 2, false);
					if (tpsLong != 0xFFFF) {toSet = String.valueOf(tpsLong);} else {toSet = "";}
					break;
				case 16:
					tpsLong = parseReversedHexLong(response, 73, 2, false);
					if (tpsLong != 0xFFFF) {toSet = formatDaysHoursMinutes(tpsLong);} else {toSet = "";}
					break;
				case 17:
					tpsLong = parseReversedHexLong(response, 75, 2, false);
					if (tpsLong != 0xFFFF) {toSet = formatDaysHoursMinutes(tpsLong);} else {toSet = "";}
					break;
				case 18:
					tpsLong = parseReversedHexLong(response, 77, 2, false);
					if (tpsLong != 0xFFFF) {toSet = formatDaysHoursMinutes(tpsLong);} else {toSet = "";}
					break;
				case 19:
					tpsLong = parseReversedHexLong(response, 79, 2, false);
					if (tpsLong != 0xFFFF) {toSet = formatDaysHoursMinutes(tpsLong);} else {toSet = "";}
					break;
				case 20:
					// Any non-zero byte counts as yes, not just one bit.
					tpsLong =  parseHexInt(response, 81, 1, false);
					toSet = (tpsLong != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					break;
				case 21:
					// The last two items are read with parseHexLong rather than the reversed form
					// used above.
					tpsLong = parseHexLong(response, 82, 2, false);
					if (tpsLong != 0xFFFF) {toSet = String.valueOf(tpsLong);} else {toSet = "";}
					break;
				case 22:
					tpsLong = parseHexLong(response, 84, 2, false);
					if (tpsLong != 0xFFFF) {toSet = String.valueOf(tpsLong);} else {toSet = "";}
					break;
				default:
					continue;
				}
				params[groupItem].updateValues(toSet);
			} catch (IndexOutOfBoundsException E) {
				// Do nothing
			}
		}
	}
	
	/**
	 * @param response
	 * Decoding fourth group of parameters
	 */
	@SuppressLint("DefaultLocale")
	public void decodeGroupFour(String response) {
		
		float tpsFloat;
		
		// Items 0 to 3 break out to the shared formatting after the switch; items 4 to 9 format
		// and check themselves and then continue, so the shared lines run only for the first four.
		for (int groupItem : groupIndexes4) {
			try {
				switch (groupItem) {
				case 0:
					// Example: raw 13107 gives 13107/13107 = 1.000; items 1 to 3 use the same
					// scaling.
					tpsFloat = parseHexInt(response, 18, 2, false) / 13107f;
					break;
				case 1:
					tpsFloat = parseHexInt(response, 20, 2, false) / 13107f;
					break;
				case 2:
					tpsFloat = parseHexInt(response, 22, 2, false) / 13107f;
					break;
				case 3:
					tpsFloat = parseHexInt(response, 24, 2, false) / 13107f;
					break;
				case 4:
					// Example: raw 200 gives 200*75/100 = 150.00; items 5 to 9 use the same
					// scaling.
					tpsFloat = parseHexInt(response, 26, 1, false) * 75f / 100f;	
					params[groupItem].updateValues(String.format("%.2f", tpsFloat));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, tpsFloat));
					}
					continue;
				case 5:
					tpsFloat = parseHexInt(response, 27, 1, false) * 75f / 100f;
					params[groupItem].updateValues(String.format("%.2f", tpsFloat));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, tpsFloat));
					}
					continue;
				case 6:
					tpsFloat = parseHexInt(response, 28, 1, false) * 75f / 100f;
					params[groupItem].updateValues(String.format("%.2f", tpsFloat));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, tpsFloat));
					}
					continue;
				case 7:
					tpsFloat = parseHexInt(response, 29, 1, false) * 75f / 100f;
					params[groupItem].updateValues(String.format("%.2f", tpsFloat));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, tpsFloat));
					}
					continue;
				case 8:
					tpsFloat = parseHexInt(response, 30, 1, false) * 75f / 100f;
					params[groupItem].updateValues(String.format("%.2f", tpsFloat));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, tpsFloat));
					}
					continue;
				case 9:
					tpsFloat = parseHexInt(response, 31, 1, false) * 75f / 100f;
					params[groupItem].updateValues(String.format("%.2f", tpsFloat));
					if(Main.onTolerances){
						params[groupItem].setIndex(checkFloatLimit(groupItem, tpsFloat));
					}
					continue;
				default:
					continue;
				}
				// Transformation and display
				params[groupItem].updateValues(String.format("%.3f", tpsFloat));
				if(Main.onTolerances){
					params[groupItem].setIndex(checkFloatLimit(groupItem, tpsFloat));
				}
			} catch (IndexOutOfBoundsException E) {
				// Do nothing
			}
		}
	}
	
	/**
	 * @param response
	 * Decoding fifth group of parameters
	 */
	@SuppressLint("DefaultLocale")
	public void decodeGroupFive(String response) {
	
		float tpsFloat;
		
		// Page 5 values are only displayed; no item here is checked against limits.
		for (int groupItem : groupIndexes5) {
			try {
				// Transformation and display
				switch (groupItem) {
				case 0:
					// Example: raw 65535 gives 1.000 and raw 32768 about 0.500; items 1 to 8 use
					// the same scaling.
					tpsFloat = parseHexInt(response, 2, 2, false) * 1.0f / 65535.0f;
					break;
				case 1:
					tpsFloat = parseHexInt(response, 4, 2, false) * 1.0f / 65535.0f;
					break;
				case 2:
					tpsFloat = parseHexInt(response, 6, 2, false) * 1.0f / 65535.0f;
					break;
				case 3:
					tpsFloat = parseHexInt(response, 8, 2, false) * 1.0f / 65535.0f;
					break;
				case 4:
					tpsFloat = parseHexInt(response, 10, 2, false) * 1.0f / 65535.0f;
					break;
				case 5:
					tpsFloat = parseHexInt(response, 12, 2, false) * 1.0f / 65535.0f;
					break;
				case 6:
					tpsFloat = parseHexInt(response, 14, 2, false) * 1.0f / 65535.0f;
					break;
				case 7:
					tpsFloat = parseHexInt(response, 16, 2, false) * 1.0f / 65535.0f;
					break;
				case 8:
					tpsFloat = parseHexInt(response, 18, 2, false) * 1.0f / 65535.0f;
					break;
				case 9:
					// Item 9 uses a different scale, e.g. raw 250 gives 2.50, and is formatted
					// here so the shared three-decimal line is skipped.
					tpsFloat = parseHexInt(response, 20, 2, false) * 1.0f / 100.0f;
					params[groupItem].updateValues(String.format("%.2f", tpsFloat));
					continue;
				default:
					continue;
				}
				params[groupItem].updateValues(String.format("%.3f", tpsFloat));
			} catch (IndexOutOfBoundsException E) {
				// Do nothing
			}
		}
	}
	
	/**
	 * @param response
	 * Decoding sixth group of parameters
	 */
	@SuppressLint("DefaultLocale")
	public void decodeGroupSix(String response) {
	
		int tpsInt;
		boolean bittest;
		String toSet;
		
		// The first two bytes are the data identifier, compared as a number with the variant
		// codes. Each case fills fixed cells rather than looping over a page list, and an
		// identifier with no case leaves every cell alone.
		tpsInt =  parseHexInt(response, 0, 2, false);
		try {
			switch (tpsInt) {
				// The first variant fills six cells: four flags from bits 2 to 5 of one byte, then
				// two scaled counts.
				case 0x0003:
					tpsInt =  parseHexInt(response, 25, 1, false);
					bittest = (tpsInt & 4) != 0;
					params[0].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);						
					bittest = (tpsInt & 8) != 0;				
					params[1].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					bittest = (tpsInt & 0x10) != 0;
					params[2].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					bittest = (tpsInt & 0x20) != 0;
					params[3].updateValues(bittest ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
					tpsInt =  parseHexInt(response, 28, 1, false);
					// Example: raw 100 shows 60 after subtracting 40, and raw 20 in the next field
					// shows 800 after multiplying by 40.
					tpsInt -= 40;
					params[4].updateValues(String.valueOf(tpsInt));
					tpsInt =  parseHexInt(response, 29, 1, false);
					tpsInt *= 40;
					params[5].updateValues(String.valueOf(tpsInt));
					return;
				case 0x2035:
					tpsInt =  parseHexInt(response, 2, 1, false);
					toSet = String.valueOf(tpsInt);
					params[6].updateValues(toSet);
					return;
				case 0x2039:
					tpsInt =  parseHexInt(response, 2, 2, false);
					// Example: raw 12500 gives 12.500.
					toSet = String.format("%.3f", tpsInt / 1000.0f);
					params[7].updateValues(toSet);
					return;
				case 0x203A:
					tpsInt =  parseHexInt(response, 2, 1, false);
					toSet = ((tpsInt & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
					params[8].updateValues(toSet);
					return;
				case 0x203B:
					tpsInt =  parseHexInt(response, 2, 1, false);
					toSet = ((tpsInt & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
					params[9].updateValues(toSet);
					return;
				case 0x203C:
					tpsInt =  parseHexInt(response, 2, 1, false);
					toSet = ((tpsInt & 1) != 0) ? DiagStrings.onOffLabels[0] : DiagStrings.onOffLabels[1];
					params[10].updateValues(toSet);
					return;
				case 0x203E:
					tpsInt =  parseHexInt(response, 2, 1, false);
					toSet = ((tpsInt & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
					params[11].updateValues(toSet);
					return;
				case 0x2041:
					tpsInt =  parseHexInt(response, 2, 1, false);
					toSet = ((tpsInt & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
					params[12].updateValues(toSet);
					return;
				case 0x2042:
					tpsInt =  parseHexInt(response, 2, 1, false);
					toSet = ((tpsInt & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
					params[13].updateValues(toSet);
					return;
				case 0x2043:
					tpsInt =  parseHexInt(response, 2, 1, false);
					toSet = ((tpsInt & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
					params[14].updateValues(toSet);
					return;
				case 0x2093:
					// Only the two low bits pick the text: 0 gives "NO", 1 gives "-", 2 gives "OK"
					// and 3 gives "OK/NO".
					tpsInt =  parseHexInt(response, 2, 1, false) & 0x03;
					switch (tpsInt) {
						case 0:
							params[15].updateValues("NO");
							break;
						case 1:
							params[15].updateValues("-");
							break;
						case 2:
							params[15].updateValues("OK");
							break;
						case 3:
							params[15].updateValues("OK/NO");
							break;
					}
					return;
				case 0x222A:
					tpsInt =  parseHexInt(response, 2, 2, false);
					toSet = String.format("%.1f", tpsInt / 10.0f);
					params[16].updateValues(toSet);
					return;
				case 0x222F:
					tpsInt =  parseHexInt(response, 2, 1, false);
					toSet = ((tpsInt & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
					params[17].updateValues(toSet);
					return;
				case 0x2A00:
					tpsInt =  parseHexInt(response, 2, 1, false);
					toSet = ((tpsInt & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
					params[18].updateValues(toSet);
					return;
				case 0x2A01:
					tpsInt =  parseHexInt(response, 2, 1, false);
					toSet = ((tpsInt & 1) != 0) ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1];
					params[19].updateValues(toSet);
					return;
			}
		} catch (IndexOutOfBoundsException E) {
			// Do nothing
		}
	}
	
	@Override
	public void onParamsChanged() {
		// Reset tolerance marks of all parameter cells
		if(groupIndexes1 != null && paramViews1 != null) {
			// Resets the limit mark of every listed cell to 0. The null checks cover calls made
			// before clearSelection has built the pages, and the pages pair lists with cell arrays
			// exactly as clearSelection does.
			for(int i : groupIndexes1) {
				paramViews1[i].setIndex(0);
			}
		}
		if(groupIndexes3 != null && paramViews3 != null) {
			for(int i : groupIndexes3) {
				paramViews3[i].setIndex(0);
			}
		}
		if(groupIndexes2 != null && paramViews2 != null) {
			for(int i : groupIndexes2) {
				paramViews2[i].setIndex(0);
			}
		}
		if(groupIndexes4 != null && paramViews4 != null) {
			for(int i : groupIndexes4) {
				paramViews4[i].setIndex(0);
			}
		}
		if(groupIndexes5 != null && paramViews5 != null) {
			for(int i : groupIndexes5) {
				paramViews5[i].setIndex(0);
			}
		}
		if(groupIndexes7 != null && paramViews6 != null) {
			for(int i : groupIndexes7) {
				paramViews6[i].setIndex(0);
			}
		}
		if(groupIndexes6 != null && paramViews7 != null) {
			for(int i : groupIndexes6) {
				paramViews7[i].setIndex(0);
			}
		}
	}
	
	@Override
	public String[] getParamNames() {
		// For each entry of rawO01 the description number at that position of rawS01 forms the
		// lookup key, e.g. entry 3 with rawS01[3] equal to 120 gives "param_120". Every rawO01
		// entry must be a valid index into rawS01.
		int[] temp1 = rawO01;
		int[] temp2 = rawS01;
		ArrayList outArray = new ArrayList();
		for(int aTemp1 : temp1) {
			outArray.add(DiagStrings.getDescription("param_" + temp2[aTemp1]));
		}
		
		String[] outArray2 = new String[outArray.size()];
		for(int i = 0; i < outArray.size(); i++) {
			outArray2[i] = (String) outArray.get(i);
		}
		return outArray2;
	}
	
	@Override
	public void clearSelection() {
		// Pages are rebuilt only when checkErrors allows it; otherwise the current pages and
		// values are kept.
		if(!checkErrors()) {
			return;
		}
		super.clearSelection();
		
		paramSet = new SelectedParamsStore();
		// One slot per item number up to the largest in rawO01, plus a final slot that
		// decodeGroupOne uses for the time stamp.
		values = new float[maxOf(rawO01) + 2];
		
		// Page 1 item numbers pass through mapParamIndices; the other lists are used as decoded.
		// The raw lists are paired crosswise with the page fields: rawO02 feeds page 3, rawO03
		// page 2, rawO05 page 7, rawO07 page 4, rawO0D page 5 and rawO99 page 6.
		groupIndexes1 = mapParamIndices(rawO01);
		valueIndexes1 = rawS01;
		
		groupIndexes3 = rawO02;
		valueIndexes2 = rawS02;
		
		groupIndexes2 = rawO03;
		valueIndexes3 = rawS03;
		// Unit 0x59 uses another description for item 3
		if(Main.selectedUnit == 0x59) {
			// valueIndexes3 is the same array as rawS03, so this replaces the description number
			// in the decoded list itself; repeat calls write the same value.
			valueIndexes3[3] = 0x115;
		}
		
		groupIndexes6 = rawO05;
		valueIndexes4 = rawS05;
		
		groupIndexes4 = rawO07;
		valueIndexes5 = rawS07;
		
		groupIndexes5 = rawO0D;
		valueIndexes6 = rawS0D;
		
		groupIndexes7 = rawO99;
		valueIndexes7 = rawS99;
		
		// Group request data
		sendParamRequests(groupIndexes1, valueIndexes1);
		
		// Initializing group 1
		paramViews1 = new DataSeries[maxOf(groupIndexes1) + 1];
		// Each page gets cells from createParams and a new adapter over them, so adapters made by
		// earlier calls are no longer shown once setListAdapter is called.
		bankItems1 = createParams(groupIndexes1, valueIndexes1, paramViews1);
		pageAdapter1 = new ParamAdapter(getActivity(), bankItems1);
		
		// Initializing group 2
		paramViews2 = new DataSeries[maxOf(groupIndexes2) + 1];
		bankItems2 = createParams(groupIndexes2, valueIndexes3, paramViews2);
		pageAdapter2 = new ParamAdapter(getActivity(), bankItems2); 
		
		// Initializing group 3
		paramViews3 = new DataSeries[maxOf(groupIndexes3) + 1];
		bankItems3 = createParams(groupIndexes3, valueIndexes2, paramViews3);
		pageAdapter3 = new ParamAdapter(getActivity(), bankItems3); 

		// Initializing group 4
		paramViews4 = new DataSeries[maxOf(groupIndexes4) + 1];
		bankItems4 = createParams(groupIndexes4, valueIndexes5, paramViews4);
		pageAdapter4 = new ParamAdapter(getActivity(), bankItems4); 

		// Initializing group 5
		paramViews5 = new DataSeries[maxOf(groupIndexes5) + 1];
		bankItems5 = createParams(groupIndexes5, valueIndexes6, paramViews5);
		pageAdapter5 = new ParamAdapter(getActivity(), bankItems5); 
			
		// Initializing group 6
		paramViews6 = new DataSeries[maxOf(groupIndexes7) + 1];
		bankItems6 = createParams(groupIndexes7, valueIndexes7, paramViews6);
		pageAdapter6 = new ParamAdapter(getActivity(), bankItems6); 
			
		// Initializing group 7
		paramViews7 = new DataSeries[maxOf(groupIndexes6) + 1];
		bankItems7 = createParams(groupIndexes6, valueIndexes4, paramViews7);
		pageAdapter7 = new ParamAdapter(getActivity(), bankItems7); 
		
		// Show the selected page
		switch (selectedParamId) {
			// Shows the page recorded in selectedParamId. Pages 1 to 4 also switch limits to their
			// own table; pages 5 to 7 leave limits as it was.
			case R.id.buttonParam01:
				params = paramViews1;
				setListAdapter(pageAdapter1);
				updateFontMenuTitle();
				itemIndex = 1;
				limits = firstTable;
				break;
			case R.id.buttonParam02:
				params = paramViews2;
				setListAdapter(pageAdapter2);
				updateFontMenuTitle();
				itemIndex = 2;
				limits = secondTable;
				break;
			case R.id.buttonParam03:
				params = paramViews3;
				setListAdapter(pageAdapter3);
				updateFontMenuTitle();
				itemIndex = 3;
				limits = thirdTable;
				break;
			case R.id.buttonParam04:
				params = paramViews4;
				setListAdapter(pageAdapter4);
				updateFontMenuTitle();
				itemIndex = 4;
				limits = fourthTable;
				break;
			case R.id.buttonParam05:
				params = paramViews5;
				setListAdapter(pageAdapter5);
				updateFontMenuTitle();
				itemIndex = 5;
				break;
			case R.id.buttonParam06:
				params = paramViews6;
				setListAdapter(pageAdapter6);
				updateFontMenuTitle();
				itemIndex = 6;
				break;
			case R.id.buttonParam07:
				params = paramViews7;
				setListAdapter(pageAdapter7);
				updateFontMenuTitle();
				itemIndex = 7;
				break;
		}
	}
	
	/**
	 * Fragment restart
	 */
	@Override
	public void onResume() {
		// Restores the checked button and the poll position for the saved page, where page n polls
		// requestCodes[n-1], and re-applies the saved group layout.
		super.onResume();
		switch (selectedParamId) {
			case R.id.buttonParam01:
				paramButton1.setChecked(true);
				currentParamIndex = 0;
				itemIndex = 1;
				limits = firstTable;
				break;
			case R.id.buttonParam02:
				paramButton2.setChecked(true);
				currentParamIndex = 1;
				itemIndex = 2;
				limits = secondTable;
				break;
			case R.id.buttonParam03:
				paramButton3.setChecked(true);
				currentParamIndex = 2;
				itemIndex = 3;
				limits = thirdTable;
				break;
			case R.id.buttonParam04:
				paramButton4.setChecked(true);
				currentParamIndex = 3;
				itemIndex = 4;
				limits = fourthTable;
				break;
			case R.id.buttonParam05:
				paramButton5.setChecked(true);
				currentParamIndex = 4;
				itemIndex = 5;
				break;
			case R.id.buttonParam06:
				paramButton6.setChecked(true);
				currentParamIndex = 5;
				// Restores the variant code at the saved position, so polling resumes where page 6
				// left off instead of at the first variant.
				requestCodes[5] = variantCodes[variantIndex];
				itemIndex = 6;
				break;
			case R.id.buttonParam07:
				paramButton7.setChecked(true);
				currentParamIndex = 6;
				itemIndex = 7;
				break;
		}
		// After the layout is restored, the first poll goes out, or an empty request when
		// checkErrors reports a problem; later polls are driven by handleReply.
		updateGroupVisibility();

		// Request the current group
		sender.onData((checkErrors() ? requestPrefix + requestCodes[currentParamIndex] : ""));
	}
	
	@Override
	public Object[][][] getLimits() {
		// Always returns default tables built fresh for pages 1 to 4, not the tables loaded from
		// the file, and null for pages 5 to 7.
		switch(itemIndex) {
			case 1:
				return new ParameterTables().getPrimaryTable();
			case 2:
				return new ParameterTables().getFourthTable();
			case 3:
				return new ParameterTables().getThirdTable();
			case 4:
				return new ParameterTables().getFifthTable();
		}
		return null;
	}
	
	@Override
	public void onRefresh() {
		// Each call starts a new PollThread2 bound to this fragment.
		new PollThread2(this).start();
	}
	
	/**
	 * Automatic switching of parameter pages
	 * @param callFlag true when the response matched no request code
	 */
	public boolean switchParamPage(boolean callFlag) {
		// A pending command takes the place of the next poll: it is sent here and false is
		// returned, so handleReply sends nothing more. Otherwise the selected page is shown if it
		// changed and currentParamIndex is set for the next poll.
		if(pendingCommand.length() != 0) {
			sender.onData(pendingCommand);
		} else {
			switch(selectedParamId) {
				
				case R.id.buttonParam01:
					if(itemIndex != 1) {
						params = paramViews1;
						setListAdapter(pageAdapter1);
					}
					updateFontMenuTitle();
					itemIndex = 1;
					currentParamIndex = 0;
					limits = firstTable;
					break;
				case R.id.buttonParam02:
					if(itemIndex != 2) {
						params = paramViews2;
						setListAdapter(pageAdapter2);
						updateFontMenuTitle();
						itemIndex = 2;
						limits = secondTable;
						currentParamIndex = 1;
					} else {
						// Page 2 alternates between its two codes. With tolerance marking on and a
						// matched reply, the first block is inserted after the extra code, giving
						// the cycle 0003, 200D, 0001.
						if(currentParamIndex == 1) {
							currentParamIndex = 7;
						} else {
							currentParamIndex = 1;
							if(Main.onTolerances && !callFlag) {currentParamIndex = 0;}
						}
					}
					break;
				case R.id.buttonParam03:
					if(itemIndex != 3) {
						params = paramViews3;
						setListAdapter(pageAdapter3);
						updateFontMenuTitle();
						itemIndex = 3;
						limits = thirdTable;
						currentParamIndex = 2;
					} else {
						// Pages 3 and 4 keep polling their own code; with tolerance marking on,
						// every matched reply is followed by one first-block poll, and
						// dispatchResponse then switches back.
						if(Main.onTolerances && !callFlag) {currentParamIndex = 0;}
					}
					break;
				case R.id.buttonParam04:
					if(itemIndex != 4) {
						params = paramViews4;
						setListAdapter(pageAdapter4);
						updateFontMenuTitle();
						itemIndex = 4;
						limits = fourthTable;
						currentParamIndex = 3;
					} else {
						if(Main.onTolerances && !callFlag) {currentParamIndex = 0;}
					}
					break;
				case R.id.buttonParam05:
					if(itemIndex != 5) {
						params = paramViews5;
						setListAdapter(pageAdapter5);
					}
					updateFontMenuTitle();
					itemIndex = 5;
					currentParamIndex = 4;
					break;
				case R.id.buttonParam06:
					if(itemIndex != 6) {
						params = paramViews6;
						setListAdapter(pageAdapter6);
						updateFontMenuTitle();
						itemIndex = 6;
						currentParamIndex = 5;
						variantIndex = 0;
						requestCodes[5] = variantCodes[0];
					} else {
						// Each page 6 reply moves on to the next variant, e.g. after index 14
						// polling wraps to index 0. Entering the page always starts at the first
						// variant.
						if(variantIndex < (variantCodes.length - 1)) {
							variantIndex++;
						} else {
							variantIndex = 0;
						}
						requestCodes[currentParamIndex] = variantCodes[variantIndex];
					}
					break;
				case R.id.buttonParam07:
					if(itemIndex != 7) {
						params = paramViews7;
						setListAdapter(pageAdapter7);
					}
					updateFontMenuTitle();
					itemIndex = 7;
					currentParamIndex = 6;
					break;
			}
			return true;
		}
		return false;
	}

	public void onGroupChecked(RadioGroup inGroup, int inFlag) {
		// Ignores null groups, the -1 passed when a group is cleared, and calls made while
		// updatingChecks is set. The guard is raised around the clears so their listener calls do
		// nothing.
		if(inGroup != null && inFlag > -1 && !updatingChecks) {
			if(inGroup == paramGroup1) {
				updatingChecks = true;
				paramGroup2.clearCheck();
				paramGroup3.clearCheck();
				paramGroup4.clearCheck();
				updatingChecks = false;
			} else if(inGroup == paramGroup2){
				updatingChecks = true;
				paramGroup1.clearCheck();
				paramGroup3.clearCheck();
				paramGroup4.clearCheck();
				updatingChecks = false;
			} else if(inGroup == paramGroup3){
				updatingChecks = true;
				paramGroup1.clearCheck();
				paramGroup2.clearCheck();
				paramGroup4.clearCheck();
				updatingChecks = false;
			} else if(inGroup == paramGroup4){
				updatingChecks = true;
				paramGroup1.clearCheck();
				paramGroup2.clearCheck();
				paramGroup3.clearCheck();
				updatingChecks = false;
			}
		}
		// Only the seven page button ids are stored; other ids, including -1, leave the selection
		// unchanged, and the page itself is switched later by switchParamPage.
		switch (inFlag) {
			case R.id.buttonParam01:
				selectedParamId = inFlag;
				break;
			case R.id.buttonParam02:
				selectedParamId = inFlag;
				break;
			case R.id.buttonParam03:
				selectedParamId = inFlag;
				break;
			case R.id.buttonParam04:
				selectedParamId = inFlag;
				break;
			case R.id.buttonParam05:
				selectedParamId = inFlag;
				break;
			case R.id.buttonParam06:
				selectedParamId = inFlag;
				break;
			case R.id.buttonParam07:
				selectedParamId = inFlag;
				break;
		}
	}
	
}
