package ru.norvolin.OpenDiag;

import android.content.Context;
import android.view.GestureDetector;
import android.widget.HorizontalScrollView;

class ScrollSyncView extends HorizontalScrollView {

    final TableMainLayout owner;
    GestureDetector gestureDetector;

    public ScrollSyncView(TableMainLayout owner, Context context) {
        super(context);
        this.owner = owner;
        this.setHorizontalScrollBarEnabled(false);
        gestureDetector = new GestureDetector(context, new ScrollFlagListener(this, owner));
        this.setOnTouchListener(new PressTouchListener(this, owner));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // keep the paired scroll view at the same horizontal position
        String tag = (String) this.getTag();
        // The tag picks the partner view: the "b" view (topScroll) drives bodyHorizontalScroll, and
        // any other drives topScroll. The tag must already be a non-null String.
        if (tag.equalsIgnoreCase("horizontal scroll view b")) {

            owner.bodyHorizontalScroll.scrollTo(l, 0);
        } else {

            owner.topScroll.scrollTo(l, 0);
        }
    }
}
