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

/**
 * Error list with reset buttons; handles responses starting with 59, 51, 54, 7F11 and 7F14.
 */
public class ResetErrorsFragment2 extends BaseErrorCodesFragment {

    /**
     * resetConfButton is created only for ECU code 34 and stays null otherwise.
     */
    Button   resetControlButton,        //the main reset button
             resetGroupButton,          //the group reset button
             resetControllerButton,     //the controller reset button
             resetInitButton,           //the initialization reset button
             resetConfButton;           //the configuration reset button (ECU code 34 only)

    /*
     * Switch the visibility of buttons
     */
    final void setResetButtonsVisibility(int mode) {
        //the main button label depends on whether the other buttons are hidden
        resetControlButton.setText(getString(mode == View.GONE?R.string.reset_control:R.string.reset_error));
        //show or hide the other reset buttons
        resetGroupButton.setVisibility(mode);
        resetControllerButton.setVisibility(mode);
        resetInitButton.setVisibility(mode);

        if(Main.ecuCode == 34) {   //the configuration button exists for this ECU only
            // ecuCode must still be 34, as at view creation, or this button is null.
            resetConfButton.setVisibility(mode);
        }
    }

    /*
     * Process a response received from the device
     */
    @Override
    public void handleResponse(String response) {
        // -1 means no length was given, so the whole frame is analyzed.
        int error = -1;                             //the expected payload length in hex digits

        // Characters 1-2 of the normalized frame are read as a hex byte count and doubled into hex
        // digits: "0A" gives 10 bytes, so 20 digits. Only uppercase digits are matched. The data
        // starts at index 4 if character 3 is a space, otherwise at index 3.
        if(response.contains(":")) {     //process messages as usual
            //cut off the prefix
            String message = Main.normalizeFrame(response);
            //convert hexadecimal byte value
            error = ("0123456789ABCDEF".indexOf(message.charAt(1)) * 16 + "0123456789ABCDEF".indexOf(message.charAt(2))) * 2;
            //remove the service data
            response =
                    message.substring(message.charAt(3) == ' ' ? 4 : 3);

        } else if(response.contains("CAN ERROR")) {
            listener.onCode(R.string.error_can);
            return;
        }


        //start processing the response data
        int      length;

        //clean and unify the message
        String frame = response.replace(" ", "");

        //initialize the length to analyze
        if(error < 0) {
            length = frame.length();             //default string entry
        } else {
            // A frame shorter than its stated length is dropped by using length 0; a longer frame
            // is cut to the stated length.
            if(frame.length() < error) {           //only valid responses
                length = 0;                          //ignore message
            } else {
                length = error;                      //process defined length only
            }
        }

        // Each prefix check needs the length to exceed the prefix size, except 51, which accepts
        // exactly two digits.
        if(length > 2 && frame.substring(0, 2).equals("59")) {    //error codes
            //parse error codes if any
            parseErrorResponse(frame.substring(0, length));

            //pass the pending text if any
            if(!pendingError.isEmpty()) {
                listener.onText(pendingError);

                pendingError = "";

                // Returning here means hexCodes[3] is not sent after passing the pending text.
                return;
            }

        } else if(length > 4 && frame.substring(0, 4).equals("7F14")) {    //negative response

            errorRows.clear();
            adapter.refresh();

            // A fifth character X suppresses the reset error message, but the list is still
            // cleared.
            if(!frame.substring(4, 5).equals("X")) {
                listener.onCode(R.string.error_reset);
            }

        } else if(length >= 2 && frame.substring(0, 2).equals("51")) {    //positive reset response

            errorRows.clear();
            adapter.refresh();

            listener.onCode(R.string.error_ok);
            // Both success branches set the same retry count.
            Main.retryCount = 500;

        } else if(length > 4 && frame.substring(0, 4).equals("7F11")) {    //negative response

            errorRows.clear();
            adapter.refresh();

            if(!frame.substring(4, 5).equals("X")) {
                listener.onCode(R.string.error_reset);
            }

        } else if(length > 2 && frame.substring(0, 2).equals("54")) {     //clear codes

            errorRows.clear();
            adapter.refresh();

            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        }

        //reset the pending text
        if(!pendingError.isEmpty()) {
            // Clears any text left by parsing. Every path that reaches the end, matched or not,
            // then sends hexCodes[3].
            pendingError = "";
        }

        //pass the next code to the listener
        listener.onText(hexCodes[3]);
    }


