package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ChoiceItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final Mp70ParamsFragment owner;

    ChoiceItemLongClickListener(Mp70ParamsFragment mp70ParamsFragment) {
        this.owner = mp70ParamsFragment;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        String itemName = ((DataSeries) this.owner.getItemAdapter().getItem(position)).getName();
        // Group 1 uses mainParamIds and every other group uses altParamIds. Position must be in
        // range of that array.
        if (this.owner.currentGroup == 1) {
            this.owner.showEditDialog(itemName, this.owner.mainParamIds[position]);
        } else {
            this.owner.showEditDialog(itemName, this.owner.altParamIds[position]);
        }
        return true;
    }
}
