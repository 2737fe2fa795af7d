/*
 * Checks that FTPUploader only uploads between connect and close: a call before connect or after
 * close throws NullPointerException, and while connected an existing temp file goes through and a
 * missing one throws FileNotFoundException.
 */
package com.melnolor.ott.android.ftp;

import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;

import org.junit.Test;

/** The FTP uploader against the ftp4j stand-in (no FTP server is rebuilt). */
public class FTPUploaderTest {

    private static FTPConfig config() {
        FTPConfig config = new FTPConfig();
        config.ip = "localhost";
        config.port = 21;
        config.username = "stb";
        config.password = "secret";
        config.path = "/logs";
        return config;
    }

    @Test
    public void uploadsAFileAfterConnectingAndNotAfterClosing() throws Exception {
        File log = Files.createTempFile("oo-log", ".txt").toFile();
        FTPUploader uploader = new FTPUploader(config());
        // Upload before connect must fail, so connect is a required first call.
        assertThrows(NullPointerException.class, () -> uploader.upload(log));

        uploader.connect();
        uploader.upload(log);
        // missing.txt sits beside the temp file but is never created.
        assertThrows(FileNotFoundException.class, () -> uploader.upload(new File(log.getParent(), "missing.txt")));
        uploader.close();

        assertThrows(NullPointerException.class, () -> uploader.upload(log));
        // A second close on a closed uploader must not throw.
        uploader.close();
    }
}
