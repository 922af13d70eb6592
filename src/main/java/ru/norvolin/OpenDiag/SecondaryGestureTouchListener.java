/*
 * Touch listener for a ParamsFragment13. Down and up events are passed to the fragment's
 * scrollUpRightButton.onTouchEvent, and move and other events are dropped. It returns true for all
 * of them, so the touched view handles no event itself.
 */
package ru.norvolin.OpenDiag;

import android.view.MotionEvent;
import android.view.View;

class SecondaryGestureTouchListener implements View.OnTouchListener {
    final ParamsFragment13 prmF;
    SecondaryGestureTouchListener(ParamsFragment13 paramF) {
        prmF = paramF;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if ((event.getAction() == MotionEvent.ACTION_DOWN) ||
                (event.getAction() == MotionEvent.ACTION_UP)) {
            prmF.scrollUpRightButton.onTouchEvent(event);//Получаем параметры нажатия,
            // обрабатываем событие
        }
        return true;//Возвращаем успех
    }
}
