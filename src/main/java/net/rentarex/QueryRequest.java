/*
 * Pairs a fixed request path with query parameters that can still be reassigned.
 */
package net.rentarex;

import java.util.HashMap;
import java.util.Map;

public final class QueryRequest {

    public final String path;
    public Map queryParams;

    public QueryRequest (String path, HashMap queryParams){
        this.path = path;
        this.queryParams = queryParams;
    }
}
