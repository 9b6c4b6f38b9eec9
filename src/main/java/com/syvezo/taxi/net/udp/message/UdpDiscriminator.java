/*
 * Maps an integer type code to the Java type of a packet body. The static block fills the map
 * once, when the class is first used, by calling each reply class's register. getMessageType falls
 * back to HelloMsg for any unregistered code.
 */
package com.syvezo.taxi.net.udp.message;

import java.lang.reflect.Type;
import java.util.HashMap;

@SuppressWarnings("rawtypes")
public class UdpDiscriminator {

    /**
     * Must stay declared above the static block: field initializers run in text order, and
     * registration would otherwise find this map null.
     */
    private static HashMap storage = new HashMap();

    public static void register(Integer code, Type type) {
        // A repeated code overwrites the earlier entry, so the last register call wins.
        storage.put(code, type);
    }

    public static Type getMessageType(Integer code) {
        Type type = (Type) storage.get(code);
        // Unknown or null codes give HelloMsg.class rather than null.
        return type == null ? HelloMsg.class : type;
    }

    static {
        ErrorMsg.register();
        AckMsg.register();
        LoginReturnMsg.register();
        QueryEmptyTaxiReturnMsg.register();
        QueryEmptyTaxiGpsReturnMsg.register();
        CallTaxiReturnMsg.register();
        TaxiReplyMsg.register();
        CancelTaxiReturnMsg.register();
        QueryTaxiReserveReturnMsg.register();
        QueryUserInfoReturnMsg.register();
        UserRateReturnMsg.register();
        ReportBreachReturnMsg.register();
        TaxiCancelMsg.register();
    }

}
