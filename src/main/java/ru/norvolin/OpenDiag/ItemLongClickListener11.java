package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener11 implements AdapterView.OnItemLongClickListener {
final ParamFragment4 owner;
ItemLongClickListener11(ParamFragment4 owner) {
  this.owner = owner;
}
    @Override
    public boolean onItemLongClick(AdapterView<?> l, View v, int position, long id) {
      String text = ((DataSeries)owner.getListAdapter().getItem(position)).getName();
      // The parameter index is taken at the same position from activeIndices in list 1, otherwise
      // from secondaryIndices. Returning true consumes the long click.
      owner.showTolerancesDialog(text, owner.itemIndex == 1 ? owner.activeIndices[position]:owner.secondaryIndices[position]);
      return true;
    }
}
