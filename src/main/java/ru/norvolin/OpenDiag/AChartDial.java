/*
 * Shows a grid of dial charts while a connection is active, fullscreen and with the screen kept
 * on. attachBaseContext applies the language saved under "mLang" (default "ru") and keeps the
 * wrapped context, which computeColumnWidth later reads for display metrics. On the first
 * connected resume, onResume sizes the grid columns, installs a DialAdapter and starts a thread
 * running a PollRunnable built on this activity. Later connected resumes only call the adapter's
 * refresh. The visible flag is set true before that thread starts and false in onStop.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;

import java.util.Locale;

public class AChartDial extends AppCompatActivity {

    /**
     * Set in attachBaseContext, which runs before onCreate, so it is non-null by the time onResume
     * calls computeColumnWidth.
     */
    Context context;
    boolean visible = true;
	DialAdapter chartAdapter;

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		(this).requestWindowFeature(Window.FEATURE_ACTION_BAR);
		super.onCreate(savedInstanceState);
		if(SdkChecks.isBelowApi16()){
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
		}
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.achartengine_dial);
	}

    @Override
    protected void attachBaseContext(Context base) {
        SharedPreferences prefs = base.getSharedPreferences("mysettings", Context.MODE_PRIVATE);
        Locale locale = new Locale(prefs.getString("mLang", "ru"));
        base = LocaleContextWrapper.wrap(base, locale);
        super.attachBaseContext(base);
        context = base;
    }

    @Override
	protected void onResume() {
		super.onResume();
		if(Main.isConnectedState()) {
			if(chartAdapter==null){
                GridView gridView = (GridView) findViewById(R.id.chart_content);
                gridView.setColumnWidth(computeColumnWidth());
                gridView.setAdapter(chartAdapter = new DialAdapter(this));
                visible = true;
                Thread pollThread = new Thread(refreshTask);
                pollThread.start();
            }else{
                chartAdapter.refresh();
            }
		}
	}

    /**
     * Created during construction, so it already exists when the first connected onResume hands it
     * to a new Thread.
     */
    private Runnable refreshTask = new PollRunnable(this);

    /**
     * Returns the column width in pixels from the longer screen side (held in widthPixels after
     * the swap) and the shorter side (heightPixels). For a 1080x1920 portrait screen, two dials
     * give 1920/2 = 960 and five give 1080/2 = 540.
     */
    final int computeColumnWidth(){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;
        int heightPixels = displayMetrics.heightPixels;
        int width;
        boolean portrait = false;
        // Orders the two sides so the rest of the method can treat widthPixels as the long side in
        // either orientation.
        if(widthPixels<heightPixels){
            portrait = true;
            width = widthPixels; widthPixels = heightPixels; heightPixels = width;
        }
        // column width depends on how many dials are shown (at most 6)
        width = FloatArrayUtil.stringCount()<=6 ? FloatArrayUtil.stringCount() : 6;
        double result;
        switch (width){
            case 0: if(portrait){ result = widthPixels/2; } else { result = heightPixels; } break;
            case 1: if(portrait){ result = widthPixels/2; } else { result = heightPixels; } break;
            case 2: result = widthPixels/2; break;
            case 3: result = widthPixels/3; break;
            case 4: result = heightPixels/2; break;
            case 5: result = heightPixels/2; break;
            case 6: result = heightPixels/2; break;
            default: result = heightPixels/2;
        }
        return (int)Math.ceil(result);
    }

    @Override
	protected void onStop() {
		super.onStop();
		visible = false;
	}

}
