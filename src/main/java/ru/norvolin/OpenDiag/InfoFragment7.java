/*
 * Reads sixteen identification values one request at a time. onResume sends the first 1A request;
 * each onResponse stores the answer to the previous request and sends the next. step counts the
 * requests sent so far: replies at steps 1-13 are expected to start with 5A, and those at 14-16
 * with 61. After step 16 the count returns to 0 and an empty value is sent. infoFields and items
 * come from onCreateView, one label per infoIds entry, and the adapter is refreshed after every
 * reply.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class InfoFragment7 extends DiagFragment {
   private String prefixA = "1A";      // request prefix for codes 0-12
   private String prefixB = "21";      // request prefix for codes 13-15
   public String[] commandCodes = {"90", "91", "92", "93", "94", "95", "97", "98", "99", "9A", "9C", "9D", "9B", "A1", "A2", "A3"};      // indexes 0-15 codes
   /**
    * Description ids looked up as "info_" + id; entry k labels the answer to commandCodes[k].
    */
   public int[] infoIds = {7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 18, 19, 17, 29, 30, 31};
   /**
    * Requests sent in the current cycle; 0 means idle and 16 means the last request is pending.
    */
   public int step = 0;
   int lastLength = 0;

   @Override
   public void onResponse(String response) {
      response = response.replace(" ", "");
      int length = response.length();
      lastLength = length;

      if(this.step == 16) {
         // last answer of the cycle
         if(length > 4 && response.substring(0, 2).equals("61")) {
            infoFields[this.step - 1].setValue(DiagFragment.decodeHexText(response.substring(4), true));
         }
         // Sending an empty value ends the cycle; a later reply at step 0 matches no branch and
         // only refreshes the list.
         this.step = 0;
         this.listener.onValueChanged("");
      } else if(this.step > 0 && this.step < 14) {
         // answers to 1A requests
         if(length > 4 && response.substring(0, 2).equals("5A")) {
            // Field 13, the answer to "1A9B", is decoded with false; every other field uses true.
            infoFields[this.step - 1].setValue(DiagFragment.decodeHexText(response.substring(4), (this.step != 13) ? true : false));
         }
         ChatCallbacks callbacks = this.listener;
         StringBuilder sb = new StringBuilder();
         // Steps 1-12 send prefixA; at step 13 the switch to prefixB sends "21A1".
         sb.append((this.step < 13) ? this.prefixA : this.prefixB);
         sb.append(this.commandCodes[this.step]);
         callbacks.onValueChanged(sb.toString());
         // step advances whether or not the reply matched, so a rejected request leaves its field
         // unchanged and the cycle moves on.
         this.step++;
      } else if(this.step > 13 && this.step < 16) {
         // answers to 21 requests
         if(length > 4 && response.substring(0, 2).equals("61")) {
            infoFields[this.step - 1].setValue(DiagFragment.decodeHexText(response.substring(4), true));
         }
         ChatCallbacks callbacks2 = this.listener;
         StringBuilder sb2 = new StringBuilder();
         sb2.append(this.prefixB);
         sb2.append(this.commandCodes[this.step]);
         callbacks2.onValueChanged(sb2.toString());
         this.step++;
      }

      adapter.refresh();
   }

   @Override
   public void onResume() {
      super.onResume();
      this.step = 0;
      // Every resume restarts the cycle with "1A90", dropping any cycle in progress.
      this.listener.onValueChanged(this.prefixA + this.commandCodes[this.step]);
      this.step++;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

      if(container == null) {
         return null;
      }
      View rootView = inflater.inflate(R.layout.main_info, container, false);

      // The inner view's minimum height is set to the current height of the parent's ebu_containet
      // view.
      View fmt = rootView.findViewById(R.id.ebu_containet_fmt);
      View containerFmt = container.findViewById(R.id.ebu_containet);
      int newHeight = containerFmt.getHeight();

      fmt.setMinimumHeight(newHeight);

      // Each TextPair starts with an empty value, and the same objects go into items, so setValue
      // changes what the adapter shows.
      infoFields = new TextPair[infoIds.length];
      items = new ArrayList();

      for(int index = 0; index < infoIds.length; index++) {
         infoFields[index] = new TextPair(DiagStrings.getDescription("info_" + String.valueOf(infoIds[index])), "");
         items.add(infoFields[index]);
      }
      this.adapter = new InfoAdapter(getActivity(), items);
      setListAdapter(this.adapter);
      return rootView;
   }
}
