/*
 * Holds named int constants for drawable entries, set up the same way as the dimension constants:
 * public static final fields with hexadecimal literals whose values rise strictly in the
 * character-code order of the names. All values here share the upper sixteen bits 0x7f07, so none
 * equals a dimension constant, which all begin with 0x7f06. Nothing exists beyond reading the
 * fields.
 */
package com.jakewharton.rxbinding2.support.v17.leanback;

public final class R$drawable
{
    /**
     * The values run without a gap from 0x7f0700da here to lb_text_dot_two_small at 0x7f07010b:
     * 0x10b minus 0xda plus one gives 50 constants, one per line.
     */
    public static final int lb_action_bg = 0x7f0700da;
    public static final int lb_action_bg_focused = 0x7f0700db;
    /**
     * lb_background follows lb_action_bg_focused because a sorts before b, and each _focused name
     * sits right after its base name because a prefix sorts first.
     */
    public static final int lb_background = 0x7f0700dc;
    public static final int lb_card_foreground = 0x7f0700dd;
    public static final int lb_card_shadow_focused = 0x7f0700de;
    public static final int lb_card_shadow_normal = 0x7f0700df;
    public static final int lb_control_button_primary = 0x7f0700e0;
    public static final int lb_control_button_secondary = 0x7f0700e1;
    public static final int lb_headers_right_fading = 0x7f0700e2;
    public static final int lb_ic_actions_right_arrow = 0x7f0700e3;
    public static final int lb_ic_cc = 0x7f0700e4;
    public static final int lb_ic_fast_forward = 0x7f0700e5;
    public static final int lb_ic_fast_rewind = 0x7f0700e6;
    public static final int lb_ic_guidedactions_item_chevron = 0x7f0700e7;
    public static final int lb_ic_hq = 0x7f0700e8;
    public static final int lb_ic_in_app_search = 0x7f0700e9;
    public static final int lb_ic_loop = 0x7f0700ea;
    public static final int lb_ic_loop_one = 0x7f0700eb;
    public static final int lb_ic_more = 0x7f0700ec;
    public static final int lb_ic_nav_arrow = 0x7f0700ed;
    public static final int lb_ic_pause = 0x7f0700ee;
    public static final int lb_ic_pip = 0x7f0700ef;
    public static final int lb_ic_play = 0x7f0700f0;
    public static final int lb_ic_play_fit = 0x7f0700f1;
    /**
     * lb_ic_playback_loop comes after lb_ic_play_fit because the underscore sorts before b.
     */
    public static final int lb_ic_playback_loop = 0x7f0700f2;
    public static final int lb_ic_replay = 0x7f0700f3;
    public static final int lb_ic_sad_cloud = 0x7f0700f4;
    public static final int lb_ic_search_mic = 0x7f0700f5;
    public static final int lb_ic_search_mic_out = 0x7f0700f6;
    public static final int lb_ic_shuffle = 0x7f0700f7;
    public static final int lb_ic_skip_next = 0x7f0700f8;
    public static final int lb_ic_skip_previous = 0x7f0700f9;
    public static final int lb_ic_stop = 0x7f0700fa;
    public static final int lb_ic_thumb_down = 0x7f0700fb;
    public static final int lb_ic_thumb_down_outline = 0x7f0700fc;
    public static final int lb_ic_thumb_up = 0x7f0700fd;
    public static final int lb_ic_thumb_up_outline = 0x7f0700fe;
    /**
     * The ic_ names end at thumb_up_outline, 0x7f0700fe, and in_app_search_bg follows at
     * 0x7f0700ff because c precedes n.
     */
    public static final int lb_in_app_search_bg = 0x7f0700ff;
    public static final int lb_in_app_search_shadow_focused = 0x7f070100;
    public static final int lb_in_app_search_shadow_normal = 0x7f070101;
    public static final int lb_onboarding_start_button_background = 0x7f070102;
    public static final int lb_playback_now_playing_bar = 0x7f070103;
    public static final int lb_playback_progress_bar = 0x7f070104;
    public static final int lb_search_orb = 0x7f070105;
    public static final int lb_selectable_item_rounded_rect = 0x7f070106;
    public static final int lb_speech_orb = 0x7f070107;
    public static final int lb_text_dot_one = 0x7f070108;
    public static final int lb_text_dot_one_small = 0x7f070109;
    public static final int lb_text_dot_two = 0x7f07010a;
    public static final int lb_text_dot_two_small = 0x7f07010b;
    /**
     * The sequence breaks here: 0x7f07010b above is followed by 0x7f07011a, a step of 0x0f or 15,
     * so drawable constants cannot be reached from one another by an offset either.
     */
    public static final int notification_action_background = 0x7f07011a;
    public static final int notification_bg = 0x7f07011b;
    public static final int notification_bg_low = 0x7f07011c;
    public static final int notification_bg_low_normal = 0x7f07011d;
    public static final int notification_bg_low_pressed = 0x7f07011e;
    public static final int notification_bg_normal = 0x7f07011f;
    public static final int notification_bg_normal_pressed = 0x7f070120;
    public static final int notification_icon_background = 0x7f070121;
    public static final int notification_template_icon_bg = 0x7f070122;
    public static final int notification_template_icon_low_bg = 0x7f070123;
    public static final int notification_tile_bg = 0x7f070124;
    /**
     * Comes after every notification_ name because y sorts after i at the sixth letter, and so
     * takes the highest value, 0x7f070125.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f070125;
    
    /**
     * Private constructor, so the class cannot be instantiated from outside, as with the dimension
     * constants.
     */
    private R$drawable() {
        super();
    }
}
