/*
 * Long-press handler for the fragment's parameter list: it takes the pressed row's name, maps the
 * row position to a parameter index through the cell index table chosen by itemIndex, and opens
 * the tolerances dialog for that index.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener6 implements AdapterView.OnItemLongClickListener {
    final M86ParamsFragment fragment;

    ItemLongClickListener6(M86ParamsFragment m86ParamsFragment) {
        fragment = m86ParamsFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long j) {
        String title = ((DataSeries) fragment.getListAdapter().getItem(i)).getName();
        int paramIndex = 0;
        // itemIndex 1 to 4 select tables A to D, 9 and 10 select H and I; any other value consumes
        // the press without a dialog. Example: itemIndex 2 and row 3 give cellIndexesB[3].
        switch (fragment.itemIndex) {
            case 1:
                paramIndex = fragment.cellIndexesA[i];
                break;
            case 2:
                paramIndex = fragment.cellIndexesB[i];
                break;
            case 3:
                paramIndex = fragment.cellIndexesC[i];
                break;
            case 4:
                paramIndex = fragment.cellIndexesD[i];
                break;
            case 9:
                paramIndex = fragment.cellIndexesH[i];
                break;
            case 10:
                paramIndex = fragment.cellIndexesI[i];
                break;
            default:
                return true;
        }
        fragment.showTolerancesDialog(title, paramIndex);
        // Returns true so the long press counts as handled and no click follows it.
        return true;
    }
}
