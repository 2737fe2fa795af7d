package app.network;

import java.util.Map;

import ng.d_2;

/**
 * One call per refresh; every request field travels in the params map.
 */
public interface TokenRefresher {
    d_2 refreshToken(Map<String, String> params);
}
