/*
 * Binds the redeem-loyalty-points layout, whose two text views show a points count and a money
 * value, by inflating it into a caller-supplied parent. The parent becomes the binding's root, and
 * bind searches its children for pointsCount and then pointsMoney. The first one missing stops the
 * search and raises a NullPointerException naming its resource id.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import sa.fenrano.R;

/**
 * A view binding for {@link sa.fenrano.R.layout#view_redeem_loyalty_points} layout.
 */
@SuppressWarnings({"ALL", "UseSpecific"})
public final class ViewRedeemLoyaltyPointsBinding implements ViewBinding {
    // Set to the parent given to inflate, or to whatever view bind was called with.
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView pointsCount;

    @NonNull
    public final TextView pointsMoney;

    private ViewRedeemLoyaltyPointsBinding(@NonNull View rootView, @NonNull TextView pointsCount,
            @NonNull TextView pointsMoney) {
        this.rootView = rootView;
        this.pointsCount = pointsCount;
        this.pointsMoney = pointsMoney;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRedeemLoyaltyPointsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent must be non-null: the layout's views are attached to it and bind searches it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_redeem_loyalty_points, parent);
        // Binding parent works because inflate has already made the layout's views its children.
        return bind(parent);
    }

    @NonNull
    public static ViewRedeemLoyaltyPointsBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be reported by name.
        int id;
        missingId: {
            id = com.cloudtech.fanniapp.R.id.pointsCount;
            // Returns null when no child of rootView has this id, which sends control to the
            // throw.
            TextView pointsCount = ViewBindings.findChildViewById(rootView, id);
            if (pointsCount == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.pointsMoney;
            // Reached only once pointsCount is found; when both views are missing, the message
            // therefore names pointsCount.
            TextView pointsMoney = ViewBindings.findChildViewById(rootView, id);
            if (pointsMoney == null) {
                break missingId;
            }

            return new ViewRedeemLoyaltyPointsBinding(rootView, pointsCount, pointsMoney);
        }
        // Turns the failing id into its resource name so the exception names the view the layout
        // is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
