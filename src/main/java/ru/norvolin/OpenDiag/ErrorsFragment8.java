/*
 * Lists stored error codes and handles the replies to read and clear requests. handleResponse
 * strips spaces and dispatches on the leading hex: 58 is decoded by parseErrors into errorRows,
 * while 54 and 7F14 empty the list, and each of these three branches refreshes the adapter. Unless
 * a 58 reply leaves pendingError set, the call ends by passing hexCodes[12] to the listener, as
 * onResume also does. onCreateView must run first, since it creates errorRows, the adapter and the
 * reset button.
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

public class ErrorsFragment8 extends BaseErrorCodesFragment {
    Button resetButton;

    @Override
    public void handleResponse(String response) {
        response = response.replace(" ", "");
        int len = response.length();
        // len > 3 guarantees that parseErrors can read the count digits at chars 2 and 3.
        if (len > 3 && response.substring(0, 2).equals("58")) {
            parseErrors(response);
            // A non-empty pendingError is shown instead of hexCodes[12], then cleared, and the
            // call returns.
            if (!pendingError.isEmpty()) {
                listener.onText(pendingError);
                pendingError = "";
                return;
            }
        } else if (len > 2 && response.substring(0, 2).equals("54")) {
            errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (len > 4 && response.substring(0, 4).equals("7F14")) {
            errorRows.clear();
            adapter.refresh();
            // len > 4 guarantees a fifth char; an X there suppresses the error_reset message.
            if (!response.substring(4, 5).equals("X")) {
                listener.onCode(R.string.error_reset);
            }
        }
        if (!pendingError.isEmpty()) {
            pendingError = "";
        }
        listener.onText(hexCodes[12]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        rootView = inflater.inflate(R.layout.main_errors_obd, container, false);
        errorRows = new ArrayList();
        errorRows.add(new ValueItem("", 0, ""));
        adapter = new ErrorListAdapter(getActivity(), errorRows);
        setListAdapter(adapter);
        // A dark code text color gets the light header, and any other color gets the dark one.
        if (Main.isDarkColor(((TextView) rootView.findViewById(R.id.codeError)).getCurrentTextColor())) {
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
        } else {
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));
        }
        resetButton = (Button) rootView.findViewById(R.id.reset_error);
        resetButton.setBackgroundResource(Main.buttonBackground);
        resetButton.setOnClickListener(new ResetErrorClickListener7(this));
        return rootView;
    }

    public void parseErrors(String errors) {
        if (Main.isHexString(errors)) {
            int i;
            errorCount = 0;
            // Chars 2 and 3 hold the error count in hex, so "5802..." gives 0*16 + 2 = 2.
            errorCount += "0123456789ABCDEF".indexOf(errors.toUpperCase(Locale.ENGLISH).charAt(2)) * 16;
            errorCount += "0123456789ABCDEF".indexOf(errors.toUpperCase(Locale.ENGLISH).charAt(3));
            errorRows.clear();
            // each error takes 6 hex chars: 4 for the code, 2 for the status
            for (i = 0; i < errorCount && errors.length() >= (i * 6) + 10; i++) {
                // For i = 1 the code is chars 10-14 and the status chars 14-16; the loop stops
                // early when the text is shorter than the count claims.
                ValueItem valueItem = new ValueItem(buildCodeName(errors.substring((i * 6) + 4, (i * 6) + 8)), FragmentParams.parseHexInt(errors.substring((i * 6) + 8, (i * 6) + 10), 0, 1, false), translateWithFallback(buildCodeName(errors.substring((i * 6) + 4, (i * 6) + 8)), "ccs", "rc"));
                errorRows.add(valueItem);
            }
            // A count of 0 shows one no_errors row, while a nonzero count with too little data
            // leaves the list empty.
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
        listener.onText(hexCodes[12]);
    }
}
