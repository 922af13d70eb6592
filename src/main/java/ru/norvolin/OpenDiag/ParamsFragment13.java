/*
 * Polls a unit for five parameter groups and shows each group's decoded values in a list, with an
 * optional tolerance check. onCreateView builds the views, tables and tolerance presets, and
 * onResume sends the first request. Every reply then reaches handleReply, which passes replies
 * starting with "610" to handleResponse13. That method parses the reply into the rows of the group
 * on screen, and then either sends the request for a newly chosen group itself or returns true so
 * that handleReply repeats the current request. This keeps one request going out per reply. The
 * radio buttons only record the choice in the static selectedParamId, and the scroll buttons shift
 * a static mask that controls which of the three radio groups are visible.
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

import app.settings.ParameterTable;

/**
 * Works on inherited state such as params, limits, values, itemIndex, pendingCommand, rangeIndex
 * and sender. handleResponse13 and clearSelection always change params, the list adapter,
 * itemIndex and limits together, so that all four refer to the same group.
 */
public class ParamsFragment13 extends FragmentParams
{
	/**
	 * Static, so it is shared by every instance. It is set while onRadioChecked clears the other
	 * groups, so a nested call into onRadioChecked during that clearing does not clear groups
	 * again.
	 */
	static boolean syncingChecks = false;
	/**
	 * Request codes indexed by selectedIndex. The order is groups 1, 2, 3, 7, 5, so index 3 is
	 * "2107" and index 4 is "2105". This is why itemIndex 7 maps to selectedIndex 3 and itemIndex
	 * 5 maps to 4 throughout the class.
	 */
	public String[] paramCodes = { "2101", "2102", "2103", "2107", "2105" };
	/**
	 * Parallel to paramCodes: entry i is the prefix sent before paramCodes[i] when a request
	 * carries a prefix. For example, index 0 gives "BC>2101".
	 */
	private String[] commandPrefixes = { "BC>", "B6>", "97>", "A0>", "80>" };
	/**
	 * Both fields are static, so they survive recreation of the fragment. selectedParamId is read
	 * by onResume and clearSelection to restore the group, and handleResponse13 compares it with
	 * itemIndex to decide on a switch. In visibleGroupMask, bit 0x4 shows radioGroup1, 0x2 shows
	 * radioGroup2 and 0x1 shows radioGroup3, so the start value 0x6 shows the first two groups.
	 */
	static int selectedParamId = R.id.buttonParam01,
			   visibleGroupMask = 0x6;
	/**
	 * One adapter per group: adapter1 to adapter3 serve groups 1 to 3, adapter4 serves group 5 and
	 * adapter5 serves group 7.
	 */
	ParamAdapter adapter1, adapter2, adapter3, adapter4, adapter5;
	/**
	 * Row arrays indexed by parameter id, each sized in clearSelection to the group's largest id
	 * plus one. cells4 belongs to group 5 and cells5 to group 7, and params points at the one
	 * currently shown.
	 */
	DataSeries[] cells1, cells2, cells3, cells4, cells5;
	RadioGroup radioGroup1, radioGroup2, radioGroup3;
	/**
	 * selectedIndex picks the entry of paramCodes and commandPrefixes for the next request.
	 * lastLength holds the length of the last default-path reply after its spaces are removed.
	 */
	int selectedIndex = 0, lastLength = 0;
	RadioButton radioButton1, radioButton2, radioButton3, radioButton5, radioButton7;
	/**
	 * Each scroll button is enabled only while the edge group on its side is hidden;
	 * updateVisibility sets this.
	 */
	Button scrollUpLeftButton, scrollDownLeftButton, scrollUpRightButton, scrollDownRightButton;
	/**
	 * Sets the inherited rangeIndex from a group 1 reply. The result is 4 when the reply is
	 * shorter than 110 characters or a field cannot be read; 1 when fr is zero and the flag bit is
	 * clear; 2 when fr is positive and the bit is set; and 3 or 4 for a positive fr with the bit
	 * clear, depending on the presets1[6][3] bounds. Any other combination, such as a zero fr with
	 * the bit set, leaves rangeIndex as it was.
	 */
	private void evaluateStatus(String response)
	{
		// Replies under 110 characters are judged out of range without any parsing.
		if (response.length() < 110)
		{
			rangeIndex = 4;
			return;
		}

		// Both start at 0, but a parse failure returns early, so the checks below only ever see
		// parsed values.
		int stopFlag = 0, feedRate = 0;

		try
		{
			// Bit 0x1 of the field at position 54; parseGroup1 shows the same bit as parameter 90.
			stopFlag = parseHexInt(response, 54, 1, false) & 0x1;
			// The same field at position 6 that parseGroup1 shows as parameter 6, and it uses the
			// same 25/100 scale.
			feedRate = parseHexInt(response, 6, 2, false);
		} catch (IndexOutOfBoundsException e)
		{
			rangeIndex = 4;
			return;
		}

		// The float cast comes before the multiplication, so nothing is truncated. Example: a raw
		// value of 400 gives 400 * 25 / 100 = 100.0.
		float fr = (float) feedRate * 25 / 100;

		// fr is exactly 0 only when the raw value is 0, because 25/100 of any other integer is
		// non-zero.
		if (fr == 0 && stopFlag == 0)
		{
			rangeIndex = 1;
			return;
		}

		if (fr > 0 && stopFlag == 1)
		{
			rangeIndex = 2;
			return;
		}

		if (fr > 0 && stopFlag == 0)
		{
			// A missing bound counts as within range, so with no tolerance values configured the
			// status is 3.
			if (presets1[0x6][0x3][minSlot] == null || presets1[0x6][0x3][maxSlot] == null)
			{
				rangeIndex = 3;
				return;
			}

			// The stored bounds are Objects, and the cast unboxes them, so they must be Float.
			// With bounds 50 and 150, an fr of 100.0 gives 3, while an fr of 200.0 falls through
			// to 4.
			if (fr >= (float)presets1[0x6][0x3][minSlot] && fr <= (float)presets1[0x6][0x3][maxSlot])
			{
				rangeIndex = 3;
				return;
			}

			rangeIndex = 4;
		}
	}
	/**
	 * Builds errorCodes only while it is still null; later calls keep the existing codes.
	 */
	private void loadTables()
	{
		if (errorCodes == null)
		{
			// Ten slots filled in a fixed order: keys1 to keys5 go into slots 0 to 4, paramNameIds
			// into slot 5, and keys6 to keys9 into slots 6 to 9. Slot numbers therefore do not
			// follow the array names.
			errorCodes = new int[10];
			errorCodes[0] = FragmentParams.getArrayInt(MainApp.getAppContext(), keys1, 42, 7);
			errorCodes[1] = FragmentParams.getArrayInt(MainApp.getAppContext(), keys2, 16, 7);
			errorCodes[2] = FragmentParams.getArrayInt(MainApp.getAppContext(), keys3, 15, 8);
			errorCodes[3] = FragmentParams.getArrayInt(MainApp.getAppContext(), keys4, 5, 7);
			errorCodes[4] = FragmentParams.getArrayInt(MainApp.getAppContext(), keys5, 5, 7);
			errorCodes[5] = FragmentParams.getArrayInt(MainApp.getAppContext(), paramNameIds, 19, 7);
			errorCodes[6] = FragmentParams.getArrayInt(MainApp.getAppContext(), keys6, 22, 7);
			errorCodes[7] = FragmentParams.getArrayInt(MainApp.getAppContext(), keys7, 13, 8);
			errorCodes[8] = FragmentParams.getArrayInt(MainApp.getAppContext(), keys8, 9, 7);
			errorCodes[9] = FragmentParams.getArrayInt(MainApp.getAppContext(), keys9, 22, 7);
		}
	}
	/**
	 * Both up buttons lead to an upward shift and both down buttons to a downward shift. Any other
	 * id does nothing, because the switch has no default.
	 */
	public void handleScrollClick(int view)
	{
		switch (view)
		{
			case R.id.buttonScrollUpL:
			case R.id.buttonScrollUpR:
				updateScroll(true);
				break;
			case R.id.buttonScrollDownL:
			case R.id.buttonScrollDownR:
				updateScroll(false);
		}
	}
	/**
	 * Loads the four tolerance tables from a per-unit file in Main.dataDir named from
	 * Main.toleranceFilePrefix and Main.selectedUnit. If any table is missing, all four are replaced by defaults
	 * and written back. Without a file, defaults are used but no file is written.
	 */
	public void loadSettings()
	{
		// The name is built by concatenating dataDir, the prefix, the selected unit and ".cfg",
		// with no separator added, so each unit has its own tolerance file.
		file = new File(Main.dataDir + Main.toleranceFilePrefix + Main.selectedUnit + ".cfg");
		// File exists?
		if (file.exists())
		{
			// Both streams are closed automatically on every exit from the block, including a
			// failed read.
			try (FileInputStream inputStream = new FileInputStream(file);
				 ObjectInputStream objectInputStream = new ObjectInputStream(inputStream))
			{
				Object object = objectInputStream.readObject();
				// A stored object of another type is ignored. presets1 to presets4 then keep
				// whatever they held before, and the null check below judges those values.
				if (object instanceof ParameterTable)
				{
					ParameterTable parameterTable = (ParameterTable)object;
					presets1 = parameterTable.getValues();
					presets2 = parameterTable.getRanges();
					presets3 = parameterTable.getFlags();
					presets4 = parameterTable.getLimits();
				}
				objectInputStream.close();
			} catch (ClassNotFoundException | IOException e)
			{
				// Read and class errors are only logged. Control falls through to the null check,
				// so an unreadable file is overwritten with defaults whenever a table is still
				// null.
				e.printStackTrace();
			}
			if (presets1 == null || presets2 == null || presets3 == null || presets4 == null) // If one of the tables is missing...
			{
				// All four tables are replaced, including any that did load, so a file missing a
				// single table is rewritten in full.
				createDefaultSettings(); // Recreate "default" tables
				try (FileOutputStream outputStream = new FileOutputStream(file);
					 ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream))
				{
					// The tables are written back wrapped in one ParameterTable, the type the read
					// path accepts, so the next load finds all four.
					ParameterTable parameterTable = new ParameterTable();
					parameterTable.setValues(presets1);
					parameterTable.setRanges(presets2);
					parameterTable.setFlags(presets3);
					parameterTable.setLimits(presets4);
					objectOutputStream.writeObject(parameterTable);
					objectOutputStream.flush();
					objectOutputStream.close();
				} catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		} else
			createDefaultSettings();
	}
	/**
	 * Handles a group reply or a "7F21" reply and returns whether handleReply should send the next
	 * request. It returns false whenever it has already sent something itself, either a new group
	 * request or an error report, so handleReply does not send a second command. A reply for the
	 * group in itemIndex is parsed and shown. A reply for any other group only points
	 * selectedIndex back at the shown group, so the next poll asks for that group again. The
	 * message needs at least four characters; handleReply only passes longer replies or "7F21XX".
	 */
	public boolean handleResponse13(String inputMessage)
	{
		boolean readyFlag = true;

		// In tolerance mode a group 1 reply feeds evaluateStatus before the group check, so the
		// status is updated even while another group is on screen.
		if (inputMessage.substring(0, 4).equals("6101")) {
			if (Main.onTolerances)
				this.evaluateStatus(inputMessage);
			// itemIndex names the group on screen; a reply is parsed only when it matches that
			// group.
			switch (itemIndex)
			{
				case 1:
					// limits is pointed at this group's presets table just before parsing, so
					// tables loaded after clearSelection first set limits take effect.
					limits = presets1;
					parseGroup1(inputMessage);
					adapter1.refresh();
					// An empty pendingCommand means no command is waiting, so the fragment may
					// move on to another group. Otherwise reportError resends that command.
					if (pendingCommand.length() == 0)
					{
						// If another group was picked since the last reply, the switch happens
						// here. params, adapter, itemIndex, limits and selectedIndex change
						// together, and that group's request goes out with its prefix. Group 1
						// itself has no case, so readyFlag stays true and handleReply repeats the
						// group 1 poll.
						switch (selectedParamId) // Check which parameter is selected, then request its data
						{
							case R.id.buttonParam02:
								params = cells2;
								setListAdapter(adapter2);
								updateFontMenuTitle();
								itemIndex = 2;
								limits = presets2;
								selectedIndex = 1;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2102
								readyFlag = false;
								break;
							case R.id.buttonParam03:
								params = cells3;
								setListAdapter(adapter3);
								updateFontMenuTitle();
								itemIndex = 3;
								limits = presets3;
								selectedIndex = 2;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2103
								readyFlag = false;
								break;
							// Group 5 has no presets table, so limits is left as it was.
							case R.id.buttonParam05:
								params = cells4;
								setListAdapter(adapter4);
								updateFontMenuTitle();
								itemIndex = 5;
								selectedIndex = 4;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2105
								readyFlag = false;
								break;
							case R.id.buttonParam07:
								params = cells5;
								setListAdapter(adapter5);
								updateFontMenuTitle();
								itemIndex = 7;
								limits = presets4;
								selectedIndex = 3;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2107
								readyFlag = false;
								break;
						}
					} else
					{
						// The pending command is resent instead of a poll. readyFlag false stops
						// handleReply from sending a request on top of it.
						this.reportError();
						readyFlag = false;
					}
					break;
				// This reply belongs to a group other than the shown one. Only selectedIndex is
				// reset to the shown group (itemIndex 2 maps to index 1), so handleReply's next
				// request asks for the shown group again.
				case 2:
					selectedIndex = 1;
					break;
				case 3:
					selectedIndex = 2;
					break;
				case 5:
					selectedIndex = 4;
					break;
				// itemIndex 7 maps to selectedIndex 3 because paramCodes lists "2107" before
				// "2105".
				case 7:
					selectedIndex = 3;
					break;
			}
		}
		// This test is a plain if rather than else-if. A message has only one four-character
		// prefix, though, so at most one branch of the chain below runs for any reply.
		if (inputMessage.substring(0, 4).equals("6102")) {
			switch (itemIndex)
			{
				case 1:
					// Group 1 is on screen, so the next poll requests index 0.
					selectedIndex = 0;
					break;
				case 2:
					limits = presets2;
					parseGroup2(inputMessage);
					adapter2.refresh();
					// Same rule as for group 1: a pending command is resent before any group
					// switch.
					if (pendingCommand.length() == 0)
					{
						switch (selectedParamId) // Check which parameter is selected, then request its data
						{
							case R.id.buttonParam01:
								params = cells1;
								setListAdapter(adapter1);
								updateFontMenuTitle();
								itemIndex = 1;
								limits = presets1;
								selectedIndex = 0;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2101
								readyFlag = false;
								break;
							case R.id.buttonParam03:
								params = cells3;
								setListAdapter(adapter3);
								updateFontMenuTitle();
								itemIndex = 3;
								limits = presets3;
								selectedIndex = 2;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2103
								readyFlag = false;
								break;
							case R.id.buttonParam05:
								params = cells4;
								setListAdapter(adapter4);
								updateFontMenuTitle();
								itemIndex = 5;
								selectedIndex = 4;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2105
								readyFlag = false;
								break;
							case R.id.buttonParam07:
								params = cells5;
								setListAdapter(adapter5);
								updateFontMenuTitle();
								itemIndex = 7;
								limits = presets4;
								selectedIndex = 3;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2107
								readyFlag = false;
								break;
							// Group 2 stays selected. In tolerance mode, the group 1 request is
							// sent once without changing itemIndex. Its "6101" reply runs
							// evaluateStatus and reaches the case 2 branch there, which sets
							// selectedIndex back to 1, and handleReply then requests group 2
							// again. The two requests therefore alternate. Outside tolerance mode
							// nothing is sent here, and handleReply simply repeats the group 2
							// request.
							case R.id.buttonParam02:
								if (Main.onTolerances) // In tolerance mode the first group is requested as well
								{
									selectedIndex = 0;
									sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]);
									readyFlag = false;
								}
								break;
						}
					} else
					{
						this.reportError();
						readyFlag = false;
					}
					break;
				// Group 3 is on screen, so the next poll requests index 2.
				case 3:
					selectedIndex = 2;
					break;
				case 5:
					selectedIndex = 4;
					break;
				case 7:
					selectedIndex = 3;
					break;
			}
		}
		else if (inputMessage.substring(0, 4).equals("6103")) {
			switch (itemIndex)
			{
				case 3:
					limits = presets3;
					parseGroup3(inputMessage);
					adapter3.refresh();
					if (pendingCommand.length() == 0)
					{
						switch (selectedParamId) // Check which parameter is selected, then request its data
						{
							case R.id.buttonParam01:
								params = cells1;
								setListAdapter(adapter1);
								updateFontMenuTitle();
								itemIndex = 1;
								limits = presets1;
								selectedIndex = 0;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2101
								readyFlag = false;
								break;
							case R.id.buttonParam02:
								params = cells2;
								setListAdapter(adapter2);
								updateFontMenuTitle();
								itemIndex = 2;
								limits = presets2;
								selectedIndex = 1;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2102
								readyFlag = false;
								break;
							case R.id.buttonParam05:
								params = cells4;
								setListAdapter(adapter4);
								updateFontMenuTitle();
								itemIndex = 5;
								selectedIndex = 4;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2105
								readyFlag = false;
								break;
							case R.id.buttonParam07:
								params = cells5;
								setListAdapter(adapter5);
								updateFontMenuTitle();
								itemIndex = 7;
								limits = presets4;
								selectedIndex = 3;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2107
								readyFlag = false;
								break;
							// Same alternation with the group 1 request as for group 2, here while
							// group 3 stays selected.
							case R.id.buttonParam03:
								if (Main.onTolerances) // In tolerance mode the first group is requested as well
								{
									selectedIndex = 0;
									sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]);
									readyFlag = false;
								}
								break;
						}
					} else
					{
						this.reportError();
						readyFlag = false;
					}
					break;
				case 1:
					selectedIndex = 0;
					break;
				case 2:
					selectedIndex = 1;
					break;
				case 5:
					selectedIndex = 4;
					break;
				case 7:
					selectedIndex = 3;
					break;
			}
		}
		else if (inputMessage.substring(0, 4).equals("6105")) {
			switch (itemIndex)
			{
				case 5:
					parseGroup5(inputMessage);
					adapter4.refresh();
					if (pendingCommand.length() == 0)
					{
						switch (selectedParamId) // Check which parameter is selected, then request its data
						{
							case R.id.buttonParam01:
								params = cells1;
								setListAdapter(adapter1);
								updateFontMenuTitle();
								itemIndex = 1;
								limits = presets1;
								selectedIndex = 0;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2101
								readyFlag = false;
								break;
							case R.id.buttonParam02:
								params = cells2;
								setListAdapter(adapter2);
								updateFontMenuTitle();
								itemIndex = 2;
								limits = presets2;
								selectedIndex = 1;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2102
								readyFlag = false;
								break;
							case R.id.buttonParam03:
								params = cells3;
								setListAdapter(adapter3);
								updateFontMenuTitle();
								itemIndex = 3;
								limits = presets3;
								selectedIndex = 2;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2103
								readyFlag = false;
								break;
							case R.id.buttonParam07:
								params = cells5;
								setListAdapter(adapter5);
								updateFontMenuTitle();
								itemIndex = 7;
								limits = presets4;
								selectedIndex = 3;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2107
								readyFlag = false;
								break;
						}
					} else
					{
						this.reportError();
						readyFlag = false;
					}
					break;
				case 1:
					selectedIndex = 0;
					break;
				case 2:
					selectedIndex = 1;
					break;
				case 3:
					selectedIndex = 2;
					break;
				case 7:
					selectedIndex = 3;
					break;
			}
		}
		else if (inputMessage.substring(0, 4).equals("6107")) {
			switch (itemIndex)
			{
				// limits is set to presets4, the table createDefaultSettings fills from getLimits.
				case 7:
					limits = presets4;
					parseGroup7(inputMessage);
					adapter5.refresh();
					if (pendingCommand.length() == 0)
					{
						switch (selectedParamId) // Check which parameter is selected, then request its data
						{
							case R.id.buttonParam01:
								params = cells1;
								setListAdapter(adapter1);
								updateFontMenuTitle();
								itemIndex = 1;
								limits = presets1;
								selectedIndex = 0;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2101
								readyFlag = false;
								break;
							case R.id.buttonParam02:
								params = cells2;
								setListAdapter(adapter2);
								updateFontMenuTitle();
								itemIndex = 2;
								limits = presets2;
								selectedIndex = 1;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2102
								readyFlag = false;
								break;
							case R.id.buttonParam03:
								params = cells3;
								setListAdapter(adapter3);
								updateFontMenuTitle();
								itemIndex = 3;
								limits = presets3;
								selectedIndex = 2;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2103
								readyFlag = false;
								break;
							case R.id.buttonParam05:
								params = cells4;
								setListAdapter(adapter4);
								updateFontMenuTitle();
								itemIndex = 5;
								selectedIndex = 4;
								sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2105
								readyFlag = false;
								break;
							// Same alternation with the group 1 request as for groups 2 and 3.
							case R.id.buttonParam07:
								if (Main.onTolerances) // In tolerance mode the first group is requested as well
								{
									selectedIndex = 0;
									sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]);
									readyFlag = false;
								}
								break;
						}
					} else
					{
						this.reportError();
						readyFlag = false;
					}
					break;
				case 1:
					selectedIndex = 0;
					break;
				case 2:
					selectedIndex = 1;
					break;
				case 3:
					selectedIndex = 2;
					break;
				case 5:
					selectedIndex = 4;
					break;
			}
		}
		else if (inputMessage.substring(0, 4).equals("7F21"))
		{
			if (pendingCommand.length() != 0)
			{
				this.reportError();
				return false;
			}
			switch (selectedParamId) // Check which parameter is selected, then request its data
			{
				case R.id.buttonParam01:
					// The adapter is swapped only when the group changes, so a list that is
					// already shown is not reset.
					if (itemIndex != 1)
					{
						params = cells1;
						setListAdapter(adapter1);
					}
					updateFontMenuTitle();
					itemIndex = 1;
					limits = presets1;
					selectedIndex = 0;
					sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2101
					return false;
				case R.id.buttonParam02:
					if (itemIndex != 2)
					{
						params = cells2;
						setListAdapter(adapter2);
					}
					updateFontMenuTitle();
					itemIndex = 2;
					limits = presets2;
					selectedIndex = 1;
					sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2102
					return false;
				case R.id.buttonParam03:
					if (itemIndex != 3)
					{
						params = cells3;
						setListAdapter(adapter3);
					}
					updateFontMenuTitle();
					itemIndex = 3;
					limits = presets3;
					selectedIndex = 2;
					sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2103
					return false;
				case R.id.buttonParam05:
					if (itemIndex != 5)
					{
						params = cells4;
						setListAdapter(adapter4);
					}
					updateFontMenuTitle();
					itemIndex = 5;
					selectedIndex = 4;
					sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2105
					return false;
				case R.id.buttonParam07:
					if (itemIndex != 7)
					{
						params = cells5;
						setListAdapter(adapter5);
					}
					updateFontMenuTitle();
					itemIndex = 7;
					limits = presets4;
					selectedIndex = 3;
					sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]); // 2107
					return false;
			}
		}
		// Returns true when nothing was sent here, including for replies that belong to a group
		// not on screen.
		return readyFlag;
	}
	/**
	 * The hosting activity must implement ParamEventListener, because every request and error
	 * report goes through sender. A failed cast is rethrown with the activity named in the
	 * message. The long-click listener is attached only when the list view exists and is visible.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		try
		{
			sender = (ParamEventListener)getActivity();
		} catch (final ClassCastException e)
		{
			throw new ClassCastException(getActivity().toString() + " must implement onParamEventListener");
		}

		super.onActivityCreated(savedInstanceState);
        final View frame = this.getActivity().findViewById(android.R.id.list);
        if ((frame != null) && (frame.getVisibility() == View.VISIBLE))
            this.getListView().setOnItemLongClickListener(new ValueLongClickListener(this));
	}
	/**
	 * Rebuilds the mask from the views' current visibility before shifting, so it follows the
	 * screen rather than the stored static value. Example: with groups 1 and 2 visible the mask is
	 * 0x6. An upward shift yields 0xC, whose 0x8 bit updateVisibility ignores, leaving only group
	 * 1 shown. A downward shift yields 0x3, showing groups 2 and 3.
	 */
	public void updateScroll(boolean fromUp) // true moves the button groups up, false moves them down
	{
		visibleGroupMask = (radioGroup1.getVisibility() == View.VISIBLE)?0x4:0x0;
		visibleGroupMask += (radioGroup2.getVisibility() == View.VISIBLE)?0x2:0x0;
		visibleGroupMask += (radioGroup3.getVisibility() == View.VISIBLE)?0x1:0x0;

		if (fromUp)
		{
			visibleGroupMask <<= 1;
		} else
		{
			visibleGroupMask >>= 1;
		}
		updateVisibility();
	}
	/**
	 * Resends pendingCommand with a prefix chosen from its characters at positions 2 and 3: "42"
	 * or "43" selects "85>", and anything else selects "84>". For instance, "ab42cd" goes out as
	 * "85>ab42cd" and "ab10cd" as "84>ab10cd". A command of four characters or fewer, including an
	 * empty one, sends nothing.
	 */
	public void reportError()
	{
		if (pendingCommand.length() > 4)
		{
			switch (pendingCommand.substring(2, 4)) {
				case "42":
				case "43":
					sender.onData("85>" + pendingCommand);
					break;
				default:
					sender.onData("84>" + pendingCommand);
			}
		}
	}
	/**
	 * Applies visibleGroupMask to the three radio groups. Hidden groups use GONE, so they also
	 * give up their space. The up buttons are disabled while group 1 is visible, and the down
	 * buttons while group 3 is visible, since no group lies beyond either end. The method touches
	 * all seven views, so they must be found first, as onCreateView does before calling it.
	 */
	public void updateVisibility()
	{
		radioGroup1.setVisibility(((visibleGroupMask & 0x4) != 0)?View.VISIBLE:View.GONE);
		radioGroup2.setVisibility(((visibleGroupMask & 0x2) != 0)?View.VISIBLE:View.GONE);
		radioGroup3.setVisibility(((visibleGroupMask & 0x1) != 0)?View.VISIBLE:View.GONE);
		scrollUpLeftButton.setEnabled((visibleGroupMask & 0x4) == 0);
		scrollUpRightButton.setEnabled((visibleGroupMask & 0x4) == 0);
		scrollDownLeftButton.setEnabled((visibleGroupMask & 0x1) == 0);
		scrollDownRightButton.setEnabled((visibleGroupMask & 0x1) == 0);
	}
	/**
	 * Handles an incoming message from the ECU
	 */
	@Override
	public void handleReply(String inputMessage)
	{
		// A set paramsLoaded flag makes this reply first rebuild every group through
		// clearSelection. The flag is then cleared, so the rebuild happens once.
		if (paramsLoaded)
		{
			clearSelection();
			paramsLoaded = false;
		}
		// readyFlag true lets the closing step send the next request. addPrefix asks that this
		// request carry the command prefix even outside tolerance mode.
		boolean readyFlag = true,
				addPrefix = false;
		switch (inputMessage)
		{
			// Exact match only. It is handled only while connectionState2 is 15; in any other
			// state readyFlag stays true and the current request is simply repeated.
			case "7F21XX":
				if (Main.connectionState2 == 15)
					readyFlag = handleResponse13(inputMessage);
				break;
			case "7F30XX":
				View dialogView = getActivity().findViewById(R.id.im_dialog_layout);
				if (dialogView != null)
				{
					// The dialog is removed through its parent; if it is not present, this step is
					// skipped.
					ViewGroup parentView = (ViewGroup)dialogView.getParent();
					parentView.removeView(dialogView); // Hide the IM reset dialog
				}
				// The filter is readPrefix, then the two characters at positions 2 and 3 of
				// pendingCommand, then "00". pendingCommand needs at least four characters here.
				String replyFilter = (readPrefix + pendingCommand.substring(2, 4) + "00");

				// If the pending command is exactly that filter, its menu entry is unchecked and
				// disabled, and the command is dropped. Otherwise the filter becomes the pending
				// command and reportError sends it, and the usual poll is held back.
				if (pendingCommand.equals(replyFilter))
				{
					// These are the two characters just before the final "00". Because the command
					// equals the filter, they are the same two characters that built it; for
					// example, a command ending in "0A00" gives "0A".
					String hex = pendingCommand.substring(pendingCommand.length() - 4, pendingCommand.length() - 2);
					int number = findItemIndex(hex);
					imMenu.setChecked(number, false);
					imMenu.setItemEnabled(number, false);
					// Clearing the pending command lets handleResponse13 switch groups again on
					// later replies.
					pendingCommand = "";
					addPrefix = true;
				} else
				{
					pendingCommand = replyFilter;
					this.reportError();
					readyFlag = false;
				}
				// The toast shows on both paths.
				Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
				break;
			default:
				if (inputMessage.contains(" ")) // If the received text contains a space, delete it
					inputMessage = inputMessage.replace(" ", "");
				lastLength = inputMessage.length();
				// Group replies must be longer than four characters, which also satisfies
				// handleResponse13's four-character prefix test. Replies matching neither test are
				// dropped, and readyFlag stays true.
				if (lastLength > 4 && inputMessage.substring(0, 3).equals("610"))
				{
					if (Main.connectionState2 == 15)
						readyFlag = handleResponse13(inputMessage);
				} else
				if (lastLength > 2 && inputMessage.substring(0, 2).equals("70"))
				{
					// A reply starting with "70" ends the pending command and is passed to the
					// inherited handleResponse when connectionState2 is 15. It also makes the next
					// poll carry its prefix.
					pendingCommand = "";
					if (Main.connectionState2 == 15)
						handleResponse(inputMessage);
					addPrefix = true;
				}
		}
		// Sends the next poll unless a handler already sent something or connectionState2 is 0.
		// Tolerance mode always adds the prefix; otherwise the prefix is added only after a "70"
		// reply or a matched "7F30" reply. Example: in normal mode with selectedIndex 0, a parsed
		// group 1 reply leads to "2101", while a "70" reply leads to "BC>2101".
		if (readyFlag && Main.connectionState2 != 0)
			if (Main.onTolerances)
				sender.onData(commandPrefixes[selectedIndex] + paramCodes[selectedIndex]);
			else
				sender.onData(((addPrefix)?commandPrefixes[selectedIndex]:"") + paramCodes[selectedIndex]);
	}
	/**
	 * Decodes a group 1 reply into params and into the values array, which also feeds the history.
	 * Before decoding, the previous row goes to FloatArrayUtil.addFloats: its timestamp in slot 0,
	 * then the value of each id in indexGroup1. Each row is therefore recorded when the next reply
	 * arrives. values is then zeroed and stamped anew. Each case id is also the position passed to
	 * parseHexInt, except for id 58 and the flag cases.
	 */
	@SuppressLint("DefaultLocale")
	public void parseGroup1(String inputMessage)
	{
		// newValues has one slot more than indexGroup1, for the timestamp in slot 0.
		int size = indexGroup1.length;
		float[] newValues = new float[size + 1];
		newValues[0] = values[values.length - 1];
		// Previous values are read by id, so every id in indexGroup1 must lie within values.
		for (int a = 0; a < size; a++) newValues[a + 1] = values[indexGroup1[a]];
		FloatArrayUtil.addFloats(newValues);
		// Zeroing before parsing means an id that fails to parse, or has no case, shows 0 in the
		// next history row while its list text keeps the old value.
		for (int a = 0; a < values.length; a++) values[a] = 0.0f;
		// Seconds since Main.startTime; 2500 ms gives 2.5. The stamp sits in the last slot, which
		// clearSelection places one past maxOf(keys1).
		values[values.length - 1] = (float)(System.currentTimeMillis() - Main.startTime) / 1000.0f;
		for (int paramId: indexGroup1)
		{
			// Ids with no case are skipped and keep 0 in values.
			switch (paramId)
			{
				case 2:
					try
					{
						// The raw value is shown as an integer, with no scale.
						int byteData = parseHexInt(inputMessage, 2, 1, false);
						values[paramId] = byteData;
						params[paramId].updateValues(String.valueOf(byteData));
						// Limit checks run only in tolerance mode; handleResponse13 points limits
						// at presets1 before this method runs.
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, byteData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 3:
					try
					{
						// Example: raw 125 gives 12.5, shown as "12.50".
						float floatData = (float)parseHexInt(inputMessage, 3, 1, false) / 10.0f;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 4:
					try
					{
						// Example: raw 100 gives 100 * 75 / 100 - 48 = 27.0.
						float floatData = (float)parseHexInt(inputMessage, 4, 2, false) * 75 / 100 - 48.0f;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.1f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 6:
					try
					{
						// The same field and scale that evaluateStatus uses for fr.
						float floatData = (float)parseHexInt(inputMessage, 6, 2, false) * 25 / 100;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.1f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 8:
					try
					{
						// Example: raw 80 gives 80 * 125 / 100 = 100.0.
						float floatData = (float)parseHexInt(inputMessage, 8, 1, false) * 125 / 100;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.1f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 9:
					try
					{
						float floatData = (float)parseHexInt(inputMessage, 9, 1, true) * 75 / 100;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.1f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 10:
					try
					{
						// Example: raw 1000 gives 1000 * 634 / 100000 = 6.34.
						float floatData = (float)parseHexInt(inputMessage, 10, 2, false) * 634 / 100000;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 12:
					try
					{
						// Example: raw 2048 gives 2048 * 100 / 4096 = 50.0.
						float floatData = (float)parseHexInt(inputMessage, 12, 2, false) * 100 / 4096;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.1f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 14:
					try
					{
						// Example: raw 32768 gives 32768 * 100 / 65536 = 50.0.
						float floatData = (float)parseHexInt(inputMessage, 14, 2, false) * 100 / 65536;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.1f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 16:
					try
					{
						// Example: raw 3200 gives 3200 * 75 / 3200 = 75.0.
						float floatData = (float)parseHexInt(inputMessage, 16, 2, false) * 75 / 3200;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.1f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 18:
					try
					{
						// Example: raw 1234 gives 123.4.
						float floatData = (float)parseHexInt(inputMessage, 18, 2, false) / 10.0f;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.1f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 20:
					try
					{
						// The float cast keeps the fraction: raw 128 gives 128 / 256 + 0.5 = 1.0,
						// shown as "1.00".
						float floatData = (float)parseHexInt(inputMessage, 20, 1, false) / 256 + 0.5f;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 21:
					try
					{
						// Example: raw 200 gives 200 / 200 = 1.00.
						float floatData = (float)parseHexInt(inputMessage, 21, 1, false) / 200f;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 22:
					try
					{
						// Example: raw 150 gives 1.50.
						float floatData = (float)parseHexInt(inputMessage, 22, 1, false) / 100f;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 23:
					try
					{
						float floatData = (float) parseHexInt(inputMessage, 23, 1, false) / 200f;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 24:
					try
					{
						// Example: raw 16384 gives 16384 / 32768 = 0.50.
						float floatData = (float) parseHexInt(inputMessage, 24, 2, false) / 32768;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 26:
					try
					{
						// Example: raw 96 gives 96 / 64 = 1.50.
						float floatData = (float) parseHexInt(inputMessage, 26, 1, false) / 64.0f;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 27:
					try
					{
						// Example: a parsed value of 2500 gives 2500 * 4 / 10000 = 1.00.
						float floatData = (float)parseHexInt(inputMessage, 27, 2, true) * 4 / 10000;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 29:
					try
					{
						float floatData = (float) parseHexInt(inputMessage, 29, 2, false) / 32768;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 31:
					try
					{
						// Example: 2048 gives 2048 / 4096 = 0.500. This is the only group 1 field
						// shown with three decimals.
						float floatData = (float) parseHexInt(inputMessage, 31, 1, true) / 4096;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 32:
					try
					{
						// Example: raw 64 gives 64 / 256 = 0.25.
						float floatData = (float)parseHexInt(inputMessage, 32, 1, false) / 256.0f;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 33:
					try
					{
						// Example: raw 1000 gives 1000 * 0.00215 = 2.15.
						float floatData = (float)parseHexInt(inputMessage, 33, 2, false) * 0.00215f;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 35:
					try
					{
						// Same 75/100 - 48 scale as ids 4 and 50, here on a one-unit field.
						float floatData = (float)parseHexInt(inputMessage, 35, 1, false) * 75 / 100 - 48.0f;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.1f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 36:
					try
					{
						// Same 100/65536 scale as id 14.
						float floatData = (float) parseHexInt(inputMessage, 36, 2, false) * 100 / 65536;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.1f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 38:
					try
					{
						// Example: raw 16384 gives 16384 / 16384 = 1.00.
						float floatData = (float) parseHexInt(inputMessage, 38, 2, false) / 16384;
						values[paramId] = floatData;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 40:
					try
					{
					// Same 75/100 scale as id 9, which also passes true as the last argument.
					float floatData = (float) parseHexInt(inputMessage, 40, 1, true) * 75 / 100;
					values[paramId] = floatData;
			params[paramId].updateValues(String.format("%.1f", floatData));
					if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
				} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 41:
			try
			{
				// Integer arithmetic: raw 25 gives 250, shown without decimals.
				int byteData = parseHexInt(inputMessage, 41, 1, false) * 10;
				values[paramId] = byteData;
				params[paramId].updateValues(String.valueOf(byteData));
				if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, byteData));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 42:
			try
			{
				// Example: a parsed value of 16384 gives 16384 * 100 / 32768 = 50.00.
				float floatData = (float)parseHexInt(inputMessage, 42, 2, true) * 100 / 32768;
				values[paramId] = floatData;
				params[paramId].updateValues(String.format("%.2f", floatData));
				if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 44:
			try
			{
				// Same 1/10 scale as id 18.
				float floatData = (float)parseHexInt(inputMessage, 44, 2, false) / 10.0f;
				values[paramId] = floatData;
				params[paramId].updateValues(String.format("%.1f", floatData));
				if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 46:
			try
			{
				// Same 100/32768 scale as ids 42 and 48.
				float floatData = (float) parseHexInt(inputMessage, 46, 2, true) * 100 / 32768;
				values[paramId] = floatData;
				params[paramId].updateValues(String.format("%.2f", floatData));
				if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 48:
			try
			{
				float floatData = (float) parseHexInt(inputMessage, 48, 2, true) * 100 / 32768;
				values[paramId] = floatData;
				params[paramId].updateValues(String.format("%.2f", floatData));
				if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 50:
			try
			{
				// Same scale as ids 4 and 35.
				float floatData = (float)parseHexInt(inputMessage, 50, 1, false) * 75 / 100 - 48.0f;
				values[paramId] = floatData;
				params[paramId].updateValues(String.format("%.1f", floatData));
				if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 56:
			try
			{
				// Integer arithmetic: raw 500 gives 3000.
				int byteData = parseHexInt(inputMessage, 56, 2, false) * 6;
				values[paramId] = byteData;
				params[paramId].updateValues(String.valueOf(byteData));
				if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, byteData));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 58:
			try
			{
				// This row shows the raw characters 116 to 119 of the reply. It has no numeric
				// value, so values keeps 0 and no limit check runs.
				values[paramId] = 0;
				params[paramId].updateValues(inputMessage.substring(116, 120));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 60:
			try
			{
				// Flag fields each take one bit of a shared field. Ids 60, 62, 64 and 66 read
				// position 51; 70 to 75 read position 52; 80 to 87 read position 53; 90 to 97 read
				// position 54; 100 to 107 read position 55; and 110 to 114 read position 60. A set
				// bit stores 1 and shows yesNoLabels[0]; a clear bit stores 0 and shows
				// yesNoLabels[1].
				int byteData = parseHexInt(inputMessage, 51, 1, false) & 0x1;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				// Flags are checked with checkBoolLimit rather than checkFloatLimit.
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 62:
			try
			{
				// Example: a field value of 0x05 has this 0x4 bit set, so the row shows
				// yesNoLabels[0].
				int byteData = parseHexInt(inputMessage, 51, 1, false) & 0x4;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 64:
			try
			{
				int byteData = parseHexInt(inputMessage, 51, 1, false) & 0x20;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 66:
			try
			{
				int byteData = parseHexInt(inputMessage, 51, 1, false) & 0x40;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 70:
			try
			{
				int byteData = parseHexInt(inputMessage, 52, 1, false) & 0x1;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 71:
			try
			{
				int byteData = parseHexInt(inputMessage, 52, 1, false) & 0x2;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 72:
			try
			{
				int byteData = parseHexInt(inputMessage, 52, 1, false) & 0x4;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 73:
			try
			{
				int byteData = parseHexInt(inputMessage, 52, 1, false) & 0x8;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 74:
			try
			{
				int byteData = parseHexInt(inputMessage, 52, 1, false) & 0x10;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 75:
			try
			{
				int byteData = parseHexInt(inputMessage, 52, 1, false) & 0x20;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 80:
			try
			{
				int byteData = parseHexInt(inputMessage, 53, 1, false) & 0x1;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 81:
			try
			{
				int byteData = parseHexInt(inputMessage, 53, 1, false) & 0x2;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 82:
			try
			{
				int byteData = parseHexInt(inputMessage, 53, 1, false) & 0x4;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 83:
			try
			{
				int byteData = parseHexInt(inputMessage, 53, 1, false) & 0x8;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 84:
			try
			{
				int byteData = parseHexInt(inputMessage, 53, 1, false) & 0x10;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 85:
			try
			{
				int byteData = parseHexInt(inputMessage, 53, 1, false) & 0x20;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 86:
			try
			{
				int byteData = parseHexInt(inputMessage, 53, 1, false) & 0x40;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 87:
			try
			{
				int byteData = parseHexInt(inputMessage, 53, 1, false) & 0x80;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 90:
			try
			{
				// This is the same bit that evaluateStatus reads as its stop flag.
				int byteData = parseHexInt(inputMessage, 54, 1, false) & 0x1;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 91:
			try
			{
				int byteData = parseHexInt(inputMessage, 54, 1, false) & 0x2;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 92:
			try
			{
				int byteData = parseHexInt(inputMessage, 54, 1, false) & 0x4;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 93:
			try
			{
				int byteData = parseHexInt(inputMessage, 54, 1, false) & 0x8;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 94:
			try
			{
				int byteData = parseHexInt(inputMessage, 54, 1, false) & 0x10;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 95:
			try
			{
				int byteData = parseHexInt(inputMessage, 54, 1, false) & 0x20;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 96:
			try
			{
				int byteData = parseHexInt(inputMessage, 54, 1, false) & 0x40;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 97:
			try
			{
				int byteData = parseHexInt(inputMessage, 54, 1, false) & 0x80;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 100:
			try
			{
				int byteData = parseHexInt(inputMessage, 55, 1, false) & 0x1;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 101:
			try
			{
				int byteData = parseHexInt(inputMessage, 55, 1, false) & 0x2;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 102:
			try
			{
				int byteData = parseHexInt(inputMessage, 55, 1, false) & 0x4;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 103:
			try
			{
				int byteData = parseHexInt(inputMessage, 55, 1, false) & 0x8;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 104:
			try
			{
				int byteData = parseHexInt(inputMessage, 55, 1, false) & 0x10;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 105:
			try
			{
				int byteData = parseHexInt(inputMessage, 55, 1, false) & 0x20;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 106:
			try
			{
				int byteData = parseHexInt(inputMessage, 55, 1, false) & 0x40;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 107:
			try
			{
				int byteData = parseHexInt(inputMessage, 55, 1, false) & 0x80;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 110:
			try
			{
				// Position 60 is the only flag field outside positions 51 to 55.
				int byteData = parseHexInt(inputMessage, 60, 1, false) & 0x1;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 111:
			try
			{
				int byteData = parseHexInt(inputMessage, 60, 1, false) & 0x2;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 112:
			try
			{
				int byteData = parseHexInt(inputMessage, 60, 1, false) & 0x4;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 113:
			try
			{
				int byteData = parseHexInt(inputMessage, 60, 1, false) & 0x8;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			case 114:
			try
			{
				int byteData = parseHexInt(inputMessage, 60, 1, false) & 0x10;
				values[paramId] = (byteData != 0)?1:0;
				params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
				if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
			} catch (
			IndexOutOfBoundsException ignored){
			}
			break;
			}
		}
	}
	/**
	 * Decodes a group 2 reply into params only. Unlike parseGroup1, it records no history and
	 * leaves values alone. For the number cases the id again gives the parseHexInt position, while
	 * flags 60 to 66 read bits of position 44 and flags 70 to 73 read bits of position 45. Ids in
	 * itemIndex2Group without a case are skipped, and their rows keep their text.
	 */
	@SuppressLint("DefaultLocale")
	public void parseGroup2(String inputMessage)
	{
		int byteData;
		float floatData;
		for (int paramId: itemIndex2Group)
		{
			switch (paramId)
			{
				case 18:
					try
					{
						// Example: raw 32768 gives 32768 * 8.583069e-05 - 2.8125, about 0.000, and
						// raw 0 gives -2.8125.
						floatData = (float)parseHexInt(inputMessage, 18, 2, false) * 8.583069e-05f - 2.8125f;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 22:
					try
					{
						floatData = (float)parseHexInt(inputMessage, 22, 2, false) * 8.583069e-05f - 2.8125f;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 26:
					try
					{
						floatData = (float)parseHexInt(inputMessage, 26, 2, false) * 8.583069e-05f - 2.8125f;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 30:
					try
					{
						floatData = (float)parseHexInt(inputMessage, 30, 2, false) * 8.583069e-05f - 2.8125f;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 34:
					try
					{
						// Ids 34 to 52 show the raw value unchanged, as an integer.
						byteData = parseHexInt(inputMessage, 34, 2, false);
						params[paramId].updateValues(String.valueOf(byteData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, byteData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 36:
					try
					{
						byteData = parseHexInt(inputMessage, 36, 2, false);
						params[paramId].updateValues(String.valueOf(byteData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, byteData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 38:
					try
					{
						byteData = parseHexInt(inputMessage, 38, 2, false);
						params[paramId].updateValues(String.valueOf(byteData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, byteData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 40:
					try
					{
						byteData = parseHexInt(inputMessage, 40, 2, false);
						params[paramId].updateValues(String.valueOf(byteData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, byteData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 42:
					try
					{
						byteData = parseHexInt(inputMessage, 42, 2, false);
						params[paramId].updateValues(String.valueOf(byteData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, byteData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 46:
					try
					{
						byteData = parseHexInt(inputMessage, 46, 2, false);
						params[paramId].updateValues(String.valueOf(byteData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, byteData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 48:
					try
					{
						byteData = parseHexInt(inputMessage, 48, 2, false);
						params[paramId].updateValues(String.valueOf(byteData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, byteData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 50:
					try
					{
						byteData = parseHexInt(inputMessage, 50, 2, false);
						params[paramId].updateValues(String.valueOf(byteData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, byteData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 52:
					try
					{
						byteData = parseHexInt(inputMessage, 52, 2, false);
						params[paramId].updateValues(String.valueOf(byteData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, byteData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 60:
					try
					{
						// A set bit shows yesNoLabels[0]; the same pattern repeats for each mask
						// up to 0x40, and then for position 45.
						byteData = parseHexInt(inputMessage, 44, 1, false) & 0x1;
						params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 61:
					try
					{
						byteData = parseHexInt(inputMessage, 44, 1, false) & 0x2;
						params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 62:
					try
					{
						byteData = parseHexInt(inputMessage, 44, 1, false) & 0x4;
						params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 63:
					try
					{
						byteData = parseHexInt(inputMessage, 44, 1, false) & 0x8;
						params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 64:
					try
					{
						byteData = parseHexInt(inputMessage, 44, 1, false) & 0x10;
						params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 65:
					try
					{
						byteData = parseHexInt(inputMessage, 44, 1, false) & 0x20;
						params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 66:
					try
					{
						byteData = parseHexInt(inputMessage, 44, 1, false) & 0x40;
						params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 70:
					try
					{
						byteData = parseHexInt(inputMessage, 45, 1, false) & 0x1;
						params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 71:
					try
					{
						byteData = parseHexInt(inputMessage, 45, 1, false) & 0x2;
						params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 72:
					try
					{
						byteData = parseHexInt(inputMessage, 45, 1, false) & 0x4;
						params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 73:
					try
					{
						byteData = parseHexInt(inputMessage, 45, 1, false) & 0x8;
						params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
						if (Main.onTolerances) params[paramId].setIndex(checkBoolLimit(paramId, (byteData != 0)));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
					}
		}
	}
	/**
	 * Decodes a group 3 reply into params with a scale per field, without history; each id doubles
	 * as its parseHexInt position.
	 */
	@SuppressLint("DefaultLocale")
	public void parseGroup3(String inputMessage)
	{
		int intData;
		float floatData;
		for (int paramId: indexGroup3)
		{
			switch (paramId)
			{
				case 2:
					try
					{
						// Example: raw 106 gives 106 / 10.616, shown as about 9.98.
						floatData = (float)parseHexInt(inputMessage, 2, 1, false) / 10.616f;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 3:
					try
					{
						// Example: raw 128 gives 128 * 5 / 256 = 2.500.
						floatData = (float)parseHexInt(inputMessage, 3, 1, false) * 5.0f / 256.0f;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 4:
					try
					{
						floatData = (float)parseHexInt(inputMessage, 4, 1, false) * 5.0f / 256.0f;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 5:
					try
					{
						// Shown with three decimals although the scale is 1/10, so raw 123 prints
						// as "12.300".
						floatData = (float)parseHexInt(inputMessage, 5, 2, false) / 10.0f;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 7:
					try
					{
						// Example: raw 1024 gives 1024 * 1.25 / 1024 = 1.250.
						floatData = (float)parseHexInt(inputMessage, 7, 2, false) * 1.25f / 1024.0f;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 9:
					try
					{
						floatData = (float)parseHexInt(inputMessage, 9, 2, false) * 1.25f / 1024.0f;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 11:
					try
					{
						// Example: raw 3103 gives 3103 / 310.3 = 10.000.
						floatData = (float)parseHexInt(inputMessage, 11, 2, false) / 310.3f;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 13:
					try
					{
						floatData = (float)parseHexInt(inputMessage, 13, 2, false) / 310.3f;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 15:
					try
					{
						// Example: raw 40 gives 40 * 25 / 1000 = 1.000.
						floatData = (float)parseHexInt(inputMessage, 15, 1, false) * 25 / 1000;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 16:
					try
					{
						// Integer arithmetic: raw 1500 gives 3000, shown with no decimals.
						intData = parseHexInt(inputMessage, 16, 2, false) * 2;
						params[paramId].updateValues(String.valueOf(intData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, intData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 18:
					try
					{
						floatData = (float)parseHexInt(inputMessage, 18, 1, false) * 25 / 1000;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 19:
					try
					{
						intData = parseHexInt(inputMessage, 19, 2, false) * 2;
						params[paramId].updateValues(String.valueOf(intData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, intData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 21:
					try
					{
						floatData = (float) parseHexInt(inputMessage, 21, 1, false) * 5.0f / 256.0f;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
			}
		}
	}
	/**
	 * Decodes a group 5 reply into text and counter rows. It sets no values and no tolerance
	 * index, in line with getLimits returning null and handleResponse13 setting no limits for this
	 * group. Ids 0 to 3 are text taken from fixed character ranges, 4 to 19 are numbers read with
	 * parseReversedHexLong, and 20 is a flag.
	 */
	@SuppressLint("DefaultLocale")
	public void parseGroup5(String inputMessage)
	{
		for (int paramId: this.indexGroup5)
		{
			switch (paramId)
			{
				case 0:
					try
					{
						// Characters 4 to 37 go to DiagFragment.decodeHexText. The next three
						// ranges follow without gaps: 38 to 57, 58 to 71 and 72 to 85.
						params[paramId].updateValues(DiagFragment.decodeHexText(inputMessage.substring(4, 38), true));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 1:
					try
					{
						params[paramId].updateValues(DiagFragment.decodeHexText(inputMessage.substring(38, 58), true));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 2:
					try
					{
						params[paramId].updateValues(DiagFragment.decodeHexText(inputMessage.substring(58, 72), true));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 3:
					try
					{
						params[paramId].updateValues(DiagFragment.decodeHexText(inputMessage.substring(72, 86), true));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 4:
					try
					{
						long value = parseReversedHexLong(inputMessage, 43, 4, false);
						// An all-ones value means no data and blanks the row. Otherwise the value
						// is divided by 10; for example, 12345 becomes "1234.5".
						if (value == 0xffffffffL)
							params[paramId].updateValues("");
						else
						{
							double doubleData = (double)value / 10;
							params[paramId].updateValues(String.format("%.1f", doubleData));
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 5:
					try
					{
						long value = parseReversedHexLong(inputMessage, 47, 4, false);
						if (value == 0xffffffffL)
							params[paramId].updateValues("");
						else
						{
							// Example: 12345 becomes "123.45".
							double doubleData = (double)value / 100;
							params[paramId].updateValues(String.format("%.2f", doubleData));
						}
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 6:
					try
					{
						// Formatting is left to formatMinutesDays; an all-ones value still shows
						// as empty.
						long longData = parseReversedHexLong(inputMessage, 51, 4, false);
						if (longData == 0xffffffffL)
							params[paramId].updateValues("");
						else
							params[paramId].updateValues(formatMinutesDays(longData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 7:
					try
					{
						// Two-unit fields use 0xffff as the no-data marker; the int constant is
						// widened for the comparison with the long.
						long longData = parseReversedHexLong(inputMessage, 55, 2, false);
						if (longData == 0xffff)
							params[paramId].updateValues("");
						else
							params[paramId].updateValues(formatHoursMinutesSeconds(longData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 8:
					try
					{
						long longData = parseReversedHexLong(inputMessage, 57, 2, false);
						if (longData == 0xffff)
							params[paramId].updateValues("");
						else
							params[paramId].updateValues(formatDaysHoursMinutes(longData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 9:
					try
					{
						long longData = parseReversedHexLong(inputMessage, 59, 2, false);
						if (longData == 0xffff)
							params[paramId].updateValues("");
						else
							params[paramId].updateValues(String.valueOf(longData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 10:
					try
					{
						// Shown as a plain count.
						long longData = parseReversedHexLong(inputMessage, 61, 2, false);
						if (longData == 0xffff)
							params[paramId].updateValues("");
						else
							params[paramId].updateValues(String.valueOf(longData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 11:
					try
					{
						long longData = parseReversedHexLong(inputMessage, 63, 2, false);
						if (longData == 0xffff)
							params[paramId].updateValues("");
						else
							params[paramId].updateValues(formatDaysHoursMinutes(longData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 12:
					try
					{
						long longData = parseReversedHexLong(inputMessage, 65, 2, false);
						if (longData == 0xffff)
							params[paramId].updateValues("");
						else
							params[paramId].updateValues(formatDaysHoursMinutes(longData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 13:
					try
					{
						long longData = parseReversedHexLong(inputMessage, 67, 2, false);
						if (longData == 0xffff)
							params[paramId].updateValues("");
						else
							params[paramId].updateValues(formatDaysHoursMinutes(longData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 14:
					try
					{
						long longData = parseReversedHexLong(inputMessage, 69, 2, false);
						if (longData == 0xffff)
							params[paramId].updateValues("");
						else
							params[paramId].updateValues(formatDaysHoursMinutes(longData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 15:
					try
					{
						long longData = parseReversedHexLong(inputMessage, 71, 2, false);
						if (longData == 0xffff)
							params[paramId].updateValues("");
						else
							params[paramId].updateValues(String.valueOf(longData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 16:
					try
					{
						long longData = parseReversedHexLong(inputMessage, 73, 2, false);
						if (longData == 0xffff)
							params[paramId].updateValues("");
						else
							params[paramId].updateValues(formatDaysHoursMinutes(longData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 17:
					try
					{
						long longData = parseReversedHexLong(inputMessage, 75, 2, false);
						if (longData == 0xffff)
							params[paramId].updateValues("");
						else
							params[paramId].updateValues(formatDaysHoursMinutes(longData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 18:
					try
					{
						long longData = parseReversedHexLong(inputMessage, 77, 2, false);
						if (longData == 0xffff)
							params[paramId].updateValues("");
						else
							params[paramId].updateValues(formatDaysHoursMinutes(longData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 19:
					try
					{
						long longData = parseReversedHexLong(inputMessage, 79, 2, false);
						if (longData == 0xffff)
							params[paramId].updateValues("");
						else
							params[paramId].updateValues(formatDaysHoursMinutes(longData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 20:
					try
					{
						// Any non-zero value counts as yes, unlike the single-bit flags of the
						// other groups.
						int byteData = parseHexInt(inputMessage, 81, 1, false);
						params[paramId].updateValues((byteData != 0)?DiagStrings.yesNoLabels[0]:DiagStrings.yesNoLabels[1]);
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
			}
		}
	}
	/**
	 * Returns no view when there is no container. Otherwise inflates the layout, finds the three
	 * radio groups and the five group buttons, and gives each scroll button a click listener and a
	 * touch listener. clearSelection runs before loadSettings, so its limits assignment may see
	 * tables that are not loaded yet; handleResponse13 reassigns limits before each parse.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Without a container there is nothing to attach to, so no view is created.
		if (container == null) return null;
		rootView = inflater.inflate(R.layout.params_m74, container, false);

		radioGroup1 = (RadioGroup)rootView.findViewById(R.id.radioGroupParams1);
		radioGroup2 = (RadioGroup)rootView.findViewById(R.id.radioGroupParams2);
		radioGroup3 = (RadioGroup)rootView.findViewById(R.id.radioGroupParams3);

		radioButton1 = (RadioButton)rootView.findViewById(R.id.buttonParam01);
		// Every button uses the shared Main.buttonBackground.
		radioButton1.setBackgroundResource(Main.buttonBackground);
		radioButton2 = (RadioButton)rootView.findViewById(R.id.buttonParam02);
		radioButton2.setBackgroundResource(Main.buttonBackground);
		radioButton3 = (RadioButton)rootView.findViewById(R.id.buttonParam03);
		radioButton3.setBackgroundResource(Main.buttonBackground);
		radioButton5 = (RadioButton)rootView.findViewById(R.id.buttonParam05);
		radioButton5.setBackgroundResource(Main.buttonBackground);
		radioButton7 = (RadioButton)rootView.findViewById(R.id.buttonParam07);
		radioButton7.setBackgroundResource(Main.buttonBackground);

		scrollUpLeftButton = (Button)rootView.findViewById(R.id.buttonScrollUpL);
		scrollUpLeftButton.setBackgroundResource(Main.buttonBackground);
		scrollUpLeftButton.setOnClickListener(new ScrollLeftClickListener(this));
		scrollUpLeftButton.setOnTouchListener(new SecondaryGestureTouchListener(this));

		scrollDownLeftButton = (Button)rootView.findViewById(R.id.buttonScrollDownL);
		scrollDownLeftButton.setBackgroundResource(Main.buttonBackground);
		scrollDownLeftButton.setOnClickListener(new ScrollDownLeftListener2(this));
		scrollDownLeftButton.setOnTouchListener(new ScrollDownTouchListener(this));

		scrollUpRightButton = (Button)rootView.findViewById(R.id.buttonScrollUpR);
		scrollUpRightButton.setBackgroundResource(Main.buttonBackground);
		scrollUpRightButton.setOnClickListener(new ScrollUpRightClickListener2(this));
		scrollUpRightButton.setOnTouchListener(new TouchForwardListener2(this));

		scrollDownRightButton = (Button)rootView.findViewById(R.id.buttonScrollDownR);
		scrollDownRightButton.setBackgroundResource(Main.buttonBackground);
		scrollDownRightButton.setOnClickListener(new ScrollDownClickListener(this));
		scrollDownRightButton.setOnTouchListener(new ScrollDownRightTouchListener2(this));

		// Runs right after the groups and scroll buttons are found, so a mask kept from earlier
		// instances is applied again.
		updateVisibility();

		// The menu is given this fragment as its click callback before its items are set.
		imMenu = (IMMenu)rootView.findViewById(R.id.imMenuView);
		imMenu.setMenuClickCallback(this);
		imMenu.setMenuItems(R.menu.m75_im_menu);
		// Fills errorCodes only while it is still null.
		loadTables();

		// Builds values, the row arrays, entries and adapters, and shows the selected group; the
		// parse methods need all of these to exist.
		this.clearSelection();

		loadSettings();

		// The radio listeners are attached after the rows are built, and each listener is handed
		// this fragment.
		radioGroup1.setOnCheckedChangeListener(new ModeRadioListener2(this));

		radioGroup2.setOnCheckedChangeListener(new RadioGroup2Listener(this));

		radioGroup3.setOnCheckedChangeListener(new RadioGroup3Listener(this));

		return rootView;
	}
	/**
	 * Decodes a group 7 reply into params without history; each id doubles as its parseHexInt
	 * position.
	 */
	@SuppressLint("DefaultLocale")
	public void parseGroup7(String inputMessage)
	{
		float floatData;
		for (int paramId: indexGroup7)
		{
			switch (paramId)
			{
				case 18:
					try
					{
						// Example: raw 13107 gives 1.000 and raw 65535 gives 5.000.
						floatData = (float) parseHexInt(inputMessage, 18, 2, false) / 13107.0f;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 20:
					try
					{
						floatData = (float) parseHexInt(inputMessage, 20, 2, false) / 13107.0f;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 22:
					try
					{
						floatData = (float) parseHexInt(inputMessage, 22, 2, false) / 13107.0f;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 24:
					try
					{
						floatData = (float) parseHexInt(inputMessage, 24, 2, false) / 13107.0f;
						params[paramId].updateValues(String.format("%.3f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 26:
					try
					{
						// Example: raw 200 gives 200 * 75 / 100 = 150.00.
						floatData = (float) parseHexInt(inputMessage, 26, 1, false) * 75 / 100;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 27:
					try
					{
						floatData = (float) parseHexInt(inputMessage, 27, 1, false) * 75 / 100;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 28:
					try
					{
						floatData = (float) parseHexInt(inputMessage, 28, 1, false) * 75 / 100;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 29:
					try
					{
						floatData = (float) parseHexInt(inputMessage, 29, 1, false) * 75 / 100;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 30:
					try
					{
						floatData = (float) parseHexInt(inputMessage, 30, 1, false) * 75 / 100;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
				case 31:
					try
					{
						floatData = (float) parseHexInt(inputMessage, 31, 1, false) * 75 / 100;
						params[paramId].updateValues(String.format("%.2f", floatData));
						if (Main.onTolerances) params[paramId].setIndex(checkFloatLimit(paramId, floatData));
					} catch (IndexOutOfBoundsException ignored) {
					}
					break;
			}
		}
	}
	/**
	 * Resets the status index of every row to 0 in each group. A group is skipped if its id list
	 * or row array does not exist yet, as before clearSelection has run.
	 */
	@Override
	public void onParamsChanged()
	{
		if (indexGroup1 != null && cells1 != null) for (int a: indexGroup1) cells1[a].setIndex(0);
		if (itemIndex2Group != null && cells2 != null) for (int a: itemIndex2Group) cells2[a].setIndex(0);
		if (indexGroup3 != null && cells3 != null) for (int a: indexGroup3) cells3[a].setIndex(0);
		// cells4 goes with indexGroup5 and cells5 with indexGroup7, following the same numbering
		// as the adapters.
		if (indexGroup5 != null && cells4 != null) for (int a: indexGroup5) cells4[a].setIndex(0);
		if (indexGroup7 != null && cells5 != null) for (int a: indexGroup7) cells5[a].setIndex(0);
	}
	/**
	 * Builds one name per entry of keys1, in keys1 order. Each entry indexes paramNameIds, and the
	 * id found there forms the key "param_" plus that id for DiagStrings.getDescription. The list
	 * is then copied into a String array of the same size.
	 */
	@Override
	public String[] getParamNames()
	{
		int[] ids = keys1;
		int[] nameIds = paramNameIds;
		ArrayList list = new ArrayList<>();
		for (int a = 0; a < ids.length; a++)
			list.add(DiagStrings.getDescription("param_" + nameIds[ids[a]]));
		String[] names = new String[list.size()];
		for (int a = 0; a < list.size(); a++)
			names[a] = (String)list.get(a);
		return names;
	}
	/**
	 * Id tables paired up in clearSelection. keys1 becomes group 1's id list through
	 * mapParamIndices, with paramNameIds as its offset table. keys2 pairs with keys6 for group 2,
	 * keys3 with keys7 for group 3, keys4 with keys8 for group 5, and keys5 with keys9 for group
	 * 7. loadTables also passes all ten tables to getArrayInt.
	 */
	int[] keys1 = { 99, 48, 102, 63, 59, 108, 107, 109, 61, 114, 43, 39, 112, 119, 118, 43, 120, 34, 46, 122, 65, 64, 16,
			70, 31, 27, 76, 75, 77, 29, 82, 11, 15, 91, 33, 35, 117, 37, 113, 122, 47, 42, 49, 98, 48, 106, 103, 48, 55,
			54, 105, 57, 101, 110, 59, 62, 1, 82, 6, 92, 85, 2, 9, 11, 88, 90, 3 },
		keys3 = { 50, 102, 61, 97, 50, 107, 110, 60, 63, 117, 43, 119, 32 },
		keys2 = { 119, 47, 126, 43, 64, 65, 23, 77, 19, 88, 8, 92, 90, 113, 36, 123, 34, 114, 42, 44, 31, 85, 11, 80 },
		keys4 = { 57, 56, 58, 48, 51, 99, 52, 62, 49, 49, 57, 60, 106, 63, 55, 54, 40, 34, 37, 117, 38 },
		keys5 = { 43, 45, 46, 43, 45, 125, 46, 36, 39, 39 },
		paramNameIds = { 53, 98, 10, 246, 25, 53, 250, 53, 28, 231, 123, 98, 117, 50, 254, 98, 169, 49, 227, 53, 255, 251, 173,
			181, 224, 98, 179, 224, 53, 177, 101, 229, 183, 172, 50, 73, 237, 101, 232, 98, 182, 186, 238, 98, 185, 49,
			248, 53, 169, 53, 24, 101, 49, 98, 53, 50, 200, 98, 42, 49, 130, 53, 211, 53, 128, 101, 210, 98, 53, 50,
			209, 135, 131, 214, 138, 220, 50, 53, 98, 101, 219, 137, 217, 223, 219, 141, 149, 192, 98, 53, 192, 198,
			213, 145, 196, 148, 194, 202, 53, 98, 209, 129, 155, 141, 200, 53, 153, 153, 49, 98 },
		keys6 = { 49, 98, 53, 50, 51, 99, 101, 49, 98, 53, 50, 51, 99, 101, 49, 98, 53, 50, 205, 99, 101, 49, 157, 53, 50,
			51, 355, 101, 49, 98, 308, 50, 51, 99, 246, 49, 246, 53, 167, 51, 245, 101, 307, 98, 53, 50, 317, 99, 362,
			49, 370, 53, 291, 51, 99, 101, 49, 98, 53, 50, 304, 359, 352, 311, 357, 317, 315, 51, 99, 101, 315, 361,
			313, 319, 51 },
		keys7 = { 55, 102, 100, 55, 301, 369, 53, 372, 55, 369, 48, 381, 57, 381, 53, 376, 300, 102, 300, 376, 57, 378,
			53 },
		keys8 = { 860, 778, 863, 863, 856, 790, 833, 837, 789, 838, 836, 833, 785, 840, 846, 796, 841, 845, 842, 792, 847 },
		keys9 = { 49, 98, 53, 50, 51, 99, 101, 49, 98, 53, 50, 51, 99, 101, 49, 98, 53, 50, 300, 99, 325, 49, 323, 53,
			272, 51, 320, 321, 276, 324, 274, 282 };
	/**
	 * Rebuilds every group from the key tables and shows the group in selectedParamId, but does
	 * nothing when checkErrors returns false. Each row array is sized to its largest id plus one,
	 * so params can be indexed by id. createParams fills the array and returns the list the
	 * adapter shows. Only group 1's ids are passed to sendParamRequests.
	 */
	@Override
	public void clearSelection()
	{
		if (!this.checkErrors())
		{
			return;
		}
		super.clearSelection();
		int maxValue;
		paramSet = new SelectedParamsStore();
		maxValue = maxOf(keys1);
		// One slot for each id up to maxOf(keys1), plus a final slot for parseGroup1's timestamp.
		values = new float[maxValue + 2];
		indexGroup1 = mapParamIndices(keys1);
		offsetTable1 = paramNameIds;
		indexGroup3 = keys3;
		offsetTable3 = keys7;
		itemIndex2Group = keys2;
		offsetTable2 = keys6;
		indexGroup5 = keys4;
		offsetTable5 = keys8;
		indexGroup7 = keys5;
		offsetTable7 = keys9;
		sendParamRequests(indexGroup1, offsetTable1);
		cells1 = new DataSeries[maxOf(indexGroup1) + 1];
		entries1 = createParams(indexGroup1, offsetTable1, cells1);
		adapter1 = new ParamAdapter(getActivity(), entries1);
		cells2 = new DataSeries[maxOf(itemIndex2Group) + 1];
		entries2 = createParams(itemIndex2Group, offsetTable2, cells2);
		adapter2 = new ParamAdapter(getActivity(), entries2);
		cells3 = new DataSeries[maxOf(indexGroup3) + 1];
		entries3 = createParams(indexGroup3, offsetTable3, cells3);
		adapter3 = new ParamAdapter(getActivity(), entries3);
		cells4 = new DataSeries[maxOf(indexGroup5) + 1];
		entries4 = createParams(indexGroup5, offsetTable5, cells4);
		adapter4 = new ParamAdapter(getActivity(), entries4);
		cells5 = new DataSeries[maxOf(indexGroup7) + 1];
		entries5 = createParams(indexGroup7, offsetTable7, cells5);
		adapter5 = new ParamAdapter(getActivity(), entries5);

		switch (selectedParamId)
		{
			case R.id.buttonParam01:
				params = cells1;
				setListAdapter(adapter1);
				updateFontMenuTitle();
				itemIndex = 0x1;
				limits = presets1;
				break;
			case R.id.buttonParam02:
				params = cells2;
				setListAdapter(adapter2);
				updateFontMenuTitle();
				itemIndex = 0x2;
				limits = presets2;
				break;
			case R.id.buttonParam03:
				params = cells3;
				setListAdapter(adapter3);
				updateFontMenuTitle();
				itemIndex = 0x3;
				limits = presets3;
				break;
			// Group 5 has no presets table, so limits is not touched.
			case R.id.buttonParam05:
				params = cells4;
				setListAdapter(adapter4);
				updateFontMenuTitle();
				itemIndex = 0x5;
				break;
			case R.id.buttonParam07:
				params = cells5;
				setListAdapter(adapter5);
				updateFontMenuTitle();
				itemIndex = 0x7;
				limits = presets4;
				break;
		}
	}

	/**
	 * Restores the checked button from the static selectedParamId and sets selectedIndex and
	 * itemIndex to match, with itemIndex 5 mapping to selectedIndex 4 and itemIndex 7 to 3. It
	 * then applies the scroll mask again and starts the request and reply loop with the group's
	 * prefixed request. If checkErrors returns false, it sends an empty string instead.
	 */
	@Override
	public void onResume()
	{
		super.onResume();
		switch (selectedParamId)
		{
			case R.id.buttonParam01:
				// setChecked can fire the checked-change listener that onCreateView attached to
				// this radio group.
				radioButton1.setChecked(true);
				selectedIndex = 0;
				itemIndex = 1;
				break;
			case R.id.buttonParam02:
				radioButton2.setChecked(true);
				selectedIndex = 1;
				itemIndex = 2;
				break;
			case R.id.buttonParam03:
				radioButton3.setChecked(true);
				selectedIndex = 2;
				itemIndex = 3;
				break;
			case R.id.buttonParam05:
				radioButton5.setChecked(true);
				selectedIndex = 4;
				itemIndex = 5;
				break;
			case R.id.buttonParam07:
				radioButton7.setChecked(true);
				selectedIndex = 3;
				itemIndex = 7;
				break;
		}
		updateVisibility();
		sender.onData((checkErrors())?commandPrefixes[selectedIndex] + paramCodes[selectedIndex]:"");
	}
	/**
	 * Returns a fresh default table for the shown group, using the same ParameterTable getters as
	 * createDefaultSettings: values for group 1, ranges for 2, flags for 3 and limits for 7. Group
	 * 5, and any other itemIndex, yields null.
	 */
	@Override
	public Object[][][] getLimits()
	{
		switch (itemIndex) // Default table of the current parameter group
		{
			case 1:
				return new ParameterTable().getValues();
			case 2:
				return new ParameterTable().getRanges();
			case 3:
				return new ParameterTable().getFlags();
			case 7:
				return new ParameterTable().getLimits();
		}
		return null;
	}
	/**
	 * Each call starts a new SettingsSaveThread.
	 */
	@Override
	public void onRefresh()
	{
		new SettingsSaveThread(this).start();
	}
	/**
	 * Keeps a single button checked across the three radio groups and records the choice. It sends
	 * nothing, so the group switch happens when handleResponse13 handles the next reply for the
	 * shown group. syncingChecks is raised while the other groups are cleared, so nested calls
	 * during clearing skip this block. A checkedId of -1 from a cleared group also ends at the
	 * default case below.
	 */
	public void onRadioChecked(RadioGroup group, int checkedId)
	{
		if (group != null && checkedId > -1 && !syncingChecks)
		{
			if (group == radioGroup1)
			{
				syncingChecks = true;
				radioGroup2.clearCheck();
				radioGroup3.clearCheck();
				syncingChecks = false;
			} else
			if (group == radioGroup2)
			{
				syncingChecks = true;
				radioGroup1.clearCheck();
				radioGroup3.clearCheck();
				syncingChecks = false;
			} else
			if (group == radioGroup3)
			{
				syncingChecks = true;
				radioGroup1.clearCheck();
				radioGroup2.clearCheck();
				syncingChecks = false;
			}
		}
		switch (checkedId)
		{
			case R.id.buttonParam01:
			case R.id.buttonParam02:
			case R.id.buttonParam03:
			case R.id.buttonParam05:
			case R.id.buttonParam07:
				// Only the five group buttons are stored; any other id leaves the selection as it
				// was.
				selectedParamId = checkedId;
				break;
			default:
				return;
		}
	}
	/**
	 * Replaces all four tables with defaults, each taken from its own new ParameterTable, in the
	 * order values, ranges, flags and limits, used for groups 1, 2, 3 and 7.
	 */
	public void createDefaultSettings()
	{
		presets1 = new ParameterTable().getValues();
		presets2 = new ParameterTable().getRanges();
		presets3 = new ParameterTable().getFlags();
		presets4 = new ParameterTable().getLimits();
	}
	/**
	 * Per-group id lists and the offset tables paired with them in clearSelection; itemIndex2Group
	 * is group 2's list.
	 */
	int[] indexGroup1, indexGroup3, itemIndex2Group, indexGroup5, indexGroup7,
			offsetTable1, offsetTable2, offsetTable3, offsetTable5, offsetTable7;
	/**
	 * Tolerance tables for groups 1, 2, 3 and 7, filled by loadSettings or createDefaultSettings;
	 * group 5 has none.
	 */
	Object[][][] presets1, presets2, presets3, presets4;
	/**
	 * Row lists returned by createParams and shown by adapter1 to adapter5.
	 */
	ArrayList entries1, entries2, entries3, entries4, entries5;
}
