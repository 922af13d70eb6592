/*
 * Returns main-activity intents through a provider that is chosen once, when the class loads: the
 * Api15 provider on API 15 and up, otherwise the legacy one.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

public class MainIntentHelper {
    private static final MainIntentProvider provider;
    static {
        provider = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
                ? new MainIntentProviderApi15()
                : new MainIntentProviderLegacy();
    }

    public static Intent getMainIntent(ComponentName name) {
        return provider.getMainIntent(name);
    }

}
