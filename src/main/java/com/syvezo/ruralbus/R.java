package com.syvezo.ruralbus;

public final class R {
	public static final class anim {
			public static final int push_bottom_in=0x7f04000d;
			/**
			 * Resource IDs for animations. Each value packs the package byte, the type byte and an
			 * entry index, so 0x7f04000d is package 0x7f, type 0x04, entry 0x000d.
			 */
			public static final int push_bottom_out=0x7f04000e;
			public static final int push_left_in=0x7f04000f;
			public static final int push_left_out=0x7f040010;
			public static final int push_right_in=0x7f040011;
			public static final int push_right_out=0x7f040012;
			public static final int push_top_in=0x7f040013;
			public static final int push_top_out=0x7f040014;
			/**
			 * These share the 0x04 type with the push animations but sit at higher entry indexes. They
			 * come from a separate group of resources merged into the same table.
			 */
			public static final int umeng_fb_audio_play_anim=0x7f040020;
			public static final int umeng_fb_dialog_enter_anim=0x7f040021;
			public static final int umeng_fb_dialog_exit_anim=0x7f040022;
		}

	public static final class array {
			/**
			 * The station option sorts before the distance option here: 0x7f0c0000 against 0x7f0c0001.
			 * The declaration order does not follow ID order.
			 */
			public static final int bus_notify_distance_option=0x7f0c0001;
			public static final int bus_notify_station_option=0x7f0c0000;
			public static final int bus_notify_time_option=0x7f0c0002;
			/**
			 * The contact type array holds a lower entry index than the key array, so nothing should
			 * rely on the order of these fields.
			 */
			public static final int umeng_fb_contact_key_array=0x7f0c0004;
			public static final int umeng_fb_contact_type_array=0x7f0c0003;
			public static final int umeng_fb_tabs_title=0x7f0c0005;
		}

	public static final class attr {
			/**
			 * Attribute IDs use type byte 0x01. The styleable arrays list these exact values.
			 */
			public static final int border_color=0x7f010015;
			/**
			 * border_width, 0x7f010014, is lower than border_color, 0x7f010015. That is why it comes
			 * first in the CircleImageView array.
			 */
			public static final int border_width=0x7f010014;
			public static final int expanded=0x7f010013;
		}

	public static final class color {
			/**
			 * Color IDs use type 0x0a. The names are sorted but the entry indexes are not.
			 */
			public static final int bg_blue=0x7f0a000a;
			public static final int bg_gray=0x7f0a000b;
			public static final int bg_ivory=0x7f0a000c;
			public static final int black=0x7f0a0001;
			public static final int black_text=0x7f0a000f;
			public static final int blue=0x7f0a0005;
			public static final int blue_text=0x7f0a0012;
			public static final int brown_text=0x7f0a0015;
			public static final int bicycle_detail_border=0x7f0a0019;
			public static final int bicycle_detail_label=0x7f0a001a;
			public static final int busline_graph_color=0x7f0a001b;
			public static final int dark_blue_text=0x7f0a0013;
			public static final int dark_gray=0x7f0a0004;
			public static final int dark_green=0x7f0a0007;
			public static final int divider=0x7f0a000d;
			public static final int divider_gray=0x7f0a000e;
			public static final int edittext_bg_blue=0x7f0a0018;
			public static final int gray=0x7f0a0003;
			public static final int gray_text=0x7f0a0010;
			public static final int green=0x7f0a0006;
			public static final int green_text=0x7f0a0014;
			public static final int hint_text=0x7f0a0017;
			public static final int light_gray_text=0x7f0a0011;
			public static final int orange_text=0x7f0a0016;
			/**
			 * radio_colors and tab_indicator_text sit at entries 0x3d and 0x3e, well beyond the other
			 * colors, which end at 0x24.
			 */
			public static final int radio_colors=0x7f0a003d;
			public static final int red=0x7f0a0008;
			public static final int tab_indicator_text=0x7f0a003e;
			/**
			 * transparent holds entry 0x0000, the first color in the table even though its name sorts
			 * late.
			 */
			public static final int transparent=0x7f0a0000;
			public static final int tb_munion_item_force=0x7f0a001c;
			public static final int umeng_fb_audo_dialog_bg=0x7f0a0022;
			public static final int umeng_fb_background=0x7f0a0024;
			public static final int umeng_fb_gray=0x7f0a001e;
			public static final int umeng_fb_lightblue=0x7f0a001d;
			public static final int umeng_fb_line=0x7f0a001f;
			public static final int umeng_fb_secondary_text_light=0x7f0a0020;
			public static final int umeng_fb_white=0x7f0a0021;
			public static final int umeng_fb_tab_bg_pressed=0x7f0a0023;
			public static final int white=0x7f0a0002;
			public static final int yellow=0x7f0a0009;
		}

