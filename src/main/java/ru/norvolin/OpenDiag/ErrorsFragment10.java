/*
 * Lists errors through a request and reply cycle. onResume passes the string at index 3 of
 * hexCodes to listener.onText, and handleResponse, except on a CAN error, passes it or a pending
 * error again after acting on the reply. Only the "59", "54" and "7F14" prefixes are recognised.
 * Descriptions come from translateDescription with "ats".
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.util.ArrayList;

public class ErrorsFragment10 extends BaseErrorCodesFragment {
    Button resetButton;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }

        this.rootView = layoutInflater.inflate(R.layout.main_errors, container, false);

        this.errorRows = new ArrayList<>();
        this.errorRows.add(new ValueItem("", 0, ""));
        this.adapter = new ErrorListAdapter(getActivity(), this.errorRows);
        setListAdapter(this.adapter);

        TextView codeHeader = (TextView) this.rootView.findViewById(R.id.codeError);
        if (Main.isDarkColor(codeHeader.getCurrentTextColor())) {
            this.rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
        } else {
            this.rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));
        }

        // The themed context gives the code-built reset button the radioButton style, and the
        // button is appended full width to the layout's button row.
        LinearLayout buttonsContainer = (LinearLayout) this.rootView.findViewById(R.id.layoutErrorsButtons);
        LayoutParams buttonLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        Context radioStyleContext = new ContextThemeWrapper(MainApp.getAppContext(), R.style.radioButton);

        this.resetButton = new Button(radioStyleContext);
        this.resetButton.setBackgroundResource(Main.buttonBackground);
        this.resetButton.setText(getString(R.string.reset_error));
        this.resetButton.setOnClickListener(new ResetErrorClickListener11(this));
        buttonsContainer.addView(this.resetButton, buttonLayoutParams);

        return this.rootView;
    }

    @Override
    public void handleResponse(String rawResponse) {
        String resource;
        String command = "";
        int respLength = -1;
        if (rawResponse.contains(":")) {
            // After Main.normalizeFrame, characters 1 and 2 hold the length and the payload begins
            // at index 3, or at index 4 when index 3 is a space.
            rawResponse = Main.normalizeFrame(rawResponse);
            if (rawResponse.charAt(3) == ' ') {
                command = rawResponse.substring(4);
            } else {
                command = rawResponse.substring(3);
            }
            // Frame header carries the payload length in bytes as two hex digits
            int dataLength = ("0123456789ABCDEF".indexOf(rawResponse.charAt(1)) * 16) + "0123456789ABCDEF".indexOf(rawResponse.charAt(2));
            // For example, a header of "0A" means 10 bytes, so respLength is 20 hex characters.
            respLength = dataLength * 2;
        } else if (rawResponse.contains("CAN ERROR")) {
            this.listener.onCode(R.string.error_can);
            return;
        } else {
            command = rawResponse;
        }
        command = command.replace(" ", "");
        // Unframed replies count in full. A framed payload shorter than declared gets respLength 0
        // and falls through to the final request.
        if (respLength < 0) {
            respLength = command.length();
        } else if (command.length() < respLength) {
            respLength = 0;
        }
        if (respLength > 2 && command.substring(0, 2).equals("59")) {
            parseErrors(command.substring(0, respLength));
            if (!pendingError.isEmpty()) {
                resource = pendingError;
                this.listener.onText(resource);
                pendingError = "";
                return;
            }
        } else if (respLength > 2 && command.substring(0, 2).equals("54")) {
            this.errorRows.clear();
            this.adapter.refresh();
            this.listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (respLength > 4 && command.substring(0, 4).equals("7F14")) {
            this.errorRows.clear();
            this.adapter.refresh();
            // A respLength above 4 ensures a fifth character exists, and an "X" there suppresses
            // the reset status.
            if (!command.substring(4, 5).equals("X")) {
                this.listener.onCode(R.string.error_reset);
            }
        }
        // pendingError is only passed on after a "59" reply; after any other reply it is dropped
        // here.
        if (!pendingError.isEmpty()) {
            pendingError = "";
        }
        resource = this.hexCodes[3];
        this.listener.onText(resource);
    }

    /**
     * Each record is 8 hex characters after a 6-character header. With "5902FF" followed by
     * "0A1B2C3D" and "4E5F6071", errorCount is 2, statusHex is "0A1B" then "4E5F", and freezeHex
     * is "3D" then "71". A header other than "5902", or a lone header, leaves errorCount at 0.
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
                this.errorRows.add(new ValueItem(buildCodeName(statusHex), FragmentParams.parseHexInt(freezeHex, 0, 1, false), translateDescription(buildCodeName(statusHex), "ats")));
            }
            if (this.errorCount == 0) {
                this.errorRows.add(new ValueItem("", 0, getActivity().getString(R.string.no_errors)));
            }
        } else {
            // Non-hex input yields a single explanatory row instead of the list.
            this.errorRows.clear();
            this.errorRows.add(new ValueItem("", 0, "Invalid Data about errors"));
        }
        this.adapter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the cycle by passing the request string.
        this.listener.onText(this.hexCodes[3]);
    }
}
