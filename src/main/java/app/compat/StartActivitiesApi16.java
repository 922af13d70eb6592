/*
 * Starts several activities at once with an options bundle, which Context supports from API 16.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class StartActivitiesApi16 {
    public static void startActivities(Context context, Intent[] intents, Bundle options) {
        context.startActivities(intents, options);
    }
}
