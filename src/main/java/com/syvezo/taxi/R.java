package com.syvezo.taxi;

/** 
 * Wrapper class for application resources. 
 */ 
public final class R {
	/**
	 * Each constant is a resource ID for an animation. Because these are compile-time constant ints,
	 * classes that use them copy the value in when compiled. After any value changes, those classes
	 * must be rebuilt.
	 */
	public static final class anim {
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

	/**
	 * Array resource IDs. The order of the fields is alphabetical and does not follow the ID order.
	 */
	public static final class array {
	    public static final int bus_notify_distance_option = 2131492865;
	    public static final int bus_notify_station_option = 2131492864;
	    public static final int bus_notify_time_option = 2131492866;
	    public static final int umeng_fb_contact_key_array = 2131492868;
	    public static final int umeng_fb_contact_type_array = 2131492867;
	    public static final int umeng_fb_tabs_title = 2131492869;
	}

	/**
	 * Custom attribute IDs. These are the same values that R$styleable lists in hex: border_width
	 * 2130771988 is 0x7f010014.
	 */
	public static final class attr {
	    public static final int border_color = 2130771989;
	    public static final int border_width = 2130771988;
	    public static final int expanded = 2130771987;
	}

	/**
	 * Color resource IDs. A field holds an ID for the color, not the color value itself. Resolve it
	 * through the resources before using it as a color.
	 */
	public static final class color {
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

	/**
	 * Dimension resource IDs. Resolve them through the resources to get a size in pixels.
	 */
	public static final class dimen {
	    public static final int umeng_fb_item_content_size = 2131165190;
	    public static final int umeng_fb_item_height = 2131165189;
	    public static final int umeng_fb_item_line_height = 2131165192;
	    public static final int umeng_fb_item_time_size = 2131165191;
	    public static final int umeng_fb_normal_size = 2131165195;
	    public static final int umeng_fb_record_btn_text_size = 2131165194;
	    public static final int umeng_fb_spinner_padding_left = 2131165193;
	}

