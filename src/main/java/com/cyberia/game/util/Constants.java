package com.cyberia.game.util;

import com.cyberia.game.bean.GameInfo;

import java.util.List;

/**
 * App-wide mutable state: the user profile sent with analytics events, a category chosen
 * elsewhere for TopBtFragment, and the current video list.
 */
public class Constants {
    public static String ClassId = "";
    public static int age;
    public static String sex;
    public static String level;
    public static String username;
    public static List<GameInfo.GameListBean> Video_like;
}
