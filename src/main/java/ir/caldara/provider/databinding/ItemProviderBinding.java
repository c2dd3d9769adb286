/*
 * Gives typed access to the provider row layout: a name text view and a meta text view inside a
 * card. Both inflate overloads lead to bind. bind resolves each ID and stops with a
 * NullPointerException naming the first one missing. The result keeps the card as its root for
 * getRoot.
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
 * ViewBinding هماهنگ با item_provider.xml.
 */
public final class ItemProviderBinding implements ViewBinding {

    /**
     * Like tvMeta, set only once by bind, and non-null after bind succeeds.
     */
    public final TextView tvName;
    public final TextView tvMeta;

    private final MaterialCardView rootView;

    private ItemProviderBinding(
            @NonNull MaterialCardView root,
            @NonNull TextView tvName,
            @NonNull TextView tvMeta) {
        this.rootView = root;
        this.tvName = tvName;
        this.tvMeta = tvMeta;
    }

    @NonNull
    public static ItemProviderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProviderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToParent controls only the later addView; the inflater always returns the detached
        // root, so a null parent with true fails at addView.
        View root = inflater.inflate(R.layout.item_provider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProviderBinding bind(@NonNull View root) {
        // tvMeta is checked before tvName because lookups follow alphabetical ID order, which is
        // also the order in which errors surface.
        int id;
        id = R.id.tvMeta;
        TextView tvMeta = ViewBindings.findChildViewById(root, id);
        if (tvMeta == null)
            throw missingId(root, id);
        id = R.id.tvName;
        TextView tvName = ViewBindings.findChildViewById(root, id);
        if (tvName == null)
            throw missingId(root, id);
        // The constructor takes tvName before tvMeta; the root cast throws ClassCastException for
        // a non-card root.
        return new ItemProviderBinding((MaterialCardView) root, tvName, tvMeta);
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
