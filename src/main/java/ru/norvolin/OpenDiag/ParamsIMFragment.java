/*
 * Polls a fixed set of data blocks in a round-robin loop, decodes each reply into parameter values
 * and list rows, logs one row per full cycle, and lets the user switch IM items on and off through
 * a menu and a small dialog. handleReply takes each reply, strips the optional frame header,
 * dispatches on the leading service bytes, and then sends the next request through sender.onData.
 * Poll replies go to processResponse, which decodes the current block via decodeResponse and
 * indicesForCode, advances currentIndex, and sends any queued pendingCommand in place of the next
 * poll. IM commands are queued in pendingCommand by onIndexSelected and onIndexCleared; their
 * replies reach handleResponse, which updates the menu state and opens or refreshes the dialog.
 * onCreateView must run first, because it fills the tables and codeToIndex that clearSelection and
 * decoding rely on.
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
import java.util.Arrays;
import java.util.HashMap;

/**
 * sender, values, pendingCommand, readPrefix, imMenu and paramsLoaded are not declared here; they
 * come from FragmentParams and carry the state shared by the reply and menu handlers below.
 */
public class ParamsIMFragment extends FragmentParams {
    ParamAdapter adapter;

    /**
     * Per-parameter tables filled by initTables, 36 entries each; getParamNames builds its
     * description keys from the paramOffsets entries.
     */
    int[] paramOffsets;
    int[] paramIndices;
    int menuResId;
    int[] selectedOffsets;
    /**
     * Parameter indices chosen by clearSelection, in display and log order; each one indexes
     * paramCodeIndex, values and rowViews.
     */
    int[] selectedIndices;
    /**
     * Distinct block codes to poll, one request per entry per cycle, built by buildParamNames;
     * currentIndex walks this array.
     */
    String[] paramNames;

    /**
     * Sized to the largest selected index plus one, so that any selected parameter index addresses
     * its own row directly.
     */
    DataSeries[] rowViews;
    ArrayList rowList;

    /**
     * Each poll is this prefix followed by a block code, so polling block "0C" sends "210C"; the
     * positive reply to it starts with "61".
     */
    public String requestPrefix = "21";

    // коды запрашиваемых блоков данных
    public String[] paramCodes = {"02", "03", "04", "05", "06", "07", "08", "09", "0A", "0B", "0C", "0D",
            "0E", "0F", "11", "15", "16", "17", "19", "1A", "1B", "1E", "2B", "2C", "2D",
            "71", "72", "73", "74", "75", "7D", "43", "21"};

    //код -> индекс в paramCodes
    HashMap codeToIndex = new HashMap();

    //для каждого параметра индекс его кода в paramCodes
    int[] paramCodeIndex= {32, 32, 32, 31, 31, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18,
            19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30};

    /**
     * Position in paramNames of the block being polled; processResponse wraps it to 0 after the
     * last entry, which marks the end of a cycle.
     */
    public int currentIndex = 0;


