/*
 * Handles contact picking for a PurchaseActivity and fits its layout to window insets. In mode 0
 * it takes the permission request result and, when granted, launches the contact picker. In any
 * other mode it takes the picker result, reads the chosen contact's phone number through the
 * ContentResolver and posts it, without "+", spaces or dashes, to the view model's
 * selectedPhoneNumber. Without the permission it asks once through permissionLauncher and after
 * that opens the app details settings, with the activity's isReady flag as the switch. As an
 * insets listener it pads the view for the bottom navigation and system insets.
 */
package app.purchase;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;

import id.lanmerio.whitelabel.R;
import id.lanmerio.whitelabel.view.purchase.PurchaseActivity;

import androidx.core.view.WindowInsetsCompat;

public final class PurchaseContactPermissionHandler implements androidx.activity.result.ActivityResultCallback, androidx.core.view.OnApplyWindowInsetsListener {
    public final int mode;
    public final PurchaseActivity activity;

    public PurchaseContactPermissionHandler(PurchaseActivity purchaseActivity, int i) {
        this.mode = i;
        this.activity = purchaseActivity;
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.mode) {
            default:
                PurchaseActivity purchaseActivity = (PurchaseActivity) activity;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;

                int i = PurchaseActivity.DEFAULT_PAGE;
                W5.j_2.f("this$0", purchaseActivity);
                // Only a -1 result code continues; any other result returns with nothing changed.
                if (result.getResultCode() == -1) {
                    // The returned Intent is stored before the permission check, so it stays on
                    // the activity even when the permission still has to be requested.
                    purchaseActivity.contactIntent = result.getData();
                    // A 0 from checkSelfPermission lets the lookup run; any other value falls
                    // through to the request-or-settings step at the end.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(purchaseActivity.getApplicationContext(), "android.permission.READ_CONTACTS") == 0) {
                        Intent intent = purchaseActivity.contactIntent;
                        Uri data = intent != null ? intent.getData() : null;
                        if (data != null) {
                            Cursor cursor = null;
                            try {
                                String[] strArr = {"_id", "display_name", "has_phone_number"};
                                ContentResolver contentResolver = purchaseActivity.getContentResolver();
                                W5.j_2.e("getContentResolver(...)", contentResolver);
                                // The first query reads _id and has_phone_number from the returned
                                // URI, using only the first row.
                                Cursor query = contentResolver.query(data, strArr, null, null, null);
                                if (query != null) {
                                    if (query.moveToFirst()) {
                                        String string = query.getString(query.getColumnIndex("_id"));
                                        String string2 = query.getString(query.getColumnIndex("has_phone_number"));
                                        W5.j_2.e("getString(...)", string2);
                                        // has_phone_number is parsed as an integer: "1" goes on to
                                        // the phone lookup, "0" skips it, and non-numeric text
                                        // throws NumberFormatException, caught below.
                                        if (Integer.parseInt(string2) > 0) {
                                            // The second query asks the Phone table for rows whose
                                            // _id equals the first query's _id, and data1 of the
                                            // first match is read as the number.
                                            cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "_id = ?", new String[]{string}, null);
                                            if (cursor != null && cursor.moveToFirst()) {
                                                String telp = cursor.getString(cursor.getColumnIndex("data1"));
                                                W5.j_2.e("getString(...)", telp);
                                                String str = "+";
                                                String s = "";
                                                // Removes "+", then spaces, then dashes: "+1
                                                // 234-567" becomes "1234567".
                                                String normalizedPhone = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(telp, str, s, false), " ", "", false), "-", "", false);
                                                // postValue lets this run off the main thread;
                                                // observers get the value on the main thread.
                                                purchaseActivity.getViewModel().selectedPhoneNumber.postValue(normalizedPhone);
                                            }
                                            if (cursor != null) {
                                                cursor.close();
                                            }
                                        }
                                    }
                                    query.close();
                                }
                                return;
                            } catch (Exception unused) {
                                return;
                            }
                        }
                        return;
                    }
                    // When isReady is false it is set to true and the permission is requested;
                    // once it is true, later passes open the app details settings screen instead.
                    if (purchaseActivity.isReady) {
                        purchaseActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS"));
                    } else {
                        purchaseActivity.isReady = true;
                        androidx.activity.result.ActivityResultLauncher permissionLauncher = purchaseActivity.getViewModel().permissionLauncher;
                        if (permissionLauncher != null) {
                            permissionLauncher.launch("android.permission.READ_CONTACTS");
                        }
                    }
                }
                return;
            case 0:
                Boolean bool = (Boolean) obj;
                PurchaseActivity purchaseActivity2 = (PurchaseActivity) activity;
                int i2 = PurchaseActivity.DEFAULT_PAGE;
                W5.j_2.f("this$0", purchaseActivity2);
                W5.j_2.c(bool);
                if (bool.booleanValue()) {
                    // On grant, ACTION_PICK on the Phone content URI lets the user pick a phone
                    // entry; nothing launches if pickContactLauncher is unset.
                    Intent intent2 = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    androidx.activity.result.ActivityResultLauncher pickContactLauncher = purchaseActivity2.getViewModel().pickContactLauncher;
                    if (pickContactLauncher != null) {
                        pickContactLauncher.launch(intent2);
                    }
                } else {
                    // A refusal only shows a long Snackbar on layout_preload; no new request is
                    // made here.
                    com.google.android.material.snackbar.Snackbar.make(purchaseActivity2.findViewById(R.id.layout_preload), "Berikan izin Kontak Agar Daftar Kontak bisa muncul!", com.google.android.material.snackbar.Snackbar.LENGTH_LONG).show();
                }
                return;
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        PurchaseActivity purchaseActivity = (PurchaseActivity) activity;
        int i = PurchaseActivity.DEFAULT_PAGE;
        W5.j_2.f("this$0", purchaseActivity);
        W5.j_2.f("v", view);
        // One inset type is read; its sides set the padding and its top is stored on the activity.
        androidx.core.graphics.Insets insets = windowInsets.getInsets(128);
        W5.j_2.e("getInsets(...)", insets);
        int height = purchaseActivity.getResources().getDimensionPixelSize(R.dimen.bottom_nav_height);
        int i2 = insets.bottom;
        // Bottom padding adds the navigation height to the inset bottom: 56 px plus 24 px gives 80
        // px.
        int i3 = height + i2;
        int i4 = insets.top;
        // The top inset is stored on every pass, whatever the API level.
        purchaseActivity.topInset = i4;
        // Only on API 35 and above is rootView resized and shown; below that the padding at the
        // end is the only change.
        if (Build.VERSION.SDK_INT >= 35) {
            View view2 = purchaseActivity.constraintLayout;
            if (view2 == null) {
                W5.j_2.k("constraintLayout");
                throw null;
            }
            view2.setFitsSystemWindows(true);
            // The height is the top inset minus 16: a 40 px inset gives 24 px.
            int i5 = purchaseActivity.topInset - 16;
            View statusbar = purchaseActivity.rootView;
            if (statusbar == null) {
                W5.j_2.k("statusBarColor");
                throw null;
            }
            ViewGroup.LayoutParams layoutParams = statusbar.getLayoutParams();
            layoutParams.height = i5;
            statusbar = purchaseActivity.rootView;
            if (statusbar == null) {
                W5.j_2.k("statusBarColor");
                throw null;
            }
            // Setting the changed LayoutParams back is what makes the view lay out again at the
            // new height.
            statusbar.setLayoutParams(layoutParams);

            View statusBarColor = purchaseActivity.rootView;
            if (statusBarColor == null) {
                W5.j_2.k("statusBarColor");
                throw null;
            }
            statusBarColor.setVisibility(View.VISIBLE);
        }
        // Left and right padding follow the insets, top padding is always 0, and the bottom is the
        // sum computed above.
        view.setPadding(insets.left, 0, insets.right, i3);
        // Returning CONSUMED keeps these insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED;
    }
}
