/*
 * Carries one consumer row as String fields, each with a plain getter and setter and no other
 * behaviour. It keeps identifiers such as connection, acknowledgement, division, sub-division and
 * section ids next to their display names and load figures, so a single object holds both the keys
 * and the text to show. Implementing Serializable lets Java serialization write and restore an
 * instance, which works because every field is a String.
 */
package com.example.activity.solarpanel.model;

import java.io.Serializable;

public class DownloadedConsumer implements Serializable {
    /**
     * Field names are written in the same upper-case style as the JSON keys in AEE_PlantModel, for
     * example CON_ID, ACK_NO and DIV_ID, but no mapping annotations are attached here.
     */
    private String SR_NO;

    private String CON_ID;

    private String ACK_NO;
    private String CNAME;
    private String FA_HU_NAME;
    private String MOBILENO;
    private String ADDRESS;
    private String SECTION_NAME;

    private String SUBDIVISIONNAME;

    private String DIV_NAME;

    private String TARIFFID;
    private String PHASE;
    private String LOAD;
    private String DIV_ID;
    private String SUB_DIV_ID;
    private String SECTION_ID;

    /**
     * Status is free text; no set of allowed values is checked.
     */
    private String STATUS;

    /**
     * Both load figures are strings, so a numeric comparison of LOAD and PROPOSEDLOAD needs the
     * caller to parse them.
     */
    private String PROPOSEDLOAD;
    private String DATE_TIME;

    /**
     * These accessors come before the field they use, which Java permits because field declaration
     * order does not restrict access from methods.
     */
    public String getAPDRP_FLAG() {
        return APDRP_FLAG;
    }

    public void setAPDRP_FLAG(String APDRP_FLAG) {
        this.APDRP_FLAG = APDRP_FLAG;
    }

    private String APDRP_FLAG;

    public String getSR_NO() {
        return SR_NO;
    }

    public void setSR_NO(String SR_NO) {
        this.SR_NO = SR_NO;
    }

    public String getACK_NO() {
        return ACK_NO;
    }

    public void setACK_NO(String ACK_NO) {
        this.ACK_NO = ACK_NO;
    }


    public String getCNAME() {
        return CNAME;
    }

    public String getCON_ID() {
        return CON_ID;
    }

    public void setCON_ID(String CON_ID) {
        this.CON_ID = CON_ID;
    }

    public void setCNAME(String CNAME) {
        this.CNAME = CNAME;
    }

    public String getFA_HU_NAME() {
        return FA_HU_NAME;
    }

    public void setFA_HU_NAME(String FA_HU_NAME) {
        this.FA_HU_NAME = FA_HU_NAME;
    }

    public String getMOBILENO() {
        return MOBILENO;
    }

    public void setMOBILENO(String MOBILENO) {
        this.MOBILENO = MOBILENO;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getSECTION_NAME() {
        return SECTION_NAME;
    }

    public void setSECTION_NAME(String SECTION_NAME) {
        this.SECTION_NAME = SECTION_NAME;
    }

    public String getSUBDIVISIONNAME() {
        return SUBDIVISIONNAME;
    }

    public void setSUBDIVISIONNAME(String SUBDIVISIONNAME) {
        this.SUBDIVISIONNAME = SUBDIVISIONNAME;
    }

    public String getDIV_NAME() {
        return DIV_NAME;
    }

    public void setDIV_NAME(String DIV_NAME) {
        this.DIV_NAME = DIV_NAME;
    }

    public String getTARIFFID() {
        return TARIFFID;
    }

    public void setTARIFFID(String TARIFFID) {
        this.TARIFFID = TARIFFID;
    }

    public String getPHASE() {
        return PHASE;
    }

    public void setPHASE(String PHASE) {
        this.PHASE = PHASE;
    }

    public String getLOAD() {
        return LOAD;
    }

    public void setLOAD(String LOAD) {
        this.LOAD = LOAD;
    }

    public String getDIV_ID() {
        return DIV_ID;
    }

    public void setDIV_ID(String DIV_ID) {
        this.DIV_ID = DIV_ID;
    }

    public String getSUB_DIV_ID() {
        return SUB_DIV_ID;
    }

    public void setSUB_DIV_ID(String SUB_DIV_ID) {
        this.SUB_DIV_ID = SUB_DIV_ID;
    }

    public String getSECTION_ID() {
        return SECTION_ID;
    }

    public void setSECTION_ID(String SECTION_ID) {
        this.SECTION_ID = SECTION_ID;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getPROPOSEDLOAD() {
        return PROPOSEDLOAD;
    }

    public void setPROPOSEDLOAD(String PROPOSEDLOAD) {
        this.PROPOSEDLOAD = PROPOSEDLOAD;
    }

    public String getDATE_TIME() {
        return DATE_TIME;
    }

    public void setDATE_TIME(String DATE_TIME) {
        this.DATE_TIME = DATE_TIME;
    }
}
