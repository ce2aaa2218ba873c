/*
 * Holds one consumer application record parsed by Gson from JSON, with one String field per JSON
 * key and plain getters and setters. Each @SerializedName ties a field to its exact JSON key, so a
 * field can be renamed freely, but changing the key string breaks the mapping. Gson fills the
 * fields by reflection without calling the setters, and leaves a field null when its key is
 * absent. Serializable lets an instance travel in an Intent or Bundle, and every field is a
 * String, which keeps the whole object serializable.
 */
package com.example.activity.solarpanel.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's shape. Adding, removing
 * or retyping a field changes it, and serialized copies made before the change then fail to read
 * back.
 */
public class AEE_ConsumerList implements Serializable {

    @SerializedName("SR_NO")
    @Expose
    private String srNo;
    @SerializedName("MOBILENO")
    @Expose
    private String mobileno;
    @SerializedName("FA_HU_NAME")
    @Expose
    private String faHuName;
    @SerializedName("CNAME")
    @Expose
    private String cname;
    @SerializedName("VENDOR_NAME")
    @Expose
    private String vendorName;
    @SerializedName("ACK_NO")
    @Expose
    private String ackNo;
    @SerializedName("CON_ID")
    @Expose
    private String conId;
    /**
     * Flag and status fields such as this one hold the server's codes as received; nothing in this
     * class interprets or checks their values.
     */
    @SerializedName("FLAG_PC")
    @Expose
    private String flagPc;
    /**
     * Kept as text even where the JSON holds a number. Gson's String adapter reads a JSON number
     * as its literal text, so 3.5 arrives as the string "3.5" and must be parsed before any
     * arithmetic.
     */
    @SerializedName("PROPOSEDLOAD")
    @Expose
    private String proposedload;
    @SerializedName("VENDROOFINSTALL")
    @Expose
    private String vendroofinstall;
    /**
     * Both date fields stay in whatever text form the server sends; nothing here parses them or
     * checks their format.
     */
    @SerializedName("ENT_DATE")
    @Expose
    private String entDate;
    @SerializedName("DATE_TIME")
    @Expose
    private String dateTime;
    @SerializedName("APDRP_FLAG")
    @Expose
    private String apdrpFlag;
    @SerializedName("VERIFIED_BY")
    @Expose
    private String verifiedBy;
    @SerializedName("SAP_ORDER_NO")
    @Expose
    private String sapOrderNo;
    /**
     * Payment fields stay as received. AMOUNT in particular is a string, so it must be parsed
     * before it can be summed or compared as a number.
     */
    @SerializedName("PAYMENT_STATUS")
    @Expose
    private String paymentStatus;
    @SerializedName("PAYMENT_DATE")
    @Expose
    private String paymentDate;
    @SerializedName("AMOUNT")
    @Expose
    private String amount;
    @SerializedName("CONPAYRECEIPT")
    @Expose
    private String conpayreceipt;
    @SerializedName("HQPAYSTATUS")
    @Expose
    private String hqpaystatus;
    @SerializedName("RECEIPT_NO")
    @Expose
    private String receiptNo;
    @SerializedName("VENDOR_ID")
    @Expose
    private String vendorId;
    @SerializedName("VERIFIER")
    @Expose
    private String verifier;
    @SerializedName("VWORKSTATUS")
    @Expose
    private String vworkstatus;
    @SerializedName("NETMETSTATUS")
    @Expose
    private String netmetstatus;
    @SerializedName("COMP_ID")
    @Expose
    private String compId;
    @SerializedName("ADDRESS")
    @Expose
    private String address;
    @SerializedName("SECTION_NAME")
    @Expose
    private String sectionName;
    @SerializedName("SUBDIVISIONNAME")
    @Expose
    private String subdivisionname;
    /**
     * Division, subdivision and section each arrive as a name key and a separate id key, so either
     * one can be present while its partner is null.
     */
    @SerializedName("DIV_NAME")
    @Expose
    private String divName;
    @SerializedName("DIV_ID")
    @Expose
    private String divId;
    @SerializedName("SUB_DIV_ID")
    @Expose
    private String subDivId;
    /**
     * The key here is SECTION_ID, while AEE_Panel_Model maps its section id from SEC_ID, so the
     * two models cannot be filled from the same key name.
     */
    @SerializedName("SECTION_ID")
    @Expose
    private String sectionId;
    /**
     * The key is TARIFFID with no underscore; AEE_Panel_Model reads its tariff from TARIFF_ID.
     */
    @SerializedName("TARIFFID")
    @Expose
    private String tariffid;
    @SerializedName("PHASE")
    @Expose
    private String phase;
    @SerializedName("LOAD")
    @Expose
    private String load;
    /**
     * Only an id is mapped for the circle; no circle name key exists in this class.
     */
    @SerializedName("CIRCLE_ID")
    @Expose
    private String circleId;

