// Stand-in for AndPermission's entry point (com.yanzhenjie.permission.AndPermission), used because
// the served 2.0.0-rc4 names android.support.v4.app.Fragment in an overload, which breaks javac.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class AndPermission {
    private AndPermission() {
    }

    public static Request with(Context context) {
        return new Request(context, context instanceof FragmentActivity
                ? ((FragmentActivity) context).getSupportFragmentManager() : null);
    }

    public static Request with(Activity activity) {
        return with((Context) activity);
    }

    public static Request with(Fragment fragment) {
        return new Request(fragment.requireContext(), fragment.getChildFragmentManager());
    }
}
