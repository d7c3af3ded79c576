/*
 * Binds the college_menu_layout layout, whose root is a RelativeLayout, to a single RecyclerView
 * field: the inflate overloads inflate the layout and delegate to bind, which finds the re_menu
 * view and wraps it with the root.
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

public final class CollegeMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView reMenu;

  private CollegeMenuLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView reMenu) {
    this.rootView = rootView;
    this.reMenu = reMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollegeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollegeMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the explicit addView below decides attachment; a non-null
    // parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.college_menu_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollegeMenuLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.re_menu;
      RecyclerView reMenu = ViewBindings.findChildViewById(rootView, id);
      if (reMenu == null) {
        break missingId;
      }

      // Binding a root that is not a RelativeLayout throws ClassCastException here.
      return new CollegeMenuLayoutBinding((RelativeLayout) rootView, reMenu);
    }
    // With only one lookup, id here is always R.id.re_menu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
