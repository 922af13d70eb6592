package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Фрагмент опроса Доступная информация SecurityInfo
 */
public class SecurityInfoFragment extends DiagFragment {
    public static String securityPrefix = "1A";                             //  Префикс запроса
    /**
     * securityCodes and infoIds must stay the same length (11), since one index walks both.
     */
    public static String[] securityCodes = {"90", "91", "92", "94", "97",   // Список массива идентификаторов запросов
            "98", "99", "9A", "9B", "9C", "9D"};
    public int[] infoIds = {20, 21, 22, 23, 24, 25, 26,             // Идентификаторы подписей строк
            27, 33, 34, 35};
    /**
     * One-based after onResume: the reply to securityCodes[k] fills infoFields[k]; 0 means no request is
     * pending.
     */
    public int codeIndex = 0;                                               // Текущий номер запроса (в массивах)
    int responseLength = 0;

    @Override
    public void onResponse(String str) {
        String response = str.replace(" ", "");
        responseLength = response.length();
        // A reply with no request pending only refreshes the list.
        if (codeIndex <= 0 || codeIndex > infoIds.length) { // номер пакета выходит за границы диапазона?
            adapter.refresh();
            return;
        }
        if ((responseLength > 4)
                && (response.substring(0, 2).equals("5A"))) {
            // The value starts after the 4-character header; only the ninth item is decoded with
            // the flag off.
            infoFields[codeIndex - 1].setValue(decodeHexText(
                    response.substring(4), codeIndex == 9 ? false
                            : true));
        }
        // After the last item, an empty request ends the sequence and the index returns to 0.
        if (codeIndex == infoIds.length) {
            codeIndex = 0;
            listener.onValueChanged("");
        } else {
            // codeIndex already points at the next code here, so it is sent before the increment.
            listener.onValueChanged(securityPrefix
                    + securityCodes[codeIndex]);
            codeIndex++;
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
        rootView.findViewById(R.id.ebu_containet_fmt)
                .setMinimumHeight(
                        container.findViewById(R.id.ebu_containet)
                                .getHeight());
        infoFields = new TextPair[infoIds.length];
        items = new ArrayList<>();
        for (int i = 0; i < infoIds.length; i++) {
            // отрисовываем по одной строке-заглушке для каждого
            // параметра в запросе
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
        codeIndex = 0;
        // For ecuCode 0x14 or 0x15 without flagD the first request goes after security access;
        // the following ones go as they are.
        if (!Main.flagD && (Main.ecuCode == 0x15
                || Main.ecuCode == 0x14)) {
            listener.onValueChanged("SECURITY>" + securityPrefix + securityCodes[codeIndex]);
        } else {
            listener.onValueChanged(securityPrefix + securityCodes[codeIndex]);
        }
        // Move to 1 so the first reply lands in infoFields[0].
        codeIndex++;
    }
}
