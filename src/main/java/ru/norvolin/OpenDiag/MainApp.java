/*
 * Application subclass that keeps the application context in a static field so that code without
 * its own Context, such as ChatService's default constructor, can get one. It also holds an active
 * flag that other code sets and reads.
 */
package ru.norvolin.OpenDiag;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

public class MainApp extends Application {

    /**
     * Starts false and changes only through setActive and setInactive.
     */
    private static boolean active = false;

    //Хранение контекста
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public static void setInactive() {
        active = false;
    }

    public static void setActive() {
        active = true;
    }

    //Получить контекст приложения
    public static Context getAppContext() {
        return MainApp.context;
    }

    public static boolean isActive() {
        return MainApp.active;
    }


    /**
     * Replaces the context stored in onCreate.
     */
    public static void setAppContext(Context context) {
        MainApp.context = context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, so getAppContext returns null until the application has been created.
        MainApp.context = getApplicationContext();
    }
}
