package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener5 implements AdapterView.OnItemLongClickListener {
    final SecondConfigScreen secondConfigScreen;

    ItemLongClickListener5(SecondConfigScreen secondConfigScreen) {
        this.secondConfigScreen = secondConfigScreen;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long arg3) {
        String paramName = ((DataSeries) this.secondConfigScreen.getAdapter().getItem(position)).getName();
        int num;
        switch (this.secondConfigScreen.mode) {
            case 1:
                num = this.secondConfigScreen.m1[position];
                break;
            case 3:
                num = this.secondConfigScreen.n1[position];
                break;
            case 4:
                num = this.secondConfigScreen.o1[position];
                break;
            // Other modes consume the long press without opening a dialog.
            default:
                return true;
        }
        this.secondConfigScreen.showParamDialog(paramName, num);
        // Returning true stops a regular click from following the long press.
        return true;
    }
}
