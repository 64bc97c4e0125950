/*
 * Starts the app process: onCreate stores the application context in a static field for code that
 * has no Context of its own, then starts BatteryService with ACTION_START. postDelayed sends tasks
 * to one Handler tied to the main looper. getContext returns null until onCreate has run.
 */
package com.jalvator.batterysaver.powerbattery;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.jalvator.batterysaver.powerbattery.service.BatteryService;

/**
 * The application: keeps the app context for the context-free helpers, runs delayed work on the
 * main thread and starts the battery service when the app starts.
 */
public class BatteryApplication extends Application {
    /**
     * Set once in onCreate. It holds the application context, not an activity, so keeping it in a
     * static field does not hold on to any screen.
     */
    private static Context context;
    /**
     * Built when the class loads and bound to the main looper, so a task posted from any thread
     * runs on the UI thread.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return context;
    }

    /**
     * Runs the task on the main thread after the delay in milliseconds.
     */
    public static void postDelayed(Runnable task, long delay) {
        // A delay of 0 still waits until the main thread's queue reaches the task; it does not run
        // it at once.
        handler.postDelayed(task, delay);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // Nothing else starts the service until a reboot or a settings change.
        startService(new Intent(this, BatteryService.class).setAction(BatteryService.ACTION_START));
    }
}
