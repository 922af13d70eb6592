/*
 * Shows stored error codes in a list and reacts to the hex replies the adapter sends back.
 * handleResponse strips spaces and sorts each reply by its leading hex digits: replies starting
 * with 58 are turned into rows by parseErrors, and the other recognised prefixes empty the list
 * and report a status string through listener. The rows, adapter and the shared pendingError field
 * come from BaseErrorCodesFragment, and onCreateView must run before any reply arrives because it
 * creates errorRows and adapter. Two buttons send reset requests through their own listeners, and
 * onResume and most replies end by sending hexCodes[31] through listener.onText.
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

/**
 * Фрагмент с кодами ошибок (с адаптером)
 */
public class ErrorsFragment6 extends BaseErrorCodesFragment {

    Button resetErrorButton, resetControllerButton;

    @Override
    public void handleResponse(String response) {
        // Spaces are removed first so the prefix tests and the fixed index arithmetic in
        // parseErrors work on a packed hex string.
        response = response.replace(" ", "");
        if (response.length() > 3 && response.startsWith("58")) {
            parseErrors(response);
            // A queued pendingError text replaces the usual hexCodes[31] follow-up: it is sent
            // once, cleared, and the method returns.
            if (!BaseErrorCodesFragment.pendingError.isEmpty()) {
                listener.onText(BaseErrorCodesFragment.pendingError);BaseErrorCodesFragment.pendingError = "";
                return;
            }
        } else if (response.length() > 2 && response.startsWith("54") || response.length() >= 2 && response.startsWith("51")) {
            // Reached for replies that start with 54 and are longer than two characters, or start
            // with 51 and have at least two; && binds tighter than ||, so each length check pairs
            // with its own prefix.
            errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);Main.retryCount = 500;
        } else if (response.length() > 4 && response.startsWith("7F14")) {
            errorRows.clear();
            adapter.refresh();
            // The status is reported only when the fifth character is not X, so 7F14X... clears
            // the list silently while 7F1412 reports error_reset.
            if (!response.startsWith("X", 4)) {
                listener.onCode(R.string.error_reset);
            }
        } else if (response.length() > 4 && response.startsWith("7F11")) {
            errorRows.clear();
            adapter.refresh();
            if (!response.startsWith("X", 4)) {
                listener.onCode(R.string.error_reset);
            }
        }

        // A pendingError that no reply consumed is dropped here, so it is not sent after a later
        // unrelated reply.
        if (!BaseErrorCodesFragment.pendingError.isEmpty()) {BaseErrorCodesFragment.pendingError = "";}
        listener.onText(hexCodes[31]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without a container nothing is inflated, and errorRows and adapter are not created in
        // this call.
        if (container == null) {
            return null;
        }
        rootView = inflater.inflate(R.layout.main_errors_abs, container, false);
        errorRows = new ArrayList<>();
        // A single blank row is shown until the first parsed reply replaces it.
        errorRows.add(new ValueItem("", 0, ""));
        adapter = new ErrorListAdapter(getActivity(), errorRows);
        setListAdapter(adapter);

        // The header shade is chosen to contrast with the text colour: dark text gets a light
        // header and light text a dark one.
        if (Main.isDarkColor(((TextView) rootView.findViewById(R.id.codeError)).getCurrentTextColor())) {
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
        } else {
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));
        }

        resetErrorButton = rootView.findViewById(R.id.reset_error);
        resetErrorButton.setBackgroundResource(Main.buttonBackground);
        resetErrorButton.setOnClickListener(new ResetErrorClickListener5(this));

        resetControllerButton = rootView.findViewById(R.id.reset_controller);
        resetControllerButton.setBackgroundResource(Main.buttonBackground);
        resetControllerButton.setText(R.string.reset_buffer);
        resetControllerButton.setOnClickListener(new BufferResetListener(this));

        return rootView;
    }

    /**
     * Expects a packed hex string whose third and fourth characters give the code count, e.g.
     * 5802ABCD1234 gives errorCount 2 and rows built from ABCD and 1234; handleResponse only calls
     * it with more than three characters, so both count digits exist.
     */
    public void parseErrors(String rawData) {
        if (Main.isHexString(rawData)) {
            // the second byte holds the number of stored codes, each code follows as 4 hex digits
            errorCount = ("0123456789ABCDEF".indexOf(rawData.toUpperCase(Locale.ENGLISH).charAt(2)) * 16 +
                    "0123456789ABCDEF".indexOf(rawData.toUpperCase(Locale.ENGLISH).charAt(3)));

            errorRows.clear();

            for(int i = 0; i < errorCount; i++){
                // Stops early when the reply is shorter than the count promises, so a truncated
                // frame shows only its complete codes.
                if(rawData.length() < 8 + i*4) break;
                String shortEcode = rawData.substring(4 + i*4,8 + i*4);
                // buildCodeName runs twice on the same four digits, once for the row label and
                // once as the key for translateWithFallback.
                errorRows.add(new ValueItem(buildCodeName(shortEcode), 0, translateWithFallback(buildCodeName(shortEcode), "pcu", "nm")));

            }
            // A count of zero shows one row with the no_errors text instead of an empty list.
            if(errorCount == 0) errorRows.add(new ValueItem("", 0, getActivity().getString(R.string.no_errors)));
        } else {
            // Non-hex input replaces every row with a single invalid-data row.
            errorRows.clear();
            errorRows.add(new ValueItem("", 0, "Invalid Data about errors"));
        }
        adapter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resuming sends the same hexCodes[31] text that ends handleResponse.
        listener.onText(hexCodes[31]);
    }
}
