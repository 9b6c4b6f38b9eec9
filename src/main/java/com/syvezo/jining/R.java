package com.syvezo.jining;

public final class R {
    public static final class drawable {
        public static final int action_item_btn=0x7f020000;
        public static final int action_item_selected=0x7f020001;
        public static final int addprice_pannel=0x7f020002;
        public static final int address_pannel_bg=0x7f020003;
        public static final int appraise_default_normal=0x7f020004;
        public static final int appraise_default_pressed=0x7f020005;
        public static final int arrow_button=0x7f020006;
        public static final int arrow_down=0x7f020007;
        public static final int arrow_left=0x7f020008;
        public static final int arrow_right=0x7f020009;
        public static final int arrow_up=0x7f02000a;
        public static final int background=0x7f02000b;
        public static final int barcode=0x7f02000c;
        public static final int base_selector=0x7f02000d;
        public static final int bg=0x7f02000e;
        public static final int bg2=0x7f02000f;
        public static final int bicycle_bg=0x7f020010;
        public static final int bicycle_btn_favorite=0x7f020011;
        public static final int bicycle_btn_favorite2=0x7f020012;
        public static final int bicycle_btn_refresh=0x7f020013;
        public static final int bicycle_detail_frame=0x7f020014;
        public static final int bicycle_fav_button_normal=0x7f020015;
        public static final int bicycle_fav_button_pressed=0x7f020016;
        public static final int bicycle_map=0x7f020017;
        public static final int bicycle_map_caption_bg=0x7f020018;
        public static final int bicycle_status_style=0x7f020019;
        public static final int bike_white=0x7f02001a;
        public static final int bottom_bg_3x=0x7f02001b;
        public static final int btn_agreement=0x7f02001c;
        public static final int btn_agreement2=0x7f02001d;
        public static final int btn_appraise=0x7f02001e;
        public static final int btn_bg=0x7f02001f;
        public static final int btn_blue=0x7f020020;
        public static final int btn_blue_n=0x7f020021;
        public static final int btn_blue_s=0x7f020022;
        public static final int btn_green=0x7f020023;
        public static final int btn_login=0x7f020024;
        public static final int btn_login_n=0x7f020025;
        public static final int btn_login_s=0x7f020026;
        public static final int btn_red=0x7f020027;
        public static final int btn_regist=0x7f020028;
        public static final int btn_regist_n=0x7f020029;
        public static final int btn_regist_s=0x7f02002a;
        public static final int btn_switch=0x7f02002b;
        public static final int btn_verify=0x7f02002c;
        public static final int btn_verify_d=0x7f02002d;
        public static final int btn_verify_n=0x7f02002e;
        public static final int bubble_bg=0x7f02002f;
        public static final int bus_map=0x7f020030;
        public static final int bus_white=0x7f020031;
        public static final int busicon=0x7f020032;
        public static final int busline_list_tabbar=0x7f020033;
        public static final int buslist_busicon=0x7f020034;
        public static final int busstaion_nearby_station=0x7f020035;
        public static final int busstaion_result_icon=0x7f020036;
        public static final int busstaion_searchbox=0x7f020037;
        public static final int busstaion_tabbg=0x7f020038;
        public static final int busstation_tabbg=0x7f020039;
        public static final int bustransfer_arrow=0x7f02003a;
        public static final int bustransfer_bubble_bottom=0x7f02003b;
        public static final int bustransfer_bubble_middle=0x7f02003c;
        public static final int bustransfer_bubble_top=0x7f02003d;
        public static final int bustransfer_busway=0x7f02003e;
        public static final int bustransfer_finish=0x7f02003f;
        public static final int bustransfer_line=0x7f020040;
        public static final int bustransfer_off_bubble=0x7f020041;
        public static final int bustransfer_on_bubble=0x7f020042;
        public static final int bustransfer_selected=0x7f020043;
        public static final int bustransfer_start=0x7f020044;
        public static final int bustransfer_switch_button=0x7f020045;
        public static final int bustransfer_walkway=0x7f020046;
        public static final int cancel_order_bg=0x7f020047;
        public static final int car_repair_map_caption_bg=0x7f020048;
        public static final int content_background=0x7f020049;
        public static final int default_ptr_flip=0x7f02004a;
        public static final int default_ptr_rotate=0x7f02004b;
        public static final int driving_switch_button=0x7f02004c;
        public static final int frame_bg=0x7f02004d;
        public static final int greenbutton_normal=0x7f02004e;
        public static final int greenbutton_pressed=0x7f02004f;
        public static final int home_bike=0x7f020050;
        public static final int home_bus=0x7f020051;
        public static final int home_fight=0x7f020052;
        public static final int home_jiapei=0x7f020053;
        public static final int home_longdistance_bus=0x7f020054;
        public static final int home_more=0x7f020055;
        public static final int home_picture1=0x7f020056;
        public static final int home_picture2=0x7f020057;
        public static final int home_picture3=0x7f020058;
        public static final int home_taxi=0x7f020059;
        public static final int home_trafficinfo=0x7f02005a;
        public static final int home_train=0x7f02005b;
        public static final int home_weather=0x7f02005c;
        public static final int home_yunhekuaixiu=0x7f02005d;
        public static final int ic_arrow=0x7f02005e;
        public static final int ic_arrow2=0x7f02005f;
        public static final int ic_bookmark=0x7f020060;
        public static final int ic_delete=0x7f020061;
        public static final int ic_launcher=0x7f020062;
        public static final int ic_locate=0x7f020063;
        public static final int ic_map_center=0x7f020064;
        public static final int ic_refresh=0x7f020065;
        public static final int icon=0x7f020066;
        public static final int icon_badly=0x7f020067;
        public static final int icon_bikefavor=0x7f020068;
        public static final int icon_busfavor_blue=0x7f020069;
        public static final int icon_busfavor_gray=0x7f02006a;
        public static final int icon_busline_blue=0x7f02006b;
        public static final int icon_busline_gray=0x7f02006c;
        public static final int icon_buslist_blue=0x7f02006d;
        public static final int icon_buslist_gray=0x7f02006e;
        public static final int icon_busstation_blue=0x7f02006f;
        public static final int icon_busstation_gray=0x7f020070;
        public static final int icon_bustransfer_blue=0x7f020071;
        public static final int icon_bustransfer_gray=0x7f020072;
        public static final int icon_coach_blue=0x7f020073;
        public static final int icon_coach_gray=0x7f020074;
        public static final int icon_default=0x7f020075;
        public static final int icon_edit=0x7f020076;
        public static final int icon_main_map_bg=0x7f020077;
        public static final int icon_main_map_bg_bottom=0x7f020078;
        public static final int icon_main_map_bg_top=0x7f020079;
        public static final int icon_main_map_loc=0x7f02007a;
        public static final int icon_main_map_more=0x7f02007b;
        public static final int icon_main_map_press=0x7f02007c;
        public static final int icon_main_map_press_bottom=0x7f02007d;
        public static final int icon_main_map_press_top=0x7f02007e;
        public static final int icon_mic_normal=0x7f02007f;
        public static final int icon_mic_pressed=0x7f020080;
        public static final int icon_more_blue=0x7f020081;
        public static final int icon_more_gray=0x7f020082;
        public static final int icon_phone=0x7f020083;
        public static final int icon_pin=0x7f020084;
        public static final int icon_sketch_blue=0x7f020085;
        public static final int icon_sketch_gray=0x7f020086;
        public static final int icon_staitonlist_blue=0x7f020087;
        public static final int icon_staitonlist_gray=0x7f020088;
        public static final int icon_time=0x7f020089;
        public static final int icon_well=0x7f02008a;
        public static final int indicator_arrow=0x7f02008b;
        public static final int indicator_bg_bottom=0x7f02008c;
        public static final int indicator_bg_top=0x7f02008d;
        public static final int input_box=0x7f02008e;
        public static final int launcher_icon=0x7f02008f;
        public static final int map_search=0x7f020090;
        public static final int marker=0x7f020091;
        public static final int menubar_button=0x7f020092;
        public static final int mylocation_icon=0x7f020093;
        public static final int page_indicator_off=0x7f020094;
        public static final int page_indicator_on=0x7f020095;
        public static final int park_busy=0x7f020096;
        public static final int park_enough=0x7f020097;
        public static final int park_few=0x7f020098;
        public static final int park_full=0x7f020099;
        public static final int park_map=0x7f02009a;
        public static final int park_unkown=0x7f02009b;
        public static final int parking_white=0x7f02009c;
        public static final int pins=0x7f02009d;
        public static final int point=0x7f02009e;
        public static final int popup=0x7f02009f;
        public static final int popup_bg=0x7f0200a0;
        public static final int radio_tab=0x7f0200a1;
        public static final int repair_map=0x7f0200a2;
        public static final int repair_white=0x7f0200a3;
        public static final int reset=0x7f0200a4;
        public static final int reset_press=0x7f0200a5;
        public static final int routeplan_bg=0x7f0200a6;
        public static final int routeplan_line=0x7f0200a7;
        public static final int routeplan_selected=0x7f0200a8;
        public static final int routeplan_selector=0x7f0200a9;
        public static final int routeplan_tile=0x7f0200aa;
        public static final int segment_button=0x7f0200ab;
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
        public static final int selector_reset_button=0x7f0200c6;
        public static final int sketch_busicon=0x7f0200c7;
        public static final int sketch_finish=0x7f0200c8;
        public static final int sketch_luxury=0x7f0200c9;
        public static final int sketch_start=0x7f0200ca;
        public static final int splash=0x7f0200cb;
        public static final int spot_placeholder=0x7f0200cc;
        public static final int spot_placeholder_bg=0x7f0200cd;
        public static final int staitonlist_station=0x7f0200ce;
        public static final int staitonlist_station_coming_solid=0x7f0200cf;
        public static final int staitonlist_station_noline=0x7f0200d0;
        public static final int staitonlist_stationline=0x7f0200d1;
        public static final int station_info_bg=0x7f0200d2;
        public static final int stationlist_begin=0x7f0200d3;
        public static final int stationlist_busicon=0x7f0200d4;
        public static final int stationlist_end=0x7f0200d5;
        public static final int stationlist_finishi_bubble=0x7f0200d6;
        public static final int stationlist_infobg=0x7f0200d7;
        public static final int stationlist_off=0x7f0200d8;
        public static final int stationlist_on=0x7f0200d9;
        public static final int stationlist_start_bubble=0x7f0200da;
        public static final int subway_map=0x7f0200db;
        public static final int subway_white=0x7f0200dc;
        public static final int tab_busfavor=0x7f0200dd;
        public static final int tab_busgraph=0x7f0200de;
        public static final int tab_busline=0x7f0200df;
        public static final int tab_buslist=0x7f0200e0;
        public static final int tab_busstation=0x7f0200e1;
        public static final int tab_bustransfer=0x7f0200e2;
        public static final int tab_coach=0x7f0200e3;
        public static final int tab_home=0x7f0200e4;
        public static final int tab_home_normal=0x7f0200e5;
        public static final int tab_home_selected=0x7f0200e6;
        public static final int tab_indicator_bg=0x7f0200e7;
        public static final int tab_more=0x7f0200e8;
        public static final int tab_nearby=0x7f0200e9;
        public static final int tab_nearby_normal=0x7f0200ea;
        public static final int tab_nearby_selected=0x7f0200eb;
        public static final int tab_stationlist=0x7f0200ec;
        public static final int tab_user=0x7f0200ed;
        public static final int tab_user_normal=0x7f0200ee;
        public static final int tab_user_selected=0x7f0200ef;
        public static final int tabbar_bg=0x7f0200f0;
        public static final int tabbar_bg_selete=0x7f0200f1;
        public static final int taxi_green_button=0x7f0200f2;
        public static final int taxi_green_button_normal=0x7f0200f3;
        public static final int taxi_green_button_pressed=0x7f0200f4;
        public static final int taxi_icon_add=0x7f0200f5;
        public static final int taxi_icon_minus=0x7f0200f6;
        public static final int taxi_icon_phone=0x7f0200f7;
        public static final int taxi_list_green_button=0x7f0200f8;
        public static final int taxi_list_green_button_normal=0x7f0200f9;
        public static final int taxi_list_green_button_pressed=0x7f0200fa;
        public static final int taxi_paper_carinfo=0x7f0200fb;
        public static final int taxi_paper_driverinfo=0x7f0200fc;
        public static final int taxi_paper_order=0x7f0200fd;
        public static final int taxi_pin_driver=0x7f0200fe;
        public static final int taxi_pin_driver_yellow=0x7f0200ff;
        public static final int taxi_pin_passenger=0x7f020100;
        public static final int taxi_red_button_normal=0x7f020101;
        public static final int taxi_red_button_pressed=0x7f020102;
        public static final int taxi_user_photo=0x7f020103;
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
        public static final int titlebar_favor_button=0x7f02010e;
        public static final int titlebar_map_button=0x7f02010f;
        public static final int top_left_normal=0x7f020110;
        public static final int top_left_press=0x7f020111;
        public static final int top_right_normal=0x7f020112;
        public static final int top_right_press=0x7f020113;
        public static final int top_switch_btn_l=0x7f020114;
        public static final int top_switch_btn_r=0x7f020115;
        public static final int training_map=0x7f020116;
        public static final int training_white=0x7f020117;
        public static final int umeng_common_gradient_green=0x7f020118;
        public static final int umeng_common_gradient_orange=0x7f020119;
        public static final int umeng_common_gradient_red=0x7f02011a;
        public static final int umeng_fb_action_replay=0x7f02011b;
        public static final int umeng_fb_arrow_right=0x7f02011c;
        public static final int umeng_fb_audio_dialog_cancel=0x7f02011d;
        public static final int umeng_fb_audio_dialog_content=0x7f02011e;
        public static final int umeng_fb_audio_play_01=0x7f02011f;
        public static final int umeng_fb_audio_play_02=0x7f020120;
        public static final int umeng_fb_audio_play_03=0x7f020121;
        public static final int umeng_fb_audio_play_bg=0x7f020122;
        public static final int umeng_fb_help_tab_bg=0x7f020123;
        public static final int umeng_fb_keyboard=0x7f020124;
        public static final int umeng_fb_plus=0x7f020125;
        public static final int umeng_fb_record=0x7f020126;
        public static final int umeng_fb_round_white_bg=0x7f020127;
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
        public static final int userimage=0x7f02013d;
        public static final int wheel_bg=0x7f02013e;
        public static final int wheel_val=0x7f02013f;
        public static final int zoom_in=0x7f020140;
        public static final int zoom_out=0x7f020141;
    }
    public static final class integer {
        public static final int bus_default_notify_type=0x7f0b0000;
        public static final int bus_default_notify_station=0x7f0b0001;
        public static final int bus_default_notify_distance=0x7f0b0002;
        public static final int bus_default_notify_time=0x7f0b0003;
        public static final int bus_default_refresh_rate=0x7f0b0004;
        public static final int grid_column_count=0x7f0b0005;
    }

