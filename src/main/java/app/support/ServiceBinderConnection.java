package app.support;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ServiceBinderConnection implements ServiceConnection {
    public final AtomicBoolean consumed = new AtomicBoolean(false);
    public final LinkedBlockingDeque<IBinder> queue = new LinkedBlockingDeque<>();

    /**
     * Blocks until onServiceConnected queues a binder. The first call sets consumed; a later call
     * throws instead of waiting for a binder that never comes.
     */
    public final IBinder takeBinder() throws InterruptedException {
        if (!consumed.compareAndSet(false, true)) {
            throw new IllegalStateException("Binder already consumed".toString());
        } else {
            IBinder iBinder = (IBinder)queue.take();
            return iBinder;
        }
    }


    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // A null binder is never queued; an interrupted put drops the binder.
        if (service != null) {
            try {
                queue.put(service);
            } catch (InterruptedException ignored) {

            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {

    }
}
