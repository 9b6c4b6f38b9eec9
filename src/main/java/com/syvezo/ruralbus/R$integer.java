package com.syvezo.ruralbus;

public final class R$integer {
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