	public static final class layout {
		public static final int acitivity_driving_route_plan = 0x7f030000;

		public static final int action_item_horizontal = 0x7f030001;

		public static final int action_item_vertical = 0x7f030002;

		public static final int activity_about_us = 0x7f030003; // 关于我们

		public static final int activity_agreement = 0x7f030004; // 用户协议书

		public static final int activity_bicycle = 0x7f030005; // 公共自行车

		public static final int activity_bicycle_detail = 0x7f030006; // 公共自行车站详情

		public static final int activity_bicycle_map = 0x7f030007; // 公共自行车地图

		public static final int activity_bus = 0x7f030008; // 公交

		public static final int activity_bus_alarm_setting = 0x7f030009; // 公交到站提醒列表

		public static final int activity_bus_bulletin = 0x7f03000a; // 交通公告列表

		public static final int activity_bus_bulletin_detail = 0x7f03000b; // 交通公告详情

		public static final int activity_bus_complaint_edit = 0x7f03000c;

		public static final int activity_bus_favorite_setting = 0x7f03000d;

		public static final int activity_bus_fragment = 0x7f03000e;

		public static final int activity_bus_line_detail = 0x7f03000f;

		public static final int activity_bus_line_map = 0x7f030010;

		public static final int activity_bus_nearby_station = 0x7f030011;

