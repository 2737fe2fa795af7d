/*
 * Builds a media browser client: it prepares root hints carrying a client version and this
 * process's id, links the supplied callback wrapper back to this instance, and creates a platform
 * MediaBrowser that reports connection events through that wrapper's callback.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.Context;
import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.media.session.MediaSessionCompat$Token;

import androidx.appcompat.widget.z_2;

import collection.Subscriptions;
import model.BinderWrapper;

public abstract class c_2 implements i_2 {
    public final Context a;
    public final MediaBrowser b;
    public final a_2 d = new a_2(this);
    public final Bundle c;

    public BinderWrapper f;
    public Messenger g;
    public MediaSessionCompat$Token h;

    public final Subscriptions e = new Subscriptions();

    public c_2(Context context, ComponentName name, z_2 callbackWrapper) {
        a = context;
        // Root hints passed to the service along with the connection request.
        c = new Bundle();
        c.putInt("extra_client_version", 1);
        c.putInt("extra_calling_pid", android.os.Process.myPid());
        // This back-reference is set before the browser is built, so it exists before any
        // connection callback can run; callbackWrapper.a must already be a
        // MediaBrowser.ConnectionCallback, otherwise the cast throws ClassCastException.
        callbackWrapper.b = this;
        b = new MediaBrowser(context, name, (MediaBrowser.ConnectionCallback) callbackWrapper.a, c);
    }
}
