/*
 * Reads and clears stored error codes, showing them as a list with a row of reset buttons.
 * onResume sends the first read command. handleResponse then sorts each reply by its leading hex
 * bytes: a rejection moves baseCode plus offset to the next request code, an error list goes
 * through parseErrors into errorRows, and clear acknowledgements empty the list and report a
 * status string. Other replies end by sending hexCodes[12] again, so polling continues while the
 * fragment is shown. The offset field and the inherited pendingError carry state from one reply to
 * the next.
 */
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
import java.util.Locale;

public class ResetErrorsFragment extends BaseErrorCodesFragment {
    Button resetInitButton;
    /**
     * The read command's code is baseCode plus offset, written as two uppercase hex digits, so
     * 0x82 is sent as 82.
     */
    int baseCode = 0x82;
    // Added to baseCode while the ECU keeps rejecting the request
    int offset = 0;
    Button resetControlButton;
    Button resetControllerButton;
    Button resetGroupButton;

    /**
     * With GONE, the control button reads reset_control. Any other value makes it read
     * reset_error. The other three buttons take the given visibility.
     */
    final void updateResetButtons(int visibility) {
        if (visibility == View.GONE) {
            resetControlButton.setText(getString(R.string.reset_control));
        } else {
            resetControlButton.setText(getString(R.string.reset_error));
        }
        resetGroupButton.setVisibility(visibility);
        resetControllerButton.setVisibility(visibility);
        resetInitButton.setVisibility(visibility);
    }