	public static final class dimen {
			/**
			 * Dimension IDs use type 0x07. All of these carry the umeng_fb prefix and fill entries
			 * 0x05 to 0x0b.
			 */
			public static final int umeng_fb_item_content_size=0x7f070006;
			public static final int umeng_fb_item_height=0x7f070005;
			public static final int umeng_fb_item_line_height=0x7f070008;
			public static final int umeng_fb_item_time_size=0x7f070007;
			public static final int umeng_fb_record_btn_text_size=0x7f07000a;
			public static final int umeng_fb_spinner_padding_left=0x7f070009;
			public static final int umeng_fb_normal_size=0x7f07000b;
		}

	public static final class drawable {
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

	public static final class id {
			/**
			 * View IDs use type 0x08. A layout can only find a view through one of these constants
			 * when the layout declares the same name.
			 */
			public static final int about_back_btn=0x7f080024;
			public static final int about_us_btn=0x7f08017f;
			public static final int about_us_top=0x7f080023;
			public static final int ad_image=0x7f0802e3;
			public static final int app_icon=0x7f080026;
			public static final int app_name=0x7f080025;
			public static final int back_btn=0x7f0802bf;
			public static final int bmapView=0x7f080050;
			public static final int cancel_btn=0x7f08026a;
			public static final int center_layout=0x7f08015b;
			public static final int city=0x7f08026c;
			public static final int city_back_btn=0x7f0800ee;
			public static final int city_titleBar=0x7f0800ed;
			public static final int confirm_btn=0x7f080269;
			public static final int current_city=0x7f0800f0;
			public static final int current_city_btn=0x7f0800ef;
			public static final int date=0x7f0800fc;
			public static final int date_picker=0x7f080276;
			public static final int day=0x7f0800fb;
			public static final int desp=0x7f0802c3;
			public static final int driving_route_back_btn=0x7f080110;
			public static final int end_station=0x7f0802b6;
			public static final int fb_reply_item_view_line=0x7f080317;
			public static final int fb_reply_item_view_tag=0x7f080316;
			public static final int feedback_btn=0x7f080181;
			public static final int help_back_btn=0x7f080149;
			public static final int help_btn=0x7f080180;
			public static final int help_top=0x7f080148;
			public static final int home_center_marker=0x7f08015c;
			public static final int input=0x7f0802c0;
			public static final int linear_button=0x7f08002e;
			public static final int list=0x7f08028c;
			public static final int load_id=0x7f08028b;
			public static final int loading=0x7f0802e7;
			public static final int location_info=0x7f08015d;
			public static final int more_id=0x7f08028a;
			public static final int name=0x7f080202;
			/**
			 * no and yes sit at 0x7f080030 and 0x7f08002f. They are adjacent, and yes comes first by
			 * number.
			 */
			public static final int no=0x7f080030;
			public static final int operation_time=0x7f0802b7;
			public static final int organization=0x7f080027;
			public static final int poi_back_btn=0x7f080158;
			public static final int poi_confirm_btn=0x7f080159;
			public static final int poi_map_top=0x7f080157;
			public static final int poi_title=0x7f08015a;
			public static final int pop_label=0x7f0802a1;
			public static final int progress=0x7f0802c1;
			public static final int progress_frame=0x7f0802e5;
			public static final int promoter_frame=0x7f0802e4;
			public static final int province=0x7f08026b;
			public static final int qrcode=0x7f08002b;
			public static final int realtabcontent=0x7f080156;
			public static final int result_list=0x7f080162;
			public static final int right_arrow=0x7f08024f;
			/**
			 * The spelling rual is part of the ID name, distinct from rural_bus_back_btn. Code has to
			 * use it exactly as written.
			 */
			public static final int rual_line_back_btn=0x7f080179;
			public static final int rual_line_top=0x7f080178;
			public static final int rural_bus_back_btn=0x7f080170;
			public static final int rural_bus_depart_date=0x7f080174;
			public static final int rural_bus_dest_place=0x7f080173;
			public static final int rural_bus_line_search_btn=0x7f080175;
			public static final int rural_bus_map_top=0x7f080176;
			public static final int rural_bus_org_place=0x7f080171;
			public static final int rural_bus_switch_btn=0x7f080172;
			public static final int rural_bus_titlebar=0x7f08016f;
			public static final int rural_line_list=0x7f08017c;
			public static final int rural_line_name=0x7f08017a;
			public static final int rural_line_panel=0x7f0802b4;
			public static final int rural_line_title=0x7f080177;
			public static final int rural_route_num=0x7f08017b;
			public static final int scroll_agreement=0x7f080031;
			public static final int search_box_left=0x7f0802b8;
			public static final int search_box_right=0x7f0802bb;
			public static final int search_edit=0x7f0802be;
			public static final int search_icon=0x7f0802b9;
			public static final int search_label=0x7f0802ba;
			public static final int search_map_btn=0x7f0802bc;
			public static final int select_city_btn=0x7f0800f1;
			public static final int selected_city=0x7f0800f2;
			public static final int setting_back_btn=0x7f08017e;
			public static final int setting_titlebar=0x7f08017d;
			public static final int start_station=0x7f0802b5;
			public static final int status_msg=0x7f0802e6;
			public static final int street_view_back_btn=0x7f080188;
			public static final int street_view_title=0x7f080189;
			public static final int street_view_top=0x7f080187;
			public static final int street_view_webview=0x7f08018b;
			public static final int tab_icon=0x7f080277;
			public static final int tab_label=0x7f080278;
			/**
			 * text_agreement and scroll_agreement are adjacent, at entries 0x32 and 0x31.
			 */
			public static final int text_agreement=0x7f080032;
			public static final int time_monthday=0x7f0802e9;
			public static final int time_weekday=0x7f0802e8;
			public static final int title=0x7f08002d;
			public static final int top=0x7f08002c;
			public static final int umeng_common_icon_view=0x7f0802f7;
			public static final int umeng_common_notification=0x7f0802fb;
			public static final int umeng_common_notification_controller=0x7f0802f8;
			public static final int umeng_common_progress_bar=0x7f0802fe;
			public static final int umeng_common_progress_text=0x7f0802fd;
			public static final int umeng_common_rich_notification_cancel=0x7f0802fa;
			public static final int umeng_common_rich_notification_continue=0x7f0802f9;
			public static final int umeng_common_title=0x7f0802fc;
			public static final int umeng_fb_action_collapse=0x7f080307;
			public static final int umeng_fb_audio_dialog_count_down_tag_tv=0x7f080305;
			public static final int umeng_fb_audio_dialog_count_down_tv=0x7f080303;
			public static final int umeng_fb_audio_dialog_count_tv=0x7f080304;
			public static final int umeng_fb_audio_dialog_layout=0x7f080302;
			public static final int umeng_fb_contact_spinner=0x7f080311;
			public static final int umeng_fb_contact_title=0x7f080306;
			public static final int umeng_fb_container=0x7f0802ff;
			public static final int umeng_fb_help_pager=0x7f080301;
			public static final int umeng_fb_help_tabs=0x7f080300;
			public static final int umeng_fb_image_detail_imageview=0x7f08030d;
			public static final int umeng_fb_input_layout=0x7f08030e;
			public static final int umeng_fb_keyboard_tag_btn=0x7f080318;
			public static final int umeng_fb_plus_btn=0x7f080315;
			public static final int umeng_fb_question=0x7f08030c;
			public static final int umeng_fb_record_btn=0x7f080319;
			public static final int umeng_fb_record_tag_btn=0x7f080314;
			public static final int umeng_fb_reply_audio_duration=0x7f08031d;
			public static final int umeng_fb_reply_audio_layout=0x7f08031b;
			public static final int umeng_fb_reply_audio_play_anim=0x7f08031c;
			public static final int umeng_fb_reply_content=0x7f080320;
			public static final int umeng_fb_reply_content_layout=0x7f08031a;
			public static final int umeng_fb_reply_date=0x7f08031e;
			public static final int umeng_fb_reply_image=0x7f080321;
			public static final int umeng_fb_reply_item_view_line=0x7f080310;
			public static final int umeng_fb_reply_item_view_tag=0x7f08030f;
			public static final int umeng_fb_reply_list=0x7f08030b;
			public static final int umeng_fb_resend=0x7f08031f;
			public static final int umeng_fb_send_btn=0x7f080312;
			public static final int umeng_fb_send_content=0x7f080313;
			public static final int umeng_fb_send_layout=0x7f080309;
			/**
			 * umeng_fb_spinnerTarget uses camel case, unlike the other names. Resource names are
			 * case-sensitive, so the layout has to use the same casing.
			 */
			public static final int umeng_fb_spinnerTarget=0x7f080308;
			public static final int umeng_fb_swipe_container=0x7f08030a;
			public static final int umeng_fb_welcome_info=0x7f080322;
			public static final int umeng_update_content=0x7f080326;
			public static final int umeng_update_frame=0x7f080323;
			public static final int umeng_update_id_cancel=0x7f080329;
			public static final int umeng_update_id_check=0x7f080327;
			public static final int umeng_update_id_close=0x7f080325;
			public static final int umeng_update_id_ignore=0x7f08032a;
			public static final int umeng_update_id_ok=0x7f080328;
			public static final int umeng_update_wifi_indicator=0x7f080324;
			public static final int version=0x7f080028;
			public static final int voice_mic_btn=0x7f0802bd;
			public static final int walking_route_btn=0x7f08018a;
			public static final int walking_route_map_top=0x7f08020a;
			public static final int walking_route_title=0x7f08020b;
			public static final int website=0x7f080029;
			public static final int weibo=0x7f08002a;
			/**
			 * wheel has the highest ID in this class, 0x7f08032c.
			 */
			public static final int wheel=0x7f08032c;
			public static final int yes=0x7f08002f;
		}

