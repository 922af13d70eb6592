/*
 * Touch listener holding an EcuParamsFragment. It forwards only down and up events to that
 * fragment's scrollUpLeftButton.onTouchEvent. It returns true for every event, so the touched
 * view's own handling sees none of them.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
    final EcuParamsFragment prmF;
    GestureTouchListener(EcuParamsFragment paramF) {
        prmF = paramF;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if ((event.getAction() == MotionEvent.ACTION_DOWN) ||
                (event.getAction() == MotionEvent.ACTION_UP)) {
            prmF.scrollUpLeftButton.onTouchEvent(event);//Получаем параметры нажатия
        }
        return true;//Возвращаем успех
    }
}
