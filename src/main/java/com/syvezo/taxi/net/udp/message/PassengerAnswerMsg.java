/*
 * Outgoing body for code 26 holding uuid and uid. It registers nothing with UdpDiscriminator.
 */
package com.syvezo.taxi.net.udp.message;

public class PassengerAnswerMsg {

    public static final int TYPE_CODE = 26;
    public String uuid;
    public String uid;

    public PassengerAnswerMsg(String uuid, String uid) {
        this.uuid = uuid;
        this.uid = uid;
    }

}