	/**
	 * Drawable resource IDs. An ID stays valid only while it matches the packaged resource table, so a
	 * value edited by hand would load the wrong image or fail to find one.
	 */
	public static final class drawable {
	    public static final int addprice_pannel = 2130837506;
	    public static final int address_pannel_bg = 2130837507;
	    public static final int appraise_default_normal = 2130837508;
	    public static final int appraise_default_pressed = 2130837509;
	    public static final int arrow_button = 2130837510;
	    public static final int arrow_left = 2130837512;
	    public static final int arrow_right = 2130837513;
	    public static final int background = 2130837515;
	    public static final int base_selector = 2130837517;
	    public static final int bg = 2130837518;
	    public static final int bg2 = 2130837519;
	    public static final int bottom_bg_3x = 2130837531;
	    public static final int btn_agreement = 2130837532;
	    public static final int btn_agreement2 = 2130837533;
	    public static final int btn_appraise = 2130837534;
	    public static final int btn_bg = 2130837535;
	    public static final int btn_blue = 2130837536;
	    public static final int btn_blue_n = 2130837537;
	    public static final int btn_blue_s = 2130837538;
	    public static final int btn_green = 2130837539;
	    public static final int btn_login = 2130837540;
	    public static final int btn_login_n = 2130837541;
	    public static final int btn_login_s = 2130837542;
	    public static final int btn_red = 2130837543;
	    public static final int btn_regist = 2130837544;
	    public static final int btn_regist_n = 2130837545;
	    public static final int btn_regist_s = 2130837546;
	    public static final int btn_switch = 2130837547;
	    public static final int btn_verify = 2130837548;
	    public static final int btn_verify_d = 2130837549;
	    public static final int btn_verify_n = 2130837550;
	    public static final int bubble_bg = 2130837551;
	    public static final int busstaion_nearby_station = 2130837557;
	    public static final int busstaion_searchbox = 2130837559;
	    public static final int cancel_order_bg = 2130837575;
	    public static final int content_background = 2130837577;
	    public static final int frame_bg = 2130837581;
	    public static final int greenbutton_normal = 2130837582;
	    public static final int greenbutton_pressed = 2130837583;
	    public static final int ic_arrow = 2130837598;
	    public static final int ic_arrow2 = 2130837599;
	    public static final int ic_bookmark = 2130837600;
	    public static final int ic_locate = 2130837603;
	    public static final int ic_map_center = 2130837604;
	    public static final int ic_refresh = 2130837605;
	    public static final int icon_badly = 2130837607;
	    public static final int icon_default = 2130837621;
	    public static final int icon_edit = 2130837622;
	    public static final int icon_mic_normal = 2130837631;
	    public static final int icon_mic_pressed = 2130837632;
	    public static final int icon_pin = 2130837636;
	    public static final int icon_time = 2130837641;
	    public static final int icon_well = 2130837642;
	    public static final int input_box = 2130837646;
	    public static final int map_search = 2130837648;
	    public static final int marker = 2130837649;
	    public static final int menubar_button = 2130837650;
	    public static final int mylocation_icon = 2130837651;
	    public static final int page_indicator_off = 2130837652;
	    public static final int page_indicator_on = 2130837653;
	    public static final int pins = 2130837661;
	    public static final int point = 2130837662;
	    public static final int popup_bg = 2130837664;
	    public static final int reset = 2130837668;
	    public static final int reset_press = 2130837669;
	    public static final int segment_button = 2130837675;
	    public static final int segment_grey = 2130837676;
	    public static final int segment_grey_focus = 2130837677;
	    public static final int segment_grey_press = 2130837678;
	    public static final int segment_radio_grey_left = 2130837679;
	    public static final int segment_radio_grey_left_focus = 2130837680;
	    public static final int segment_radio_grey_left_press = 2130837681;
	    public static final int segment_radio_grey_middle = 2130837682;
	    public static final int segment_radio_grey_middle_focus = 2130837683;
	    public static final int segment_radio_grey_middle_press = 2130837684;
	    public static final int segment_radio_grey_right = 2130837685;
	    public static final int segment_radio_grey_right_focus = 2130837686;
	    public static final int segment_radio_grey_right_press = 2130837687;
	    public static final int segment_radio_left = 2130837688;
	    public static final int segment_radio_middle = 2130837689;
	    public static final int segment_radio_right = 2130837690;
	    public static final int segment_radio_white_left = 2130837691;
	    public static final int segment_radio_white_left_focus = 2130837692;
	    public static final int segment_radio_white_left_press = 2130837693;
	    public static final int segment_radio_white_middle = 2130837694;
	    public static final int segment_radio_white_middle_focus = 2130837695;
	    public static final int segment_radio_white_middle_press = 2130837696;
	    public static final int segment_radio_white_right = 2130837697;
	    public static final int segment_radio_white_right_focus = 2130837698;
	    public static final int segment_radio_white_right_press = 2130837699;
	    public static final int segment_white = 2130837700;
	    public static final int segment_white_focus = 2130837701;
	    public static final int selector_reset_button = 2130837702;
	    public static final int tab_indicator_bg = 2130837735;
	    public static final int tabbar_bg = 2130837744;
	    public static final int tabbar_bg_selete = 2130837745;
	    public static final int taxi_green_button = 2130837746;
	    public static final int taxi_green_button_normal = 2130837747;
	    public static final int taxi_green_button_pressed = 2130837748;
	    public static final int taxi_icon_add = 2130837749;
	    public static final int taxi_icon_minus = 2130837750;
	    public static final int taxi_icon_phone = 2130837751;
	    public static final int taxi_list_green_button = 2130837752;
	    public static final int taxi_list_green_button_normal = 2130837753;
	    public static final int taxi_list_green_button_pressed = 2130837754;
	    public static final int taxi_paper_carinfo = 2130837755;
	    public static final int taxi_paper_driverinfo = 2130837756;
	    public static final int taxi_paper_order = 2130837757;
	    /**
	     * Pin icons for taxi
	     */
	    public static final int taxi_pin_driver = 2130837758;
	    public static final int taxi_pin_driver_yellow = 2130837759;
	    public static final int taxi_pin_passenger = 2130837760;
	    public static final int taxi_red_button_normal = 2130837761;
	    public static final int taxi_red_button_pressed = 2130837762;
	    public static final int taxi_user_photo = 2130837763;
	    public static final int tb_munion_icon = 2130837764;
	    public static final int tb_munion_item_selector = 2130837765;
	    public static final int titlebar_back_button = 2130837766;
	    public static final int titlebar_backbutton_normal = 2130837767;
	    public static final int titlebar_backbutton_pressed = 2130837768;
	    public static final int titlebar_bg = 2130837769;
	    public static final int titlebar_borderless_button = 2130837770;
	    public static final int titlebar_button = 2130837771;
	    public static final int titlebar_button_normal = 2130837772;
	    public static final int titlebar_button_pressed = 2130837773;
	    public static final int titlebar_map_button = 2130837775;
	    public static final int top_left_normal = 2130837776;
	    public static final int top_left_press = 2130837777;
	    public static final int top_right_normal = 2130837778;
	    public static final int top_right_press = 2130837779;
	    public static final int top_switch_btn_l = 2130837780;
	    public static final int top_switch_btn_r = 2130837781;
	    public static final int umeng_common_gradient_green = 2130837784;
	    public static final int umeng_common_gradient_orange = 2130837785;
	    public static final int umeng_common_gradient_red = 2130837786;
	    public static final int umeng_fb_action_replay = 2130837787;
	    public static final int umeng_fb_arrow_right = 2130837788;
	    public static final int umeng_fb_audio_dialog_cancel = 2130837789;
	    public static final int umeng_fb_audio_dialog_content = 2130837790;
	    public static final int umeng_fb_audio_play_01 = 2130837791;
	    public static final int umeng_fb_audio_play_02 = 2130837792;
	    public static final int umeng_fb_audio_play_03 = 2130837793;
	    public static final int umeng_fb_audio_play_bg = 2130837794;
	    public static final int umeng_fb_help_tab_bg = 2130837795;
	    public static final int umeng_fb_keyboard = 2130837796;
	    public static final int umeng_fb_plus = 2130837797;
	    public static final int umeng_fb_record = 2130837798;
	    public static final int umeng_fb_round_white_bg = 2130837799;
	    public static final int umeng_update_btn_check_off_focused_holo_light = 2130837800;
	    public static final int umeng_update_btn_check_off_holo_light = 2130837801;
	    public static final int umeng_update_btn_check_off_pressed_holo_light = 2130837802;
	    public static final int umeng_update_btn_check_on_focused_holo_light = 2130837803;
	    public static final int umeng_update_btn_check_on_holo_light = 2130837804;
	    public static final int umeng_update_btn_check_on_pressed_holo_light = 2130837805;
	    public static final int umeng_update_button_cancel_bg_focused = 2130837806;
	    public static final int umeng_update_button_cancel_bg_normal = 2130837807;
	    public static final int umeng_update_button_cancel_bg_selector = 2130837808;
	    public static final int umeng_update_button_cancel_bg_tap = 2130837809;
	    public static final int umeng_update_button_check_selector = 2130837810;
	    public static final int umeng_update_button_close_bg_selector = 2130837811;
	    public static final int umeng_update_button_ok_bg_focused = 2130837812;
	    public static final int umeng_update_button_ok_bg_normal = 2130837813;
	    public static final int umeng_update_button_ok_bg_selector = 2130837814;
	    public static final int umeng_update_button_ok_bg_tap = 2130837815;
	    public static final int umeng_update_close_bg_normal = 2130837816;
	    public static final int umeng_update_close_bg_tap = 2130837817;
	    public static final int umeng_update_dialog_bg = 2130837818;
	    public static final int umeng_update_title_bg = 2130837819;
	    public static final int umeng_update_wifi_disable = 2130837820;
	    public static final int userimage = 2130837821;
	    /**
	     * Wheel drawable
	     */
	    public static final int wheel_bg = 2130837822;
	    public static final int wheel_val = 2130837823;
	    public static final int zoom_in = 2130837824;
	    public static final int zoom_out = 2130837825;
	}

