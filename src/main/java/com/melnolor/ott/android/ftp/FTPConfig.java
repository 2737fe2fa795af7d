package com.melnolor.ott.android.ftp;

/**
 * Where FTPUploader sends its files: the server's address and port, the account, and the remote
 * directory.
 */
public class FTPConfig {

    public String ip;

    public int port;

    public String username;

    public String password;

    public String path;
}
