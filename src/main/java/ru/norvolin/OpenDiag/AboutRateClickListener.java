package ru.norvolin.OpenDiag;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AboutRateClickListener implements View.OnClickListener {
    final About owner;

    AboutRateClickListener(About owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Opens the app's page in the store; startActivity throws ActivityNotFoundException if no
        // app handles the market: scheme.
        try {
            owner.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + owner.getPackageName())));
        } catch (ActivityNotFoundException e) {
            // No app handles the market: scheme; nothing to open.
        }
    }
}