	public static final class integer {
			/**
			 * Integer IDs use type 0x0b. The default notify type holds entry 0x0000, and the station,
			 * distance, time and refresh values follow it.
			 */
			public static final int bus_default_notify_distance=0x7f0b0002;
			public static final int bus_default_notify_station=0x7f0b0001;
			public static final int bus_default_notify_time=0x7f0b0003;
			public static final int bus_default_notify_type=0x7f0b0000;
			public static final int bus_default_refresh_rate=0x7f0b0004;
		}

	public static final class layout {
			/**
			 * Layout IDs use type 0x03. They are referenced when inflating a layout or setting an
			 * activity's content view.
			 */
			public static final int activity_about_us=0x7f030003;
			public static final int activity_agreement=0x7f030004;
			public static final int activity_city_switch=0x7f030022;
			public static final int activity_help=0x7f030030;
			public static final int activity_poi_map=0x7f030034;
			public static final int activity_rural_bus=0x7f030039;
			public static final int activity_rural_bus_map=0x7f03003a;
			public static final int activity_rural_line=0x7f03003b;
			public static final int activity_setting=0x7f03003c;
			public static final int activity_street_view=0x7f03003e;
			public static final int activity_walking_route_map=0x7f030050;
			public static final int city_select_view=0x7f03006d;
			public static final int date_pick_view=0x7f030070;
			public static final int default_tab_indicator=0x7f030071;
			public static final int fragment_tabs=0x7f030074;
			public static final int list_page_load=0x7f030078;
			public static final int list_view=0x7f030079;
			public static final int popview=0x7f03007f;
			public static final int rural_line_item=0x7f030086;
			public static final int search_box=0x7f030087;
			public static final int search_input_layout=0x7f030088;
			public static final int search_result_item=0x7f03008a;
			public static final int tab_indicator=0x7f03008d;
			public static final int tb_munion_aditem=0x7f030093;
			public static final int tb_munion_adview=0x7f030094;
			public static final int time_day=0x7f030095;
			/**
			 * The umeng layouts fill entries 0x9a to 0xaa in one block. wheel_setting follows at 0xac.
			 */
			public static final int umeng_common_download_notification=0x7f03009a;
			public static final int umeng_fb_activity_conversation=0x7f03009b;
			public static final int umeng_fb_activity_help=0x7f03009c;
			public static final int umeng_fb_audio_dialog=0x7f03009d;
			public static final int umeng_fb_contact=0x7f03009e;
			public static final int umeng_fb_contact_spinner=0x7f03009f;
			public static final int umeng_fb_fragment=0x7f0300a0;
			public static final int umeng_fb_fragment_question=0x7f0300a1;
			public static final int umeng_fb_image_dialog=0x7f0300a2;
			public static final int umeng_fb_input_contact=0x7f0300a3;
			public static final int umeng_fb_input_conversation=0x7f0300a4;
			public static final int umeng_fb_input_conversation_audio=0x7f0300a5;
			public static final int umeng_fb_reply_item_audio=0x7f0300a6;
			public static final int umeng_fb_reply_item_image=0x7f0300a7;
			public static final int umeng_fb_reply_item_text=0x7f0300a8;
			public static final int umeng_fb_welcome_item=0x7f0300a9;
			public static final int umeng_update_dialog=0x7f0300aa;
			public static final int wheel_setting=0x7f0300ac;
		}

