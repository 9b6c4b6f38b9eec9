package com.syvezo.taxi;

/**
 * Style and theme resource IDs.
 */
public final class R$style {
    public static final int AppTheme = 2131558400;
    public static final int animation_fade = 2131558401;
    public static final int animation_push_bottom = 2131558402;
    public static final int common_editview = 2131558410;
    public static final int green_btn_text = 2131558411;
    public static final int iphone_text = 2131558405;
    public static final int iphone_text_black = 2131558406;
    public static final int list_style = 2131558407;
    public static final int map_bubble_primary = 2131558403;
    public static final int map_bubble_secondary = 2131558404;
    public static final int no_animation = 2131558409;
    public static final int poi_search_activity = 2131558408;
    public static final int umeng_fb_image_dialog_anim = 2131558413;
    public static final int umeng_fb_speech_dialog_style = 2131558412;
}
