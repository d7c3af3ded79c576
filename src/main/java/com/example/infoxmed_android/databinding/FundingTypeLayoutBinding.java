/*
 * Binds the funding-type layout: one RelativeLayout root plus a SharpView, a RecyclerView and a
 * nested RelativeLayout, all found by id. Both inflate methods build the tree from the layout
 * resource and hand its root to bind. bind checks the three lookups in order and either returns a
 * filled-in instance or throws, naming the first absent id.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.weight.SharpView;

public final class FundingTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SharpView linShareView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rl;

  private FundingTypeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SharpView linShareView, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rl) {
    this.rootView = rootView;
    this.linShareView = linShareView;
    this.recyclerview = recyclerview;
    this.rl = rl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundingTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FundingTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent manually so
    // bind gets the root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.funding_type_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundingTypeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block turns any null lookup into a jump to the error path, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.lin_shareView;
      SharpView linShareView = ViewBindings.findChildViewById(rootView, id);
      if (linShareView == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // Only the root is cast here; a root that is not a RelativeLayout throws ClassCastException.
      return new FundingTypeLayoutBinding((RelativeLayout) rootView, linShareView, recyclerview,
          rl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
