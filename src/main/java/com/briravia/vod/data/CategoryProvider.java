package com.briravia.vod.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries of the settings grid, in the order its click handler expects.
 */
public class CategoryProvider {
    private static final String[] TITLES = {"清除数据", "检查更新"};

    public static List<SettingBean> getCategories(int count) {
        List<SettingBean> items = new ArrayList<>();
        for (int i = 0; i < count && i < TITLES.length; i++) {
            items.add(new SettingBean(TITLES[i]));
        }
        return items;
    }
}
