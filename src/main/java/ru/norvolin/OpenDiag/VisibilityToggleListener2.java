package ru.norvolin.OpenDiag;

import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows or hides a header, a row and three text views together, keeping a request file in step
 * with the check state.
 */
class VisibilityToggleListener2 implements CompoundButton.OnCheckedChangeListener {
    final int requestCode;
    final LinearLayout rowLayout;
    final TextView firstView;
    final TextView secondView;
    final TextView thirdView;
    final TextView headerView;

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
            // 0 is View.VISIBLE. The request file is written with requestCode only when the views
            // are shown.
            this.headerView.setVisibility(0);
            this.rowLayout.setVisibility(0);
            this.firstView.setVisibility(0);
            this.secondView.setVisibility(0);
            this.thirdView.setVisibility(0);
            Main.writeRequestFile(this.requestCode);
            return;
        }
        // 8 is View.GONE. Unchecking hides all five views and deletes the request file.
        this.firstView.setVisibility(8);
        this.secondView.setVisibility(8);
        this.thirdView.setVisibility(8);
        this.headerView.setVisibility(8);
        this.rowLayout.setVisibility(8);
        Main.deleteRequestFile();
    }
}
