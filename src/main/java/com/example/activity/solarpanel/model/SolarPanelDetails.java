/*
 * Gathers what is entered for one solar installation: plant, module and inverter figures,
 * equipment flags, meter details, photo and document references, location, entry metadata and a
 * list of PanelDetail objects, one per panel. Unlike AEE_PlantModel it holds typed values, with
 * int and float capacities and Date fields, so converting between the two classes means parsing
 * and formatting strings. The empty constructor leaves everything unset, the setters fill it in,
 * and toString renders the whole state. There is no validation and no link kept between related
 * fields.
 */
package com.example.activity.solarpanel.model;

import java.util.ArrayList;
import java.util.Date;

public class SolarPanelDetails {

    /**
     * Kept separate from ackNo; nothing here copies one into the other, so a caller that reads
     * both has to set both.
     */
    private String requestNo;
    /**
     * Plant and inverter capacities are ints while module capacity is a float, so a module
     * capacity of 0.33 fits but a plant capacity of 3.5 cannot be stored without rounding.
     */
    private int capacityOfSolarPlant;
    private Date dateOfInstallation;
    private int noOfSolarModule;
    private float capacityOfSolarModule;
    private int capacityOfSolarInverter;
    private String solarInverterMake;
    /**
     * The installed flags stay strings, matching AEE_PlantModel, so they can be copied across
     * without any boolean conversion.
     */
    private String batteryInstalled;
    private String surgeProtectionInstalled;
    private String mcbInstalled;
    private String earthingInstalled;
    private String lightningArresterInstalled;
    private String solarMeterSerialNo;
    private String solarMeterMake;
    private String solarPanelMake;
    /**
     * The photo, declaration and bill fields hold strings, not image bytes, and whatever they
     * point to is neither loaded nor checked here.
     */
    private String photo_spv_system_address;

    private String photo_passport_address;
    private String photo_panel_address;

    private String consumerDeclaration;
    private String electricityBill;

    private Date entryDate;
    private String consumerId;
    private String ackNo;
    /**
     * Stored as text and independent of both noOfSolarModule and panelDetails.size(); nothing here
     * keeps the three in agreement.
     */
    private String panelCount;

    private String latitude;
    private String longitude;

    private String enteredBy;

    /**
     * Package-private, so classes in this package can read or replace it without going through the
     * setter. It stays null until set, so callers must check for null before iterating.
     */
    ArrayList<PanelDetail> panelDetails;

    /**
     * Numeric fields start at 0 and all other fields at null until the setters are called.
     */
    public SolarPanelDetails(){

    }

    public String getPhoto_passport_address() {
        return photo_passport_address;
    }

    public void setPhoto_passport_address(String photo_passport_address) {
        this.photo_passport_address = photo_passport_address;
    }

    public String getConsumerDeclaration() {
        return consumerDeclaration;
    }

    public void setConsumerDeclaration(String consumerDeclaration) {
        this.consumerDeclaration = consumerDeclaration;
    }

    public String getElectricityBill() {
        return electricityBill;
    }

    public void setElectricityBill(String electricityBill) {
        this.electricityBill = electricityBill;
    }



    public String getPhoto_panel_address() {
        return photo_panel_address;
    }

    public void setPhoto_panel_address(String photo_panel_address) {
        this.photo_panel_address = photo_panel_address;
    }

    public String getSolarPanelMake() {
        return solarPanelMake;
    }

