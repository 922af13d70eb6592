/*
 * On click, passes the buttonScrollDownR id to the host's onScrollClick.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollRightListener implements View.OnClickListener {
    final ParamListFragment host;

    ScrollRightListener(ParamListFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        host.onScrollClick(R.id.buttonScrollDownR);
    }
}
