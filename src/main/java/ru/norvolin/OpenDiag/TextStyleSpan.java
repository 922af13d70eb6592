/*
 * Applies colour, background, size and style flags to text drawn in a span. A value of -1 for a
 * colour or size leaves the paint's own value unchanged, so opaque white (int -1) does the same.
 * The size is given in dp and converted to pixels once, at construction. The four boolean flags
 * are always written.
 */
package ru.norvolin.OpenDiag;

import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.util.TypedValue;

public class TextStyleSpan extends CharacterStyle {

	private final int textColor;
	private final int bgColor;
	private final float textSize;
	private final boolean bold;
	private final boolean italic;
	private final boolean strikeThrough;
	private final boolean underline;

	TextStyleSpan(final int textColor, final int bgColor, final int textSize, final boolean bold,
				  final boolean italic, final boolean strikeThrough, final boolean underline) {
		this.textColor = textColor;
		this.bgColor = bgColor;
		this.textSize = textSize == -1 ? -1 : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) textSize,
				MainApp.getAppContext().getResources().getDisplayMetrics());
		this.bold = bold;
		this.italic = italic;
		this.strikeThrough = strikeThrough;
		this.underline = underline;
	}

	@Override
	public void updateDrawState(final TextPaint tp) {
		if (textColor != -1) {
			tp.setColor(textColor);
		}
		if (bgColor != -1) {
			tp.bgColor = bgColor;
		}
		tp.setFakeBoldText(bold);
		tp.setStrikeThruText(strikeThrough);
		if (textSize != -1) {
			tp.setTextSize(textSize);
		}
		tp.setUnderlineText(underline);
		// Italic is imitated by skewing glyphs; non-italic resets the skew to 0.
		tp.setTextSkewX(italic ? -0.25f : 0.0f);
	}

}