	/**
	 * View IDs used with findViewById. The same ID may be used in several layouts, so a lookup is only
	 * meaningful against the layout currently shown.
	 */
	public static final class id {
		public static final int taxi_car_cert_level=0x7f08032d;
		public static final int taxi_car_company_address=0x7f08032e;
		public static final int taxi_car_company_complaint=0x7f08032f;
		public static final int taxi_car_company_name=0x7f080330;
		public static final int taxi_car_company_tel=0x7f080331;
		public static final int taxi_car_list=0x7f080332;
		public static final int taxi_car_plate=0x7f080333;
		public static final int taxi_car_plate_input=0x7f080334;
		public static final int taxi_company_address=0x7f080335;
		public static final int taxi_company_car_count=0x7f080336;
		public static final int taxi_company_list=0x7f080337;
		public static final int taxi_company_name=0x7f080338;
		public static final int taxi_company_tel=0x7f080339;
	    public static final int about_back_btn = 2131230756;
	    public static final int about_us_btn = 2131231103;
	    public static final int about_us_top = 2131230755;
	    public static final int ad_image = 2131231459;
	    public static final int added_price = 2131231186;
	    public static final int app_icon = 2131230758;
	    public static final int app_name = 2131230757;
	    public static final int appraise = 2131231401;
	    public static final int arrow = 2131231161;
	    public static final int back_btn = 2131231423;
	    public static final int bmapView = 2131230800;
	    public static final int breach_num = 2131231456;
	    public static final int by_email = 2131231083;
	    public static final int by_phone = 2131231082;
	    public static final int call = 2131231450;
	    public static final int cancel = 2131231402;
	    public static final int car_no = 2131231452;
	    public static final int center_layout = 2131231067;
	    public static final int change_password_btn = 2131231224;
	    public static final int change_password_top = 2131230951;
	    public static final int city = 2131231340;
	    public static final int city_back_btn = 2131230958;
	    public static final int city_titleBar = 2131230957;
	    public static final int confirm_btn = 2131231337;
	    /**
	     * This field is out of alphabetical order, but its value is what lookups depend on; its
	     * position in the file has no effect.
	     */
	    public static final int cancel_btn = 2131231338;
	    public static final int current_city = 2131230960;
	    public static final int current_city_btn = 2131230959;
	    public static final int date_picker = 2131231350;
	    public static final int day = 2131230971;
	    public static final int deactive = 2131231403;
	    public static final int desp = 2131231427;
	    public static final int dest_edit_icon = 2131231157;
	    public static final int dest_reset_btn = 2131231158;
	    public static final int drag_map = 2131231122;
	    public static final int driving_route_back_btn = 2131230992;
	    public static final int email = 2131231080;
	    public static final int fb_reply_item_view_line = 2131231511;
	    public static final int fb_reply_item_view_tag = 2131231510;
	    public static final int feedback_btn = 2131231105;
	    public static final int female_btn = 2131231237;
	    public static final int flipper = 2131231145;
	    public static final int from = 2131231128;
	    public static final int from_location = 2131231121;
	    public static final int fromToLayout = 2131231400;
	    public static final int help_back_btn = 2131231049;
	    public static final int help_btn = 2131231104;
	    public static final int help_top = 2131231048;
	    public static final int home_center_marker = 2131231068;
	    public static final int hour = 2131231467;
	    public static final int input = 2131231424;
	    public static final int linearLayout_focus = 2131231150;
	    public static final int linear_button = 2131230766;
	    public static final int list = 2131231372;
	    public static final int load_id = 2131231371;
	    public static final int loading = 2131231463;
	    public static final int location_info = 2131231069;
	    public static final int login_btn = 2131231059;
	    public static final int login_top = 2131231054;
	    public static final int logout_btn = 2131231225;
	    public static final int male_btn = 2131231236;
	    public static final int map_zoomin = 2131231123;
	    public static final int map_zoomout = 2131231124;
	    public static final int mins = 2131231468;
	    public static final int minus_tip = 2131231164;
	    public static final int more_id = 2131231370;
	    public static final int mylocation = 2131231125;
	    public static final int name = 2131231234;
	    public static final int negative_num = 2131231455;
	    public static final int new_password = 2131230955;
	    public static final int next1 = 2131231129;
	    public static final int next2 = 2131231165;
	    public static final int nickname = 2131231233;
	    public static final int no = 2131230768;
	    public static final int now_btn = 2131231466;
	    public static final int old_password = 2131230954;
	    public static final int organization = 2131230759;
	    public static final int password = 2131231057;
	    public static final int password_back_btn = 2131230952;
	    public static final int password_confirm_btn = 2131230953;
	    public static final int phone = 2131231079;
	    public static final int plus_tip = 2131231163;
	    public static final int poi_back_btn = 2131231064;
	    public static final int poi_confirm_btn = 2131231065;
	    public static final int poi_map_top = 2131231063;
	    public static final int poi_title = 2131231066;
	    public static final int pop_label = 2131231393;
	    public static final int praise_num = 2131231454;
	    public static final int progress = 2131231425;
	    public static final int progress_frame = 2131231461;
	    public static final int promoter_frame = 2131231460;
	    public static final int province = 2131231339;
	    public static final int publish_addr_pannel = 2131231152;
	    public static final int publish_dest_pannel = 2131231155;
	    public static final int publish_from = 2131231154;
	    public static final int publish_from_address_pannel = 2131231127;
	    public static final int publish_src_pannel = 2131231153;
	    public static final int publish_to = 2131231156;
	    public static final int qrcode = 2131230763;
	    public static final int query_empty_taxi = 2131231126;
	    public static final int rb_bad = 2131231446;
	    public static final int rb_breach = 2131231447;
	    public static final int rb_good = 2131231445;
	    public static final int realtabcontent = 2131231062;
	    public static final int recover_password_back_btn = 2131231077;
	    public static final int recover_password_btn = 2131231055;
	    public static final int recover_password_confirm_btn = 2131231078;
	    public static final int recover_password_mode = 2131231081;
	    public static final int recover_password_top = 2131231076;
	    public static final int regist_btn = 2131231411;
	    public static final int regist_countrycode = 2131231405;
	    public static final int regist_next = 2131231410;
	    public static final int regist_notice = 2131231407;
	    public static final int regist_phone = 2131231406;
	    public static final int regist_verify = 2131231408;
	    public static final int register_back_btn = 2131231085;
	    public static final int register_btn = 2131231058;
	    public static final int register_title = 2131231086;
	    public static final int register_top = 2131231084;
	    public static final int result_list = 2131231074;
	    public static final int right_arrow = 2131231311;
	    public static final int scroll_agreement = 2131230769;
	    public static final int search_box_left = 2131231416;
	    public static final int search_box_right = 2131231419;
	    public static final int search_edit = 2131231422;
	    public static final int search_icon = 2131231417;
	    public static final int search_label = 2131231418;
	    public static final int search_map_btn = 2131231420;
	    public static final int select_city_btn = 2131230961;
	    public static final int selected = 2131231259;
	    public static final int selected_city = 2131230962;
	    public static final int send_verify_code = 2131231409;
	    public static final int setting_back_btn = 2131231102;
	    public static final int setting_titlebar = 2131231101;
	    public static final int sex_group = 2131231235;
	    public static final int status_msg = 2131231462;
	    public static final int street_view_back_btn = 2131231112;
	    public static final int street_view_title = 2131231113;
	    public static final int street_view_top = 2131231111;
	    public static final int street_view_webview = 2131231115;
	    public static final int tab_icon = 2131231351;
	    public static final int tab_label = 2131231352;
	    public static final int taxi_addprice = 2131231188;
	    public static final int taxi_back_btn = 2131231119;
	    public static final int taxi_bottom = 2131231117;
	    public static final int taxi_cancel_order = 2131231187;
	    public static final int taxi_company = 2131231453;
	    public static final int taxi_driver_img = 2131231449;
	    public static final int taxi_driver_name = 2131231451;
	    public static final int taxi_eval = 2131231457;
	    public static final int taxi_history_back_btn = 2131231142;
	    public static final int taxi_history_btn = 2131231120;
	    public static final int taxi_history_delete_btn = 2131231458;
	    public static final int taxi_history_edit_btn = 2131231143;
	    public static final int taxi_history_list = 2131231146;
	    public static final int taxi_history_titlebar = 2131231141;
	    public static final int taxi_order_info = 2131231175;
	    public static final int taxi_order_wrapper = 2131231448;
	    public static final int taxi_publish_pannel = 2131231151;
	    public static final int taxi_publish_rootview = 2131231148;
	    public static final int taxi_publish_titlebar = 2131231149;
	    public static final int taxi_reserve_btn = 2131231144;
	    public static final int taxi_reserve_list = 2131231147;
	    public static final int taxi_rootview = 2131231116;
	    public static final int taxi_titlebar = 2131231118;
	    public static final int taxi_track_back_btn = 2131231167;
	    public static final int taxi_track_mapexpand = 2131231174;
	    public static final int taxi_track_mappannel = 2131231170;
	    public static final int taxi_track_mapview = 2131231171;
	    public static final int taxi_track_msginfo = 2131231172;
	    public static final int taxi_track_mylocation = 2131231173;
	    public static final int taxi_track_pannel = 2131231169;
	    public static final int taxi_track_title = 2131231168;
	    public static final int taxi_track_titlebar = 2131231166;
	    public static final int taxi_wait_addprice = 2131231185;
	    public static final int taxi_wait_addtipspannel = 2131231180;
	    public static final int taxi_wait_back_btn = 2131231177;
	    public static final int taxi_wait_cancelpannel = 2131231184;
	    public static final int taxi_wait_mappannel = 2131231179;
	    public static final int taxi_wait_mapview = 2131231181;
	    public static final int taxi_wait_msginfo = 2131231182;
	    public static final int taxi_wait_mylocation = 2131231183;
	    public static final int taxi_wait_pannel = 2131231178;
	    public static final int taxi_wait_titlebar = 2131231176;
	    public static final int text_agreement = 2131230770;
	    public static final int time = 2131231160;
	    public static final int time_monthday = 2131231465;
	    public static final int time_picker = 2131231159;
	    public static final int time_weekday = 2131231464;
	    public static final int tip_count = 2131231162;
	    public static final int title = 2131230765;
	    public static final int top = 2131230764;
	    public static final int umeng_common_icon_view = 2131231479;
	    public static final int umeng_common_notification = 2131231483;
	    public static final int umeng_common_notification_controller = 2131231480;
	    public static final int umeng_common_progress_bar = 2131231486;
	    public static final int umeng_common_progress_text = 2131231485;
	    public static final int umeng_common_rich_notification_cancel = 2131231482;
	    public static final int umeng_common_rich_notification_continue = 2131231481;
	    public static final int umeng_common_title = 2131231484;
	    public static final int umeng_fb_action_collapse = 2131231495;
	    public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131231493;
	    public static final int umeng_fb_audio_dialog_count_down_tv = 2131231491;
	    public static final int umeng_fb_audio_dialog_count_tv = 2131231492;
	    public static final int umeng_fb_audio_dialog_layout = 2131231490;
	    public static final int umeng_fb_contact_spinner = 2131231505;
	    public static final int umeng_fb_contact_title = 2131231494;
	    public static final int umeng_fb_container = 2131231487;
	    public static final int umeng_fb_help_pager = 2131231489;
	    public static final int umeng_fb_help_tabs = 2131231488;
	    public static final int umeng_fb_image_detail_imageview = 2131231501;
	    public static final int umeng_fb_input_layout = 2131231502;
	    public static final int umeng_fb_keyboard_tag_btn = 2131231512;
	    public static final int umeng_fb_plus_btn = 2131231509;
	    public static final int umeng_fb_question = 2131231500;
	    public static final int umeng_fb_record_btn = 2131231513;
	    public static final int umeng_fb_record_tag_btn = 2131231508;
	    public static final int umeng_fb_reply_audio_duration = 2131231517;
	    public static final int umeng_fb_reply_audio_layout = 2131231515;
	    public static final int umeng_fb_reply_audio_play_anim = 2131231516;
	    public static final int umeng_fb_reply_content = 2131231520;
	    public static final int umeng_fb_reply_content_layout = 2131231514;
	    public static final int umeng_fb_reply_date = 2131231518;
	    public static final int umeng_fb_reply_image = 2131231521;
	    public static final int umeng_fb_reply_item_view_line = 2131231504;
	    public static final int umeng_fb_reply_item_view_tag = 2131231503;
	    public static final int umeng_fb_reply_list = 2131231499;
	    public static final int umeng_fb_resend = 2131231519;
	    public static final int umeng_fb_send_btn = 2131231506;
	    public static final int umeng_fb_send_content = 2131231507;
	    public static final int umeng_fb_send_layout = 2131231497;
	    public static final int umeng_fb_spinnerTarget = 2131231496;
	    public static final int umeng_fb_swipe_container = 2131231498;
	    public static final int umeng_fb_welcome_info = 2131231522;
	    public static final int umeng_update_content = 2131231526;
	    public static final int umeng_update_frame = 2131231523;
	    public static final int umeng_update_id_cancel = 2131231529;
	    public static final int umeng_update_id_check = 2131231527;
	    public static final int umeng_update_id_close = 2131231525;
	    public static final int umeng_update_id_ignore = 2131231530;
	    public static final int umeng_update_id_ok = 2131231528;
	    public static final int umeng_update_wifi_indicator = 2131231524;
	    public static final int user_account_back_btn = 2131231227;
	    public static final int user_account_btn = 2131231223;
	    public static final int user_account_confirm_btn = 2131231228;
	    public static final int user_account_top = 2131231226;
	    public static final int user_back_btn = 2131231220;
	    public static final int user_city = 2131231238;
	    public static final int user_detail_back_btn = 2131231230;
	    public static final int user_detail_confirm_btn = 2131231231;
	    public static final int user_detail_top = 2131231229;
	    public static final int user_image_btn = 2131231232;
	    public static final int user_img = 2131231222;
	    public static final int user_info_btn = 2131231221;
	    public static final int user_top = 2131231219;
	    public static final int username = 2131231056;
	    public static final int username_label = 2131231404;
	    public static final int verify_back_btn = 2131231240;
	    public static final int verify_password = 2131230956;
	    public static final int verify_title = 2131231241;
	    public static final int verify_top = 2131231239;
	    public static final int version = 2131230760;
	    public static final int voice_mic_btn = 2131231421;
	    public static final int walking_route_btn = 2131231114;
	    public static final int walking_route_map_top = 2131231242;
	    public static final int walking_route_title = 2131231243;
	    public static final int website = 2131230761;
	    public static final int weibo = 2131230762;
	    public static final int wheel = 2131231532;
	    public static final int wrapper = 2131231399;
	    public static final int yes = 2131230767;
	}

