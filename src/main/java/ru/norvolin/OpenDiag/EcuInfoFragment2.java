/*
 * ECU data screen that reads seven identifiers one after another with the "22" read prefix and
 * writes each matching "62" reply into its row of infoFields. onResume sends the first request,
 * and each onResponse decodes the reply, then sends the next identifier. After the seventh
 * identifier it resets codeIndex and sends an empty string. Replies containing ":" are normalized
 * by Main.normalizeFrame and carry a length byte that sets responseLength; other replies use their
 * full length. There are more rows than identifiers because two replies each fill two rows.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Фрагмент опроса Данные ЭБУ
 */
public class EcuInfoFragment2 extends DiagFragment {
    public static String readPrefix = "22";                         //  Префикс запроса
    /**
     * Order matters: the first five identifiers fill infoFields[0] to [4] by index, while E248
     * fills rows 5 and 6 and E24A fills rows 7 and 8.
     */
    public static String[] readCodes = {"E300", "E305", "E310",     // Список массива идентификаторов запросов
            "E400", "E221", "E248", "E24A"};
    /**
     * Nine labels, one per row; the last four belong to the two-part values of E248 and E24A.
     */
    public int[] infoIds = {7, 8, 9, 74, 70, 111, 112,              // Идентификаторы подписей строк
            113, 114};
    /**
     * Index of the request last sent; onResponse advances it from 0 to 6 and then wraps to 0.
     */
    public int codeIndex = 0;                                       // Текущий номер запроса
    /**
     * Expected reply size in hex characters, taken from the length byte of a prefixed frame or
     * from the string length.
     */
    int responseLength = 0;                                         // Длина ответного пакета

    /**
     * Returns the data after the six-character header ("62" plus identifier), up to
     * responseLength, decoded as text. For example, responseLength 40 yields 34 hex characters,
     * which is 17 bytes. A reply shorter than responseLength gives an empty string instead of an
     * exception.
     */
    private String decodeValue(String response, boolean ifAsciiFilter) {
        if (response.length() < responseLength) {            // защита от       ошибок связи
            return "";
        }
        return decodeHexText(response.substring(6)
                .substring(0, responseLength - 6), ifAsciiFilter);
    }

    @Override
    public void onResponse(String str) {
        String response;
        boolean hasPrefix;
        // обработка с учетом префикса CAN
        if (str.contains(":")) {
            str = Main.normalizeFrame(str);
            hasPrefix = true;
        } else if (str.contains("CAN ERROR")) {
            listener.onIndexChanged(R.string.error_can);
            return;
        } else {
            hasPrefix = false;
        }
        response = str.replace(" ", "");
        if (hasPrefix) {
            // Characters 1 and 2 are the byte count in hex, doubled to give hex characters: "14"
            // means 20 bytes and responseLength 40. The first three characters are then dropped so
            // the reply starts at its service byte.
            responseLength = ("0123456789ABCDEF".indexOf(response
                    .toUpperCase(Locale.ENGLISH).charAt(1)) * 16 + "0123456789ABCDEF"
                    .indexOf(response.toUpperCase(Locale.ENGLISH).charAt(2))) * 2;
            response = response.substring(3);
        } else {
            responseLength = response.length();
        }
        // Six characters are needed to compare the "62" + identifier header.
        if (responseLength > 5) {
            if (response.substring(0, 6).equals(("62" + readCodes[0]))) {
                infoFields[0].setValue(decodeValue(response, true));
            }
            if (response.substring(0, 6).equals(("62" + readCodes[1]))) {
                infoFields[1].setValue(decodeValue(response, true));
            }
            if (response.substring(0, 6).equals(("62" + readCodes[2]))) {
                infoFields[2].setValue(decodeValue(response, true));
            }
            if (response.substring(0, 6).equals(("62" + readCodes[3]))) {
                // The values parsed at payload offsets 3, 2, 0 and 1 are printed in that order as
                // hex pairs: 0A, 0B, 0C, 0D at offsets 0 to 3 give "0D.0C.0A0B".
                try {
                    String payload = response.substring(6);
                    infoFields[3].setValue(String.format("%02X.%02X.%02X%02X",
                            FragmentParams.parseHexInt(payload, 3, 1, false),
                            FragmentParams.parseHexInt(payload, 2, 1, false),
                            FragmentParams.parseHexInt(payload, 0, 1, false),
                            FragmentParams.parseHexInt(payload, 1, 1, false)));
                } catch (IndexOutOfBoundsException e) {
                    // неполный ответ - поле не обновляем
                }
            }
            if (response.substring(0, 6).equals(("62" + readCodes[4]))) {
                infoFields[4].setValue(decodeValue(response, true));
            }
            if (response.substring(0, 6).equals(("62" + readCodes[5]))) {
                try {
                    // Each part is four hex characters; on a short reply the first part may
                    // already be set when the second one throws.
                    infoFields[5].setValue(response.substring(6, 10));
                    infoFields[6].setValue(response.substring(10, 14));
                } catch (IndexOutOfBoundsException e) {
                    // неполный ответ - поле не обновляем
                }
            }
            if (response.substring(0, 6).equals(("62" + readCodes[6]))) {
                try {
                    infoFields[7].setValue(response.substring(6, 10));
                    infoFields[8].setValue(response.substring(10, 14));
                } catch (IndexOutOfBoundsException e) {
                    // неполный ответ - поле не обновляем
                }
            }
        } // конец декодирования ответа ЭБУ
        // After index 6 the index wraps to 0 and an empty string is sent instead of a request.
        if (codeIndex < 6) {
            codeIndex++;
            listener.onValueChanged(readPrefix + readCodes[codeIndex]);
        } else {
            codeIndex = 0;
            listener.onValueChanged("");
        }
        adapter.refresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        View rootView;
        rootView = inflater.inflate(R.layout.main_info, container, false);
        // The inner container's minimum height is copied from the parent's container so the list
        // area fills it.
        rootView.findViewById(R.id.ebu_containet_fmt)
                .setMinimumHeight(
                        container.findViewById(R.id.ebu_containet)
                                .getHeight());
        infoFields = new TextPair[infoIds.length];
        items = new ArrayList<>();
        // One row per label, each starting empty, so every reply has a field waiting for it.
        for (int i = 0; i < infoIds.length; i++) {
            // отрисовываем по одной строке-заглушке для каждого параметра в запросе
            infoFields[i] = new TextPair(DiagStrings
                    .getDescription("info_" + String.valueOf(infoIds[i])), "");
            items.add(infoFields[i]);
        }
        setListAdapter(adapter = new InfoAdapter(getActivity(), items));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the sequence from E300.
        codeIndex = 0;
        listener.onValueChanged(readPrefix + readCodes[codeIndex]);
    }

}
