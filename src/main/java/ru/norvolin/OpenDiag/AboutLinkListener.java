/*
 * Opens a fixed web address through an ACTION_VIEW intent started from the About activity whenever
 * the attached view is clicked.
 */
package ru.norvolin.OpenDiag;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AboutLinkListener implements View.OnClickListener {
    final About owner;

    AboutLinkListener(About owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://www.achartengine.org")));
    }
}
