/*
 * Holds direct references to the views of the fragment_car_edit_details layout, so callers can
 * reach them without repeated ID lookups. inflate builds that view tree and hands its root to
 * bind, which looks up each of thirty required child views by resource ID, throws at the first
 * absent one, and passes them all to the private constructor. Every field is final and assigned
 * once, and getRoot returns the same root view that bind searched. Callers either inflate a fresh
 * tree or bind one already inflated; both paths end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

/**
 * Implements ViewBinding so code working with any binding can reach the root through getRoot;
 * instances come only from inflate or bind because the constructor is private.
 */
public final class CarEditDetailsBinding implements ViewBinding {

    /**
     * The root that bind searched, stored as a ConstraintLayout, so bind requires the layout's
     * root element to be of that type.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final AppCompatButton btnContinue;
    /**
     * The five arrow ImageViews are found under the btn_arrow_* IDs, not iv_* IDs, so renaming
     * them in the layout means changing the IDs used in bind.
     */
    @NonNull public final ImageView ivArrowMake;
    @NonNull public final ImageView ivArrowModel;
    @NonNull public final ImageView ivArrowPrice;
    @NonNull public final ImageView ivArrowTrim;
    @NonNull public final ImageView ivArrowYear;
    /**
     * Separator found under R.id.view; in bind it is held in a local named viewSeparator before
     * landing in this field.
     */
    @NonNull public final View view;

    @NonNull public final TextView tvCarMake;
    /**
     * Each *Label field is filled from the matching tv_car_*_value ID, while the fields without
     * the suffix come from the plain tv_car_* IDs; for example tvCarMakeLabel holds the view with
     * ID tv_car_make_value and tvCarMake the one with ID tv_car_make.
     */
    @NonNull public final TextView tvCarMakeLabel;
    @NonNull public final TextView tvCarMileage;
    @NonNull public final TextView tvCarMileageLabel;
    @NonNull public final TextView tvCarModel;
    @NonNull public final TextView tvCarModelLabel;
    @NonNull public final TextView tvCarPrice;
    @NonNull public final TextView tvCarPriceLabel;
    @NonNull public final TextView tvCarTrim;
    @NonNull public final TextView tvCarTrimLabel;
    @NonNull public final TextView tvCarYear;
    @NonNull public final TextView tvCarYearLabel;

    @NonNull public final TextView textViewTitle;
    @NonNull public final ImageButton ibBack;
    /**
     * Typed ImageView and bound from R.id.btn_mileage_value, so the view under that ID must be an
     * ImageView or a subclass.
     */
    @NonNull public final ImageView btnMileageValue;


    @NonNull public final CardView cvMake;
    @NonNull public final CardView cvModel;
    @NonNull public final CardView cvYear;
    @NonNull public final CardView cvPrice;
    @NonNull public final CardView cvTrim;
    @NonNull public final CardView cvMileage;

    @NonNull public final LinearLayout llBtm;

    @NonNull public final ProgressBar pgBar;

