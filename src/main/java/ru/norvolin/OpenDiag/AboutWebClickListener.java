package ru.norvolin.OpenDiag;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AboutWebClickListener implements View.OnClickListener {
	final About owner;
	
	AboutWebClickListener(About act) {
		owner = act;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent nIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"+owner.websiteView.getText().toString()));
	    owner.startActivity(nIntent);
	}
}
