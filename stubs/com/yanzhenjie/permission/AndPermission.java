// Stand-in for AndPermission (com.yanzhenjie.permission.AndPermission): checks and requests runtime permissions, then calls the granted or denied action.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndPermission {

    /** Action: receives the permissions it is about. */
    public interface Action {
        void onAction(List<String> permissions);
    }

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    /**
     * Missing permissions are asked for with Activity.requestPermissions. The system's question
     * pauses the activity; when it resumes, the permissions are checked again and the denied
     * action gets those still missing, or else the granted action gets them all.
     */
    public static class Request implements Application.ActivityLifecycleCallbacks {

        private final Activity activity;
        private String[] permissions = new String[0];
        private Action granted;
        private Action denied;
        private boolean paused;

        Request(Activity activity) {
            this.activity = activity;
        }

        public Request permission(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request onDenied(Action denied) {
            this.denied = denied;
            return this;
        }

        public Request onGranted(Action granted) {
            this.granted = granted;
            return this;
        }

        public void start() {
            List<String> missing = missing();
            if (missing.isEmpty()) {
                answer(missing);
                return;
            }
            activity.getApplication().registerActivityLifecycleCallbacks(this);
            // The question goes through the caller's activity with request code 1, so that
            // activity's onRequestPermissionsResult also fires; the library asks from an activity
            // of its own instead.
            activity.requestPermissions(missing.toArray(new String[0]), 1);
        }

        private List<String> missing() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            return missing;
        }

        private void answer(List<String> missing) {
            if (!missing.isEmpty()) {
                if (denied != null) {
                    denied.onAction(missing);
                }
            } else if (granted != null) {
                granted.onAction(Arrays.asList(permissions));
            }
        }

        @Override
        public void onActivityPaused(Activity a) {
            paused |= a == activity;
        }

        @Override
        public void onActivityResumed(Activity a) {
            if (a == activity && paused) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                answer(missing());
            }
        }

        @Override
        public void onActivityDestroyed(Activity a) {
            if (a == activity) {
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }

        @Override
        public void onActivityCreated(Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity a) {
        }

        @Override
        public void onActivityStopped(Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity a, Bundle outState) {
        }
    }
}
