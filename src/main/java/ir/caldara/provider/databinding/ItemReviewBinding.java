/*
 * Gives typed access to the review row layout: eight child views under a card, including a reply
 * button and a LinearLayout reply container. inflate builds the tree from the layout and passes
 * its root to bind. bind checks all eight IDs before construction, so callers never meet a null
 * field. Checking ends at the first missing ID, and the resulting NullPointerException names that
 * resource. getRoot returns the card for placement in a list or container.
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
import com.google.android.material.card.MaterialCardView;

import ir.caldara.provider.R;

/**
 * ViewBinding هماهنگ با item_review.xml.
 */
public final class ItemReviewBinding implements ViewBinding {

    /**
     * The eight view fields are final and assigned only in the constructor, which only bind calls.
     */
    public final TextView tvReviewer;
    public final TextView tvDate;
    public final TextView tvStars;
    public final TextView tvComment;
    public final TextView tvRecommend;
    public final MaterialButton btnReply;
    /**
     * replyBox is bound separately from tvReply, so callers can change the container's visibility
     * while writing tvReply's text.
     */
    public final LinearLayout replyBox;
    public final TextView tvReply;

    private final MaterialCardView rootView;

    private ItemReviewBinding(
            @NonNull MaterialCardView root,
            @NonNull TextView tvReviewer,
            @NonNull TextView tvDate,
            @NonNull TextView tvStars,
            @NonNull TextView tvComment,
            @NonNull TextView tvRecommend,
            @NonNull MaterialButton btnReply,
            @NonNull LinearLayout replyBox,
            @NonNull TextView tvReply) {
        this.rootView = root;
        this.tvReviewer = tvReviewer;
        this.tvDate = tvDate;
        this.tvStars = tvStars;
        this.tvComment = tvComment;
        this.tvRecommend = tvRecommend;
        this.btnReply = btnReply;
        this.replyBox = replyBox;
        this.tvReply = tvReply;
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReviewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the root; when attachToParent is true, addView does the
        // attaching and requires a non-null parent.
        View root = inflater.inflate(R.layout.item_review, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReviewBinding bind(@NonNull View root) {
        // IDs are resolved alphabetically: btnReply, replyBox, tvComment, tvDate, tvRecommend,
        // tvReply, tvReviewer, tvStars. If both tvDate and tvStars are absent, the error names
        // tvDate.
        int id;
        id = R.id.btnReply;
        MaterialButton btnReply = ViewBindings.findChildViewById(root, id);
        if (btnReply == null)
            throw missingId(root, id);
        id = R.id.replyBox;
        // The lookup searches the root's descendants, so tvReply, looked up below, is found at any
        // depth, whether or not it sits inside this box.
        LinearLayout replyBox = ViewBindings.findChildViewById(root, id);
        if (replyBox == null)
            throw missingId(root, id);
        id = R.id.tvComment;
        TextView tvComment = ViewBindings.findChildViewById(root, id);
        if (tvComment == null)
            throw missingId(root, id);
        id = R.id.tvDate;
        TextView tvDate = ViewBindings.findChildViewById(root, id);
        if (tvDate == null)
            throw missingId(root, id);
        id = R.id.tvRecommend;
        TextView tvRecommend = ViewBindings.findChildViewById(root, id);
        if (tvRecommend == null)
            throw missingId(root, id);
        id = R.id.tvReply;
        TextView tvReply = ViewBindings.findChildViewById(root, id);
        if (tvReply == null)
            throw missingId(root, id);
        id = R.id.tvReviewer;
        TextView tvReviewer = ViewBindings.findChildViewById(root, id);
        if (tvReviewer == null)
            throw missingId(root, id);
        id = R.id.tvStars;
        TextView tvStars = ViewBindings.findChildViewById(root, id);
        if (tvStars == null)
            throw missingId(root, id);
        // Arguments are rearranged from lookup order into constructor order; a new view needs both
        // positions kept in step.
        return new ItemReviewBinding((MaterialCardView) root, tvReviewer, tvDate, tvStars, tvComment, tvRecommend,
                btnReply, replyBox, tvReply);
    }

    @NonNull
    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    private static NullPointerException missingId(@NonNull View root, int id) {
        // Builds the exception rather than throwing it, so each call site in bind uses throw and
        // the compiler sees that path ending.
        return new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
