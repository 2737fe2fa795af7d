/*
 * Connects to a Room multi-instance invalidation service and keeps the resulting interface on the
 * TrackerHolder stored in a. When the service connects, the binder is turned into a
 * ServiceInterface, stored on the holder, and the holder's connect runnable is queued on its
 * executor. When the service disconnects, the disconnect runnable is queued and the stored service
 * is cleared.
 */
package android.support.v4.media;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import checks.Checks;
import invalidation.ServiceInterface;
import invalidation.ServiceProxy;
import invalidation.TrackerHolder;
import invalidation.Versions;
import util.BitMixer;

import java.util.concurrent.Executor;

public final class h_2 implements ServiceConnection {
    public final Object a;

    public h_2(Object target) {
        this.a = target;
    }

    public final boolean a(String method) {
        BitMixer.check(this.a);
        throw null;
    }

    public final void onServiceConnected(ComponentName name, IBinder service) {
        Checks.checkNotNull(name, "name");
        Checks.checkNotNull(service, "service");
        final TrackerHolder holder = (TrackerHolder) this.a;
        final ServiceInterface iface;
        final int version = Versions.version;

        // This returns the service object directly only when the binder lives in this process
        // under that descriptor; otherwise calls go through a ServiceProxy over the binder.
        final IInterface androidServiceInterface = service.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
        if (androidServiceInterface == null || !(androidServiceInterface instanceof ServiceInterface)) {
            iface = new ServiceProxy(service);
        } else {
            iface = (ServiceInterface) androidServiceInterface;
        }

        // The service is stored before the connect runnable is queued, so that runnable can read
        // it.
        holder.service = iface;
        final Executor executor = holder.executor;


        executor.execute(holder.connectRunnable);
    }

    public final void onServiceDisconnected(ComponentName name) {
        Checks.checkNotNull(name, "name");
        final TrackerHolder holder = (TrackerHolder) this.a;
        final Executor executor = holder.executor;
        // The runnable is only queued here, so unless the executor runs it inline, holder.service
        // may already be null by the time it runs.
        executor.execute(holder.disconnectRunnable);
        holder.service = null;
    }
}
