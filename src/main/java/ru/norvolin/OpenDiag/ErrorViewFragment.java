/*
 * Screen of stored trouble codes and their reset commands. onCreateView builds a list backed by
 * errorRows and four reset buttons, with only the left one visible at first;
 * setResetButtonsVisibility shows or hides the other three and relabels the left one.
 * handleResponse takes each reply, strips an optional colon-framed header, and dispatches on the
 * leading service digits. A "59" reply is turned into rows by parseErrors; "54", "51", "7F14" and
 * "7F11" replies clear the list and report a status through listener. errorRows, adapter,
 * listener, pendingError and hexCodes are inherited state shared by all methods, so onCreateView
 * must have run before replies arrive.
 */
package ru.norvolin.OpenDiag;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class ErrorViewFragment extends BaseErrorCodesFragment {
   Button leftButton;
   Button middleButton;
   Button rightButton;
   Button confButton;


   /**
    * GONE hides the controller, init and conf buttons and gives the left button the control-reset
    * label; any other value, such as VISIBLE, shows them and switches the label to error reset.
    */
   final void setResetButtonsVisibility(int visibility) {
      if(visibility == View.GONE) {
         leftButton.setText(getString(R.string.reset_control));
      } else {
         leftButton.setText(getString(R.string.reset_error));
      }

      middleButton.setVisibility(visibility);
      rightButton.setVisibility(visibility);
      confButton.setVisibility(visibility);
   }



   @Override
   public void handleResponse(String response) {
      // -1 means no header supplied a length; it is then replaced by the full stripped length
      // below.
      int tailLength = -1;


      // A colon marks a framed reply; after normalizeFrame, characters 1 and 2 hold the length
      // byte, e.g. "0C" gives (0*16+12)*2 = 24 hex digits.
      if(response.contains(":")) {
         response = Main.normalizeFrame(response);
         // payload length in hex digits, read from the header byte
         tailLength = ("0123456789ABCDEF".indexOf(response.charAt(1)) * 16 + "0123456789ABCDEF".indexOf(response.charAt(2))) * 2;
          // When a space follows the length byte it is skipped too, giving offset 4 instead of 3.
          int offset = (response.charAt(3) == ' ') ? 4 : 3;
         response = response.substring(offset);      // skip the header
      } else if(response.contains("CAN ERROR")) {
         listener.onCode(R.string.error_can);
         return;
      }
      
      // Spaces are removed so that prefixes and lengths count only hex digits.
      String lines = response.replace(" ", "");
      // Unframed replies use their whole length; a framed reply shorter than its declared length
      // gets 0, which fails every branch below.
      if(tailLength < 0) {
         tailLength = lines.length();
      } else if(lines.length() < tailLength) {
         tailLength = 0;
      }

      // The 59 reply is cut to its declared length before parsing, so trailing bytes are ignored;
      // a non-empty pendingError afterwards is shown in place of hexCodes[9], and the method
      // returns.
      if(tailLength > 2 && lines.startsWith("59")) {
         parseErrors(lines.substring(0, tailLength));

         if(!pendingError.isEmpty()) {
            listener.onText(pendingError);
            pendingError = "";
            return;
         }
      } else if(tailLength > 2 && lines.startsWith("54")) {
         errorRows.clear();
         adapter.refresh();
         listener.onCode(R.string.error_ok);
         Main.retryCount = 500;
      } else if(tailLength > 4 && lines.startsWith("7F14")) {
         errorRows.clear();
         adapter.refresh();

         if(lines.charAt(4) != 'X') {
            listener.onCode(R.string.error_reset);
         }
      } else if(tailLength >= 2 && lines.startsWith("51")) {
         errorRows.clear();
         adapter.refresh();
         listener.onCode(R.string.error_ok);
         Main.retryCount = 500;
      } else if(tailLength > 4 && lines.startsWith("7F11")) {
         errorRows.clear();
         adapter.refresh();

         if(lines.charAt(4) != 'X') {
            listener.onCode(R.string.error_reset);
         }
      }

      // Any leftover pendingError is dropped, and every path that reaches here ends with
      // hexCodes[9] as the status text.
      if(!pendingError.isEmpty()) {
         pendingError = "";
      }
      listener.onText(hexCodes[9]);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Returns no view when there is no container to attach to.
      if(container == null) {
         return null;
      }
      rootView = inflater.inflate(R.layout.main_errors, container, false);
      ((TextView) rootView.findViewById(R.id.codeError)).setEms(5);
      errorRows = new ArrayList();
      // A blank placeholder row fills the list until the first reply is parsed.
      errorRows.add(new ValueItem("", 0, ""));
      adapter = new ErrorListAdapter(getActivity(), errorRows);
      setListAdapter(adapter);
      TextView codeText = (TextView) rootView.findViewById(R.id.codeError);

      // A light header goes with dark text and a dark header with light text, so the header
      // contrasts with the text.
      if(Main.isDarkColor(codeText.getCurrentTextColor())) {
        rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#EEEEEE"));
      } else {
        rootView.findViewById(R.id.tableHeader).setBackgroundColor(Color.parseColor("#333333"));
      }

      LinearLayout linLayout = (LinearLayout) rootView.findViewById(R.id.layoutErrorsButtons);
      LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);      // params for linear layout
      ContextThemeWrapper ctw = new ContextThemeWrapper(MainApp.getAppContext(), R.style.radioButton);    // button theme

      // Create button
      leftButton = new Button(ctw);
      leftButton.setBackgroundResource (Main.buttonBackground);
      // This starting label matches what setResetButtonsVisibility(View.GONE) sets.
      leftButton.setText(getString(R.string.reset_control));
      leftButton.setOnClickListener(new ErrorResetClickListener(this));
      leftButton.setOnLongClickListener(new LongPressListener(this));
      linLayout.addView(leftButton, lp);


      middleButton = new Button(ctw);
      middleButton.setBackgroundResource (Main.buttonBackground);
      middleButton.setText(getString(R.string.reset_controller));
      // The middle, right and conf buttons start GONE until setResetButtonsVisibility shows them.
      middleButton.setVisibility(View.GONE);
      middleButton.setOnClickListener(new ResetControllerClickListener(this));
      middleButton.setOnLongClickListener(new ResetControlLongClickListener(this));
      linLayout.addView(middleButton, lp);

      rightButton = new Button(ctw);
      rightButton.setBackgroundResource (Main.buttonBackground);
      rightButton.setText(getString(R.string.reset_init));
      rightButton.setVisibility(View.GONE);
      rightButton.setOnClickListener(new InitClickListener2(this));
      rightButton.setOnLongClickListener(new PanelLongClickListener2(this));
      linLayout.addView(rightButton, lp);

      confButton = new Button(ctw);
      confButton.setBackgroundResource (Main.buttonBackground);
      confButton.setText(getString(R.string.reset_conf));
      confButton.setVisibility(View.GONE);
      confButton.setOnClickListener(new ResetConfClickListener(this));
      confButton.setOnLongClickListener(new PanelHideLongListener(this));
      linLayout.addView(confButton, lp);
      return rootView;
   }

   /**
    * Rebuilds errorRows from a spaceless reply: 6 header digits, then 8 digits per entry, split
    * 4/2/2 into strING, strMIL and strCNT; the adapter is refreshed at the end.
    */
   public void parseErrors(String dataString) {
      if(Main.isHexString(dataString)) {
         // Only a reply starting "5902" with more than 6 digits yields entries; e.g. 22 digits
         // give (22-6)/8 = 2, and 20 digits give 1 because integer division drops the partial
         // entry.
         if((dataString.length() >= 6) && dataString.startsWith("5902") && (dataString.length() != 6)) {
            errorCount = dataString.substring(6).length() / 8;      // 8 hex digits per error
         } else {
            errorCount = 0;
         }
         errorRows.clear();

         for(int i = 0; i < errorCount; i++) {
            if(dataString.length() < i * 8 + 14) {
               break;
            }
            // Entry i spans digits i*8+6 to i*8+14; e.g. entry 1 reads 14-18, 18-20 and 20-22.
            String strING = dataString.substring(i * 8 + 6, i * 8 + 10);
            String strMIL = dataString.substring(i * 8 + 10, i * 8 + 12);
            String strCNT = dataString.substring(i * 8 + 12, i * 8 + 14);

            // Each row gets a code from buildErrorCode, a label from buildErrorLabel with "00" as
            // its first argument, a count from parseHexInt on strCNT, and a name via
            // translateWithFallback with "pcu" and "can".
            errorRows.add(new ValueItem(buildErrorCode(strING, strMIL), buildErrorLabel("00", strMIL, strING), FragmentParams.parseHexInt(strCNT, 0, 1, false), translateWithFallback(buildCodeName(strING), "pcu", "can")));
         }

         // A valid reply with no entries shows a single no_errors row.
         if(errorCount == 0) {
            errorRows.add (new ValueItem("", 0, getActivity().getString(R.string.no_errors)));
         }
      } else {
         // Non-hex input replaces the whole list with one Invalid Data row.
         errorRows.clear();
         errorRows.add (new ValueItem("", 0, "Invalid Data about errors"));
      }
      adapter.refresh();
   }

   @Override
   public void onResume() {
      super.onResume();
      // With paymentShown set the status text is blanked; otherwise hexCodes[9] is shown, as after
      // each handled reply.
      if(paymentShown) {
         listener.onText("");
      } else {
         listener.onText(hexCodes[9]);
      }
   }
}
