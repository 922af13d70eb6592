/*
 * Starts several activities at once without options, for versions before API 16.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;

class StartActivitiesLegacy {
    static void startActivities(Context context, Intent[] intents) {
        context.startActivities(intents);
    }
}
