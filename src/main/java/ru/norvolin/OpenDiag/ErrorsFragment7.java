/*
 * Shows a controller's stored error codes in a list and offers a group of reset buttons.
 * handleResponse strips spaces from each reply and dispatches on its leading bytes: a 58 reply is
 * parsed into rows by parseErrorTable, 54 and 51 replies clear the list and report error_ok, and
 * 7F14 or 7F11 replies clear the list and report error_reset. onCreateView builds the list and
 * adds the four buttons at run time, unless it shows a payment notice instead. pendingError,
 * shared through the base class, holds text that is shown once after the next error table.
 */
package ru.norvolin.OpenDiag;

import android.app.Activity;
import android.content.Context;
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
import java.util.Locale;

public class ErrorsFragment7
extends BaseErrorCodesFragment
{
    /**
     * The control button starts visible; the three below it start hidden and are shown or hidden
     * together by setResetButtonsVisibility.
     */
    Button resetControlButton;
    Button resetGroupButton;
    Button resetControllerButton;
    Button resetInitButton;

    /**
     * With View.GONE the first button reads reset_control and the other three hide; with any other
     * value it reads reset_error and the other three take that visibility.
     */
    final void setResetButtonsVisibility(int visibility)
    {
        TextView textView;
        int stringId;
        if (visibility == View.GONE)
        {
            textView = resetControlButton;
            stringId = R.string.reset_control;
        }
        else
        {
            textView = resetControlButton;
            stringId = R.string.reset_error;
        }
        textView.setText(getString(stringId));
        resetGroupButton.setVisibility(visibility);
        resetControllerButton.setVisibility(visibility);
        resetInitButton.setVisibility(visibility);
    }
    
    @Override
    public void handleResponse(String response)
    {
        // Spaces are removed so that the prefix checks and offsets below see one continuous hex
        // string, e.g. "58 01 ..." becomes "5801...".
        String errStr = response.replace(" ", "");
        int errLen = errStr.length();

        // A 58 reply needs at least four characters, so the count byte at positions 2 and 3 is
        // present before parseErrorTable reads it.
        if (errLen > 3 && errStr.substring(0,2).equals("58"))
        {
            // error table
            parseErrorTable(errStr);
            // A pending text replaces the usual hexCodes[12] status and is cleared here, so it is
            // shown only once, after the first error table that follows.
            if (!pendingError.isEmpty())
            {
                listener.onText(pendingError);
                pendingError = "";
                return;
            }
        }
        else
        {
            if (errLen > 2 && errStr.substring(0,2).equals("54"))
            {
                errorRows.clear();
                adapter.refresh();
                listener.onCode(R.string.error_ok);
                Main.retryCount = 500;
            }
            else
            {
                if (errLen > 4 && errStr.substring(0,4).equals("7F14"))
                {
                    errorRows.clear();
                    adapter.refresh();
                    // substring(4,5) needs a fifth character, which errLen > 4 guarantees; an X
                    // there suppresses the error_reset message, but the list is still cleared.
                    if (!errStr.substring(4,5).equals("X"))
                        listener.onCode(R.string.error_reset);
                }
                else
                {
                    // Unlike the other prefixes, a reply that is exactly the two characters 51 is
                    // accepted.
                    if (errLen >= 2 && errStr.substring(0,2).equals("51"))
                    {
                        errorRows.clear();
                        adapter.refresh();
                        listener.onCode(R.string.error_ok);
                        Main.retryCount = 500;
                    }
                    else
                    {
                        if (errLen > 4 && errStr.substring(0,4).equals("7F11"))
                        {
                            errorRows.clear();
                            adapter.refresh();
                            if (!errStr.substring(4,5).equals("X"))
                                listener.onCode(R.string.error_reset);
                        }
                    }
                }
            }
        }

        // Every path except the early return in the 58 branch ends here, so a pending text that
        // was not shown is dropped and hexCodes[12] is shown.
        if (!pendingError.isEmpty())
        {
            pendingError = "";
        }
        listener.onText(hexCodes[12]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        Context cx1,cx2;
        LinearLayout.LayoutParams buttonLayout;

        if (parent == null)
        {
            return null;
        }

        rootView = inflater.inflate(R.layout.main_errors, parent, false);
        // When autoDetectEcu is non-zero, lastResult is 31 and the unit is 22 to 25, only a
        // centred payment toast is shown; the returned view gets no list rows or buttons, and
        // paymentShown makes onResume send empty text.
        if (Main.autoDetectEcu != 0 && Main.lastResult == 31)
        {
            int unit = Main.selectedUnit;
            if (unit == 25 || unit == 22 || unit == 23 || unit == 24)
            {
                paymentShown = true;
                Context context = getActivity().getBaseContext();
                Toast toast = Toast.makeText(context, R.string.payment_info, Toast.LENGTH_LONG);
                TextView msgText;
                // The toast's view may be null, so the message is centred only when both the view
                // and its message text exist.
                if (toast.getView() != null)
                {
                    msgText = (TextView)toast.getView().findViewById(android.R.id.message);
                    if (msgText != null)
                    {
                        msgText.setGravity(Gravity.CENTER);
                    }
                }
                toast.show();
                return rootView;
            }
        }

        // A single blank row fills the list until the first error table arrives.
        errorRows = new ArrayList<ValueItem>();
        errorRows.add(new ValueItem("", 0, ""));
        adapter = new ErrorListAdapter(getActivity(), errorRows);
        setListAdapter(adapter);

        View codeError;
        TextView codeError2;
        View headLayout;
        String headColor;

        codeError = rootView.findViewById(R.id.codeError);
        codeError2 = (TextView)codeError;
        // The header background contrasts with the text colour of the codeError view: light grey
        // behind dark text, dark grey behind light text.
        if (Main.isDarkColor(codeError2.getCurrentTextColor()))
        {
            headLayout = rootView.findViewById(R.id.tableHeader);
            headColor = "#EEEEEE";
        }
        else
        {
            headLayout = rootView.findViewById(R.id.tableHeader);
            headColor = "#333333";
        }
        headLayout.setBackgroundColor(Color.parseColor(headColor));

        View btnlayout = rootView.findViewById(R.id.layoutErrorsButtons);
        LinearLayout dynamicLayout = (LinearLayout)btnlayout;
        buttonLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cx1 = MainApp.getAppContext();
        // The buttons are built from a themed context so that they take the radioButton style, and
        // all four share one full-width, wrap-height layout.
        cx2 = new ContextThemeWrapper(cx1, R.style.radioButton);

        resetControlButton = new Button(cx2);
        resetControlButton.setBackgroundResource(Main.buttonBackground);
        resetControlButton.setText(getString(R.string.reset_control));
        ToggleVisibilityListener vg1 = new ToggleVisibilityListener(this);
        resetControlButton.setOnClickListener(vg1);
        resetControlButton.setOnLongClickListener(new ResetControlLongClickListener2(this));
        dynamicLayout.addView(resetControlButton, buttonLayout);

        resetGroupButton = new Button(cx2);
        resetGroupButton.setBackgroundResource(Main.buttonBackground);
        resetGroupButton.setText(getString(R.string.reset_group));
        resetGroupButton.setVisibility(View.GONE);
        resetGroupButton.setOnClickListener(new ResetGroupClickListener3(this));
        resetGroupButton.setOnLongClickListener(new LongPressHideListener2(this));
        dynamicLayout.addView(resetGroupButton, buttonLayout);

        resetControllerButton = new Button(cx2);
        resetControllerButton.setBackgroundResource(Main.buttonBackground);
        resetControllerButton.setText(getString(R.string.reset_controller));
        resetControllerButton.setVisibility(View.GONE);
        resetControllerButton.setOnClickListener(new ResetControllerClickListener3(this));
        resetControllerButton.setOnLongClickListener(new HideOnLongClickListener2(this));
        dynamicLayout.addView(resetControllerButton, buttonLayout);

        resetInitButton = new Button(cx2);
        resetInitButton.setBackgroundResource(Main.buttonBackground);
        resetInitButton.setText(getString(R.string.reset_init));
        resetInitButton.setVisibility(View.GONE);
        resetInitButton.setOnClickListener(new ResetInitListener(this));
        resetInitButton.setOnLongClickListener(new ResetLongClickListener(this));
        dynamicLayout.addView(resetInitButton, buttonLayout);
        return rootView;
    }

    public void parseErrorTable(String UILError)
    {
        // Input that is not hex replaces all rows with a single invalid-data row.
        if (Main.isHexString(UILError))
        {
            // error count is the hex byte at positions 2..3
            errorCount = 16 * "0123456789ABCDEF".indexOf(UILError.toUpperCase(Locale.ENGLISH).charAt(2))
                    + "0123456789ABCDEF".indexOf(UILError.toUpperCase(Locale.ENGLISH).charAt(3));
            // The count byte gives the number of 6-character records that start at offset 4; e.g.
            // "5802AAAA01BBBB02" has count 2, code AAAA with status byte 01 at 4 to 9, and code
            // BBBB with status byte 02 at 10 to 15.
            errorRows.clear();
            for (int i = 0; i < errorCount; i++)
            {
                // A record that would run past the end stops parsing, so a count larger than the
                // data yields only the complete records.
                if (UILError.length() >= i * 6 + 10)
                {
                    // each record: two-byte code followed by one status byte
                    String code = UILError.substring(i * 6 + 4, i * 6 + 8);
                    String value = UILError.substring(i * 6 + 8, i * 6 + 10);
                    // Both the row name and the key for the description lookup come from
                    // buildCodeName applied to the two-byte code.
                    errorRows.add(new ValueItem(buildCodeName(code), FragmentParams.parseHexInt(value, 0, 1, false),
                            DiagStrings.getDescription(buildCodeName(code))));
                }
                else
                {
                    break;
                }
            }
            // A zero count leaves one no_errors message row rather than an empty list.
            if (errorCount == 0)
            {
                Activity activity;
                
                activity = getActivity();
                String no_errors = activity.getString(R.string.no_errors);
                ValueItem err = new ValueItem("", 0, no_errors);
                errorRows.add(err);
            }
            adapter.refresh();
        }
        else
        {
            errorRows.clear();
            ValueItem err = new ValueItem("", 0, "Invalid Data about errors");
            errorRows.add(err);
            adapter.refresh();
        }
    }

    @Override
    public void onResume()
    {
        // While the payment notice is in effect the status text is blanked; otherwise hexCodes[12]
        // is shown, the same text that handleResponse ends with.
        super.onResume();
        if (paymentShown)
        {
            ValueCallback vc = listener;
            String emptyStr = "";
            vc.onText(emptyStr);
        }
        else
        {
            listener.onText(hexCodes[12]);
        }
    }
}
