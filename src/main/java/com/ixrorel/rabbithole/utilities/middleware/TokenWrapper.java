package com.ixrorel.rabbithole.utilities.middleware;

/**
 * Where the session's access and refresh tokens are kept.
 */
public interface TokenWrapper {
    String getToken();

    String getRefreshToken();

    void saveToken(String token);

    void saveRefreshToken(String refreshToken);
}
