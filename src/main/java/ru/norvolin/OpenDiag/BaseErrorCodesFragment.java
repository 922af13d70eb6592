package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.misc.ZoomGestureListener;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Base for error code screens: builds the hex code table, shows hints on item click and passes
 * touches to a pinch detector.
 */
public class BaseErrorCodesFragment extends BaseFragment implements android.view.View.OnTouchListener {

    private ScaleGestureDetector scaleDetector = null;    //gesture (double touch) listener
    /**
     * Indexed by the first hex digit of a code: 0-3 give P, 4-7 give C, 8-B give B, C-F give U.
     */
    static String[]              codePrefixes = {"P0", "P1", "P2", "P3",
                                                 "C0", "C1", "C2", "C3",
                                                 "B0", "B1", "B2", "B3",
                                                 "U0", "U1", "U2", "U3"};            //prefixes for error codes

    int[]    codeValues = {1572709, 1376049, 4451, 1639066, 352321485, 4454, 4403, 4594, 4516, 1638969, 402686053, 1343537,
            402718562, 4388, 1638966, 4506, 1310513, 1310818, 12549, 12578, 12660, 12581, 402653282, 12661, 12659,
            3216485, 3229745, 3229538, 3215413, 3215666, 1278053, 6193, 118};       //numeric codes, converted to hexadecimal strings on load
    /**
     * Built with the same length and order as codeValues.
     */
    String[] hexCodes;                    //the hexadecimal form of the numeric codes

    View             rootView;              //the root view for the layout

    /**
     * loadedIndex starts at -1, so the first call to loadHexCodes always loads.
     */
    int errorCount,                         //the number of error codes in the last response
        loadedIndex = -1;                   //the loading status of the codes (loaded again unless 0)

    ArrayList<ValueItem> errorRows;      //the rows of the error list
    ErrorListAdapter adapter;          //the adapter of the error list

    boolean      paymentShown = false;      //the payment notice was shown instead of the list
    ValueCallback listener;              //the callback to the hosting activity

    static String pendingError = "";                  //the text to pass to the listener after parsing errors



    /*
     * Load the codes and convert them to hexadecimal strings
     */
    private void loadHexCodes() {
        //check if the codes are loaded
        if (loadedIndex != 0) {
            //load the numeric codes
            loadedIndex = FragmentParams.getArrayInt(MainApp.getAppContext(), codeValues, 21, 5);

            //convert decimal codes to hexadecimal
            hexCodes = new String[codeValues.length];

            //store the values converted to hexadecimal
            for (int codeIndex = 0; codeIndex < codeValues.length; codeIndex++) {
                // toHexString gives lowercase digits without leading zeros, e.g. 255 becomes "ff".
                hexCodes[codeIndex] = Integer.toHexString(codeValues[codeIndex]);
            }
        }
    }


    /*
     * The list item click listener
     */
    @Override
    public void onListItemClick(ListView parent, View selectedView, int position, long rowId) {
        //get the error information from the selected item
        ValueItem pop_item = (ValueItem) getListAdapter().getItem(position);
        // The hint may be null, so it is checked before any other test.
        String popup = pop_item.getHint();        //get the additional field to display in the popup window (if any)

        // Empty, single-space or no_description hints are skipped, so no toast appears.
        if(popup == null || popup.isEmpty() || popup.equals(" ") ||
           popup.equals(MainApp.getAppContext().getResources().getString(R.string.no_description))) {
            return;
        }

        //for ECU type 0 show the hint for the ECU codes 56 and 57 only
        if(Main.ebuType == 0 && Main.ecuCode != 56 && Main.ecuCode != 57) {
            return;
        }

        //show a toast with the popup value
        Toast.makeText(getActivity().getBaseContext(), popup, Toast.LENGTH_LONG).show();
    }


    /*
     * Process a response received from the device
     * Note: to be overwritten by the inheriting class
     */
    public void handleResponse(String response) {
        //nothing to be done by default
    }

    public String buildCodeName(String code_num) {
        // Example: "1234" gives "P1234" and "c123" gives "U0123"; an empty code or a non-hex first
        // character throws.
        return codePrefixes["0123456789ABCDEF".indexOf(code_num.toUpperCase(Locale.ENGLISH).charAt(0))] +
               code_num.substring(1);
    }

