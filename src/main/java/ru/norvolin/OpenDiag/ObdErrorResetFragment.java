/*
 * Reads and clears standard OBD-II trouble codes. handleResponse turns each reply into rows or a
 * status message and then sends readDtcCommand again, so the list is re-read in a loop. Replies
 * containing a colon are treated as framed: the declared byte length is taken from the frame
 * header, and only that many hex characters are parsed. parseDtcResponse adds each non-zero code
 * once, and codes accumulate across replies until onResume empties the list or a 44 reply clears
 * it. The reset button gets its listener in onCreateView; the clear reply 44 and its rejection
 * 7F04 are handled in handleResponse.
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

public class ObdErrorResetFragment extends BaseErrorCodesFragment {
    Button resetErrorButton;
    /**
     * Sent on resume and after each reply, except after a CAN error or a sent pending text; its
     * positive answer starts with 43.
     */
    public String readDtcCommand = "03";
    /**
     * Its success answer is exactly 44 and a rejection starts with 7F04, both handled in
     * handleResponse.
     */
    public String clearDtcCommand = "04";

    @Override
    public void handleResponse(String data) {
        int dataLength;

        if (data.contains(":")) {
            String frame = Main.normalizeFrame(data);
            // characters 1..2 hold the payload length in bytes
            dataLength = "0123456789ABCDEF".indexOf(frame.charAt(1)) * 16 + "0123456789ABCDEF".indexOf(frame.charAt(2));
            // Bytes are doubled to hex characters, so a header of 06 expects 12; the payload
            // starts after character 3, or after character 4 when that character is a space (code
            // 32).
            dataLength *= 2;
            data = frame.substring(frame.charAt(3) == 32 ? 4 : 3);
        } else {
            dataLength = -1;

            // Without a frame header the whole reply counts as payload; a CAN ERROR reply reports
            // error_can and returns without sending the request again.
            if (data.contains("CAN ERROR")) {
                this.listener.onCode(R.string.error_can);
                return;
            }
        }

        data = data.replace(" ", "");
        if (dataLength < 0) {
            dataLength = data.length();
        } else if (data.length() < dataLength) {
            dataLength = 0;
        }

        // Only the declared length is passed on, so any characters past the payload are dropped
        // before parsing.
        if (dataLength >= 2 && data.substring(0, 2).equals("43")) {
            this.parseDtcResponse(data.substring(0, dataLength));
            if (!pendingError.isEmpty()) {
                this.listener.onText(pendingError);
                pendingError = "";
                return;
            }
        } else if (dataLength == 2 && data.substring(0, 2).equals("44")) {
            this.errorRows.clear();
            this.adapter.refresh();
            this.listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (dataLength > 4 && data.substring(0, 4).equals("7F04")) {
            this.errorRows.clear();
            this.adapter.refresh();

            if (!data.substring(4, 5).equals("X")) {
                this.listener.onCode(R.string.error_reset);
            }
        }

        if (!pendingError.isEmpty()) {
            pendingError = "";
        }

        // Re-requests the stored codes after each reply that was handled or left unmatched.
        this.listener.onText(readDtcCommand);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }

        this.rootView = inflater.inflate(R.layout.main_errors_obd, container, false);
        this.errorRows = new ArrayList<>();
        this.errorRows.add(new ValueItem("", 0, ""));
        this.adapter = new ErrorListAdapter(this.getActivity(), this.errorRows);
        this.setListAdapter(this.adapter);
        View label = this.rootView.findViewById(R.id.codeError);
        TextView LabelTV = (TextView) label;
        int textColor = LabelTV.getCurrentTextColor();

        if (Main.isDarkColor(textColor)) {
            this.rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
        } else {
            this.rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));
        }

        this.resetErrorButton = this.rootView.findViewById(R.id.reset_error);
        this.resetErrorButton.setBackgroundResource(Main.buttonBackground);
        this.resetErrorButton.setOnClickListener(new ErrorResetListener(this));
        return this.rootView;
    }

    public void parseDtcResponse(String data) {
        if (!Main.isHexString(data)) {
            this.errorRows.clear();
            this.errorRows.add(new ValueItem("", 0, "Invalid Data about errors"));
        } else {
            if (data.length() >= 2 && data.substring(0, 2).equals("43")) {
                if (data.length() == 2) {
                    this.errorRows.clear();
                } else {
                    // When Main.commandPhase exceeds 5, one more byte after 43 is skipped before
                    // the codes start; otherwise the codes start right after 43.
                    String errorData = data.substring(Main.commandPhase > 5 ? 4 : 2);
                    // each trouble code takes 4 hex characters
                    int count = errorData.length() / 4;

                    for (int i = 0; i < count; ++i) {
                        String code = errorData.substring(i * 4, i * 4 + 4);
                        // All-zero groups add no row, and leftover characters beyond a multiple of
                        // 4 are ignored by the count above.
                        if (!code.equals("0000")) {
                            // A first row with an empty label is dropped before real codes are
                            // added, so placeholder rows give way to the codes.
                            if (this.errorRows.size() > 0 && this.errorRows.get(0).getLabel().isEmpty()) {
                                this.errorRows.clear();
                            }

                            boolean exists = false;

                            // Codes already listed are not added again, so repeated polls that
                            // return the same reply do not grow the list.
                            for (int j = 0; j < this.errorRows.size(); ++j) {
                                if (this.errorRows.get(j).getLabel().equals(buildCodeName(code))) {
                                    exists = true;
                                }
                            }

                            if (!exists) {
                                this.errorRows.add(new ValueItem(buildCodeName(code), 0, DiagStrings.getDescription(buildCodeName(code))));
                            }
                        }
                    }
                }
            }

            // An empty result, such as a bare 43 reply, shows the no_errors row.
            if (this.errorRows.size() == 0) {
                this.errorRows.add(new ValueItem("", 0, this.getActivity().getString(R.string.no_errors)));
            }
        }

        this.adapter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        // errorRows can still be null if onCreateView returned before creating it; clearing it
        // here makes the next 43 reply start a fresh list.
        if (this.errorRows != null) {
            this.errorRows.clear();
        }

        this.listener.onText(readDtcCommand);
    }
}
