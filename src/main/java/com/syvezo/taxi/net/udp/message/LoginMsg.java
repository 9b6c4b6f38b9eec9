/*
 * Login request body with profile fields. It never registers with UdpDiscriminator, so code 41 has
 * no decoding entry. The constructor takes phone before ed, unlike the field order.
 */
package com.syvezo.taxi.net.udp.message;

public class LoginMsg {
    public static final int TYPE_CODE = 41;
    public String name;
    public String ed;
    public String phone;
    public Integer sex;
    public String portrait;

    public LoginMsg(String name, String phone, String ed, Integer sex, String portrait) {
        this.name = name;
        this.phone = phone;
        this.ed = ed;
        this.sex = sex;
        this.portrait = portrait;
    }

}
