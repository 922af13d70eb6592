/*
 * Drives a five-page live-data screen for one control unit. initParamTables reads which parameters
 * each page shows from ecuParams.xml. clearSelection builds a row list and adapter per page, and
 * loadOrCreateParamFile loads the limit tables from a serialized CellTable file. onResume sends
 * the first request ("2101" or "2104"). Each reply then reaches handleReply, which in connection
 * state 15 passes it to handleResponse4 to decode the page on screen, switch to a newly chosen
 * page, or send a queued command, and otherwise sends the next request itself. Static fields keep
 * the chosen page and the visible button rows across fragment instances.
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

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import app.settings.CellTable;

public class ParamFragment3 extends FragmentParams {
	/**
	 * Both are static, so the chosen page and the visible rows of buttons outlast this fragment
	 * instance. groupVisibilityMask has one bit per radio group: 4 for paramGroup1, 2 for
	 * paramGroup2 and 1 for paramGroup3. The start value 6 (binary 110) shows the first two groups
	 * and hides the third.
	 */
	static int						selectedButtonId	= R.id.buttonParam01,
									groupVisibilityMask	= 6;
	/**
	 * Set only inside onParamChecked, around its own clearCheck calls. While it is true, a nested
	 * call does not clear groups again.
	 */
	static boolean					updatingChecks		= false;
	/**
	 * Row objects of the five pages, indexed by parameter id rather than by list position.
	 * clearSelection sizes each array to its largest id plus one, so any listed id fits.
	 */
	DataSeries[]					firstGroupViews,
									secondGroupViews,
									thirdGroupViews,
									fourthGroupViews,
									fifthGroupViews;
	/**
	 * Rebuilt by clearSelection; the adapter of the page on screen is refreshed after each decode
	 * in handleResponse4.
	 */
	ParamAdapter				firstGroupAdapter,
									secondGroupAdapter,
									thirdGroupAdapter,
									fourthGroupAdapter,
									fifthGroupAdapter;
	/**
	 * The five page buttons are spread over these three groups. onParamChecked keeps one button
	 * checked across all of them, and groupVisibilityMask decides which groups are shown.
	 */
	RadioGroup						paramGroup1,
									paramGroup2,
									paramGroup3;
	RadioButton						param01Button,
									param02Button,
									param03Button,
									param05Button,
									param07Button;
	/**
	 * These buttons slide the window of visible radio groups. applyVisibility disables the up pair
	 * while paramGroup1 is shown and the down pair while paramGroup3 is shown.
	 */
	Button							scrollUpLeftButton,
									scrollDownLeftButton,
									scrollUpRightButton,
									scrollDownRightButton;
	RadioButton						paymentButton;
	/**
	 * Ten id lists read from ecuParams.xml. clearSelection pairs B01 with S01 for page 1, B02/S02
	 * for page 2, B03/S03 for page 3, B05/S05 for page 5 and B07/S07 for page 7. The groupNIds and
	 * groupNIndexes fields then hold those same arrays, so group3Ids belongs to page 1, not page
	 * 3.
	 */
	int[]							paramBlockB01		= null,
									paramBlockB02		= null,
									paramBlockB03		= null,
									paramBlockB05		= null, 
									paramBlockB07		= null,
									paramBlockS01		= null,
									paramBlockS02		= null,
									paramBlockS03		= null,
									paramBlockS05		= null,
									paramBlockS07		= null,
									group3Ids,
									group2Ids,
									group4Ids,
									group5Ids,
									group6Ids,
									group1Indexes,
									group2Indexes,
									group3Indexes,
									group4Indexes,
									group5Indexes;
	/**
	 * Limit tables, taken from the .cfg CellTable or from a new one. firstGroupParams serves page
	 * 1, secondGroupParams page 2, thirdGroupParams page 3 and fourthGroupParams page 7; page 5
	 * has no table of its own. updateStatusFromSample reads entry [6][3] of the first table as the
	 * load limits.
	 */
	Object[][][]					firstGroupParams,
									secondGroupParams,
									thirdGroupParams,
									fourthGroupParams;
	/**
	 * Row lists built by createParams in clearSelection and handed to the matching ParamAdapter.
	 */
	ArrayList						firstGroupItems,
									secondGroupItems,
									thirdGroupItems,
									fourthGroupItems,
									fifthGroupItems;
	/**
	 * A request is requestPrefix plus one subcode, so subIndex 0 sends "2101" and subIndex 1 sends
	 * "2104". handleResponse4 accepts the matching replies "6101" and "6104" and treats "7F21" as
	 * a refusal. clearCommandPrefix builds the "30..00" command that handleReply queues after a
	 * "7F30" reply.
	 */
	public String					requestPrefix		= "21",
									subCodes[]			= {"01", "04"},
									clearCommandPrefix	= "30";
	/**
	 * subIndex picks the subcode of the next request: 1 only for page 5, 0 for the others.
	 * lastResponseLength holds the length of the last reply after its spaces are removed.
	 */
	int								subIndex			= 0,
									lastResponseLength	= 0;
	/**
	 * Fills the ten paramBlock arrays from the <params> children of <ecu> elements in
	 * ecuParams.xml under Main.ecuSelection().
	 */
	private void loadParamsFromXml(int attributePosition) {
		Document	document;
		File		xmlFile;
		NodeList	nodeList, nodeList2;
		Node		node, node2;

		// Получаем документ
		try {
			xmlFile		= new File(Main.ecuSelection() + "/Data/ecuParams.xml");
			document	= DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xmlFile);
			nodeList	= document.getElementsByTagName("ecu");
	
			// Пробежка массиву
			for(int i = 0; i < nodeList.getLength(); i++) {
				node = nodeList.item(i);
				
				if(node.getAttributes() != null && node.getAttributes().getNamedItem("id").getNodeValue()
					.equals(String.valueOf(attributePosition))) {
					nodeList2 = node.getChildNodes();
					
					// Whitespace text nodes between elements have the name "#text", so they fail
					// the params test below and are skipped.
					for(int j = 0; j < nodeList2.getLength(); j++) {
						node2 = nodeList2.item(j);
		
						if(node2.getNodeName().equals("params") && node2.getAttributes() != null)
							switch(node2.getAttributes().getNamedItem("name").getNodeValue()) {
								// Each name selects one of the ten arrays. A name not listed falls
								// to the empty default and is ignored. An array no element sets
								// stays null, and initParamTables then marks all ten slots with
								// 50.
								case "B18o01":
									paramBlockB01 = Main.parseIntList(node2.getTextContent());
									break;
								case "B18o02":
									paramBlockB02 = Main.parseIntList(node2.getTextContent());
									break;
								case "B18o03":
									paramBlockB03 = Main.parseIntList(node2.getTextContent());
									break;
								case "B18o05":
									paramBlockB05 = Main.parseIntList(node2.getTextContent());
									break;
								case "B18o07":
									paramBlockB07 = Main.parseIntList(node2.getTextContent());
									break;
								case "B18s01":
									paramBlockS01 = Main.parseIntList(node2.getTextContent());
									break;
								case "B18s02":
									paramBlockS02 = Main.parseIntList(node2.getTextContent());
									break;
								case "B18s03":
									paramBlockS03 = Main.parseIntList(node2.getTextContent());
									break;
								case "B18s05":
									paramBlockS05 = Main.parseIntList(node2.getTextContent());
									break;
								case "B18s07":
									paramBlockS07 = Main.parseIntList(node2.getTextContent());
									break;
								default:
							}
					}
				}
			}
			
		} catch(ParserConfigurationException | SAXException | IOException e) {
			// A parse or read failure marks every error slot with 50, the same code
			// initParamTables uses for a missing block. The arrays keep whatever they held before.
			for(int i = 0; i < errorCodes.length; i++)
				errorCodes[i] = 50;
			
			e.printStackTrace();
		}
	}
	/**
	 * Sets the inherited rangeIndex from one reply: 1 when load is zero and bit 8 of the field at
	 * 107 is clear, 2 when load is above zero with the bit set, 3 or 4 when load is above zero
	 * with the bit clear. Short or unreadable replies give 4. Zero load with the bit set, or a
	 * negative load, matches no branch and leaves rangeIndex as it was.
	 */
	private void updateStatusFromSample(String sample) {
		boolean		onLoad	= false;
		float		engLoad	= 0;
		Object[]	loadLimits;
		// A reply under 110 characters is rejected before any field is read.
		if(sample.length() < 110) {
			rangeIndex = 4;
			return;
		}
		try {
			// An IndexOutOfBoundsException from either read is also reported as state 4.
			onLoad	= (FragmentParams.parseHexInt(sample, 107, 1, false) & 8) != 0;
			// Load is the raw field times 25 over 100 in float, so a raw 400 gives 100.0 and a raw
			// 1 gives 0.25.
			engLoad	= FragmentParams.parseHexInt(sample, 2, 2, false) * 25f / 100f;
		} catch(IndexOutOfBoundsException ex) {
			rangeIndex = 4;
			return;
		}
		if(engLoad == 0 && !onLoad)
			rangeIndex = 1;
		else if(engLoad > 0 && onLoad)
			rangeIndex = 2;
		else if(engLoad > 0 && !onLoad) {
			// Load outside the configured limits counts as out of range
			loadLimits = firstGroupParams[6][3];
			
			// The limits apply only when both slots are set; if either is null the sample counts
			// as state 3. With min 10 and max 60, a load of 75 gives 4 and a load of 30 gives 3.
			// Both entries must hold Float for the casts to succeed.
			if(loadLimits[minSlot] != null && loadLimits[maxSlot] != null
				&& !(engLoad >= (Float) loadLimits[minSlot]
				&& engLoad <= (Float) loadLimits[maxSlot]))
				rangeIndex = 4;
			else
				rangeIndex = 3;
		}
	}
	/**
	 * Does its work only while errorCodes is null; once any call has created it, later calls
	 * return at once. It allocates ten zeroed slots, loads the blocks for Main.selectedUnit and,
	 * if all ten are present, passes each block to decArrayInt. Results go to slots 0-4 for B01,
	 * B02, B03, B05, B07 and slots 5-9 for S01, S02, S03, S05, S07.
	 */
	private void initParamTables() {
		int i;
		
		if(errorCodes == null) {
			errorCodes = new int[10];
			
			for(i = 0; i < errorCodes.length; i++)
				errorCodes[i] = 0;
			
			loadParamsFromXml(Main.selectedUnit);
		} else
			return;

		// One missing block fails the whole set: all ten slots get 50 and no block is passed to
		// decArrayInt.
		if(paramBlockB01 == null || paramBlockB02 == null || paramBlockB03 == null
			|| paramBlockB05 == null || paramBlockB07 == null || paramBlockS01 == null
			|| paramBlockS02 == null || paramBlockS03 == null || paramBlockS05 == null
			|| paramBlockS07 == null) {
			for(i = 0; i < errorCodes.length; i++)
				errorCodes[i] = 50;
			
			return;
		}

		if(errorCodes[0] == 0) {
			errorCodes[0] = FragmentParams.decArrayInt(MainApp.getAppContext(), paramBlockB01,
				"B18o01");
			
			// A block loses its last element only when decArrayInt returned 0 for it. A block with
			// a nonzero code is kept whole.
			if(errorCodes[0] == 0)
				paramBlockB01 = dropLastElement(paramBlockB01);
			
			errorCodes[1] = FragmentParams.decArrayInt(MainApp.getAppContext(), paramBlockB02,
				"B18o02");
			
			if(errorCodes[1] == 0)
				paramBlockB02 = dropLastElement(paramBlockB02);
			
			errorCodes[2] = FragmentParams.decArrayInt(MainApp.getAppContext(), paramBlockB03,
				"B18o03");
			
			if(errorCodes[2] == 0)
				paramBlockB03 = dropLastElement(paramBlockB03);
			
			errorCodes[3] = FragmentParams.decArrayInt(MainApp.getAppContext(), paramBlockB05,
				"B18o05");
			
			if(errorCodes[3] == 0)
				paramBlockB05 = dropLastElement(paramBlockB05);
			
			errorCodes[4] = FragmentParams.decArrayInt(MainApp.getAppContext(), paramBlockB07,
				"B18o07");
			
			if(errorCodes[4] == 0)
				paramBlockB07 = dropLastElement(paramBlockB07);
			
			errorCodes[5] = FragmentParams.decArrayInt(MainApp.getAppContext(), paramBlockS01,
				"B18s01");
			
			if(errorCodes[5] == 0)
				paramBlockS01 = dropLastElement(paramBlockS01);
			
			errorCodes[6] = FragmentParams.decArrayInt(MainApp.getAppContext(), paramBlockS02,
				"B18s02");
			
			if(errorCodes[6] == 0)
				paramBlockS02 = dropLastElement(paramBlockS02);
			
			errorCodes[7] = FragmentParams.decArrayInt(MainApp.getAppContext(), paramBlockS03,
				"B18s03");
			
			if(errorCodes[7] == 0)
				paramBlockS03 = dropLastElement(paramBlockS03);
			
			errorCodes[8] = FragmentParams.decArrayInt(MainApp.getAppContext(), paramBlockS05,
				"B18s05");
			
			if(errorCodes[8] == 0)
				paramBlockS05 = dropLastElement(paramBlockS05);

			errorCodes[9] = FragmentParams.decArrayInt(MainApp.getAppContext(), paramBlockS07,
				"B18s07");
			
			if(errorCodes[9] == 0)
				paramBlockS07 = dropLastElement(paramBlockS07);
		}
	}
	/**
	 * Left and right buttons of one direction share an action. Either down button shifts the group
	 * window one step toward paramGroup3, and either up button one step toward paramGroup1. Any
	 * other id does nothing.
	 */
	public void handleScrollButton(int buttonId) {
		switch(buttonId) {
			case R.id.buttonScrollDownL:
			case R.id.buttonScrollDownR:
				shiftVisibility(false);
				break;
			case R.id.buttonScrollUpL:
			case R.id.buttonScrollUpR:
				shiftVisibility(true);
				break;
			default:
		}
	}
	/**
	 * Loads the four limit tables from a serialized CellTable in Main.dataDir + Main.toleranceFilePrefix +
	 * Main.selectedUnit + .cfg.
	 */
	public void loadOrCreateParamFile() {
		// file is assigned the path before the existence test, whether or not the file exists.
		// Without a file, defaults are made in memory only and nothing is written.
		ObjectInputStream	ois;
		CellTable			tmpParamStore;
		Object				readObject;
		
		// Читаем или создаем файл с параметрами
		if((file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.selectedUnit + ".cfg"))
			.exists()) {
			// try-with-resources closes the stream even if readObject throws. A read error is only
			// printed, and the tables keep their earlier contents.
			try (FileInputStream fis = new FileInputStream(file)) {
				ois = new ObjectInputStream(fis);
				
				// If the stored object is not a CellTable, the four tables keep whatever they
				// held before this call.
				if((readObject = ois.readObject()) instanceof CellTable) {
					tmpParamStore		= (CellTable) readObject;
					firstGroupParams	= tmpParamStore.getValues();
					secondGroupParams	= tmpParamStore.getFlags();
					thirdGroupParams	= tmpParamStore.getLabels();
					fourthGroupParams	= tmpParamStore.getExtras();
				}
				
				ois.close();
			} catch(ClassNotFoundException | IOException e) {
				e.printStackTrace();
			}
			
			// If any table is still null after the read, all four are replaced with defaults. This
			// covers a failed read, a CellTable with a null part, or tables that were null before
			// the call. The file is then rewritten from the defaults, so any tables read
			// successfully are discarded.
			if(firstGroupParams == null || secondGroupParams == null || thirdGroupParams == null
				|| fourthGroupParams == null) {
				createDefaultParams();
				
				// Opening the stream truncates the old file before the new table is written. An
				// IOException is only printed, and the in-memory defaults stay in use.
				try (FileOutputStream fos = new FileOutputStream(file)) {
					ObjectOutputStream oos = new ObjectOutputStream(fos);
					tmpParamStore = new CellTable();
					tmpParamStore.setValues(firstGroupParams);
					tmpParamStore.setFlags(secondGroupParams);
					tmpParamStore.setLabels(thirdGroupParams);
					tmpParamStore.setExtras(fourthGroupParams);
					oos.writeObject(tmpParamStore);
					oos.flush();
					oos.close();
				} catch(IOException e) {
					e.printStackTrace();
				}
			}
		} else
			createDefaultParams();
	}
	/**
	 * The host activity must implement ParamEventListener. Otherwise a ClassCastException naming the
	 * activity is thrown before super.onActivityCreated runs.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		try {
			sender = (ParamEventListener) getActivity();
		} catch(ClassCastException e) {
			throw new ClassCastException(getActivity().toString()
				+ " must implement onParamEventListener");
		}
		
		super.onActivityCreated(savedInstanceState);

		// The long-click listener is attached only if the activity shows a visible
		// android.R.id.list at this moment. A list that is hidden or absent now gets no listener
		// from this method.
		if(getActivity().findViewById(android.R.id.list) != null)
			if(getActivity().findViewById(android.R.id.list).getVisibility() == View.VISIBLE)
				getListView().setOnItemLongClickListener(new ErrorItemLongClickListener(this));
	}
	/**
	 * Decodes one positive or refusal reply for the page on screen and decides what goes out next.
	 * It returns false whenever it has already sent something itself: a queued pendingCommand, or
	 * the request of a newly selected page. True tells handleReply to send the regular request.
	 * The reply must have at least four characters.
	 */
	public boolean handleResponse4(String reply) {
		boolean result = true;
		// A "6101" reply carries pages 1, 2, 3 and 7 at different offsets, and only the page in
		// itemIndex is decoded from it. With itemIndex 5 nothing is decoded; subIndex is set to 1
		// so the next request becomes "2104".
		if(reply.substring(0, 4).equals("6101")) {
			// With tolerances on, the load state is updated from every "6101" reply, whatever page
			// is shown.
			if(Main.onTolerances)
				updateStatusFromSample(reply);

			// limits is pointed at this page's table before decoding, and the adapter is refreshed
			// afterwards so the list shows the new values.
			if(itemIndex == 1) {
				limits = firstGroupParams;
				decodeGroup1Values(reply);
				firstGroupAdapter.refresh();
				
				// The selected button is compared with the decoded page only here, after a reply.
				// A queued pendingCommand takes precedence over switching pages, so this method
				// sends at most one thing per reply.
				if(pendingCommand.length() == 0)
					switch(selectedButtonId) {
						// The shown page is still selected, so nothing is sent and result stays
						// true. handleReply then repeats the same request.
						case R.id.buttonParam01:
						default:
							break;
						// A switch swaps params, the adapter and limits, sets the new itemIndex
						// and subIndex, and sends the new page's request at once. result becomes
						// false so handleReply does not send a second request.
						case R.id.buttonParam02:
							params = secondGroupViews;
							setListAdapter(secondGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 2;
							limits		= secondGroupParams;
							subIndex	= 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
						case R.id.buttonParam03:
							params = thirdGroupViews;
							setListAdapter(thirdGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 3;
							limits		= thirdGroupParams;
							subIndex	= 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
						// Page 5 uses subIndex 1, so its request is "2104". limits is not
						// reassigned for it, and decodeGroup4Values runs no limit check.
						case R.id.buttonParam05:
							params	= fourthGroupViews;
							setListAdapter(fourthGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 5;
							subIndex	= 1;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
						case R.id.buttonParam07:
							params = fifthGroupViews;
							setListAdapter(fifthGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 7;
							limits		= fourthGroupParams;
							subIndex	= 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
					}
				else {
					// A queued command, such as the "30..00" one handleReply builds after "7F30",
					// is sent in place of the data request. pendingCommand stays set until
					// handleReply clears it.
					sender.onData(pendingCommand);
					result = false;
				}
			} else if(itemIndex == 2) {
				// Page 2 follows the page 1 pattern: decode, refresh, then send the queued
				// command, switch page, or leave the repeat to handleReply.
				limits = secondGroupParams;
				decodeGroup2Values(reply);
				secondGroupAdapter.refresh();
				
				if(pendingCommand.length() == 0)
					switch(selectedButtonId) {
						case R.id.buttonParam01:
							params = firstGroupViews;
							setListAdapter(firstGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 1;
							limits		= firstGroupParams;
							subIndex	= 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
						default:
						case R.id.buttonParam02:
							break;
						case R.id.buttonParam03:
							params = thirdGroupViews;
							setListAdapter(thirdGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 3;
							limits		= thirdGroupParams;
							subIndex	= 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
						case R.id.buttonParam05:
							params	= fourthGroupViews;
							setListAdapter(fourthGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 5;
							subIndex	= 1;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
						case R.id.buttonParam07:
							params = fifthGroupViews;
							setListAdapter(fifthGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 7;
							limits		= fourthGroupParams;
							subIndex	= 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
					}
				else {
					sender.onData(pendingCommand);
					result = false;
				}
			} else if(itemIndex == 3) {
				limits = thirdGroupParams;
				decodeGroup3Values(reply);
				thirdGroupAdapter.refresh();
				
				if(pendingCommand.length() == 0)
					switch(selectedButtonId) {
						case R.id.buttonParam01:
							params = firstGroupViews;
							setListAdapter(firstGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 1;
							limits		= firstGroupParams;
							subIndex	= 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
						case R.id.buttonParam02:
							params = secondGroupViews;
							setListAdapter(secondGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 2;
							limits		= secondGroupParams;
							subIndex	= 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
						default:
						case R.id.buttonParam03:
							break;
						case R.id.buttonParam05:
							params	= fourthGroupViews;
							setListAdapter(fourthGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 5;
							subIndex	= 1;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
						case R.id.buttonParam07:
							params = fifthGroupViews;
							setListAdapter(fifthGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 7;
							limits		= fourthGroupParams;
							subIndex	= 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
					}
				else {
					sender.onData(pendingCommand);
					result = false;
				}
			} else if(itemIndex == 5)
				subIndex = 1;
			else if(itemIndex == 7) {
				// Page 7 decodes with decodeGroup5Values and is checked against fourthGroupParams.
				limits = fourthGroupParams;
				decodeGroup5Values(reply);
				fifthGroupAdapter.refresh();
				
				if(pendingCommand.length() == 0)
					switch(selectedButtonId) {
						case R.id.buttonParam01:
							params = firstGroupViews;
							setListAdapter(firstGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 1;
							limits		= firstGroupParams;
							subIndex	= 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
						case R.id.buttonParam02:
							params = secondGroupViews;
							setListAdapter(secondGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 2;
							limits		= secondGroupParams;
							subIndex	= 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
						case R.id.buttonParam03:
							params = thirdGroupViews;
							setListAdapter(thirdGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 3;
							limits		= thirdGroupParams;
							subIndex	= 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
						case R.id.buttonParam05:
							params	= fourthGroupViews;
							setListAdapter(fourthGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 5;
							subIndex	= 1;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
						case R.id.buttonParam07:
						default:
					}
				else {
					sender.onData(pendingCommand);
					result = false;
				}
			}
		}
		// A "6104" reply is decoded only while page 5 is shown. On any other page it only resets
		// subIndex to 0, so the next request from handleReply is "2101" again; a "6104" arriving
		// after a switch to page 1 is not decoded.
		if(reply.substring(0, 4).equals("6104")) {
			if(itemIndex == 5) {
				decodeGroup4Values(reply);
				fourthGroupAdapter.refresh();
				
				if(pendingCommand.length() == 0)
					switch(selectedButtonId) {
						case R.id.buttonParam01:
							params = firstGroupViews;
							setListAdapter(firstGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 1;
							limits		= firstGroupParams;
							subIndex	= 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
						case R.id.buttonParam02:
							params = secondGroupViews;
							setListAdapter(secondGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 2;
							limits		= secondGroupParams;
							subIndex	= 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
						case R.id.buttonParam03:
							params = thirdGroupViews;
							setListAdapter(thirdGroupAdapter);
							updateFontMenuTitle();
							itemIndex = 3;
							subIndex = 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result = false;
							break;
						case R.id.buttonParam05:
						default:
							break;
						case R.id.buttonParam07:
							params = fifthGroupViews;
							setListAdapter(fifthGroupAdapter);
							updateFontMenuTitle();
							itemIndex	= 7;
							limits		= fourthGroupParams;
							subIndex	= 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							result		= false;
							break;
					}
				else {
					sender.onData(pendingCommand);
					result = false;
				}
			} else
				subIndex = 0;
		}
		// A "7F21" refusal decodes nothing. With no queued command it re-sends the selected page's
		// request and returns false. The adapter is replaced only when the selected page differs
		// from itemIndex, but the menu title, itemIndex, limits and subIndex are always set again.
		if(reply.substring(0, 4).equals("7F21")) {
				if(pendingCommand.length() == 0)
					switch(selectedButtonId) {
						// A selectedButtonId matching none of the five buttons breaks out, and the
						// current result is returned.
						default:
							break;
						case R.id.buttonParam01:
							if(itemIndex != 1) {
								params = firstGroupViews;
								setListAdapter(firstGroupAdapter);
							}
							updateFontMenuTitle();
							itemIndex = 1;
							limits = firstGroupParams;
							subIndex = 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							return false;
						case R.id.buttonParam02:
							if(itemIndex != 2) {
								params = secondGroupViews;
								setListAdapter(secondGroupAdapter);
							}
							updateFontMenuTitle();
							itemIndex = 2;
							limits = secondGroupParams;
							subIndex = 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							return false;
						case R.id.buttonParam03:
							if(itemIndex != 3) {
								params = thirdGroupViews;
								setListAdapter(thirdGroupAdapter);
							}
							updateFontMenuTitle();
							itemIndex = 3;
							limits = thirdGroupParams;
							subIndex = 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							return false;
						case R.id.buttonParam05:
							if(itemIndex != 5) {
								params = fourthGroupViews;
								setListAdapter(fourthGroupAdapter);
							}
							updateFontMenuTitle();
							itemIndex = 5;
							subIndex = 1;
							sender.onData(requestPrefix + subCodes[subIndex]);
							return false;
						case R.id.buttonParam07:
							if(itemIndex != 7) {
								params = fifthGroupViews;
								setListAdapter(fifthGroupAdapter);
							}
							updateFontMenuTitle();
							itemIndex = 7;
							limits = fourthGroupParams;
							subIndex = 0;
							sender.onData(requestPrefix + subCodes[subIndex]);
							return false;
					}
				else {
					// A queued command is sent in place of the page request on a refusal too.
					sender.onData(pendingCommand);
					return false;
				}
		}
		// false if any branch above already sent something; true makes handleReply send the next
		// request.
		return result;
	}
	/**
	 * Moves the two-group window by one step. The mask is first rebuilt from the groups' actual
	 * visibility, so it matches the screen. It is then shifted: up moves bits toward 4
	 * (paramGroup1), down toward 1 (paramGroup3).
	 */
	public void shiftVisibility(boolean up) {
		groupVisibilityMask = (paramGroup1.getVisibility() == View.VISIBLE ? 4 : 0)
			+ (paramGroup2.getVisibility() == View.VISIBLE ? 2 : 0)
			+ (paramGroup3.getVisibility() == View.VISIBLE ? 1 : 0);
		// From 6 (groups 1 and 2), a down step gives 3 (groups 2 and 3), and an up step from 3
		// gives 6 again. Up from 6 gives 12, where only bit 4 survives, and down from 3 gives 1.
		// applyVisibility disables the buttons for those directions at 6 and 3.
		groupVisibilityMask = up ? groupVisibilityMask << 1 : groupVisibilityMask >> 1;
		applyVisibility();
	}
	/**
	 * Applies the static mask to the three groups. Each scroll pair is enabled only while moving
	 * that way can still reveal a hidden group: up while paramGroup1 is hidden, down while
	 * paramGroup3 is hidden.
	 */
	public void applyVisibility() {
		paramGroup1.setVisibility((groupVisibilityMask & 4) != 0 ? View.VISIBLE : View.GONE);
		paramGroup2.setVisibility((groupVisibilityMask & 2) != 0 ? View.VISIBLE : View.GONE);
		paramGroup3.setVisibility((groupVisibilityMask & 1) != 0 ? View.VISIBLE : View.GONE);
		scrollUpLeftButton.setEnabled((groupVisibilityMask & 4) == 0);
		scrollUpRightButton.setEnabled((groupVisibilityMask & 4) == 0);
		scrollDownLeftButton.setEnabled((groupVisibilityMask & 1) == 0);
		scrollDownRightButton.setEnabled((groupVisibilityMask & 1) == 0);
	}
	/**
	 * Entry point for every reply from the unit. It strips spaces and sorts the reply by its
	 * leading characters. Unless a branch clears sendRequest, it then sends the current page
	 * request, which keeps polling going one reply at a time. Replies matching no branch,
	 * including short ones, still lead to that request while Main.connectionState2 is nonzero.
	 */
	@Override
	public void handleReply(String reply) {
		String tmpValue;
		boolean sendRequest = true;
		
		// A pending reload flag rebuilds all five pages through clearSelection before the reply is
		// looked at.
		if(paramsLoaded) {
			clearSelection();
			paramsLoaded = false;
		}

		// Spaces are removed first, so "61 01 ..." and "6101..." are handled alike, and
		// lastResponseLength counts only the remaining characters.
		reply = reply.replace(" ", "");
		
		// Both "6101" and "6104" enter here through the prefix "610". The length test above four
		// keeps the four-character prefix reads in handleResponse4 in range. Decoding runs only in
		// connection state 15; in any other state the reply is ignored and the request is
		// repeated.
		if((lastResponseLength = reply.length()) > 4 && reply.substring(0, 3).equals("610")) {
			if(Main.connectionState2 != 15)
				sendRequest = true;
			else
				sendRequest = handleResponse4(reply);
		} else if(lastResponseLength > 4 && reply.substring(0, 4).equals("7F21")) {
			if(Main.connectionState2 != 15)
				sendRequest = true;
			else
				sendRequest = handleResponse4(reply);
		} else if(lastResponseLength > 2 && reply.substring(0, 2).equals("70")) {
			// A "70" reply clears the queued command whatever the state, so the next request is a
			// plain data request. The inherited handleResponse sees the reply only in state 15.
			pendingCommand = "";
			
			if(Main.connectionState2 == 15)
				handleResponse(reply);
		} else if(lastResponseLength > 4 && reply.substring(0, 4).equals("7F30")) {
			// On a "7F30" refusal, the dialog layout is removed from its parent if it is on
			// screen.
			View layout = getActivity().findViewById(R.id.im_dialog_layout);

			if(layout != null)
				((ViewGroup) layout.getParent()).removeView(layout);
			
			// The reset form keeps characters 2-3 of pendingCommand and appends "00", so
			// pendingCommand needs at least four characters here. For example, a refused "3012FF"
			// becomes "301200", which the next handleResponse4 call sends.
			tmpValue = clearCommandPrefix + pendingCommand.substring(2, 4) + "00";
			
			// If the reset form itself was refused, the menu item is disabled and unchecked, and
			// nothing more is queued. pendingCommand then has the form "30XX00", so the two
			// characters read from its end are the same XX used to build it; "301200" gives "12".
			if(pendingCommand.equals(tmpValue)) {
				int position = findItemIndex(pendingCommand.substring(pendingCommand.length() - 4,
					pendingCommand.length() - 2));
				imMenu.setItemEnabled(position, false);
				imMenu.setChecked(position, false);
				pendingCommand = "";
			} else
				pendingCommand = clearCommandPrefix + pendingCommand.substring(2, 4) + "00";

			// The toast appears on both the first and the second refusal.
			Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
		}
		// Connection state 0 stops polling. Otherwise the request uses the subIndex that
		// handleResponse4 may just have changed.
		if(sendRequest && Main.connectionState2 != 0)
			sender.onData(requestPrefix + subCodes[subIndex]);
	}
	/**
	 * Decodes page 1 from a "6101" reply into the shared values array and its rows. First it
	 * passes the previous sample to FloatArrayUtil.addFloats, with that sample's time in front. It
	 * then clears values and stamps the new time, so each call passes on the sample from the call
	 * before.
	 */
	@SuppressLint("DefaultLocale")
	public void decodeGroup1Values(String sample) {
		int i;
		
		// outValues holds the time first, then one value per entry of group1Indexes in order;
		// three indexes give four entries.
		float[]	outValues	= new float[group1Indexes.length + 1];
		outValues[0]		= values[values.length - 1];
		
		for(i = 0; i < outValues.length - 1; i++)
			outValues[i + 1] = values[group1Indexes[i]];
		
		FloatArrayUtil.addFloats(outValues);
		
		// Because of this reset, a parameter whose read fails below is recorded as 0 in the next
		// snapshot, while its row keeps the text it showed before.
		for(i = 0; i < values.length; i++)
			values[i] = 0;
		
		// The last slot holds seconds since Main.startTime; 2500 ms gives 2.5.
		values[values.length - 1] = (System.currentTimeMillis() - Main.startTime) / 1e3f;
		
		// Each id picks its own position, width, scale and format, and ids without a case are
		// skipped. String.format uses the default locale, so the decimal separator follows the
		// device setting.
		for(int paramId : group1Indexes) {
			// A read past the end of a short reply, or an id outside params, throws
			// IndexOutOfBoundsException. Only that parameter is skipped, and the loop goes on.
			try {
				switch(paramId) {
					case 0:
						// The multiply and divide are done in int before storing, so a raw 7 gives
						// 175 / 100 = 1, not 1.75.
						values[paramId] = parseHexInt(sample, 2, 2, false) * 25 / 100;
						params[paramId].updateValues(String.valueOf((int) (values[paramId])));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 1:
						values[paramId] = parseHexInt(sample, 4, 2, false) * 25 / 100;
						params[paramId].updateValues(String.valueOf((int) (values[paramId])));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 2:
						values[paramId] = parseHexInt(sample, 6, 2, true) * 25 / 100;
						params[paramId].updateValues(String.valueOf((int) (values[paramId])));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 3:
						// Float literals keep the fraction here: a raw 100 gives 75 - 48 = 27.0.
						values[paramId] = parseHexInt(sample, 8, 2, false) * 75f / 100f - 48f;
						params[paramId].updateValues(String.format("%.1f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 4:
						values[paramId] = parseHexInt(sample, 10, 1, false) * 75f / 100f - 48f;
						params[paramId].updateValues(String.format("%.1f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 5:
						values[paramId] = parseHexInt(sample, 11, 1, false) * 75f / 100f - 48f;
						params[paramId].updateValues(String.format("%.1f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 6:
						// A raw 32 gives 32 / 64 = 0.50.
						values[paramId] = parseHexInt(sample, 12, 1, false) / 64f;
						params[paramId].updateValues(String.format("%.2f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 7:
						// The int product is divided as float: a raw 20 gives 1500 / 100 = 15.0.
						values[paramId] = parseHexInt(sample, 13, 1, true) * 75 / 100f;
						params[paramId].updateValues(String.format("%.1f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 8:
						values[paramId] = parseHexInt(sample, 14, 1, true) * 75 / 100f;
						params[paramId].updateValues(String.format("%.1f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 9:
						values[paramId] = parseHexInt(sample, 15, 1, true) * 75 / 100f;
						params[paramId].updateValues(String.format("%.1f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 10:
						values[paramId] = parseHexInt(sample, 16, 1, true) * 75 / 100f;
						params[paramId].updateValues(String.format("%.1f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 11:
						// Divided by 1000: a raw 14000 shows 14.00.
						values[paramId] = parseHexInt(sample, 17, 2, false) / 1e3f;
						params[paramId].updateValues(String.format("%.2f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 12:
						// Integer division truncates: a raw 1234 becomes 123.
						values[paramId] = parseHexInt(sample, 19, 2, false) / 10;
						params[paramId].updateValues(String.valueOf((int) (values[paramId])));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 13:
						values[paramId] = parseHexInt(sample, 21, 2, false) / 10;
						params[paramId].updateValues(String.valueOf((int) (values[paramId])));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 14:
						// A raw 2048 gives 204800 / 4096 = 50.00.
						values[paramId] = parseHexInt(sample, 25, 2, false) * 100 / 4096f;
						params[paramId].updateValues(String.format("%.2f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 15:
						// A raw 1000 gives 6.40.
						values[paramId] = parseHexInt(sample, 27, 2, false) * 0.0064f;
						params[paramId].updateValues(String.format("%.2f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 16:
						// The product is int and only the divide is float: a raw 256 gives 768 /
						// 128 = 6.0.
						values[paramId] = parseHexInt(sample, 29, 2, false) * 3 / 128f;
						params[paramId].updateValues(String.format("%.1f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 17:
						values[paramId] = parseHexInt(sample, 31, 2, false) * 3 / 64f;
						params[paramId].updateValues(String.format("%.1f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 18:
						values[paramId] = parseHexInt(sample, 33, 2, false) * 3 / 128f;
						params[paramId].updateValues(String.format("%.1f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 19:
						// A raw 16384 gives 1638400 / 32768 = 50.00.
						values[paramId] = parseHexInt(sample, 35, 2, true) * 100 / 32768f;
						params[paramId].updateValues(String.format("%.2f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 20:
						// Divided by 32768 but shown with one decimal, so a raw 16384 shows 0.5.
						values[paramId] = parseHexInt(sample, 37, 2, false) / 32768f;
						params[paramId].updateValues(String.format("%.1f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 21:
						values[paramId] = parseHexInt(sample, 39, 1, false) / 1e2f;
						params[paramId].updateValues(String.format("%.2f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 22:
						values[paramId] = parseHexInt(sample, 40, 1, false) / 1e2f;
						params[paramId].updateValues(String.format("%.2f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 23:
						// Offset by one half: a raw 128 gives 0.5 + 0.5 = 1.00.
						values[paramId] = 0.5f + 1 * parseHexInt(sample, 41, 1, false) / 256f;
						params[paramId].updateValues(String.format("%.2f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 24:
						values[paramId] = parseHexInt(sample, 42, 2, false) / 32768f;
						params[paramId].updateValues(String.format("%.2f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;

					case 25:
						values[paramId] = parseHexInt(sample, 44, 1, false) / 1e2f;
						params[paramId].updateValues(String.format("%.2f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 26:
						values[paramId] = parseHexInt(sample, 45, 1, false) / 1e2f;
						params[paramId].updateValues(String.format("%.2f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
						
					case 27:
						// A raw 6400 shows 10.0.
						values[paramId] = parseHexInt(sample, 46, 2, false) / 640f;
						params[paramId].updateValues(String.format("%.1f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 28:
						// Cases 28 to 35 each test one bit of the field at 48, from mask 1 up to
						// 0x80. The row shows yesNoLabels[0] when the bit is set and
						// yesNoLabels[1] when it is clear, and values stores 1 or 0. tmpValue is
						// declared here and reused by later cases, each of which assigns it before
						// use.
						int tmpValue = parseHexInt(sample, 48, 1, false);
						values[paramId] = (tmpValue & 1) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 1) != 0));
						
						break;
					case 29:
						tmpValue = parseHexInt(sample, 48, 1, false);
						values[paramId] = (tmpValue & 2) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 2) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 2) != 0));
						
						break;
					case 30:
						tmpValue = parseHexInt(sample, 48, 1, false);
						values[paramId] = (tmpValue & 4) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 4) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 4) != 0));
						
						break;
					case 31:
						tmpValue = parseHexInt(sample, 48, 1, false);
						values[paramId] = (tmpValue & 8) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 8) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 8) != 0));
						
						break;
					case 32:
						tmpValue = parseHexInt(sample, 48, 1, false);
						values[paramId] = (tmpValue & 0x10) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 0x10) != 0));
						
						break;
					case 33:
						tmpValue = parseHexInt(sample, 48, 1, false);
						values[paramId] = (tmpValue & 0x20) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 0x20) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 0x20) != 0));
						
						break;
					case 34:
						tmpValue = parseHexInt(sample, 48, 1, false);
						values[paramId] = (tmpValue & 0x40) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 0x40) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 0x40) != 0));
						
						break;
					case 35:
						tmpValue = parseHexInt(sample, 48, 1, false);
						values[paramId] = (tmpValue & 0x80) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 0x80) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 0x80) != 0));
						
						break;
					case 36:
						// Same field as decodeGroup3Values case 0: a raw 125 shows 12.50.
						values[paramId] = parseHexInt(sample, 49, 1, false) / 1e1f;
						params[paramId].updateValues(String.format("%.2f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 37:
						// Cases 37 to 42 test bits 1 to 0x20 of the field at 65 in the same way.
						tmpValue = parseHexInt(sample, 65, 1, false);
						values[paramId] = (tmpValue & 1) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 1) != 0));
						
						break;
					case 38:
						tmpValue = parseHexInt(sample, 65, 1, false);
						values[paramId] = (tmpValue & 2) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 2) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 2) != 0));
						
						break;
					case 39:
						tmpValue = parseHexInt(sample, 65, 1, false);
						values[paramId] = (tmpValue & 4) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 4) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 4) != 0));
						
						break;
					case 40:
						tmpValue = parseHexInt(sample, 65, 1, false);
						values[paramId] = (tmpValue & 8) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 8) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 8) != 0));
						
						break;
					case 41:
						tmpValue = parseHexInt(sample, 65, 1, false);
						values[paramId] = (tmpValue & 0x10) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 0x10) != 0));
						
						break;
					case 42:
						tmpValue = parseHexInt(sample, 65, 1, false);
						values[paramId] = (tmpValue & 0x20) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 0x20) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 0x20) != 0));
						
						break;
					case 43:
						// Cases 43 to 46 read the same fields as decodeGroup5Values cases 0 to 3,
						// scaled by 0.75: a raw 40 gives 30.0.
						values[paramId] = parseHexInt(sample, 86, 1, true) * 0.75f;
						params[paramId].updateValues(String.format("%.1f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 44:
						values[paramId] = parseHexInt(sample, 87, 1, true) * 0.75f;
						params[paramId].updateValues(String.format("%.1f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 45:
						values[paramId] = parseHexInt(sample, 88, 1, true) * 0.75f;
						params[paramId].updateValues(String.format("%.1f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 46:
						values[paramId] = parseHexInt(sample, 89, 1, true) * 0.75f;
						params[paramId].updateValues(String.format("%.1f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 47:
						// Shown as the raw number, without scaling.
						values[paramId] = parseHexInt(sample, 106, 1, false);
						params[paramId].updateValues(String.valueOf((int) (values[paramId])));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 48:
						// Cases 48 to 54 test the field at 107, which updateStatusFromSample also
						// reads. Mask 0x40 has no case, so case 54 tests 0x80.
						tmpValue = parseHexInt(sample, 107, 1, false);
						values[paramId] = (tmpValue & 1) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 1) != 0));
						
						break;
					case 49:
						tmpValue = parseHexInt(sample, 107, 1, false);
						values[paramId] = (tmpValue & 2) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 2) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 2) != 0));
						
						break;
					case 50:
						tmpValue = parseHexInt(sample, 107, 1, false);
						values[paramId] = (tmpValue & 4) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 4) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 4) != 0));
						
						break;
					case 51:
						tmpValue = parseHexInt(sample, 107, 1, false);
						values[paramId] = (tmpValue & 8) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 8) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 8) != 0));
						
						break;
					case 52:
						tmpValue = parseHexInt(sample, 107, 1, false);
						values[paramId] = (tmpValue & 0x10) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 0x10) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 0x10) != 0));
						
						break;
					case 53:
						tmpValue = parseHexInt(sample, 107, 1, false);
						values[paramId] = (tmpValue & 0x20) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 0x20) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 0x20) != 0));
						
						break;
					case 54:
						tmpValue = parseHexInt(sample, 107, 1, false);
						values[paramId] = (tmpValue & 0x80) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 0x80) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 0x80) != 0));
						
						break;
					case 55:
						// Integer division by 128: a raw 1000 shows 7.
						values[paramId] = parseHexInt(sample, 108, 2, false) / 128;
						params[paramId].updateValues(String.valueOf((int) (values[paramId])));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 56:
						// A raw 1000 gives 2.15.
						values[paramId] = parseHexInt(sample, 110, 2, false) * 0.00215f;
						params[paramId].updateValues(String.format("%.2f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 57:
						// All in int: a raw 200 gives 20000 / 256 = 78.
						values[paramId] = parseHexInt(sample, 112, 1, false) * 100 / 256;
						params[paramId].updateValues(String.valueOf((int) (values[paramId])));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 58:
						values[paramId] = parseHexInt(sample, 113, 1, false) * 100 / 256;
						params[paramId].updateValues(String.valueOf((int) (values[paramId])));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 59:
						values[paramId] = parseHexInt(sample, 114, 1, false) * 100 / 256;
						params[paramId].updateValues(String.valueOf((int) (values[paramId])));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 60:
						values[paramId] = parseHexInt(sample, 115, 1, false) * 100 / 256;
						params[paramId].updateValues(String.valueOf((int) (values[paramId])));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 61:
						// Cases 61 to 68 test all eight bits, 1 to 0x80, of the field at 116.
						tmpValue = parseHexInt(sample, 116, 1, false);
						values[paramId] = (tmpValue & 1) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 1) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 1) != 0));
						
						break;
					case 62:
						tmpValue = parseHexInt(sample, 116, 1, false);
						values[paramId] = (tmpValue & 2) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 2) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 2) != 0));
						
						break;
					case 63:
						tmpValue = parseHexInt(sample, 116, 1, false);
						values[paramId] = (tmpValue & 4) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 4) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 4) != 0));
						
						break;
					case 64:
						tmpValue = parseHexInt(sample, 116, 1, false);
						values[paramId] = (tmpValue & 8) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 8) != 0 ? DiagStrings.yesNoLabels[0] : DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 8) != 0));
						
						break;
					case 65:
						tmpValue = parseHexInt(sample, 116, 1, false);
						values[paramId] = (tmpValue & 0x10) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 0x10) != 0 ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 0x10) != 0));
						
						break;
					case 66:
						tmpValue = parseHexInt(sample, 116, 1, false);
						values[paramId] = (tmpValue & 0x20) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 0x20) != 0 ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 0x20) != 0));
						
						break;
					case 67:
						tmpValue = parseHexInt(sample, 116, 1, false);
						values[paramId] = (tmpValue & 0x40) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 0x40) != 0 ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 0x40) != 0));
						
						break;
					case 68:
						tmpValue = parseHexInt(sample, 116, 1, false);
						values[paramId] = (tmpValue & 0x80) != 0 ? 1 : 0;
						params[paramId].updateValues((tmpValue & 0x80) != 0 ? DiagStrings.yesNoLabels[0]
							: DiagStrings.yesNoLabels[1]);
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkBoolLimit(paramId, (tmpValue & 0x80) != 0));
						
						break;
					case 69:
						values[paramId] = parseHexInt(sample, 117, 1, false);
						params[paramId].updateValues(String.valueOf((int) (values[paramId])));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 70:
						values[paramId] = parseHexInt(sample, 118, 1, false);
						params[paramId].updateValues(String.valueOf((int) (values[paramId])));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 71:
						values[paramId] = parseHexInt(sample, 119, 1, false);
						params[paramId].updateValues(String.valueOf((int) (values[paramId])));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 72:
						// Divided by 255 as float, so a raw 255 shows 100.0.
						values[paramId] = parseHexInt(sample, 120, 1, false) * 100 / 255f;
						params[paramId].updateValues(String.format("%.1f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));
						
						break;
					case 73:
						// A raw 640 gives 1.00.
						values[paramId] = parseHexInt(sample, 121, 2, false) * 0.0015625f;
						params[paramId].updateValues(String.format("%.2f", values[paramId]));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, values[paramId]));

						break;
				}
			} catch(IndexOutOfBoundsException ex) {
				continue;
			}
		}
	}
	/**
	 * Decodes page 2 from a "6101" reply. Each id reads one field between 66 and 85 and shows the
	 * raw integer without scaling, checked against the limits when tolerances are on. Unlike page
	 * 1, nothing is stored in values.
	 */
	@SuppressLint("DefaultLocale")
	public void decodeGroup2Values(String sample) {
		int tmpValue;
		
		for(int paramId : group2Indexes) {
			try {
				switch(paramId) {
					case 0:
						// Fields at 66 to 72 and 78 to 84 are read with width 2, those at 74 to 77
						// with width 1. Ids above 11 have no case.
						tmpValue = parseHexInt(sample, 66, 2, false);
						params[paramId].updateValues(String.valueOf(tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 1:
						tmpValue = parseHexInt(sample, 68, 2, false);
						params[paramId].updateValues(String.valueOf(tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 2:
						tmpValue = parseHexInt(sample, 70, 2, false);
						params[paramId].updateValues(String.valueOf(tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 3:
						tmpValue = parseHexInt(sample, 72, 2, false);
						params[paramId].updateValues(String.valueOf(tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 4:
						tmpValue = parseHexInt(sample, 74, 1, false);
						params[paramId].updateValues(String.valueOf(tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 5:
						tmpValue = parseHexInt(sample, 75, 1, false);
						params[paramId].updateValues(String.valueOf(tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 6:
						tmpValue = parseHexInt(sample, 76, 1, false);
						params[paramId].updateValues(String.valueOf(tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 7:
						tmpValue = parseHexInt(sample, 77, 1, false);
						params[paramId].updateValues(String.valueOf(tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 8:
						tmpValue = parseHexInt(sample, 78, 2, false);
						params[paramId].updateValues(String.valueOf(tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 9:
						tmpValue = parseHexInt(sample, 80, 2, false);
						params[paramId].updateValues(String.valueOf(tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 10:
						tmpValue = parseHexInt(sample, 82, 2, false);
						params[paramId].updateValues(String.valueOf(tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));

						break;
					case 11:
						tmpValue = parseHexInt(sample, 84, 2, false);
						params[paramId].updateValues(String.valueOf(tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
				}
			} catch(IndexOutOfBoundsException ex) {
				// Only this parameter is skipped, and its row keeps the last text.
				continue;
			}
		}
	}
	/**
	 * Decodes page 3 from a "6101" reply, fields 49 to 64, into scaled floats shown with two to
	 * four decimals. Nothing is stored in values. Case 0 reads the same field as page 1's case 36.
	 */
	@SuppressLint("DefaultLocale")
	public void decodeGroup3Values(String sample) {
		float tmpValue;
		
		for(int paramId : group3Indexes) {
			try {
				switch(paramId) {
					case 0:
						tmpValue = parseHexInt(sample, 49, 1, false) / 1e1f;
						params[paramId].updateValues(String.format("%.2f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 1:
						// A raw 512 gives 512 * 1.25 / 256 = 2.500.
						tmpValue = parseHexInt(sample, 50, 2, false) * 1.25f / 256f;
						params[paramId].updateValues(String.format("%.3f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 2:
						// Cases 2 to 5 share the factor 0.003227: a raw 1000 gives 3.227.
						tmpValue = parseHexInt(sample, 52, 2, false) * 0.003227f;
						params[paramId].updateValues(String.format("%.3f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 3:
						tmpValue = parseHexInt(sample, 54, 2, false) * 0.003227f;
						params[paramId].updateValues(String.format("%.3f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 4:
						tmpValue = parseHexInt(sample, 56, 2, false) * 0.003227f;
						params[paramId].updateValues(String.format("%.3f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 5:
						tmpValue = parseHexInt(sample, 58, 2, false) * 0.003227f;
						params[paramId].updateValues(String.format("%.3f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 6:
						// A raw 200 gives 1.000.
						tmpValue = parseHexInt(sample, 60, 1, false) * 0.005f;
						params[paramId].updateValues(String.format("%.3f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 7:
						tmpValue = parseHexInt(sample, 61, 1, false) * 0.005f;
						params[paramId].updateValues(String.format("%.3f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 8:
						tmpValue = parseHexInt(sample, 62, 1, false) * 1f / 256f;
						params[paramId].updateValues(String.format("%.3f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 9:
						tmpValue = parseHexInt(sample, 63, 1, false) * 1f / 1e2f;
						params[paramId].updateValues(String.format("%.3f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 10:
						// A raw 41 gives 0.0100, shown with four decimals.
						tmpValue = parseHexInt(sample, 64, 1, false) / 4100f;
						params[paramId].updateValues(String.format("%.4f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
				}
			} catch(IndexOutOfBoundsException ex) {
				continue;
			}
		}
	}
	/**
	 * Decodes page 5 from a "6104" reply. No limit check runs and nothing goes into values; each
	 * id only updates its row's text.
	 */
	@SuppressLint("DefaultLocale")
	public void decodeGroup4Values(String sample) {
		for(int paramId : group4Indexes) {
			try {
				switch(paramId) {
					case 0:
						// Only id 0 is read with parseHexLong and width 4, and it is shown as a
						// whole number.
						params[paramId].updateValues(String.valueOf(parseHexLong(sample, 2, 4, false)));
						break;
					case 1:
						// A raw 123 shows 12.3.
						params[paramId].updateValues(String.format("%.1f",
							parseHexInt(sample, 6, 2, false) / 1e1f));
						break;
					case 2:
						params[paramId].updateValues(String.valueOf(parseHexInt(sample, 8, 1, false)));
						break;
					case 3:
						// Cases 3 to 14 divide in int, so a raw 1234 shows 123.
						params[paramId].updateValues(String.valueOf(
							parseHexInt(sample, 9, 2, false) / 10));
						break;
					case 4:
						params[paramId].updateValues(String.valueOf(
							parseHexInt(sample, 11, 2, false) / 10));
						break;
					case 5:
						params[paramId].updateValues(String.valueOf(
							parseHexInt(sample, 13, 2, false) / 10));
						break;
					case 6:
						params[paramId].updateValues(String.valueOf(
							parseHexInt(sample, 15, 2, false) / 10));
						break;
					case 7:
						params[paramId].updateValues(String.valueOf(
							parseHexInt(sample, 17, 2, false) / 10));
						break;
					case 8:
						params[paramId].updateValues(String.valueOf(
							parseHexInt(sample, 19, 2, false) / 10));
						break;
					case 9:
						params[paramId].updateValues(String.valueOf(
							parseHexInt(sample, 21, 2, false) / 10));
						break;
					case 10:
						params[paramId].updateValues(String.valueOf(parseHexInt(sample, 23, 2, false)
							/ 10));
						break;
					case 11:
						params[paramId].updateValues(String.valueOf(parseHexInt(sample, 25, 2, false)
							/ 10));
						break;
					case 12:
						params[paramId].updateValues(String.valueOf(parseHexInt(sample, 27, 2, false)
							/ 10));
						break;
					case 13:
						params[paramId].updateValues(String.valueOf(parseHexInt(sample, 29, 2, false)
							/ 10));
						break;
					case 14:
						params[paramId].updateValues(String.valueOf(parseHexInt(sample, 31, 2, false)
							/ 10));
						break;
					case 15:
						params[paramId].updateValues(String.valueOf(parseHexInt(sample, 33, 1, false)));
						break;
				}
			} catch(IndexOutOfBoundsException ex) {
				continue;
			}
		}
	}
	/**
	 * Builds the screen and the page data, and returns null when there is no container.
	 * initParamTables fills the id blocks on its first run, before clearSelection builds the pages
	 * from them. The radio-group listeners are attached last.
	 */
	@Override
	@SuppressLint("ClickableViewAccessibility")
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
		Bundle savedInstanceState) {
		if(container == null)
			return null;
		
		rootView		= inflater.inflate(R.layout.params_m75, container, false);
		paramGroup1		= (RadioGroup) rootView.findViewById(R.id.radioGroupParams1);
		paramGroup2		= (RadioGroup) rootView.findViewById(R.id.radioGroupParams2);
		paramGroup3		= (RadioGroup) rootView.findViewById(R.id.radioGroupParams3);
		param01Button	= (RadioButton) rootView.findViewById(R.id.buttonParam01);
		param01Button.setBackgroundResource(Main.buttonBackground);
		param02Button		= (RadioButton) rootView.findViewById(R.id.buttonParam02);
		param02Button.setBackgroundResource(Main.buttonBackground);
		param03Button	= (RadioButton) rootView.findViewById(R.id.buttonParam03);
		param03Button.setBackgroundResource(Main.buttonBackground);
		param05Button	= (RadioButton) rootView.findViewById(R.id.buttonParam05);
		param05Button.setBackgroundResource(Main.buttonBackground);
		param07Button = (RadioButton) rootView.findViewById(R.id.buttonParam07);
		param07Button.setBackgroundResource(Main.buttonBackground);
		scrollUpLeftButton		= (Button) rootView.findViewById(R.id.buttonScrollUpL);
		scrollUpLeftButton.setBackgroundResource(Main.buttonBackground);
		// Each scroll button gets a click listener and a separate touch listener.
		scrollUpLeftButton.setOnClickListener(new ScrollUpLeftClickListener5(this));
		scrollUpLeftButton.setOnTouchListener(new TouchGestureListener(this));
		scrollDownLeftButton	= (Button) rootView.findViewById(R.id.buttonScrollDownL);
		scrollDownLeftButton.setBackgroundResource(Main.buttonBackground);
		scrollDownLeftButton.setOnClickListener(new ScrollDownClickListener4(this));
		scrollDownLeftButton.setOnTouchListener(new TouchForwarder2(this));
		scrollUpRightButton		= (Button) rootView.findViewById(R.id.buttonScrollUpR);
		scrollUpRightButton.setBackgroundResource(Main.buttonBackground);
		scrollUpRightButton.setOnClickListener(new ScrollUpRightListener(this));
		scrollUpRightButton.setOnTouchListener(new ChartTouchListener(this));
		scrollDownRightButton	= (Button) rootView.findViewById(R.id.buttonScrollDownR);
		scrollDownRightButton.setBackgroundResource(Main.buttonBackground);
		scrollDownRightButton.setOnClickListener(new ScrollDownRightListener(this));
		scrollDownRightButton.setOnTouchListener(new EfGestureListener(this));
		// Applies the static mask, so a new instance shows the same two groups and button states
		// as the last one.
		applyVisibility();
		paymentButton	= (RadioButton) rootView.findViewById(R.id.buttonPayment);
		paymentButton.setBackgroundResource(Main.buttonBackground);
		paymentButton.setOnClickListener(new ShowDialogListener(this));
		// The menu calls back into this fragment and takes its items from R.menu.b18_im_menu.
		// handleReply later disables items in it after a repeated "7F30" refusal.
		imMenu = (IMMenu) rootView.findViewById(R.id.imMenuView);
		imMenu.setMenuClickCallback(this);
		imMenu.setMenuItems(R.menu.b18_im_menu);
		initParamTables();
		clearSelection();
		// The tables are loaded after clearSelection. handleResponse4 reassigns limits from these
		// fields before each decode of pages 1, 2, 3 and 7.
		loadOrCreateParamFile();
		paramGroup1.setOnCheckedChangeListener(new RadioCheckListener6(this));
		paramGroup2.setOnCheckedChangeListener(new RadioCheckedListener3(this));
		paramGroup3.setOnCheckedChangeListener(new RadioCheckListener7(this));
		
		return rootView;
	}
	/**
	 * Decodes page 7 from a "6101" reply, fields 86 to 105, checked against fourthGroupParams
	 * through limits when tolerances are on. Cases 0 to 3 share fields with page 1's cases 43 to
	 * 46.
	 */
	@SuppressLint("DefaultLocale")
	public void decodeGroup5Values(String sample) {
		float tmpValue;
		
		for(int paramId : group5Indexes) {
			try {
				switch(paramId) {
					case 0:
						tmpValue = parseHexInt(sample, 86, 1, true) * 0.75f;
						params[paramId].updateValues(String.format("%.1f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 1:
						tmpValue = parseHexInt(sample, 87, 1, true) * 0.75f;
						params[paramId].updateValues(String.format("%.1f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 2:
						tmpValue = parseHexInt(sample, 88, 1, true) * 0.75f;
						params[paramId].updateValues(String.format("%.1f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 3:
						tmpValue = parseHexInt(sample, 89, 1, true) * 0.75f;
						params[paramId].updateValues(String.format("%.1f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 4:
						// Cases 4 to 11 scale a width-2 field by 5 / 65536: a raw 32768 gives
						// 2.50.
						tmpValue = parseHexInt(sample, 90, 2, false) * 5.0f / 65536f;
						params[paramId].updateValues(String.format("%.2f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 5:
						tmpValue = parseHexInt(sample, 92, 2, false) * 5.0f / 65536f;
						params[paramId].updateValues(String.format("%.2f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 6:
						tmpValue = parseHexInt(sample, 94, 2, false) * 5.0f / 65536f;
						params[paramId].updateValues(String.format("%.2f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 7:
						tmpValue = parseHexInt(sample, 96, 2, false) * 5.0f / 65536f;
						params[paramId].updateValues(String.format("%.2f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 8:
						tmpValue = parseHexInt(sample, 98, 2, false) * 5.0f / 65536f;
						params[paramId].updateValues(String.format("%.2f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 9:
						tmpValue = parseHexInt(sample, 100, 2, false) * 5.0f / 65536f;
						params[paramId].updateValues(String.format("%.2f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 10:
						tmpValue = parseHexInt(sample, 102, 2, false) * 5.0f / 65536f;
						params[paramId].updateValues(String.format("%.2f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
					case 11:
						tmpValue = parseHexInt(sample, 104, 2, false) * 5.0f / 65536f;
						params[paramId].updateValues(String.format("%.2f", tmpValue));
						
						if(Main.onTolerances)
							params[paramId].setIndex(checkFloatLimit(paramId, tmpValue));
						
						break;
				}
			} catch(IndexOutOfBoundsException ex) {
				continue;
			}
		}
	}
	/**
	 * Resets the index of every row on all five pages to 0. A page whose index list or row array
	 * is not built yet is skipped.
	 */
	@Override
	public void onParamsChanged() {
		int i;
		
		if(group1Indexes != null && firstGroupViews != null)
			for(i = 0; i < group1Indexes.length; i++)
				firstGroupViews[group1Indexes[i]].setIndex(0);
		
		if(group2Indexes != null && secondGroupViews != null)
			for(i = 0; i < group2Indexes.length; i++)
				secondGroupViews[group2Indexes[i]].setIndex(0);
		
		if(group3Indexes != null && thirdGroupViews != null)
			for(i = 0; i < group3Indexes.length; i++)
				thirdGroupViews[group3Indexes[i]].setIndex(0);
		
		if(group4Indexes != null && fourthGroupViews != null)
			for(i = 0; i < group4Indexes.length; i++)
				fourthGroupViews[group4Indexes[i]].setIndex(0);
		
		if(group5Indexes != null && fifthGroupViews != null)
			for(i = 0; i < group5Indexes.length; i++)
				fifthGroupViews[group5Indexes[i]].setIndex(0);
	}
	/**
	 * Builds names for page 1 only. Each entry of paramBlockB01 is used as a position in
	 * paramBlockS01, and the id found there names the string "param_" + id. With B01 {0, 2} and
	 * S01 {5, 7, 9}, the result holds the descriptions of param_5 and param_9, in B01 order.
	 */
	@Override
	public String[] getParamNames() {
		int[]			paramBlock	= paramBlockB01, ivmm70BlockS = paramBlockS01;
		String[]		paramNames;
		ArrayList<String>	stringList = new ArrayList<String>();
		
		for(int i : paramBlock)
			stringList.add(DiagStrings.getDescription("param_" + ivmm70BlockS[i]));
		
		paramNames = new String[stringList.size()];
		
		for(int j = 0; j < stringList.size(); j++)
			paramNames[j] = stringList.get(j);
		
		return paramNames;
	}
	/**
	 * Rebuilds all five pages from the id blocks and then shows the selected one. Nothing happens
	 * when checkErrors returns false.
	 */
	@Override
	public void clearSelection() {
		if(!checkErrors())
			return;
		
		super.clearSelection();
		paramSet		= new SelectedParamsStore();
		// values has a slot for each index up to the largest in paramBlockB01, plus one more that
		// decodeGroup1Values uses for the time. A largest index of 40 gives 42 slots.
		values			= new float[maxOf(paramBlockB01) + 2];
		// Page 1 uses the mapped form of B01, while pages 2, 3, 5 and 7 use their B blocks as they
		// are.
		group1Indexes	= mapParamIndices(paramBlockB01);
		group3Ids		= paramBlockS01;
		group2Indexes	= paramBlockB02;
		group2Ids		= paramBlockS02;
		group3Indexes	= paramBlockB03;
		group4Ids		= paramBlockS03;
		group4Indexes	= paramBlockB05;
		group5Ids		= paramBlockS05;
		group5Indexes	= paramBlockB07;
		group6Ids		= paramBlockS07;
		// Only page 1's parameters are passed to sendParamRequests.
		sendParamRequests(group1Indexes, group3Ids);
		// Sizing each row array to its largest id plus one lets the decoders index rows by id: ids
		// {0, 3, 7} give an array of 8.
		firstGroupViews		= new DataSeries[maxOf(group1Indexes) + 1];
		firstGroupItems		= createParams(group1Indexes, group3Ids, firstGroupViews);
		firstGroupAdapter	= new ParamAdapter(getActivity(), firstGroupItems);
		secondGroupViews	= new DataSeries[maxOf(group2Indexes) + 1];
		secondGroupItems	= createParams(group2Indexes, group2Ids, secondGroupViews);
		secondGroupAdapter	= new ParamAdapter(getActivity(), secondGroupItems);
		thirdGroupViews		= new DataSeries[maxOf(group3Indexes) + 1];
		thirdGroupItems		= createParams(group3Indexes, group4Ids, thirdGroupViews);
		thirdGroupAdapter	= new ParamAdapter(getActivity(), thirdGroupItems);
		fourthGroupViews	= new DataSeries[maxOf(group4Indexes) + 1];
		fourthGroupItems	= createParams(group4Indexes, group5Ids, fourthGroupViews);
		fourthGroupAdapter	= new ParamAdapter(getActivity(), fourthGroupItems);
		fifthGroupViews		= new DataSeries[maxOf(group5Indexes) + 1];
		fifthGroupItems		= createParams(group5Indexes, group6Ids, fifthGroupViews);
		fifthGroupAdapter	= new ParamAdapter(getActivity(), fifthGroupItems);
		
		switch(selectedButtonId) {
			case R.id.buttonParam01:
				params	= firstGroupViews;
				setListAdapter(firstGroupAdapter);
				updateFontMenuTitle();
				limits		= firstGroupParams;
				itemIndex	= 1;
				break;
			case R.id.buttonParam02:
				params	= secondGroupViews;
				setListAdapter(secondGroupAdapter);
				updateFontMenuTitle();
				limits		= secondGroupParams;
				itemIndex	= 2;
				break;
			case R.id.buttonParam03:
				params	= thirdGroupViews;
				setListAdapter(thirdGroupAdapter);
				updateFontMenuTitle();
				limits		= thirdGroupParams;
				itemIndex	= 3;
				break;
			// Page 5 sets no limits here, so limits keeps its earlier value.
			case R.id.buttonParam05:
				params	= fourthGroupViews;
				setListAdapter(fourthGroupAdapter);
				updateFontMenuTitle();
				itemIndex = 5;
				break;
			case R.id.buttonParam07:
				params	= fifthGroupViews;
				setListAdapter(fifthGroupAdapter);
				updateFontMenuTitle();
				limits		= fourthGroupParams;
				itemIndex	= 7;
		}
	}
	/**
	 * Re-checks the saved page's button, sets subIndex and itemIndex to match, and restores the
	 * group window. It then starts polling with the page's request, or sends an empty string when
	 * checkErrors fails. After this, handleReply keeps the request loop going.
	 */
	@Override
	public void onResume() {
		// The local sender shadows the field; both branches copy this.sender into it.
		ParamEventListener sender;
		String commandText;
		super.onResume();
		
		switch(selectedButtonId) {
			case R.id.buttonParam01:
				param01Button.setChecked(true);
				subIndex	= 0;
				itemIndex	= 1;
				break;
			case R.id.buttonParam02:
				param02Button.setChecked(true);
				subIndex	= 0;
				itemIndex	= 2;
				break;
			case R.id.buttonParam03:
				param03Button.setChecked(true);
				subIndex	= 0;
				itemIndex	= 3;
				break;
			case R.id.buttonParam05:
				param05Button.setChecked(true);
				subIndex	= 1;
				itemIndex	= 5;
				break;
			case R.id.buttonParam07:
				param07Button.setChecked(true);
				subIndex	= 0;
				itemIndex	= 7;
		}
		applyVisibility();
		
		if(checkErrors()) {
			sender		= this.sender;
			commandText = requestPrefix + subCodes[subIndex];
		} else {
			sender		= this.sender;
			commandText = "";
		}
		
		sender.onData(commandText);
	}
	/**
	 * Returns the tables a new CellTable supplies, the same ones createDefaultParams uses, not
	 * those loaded from the .cfg file. itemIndex 5 and any other index give null.
	 */
	@Override
	public Object[][][] getLimits() {
		switch(itemIndex) {
			default:
				return null;
			case 1:
				return new CellTable().getValues();
			case 2:
				return new CellTable().getFlags();
			case 3:
				return new CellTable().getLabels();
			case 7:
				return new CellTable().getExtras();
		}
	}
	/**
	 * Each call starts a separate ParamSaveThread and returns without waiting for it.
	 */
	@Override
	public void onRefresh() {
		ParamSaveThread saveThread = new ParamSaveThread(this);
		saveThread.start();
	}
	/**
	 * Keeps one page button checked across the three radio groups and records the choice in the
	 * static selectedButtonId. It sends nothing; handleResponse4 picks up the new page on the next
	 * reply.
	 */
	public void onParamChecked(RadioGroup group, int checkedId) {
		// A cleared group reports checkedId -1, which fails this test and matches no case below,
		// so clearing never changes the selection.
		if(group != null && checkedId > -1 && !updatingChecks)
			if(group == paramGroup1) {
				// The flag is set around the two clearCheck calls so that a nested call made while
				// they run does not clear groups again.
				updatingChecks = true;
				paramGroup2.clearCheck();
				paramGroup3.clearCheck();
				updatingChecks = false;
			} else if(group == paramGroup2) {
				updatingChecks = true;
				paramGroup1.clearCheck();
				paramGroup3.clearCheck();
				updatingChecks = false;
			} else if(group == paramGroup3) {
				updatingChecks = true;
				paramGroup1.clearCheck();
				paramGroup2.clearCheck();
				updatingChecks = false;
			}
		
		switch(checkedId) {
			case R.id.buttonParam01:
				selectedButtonId = R.id.buttonParam01;
				break;
			case R.id.buttonParam02:
				selectedButtonId = R.id.buttonParam02;
				break;
			case R.id.buttonParam03:
				selectedButtonId = R.id.buttonParam03;
				break;
			case R.id.buttonParam05:
				selectedButtonId = R.id.buttonParam05;
				break;
			case R.id.buttonParam07:
				selectedButtonId = R.id.buttonParam07;
		}
	}
	/**
	 * Replaces all four tables with the ones a new CellTable supplies. Nothing is written to the
	 * file here.
	 */
	public void createDefaultParams() {
		firstGroupParams	= new CellTable().getValues();
		secondGroupParams	= new CellTable().getFlags();
		thirdGroupParams	= new CellTable().getLabels();
		fourthGroupParams	= new CellTable().getExtras();
	}
}
