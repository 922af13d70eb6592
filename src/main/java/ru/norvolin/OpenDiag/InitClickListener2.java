/*
 * Click handler that asks the ErrorViewFragment owner to show its confirm dialog for hexCodes
 * entry 7 with the reset_init message.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class InitClickListener2 implements View.OnClickListener {
    final ErrorViewFragment owner;

    InitClickListener2(ErrorViewFragment errorsFragment5) {
        owner = errorsFragment5;
    }

    @Override
    public void onClick(View view) {
        owner.showConfirmDialog(owner.hexCodes[7], R.string.reset_init);
    }
}
