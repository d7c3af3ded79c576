/*
 * Binds video_layout to typed fields for a TikuFlowLayout, a SmartRefreshLayout, a RecyclerView, a
 * text view and a plain View. Unlike the other bindings here, its root is a RelativeLayout.
 * inflate builds the tree and bind resolves the five ids in order. It returns the binding or
 * throws NullPointerException with the first missing id's resource name.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.weight.TikuFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class VideoLayoutBinding implements ViewBinding {
  /**
   * Typed RelativeLayout so that getRoot returns it with that type and callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TikuFlowLayout flow;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvMenu;

  /**
   * Held as a plain View, so any view class declared under view_id is accepted.
   */
  @NonNull
  public final View viewId;

  private VideoLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TikuFlowLayout flow,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvData,
      @NonNull TextView tvMenu, @NonNull View viewId) {
    this.rootView = rootView;
    this.flow = flow;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
    this.tvMenu = tvMenu;
    this.viewId = viewId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the RelativeLayout root that bind casts,
    // not the parent.
    View root = inflater.inflate(R.layout.video_layout, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If rv_data and tv_menu are both missing, flow and refreshLayout are found first, id stops at
    // rv_data, and that name is reported.
    missingId: {
      id = R.id.flow;
      TikuFlowLayout flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMenu == null) {
        break missingId;
      }

      id = R.id.view_id;
      // No narrower type is requested here, so only absence, not type, can fail this step.
      View viewId = ViewBindings.findChildViewById(rootView, id);
      if (viewId == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root type throws
      // ClassCastException.
      return new VideoLayoutBinding((RelativeLayout) rootView, flow, refreshLayout, rvData, tvMenu,
          viewId);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
