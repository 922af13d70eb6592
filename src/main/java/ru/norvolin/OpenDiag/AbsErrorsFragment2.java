/*
 * Lists controller error codes by sending two read commands in turn and turning each response that
 * starts with 57 into list rows. handleResponse drives the cycle: each response it handles is
 * answered with either the queued pendingError command or the next read command. onResume restarts
 * the cycle from the first command. parseErrors cuts a response into records and passes each to
 * addError, which appends to errorRows; the adapter is then refreshed so the list redraws.
 */
package ru.norvolin.OpenDiag;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class AbsErrorsFragment2 extends BaseErrorCodesFragment {
    Button resetControllerButton;
    Button resetErrorButton;
    /**
     * Read requests sent alternately: index 0 on resume and after every second response, index 1
     * the rest of the time.
     */
    public String[] errorCommands = new String[]{"17FF00", "17FFFF"};
    /**
     * Chooses which errorCommands entry goes next; flipped once per handled response, unless a
     * queued command is sent instead.
     */
    boolean useAltCommand = false;

    private void addError(String group, String value) {
        // An empty first label marks the placeholder row or the no-errors row, so that row is
        // dropped before real codes are added.
        if (this.errorRows.size() > 0 && this.errorRows.get(0).getLabel().isEmpty()) {
            this.errorRows.clear();
        }
        String displayGroup = buildCodeName(group);
        // Rows build up across responses, so a code already listed under the same display name is
        // skipped, not duplicated.
        for (int i = 0; i < this.errorRows.size(); i++) {
            if (this.errorRows.get(i).getLabel().equals(displayGroup)) {
                return;
            }
        }
        // Keeps the low five bits of the parsed byte as two hex digits; if the byte parses as
        // 0xA3, then 163 & 31 = 3, which gives 03.
        String params = String.format("%02X", FragmentParams.parseHexInt(value, 0, 1, false) & 31);
        this.errorRows.add(new ValueItem(displayGroup, buildErrorLabel("LA", params, group), FragmentParams.parseHexInt(value, 0, 1, false), translateWithFallback(displayGroup, "abs", "u")));
    }

    @Override
    public void handleResponse(String rxMessage) {
        String cleanMsg = rxMessage.replace(" ", "");
        int frameLen = cleanMsg.length();
        // frameLen > 3 makes sure the count digits at indexes 2 and 3 exist before parseErrors
        // reads them.
        if (frameLen > 3 && cleanMsg.substring(0, 2).equals("57")) {
            parseErrors(cleanMsg);
            // A queued command takes the place of the next read request; returning here also
            // leaves useAltCommand unflipped.
            if (!pendingError.isEmpty()) {
                this.listener.onText(pendingError);
                pendingError = "";
                return;
            }
        } else if (frameLen > 2 && cleanMsg.substring(0, 2).equals("54")) {
            this.errorRows.clear();
            this.adapter.refresh();
            this.listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (frameLen > 4 && cleanMsg.substring(0, 4).equals("7F14")) {
            this.errorRows.clear();
            this.adapter.refresh();
            if (!cleanMsg.substring(4, 5).equals("X")) {
                this.listener.onCode(R.string.error_reset);
            }
        }
        // A queued command is sent only in reply to a 57 response; any other response discards it.
        if (!pendingError.isEmpty()) {
            pendingError = "";
        }
        // alternate between the two read requests
        this.useAltCommand = !this.useAltCommand;
        this.listener.onText(this.errorCommands[this.useAltCommand ? 1 : 0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        this.rootView = inflater.inflate(R.layout.main_errors_abs, container, false);
        this.errorRows = new ArrayList<>();
        // Placeholder row with an empty label; addError removes it when the first code arrives.
        this.errorRows.add(new ValueItem("", 0, ""));
        this.adapter = new ErrorListAdapter(getActivity(), this.errorRows);
        setListAdapter(this.adapter);
        View headerView = this.rootView.findViewById(R.id.tableHeader);
        int defaultColor = ((TextView) this.rootView.findViewById(R.id.codeError)).getCurrentTextColor();
        // Light grey header behind dark theme text, dark grey behind light text.
        headerView.setBackgroundColor(Main.isDarkColor(defaultColor) ? Color.parseColor("#EEEEEE") : Color.parseColor("#333333"));
        this.resetErrorButton = (Button) this.rootView.findViewById(R.id.reset_error);
        this.resetErrorButton.setBackgroundResource(Main.buttonBackground);
        this.resetErrorButton.setOnClickListener(new ResetErrorClickListener9(this));
        this.resetControllerButton = (Button) this.rootView.findViewById(R.id.reset_controller);
        this.resetControllerButton.setBackgroundResource(Main.buttonBackground);
        this.resetControllerButton.setVisibility(View.GONE);
        return this.rootView;
    }

    public void parseErrors(String rawValue) {
        if (Main.isHexString(rawValue)) {
            // Characters 2 and 3 form one hex byte giving the record count; 0x02 gives 2.
            this.errorCount = "0123456789ABCDEF".indexOf(rawValue.toUpperCase(Locale.ENGLISH).charAt(2)) * 16;
            this.errorCount += "0123456789ABCDEF".indexOf(rawValue.toUpperCase(Locale.ENGLISH).charAt(3));
            // Each record is 6 hex digits starting at index 4: 4 digits of code group, then 2 of
            // value. The length guard stops at the last complete record, so a count of 2 needs at
            // least 16 digits.
            for (int i = 0; i < this.errorCount && rawValue.length() >= (i * 6) + 10; i++) {
                String sectionA = rawValue.substring((i * 6) + 4, (i * 6) + 8);
                String sectionB = rawValue.substring((i * 6) + 8, (i * 6) + 10);
                addError(sectionA, sectionB);
            }
            if (this.errorRows.isEmpty()) {
                this.errorRows.add(new ValueItem("", 0, getActivity().getString(R.string.no_errors)));
            }
        } else {
            this.errorRows.clear();
            this.errorRows.add(new ValueItem("", 0, "Invalid Data about errors"));
        }
        this.adapter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the flag makes every visit start the alternation at index 0.
        this.useAltCommand = false;
        this.errorRows.clear();
        this.adapter.refresh();
        this.listener.onText(this.errorCommands[0]);
    }
}
