package work;

import app.work.Logger;

import checks.Checks;

public abstract class ConstraintsTrackerTags {
    public static final String TAG;

    static {
        // Computed once when the class loads. A null tag makes class initialization fail.
        String tag = Logger.tagWithPrefix("WorkConstraintsTracker");
        Checks.checkNotNullExpressionValue(tag, "tagWithPrefix(\"WorkConstraintsTracker\")");
        TAG = tag;
    }
}
