/*
 * Gives typed access to the service row layout: title and meta text views plus a delete button on
 * a card. The inflate overloads hand their root to bind. bind checks all three IDs before
 * construction and stops with a NullPointerException naming the first one missing. getRoot returns
 * the card.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import ir.caldara.provider.R;

public final class ItemServiceBinding implements ViewBinding {

    /**
     * The three view fields are final and set only by bind, so they are non-null on any binding.
     */
    public final TextView tvTitle;
    public final TextView tvMeta;
    public final MaterialButton btnDelete;

    private final MaterialCardView rootView;

    private ItemServiceBinding(
            @NonNull MaterialCardView root,
            @NonNull TextView tvTitle,
            @NonNull TextView tvMeta,
            @NonNull MaterialButton btnDelete) {
        this.rootView = root;
        this.tvTitle = tvTitle;
        this.tvMeta = tvMeta;
        this.btnDelete = btnDelete;
    }

    @NonNull
    public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout params only; the root is attached through addView when requested,
        // which fails if parent is null.
        View root = inflater.inflate(R.layout.item_service, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceBinding bind(@NonNull View root) {
        int id;
        id = R.id.btnDelete;
        // The result is cast to MaterialButton at assignment, so a different view type under this
        // ID throws ClassCastException here.
        MaterialButton btnDelete = ViewBindings.findChildViewById(root, id);
        if (btnDelete == null)
            throw missingId(root, id);
        id = R.id.tvMeta;
        TextView tvMeta = ViewBindings.findChildViewById(root, id);
        if (tvMeta == null)
            throw missingId(root, id);
        id = R.id.tvTitle;
        TextView tvTitle = ViewBindings.findChildViewById(root, id);
        if (tvTitle == null)
            throw missingId(root, id);
        // Lookup order was btnDelete, tvMeta, tvTitle, while the constructor expects tvTitle,
        // tvMeta, btnDelete; the root must be a MaterialCardView.
        return new ItemServiceBinding((MaterialCardView) root, tvTitle, tvMeta, btnDelete);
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