	/**
	 * Integer resource IDs. A field is an ID, not the default value itself; read the number through
	 * the resources.
	 */
	public static final class integer {
	    public static final int bus_default_notify_distance = 2131427330;
	    public static final int bus_default_notify_station = 2131427329;
	    public static final int bus_default_notify_time = 2131427331;
	    public static final int bus_default_notify_type = 2131427328;
	    public static final int bus_default_refresh_rate = 2131427332;
	}

	/**
	 * Layout resource IDs passed to setContentView or an inflater.
	 */
	public static final class layout {
		public static final int taxi_car_activity=0x7f0300ad;
		public static final int taxi_car_item=0x7f03008e;
		public static final int taxi_company_activity=0x7f0300ae;
		public static final int taxi_company_item=0x7f03008f;
	    public static final int activity_about_us = 2130903043;
	    public static final int activity_agreement = 2130903044;
	    public static final int activity_change_password = 2130903073;
	    public static final int activity_city_switch = 2130903074;
	    public static final int activity_help = 2130903088;
	    public static final int activity_login = 2130903090;
	    public static final int activity_poi_map = 2130903092;
	    public static final int activity_recover_password = 2130903095;
	    public static final int activity_register = 2130903096;
	    public static final int activity_setting = 2130903100;
	    public static final int activity_street_view = 2130903102;
	    public static final int activity_taxi = 2130903103;
	    public static final int activity_taxi_history = 2130903106;
	    public static final int activity_taxi_publish = 2130903107;
	    public static final int activity_taxi_track = 2130903108;
	    public static final int activity_taxi_wait = 2130903109;
	    public static final int activity_user = 2130903116;
	    public static final int activity_user_account = 2130903117;
	    public static final int activity_user_detail = 2130903118;
	    public static final int activity_verify = 2130903119;
	    public static final int activity_walking_route_map = 2130903120;
	    public static final int city_select_view = 2130903149;
	    public static final int date_pick_view = 2130903152;
	    public static final int default_tab_indicator = 2130903153;
	    public static final int fragment_tabs = 2130903156;
	    public static final int list_page_load = 2130903160;
	    public static final int list_view = 2130903161;
	    public static final int popview = 2130903167;
	    public static final int record_item_passenger = 2130903170;
	    public static final int recover_password = 2130903171;
	    public static final int regist_v1 = 2130903172;
	    public static final int regist_v2 = 2130903173;
	    public static final int search_box = 2130903175;
	    public static final int search_input_layout = 2130903176;
	    public static final int search_result_item = 2130903178;
	    public static final int tab_indicator = 2130903181;
	    public static final int taxi_eval = 2130903184;
	    public static final int taxi_header_order = 2130903185;
	    public static final int taxi_history_delete_button_bar = 2130903186;
	    public static final int tb_munion_aditem = 2130903187;
	    public static final int tb_munion_adview = 2130903188;
	    public static final int time_day = 2130903189;
	    public static final int time_pick_view = 2130903190;
	    public static final int umeng_common_download_notification = 2130903194;
	    public static final int umeng_fb_activity_conversation = 2130903195;
	    public static final int umeng_fb_activity_help = 2130903196;
	    public static final int umeng_fb_audio_dialog = 2130903197;
	    public static final int umeng_fb_contact = 2130903198;
	    public static final int umeng_fb_contact_spinner = 2130903199;
	    public static final int umeng_fb_fragment = 2130903200;
	    public static final int umeng_fb_fragment_question = 2130903201;
	    public static final int umeng_fb_image_dialog = 2130903202;
	    public static final int umeng_fb_input_contact = 2130903203;
	    public static final int umeng_fb_input_conversation = 2130903204;
	    public static final int umeng_fb_input_conversation_audio = 2130903205;
	    public static final int umeng_fb_reply_item_audio = 2130903206;
	    public static final int umeng_fb_reply_item_image = 2130903207;
	    public static final int umeng_fb_reply_item_text = 2130903208;
	    public static final int umeng_fb_welcome_item = 2130903209;
	    public static final int umeng_update_dialog = 2130903210;
	    public static final int wheel_setting = 2130903212;
	}

