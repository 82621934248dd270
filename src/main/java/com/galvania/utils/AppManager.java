package com.galvania.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

/** Leaves the app: finishes the task's activities and ends the process. */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void AppExit(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
        Process.killProcess(Process.myPid());
    }
}
