/*
 * Error-code screen that polls the controller with hexCodes[10] and handles each reply according
 * to its leading service bytes. onResume sends the first poll, and handleResponse ends by sending
 * it again, so polling repeats for as long as replies keep arriving. An error-list reply is parsed
 * into errorRows and shown through the adapter. Reset and restart replies clear the list and
 * report a status string. A command left in the shared pendingError takes the place of one poll
 * right after an error list, and is discarded after any other reply.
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

public class ControllerFragment extends BaseErrorCodesFragment {
    /**
     * Set to "l" in onCreateView when Main.ecuCode is 0x41; otherwise it stays empty.
     */
    String mode = "";
    Button resetErrorButton;
    Button resetControllerButton;

    @Override
    public void handleResponse(String str) {
        // Spaces are removed so the prefix and index checks below work on bare hex digits, e.g.
        // "58 01 ..." becomes "5801...".
        String response = str.replace(" ", "");
        int responseLength = response.length();
        // More than three characters are required because parseErrorList reads the error count
        // from characters 2 and 3.
        if (responseLength > 3
                && response.substring(0, 2).equals("58")) {
            // Проверка на положительный ответ - возвращены ошибки
            parseErrorList(response);
            // A pending command replaces the next poll and is sent only once; the early return
            // skips the resend of hexCodes[10] below.
            if (!pendingError.isEmpty()) {
                listener.onText(pendingError);
                pendingError = "";
                return;
            }
        } else if (responseLength > 2
                && response.substring(0, 2).equals("54")) {
            // Проверка на положительный ответ - ошибки сброшены
            errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (responseLength > 4
                && response.substring(0, 4).equals("7F14")) {
            // Проверка на отрицательный ответ
            errorRows.clear();
            adapter.refresh();
            // The length check above guarantees that index 4 exists; an X there suppresses the
            // reset-failure message.
            if (!response.substring(4, 5).equals("X")) {
                listener.onCode(R.string.error_reset);
            }
        } else if (responseLength >= 2
                && response.substring(0, 2).equals("51")) {
            // Проверка на положительный ответ перезапуска ЭБУ
            errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (responseLength > 4
                && response.substring(0, 4).equals("7F11")) {
            // Проверка на отрицательный ответ перезапуска ЭБУ
            errorRows.clear();
            adapter.refresh();
            if (!response.substring(4, 5).equals("X")) {
                listener.onCode(R.string.error_reset);
            }
        }
        // Any pending command not sent above is dropped here, so it never outlasts the reply that
        // followed it.
        if (!pendingError.isEmpty()) {
            pendingError = "";
        }
        // повторяем опрос ошибок
        listener.onText(hexCodes[10]);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without a parent container no view is built and null is returned.
        if (container == null) {
            return null;
        }
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.main_errors_abs, container, false);
        errorRows = new ArrayList<>();
        // A blank placeholder row keeps the list non-empty until the first error-list reply
        // replaces it.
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
        resetErrorButton.setOnClickListener(new ResetErrorClickListener6(this));
        resetControllerButton = (Button) rootView.findViewById(R.id.reset_controller);
        resetControllerButton.setBackgroundResource(Main.buttonBackground);
        resetControllerButton.setOnClickListener(new ResetControllerListener2(this));
        if (Main.ecuCode == 0x41) mode = "l";
        return rootView;
    }

    /**
     * Fills errorRows from a hex error-list reply. Characters 2 and 3 give the count, and each
     * record takes six characters from index 4: a four-character code followed by a two-character
     * value. For "58020101AA0202BB" the count is 0*16+2=2, giving codes from "0101" and "0202"
     * with values parsed from "AA" and "BB". Parsing stops at the first record the data is too
     * short for. A zero count shows the no-errors row, and non-hex input shows a single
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
                // Record i needs characters up to 10 + 6i, e.g. 16 for the second record (i = 1).
                if (rawData.length() >= 8 + i * 6 + 2) {
                    String errorCode = rawData.substring(4 + i * 6, 8 + i * 6);
                    String timeStamp = rawData.substring(8 + i * 6, 10 + i * 6);
                    errorRows.add(new ValueItem(buildCodeName(errorCode),
                            FragmentParams.parseHexInt(timeStamp, 0, 1, false), DiagStrings
                            .getDescription(buildCodeName(errorCode))));
                } else {
                    break;
                }
            }
            if (errorCount == 0) {
                errorRows
                        .add(new ValueItem("", 0, getActivity().getString(
                                R.string.no_errors)));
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
        // Starts the poll loop each time the screen resumes; handleResponse keeps it going.
        listener.onText(hexCodes[10]);
    }
}