		public static final int activity_bus_nearby_station_map = 0x7f030012;

		public static final int activity_bus_proposal = 0x7f030013;

		public static final int activity_bus_proposal_detail = 0x7f030014;

		public static final int activity_bus_proposal_edit = 0x7f030015;

		public static final int activity_bus_route_plan = 0x7f030016;

		public static final int activity_bus_route_plan_map = 0x7f030017;

		public static final int activity_bus_route_result = 0x7f030018;

		public static final int activity_bus_route_result2 = 0x7f030019;

		public static final int activity_bus_station_detail = 0x7f03001a;

		public static final int activity_bus_station_map = 0x7f03001b;

		public static final int activity_bus_track = 0x7f03001c;

		public static final int activity_car_repair = 0x7f03001d; // 汽车维修

		public static final int activity_car_repair_detail = 0x7f03001e; // 汽车维修网点详情

		public static final int activity_car_repair_map = 0x7f03001f; // 汽车维修地图浏览

		public static final int activity_car_repair_rate = 0x7f030020; // 汽车维修评价

		public static final int activity_change_password = 0x7f030021;

		public static final int activity_city_switch = 0x7f030022;

		public static final int activity_coach = 0x7f030023; // 班车

		public static final int activity_coach_center = 0x7f030024;

		public static final int activity_coach_query = 0x7f030025;

