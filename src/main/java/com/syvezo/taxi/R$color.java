package com.syvezo.taxi;

/**
 * Color resource IDs. A field holds an ID for the color, not the color value itself. Resolve it
 * through the resources before using it as a color.
 */
public final class R$color {
    public static final int bg_blue = 2131361802;
    public static final int bg_gray = 2131361803;
    public static final int bg_ivory = 2131361804;
    public static final int bicycle_detail_border = 2131361817;
    public static final int bicycle_detail_label = 2131361818;
    public static final int black = 2131361793;
    public static final int black_text = 2131361807;
    public static final int blue = 2131361797;
    public static final int blue_text = 2131361810;
    public static final int brown_text = 2131361813;
    public static final int busline_graph_color = 2131361819;
    public static final int dark_blue_text = 2131361811;
    public static final int dark_gray = 2131361796;
    public static final int dark_green = 2131361799;
    public static final int divider = 2131361805;
    public static final int divider_gray = 2131361806;
    public static final int edittext_bg_blue = 2131361816;
    public static final int gray = 2131361795;
    public static final int gray_text = 2131361808;
    public static final int green = 2131361798;
    public static final int green_text = 2131361812;
    public static final int hint_text = 2131361815;
    public static final int light_gray_text = 2131361809;
    public static final int orange_text = 2131361814;
    /**
     * Like tab_indicator_text below, this ID sits apart from the solid colors' numbers. Look it up
     * as a color resource, not a plain color.
     */
    public static final int radio_colors = 2131361853;
    public static final int red = 2131361800;
    public static final int tab_indicator_text = 2131361854;
    public static final int tb_munion_item_force = 2131361820;
    public static final int transparent = 2131361792;
    public static final int umeng_fb_audo_dialog_bg = 2131361826;
    public static final int umeng_fb_background = 2131361828;
    public static final int umeng_fb_gray = 2131361822;
    public static final int umeng_fb_lightblue = 2131361821;
    public static final int umeng_fb_line = 2131361823;
    public static final int umeng_fb_secondary_text_light = 2131361824;
    public static final int umeng_fb_tab_bg_pressed = 2131361827;
    public static final int umeng_fb_white = 2131361825;
    public static final int white = 2131361794;
    public static final int yellow = 2131361801;
}
