package com.syvezo.ruralbus;

public final class R$drawable {
		/**
		 * Drawable IDs use type 0x02. The gaps in the entry numbers, such as 0x06 to 0x08, are
		 * entries not declared in this class.
		 */
		public static final int arrow_button=0x7f020006;
		public static final int arrow_left=0x7f020008;
		public static final int arrow_right=0x7f020009;
		public static final int base_selector=0x7f02000d;
		public static final int bg=0x7f02000e;
		public static final int bottom_bg_3x=0x7f02001b;
		public static final int btn_agreement=0x7f02001c;
		public static final int btn_agreement2=0x7f02001d;
		public static final int btn_bg=0x7f02001f;
		public static final int btn_blue=0x7f020020;
		public static final int btn_blue_n=0x7f020021;
		public static final int btn_blue_s=0x7f020022;
		public static final int btn_green=0x7f020023;
		public static final int btn_switch=0x7f02002b;
		public static final int bubble_bg=0x7f02002f;
		public static final int busicon=0x7f020032;
		/**
		 * The spelling busstaion is part of the resource name itself. Changing it here means
		 * changing the drawable file name to match.
		 */
		public static final int busstaion_nearby_station=0x7f020035;
		public static final int busstaion_searchbox=0x7f020037;
		public static final int frame_bg=0x7f02004d;
		public static final int greenbutton_normal=0x7f02004e;
		public static final int greenbutton_pressed=0x7f02004f;
		public static final int ic_arrow=0x7f02005e;
		public static final int ic_arrow2=0x7f02005f;
		public static final int ic_bookmark=0x7f020060;
		public static final int ic_locate=0x7f020063;
		public static final int ic_map_center=0x7f020064;
		public static final int ic_refresh=0x7f020065;
		public static final int icon_edit=0x7f020076;
		public static final int icon_mic_normal=0x7f02007f;
		public static final int icon_mic_pressed=0x7f020080;
		public static final int icon_pin=0x7f020084;
		public static final int icon_time=0x7f020089;
		public static final int input_box=0x7f02008e;
		public static final int map_search=0x7f020090;
		public static final int marker=0x7f020091;
		public static final int menubar_button=0x7f020092;
		public static final int mylocation_icon=0x7f020093;
		public static final int page_indicator_off=0x7f020094;
		public static final int page_indicator_on=0x7f020095;
		public static final int pins=0x7f02009d;
		public static final int point=0x7f02009e;
		public static final int popup_bg=0x7f0200a0;
		public static final int segment_button=0x7f0200ab;
		/**
		 * The segment radio drawables come in sets of three for each position and color: normal,
		 * focus and press. Their entry indexes run one after another from 0x0200ac to 0x0200c5.
		 */
		public static final int segment_grey=0x7f0200ac;
		public static final int segment_grey_focus=0x7f0200ad;
		public static final int segment_grey_press=0x7f0200ae;
		public static final int segment_radio_grey_left=0x7f0200af;
		public static final int segment_radio_grey_left_focus=0x7f0200b0;
		public static final int segment_radio_grey_left_press=0x7f0200b1;
		public static final int segment_radio_grey_middle=0x7f0200b2;
		public static final int segment_radio_grey_middle_focus=0x7f0200b3;
		public static final int segment_radio_grey_middle_press=0x7f0200b4;
		public static final int segment_radio_grey_right=0x7f0200b5;
		public static final int segment_radio_grey_right_focus=0x7f0200b6;
		public static final int segment_radio_grey_right_press=0x7f0200b7;
		public static final int segment_radio_left=0x7f0200b8;
		public static final int segment_radio_middle=0x7f0200b9;
		public static final int segment_radio_right=0x7f0200ba;
		public static final int segment_radio_white_left=0x7f0200bb;
		public static final int segment_radio_white_left_focus=0x7f0200bc;
		public static final int segment_radio_white_left_press=0x7f0200bd;
		public static final int segment_radio_white_middle=0x7f0200be;
		public static final int segment_radio_white_middle_focus=0x7f0200bf;
		public static final int segment_radio_white_middle_press=0x7f0200c0;
		public static final int segment_radio_white_right=0x7f0200c1;
		public static final int segment_radio_white_right_focus=0x7f0200c2;
		public static final int segment_radio_white_right_press=0x7f0200c3;
		public static final int segment_white=0x7f0200c4;
		public static final int segment_white_focus=0x7f0200c5;
		public static final int tab_indicator_bg=0x7f0200e7;
		public static final int tabbar_bg=0x7f0200f0;
		/**
		 * The spelling selete is part of the resource name, so it must match the drawable resource
		 * as written.
		 */
		public static final int tabbar_bg_selete=0x7f0200f1;
		public static final int tb_munion_icon=0x7f020104;
		public static final int tb_munion_item_selector=0x7f020105;
		public static final int titlebar_back_button=0x7f020106;
		public static final int titlebar_backbutton_normal=0x7f020107;
		public static final int titlebar_backbutton_pressed=0x7f020108;
		public static final int titlebar_bg=0x7f020109;
		public static final int titlebar_borderless_button=0x7f02010a;
		public static final int titlebar_button=0x7f02010b;
		public static final int titlebar_button_normal=0x7f02010c;
		public static final int titlebar_button_pressed=0x7f02010d;
		public static final int titlebar_map_button=0x7f02010f;
		public static final int umeng_common_gradient_green=0x7f020118;
		public static final int umeng_common_gradient_orange=0x7f020119;
		public static final int umeng_common_gradient_red=0x7f02011a;
		public static final int umeng_fb_action_replay=0x7f02011b;
		public static final int umeng_fb_arrow_right=0x7f02011c;
		public static final int umeng_fb_audio_dialog_cancel=0x7f02011d;
		public static final int umeng_fb_audio_dialog_content=0x7f02011e;
		/**
		 * The three audio play frames are numbered 01 to 03 and take consecutive IDs. The code
		 * should still look up each one by its name field.
		 */
		public static final int umeng_fb_audio_play_01=0x7f02011f;
		public static final int umeng_fb_audio_play_02=0x7f020120;
		public static final int umeng_fb_audio_play_03=0x7f020121;
		public static final int umeng_fb_audio_play_bg=0x7f020122;
		public static final int umeng_fb_help_tab_bg=0x7f020123;
		public static final int umeng_fb_keyboard=0x7f020124;
		public static final int umeng_fb_plus=0x7f020125;
		public static final int umeng_fb_record=0x7f020126;
		public static final int umeng_fb_round_white_bg=0x7f020127;
		/**
		 * The umeng_update drawables fill entries 0x128 to 0x13c in one unbroken run.
		 */
		public static final int umeng_update_btn_check_off_focused_holo_light=0x7f020128;
		public static final int umeng_update_btn_check_off_holo_light=0x7f020129;
		public static final int umeng_update_btn_check_off_pressed_holo_light=0x7f02012a;
		public static final int umeng_update_btn_check_on_focused_holo_light=0x7f02012b;
		public static final int umeng_update_btn_check_on_holo_light=0x7f02012c;
		public static final int umeng_update_btn_check_on_pressed_holo_light=0x7f02012d;
		public static final int umeng_update_button_cancel_bg_focused=0x7f02012e;
		public static final int umeng_update_button_cancel_bg_normal=0x7f02012f;
		public static final int umeng_update_button_cancel_bg_selector=0x7f020130;
		public static final int umeng_update_button_cancel_bg_tap=0x7f020131;
		public static final int umeng_update_button_check_selector=0x7f020132;
		public static final int umeng_update_button_close_bg_selector=0x7f020133;
		public static final int umeng_update_button_ok_bg_focused=0x7f020134;
		public static final int umeng_update_button_ok_bg_normal=0x7f020135;
		public static final int umeng_update_button_ok_bg_selector=0x7f020136;
		public static final int umeng_update_button_ok_bg_tap=0x7f020137;
		public static final int umeng_update_close_bg_normal=0x7f020138;
		public static final int umeng_update_close_bg_tap=0x7f020139;
		public static final int umeng_update_dialog_bg=0x7f02013a;
		public static final int umeng_update_title_bg=0x7f02013b;
		public static final int umeng_update_wifi_disable=0x7f02013c;
		public static final int wheel_bg=0x7f02013e;
		public static final int wheel_val=0x7f02013f;
		public static final int zoom_in=0x7f020140;
		public static final int zoom_out=0x7f020141;
	}
