/*
 * Answers questions about this app's package, the device and other installed apps, using
 * PackageManager and Build. Package lookups never throw to the caller: a NameNotFoundException
 * becomes 0, an empty string, "official" or false. The three install checks all go through one
 * private helper that tries to load a package's info. joinQQGroup appends the key to a fixed URI
 * and reports whether an activity could be started for it.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

public class DeviceUtil {

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A package counts as installed exactly when its info can be loaded; flag 0 asks for no extra
     * details.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isQQClientAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean checkAliPayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    /** Opens QQ's join-group page for the group key; false if QQ cannot take it. */
    public static boolean joinQQGroup(Context context, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        // Needed because the context may not be an Activity, and starting an activity from another
        // kind of context without a new task throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The distribution channel from the manifest meta-data "CHANNEL", else "official". */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest carries no meta-data, hence the check; toString
            // turns a number value such as 5 into "5".
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            return channel == null ? "official" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "official";
        }
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    /** Emulator builds carry generic/emulator/sdk in their fingerprint or model. */
    public static boolean isSimulator(Context context) {
        // Lower-casing first makes the matches case-insensitive; for example, the model "Android
        // SDK built for x86" contains "sdk" and counts as an emulator.
        String fingerprint = Build.FINGERPRINT.toLowerCase();
        String model = Build.MODEL.toLowerCase();
        return fingerprint.startsWith("generic") || fingerprint.contains("emulator")
                || fingerprint.contains("/sdk") || model.contains("emulator") || model.contains("sdk");
    }
}
