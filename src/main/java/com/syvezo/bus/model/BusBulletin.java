/*
 * Holds a bulletin's id, title, content, publisher and update time, read only through getters; it
 * can be serialized.
 */
package com.syvezo.bus.model;

import java.io.Serializable;
import java.util.Date;

/**
 * A bulletin published for the buses of an area.
 */
public class BusBulletin implements Serializable {

    /**
     * A fixed id keeps serialized bulletins readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private String content;
    private String publisher;
    private Date updateTime;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getTitle() {
        return title;
    }

    public Date getUpdateTime() {
        return updateTime;
    }
}
