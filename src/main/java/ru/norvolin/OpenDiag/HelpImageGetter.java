package ru.norvolin.OpenDiag;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Gives the drawable of the app named by an article's img src, at its own size; an unknown name
 * gives null, which Html shows as a placeholder.
 */
class HelpImageGetter implements Html.ImageGetter {
    final AppHelp help;

    HelpImageGetter(AppHelp appHelp) {
        help = appHelp;
    }

    @Override
    public Drawable getDrawable(String source) {
        int resId = help.getResources().getIdentifier(source, "drawable", help.getPackageName());
        if (resId == 0) {
            return null;
        }
        Drawable drawable = help.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
