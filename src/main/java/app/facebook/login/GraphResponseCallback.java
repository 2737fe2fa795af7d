/*
 * Takes a Graph API response; GraphResponseHandler routes it by an action code.
 */
package app.facebook.login;

import com.facebook.GraphResponse;

public interface GraphResponseCallback {
    void onGraphResponse(GraphResponse response);
}
