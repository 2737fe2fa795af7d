/*
 * Loads the registration URL and default headend ID once, at construction, from properties in the
 * bootstrap.info asset, and exposes them read-only.
 */
package com.melnolor.ott.android;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class BootstrapInfo {
    private Context context;

    public BootstrapInfo(Context context) { 
        this.context = context;
        init();
    }
    
    private String registrationURL;
    static final String KEY_REGISTRATION_URL = "RegistrationURL";
    private String defaultHeadendID;
    static final String KEY_DEFAULT_HEADEND_ID = "DefaultHeadendID";

	/**
	 * A key absent from the file leaves its field null. An IOException, such as a missing asset,
	 * is rethrown unchecked, so construction fails. The stream is closed in either case.
	 */
	private void init(){
		try (InputStream in = context.getAssets().open("bootstrap.info")) {
            Properties p = new Properties();
            p.load(in);
            
            defaultHeadendID = p.getProperty(KEY_DEFAULT_HEADEND_ID);
            registrationURL = p.getProperty(KEY_REGISTRATION_URL);
            
        } catch(IOException ie) {
            throw new RuntimeException(ie);
        }
	}
	
	public String getRegistrationURL(){
		return registrationURL;
	}
	
	public String getDefaultHeadendID(){
		return defaultHeadendID;
	}

}
