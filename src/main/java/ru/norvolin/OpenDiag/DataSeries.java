/*
 * Holds one parameter's name and latest text, plus chart series built from that text. updateValues
 * stores each new text and, while Main.isEnabledAChartOne is set, turns every line into a number
 * appended to that line's XYSeries, timed in seconds since construction. Visibility, text size and
 * index are kept alongside for callers.
 */
package ru.norvolin.OpenDiag;

import org.achartengine.model.XYSeries;

import java.util.ArrayList;

public class DataSeries {

	private String name;
	private String text;
	private int index;
	private float textSize;
	private boolean visible;

	private long startTime;

	// one chart series per line of the text
	private ArrayList values;

	private int lineCount;

	public DataSeries(final String pCode, final String pText) {
		name = pCode;
		text = pText;
		index = 0;
		textSize = 18.0f;
		visible = false;
		// X values in updateValues are measured from this moment.
		startTime = System.currentTimeMillis();
		values = new ArrayList();
		// Starts with one series so a single-line text can be charted without growing the list.
		values.add(new XYSeries(name, 0));
		lineCount = 1;
	}

	// keeps the leading numeric part, with ',' turned into '.'
	private String normalizeNumber(final String source) {
		int index = 0;
		String value = source;
		// Example: "12,5 km" becomes "12.5 km" at the comma, the loop stops at the space (index
		// 4), and "12.5" is returned; an all-numeric input is returned whole.
		for (index = 0; index < value.length(); index++) {
			if (value.charAt(index) == ',') {
				value = value.replace(",", ".");
			} else if (value.charAt(index) == '.'
					|| value.charAt(index) == '-'
					|| (value.charAt(index) >= '0' && value.charAt(index) <= '9')) {
				continue;
			} else {
				break;
			}
		}
		return value.substring(0, index);
	}

	void setLarge(final boolean big) {
		textSize = big ? 36.0f : 18.0f;
	}

	int getIndex() {
		return index;
	}

	ArrayList getValues() {
		return values;
	}

	public float getTextSize() {
		return textSize;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

	public boolean isVisible() {
		return visible;
	}

	boolean isLarge() {
		// True only after setLarge(true), since setLarge(false) restores exactly 18.0f.
		return textSize != 18.0f;
	}

	public void setIndex(final int value) {
		index = value;
	}

    public void updateValues(final String newText) {

        // The text is stored even when charting is off, so getText stays current.
        text = newText;

        if(!Main.isEnabledAChartOne) {
            return;
        }

        final String lines[] = text.split("\n");
        // The series list only grows; later texts with fewer lines leave the extra series
        // untouched.
        if (lines.length > lineCount) {
            lineCount = lines.length;
            for (int i = values.size(); i < lineCount; i++) {
                values.add(new XYSeries(name, i));
            }
        }
        for (int i = 0; i < lines.length; i++) {
            final String numberText = lines[i];
            float number = 0.0f;
            // Yes/on labels and the alternate not-used label map to 1 and no/off to 0; anything
            // else is parsed as a float if it has a separator, otherwise as an int.
            if (numberText.equals(DiagStrings.yesNoLabels[0])) {
                number = 1.0f;
            } else if (numberText.equals(DiagStrings.yesNoLabels[1])) {
                number = 0.0f;
            } else if (numberText.equals(DiagStrings.onOffLabels[0])) {
                number = 1.0f;
            } else if (numberText.equals(DiagStrings.onOffLabels[1])) {
                number = 0.0f;
            } else if (numberText.equals(DiagStrings.notUsedAlt)) {
                number = 1.0f;
            } else {
                if (numberText.contains(".") || numberText.contains(",")) {
                    try {
                        number = Float.parseFloat(normalizeNumber(numberText));
                    } catch (final NumberFormatException ex) {
                        // A line that cannot be parsed ends the whole update, so earlier lines
                        // keep their new point and later lines get none.
                        return;
                    }
                } else {
                    try {
                        number = Integer.parseInt(normalizeNumber(numberText));
                    } catch (final NumberFormatException ex) {
                        return;
                    }
                }
            }
            // Dropping the oldest point once more than 40 exist caps each series at 41 points.
            if (((XYSeries)values.get(i)).getItemCount() > 40) {
                ((XYSeries)values.get(i)).remove(0);
            }
            ((XYSeries)values.get(i)).add((System.currentTimeMillis() - startTime) / 1000.0f,
                    number);
        }
    }

	void toggleVisible() {
		visible = !visible;
	}
}
