package ru.norvolin.OpenDiag;

import android.view.View;

class ScrollUpListener implements View.OnClickListener {
	final EcuParamsFragment2 host;
	
    ScrollUpListener(EcuParamsFragment2 activity) {
		this.host = activity;
	}

	@Override
	public void onClick(View v) {
		// Reports the buttonScrollUpR id, so the host handles this like that button.
		this.host.onScrollButton(R.id.buttonScrollUpR);
	}
}
