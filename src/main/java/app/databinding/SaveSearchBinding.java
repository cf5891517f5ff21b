/*
 * Binds the views of the fragment_save_search layout, rooted in a ConstraintLayout, to typed final
 * fields. inflate builds the tree and passes the root to bind. bind looks up fourteen child views
 * in a fixed order and, once all are found, hands them with the root to the private constructor.
 * The first lookup that returns null aborts bind with a NullPointerException naming the missing
 * id, so no field of a returned binding is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

public final class SaveSearchBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is typed ConstraintLayout because bind casts the layout's root to
     * that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout frstContainer;

    /**
     * Despite the img prefix, this is a TextView. The view with id img_description must be a
     * TextView, or bind throws ClassCastException.
     */
    @NonNull
    public final TextView imgDescription;

    @NonNull
    public final ImageView imgEmptyItems;

    @NonNull
    public final ImageView imgFrstTik;

    @NonNull
    public final ImageView imgScondTik;

    @NonNull
    public final ImageView imgThrdTik;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ProgressBar pgBar;

    /**
     * Only bound here. This class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvSaveSearch;

    /**
     * A ScrollView found under the root, separate from the ConstraintLayout root. bind checks only
     * that a view with this id exists, not where in the tree it sits.
     */
    @NonNull
    public final ScrollView scrollContainer;

    @NonNull
    public final RelativeLayout seconedContainer;

    @NonNull
    public final TextView tvSybTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so a view of any class with id view binds.
     */
    @NonNull
    public final View view;

    /**
     * Private, so only bind constructs instances, after rejecting null arguments. The two
     * RelativeLayouts, four ImageViews and three TextViews are matched by position, so swapping
     * same-typed arguments still compiles but binds the wrong views.
     */
    private SaveSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout frstContainer, @NonNull TextView imgDescription,
            @NonNull ImageView imgEmptyItems, @NonNull ImageView imgFrstTik,
            @NonNull ImageView imgScondTik, @NonNull ImageView imgThrdTik,
            @NonNull ImageView ivBack, @NonNull ProgressBar pgBar,
            @NonNull RecyclerView rvSaveSearch, @NonNull ScrollView scrollContainer,
            @NonNull RelativeLayout seconedContainer, @NonNull TextView tvSybTitle,
            @NonNull TextView tvTitle, @NonNull View view) {
        this.rootView = rootView;
        this.frstContainer = frstContainer;
        this.imgDescription = imgDescription;
        this.imgEmptyItems = imgEmptyItems;
        this.imgFrstTik = imgFrstTik;
        this.imgScondTik = imgScondTik;
        this.imgThrdTik = imgThrdTik;
        this.ivBack = ivBack;
        this.pgBar = pgBar;
        this.rvSaveSearch = rvSaveSearch;
        this.scrollContainer = scrollContainer;
        this.seconedContainer = seconedContainer;
        this.tvSybTitle = tvSybTitle;
        this.tvTitle = tvTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * attachToRoot is false, so parent only supplies layout params for the root. The root is added
     * afterwards when attachToParent is true, and that requires a non-null parent. No one-argument
     * inflate is offered.
     */
    @NonNull
    public static SaveSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_save_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SaveSearchBinding bind(@NonNull View rootView) {
        // id outlives the labeled block so it names the failing lookup after a break. For example,
        // if rv_save_search is absent, the first eight lookups succeed, id stays
        // R.id.rv_save_search, and the break skips the remaining five.
        int id;
        missingId: {
            // The ids frstContainer and seconedContainer must be spelled exactly as written here
            // for these fields to bind.
            id = R.id.frstContainer;
            RelativeLayout frstContainer = ViewBindings.findChildViewById(rootView, id);
            if (frstContainer == null) {
                break missingId;
            }

            id = R.id.img_description;
            TextView imgDescription = ViewBindings.findChildViewById(rootView, id);
            if (imgDescription == null) {
                break missingId;
            }

            id = R.id.img_empty_items;
            ImageView imgEmptyItems = ViewBindings.findChildViewById(rootView, id);
            if (imgEmptyItems == null) {
                break missingId;
            }

            id = R.id.img_frst_tik;
            ImageView imgFrstTik = ViewBindings.findChildViewById(rootView, id);
            if (imgFrstTik == null) {
                break missingId;
            }

            id = R.id.img_scond_tik;
            ImageView imgScondTik = ViewBindings.findChildViewById(rootView, id);
            if (imgScondTik == null) {
                break missingId;
            }

            id = R.id.img_thrd_tik;
            ImageView imgThrdTik = ViewBindings.findChildViewById(rootView, id);
            if (imgThrdTik == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.pg_bar;
            ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
            if (pgBar == null) {
                break missingId;
            }

            id = R.id.rv_save_search;
            RecyclerView rvSaveSearch = ViewBindings.findChildViewById(rootView, id);
            if (rvSaveSearch == null) {
                break missingId;
            }

            id = R.id.scrollContainer;
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = R.id.seconedContainer;
            RelativeLayout seconedContainer = ViewBindings.findChildViewById(rootView, id);
            if (seconedContainer == null) {
                break missingId;
            }

            id = R.id.tv_syb_title;
            TextView tvSybTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSybTitle == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Looked up last, so a missing view id is reported only when all thirteen earlier
            // views were found.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. Casting the root throws
            // ClassCastException if it is not a ConstraintLayout.
            return new SaveSearchBinding((ConstraintLayout) rootView, frstContainer, imgDescription,
                    imgEmptyItems, imgFrstTik, imgScondTik, imgThrdTik, ivBack, pgBar, rvSaveSearch,
                    scrollContainer, seconedContainer, tvSybTitle, tvTitle, view);
        }
        // Reached only through break missingId. getResourceName turns the id into its full
        // package:type/entry name, so a missing tv_title gives a message ending in id/tv_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
