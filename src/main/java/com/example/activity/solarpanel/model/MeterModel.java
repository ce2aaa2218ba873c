package com.example.activity.solarpanel.model;

/**
 * One make name (solar meter, inverter or SPV panel) from the service's make lists. MainActivity
 * caches lists of these as JSON with Gson, so the field name is the JSON key.
 */
public class MeterModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