		public static final int activity_coach_station_map = 0x7f030026; // 汽车站地图浏览

		public static final int activity_coach_ticket = 0x7f030027; // 班车购票

		public static final int activity_driving_navi = 0x7f030028;

		public static final int activity_driving_route_map = 0x7f030029;

		public static final int activity_driving_school = 0x7f03002a; // 驾校

		public static final int activity_driving_school_detail = 0x7f03002b; // 驾校详情

		public static final int activity_driving_school_rate = 0x7f03002c;

		public static final int activity_driving_time = 0x7f03002d;

		public static final int activity_flight = 0x7f03002e; // 机票

		public static final int activity_flight_ticket = 0x7f03002f; // 机票购票

		public static final int activity_help = 0x7f030030;

		public static final int activity_kuaidi_query = 0x7f030031;

		public static final int activity_login = 0x7f030032;

		public static final int activity_main_tab = 0x7f030033;

		public static final int activity_poi_map = 0x7f030034;

		public static final int activity_poi_nearby = 0x7f030035;

		public static final int activity_poi_search_nearby = 0x7f030036;

		public static final int activity_recover_password = 0x7f030037;

		public static final int activity_register = 0x7f030038;

		public static final int activity_rural_bus = 0x7f030039;

		public static final int activity_rural_bus_map = 0x7f03003a;

