package ru.norvolin.OpenDiag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The control panel of the PCU screens (id ctrlPanelView): 16 on/off indicators, 4 rows of 4,
 * opened and closed in turn with the IM menu (resetMenu of the screen). The screen sets the
 * states from a reply with setIndicator/setItemState and shows them with applyIndicators/
 * updateView. Pressing indicator i calls showStatus(i) of the IntCallback, releasing it
 * showValue(i); a click on the title redraws the indicators (PanelRefreshClickListener).
 */
public class CtrlPanel extends LinearLayout implements View.OnTouchListener {

    static final int INDICATORS = 16;

    private final boolean[] states = new boolean[INDICATORS];

    private final TextView[] indicators = new TextView[INDICATORS];

    IntCallback callback;

    public CtrlPanel(Context context) {
        this(context, null);
    }

    public CtrlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ctrl_panel, this, true);
        findViewById(R.id.ctrl_panel_title).setOnClickListener(new PanelRefreshClickListener(this));
        LinearLayout rows = (LinearLayout) findViewById(R.id.ctrl_panel_indicators);
        for (int row = 0; row < INDICATORS / 4; row++) {
            LinearLayout line = new LinearLayout(context);
            line.setOrientation(HORIZONTAL);
            for (int column = 0; column < 4; column++) {
                int i = row * 4 + column;
                TextView indicator = new TextView(context);
                indicator.setText(String.valueOf(i + 1));
                indicator.setGravity(Gravity.CENTER);
                indicator.setPadding(4, 12, 4, 12);
                indicator.setBackgroundResource(R.drawable.ctrl_indicator);
                indicator.setClickable(true);
                indicator.setTag(i);
                indicator.setOnTouchListener(this);
                indicators[i] = indicator;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                params.setMargins(2, 2, 2, 2);
                line.addView(indicator, params);
            }
            rows.addView(line);
        }
        setVisibility(GONE);
    }

    public void setMenuClickCallback(IntCallback callback) {
        this.callback = callback;
    }

    /**
     * Stores one state; it shows after applyIndicators. Indexes outside 0..15 are ignored.
     */
    public void setIndicator(int index, boolean on) {
        if (index >= 0 && index < INDICATORS) states[index] = on;
    }

    public void setItemState(int index, boolean on) {
        setIndicator(index, on);
    }

    public void applyIndicators() {
        for (int i = 0; i < INDICATORS; i++) {
            indicators[i].setSelected(states[i]);
        }
    }

    public void updateView() {
        applyIndicators();
    }

    public void refresh() {
        applyIndicators();
    }

    public boolean isOpen() {
        return getVisibility() == VISIBLE;
    }

    public void toggle() {
        if (isOpen()) {
            clearAnimation();
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.slide_in));
        }
    }

    /**
     * Press and release of an indicator; the pressed look still shows.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (callback != null) {
            int index = (Integer) v.getTag();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                callback.showStatus(index);
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                callback.showValue(index);
            }
        }
        return false;
    }
}
