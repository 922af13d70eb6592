package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ParamLongClickListener implements AdapterView.OnItemLongClickListener {
    final B18cParamsFragment target;

    ParamLongClickListener(B18cParamsFragment target) {
        this.target = target;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> av, View v, int index, long id) {
        int paramIndex = -1;
        final String paramName = ((DataSeries) target.getListAdapter().getItem(index)).getName();
        // itemIndex selects the table that maps a list row to a parameter index; list 7 uses
        // group6Indexes.
        switch (target.itemIndex) {
            case 1:
                paramIndex = target.group1Indexes[index];
                break;
            case 2:
                paramIndex = target.group2Indexes[index];
                break;
            case 3:
                paramIndex = target.group3Indexes[index];
                break;
            case 7:
                paramIndex = target.group6Indexes[index];
                break;
            // Other lists consume the long press without opening a dialog.
            default:
                return true;
        }
        target.showTolerancesDialog(paramName, paramIndex);
        return true;
    }
}
