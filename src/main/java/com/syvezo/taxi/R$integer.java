package com.syvezo.taxi;

/**
 * Integer resource IDs. A field is an ID, not the default value itself; read the number through
 * the resources.
 */
public final class R$integer {
    public static final int bus_default_notify_distance = 2131427330;
    public static final int bus_default_notify_station = 2131427329;
    public static final int bus_default_notify_time = 2131427331;
    public static final int bus_default_notify_type = 2131427328;
    public static final int bus_default_refresh_rate = 2131427332;
}
