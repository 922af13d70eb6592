/*
 * Opens a mail composer on click: the text shown in the owner's mailView becomes a mailto URI,
 * sent with ACTION_SENDTO through the About activity.
 */
package ru.norvolin.OpenDiag;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AboutMailClickListener implements View.OnClickListener {
	final About owner;
	
	AboutMailClickListener(About act) {
		owner = act;
	}
	
	@Override
	public void onClick(View arg0) {
		Intent nIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"+owner.mailView.getText().toString()));
		owner.startActivity(nIntent);
	}
}
