/*
 * Wraps Context calls whose form depends on the Android version. Each method checks
 * Build.VERSION.SDK_INT and hands off to a small helper class that holds either the newer call or
 * the older one.
 */
package app.compat;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

public class ContextCompatHelper {

    /**
     * Checks the permission for this app's own process id and user id, and returns the value from
     * Context.checkPermission.
     */
    public static int checkPermission(Context context, String permission) {
        if (permission == null) {
            throw new IllegalArgumentException("permission is null");
        }

        int pid = Process.myPid();
        int uid = Process.myUid();
        return context.checkPermission(permission, pid, uid);
    }

    public static final Drawable getDrawable2(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return DrawableApi21Helper.getDrawable(context, resId);
        }
        return context.getResources().getDrawable(resId);
    }

    /**
     * Always returns true. Below API 16 the options bundle is dropped.
     */
    public static boolean startActivities(Context context, Intent[] intents, Bundle options) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            StartActivitiesApi16.startActivities(context, intents, options);
            return true;
        }
        else {
            StartActivitiesLegacy.startActivities(context, intents);
            return true;
        }
    }
}
