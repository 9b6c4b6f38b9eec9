/*
 * Login reply registered under code 42, carrying ui, an account status record and a boolean rsp.
 */
package com.syvezo.taxi.net.udp.message;

import com.syvezo.taxi.model.TaxiAccountStatus;

public class LoginReturnMsg {

    public static final int TYPE_CODE = 42;

    public static final void register() {
        UdpDiscriminator.register(TYPE_CODE, LoginReturnMsg.class);
    }

    public String ui;
    public TaxiAccountStatus record;
    public boolean rsp;

}
