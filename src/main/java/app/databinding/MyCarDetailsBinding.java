/*
 * Holds direct references to the views of the fragment_my_car_details layout for the car details
 * screen. inflate builds that tree and passes its root to bind, which looks up thirty-three child
 * views by ID, throws at the first missing one, and hands them with the root to the private
 * constructor. The root is exposed twice, through getRoot and through the contentMain field, both
 * being the same ConstraintLayout object. All fields are final and set once, so the binding never
 * changes after bind returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.prirevel.consumerapp.R;

/**
 * Implements ViewBinding; created only through inflate or bind since the constructor is private.
 */
public final class MyCarDetailsBinding implements ViewBinding {

    /**
     * The call and chat buttons are MaterialButton while the other three btn fields are
     * AppCompatButton; bind's declared types must match the classes used in the layout or the
     * assignments throw ClassCastException.
     */
    @NonNull public final MaterialButton btnCall;
    @NonNull public final MaterialButton btnChat;
    @NonNull public final AppCompatButton btnEdit;
    @NonNull public final AppCompatButton btnUpdatePrice;
    @NonNull public final AppCompatButton btnViewPubCar;

    /**
     * Not looked up by ID: bind casts the root view itself into this field, so it is the very
     * object returned by getRoot.
     */
    @NonNull public final ConstraintLayout contentMain;
    @NonNull public final CircularRevealCardView cvImageCarContainer;

    /**
     * Typed AppCompatButton and bound from R.id.ib_cancel, so the view under that ID must be that
     * class or a subclass.
     */
    @NonNull public final AppCompatButton ibCancel;
    @NonNull public final ImageView ivArrowItem;
    @NonNull public final ImageView ivBack;
    @NonNull public final ImageView ivCarImage;
    @NonNull public final ImageView ivNeedHelpImg;
    @NonNull public final ImageView ivStats;

    /**
     * A ConstraintLayout bound from R.id.ll_agent; if the layout places any other class there,
     * bind fails with ClassCastException.
     */
    @NonNull public final ConstraintLayout llAgent;
    @NonNull public final LinearLayout llViewCar;

    @NonNull public final NestedScrollView nsvMain;

    @NonNull public final ProgressBar pgBarCarDetails;

    @NonNull public final RelativeLayout rlNeedHelpContainer;

    @NonNull public final RecyclerView rvSteps;

    /**
     * Filled from the constructor parameter shvContainerOne, which bind finds under
     * R.id.shv_container_one.
     */
    @NonNull public final ShimmerFrameLayout shvContainer;

    @NonNull public final TextView tvAgent;
    @NonNull public final TextView tvAgentLbl;
    @NonNull public final TextView tvMileage;
    @NonNull public final TextView tvName;
    @NonNull public final TextView tvNeedHelpTitle;
    @NonNull public final TextView tvPrice;
    @NonNull public final TextView tvStepNumber;
    @NonNull public final TextView tvSteps;
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvYear;

    /**
     * The four separators come from R.id.view through R.id.view4 in matching order, held in bind
     * as viewSeparator through viewSeparator4.
     */
    @NonNull public final View view;
    @NonNull public final View view2;
    @NonNull public final View view3;
    @NonNull public final View view4;

