/*
 * Builds a launcher main Intent for a component through Intent.makeMainActivity.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Intent;

class MainIntentFactory {
    public static Intent makeMainIntent(ComponentName name) {
        return Intent.makeMainActivity(name);
    }
}
