/*
 * Gives typed access to a thumbnail layout made of a card holding one ImageView. inflate creates
 * the view tree and passes the root to bind. bind checks the single required ID and wraps the root
 * and image together.
 */
package ir.caldara.provider.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ir.caldara.provider.R;

public final class ItemPhotoThumbBinding implements ViewBinding {

    /**
     * Final and assigned only through bind, so it is non-null on any binding.
     */
    public final ImageView ivPhoto;

    private final MaterialCardView rootView;

    private ItemPhotoThumbBinding(
            @NonNull MaterialCardView root,
            @NonNull ImageView ivPhoto) {
        this.rootView = root;
        this.ivPhoto = ivPhoto;
    }

    @NonNull
    public static ItemPhotoThumbBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no layout params for the root, so its size
        // attributes take effect only after a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoThumbBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_photo_thumb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPhotoThumbBinding bind(@NonNull View root) {
        // Only one ID is required, so a single lookup decides whether binding succeeds.
        int id = R.id.ivPhoto;
        ImageView ivPhoto = ViewBindings.findChildViewById(root, id);
        if (ivPhoto == null)
            throw missingId(root, id);
        // Throws ClassCastException if the root element is not a MaterialCardView.
        return new ItemPhotoThumbBinding((MaterialCardView) root, ivPhoto);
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
