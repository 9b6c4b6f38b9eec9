package com.syvezo.ruralbus;

public final class R$id {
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
