package com.syvezo.taxi;

/**
 * Each constant is a resource ID for an animation. Because these are compile-time constant ints,
 * classes that use them copy the value in when compiled. After any value changes, those classes
 * must be rebuilt.
 */
public final class R$anim {
    public static final int pack_down_in = 2130968585;
    public static final int pack_up_out = 2130968586;
    public static final int push_bottom_in = 2130968589;
    public static final int push_bottom_out = 2130968590;
    public static final int push_left_in = 2130968591;
    public static final int push_left_out = 2130968592;
    public static final int push_right_in = 2130968593;
    public static final int push_right_out = 2130968594;
    public static final int push_top_in = 2130968595;
    public static final int push_top_out = 2130968596;
    public static final int umeng_fb_audio_play_anim = 2130968608;
    public static final int umeng_fb_dialog_enter_anim = 2130968609;
    public static final int umeng_fb_dialog_exit_anim = 2130968610;
}
