/*
 * Clickable text span that, when tapped, makes the owning AppHelp load the article at its stored
 * url.
 */
package ru.norvolin.OpenDiag;

import android.text.style.ClickableSpan;
import android.view.View;

class HelpLinkSpan extends ClickableSpan {
    final AppHelp help;
    private final String url;

    HelpLinkSpan(AppHelp appHelp, String url) {
        help = appHelp;
        this.url = url;
    }

    @Override
    public void onClick(View textView) {
        help.loadArticle(url);
    }
}
