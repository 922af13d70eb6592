/*
 * On a long press in the owner's list, picks that row's tolerance index from the group array
 * chosen by the owner's itemIndex and opens the tolerances dialog with the row's name.
 */
package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ListLongClickListener implements AdapterView.OnItemLongClickListener {
    final ParamsM86Fragment owner;

    ListLongClickListener(ParamsM86Fragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        int index;
        // The list adapter must hold DataSeries items, or this cast fails.
        String name = ((DataSeries) owner.getListAdapter().getItem(i)).getName();
        // Each group array must cover every row position. Any other itemIndex consumes the press
        // without showing a dialog.
        switch (owner.itemIndex) {
            case 1:
                index = owner.groupIndexes1[i];
                break;
            case 2:
                index = owner.groupIndexes2[i];
                break;
            case 3:
                index = owner.groupIndexes3[i];
                break;
            case 4:
                index = owner.groupIndexes4[i];
                break;
            default:
                return true;
        }
        owner.showTolerancesDialog(name, index);
        // Returning true marks the long press as handled, so no ordinary click follows it.
        return true;
    }
}
