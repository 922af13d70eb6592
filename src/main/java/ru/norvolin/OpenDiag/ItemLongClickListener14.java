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
        String n = ((DataSeries) list.getParamsAdapter().getItem(i)).getName();

        int code;
        // currentGroup 1, 3 and 4 read position i from mainIndices, group2Indexes and
        // group3Indexes. Any other group consumes the click without calling onParamLongClick.
        switch (list.currentGroup) {
            case 1:
                code = list.mainIndices[i];
                break;
            case 3:
                code = list.group2Indexes[i];
                break;
            case 4:
                code = list.group3Indexes[i];
                break;
            default:
                return true;
        }
        list.onParamLongClick(n, code);

        return true;
    }
}
