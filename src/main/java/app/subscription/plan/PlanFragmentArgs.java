/*
 * Holds the plan screen's navigation arguments: an int content id and a non-null type string. They
 * are read from a Bundle with defaults and compared by value. toString labels the object
 * "SubscriptionPlanFragmentArgs".
 */
package app.subscription.plan;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;


public final class PlanFragmentArgs implements NavArgs {
    public final int contentId;
    public final String type;

    public PlanFragmentArgs(int contentId, String type) {
        this.contentId = contentId;
        this.type = type;
    }

    public static final PlanFragmentArgs fromBundle(Bundle bundle) {
        // The class loader is set on the bundle before any reads.
        bundle.setClassLoader(PlanFragmentArgs.class.getClassLoader());
        String str;
        // A missing "content_id" defaults to -1.
        int i = bundle.containsKey("content_id") ? bundle.getInt("content_id") : -1;
        // A missing "type" becomes "", but a key present with a null value is an error, which
        // keeps type non-null.
        if (bundle.containsKey("type")) {
            str = bundle.getString("type");
            if (str == null) {
                throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
            }
        } else {
            str = "";
        }
        return new PlanFragmentArgs(i, str);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlanFragmentArgs)) {
            return false;
        }
        PlanFragmentArgs planFragmentArgs = (PlanFragmentArgs) other;
        if (this.contentId != planFragmentArgs.contentId) {
            return false;
        }
        return Intrinsics.areEqual(this.type, planFragmentArgs.type);
    }

    @Override
    public final int hashCode() {
        // The hash combines both fields. For example, contentId 2 with type "" gives 0 + 2*31 =
        // 62, which is consistent with equals comparing both fields.
        return this.type.hashCode() + (this.contentId * 31);
    }

    @Override
    public final String toString() {
        return "SubscriptionPlanFragmentArgs(contentId=" + this.contentId + ", type=" + this.type + ")";
    }
}
