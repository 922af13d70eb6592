/*
 * Error-code screen that polls with hexCodes[30] and recognizes error lists by a leading "53".
 * Each error record is a four-character code with no extra value, and its description comes from
 * translateDescription with "pcu". onResume sends the first poll and handleResponse resends it
 * after every reply, so polling continues while replies come. Reset and restart replies clear the
 * list and report a status string. A shared pendingError command replaces one poll directly after
 * an error list and is dropped after any other reply.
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

public class ControllerPanel extends BaseErrorCodesFragment {
    Button resetErrorButton;
    Button resetControllerButton;

    @Override
    public void handleResponse(String str) {
        // Spaces are stripped so the prefixes and indexes refer to bare hex digits.
        String response = str.replace(" ", "");
        int responseLength = response.length();
        if (responseLength > 3
                && response.startsWith("53")) {
            // Проверка на положительный ответ - возвращены ошибки
            parseErrorList(response);
            // Sent once instead of the next poll; the return skips the resend below.
            if (!pendingError.isEmpty()) {
                listener.onText(pendingError);
                pendingError = "";
                return;
            }
        } else if (responseLength > 2
                && response.startsWith("54")) {
            // Проверка на положительный ответ - ошибки сброшены
            errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (responseLength > 4
                && response.startsWith("7F14")) {
            // Проверка на отрицательный ответ
            errorRows.clear();
            adapter.refresh();
            // startsWith with an offset returns false rather than throwing if the string ends
            // before index 4; an X there suppresses the reset-failure message.
            if (!response.startsWith("X", 4)) {
                listener.onCode(R.string.error_reset);
            }
        } else if (responseLength >= 2
                && response.startsWith("51")) {
            // Проверка на положительный ответ перезапуска ЭБУ
            errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (responseLength > 4
                && response.startsWith("7F11")) {
            // Проверка на отрицательный ответ перезапуска ЭБУ
            errorRows.clear();
            adapter.refresh();
            if (!response.startsWith("X", 4)) {
                listener.onCode(R.string.error_reset);
            }
        }
        // A pending command that was not sent above is discarded here.
        if (!pendingError.isEmpty()) {
            pendingError = "";
        }
        // повторяем опрос ошибок
        listener.onText(hexCodes[30]);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // No container means no view, so null is returned.
        if (container == null) {
            return null;
        }
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.main_errors_abs, container, false);
        errorRows = new ArrayList<>();
        // Placeholder row so the list has content before the first reply arrives.
        errorRows.add(new ValueItem("", 0, ""));
        adapter = new ErrorListAdapter(getActivity(), errorRows);
        setListAdapter(adapter);
        TextView textView = (TextView) rootView.findViewById(R.id.codeError);
        // цвет заголовка выбираем по яркости цвета текста
        if (Main.isDarkColor(textView.getCurrentTextColor())) {
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(
                    Color.parseColor("#EEEEEE"));
        } else {
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(
                    Color.parseColor("#333333"));
        }
        resetErrorButton = (Button) rootView.findViewById(R.id.reset_error);
        resetErrorButton.setBackgroundResource(Main.buttonBackground);
        resetErrorButton
                .setOnClickListener(new ResetErrorClickListenerAlt(this));
        resetControllerButton = (Button) rootView.findViewById(R.id.reset_controller);
        resetControllerButton.setBackgroundResource(Main.buttonBackground);
        resetControllerButton.setOnClickListener(new ResetControllerButtonListener(this));
        return rootView;
    }

    /**
     * Builds errorRows from a hex reply whose characters 2 and 3 give the record count and whose
     * records are four characters each, starting at index 4. For "530201020304" the count 2 gives
     * codes from "0102" and "0304", each with value 0. Parsing stops at the first record the data
     * cannot hold. A zero count adds the no-errors row, and non-hex input adds a single
     * invalid-data row.
     */
    public void parseErrorList(String rawData) {
        if (Main.isHexString(rawData)) {
            errorCount = "0123456789ABCDEF".indexOf(rawData
                    .toUpperCase(Locale.ENGLISH).charAt(2)) * 16
                    + "0123456789ABCDEF".indexOf(rawData
                    .toUpperCase(Locale.ENGLISH).charAt(3));
            errorRows.clear();
            for (int i = 0; i < errorCount; i++) {
                // Record i ends at 8 + 4i, so this check is exactly the length that substring
                // needs, e.g. 12 for i = 1.
                if (rawData.length() >= 8 + i * 4) {
                    String errorCode = rawData.substring(4 + i
                            * 4, 8 + i * 4);
                    errorRows.add(new ValueItem(
                            buildCodeName(errorCode), 0, translateDescription(
                            buildCodeName(errorCode), "pcu")));
                } else {
                    break;
                }
            }
            if (errorCount == 0) {
                errorRows.add(new ValueItem("", 0, getActivity().getString(
                        R.string.no_errors)));
            }
        } else {
            errorRows.clear();
            errorRows.add(new ValueItem("", 0,
                    "Invalid Data about errors"));
        }
        adapter.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the poll loop on every resume.
        listener.onText(hexCodes[30]);
    }


}
