package com.syvezo.taxi;

/**
 * Layout resource IDs passed to setContentView or an inflater.
 */
public final class R$layout {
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
