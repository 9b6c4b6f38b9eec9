package com.syvezo.jining;

public final class R {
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
