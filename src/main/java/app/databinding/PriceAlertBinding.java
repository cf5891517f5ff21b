/*
 * Binds the views of the fragment_price_alert layout, whose root is a ScrollView holding three
 * EditText inputs, to typed final fields. inflate builds the tree and hands the root to bind. bind
 * looks up twenty-two child views in a fixed order and passes them, together with the root, to the
 * private constructor. The root fills two fields, rootView and scrollView, so both refer to the
 * same object. The first view not found ends bind with a NullPointerException naming its id, so a
 * returned binding has no null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.prirevel.consumerapp.R;

public final class PriceAlertBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the same instance as scrollView.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final AppCompatButton btnSend;

    /**
     * A Material CircularRevealCardView. The view with this id must be of this class, because bind
     * assigns the lookup result to a local of this type.
     */
    @NonNull
    public final CircularRevealCardView cvImageCarContainer;

    @NonNull
    public final EditText etEmail;

    @NonNull
    public final EditText etMobile;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageButton ibBackOne;

    @NonNull
    public final ImageView ivCarImage;

    @NonNull
    public final ProgressBar pgBar;

    /**
     * Bound from the id pg_bar_0ne, whose name contains a digit. The layout must use exactly that
     * id for this field to bind.
     */
    @NonNull
    public final ProgressBar pgBarOne;

    /**
     * Not found by id lookup: bind sets this to the root view itself, so it can never trigger the
     * missing-view exception.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvEmailLbl;

    @NonNull
    public final TextView tvMileage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNameLbl;

    @NonNull
    public final TextView tvPhoneLbl;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleSub;

    @NonNull
    public final TextView tvYear;

    /**
     * v1, v2 and view4 are typed as plain View, so a view of any class with these ids binds
     * without a cast failure.
     */
    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    @NonNull
    public final View view4;

    /**
     * Parameter order differs from field order, with scrollView between ivCarImage and pgBar, and
     * bind's call follows this order. Same-typed arguments, such as the ten TextViews or the two
     * ProgressBars, are matched only by position, so swapping two still compiles but binds the
     * wrong views.
     */
    private PriceAlertBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnSend,
            @NonNull CircularRevealCardView cvImageCarContainer, @NonNull EditText etEmail,
            @NonNull EditText etMobile, @NonNull EditText etName, @NonNull ImageButton ibBackOne,
            @NonNull ImageView ivCarImage, @NonNull ScrollView scrollView, @NonNull ProgressBar pgBar,
            @NonNull ProgressBar pgBarOne, @NonNull TextView tvDesc, @NonNull TextView tvEmailLbl,
            @NonNull TextView tvMileage, @NonNull TextView tvName, @NonNull TextView tvNameLbl,
            @NonNull TextView tvPhoneLbl, @NonNull TextView tvPrice, @NonNull TextView tvTitle,
            @NonNull TextView tvTitleSub, @NonNull TextView tvYear, @NonNull View v1, @NonNull View v2,
            @NonNull View view4) {
        this.rootView = rootView;
        this.btnSend = btnSend;
        this.cvImageCarContainer = cvImageCarContainer;
        this.etEmail = etEmail;
        this.etMobile = etMobile;
        this.etName = etName;
        this.ibBackOne = ibBackOne;
        this.ivCarImage = ivCarImage;
        this.scrollView = scrollView;
        this.pgBar = pgBar;
        this.pgBarOne = pgBarOne;
        this.tvDesc = tvDesc;
        this.tvEmailLbl = tvEmailLbl;
        this.tvMileage = tvMileage;
        this.tvName = tvName;
        this.tvNameLbl = tvNameLbl;
        this.tvPhoneLbl = tvPhoneLbl;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
        this.tvTitleSub = tvTitleSub;
        this.tvYear = tvYear;
        this.v1 = v1;
        this.v2 = v2;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false, so parent only supplies layout params for the root. The root is added
     * afterwards when attachToParent is true, which then requires a non-null parent. Only this
     * three-argument inflate is offered.
     */
    @NonNull
    public static PriceAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_price_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PriceAlertBinding bind(@NonNull View rootView) {
        // id holds the id being looked up and outlives the labeled block, so after a break it
        // names the first view that was missing.
        int id;
        missingId: {
            id = R.id.btn_send;
            AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.cv_image_car_container;
            CircularRevealCardView cvImageCarContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvImageCarContainer == null) {
                break missingId;
            }

            id = R.id.et_email;
            EditText etEmail = ViewBindings.findChildViewById(rootView, id);
            if (etEmail == null) {
                break missingId;
            }

            id = R.id.et_mobile;
            EditText etMobile = ViewBindings.findChildViewById(rootView, id);
            if (etMobile == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ib_back_one;
            ImageButton ibBackOne = ViewBindings.findChildViewById(rootView, id);
            if (ibBackOne == null) {
                break missingId;
            }

            id = R.id.iv_car_image;
            ImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
            if (ivCarImage == null) {
                break missingId;
            }

            // The root is cast here, between lookups. A root that is not a ScrollView throws
            // ClassCastException before any later view is checked, so, for example, a missing
            // tv_desc goes unreported if this cast fails first.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.pg_bar;
            ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
            if (pgBar == null) {
                break missingId;
            }

            // The field is pgBarOne, but the id looked up is pg_bar_0ne.
            id = R.id.pg_bar_0ne;
            ProgressBar pgBarOne = ViewBindings.findChildViewById(rootView, id);
            if (pgBarOne == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_email_lbl;
            TextView tvEmailLbl = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailLbl == null) {
                break missingId;
            }

            id = R.id.tv_mileage;
            TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
            if (tvMileage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_name_lbl;
            TextView tvNameLbl = ViewBindings.findChildViewById(rootView, id);
            if (tvNameLbl == null) {
                break missingId;
            }

            id = R.id.tv_phone_lbl;
            TextView tvPhoneLbl = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneLbl == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_title_sub;
            TextView tvTitleSub = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSub == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = ViewBindings.findChildViewById(rootView, id);
            if (tvYear == null) {
                break missingId;
            }

            // v1, v2 and view4 come last, so they are reported missing only when every earlier
            // view was found.
            id = R.id.v1;
            View v1 = ViewBindings.findChildViewById(rootView, id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            View v2 = ViewBindings.findChildViewById(rootView, id);
            if (v2 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // The root is cast again for rootView. The earlier cast for scrollView has already
            // succeeded by this point, so this one cannot fail.
            return new PriceAlertBinding((ScrollView) rootView, btnSend, cvImageCarContainer,
                    etEmail, etMobile, etName, ibBackOne, ivCarImage, scrollView, pgBar, pgBarOne,
                    tvDesc, tvEmailLbl, tvMileage, tvName, tvNameLbl, tvPhoneLbl, tvPrice, tvTitle,
                    tvTitleSub, tvYear, v1, v2, view4);
        }
        // Reached only through break missingId. If et_mobile is absent, for example, id still
        // equals R.id.et_mobile, and the message ends with its resource name in package:type/entry
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
