/*
 * Callback interface that receives the PanelDetail item a user clicked.
 */
package com.example.activity.solarpanel.utlity;

import com.example.activity.solarpanel.model.PanelDetail;

public interface PanelItemListner {
    void onItemClicked(PanelDetail panelDetail);
}
