/*
 * Click handler that steps a hex value shown in a TextView up by one. If the scaled result lies
 * within the configured range, it stores a write command containing the new value as the owner's
 * pendingCommand. Otherwise it shows a toast naming the allowed range. The values array supplies
 * the command parts, the signedness flag, the scale arguments and the bounds.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

class ValueRangeClickListener implements View.OnClickListener {
  final String values[];
  final FragmentParams params;
  final TextView view;
  final boolean isFloat;
  ValueRangeClickListener(FragmentParams params, TextView view, String values[], boolean isFloat) {
    this.params = params;
    this.view = view;
    this.values = values;
    this.isFloat = isFloat;
  }
    @Override
    public void onClick(View v) {
      String valUp = view.getText().toString();
      // The width is the current text length. If parseHexInt returns 15 for "0F", the result is
      // "10"; "FF" would become "100", one digit longer, because the width is only a minimum.
      valUp = String.format("%0"+valUp.length()+"X", FragmentParams.parseHexInt(valUp, 0, valUp.length()/2, false)+1);
      // The incremented text is parsed again, this time signed when values[5] is "true", then
      // scaled with values[6] and values[7].
      float valUpFloat = FragmentParams.parseHexInt(valUp, 0, valUp.length()/2, values[5].equals("true"));
      valUpFloat = params.applyScale(valUpFloat, values[6], values[7]);
      final float minValFloat, maxValFloat;
      if(isFloat) {
        minValFloat = Float.parseFloat(values[8]);
        maxValFloat = Float.parseFloat(values[9]);
      } else {
        // Integer.valueOf throws NumberFormatException if a bound is not a plain integer when
        // isFloat is false.
        minValFloat = Integer.valueOf(values[8]).intValue();
        maxValFloat = Integer.valueOf(values[9]).intValue();
      }
      // Both bounds are inclusive. The TextView text is left unchanged; only pendingCommand is set
      // when the value fits.
      if(valUpFloat < minValFloat || valUpFloat > maxValFloat)
        Toast.makeText(params.getActivity().getBaseContext(),
        params.getString(R.string.value_from)+params.separator+values[8]+
        params.separator+params.getString(R.string.value_to)+params.separator+values[9],
        Toast.LENGTH_SHORT).show();
      else
        params.pendingCommand = params.readPrefix + values[0] + values[1] + valUp;
    }
}