    public String buildErrorCode(String code_num, String error_type) {
        // Example: code "1234" with type "05" gives "P1234-05".
        return buildCodeName(code_num) + "-" + error_type;
    }

    public String translateDescription(String code_num, String code_name) {
        // The combined name is looked up first, then the bare code number.
        String error_descr = DiagStrings.getDescription(code_name + code_num);        //try the combined name and fall back to the short one
        //check if there is description for this error code
        boolean no_descr = error_descr.equals(MainApp.getAppContext().getResources().getString(R.string.no_description));
        return no_descr?DiagStrings.getDescription(code_num):error_descr;
    }

    public String translateWithFallback(String code_num, String code_name, String code_type) {
        String translated = DiagStrings.getDescription(code_name + code_num + code_type);        //try the full combined name first
        //check if there is description for this error code
        boolean no_descr = translated.equals(MainApp.getAppContext().getResources().getString(R.string.no_description));
        // Three lookups in order: name, number and type; then name and number; then the number
        // alone.
        return no_descr?translateDescription(code_num, code_name):translated;
    }

    public String buildErrorLabel(String symptom_group, String error_type, String code_num) {
        // The description key is "symptom" followed by the group and the type.
        return buildErrorCode(code_num, error_type) + ": " + DiagStrings.getDescription("symptom" + symptom_group + error_type);
    }

    public void showConfirmDialog(String code_name, int prompt_id) {
        android.support.v7.app.AlertDialog.Builder dialog = new android.support.v7.app.AlertDialog.Builder(getActivity());
        dialog.setCancelable(false);
        dialog.setTitle(prompt_id);
        dialog.setMessage(R.string.are_you_sure);
        dialog.setNegativeButton(android.R.string.no, new DismissClickListener(this));   //perform the action after clicking on NO
        // code_name goes only to the OK listener; the NO path never sees it.
        dialog.setPositiveButton(android.R.string.ok, new ClearSessionClickListener(this, code_name));   //perform the action after clicking on YES
        dialog.create();
        dialog.show();
    }

    public void showDemoToast() {
        Toast errorToast = Toast.makeText(getActivity().getBaseContext(), R.string.demo_ecu, Toast.LENGTH_LONG);
        // Centering is tried only when the toast has a view with the message id; otherwise the
        // toast is shown unchanged.
        if(errorToast.getView() != null) {
            TextView messageToast = (TextView) errorToast.getView().findViewById(android.R.id.message);
            if(messageToast != null) {
                messageToast.setGravity(Gravity.CENTER);
            }
        }
        //show the toast
        errorToast.show();
    }


    /*
     * Set up the callback, the codes and the touch handling
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //make sure that the host implements the callback
        try {
            // A host without the callback fails here with a clearer message.
            listener = (ValueCallback) getActivity();
        } catch (ClassCastException except) {
            throw new ClassCastException(getActivity().toString() + " must implement onErrorEventListener");
        }

        // The listener is set before the superclass step runs.
        super.onActivityCreated(savedInstanceState);

        //convert the codes
        loadHexCodes();

        //subscribe to all touch events to update the scale
        getListView().setOnTouchListener(this);

        //initialize the gesture detector
        scaleDetector = new ScaleGestureDetector(getActivity(), new ZoomGestureListener(getActivity()));
    }


    /*
    * Detach from the activity
    */
    @Override
    public void onDetach() {
        super.onDetach();
    }


    /*
     * Reset the pending error text
     */
    @Override
    public void onResume() {
        super.onResume();

        // The field is static, so this clears the pending text for every instance.
        pendingError = "";
    }


    /**
     * Process multi-touch events to resize text
     * <p>
     * Passes the events to the scale gesture detector
     *
     * @return false to let the touch events be processed as usual
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View selectedView, MotionEvent event) {
        // The detector is null until D has run, so early touches are ignored.
        if(scaleDetector != null) {
            scaleDetector.onTouchEvent(event);
        }
        //allow to process touch events as usual
        return false;
    }
}
