package app.compat;

import android.content.ComponentName;
import android.content.Intent;

/**
 * Chosen by MainIntentHelper from API 15 on. Calls the platform's Intent.makeMainActivity itself.
 */
class MainIntentProviderApi15 extends MainIntentProviderBase {
    @Override
    public Intent getMainIntent(ComponentName name) {
        return Intent.makeMainActivity(name);
    }
}
