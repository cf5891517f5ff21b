/*
 * Binds the views of the activity_login layout to typed final fields. The one-argument inflate
 * delegates to the three-argument form with no parent, which inflates the layout and passes the
 * root to bind. bind looks up eight child views in a fixed order. It stops at the first missing
 * one with a NullPointerException naming its id, and otherwise builds the binding through the
 * private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;
import com.prirevel.consumerapp.R;

public final class LoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnEmail;

    @NonNull
    public final AppCompatButton btnFacebook;

    @NonNull
    public final AppCompatButton btnGoogle;

    /**
     * The layout must hold both plain AppCompatButtons (btnFacebook, btnGoogle) and the Google
     * SignInButton here plus the Facebook LoginButton below. bind fails unless all four exist.
     */
    @NonNull
    public final SignInButton btnSignUpWithGoogle;

    @NonNull
    public final ImageView ivClosePage;

    /**
     * Despite the tv prefix, this is a Facebook LoginButton, not a TextView. The view with this id
     * must be that class, or bind throws ClassCastException.
     */
    @NonNull
    public final LoginButton tvSignUpWithFacebook;

    @NonNull
    public final TextView tvTermsAndCondition;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments are matched by position, so swapping the three AppCompatButtons or the two
     * TextViews still compiles but binds the wrong views.
     */
    private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnEmail,
            @NonNull AppCompatButton btnFacebook, @NonNull AppCompatButton btnGoogle,
            @NonNull SignInButton btnSignUpWithGoogle, @NonNull ImageView ivClosePage,
            @NonNull LoginButton tvSignUpWithFacebook, @NonNull TextView tvTermsAndCondition,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnEmail = btnEmail;
        this.btnFacebook = btnFacebook;
        this.btnGoogle = btnGoogle;
        this.btnSignUpWithGoogle = btnSignUpWithGoogle;
        this.ivClosePage = ivClosePage;
        this.tvSignUpWithFacebook = tvSignUpWithFacebook;
        this.tvTermsAndCondition = tvTermsAndCondition;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so no layout params are built for the root from its layout attributes,
     * and nothing is attached.
     */
    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only supplies layout params. Attaching happens below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // id is assigned before every lookup so that, after a break, it names the view that was
        // not found. Lookups run in this order, so only the first missing view is reported.
        int id;
        missingId: {
            id = R.id.btn_email;
            AppCompatButton btnEmail = ViewBindings.findChildViewById(rootView, id);
            if (btnEmail == null) {
                break missingId;
            }

            id = R.id.btn_facebook;
            AppCompatButton btnFacebook = ViewBindings.findChildViewById(rootView, id);
            if (btnFacebook == null) {
                break missingId;
            }

            id = R.id.btn_google;
            AppCompatButton btnGoogle = ViewBindings.findChildViewById(rootView, id);
            if (btnGoogle == null) {
                break missingId;
            }

            id = R.id.btn_sign_up_with_google;
            SignInButton btnSignUpWithGoogle = ViewBindings.findChildViewById(rootView, id);
            if (btnSignUpWithGoogle == null) {
                break missingId;
            }

            id = R.id.iv_close_page;
            ImageView ivClosePage = ViewBindings.findChildViewById(rootView, id);
            if (ivClosePage == null) {
                break missingId;
            }

            id = R.id.tv_sign_up_with_facebook;
            LoginButton tvSignUpWithFacebook = ViewBindings.findChildViewById(rootView, id);
            if (tvSignUpWithFacebook == null) {
                break missingId;
            }

            id = R.id.tv_terms_and_condition;
            TextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
            if (tvTermsAndCondition == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight views are found. Casting the root throws
            // ClassCastException if it is not a ConstraintLayout.
            return new LoginBinding((ConstraintLayout) rootView, btnEmail, btnFacebook, btnGoogle,
                    btnSignUpWithGoogle, ivClosePage, tvSignUpWithFacebook, tvTermsAndCondition,
                    tvTitle);
        }
        // getResourceName gives the id's full package:type/entry name. If btn_email is absent, for
        // example, the message ends in id/btn_email.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
