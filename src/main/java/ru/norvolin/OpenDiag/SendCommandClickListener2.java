/*
 * Click handler that sets the owner's pendingCommand to readPrefix followed by entries 0, 2 and 7
 * of values, so values needs at least eight entries.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class SendCommandClickListener2 implements View.OnClickListener {
  final String[] values;
  final ParamsFragment17 owner;
  SendCommandClickListener2(ParamsFragment17 owner, String values[]) {
    this.owner = owner;
    this.values = values;
  }
    @Override
    public void onClick(View v) {
      owner.pendingCommand = owner.readPrefix+values[0]+values[2]+values[7];
    }
}
