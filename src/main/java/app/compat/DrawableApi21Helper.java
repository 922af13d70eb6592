/*
 * Loads a drawable through Context.getDrawable, which needs API 21 or later.
 */
package app.compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

class DrawableApi21Helper {
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
