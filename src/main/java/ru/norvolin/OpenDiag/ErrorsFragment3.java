/*
 * Parses replies for the error-code screen and shows the decoded codes in the list inherited from
 * BaseErrorCodesFragment. handleResponse strips multi-frame framing, then branches on the leading
 * hex characters. One prefix is parsed into code rows by parseErrorFrames, while the others clear
 * the list and report a status through listener.onCode. Apart from the early return after passing
 * pendingError, each reply ends by passing hexCodes[0] to listener.onText, as onResume also does,
 * and onCreateView builds the list and adds a reset button.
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
import java.util.Locale;

public class ErrorsFragment3 extends BaseErrorCodesFragment {

    Button resetButton;
    String variantTag = "v";

    @Override
    public void handleResponse(String response) {

        boolean isMultiframe = false;

        // A colon marks a multi-frame reply, which goes through Main.normalizeFrame before its
        // header is read.
        if (response.contains(":")) {
            response = Main.normalizeFrame(response);
            isMultiframe = true;
        }

        response = response.replace(" ", "");

        int length;

        if (isMultiframe) {
            // payload byte count from the frame header, as hex digits
            length = (("0123456789ABCDEF".indexOf(response.toUpperCase(Locale.ENGLISH).charAt(1)) * 16) +
                       "0123456789ABCDEF".indexOf(response.toUpperCase(Locale.ENGLISH).charAt(2))) * 2;
            // The byte count is doubled into hex characters and capped at what follows the three
            // header characters; header digits 0 and A give 10 bytes, so 20 characters are taken
            // from position 3.
            length = Math.min(length, response.length() - 3);
            response = response.substring(3, 3 + length);
        } else {
            length = response.length();
        }

        // Prefix 57 carries a code list; if pendingError is set after parsing, it is passed to
        // onText in place of hexCodes[0] and cleared.
        if (length > 2 && response.substring(0, 2).equals("57")) {

            parseErrorFrames(response);

            if (!pendingError.isEmpty()) {

                listener.onText(pendingError);
                pendingError = "";
                return;
            }
        } else if (length > 2 && response.substring(0, 2).equals("54")) {

            // The 54 and 51 replies clear the list, report R.string.error_ok and set
            // Main.retryCount to 500; 51 is accepted at length 2, while 54 needs more than 2
            // characters.
            errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;

        } else if (length > 4 && response.substring(0, 4).equals("7F14")) {

            errorRows.clear();
            adapter.refresh();
            // A fifth character X suppresses the reset message, but the list is still cleared.
            if (!response.substring(4, 5).equals("X")) {
                listener.onCode(R.string.error_reset);
            }

        } else if (length >= 2 && response.substring(0, 2).equals("51")) {

            errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;

        } else if (length > 4 && response.substring(0, 4).equals("7F11")) {

            errorRows.clear();
            adapter.refresh();
            if (!response.substring(4, 5).equals("X")) {
                listener.onCode(R.string.error_reset);
            }
        }

        // Any pendingError not passed on above is dropped here.
        if (!pendingError.isEmpty()) {
            pendingError = "";
        }

        listener.onText(hexCodes[0]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (container == null) {
            return null;
        }

        rootView = inflater.inflate(R.layout.main_errors, container, false);

        errorRows = new ArrayList<>();
        // The list starts with one blank row until a reply fills it.
        errorRows.add(new ValueItem("", 0, ""));
        adapter = new ErrorListAdapter(getActivity(), errorRows);
        setListAdapter(adapter);

        TextView errorCodeView = (TextView) rootView.findViewById(R.id.codeError);
        // Header background contrasts with the theme text: light grey for dark text, dark grey
        // otherwise.
        if (Main.isDarkColor(errorCodeView.getCurrentTextColor())) {
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
        } else {
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));
        }

        LinearLayout buttonLayout = (LinearLayout) rootView.findViewById(R.id.layoutErrorsButtons);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(MainApp.getAppContext(), R.style.radioButton);
        resetButton = new Button(contextThemeWrapper);
        resetButton.setBackgroundResource(Main.buttonBackground);
        resetButton.setText(getString(R.string.reset_error));
        resetButton.setOnClickListener(new ResetErrorClickListener2(this));
        buttonLayout.addView(resetButton, layoutParams);

        return rootView;
    }

    /**
     * Characters 2 and 3 give the code count in hex; each code then takes 6 characters from
     * position 4, four for the code and two for its value, so code 1 spans 10 to 16. The loop
     * stops early once the string is too short for the next code.
     */
    public void parseErrorFrames(String frames) {

        if (Main.isHexString(frames)) {

            errorCount = ("0123456789ABCDEF".indexOf(frames.toUpperCase(Locale.ENGLISH).charAt(2)) * 16) +
                          "0123456789ABCDEF".indexOf(frames.toUpperCase(Locale.ENGLISH).charAt(3));

            errorRows.clear();

            for (int i = 0; i < errorCount; i++) {
                if (frames.length() < (10 + (6 * i))) {
                    break;
                }
                String addressStr = frames.substring(4 + (6 * i), 8 + (6 * i));
                String valueStr = frames.substring(8 + (6 * i), 10 + (6 * i));
                errorRows.add(new ValueItem(buildCodeName(addressStr), FragmentParams.parseHexInt(valueStr, 0, 1, false), translateWithFallback(buildCodeName(addressStr), "eps", variantTag)));
            }

            // A count of 0 shows a single no-errors row; a non-hex reply shows one invalid-data
            // row instead.
            if (errorCount == 0) {
                errorRows.add(new ValueItem("", 0, getActivity().getString(R.string.no_errors)));
            }

        } else {
            errorRows.clear();
            errorRows.add(new ValueItem("", 0, "Invalid Data about errors"));
        }

        adapter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        listener.onText(hexCodes[0]);
    }
}
