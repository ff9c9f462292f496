package id.lanmerio.whitelabel;

import core.InsetsListener;

import androidx.navigation.NavController;

import intrinsics.KotlinIntrinsics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseActivity;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public final class LinksActivity extends BaseActivity {
    /**
     * Fallback for the integer "page" extra when the intent has none usable.
     */
    public static final int defaultPage;
    public ConstraintLayout constraintLayout;
    public View contentView;

    static {
        defaultPage = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558430);
        View rootView = findViewById(2131362061);
        // Throws if the lookup returns null, so the fields below are non-null once set.
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", rootView);
        this.constraintLayout = (ConstraintLayout) rootView;
        View content = findViewById(2131362703);
        KotlinIntrinsics.checkNotNullExpressionValue("findViewById(...)", content);
        this.contentView = content;
        ConstraintLayout constraintLayout = this.constraintLayout;
        String str = "constraintLayout";
        // Both null checks pass after the assignment above; the throwing branches at the end
        // report the field by name if it were ever unset.
        if (constraintLayout != null) {
            constraintLayout.setFitsSystemWindows(true);
            ConstraintLayout insetsTarget = this.constraintLayout;
            if (insetsTarget != null) {
                InsetsListener insetsListener = new InsetsListener(27, this);
                ViewCompat.setOnApplyWindowInsetsListener(insetsTarget, insetsListener);
                NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(2131362472);
                // A missing nav host leaves navController null. Every navigate call below is then
                // skipped, though the link branches still record their destination.
                this.navController = navHostFragment != null ? navHostFragment.getNavController() : null;
                Intent intent = getIntent();
                String stringExtra = intent.getStringExtra("page");
                if (stringExtra != null) {
                    Integer num = null;
                    // hashCode picks the candidate link and equals confirms it, so any other
                    // string, even one with a colliding hash, breaks out to the integer path.
                    switch (stringExtra.hashCode()) {
                        case -1112643545:
                            if (stringExtra.equals("app://contact")) {
                                // If the recorded destination already equals this link's target,
                                // the method returns without navigating. Otherwise it navigates
                                // and records the target, so a second call with the same link
                                // while that destination is recorded does nothing.
                                Integer currentContact = getNavState().destinationId;
                                if (currentContact == null || currentContact.intValue() != 2131361880) {
                                    NavController contactNav = this.navController;
                                    if (contactNav != null) {
                                        contactNav.navigate(2131361880, null, null);
                                    }
                                    num = 2131361880;
                                    getNavState().destinationId = num;
                                    return;
                                }
                                return;
                            }
                            break;
                        case 718414047:
                            if (stringExtra.equals("app://tos")) {
                                Integer currentTos = getNavState().destinationId;
                                if (currentTos == null || currentTos.intValue() != 2131361891) {
                                    NavController tosNav = this.navController;
                                    if (tosNav != null) {
                                        tosNav.navigate(2131361891, null, null);
                                    }
                                    num = 2131361891;
                                    getNavState().destinationId = num;
                                    return;
                                }
                                return;
                            }
                            break;
                        case 1916299151:
                            if (stringExtra.equals("app://privacy")) {
                                Integer currentPrivacy = getNavState().destinationId;
                                if (currentPrivacy == null || currentPrivacy.intValue() != 2131361888) {
                                    NavController privacyNav = this.navController;
                                    if (privacyNav != null) {
                                        privacyNav.navigate(2131361888, null, null);
                                    }
                                    num = 2131361888;
                                    getNavState().destinationId = num;
                                    return;
                                }
                                return;
                            }
                            break;
                    }
                }
                int intExtra = intent.getIntExtra("page", defaultPage);
                NavController pageNav = this.navController;
                if (pageNav != null) {
                    pageNav.navigate(intExtra, null, null);
                    return;
                }
                return;
            }
            KotlinIntrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
        KotlinIntrinsics.throwUninitializedPropertyAccessException(str);
        throw null;
    }
}