    /**
     * Collects, in selectedIndices order, the selected parameters whose data sits in the block
     * with the given code. For "21" (position 32 in paramCodes) it yields the selected ones among
     * parameters 0, 1 and 2, since paramCodeIndex maps exactly those to 32; a code that no
     * selected parameter uses gives an empty array.
     */
    public int[] indicesForCode(String code) {
        // The code must be a key of codeToIndex, which onCreateView fills from paramCodes; the map
        // is raw, so the stored Integer is unboxed by this cast.
        int index = (int)codeToIndex.get(code);

        ArrayList matches = new ArrayList();
        for (int i=0; i< selectedIndices.length; i++) {
            int selectedIndex = selectedIndices[i]; //получаем все индексы, для которых код в paramCodes совпадает
            if (index == paramCodeIndex[selectedIndex]) {
                matches.add(selectedIndex);             //в список добавим новый найденный индекс
            }
        }

        // Copied into an int[] because the raw list holds boxed Integers.
        int[] result = new int[matches.size()];
        for (int i=0; i<matches.size(); i++) {
            result[i] = (int)matches.get(i);
        }
        return result;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            // The host must implement ParamEventListener. A mismatch fails here rather than on the
            // first reply.
            sender = (ParamEventListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement onParamEventListener");
        }
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * response turns false where another method has already sent the next request, so the reply is
     * not followed by a second one from here; advanced marks the replies that moved currentIndex,
     * which is what allows the end-of-cycle log below.
     */
    @Override
    public void handleReply(String data) {
        boolean response = true; //нужно ли запрашивать следующий параметр
        boolean advanced = false;
        // In demo mode a failed limit check drops the reply without sending anything further.
        if (Main.demoMode) {
            if (!checkDemoLimit()) return;
        }
        // When paramsLoaded is set, the selection is rebuilt once and the flag cleared before this
        // reply is processed; the rebuild also resets currentIndex to 0.
        if (paramsLoaded) {
            clearSelection();
            paramsLoaded = false;
        }

        int bytes = -1;
        // A reply with ':' carries a header; after normalizeFrame, characters 1 and 2 hold the
        // byte count in upper-case hex.
        if (data.contains(":")) {
            data = Main.normalizeFrame(data);
            //считываем количество ожидаемых байт
            String hex = "0123456789ABCDEF";
            // Only one byte of count is read, so at most FF = 255 bytes. Example: header
            // characters "0A" give 0*16+10 = 10 bytes, doubled below to 20 hex characters.
            bytes = hex.indexOf(data.charAt(1))*16 +
                    hex.indexOf(data.charAt(2)); //только однобайтовые числа
            bytes *= 2;                                //преобразуем символы с учетом простых байт
            // The header is three characters, optionally followed by a space that is dropped with
            // it.
            if (data.charAt(3) == ' ') {
                data = data.substring(4);
            }
            else {
                data = data.substring(3);
            }
        }
        else if (data.contains("CAN ERROR")) {
            sender.onStatus(R.string.error_can);
            return;
        }

        // Spaces go before any length check, so bytes and data.length() both count hex characters.
        data = data.replace(" ", "");

        // Without a header the whole text counts as the payload; with one, a payload shorter than
        // announced sets bytes to 0, which matches none of the branches below, so only the poll at
        // the end is sent.
        if (bytes < 0) {
            //заголовок отсутствует
            bytes = data.length();
        }
        else {
            if (data.length() < bytes) {
                //ответ не полный
                bytes = 0;
            }
        }

        // 61 is the positive reply to a 21 poll (service code plus 0x40). Only when
        // connectionState2 is 15 is it decoded and currentIndex advanced; in any other state the
        // same block is simply polled again.
        if ((bytes > 3) && data.startsWith("61")) {
            if (Main.connectionState2 != 15) {
                response = true;
            } else {
                response = processResponse(data);
                advanced = true;
            }
        }
        else if ((bytes > 4) && data.startsWith("7F21")) {
            if (Main.connectionState2 != 15) {
                response = true;
            } else {
                response = processResponse(data);
                advanced = true;
            }
        }
        else if ((bytes > 2) && data.startsWith("70")) {
            if (Main.connectionState2 == 15) {
                handleResponse(data);
                response = false;
            }
        }
        else if ((bytes > 4) && data.startsWith("7F30")) {
            pendingCommand = "";
            Toast.makeText(getActivity().getBaseContext(), R.string.error_im, Toast.LENGTH_SHORT).show();
        }
        else if ((bytes >= 2) && data.startsWith("50")) {
            pendingCommand ="";
            if (imMenu.getCheckedIM() != -1) {
                int index = imMenu.getCheckedIM();
                onIndexSelected(index);
            }
        }
        else if ((bytes > 4) && data.startsWith("7F10")) {
            pendingCommand ="";
            if (imMenu.getCheckedIM() != -1) {
                int index = imMenu.getCheckedIM();
                onIndexSelected(index);
            }
        }

        // currentIndex is back at 0 once processResponse wraps past the last block. The
        // finished row is logged as elapsed seconds followed by each selected value in
        // selectedIndices order, also when processResponse sent pendingCommand instead of the
        // poll. Then values are zeroed and the new row is stamped, so a parameter left
        // unanswered in the next cycle is logged as 0.
        if ((currentIndex == 0) && advanced) {
            //passed one infinite loop cycle
            //добавляем время к текущей строке
            float[] floatValues = new float[selectedIndices.length+1];
            floatValues[0] = values[values.length-1];
            for (int i=0; i<selectedIndices.length; i++) {
                floatValues[i+1] = values[selectedIndices[i]];
            }

            FloatArrayUtil.addFloats(floatValues);
            Arrays.fill(values, 0);
            values[values.length-1] = ((System.currentTimeMillis() - Main.startTime)/1000.0f);
        }
        //обновляем значения, если подключены
        if ((response) && (Main.connectionState2 != 0)) {
            sender.onData(requestPrefix + paramNames[currentIndex]);
        }
    }

    /**
     * Builds the view and the tables in the order later code needs: initTables first, then
     * codeToIndex from paramCodes, then clearSelection, which polls and builds rows from both.
     * Without a container it returns null and none of this is set up.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }

        initTables();

        //получаем список используемых кодов
        codeToIndex.clear();
        for (int i=0; i<paramCodes.length; i++) {
            codeToIndex.put(paramCodes[i], i);
        }

        readPrefix = "30"; //включение ИМ "30xx01", отключение - "30xx11"
        rootView = inflater.inflate(R.layout.params_abs, container, false);
        imMenu = (IMMenu) rootView.findViewById(R.id.imMenuView);
        imMenu.setMenuClickCallback(this);
        // imMenu.getCode returns a string per item whose first two characters are read as the IM
        // id, optionally followed by '|'-separated labels, as onIndexSelected and showIMDialog use
        // it.
        imMenu.setMenuItems(R.menu.ccsve_im_menu);
        clearSelection();

        return rootView;
    }

    /**
     * Builds one description per entry of paramIndices, in that order, using each entry as a
     * position into paramOffsets and the key "param_" plus that offset; an offset of 1948 gives
     * the key "param_1948".
     */
    @Override
    public String[] getParamNames() {
        int[] indices = paramIndices;
        int[] offsets = paramOffsets;
        ArrayList names = new ArrayList();
        for (int index : indices) {
            names.add(DiagStrings.getDescription("param_"+offsets[index]));
        }
        String[] result = new String[names.size()];
        for (int i=0; i<names.size(); i++) {
            result[i] = (String)names.get(i);
        }
        return result;
    }

    /**
     * Rebuilds everything that depends on the selection and restarts polling; it does nothing when
     * checkErrors fails. Order matters: selectedIndices before buildParamNames, paramNames before
     * sendParamRequests and later polls, and rowViews before createParams fills it.
     */
    @Override
    public void clearSelection() {
        if (!checkErrors()) return;
        super.clearSelection();
        paramSet = new SelectedParamsStore();
        // The largest entry of paramIndices is 127, giving 129 slots: parameter indices address
        // their own slot and the last slot holds elapsed seconds for the log row.
        values = new float[maxOf(paramIndices)+2]; //время тоже будет хранится
        selectedIndices = mapParamIndices(paramIndices);
        selectedOffsets = paramOffsets;
        buildParamNames();

        // Resets the cycle so the first poll after a rebuild targets paramNames[0].
        currentIndex = 0;
        sendParamRequests(selectedIndices, selectedOffsets);

        rowViews = new DataSeries[maxOf(selectedIndices)+1];
        rowList = createParams(selectedIndices, selectedOffsets, rowViews);
        adapter = new ParamAdapter(getActivity(), rowList);

        //Присоединяем адаптер к Listview списка параметров
        setListAdapter(adapter);
        updateFontMenuTitle();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hides the two labels by making their text transparent; onPause restores the default colour.
        TextView view = (TextView) getActivity().findViewById(R.id.ebu_autodetect);
        view.setTextColor(Color.TRANSPARENT);
        view = (TextView) getActivity().findViewById(R.id.ebu_selected);
        view.setTextColor(Color.TRANSPARENT);

        // Restarts the poll from the first block whenever the fragment returns; when checkErrors
        // fails an empty command is sent instead. paramNames must be non-empty here.
        currentIndex = 0;
        String command = (checkErrors())? requestPrefix + paramNames[currentIndex]:"";
        sender.onData(command);
    }

    /**
     * Queues, but does not send, the command for a newly checked IM item; processResponse sends it
     * after the next poll reply. Only one IM may be connected: picking another unchecks the new
     * item and asks the user to disconnect first.
     */
    @Override
    public void onIndexSelected(int arrayIndex) {
        //если уже есть подключенный и это не он, то сбросить его и только потом выбирать новый
        if ((imMenu.getConnectedIM() != -1) && (imMenu.getConnectedIM() != arrayIndex)) {
            imMenu.setChecked(arrayIndex, false);
            Toast.makeText(getActivity().getBaseContext(), R.string.im_disconnect, Toast.LENGTH_LONG).show();
            return;
        }

        // While isAutoDetecting is clear and Main.ebuRaw is not empty, ebuRaw is queued instead
        // and the item marked pending; the 50 or 7F10 reply calls this method again for the
        // checked item, and with isAutoDetecting now set that call goes on past this step.
        if (!Main.isAutoDetecting && !Main.ebuRaw.isEmpty()) {
            pendingCommand = Main.ebuRaw;
            Main.isAutoDetecting = true;
            imMenu.markPending(arrayIndex);
            return;
        }

        // The enable command is readPrefix, the first two characters of the item code and "01": an
        // item code starting "0C" queues "300C01".
        String raw = imMenu.getCode(arrayIndex); //получаем строку запроса из списка индексов ИМ

        // When the IM dialog is already shown, no new command is queued.
        LinearLayout ll = (LinearLayout) getActivity().findViewById(R.id.im_dialog_layout);
        if (ll != null) {
            return;
        }

        //первый запрос - после подключения ИМ
        pendingCommand = readPrefix + raw.substring(0,2) + "01";
    }

    /**
     * Restores the two labels that onResume made transparent.
     */
    @Override
    public void onPause() {
        super.onPause();

        TextView view = (TextView) getActivity().findViewById(R.id.ebu_autodetect);
        view.setTextColor(Main.defaultTextColor);
        view = (TextView) getActivity().findViewById(R.id.ebu_selected);
        view.setTextColor(Main.defaultTextColor);
    }

    /**
     * Reads a reply to a 30 IM command laid out as "70", the two-character IM id, and a status
     * pair at characters 4 and 5. Each path sends the next request itself, which is why
     * handleReply does not poll after calling it. Only status 01 and 02 reach showIMDialog; for
     * example "700C01" marks the item with id 0C active and checked and refreshes its dialog.
     */
    @Override
    public void handleResponse(String data) {
        int i, imIndex = -1;
        int length = data.length();
        // A reply too short to hold an id, or an id findItemIndex does not know, just resumes
        // polling.
        if (length>3) {
            i = findItemIndex(data.substring(2, 4));
            if (i >= 0) imIndex = i;
        }
        if (imIndex < 0) {
            sender.onData(requestPrefix + paramNames[currentIndex]);
            return;
        }

        String raw = imMenu.getCode(imIndex);
        //пришел ответ с кодом 0x01
        if ((length >= 6) && data.startsWith("01", 4)) {
            // Status 01 or 02 confirms the IM is on; clearing the queue stops processResponse from
            // resending the enable command.
            imMenu.setActive(imIndex, true);
            imMenu.setChecked(imIndex, true);
            pendingCommand = "";
            sender.onData(requestPrefix + paramNames[currentIndex]);
        }
        else if ((length >= 6) && data.startsWith("02", 4)) {
            imMenu.setActive(imIndex, true);
            imMenu.setChecked(imIndex, true);
            pendingCommand = "";
            sender.onData(requestPrefix + paramNames[currentIndex]);
        }
        else if ((length > 7) && data.startsWith("00", 4)) {
            //повторяем запрос включения
            pendingCommand = readPrefix + raw.substring(0,2) + "01";
            // Status 00, in a reply of at least eight characters, leads to the enable command
            // being queued again and sent at once instead of a poll.
            sender.onData(pendingCommand);
            return;
        }
        //после выключения пришло время отключиться
        else if ((length > 5) && data.startsWith("11", 4)) {
            // Status 11 confirms the disable queued by onIndexCleared, which only cleared the
            // active flag; here the item is also unchecked and its dialog removed.
            imMenu.setActive(imIndex, false); //будет отключение
            imMenu.setChecked(imIndex, false);
            removeImDialog();
            //запрашиваем параметр
            pendingCommand = "";
            sender.onData(requestPrefix + paramNames[currentIndex]);
            return;
        } else {
            // Any other status leaves the queue as it is and keeps polling.
            sender.onData(requestPrefix + paramNames[currentIndex]);
            return;
        }

        showIMDialog(imIndex, data);
    }

    /**
     * Queues the disable command when an item is unchecked. While another IM is connected, that
     * connected one is disabled instead. An item that is not active gets no command.
     */
    @Override
    public void onIndexCleared(int arrayIndex) {
        //если подключен другой ИМ, отключаем его
        if ((imMenu.getConnectedIM() != -1) && (imMenu.getConnectedIM() != arrayIndex)) {
            arrayIndex = imMenu.getConnectedIM();
        }

        String raw = imMenu.getCode(arrayIndex); //получаем строку запроса из списка индексов ИМ
        if (!imMenu.isActive(arrayIndex)) return; //ИМ не включен

        imMenu.setActive(arrayIndex, false);
        // With id 0C this queues "300C11"; the checked state is cleared only when the 11 reply
        // reaches handleResponse.
        pendingCommand = readPrefix + raw.substring(0,2) + "11";
        removeImDialog();
    }

    /**
     * Shows the on/off dialog for an IM item once and writes its status on every call. The item
     * code split on '|' gives the id at position 0 and optional on and off labels at 1 and 2, with
     * string resources as fallback labels.
     */
    public void showIMDialog(int index, String data) {
        String menuString = imMenu.getCode(index);
        String[] linkCodes = menuString.split("\\|");

        //создаем диалог с кнопками, если он еще не открыт
        int length = data.length();

        LinearLayout ll;
        LinearLayout ll2 = (LinearLayout) getActivity().findViewById(R.id.im_dialog_layout);
        // The dialog is inflated only while findViewById finds no im_dialog_layout view, so
        // repeated 01 or 02 replies only update the status text.
        if (ll2 == null) {
            ll = (LinearLayout) getActivity().findViewById(R.id.imDialogView);
            View dialog = getActivity().getLayoutInflater().inflate(R.layout.im_on_off_stat, ll, false);

            dialog.setBackgroundResource(Main.buttonBackground);

            //устанавливаем заголовок
            TextView tv = (TextView) dialog.findViewById(R.id.nameIMselected);
            tv.setText(imMenu.getItemTitle(index));

            Button imButtonOn = (Button) dialog.findViewById(R.id.imButtonOn);
            if (linkCodes.length > 1) {
                imButtonOn.setText(linkCodes[1]);
            } else {
                imButtonOn.setText(R.string.onOff);
            }
            imButtonOn.setBackgroundResource(Main.buttonBackground);
            imButtonOn.setOnClickListener(new ChannelClickListener(this, linkCodes));

            Button imButtonOff = (Button) dialog.findViewById(R.id.imButtonOff);
            if (linkCodes.length > 2) {
                imButtonOff.setText(linkCodes[2]);
            } else {
                imButtonOff.setText(R.string.offOn);
            }
            imButtonOff.setBackgroundResource(Main.buttonBackground);
            imButtonOff.setOnClickListener(new ImButtonClickListener(this, linkCodes));

            Button imButtonClose = (Button) dialog.findViewById(R.id.imButtonClose);
            imButtonClose.setBackgroundResource(Main.buttonBackground);
            imButtonClose.setOnClickListener(new SendCommandClickListener(this, linkCodes));

            ll.addView(dialog);
        }

        // Status stays "---" unless the reply has at least eight characters with 01 at positions 4
        // and 5; then characters 6 and 7 pick the label: "700C0101" shows the on label, "700C0102"
        // the off label, and a reply with status 02 keeps "---".
        String statusText = "---";
        if ((length > 7) && data.startsWith("01", 4)) {
            String item = data.substring(6, 8);
            switch (item) {
                case "01":
                    statusText = (linkCodes.length > 1) ? linkCodes[1] : MainApp.getAppContext().
                            getString(R.string.onOff);
                    break;
                case "02":
                    statusText = (linkCodes.length > 2) ? linkCodes[2] : MainApp.getAppContext().
                            getString(R.string.offOn);
                    break;
                default:
                    break;
            }
        }
        TextView tv = (TextView)getActivity().findViewById(R.id.statusIM);
        tv.setText(statusText);
    }

    /**
     * Fills the two 36-entry per-parameter tables and the menu id, then derives errorCodes from
     * the tables through getArrayInt; onCreateView runs it before clearSelection reads
     * paramIndices.
     */
    void initTables()
    {
        paramIndices = new int[] {100, 52, 96, 102, 53,  103, 98, 50, 106, 108,
                59, 105, 104, 56, 108, 106, 33, 115, 118, 38, 118,
                112, 39, 117, 124, 44, 120, 126, 45, 127, 122,
                42, 66, 68, 19, 65};

        paramOffsets = new int[] {1948, 2266, 1977, 2271, 1987, 2040, 1960, 2034, 1960, 2040,
                1964, 1962, 2017, 1971, 2027, 1975, 2017,
                1975, 1971, 2022, 1978, 2016, 1982, 2030, 1982,
                1976, 2031, 1981, 2009, 1925, 2007, 1921, 1921,
                2004, 1924, 2014};

        menuResId = R.menu.ccspr_im_menu;

        errorCodes = new int[2];
        errorCodes[0] = getArrayInt(MainApp.getAppContext(), paramIndices, 18, 6);
        errorCodes[1] = getArrayInt(MainApp.getAppContext(), paramOffsets, 17, 7);
    }

    /**
     * Reduces the selected parameters to their distinct block codes, in order of first use, so
     * each block is polled once per cycle however many parameters it carries. Selected indices 0,
     * 1, 3 and 5 map through paramCodeIndex to positions 32, 32, 31 and 0 and give ["21", "43",
     * "02"].
     */
    private void buildParamNames() {
        ArrayList names = new ArrayList();
        for (int index : selectedIndices) {
            int codeIndex = paramCodeIndex[index];
            String code = paramCodes[codeIndex];
            if (!names.contains(code)) names.add(code);
        }
        paramNames = (String[]) names.toArray(new String[0]);
    }

    /**
     * Decodes every selected parameter carried in one block reply, with the block code at
     * characters 2 and 3. Each case reads its field with parseHexInt, stores a number in
     * values[index] for the log row, and puts display text on the parameter's row. Enumerated
     * fields store the raw code and show text only for the codes they list, an empty string
     * otherwise. Formatting uses the default locale, so the decimal separator follows the device
     * settings.
     */
    @SuppressLint("DefaultLocale")
    private void decodeResponse(String data) {
        String code = data.substring(2, 4);
        int[] indices = indicesForCode(code);
        for (int index : indices) {
            // An IndexOutOfBoundsException, which covers both string and array indices, ends only
            // the current parameter; the rest of the block is still decoded.
            try {
                String displayValue = "";
                switch (index) {
                    case 0: {
                        int n = parseHexInt(data, 3, 2, false);
                        // Keeps bits 4 to 13, a 10-bit value in tenths with an offset of 40:
                        // 0x1A90 gives 0x1A9 = 425, so 42.5 - 40 = 2.5.
                        n = (n & 0x3FF0) >> 4;
                        float y = (n/10.0f) - 40.0f;
                        values[index] = y;
                        displayValue = String.format("%.1f", y);
                        rowViews[index].updateValues(displayValue);
                        // This case updates its row itself and skips the shared update at the end
                        // of the loop body; the result is the same.
                        continue;
                    }
                    case 1: {
                        int n = parseHexInt(data, 4, 2, false);
                        // Bits 4 to 11 in half units: 0x0640 gives 0x64 = 100, shown as 50.0.
                        n = (n & 0xFF0) >> 4;
                        float y = n/2.0f;
                        values[index] = y;
                        displayValue = String.format("%.1f", y);
                        break;
                    }
                    case 2: {
                        int n = parseHexInt(data, 2, 2, false);
                        // Bits 6 to 15 in tenths with an offset of 40: 0x3E80 gives 250, shown as
                        // -15.0.
                        n = (n & 0xFFC0) >> 6;
                        float y = (n/10.f) - 40.f;
                        values[index] = y;
                        displayValue = String.format("%.1f", y);
                        break;
                    }
                    case 3: {
                        int n = parseHexInt(data, 16, 2, false);
                        // Bits 1 to 9 in tenths: 0x0190 gives 200, shown as 20.0.
                        n = (n & 0x3FE) >> 1;
                        float y = n/10.0f;
                        values[index] = y;
                        displayValue = String.format("%.1f", y);
                        break;
                    }
                    case 4: {
                        int n = parseHexInt(data, 13, 2, false);
                        // Bits 2 to 9 in whole units with an offset of 40: 0x0190 gives 100, shown
                        // as 60.0.
                        n = (n & 0x3FC) >> 2;
                        float y = n - 40.0f;
                        values[index] = y;
                        displayValue = String.format("%.1f", y);
                        break;
                    }
                    case 5: {
                        // Single-field enumeration: the raw code is logged, and codes other than 9
                        // and 16 show an empty string.
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 9:
                                displayValue = "X98";
                                break;
                            case 16:
                                displayValue = "X10";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 6: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 2:
                                displayValue = "Chauffo";
                                break;
                            case 16:
                                displayValue = "CAREG MZ";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 7: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 1:
                                displayValue = "Нет";
                                break;
                            case 9:
                                displayValue = "900 или 1000 Вт";
                                break;
                            case 21:
                                displayValue = "1500 или 1800 Вт";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 8: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        displayValue = String.valueOf(n);
                        break;
                    }
                    case 9: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 1:
                                displayValue = "Правое";
                                break;
                            case 2:
                                displayValue = "Левое";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 10: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 1:
                                displayValue = "1.Внешн.+муфта";
                                break;
                            case 33:
                                displayValue = "5.Эл.авто.";
                                break;
                            case 67:
                                displayValue = "3.Внутр.+муфта";
                                break;
                            case 68:
                                displayValue = "4.Фиксир.+муфта";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 11: {
                        int n = parseHexInt(data, 2, 1, false);
                        // Hundredths with two decimals: 125 is shown as 1.25.
                        float y = n/100.0f;
                        values[index] = y;
                        displayValue = String.format("%.2f", y);
                        break;
                    }
                    case 12: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 1:
                                displayValue = "Нет датчика";
                                break;
                            case 2:
                                displayValue = "Локальный датчик";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 13: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 1:
                                displayValue = "Нет датчика";
                                break;
                            case 2:
                                displayValue = "Локальный датчик";
                                break;
                            case 3:
                                displayValue = "Выносной CAN";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 14: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 1:
                                displayValue = "Нет датчика";
                                break;
                            case 2:
                                displayValue = "Есть датчик";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 15: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 1:
                                displayValue = "Без опций";
                                break;
                            case 2:
                                displayValue = "Оттаиватель";
                                break;
                            case 3:
                                displayValue = "Отражатель";
                                break;
                            case 4:
                                displayValue = "Оттаив.+Отраж.";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 16:
                    case 23: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 1:
                                displayValue = "Нет шины";
                                break;
                            case 2:
                                displayValue = "Есть шина";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 18: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 1:
                                displayValue = "Нет датчика";
                                break;
                            case 2:
                                displayValue = "Локальный датчик";
                                break;
                            case 3:
                                displayValue = "Выносной CAN";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 19: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 1:
                                displayValue = "Внутри ЭБУ";
                                break;
                            case 2:
                                displayValue = "Снаружи ЭБУ";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 20: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 1:
                                displayValue = "Тепловой";
                                break;
                            case 3:
                                displayValue = "Электрический";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 17:
                    case 21:
                    case 22:
                    case 30: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 1:
                                displayValue = "Нет датчика";
                                break;
                            case 2:
                                displayValue = "Локальный датчик";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 24:
                    case 25:
                    case 26:
                    case 31:
                    case 32: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 1:
                                displayValue = "Нет";
                                break;
                            case 2:
                                displayValue = "Есть";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 27:
                    case 29: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 1:
                                displayValue = "Нет";
                                break;
                            case 2:
                                displayValue = "Тип 1";
                                break;
                            case 3:
                                displayValue = "Тип 2";
                                break;
                            case 4:
                                displayValue = "Тип 3";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 28: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 1:
                                displayValue = "Нет";
                                break;
                            case 2:
                                displayValue = "Аромат";
                                break;
                            case 3:
                                displayValue = "Ионизатор";
                                break;
                            case 4:
                                displayValue = "Аромат+Ионизатор";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 33: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 1:
                                displayValue = "Нет";
                                break;
                            case 16:
                                displayValue = "1 кВт";
                                break;
                            case 24:
                                displayValue = "1.8 кВт";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    case 34: {
                        int n = parseHexInt(data, 2, 1, false);
                        float y = n/10.0f;
                        values[index] = y;
                        displayValue = String.format("%.1f", y);

                        //вне диапазона 3.5..5.0 нагревателя нет
                        if ((y < 3.5) || (y > 5)) {
                            // Outside 3.5 to 5.0 the row shows this text in place of the number,
                            // while values keeps the number for the log: 45 shows 4.5, while 20,
                            // read as 2.0, shows the text.
                            rowViews[index].updateValues("Без HV PTC");
                            continue;
                        }

                        break;
                    }
                    case 35: {
                        int n = parseHexInt(data, 2, 1, false);
                        values[index] = n;
                        switch (n) {
                            case 1:
                                displayValue = "Панель";
                                break;
                            case 2:
                                displayValue = "Панель+дисплей";
                                break;
                            default:
                                break;
                        }
                        break;
                    }
                    // Indices without a case leave both their value and their row unchanged.
                    default:
                        continue;
                }

                // Shared row update for every case that ends with break.
                rowViews[index].updateValues(displayValue);
            } catch (IndexOutOfBoundsException e) {
                //неполный ответ
            }
        }
    }

    /**
     * Handles a reply to the current poll and moves the loop on. The block is decoded only when
     * its code matches paramNames[currentIndex], so a reply for another block is not decoded, but
     * currentIndex advances either way. Returns false when it has sent pendingCommand, telling
     * handleReply not to poll.
     */
    public boolean processResponse(String data) {
        boolean response = true; //нужно ли запрашивать следующий параметр
        String code = data.substring(2, 4);

        if (code.equals(paramNames[currentIndex])) {
            decodeResponse(data); //преобразование информации в параметр
        }

        //разбираем список параметров построчно. Затем вновь запрашиваем первый параметр.
        if (currentIndex < paramNames.length-1) {
            // With three codes, currentIndex runs 0, 1, 2 and back to 0; handleReply logs a row
            // when it sees 0 after an advance.
            currentIndex++;
        } else {
            currentIndex = 0;
        }

        // A queued command goes out in place of the next poll and stays queued, so it is sent
        // again after each poll reply until a reply branch clears pendingCommand.
        if (pendingCommand.length() != 0) {
            sender.onData(pendingCommand);
            response = false;
        }

        updateFontMenuTitle();
        // The list is redrawn after every poll reply, whether or not the block was decoded.
        adapter.refresh();

        return response;
    }
}
