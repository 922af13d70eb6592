/*
 * ScrollView that keeps a partner view at the same vertical position: each change of its own
 * scroll is copied to the owner's bodyScroll or leftScroll.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.view.GestureDetector;
import android.widget.ScrollView;

class SyncScrollView extends ScrollView {
    GestureDetector gestureDetector;
    final TableMainLayout owner;

    public SyncScrollView(TableMainLayout c, Context context) {
        super(context);
        this.owner = c;
        setVerticalScrollBarEnabled(false);
        gestureDetector = new GestureDetector(context, new ScrollGestureListener(this, c));
        setOnTouchListener(new TouchStateListener(this, c));
    }

    /**
     * The tag must be a String set before any scroll, since it is cast and compared without a null
     * check; "scroll view c" in any case selects bodyScroll, anything else leftScroll.
     */
    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        (((String) getTag())
                .equalsIgnoreCase("scroll view c")
                ? owner.bodyScroll
                : owner.leftScroll)
                .scrollTo(0, y);
    }
}
