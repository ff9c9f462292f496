/*
 * Wraps an IBinder so it can be passed where an IInterface is expected, and asBinder hands back
 * that same binder.
 */
package app.collection;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderWrapper implements IInterface {
   public final IBinder binder;

   public BinderWrapper(IBinder binder) {
      this.binder = binder;
   }

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }
}
