/*
 * Binder interface reporting a Status through a success or error callback.
 */
package app.adapter;

import android.os.IInterface;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {

   public void onSuccess(Status status);

   public void onError(Status status);
}