	public static final class string {
			/**
			 * String IDs use type 0x09. The UM-prefixed names sort first because uppercase letters
			 * come before lowercase ones.
			 */
			public static final int UMAppUpdate=0x7f0900b1;
			public static final int UMBreak_Network=0x7f0900a9;
			public static final int UMDialog_InstallAPK=0x7f0900b5;
			public static final int UMGprsCondition=0x7f0900af;
			public static final int UMIgnore=0x7f0900b3;
			public static final int UMNewVersion=0x7f0900ab;
			public static final int UMNotNow=0x7f0900b2;
			public static final int UMTargetSize=0x7f0900ae;
			public static final int UMToast_IsUpdating=0x7f0900b4;
			public static final int UMUpdateCheck=0x7f0900b6;
			public static final int UMUpdateContent=0x7f0900ac;
			public static final int UMUpdateNow=0x7f0900b0;
			public static final int UMUpdateSize=0x7f0900ad;
			/**
			 * The UM update strings run from entry 0xa9 to 0xb6. Their declaration order does not
			 * match that range.
			 */
			public static final int UMUpdateTitle=0x7f0900aa;
			public static final int about=0x7f090010;
			public static final int accident=0x7f09001d;
			public static final int agreement_no=0x7f090030;
			public static final int agreement_yes=0x7f09002f;
			public static final int alert=0x7f090024;
			public static final int alert_city_not_selected=0x7f09003d;
			public static final int alert_city_not_supported=0x7f09003e;
			public static final int alert_logout=0x7f09006f;
			public static final int app_init=0x7f09002e;
			public static final int back=0x7f09001e;
			public static final int barcode=0x7f090013;
			public static final int bicycle=0x7f090007;
			public static final int bus=0x7f090006;
			public static final int bus_payment=0x7f090018;
			public static final int cancel=0x7f090020;
			public static final int change_password=0x7f090048;
			public static final int check_update=0x7f090019;
			public static final int coach=0x7f09000a;
			public static final int complete=0x7f090023;
			public static final int confirm=0x7f09001f;
			public static final int control=0x7f09001c;
			public static final int delete=0x7f090022;
			public static final int edit=0x7f090021;
			public static final int error_field_required=0x7f090064;
			public static final int error_incorrect_password=0x7f090062;
			public static final int error_invalid_email=0x7f090066;
			public static final int error_invalid_password=0x7f090061;
			public static final int error_invalid_phone=0x7f090063;
			public static final int error_invalid_username=0x7f090060;
			public static final int error_match_verify_password=0x7f090065;
			public static final int feedback=0x7f090012;
			public static final int female=0x7f09004d;
			public static final int help=0x7f090011;
			/**
			 * hello_world is an ordinary string entry at 0x72, placed between waybook_help and the
			 * tb_munion entries.
			 */
			public static final int hello_world=0x7f090072;
			public static final int kuaidi=0x7f090017;
			public static final int locate_current_city=0x7f090034;
			public static final int location_info=0x7f090033;
			public static final int login=0x7f090040;
			public static final int logout=0x7f09004a;
			public static final int male=0x7f09004c;
			public static final int metro=0x7f090009;
			public static final int more=0x7f090026;
			public static final int my_account=0x7f090047;
			public static final int my_location=0x7f090032;
			public static final int navigation=0x7f090014;
			public static final int nearby=0x7f090015;
			public static final int not_supported=0x7f09002d;
			public static final int off=0x7f090029;
			public static final int on=0x7f090028;
			public static final int other=0x7f09002c;
			public static final int park=0x7f09001b;
			public static final int personal_card=0x7f090046;
			public static final int plane=0x7f09000c;
			public static final int progress_authing_taxi_user=0x7f09005f;
			public static final int progress_recovering_password=0x7f09005c;
			public static final int progress_registing=0x7f09005b;
			public static final int progress_signing_in=0x7f090059;
			public static final int progress_storing_user_info=0x7f09005d;
			public static final int progress_updating_portrait=0x7f09005e;
			public static final int progress_updating_server=0x7f090039;
			public static final int progress_verifying_code=0x7f09005a;
			public static final int prompt_city=0x7f090055;
			public static final int prompt_email=0x7f090056;
			public static final int prompt_name=0x7f090054;
			public static final int prompt_nickname=0x7f090053;
			public static final int prompt_password=0x7f09004f;
			public static final int prompt_password_format=0x7f090057;
			public static final int prompt_phone=0x7f090051;
			/**
			 * The rural bus strings fill entries 0xc7 to 0xd0, the highest in this class.
			 */
			public static final int prompt_rural_bus_end=0x7f0900ce;
			/**
			 * prompt_rural_bus_start is 0xcd and prompt_rural_bus_end is 0xce, so start comes before
			 * end by number.
			 */
			public static final int prompt_rural_bus_start=0x7f0900cd;
			public static final int prompt_username=0x7f09004e;
			public static final int prompt_verify_code=0x7f090052;
			public static final int prompt_verify_new_password=0x7f090058;
			public static final int prompt_verify_password=0x7f090050;
			public static final int recover_lost_password=0x7f090045;
			public static final int register=0x7f090041;
			public static final int resend_verify_code_sec=0x7f090043;
			public static final int reverse_geocoding_fail=0x7f090035;
			public static final int road=0x7f09001a;
			public static final int rural_bus_all_line=0x7f0900cb;
			public static final int rural_bus_label_departure_date=0x7f0900c9;
			public static final int rural_bus_label_end=0x7f0900c8;
			public static final int rural_bus_label_start=0x7f0900c7;
			public static final int rural_bus_line_query=0x7f0900ca;
			public static final int rural_bus_progress_querying=0x7f0900d0;
			public static final int rural_bus_progress_station_getting=0x7f0900cf;
			public static final int rural_route_num=0x7f0900cc;
			public static final int search=0x7f090025;
			public static final int send_verify_code=0x7f090042;
			public static final int set_user_image=0x7f09004b;
			public static final int setting=0x7f09000f;
			public static final int share=0x7f090016;
			public static final int start_verify=0x7f090044;
			public static final int sync_favorite=0x7f090049;
			public static final int taxi=0x7f090008;
			public static final int tb_munion_tip_download_prefix=0x7f090073;
			public static final int title_activity_poi_search=0x7f090071;
			public static final int today=0x7f09002a;
			public static final int tomorrow=0x7f09002b;
			public static final int toast_change_password_success=0x7f09006a;
			public static final int toast_city_not_match=0x7f09003b;
			public static final int toast_current_city_failed=0x7f09003a;
			public static final int toast_invalid_phone=0x7f090067;
			public static final int toast_location_failed=0x7f090036;
			public static final int toast_map_search_no_result=0x7f090031;
			public static final int toast_recover_password_success=0x7f09006b;
			public static final int toast_sent_verify_code=0x7f090068;
			public static final int toast_sync_data_complete=0x7f09003c;
			public static final int toast_sync_favorite_complete=0x7f09006c;
			public static final int toast_update_portrait_success=0x7f09006d;
			public static final int toast_user_auth_unknown=0x7f09006e;
			public static final int toast_user_info_not_change=0x7f090069;
			public static final int train=0x7f09000b;
			public static final int traffic=0x7f09000d;
			public static final int umeng_common_action_cancel=0x7f090078;
			public static final int umeng_common_action_continue=0x7f090077;
			public static final int umeng_common_action_info_exist=0x7f090074;
			public static final int umeng_common_action_pause=0x7f090076;
			public static final int umeng_common_download_failed=0x7f09007e;
			public static final int umeng_common_download_finish=0x7f09007f;
			public static final int umeng_common_download_notification_prefix=0x7f090079;
			public static final int umeng_common_icon=0x7f090082;
			public static final int umeng_common_info_interrupt=0x7f090075;
			public static final int umeng_common_network_break_alert=0x7f09007d;
			public static final int umeng_common_patch_finish=0x7f090080;
			public static final int umeng_common_pause_notification_prefix=0x7f09007a;
			public static final int umeng_common_silent_download_finish=0x7f090081;
			public static final int umeng_common_start_download_notification=0x7f09007b;
			public static final int umeng_common_start_patch_notification=0x7f09007c;
			public static final int umeng_fb_back=0x7f090084;
			public static final int umeng_fb_change_contact_title=0x7f090087;
			public static final int umeng_fb_contact_email=0x7f090095;
			public static final int umeng_fb_contact_info=0x7f090088;
			public static final int umeng_fb_contact_info_hint=0x7f090083;
			public static final int umeng_fb_contact_key_email=0x7f09009b;
			public static final int umeng_fb_contact_key_other=0x7f09009d;
			public static final int umeng_fb_contact_key_phone=0x7f09009c;
			public static final int umeng_fb_contact_key_qq=0x7f09009a;
			public static final int umeng_fb_contact_other=0x7f090097;
			public static final int umeng_fb_contact_phone=0x7f090096;
			public static final int umeng_fb_contact_qq=0x7f090094;
			public static final int umeng_fb_contact_save=0x7f09008f;
			public static final int umeng_fb_count_down=0x7f0900a3;
			public static final int umeng_fb_feedback=0x7f09008e;
			public static final int umeng_fb_no_record_permission=0x7f0900a5;
			public static final int umeng_fb_notification_content_formatter_multiple_msg=0x7f09008d;
			public static final int umeng_fb_notification_content_formatter_single_msg=0x7f09008c;
			public static final int umeng_fb_notification_ticker_text=0x7f09008b;
			public static final int umeng_fb_please_select_picture=0x7f0900a6;
			public static final int umeng_fb_press_speech=0x7f09009e;
			/**
			 * The spelling anwser is part of the resource name and has to match the strings file.
			 */
			public static final int umeng_fb_questions_anwser=0x7f0900a8;
			public static final int umeng_fb_questions_question=0x7f0900a7;
			public static final int umeng_fb_record_fail=0x7f0900a4;
			public static final int umeng_fb_record_time_short=0x7f0900a2;
			public static final int umeng_fb_release_cancel=0x7f0900a0;
			public static final int umeng_fb_release_send=0x7f09009f;
			public static final int umeng_fb_reply_content_default=0x7f09008a;
			public static final int umeng_fb_send=0x7f090089;
			public static final int umeng_fb_send_fail=0x7f090098;
			public static final int umeng_fb_sending=0x7f090099;
			public static final int umeng_fb_slide_up_cancel=0x7f0900a1;
			public static final int umeng_fb_time_minutes_ago=0x7f090091;
			public static final int umeng_fb_time_pre_year_format=0x7f090093;
			public static final int umeng_fb_time_right_now=0x7f090090;
			public static final int umeng_fb_time_this_year_format=0x7f090092;
			public static final int umeng_fb_title=0x7f090085;
			public static final int umeng_fb_write_contact_title=0x7f090086;
			public static final int unknown=0x7f090027;
			public static final int unselected=0x7f090037;
			public static final int update_local_server=0x7f090038;
			public static final int user=0x7f09000e;
			public static final int user_auto_login=0x7f09003f;
			public static final int waybook_help=0x7f090070;
		}

