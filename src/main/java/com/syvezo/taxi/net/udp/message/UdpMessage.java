/*
 * Envelope pairing a UdpHead with a body of type T. PROP_NAME_HEAD and PROP_NAME_DATA spell the
 * two field names, so renaming a field leaves them out of step.
 */
package com.syvezo.taxi.net.udp.message;

public class UdpMessage<T> {

    public static final String PROP_NAME_HEAD = "head";

    public static final String PROP_NAME_DATA = "data";

    public UdpHead             head;

    public T                   data;

    public UdpMessage(UdpHead head, T data) {
        this.head = head;
        this.data = data;
    }

}