    /**
     * Only assigns and performs no checks, relying on bind for non-null views. With thirty-five
     * parameters, many of one type, the argument order in bind must match this list exactly;
     * swapping two TextViews compiles but wires the wrong views.
     */
    private MyCarDetailsBinding(@NonNull ConstraintLayout rootView,
                                @NonNull MaterialButton btnCall,
                                @NonNull MaterialButton btnChat,
                                @NonNull AppCompatButton btnEdit,
                                @NonNull AppCompatButton btnUpdatePrice,
                                @NonNull AppCompatButton btnViewPubCar,
                                @NonNull ConstraintLayout contentMain,
                                @NonNull CircularRevealCardView cvImageCarContainer,
                                @NonNull AppCompatButton ibCancel,
                                @NonNull ImageView ivArrowItem,
                                @NonNull ImageView ivBack,
                                @NonNull ImageView ivCarImage,
                                @NonNull ImageView ivNeedHelpImg,
                                @NonNull ImageView ivStats,
                                @NonNull ConstraintLayout llAgent,
                                @NonNull LinearLayout llViewCar,
                                @NonNull NestedScrollView nsvMain,
                                @NonNull ProgressBar pgBarCarDetails,
                                @NonNull RelativeLayout rlNeedHelpContainer,
                                @NonNull RecyclerView rvSteps,
                                @NonNull ShimmerFrameLayout shvContainerOne,
                                @NonNull TextView tvAgent,
                                @NonNull TextView tvAgentLbl,
                                @NonNull TextView tvMileage,
                                @NonNull TextView tvName,
                                @NonNull TextView tvNeedHelpTitle,
                                @NonNull TextView tvPrice,
                                @NonNull TextView tvStepNumber,
                                @NonNull TextView tvSteps,
                                @NonNull TextView tvTitle,
                                @NonNull TextView tvYear,
                                @NonNull View view,
                                @NonNull View view2,
                                @NonNull View view3,
                                @NonNull View view4) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.btnChat = btnChat;
        this.btnEdit = btnEdit;
        this.btnUpdatePrice = btnUpdatePrice;
        this.btnViewPubCar = btnViewPubCar;
        this.contentMain = contentMain;
        this.cvImageCarContainer = cvImageCarContainer;
        this.ibCancel = ibCancel;
        this.ivArrowItem = ivArrowItem;
        this.ivBack = ivBack;
        this.ivCarImage = ivCarImage;
        this.ivNeedHelpImg = ivNeedHelpImg;
        this.ivStats = ivStats;
        this.llAgent = llAgent;
        this.llViewCar = llViewCar;
        this.nsvMain = nsvMain;
        this.pgBarCarDetails = pgBarCarDetails;
        this.rlNeedHelpContainer = rlNeedHelpContainer;
        this.rvSteps = rvSteps;
        this.shvContainer = shvContainerOne;
        this.tvAgent = tvAgent;
        this.tvAgentLbl = tvAgentLbl;
        this.tvMileage = tvMileage;
        this.tvName = tvName;
        this.tvNeedHelpTitle = tvNeedHelpTitle;
        this.tvPrice = tvPrice;
        this.tvStepNumber = tvStepNumber;
        this.tvSteps = tvSteps;
        this.tvTitle = tvTitle;
        this.tvYear = tvYear;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    /**
     * Declared after the constructor, which Java allows since declaration order does not affect
     * assignment in the constructor; it holds the searched root returned by getRoot.
     */
    @NonNull private final ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same object as contentMain, because bind passes the one root reference for both.
        return rootView;
    }

    @NonNull
    public static MyCarDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot is always false, so the inflater uses parent only for layout params;
        // attaching, when requested, happens through addView below.
        View v = inflater.inflate(R.layout.fragment_my_car_details, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true. Attaching happens before
            // bind, so if a required view is missing the exception is thrown with v already added
            // to parent.
            parent.addView(v);
        }
        // All ID checks live in bind, shared with callers that bind a tree they inflated
        // themselves.
        return bind(v);
    }

    @NonNull
    public static MyCarDetailsBinding bind(@NonNull View rootView) {
        // One id variable is reassigned before each lookup so the throw names the ID that failed.
        int id;

        id = R.id.btn_call;
        // findChildViewById takes MaterialButton from this assignment; a view of another class
        // under btn_call raises ClassCastException here instead of the missing-ID exception.
        MaterialButton btnCall = ViewBindings.findChildViewById(rootView, id);
        if (btnCall == null) throw missingId(rootView, id);

        id = R.id.btn_chat;
        MaterialButton btnChat = ViewBindings.findChildViewById(rootView, id);
        if (btnChat == null) throw missingId(rootView, id);

        id = R.id.btn_edit;
        AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
        if (btnEdit == null) throw missingId(rootView, id);

        id = R.id.btn_update_price;
        AppCompatButton btnUpdatePrice = ViewBindings.findChildViewById(rootView, id);
        if (btnUpdatePrice == null) throw missingId(rootView, id);

        id = R.id.btn_view_pub_car;
        AppCompatButton btnViewPubCar = ViewBindings.findChildViewById(rootView, id);
        if (btnViewPubCar == null) throw missingId(rootView, id);

        // The root layout itself is also exposed as a field
        ConstraintLayout contentMain = (ConstraintLayout) rootView;

        // The root cast above runs after the five button lookups, so a root that is not a
        // ConstraintLayout passes those checks and then fails with ClassCastException before any
        // later lookup.
        id = R.id.cv_image_car_container;
        CircularRevealCardView cvImageCarContainer = ViewBindings.findChildViewById(rootView, id);
        if (cvImageCarContainer == null) throw missingId(rootView, id);

        id = R.id.ib_cancel;
        AppCompatButton ibCancel = ViewBindings.findChildViewById(rootView, id);
        if (ibCancel == null) throw missingId(rootView, id);

        id = R.id.iv_arrow_item;
        ImageView ivArrowItem = ViewBindings.findChildViewById(rootView, id);
        if (ivArrowItem == null) throw missingId(rootView, id);

        id = R.id.iv_back;
        ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
        if (ivBack == null) throw missingId(rootView, id);

        id = R.id.iv_car_image;
        ImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
        if (ivCarImage == null) throw missingId(rootView, id);

        id = R.id.iv_need_help_img;
        ImageView ivNeedHelpImg = ViewBindings.findChildViewById(rootView, id);
        if (ivNeedHelpImg == null) throw missingId(rootView, id);

        id = R.id.iv_stats;
        ImageView ivStats = ViewBindings.findChildViewById(rootView, id);
        if (ivStats == null) throw missingId(rootView, id);

        id = R.id.ll_agent;
        ConstraintLayout llAgent = ViewBindings.findChildViewById(rootView, id);
        if (llAgent == null) throw missingId(rootView, id);

        id = R.id.ll_view_car;
        LinearLayout llViewCar = ViewBindings.findChildViewById(rootView, id);
        if (llViewCar == null) throw missingId(rootView, id);

        id = R.id.nsv_main;
        NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
        if (nsvMain == null) throw missingId(rootView, id);

        id = R.id.pg_bar_car_details;
        ProgressBar pgBarCarDetails = ViewBindings.findChildViewById(rootView, id);
        if (pgBarCarDetails == null) throw missingId(rootView, id);

        id = R.id.rl_need_help_container;
        RelativeLayout rlNeedHelpContainer = ViewBindings.findChildViewById(rootView, id);
        if (rlNeedHelpContainer == null) throw missingId(rootView, id);

        id = R.id.rv_steps;
        RecyclerView rvSteps = ViewBindings.findChildViewById(rootView, id);
        if (rvSteps == null) throw missingId(rootView, id);

        id = R.id.shv_container_one;
        // The local keeps the ID's One suffix; the constructor stores it in the shvContainer
        // field.
        ShimmerFrameLayout shvContainerOne = ViewBindings.findChildViewById(rootView, id);
        if (shvContainerOne == null) throw missingId(rootView, id);

        id = R.id.tv_agent;
        TextView tvAgent = ViewBindings.findChildViewById(rootView, id);
        if (tvAgent == null) throw missingId(rootView, id);

        id = R.id.tv_agent_lbl;
        TextView tvAgentLbl = ViewBindings.findChildViewById(rootView, id);
        if (tvAgentLbl == null) throw missingId(rootView, id);

        id = R.id.tv_mileage;
        TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
        if (tvMileage == null) throw missingId(rootView, id);

        id = R.id.tv_name;
        TextView tvName = ViewBindings.findChildViewById(rootView, id);
        if (tvName == null) throw missingId(rootView, id);

        id = R.id.tv_need_help_title;
        TextView tvNeedHelpTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvNeedHelpTitle == null) throw missingId(rootView, id);

        id = R.id.tv_price;
        TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvPrice == null) throw missingId(rootView, id);

        id = R.id.tv_step_number;
        TextView tvStepNumber = ViewBindings.findChildViewById(rootView, id);
        if (tvStepNumber == null) throw missingId(rootView, id);

        id = R.id.tv_steps;
        TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
        if (tvSteps == null) throw missingId(rootView, id);

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) throw missingId(rootView, id);

        id = R.id.tv_year;
        TextView tvYear = ViewBindings.findChildViewById(rootView, id);
        if (tvYear == null) throw missingId(rootView, id);

        id = R.id.view;
        // R.id.view is one shared ID constant, also looked up by the car edit binding, but each
        // bind only searches the tree it is given.
        View viewSeparator = ViewBindings.findChildViewById(rootView, id);
        if (viewSeparator == null) throw missingId(rootView, id);

        id = R.id.view2;
        View viewSeparator2 = ViewBindings.findChildViewById(rootView, id);
        if (viewSeparator2 == null) throw missingId(rootView, id);

        id = R.id.view3;
        View viewSeparator3 = ViewBindings.findChildViewById(rootView, id);
        if (viewSeparator3 == null) throw missingId(rootView, id);

        id = R.id.view4;
        View viewSeparator4 = ViewBindings.findChildViewById(rootView, id);
        if (viewSeparator4 == null) throw missingId(rootView, id);

        // rootView is cast again here and contentMain was cast from the same reference, so both
        // arguments are one object.
        return new MyCarDetailsBinding(
                (ConstraintLayout) rootView,
                btnCall,
                btnChat,
                btnEdit,
                btnUpdatePrice,
                btnViewPubCar,
                contentMain,
                cvImageCarContainer,
                ibCancel,
                ivArrowItem,
                ivBack,
                ivCarImage,
                ivNeedHelpImg,
                ivStats,
                llAgent,
                llViewCar,
                nsvMain,
                pgBarCarDetails,
                rlNeedHelpContainer,
                rvSteps,
                shvContainerOne,
                tvAgent,
                tvAgentLbl,
                tvMileage,
                tvName,
                tvNeedHelpTitle,
                tvPrice,
                tvStepNumber,
                tvSteps,
                tvTitle,
                tvYear,
                viewSeparator,
                viewSeparator2,
                viewSeparator3,
                viewSeparator4
        );
    }

    /**
     * Returns rather than throws so each call site reads throw missingId(...), letting the
     * compiler treat the branch as ending. The message carries the full resource name from
     * getResourceName, such as <package>:id/btn_call when btn_call is absent; an ID unknown to the
     * resources makes getResourceName throw Resources.NotFoundException before this
     * NullPointerException is built.
     */
    private static NullPointerException missingId(@NonNull View rootView, int id) {
        String resName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
