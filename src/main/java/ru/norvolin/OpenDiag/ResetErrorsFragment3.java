/*
 * Error-code screen for this controller. It polls with hexCodes[3], lists the codes found in 59
 * responses, and reacts to reset acknowledgements. handleResponse picks the next command from each
 * reply: after data it sends a queued pendingError command or 3E01. After a 7E reply it keeps
 * sending 3E01 until two seconds have passed since the last poll, then polls again. Four reset
 * buttons are created in code; updateResetButtons shows or hides three of them and relabels the
 * first.
 */
package ru.norvolin.OpenDiag;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ResetErrorsFragment3 extends BaseErrorCodesFragment {
    Button resetControlButton;
    Button restartEcuButton;
    Button resetEcuPowerButton;
    Button resetEcuIgnitionButton;
    /**
     * Time in milliseconds of the last hexCodes[3] poll; the 7E branch compares against it and is
     * reset on every poll.
     */
    long lastRequestTime = 0;

    /**
     * In demo mode this only shows a toast. Otherwise, hiding the three ECU buttons labels the
     * first button reset_control, and any other visibility labels it reset_error.
     */
    final void updateResetButtons(int visible) {
        if (Main.demoMode) {
            showDemoToast();
            return;
        }
        if (visible == View.GONE) {
            this.resetControlButton.setText(getString(R.string.reset_control));
        } else {
            this.resetControlButton.setText(getString(R.string.reset_error));
        }
        this.restartEcuButton.setVisibility(visible);
        this.resetEcuPowerButton.setVisibility(visible);
        this.resetEcuIgnitionButton.setVisibility(visible);
    }

    @Override
    public void handleResponse(String rxMessage) {
        int len;
        if (rxMessage.contains(":")) {
            String cleanMessage = Main.normalizeFrame(rxMessage);
            String hexDigits = "0123456789ABCDEF";
            // Skips the header whether or not a space follows it, so the payload starts at index 3
            // or 4.
            int startIndex = (cleanMessage.charAt(3) == ' ') ? 4 : 3;
            // payload length in hex digits, taken from the frame header byte
            len = ((hexDigits.indexOf(cleanMessage.charAt(1)) * 16) + hexDigits.indexOf(cleanMessage.charAt(2))) * 2;
            rxMessage = cleanMessage.substring(startIndex);
        } else if (rxMessage.contains("CAN ERROR")) {
            this.listener.onCode(R.string.error_can);
            return;
        } else {
            len = -1;
        }
        String cleanMsg = rxMessage.replace(" ", "");
        // An unframed reply uses its full length. A framed reply shorter than its declared length
        // gets 0, so only the 7E check can still match. A longer one is cut to the declared
        // length; for example, with 12 declared and 16 present, only the first 12 digits are
        // parsed.
        int frameLen = len < 0 ? cleanMsg.length() : cleanMsg.length() < len ? 0 : len;
        if (frameLen > 2 && cleanMsg.startsWith("59")) {
            // Both paths return, so a data reply neither triggers a poll nor resets
            // lastRequestTime.
            parseErrors(cleanMsg.substring(0, frameLen));
            if (!pendingError.isEmpty()) {
                this.listener.onText(pendingError);
                pendingError = "";
                return;
            } else {
                this.listener.onText("3E01");
                return;
            }
        } else if (cleanMsg.startsWith("7E")) {
            if (!pendingError.isEmpty()) {
                this.listener.onText(pendingError);
                pendingError = "";
                return;
            } else if (System.currentTimeMillis() - this.lastRequestTime < 2000) {
                this.listener.onText("3E01");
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
            // frameLen > 4 guarantees the fifth character exists; an X there suppresses the reset
            // message.
            if (!cleanMsg.substring(4, 5).equals("X")) {
                this.listener.onCode(R.string.error_reset);
            }
        } else if (frameLen < 2 || !cleanMsg.substring(0, 2).equals("51")) {
            if (frameLen > 4 && cleanMsg.substring(0, 4).equals("7F11")) {
                this.errorRows.clear();
                this.adapter.refresh();
                if (!cleanMsg.substring(4, 5).equals("X")) {
                    this.listener.onCode(R.string.error_reset);
                }
            }
        } else {
            this.errorRows.clear();
            this.adapter.refresh();
            this.listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        }
        // A queued command is sent only from the 59 and 7E branches; every path that reaches here
        // drops it.
        if (!pendingError.isEmpty()) {
            pendingError = "";
        }
        this.listener.onText(this.hexCodes[3]);
        this.lastRequestTime = System.currentTimeMillis();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        this.rootView = inflater.inflate(R.layout.main_errors, container, false);
        ((TextView) this.rootView.findViewById(R.id.codeError)).setEms(5);
        this.errorRows = new ArrayList<>();
        this.errorRows.add(new ValueItem("", 0, ""));
        this.adapter = new ErrorListAdapter(getActivity(), this.errorRows);
        setListAdapter(this.adapter);
        View headerView = this.rootView.findViewById(R.id.tableHeader);
        int defaultColor = ((TextView) this.rootView.findViewById(R.id.codeError)).getCurrentTextColor();
        headerView.setBackgroundColor(Main.isDarkColor(defaultColor) ? Color.parseColor("#EEEEEE") : Color.parseColor("#333333"));
        LinearLayout buttonsLayout = (LinearLayout) this.rootView.findViewById(R.id.layoutErrorsButtons);
        LinearLayout.LayoutParams btnLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Buttons are built in code with the radioButton style applied through a themed
        // application context, each spanning the full width of the button layout.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(MainApp.getAppContext(), R.style.radioButton);
        this.resetControlButton = new Button(wrapper);
        this.resetControlButton.setBackgroundResource(Main.buttonBackground);
        this.resetControlButton.setText(getString(R.string.reset_control));
        this.resetControlButton.setOnClickListener(new ToggleErrorClickListener2(this));
        this.resetControlButton.setOnLongClickListener(new LongClickResetListener2(this));
        buttonsLayout.addView(this.resetControlButton, btnLayoutParams);
        this.restartEcuButton = new Button(wrapper);
        this.restartEcuButton.setBackgroundResource(Main.buttonBackground);
        this.restartEcuButton.setText(getString(R.string.restart_ecu));
        // Only the first button starts visible; updateResetButtons reveals the other three.
        this.restartEcuButton.setVisibility(View.GONE);
        this.restartEcuButton.setOnClickListener(new RestartEcuClickListener(this));
        this.restartEcuButton.setOnLongClickListener(new HideErrorsLongClickListener(this));
        buttonsLayout.addView(this.restartEcuButton, btnLayoutParams);
        this.resetEcuPowerButton = new Button(wrapper);
        this.resetEcuPowerButton.setBackgroundResource(Main.buttonBackground);
        this.resetEcuPowerButton.setText(getString(R.string.reset_ecu_power));
        this.resetEcuPowerButton.setVisibility(View.GONE);
        this.resetEcuPowerButton.setOnClickListener(new ResetEcuPowerClickListener(this));
        this.resetEcuPowerButton.setOnLongClickListener(new EcuLongClickListener(this));
        buttonsLayout.addView(this.resetEcuPowerButton, btnLayoutParams);
        this.resetEcuIgnitionButton = new Button(wrapper);
        this.resetEcuIgnitionButton.setBackgroundResource(Main.buttonBackground);
        this.resetEcuIgnitionButton.setText(getString(R.string.reset_ecu_ignition));
        this.resetEcuIgnitionButton.setVisibility(View.GONE);
        this.resetEcuIgnitionButton.setOnClickListener(new ResetIgnitionClickListener(this));
        this.resetEcuIgnitionButton.setOnLongClickListener(new HoldKeyLongClickListener(this));
        buttonsLayout.addView(this.resetEcuIgnitionButton, btnLayoutParams);
        return this.rootView;
    }

    public void parseErrors(String rawValue) {
        if (Main.isHexString(rawValue)) {
            // A record count other than zero needs a 5902 prefix and at least one character after
            // the six-digit header. Otherwise the count is 0 and the no-errors row is shown.
            if (rawValue.length() < 6 || !rawValue.substring(0, 4).equals("5902") || rawValue.length() == 6) {
                this.errorCount = 0;
            } else {
                // Records are 8 hex digits after the header, and a trailing partial record is
                // dropped by integer division. For example, 22 digits give (22 - 6) / 8 = 2.
                this.errorCount = rawValue.substring(6).length() / 8;
            }
            // Unlike the alternating-command screen, each parse replaces the whole list.
            this.errorRows.clear();
            // Record i takes a 4-digit code at 6 + 8i, then 2 digits passed with it into both the
            // code and the label, then a 2-digit value stored as the row's number; the guard
            // requires the full record.
            for (int i = 0; i < this.errorCount && rawValue.length() >= (i * 8) + 14; i++) {
                String sectionA = rawValue.substring((i * 8) + 6, (i * 8) + 10);
                String sectionB = rawValue.substring((i * 8) + 10, (i * 8) + 12);
                String sectionC = rawValue.substring((i * 8) + 12, (i * 8) + 14);
                // Unit 75 takes descriptions from the eps set with fallback v; other units use the
                // plain description lookup.
                if (Main.selectedUnit == 75) {
                    this.errorRows.add(new ValueItem(buildErrorCode(sectionA, sectionB), buildErrorLabel("00", sectionB, sectionA), FragmentParams.parseHexInt(sectionC, 0, 1, false), translateWithFallback(buildCodeName(sectionA), "eps", "v")));
                } else {
                    this.errorRows.add(new ValueItem(buildErrorCode(sectionA, sectionB), buildErrorLabel("00", sectionB, sectionA), FragmentParams.parseHexInt(sectionC, 0, 1, false), DiagStrings.getDescription(buildCodeName(sectionA))));
                }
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
        // Every visit starts with a poll and stamps the time that the 7E branch measures from.
        this.listener.onText(this.hexCodes[3]);
        this.lastRequestTime = System.currentTimeMillis();
    }
}
