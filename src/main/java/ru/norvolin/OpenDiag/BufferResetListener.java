/*
 * On click, asks ErrorsFragment6 to show its confirmation dialog for hexCodes[2] with the
 * reset-buffer message.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class BufferResetListener implements View.OnClickListener {
    final ErrorsFragment6 owner;

    BufferResetListener(ErrorsFragment6 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.showConfirmDialog(owner.hexCodes[2], R.string.reset_buffer);
    }
}