	/**
	 * String resource IDs. Text is chosen per locale when the ID is resolved, so this ID is stable
	 * while the text may differ.
	 */
	public static final class string {
	    public static final int UMAppUpdate = 2131296433;
	    public static final int UMBreak_Network = 2131296425;
	    public static final int UMDialog_InstallAPK = 2131296437;
	    public static final int UMGprsCondition = 2131296431;
	    public static final int UMIgnore = 2131296435;
	    public static final int UMNewVersion = 2131296427;
	    public static final int UMNotNow = 2131296434;
	    public static final int UMTargetSize = 2131296430;
	    public static final int UMToast_IsUpdating = 2131296436;
	    public static final int UMUpdateCheck = 2131296438;
	    public static final int UMUpdateContent = 2131296428;
	    public static final int UMUpdateNow = 2131296432;
	    public static final int UMUpdateSize = 2131296429;
	    public static final int UMUpdateTitle = 2131296426;
	    public static final int about = 2131296272;
	    public static final int accident = 2131296285;
	    public static final int agreement_no = 2131296304;
	    public static final int agreement_yes = 2131296303;
	    public static final int alert = 2131296292;
	    public static final int alert_city_not_selected = 2131296317;
	    public static final int alert_city_not_supported = 2131296318;
	    public static final int alert_logout = 2131296367;
	    public static final int alert_taxi_account_black = 2131296503;
	    public static final int alert_taxi_account_dropped = 2131296504;
	    public static final int alert_taxi_account_frozen = 2131296502;
	    public static final int alert_taxi_call_cancel = 2131296497;
	    public static final int alert_taxi_order_canceled = 2131296505;
	    public static final int alert_taxi_rate_bad = 2131296499;
	    public static final int alert_taxi_rate_breach = 2131296500;
	    public static final int alert_taxi_rate_good = 2131296498;
	    public static final int alert_taxi_reserve_order_accpet = 2131296501;
	    public static final int alert_taxi_reserve_time_invalid = 2131296506;
	    public static final int app_init = 2131296302;
	    public static final int back = 2131296286;
	    public static final int barcode = 2131296275;
	    public static final int bicycle = 2131296263;
	    public static final int bus = 2131296262;
	    public static final int bus_payment = 2131296280;
	    public static final int cancel = 2131296288;
	    public static final int change_password = 2131296328;
	    public static final int check_update = 2131296281;
	    public static final int coach = 2131296266;
	    public static final int complete = 2131296291;
	    public static final int confirm = 2131296287;
	    public static final int control = 2131296284;
	    public static final int delete = 2131296290;
	    public static final int edit = 2131296289;
	    public static final int error_field_required = 2131296356;
	    public static final int error_incorrect_password = 2131296354;
	    public static final int error_invalid_email = 2131296358;
	    public static final int error_invalid_password = 2131296353;
	    public static final int error_invalid_phone = 2131296355;
	    public static final int error_invalid_username = 2131296352;
	    public static final int error_match_verify_password = 2131296357;
	    public static final int feedback = 2131296274;
	    public static final int female = 2131296333;
	    public static final int hello_world = 2131296370;
	    public static final int help = 2131296273;
	    public static final int kuaidi = 2131296279;
	    public static final int locate_current_city = 2131296308;
	    public static final int location_info = 2131296307;
	    public static final int login = 2131296320;
	    public static final int logout = 2131296330;
	    public static final int male = 2131296332;
	    public static final int map_expand = 2131296476;
	    public static final int map_pack = 2131296477;
	    public static final int metro = 2131296265;
	    public static final int more = 2131296294;
	    public static final int my_account = 2131296327;
	    public static final int my_location = 2131296306;
	    public static final int navigation = 2131296276;
	    public static final int nearby = 2131296277;
	    public static final int not_supported = 2131296301;
	    public static final int now = 2131296478;
	    public static final int off = 2131296297;
	    public static final int on = 2131296296;
	    public static final int other = 2131296300;
	    public static final int park = 2131296283;
	    public static final int personal_card = 2131296326;
	    public static final int plane = 2131296268;
	    public static final int progress_authing_taxi_user = 2131296351;
	    public static final int progress_recovering_password = 2131296348;
	    public static final int progress_registing = 2131296347;
	    public static final int progress_signing_in = 2131296345;
	    public static final int progress_storing_user_info = 2131296349;
	    public static final int progress_updating_portrait = 2131296350;
	    public static final int progress_updating_server = 2131296313;
	    public static final int progress_verifying_code = 2131296346;
	    public static final int prompt_city = 2131296341;
	    public static final int prompt_email = 2131296342;
	    public static final int prompt_name = 2131296340;
	    public static final int prompt_nickname = 2131296339;
	    public static final int prompt_password = 2131296335;
	    public static final int prompt_password_format = 2131296343;
	    public static final int prompt_phone = 2131296337;
	    public static final int prompt_taxi_destination = 2131296485;
	    public static final int prompt_taxi_source = 2131296484;
	    public static final int prompt_username = 2131296334;
	    public static final int prompt_verify_code = 2131296338;
	    public static final int prompt_verify_new_password = 2131296344;
	    public static final int prompt_verify_password = 2131296336;
	    public static final int recover_lost_password = 2131296325;
	    public static final int register = 2131296321;
	    public static final int resend_verify_code_sec = 2131296323;
	    public static final int reverse_geocoding_fail = 2131296309;
	    public static final int road = 2131296282;
	    public static final int search = 2131296293;
	    public static final int send_verify_code = 2131296322;
	    public static final int set_user_image = 2131296331;
	    public static final int setting = 2131296271;
	    public static final int share = 2131296278;
	    public static final int start_verify = 2131296324;
	    public static final int sync_favorite = 2131296329;
	    public static final int taxi = 2131296264;
	    public static final int taxi_call_cancel = 2131296471;
	    public static final int taxi_call_not_cancel = 2131296472;
	    public static final int taxi_drag_map_to_select = 2131296466;
	    public static final int taxi_driver_reply_wait_time = 2131296474;
	    public static final int taxi_driver_reply_waiting = 2131296473;
	    public static final int taxi_empty_nearby_num = 2131296467;
	    public static final int taxi_from_location = 2131296469;
	    public static final int taxi_history = 2131296465;
	    public static final int taxi_history_delete = 2131296475;
	    public static final int taxi_no_empty_nearby = 2131296468;
	    public static final int taxi_progress_canceling = 2131296481;
	    public static final int taxi_progress_publishing = 2131296480;
	    public static final int taxi_progress_querying = 2131296483;
	    public static final int taxi_progress_submitting = 2131296482;
	    public static final int taxi_submit_order = 2131296470;
	    public static final int tb_munion_tip_download_prefix = 2131296371;
	    public static final int title_activity_poi_search = 2131296369;
	    public static final int toast_change_password_success = 2131296362;
	    public static final int toast_city_not_match = 2131296315;
	    public static final int toast_current_city_failed = 2131296314;
	    public static final int toast_invalid_phone = 2131296359;
	    public static final int toast_location_failed = 2131296310;
	    public static final int toast_map_search_no_result = 2131296305;
	    public static final int toast_recover_password_success = 2131296363;
	    public static final int toast_sent_verify_code = 2131296360;
	    public static final int toast_sync_data_complete = 2131296316;
	    public static final int toast_sync_favorite_complete = 2131296364;
	    public static final int toast_taxi_call_cancel_fail = 2131296494;
	    public static final int toast_taxi_call_cancel_succ = 2131296493;
	    public static final int toast_taxi_driver_have_passengers = 2131296496;
	    public static final int toast_taxi_driver_unregister_account = 2131296495;
	    public static final int toast_taxi_evaluate_fail = 2131296489;
	    public static final int toast_taxi_evaluate_succ = 2131296488;
	    public static final int toast_taxi_message_send_fail = 2131296486;
	    public static final int toast_taxi_report_breach_fail = 2131296491;
	    public static final int toast_taxi_report_breach_succ = 2131296490;
	    public static final int toast_taxi_reserve_time_passed = 2131296492;
	    public static final int toast_taxi_server_timeout = 2131296487;
	    public static final int toast_update_portrait_success = 2131296365;
	    public static final int toast_user_auth_unknown = 2131296366;
	    public static final int toast_user_info_not_change = 2131296361;
	    public static final int today = 2131296298;
	    public static final int tomorrow = 2131296299;
	    public static final int traffic = 2131296269;
	    public static final int train = 2131296267;
	    public static final int umeng_common_action_cancel = 2131296376;
	    public static final int umeng_common_action_continue = 2131296375;
	    public static final int umeng_common_action_info_exist = 2131296372;
	    public static final int umeng_common_action_pause = 2131296374;
	    public static final int umeng_common_download_failed = 2131296382;
	    public static final int umeng_common_download_finish = 2131296383;
	    public static final int umeng_common_download_notification_prefix = 2131296377;
	    public static final int umeng_common_icon = 2131296386;
	    public static final int umeng_common_info_interrupt = 2131296373;
	    public static final int umeng_common_network_break_alert = 2131296381;
	    public static final int umeng_common_patch_finish = 2131296384;
	    public static final int umeng_common_pause_notification_prefix = 2131296378;
	    public static final int umeng_common_silent_download_finish = 2131296385;
	    public static final int umeng_common_start_download_notification = 2131296379;
	    public static final int umeng_common_start_patch_notification = 2131296380;
	    public static final int umeng_fb_back = 2131296388;
	    public static final int umeng_fb_change_contact_title = 2131296391;
	    public static final int umeng_fb_contact_email = 2131296405;
	    public static final int umeng_fb_contact_info = 2131296392;
	    public static final int umeng_fb_contact_info_hint = 2131296387;
	    public static final int umeng_fb_contact_key_email = 2131296411;
	    public static final int umeng_fb_contact_key_other = 2131296413;
	    public static final int umeng_fb_contact_key_phone = 2131296412;
	    public static final int umeng_fb_contact_key_qq = 2131296410;
	    public static final int umeng_fb_contact_other = 2131296407;
	    public static final int umeng_fb_contact_phone = 2131296406;
	    public static final int umeng_fb_contact_qq = 2131296404;
	    public static final int umeng_fb_contact_save = 2131296399;
	    public static final int umeng_fb_count_down = 2131296419;
	    public static final int umeng_fb_feedback = 2131296398;
	    public static final int umeng_fb_no_record_permission = 2131296421;
	    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131296397;
	    public static final int umeng_fb_notification_content_formatter_single_msg = 2131296396;
	    public static final int umeng_fb_notification_ticker_text = 2131296395;
	    public static final int umeng_fb_please_select_picture = 2131296422;
	    public static final int umeng_fb_press_speech = 2131296414;
	    public static final int umeng_fb_questions_anwser = 2131296424;
	    public static final int umeng_fb_questions_question = 2131296423;
	    public static final int umeng_fb_record_fail = 2131296420;
	    public static final int umeng_fb_record_time_short = 2131296418;
	    public static final int umeng_fb_release_cancel = 2131296416;
	    public static final int umeng_fb_release_send = 2131296415;
	    public static final int umeng_fb_reply_content_default = 2131296394;
	    public static final int umeng_fb_send = 2131296393;
	    public static final int umeng_fb_send_fail = 2131296408;
	    public static final int umeng_fb_sending = 2131296409;
	    public static final int umeng_fb_slide_up_cancel = 2131296417;
	    public static final int umeng_fb_time_minutes_ago = 2131296401;
	    public static final int umeng_fb_time_pre_year_format = 2131296403;
	    public static final int umeng_fb_time_right_now = 2131296400;
	    public static final int umeng_fb_time_this_year_format = 2131296402;
	    public static final int umeng_fb_title = 2131296389;
	    public static final int umeng_fb_write_contact_title = 2131296390;
	    public static final int unknown = 2131296295;
	    public static final int unselected = 2131296311;
	    public static final int update_local_server = 2131296312;
	    public static final int user = 2131296270;
	    public static final int user_auto_login = 2131296319;
	    public static final int waybook_help = 2131296368;
	    public static final int yuan = 2131296479;
	}

