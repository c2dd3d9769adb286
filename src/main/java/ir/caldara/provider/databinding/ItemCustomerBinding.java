/*
 * Gives typed access to the three text views of the customer row layout, so callers fill them
 * without repeated view lookups. Both inflate overloads end in bind. bind resolves each child by
 * ID and fails at the first ID it cannot find, so a binding that exists always holds non-null
 * views. getRoot returns the same card that was passed to bind.
 */
package ir.caldara.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.caldara.provider.R;

/**
 * ViewBinding هماهنگ با item_customer.xml.
 */
public final class ItemCustomerBinding implements ViewBinding {

    /**
     * Assigned once, only through bind, and never reassigned; tvMobile and tvVisits follow the
     * same rule.
     */
    public final TextView tvName;
    public final TextView tvMobile;
    public final TextView tvVisits;

    private final MaterialCardView rootView;

    private ItemCustomerBinding(
            @NonNull MaterialCardView root,
            @NonNull TextView tvName,
            @NonNull TextView tvMobile,
            @NonNull TextView tvVisits) {
        this.rootView = root;
        this.tvName = tvName;
        this.tvMobile = tvMobile;
        this.tvVisits = tvVisits;
    }

    @NonNull
    public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCustomerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root while it stays
        // detached; adding it happens below, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCustomerBinding bind(@NonNull View root) {
        // Lookups run in alphabetical ID order, not constructor order, so when both tvMobile and
        // tvName are absent the error names tvMobile.
        int id;
        id = R.id.tvMobile;
        TextView tvMobile = ViewBindings.findChildViewById(root, id);
        if (tvMobile == null)
            throw missingId(root, id);
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(root, id);
        if (tvName == null)
            throw missingId(root, id);
        id = R.id.tvVisits;
        TextView tvVisits = ViewBindings.findChildViewById(root, id);
        if (tvVisits == null)
            throw missingId(root, id);
        // The cast throws ClassCastException if the layout's top element is not a
        // MaterialCardView.
        return new ItemCustomerBinding((MaterialCardView) root, tvName, tvMobile, tvVisits);
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    private static NullPointerException missingId(@NonNull View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
