/*
 * Handles long presses on a ParamListFragment's parameter list. It reads the pressed row's
 * DataSeries and picks a code from one of the fragment's index arrays, chosen by the fragment's
 * current mode. It then opens the tolerance dialog with the row name and that code.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener7 implements AdapterView.OnItemLongClickListener {
    final ParamListFragment fragment;

    ItemLongClickListener7(ParamListFragment diagParamsFragment) {
        this.fragment = diagParamsFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView adapterView, View view, int i, long j) {
        // Объект DataSeries.
        DataSeries data = (DataSeries) this.fragment.getListAdapter().getItem(i);
        String name = data.getName();
        int code = 0;
        int mode = fragment.itemIndex;
        // Modes 1, 2, 3 and 7 read paramIndexes1, 2, 3 and 5 at the row position. Any other mode
        // returns with no dialog but still reports the press as consumed.
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    if (mode == 7) {
                        code = fragment.paramIndexes5[i];
                    } else {
                        return true;
                    }
                } else {
                    code = fragment.paramIndexes3[i];
                }
            } else {
                code = fragment.paramIndexes2[i];
            }
        } else {
            code = fragment.paramIndexes1[i];
        }
        this.fragment.showTolerancesDialog(name, code);
        return true;
    }
}
