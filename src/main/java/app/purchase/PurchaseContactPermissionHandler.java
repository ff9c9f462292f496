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

import p0.A0_2;

/**
 * Mode 0 handles the READ_CONTACTS permission result and any other mode the picked-contact result.
 * f applies the window insets.
 */
public final class PurchaseContactPermissionHandler implements c.b_2, p0.t_2 {
    public final int mode;
    public final PurchaseActivity activity;

    public PurchaseContactPermissionHandler(PurchaseActivity purchaseActivity, int i) {
        this.mode = i;
        this.activity = purchaseActivity;
    }

    @Override
    public void F(Object obj) {
        switch (this.mode) {
            default:
                PurchaseActivity purchaseActivity = (PurchaseActivity) activity;
                c.a_2 result = (c.a_2) obj;

                int i = PurchaseActivity.DEFAULT_PAGE;
                W5.j_2.f("this$0", purchaseActivity);
                // -1 is the value of Activity.RESULT_OK. Any other result changes nothing.
                if (result.H == -1) {
                    // The intent is stored even when permission is missing, so the activity keeps
                    // the last picked contact's intent.
                    purchaseActivity.contactIntent = result.L;
                    // 0 matches PackageManager.PERMISSION_GRANTED.
                    if (f0.f_2.a(purchaseActivity.getApplicationContext(), "android.permission.READ_CONTACTS") == 0) {
                        Intent intent = purchaseActivity.contactIntent;
                        Uri data = intent != null ? intent.getData() : null;
                        if (data != null) {
                            Cursor cursor = null;
                            try {
                                String[] strArr = {"_id", "display_name", "has_phone_number"};
                                ContentResolver contentResolver = purchaseActivity.getContentResolver();
                                W5.j_2.e("getContentResolver(...)", contentResolver);
                                Cursor query = contentResolver.query(data, strArr, null, null, null);
                                if (query != null) {
                                    // Only the first row is read. A contact without a phone number
                                    // leaves the selection unchanged.
                                    if (query.moveToFirst()) {
                                        String string = query.getString(query.getColumnIndex("_id"));
                                        String string2 = query.getString(query.getColumnIndex("has_phone_number"));
                                        W5.j_2.e("getString(...)", string2);
                                        // parseInt throws on non-numeric text. The catch below
                                        // swallows that and any query failure, so errors end
                                        // silently.
                                        if (Integer.parseInt(string2) > 0) {
                                            cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "_id = ?", new String[]{string}, null);
                                            if (cursor != null && cursor.moveToFirst()) {
                                                String telp = cursor.getString(cursor.getColumnIndex("data1"));
                                                W5.j_2.e("getString(...)", telp);
                                                String str = "+";
                                                String s = "";
                                                // The raw number passes through three calls, given
                                                // "+", " " and "-" each with an empty string, before
                                                // it is stored.
                                                String normalizedPhone = d6.q_2.F(d6.q_2.F(d6.q_2.F(telp, str, s), " ", ""), "-", "");
                                                purchaseActivity.getViewModel().selectedPhoneNumber.l(normalizedPhone);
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
                    // The first refusal requests the permission and sets isReady. Once isReady is
                    // true, later attempts open the system settings instead.
                    if (purchaseActivity.isReady) {
                        purchaseActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS"));
                    } else {
                        purchaseActivity.isReady = true;
                        c.c_2 permissionLauncher = purchaseActivity.getViewModel().permissionLauncher;
                        if (permissionLauncher != null) {
                            permissionLauncher.a("android.permission.READ_CONTACTS");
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
                // bool is checked non-null first. A denial shows the Indonesian hint instead of
                // opening the picker.
                if (bool.booleanValue()) {
                    Intent intent2 = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
                    c.c_2 pickContactLauncher = purchaseActivity2.getViewModel().pickContactLauncher;
                    if (pickContactLauncher != null) {
                        pickContactLauncher.a(intent2);
                    }
                } else {
                    h4.g.f(purchaseActivity2.findViewById(R.id.layout_preload), "Berikan izin Kontak Agar Daftar Kontak bisa muncul!").g();
                }
                return;
        }
    }

    @Override
    public A0_2 f(View view, A0_2 windowInsets) {
        PurchaseActivity purchaseActivity = (PurchaseActivity) activity;
        int i = PurchaseActivity.DEFAULT_PAGE;
        W5.j_2.f("this$0", purchaseActivity);
        W5.j_2.f("v", view);
        h0.e_2 insets = windowInsets.a.f(128);
        W5.j_2.e("getInsets(...)", insets);
        int height = purchaseActivity.getResources().getDimensionPixelSize(R.dimen.bottom_nav_height);
        int i2 = insets.d;
        // Bottom padding is bottom_nav_height + insets.d, for example 56 + 24 = 80 px.
        int i3 = height + i2;
        int i4 = insets.b;
        // topInset is stored on every API level, but only the block below reads it here.
        purchaseActivity.topInset = i4;
        // Only API 35 and up resizes the status-bar view and makes it visible.
        if (Build.VERSION.SDK_INT >= 35) {
            View view2 = purchaseActivity.constraintLayout;
            if (view2 == null) {
                W5.j_2.k("constraintLayout");
                throw null;
            }
            view2.setFitsSystemWindows(true);
            // The spacer is 16 px shorter than the top inset, so 40 gives 24. An inset of 16 or
            // less gives 0 or a negative height, and -1 and -2 are LayoutParams.MATCH_PARENT and
            // WRAP_CONTENT.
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
            statusbar.setLayoutParams(layoutParams);

            View statusBarColor = purchaseActivity.rootView;
            if (statusBarColor == null) {
                W5.j_2.k("statusBarColor");
                throw null;
            }
            statusBarColor.setVisibility(View.VISIBLE);
        }
        // Top padding is always 0.
        view.setPadding(insets.a, 0, insets.c, i3);
        return A0_2.b;
    }
}
