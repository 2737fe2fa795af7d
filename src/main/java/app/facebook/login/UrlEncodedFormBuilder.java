/*
 * Collects strings into one list from two paths. addParam appends a "key=value" pair whose value
 * is URL-encoded as UTF-8, and processLine, called by Guava's line reading, appends raw lines.
 * getResult hands back that same list.
 */
package app.facebook.login;

import com.google.common.collect.Lists;
import com.google.common.io.LineProcessor;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class UrlEncodedFormBuilder implements FormParamSink, LineProcessor {
    public final ArrayList pairs;

    public UrlEncodedFormBuilder(ArrayList arrayList) {
        this.pairs = arrayList;
    }

    @Override
    public void addParam(String key, String value) {
        try {
            // A null value is rejected here before any encoding.
            Intrinsics.checkNotNullParameter(value, "value");
            Locale locale = Locale.US;
            // The key is not encoded, only the value. For example, key "q" with value "a b"
            // becomes "q=a+b", because URLEncoder writes a space as "+".
            String format = String.format(locale, "%s=%s", Arrays.copyOf(new Object[]{key, URLEncoder.encode(value, "UTF-8")}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
            this.pairs.add(format);
        } catch (Throwable thrown) {
            // A checked UnsupportedEncodingException from URLEncoder passes through unchecked.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object getResult() {
        // Returns the live list, so later additions still show up in it.
        return this.pairs;
    }

    @Override
    public boolean processLine(String line) {
        this.pairs.add(line);
        // Returning true tells Guava to keep feeding lines until the input ends.
        return true;
    }

    public UrlEncodedFormBuilder() {
        this.pairs = Lists.newArrayList();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