    /**
     * The accessors follow a different order from the fields and do no validation or trimming, so
     * a setter stores null as readily as a value. Gson does not call them during parsing.
     */
    public String getSrNo() {
        return srNo;
    }

    public void setSrNo(String srNo) {
        this.srNo = srNo;
    }

    public String getAckNo() {
        return ackNo;
    }

    public void setAckNo(String ackNo) {
        this.ackNo = ackNo;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public String getFaHuName() {
        return faHuName;
    }

    public void setFaHuName(String faHuName) {
        this.faHuName = faHuName;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getVendorName() {
        return vendorName;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }

    public String getProposedload() {
        return proposedload;
    }

    public void setProposedload(String proposedload) {
        this.proposedload = proposedload;
    }

    public String getConId() {
        return conId;
    }

    public void setConId(String conId) {
        this.conId = conId;
    }

    public String getEntDate() {
        return entDate;
    }

    public void setEntDate(String entDate) {
        this.entDate = entDate;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getApdrpFlag() {
        return apdrpFlag;
    }

    public void setApdrpFlag(String apdrpFlag) {
        this.apdrpFlag = apdrpFlag;
    }

    public String getVerifiedBy() {
        return verifiedBy;
    }

    public void setVerifiedBy(String verifiedBy) {
        this.verifiedBy = verifiedBy;
    }

    public String getFlagPc() {
        return flagPc;
    }

    public void setFlagPc(String flagPc) {
        this.flagPc = flagPc;
    }

    public String getSapOrderNo() {
        return sapOrderNo;
    }

    public void setSapOrderNo(String sapOrderNo) {
        this.sapOrderNo = sapOrderNo;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getVerifier() {
        return verifier;
    }

    public void setVerifier(String verifier) {
        this.verifier = verifier;
    }

    public String getReceiptNo() {
        return receiptNo;
    }

    public void setReceiptNo(String receiptNo) {
        this.receiptNo = receiptNo;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public String getVendorId() {
        return vendorId;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public String getHqpaystatus() {
        return hqpaystatus;
    }

    public void setHqpaystatus(String hqpaystatus) {
        this.hqpaystatus = hqpaystatus;
    }

    public String getConpayreceipt() {
        return conpayreceipt;
    }

    public void setConpayreceipt(String conpayreceipt) {
        this.conpayreceipt = conpayreceipt;
    }

    public String getVendroofinstall() {
        return vendroofinstall;
    }

    public void setVendroofinstall(String vendroofinstall) {
        this.vendroofinstall = vendroofinstall;
    }

    public String getVworkstatus() {
        return vworkstatus;
    }

    public void setVworkstatus(String vworkstatus) {
        this.vworkstatus = vworkstatus;
    }

    public String getNetmetstatus() {
        return netmetstatus;
    }

    public void setNetmetstatus(String netmetstatus) {
        this.netmetstatus = netmetstatus;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getSubdivisionname() {
        return subdivisionname;
    }

    public void setSubdivisionname(String subdivisionname) {
        this.subdivisionname = subdivisionname;
    }

    public String getDivName() {
        return divName;
    }

    public void setDivName(String divName) {
        this.divName = divName;
    }

    public String getTariffid() {
        return tariffid;
    }

    public void setTariffid(String tariffid) {
        this.tariffid = tariffid;
    }

    public String getPhase() {
        return phase;
    }

    public void setPhase(String phase) {
        this.phase = phase;
    }

    public String getLoad() {
        return load;
    }

    public void setLoad(String load) {
        this.load = load;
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
}
