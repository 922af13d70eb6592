/*
 * On each click, asks the ViewFragment to confirm a group reset, passing its second hex code and
 * the reset_group text.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ResetGroupClickListener5 implements View.OnClickListener {
    final ViewFragment owner;

    ResetGroupClickListener5(ViewFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View view) {
        // Подтверждение операции сброса ошибок
        owner.showConfirmDialog(owner.hexCodes[1], R.string.reset_group);
    }
}
