/*
 * Shows the ECU error list and a column of service buttons. onCreateView builds the list with one
 * blank row and adds nine buttons, all but the first hidden. setButtonsVisibility shows or hides
 * the other eight together and relabels the first. handleResponse reads each reply by its leading
 * hex digits: a 58 reply goes to parseErrors, which rebuilds errorRows, while 54, 51, 71 and the
 * 7F14, 7F11 and 7F31 replies clear the list. The two calibration dialogs are not cancelable, and
 * their buttons are handled by separate listener classes.
 */
package ru.norvolin.OpenDiag;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

public class ViewFragment extends BaseErrorCodesFragment {

    /**
     * Created in onCreateView; every button must exist before setButtonsVisibility or the
     * listeners use it.
     */
    Button resetEcuButton;
    Button initEcuButton;
    Button neutralizerButton;
    Button agingDcButton;
    Button throttleButton;
    Button resetControlButton;
    Button resetGroupButton;
    Button resetControllerButton;
    Button resetHoursButton;

    /**
     * GONE labels the first button reset_control, and any other value, INVISIBLE included, labels
     * it reset_error. The first button's own visibility is never changed here.
     */
    final void setButtonsVisibility(int visibility) {
        if (visibility == View.GONE) {
            resetControlButton.setText(getString(R.string.reset_control));

        } else {
            resetControlButton.setText(getString(R.string.reset_error));
        }

        resetGroupButton.setVisibility(visibility);
        resetControllerButton.setVisibility(visibility);
        resetHoursButton.setVisibility(visibility);
        resetEcuButton.setVisibility(visibility);
        initEcuButton.setVisibility(visibility);
        neutralizerButton.setVisibility(visibility);
        agingDcButton.setVisibility(visibility);
        throttleButton.setVisibility(visibility);
    }

