/*
 * Shows the fault list of a controller whose replies may arrive as framed multi-line messages.
 * handleResponse first unwraps a frame containing ":" and works out responseLength in hex
 * characters, or stops at a CAN error. It then branches on the leading bytes: "59" goes to
 * parseErrors, "54" and "51" report success, and "7F14" and "7F11" report a reset error.
 * parseErrors turns a "5902" reply into 8-character records in errorRows. onCreateView builds
 * errorRows and adapter, which the other methods rely on, and hexCodes[3] is sent to
 * listener.onText after replies and on resume.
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

//====================================================================================================================================
public class CcsErrorsFragment extends BaseErrorCodesFragment
{
    
    
//------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void handleResponse(String result)
    {
        int responseLength = -1; // Negative value to signal that multi-frame is not detected
        String temp = result;
        if (temp.contains(":"))
        {
            String temp2 = Main.normalizeFrame(temp);
            // Characters 1 and 2 of the normalized frame give its byte length. Example: "1A" is 26
            // bytes, so responseLength is 52 hex characters.
            int frameLength = "0123456789ABCDEF".indexOf(temp2.charAt(1)) * 0x10 +
                    "0123456789ABCDEF".indexOf(temp2.charAt(2));
            responseLength = frameLength*2;
            // A space (code 32) after the header means the data starts one character later.
            temp = temp2.substring((temp2.charAt(3) == 32) ? 4 : 3);
        }
        else
        if (temp.contains("CAN ERROR"))
        {
            listener.onCode(R.string.error_can);
            return;
        }
        temp = temp.replace(" ", "");
        // After this block responseLength never exceeds temp.length(). A framed reply shorter than
        // its declared length gets 0, which matches none of the branches below.
        if (responseLength < 0)
            responseLength = temp.length();
        else
        if (temp.length() < responseLength)
            responseLength = 0;

        // Only the declared length is parsed, so characters past the frame's end are ignored.
        if (responseLength > 2 && temp.substring(0,2).equals("59"))
        {
            parseErrors(temp.substring(0,responseLength));
            if (!pendingError.isEmpty())
            {
                listener.onText(pendingError);
                pendingError = "";
                return;
            }
        }
        else
        if (responseLength > 2 && temp.substring(0,2).equals("54"))
        {
            errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        }
        else
        if (responseLength > 4 && temp.substring(0,4).equals("7F14"))
        {
            errorRows.clear();
            adapter.refresh();
            if (!temp.substring(4,5).equals("X"))
                listener.onCode(R.string.error_reset);
        }
        else
        if (responseLength >= 2 && temp.substring(0,2).equals("51"))
        {
            errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        }
        else
        if (responseLength > 4 && temp.substring(0,4).equals("7F11"))
        {
            errorRows.clear();
            adapter.refresh();
            if (!temp.substring(4,5).equals("X"))
                listener.onCode(R.string.error_reset);
        }

        // A pendingError not used by the "59" branch is discarded here.
        if (!pendingError.isEmpty()){
            pendingError = "";
        }

        listener.onText(hexCodes[3]);
    }
//------------------------------------------------------------------------------------------------------------------------------------
    Button resetErrorButton;
    Button resetControllerButton;
//------------------------------------------------------------------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (container == null) {
            return null;
        }
        rootView = inflater.inflate(R.layout.main_errors_ccs, container, false);

        errorRows = new ArrayList<ValueItem>();
        errorRows.add(new ValueItem("",0, ""));
        adapter = new ErrorListAdapter(this.getActivity(), errorRows);
        setListAdapter(adapter);

        // Change table header color
        TextView codeView = (TextView) rootView.findViewById(R.id.codeError);
        if (Main.isDarkColor(codeView.getCurrentTextColor()))
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
        else
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));

        resetErrorButton = (Button) rootView.findViewById(R.id.reset_error);
        resetErrorButton.setBackgroundResource(Main.buttonBackground);
        // The reset-error and reset-controller buttons get different listeners, each built with
        // this fragment.
        resetErrorButton.setOnClickListener(new ResetErrorOrDialogClickListener(this));

        resetControllerButton = (Button) rootView.findViewById(R.id.reset_controller);
        resetControllerButton.setBackgroundResource(Main.buttonBackground);
        resetControllerButton.setOnClickListener(new ResetEcuClickListener(this));

        return rootView;
    }
//------------------------------------------------------------------------------------------------------------------------------------
    public void parseErrors(String result)
    {
        // Only a "5902" reply longer than 6 characters yields records. Any other hex reply, a
        // "5902" header alone included, ends up as a zero count and the "no errors" row.
        if (Main.isHexString(result))
        {
            if ((result.length() >= 6) && (result.substring(0,4).equals("5902")) && (result.length() != 6))
            {
                // Integer division drops a partial trailing record. Example: a length of 22 gives
                // (22 − 6) / 8 = 2 records.
                errorCount = result.substring( 6).length()/8;
            }
            else
                errorCount = 0;
            errorRows.clear();
            // Each record starts at 6 + 8·i and holds a 4-character code, a 2-character byte for
            // the code and label builders, and a 2-character value parsed as an int.
            for (int i=0; i < errorCount; i++)
            {
                if (result.length() >= 14 + i*8)
                    errorRows.add(new ValueItem(
                            buildErrorCode(result.substring(6 + i*8,10 + i*8), result.substring(10 + i*8,12 + i*8)),
                            buildErrorLabel("00", result.substring(10 + i*8,12 + i*8), result.substring( 6 + i*8,10 + i*8)),
                            FragmentParams.parseHexInt(result.substring(12 + i*8,14 + i*8),0,1,false),
                            translateDescription(buildCodeName(result.substring( 6 + i*8,10 + i*8)), "ccs")));
                else
                    break;
            }
            if (errorCount == 0)
                errorRows.add(new ValueItem("", 0, getActivity().getString(R.string.no_errors)));
        }
        else
        {
            // Non-hex input replaces the whole list with a single notice row.
            errorRows.clear();
            errorRows.add(new ValueItem("", 0, "Invalid Data about errors"));
        }
        adapter.refresh();
    }
//------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public void onResume()
    {
        super.onResume();
        listener.onText(hexCodes[3]);
    }
//------------------------------------------------------------------------------------------------------------------------------------
}
//====================================================================================================================================
