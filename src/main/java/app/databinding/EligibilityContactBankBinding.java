/*
 * Binds the views of the fragment_eligibilty_contact_bank layout to typed final fields. inflate
 * builds the view tree from that layout and hands its root to bind, and bind can also be called on
 * a root inflated elsewhere. bind looks up twelve child views by id in a fixed order. Only when
 * every lookup succeeds does it pass them, with the root, to the private constructor. The first id
 * not found ends bind with a NullPointerException naming that id, so a returned binding never
 * holds a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

public final class EligibilityContactBankBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is typed CoordinatorLayout because bind casts the layout's root to
     * that class.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageButton ibClose;

    @NonNull
    public final ImageView imageView3;

    @NonNull
    public final ImageView ivArrowItem;

    @NonNull
    public final ImageView ivNeedHelpImg;

    @NonNull
    public final LinearLayout llBtm;

    @NonNull
    public final ProgressBar pgBar;

    @NonNull
    public final RelativeLayout rlNeedHelpContainer;

    @NonNull
    public final TextView textView25;

    @NonNull
    public final TextView tvNeedHelpTitle;

    @NonNull
    public final TextView tvRecommendation;

    /**
     * Private, so instances come only from bind, which has already rejected null arguments. It
     * only stores references.
     */
    private EligibilityContactBankBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageButton ibClose, @NonNull ImageView imageView3,
            @NonNull ImageView ivArrowItem, @NonNull ImageView ivNeedHelpImg,
            @NonNull LinearLayout llBtm, @NonNull ProgressBar pgBar,
            @NonNull RelativeLayout rlNeedHelpContainer, @NonNull TextView textView25,
            @NonNull TextView tvNeedHelpTitle, @NonNull TextView tvRecommendation) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.constraintLayout = constraintLayout;
        this.ibClose = ibClose;
        this.imageView3 = imageView3;
        this.ivArrowItem = ivArrowItem;
        this.ivNeedHelpImg = ivNeedHelpImg;
        this.llBtm = llBtm;
        this.pgBar = pgBar;
        this.rlNeedHelpContainer = rlNeedHelpContainer;
        this.textView25 = textView25;
        this.tvNeedHelpTitle = tvNeedHelpTitle;
        this.tvRecommendation = tvRecommendation;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * The layout is inflated with attachToRoot false, so a given parent is used only to build the
     * root's layout params. The root is added by hand afterwards. When attachToParent is true,
     * parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static EligibilityContactBankBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_eligibilty_contact_bank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EligibilityContactBankBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so it still holds the last id tried after a
        // break. Each step assigns id before its lookup for this reason. For example, if ib_close
        // is absent, id equals R.id.ib_close at the break and the message names it.
        int id;
        missingId: {
            id = R.id.btn_continue;
            // A null result means no view with this id was found. Because the result is assigned
            // to a typed local, a view of another class with this id throws ClassCastException
            // instead of the missing-view exception.
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.ib_close;
            ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
            if (ibClose == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

            id = R.id.iv_arrow_item;
            ImageView ivArrowItem = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowItem == null) {
                break missingId;
            }

            id = R.id.iv_need_help_img;
            ImageView ivNeedHelpImg = ViewBindings.findChildViewById(rootView, id);
            if (ivNeedHelpImg == null) {
                break missingId;
            }

            id = R.id.ll_btm;
            LinearLayout llBtm = ViewBindings.findChildViewById(rootView, id);
            if (llBtm == null) {
                break missingId;
            }

            id = R.id.pg_bar;
            ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
            if (pgBar == null) {
                break missingId;
            }

            id = R.id.rl_need_help_container;
            RelativeLayout rlNeedHelpContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlNeedHelpContainer == null) {
                break missingId;
            }

            id = R.id.textView25;
            TextView textView25 = ViewBindings.findChildViewById(rootView, id);
            if (textView25 == null) {
                break missingId;
            }

            id = R.id.tv_need_help_title;
            TextView tvNeedHelpTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNeedHelpTitle == null) {
                break missingId;
            }

            id = R.id.tv_recommendation;
            TextView tvRecommendation = ViewBindings.findChildViewById(rootView, id);
            if (tvRecommendation == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed. Casting the root throws
            // ClassCastException if it is not a CoordinatorLayout.
            return new EligibilityContactBankBinding((CoordinatorLayout) rootView, btnContinue,
                    constraintLayout, ibClose, imageView3, ivArrowItem, ivNeedHelpImg, llBtm,
                    pgBar, rlNeedHelpContainer, textView25, tvNeedHelpTitle, tvRecommendation);
        }
        // Reached only via break missingId. The String may share the label's name because Java
        // keeps labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
