/*
 * Runnable that starts the Main activity from splashActivity and then finishes the splash,
 * removing it from the back stack.
 */
package ru.norvolin.OpenDiag;

import android.content.Intent;

class SplashLauncher implements Runnable {
    final SplashActivity splashActivity;

    SplashLauncher(SplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public void run() {
        this.splashActivity.startActivity(new Intent(this.splashActivity, Main.class));
        this.splashActivity.finish();
    }
}
