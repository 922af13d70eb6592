/*
 * Draws each string item in one text color and lets flags per position change that color in both
 * the list row (getView) and the drop-down row (getDropDownView). The mark methods set the flags.
 * The color is changed by adding an offset to the base ARGB int, and the constructor picks the
 * offsets by whether that base color is dark.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class ColoredArrayAdapter3 extends ArrayAdapter<String> {
  private String[] items;
  private int itemResource;
  private int dropDownResource;
  private boolean[] disabledFlags;
  private boolean[] boldFlags;
  private boolean[] highlightFlags;
  private int textColor;
  /**
   * These fields are static, so building any adapter resets the offsets used by every instance,
   * whatever text color those instances were given.
   */
  private static int flagColorOffset, disabledColorOffset;
  Context context;
  ColoredArrayAdapter3(Context context, int resource, String[] objects, int textColor) {
    super(context, resource, objects);
    itemResource = resource;
    this.context = context;
    items = objects;
    this.textColor = textColor;
    // Dark text gets one pair of offsets and light text the other. The offsets are added as plain
    // ints, so a sum past 32 bits wraps around.
    if(Main.isDarkColor(textColor)) {
      flagColorOffset = 0x80800000;
      disabledColorOffset = 0xffc125;
    } else {
      flagColorOffset = 0x7ffe0001;
      disabledColorOffset = 0x7fffc126;
    }
    // There is one flag per item, all false at first. Marks are never cleared, and a position
    // outside 0..length-1 throws ArrayIndexOutOfBoundsException.
    disabledFlags = new boolean[objects.length];
    boldFlags = new boolean[objects.length];
    highlightFlags = new boolean[objects.length];
  }
  // для задания подсветки символов
  void markHighlighted(int position) {highlightFlags[position] = true;}
  void markBold(int position) {boldFlags[position] = true;}
  void markDisabled(int position) {disabledFlags[position] = true;}
  /**
   * Always inflates a fresh row from dropDownResource and ignores convertView, so
   * setDropDownViewResource must be called before the drop-down is shown.
   */
  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(MainApp.getAppContext());
    View row = inflater.inflate(dropDownResource, parent, false);
    TextView label = (TextView)row.findViewById(android.R.id.text1);
    label.setText(items[position]);
    label.setTextColor(textColor);
    // Disabled takes precedence over highlighted. Adding Integer.MIN_VALUE flips bit 31, the top
    // bit of the alpha byte. Bold is applied afterwards from the base color, so it replaces
    // either.
    if(disabledFlags[position] == true)
      label.setTextColor(textColor+Integer.MIN_VALUE);
    else if(highlightFlags[position] == true)
      label.setTextColor(textColor+disabledColorOffset);
    if(boldFlags[position] == true)
      label.setTextColor(textColor+flagColorOffset);
    return row;
  }
  /**
   * Reuses convertView when one is given and otherwise inflates itemResource. The coloring rules
   * are the same as in getDropDownView.
   */
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row = convertView;
    if(row == null) {
      LayoutInflater inflater = LayoutInflater.from(MainApp.getAppContext());
      row = inflater.inflate(itemResource, parent, false);
    }
    TextView label = (TextView)row.findViewById(android.R.id.text1);
    label.setText(items[position]);
    label.setTextColor(textColor);
    if(disabledFlags[position] == true)
      label.setTextColor(textColor+Integer.MIN_VALUE);
    else if(highlightFlags[position] == true)
      label.setTextColor(textColor+disabledColorOffset);
    if(boldFlags[position] == true)
      label.setTextColor(textColor+flagColorOffset);
    return row;
  }
  @Override
  public void setDropDownViewResource (int resource) {
    dropDownResource = resource;
  }
}
