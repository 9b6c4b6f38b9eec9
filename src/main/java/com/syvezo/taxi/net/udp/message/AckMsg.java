/*
 * Carries one Integer id and registers itself under type code 2 with UdpDiscriminator.
 */
package com.syvezo.taxi.net.udp.message;

public class AckMsg {

    public static final int TYPE_CODE = 2;

    public static final void register() {
        UdpDiscriminator.register(TYPE_CODE, AckMsg.class);
    }

    public Integer id;

    public AckMsg(Integer id) {
        this.id = id;
    }

}
