/*
 * Callback interface that receives the SolarPanelDetails item a user clicked.
 */
package com.example.activity.solarpanel.utlity;

import com.example.activity.solarpanel.model.SolarPanelDetails;

public interface SelectSolarPanelListener {
    void onItemClicked(SolarPanelDetails solarPanelDetails);
}
