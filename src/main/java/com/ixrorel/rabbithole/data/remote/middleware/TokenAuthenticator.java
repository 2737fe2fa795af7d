/*
 * Handles OkHttp authentication challenges, acting only on 422 responses. It reads the body as
 * JSON, and when its "code" marks an expired token it refreshes the token synchronously through
 * the repository, stores it in the wrapper and retries the original request with the new
 * x-access-token header. Every other 422 outcome returns null and notifies the static
 * session-error listener, which Companion sets for all instances.
 */
package com.ixrorel.rabbithole.data.remote.middleware;

import com.ixrorel.rabbithole.data.remote.responses.RefreshTokenResponse;
import com.ixrorel.rabbithole.utilities.middleware.TokenWrapper;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Route;

import org.json.JSONException;
import org.json.JSONObject;

import repository.AuthRepository;

public final class TokenAuthenticator implements Authenticator {
    private static final String ERROR_CODE_MULTI_DEVICE ="MultiDeviceLoginDetected";
    private static final String ERROR_CODE_TOKEN= "TokenExpiredError";
    public static final Companion Companion = new Companion();
    /**
     * Static, so one listener serves every instance; it may be null, so each use checks it first.
     */
    private static Function1<? super String, Unit> sessionErrorListener;
    private final AuthRepository repository;
    private final TokenWrapper tokenWrapper;
    private final Gson gson;

    public TokenAuthenticator(TokenWrapper tokenWrapper, AuthRepository repository, Gson gson) {
        this.tokenWrapper = tokenWrapper;
        this.repository = repository;
        this.gson = gson;
    }

      private final String  refreshToken() {
        String token = null;
        try {
            // execute() runs the refresh call synchronously, blocking the thread that called
            // authenticate until the refresh response or an IOException arrives.
            RefreshTokenResponse response = (RefreshTokenResponse) repository.refreshToken(this.tokenWrapper.getRefreshToken()).execute().b;
            if(response != null){
                tokenWrapper.saveToken(response.getToken());
                token = response.getToken();
            }

        } catch (IOException e) {

        }
        // Null when the response was null or an IOException occurred; authenticate treats null as
        // a failed refresh.
        return  token;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        Request request;

        if(response.code() == 422){
            String error = null;
            final ResponseBody body = response.body();
            if (body != null) {
                // string() reads the whole body into memory as one String.
                error =  body.string();
            }
            if(error != null){
                    JSONObject errorObj;
                    try {
                        errorObj = new JSONObject(error);
                    } catch (JSONException e) {
                        // the interface only declares IOException, so a parse error is passed on unchecked
                        throw sneakyThrow(e);
                    }
                    // optString yields an empty string when "code" is absent, so
                    // {"code":"TokenExpiredError"} triggers a refresh, while {} or any other code
                    // falls to the else branch.
                    if (ERROR_CODE_TOKEN.equals(errorObj.optString("code"))) {
                        String token = this.refreshToken();
                        if (token != null) {
                            // header() replaces any existing x-access-token value on the copied
                            // request rather than adding a second one.
                            request = response
                                    .request()
                                    .newBuilder()
                                    .header("x-access-token", token)
                                    .build();
                        }else {
                            request = null;
                            if(sessionErrorListener != null)
                                sessionErrorListener.invoke("Your session is expired");

                        }
                    } else {
                        request = null;
                        if(sessionErrorListener != null)
                            sessionErrorListener.invoke("Your session is expired");
                    }
                }else {
                        request = null;
                if(sessionErrorListener != null)
                    sessionErrorListener.invoke("Your session is expired");
            }
        } else {
            // Any status other than 422 gives up on authentication, since a non-null return tells
            // OkHttp to retry.
            request = null;
        }

        return  request;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        @SuppressWarnings("unchecked")
        public final Function1<String, Unit> getSessionErrorListener() {
            // Casts the wildcard-typed field to a String-typed function for callers.
            return (Function1<String, Unit>) TokenAuthenticator.sessionErrorListener;
        }

        public final void setSessionErrorListener(Function1<? super String, Unit> errorCallback) {
            // Passing null stops notifications, since every invoke is guarded by a null check.
            TokenAuthenticator.sessionErrorListener = errorCallback;
        }
    }
}
