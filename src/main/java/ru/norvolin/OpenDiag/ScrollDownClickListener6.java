/*
 * Forwards any click to the owning fragment's scrollByButton, always passing the buttonScrollDownL
 * id whichever view was clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollDownClickListener6 implements View.OnClickListener {
    final EcuParamsFragment owner;

    ScrollDownClickListener6(EcuParamsFragment fragment){
        owner = fragment;
    }
    @Override
    public void onClick(View view) {
        owner.scrollByButton(R.id.buttonScrollDownL);
    }
}
