package com.megvii.makeup.sdk.model;

/**获取apk的package名字
 *
 */
public final class PackageNameProvider {

    private android.content.Context context;

    /**
     * 全参数构造函数
     * @param context  Context for Getting package name.
     */
    public PackageNameProvider(android.content.Context context) {
        this.context = context;
    }

    /**
     * 获取当前app应用的包名
     * @return the package name for the application
     */
    public final String getPackageName() {
        try {
            // Looks up the app's own package. Returns "" if the lookup throws
            // NameNotFoundException.
            android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.packageName;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