    /*
     * Set up the main view with the error list and the reset buttons
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //don't go further if there are no parent view
        if(container == null) {
            return null;
        }

        //inflate the layout
        rootView = inflater.inflate(R.layout.main_errors, container, false);

        //update the header for the 6-digits error codes
        ((TextView) rootView.findViewById(R.id.codeError)).setEms(5);

        //show the payment notice instead of the list for these combinations
        if(Main.autoDetectCode != 0 &&
           (Main.lastResult == 32 || Main.lastResult == 33 || Main.lastResult == 34 || Main.lastResult == 86) &&
           (Main.ecuCode == 17 || Main.ecuCode == 18)) {
            //update the status for future use
            paymentShown = true;

            Toast noteToast = Toast.makeText(getActivity().getBaseContext(), R.string.payment_info, Toast.LENGTH_LONG);
            if(noteToast.getView() != null) {
                TextView messageText = (TextView) noteToast.getView().findViewById(android.R.id.message);
                if(messageText != null) {
                    messageText.setGravity(Gravity.CENTER);
                }
            }
            //show the toast
            noteToast.show();

            // This path returns before errorRows and adapter exist, so both stay null;
            // paymentShown makes onResume send an empty text.
            return rootView;
        }

        //create the array list of rows
        errorRows = new ArrayList<>();
        // Placeholder row, so the list is not empty before the first response; parsing clears it.
        errorRows.add(new ValueItem("", 0, ""));       //add an empty line as the first line

        //create the list adapter
        adapter = new ErrorListAdapter(getActivity(), errorRows);

        //add the new adapter to display
        setListAdapter(adapter);

        //choose the header background from the text color
        if(Main.isDarkColor(((TextView) rootView.findViewById(R.id.codeError)).getCurrentTextColor())) {
            // Dark text gets a light header, and light text gets a dark one.
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
        } else {
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));
        }

        //add the reset buttons
        LinearLayout resetLayout = (LinearLayout) rootView.findViewById(R.id.layoutErrorsButtons);
        LinearLayout.LayoutParams buttonParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                              LinearLayout.LayoutParams.WRAP_CONTENT);
        // All reset buttons share this app-context wrapper with the radioButton style.
        ContextThemeWrapper contextList = new ContextThemeWrapper(MainApp.getAppContext(), R.style.radioButton);

        //create control buttons
        resetControlButton = new Button(contextList);
        resetControlButton.setBackgroundResource(Main.buttonBackground);
        resetControlButton.setText(getString(R.string.reset_control));
        resetControlButton.setOnClickListener(new ToggleClickListener(this));
        resetControlButton.setOnLongClickListener(new LongClickListener2(this));
        resetLayout.addView(resetControlButton, buttonParams);

        //create control buttons
        resetGroupButton = new Button(contextList);
        resetGroupButton.setBackgroundResource(Main.buttonBackground);
        resetGroupButton.setText(getString(R.string.reset_group));
        // Hidden until setResetButtonsVisibility shows it.
        resetGroupButton.setVisibility(View.GONE);
        resetGroupButton.setOnClickListener(new ResetGroupClickListener2(this));
        resetGroupButton.setOnLongClickListener(new MenuLongClickListener(this));
        resetLayout.addView(resetGroupButton, buttonParams);

        //create control buttons
        resetControllerButton = new Button(contextList);
        resetControllerButton.setBackgroundResource(Main.buttonBackground);
        resetControllerButton.setText(getString(R.string.reset_controller));
        resetControllerButton.setVisibility(View.GONE);
        resetControllerButton.setOnClickListener(new ResetClickListener5(this));
        resetControllerButton.setOnLongClickListener(new LongClickHideListener(this));
        resetLayout.addView(resetControllerButton, buttonParams);

        //create control buttons
        resetInitButton = new Button(contextList);
        resetInitButton.setBackgroundResource(Main.buttonBackground);
        resetInitButton.setText(getString(R.string.reset_init));
        resetInitButton.setVisibility(View.GONE);
        resetInitButton.setOnClickListener(new ResetInitClickListener(this));
        resetInitButton.setOnLongClickListener(new PanelLongClickListener22(this));
        resetLayout.addView(resetInitButton, buttonParams);

        // Created only for ECU code 34; setResetButtonsVisibility uses the same check.
        if(Main.ecuCode == 34) {   //add the configuration reset button
            resetConfButton = new Button(contextList);
            resetConfButton.setBackgroundResource(Main.buttonBackground);
            resetConfButton.setText(getString(R.string.reset_conf));
            resetConfButton.setVisibility(View.GONE);
            resetConfButton.setOnClickListener(new ResetConfirmListener(this));
            resetConfButton.setOnLongClickListener(new LongClickListener(this));
            resetLayout.addView(resetConfButton, buttonParams);
        }

        //return the user view to display in the parent fragment
        return rootView;
    }

    /**
     * Parse the error codes response into the list rows
     *
     */
    public void parseErrorResponse(String response) {

        //check if the response is valid
        if(!Main.isHexString(response)) {
            //clear the current table
            errorRows.clear();

            //show the invalid data row
            errorRows.add(new ValueItem("", 0, "Invalid Data about errors"));

        } else {
            //get the number of real errors
            if(response.length() < 6 || !response.substring(0, 4).equals("5902") ||
               response.length() == 6) {
                // Fewer than 6 digits, a prefix other than 5902, or exactly 6 digits means no
                // codes.
                errorCount = 0;       //wrong first byte

            } else {
                // Each code takes 8 hex digits after the 6-digit header, and a partial tail is
                // dropped: 22 digits give (22-6)/8 = 2 codes.
                errorCount = response.substring(6).length() / 8;
            }

            //clear the current table to start updating items
            errorRows.clear();

            //parse the individual error codes
            for(int code_idx = 0; code_idx < errorCount; code_idx++) {
                // Entry i has a 4-digit code at 6+8i, a 2-digit type at 10+8i and a 2-digit status
                // at 12+8i.
                if(response.length() < code_idx * 8 + 14) {  //skip insufficient entries
                    break;
                }

                //determine the current error code number
                String code_num  = response.substring(6 + code_idx * 8, 10 + code_idx * 8),   //the error code
                       error_num = response.substring(10 + code_idx * 8, 12 + code_idx * 8),   //the error type
                       code_stat = response.substring(12 + code_idx * 8, 14 + code_idx * 8);   //the error status

                //add the next error row
                errorRows.add(new ValueItem(buildErrorCode(code_num, error_num),
                                            buildErrorLabel("00", error_num, code_num),
                                            FragmentParams.parseHexInt(code_stat, 0, 1, false),
                                            DiagStrings.getDescription(buildCodeName(code_num))));
            }

            //add a row for no errors
            if(errorCount == 0) {
                // Only a valid hex response with zero codes gets this row; invalid hex gets the
                // invalid data row instead.
                errorRows.add(new ValueItem("", 0, getActivity().getString(R.string.no_errors)));
            }
        }

        adapter.refresh();
    }

    /*
     * Pass the next code to the listener, or an empty text after the payment notice
     */
    @Override
    public void onResume() {
        super.onResume();

        // After the payment notice, an empty text is sent in place of the code.
        listener.onText(paymentShown?"":hexCodes[3]);
    }
}
