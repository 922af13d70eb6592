package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener14
        implements AdapterView.OnItemLongClickListener {

    final ParamsFragment18 list;

    ItemLongClickListener14(ParamsFragment18 list) {
        this.list = list;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        String n = ((DataSeries) list.getListAdapter().getItem(i)).getName();

        int code;
        // itemIndex 1, 3 and 4 read position i from mainIndices, group2Indices and
        // group3Indices. Any other group consumes the click without opening the tolerances dialog.
        switch (list.itemIndex) {
            case 1:
                code = list.mainIndices[i];
                break;
            case 3:
                code = list.group2Indices[i];
                break;
            case 4:
                code = list.group3Indices[i];
                break;
            default:
                return true;
        }
        list.showTolerancesDialog(n, code);

        return true;
    }
}
