/*
 * Holds one driving school record as mutable bean fields, each with its own getter and setter. It
 * implements Serializable so that a whole school can travel between screens as the Intent extra
 * "item": the list screen passes it to the detail screen, and the detail screen passes it on to
 * the rating screen. Schools arrive inside a PagedResponse described by a Gson TypeToken, so with
 * Gson's default mapping these field names have to match the keys in the server response.
 */
package com.syvezo.drivingschool;

import java.io.Serializable;

public class DrivingSchool implements Serializable{
	
	/**
	 * Server-side key. The rating screen unboxes it with longValue() and formats it with %d into
	 * comment routes, so it must be non-null before that screen opens.
	 */
	private Integer id;
	private String name;
	private String area;
	/**
	 * Boxed coordinates. RouteClickListener passes them to CoordTransform.wgs84ToBd09 as (lat,
	 * lng), so they are read as WGS-84, and both must be set before a route is requested because
	 * that call unboxes them.
	 */
	private Double lng;
	private Double lat;
	
	private String legalPerson;
	private String licenseNo;
	private String licenseInstitution;
	private String companyAddress;
	private String scopeOfBusiness;
	private String schoolAddress;
	private String schoolArea;
	/**
	 * Kept as strings and shown verbatim by the detail screen; nothing here parses them as
	 * numbers.
	 */
	private String carTypesCount;
	private String teacherTypesCount;
	/**
	 * SignUpClickListener treats a null or blank value as "no online sign-up" and otherwise parses
	 * it as a URI for ACTION_VIEW.
	 */
	private String signUpWebsite;
	private String signUpWebsiteWechat;
	private String signUpPhoneNo;
	private String complaintPhoneNo;
	
	public String getArea() {
		return area;
	}
	public String getCarTypesCount() {
		return carTypesCount;
	}
	public String getCompanyAddress() {
		return companyAddress;
	}
	public String getComplaintPhoneNo() {
		return complaintPhoneNo;
	}
	public Integer getId() {
		return id;
	}
	public Double getLat() {
		return lat;
	}
	public String getLegalPerson() {
		return legalPerson;
	}
	public String getLicenseInstitution() {
		return licenseInstitution;
	}
	public String getLicenseNo() {
		return licenseNo;
	}
	public Double getLng() {
		return lng;
	}
	public String getName() {
		return name;
	}
	public String getSchoolAddress() {
		return schoolAddress;
	}
	public String getSchoolArea() {
		return schoolArea;
	}
	public String getScopeOfBusiness() {
		return scopeOfBusiness;
	}
	public String getSignUpPhoneNo() {
		return signUpPhoneNo;
	}
	public String getSignUpWebsite() {
		return signUpWebsite;
	}
	public String getSignUpWebsiteWechat() {
		return signUpWebsiteWechat;
	}
	public String getTeacherTypesCount() {
		return teacherTypesCount;
	}
	public void setArea(String area) {
		this.area = area;
	}
	public void setCarTypesCount(String carTypesCount) {
		this.carTypesCount = carTypesCount;
	}
	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}
	public void setComplaintPhoneNo(String complaintPhoneNo) {
		this.complaintPhoneNo = complaintPhoneNo;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setLat(Double lat) {
		this.lat = lat;
	}
	public void setLegalPerson(String legalPerson) {
		this.legalPerson = legalPerson;
	}
	public void setLicenseInstitution(String licenseInstitution) {
		this.licenseInstitution = licenseInstitution;
	}
	public void setLicenseNo(String licenseNo) {
		this.licenseNo = licenseNo;
	}
	public void setLng(Double lng) {
		this.lng = lng;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setSchoolAddress(String schoolAddress) {
		this.schoolAddress = schoolAddress;
	}
	public void setSchoolArea(String schoolArea) {
		this.schoolArea = schoolArea;
	}
	public void setScopeOfBusiness(String scopeOfBusiness) {
		this.scopeOfBusiness = scopeOfBusiness;
	}
	public void setSignUpPhoneNo(String signUpPhoneNo) {
		this.signUpPhoneNo = signUpPhoneNo;
	}
	public void setSignUpWebsite(String signUpWebsite) {
		this.signUpWebsite = signUpWebsite;
	}
	public void setSignUpWebsiteWechat(String signUpWebsiteWechat) {
		this.signUpWebsiteWechat = signUpWebsiteWechat;
	}
	public void setTeacherTypesCount(String teacherTypesCount) {
		this.teacherTypesCount = teacherTypesCount;
	}
	
}
