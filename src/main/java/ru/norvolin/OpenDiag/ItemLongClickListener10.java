package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener10 implements AdapterView.OnItemLongClickListener {
    final ChartHost owner;

    ItemLongClickListener10(ChartHost xg1) {
        this.owner = xg1;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // position must be in range for the id table of the current mode.
        String paramName = ((DataSeries) this.owner.getListAdapter().getItem(position)).getName();
        int yValue;
        // Each chart mode has its own id table indexed by list position.
        switch (this.owner.chartMode) {
            case 1:
                yValue = this.owner.paramIdsMode1[position];
                break;
            case 2:
                yValue = this.owner.paramIdsMode2[position];
                break;
            case 3:
                yValue = this.owner.paramIdsMode3[position];
                break;
            case 7:
                yValue = this.owner.paramIdsMode7[position];
                break;
            default:
                // Other modes show nothing but still consume the press.
                return true;
        }
        this.owner.showParamInfo(paramName, yValue);
        // Returning true consumes the long press so no click follows.
        return true;
    }
}
