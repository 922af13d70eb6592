package ru.norvolin.OpenDiag;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AboutLinkClickListener implements View.OnClickListener {
    final About target;

    AboutLinkClickListener(About target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        target.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://" + (target.websiteView.getText()).toString())));
    }
}
