package com.syvezo.ruralbus;

public final class R$array {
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
