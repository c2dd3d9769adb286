/*
 * Gives typed access to the order line layout, whose root is a LinearLayout rather than a card. It
 * holds four text views and a delete button. inflate produces the tree from the layout and hands
 * its root to bind. bind verifies every required ID before constructing, so a layout change that
 * drops one fails immediately with the missing resource name. getRoot's return type is narrowed to
 * LinearLayout, so callers can use layout-specific methods without casting.
 */
package ir.caldara.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ir.caldara.provider.R;

public final class ItemOrderItemBinding implements ViewBinding {

    /**
     * All five view fields are final and filled only by bind, so none of them is null on a
     * constructed binding.
     */
    public final TextView tvTitle;
    public final TextView tvAmount;
    public final TextView tvTotal;
    public final TextView tvApproval;
    public final MaterialButton btnDelete;

    private final LinearLayout rootView;

    private ItemOrderItemBinding(
            @NonNull LinearLayout root,
            @NonNull TextView tvTitle,
            @NonNull TextView tvAmount,
            @NonNull TextView tvTotal,
            @NonNull TextView tvApproval,
            @NonNull MaterialButton btnDelete) {
        this.rootView = root;
        this.tvTitle = tvTitle;
        this.tvAmount = tvAmount;
        this.tvTotal = tvTotal;
        this.tvApproval = tvApproval;
        this.btnDelete = btnDelete;
    }

    @NonNull
    public static ItemOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOrderItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is never attached by the inflater itself; with attachToParent true it is added
        // through addView, which fails if parent is null.
        View root = inflater.inflate(R.layout.item_order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOrderItemBinding bind(@NonNull View root) {
        // Order is alphabetical by ID, starting with btnDelete; the first absent ID stops binding,
        // so only one missing view is reported per failure.
        int id;
        id = R.id.btnDelete;
        MaterialButton btnDelete = ViewBindings.findChildViewById(root, id);
        if (btnDelete == null)
            throw missingId(root, id);
        id = R.id.tvAmount;
        TextView tvAmount = ViewBindings.findChildViewById(root, id);
        if (tvAmount == null)
            throw missingId(root, id);
        id = R.id.tvApproval;
        TextView tvApproval = ViewBindings.findChildViewById(root, id);
        if (tvApproval == null)
            throw missingId(root, id);
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(root, id);
        if (tvTitle == null)
            throw missingId(root, id);
        id = R.id.tvTotal;
        TextView tvTotal = ViewBindings.findChildViewById(root, id);
        if (tvTotal == null)
            throw missingId(root, id);
        // The root must be a LinearLayout; a layout whose top element changes type throws
        // ClassCastException here instead of at later use.
        return new ItemOrderItemBinding((LinearLayout) root, tvTitle, tvAmount, tvTotal, tvApproval, btnDelete);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        // Overrides ViewBinding.getRoot with a narrower return type, which the language allows for
        // covariant overrides.
        return rootView;
    }

    private static NullPointerException missingId(@NonNull View root, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
