/*
 * Forwards every click to the menu's onMenuButtonClick, whichever view was clicked.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class MenuClickListener
        implements View.OnClickListener {
    final IMMenu menu;

    MenuClickListener(IMMenu menu) {
        this.menu = menu;
    }
    @Override
    public void onClick(View view) {
        menu.onMenuButtonClick();
    }
}