    @Override
    public void handleResponse(String result) {

        if (result.equals("7F18XX")) {
            // Rejected: retry with the next request code
            if (offset < 30) {
                // Offset climbs in steps of 3 up to 30 and then wraps to 0. The codes tried are
                // 85, 88 and so on up to A0, then 82 again.
                offset += 3;
            } else {
                offset = 0;
            }
            String nextRequest = String.format("%02X", (baseCode + offset)) + ">" + hexCodes[12];
            listener.onText(nextRequest);

            return;
        }
        if (result.contains(" ")) {
            result = result.replace(" ", "");
        }
        int strLength = result.length();
        // An error list needs more than three characters, because its entry count is in characters
        // 2 and 3.
        if (strLength > 3 && result.substring(0, 2).equals("58")) {
            // Error list
            parseErrors(result);
            if (!pendingError.isEmpty()) {
                listener.onText(pendingError);
                // With offset at -3, the next rejection adds 3 and retries at baseCode itself, 82.
                offset = -3;
                pendingError = "";
                return;
            }

        } else if (strLength > 2 && result.substring(0, 2).equals("54")) {
            // Errors cleared
            errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;

        } else if (strLength > 4 && result.substring(0, 4).equals("7F14")) {
            errorRows.clear();
            adapter.refresh();

            // If character 4 is X, the list is still cleared but no reset message is shown.
            if (!result.substring(4, 5).equals("X")) {
                listener.onCode(R.string.error_reset);
            }
        } else if (strLength >= 2 && result.substring(0, 2).equals("51")) {
            errorRows.clear();
            adapter.refresh();
            listener.onCode(R.string.error_ok);
            Main.retryCount = 500;
        } else if (strLength > 4 && result.substring(0, 4).equals("7F11")) {
            errorRows.clear();
            adapter.refresh();

            if (!result.substring(4, 5).equals("X")) {
                listener.onCode(R.string.error_reset);
            }
        }
        // Any pending error that was not sent above is dropped here before polling resumes with
        // hexCodes[12].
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
        rootView = inflater.inflate(R.layout.main_errors, container, false);
        // For ECU codes 22 to 25, when autoDetectCode is set and lastResult is 31, only the
        // payment notice is shown. The bare layout is returned with no list adapter or buttons.
        if (Main.autoDetectCode != 0 && Main.lastResult == 31 && (Main.ecuCode == 25 || Main.ecuCode == 22 || Main.ecuCode == 23 || Main.ecuCode == 24)) {
            paymentShown = true;
            Toast toast = Toast.makeText(getActivity().getBaseContext(), R.string.payment_info, Toast.LENGTH_LONG);
            if (toast.getView() != null) {
                // The message text is centred only when the toast has a view holding the standard
                // message TextView.
                TextView tv = (TextView) toast.getView().findViewById(android.R.id.message);
                if (tv != null) tv.setGravity(Gravity.CENTER);
            }
            toast.show();
            return rootView;
        }
        errorRows = new ArrayList<>();
        // A blank row shows until the first error list arrives.
        errorRows.add(new ValueItem("", 0, ""));
        adapter = new ErrorListAdapter(getActivity(), errorRows);
        setListAdapter(adapter);
        TextView tv = (TextView) rootView.findViewById(R.id.codeError);
        // The header takes the opposite shade to the text: dark text gets a light header, light
        // text a dark one.
        if (Main.isDarkColor(tv.getCurrentTextColor())) {
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
        } else {
            rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));
        }
        LinearLayout containerButton = (LinearLayout) rootView.findViewById(R.id.layoutErrorsButtons);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ContextThemeWrapper cw = new ContextThemeWrapper(MainApp.getAppContext(), R.style.radioButton);

        // Only the control button starts visible. Its click listener and long-press listener show
        // or hide the other three through updateResetButtons.
        resetControlButton = new Button(cw);
        resetControlButton.setBackgroundResource(Main.buttonBackground);
        resetControlButton.setText(getString(R.string.reset_control));
        resetControlButton.setOnClickListener(new ToggleVisibilityClickListener(this));
        resetControlButton.setOnLongClickListener(new ResetLongClickListener2(this));
        containerButton.addView(resetControlButton, layoutParams);

        resetGroupButton = new Button(cw);
        resetGroupButton.setBackgroundResource(Main.buttonBackground);
        resetGroupButton.setText(getString(R.string.reset_group));
        resetGroupButton.setVisibility(View.GONE);
        resetGroupButton.setOnClickListener(new ResetGroupClickListener(this));
        resetGroupButton.setOnLongClickListener(new LongClickResetListener(this));
        containerButton.addView(resetGroupButton, layoutParams);

        resetControllerButton = new Button(cw);
        resetControllerButton.setBackgroundResource(Main.buttonBackground);
        resetControllerButton.setText(getString(R.string.reset_controller));
        resetControllerButton.setVisibility(View.GONE);
        resetControllerButton.setOnClickListener(new ControllerResetClickListener(this));
        resetControllerButton.setOnLongClickListener(new LongClickListenerFour(this));
        containerButton.addView(resetControllerButton, layoutParams);

        resetInitButton = new Button(cw);
        resetInitButton.setBackgroundResource(Main.buttonBackground);
        resetInitButton.setText(getString(R.string.reset_init));
        resetInitButton.setVisibility(View.GONE);
        resetInitButton.setOnClickListener(new InitClickListener(this));
        resetInitButton.setOnLongClickListener(new ItemLongClickListener4(this));
        containerButton.addView(resetInitButton, layoutParams);
        return rootView;
    }

    public void parseErrors(String content) {
        if (Main.isHexString(content)) {
            // The entry count is the hex byte at characters 2 and 3. Each entry takes 6 characters
            // from index 4: a 4-character code, then a 2-character status. With a count of 2, the
            // codes are at 4-7 and 10-13, and the statuses at 8-9 and 14-15.
            errorCount = "0123456789ABCDEF".indexOf(content.toUpperCase(Locale.ENGLISH).charAt(2)) * 16 + "0123456789ABCDEF".indexOf(content.toUpperCase(Locale.ENGLISH).charAt(3));
            errorRows.clear();
            for (int i = 0; i < errorCount; i++) {

                // Stops at the first entry the content is too short to hold, so a truncated list
                // shows only its complete entries.
                if (content.length() < (10 + (i * 6)))
                    break;
                String errCode = content.substring(4 + (i * 6), 8 + (i * 6));

                String errStatus = content.substring(8 + (i * 6), 10 + (i * 6));
                errorRows.add(new ValueItem(buildCodeName(errCode),
                        FragmentParams.parseHexInt(errStatus, 0, 1, false),
                        DiagStrings.getDescription(buildCodeName(errCode))));


            }
            // A count of zero shows a single no-errors row instead of an empty list.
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
        // The security request is sent only when flagD is false and ecuCode is 42 or 43. Only the
        // plain read path resets offset to 0.
        if ((Main.flagD || Main.ecuCode != 42) && (Main.flagD || Main.ecuCode != 43)) {
            String errorCommand = String.format("%02X", baseCode) + ">" + hexCodes[12];
            listener.onText(errorCommand);
            offset = 0;
        } else {
            String nextRequest = "SECURITY>" + hexCodes[12];
            listener.onText(nextRequest);
        }
    }
}
