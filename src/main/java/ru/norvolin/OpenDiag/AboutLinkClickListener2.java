/*
 * Click handler for the About screen that opens a fixed project web page by starting a VIEW intent
 * through the About instance it holds.
 */
package ru.norvolin.OpenDiag;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class AboutLinkClickListener2 implements View.OnClickListener {
    final About about;

    AboutLinkClickListener2(About c) {
        this.about = c;
    }

    @Override
    public void onClick(View view) {
        this.about.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://github.com/mik3y/usb-serial-for-android")));
    }
}
