/*
 * Binds the fragment_authentication_failed layout to two TextViews under a LinearLayout root: the
 * inflate overloads inflate the layout and hand its root to bind, which finds tv_failure_reason
 * and then tv_got and builds the binding only if both exist.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.infoxmed_android.R;

public final class FragmentAuthenticationFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFailureReason;

  @NonNull
  public final TextView tvGot;

  private FragmentAuthenticationFailedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFailureReason, @NonNull TextView tvGot) {
    this.rootView = rootView;
    this.tvFailureReason = tvFailureReason;
    this.tvGot = tvGot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticationFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticationFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached; a given parent still supplies layout parameters, and attachment
    // follows below.
    View root = inflater.inflate(R.layout.fragment_authentication_failed, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticationFailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.tv_failure_reason;
      TextView tvFailureReason = ViewBindings.findChildViewById(rootView, id);
      if (tvFailureReason == null) {
        break missingId;
      }

      id = R.id.tv_got;
      TextView tvGot = ViewBindings.findChildViewById(rootView, id);
      if (tvGot == null) {
        // If both views are absent, the first check already broke out, so the message names
        // tv_failure_reason, not tv_got.
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new FragmentAuthenticationFailedBinding((LinearLayout) rootView, tvFailureReason,
          tvGot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
