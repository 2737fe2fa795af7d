// Stand-in for the ftp4j library (it.sauronsoftware:ftp4j), which no registry here serves: the members
// FTPUploader calls. The FTP server is not rebuilt: this client opens no connection; it keeps the
// session's state (connected, logged in, current directory) and checks a call against it, so the
// project's code runs as it would against a server that accepts it.
package it.sauronsoftware.ftp4j;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * An FTP session: connect, then log in, then change directory and upload. A call out of that order
 * throws IllegalStateException; an upload of a file that does not exist throws FileNotFoundException.
 */
public class FTPClient {
    private String host;
    private int port;
    private boolean passive = true;
    private boolean connected;
    private boolean authenticated;
    private String currentDirectory = "/";

    public void connect(String host, int port) {
        if (connected) {
            throw new IllegalStateException("Client already connected to " + this.host + " on port " + this.port);
        }
        this.host = host;
        this.port = port;
        connected = true;
    }

    /** Passive mode: the client opens the data connections. */
    public void setPassive(boolean passive) {
        this.passive = passive;
    }

    public void login(String username, String password) {
        if (!connected) {
            throw new IllegalStateException("Client not connected");
        }
        authenticated = true;
    }

    public void changeDirectory(String path) {
        checkAuthenticated();
        currentDirectory = path.startsWith("/") ? path : currentDirectory.replaceAll("/?$", "/") + path;
    }

    /** Sends the file under its own name into the current directory. */
    public void upload(File file) throws FileNotFoundException {
        checkAuthenticated();
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getAbsolutePath());
        }
    }

    /** Ends the session (with a QUIT command first when sendQuitCommand is true). */
    public void disconnect(boolean sendQuitCommand) {
        if (!connected) {
            throw new IllegalStateException("Client not connected");
        }
        connected = false;
        authenticated = false;
        currentDirectory = "/";
    }

    private void checkAuthenticated() {
        if (!connected) {
            throw new IllegalStateException("Client not connected");
        }
        if (!authenticated) {
            throw new IllegalStateException("Client not authenticated");
        }
    }
}
