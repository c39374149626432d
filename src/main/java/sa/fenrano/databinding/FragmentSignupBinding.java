/*
 * Inflates or wraps the sign-up layout and hands out its ten child views as public final fields.
 * Both inflate overloads end in bind. bind looks up each required child by id in a fixed order and
 * stops at the first one not found, throwing a NullPointerException that names it. A binding that
 * is returned therefore has every field non-null and a ScrollView root, so callers show getRoot
 * and then read or wire the fields directly.
 */
package sa.fenrano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sa.fenrano.R;
import sa.fenrano.utils.FenranoButton;
import sa.fenrano.utils.FenranoCheckBox;
import sa.fenrano.utils.FenranoEditText;

/**
 * A view binding object class for the layout fragment_signup.xml
 */
public final class FragmentSignupBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose ScrollView return type narrows the View that
     * ViewBinding declares.
     */
    private final ScrollView rootView;
    public final FenranoEditText birthDate;
    public final FenranoEditText city;
    public final FenranoEditText email;
    public final FenranoCheckBox femaleCb;
    public final FenranoEditText fullName;
    public final ImageView logo;
    public final FenranoCheckBox maleCb;
    public final ProgressBar progress;
    public final FenranoButton signupButton;
    public final TextView terms;

    /**
     * Private, so instances come only from bind, after every view has passed its null check.
     */
    private FragmentSignupBinding(ScrollView rootView, FenranoEditText birthDate,
            FenranoEditText city, FenranoEditText email,
            FenranoCheckBox femaleCb, FenranoEditText fullName, ImageView logo,
            FenranoCheckBox maleCb, ProgressBar progress,
            FenranoButton signupButton, TextView terms) {
        this.rootView = rootView;
        this.birthDate = birthDate;
        this.city = city;
        this.email = email;
        this.femaleCb = femaleCb;
        this.fullName = fullName;
        this.logo = logo;
        this.maleCb = maleCb;
        this.progress = progress;
        this.signupButton = signupButton;
        this.terms = terms;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * A null parent gives the root no layout parameters from a container, and attaching stays off,
     * so no parent is touched.
     */
    public static FragmentSignupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSignupBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is requested. That way the returned
        // view is the layout root itself rather than the parent, while the parent still supplies
        // layout parameters. Attaching is then done by hand, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_signup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's ScrollView and the views are searched beneath it; any other
     * root type throws ClassCastException at the cast in the constructor call.
     */
    public static FragmentSignupBinding bind(View rootView) {
        // Each missing view leaves the block with its id for the error message.
        int id;
        missingId: {
            id = com.cloudtech.fanniapp.R.id.birthDate;
            FenranoEditText birthDate = ViewBindings.findChildViewById(rootView, id);
            if (birthDate == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.city;
            FenranoEditText city = ViewBindings.findChildViewById(rootView, id);
            if (city == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.email;
            FenranoEditText email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.femaleCb;
            FenranoCheckBox femaleCb = ViewBindings.findChildViewById(rootView, id);
            if (femaleCb == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.fullName;
            FenranoEditText fullName = ViewBindings.findChildViewById(rootView, id);
            if (fullName == null) {
                break missingId;
            }

            // Only logo's id is read from sa.fenrano.R here, and the rest from another R class. A
            // lookup succeeds only when the integer matches the id in the inflated layout.
            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.maleCb;
            FenranoCheckBox maleCb = ViewBindings.findChildViewById(rootView, id);
            if (maleCb == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.signupButton;
            FenranoButton signupButton = ViewBindings.findChildViewById(rootView, id);
            if (signupButton == null) {
                break missingId;
            }

            id = com.cloudtech.fanniapp.R.id.terms;
            TextView terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) {
                break missingId;
            }

            return new FragmentSignupBinding((ScrollView) rootView, birthDate, city, email, femaleCb, fullName,
                    logo, maleCb, progress, signupButton, terms);
        }
        // Example: birthDate, city and email are found but femaleCb is not. id still holds
        // femaleCb's id, and getResourceName turns it into a "package:type/entry" name ending in
        // id/femaleCb for the message. An id with no resource name makes getResourceName throw
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
