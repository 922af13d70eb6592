/*
 * Shows the fault codes read from a control unit in a list and parses each reply to choose the
 * next step. onCreateView builds the list, sets its header colour and creates six buttons, of
 * which only the first starts visible; setResetState shows or hides the other five. handleResponse
 * strips spaces and branches on the reply prefix. Replies starting with 58 become rows through
 * parseErrorList, while the 54, 51 and 71 replies and the 7F14, 7F11 and 7F31 rejections empty the
 * list and report a status code. Nearly every reply, like onResume, ends by sending hexCodes[12]
 * again through the listener, so the list is re-read in a loop. The two dialog methods carry the
 * throttle calibration confirmations.
 */
package ru.norvolin.OpenDiag;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

public class ErrorResetFragment extends BaseErrorCodesFragment {
    Button resetControlButton;
    Button resetGroupButton;
    Button resetControllerButton;
    Button resetAdaptButton;
    Button resetActanButton;
    Button calibrateThrottleButton;

    /**
     * Passing View.GONE hides the five extra buttons and labels the first button reset_control;
     * any other visibility is applied to the five and relabels the first button reset_error. This
     * needs onCreateView to have taken its list-building branch, the only place these buttons are
     * created.
     */
    final void setResetState(int state) {
        this.resetControlButton.setText(this.getString(state == View.GONE ? R.string.reset_control : R.string.reset_error));

        this.resetGroupButton.setVisibility(state);
        this.resetControllerButton.setVisibility(state);
        this.resetAdaptButton.setVisibility(state);
        this.resetActanButton.setVisibility(state);
        this.calibrateThrottleButton.setVisibility(state);
    }

