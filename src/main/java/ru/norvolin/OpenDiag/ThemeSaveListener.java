package ru.norvolin.OpenDiag;

import android.content.DialogInterface;

class ThemeSaveListener implements DialogInterface.OnClickListener {
	final Main owner;
	
	ThemeSaveListener(Main act) {
		owner = act;
	}
	
	@Override
	public void onClick(DialogInterface dlg, int which) {
		// Persists themeIndex as mTheme and buttonIndex as mButton, then shows the exit
		// screen.
		Main.prefs.edit().putInt("mTheme", Main.themeIndex).apply();
		Main.prefs.edit().putInt("mButton", Main.buttonIndex).apply();
		Main.logEnabled = true;
		dlg.dismiss();
		owner.showExitScreen();
	}
}
