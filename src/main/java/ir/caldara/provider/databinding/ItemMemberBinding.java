/*
 * Gives typed access to the member row layout: two text views and a remove button under a card
 * root. inflate creates the views from the layout and passes the root to bind. bind checks all
 * three IDs before construction, so callers can use every field without null checks. getRoot
 * returns the card so it can be placed in a list or container.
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

/**
 * ViewBinding هماهنگ با item_member.xml.
 */
public final class ItemMemberBinding implements ViewBinding {

    public final TextView tvName;
    public final TextView tvMeta;
    /**
     * Typed as MaterialButton so callers can set click listeners and button styling directly.
     */
    public final MaterialButton btnRemove;

    private final MaterialCardView rootView;

    private ItemMemberBinding(
            @NonNull MaterialCardView root,
            @NonNull TextView tvName,
            @NonNull TextView tvMeta,
            @NonNull MaterialButton btnRemove) {
        this.rootView = root;
        this.tvName = tvName;
        this.tvMeta = tvMeta;
        this.btnRemove = btnRemove;
    }

    @NonNull
    public static ItemMemberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMemberBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only supplies layout params here; the view joins it only through the addView
        // call, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_member, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMemberBinding bind(@NonNull View root) {
        int id;
        id = R.id.btnRemove;
        // The generic lookup casts its result to the declared type, so a view with this ID that is
        // not a MaterialButton throws ClassCastException on this line.
        MaterialButton btnRemove = ViewBindings.findChildViewById(root, id);
        if (btnRemove == null)
            throw missingId(root, id);
        id = R.id.tvMeta;
        TextView tvMeta = ViewBindings.findChildViewById(root, id);
        if (tvMeta == null)
            throw missingId(root, id);
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(root, id);
        if (tvName == null)
            throw missingId(root, id);
        // Constructor order differs from lookup order; tvName comes first even though it was found
        // last.
        return new ItemMemberBinding((MaterialCardView) root, tvName, tvMeta, btnRemove);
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
