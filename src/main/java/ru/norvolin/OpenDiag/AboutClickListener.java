/*
 * Click handler that passes its stored About screen to Main.showWhatIsNew each time the bound view
 * is tapped.
 */
package ru.norvolin.OpenDiag;

import android.view.View;

class AboutClickListener implements View.OnClickListener {
    final About owner;

    AboutClickListener(About about) {
        owner = about;
    }

    @Override
    public void onClick(View view) {
        Main.showWhatIsNew(owner);
    }
}
