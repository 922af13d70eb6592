/*
 * Html.TagHandler for help text that turns custom tags into character spans. article_ tags become
 * a HelpLinkSpan, title and postscript get fixed TextStyleSpan styles, and color_ tags get a
 * ColorStyle built from the text after the prefix. The chosen span is passed with the opening flag
 * to help.toggleSpan. Tags it does not recognize get no span.
 */
package ru.norvolin.OpenDiag;

import android.text.Editable;
import android.text.Html;
import android.text.style.CharacterStyle;

import org.xml.sax.XMLReader;

class HelpTagHandler implements Html.TagHandler {
    final AppHelp help;

    HelpTagHandler(AppHelp appHelp) {
        help = appHelp;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output,
                          XMLReader xmlReader) {
        CharacterStyle characterStyle = null;
        // нестандартный тэг article_xx
        if (tag.startsWith("article_")) {
            characterStyle = new HelpLinkSpan(help, tag);
        } else if ("title".equalsIgnoreCase(tag)) {
            characterStyle = new TextStyleSpan(0xFF202020, 0xFFFFFFFF, 20, true,
                    true, false, false);
        } else if ("postscript".equalsIgnoreCase(tag)) {
            characterStyle = new TextStyleSpan(0xFF202020, 0xFFFFFFFF, 15, false,
                    true, false, false);
        } else if (tag.startsWith("color_")) {
            // substring(6) drops the six-character "color_" prefix and passes only the rest of the
            // tag name.
            characterStyle = new ColorStyle(tag.substring(6));
        }
        if (characterStyle != null) {
            help.toggleSpan(opening, output, characterStyle);
        }
    }
}