	/**
	 * Style and theme resource IDs.
	 */
	public static final class style {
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

	/**
	 * Each int[] lists attribute IDs in ascending order. The matching _name constants are indexes into
	 * that array, not attribute IDs.
	 */
	public static final class styleable {
	    /**
	     * Attributes that can be used with a CircleImageView.
	     * <p>Includes the following attributes:</p>
	     * <table>
	     * <colgroup align="left" />
	     * <colgroup align="left" />
	     * <tr><th>Attribute</th><th>Description</th></tr>
	     * <tr><td><code>{@link #CircleImageView_border_color com.syvezo.taxi:border_color}</code></td><td></td></tr>
	     * <tr><td><code>{@link #CircleImageView_border_width com.syvezo.taxi:border_width}</code></td><td></td></tr>
	     * </table>
	     * @see #CircleImageView_border_color
	     * @see #CircleImageView_border_width
	     */
	    public static final int[] CircleImageView = { 0x7f010014, 0x7f010015 };
	    /**
	     * <p></p>
	     *
	     * @attr description
	     * @attr name com.syvezo.taxi:border_color
	     */
	    public static final int CircleImageView_border_color = 1;
	    /**
	     * <p></p>
	     *
	     * @attr description
	     * @attr name com.syvezo.taxi:border_width
	     */
	    public static final int CircleImageView_border_width = 0;
	    /**
	     * Its only entry is 0x7f010013, which equals R$attr.expanded (2130771987), so
	     * ExpandableGridView_expanded is index 0.
	     */
	    public static final int[] ExpandableGridView = { 0x7f010013 };
	    /**
	     * <p></p>
	     *
	     * @attr description
	     * @attr name com.syvezo.taxi:expanded
	     */
	    public static final int ExpandableGridView_expanded = 0;
	}

	/**
	 * ID of an XML resource. Open it with the resources' XML parser rather than treating it as a file
	 * path.
	 */
	public static final class xml {
	    public static final int region = 2131034116;
	}
}