    public void setSolarPanelMake(String solarPanelMake) {
        this.solarPanelMake = solarPanelMake;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public int getCapacityOfSolarPlant() {
        return capacityOfSolarPlant;
    }

    public void setCapacityOfSolarPlant(int capacityOfSolarPlant) {
        this.capacityOfSolarPlant = capacityOfSolarPlant;
    }

    /**
     * Returns the stored Date itself, not a copy, so changes made through the result show up in
     * this object.
     */
    public Date getDateOfInstallation() {
        return dateOfInstallation;
    }

    public void setDateOfInstallation(Date dateOfInstallation) {
        this.dateOfInstallation = dateOfInstallation;
    }

    public int getNoOfSolarModule() {
        return noOfSolarModule;
    }

    public void setNoOfSolarModule(int noOfSolarModule) {
        this.noOfSolarModule = noOfSolarModule;
    }

    public float getCapacityOfSolarModule() {
        return capacityOfSolarModule;
    }

    public void setCapacityOfSolarModule(float capacityOfSolarModule) {
        this.capacityOfSolarModule = capacityOfSolarModule;
    }

    public int getCapacityOfSolarInverter() {
        return capacityOfSolarInverter;
    }

    public void setCapacityOfSolarInverter(int capacityOfSolarInverter) {
        this.capacityOfSolarInverter = capacityOfSolarInverter;
    }

    public String getSolarInverterMake() {
        return solarInverterMake;
    }

    public void setSolarInverterMake(String solarInverterMake) {
        this.solarInverterMake = solarInverterMake;
    }

    public String getBatteryInstalled() {
        return batteryInstalled;
    }

    public void setBatteryInstalled(String batteryInstalled) {
        this.batteryInstalled = batteryInstalled;
    }

    public String getSurgeProtectionInstalled() {
        return surgeProtectionInstalled;
    }

    public void setSurgeProtectionInstalled(String surgeProtectionInstalled) {
        this.surgeProtectionInstalled = surgeProtectionInstalled;
    }

    public String getMcbInstalled() {
        return mcbInstalled;
    }

    public void setMcbInstalled(String mcbInstalled) {
        this.mcbInstalled = mcbInstalled;
    }

    public String getEarthingInstalled() {
        return earthingInstalled;
    }

    public void setEarthingInstalled(String earthingInstalled) {
        this.earthingInstalled = earthingInstalled;
    }

    public String getLightningArresterInstalled() {
        return lightningArresterInstalled;
    }

    public void setLightningArresterInstalled(String lightningArresterInstalled) {
        this.lightningArresterInstalled = lightningArresterInstalled;
    }

    public String getSolarMeterSerialNo() {
        return solarMeterSerialNo;
    }

    public void setSolarMeterSerialNo(String solarMeterSerialNo) {
        this.solarMeterSerialNo = solarMeterSerialNo;
    }

    public String getSolarMeterMake() {
        return solarMeterMake;
    }

    public void setSolarMeterMake(String solarMeterMake) {
        this.solarMeterMake = solarMeterMake;
    }

    public String getPhoto_spv_system_address() {
        return photo_spv_system_address;
    }

    public void setPhoto_spv_system_address(String photo_spv_system_address) {
        this.photo_spv_system_address = photo_spv_system_address;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(String consumerId) {
        this.consumerId = consumerId;
    }

    public String getAckNo() {
        return ackNo;
    }

    public void setAckNo(String ackNo) {
        this.ackNo = ackNo;
    }

    public String getPanelCount() {
        return panelCount;
    }

    public void setPanelCount(String panelCount) {
        this.panelCount = panelCount;
    }


    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getEnteredBy() {
        return enteredBy;
    }

    public void setEnteredBy(String enteredBy) {
        this.enteredBy = enteredBy;
    }

    /**
     * Returns the list held by this object, so adding or removing panels through the result
     * changes these details directly.
     */
    public ArrayList<PanelDetail> getPanelDetails() {
        return panelDetails;
    }

    /**
     * Keeps the reference it is given without copying it, so later changes the caller makes to
     * that list are seen here too.
     */
    public void setPanelDetails(ArrayList<PanelDetail> panelDetails) {
        this.panelDetails = panelDetails;
    }

    /**
     * Lists every field in declaration order, quoting String values and leaving numbers, dates and
     * the list unquoted. A null string prints as 'null' inside the quotes. PanelDetail has no
     * toString of its own, so each panel in the list shows as its class name and hash code rather
     * than its values.
     */
    @Override
    public String toString() {
        // With requestNo "R1", capacityOfSolarPlant 3 and the rest unset, the text begins
        // SolarPanelDetails{requestNo='R1', capacityOfSolarPlant=3, dateOfInstallation=null, and
        // ends panelDetails=null}.
        return "SolarPanelDetails{" +
                "requestNo='" + requestNo + '\'' +
                ", capacityOfSolarPlant=" + capacityOfSolarPlant +
                ", dateOfInstallation=" + dateOfInstallation +
                ", noOfSolarModule=" + noOfSolarModule +
                ", capacityOfSolarModule=" + capacityOfSolarModule +
                ", capacityOfSolarInverter=" + capacityOfSolarInverter +
                ", solarInverterMake='" + solarInverterMake + '\'' +
                ", batteryInstalled='" + batteryInstalled + '\'' +
                ", surgeProtectionInstalled='" + surgeProtectionInstalled + '\'' +
                ", mcbInstalled='" + mcbInstalled + '\'' +
                ", earthingInstalled='" + earthingInstalled + '\'' +
                ", lightningArresterInstalled='" + lightningArresterInstalled + '\'' +
                ", solarMeterSerialNo='" + solarMeterSerialNo + '\'' +
                ", solarMeterMake='" + solarMeterMake + '\'' +
                ", solarPanelMake='" + solarPanelMake + '\'' +
                ", photo_spv_system_address='" + photo_spv_system_address + '\'' +
                ", photo_passport_address='" + photo_passport_address + '\'' +
                ", photo_panel_address='" + photo_panel_address + '\'' +
                ", consumerDeclaration='" + consumerDeclaration + '\'' +
                ", electricityBill='" + electricityBill + '\'' +
                ", entryDate=" + entryDate +
                ", consumerId='" + consumerId + '\'' +
                ", ackNo='" + ackNo + '\'' +
                ", panelCount='" + panelCount + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", enteredBy='" + enteredBy + '\'' +
                ", panelDetails=" + panelDetails +
                '}';
    }
}