    /**
     * Only stores references and performs no checks, relying on bind to have rejected every null
     * view. Many parameters share a type, so the argument order in bind must match this list
     * exactly; swapping two TextViews would compile yet wire fields to the wrong views.
     */
    private CarEditDetailsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnContinue,
            @NonNull ImageView ivArrowMake,
            @NonNull ImageView ivArrowModel,
            @NonNull ImageView ivArrowPrice,
            @NonNull ImageView ivArrowTrim,
            @NonNull ImageView ivArrowYear,
            @NonNull View view,
            @NonNull TextView tvCarMake,
            @NonNull TextView tvCarMakeLabel,
            @NonNull TextView tvCarMileage,
            @NonNull TextView tvCarMileageLabel,
            @NonNull TextView tvCarModel,
            @NonNull TextView tvCarModelLabel,
            @NonNull TextView tvCarPrice,
            @NonNull TextView tvCarPriceLabel,
            @NonNull TextView tvCarTrim,
            @NonNull TextView tvCarTrimLabel,
            @NonNull TextView tvCarYear,
            @NonNull TextView tvCarYearLabel,
            @NonNull TextView textViewTitle,
            @NonNull ImageButton ibBack,
            @NonNull ImageView btnMileageValue,
            @NonNull CardView cvMake,
            @NonNull CardView cvModel,
            @NonNull CardView cvYear,
            @NonNull CardView cvPrice,
            @NonNull CardView cvTrim,
            @NonNull CardView cvMileage,
            @NonNull LinearLayout llBtm,
            @NonNull ProgressBar pgBar) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.ivArrowMake = ivArrowMake;
        this.ivArrowModel = ivArrowModel;
        this.ivArrowPrice = ivArrowPrice;
        this.ivArrowTrim = ivArrowTrim;
        this.ivArrowYear = ivArrowYear;
        this.view = view;
        this.tvCarMake = tvCarMake;
        this.tvCarMakeLabel = tvCarMakeLabel;
        this.tvCarMileage = tvCarMileage;
        this.tvCarMileageLabel = tvCarMileageLabel;
        this.tvCarModel = tvCarModel;
        this.tvCarModelLabel = tvCarModelLabel;
        this.tvCarPrice = tvCarPrice;
        this.tvCarPriceLabel = tvCarPriceLabel;
        this.tvCarTrim = tvCarTrim;
        this.tvCarTrimLabel = tvCarTrimLabel;
        this.tvCarYear = tvCarYear;
        this.tvCarYearLabel = tvCarYearLabel;
        this.textViewTitle = textViewTitle;
        this.ibBack = ibBack;
        this.btnMileageValue = btnMileageValue;
        this.cvMake = cvMake;
        this.cvModel = cvModel;
        this.cvYear = cvYear;
        this.cvPrice = cvPrice;
        this.cvTrim = cvTrim;
        this.cvMileage = cvMileage;
        this.llBtm = llBtm;
        this.pgBar = pgBar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the same instance bind received, already typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static CarEditDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater uses parent only to build layout
        // params for root without adding it; attaching is done separately below.
        View root = inflater.inflate(R.layout.fragment_car_edit_details, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null because addView is called on it
            // directly. The view is added before bind runs, so if a required ID is missing the
            // exception is thrown with root already attached to parent.
            parent.addView(root);
        }
        // All ID checks live in bind, so inflate and bind fail the same way on an incomplete
        // layout.
        return bind(root);
    }

    /**
     * Works on any already inflated tree, not only one from inflate. Lookups run in alphabetical
     * order of the ID names, and the first one returning null aborts with the exception from
     * missingId; if both cv_make and tv_car_year are absent, only cv_make is reported because it
     * is checked first.
     */
    @NonNull
    public static CarEditDetailsBinding bind(@NonNull View rootView) {
        // Find each view by ID
        int id = R.id.btn_arrow_make;
        // findChildViewById is generic and takes ImageView from this assignment; a view of another
        // class under this ID fails with ClassCastException here rather than producing null.
        ImageView ivArrowMake = ViewBindings.findChildViewById(rootView, id);
        // The single id variable is reassigned before each lookup, so the throw always names
        // exactly the ID that failed.
        if (ivArrowMake == null) throw missingId(rootView, id);

        id = R.id.btn_arrow_model;
        ImageView ivArrowModel = ViewBindings.findChildViewById(rootView, id);
        if (ivArrowModel == null) throw missingId(rootView, id);

        id = R.id.btn_arrow_price;
        ImageView ivArrowPrice = ViewBindings.findChildViewById(rootView, id);
        if (ivArrowPrice == null) throw missingId(rootView, id);

        id = R.id.btn_arrow_trim;
        ImageView ivArrowTrim = ViewBindings.findChildViewById(rootView, id);
        if (ivArrowTrim == null) throw missingId(rootView, id);

        id = R.id.btn_arrow_year;
        ImageView ivArrowYear = ViewBindings.findChildViewById(rootView, id);
        if (ivArrowYear == null) throw missingId(rootView, id);

        id = R.id.btn_continue;
        // The view under btn_continue must be an AppCompatButton or a subclass for this assignment
        // to succeed.
        AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
        if (btnContinue == null) throw missingId(rootView, id);

        id = R.id.btn_mileage_value;
        ImageView btnMileageValue = ViewBindings.findChildViewById(rootView, id);
        if (btnMileageValue == null) throw missingId(rootView, id);

        id = R.id.cv_make;
        CardView cvMake = ViewBindings.findChildViewById(rootView, id);
        if (cvMake == null) throw missingId(rootView, id);

        id = R.id.cv_mileage;
        CardView cvMileage = ViewBindings.findChildViewById(rootView, id);
        if (cvMileage == null) throw missingId(rootView, id);

        id = R.id.cv_model;
        CardView cvModel = ViewBindings.findChildViewById(rootView, id);
        if (cvModel == null) throw missingId(rootView, id);

        id = R.id.cv_price;
        CardView cvPrice = ViewBindings.findChildViewById(rootView, id);
        if (cvPrice == null) throw missingId(rootView, id);

        id = R.id.cv_trim;
        CardView cvTrim = ViewBindings.findChildViewById(rootView, id);
        if (cvTrim == null) throw missingId(rootView, id);

        id = R.id.cv_year;
        CardView cvYear = ViewBindings.findChildViewById(rootView, id);
        if (cvYear == null) throw missingId(rootView, id);

        id = R.id.ib_back;
        ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
        if (ibBack == null) throw missingId(rootView, id);

        id = R.id.ll_btm;
        LinearLayout llBtm = ViewBindings.findChildViewById(rootView, id);
        if (llBtm == null) throw missingId(rootView, id);

        id = R.id.pg_bar;
        ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
        if (pgBar == null) throw missingId(rootView, id);

        id = R.id.textView_title;
        TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
        if (textViewTitle == null) throw missingId(rootView, id);

        id = R.id.tv_car_make;
        TextView tvCarMake = ViewBindings.findChildViewById(rootView, id);
        if (tvCarMake == null) throw missingId(rootView, id);

        id = R.id.tv_car_make_value;
        // The view under tv_car_make_value goes into tvCarMakeLabel; the same value-to-Label
        // pairing repeats below for mileage, model, price, trim and year.
        TextView tvCarMakeLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvCarMakeLabel == null) throw missingId(rootView, id);

        id = R.id.tv_car_mileage;
        TextView tvCarMileage = ViewBindings.findChildViewById(rootView, id);
        if (tvCarMileage == null) throw missingId(rootView, id);

        id = R.id.tv_car_mileage_value;
        TextView tvCarMileageLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvCarMileageLabel == null) throw missingId(rootView, id);

        id = R.id.tv_car_model;
        TextView tvCarModel = ViewBindings.findChildViewById(rootView, id);
        if (tvCarModel == null) throw missingId(rootView, id);

        id = R.id.tv_car_model_value;
        TextView tvCarModelLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvCarModelLabel == null) throw missingId(rootView, id);

        id = R.id.tv_car_price;
        TextView tvCarPrice = ViewBindings.findChildViewById(rootView, id);
        if (tvCarPrice == null) throw missingId(rootView, id);

        id = R.id.tv_car_price_value;
        TextView tvCarPriceLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvCarPriceLabel == null) throw missingId(rootView, id);

        id = R.id.tv_car_trim;
        TextView tvCarTrim = ViewBindings.findChildViewById(rootView, id);
        if (tvCarTrim == null) throw missingId(rootView, id);

        id = R.id.tv_car_trim_value;
        TextView tvCarTrimLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvCarTrimLabel == null) throw missingId(rootView, id);

        id = R.id.tv_car_year;
        TextView tvCarYear = ViewBindings.findChildViewById(rootView, id);
        if (tvCarYear == null) throw missingId(rootView, id);

        id = R.id.tv_car_year_value;
        TextView tvCarYearLabel = ViewBindings.findChildViewById(rootView, id);
        if (tvCarYearLabel == null) throw missingId(rootView, id);

        id = R.id.view;
        // Kept in a local named viewSeparator and passed into the view field through the
        // constructor.
        View viewSeparator = ViewBindings.findChildViewById(rootView, id);
        if (viewSeparator == null) throw missingId(rootView, id);

        // The root cast runs only after all thirty lookups succeed, so a root that is not a
        // ConstraintLayout fails with ClassCastException instead of the missing-ID exception.
        return new CarEditDetailsBinding(
                (ConstraintLayout) rootView,
                btnContinue,
                ivArrowMake,
                ivArrowModel,
                ivArrowPrice,
                ivArrowTrim,
                ivArrowYear,
                viewSeparator,
                tvCarMake,
                tvCarMakeLabel,
                tvCarMileage,
                tvCarMileageLabel,
                tvCarModel,
                tvCarModelLabel,
                tvCarPrice,
                tvCarPriceLabel,
                tvCarTrim,
                tvCarTrimLabel,
                tvCarYear,
                tvCarYearLabel,
                textViewTitle,
                ibBack,
                btnMileageValue,
                cvMake,
                cvModel,
                cvYear,
                cvPrice,
                cvTrim,
                cvMileage,
                llBtm,
                pgBar);
    }

    /**
     * Builds but does not throw the exception, so each caller writes throw missingId(...) and the
     * compiler sees the branch end there. getResourceName yields the full package:type/entry form,
     * so a missing ib_back reads as <package>:id/ib_back in the message; an ID unknown to the
     * resources makes getResourceName itself throw Resources.NotFoundException first.
     */
    private static NullPointerException missingId(View rootView, int id) {
        String name = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
