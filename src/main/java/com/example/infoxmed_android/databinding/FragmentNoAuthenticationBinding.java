/*
 * Binds the fragment_no_authentication layout to a LinearLayout, two RecyclerViews and a TextView
 * under a RelativeLayout root. Both inflate overloads inflate the layout and hand the root to
 * bind, which checks lin_save, recycle_identity, recycle_information and tv_your_current in that
 * order and stops at the first missing one. Only when all four are found does the private
 * constructor store them alongside the root returned by getRoot.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.infoxmed_android.R;

public final class FragmentNoAuthenticationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linSave;

  @NonNull
  public final RecyclerView recycleIdentity;

  @NonNull
  public final RecyclerView recycleInformation;

  @NonNull
  public final TextView tvYourCurrent;

  private FragmentNoAuthenticationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linSave, @NonNull RecyclerView recycleIdentity,
      @NonNull RecyclerView recycleInformation, @NonNull TextView tvYourCurrent) {
    this.rootView = rootView;
    this.linSave = linSave;
    this.recycleIdentity = recycleIdentity;
    this.recycleInformation = recycleInformation;
    this.tvYourCurrent = tvYourCurrent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView below; a non-null parent still supplies layout
    // parameters for the root.
    View root = inflater.inflate(R.layout.fragment_no_authentication, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoAuthenticationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.lin_save;
      LinearLayout linSave = ViewBindings.findChildViewById(rootView, id);
      if (linSave == null) {
        break missingId;
      }

      id = R.id.recycle_identity;
      RecyclerView recycleIdentity = ViewBindings.findChildViewById(rootView, id);
      if (recycleIdentity == null) {
        break missingId;
      }

      id = R.id.recycle_information;
      // The two RecyclerViews have distinct ids; if recycle_identity exists but
      // recycle_information does not, the error names recycle_information.
      RecyclerView recycleInformation = ViewBindings.findChildViewById(rootView, id);
      if (recycleInformation == null) {
        break missingId;
      }

      id = R.id.tv_your_current;
      TextView tvYourCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvYourCurrent == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new FragmentNoAuthenticationBinding((RelativeLayout) rootView, linSave,
          recycleIdentity, recycleInformation, tvYourCurrent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
