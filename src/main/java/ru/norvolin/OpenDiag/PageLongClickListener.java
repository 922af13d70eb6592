/*
 * Handles long presses on the list in SecondConfigScreen by mapping the pressed position to a
 * parameter number through the current page's index array, then opening the tolerances dialog for
 * that item's name.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class PageLongClickListener implements AdapterView.OnItemLongClickListener {
    final SecondConfigScreen secondConfigScreen;

    PageLongClickListener(SecondConfigScreen secondConfigScreen) {
        this.secondConfigScreen = secondConfigScreen;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        // The adapter's items must be DataSeries objects, or this cast throws.
        String paramName = ((DataSeries) this.secondConfigScreen.getListAdapter().getItem(position)).getName();
        int num;
        // Only itemIndex 1, 3 and 4 have an index array, and each array needs an entry for every
        // list position.
        switch (this.secondConfigScreen.itemIndex) {
            case 1:
                num = this.secondConfigScreen.indicesArray1[position];
                break;
            case 3:
                num = this.secondConfigScreen.indicesArray2[position];
                break;
            case 4:
                num = this.secondConfigScreen.indicesArray3[position];
                break;
            // Other pages consume the long press without opening a dialog.
            default:
                return true;
        }
        this.secondConfigScreen.showTolerancesDialog(paramName, num);
        // Returning true stops a regular click from following the long press.
        return true;
    }
}
