/*
 * Lists error codes from a controller whose code replies start with 57. handleResponse strips
 * spaces and dispatches on the leading hex: 57 goes to parseErrors, while 54/51 and 7F14/7F11
 * empty the list. parseErrors takes the record count from the reply itself and builds one row per
 * 6-char record, formatting codes differently when Main.ecuCode is 0x41. onCreateView must run
 * before replies arrive, since it creates errorRows, the adapter and the reset buttons.
 * hexCodes[0] is handed to the listener after each reply and on resume.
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

public class ModeErrorsFragment extends BaseErrorCodesFragment {

    String variant;
    Button resetControllerButton;
    Button resetErrorButton;

    public ModeErrorsFragment() { variant = ""; }

    @Override
    public void handleResponse(String response) {
        String normalized = response.replace(" ", "");
        int length = normalized.length();
        // There is no length field here: the whole reply is parsed, and it must be over 3 chars so
        // the count byte at chars 2 and 3 exists.
        if (length > 3 && normalized.substring(0, 2).equals("57")) {
            parseErrors(normalized);
            // A pending error text, such as one stored by ConfirmDialogListener, replaces
            // hexCodes[0] once and is then cleared.
            if (!pendingError.isEmpty()) {
                listener.onText(pendingError);
                pendingError = "";
                return;
            }
        } else if (length > 2 && normalized.substring(0, 2).equals("54") || length >= 2 && normalized.substring(0, 2).equals("51")) {
            errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (length > 4 && normalized.substring(0, 4).equals("7F14") || length > 4 && normalized.substring(0, 4).equals("7F11")) {
            errorRows.clear();
            adapter.refresh();
            if (!normalized.substring(4, 5).equals("X")) listener.onCode(R.string.error_reset);
        }
        if (!pendingError.isEmpty()) pendingError = "";
        listener.onText(hexCodes[0]);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if (viewGroup == null) return null;
        int spacing;
        rootView = layoutInflater.inflate(R.layout.main_errors_abs, viewGroup, false);
        // The code column gets 5 ems for ecuCode 0x41, whose rows are built with buildErrorCode,
        // and 4 otherwise.
        spacing = Main.ecuCode == 0x41 ? 5 : 4;
        ((TextView)rootView.findViewById(R.id.codeError)).setEms(spacing);
        errorRows = new ArrayList<>();
        errorRows.add(new ValueItem("", 0, ""));
        adapter = new ErrorListAdapter(getActivity(), errorRows);
        setListAdapter(adapter);
        if (Main.isDarkColor(((TextView)rootView.findViewById(R.id.codeError)).getCurrentTextColor())) rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
        else rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));
        resetErrorButton = (Button)rootView.findViewById(R.id.reset_error);
        resetErrorButton.setBackgroundResource(Main.buttonBackground);
        resetErrorButton.setOnClickListener(new ResetErrorClickListener4(this));
        resetControllerButton = (Button)rootView.findViewById(R.id.reset_controller);
        resetControllerButton.setBackgroundResource(Main.buttonBackground);
        resetControllerButton.setOnClickListener(new ResetControllerListener(this));
        // Only 0x41 sets a suffix ("l"); otherwise variant keeps the value it already has.
        if (Main.ecuCode == 0x41) variant = "l";
        return rootView;
    }

    public void parseErrors(String response) {
        if (Main.isHexString(response)) {
            // Chars 2 and 3 are the record count as one hex byte; for example "5702..." gives 2
            // records.
            errorCount = "0123456789ABCDEF".indexOf(response.toUpperCase(Locale.ENGLISH).charAt(2)) * 16
                    + "0123456789ABCDEF".indexOf(response.toUpperCase(Locale.ENGLISH).charAt(3));
            errorRows.clear();
            for (int i = 0; i < errorCount; ++i) {
                // Record i needs 10 + i*6 chars, so a count larger than the data stops the loop at
                // the last full record.
                if (response.length() < 10 + i * 6) break;
                // Each record is 4 chars of code then 2 of data; "5702123408567801" gives records
                // 1234/08 and 5678/01.
                String error = response.substring(4 + i * 6, 8 + i * 6);
                String data = response.substring(8 + i * 6, 10 + i * 6);
                if (Main.ecuCode == 0x41) {
                    // Keeps the low five bits of the data byte as two hex digits: data A5 gives
                    // 0xA5 & 0x1F = 0x05, so "05". The full byte still goes in the numeric column.
                    String separator = String.format("%02X", FragmentParams.parseHexInt(data, 0, 1, false) & 0x1F);
                    errorRows.add(new ValueItem(buildErrorCode(error, separator), buildErrorLabel("LS", separator, error), FragmentParams.parseHexInt(data, 0, 1, false), translateWithFallback(buildCodeName(error), "srs", variant)));
                } else errorRows.add(new ValueItem(buildCodeName(error), FragmentParams.parseHexInt(data, 0, 1, false), translateWithFallback(buildCodeName(error), "srs", variant)));
            }
            // A zero count shows a single "no errors" row.
            if (errorCount == 0) errorRows.add(new ValueItem("", 0, getActivity().getString(R.string.no_errors)));
        } else {
            // Non-hex text replaces the list with a single message row.
            errorRows.clear();
            errorRows.add(new ValueItem("", 0, "Invalid Data about errors"));
        }
        adapter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.onText(hexCodes[0]);
    }
}
