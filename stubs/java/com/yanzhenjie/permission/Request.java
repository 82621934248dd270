// Stand-in for AndPermission's Request (com.yanzhenjie.permission.Request): asks the system for
// runtime permissions and calls onGranted when all are held, onDenied with the missing ones
// otherwise. The asking goes through a headless fragment; without a FragmentActivity to host it,
// missing permissions are denied at once.
package com.yanzhenjie.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Request {
    private final Context context;
    private final FragmentManager fragmentManager;
    private String[] permissions = new String[0];
    private Action granted;
    private Action denied;

    Request(Context context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    public Request permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Request onGranted(Action granted) {
        this.granted = granted;
        return this;
    }

    public Request onDenied(Action denied) {
        this.denied = denied;
        return this;
    }

    public void start() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // A context that is not a FragmentActivity gets every missing permission denied here
        // without the user being asked, unlike AndPermission, which opens its own transparent
        // activity to ask from any context.
        if (missing.isEmpty() || fragmentManager == null) {
            deliver(missing);
            return;
        }
        AskFragment fragment = new AskFragment();
        fragment.request = this;
        fragment.asked = missing.toArray(new String[0]);
        fragmentManager.beginTransaction().add(fragment, AskFragment.class.getName()).commitAllowingStateLoss();
    }

    private void deliver(List<String> missing) {
        if (missing.isEmpty()) {
            if (granted != null) {
                granted.onAction(Arrays.asList(permissions));
            }
        } else if (denied != null) {
            denied.onAction(missing);
        }
    }

    /** Asks for the missing permissions once, reports, and removes itself. */
    public static class AskFragment extends Fragment {
        Request request;
        String[] asked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(asked, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            // An interrupted request comes back empty: nothing was granted.
            List<String> missing = new ArrayList<>();
            if (permissions.length == 0) {
                missing.addAll(Arrays.asList(asked));
            }
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permissions[i]);
                }
            }
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (request != null) {
                request.deliver(missing);
            }
        }
    }
}
