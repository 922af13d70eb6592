/*
 * Confirm button of a single-choice list dialog. It writes the checked item into the owner's
 * paramSet, or an empty string when nothing is checked. It then sets paramsLoaded and closes the
 * dialog.
 */
package ru.norvolin.OpenDiag;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

class ChooseSelectListener implements View.OnClickListener {

    final FragmentParams owner;
    final ListView listView;
    final ArrayList items;
    final android.support.v7.app.AlertDialog dialog;

    ChooseSelectListener(FragmentParams owner, ListView listView, ArrayList items, android.support.v7.app.AlertDialog dialog) {
        this.owner = owner;
        this.listView = listView;
        this.items = items;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.paramSet != null) {
            // Testing the row count and checked count first keeps getCheckedItemPosition from
            // being used on an empty or unselected list.
            if (this.listView.getCount() <= 0 || this.listView.getCheckedItemCount() <= 0) {
                this.owner.paramSet.setSelectedFlag("");
            } else {
                this.owner.paramSet.setSelectedFlag((String) this.items.get(this.listView.getCheckedItemPosition()));
            }
            this.owner.paramsLoaded = true;
        }
        // Dismiss runs even when paramSet is null, so the dialog closes in both cases.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
