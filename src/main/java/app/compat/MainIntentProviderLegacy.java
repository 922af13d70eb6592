/*
 * Provider used below API 15; it delegates to MainIntentFactory, which calls
 * Intent.makeMainActivity.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Intent;

class MainIntentProviderLegacy extends MainIntentProviderBase{
    @Override
    public Intent getMainIntent(ComponentName name) {
        return MainIntentFactory.makeMainIntent(name);
    }
}
