/*
 * Shows a parameter list refreshed by cycling through five request commands, and lets the
 * serial-mode imMenu queue extra command frames. handleReply strips spaces from each reply and
 * dispatches on its prefix. Positive and 7F21 replies go to processResponse, which picks a decoder
 * by the four-character prefix, writes values and row text indexed by parameter ordinal and
 * advances commandIndex. It then either sends pendingCommand or lets handleReply send the next
 * poll. values is shared by all decoders and zeroed at the start of each rotation by
 * applyTimeParams, with its last slot holding elapsed seconds; sender must be bound in
 * onActivityCreated before any send.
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

public class ParamsAbsFragment3 extends FragmentParams {

    /**
     * Used as it stands: clearSelection sizes values from its largest entry and passes it to
     * mapParamIndices, getParamNames uses each entry as a position in encodedNameTable, and
     * loadEncodedTables hands it to getArrayInt.
     */
    int[] encodedIndexTable = {98, 52, 48, 48, 103, 96, 53, 63, 106, 60, 56, 56, 111, 104, 61, 55, 114, 36, 32, 32};

    /**
     * Becomes activeCodes in clearSelection and is indexed by getParamNames; loadEncodedTables
     * also passes it to getArrayInt.
     */
    int[] encodedNameTable = {1257, 1211, 1257, 1204, 1258, 97, 28, 1221, 1184, 1268, 1195, 1271, 1185, 1271, 1264, 1191,
            1239, 1179, 1239, 1153};

    /**
     * Ordinals each decoder switches on; the same number indexes values and paramRows, so every
     * entry must be below both array lengths.
     */
    int[] activeIndexes;
    int[] activeCodes;
    ArrayList paramItems;
    /**
     * One row per ordinal, sized maxOf(activeIndexes)+1 in clearSelection so paramRows[ord] exists
     * for each active ordinal.
     */
    DataSeries[] paramRows;
    ParamAdapter paramAdapter;

    // Request commands, polled in rotation
    public String[] paramCommands = {"21BF", "2102","2103","2104" ,"21C0"};

    // Index of the next command in paramCommands (0..4)
    public int commandIndex=0;
    /**
     * Pieces of the outgoing command frame; the code, control part and number taken from a menu
     * item are placed between them.
     */
    final String framePrefix="31FB0600";
    final String frameSeparator = "00";
    final String frameZeroWord = "00000000";
    final String frameZeroLong = "0000000000000000";

    /**
     * Decodes the 6102 reply: ordinals 1, 2, 3, 4 and 6 read the width-2 field at positions 2, 4,
     * 6, 8 and 10 and divide it by 16, so a parsed 400 shows as 25.0. String.format uses the
     * default locale, so the decimal separator follows device settings.
     */
    @SuppressLint("DefaultLocale")
    private void applyFloatParams(String response){
        float recv;
        // Only active ordinals are decoded; any other ordinal falls to default and is left for the
        // other decoders.
        for(int ord : activeIndexes){
            try {
                switch (ord) {
                    case 1:
                        recv=FragmentParams.parseHexInt(response, 2, 2,false)/16f;
                        values[ord] = recv;
                        paramRows[ord].updateValues(String.format("%.1f", recv));
                        break;
                    case 2:
                        recv=FragmentParams.parseHexInt(response, 4, 2,false)/16f;
                        values[ord] = recv;
                        paramRows[ord].updateValues(String.format("%.1f",recv));
                        break;
                    case 3:
                        recv=FragmentParams.parseHexInt(response, 6, 2,false)/16f;
                        values[ord] = recv;
                        paramRows[ord].updateValues(String.format("%.1f",recv));
                        break;
                    case 4:
                        recv=FragmentParams.parseHexInt(response, 8, 2,false)/16f;
                        values[ord] = recv;
                        paramRows[ord].updateValues(String.format("%.1f",recv));
                        break;
                    case 6:
                        recv=FragmentParams.parseHexInt(response, 10, 2,false)/16f;
                        values[ord] = recv;
                        paramRows[ord].updateValues(String.format("%.1f",recv));
                        break;
                    default:
                        break;
                }
            }catch (IndexOutOfBoundsException e){
            }
        }
    }

    /**
     * Decodes the 6103 reply: ordinal 5 is the width-1 field at position 3 times 0.08, so 150
     * shows as 12.00; ordinal 7 is the field at position 2, shown as onOffLabels[0] when its low
     * eight bits are non-zero and onOffLabels[1] otherwise.
     */
    @SuppressLint("DefaultLocale")
    private void applyScaledParams(String response){
        float recv;
        for(int ord : activeIndexes){
            try {
                switch (ord) {
                    case 5:
                        recv=FragmentParams.parseHexInt(response, 3, 1,false)*0.08f;
                        values[ord] = recv;
                        paramRows[ord].updateValues(String.format("%.2f",recv));
                        break;
                    case 7:
                        recv=FragmentParams.parseHexInt(response, 2, 1,false);
                        values[ord] = recv;
                        if(((int)(recv) & 0xff)!=0) paramRows[ord].updateValues(DiagStrings.onOffLabels[0]);
                        if(((int)(recv) & 0xff)==0) paramRows[ord].updateValues(DiagStrings.onOffLabels[1]);
                        break;
                    default:
                        break;
                }
            }catch (IndexOutOfBoundsException e){
            }
        }
    }

    /**
     * Decodes the 6104 reply as flags stored as 0 or 1. Ordinals 8 to 15 each test one bit of the
     * field at position 3, 0x1 for 8 doubling up to 0x80 for 15, with on/off labels. Ordinals 16
     * and 17 test 0x40 and 0x80 of the field at position 4 with yes/no labels. A field of 0x05
     * turns ordinals 8 and 10 on and 9 and 11 to 15 off.
     */
    private void applyBitFlagParams(String response){
        int recv;
        for(int ord : activeIndexes){
            try { switch (ord) {
                case 8:
                    recv=  FragmentParams.parseHexInt(response, 3, 1,false);
                    values[ord]=recv&0x1;
                    if((recv&0x1)!=0) paramRows[ord].updateValues(DiagStrings.onOffLabels[0]);
                    if((recv&0x1)==0) paramRows[ord].updateValues(DiagStrings.onOffLabels[1]);
                    break;
                case 9:
                    recv=  FragmentParams.parseHexInt(response, 3, 1,false);
                    values[ord]=(recv&0x2)!=0 ? 1 : 0;
                    if((recv&0x2)!=0) paramRows[ord].updateValues(DiagStrings.onOffLabels[0]);
                    if((recv&0x2)==0) paramRows[ord].updateValues(DiagStrings.onOffLabels[1]);
                    break;
                case 10:
                    recv=  FragmentParams.parseHexInt(response, 3, 1,false);
                    values[ord]=(recv&0x4)!=0 ? 1 : 0;
                    if((recv&0x4)!=0) paramRows[ord].updateValues(DiagStrings.onOffLabels[0]);
                    if((recv&0x4)==0) paramRows[ord].updateValues(DiagStrings.onOffLabels[1]);
                    break;
                case 11:
                    recv=  FragmentParams.parseHexInt(response, 3, 1,false);
                    values[ord]=(recv&0x8)!=0 ? 1 : 0;
                    if((recv&0x8)!=0) paramRows[ord].updateValues(DiagStrings.onOffLabels[0]);
                    if((recv&0x8)==0) paramRows[ord].updateValues(DiagStrings.onOffLabels[1]);
                    break;
                case 12:
                    recv=  FragmentParams.parseHexInt(response, 3, 1,false);
                    values[ord]=(recv&0x10)!=0 ? 1 : 0;
                    if((recv&0x10)!=0) paramRows[ord].updateValues(DiagStrings.onOffLabels[0]);
                    if((recv&0x10)==0) paramRows[ord].updateValues(DiagStrings.onOffLabels[1]);
                    break;
                case 13:
                    recv=  FragmentParams.parseHexInt(response, 3, 1,false);
                    values[ord]=(recv&0x20)!=0 ? 1 : 0;
                    if((recv&0x20)!=0) paramRows[ord].updateValues(DiagStrings.onOffLabels[0]);
                    if((recv&0x20)==0) paramRows[ord].updateValues(DiagStrings.onOffLabels[1]);
                    break;
                case 14:
                    recv=  FragmentParams.parseHexInt(response, 3, 1,false);
                    values[ord]=(recv&0x40)!=0 ? 1 : 0;
                    if((recv&0x40)!=0) paramRows[ord].updateValues(DiagStrings.onOffLabels[0]);
                    if((recv&0x40)==0) paramRows[ord].updateValues(DiagStrings.onOffLabels[1]);
                    break;
                case 15:
                    recv=  FragmentParams.parseHexInt(response, 3, 1,false);
                    values[ord]=(recv&0x80)!=0 ? 1 : 0;
                    if((recv&0x80)!=0) paramRows[ord].updateValues(DiagStrings.onOffLabels[0]);
                    if((recv&0x80)==0) paramRows[ord].updateValues(DiagStrings.onOffLabels[1]);
                    break;
                case 16:
                    recv=  FragmentParams.parseHexInt(response, 4, 1,false);
                    values[ord]=(recv&0x40)!=0 ? 1 : 0;
                    if((recv&0x40)!=0) paramRows[ord].updateValues(DiagStrings.yesNoLabels[0]);
                    if((recv&0x40)==0) paramRows[ord].updateValues(DiagStrings.yesNoLabels[1]);
                    break;
                case 17:
                    recv=  FragmentParams.parseHexInt(response, 4, 1,false);
                    values[ord]=(recv&0x80)!=0 ? 1 : 0;
                    if((recv&0x80)!=0) paramRows[ord].updateValues(DiagStrings.yesNoLabels[0]);
                    if((recv&0x80)==0) paramRows[ord].updateValues(DiagStrings.yesNoLabels[1]);
                    break;
            }}catch (IndexOutOfBoundsException e){
            }
        }
    }

    /**
     * Runs on the 61BF reply, which opens the rotation. The snapshot therefore holds the previous
     * rotation's values, time first and then each active ordinal in activeIndexes order, before
     * FloatArrayUtil.addFloats receives it.
     */
    private void applyTimeParams(String response){

        // Snapshot of the current values, time field first
        float[] tempBath = new float[activeIndexes.length+1];
        tempBath[0] = values[values.length - 1];
        for (int i = 0; i < (tempBath.length - 1); i++) {
            tempBath[i + 1] = values[activeIndexes[i]];
        }

        FloatArrayUtil.addFloats(tempBath);

        int recv;

        // Zeroing means any ordinal not refreshed in the new rotation reads 0 rather than a stale
        // number.
        for (int i = 0; i < values.length; i++)
            values[i] = 0;

        // The last slot holds seconds since Main.startTime; for example, 2500 ms elapsed gives
        // 2.5.
        values[values.length-1] = (System.currentTimeMillis() - Main.startTime) / 1000f;
        for(int ord : activeIndexes){
            // Only ordinal 0 comes from this reply. Its field at position 2 maps 0, 0xff, 0xaa and
            // 0xee to their fill status labels and any other value to fillStatusBad, while
            // values[0] keeps the raw number.
            if((ord)==0) {
                try {
                    recv=  FragmentParams.parseHexInt(response, 2, 1,false);
                    String colV="";
                    switch (recv) {
                        case 0:
                            colV=DiagStrings.fillStatusOk;break;
                        case 0xff:
                            colV=DiagStrings.fillStatusDelivery;break;
                        case 0xaa:
                            colV=DiagStrings.fillStatusMinus;break;
                        case 0xee:
                            colV=DiagStrings.fillStatusNo;break;
                        default:
                            colV=DiagStrings.fillStatusBad;break;
                    }
                    values[ord]=recv;
                    paramRows[ord].updateValues(colV);
                }catch (IndexOutOfBoundsException ignored){}
            }
        }
    }

    /**
     * Decodes the 61C0 reply, last in the rotation: ordinal 18 is bit 0 of the field at position 2
     * with on/off labels, and ordinal 19 is bit 0 of the field at position 3 with yes/no labels,
     * both stored as 0 or 1.
     */
    private void applyPairFlagParams(String response){
        int recv;
        for(int ord : activeIndexes){
            try { switch (ord) {
                case 18:
                    recv=  FragmentParams.parseHexInt(response, 2, 1,false);
                    values[ord]=recv&0x001;
                    if((recv&0x1)!=0) paramRows[ord].updateValues(DiagStrings.onOffLabels[0]);
                    if((recv&0x1)==0) paramRows[ord].updateValues(DiagStrings.onOffLabels[1]);
                    break;
                case 19:
                    recv=  FragmentParams.parseHexInt(response, 3, 1,false);
                    values[ord]=recv&0x1;
                    if((recv&0x1)!=0) paramRows[ord].updateValues(DiagStrings.yesNoLabels[0]);
                    if((recv&0x1)==0) paramRows[ord].updateValues(DiagStrings.yesNoLabels[1]);
                    break;
            }}catch (IndexOutOfBoundsException ignored){
            }
        }
    }

    /**
     * Decodes once. errorCodes is reused by later calls and rebuilt only while it is null.
     */
    private void loadEncodedTables(){
        if(errorCodes==null) {
            errorCodes = new int[2];
            errorCodes[0] = FragmentParams.getArrayInt(MainApp.getAppContext(), encodedIndexTable, 23, 8);
            errorCodes[1] = FragmentParams.getArrayInt(MainApp.getAppContext(), encodedNameTable, 14, 7);
        }
    }

    /**
     * Binds sender to the hosting activity, and every command send in this class goes through it.
     * An activity of another type fails here with a ClassCastException naming it, before super
     * runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            sender  = (ParamEventListener)this.getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(this.getActivity().toString() + " must implement onParamEventListener");
        }

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void handleReply(String response) {
        // Starts true, so every reply ends with the next poll command being sent unless
        // processResponse ran and returned false.
        boolean nextReady=true;

        // When paramsLoaded is set, the list is rebuilt once via clearSelection before this reply
        // is handled.
        if(paramsLoaded) {
            clearSelection();
            paramsLoaded=false;
        }

        // Clean response string
        String line = response.replace(" ", "");
        // Each branch checks the length before its substring call, so a short reply falls through
        // every branch without an exception.
        int l = line.length();

        // Positive replies start with 61; a length above 3 lets processResponse read four
        // characters.
        if (l > 3 && line.substring(0, 2).equals("61")) {
            if(Main.connectionState2 == 15) nextReady=processResponse(line);
        } else if ((l > 4 && line.substring(0, 4).equals("7F21"))) {
            if(Main.connectionState2 == 15) nextReady=processResponse(line);
        } else if (l > 2 && line.substring(0, 2).equals("71")) {
            pendingCommand = "";
            if(Main.connectionState2 == 15) this.handleResponse(line);
        } else if ((l > 4 && line.substring(0, 4).equals("7F31XX"))
                || (l > 4 && line.substring(0, 4).equals("7F31"))) {
            // A 7F31 reply also drops the queued frame and only shows an error toast.
            pendingCommand = "";
            Toast.makeText(this.getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        } else if (l >=2 && line.substring(0, 2).equals("50")) {
            pendingCommand = "";
            if(imMenu.getCheckedIM()!=-1) onIndexSelected(imMenu.getCheckedIM());
        } else if (l > 4 && line.substring(0, 4).equals("7F10")) {
            // Negative answer response
            pendingCommand = "";
            if(imMenu.getCheckedIM()!=-1) onIndexSelected(imMenu.getCheckedIM());
        }

        // Polling continues only while Main.connectionState2 is non-zero, using the commandIndex set by
        // processResponse.
        if(nextReady) if (Main.connectionState2 != 0) sender.onData(paramCommands[commandIndex]);
    }

    /**
     * With no container nothing is inflated and null is returned. imMenu is wired only in the
     * Main.COMM_SERIAL state, and loadEncodedTables runs before clearSelection builds the list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) return null;

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.params_abs, container, false);

        if (Main.getState() == Main.COMM_SERIAL) {
            imMenu = (IMMenu) rootView.findViewById(R.id.imMenuView);
            imMenu.setMenuClickCallback(this);
            imMenu.setMenuItems(R.menu.b90abs_im_menu);
        }

        loadEncodedTables();

        clearSelection();

        return rootView;
    }
    
    /**
     * Each entry of encodedIndexTable is used as a position in encodedNameTable, and the number
     * found there forms the key "param_<n>" for DiagStrings.getDescription. Names keep the order
     * of encodedIndexTable.
     */
    @Override
    public String[] getParamNames(){
        int[] idArr = encodedIndexTable;
        int[] labelArr = encodedNameTable;
        ArrayList<String> nameList=new ArrayList<>();
        for(int keyId: idArr){
            int ordId=labelArr[keyId];
            nameList.add(DiagStrings.getDescription("param_"+ordId));
        }
        String[] names = new String[nameList.size()];
        for(int i=0; i<nameList.size();i++)  names[i] = nameList.get(i);
        return names;
    }

    /**
     * Returns without changing state when checkErrors() is false. Otherwise it rebuilds everything
     * the decoders use: values, activeIndexes, activeCodes, the sent requests, paramRows and the
     * adapter. Rows held from before stop receiving updates.
     */
    @Override
    public void clearSelection(){
        if(!checkErrors()) return;
        super.clearSelection();

        paramSet= new SelectedParamsStore();
        // The extra slot past the largest entry is for elapsed time; for example, a largest entry
        // of 19 gives 21 slots, with time at index 20.
        values = new float[maxOf(encodedIndexTable)+2];
        activeIndexes = mapParamIndices(encodedIndexTable);
        activeCodes = encodedNameTable;

        sendParamRequests(activeIndexes, activeCodes);

        // Sized from the mapped ordinals rather than the raw table, so paramRows[ord] exists for
        // each active ordinal.
        paramRows = new DataSeries[maxOf(activeIndexes)+1];
        paramItems = createParams(activeIndexes, activeCodes, paramRows);

        paramAdapter = new ParamAdapter(getActivity(), paramItems);
        setListAdapter(paramAdapter);

        updateFontMenuTitle();
    }
    
    /**
     * Hides the autodetect and selected labels with transparent text; onPause restores
     * Main.defaultTextColor.
     */
    @Override
    public void onResume() {
        super.onResume();
        TextView autoDetectName = (TextView) this.getActivity().findViewById(R.id.ebu_autodetect);
        autoDetectName.setTextColor(Color.TRANSPARENT);
        TextView text = (TextView) this.getActivity().findViewById(R.id.ebu_selected);
        text.setTextColor(Color.TRANSPARENT);

        // Restarting at 0 makes 21BF the first request, so applyTimeParams opens the new rotation;
        // when checkErrors() is false an empty string is sent instead.
        commandIndex=0;
        String message="";
        if(checkErrors())    message=paramCommands[commandIndex];
        sender.onData(message);
    }

    /**
     * On a selection made while not auto-detecting, with Main.ebuRaw non-empty, only Main.ebuRaw
     * is queued and the item checked. The 50 or 7F10 reply then calls back here with
     * isAutoDetecting set, and the item's frame is built.
     */
    @Override
    public void onIndexSelected(int indexNum) {

        if(!Main.isAutoDetecting) {
            if (!Main.ebuRaw.isEmpty()) {
                pendingCommand = Main.ebuRaw;
                Main.isAutoDetecting = true;
                imMenu.checkItem(indexNum);
                return;
            }
        }

        // The item command must split on Y into at least four parts; parts[2] is not used here.
        String prepared=imMenu.getItemCommand(indexNum);
        String[] parts = prepared.split("Y");
        String strConrol = parts[0];
        String strNum = parts[1];
        String strCode=parts[3];

        removeImDialog();

        imMenu.checkItem(indexNum);

        // From the command "AAYBBYCCYDD" this queues 31FB0600DD00AA00000000BB0000000000000000, the
        // same layout the Off button in showImDialog builds. processResponse sends it in place of
        // the next poll until a clearing reply arrives.
        pendingCommand =
                framePrefix + strCode + frameSeparator + strConrol + frameZeroWord + strNum +frameZeroLong;
    }

    @Override
    public void onPause() {
        super.onPause();
        TextView autoDetectName = (TextView) this.getActivity().findViewById(R.id.ebu_autodetect);
        autoDetectName.setTextColor(Main.defaultTextColor);
        TextView text = (TextView) this.getActivity().findViewById(R.id.ebu_selected);
        text.setTextColor(Main.defaultTextColor);
    }

    /**
     * Called for 71 replies. It opens the on/off dialog only when a menu item is checked and
     * im_dialog_layout is not found in the activity, and it hides the menu first.
     */
    @Override
    public void handleResponse(String result) {
        int menuNum = imMenu.getCheckedIM();
        if (menuNum != -1) {
            LinearLayout imDialogLayout = (LinearLayout) this.getActivity().findViewById(R.id.im_dialog_layout);

            if (imDialogLayout == null) {
                imMenu.hideMenu();
                showImDialog(menuNum);
            }
        }
    }

    /**
     * Unlike onIndexSelected, this skips the Main.ebuRaw step. It unchecks all items, removes the
     * dialog and queues the frame at once, built from parts 0, 1 and 3 exactly as in
     * onIndexSelected.
     */
    @Override
    public void onIndexCleared(int indexNum) {

        String prepared=imMenu.getItemCommand(indexNum);
        String[] parts = prepared.split("Y");
        String strConrol = parts[0];
        String strNum = parts[1];
        String strCode=parts[3];

        imMenu.clearChecked();

        removeImDialog();

        pendingCommand = framePrefix + strCode + frameSeparator + strConrol + frameZeroWord + strNum +frameZeroLong;

    }

    /**
     * Inflates the on/off panel into imDialogView, titled with the item name, and reads the
     * Y-split parts as code, reset, on and off. The On and Off buttons each remove the panel and
     * queue a frame that differs only in using parts[2] or parts[3] after framePrefix. Cancel only
     * removes the panel.
     */
    public void showImDialog(int numMenu) {
        // Блок описаний кнопок
        String prepared=imMenu.getItemCommand(numMenu);
        String[] parts = prepared.split("Y");
        String strCode = parts[0];
        String strReset=parts[1];
        String strOn=parts[2];
        String strOff=parts[3];

        //Отображение меню команд ИМ
        LinearLayout layout = (LinearLayout) this.getActivity().findViewById(R.id.imDialogView);
        LayoutInflater ltInflater = this.getActivity().getLayoutInflater();
        View view = ltInflater.inflate(R.layout.im_on_off, layout, false);
        view.setBackgroundResource(Main.buttonBackground);

        TextView selectedIMtxt = (TextView) view.findViewById(R.id.nameIMselected);
        selectedIMtxt.setText(imMenu.getName(numMenu));

        Button buttonOn = (Button) view.findViewById(R.id.imButtonOn);
        buttonOn.setBackgroundResource(Main.buttonBackground);
        // This only sets pendingCommand; the frame goes out on the next processResponse call.
        buttonOn.setOnClickListener(view1 -> {

            removeImDialog();

            pendingCommand = framePrefix + strOn + frameSeparator + strCode + frameZeroWord + strReset +frameZeroLong;
        });

        Button buttonOff = (Button) view.findViewById(R.id.imButtonOff);
        buttonOff.setBackgroundResource(Main.buttonBackground);
        buttonOff.setOnClickListener(view12 -> {

            removeImDialog();

            pendingCommand = framePrefix + strOff + frameSeparator + strCode + frameZeroWord + strReset +frameZeroLong;
        });

        Button buttonCancel = (Button) view.findViewById(R.id.imButtonClose);
        buttonCancel.setBackgroundResource(Main.buttonBackground);
        buttonCancel.setOnClickListener(view13 -> removeImDialog());

        layout.addView(view);
    }

    /**
     * Callers must pass at least four characters. The decoder picked by prefix also sets the next
     * command: 61BF selects 1, 6102 selects 2, 6103 selects 3, 6104 selects 4 and 61C0 selects 0,
     * giving the order 21BF, 2102, 2103, 2104, 21C0. Any other prefix leaves commandIndex
     * unchanged, so the same command is requested again.
     */
    public boolean processResponse(String line){
        boolean nextReady=false;
        if(line.substring(0, 4).equals("61BF")) {
            applyTimeParams(line);
            commandIndex = 1;
        }
        if(line.substring(0, 4).equals("6102")) {
            applyFloatParams(line);
            commandIndex = 2;
        }
        if(line.substring(0, 4).equals("6103")) {
            applyScaledParams(line);
            commandIndex = 3;
        }
        if(line.substring(0, 4).equals("6104")) {
            applyBitFlagParams(line);
            commandIndex = 4;
        }
        if(line.substring(0, 4).equals("61C0")) {
            applyPairFlagParams(line);
            commandIndex = 0;
        }

        // Negative answer: skip to the next command
        if(line.substring(0, 4).equals("7F21")){
            // For example, 2 becomes 3 and 4 wraps to 0.
            if(commandIndex<4) commandIndex ++;
            else commandIndex =  0;
        }
        // A queued frame takes the slot of the next poll and nextReady stays false, so handleReply
        // sends nothing more. pendingCommand is not cleared here, so it is resent on each decoded
        // reply until a 71, 7F31, 50 or 7F10 reply empties it.
        if(pendingCommand.length()!=0) sender.onData(pendingCommand); else nextReady=true;

        updateFontMenuTitle();
        paramAdapter.refresh();

        return nextReady;
    }

}