	public static final class style {
			/**
			 * Style IDs use type 0x0d.
			 */
			public static final int AppTheme=0x7f0d0000;
			public static final int animation_fade=0x7f0d0001;
			public static final int animation_push_bottom=0x7f0d0002;
			public static final int common_editview=0x7f0d000a;
			public static final int green_btn_text=0x7f0d000b;
			/**
			 * iphone_text and iphone_text_black are adjacent, at entries 0x05 and 0x06.
			 */
			public static final int iphone_text=0x7f0d0005;
			public static final int iphone_text_black=0x7f0d0006;
			public static final int list_style=0x7f0d0007;
			public static final int map_bubble_primary=0x7f0d0003;
			public static final int map_bubble_secondary=0x7f0d0004;
			public static final int no_animation=0x7f0d0009;
			public static final int poi_search_activity=0x7f0d0008;
			public static final int umeng_fb_image_dialog_anim=0x7f0d000d;
			public static final int umeng_fb_speech_dialog_style=0x7f0d000c;
		}

	public static final class styleable {
			/**
			 * The array's values are the attribute IDs in ascending order. Each index constant below
			 * is a position in that array, and border_color is at index 1.
			 */
			public static final int[] CircleImageView={0x7f010014,0x7f010015};
			/**
			 * The index must match the slot in CircleImageView. Reordering the array without updating
			 * this index would read the wrong attribute.
			 */
			public static final int CircleImageView_border_color=1;
			public static final int CircleImageView_border_width=0;
			/**
			 * This array has a single slot, so its only valid index is 0.
			 */
			public static final int[] ExpandableGridView={0x7f010013};
			public static final int ExpandableGridView_expanded=0;
		}

	public static final class xml {
			/**
			 * XML resource IDs use type 0x05. region is the only entry declared here.
			 */
			public static final int region=0x7f050004;
		}
}
