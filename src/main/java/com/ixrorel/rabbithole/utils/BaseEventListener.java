/*
 * Callback contract for request results: success or failure, each with an integer code and a
 * string.
 */
package com.ixrorel.rabbithole.Utils;

public interface BaseEventListener {

    void onSuccess(int code, String obj);

    void onFailure(int code, String msg);

    void onLoading();

}
