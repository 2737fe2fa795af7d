/*
 * Single callback that hands a response over as an untyped Object.
 */
package com.melnolor.gaianads.model.listeners;

public  interface JsonListner
{
    void onResponse(Object response);
}
