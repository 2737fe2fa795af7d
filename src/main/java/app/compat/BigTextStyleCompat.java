/*
 * Notification style that applies the bigText field to the wrapped platform builder as a
 * Notification.BigTextStyle.
 */
package app.compat;

import android.os.Bundle;

public final class BigTextStyleCompat extends StyleCompat {
    public CharSequence bigText;

    @Override
    public final void addCompatExtras(Bundle bundle) {
        super.addCompatExtras(bundle);
    }

    @Override
    public final void apply(NotificationBuilderCompat builderCompat) {
        // The big content title is set to null before the text is applied.
        NotificationStyles.setBigText(
                NotificationStyles.withBigContentTitle(NotificationStyles.newBigTextStyle(builderCompat.builder), null),
                bigText);
    }

    @Override
    public final String getClassName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
