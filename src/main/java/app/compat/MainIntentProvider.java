/*
 * Builds the main Intent for a component; MainIntentHelper picks which implementation is used.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Intent;

interface MainIntentProvider {
    Intent getMainIntent(ComponentName name);
}
