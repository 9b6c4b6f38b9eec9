package com.syvezo.taxi;

/**
 * Array resource IDs. The order of the fields is alphabetical and does not follow the ID order.
 */
public final class R$array {
    public static final int bus_notify_distance_option = 2131492865;
    public static final int bus_notify_station_option = 2131492864;
    public static final int bus_notify_time_option = 2131492866;
    public static final int umeng_fb_contact_key_array = 2131492868;
    public static final int umeng_fb_contact_type_array = 2131492867;
    public static final int umeng_fb_tabs_title = 2131492869;
}
