/*
 * A persistable service region keyed by area code. It names a city and a province, both non-null
 * columns, and adds a server address, a functions string and a token flag. The two-argument
 * constructor leaves areaCode null, and no constructor sets server, functions or useToken.
 */
package com.syvezo.common.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 表示一个服务城市
 *
 */
@DatabaseTable
public class Region {

    /**
     * This column name matches the province field, for use in queries.
     */
    public static final String FIELD_PROVINCE = "province";

    /**
     * This is the primary key column, and it stays null when the city-and-province constructor is
     * used.
     */
    @DatabaseField(id = true)
    private Integer areaCode;
    @DatabaseField
    private String functions;
    /**
     * 服务器地址
     */
    @DatabaseField
    private String server;
    /**
     * 地址对应的服务一级城市
     */
    @DatabaseField(canBeNull = false)
    private String city;
    /**
     * The field is primitive, so it reads false until it is set or loaded.
     */
    @DatabaseField
    private boolean useToken;

    /**
     * 地址对应的服务一级省（直辖市）
     */
    @DatabaseField(canBeNull = false)
    private String province;

    /**
     * ORMLite needs this no-arg constructor to build objects when it reads rows.
     */
    public Region() {
    }

    public Region(Integer areaCode, String city, String province) {
        this.areaCode = areaCode;
        this.city = city;
        this.province = province;
    }

    /**
     * The city and province must be non-null before the region is saved, because both columns
     * reject null.
     */
    public Region(String city, String province) {
        this.city = city;
        this.province = province;
    }

    public Integer getAreaCode() {
        return areaCode;
    }

    public String getCity() {
        return city;
    }

    public String getFunctions() {
        return functions;
    }

    public String getProvince() {
        return province;
    }

    public String getServer() {
        return server;
    }

    public boolean isUseToken() {
        return useToken;
    }

    public void setAreaCode(Integer areaCode) {
        this.areaCode = areaCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFunctions(String functions) {
        this.functions = functions;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setUseToken(boolean useToken) {
        this.useToken = useToken;
    }

}
