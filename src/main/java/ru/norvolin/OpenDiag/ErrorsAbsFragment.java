/*
 * Shows an error list built from replies in a request and reply cycle. onResume passes the string
 * at index 14 of hexCodes to listener.onText. handleResponse sorts replies by their leading hex
 * characters and, except on a CAN error, passes that string or a pending error again. Replies
 * starting "59" rebuild errorRows through parseErrors, while the other recognised prefixes clear
 * the list and report a status code.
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

public class ErrorsAbsFragment extends BaseErrorCodesFragment {
    Button resetControllerButton;
    Button resetErrorButton;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container the fragment returns no view and skips all of the setup below.
        if (container == null) {
            return null;
        }

        this.rootView = layoutInflater.inflate(R.layout.main_errors_abs, container, false);


        this.errorRows = new ArrayList<>();
        // A single blank row stands in until the first reply is parsed.
        this.errorRows.add(new ValueItem("", 0, ""));
        this.adapter = new ErrorListAdapter(getActivity(), this.errorRows);
        setListAdapter(this.adapter);


        TextView codeHeader = (TextView) this.rootView.findViewById(R.id.codeError);
        // The header background contrasts with the header text: light grey behind dark text, dark
        // grey otherwise.
        if (Main.isDarkColor(codeHeader.getCurrentTextColor())) {
            this.rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
        } else {
            this.rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));
        }


        this.resetErrorButton = (Button) this.rootView.findViewById(R.id.reset_error);
        this.resetErrorButton.setBackgroundResource(Main.buttonBackground);
        this.resetErrorButton.setOnClickListener(new ResetErrorClickListener10(this));


        this.resetControllerButton = (Button) this.rootView.findViewById(R.id.reset_controller);
        this.resetControllerButton.setBackgroundResource(Main.buttonBackground);
        this.resetControllerButton.setOnClickListener(new ResetControllerClickListener6(this));

        return this.rootView;
    }

    @Override
    public void handleResponse(String rawResponse) {
        String resource;
        String command = "";
        int respLength = -1;
        // Frame replies are normalised first, and the payload starts after the three header
        // characters, skipping one separating space when present.
        if (rawResponse.contains(":")) {
            rawResponse = Main.normalizeFrame(rawResponse);
            if (rawResponse.charAt(3) == ' ') {
                command = rawResponse.substring(4);
            } else {
                command = rawResponse.substring(3);
            }
            // Frame header carries the payload length in bytes as two hex digits
            int dataLength = ("0123456789ABCDEF".indexOf(rawResponse.charAt(1)) * 16) + "0123456789ABCDEF".indexOf(rawResponse.charAt(2));
            // There are two hex characters per byte, so a header of "06" gives dataLength 6 and
            // respLength 12.
            respLength = dataLength * 2;
        } else if (rawResponse.contains("CAN ERROR")) {
            this.listener.onCode(R.string.error_can);
            return;
        } else {
            command = rawResponse;
        }
        command = command.replace(" ", "");
        // A payload shorter than its declared length sets respLength to 0, so no prefix test
        // matches. respLength never exceeds the payload length, which keeps the substring calls
        // below in range.
        if (respLength < 0) {
            respLength = command.length();
        } else if (command.length() < respLength) {
            respLength = 0;
        }
        if (respLength > 2 && command.substring(0, 2).equals("59")) {
            parseErrors(command.substring(0, respLength));
            // When pendingError holds text, it is passed instead of the usual request and cleared,
            // ending the method early.
            if (!pendingError.isEmpty()) {
                resource = pendingError;
                this.listener.onText(resource);
                pendingError = "";
                return;
            }
        } else if ((respLength > 2 && command.substring(0, 2).equals("54")) || (respLength >= 2 && command.substring(0, 2).equals("51"))) {
            this.errorRows.clear();
            this.adapter.refresh();
            this.listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (respLength > 4 && command.substring(0, 4).equals("7F14")) {
            this.errorRows.clear();
            this.adapter.refresh();
            // A fifth character of "X" suppresses the reset status, and a respLength above 4
            // guarantees that character exists.
            if (!command.substring(4, 5).equals("X")) {
                this.listener.onCode(R.string.error_reset);
            }
        } else if (respLength > 4 && command.substring(0, 4).equals("7F11")) {
            this.errorRows.clear();
            this.adapter.refresh();
            if (!command.substring(4, 5).equals("X")) {
                this.listener.onCode(R.string.error_reset);
            }
        }
        if (!pendingError.isEmpty()) {
            pendingError = "";
        }
        resource = this.hexCodes[14];
        this.listener.onText(resource);
    }

    /**
     * Records of 8 hex characters follow a 6-character header. Each record's first four characters
     * feed buildCodeName and its last two the numeric column, and the middle two are skipped. For
     * "5902FF01234508", errorCount is 1, statusHex is "0123" and freezeHex is "08". Headers not
     * starting "5902", or bare 6-character replies, give only the no-errors row.
     */
    public void parseErrors(String rawResponse) {
        if (Main.isHexString(rawResponse)) {
            if (rawResponse.length() < 6 || !rawResponse.substring(0, 4).equals("5902") || rawResponse.length() == 6) {
                this.errorCount = 0;
            } else {
                this.errorCount = rawResponse.substring(6).length() / 8;
            }
            this.errorRows.clear();
            for (int i = 0; i < this.errorCount; i++) {
                if (rawResponse.length() < (i * 8) + 14) {
                    break;
                }
                String statusHex = rawResponse.substring((i * 8) + 6, (i * 8) + 10);
                String freezeHex = rawResponse.substring((i * 8) + 12, (i * 8) + 14);
                this.errorRows.add(new ValueItem(buildCodeName(statusHex), FragmentParams.parseHexInt(freezeHex, 0, 1, false), DiagStrings.getDescription(buildCodeName(statusHex))));
            }
            if (this.errorCount == 0) {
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
        this.listener.onText(this.hexCodes[14]);
    }
}
