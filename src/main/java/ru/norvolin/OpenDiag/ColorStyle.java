/*
 * Colors spanned text with a color parsed from a hex string that is given without its leading #.
 */
package ru.norvolin.OpenDiag;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

class ColorStyle extends CharacterStyle {
    int color = 0;

    ColorStyle(String str) {
        try {
            this.color = Color.parseColor("#" + str);
        } catch (Exception e) {
            // An unparsable string leaves color at 0, which draws fully transparent text.
            e.printStackTrace();
        }
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setColor(this.color);
    }
}
