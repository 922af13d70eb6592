/*
 * Turns hex replies from the control unit into rows of error codes and reacts to replies to the
 * clear-codes request. handleResponse strips an optional length header, picks the reply type from
 * its leading hex characters, and either passes the payload to parseErrors, which rebuilds
 * errorRows and refreshes the adapter, or clears the list and reports a result through listener.
 * After most replies, and on every resume, hexCodes[3] is passed to listener.onText.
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

public class ErrorsFragment2 extends BaseErrorCodesFragment {

    Button resetErrorButton;
    Button resetControllerButton;

    @Override
    public void handleResponse(String input) {
        int dataLength;
        String cleanInput = null;
        // A framed reply has a header whose characters 1 and 2 give the payload length in bytes,
        // doubled to hex characters: "14" gives 2*(16*1+4)=40. The payload starts after the header
        // and an optional space.
        if (input.contains(":")) {
            String normalized = Main.normalizeFrame(input);
            String hexChars = "0123456789ABCDEF";
            dataLength = 2 * (16 * hexChars.indexOf(normalized.charAt(1)) + hexChars.indexOf(normalized.charAt(2)));
            cleanInput = normalized.substring(normalized.charAt(3) == ' ' ? 4 : 3);
            cleanInput = cleanInput.replace(" ", "");
        } else if (input.contains("CAN ERROR")) {
            listener.onCode(R.string.error_can);
            return;
        } else {
            // -1 marks a reply with no length header, so the whole cleaned reply is used.
            dataLength = -1;
            cleanInput = input.replace(" ", "");
        }

        if (dataLength < 0) {
            dataLength = cleanInput.length();
        } else if (cleanInput.length() < dataLength) {
            // A payload shorter than its stated length gives 0, so no branch below matches and
            // only hexCodes[3] is passed on.
            dataLength = 0;
        }

        // Only the stated length reaches parseErrors, so characters past it are ignored. A
        // non-empty pendingError is shown and ends the call without passing hexCodes[3].
        if (dataLength > 2 && cleanInput.substring(0, 2).equals("59")) {
            parseErrors(cleanInput.substring(0, dataLength));
            if (!pendingError.isEmpty()) {
                listener.onText(pendingError);
                pendingError = "";
                return;
            }
        } else if (dataLength > 2 && cleanInput.substring(0, 2).equals("54")) {
            // Reply starting 54: the list is emptied, success is reported and retryCount is set to
            // 500.
            errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (dataLength > 4 && cleanInput.substring(0, 4).equals("7F14")) {
            // Here the payload has at least 5 characters, since dataLength > 4 and it was checked
            // to be that long; the message is skipped when the fifth is X.
            errorRows.clear();
            adapter.refresh();
            if (!cleanInput.substring(4, 5).equals("X")) {
                listener.onCode(R.string.error_reset);
            }
        }

        // A pendingError left over in these branches is dropped, not shown.
        if (!pendingError.isEmpty()) {
            pendingError = "";
        }
        listener.onText(hexCodes[3]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No container means nothing to attach to, so no view is made.
        if (container == null) return null;
        rootView = inflater.inflate(R.layout.main_errors_ems, container, false);
        TextView errorCodeView = (TextView) rootView.findViewById(R.id.codeError);
        errorCodeView.setEms(5);
        errorRows = new ArrayList<>();
        // One blank row until the first parsed reply clears it.
        errorRows.add(new ValueItem("", 0, ""));
        adapter = new ErrorListAdapter(getActivity(), errorRows);
        setListAdapter(adapter);
        int textColor = errorCodeView.getCurrentTextColor();
        View header;
        String color;
        // The header is #EEEEEE when isDarkColor is true for the text colour, #333333 otherwise.
        if (Main.isDarkColor(textColor)) {
            header = rootView.findViewById(R.id.tableHeader);
            color = "#EEEEEE";
        } else {
            header = rootView.findViewById(R.id.tableHeader);
            color = "#333333";
        }
        header.setBackgroundColor(Color.parseColor(color));
        resetErrorButton = (Button) rootView.findViewById(R.id.reset_error);
        resetErrorButton.setBackgroundResource(Main.buttonBackground);
        resetErrorButton.setOnClickListener(new ResetErrorClickListener(ErrorsFragment2.this));
        resetControllerButton = (Button) rootView.findViewById(R.id.reset_controller);
        // Only the error reset is offered here; the controller reset button stays hidden.
        resetControllerButton.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        listener.onText(hexCodes[3]);
    }

    /**
     * Expects 5902, one more byte, then 8-character records: code (4), status flags (2), a byte
     * for correctionStatus (2). Example: 5902FF0123000A leaves 8 characters after offset 6, so
     * errorCount is 1 with code 0123, flags 00, last byte 0A. A trailing partial record is dropped
     * by the integer division.
     */
    public void parseErrors(String input) {
        if (Main.isHexString(input)) {
            // Input not starting 5902, or exactly 6 characters long, counts as zero errors and
            // gets the no_errors row.
            if (input.length() >= 6 && input.substring(0, 4).equals("5902") && input.length() != 6) {
                errorCount = input.substring(6).length() / 8;
            } else {
                errorCount = 0;
            }

            errorRows.clear();
            for (int i = 0; i < errorCount; i++) {
                if (input.length() >= 14 + 8 * i) {
                    String checkbox = "00";
                    String statusFlags = input.substring(10 + 8 * i, 12 + 8 * i);
                    String code = input.substring(6 + 8 * i, 10 + 8 * i);
                    String errorText = input.substring(12 + 8 * i, 14 + 8 * i);

                    String errorFullCode = buildErrorCode(code, statusFlags);
                    String errorFullText = buildErrorLabel(checkbox, statusFlags, code);
                    int correctionStatus = FragmentParams.parseHexInt(errorText, 0, 1, false);

                    String codeName = buildCodeName(code);
                    // The row text is the description for the name buildCodeName makes from the
                    // code.
                    String errorTextValue = DiagStrings.getDescription(codeName);
                    errorRows.add(new ValueItem(errorFullCode, errorFullText, correctionStatus, errorTextValue));
                } else {
                    break;
                }
            }

            if (errorCount == 0) {
                errorRows.add(new ValueItem("", 0, getActivity().getString(R.string.no_errors)));
            }
        } else {
            // Non-hex input replaces the list with one fixed message row.
            errorRows.clear();
            errorRows.add(new ValueItem("", 0, "Invalid Data about errors"));
        }

        adapter.refresh();
    }
}
