/*
 * Keeps the signed-in user and the server's feature switches in SharedPreferences through SPUtils,
 * each under a fixed key that its setter and getter share. setLoginData writes the token, user id
 * and member together. isLogin only looks at whether the stored token is empty, so clearData,
 * which blanks the token, is what logs out. setConfig stores the switches and texts that the
 * getIs... readers then serve, and each switch reads false until it has been stored. The VIP
 * helper uses no stored data; it only turns a level string into the crown's visibility.
 */
package com.cyberia.game.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.cyberia.common.commonutils.SPUtils;
import com.cyberia.game.bean.ConfigInfo;
import com.cyberia.game.bean.MemberInfo;

/** Login state and server config flags, kept in SharedPreferences. */
public class DataUtil {
    /**
     * These keys name stored entries, so renaming one loses what earlier runs saved under it.
     */
    private static final String TOKEN = "sp_key_token";
    private static final String USER_ID = "sp_key_user_id";
    private static final String MEMBER = "sp_key_member_info";

    public static boolean isLogin(Context context) {
        // A blank token counts as logged out; this is the only test of login state here.
        return !getToken(context).isEmpty();
    }

    public static String getToken(Context context) {
        return SPUtils.getSharedStringData(context, TOKEN);
    }

    public static String getUserId(Context context) {
        return SPUtils.getSharedStringData(context, USER_ID);
    }

    public static MemberInfo getMemberInfo(Context context) {
        return (MemberInfo) SPUtils.getSharedObjectData(context, MEMBER);
    }

    /** Stores a login answer: its token, user id and the member. */
    public static void setLoginData(Context context, MemberInfo member) {
        // All three values come from the same member, so the token, user id and member object stay
        // in step.
        SPUtils.setSharedStringData(context, TOKEN, member.getToken());
        SPUtils.setSharedStringData(context, USER_ID, member.getUser_id());
        setMemberInfo(context, member);
    }

    public static void setMemberInfo(Context context, MemberInfo member) {
        SPUtils.setSharedObjectData(context, MEMBER, member);
    }

    /** Logout: forgets token, user id and member. */
    public static void clearData(Context context) {
        // Token and user id are set to empty strings rather than removed, and isLogin reads an
        // empty token as logged out.
        SPUtils.setSharedStringData(context, TOKEN, "");
        SPUtils.setSharedStringData(context, USER_ID, "");
        SPUtils.setSharedObjectData(context, MEMBER, null);
    }

    /** Stores the server's switches and texts. */
    public static void setConfig(Context context, ConfigInfo config) {
        // Each key written here must equal the one its getter reads below; a mismatch would make
        // that getter return its default.
        SPUtils.setSharedBooleanData(context, "sp_key_is_activity", config.isIs_activity());
        SPUtils.setSharedBooleanData(context, "sp_key_is_open_dis", config.isIs_open_dis());
        SPUtils.setSharedBooleanData(context, "sp_key_is_open_h5", config.isIs_open_h5());
        SPUtils.setSharedBooleanData(context, "sp_key_is_open_gm", config.isIs_open_gm());
        SPUtils.setSharedBooleanData(context, "sp_key_monthcard", config.isMonthcard());
        SPUtils.setSharedBooleanData(context, "sp_key_is_get_ptjs", config.isIs_get_ptjs());
        SPUtils.setSharedStringData(context, "sp_key_app_my_tips", config.getApp_my_tips());
        SPUtils.setSharedStringData(context, "sp_key_search_title", config.getApp_home_search_default_title());
    }

    /** An activity (holiday) pop-up is running. */
    public static boolean getIsActivity(Context context) {
        return SPUtils.getSharedBooleanData(context, "sp_key_is_activity", false);
    }

    /** The discount-game category is open. */
    public static boolean getIsOpenDis(Context context) {
        return SPUtils.getSharedBooleanData(context, "sp_key_is_open_dis", false);
    }

    public static boolean getIsOpenH5(Context context) {
        return SPUtils.getSharedBooleanData(context, "sp_key_is_open_h5", false);
    }

    public static boolean getIsOpenGm(Context context) {
        return SPUtils.getSharedBooleanData(context, "sp_key_is_open_gm", false);
    }

    /** The month-card banner is shown. */
    public static boolean getMonthcard(Context context) {
        return SPUtils.getSharedBooleanData(context, "sp_key_monthcard", false);
    }

    public static String getApp_my_tips(Context context) {
        return SPUtils.getSharedStringData(context, "sp_key_app_my_tips");
    }

    public static String getApp_home_search_default_title(Context context) {
        return SPUtils.getSharedStringData(context, "sp_key_search_title");
    }

    /** The VIP crown shows for a level above 0 and hides otherwise. */
    public static void setmyVipImageView(String vipLevel, ImageView imageView) {
        // Example: "3" gives 3 and shows the crown, while "0" or "-2" hide it. "abc" throws, so
        // level stays 0 and the crown hides.
        int level = 0;
        try {
            level = Integer.parseInt(vipLevel);
        } catch (NumberFormatException e) {
            // null or not a number: no VIP
        }
        imageView.setVisibility(level > 0 ? View.VISIBLE : View.GONE);
    }
}
