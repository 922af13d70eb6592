/*
 * Shows the unit's stored error codes as list rows and turns each reply into rows or a status
 * message. onResume hands the read command to the listener, handleResponse sorts replies by their
 * leading hex bytes, and parseErrors rebuilds errorRows before refreshing the adapter. A
 * pendingError, set for example by the clear-session dialog, replaces the read command after an
 * error list is parsed. The selected unit picks the read command, the name-translation suffix and
 * whether the reset-controller button shows.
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

public class ErrorsFragment4 extends BaseErrorCodesFragment {
    Button resetErrorButton;
    Button resetControllerButton;

    /**
     * Read command chosen in onResume; handleResponse hands it to the listener after each reply
     * that does not return early.
     */
    public String currentCommand;

    /**
     * Translation suffix for error names, set per unit in onCreateView: ag, md or empty.
     */
    String modeSuffix = "";

    @Override
    public void handleResponse(String ebuResponse) {
        String noSpace = ebuResponse.replace(" ", "");
        int leng = noSpace.length();
        // Replies starting 58 or 53 carry an error list; if a pending error waits, it goes to the
        // listener instead of the read command.
        if (leng > 3 && noSpace.substring(0, 2).equals("58")) {
            parseErrors(noSpace);
            if (!pendingError.isEmpty()) {
                listener.onText(pendingError);
                pendingError = "";
                return;
            }
        } else if (leng > 3 && noSpace.substring(0, 2).equals("53")) {
            parseErrors(noSpace);
            if (!pendingError.isEmpty()) {
                listener.onText(pendingError);
                pendingError = "";
                return;
            }
        } else if (leng > 2 && noSpace.substring(0, 2).equals("54")) {
            this.errorRows.clear();
            this.adapter.refresh();
            this.listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (leng >= 2 && noSpace.substring(0, 2).equals("51")) {
            this.errorRows.clear();
            this.adapter.refresh();
            this.listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (leng > 4 && noSpace.substring(0, 4).equals("7F14")) {
            this.errorRows.clear();
            this.adapter.refresh();
            if (!noSpace.substring(4, 5).equals("X")) {
                this.listener.onCode(R.string.error_reset);
            }
        } else if (leng > 4 && noSpace.substring(0, 4).equals("7F11")) {
            this.errorRows.clear();
            this.adapter.refresh();
            if (!noSpace.substring(4, 5).equals("X")) {
                this.listener.onCode(R.string.error_reset);
            }
        }
        // Any pending error left unsent by the branches above is discarded here.
        if (!pendingError.isEmpty()) {
            pendingError = "";
        }
        this.listener.onText(this.currentCommand);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        rootView = inflater.inflate(R.layout.main_errors_abs, container, false);
        errorRows = new ArrayList<>();
        errorRows.add(new ValueItem("", 0, ""));
        adapter = new ErrorListAdapter(getActivity(), this.errorRows);
        setListAdapter(adapter);
        // Header shade follows the error-code text colour: light grey behind dark text, dark grey
        // behind light text.
        if (Main.isDarkColor(((TextView) rootView.findViewById(R.id.codeError)).getCurrentTextColor())) {
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
        } else {
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));
        }
        resetErrorButton = (Button) rootView.findViewById(R.id.reset_error);
        resetErrorButton.setBackgroundResource(Main.buttonBackground);
        resetErrorButton.setOnClickListener(new ResetErrorClickListener3(this));
        resetControllerButton = (Button) rootView.findViewById(R.id.reset_controller);
        resetControllerButton.setBackgroundResource(Main.buttonBackground);
        resetControllerButton.setOnClickListener(new ResetControllerClickListener2(this));
        // Units 0x48 and 0x49 use suffix ag, 0x4a uses md and hides the reset-controller button,
        // any other unit has no suffix.
        if (Main.selectedUnit == 0x48 || Main.selectedUnit == 0x49) {
            resetControllerButton.setVisibility(View.VISIBLE);
            modeSuffix = "ag";
        } else if (Main.selectedUnit == 0x4a) {
            resetControllerButton.setVisibility(View.GONE);
            modeSuffix = "md";
        } else {
            resetControllerButton.setVisibility(View.VISIBLE);
            modeSuffix = "";
        }
        return rootView;
    }

    /**
     * Fills errorRows from a hex reply: characters 2 and 3 give the error count, and six hex
     * characters per error follow from offset 4. For example 58020123244567A0 gives count 2, then
     * code 0123 with status 24 and code 4567 with status A0.
     */
    public void parseErrors(String rawCodes) {
        if (Main.isHexString(rawCodes)) {
            Locale locale = Locale.ENGLISH;
            // the second response byte holds the number of stored errors
            this.errorCount = "0123456789ABCDEF".indexOf(rawCodes.toUpperCase(locale).charAt(2)) * 16
                    + "0123456789ABCDEF".indexOf(rawCodes.toUpperCase(locale).charAt(3));
            this.errorRows.clear();
            for (int i = 0; i < this.errorCount; i++) {
                // Stops at the first entry the reply is too short to hold, so a truncated reply
                // yields fewer rows than the count, possibly none.
                if (rawCodes.length() < (i * 6) + 10) {
                    break;
                }
                // each entry is two code bytes followed by one status byte
                String errCode = rawCodes.substring((i * 6) + 4, (i * 6) + 8);
                String status = rawCodes.substring((i * 6) + 8, (i * 6) + 10);
                this.errorRows.add(new ValueItem(buildCodeName(errCode), FragmentParams.parseHexInt(status, 0, 1, false), translateWithFallback(buildCodeName(errCode), "eps", modeSuffix)));
            }
            // A count of zero gets a single row with the no-errors text.
            if (this.errorCount == 0) {
                this.errorRows.add(new ValueItem("", 0, this.getActivity().getString(R.string.no_errors)));
            }
        } else {
            // Non-hex input replaces the list with one invalid-data row.
            this.errorRows.clear();
            this.errorRows.add(new ValueItem("", 0, "Invalid Data about errors"));
        }
        this.adapter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unit 0x4a reads with hex code 16; every other unit, including 0x48 and 0x49, reads with
        // hex code 12.
        currentCommand = (Main.selectedUnit == 0x48) ? this.hexCodes[12] :
                (Main.selectedUnit == 0x49) ? this.hexCodes[12] :
                (Main.selectedUnit == 0x4a) ? this.hexCodes[16] :
                this.hexCodes[12];
        this.listener.onText(currentCommand);
    }
}
