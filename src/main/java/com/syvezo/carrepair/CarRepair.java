/*
 * Serializable data holder for one repair shop, passed between screens as the "item" Intent extra,
 * and listed, mapped and rated by the other classes. Every field is a nullable wrapper or String
 * with a plain getter and setter and no checks, so callers that unbox id, lat or lng must cope
 * with a missing value.
 */
package com.syvezo.carrepair;

import java.io.Serializable;

public class CarRepair implements Serializable {
    /**
     * Shop key for the comment API; the rating screen widens it to a Long for the shop id of a new
     * rating.
     */
    private Integer id;
    private String area;
    private String companyName;
    private String lastYearCreditLevel;
    private String franchisedRepairBrand;
    private String address;
    /**
     * Latitude in WGS-84 degrees, paired with lng; the route screen converts both to Baidu bd09
     * before plotting, and the map search converts its bd09 point to WGS-84 to match.
     */
    private Double lat;
    private Double lng;
    private String legalPerson;
    private String legalPersonContact;
    /**
     * Rescue person and rescure contact appear together as "person(contact)" on the detail screen.
     */
    private String rescurePerson;
    private String rescureHotLine24h;
    private String rescureContact;
    private String serviceComplaintContact;
    
	public String getAddress() {
		return address;
	}
	public String getArea() {
		return area;
	}
	public String getCompanyName() {
		return companyName;
	}
	public String getFranchisedRepairBrand() {
		return franchisedRepairBrand;
	}
	public Integer getId() {
		return id;
	}
	public String getLastYearCreditLevel() {
		return lastYearCreditLevel;
	}
	public Double getLat() {
		return lat;
	}
	public String getLegalPerson() {
		return legalPerson;
	}
	public String getLegalPersonContact() {
		return legalPersonContact;
	}
	public Double getLng() {
		return lng;
	}
	public String getRescureContact() {
		return rescureContact;
	}
	public String getRescureHotLine24h() {
		return rescureHotLine24h;
	}
	public String getRescurePerson() {
		return rescurePerson;
	}
	public String getServiceComplaintContact() {
		return serviceComplaintContact;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}
	public void setFranchisedRepairBrand(String franchisedRepairBrand) {
		this.franchisedRepairBrand = franchisedRepairBrand;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setLastYearCreditLevel(String lastYearCreditLevel) {
		this.lastYearCreditLevel = lastYearCreditLevel;
	}
	public void setLat(Double lat) {
		this.lat = lat;
	}
	public void setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
	}
	public void setLegalPersonContact(String legalPersonContact) {
		this.legalPersonContact = legalPersonContact;
	}
	public void setLng(Double lng) {
		this.lng = lng;
	}
	public void setRescureContact(String rescureContact) {
		this.rescureContact = rescureContact;
	}
	public void setRescureHotLine24h(String rescureHotLine24h) {
		this.rescureHotLine24h = rescureHotLine24h;
	}
	public void setRescurePerson(String rescurePerson) {
		this.rescurePerson = rescurePerson;
	}
	public void setServiceComplaintContact(String serviceComplaintContact) {
		this.serviceComplaintContact = serviceComplaintContact;
	}    
}
