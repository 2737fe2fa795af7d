/*
 * Sends one POST request and hands the outcome back to the BaseHttpRequest it was built with.
 * run() opens a connection for the request's url and copies headers and timeout onto it. It then
 * writes either the byte payload (JOSE format) or the endpoint string. A 200 response becomes an
 * onSuccess call with the body text, any other status an onError call with the code, and each of
 * four I/O exception types an onFailure call with a matching ErrorType. The connection, writer and
 * output stream are stored on the request so a cleanup pass can disconnect and close them,
 * reporting close errors as IO_EXCEPTION. The static counters are updated throughout and are
 * shared by every instance.
 */
package com.solretix.challenge;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

/**
 * Posts the request's payload and reports the response or the failure back to the request.
 */
public final class HttpPostTask implements Runnable {
    // Scrambled counters; several cleanup steps in run() throw depending on their parity.
    public static int flagBits = 0;
    public static int flagIndex = 1;

    /**
     * Supplies url, headers, timeout, format and body, and receives the connection, writer and
     * output stream that run() opens, so cleanup reads them back from here rather than from
     * locals.
     */
    public final BaseHttpRequest request;

    public HttpPostTask(BaseHttpRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        // Local alias only; every write still lands on the shared request object.
        BaseHttpRequest request = this.request;
        // Declared outside both try blocks so the Throwable handler and the trailing cleanup can
        // close it; it is non-null only once a 200 response body has started being read.
        BufferedReader reader = null;
        // Stays null unless one of the I/O failures below was handled.
        ErrorType failure = null;
        try {
            try {
                // new URL throws MalformedURLException for a bad url; a connection that is not
                // HTTPS fails the cast with ClassCastException, which skips the typed handlers and
                // reaches the outer cleanup-and-rethrow.
                request.connection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument(new URL(request.url).openConnection());
                request.connection.setRequestMethod("POST");
                // Content-Type and Accept are copied unconditionally, while charset below is only
                // set when the headers map contains that key.
                request.connection.setRequestProperty("Content-Type", request.headers.get("Content-Type"));
                request.connection.setRequestProperty("Accept", request.headers.get("Accept"));
                // One timeout value, in milliseconds, serves both the read and the connect phase;
                // expiry of either surfaces as SocketTimeoutException and is reported as
                // SOCKET_TIMEOUT_EXCEPTION.
                request.connection.setReadTimeout(request.timeout);
                request.connection.setConnectTimeout(request.timeout);
                if (request.headers.containsKey("charset")) {
                    int seed = flagBits;
                    int low = seed & 0x4f;
                    // Negating twice gives back the value, so high is seed | 0x4f and next works
                    // out to seed + 0x4f; with flagBits 0, flagIndex becomes 79.
                    int high = -(-(seed ^ 0x4f | low));
                    int next = (low & high) + (high | low);
                    flagIndex = next % 128;
                    int parity = next % 2;
                    request.connection.setRequestProperty("charset", request.headers.get("charset"));
                    int base = flagBits;
                    // XOR plus the doubled AND is plain addition, so flagIndex becomes (flagBits +
                    // 0x4b) % 128, e.g. 75 when flagBits is 0.
                    int sum = (base ^ 0x4b) + ((base & 0x4b) << 1);
                    flagIndex = sum % 128;
                    int sumParity = sum % 2;
                }
                // JOSE payloads go out as raw bytes; every other format sends the endpoint string
                // as text.
                if (request.format == PayloadType.JOSE) {
                    DataOutputStream stream = new DataOutputStream(request.connection.getOutputStream());
                    // Stored on the request before writing so that, if the write fails, cleanup
                    // can still close it.
                    request.outputStream = stream;
                    stream.write(BaseHttpRequest.toBytes(request));
                    request.outputStream.flush();
                } else {
                    // OutputStreamWriter without a charset argument encodes with the platform
                    // default, whatever the charset header says.
                    request.writer = new OutputStreamWriter(request.connection.getOutputStream());
                    request.writer.write(request.endpoint);
                    request.writer.flush();
                    int seed = flagBits;
                    int doubled = ((seed | 0x2e) << 1) - (seed ^ 0x2e);
                    // doubled is seed + 0x2e, and doubled | 0xffffffff is -1, so next is seed +
                    // 45; flagBits 3 gives flagIndex 48.
                    int next = (doubled & ~0) + (doubled | 0xffffffff);
                    flagIndex = next % 128;
                    int parity = next % 2;
                }
                // getResponseCode sends the request and reads the status line; any code other than
                // exactly 200, including 201 or 204, goes to onError and no body is read.
                if (request.connection.getResponseCode() != 200) {
                    request.onError(request.connection.getResponseCode());
                } else {
                    reader = new BufferedReader(new InputStreamReader(request.connection.getInputStream()));
                    StringBuilder builder = new StringBuilder();
                    int seed = flagBits;
                    // (a & b) + (a | b) equals a + b, so flagIndex becomes (flagBits + 85) % 128.
                    int next = (seed & 0x55) + (seed | 0x55);
                    flagIndex = next % 128;
                    int parity = next % 2;
                    // readLine strips line terminators, so each line is re-appended with "\n": a
                    // body "a\r\nb" yields "a\nb\n", and an empty body yields "".
                    while (true) {
                        String line = reader.readLine();
                        if (line == null) {
                            // Called only once the whole body has been read; an IOException
                            // mid-read goes to the IO_EXCEPTION handler and onSuccess never runs.
                            request.onSuccess(builder.toString());
                            int base = flagBits;
                            int both = base & 5;
                            // (base | 5) & ~both is base ^ 5, so sum is base + 5.
                            int sum = ((base | 5) & ~both) + (both << 1);
                            flagIndex = sum % 128;
                            int sumParity = sum % 2;
                            break;
                        }
                        int index = flagIndex;
                        int common = index & 0x33;
                        // The shifted OR minus (XOR - 1) minus 1 reduces to index + 0x33; with
                        // flagIndex 10, flagBits becomes 61.
                        int mixed = ((index ^ 0x33 | common) << 1)
                                - ~-(~common & (index | 0x33)) - 1;
                        flagBits = mixed % 128;
                        int mixedParity = mixed % 2;
                        builder.append(line);
                        builder.append("\n");
                        int later = flagIndex;
                        int shared = later & 0x23;
                        int joined = later | 0x23;
                        // shared & joined is shared and joined | shared is joined, so total is
                        // later + 0x23.
                        int total = (shared & joined) + (joined | shared);
                        flagBits = total % 128;
                        int totalParity = total % 2;
                    }
                }
            } catch (ProtocolException e) {
                // The three specific types extend IOException and must be caught before it; each
                // handler records the type so the cleanup below can branch on it.
                failure = ErrorType.PROTOCOL_EXCEPTION;
                request.onFailure(e, failure);
            } catch (MalformedURLException e) {
                failure = ErrorType.MALFORMED_URL_EXCEPTION;
                request.onFailure(e, failure);
            } catch (SocketTimeoutException e) {
                failure = ErrorType.SOCKET_TIMEOUT_EXCEPTION;
                request.onFailure(e, failure);
            } catch (IOException e) {
                failure = ErrorType.IO_EXCEPTION;
                request.onFailure(e, failure);
            }
        } catch (Throwable e) {
            // Reached for anything the typed handlers do not catch, including exceptions thrown
            // from the onSuccess, onError or onFailure callbacks.
            HttpURLConnection connection = request.connection;
            if (connection != null) {
                connection.disconnect();
                int seed = flagBits;
                int next = ((seed | 0x6f) << 1) - (seed ^ 0x6f);
                flagIndex = next % 128;
                int parity = next % 2;
            }
            if (reader != null) {
                int raised = flagBits + 38;
                int next = (raised & ~0) + (raised | 0xffffffff);
                flagIndex = next % 128;
                boolean odd = next % 2 != 0;
                try {
                    reader.close();
                    if (!odd) {
                        int trap = 57 / 0;
                    }
                } catch (IOException closeError) {
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            Writer writer = request.writer;
            if (writer != null) {
                int seed = flagBits;
                int next = (seed ^ 4) + ((seed & 4) << 1) + 0 - 1;
                flagIndex = next % 128;
                boolean odd = next % 2 != 0;
                try {
                    writer.close();
                    if (!odd) {
                        int trap = 40 / 0;
                    }
                } catch (IOException closeError) {
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            OutputStream stream = request.outputStream;
            if (stream != null) {
                int seed = flagBits;
                int next = (seed & ~0x2b | ~seed & 0x2b) - ~-(-((seed & 0x2b) << 1)) - 1;
                flagIndex = next % 128;
                int parity = next % 2;
                try {
                    stream.close();
                } catch (IOException closeError) {
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            // Rethrows after cleanup without calling onFailure for this error; only close errors
            // are reported to the request.
            throw e;
        }

        HttpURLConnection connection = request.connection;
        // Covers both the 200 path and the non-200 path, since neither sets failure.
        if (failure == null) {
            // Successful reads and non-200 responses share this cleanup.
            if (connection != null) {
                // UADataTypeConverter.Arithmetic.combine derives the value from flagBits; only its
                // parity decides which branch runs.
                int mixed = UADataTypeConverter.Arithmetic.combine(flagBits, 19, 1, 1);
                flagIndex = mixed % 128;
                if (mixed % 2 == 0) {
                    connection.disconnect();
                    throw null;
                }
                // Disconnecting happens before the streams are closed, in every branch below as
                // well.
                connection.disconnect();
            }
            if (reader != null) {
                // flagBits becomes (flagIndex + 43) % 128; its parity decides the branch inside
                // the try.
                int next = flagIndex + 44 - 1;
                flagBits = next % 128;
                boolean odd = next % 2 != 0;
                try {
                    reader.close();
                    if (odd) {
                        int trap = 77 / 0;
                    }
                } catch (IOException closeError) {
                    // Close errors are reported as IO_EXCEPTION whatever the original outcome was,
                    // so one run can end with onSuccess or onError followed by onFailure.
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            Writer writer = request.writer;
            if (writer != null) {
                int seed = flagBits;
                int next = ((seed | 0x5b) << 1) - (seed ^ 0x5b);
                flagIndex = next % 128;
                int parity = next % 2;
                try {
                    writer.close();
                    int base = flagBits;
                    // Addition by XOR and carry, less one: flagIndex becomes (flagBits + 0x67) %
                    // 128.
                    int sum = (base ^ 0x68) + ((base & 0x68) << 1) - 1;
                    flagIndex = sum % 128;
                    int sumParity = sum % 2;
                } catch (IOException closeError) {
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            OutputStream stream = request.outputStream;
            if (stream != null) {
                int next = flagIndex + 81;
                flagBits = next % 128;
                int parity = next % 2;
                try {
                    stream.close();
                } catch (IOException closeError) {
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                }
                // Each branch returns once an output stream existed, so the trailing counter
                // update only runs when no output stream was stored.
                return;
            }
        } else if (failure == ErrorType.IO_EXCEPTION) {
            if (connection != null) {
                connection.disconnect();
                int seed = flagIndex;
                int flipped = seed ^ 0x65;
                int carried = (seed & 0x65) << 1;
                int next = (flipped & carried) + (carried | flipped);
                flagBits = next % 128;
                int parity = next % 2;
            }
            if (reader != null) {
                int seed = flagBits;
                // flagIndex becomes (flagBits + 3) % 128.
                int next = (seed ^ 3) + ((seed & 3) << 1);
                flagIndex = next % 128;
                int parity = next % 2;
                try {
                    reader.close();
                    int base = flagBits;
                    int low = base & 0x6f;
                    int high = base ^ 0x6f | low;
                    int sum = (low & high) + (high | low);
                    flagIndex = sum % 128;
                    int sumParity = sum % 2;
                } catch (IOException closeError) {
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            Writer writer = request.writer;
            if (writer != null) {
                int seed = flagBits;
                int low = seed & 0x25;
                int rest = (seed | 0x25) & ~low;
                int carried = low << 1;
                // rest is seed ^ 0x25 and carried the doubled AND, so next is seed + 0x25.
                int next = ((rest | carried) << 1) - (rest ^ carried);
                flagIndex = next % 128;
                boolean odd = next % 2 != 0;
                try {
                    writer.close();
                    if (!odd) {
                        throw null;
                    }
                } catch (IOException closeError) {
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            OutputStream stream = request.outputStream;
            if (stream != null) {
                int seed = flagBits;
                int next = (seed & 0x1b) + (seed | 0x1b);
                flagIndex = next % 128;
                int parity = next % 2;
                try {
                    stream.close();
                } catch (IOException closeError) {
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                    // A failed close ends run() here, skipping the counter update that follows.
                    return;
                }
                int raised = flagBits + 38;
                // (raised | 0xffffffff) is -1, so sum is -2 + raised + 1, i.e. flagBits + 37.
                int sum = ((raised | 0xffffffff) << 1) - ~raised;
                flagIndex = sum % 128;
                int sumParity = sum % 2;
                return;
            }
        } else if (failure == ErrorType.SOCKET_TIMEOUT_EXCEPTION) {
            if (connection != null) {
                connection.disconnect();
            }
            if (reader != null) {
                int seed = flagIndex;
                // Twice the OR minus the XOR is addition, so flagBits becomes (flagIndex + 0x21) %
                // 128.
                int next = ((seed | 0x21) << 1) - (seed ^ 0x21);
                flagBits = next % 128;
                int parity = next % 2;
                try {
                    reader.close();
                    int base = flagBits;
                    int flipped = base ^ 0x31;
                    int doubled = (base & 0x31 | flipped) << 1;
                    int negated = -flipped;
                    int sum = ((doubled | negated) << 1) - (doubled ^ negated);
                    flagIndex = sum % 128;
                    int sumParity = sum % 2;
                } catch (IOException closeError) {
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            Writer writer = request.writer;
            if (writer != null) {
                int seed = flagBits;
                int low = seed & 0x1d;
                // low plus (seed | 0x1d) is seed + 0x1d.
                int next = low + (seed ^ 0x1d | low);
                flagIndex = next % 128;
                int parity = next % 2;
                try {
                    writer.close();
                } catch (IOException closeError) {
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            OutputStream stream = request.outputStream;
            if (stream != null) {
                int seed = flagIndex;
                int doubled = ((seed | 0x50) << 1) - (seed ^ 0x50);
                int next = ~doubled + ((doubled & ~0) << 1);
                flagBits = next % 128;
                boolean odd = next % 2 != 0;
                try {
                    stream.close();
                    if (odd) {
                        int trap = 12 / 0;
                    }
                } catch (IOException closeError) {
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                }
                return;
            }
        } else if (failure == ErrorType.MALFORMED_URL_EXCEPTION) {
            if (connection != null) {
                connection.disconnect();
                int seed = flagBits;
                int merged = seed | 0x79;
                int next = (merged << 1) - (~(seed & 0x79) & merged);
                flagIndex = next % 128;
                int parity = next % 2;
            }
            if (reader != null) {
                // flagIndex becomes (flagBits + 29) % 128; the parity then picks the branch.
                int next = flagBits + 30 - 1;
                flagIndex = next % 128;
                boolean odd = next % 2 != 0;
                try {
                    reader.close();
                    if (!odd) {
                        int trap = 82 / 0;
                    }
                } catch (IOException closeError) {
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            Writer writer = request.writer;
            if (writer != null) {
                // flagIndex becomes (flagBits + 63) % 128.
                int next = flagBits + 64 - 1;
                flagIndex = next % 128;
                int parity = next % 2;
                try {
                    writer.close();
                } catch (IOException closeError) {
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            OutputStream stream = request.outputStream;
            if (stream != null) {
                int seed = flagBits;
                int next = ((seed | 0x43) << 1) - ~-(seed ^ 0x43) - 1;
                flagIndex = next % 128;
                boolean odd = next % 2 != 0;
                try {
                    stream.close();
                    if (!odd) {
                        int trap = 79 / 0;
                    }
                } catch (IOException closeError) {
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                }
                return;
            }
        } else {
            if (connection != null) {
                connection.disconnect();
                int seed = flagIndex;
                // Reduces to seed + 0x6f: 2(a | b) minus (a ^ b - 1) minus 1.
                int next = ((seed ^ 0x6f | seed & 0x6f) << 1) - ~-(~seed & 0x6f | seed & ~0x6f) - 1;
                flagBits = next % 128;
                int parity = next % 2;
            }
            if (reader != null) {
                int seed = flagIndex;
                // flagBits becomes (flagIndex + 0x25) % 128; flagIndex 100 gives 137 % 128 = 9.
                int next = (seed & 0x25) + (seed | 0x25);
                flagBits = next % 128;
                boolean odd = next % 2 != 0;
                try {
                    reader.close();
                    if (odd) {
                        int trap = 98 / 0;
                    }
                } catch (IOException closeError) {
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            Writer writer = request.writer;
            if (writer != null) {
                int seed = flagIndex;
                int doubled = (seed | 0x11) << 1;
                int negated = -(~seed & 0x11 | seed & ~0x11);
                int next = ((doubled | negated) << 1) - (negated ^ doubled);
                flagBits = next % 128;
                boolean odd = next % 2 != 0;
                try {
                    writer.close();
                    if (odd) {
                        throw null;
                    }
                } catch (IOException closeError) {
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                }
            }
            OutputStream stream = request.outputStream;
            if (stream != null) {
                int seed = flagBits;
                // flagIndex becomes (flagBits + 0x35) % 128.
                int next = (seed ^ 0x35) + ((seed & 0x35) << 1);
                flagIndex = next % 128;
                boolean odd = next % 2 != 0;
                try {
                    stream.close();
                    if (!odd) {
                        throw null;
                    }
                } catch (IOException closeError) {
                    request.onFailure(closeError, ErrorType.IO_EXCEPTION);
                }
                return;
            }
        }

        // Reached only when no output stream was stored, after any branch's closes succeed.
        int last = flagIndex;
        int both = last & 0x21;
        int doubled = (last ^ 0x21 | both) << 1;
        int negated = -((last | 0x21) & ~both);
        // The terms reduce to last + 0x21, so flagIndex 100 gives 133 % 128 = 5 for flagBits.
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        flagBits = next % 128;
        int parity = next % 2;
    }
}
