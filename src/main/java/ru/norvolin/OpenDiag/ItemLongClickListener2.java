package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.AdapterView;

class ItemLongClickListener2 implements AdapterView.OnItemLongClickListener {
    final ParamsFragment6 prmF;
    ItemLongClickListener2(ParamsFragment6 paramF) {
        prmF = paramF;
    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        //Определяем, по какой записи выполнено нажатие, находим ее заголовок
        String paramName = ((DataSeries)(prmF.getListAdapter().getItem(position))).
                getName();
        // Only lists 1 and 3 open a dialog; any other list does nothing but still returns true,
        // consuming the long click. position indexes the id array directly, so it must stay
        // within its length.
        switch (prmF.itemIndex) { //Определяем группу параметров
            case 1: //Первая группа
                prmF.showTolerancesDialog(paramName, prmF.
                        group1Ids[position]);//Вызываем диалог параметра
                break;
            case 3: //Вторая группа
                prmF.showTolerancesDialog(paramName, prmF.
                        group2Ids[position]);//Вызываем диалог параметра
                break;
        }
        return true;
    }
}
