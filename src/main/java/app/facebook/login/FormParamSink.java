/*
 * Receives key/value form parameters one pair at a time; UrlEncodedFormBuilder turns each pair
 * into an encoded string.
 */
package app.facebook.login;

public interface FormParamSink {
    void addParam(String key, String value);
}
