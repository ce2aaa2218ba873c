/*
 * Callback interface that receives the DownloadedConsumer item a user clicked.
 */
package com.example.activity.solarpanel.utlity;

import com.example.activity.solarpanel.model.DownloadedConsumer;

public interface SelectTaskListener {
    void onItemClicked(DownloadedConsumer downloadedConsumer);
}
