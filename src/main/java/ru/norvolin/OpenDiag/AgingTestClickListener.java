/*
 * On click, asks the view fragment to confirm sending entry 27 of its hex codes, labelled with the
 * test_aging_dc string.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class AgingTestClickListener implements View.OnClickListener {
    final ViewFragment target;

    AgingTestClickListener(ViewFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.showConfirmDialog(target.hexCodes[27], R.string.test_aging_dc);
    }
}
