/*
 * Binds the single-tutorial layout, a ConstraintLayout holding a description, an image and a
 * title, to typed fields. The inflate overloads build the view tree and call bind. bind finds each
 * child by id in field order and throws a NullPointerException naming the first one missing, so a
 * returned binding never holds a null field.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;

/**
 * A view binding object class for the layout fragment_single_tutorial.xml
 */
public final class FragmentSingleTutorialBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView description;
    public final ImageView image;
    public final TextView title;

    private FragmentSingleTutorialBinding(ConstraintLayout rootView,
            TextView description, ImageView image, TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.image = image;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSingleTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSingleTutorialBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout root is returned rather than the parent. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_single_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSingleTutorialBinding bind(View rootView) {
        // Each missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            id = com.cloudtech.fanniapp.R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // The image and title ids are read from library R classes. The lookup succeeds only
            // while those integers equal the ids inflated from fragment_single_tutorial.
            id = com.facebook.R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = coil.svg.R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast needs a ConstraintLayout root; any other root throws ClassCastException
            // even after all three children were found.
            return new FragmentSingleTutorialBinding((ConstraintLayout) rootView, description, image,
                    title);
        }
        // Example: if description is found but image is not, id still holds the image id and the
        // message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
