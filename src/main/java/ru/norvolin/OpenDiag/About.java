/*
 * Shows the about screen in portrait with the screen kept on. It displays the app version, the
 * Android release and several text views, each given its own click listener class built on this
 * activity. The screen height in pixels is stored, and below 400 the image view is hidden.
 * showExpenseDialog builds a cancelable dialog whose message ends with the string from the native
 * getExpenseValue, offering to copy that string or to dismiss.
 */
package ru.norvolin.OpenDiag;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.util.Locale;

public class About extends AppCompatActivity {
	
	TextView projectView;
	TextView websiteView;
	TextView mailView;
	TextView appView;
	TextView libsView;
	TextView achartView;
	TextView rateView;
	String heightText;
	int screenHeight;

    /**
     * Declared native, so its body is not in Java. showExpenseDialog passes it the application
     * context from MainApp and uses the result both in the message and for copying.
     */
    public static native String getExpenseValue(Context context);

    public void showExpenseDialog(){
        String expenseValue = getExpenseValue(MainApp.getAppContext());
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setCancelable(true);
        alertDialog.setTitle(";-)");
        alertDialog.setMessage(getString(R.string.beggars_message)+expenseValue);
        // The listener receives the same string that ends the dialog message.
        alertDialog.setPositiveButton(getString(R.string.copy_expense), new CopyToClipboardListener(this, expenseValue));
        alertDialog.setNegativeButton(getString(R.string.want_much), new AboutDismissListener(this));
        alertDialog.create();
        alertDialog.show();
    }

    @Override
	protected void attachBaseContext(Context base) {
		SharedPreferences prefs = base.getSharedPreferences("mysettings",
				Context.MODE_PRIVATE);
		// The language comes from the "mLang" preference in "mysettings", defaulting to "ru". The
		// base context is wrapped before it is attached, so resources load in that language.
		Locale locale = new Locale(prefs.getString("mLang", "ru"));
		base = LocaleContextWrapper.wrap(base, locale);
		super.attachBaseContext(base);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.about);

		TextView tv = (TextView) findViewById(R.id.app_version_name);
		tv.setText(" 2.17.26");
		tv.setOnClickListener(new AboutClickListener(this));
		
		tv = (TextView) findViewById(R.id.android_version);
		// Shows the Android release of the running device, not the one the app was built for.
		tv.setText(" " + android.os.Build.VERSION.RELEASE);
		
		projectView = (TextView) findViewById(R.id.about_project);
		websiteView = (TextView) findViewById(R.id.about_project_www);
		mailView = (TextView) findViewById(R.id.about_mail);
		appView = (TextView) findViewById(R.id.about_app);
		libsView = (TextView) findViewById(R.id.about_libs_usb);
		achartView = (TextView) findViewById(R.id.about_achartengine);
		rateView = (TextView) findViewById(R.id.about_rate_it);

		DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
		screenHeight = displaymetrics.heightPixels;
		heightText = String.valueOf(screenHeight);
		// Screens under 400 px high lose the image; heightText holds the same height as text.
		if(screenHeight<400){
			findViewById(R.id.imageView).setVisibility(View.GONE);
		}

		projectView.setOnClickListener(new AboutLinkClickListener(this));
		websiteView.setOnClickListener(new AboutWebClickListener(this));
		mailView.setOnClickListener(new AboutMailClickListener(this));
		appView.setOnClickListener(new AboutClickListener2(this));
        libsView.setOnClickListener(new AboutLinkClickListener2(this));
        achartView.setOnClickListener(new AboutLinkListener(this));
        rateView.setOnClickListener(new AboutRateClickListener(this));
	}

}
