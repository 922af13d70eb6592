package ru.norvolin.OpenDiag;

import android.view.View;
import android.widget.RadioGroup;

class FuelsParamsToggleListener implements RadioGroup.OnCheckedChangeListener{
    final ImParamsFragment prmF;
    FuelsParamsToggleListener(ImParamsFragment paramF) {
        prmF = paramF;
    }
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // selectedTab records the checked button. The three fuel views are shown together for
        // buttonFuels and hidden with GONE for buttonParams, which also frees their layout space.
        // Any other id changes nothing.
        switch (checkedId) {
            case R.id.buttonFuels: //Выбрана кнопка топлива
                prmF.selectedTab = R.id.buttonFuels; //Сохраняем ID выключателя
                prmF.fuelsRadioGroup.setVisibility(View.VISIBLE); //Отображаем выключатель
                prmF.fuelsClearLayout.setVisibility(View.VISIBLE);//и его обложку
                prmF.fuelsLayout.setVisibility(View.VISIBLE); //Отображаем рабочую область
                break;
            case R.id.buttonParams: //Выбрана кнопка параметров
                prmF.selectedTab = R.id.buttonParams; //Сохраняем ID выключателя
                prmF.fuelsRadioGroup.setVisibility(View.GONE); //Убираем выключатель
                prmF.fuelsClearLayout.setVisibility(View.GONE);//и его обложку
                prmF.fuelsLayout.setVisibility(View.GONE); //Убираем рабочую область
                break;
        }
    }
}
