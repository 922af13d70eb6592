/*
 * Fills a three-row list with values read from the unit through a fixed two-command sequence.
 * onCreateView builds one TextPair per infoIds entry, with a label from DiagStrings and an empty
 * value. onResume restarts the sequence by sending "2183" through listener. Each onResponse
 * decodes the reply into infoFields and refreshes the adapter. It then sends "2102", or sends ""
 * after the second reply.
 */
package ru.norvolin.OpenDiag;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Фрагмент для информации ЭБУ.
 */
public class InfoFragment10 extends DiagFragment {
  public static String initCommands[] = new String[] {"2183", "2102"};
  public int[] infoIds = new int[] {36, 131, 132};
  int commandIndex = 0, responseLength = 0;
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    if (container == null)
      return null;
    View v = inflater.inflate(R.layout.main_info, container, false);
    // The container must hold an ebu_containet view; the inflated layout is made at least as tall
    // as that view currently is.
    View rg = container.findViewById(R.id.ebu_containet);
    v.findViewById(R.id.ebu_containet_fmt).setMinimumHeight(rg.getHeight());
    infoFields = new TextPair[infoIds.length];
    items = new ArrayList<TextPair>();
    for(int i = 0; i < infoIds.length; i++) {
      infoFields[i] = new TextPair(DiagStrings.getDescription("info_"+String.valueOf(infoIds[i])), "");
      items.add(infoFields[i]);
    }
      setListAdapter(adapter = new InfoAdapter(getActivity(), items));
    return v;
  }
  @Override
  public void onResume() {
    super.onResume();
    commandIndex = 0;
    listener.onValueChanged(initCommands[commandIndex]);
  }
  @Override
  public void onResponse(String response) {
    // A reply containing ":" is a framed reply. It is normalized, and after the spaces are removed
    // its length is read from the header.
    boolean flag = response.contains(":");
    if(flag)
      response = Main.normalizeFrame(response);
    response = response.replace(" ", "");
    if(flag) {
      // Characters 1 and 2 are read as a hex byte count, which is doubled to get a count of hex
      // digits. For example '0' and 'C' give 12*2 = 24. The first three characters are then
      // dropped.
      responseLength = ("0123456789ABCDEF".indexOf(response.toUpperCase(Locale.ENGLISH).charAt(1)) * 16 +
        "0123456789ABCDEF".indexOf(response.toUpperCase(Locale.ENGLISH).charAt(2))) * 2;
      response = response.substring(3);
    } else responseLength = response.length();
    // The do/while(false) only gives break a target, so every path goes on to refresh. A
    // responseLength of 4 or less skips both prefixes. A reply too short for its substrings throws
    // IndexOutOfBoundsException and leaves the field's old value.
    do {
    if(responseLength > 4 && response.substring(0, 4).equals("6183")) {
      try {
      response = response.substring(4);
      // The 10 hex digits (5 bytes) after the prefix are decoded into field 0.
      infoFields[0].setValue(decodeHexText(response.substring(0, 10), true));
      } catch(IndexOutOfBoundsException e) {
        break;
      }
      break;
    }
    if(responseLength > 4 && response.substring(0, 4).equals("6102")) {
      try {
      response = response.substring(4);
      // Two 6-digit pieces are decoded into fields 1 and 2. If the second piece is short, field 1
      // is still updated.
      infoFields[1].setValue(decodeHexText(response.substring(0, 6), true));
      infoFields[2].setValue(decodeHexText(response.substring(6, 12), true));
      } catch(IndexOutOfBoundsException e) {
        break;
      }
      break;
    }
    }while(false);
    adapter.refresh();
    // After the first reply commandIndex becomes 1 and "2102" is sent. After the second it resets
    // to 0 and an empty command is sent.
    if(commandIndex < 1) {
      commandIndex++;
      listener.onValueChanged(initCommands[commandIndex]);
    } else {
      commandIndex = 0;
      listener.onValueChanged("");
    }
  }
}
