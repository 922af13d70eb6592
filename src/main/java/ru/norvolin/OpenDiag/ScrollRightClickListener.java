/*
 * Routes every click to the owner's scrollByButton with the right scroll-up button id, whichever
 * view was clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollRightClickListener implements View.OnClickListener{

    private final EcuParamsFragment owner;

    ScrollRightClickListener(EcuParamsFragment owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.scrollByButton(R.id.buttonScrollUpR);
    }
}
