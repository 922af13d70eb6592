/*
 * Checkbox handler that shows or hides one group of five views together and keeps a request file
 * in step with the checkbox state.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

class VisibilityToggleListener2 implements CompoundButton.OnCheckedChangeListener {
    /**
     * Written to the request file each time the box is checked.
     */
    final int requestCode;
    final LinearLayout rowLayout;
    final TextView firstView;
    final TextView secondView;
    final TextView thirdView;
    final TextView headerView;

    /**
     * The first TextView argument is the header, the LinearLayout comes second, then the three row
     * views, and the int comes last.
     */
    VisibilityToggleListener2(TextView textView, LinearLayout linearLayout, TextView textView2, TextView textView3, TextView textView4, int i) {
        this.headerView = textView;
        this.rowLayout = linearLayout;
        this.firstView = textView2;
        this.secondView = textView3;
        this.thirdView = textView4;
        this.requestCode = i;
    }

    @Override
    public void onCheckedChanged(CompoundButton b, boolean checked) {
        if (checked) {
            // The request file is written with requestCode only when the views are shown.
            this.headerView.setVisibility(View.VISIBLE);
            this.rowLayout.setVisibility(View.VISIBLE);
            this.firstView.setVisibility(View.VISIBLE);
            this.secondView.setVisibility(View.VISIBLE);
            this.thirdView.setVisibility(View.VISIBLE);
            // The file is written only after all five views are visible.
            Main.writeRequestFile(this.requestCode);
            return;
        }
        // Unchecking hides all five views and deletes the request file.
        this.firstView.setVisibility(View.GONE);
        this.secondView.setVisibility(View.GONE);
        this.thirdView.setVisibility(View.GONE);
        this.headerView.setVisibility(View.GONE);
        this.rowLayout.setVisibility(View.GONE);
        // GONE takes the views out of the layout as well as hiding them, so the space they used is
        // freed.
        Main.deleteRequestFile();
    }
}
