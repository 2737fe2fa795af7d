/*
 * Typed accessors over the default SharedPreferences for registration state, server URLs, device
 * identifiers, timestamps and a pool of serial IDs. Most values are plain reads with null or 0
 * defaults. The user ID and canonical MAC are derived from the device MAC on first request and
 * then kept in preferences. A sequence counter cycles from 0 to 999. A string set acts as a pool
 * of serial IDs that callers refill with updateSerialIDList and drain with getNextSerialID.
 * Setters write with commit, which blocks until the write is stored, except setRegistered, which
 * uses apply.
 */
package com.melnolor.ott.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.melnolor.ott.android.util.Utils;

import java.util.HashSet;
import java.util.Set;

public class ApplicationConfig {
    /**
     * Every accessor reads and writes through this one preferences file; no value is cached in a
     * field.
     */
    final SharedPreferences pref;
    
    public ApplicationConfig(Context context) {
        this.context = context;
        pref = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private final Context context;

    public Context getContext() {
        return context;
    }

    /**
     * Preference key names; renaming one leaves values already stored under the old key
     * unreachable.
     */
    interface Keys {
        String APP_REGISTERED = "app.registered";
        String USER_ID = "app.user_id";
        String CO_ID = "app.co_id";
        String HEAD_END_ID = "app.headend";
        String REG_URL = "app.reg.url";
        String BOUQUET_LMT = "app.blm";
        String BOUQUETS_LIST_URL = "app.bq.list.url";
        String BOUQUETS_PREF_URL = "app.bq.pref.url";
        String MAC_ADDRESS = "dev.wifi.mac";
        String CANONICAL_MAC_ADDRESS = "dev.wifi.canmac";
        String CAT_LAST_SUCCESS_FILE_NAME = "cat.last.sfn";
        String STN_LAST_COM_REC_TIME = "stn.lst.cmrt";
        String FTP_LAST_RUNTIME = "ftp.last.rt";
        String OO_LOG_CURRENT_TIMESTAMP = "oo.log.cur.ts";
        String SERIAL_ID_SEQUENCE = "ser.id.sq";
        String SERIAL_ID_LIST = "ser.id.ls";
    }

    public boolean isRegistered() {
        return pref.getBoolean(Keys.APP_REGISTERED, false);
    }

    /**
     * apply writes asynchronously, unlike the blocking commit calls in the other setters.
     */
    public void setRegistered(boolean registered) {
        pref.edit().putBoolean(Keys.APP_REGISTERED, registered)
        .apply();
    }

    /**
     * Derives the ID from the MAC only when none is stored, then persists it so later calls skip
     * the MAC lookup; returns null if there is neither a stored ID nor a MAC.
     */
    public String getUserID() {
        String userId = pref.getString(Keys.USER_ID, null);
        if (userId == null) {
            String macAddress = getMacAddress();
            if (macAddress != null) {
                userId = Utils.getDeviceID(macAddress);
                setUserID(userId);
            }
        }
        return userId;
    }

    public void setUserID(String userID) {
        pref.edit().putString(Keys.USER_ID, userID)
        		.commit();
    }
    
    public String getCoId() {
        return pref.getString(Keys.CO_ID, null);
    }
    
    public void setCoId(String coId) {
        pref.edit().putString(Keys.CO_ID, coId)
        .commit();
    }

    public String getHeadendId() {
        return pref.getString(Keys.HEAD_END_ID, null);
    }
    
    public void setHeadendId(String headendId) {
        pref.edit().putString(Keys.HEAD_END_ID, headendId)
        .commit();
    }
    
    public String getRegUrl() {
        return pref.getString(Keys.REG_URL, null);
    }
    
    public void setRegUrl(String url) {
        pref.edit().putString(Keys.REG_URL, url)
        .commit();
    }

    public long getBouquetLMT() {
        return pref.getLong(Keys.BOUQUET_LMT, 0);
    }

    public void setBouquetLMT(long lmt) {
        pref.edit().putLong(Keys.BOUQUET_LMT, lmt)
        .commit();
    }
    
    /**
     * Tries Utils.getMacAddr first and falls back to the context-based lookup only when that
     * returns null; only the fallback result is saved, and Keys.MAC_ADDRESS is not read back here.
     */
    public String getMacAddress() {
        
        String macAddress =  Utils.getMacAddr(); 
        // A null address is logged as null-------.
        Log.d("TAG", macAddress + "-------");
        if (macAddress == null) {
        	macAddress = Utils.getMacAddress(getContext());
            if(macAddress != null) {
                setMacAddress(macAddress);
            }
        }
        return macAddress;
    }
    
    public void setMacAddress(String macAddress) {
        pref.edit().putString(Keys.MAC_ADDRESS, macAddress)
        .commit();
    }

    /**
     * Computed once from getMacAddress and then served from preferences, e.g. aa:bb:cc:dd:ee:ff
     * becomes AABBCCDDEEFF; later MAC changes do not update it.
     */
    public String getCanonicalMac() {
        String canonicalMac = pref.getString(Keys.CANONICAL_MAC_ADDRESS, null);
        if(canonicalMac == null) {
            String macAddress = getMacAddress();
            if(macAddress != null) {
                canonicalMac = macAddress.toUpperCase().replaceAll(":", "");
                pref.edit().putString(Keys.CANONICAL_MAC_ADDRESS, canonicalMac)
                .commit();
            }
        }
        return canonicalMac;
    }
    
    public String getBouquetListUrl() {
        return pref.getString(Keys.BOUQUETS_LIST_URL, null);
    }
    
    public void setBouquetListUrl(String bqListUrl) {
        pref.edit().putString(Keys.BOUQUETS_LIST_URL, bqListUrl)
        .commit();
    }

    public String getBouquetPrefUrl() {
        return pref.getString(Keys.BOUQUETS_PREF_URL, null);
    }
    
    public void setBouquetPrefUrl(String bqPrefUrl) {
        pref.edit().putString(Keys.BOUQUETS_PREF_URL, bqPrefUrl)
        .commit();
    }
    
    public String getLastSuccessFileName() {
        return pref.getString(Keys.CAT_LAST_SUCCESS_FILE_NAME, null);
    }
    
    public void setLastSuccessFileName(String fileName) {
        pref.edit().putString(Keys.CAT_LAST_SUCCESS_FILE_NAME, fileName)
        .commit();
    }

    public long getLastComRecTime() {
        return pref.getLong(Keys.STN_LAST_COM_REC_TIME, 0);
    }
    
    public void setLastComRecTime(long timestamp) {
        pref.edit().putLong(Keys.STN_LAST_COM_REC_TIME, timestamp)
        .commit();
    }

    public long getFtpLastRuntime() {
        return pref.getLong(Keys.FTP_LAST_RUNTIME, 0);
    }
    
    public void setFtpLastRuntime(long timestamp) {
        pref.edit().putLong(Keys.FTP_LAST_RUNTIME, timestamp)
        .commit();
    }
    
    public String getOoLogCurrentTs() {
        return pref.getString(Keys.OO_LOG_CURRENT_TIMESTAMP, null);
    }
    
    public void setOoLogCurrentTs(String ts) {
        pref.edit().putString(Keys.OO_LOG_CURRENT_TIMESTAMP, ts)
        .commit();
    }
    
    /**
     * The default of -1 makes the first value 0, and a stored 999 gives 1000, which wraps to 0, so
     * results stay in 0..999. With commit false the counter is only peeked, so the next call
     * returns the same value.
     */
    public int getNextSerialSequence(boolean commit) {
        int next = pref.getInt(Keys.SERIAL_ID_SEQUENCE, -1) + 1;
        if(next == 1000) {
            next = 0;
        }
        if(commit) {
            pref.edit().putInt(Keys.SERIAL_ID_SEQUENCE, next)
            .commit();
        }
        return next;
    }
    
    /**
     * Adds serialIDSet to the stored pool, or replaces the pool with it when reset is true;
     * duplicate IDs collapse because the pool is a set.
     */
    public void updateSerialIDList(Set<String> serialIDSet, boolean reset) {
        Set<String> set = pref.getStringSet(Keys.SERIAL_ID_LIST, null);
        if(set == null || reset) {
            set = new HashSet<String>();
        } else {
            // Copied because the set returned by getStringSet must not be modified in place.
            set = new HashSet<String>(set);
        }
        set.addAll(serialIDSet);
        pref.edit().putStringSet(Keys.SERIAL_ID_LIST, set)
        .commit();
    }
    
    /**
     * Takes one ID in HashSet iteration order, which is unspecified, and removes it from a copy.
     * With commit false the stored pool is left unchanged, so the same ID may be returned again.
     * Returns null when the pool is absent or empty.
     */
    public String getNextSerialID(boolean commit) {
        String nextSerialId = null;
        Set<String> set = pref.getStringSet(Keys.SERIAL_ID_LIST, null);
        if(set != null && !set.isEmpty()) {
            
            for(String iid : set) {
                nextSerialId = iid;
                break;
            }
            set = new HashSet<String>(set);
            set.remove(nextSerialId);
            if(commit) {
                pref.edit().putStringSet(Keys.SERIAL_ID_LIST, set)
                .commit();
            }
        }
        return nextSerialId;
    }
    
    /**
     * An absent pool counts as zero.
     */
    public int getAvailableSerialIDCount() {
        Set<String> set = pref.getStringSet(Keys.SERIAL_ID_LIST, null);
        return set == null ? 0 : set.size();
    }
}
