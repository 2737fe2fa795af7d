/*
 * Wraps an ftp4j FTPClient. connect creates the client, connects, switches to passive mode, logs
 * in and changes to the configured directory, so upload must follow connect. Implementing
 * AutoCloseable lets try-with-resources disconnect it.
 */
package com.melnolor.ott.android.ftp;

import it.sauronsoftware.ftp4j.FTPClient;

import java.io.File;

public class FTPUploader implements AutoCloseable {
    
    private final FTPConfig config;
    private FTPClient client;
    static final String TAG = "FTPUploader";
    
    public FTPUploader(FTPConfig config) {
        this.config = config;
    }
    
    public void connect() throws Exception {
        client = new FTPClient();
        client.connect(config.ip, config.port);
        client.setPassive(true);
        client.login(config.username, config.password);
        client.changeDirectory(config.path);
    }
    
    /**
     * Every Exception is ignored, including the NullPointerException raised when connect never
     * ran, so close does not throw one. The client is nulled only after a successful disconnect.
     */
    public void disconnect() {
        try {
            client.disconnect(true);
            client = null;
        } catch (Exception ignored) {
        }
    }
    
    public void upload(File file) throws Exception {
        client.upload(file);
    }

    @Override
    public void close() throws Exception {
        disconnect();
    }

}
