/*
 * Shows the ABS fault list and reacts to each controller reply. handleResponse removes spaces and
 * branches on the reply's leading hex characters. A "58" reply is parsed by parseErrors into
 * errorRows. "54" or "51" empty the list, report R.string.error_ok and set Main.retryCount to 500.
 * "7F14" or "7F11" empty the list and report R.string.error_reset unless the fifth character is
 * "X". onCreateView creates errorRows and adapter, so it must run before the other methods; after
 * most replies, and on every resume, hexCodes[12] goes to listener.onText.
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

//====================================================================================================================================
public class AbsErrorsFragment extends BaseErrorCodesFragment
{
//------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void handleResponse(String result)
    {
        String temp = result;
        temp = temp.replace(" ", "");
        // A non-empty pendingError is sent in place of hexCodes[12] and then cleared, and the
        // early return skips the usual hexCodes[12] call.
        if (temp.length() > 2 && temp.substring(0,2).equals("58"))
        {
            parseErrors(temp);
            if (!pendingError.isEmpty())
            {
                listener.onText(pendingError);
                pendingError = "";
                return;
            }
        }
        else
        if (temp.length() > 2 && temp.substring(0,2).equals("54"))
        {
            errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        }
        else
        if (temp.length() > 4 && temp.substring(0,4).equals("7F14"))
        {
            errorRows.clear();
            adapter.refresh();
            // The check length() > 4 guarantees a fifth character, so substring(4,5) cannot go out
            // of range.
            if (!temp.substring(4,5).equals("X"))
                listener.onCode(R.string.error_reset);
        }
        else
        if (temp.length() >= 2 && temp.substring(0,2).equals("51"))
        {
            errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        }
        else
        if (temp.length() > 4 && temp.substring(0,4).equals("7F11"))
        {
            errorRows.clear();
            adapter.refresh();
            if (!temp.substring(4,5).equals("X"))
                listener.onCode(R.string.error_reset);
        }

        // Any pendingError left here is dropped, so it is not sent by a later reply.
        if (!pendingError.isEmpty()){
            pendingError = "";
        }

        listener.onText(hexCodes[12]);
    }
//------------------------------------------------------------------------------------------------------------------------------------
    Button resetErrorButton;
    Button resetControllerButton;
//------------------------------------------------------------------------------------------------------------------------------------    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Returns no view when there is no parent to attach it to.
        if (container == null)
        {
            return null;
        }
        rootView = inflater.inflate(R.layout.main_errors_abs, container, false);

        errorRows = new ArrayList<ValueItem>();
        // A single blank row keeps the list from showing as empty before the first reply arrives.
        errorRows.add(new ValueItem("",0, ""));
        adapter = new ErrorListAdapter(this.getActivity(), errorRows);
        setListAdapter(adapter);

        // Change table header color
        TextView codeView = (TextView) rootView.findViewById(R.id.codeError);
        // A dark text colour gets a light header background and a light one gets a dark header, so
        // the header keeps its contrast under either theme.
        if (Main.isDarkColor(codeView.getCurrentTextColor()))
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
        else
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));

        resetErrorButton = (Button) rootView.findViewById(R.id.reset_error);
        resetErrorButton.setBackgroundResource(Main.buttonBackground);
        resetErrorButton.setOnClickListener(new ResetErrorClickListener8(this));

        resetControllerButton = (Button) rootView.findViewById(R.id.reset_controller);
        resetControllerButton.setBackgroundResource(Main.buttonBackground);
        resetControllerButton.setOnClickListener(new ControllerButtonClickListener(this));

        return rootView;
    }
//------------------------------------------------------------------------------------------------------------------------------------
    public void parseErrors(String result)
    {
        // Layout is "58", a two-digit hex record count, then 6-character records: a 4-character
        // code and a 2-character value. Example: "5801123408" gives a count of 0x01 = 1, code
        // "1234" and value "08".
        if (Main.isHexString(result) && result.length() >= 4)
        {
            // Only the count is read from the upper-cased copy; codes and values are cut from the
            // original string.
            String temp = result.toUpperCase(Locale.ENGLISH);
            errorCount  = "0123456789ABCDEF".indexOf(temp.charAt(2)) * 0x10 +
                          "0123456789ABCDEF".indexOf(temp.charAt(3));
            errorRows .clear();
            for (int i=0; i < errorCount; i++)
            {
                // If the count promises more records than the string holds, the loop stops at the
                // first incomplete one. The rows parsed so far are kept.
                if (result.length() >= 10 + i*6)
                    errorRows.add(new ValueItem(buildCodeName(result.substring( 4 + i*6, 8 + i*6)),
                                                FragmentParams.parseHexInt(result.substring(8 + i*6,10 + i*6),0,1,false),
                                                translateDescription(buildCodeName(result.substring( 4 + i*6, 8 + i*6)),"abs")));
                else
                    break;
            }
            // The "no errors" row appears only for a zero count, not when a non-zero count found
            // no complete record.
            if (errorCount == 0)
                errorRows.add(new ValueItem("", 0, getActivity().getString(R.string.no_errors)));
        }
        else
        {
            errorRows.clear();
            errorRows.add(new ValueItem("", 0, "Invalid Data about errors"));
        }
        // The adapter is refreshed on both the valid and the invalid path.
        adapter.refresh();
    }
//------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onResume()
    {
        super.onResume();
        listener.onText(hexCodes[12]);
    }
}
//====================================================================================================================================
