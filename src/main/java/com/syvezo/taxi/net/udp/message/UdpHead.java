/*
 * Header part of a UdpMessage, holding version, source, extra info, type code, id, area and an ack
 * flag, plus five more fields. The constructor fills the first seven from its arguments and takes
 * ui from the current TaxiOrderManager.loginToken. si, pnum, pseq and pid stay null until their
 * setters run.
 */
package com.syvezo.taxi.net.udp.message;

import com.syvezo.taxi.callback.TaxiOrderManager;

public class UdpHead {

    private Integer ver;                   // 版本
    private String  src;                   // 包源
    private Integer sty;                   // 客户端额外信息
    private Integer type;                  // 包类型
    private Integer id;                    // 包ID
    private Integer area;
    private Boolean ack;

    private String  ui;
    private Integer si;
    private Integer pnum;
    private Integer pseq;
    private Integer pid;

    /**
     * All parameters are boxed, so any of them may be null; each is stored as given without
     * checks.
     */
    public UdpHead(Integer ver, String src, Integer sty, Integer type, Integer id, Integer area, Boolean ack) {
        this.ver = ver;
        this.src = src;
        this.sty = sty;
        this.type = type;
        this.id = id;
        this.area = area;
        this.ack = ack;
        
        // Copies the token value at construction time, so a head built before login keeps whatever
        // loginToken held then. setUi can replace it afterwards.
        this.ui = TaxiOrderManager.loginToken;
    }

    public Boolean getAck() {
        return ack;
    }

    public Integer getArea() {
        return area;
    }

    public Integer getId() {
        return id;
    }

    public Integer getPid() {
        return pid;
    }

    public Integer getPnum() {
        return pnum;
    }

    public Integer getPseq() {
        return pseq;
    }

    public Integer getSi() {
        return si;
    }

    public String getSrc() {
        return src;
    }

    public Integer getSty() {
        return sty;
    }

    public Integer getType() {
        return type;
    }

    public String getUi() {
        return ui;
    }

    public Integer getVer() {
        return ver;
    }

    public void setAck(Boolean ack) {
        this.ack = ack;
    }

    public void setArea(Integer area) {
        this.area = area;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public void setPnum(Integer pnum) {
        this.pnum = pnum;
    }

    public void setPseq(Integer pseq) {
        this.pseq = pseq;
    }

    public void setSi(Integer si) {
        this.si = si;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public void setSty(Integer sty) {
        this.sty = sty;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUi(String ui) {
        this.ui = ui;
    }

    public void setVer(Integer ver) {
        this.ver = ver;
    }

}