    @Override
    public void handleResponse(String raw) {
        // Spaces are removed so positions count hex digits: two digits per byte.
        String stripped = raw.replace(" ", "");
        int len = stripped.length();

        // 58 carries the error list. If pendingError is non-empty after parsing, that text goes to
        // onText and is cleared, and the method returns early, skipping the hexCodes[22] text at
        // the end.
        if (len > 3 && stripped.substring(0, 2).equals("58")) {
            this.parseErrors(stripped);
            if (!pendingError.isEmpty()) {
                listener.onText(pendingError);
                pendingError = "";
                return;
            }
        } else if (len > 2 && stripped.substring(0, 2).equals("54")) {
            this.errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (len > 4 && stripped.substring(0, 4).equals("7F14")) {
            this.errorRows.clear();
            adapter.refresh();
            if (!stripped.substring(4, 5).equals("X"))
                listener.onCode(R.string.error_reset);
        } else if (len > 4 && stripped.substring(0, 4).equals("7F11")) {
            this.errorRows.clear();
            adapter.refresh();
            if (!stripped.substring(4, 5).equals("X"))
                listener.onCode(R.string.error_reset);
        } else if (len > 4 && stripped.substring(0, 4).equals("7F31")) {
            this.errorRows.clear();
            adapter.refresh();
            if (!stripped.substring(4, 5).equals("X"))
                listener.onCode(R.string.error_reset);
        } else if (len >= 2 && stripped.substring(0, 2).equals("51")) {
            this.errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (len >= 2 && stripped.substring(0, 2).equals("71")) {
            this.errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        }

        // A pendingError still set here came with a reply other than 58; it is dropped without
        // being shown.
        if (!pendingError.isEmpty()) {
            pendingError = "";
        }

        // Every reply that does not return early ends by sending hexCodes[22], the same text
        // onResume sends.
        listener.onText(hexCodes[22]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container no view is built and no buttons are created.
        if (container == null)
            return null;

        rootView = inflater.inflate(R.layout.main_errors, container, false);
        // The list starts with one blank row; parseErrors clears it when the first error reply
        // arrives.
        errorRows = new ArrayList<>();
        errorRows.add(new ValueItem("", 0, ""));
        adapter = new ErrorListAdapter(getActivity(), errorRows);
        setListAdapter(adapter);

        // The header background depends on the text color of codeError: light grey when the text
        // is dark, dark grey when it is light.
        if (Main.isDarkColor(((TextView) rootView.findViewById(R.id.codeError)).getCurrentTextColor()))
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
        else rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));

        LinearLayout layoutControlButtons = (LinearLayout) rootView.findViewById(R.id.layoutErrorsButtons);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // All buttons share one themed context built from the application context and one params
        // object, so each fills the width in the order added.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(MainApp.getAppContext(), R.style.radioButton);

        // The only button not created hidden; setButtonsVisibility later switches its label
        // between reset_control and reset_error.
        resetControlButton = new Button(contextThemeWrapper);
        resetControlButton.setBackgroundResource(Main.buttonBackground);
        resetControlButton.setText(getString(R.string.reset_control));
        resetControlButton.setOnClickListener(new ErrorToggleListener(this));
        resetControlButton.setOnLongClickListener(new LongClickActionListener(this));
        layoutControlButtons.addView(resetControlButton, params);

        // Each remaining button is created GONE, appears only through setButtonsVisibility, and
        // gets its own click and long-click listener bound to this fragment.
        resetGroupButton = new Button(contextThemeWrapper);
        resetGroupButton.setBackgroundResource(Main.buttonBackground);
        resetGroupButton.setText(getString(R.string.reset_group));
        resetGroupButton.setVisibility(View.GONE);
        resetGroupButton.setOnClickListener(new ResetGroupClickListener5(this));
        resetGroupButton.setOnLongClickListener(new HideErrorsLongClickListener2(this));
        layoutControlButtons.addView(resetGroupButton, params);

        resetControllerButton = new Button(contextThemeWrapper);
        resetControllerButton.setBackgroundResource(Main.buttonBackground);
        resetControllerButton.setText(getString(R.string.reset_controller));
        resetControllerButton.setVisibility(View.GONE);
        resetControllerButton.setOnClickListener(new ResetControllerClickListener4(this));
        resetControllerButton.setOnLongClickListener(new ControllerLongClickListener(this));
        layoutControlButtons.addView(resetControllerButton, params);
        resetHoursButton = new Button(contextThemeWrapper);
        resetHoursButton.setBackgroundResource(Main.buttonBackground);
        resetHoursButton.setText(getString(R.string.reset_hours));
        resetHoursButton.setVisibility(View.GONE);
        resetHoursButton.setOnClickListener(new ResetHoursClickListener(this));
        resetHoursButton.setOnLongClickListener(new ResetErrors4LongClickListener(this));
        layoutControlButtons.addView(resetHoursButton, params);

        resetEcuButton = new Button(contextThemeWrapper);
        resetEcuButton.setBackgroundResource(Main.buttonBackground);
        resetEcuButton.setText(getString(R.string.reset_max_value));
        resetEcuButton.setVisibility(View.GONE);
        resetEcuButton.setOnClickListener(new ResetMaxValueClickListener(this));
        resetEcuButton.setOnLongClickListener(new LongClickListenerFive(this));
        layoutControlButtons.addView(resetEcuButton, params);

        initEcuButton = new Button(contextThemeWrapper);
        initEcuButton.setBackgroundResource(Main.buttonBackground);
        initEcuButton.setText(getString(R.string.initialization_ecu));
        initEcuButton.setVisibility(View.GONE);
        initEcuButton.setOnClickListener(new InitEcuClickListener(this));
        initEcuButton.setOnLongClickListener(new PanelLongClickListener(this));
        layoutControlButtons.addView(initEcuButton, params);

        neutralizerButton = new Button(contextThemeWrapper);
        neutralizerButton.setBackgroundResource(Main.buttonBackground);
        neutralizerButton.setText(getString(R.string.test_neutralizer));
        neutralizerButton.setVisibility(View.GONE);
        neutralizerButton.setOnClickListener(new NeutralizerClickListener(this));
        neutralizerButton.setOnLongClickListener(new LongPressHideListener(this));
        layoutControlButtons.addView(neutralizerButton, params);

        agingDcButton = new Button(contextThemeWrapper);
        agingDcButton.setBackgroundResource(Main.buttonBackground);
        agingDcButton.setText(getString(R.string.test_aging_dc));
        agingDcButton.setVisibility(View.GONE);
        agingDcButton.setOnClickListener(new AgingTestClickListener(this));
        agingDcButton.setOnLongClickListener(new PanelLongClickListener3(this));
        layoutControlButtons.addView(agingDcButton, params);

        throttleButton = new Button(contextThemeWrapper);
        throttleButton.setBackgroundResource(Main.buttonBackground);
        throttleButton.setText(getString(R.string.calibrating_throttle));
        throttleButton.setVisibility(View.GONE);
        throttleButton.setOnClickListener(new PanelActionListener(this));
        throttleButton.setOnLongClickListener(new ResetInitLongClickListener(this));
        layoutControlButtons.addView(throttleButton, params);

        return rootView;
    }

    /* дальше код парсинга полученной строки*/
    public void parseErrors(String hex) {
        // After a valid hex check, digits 2-3 hold the error count, and each error takes six
        // digits: a four-digit code at 4+6i and a two-digit count at 8+6i. For example,
        // 5802123401ABCD03 gives 2 errors, code 1234 with count 01 and code ABCD with count 03.
        if (Main.isHexString(hex)) {
            // Each digit's value is its index in the upper-cased digit string, so digits 0 and C
            // give 0*16+12 = 12.
            errorCount = "0123456789ABCDEF".indexOf(hex.toUpperCase(Locale.ENGLISH).charAt(2)) * 16;
            errorCount = errorCount + "0123456789ABCDEF".indexOf(hex.toUpperCase(Locale.ENGLISH).charAt(3));
            errorRows.clear();
            for (int i = 0; i < errorCount; i++) {
                // Stops at the first entry whose six digits are not all present, so a short reply
                // yields fewer rows than the stated count.
                if (hex.length() < 10 + i * 6)
                    break;
                String code = hex.substring(4 + i * 6, 8 + i * 6);
                String count = hex.substring(8 + i * 6, 10 + i * 6);

                errorRows.add(new ValueItem(buildCodeName(code), FragmentParams.parseHexInt(count, 0, 1, false), DiagStrings.getDescription(buildCodeName(code))));
            }

            // A count of zero gives one no_errors row. A nonzero count whose entries are all cut
            // off leaves the list empty.
            if (errorCount == 0) {
                errorRows.add(new ValueItem("", 0, getActivity().getString(R.string.no_errors)));
            }
        } else {
            // A reply that fails Main.isHexString replaces the whole list with a single message
            // row.
            errorRows.clear();
            errorRows.add(new ValueItem("", 0, "Invalid Data about errors"));
        }
        // Refreshes on both paths, so the adapter always shows the rebuilt errorRows.
        adapter.refresh();
    }

    public void showCalibrateConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so the dialog closes only through its no or OK button, each with its own
        // listener bound to this fragment.
        builder.setCancelable(false);
        builder.setTitle(R.string.calibrating_throttle);
        builder.setMessage(R.string.are_you_sure);
        builder.setNegativeButton(android.R.string.no, new DialogDismissListener3(this));
        builder.setPositiveButton(android.R.string.ok, new ConfirmDialogListener(this));
        builder.create();
        builder.show();
    }

    public void showCalibrateNextDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Also not cancelable, and OK is its only button, so the user must confirm to close it.
        builder.setCancelable(false);
        builder.setTitle(R.string.calibrating_throttle);
        builder.setMessage(R.string.calibrating_throttle_next);
        builder.setPositiveButton(android.R.string.ok, new DismissDialogClickListener(this));
        builder.create();
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sends hexCodes[22] each time the fragment resumes, matching what handleResponse sends
        // after most replies.
        listener.onText(hexCodes[22]);
    }
}