		public static final int activity_rural_line = 0x7f03003b; // 农村公交

		public static final int activity_setting = 0x7f03003c; // 设置

		public static final int activity_splash = 0x7f03003d;

		public static final int activity_street_view = 0x7f03003e;

		public static final int activity_taxi = 0x7f03003f; // 出租车

		public static final int activity_taxi_car = 0x7f030040;

		public static final int activity_taxi_company = 0x7f030041;

		public static final int activity_taxi_history = 0x7f030042; // 出租车

		public static final int activity_taxi_publish = 0x7f030043;

		public static final int activity_taxi_track = 0x7f030044; // 出租车

		public static final int activity_taxi_wait = 0x7f030045;

		public static final int activity_trafficinfo = 0x7f030046;

		public static final int activity_trafficinfo_detail = 0x7f030047;

		public static final int activity_trafficinfo_picture = 0x7f030048;

		public static final int activity_train = 0x7f030049;

		public static final int activity_train_detail = 0x7f03004a;

		public static final int activity_train_ticket = 0x7f03004b; // 火车票查询

		public static final int activity_user = 0x7f03004c;

		public static final int activity_user_account = 0x7f03004d;

		public static final int activity_user_detail = 0x7f03004e;

		public static final int activity_verify = 0x7f03004f;

		public static final int activity_walking_route_map = 0x7f030050;

		public static final int activity_webview = 0x7f030051;

		public static final int advert_pager_layout = 0x7f030052;

		public static final int bicycle_overlay_pop = 0x7f030053;

		public static final int bicycle_station_item = 0x7f030054;

		public static final int bus_bulletin_list_item = 0x7f030055;

		public static final int bus_favorite_delete_button_bar = 0x7f030056;

		public static final int bus_favorite_head = 0x7f030057;

		public static final int bus_favorite_list_item = 0x7f030058;

		public static final int bus_line_detail_bus_item = 0x7f030059;

		public static final int bus_line_detail_graph = 0x7f03005a;

		public static final int bus_line_detail_station = 0x7f03005b;

		public static final int bus_line_detail_station_item = 0x7f03005c;

		public static final int bus_line_error = 0x7f03005d;

		public static final int bus_line_fragment = 0x7f03005e;

		public static final int bus_line_list_item = 0x7f03005f;

		public static final int bus_more_fragment = 0x7f030060;

		public static final int bus_nearby_station_overlay_pop = 0x7f030061;

		public static final int bus_proposal_list_item = 0x7f030062;

		public static final int bus_proposal_reply = 0x7f030063;

		public static final int bus_route_fragment = 0x7f030064;

		public static final int bus_route_list_item = 0x7f030065;

		public static final int bus_route_plan_item = 0x7f030066;

		public static final int bus_station_fragment = 0x7f030067;

