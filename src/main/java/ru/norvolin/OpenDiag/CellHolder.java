/*
 * Holds one row's layout, its label and value views, its text and two numbers, peak and total,
 * which both start at zero, for the owning adapter.
 */
package ru.norvolin.OpenDiag;

import android.widget.LinearLayout;
import android.widget.TextView;

class CellHolder {
  final DialAdapter owner;
  double peak;
  LinearLayout row;
  TextView labelView;
  TextView valueView;
  String text;
  double total;

  CellHolder(DialAdapter dialAdapter) {
    this.owner = dialAdapter;
    this.peak = 0.0;
    this.total = 0.0;
  }
}
