/*
 * Shows error codes read from a controller in a list and reacts to the controller's replies.
 * handleResponse sorts each reply by its leading hex: a 59 reply goes to parseErrors, which
 * rebuilds errorRows and refreshes the adapter, while 54/51 and 7F14/7F11 replies empty the list.
 * onCreateView must run before any reply arrives, because it creates errorRows, the adapter and
 * the reset buttons. After each reply hexCodes[9] is passed to the listener, unless a pending
 * error text takes its place.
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

public class DtcErrorsFragment extends BaseErrorCodesFragment {

    /**
     * Suffix passed with the "abs" table to translateWithFallback; onCreateView picks it from
     * Main.ecuCode and Main.absMode.
     */
    String variant;
    Button resetControllerButton;
    Button resetErrorButton;

    public DtcErrorsFragment() { variant = ""; }

    @Override
    public void handleResponse(String response) {
        int expectedLength;
        String frame;
        // A reply with ':' has a length field: chars 1 and 2 of the normalized frame are a hex
        // byte count, doubled into hex chars. For example "0A" gives 10 bytes, so 20 hex
        // characters are expected; the data starts after char 3, or after char 4 when char 3 is a
        // space.
        if (response.contains(":")) {
            String normalized = Main.normalizeFrame(response);
            int expectedHigh = "0123456789ABCDEF".indexOf(normalized.charAt(1));
            int expectedLow = "0123456789ABCDEF".indexOf(normalized.charAt(2));
            int expected = (expectedHigh * 16 + expectedLow) * 2;
            int dataOffset = normalized.charAt(3) == ' ' ? 4 : 3;
            frame = normalized.substring(dataOffset);
            expectedLength = expected;
        } else if (response.contains("CAN ERROR")) {
            listener.onCode(R.string.error_can);
            return;
        } else {
            // Without a length field the whole reply is used, and -1 means it is not truncated.
            frame = response;
            expectedLength = -1;
        }
        String normalized = frame.replace(" ", "");
        int length;
        if (expectedLength < 0) length = normalized.length();
        else length = normalized.length() >= expectedLength ? expectedLength : 0;
        // Only the declared length is parsed, so anything after it is dropped.
        if (length > 2 && normalized.substring(0, 2).equals("59")) {
            parseErrors(normalized.substring(0, length));
            // A pending error text, such as one stored by ConfirmDialogListener, is sent in place
            // of hexCodes[9] and then cleared.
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
        // Any pending text not used above is dropped so it cannot surface after a later reply.
        if (!pendingError.isEmpty()) pendingError = "";
        listener.onText(hexCodes[9]);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Without a container nothing is inflated, and the list, adapter and buttons stay unset.
        if (viewGroup == null) return null;
        rootView = layoutInflater.inflate(R.layout.main_errors_abs, viewGroup, false);
        ((TextView)rootView.findViewById(R.id.codeError)).setEms(5);
        errorRows = new ArrayList<>();
        // One blank row keeps the list from being empty before the first reply.
        errorRows.add(new ValueItem("", 0, ""));
        adapter = new ErrorListAdapter(getActivity(), errorRows);
        setListAdapter(adapter);
        // The header contrasts with the theme's text colour: light grey behind dark text, dark
        // grey behind light text.
        if (Main.isDarkColor(((TextView)rootView.findViewById(R.id.codeError)).getCurrentTextColor())) rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
        else rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));
        resetErrorButton = (Button)rootView.findViewById(R.id.reset_error);
        resetErrorButton.setBackgroundResource(Main.buttonBackground);
        resetErrorButton.setOnClickListener(new ResetOrCancelClickListener(this));
        resetControllerButton = (Button)rootView.findViewById(R.id.reset_controller);
        resetControllerButton.setBackgroundResource(Main.buttonBackground);
        resetControllerButton.setOnClickListener(new ControllerResetListener(this));
        // Example: ecuCode 0x3A gives "v" whatever absMode is; otherwise absMode 3 gives "u" and
        // any other value an empty suffix.
        if (Main.ecuCode == 0x3A) variant = "v";
        else if (Main.absMode != 3) variant = "";
        else variant = "u";
        return rootView;
    }

    public void parseErrors(String response) {
        if (Main.isHexString(response)) {
            // Records follow a 6-char header starting 5902 and take 8 hex chars each; a 22-char
            // reply gives (22-6)/8 = 2 records, while a bare header or another prefix gives 0.
            if (response.length() >= 6 && response.substring(0, 4).equals("5902") && response.length() != 6) {
                errorCount = (response.substring(6).length()) / 8;
            } else {
                errorCount = 0;
            }
            errorRows.clear();
            for (int i = 0; i < errorCount; ++i) {
                // Guards against a record running past the end of the text, since record i needs
                // 14 + i*8 chars.
                if (response.length() < 14 + i * 8) break;
                // Each record holds 4 chars of code, 2 of data used in the shown code and label,
                // and 2 more parsed as the row's number.
                String error = response.substring(6 + i * 8, 10 + i * 8);
                String data = response.substring(10 + i * 8, 12 + i * 8);
                String extra = response.substring(12 + i * 8, 14 + i * 8);
                errorRows.add(new ValueItem(buildErrorCode(error, data), buildErrorLabel("00", data, error), FragmentParams.parseHexInt(extra, 0, 1, false), translateWithFallback(buildCodeName(error), "abs", variant)));
            }
            // A zero count shows a single "no errors" row; getActivity() must be non-null here.
            if (errorCount == 0) errorRows.add(new ValueItem("", 0, getActivity().getString(R.string.no_errors)));
        } else {
            // Non-hex text replaces the whole list with a single message row.
            errorRows.clear();
            errorRows.add(new ValueItem("", 0, "Invalid Data about errors"));
        }
        adapter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Passes hexCodes[9] to the listener on each resume, the same text sent after every reply.
        listener.onText(hexCodes[9]);
    }
}
