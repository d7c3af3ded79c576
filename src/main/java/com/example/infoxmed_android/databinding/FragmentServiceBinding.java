/*
 * Binds the fragment_service layout, whose root is a RelativeLayout, to one FrameLayout named
 * serviceFrameLayout: the inflate overloads inflate the layout and pass the root to bind, which
 * wraps both views or throws if the frame is missing.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.infoxmed_android.R;

public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout serviceFrameLayout;

  private FragmentServiceBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout serviceFrameLayout) {
    this.rootView = rootView;
    this.serviceFrameLayout = serviceFrameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so only attachToParent decides attachment below; a given parent still
    // sets layout parameters.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.serviceFrameLayout;
      FrameLayout serviceFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceFrameLayout == null) {
        break missingId;
      }

      // Binding a root that is not a RelativeLayout throws ClassCastException.
      return new FragmentServiceBinding((RelativeLayout) rootView, serviceFrameLayout);
    }
    // Only one lookup exists, so the message always names serviceFrameLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
