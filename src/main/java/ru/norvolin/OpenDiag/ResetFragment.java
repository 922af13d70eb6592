/*
 * Shows a short-format error list and reports replies to resetCommand and the two adaptation
 * commands, judging each reply by the command recorded as last sent rather than by any prefix in
 * the reply. onResume sets lastCommand to sessionCommand and passes that string, and
 * handleResponse normally does the same after acting on a reply, so the session request repeats.
 * The buttons are wired to listeners acting on this fragment.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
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
import java.util.Locale;

public class ResetFragment extends BaseErrorCodesFragment {
    /**
     * Because this is static, the command recorded by one instance is what the next reply is
     * compared against in any instance.
     */
    private static String lastCommand = "";
    Button adaptDetonationButton;
    Button adaptLeftButton;
    /**
     * The four command strings are public and non-final. handleResponse decides a reply's meaning
     * by comparing lastCommand with them, so if two were equal the earlier branch would always
     * win.
     */
    public String adaptDetonationCommand = "620E010E20";
    public String adaptLeftCommand = "620E010E10";
    Button resetButton;
    public String resetCommand = "620E08";
    public String sessionCommand = "02";

    /**
     * View.GONE (8) shows the reset_control label and hides both adaptation buttons. Any other
     * value shows reset_error and applies that visibility to them. Call this only after
     * onCreateView has created the buttons.
     */
    final void updateResetButton(int visibility) {
        if (visibility == 8) {
            this.resetButton.setText(getString(R.string.reset_control));
        } else {
            this.resetButton.setText(getString(R.string.reset_error));
        }
        this.adaptLeftButton.setVisibility(visibility);
        this.adaptDetonationButton.setVisibility(visibility);
    }

    @Override
    public View onCreateView(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        this.rootView = inf.inflate(R.layout.main_errors, container, false);
        this.errorRows = new ArrayList<>();
        this.errorRows.add(new ValueItem("", 0, ""));
        this.adapter = new ErrorListAdapter(getActivity(), this.errorRows);
        setListAdapter(this.adapter);
        if (Main.isDarkColor(((TextView) this.rootView.findViewById(R.id.codeError)).getCurrentTextColor())) {
            this.rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
        } else {
            this.rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));
        }
        // All three buttons share one themed context and full-width layout params, and they are
        // appended in order: resetButton, adaptLeftButton, adaptDetonationButton.
        ViewGroup layout = (LinearLayout) this.rootView.findViewById(R.id.layoutErrorsButtons);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        Context contextThemeWrapper = new ContextThemeWrapper(MainApp.getAppContext(), R.style.radioButton);
        this.resetButton = new Button(contextThemeWrapper);
        this.resetButton.setBackgroundResource(Main.buttonBackground);
        this.resetButton.setText(getString(R.string.reset_control));
        this.resetButton.setOnClickListener(new ToggleErrorClickListener(this));
        this.resetButton.setOnLongClickListener(new LongPressListener2(this));
        layout.addView(this.resetButton, layoutParams);
        this.adaptLeftButton = new Button(contextThemeWrapper);
        this.adaptLeftButton.setBackgroundResource(Main.buttonBackground);
        this.adaptLeftButton.setText(getString(R.string.reset_adapt_l));
        this.adaptLeftButton.setVisibility(View.GONE);
        this.adaptLeftButton.setOnClickListener(new ResetAdaptClickListener(this));
        this.adaptLeftButton.setOnLongClickListener(new HideOnLongClickListener(this));
        layout.addView(this.adaptLeftButton, layoutParams);
        this.adaptDetonationButton = new Button(contextThemeWrapper);
        this.adaptDetonationButton.setBackgroundResource(Main.buttonBackground);
        this.adaptDetonationButton.setText(getString(R.string.reset_adapt_detonation));
        this.adaptDetonationButton.setVisibility(View.GONE);
        this.adaptDetonationButton.setOnClickListener(new AdaptDetonationClickListener(this));
        this.adaptDetonationButton.setOnLongClickListener(new ViewLongClickHandler(this));
        layout.addView(this.adaptDetonationButton, layoutParams);
        return this.rootView;
    }

    @Override
    public void handleResponse(String rawResponse) {
        // An empty reply matches no branch and simply requests the session command again. Spaces
        // (the adapter's option) are dropped first, so the list and "00" read the same either way.
        rawResponse = rawResponse.replace(" ", "");
        int respLength = rawResponse.length();
        if (respLength > 0 && ResetFragment.lastCommand.equals(this.sessionCommand)) {
            parseShortErrors(rawResponse);
            if (!pendingError.isEmpty()) {
                String resource = pendingError;
                // lastCommand becomes the pending error string, so the next reply is matched
                // against it. Only a string equal to one of the three reset commands gets its
                // reply reported.
                ResetFragment.lastCommand = resource;
                this.listener.onText(resource);
                pendingError = "";
                return;
            }
        } else if (respLength > 0 && ResetFragment.lastCommand.equals(this.resetCommand)) {
            this.errorRows.clear();
            this.adapter.refresh();
            // Exactly "00" counts as success; anything else, such as "0012", reports error_reset.
            if (!rawResponse.equals("00")) {
                this.listener.onCode(R.string.error_reset);
            } else {
                this.listener.onCode(R.string.error_ok);
                Main.retryCount = 500;
            }
        } else if (respLength > 0 && ResetFragment.lastCommand.equals(this.adaptLeftCommand)) {
            this.errorRows.clear();
            this.adapter.refresh();
            if (!rawResponse.equals("00")) {
                this.listener.onCode(R.string.error_reset);
            } else {
                this.listener.onCode(R.string.error_ok);
                Main.retryCount = 500;
            }
        } else if (respLength > 0 && ResetFragment.lastCommand.equals(this.adaptDetonationCommand)) {
            this.errorRows.clear();
            this.adapter.refresh();
            if (!rawResponse.equals("00")) {
                this.listener.onCode(R.string.error_reset);
            } else {
                this.listener.onCode(R.string.error_ok);
                Main.retryCount = 500;
            }
        }
        // At this point a pending error is dropped without being passed, and the session command
        // is requested again with lastCommand set to match.
        if (!pendingError.isEmpty()) {
            pendingError = "";
        }
        String resource2 = this.sessionCommand;
        ResetFragment.lastCommand = resource2;
        this.listener.onText(resource2);
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public String buildCodeName(String statusHex) {
        // A parsed value of 7 gives "ERR007", and values above 999 keep all their digits because
        // %03d only sets a minimum width.
        return "ERR" + String.format("%03d", new Object[]{Integer.valueOf(FragmentParams.parseHexInt(statusHex, 0, 1, false))});
    }

    /**
     * The reply's first byte is the error count, followed by 4-character records holding statusHex
     * then freezeHex. For "020A0B0C0D", errorCount is 2, with statusHex "0A" and "0C" and
     * freezeHex "0B" and "0D". If the count exceeds the records present, the loop stops after the
     * last complete one while errorCount keeps the header's value.
     */
    public void parseShortErrors(String rawResponse) {
        if (Main.isHexString(rawResponse)) {
            // First byte of the reply is the number of stored errors
            this.errorCount = "0123456789ABCDEF".indexOf(rawResponse.toUpperCase(Locale.ENGLISH).charAt(0)) * 16;
            // Upper-casing with Locale.ENGLISH lets lowercase hex digits match the table, so "1f"
            // counts 31.
            this.errorCount += "0123456789ABCDEF".indexOf(rawResponse.toUpperCase(Locale.ENGLISH).charAt(1));
            this.errorRows.clear();
            for (int i = 0; i < this.errorCount; i++) {
                if (rawResponse.length() < (i * 4) + 6) {
                    break;
                }
                String statusHex = rawResponse.substring((i * 4) + 2, (i * 4) + 4);
                String freezeHex = rawResponse.substring((i * 4) + 4, (i * 4) + 6);
                this.errorRows.add(new ValueItem(buildCodeName(statusHex), FragmentParams.parseHexInt(freezeHex, 0, 1, false), DiagStrings.getDescription(buildCodeName(statusHex))));
            }
            // A count of 0 shows the no-errors row. A nonzero count with no complete record leaves
            // the list empty.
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
        ResetFragment.lastCommand = this.sessionCommand;
        // When Main.isSelectingEcu is false and Main.selectedUnit is 20 or 21, the request carries
        // the "SECURITY>" prefix. handleResponse never adds that prefix to later requests.
        if (!Main.isSelectingEcu && (Main.selectedUnit == 21 || Main.selectedUnit == 20)) {
            this.listener.onText("SECURITY>" + this.sessionCommand);
        } else {
            this.listener.onText(this.sessionCommand);
        }
    }
}
