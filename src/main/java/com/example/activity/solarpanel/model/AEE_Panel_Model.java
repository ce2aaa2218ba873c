/*
 * Holds one solar panel record parsed by Gson from JSON. It carries the panel serial number,
 * capacity and make, entry and installation details, and the circle, division, subdivision,
 * section, vendor, consumer and tariff ids the panel belongs to. Every field is a String tied to a
 * JSON key by @SerializedName and read or set through plain accessors. Unlike AEE_ConsumerList,
 * this class is not Serializable, so it cannot be put into an Intent or Bundle as a Serializable
 * extra.
 */
package com.example.activity.solarpanel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AEE_Panel_Model {

    @SerializedName("PANEL_SLNO")
    @Expose
    private String panelSlno;
    /**
     * Capacity stays text. A JSON number arrives as its literal digits and must be parsed before
     * any arithmetic or numeric comparison.
     */
    @SerializedName("PANEL_CAPACITY")
    @Expose
    private String panelCapacity;
    @SerializedName("PANEL_MAKE")
    @Expose
    private String panelMake;
    /**
     * The entered date, installation date and DATETIME values are kept exactly as sent, with no
     * parsing or format check.
     */
    @SerializedName("ENTERED_DATE")
    @Expose
    private String enteredDate;
    @SerializedName("ENTERED_BY")
    @Expose
    private String enteredBy;
    @SerializedName("PANEL_INSTALLATION_DATE")
    @Expose
    private String panelInstallationDate;
    @SerializedName("DATETIME")
    @Expose
    private String datetime;
    @SerializedName("PLID")
    @Expose
    private String plid;
    @SerializedName("CIRCLE_ID")
    @Expose
    private String circleId;
    @SerializedName("DIV_ID")
    @Expose
    private String divId;
    @SerializedName("SUB_DIV_ID")
    @Expose
    private String subDivId;
    /**
     * The key is SEC_ID, not SECTION_ID as in AEE_ConsumerList, so a response using the other name
     * leaves this field null.
     */
    @SerializedName("SEC_ID")
    @Expose
    private String secId;
    @SerializedName("PDID")
    @Expose
    private String pdid;
    @SerializedName("ACK_NO")
    @Expose
    private String ackNo;
    @SerializedName("VENDOR_ID")
    @Expose
    private String vendorId;
    @SerializedName("CON_ID")
    @Expose
    private String conId;
    /**
     * The key is TARIFF_ID with an underscore, where AEE_ConsumerList uses TARIFFID.
     */
    @SerializedName("TARIFF_ID")
    @Expose
    private String tariffId;

    /**
     * The accessors only store and return values. Gson writes the fields directly, so any logic
     * added to a setter will not run during parsing.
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

    public void setAckNo(String ackNo) {
        this.ackNo = ackNo;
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

    public String getSecId() {
        return secId;
    }

    public void setSecId(String secId) {
        this.secId = secId;
    }

    public String getPanelSlno() {
        return panelSlno;
    }

    public void setPanelSlno(String panelSlno) {
        this.panelSlno = panelSlno;
    }

    public String getPanelCapacity() {
        return panelCapacity;
    }

    public void setPanelCapacity(String panelCapacity) {
        this.panelCapacity = panelCapacity;
    }

    public String getPanelMake() {
        return panelMake;
    }

    public void setPanelMake(String panelMake) {
        this.panelMake = panelMake;
    }

    public String getEnteredDate() {
        return enteredDate;
    }

    public void setEnteredDate(String enteredDate) {
        this.enteredDate = enteredDate;
    }

    public String getEnteredBy() {
        return enteredBy;
    }

    public void setEnteredBy(String enteredBy) {
        this.enteredBy = enteredBy;
    }

    public String getPanelInstallationDate() {
        return panelInstallationDate;
    }

    public void setPanelInstallationDate(String panelInstallationDate) {
        this.panelInstallationDate = panelInstallationDate;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getPlid() {
        return plid;
    }

    public void setPlid(String plid) {
        this.plid = plid;
    }

    public String getPdid() {
        return pdid;
    }

    public void setPdid(String pdid) {
        this.pdid = pdid;
    }

}
