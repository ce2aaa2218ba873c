/*
 * Describes one solar panel by serial number, capacity, make, owning consumer id and entry and
 * installation dates, exposed only through getters and setters. It is Serializable, which works
 * because String, int and java.util.Date are all serializable. SolarPanelDetails keeps a list of
 * these panels.
 */
package com.example.activity.solarpanel.model;

import java.io.Serializable;
import java.util.Date;

public class PanelDetail implements Serializable {
    private String panelSlNo;
    /**
     * Whole numbers only, so a fractional capacity has to be rounded by the caller before it is
     * set.
     */
    private int capacity;
    private String con_id;
    private String panel_make;
    private Date enterdate;
    private String enterby;
    private Date installationdate;

    /**
     * Leaves the strings and dates null and capacity at 0 until the setters run.
     */
    public PanelDetail(){

    }

    public String getPanelSlNo() {
        return panelSlNo;
    }

    public void setPanelSlNo(String panelSlNo) {
        this.panelSlNo = panelSlNo;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public String getCon_id() {
        return con_id;
    }

    public void setCon_id(String con_id) {
        this.con_id = con_id;
    }

    public String getPanel_make() {
        return panel_make;
    }

    public void setPanel_make(String panel_make) {
        this.panel_make = panel_make;
    }

    /**
     * Returns the stored Date itself, so changing the returned object also changes this panel.
     */
    public Date getEnterdate() {
        return enterdate;
    }

    public void setEnterdate(Date enterdate) {
        this.enterdate = enterdate;
    }

    public String getEnterby() {
        return enterby;
    }

    public void setEnterby(String enterby) {
        this.enterby = enterby;
    }

    public Date getInstallationdate() {
        return installationdate;
    }

    public void setInstallationdate(Date installationdate) {
        this.installationdate = installationdate;
    }
}
