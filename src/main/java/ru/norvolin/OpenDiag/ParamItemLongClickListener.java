package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ParamItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final DeviceParamsFragment owner;

    ParamItemLongClickListener(DeviceParamsFragment deviceParamsFragment) {
        this.owner = deviceParamsFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        boolean z = true;
        String itemName = ((DataSeries) this.owner.getItemAdapter().getItem(i)).getName();
        // Groups 1, 3 and 4 map to group1, group2 and group3 indexes. Any other group opens
        // nothing, yet true still consumes the click.
        switch (this.owner.currentGroup) {
            case 1:
                this.owner.showEditDialog(itemName, this.owner.group1Indexes[i]);
                break;
            case 3:
                this.owner.showEditDialog(itemName, this.owner.group2Indexes[i]);
                break;
            case 4:
                this.owner.showEditDialog(itemName, this.owner.group3Indexes[i]);
                break;
        }
        return z;
    }
}
