/*
 * A mutable bean holding the signed-in user as thirteen plain strings: who they are, their login
 * values, a device id, four levels of office placement each with a name and an id, and a vendor
 * id. No setter checks or changes its input, and no field has a default. A getter therefore
 * returns null until its setter has run, and it returns exactly what was stored, empty strings
 * included.
 */
package com.example.activity.solarpanel.model;

/**
 * The signed-in agency user, kept as the single row of the local "user" table.
 */
public class User {
    /**
     * Identity and login values; the password is held exactly as it was set.
     */
    private String name;
    private String userId;
    private String password;
    private String imei;
    /**
     * The placement levels from circle down to section, each given as a display name followed by
     * its id.
     */
    private String circle;
    private String circleId;
    private String division;
    private String divisionId;
    private String subDiv;
    private String subDivId;
    private String section;
    private String sectionId;
    /**
     * The vendor id stands apart from the placement levels and is set and read on its own.
     */
    private String vendorId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getCircle() {
        return circle;
    }

    public void setCircle(String circle) {
        this.circle = circle;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getDivision() {
        return division;
    }

    public void setDivision(String division) {
        this.division = division;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getSubDiv() {
        return subDiv;
    }

    public void setSubDiv(String subDiv) {
        this.subDiv = subDiv;
    }

    public String getSubDivId() {
        return subDivId;
    }

    public void setSubDivId(String subDivId) {
        this.subDivId = subDivId;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }
}