		public static final int bus_station_list_item = 0x7f030068;

		public static final int bus_store_fragment = 0x7f030069;

		public static final int capture = 0x7f03006a;

		public static final int car_repair_item = 0x7f03006b;

		public static final int car_repair_map_popup = 0x7f03006c;

		public static final int city_select_view = 0x7f03006d;

		public static final int coach_station_item = 0x7f03006e;

		public static final int coach_ticket_item = 0x7f03006f;

		public static final int date_pick_view = 0x7f030070;

		public static final int default_tab_indicator = 0x7f030071;

		public static final int driving_school_item = 0x7f030072;

		public static final int flight_info_item = 0x7f030073;

		public static final int fragment_tabs = 0x7f030074;

		public static final int home_fragment = 0x7f030075;

		public static final int home_grid_item = 0x7f030076;

		public static final int horiz_separator = 0x7f030077;

		public static final int list_page_load = 0x7f030078;

		public static final int list_view = 0x7f030079;

		public static final int main = 0x7f03007a;

		public static final int nearby_fragment = 0x7f03007b;

		public static final int poi_info_list_item = 0x7f03007c;

		public static final int popup_horizontal = 0x7f03007d;

		public static final int popup_vertical = 0x7f03007e;

		public static final int popview = 0x7f03007f;

		public static final int pull_to_refresh_header_horizontal = 0x7f030080;

		public static final int pull_to_refresh_header_vertical = 0x7f030081;

		public static final int record_item_passenger = 0x7f030082;

		public static final int recover_password = 0x7f030083;

		public static final int regist_v1 = 0x7f030084;

		public static final int regist_v2 = 0x7f030085;

		public static final int rural_line_item = 0x7f030086;

		public static final int search_box = 0x7f030087;

		public static final int search_input_layout = 0x7f030088;

		public static final int search_record_clear = 0x7f030089;

		public static final int search_result_item = 0x7f03008a;

		public static final int service_rate_item = 0x7f03008b;

		public static final int service_rate_view = 0x7f03008c;

		public static final int tab_indicator = 0x7f03008d;

		public static final int taxi_car_item = 0x7f03008e;

		public static final int taxi_company_item = 0x7f03008f;

		public static final int taxi_eval = 0x7f030090;

		public static final int taxi_header_order = 0x7f030091;

		public static final int taxi_history_delete_button_bar = 0x7f030092;

		/**
		 * ******************* tb_munion布局 ********************
		 **/
		public static final int tb_munion_aditem = 0x7f030093;

		public static final int tb_munion_adview = 0x7f030094;

		public static final int time_day = 0x7f030095;

		public static final int time_pick_view = 0x7f030096;

		public static final int trafficinfo_item = 0x7f030097;

		public static final int train_stop_item = 0x7f030098;

		public static final int train_ticket_item = 0x7f030099;

		public static final int umeng_common_download_notification = 0x7f03009a;

		public static final int umeng_fb_activity_conversation = 0x7f03009b;

		public static final int umeng_fb_activity_help = 0x7f03009c;

		public static final int umeng_fb_audio_dialog = 0x7f03009d;

		public static final int umeng_fb_contact = 0x7f03009e;

		public static final int umeng_fb_contact_spinner = 0x7f03009f;

		/** UMeng FeedBack */
		public static final int umeng_fb_fragment = 0x7f0300a0;

		public static final int umeng_fb_fragment_question = 0x7f0300a1;

		public static final int umeng_fb_image_dialog = 0x7f0300a2;

		public static final int umeng_fb_input_contact = 0x7f0300a3;

		public static final int umeng_fb_input_conversation =
				0x7f0300a4;

		public static final int umeng_fb_input_conversation_audio =
				0x7f0300a5;

		public static final int umeng_fb_reply_item_audio = 0x7f0300a6;

		public static final int umeng_fb_reply_item_image = 0x7f0300a7;

		public static final int umeng_fb_reply_item_text = 0x7f0300a8;

		public static final int umeng_fb_welcome_item = 0x7f0300a9;

		public static final int umeng_update_dialog = 0x7f0300aa;

		public static final int user_fragment = 0x7f0300ab;

		public static final int wheel_setting = 0x7f0300ac;
	}

	public static final class raw {
		public static final int beep = 0x7f060000;

		public static final int coach_city = 0x7f060001;

		public static final int coach_station = 0x7f060002;

		public static final int video_device = 0x7f060003;
	}
}
