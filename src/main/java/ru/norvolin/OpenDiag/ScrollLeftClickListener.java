/*
 * Routes every click to the owner's handleScrollClick with the left scroll-up button id, whichever
 * view was clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollLeftClickListener implements View.OnClickListener{

    private final ParamsFragment13 owner;

    ScrollLeftClickListener(ParamsFragment13 owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.handleScrollClick(R.id.buttonScrollUpL);
    }
}
