/*
 * Wraps a binder to a remote advertising ID service and calls it through hand-built Binder
 * transactions. Each method writes the interface token and its arguments into one parcel,
 * transacts by a fixed code, rethrows any remote exception, reads the reply and recycles both
 * parcels.
 */
package app.support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdService implements IInterface {

    public final IBinder binder;

    public AdvertisingIdService(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public final String getId() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            // Code 1 returns the ID string; flags 0 makes this a blocking two-way call.
            binder.transact(1, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readString();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
            obtain.writeInt(1);
            binder.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            int readInt = obtain2.readInt();
            // Any nonzero reply int counts as enabled, e.g. 1 gives true and 0 gives false.
            return readInt != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
