package com.syvezo.taxi;

/**
 * Dimension resource IDs. Resolve them through the resources to get a size in pixels.
 */
public final class R$dimen {
    public static final int umeng_fb_item_content_size = 2131165190;
    public static final int umeng_fb_item_height = 2131165189;
    public static final int umeng_fb_item_line_height = 2131165192;
    public static final int umeng_fb_item_time_size = 2131165191;
    public static final int umeng_fb_normal_size = 2131165195;
    public static final int umeng_fb_record_btn_text_size = 2131165194;
    public static final int umeng_fb_spinner_padding_left = 2131165193;
}
