/*
 * Holds one solar plant record as plain String fields that Gson maps to and from the upper-case
 * JSON keys named in each @SerializedName. Every field also carries @Expose, so the record reads
 * and writes the same whether or not the Gson instance is built to exclude unannotated fields.
 * Callers fill an instance by deserializing or through the setters, then read it back through the
 * getters. The class does no validation, defaulting or cross-field work, so a key missing from the
 * JSON leaves its field null.
 */
package com.example.activity.solarpanel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AEE_PlantModel {


    @Expose
    @SerializedName("CON_ID")
    private String conId;
    @Expose
    @SerializedName("ACK_NO")
    private String ackNo;
    @Expose
    @SerializedName("VENDOR_ID")
    private String vendorId;
    @Expose
    @SerializedName("TARIFF_ID")
    private String tariffId;
    @Expose
    @SerializedName("MOBILE_NO")
    private String mobileNo;
    @Expose
    @SerializedName("LOAD")
    private String load;
    /**
     * Stored as text like LOAD, so comparing the current load with the proposed one needs both
     * strings parsed first; a non-numeric value is accepted here without complaint.
     */
    @Expose
    @SerializedName("PROPOSEDLOAD")
    private String proposedload;
    @Expose
    @SerializedName("DIV_ID")
    private String divId;
    @Expose
    @SerializedName("SUB_DIV_ID")
    private String subDivId;
    @Expose
    @SerializedName("SECTION_ID")
    private String sectionId;
    /**
     * Capacities and the module count are strings, so "3" and "3.5" both pass through exactly as
     * received, and any parsing or unit handling is left to the caller.
     */
    @Expose
    @SerializedName("CAPACITY_SOLAR_PLANT")
    private String capacitySolarPlant;
    /**
     * No date format is enforced here: the string is kept verbatim. SolarPanelDetails holds the
     * same value as a java.util.Date, so moving data between the two classes means parsing or
     * formatting this text.
     */
    @Expose
    @SerializedName("DATE_OF_INSTALLATION")
    private String dateOfInstallation;
    @Expose
    @SerializedName("NUMBER_SOLAR_MODULE")
    private String numberSolarModule;
    @Expose
    @SerializedName("CAPACITY_SOLAR_MODULE")
    private String capacitySolarModule;
    @Expose
    @SerializedName("CAPACITY_SOLAR_INVERTER")
    private String capacitySolarInverter;
    @Expose
    @SerializedName("MAKE_SOLAR_INVERTER")
    private String makeSolarInverter;
    /**
     * The key is matched literally as written here, so changing its spelling stops this field from
     * binding.
     */
    @Expose
    @SerializedName("BATTERY_INSATLLED")
    private String batteryInstalled;
    /**
     * The installed flags are free text, not booleans, so whatever value the JSON carries is
     * stored unchanged and no true/false conversion happens.
     */
    @Expose
    @SerializedName("SURGE_PROTECTION_INSTALLED")
    private String surgeProtectionInstalled;
    @Expose
    @SerializedName("MCB_INSTALLED")
    private String mcbInstalled;
    @Expose
    @SerializedName("EARTHING_INSTALLED")
    private String earthingInstalled;
    @Expose
    @SerializedName("LIGHTNING_ARRESTER_INSTALLED")
    private String lightningArresterInstalled;
    @Expose
    @SerializedName("SOLAR_METER_SLNO")
    private String solarMeterSlno;
    @Expose
    @SerializedName("SOLAR_METER_MAKE")
    private String solarMeterMake;
    /**
     * Coordinates stay strings, so the sent digits are kept exactly, with no rounding from
     * floating-point conversion and no range check.
     */
    @Expose
    @SerializedName("LATITUDE")
    private String latitude;
    @Expose
    @SerializedName("LONGITUDE")
    private String longitude;
    @Expose
    @SerializedName("ENTERED_BY")
    private String enteredBy;
    /**
     * Entry date is raw text like DATE_OF_INSTALLATION, with no format imposed.
     */
    @Expose
    @SerializedName("ENT_DATE")
    private String entDate;


    /**
     * The accessors only read and write their field. A field left null is omitted from Gson output
     * by default, because Gson writes nulls only when configured to serialize them.
     */
    public String getConId() {
        return conId;
    }

    public void setConId(String conId) {
        this.conId = conId;
    }

    public String getAckNo() {
        return ackNo;
    }

    /**
     * Despite the parameter name, this writes ackNo, which serializes under ACK_NO; the class has
     * no separate request-number field.
     */
    public void setAckNo(String RequestNo) {
        this.ackNo = RequestNo;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getTariffId() {
        return tariffId;
    }

    public void setTariffId(String tariffId) {
        this.tariffId = tariffId;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getLoad() {
        return load;
    }

    public void setLoad(String load) {
        this.load = load;
    }

    public String getProposedload() {
        return proposedload;
    }

    public void setProposedload(String proposedload) {
        this.proposedload = proposedload;
    }

    public String getDivId() {
        return divId;
    }

    public void setDivId(String divId) {
        this.divId = divId;
    }

    public String getSubDivId() {
        return subDivId;
    }

    public void setSubDivId(String subDivId) {
        this.subDivId = subDivId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getCapacitySolarPlant() {
        return capacitySolarPlant;
    }

    public void setCapacitySolarPlant(String capacitySolarPlant) {
        this.capacitySolarPlant = capacitySolarPlant;
    }

    public String getDateOfInstallation() {
        return dateOfInstallation;
    }

    public void setDateOfInstallation(String dateOfInstallation) {
        this.dateOfInstallation = dateOfInstallation;
    }

    public String getNumberSolarModule() {
        return numberSolarModule;
    }

    public void setNumberSolarModule(String numberSolarModule) {
        this.numberSolarModule = numberSolarModule;
    }

    public String getCapacitySolarModule() {
        return capacitySolarModule;
    }

    public void setCapacitySolarModule(String capacitySolarModule) {
        this.capacitySolarModule = capacitySolarModule;
    }

    public String getCapacitySolarInverter() {
        return capacitySolarInverter;
    }

    public void setCapacitySolarInverter(String capacitySolarInverter) {
        this.capacitySolarInverter = capacitySolarInverter;
    }

    public String getMakeSolarInverter() {
        return makeSolarInverter;
    }

    public void setMakeSolarInverter(String makeSolarInverter) {
        this.makeSolarInverter = makeSolarInverter;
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

    public String getSolarMeterSlno() {
        return solarMeterSlno;
    }

    /**
     * The parameter name differs from the field, but the value lands in solarMeterSlno and goes
     * out under SOLAR_METER_SLNO.
     */
    public void setSolarMeterSlno(String solarMeterSerialNo) {
        this.solarMeterSlno = solarMeterSerialNo;
    }

    public String getSolarMeterMake() {
        return solarMeterMake;
    }

    public void setSolarMeterMake(String solarMeterMake) {
        this.solarMeterMake = solarMeterMake;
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

    public String getEntDate() {
        return entDate;
    }

    public void setEntDate(String entDate) {
        this.entDate = entDate;
    }

}
