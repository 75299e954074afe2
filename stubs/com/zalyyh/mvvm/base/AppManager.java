// Stands in for the maker's MVVM framework (com.zalyyh.mvvm, not served): keeps the stack of live activities.
// The App registers it with registerActivityLifecycleCallbacks: a created activity is pushed, a destroyed one removed.
package com.zalyyh.mvvm.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Stack;

public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager appManager = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getAppManager() {
        return appManager;
    }

    /** The activity on top of the stack, or null when none is alive. */
    public Activity getCurrentActivity() {
        return activities.isEmpty() ? null : activities.peek();
    }

    public void startActivity(Class<?> cls) {
        Activity current = getCurrentActivity();
        current.startActivity(new Intent(current, cls));
    }

    /** Finishes every tracked activity. */
    public void appExit() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.push(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
}
