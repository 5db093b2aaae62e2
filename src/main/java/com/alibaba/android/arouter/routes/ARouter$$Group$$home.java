/*
 * Fills a caller-supplied map with one activity route per entry for the "home" group, keyed by
 * route path, so a later lookup by these keys yields the matching RouteMeta.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.briravia.vod.ui.home.HomeActivity;
import com.briravia.vod.ui.home.HomeNewActivity;
import com.briravia.vod.ui.home.HomePlusActivity;
import com.briravia.vod.ui.home.PlayerSettingsActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry stored under the same key.
    atlas.put("/home/home", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/home/home", "home", null, -1, Integer.MIN_VALUE));
    // The key keeps its camel case, but the path given to RouteMeta.build is lower-cased, e.g. key
    // "/home/homeNew" holds path "/home/homenew".
    atlas.put("/home/homeNew", RouteMeta.build(RouteType.ACTIVITY, HomeNewActivity.class, "/home/homenew", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/homePlus", RouteMeta.build(RouteType.ACTIVITY, HomePlusActivity.class, "/home/homeplus", "home", null, -1, Integer.MIN_VALUE));
    atlas.put("/home/playerSettings", RouteMeta.build(RouteType.ACTIVITY, PlayerSettingsActivity.class, "/home/playersettings", "home", null, -1, Integer.MIN_VALUE));
  }
}
