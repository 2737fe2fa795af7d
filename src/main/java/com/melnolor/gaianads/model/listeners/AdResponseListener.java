/*
 * Callbacks receiving a break map with its time type, one parsed ad model, or an error text.
 */
package com.melnolor.gaianads.model.listeners;

import com.melnolor.gaianads.model.AdsModel;

import java.util.HashMap;

public interface AdResponseListener {
void onSuccess(String timetype,HashMap<String,String> map);
    void onSuccess(AdsModel model);
    void onError(String message);
}