    @Override
    public void handleResponse(String data) {
        // Spaces are removed first so the prefix tests and fixed offsets below work on a compact
        // hex string, e.g. "58 01 12 34 05" becomes "5801123405".
        data = data.replace(" ", "");

        // A bare two-character "58" fails the length > 3 test and falls through to the final poll.
        if (data.length() > 3 && data.substring(0, 2).equals("58")) {
            this.parseErrorList(data);

            // A queued pendingError text, if any, is sent instead of the usual request and then
            // cleared, so it goes out once and this round skips hexCodes[12].
            if (!pendingError.isEmpty()) {
                this.listener.onText(pendingError);
                pendingError = "";
                return;
            }
        } else if (data.length() > 2 && data.substring(0, 2).equals("54")) {
            this.errorRows.clear();
            this.adapter.refresh();
            this.listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (data.length() > 4 && data.substring(0, 4).equals("7F14")) {
            this.errorRows.clear();
            this.adapter.refresh();

            if (!data.substring(4, 5).equals("X")) {
                this.listener.onCode(R.string.error_reset);
            }
        } else if (data.length() >= 2 && data.substring(0, 2).equals("51")) {
            this.errorRows.clear();
            this.adapter.refresh();
            this.listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (data.length() > 4 && data.substring(0, 4).equals("7F11")) {
            this.errorRows.clear();
            this.adapter.refresh();

            if (!data.substring(4, 5).equals("X")) {
                this.listener.onCode(R.string.error_reset);
            }
        } else if (data.length() >= 2 && data.substring(0, 2).equals("71")) {
            this.errorRows.clear();
            this.adapter.refresh();
            this.listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (data.length() > 4 && data.substring(0, 4).equals("7F31")) {
            this.errorRows.clear();
            this.adapter.refresh();

            if (!data.substring(4, 5).equals("X")) {
                this.listener.onCode(R.string.error_reset);
            }
        }

        // Any queued text that the 58 branch did not send is discarded here rather than kept for a
        // later reply.
        if (!pendingError.isEmpty()) {
            pendingError = "";
        }

        // Every reply that reaches this point, whether matched or not, triggers the same request
        // again, which keeps the fragment polling.
        this.listener.onText(hexCodes[12]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a parent container no view is built and none of the fields set below are
        // assigned.
        if (container == null) {
            return null;
        }

        this.rootView = inflater.inflate(R.layout.main_errors, container, false);

        // When both conditions hold, only the informational toast is shown: no list, adapter or
        // buttons are created, and paymentShown makes onResume send an empty text instead of the
        // poll.
        if (Main.autoDetectCode != 0 && Main.lastResult == 31) {
            this.paymentShown = true;
            Toast toast = Toast.makeText(getActivity().getBaseContext(), R.string.payment_info, Toast.LENGTH_LONG);

            // A toast may have no view to search, so the message is centred only when its TextView
            // can be found.
            if (toast.getView() != null) {
                TextView v = (TextView) toast.getView().findViewById(android.R.id.message);
                if (v != null) {
                    v.setGravity(Gravity.CENTER);
                }
            }

            toast.show();
        } else {
            // A single blank row keeps the list non-empty until the first parsed reply replaces
            // it.
            this.errorRows = new ArrayList<>();
            this.errorRows.add(new ValueItem("", 0, ""));
            this.adapter = new ErrorListAdapter(getActivity(), this.errorRows);
            this.setListAdapter(this.adapter);
            View label = this.rootView.findViewById(R.id.codeError);
            TextView LabelTV = (TextView) label;
            // The header colour is chosen against the label's text colour: dark text gets a light
            // header and light text a dark one, so the header stays readable under either theme.
            int textColor = LabelTV.getCurrentTextColor();

            if (Main.isDarkColor(textColor)) {
                this.rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
            } else {
                this.rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));
            }

            LinearLayout buttonsLayout = (LinearLayout) this.rootView.findViewById(R.id.layoutErrorsButtons);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The buttons are built in code and styled through a theme wrapper over the
            // application context; each fills the layout width and they stack in the order added.
            ContextThemeWrapper theme = new ContextThemeWrapper(MainApp.getAppContext(), R.style.radioButton);
            // Only this first button starts visible; the five below start GONE until setResetState
            // reveals them.
            this.resetControlButton = new Button(theme);
            this.resetControlButton.setBackgroundResource(Main.buttonBackground);
            this.resetControlButton.setText(this.getString(R.string.reset_control));
            this.resetControlButton.setOnClickListener(new ExpandOrResetClickListener(this));
            this.resetControlButton.setOnLongClickListener(new HideOnLongClickListener3(this));
            buttonsLayout.addView(this.resetControlButton, layoutParams);
            this.resetGroupButton = new Button(theme);
            this.resetGroupButton.setBackgroundResource(Main.buttonBackground);
            this.resetGroupButton.setText(this.getString(R.string.reset_group));
            this.resetGroupButton.setVisibility(View.GONE);
            this.resetGroupButton.setOnClickListener(new ResetGroupClickListener4(this));
            this.resetGroupButton.setOnLongClickListener(new HideOnLongClickListener3(this));
            buttonsLayout.addView(this.resetGroupButton, layoutParams);
            this.resetControllerButton = new Button(theme);
            this.resetControllerButton.setBackgroundResource(Main.buttonBackground);
            this.resetControllerButton.setText(this.getString(R.string.reset_controller));
            this.resetControllerButton.setVisibility(View.GONE);
            this.resetControllerButton.setOnClickListener(new ResetControllerClickListener5(this));
            this.resetControllerButton.setOnLongClickListener(new InfoLongClickListener(this));
            buttonsLayout.addView(this.resetControllerButton, layoutParams);
            this.resetAdaptButton = new Button(theme);
            this.resetAdaptButton.setBackgroundResource(Main.buttonBackground);
            this.resetAdaptButton.setText(this.getString(R.string.reset_adapt_inf));
            this.resetAdaptButton.setVisibility(View.GONE);
            this.resetAdaptButton.setOnClickListener(new AdaptClickListener(this));
            this.resetAdaptButton.setOnLongClickListener(new LongPressPanelHideListener(this));
            buttonsLayout.addView(this.resetAdaptButton, layoutParams);
            this.resetActanButton = new Button(theme);
            this.resetActanButton.setBackgroundResource(Main.buttonBackground);
            this.resetActanButton.setText(this.getString(R.string.reset_actan_co));
            this.resetActanButton.setVisibility(View.GONE);
            this.resetActanButton.setOnClickListener(new ActanResetListener(this));
            this.resetActanButton.setOnLongClickListener(new ErrorResetLongClickListener(this));
            buttonsLayout.addView(this.resetActanButton, layoutParams);
            this.calibrateThrottleButton = new Button(theme);
            this.calibrateThrottleButton.setBackgroundResource(Main.buttonBackground);
            this.calibrateThrottleButton.setText(this.getString(R.string.calibrating_throttle));
            this.calibrateThrottleButton.setVisibility(View.GONE);
            this.calibrateThrottleButton.setOnClickListener(new ActionClickListener2(this));
            this.calibrateThrottleButton.setOnLongClickListener(new HideOnLongClickListenerAlt(this));
            buttonsLayout.addView(this.calibrateThrottleButton, layoutParams);
        }

        return this.rootView;
    }

    /**
     * Fills the list from a 58 reply. Example: "5802123401567802" gives a count of 2, then code
     * 1234 with status 01 from offsets 4 to 10, and code 5678 with status 02 from offsets 10 to
     * 16.
     */
    public void parseErrorList(String data) {
        if (Main.isHexString(data)) {
            String extentLow;
            String ErrorLow;
            int i;
            // characters 2..3 hold the error count, followed by 6-character records (4 code + 2 status)
            errorCount = "0123456789ABCDEF".indexOf(data.toUpperCase(Locale.ENGLISH).charAt(2)) * 16 + "0123456789ABCDEF".indexOf(data.toUpperCase(Locale.ENGLISH).charAt(3));
            this.errorRows.clear();

            for (i = 0; i < errorCount; ++i) {
                // A reply shorter than its stated count ends the loop early: with a count of 3 and
                // 16 characters, the third record would need 22, so only two rows are kept.
                if (data.length() < i * 6 + 10) {
                    break;
                }

                extentLow = data.substring(i * 6 + 4, i * 6 + 8);
                ErrorLow = data.substring(i * 6 + 8, i * 6 + 10);
                // Each row holds the formatted code, its two-character status parsed as a number,
                // and a description looked up for the same formatted code.
                this.errorRows.add(new ValueItem(buildCodeName(extentLow), FragmentParams.parseHexInt(ErrorLow, 0, 1, false), DiagStrings.getDescription(buildCodeName(extentLow))));
            }

            // Only an explicit zero count adds the no_errors row; a nonzero count with no complete
            // record leaves the list empty.
            if (errorCount == 0) {
                this.errorRows.add(new ValueItem("", 0, this.getActivity().getString(R.string.no_errors)));
            }
        } else {
            // Input that is not hex replaces the whole list with a single notice row.
            this.errorRows.clear();
            this.errorRows.add(new ValueItem("", 0, "Invalid Data about errors"));
        }

        // The adapter is refreshed on both paths so the display follows the new rows.
        this.adapter.refresh();
    }

    /**
     * Asks for confirmation before throttle calibration. The answers go to
     * DismissClickListener and CalibrateThrottleConfirmListener.
     */
    public void showResetConfirmDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.getActivity());
        // Because the dialog cannot be cancelled, it closes only through its two buttons, not
        // through the back key or a tap outside it.
        builder.setCancelable(false);
        builder.setTitle(R.string.calibrating_throttle);
        builder.setMessage(R.string.are_you_sure);
        builder.setNegativeButton(android.R.string.no, new DismissClickListener(this));
        builder.setPositiveButton(android.R.string.ok, new CalibrateThrottleConfirmListener(this));
        builder.create();
        builder.show();
    }

    /**
     * Second calibration step with a single OK answer, handled by ConfirmDialogClickListener.
     */
    public void showCalibrateThrottleDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this.getActivity());
        // This dialog also cannot be cancelled, so its single OK button is the only way to go on,
        // and the calibration step must be acknowledged.
        builder.setCancelable(false);
        builder.setTitle(R.string.calibrating_throttle);
        builder.setMessage(R.string.calibrating_throttle_next);
        builder.setPositiveButton(android.R.string.ok, new ConfirmDialogClickListener(this));
        builder.create();
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the polling loop when the fragment returns, unless the toast branch ran, in
        // which case an empty text is sent instead.
        this.listener.onText(this.paymentShown ? "" : hexCodes[12]);
    }
}
