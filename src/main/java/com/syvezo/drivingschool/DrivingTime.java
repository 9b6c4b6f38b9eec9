/*
 * Holds one student's training hours as returned by the driving-time query: an identity number, a
 * name, and for each of the three stages s1, s2 and s3 a theory value, a practical value and a
 * total. TimeCallback receives the object as the response and puts each Integer straight into a
 * label, so a missing value shows as the text "null". No value is computed here, and each total is
 * whatever the server sends, not a sum of the other two.
 */
package com.syvezo.drivingschool;

public class DrivingTime {

	/**
	 * The same string that DrivingTimeActivity puts into the "driverTrainingTime/%s" route.
	 */
	private String idNo;
	private String name;
	/**
	 * Boxed, so a stage the server leaves out stays null instead of becoming 0.
	 */
	private Integer s1Theory;
	private Integer s1ActualOperation;      
	/**
	 * Taken from the response and never derived from s1Theory and s1ActualOperation.
	 */
	private Integer s1TotalTime;            
	private Integer s2Theory;               
	private Integer s2ActualOperation;      
	private Integer s2TotalTime;            
	private Integer s3Theory;               
	private Integer s3ActualOperation;      
	private Integer s3TotalTime;  
	
	public String getIdNo() {
		return idNo;
	}
	public String getName() {
		return name;
	}
	public Integer getS1ActualOperation() {
		return s1ActualOperation;
	}
	public Integer getS1Theory() {
		return s1Theory;
	}
	public Integer getS1TotalTime() {
		return s1TotalTime;
	}
	public Integer getS2ActualOperation() {
		return s2ActualOperation;
	}
	public Integer getS2Theory() {
		return s2Theory;
	}
	public Integer getS2TotalTime() {
		return s2TotalTime;
	}
	public Integer getS3ActualOperation() {
		return s3ActualOperation;
	}
	public Integer getS3Theory() {
		return s3Theory;
	}
	public Integer getS3TotalTime() {
		return s3TotalTime;
	}
	public void setIdNo(String idNo) {
		this.idNo = idNo;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setS1ActualOperation(Integer s1ActualOperation) {
		this.s1ActualOperation = s1ActualOperation;
	}
	public void setS1Theory(Integer s1Theory) {
		this.s1Theory = s1Theory;
	}
	public void setS1TotalTime(Integer s1TotalTime) {
		this.s1TotalTime = s1TotalTime;
	}
	public void setS2ActualOperation(Integer s2ActualOperation) {
		this.s2ActualOperation = s2ActualOperation;
	}
	public void setS2Theory(Integer s2Theory) {
		this.s2Theory = s2Theory;
	}
	public void setS2TotalTime(Integer s2TotalTime) {
		this.s2TotalTime = s2TotalTime;
	}
	public void setS3ActualOperation(Integer s3ActualOperation) {
		this.s3ActualOperation = s3ActualOperation;
	}
	public void setS3Theory(Integer s3Theory) {
		this.s3Theory = s3Theory;
	}
	public void setS3TotalTime(Integer s3TotalTime) {
		this.s3TotalTime = s3TotalTime;
	}       
	
}
