/*
 * Text view whose background is a layer list with a ClipDrawable at index 1. Each setter writes a
 * label and sets the clip level, from 0 to 10000, to show a fill proportion. setValue, setValueIM
 * and setProgress divide by maxValue (default 10), so it must be set to a non-zero value first.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

public class Progress extends android.support.v7.widget.AppCompatTextView {
    private int maxValue = 10;
    Context context;

    public Progress(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        updateBackground();
    }

    private void updateBackground() {
        // The background is chosen by text colour; both drawables must be layer lists with the
        // clip layer at index 1, because the setters cast to it.
        setBackgroundResource(Main.isDarkColor(getCurrentTextColor()) ? R.drawable.background_light : R.drawable.background);
    }

    public synchronized void setProgress(int max, int progress) {
        // Shows "max/progress", and the fill is (progress - max) * 10000 / maxValue; for example,
        // max 2, progress 5 and maxValue 10 give a level of 3000.
        setText(String.valueOf(max) + '/' + String.valueOf(progress));
        LayerDrawable layerDrawable = (LayerDrawable) getBackground();
        ClipDrawable clipDrawable = (ClipDrawable) layerDrawable.getDrawable(1);
        clipDrawable.setLevel(((progress - max) * 10000) / maxValue);
        drawableStateChanged();
    }

    public synchronized void setDownloaded(int p) {
        setText(context.getString(R.string.download) + String.valueOf(p) + '%');
        LayerDrawable layerDrawable = (LayerDrawable) getBackground();
        ClipDrawable clipDrawable = (ClipDrawable) layerDrawable.getDrawable(1);
        // A percentage times 100 maps 0 to 100 onto the clip range; for example, 45 gives 4500.
        clipDrawable.setLevel(p * 100);
        drawableStateChanged();
    }

    public void setMaxValue(int maxValue_) {
        maxValue = maxValue_;
    }

    public synchronized void setValue(int progress) {
        // Counts down seconds: with maxValue 10 and progress 4 it shows 6 seconds remaining, and
        // the fill level is 4000.
        setText(context.getString(R.string.autoconnect) + ' ' + String.valueOf(maxValue - progress) + ' ' + context.getString(R.string.seconds));
        LayerDrawable layerDrawable = (LayerDrawable) getBackground();
        ClipDrawable clipDrawable = (ClipDrawable) layerDrawable.getDrawable(1);
        clipDrawable.setLevel((progress * 10000) / maxValue);
        drawableStateChanged();
    }

    public synchronized void setValueIM(int progress) {
        // Progress 0 shows the "up to" text and -1 shows the "remain" text, both with the full
        // maxValue; other values show the seconds left.
        if (progress == 0)
            setText(context.getString(R.string.im_up_to) + '\n' + String.valueOf(maxValue) + ' ' + context.getString(R.string.seconds));
        else if (progress == -1)
            setText(context.getString(R.string.im_remain) + '\n' + String.valueOf(maxValue) + ' ' + context.getString(R.string.seconds));
        else
            setText(context.getString(R.string.im_remain) + '\n' + String.valueOf(maxValue - progress) + ' ' + context.getString(R.string.seconds));
        LayerDrawable layerDrawable = (LayerDrawable) getBackground();
        ClipDrawable clipDrawable = (ClipDrawable) layerDrawable.getDrawable(1);
        clipDrawable.setLevel((progress * 10000) / maxValue);
        drawableStateChanged();
    }
}
