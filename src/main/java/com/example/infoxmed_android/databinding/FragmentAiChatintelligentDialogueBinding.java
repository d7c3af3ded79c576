/*
 * Binds the fragment_ai_chatintelligent_dialogue layout to typed fields for a banner, a custom
 * chat input view, a LinearLayout and a RecyclerView under a RelativeLayout root. Both inflate
 * overloads end in bind, which looks the four views up in a fixed order and stops at the first one
 * missing. The binding is built only when all four are found, and getRoot then returns the same
 * root passed to bind.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.weight.search.CustomChatBottomView;
import com.youth.banner.Banner;

public final class FragmentAiChatintelligentDialogueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CustomChatBottomView customAiEditTextView;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentAiChatintelligentDialogueBinding(@NonNull RelativeLayout rootView,
      @NonNull Banner banner, @NonNull CustomChatBottomView customAiEditTextView,
      @NonNull LinearLayout linearlayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.banner = banner;
    this.customAiEditTextView = customAiEditTextView;
    this.linearlayout = linearlayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChatintelligentDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChatintelligentDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment is done below so that
    // attachToParent alone decides it.
    View root = inflater.inflate(R.layout.fragment_ai_chatintelligent_dialogue, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChatintelligentDialogueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.customAiEditTextView;
      // The lookup result is assigned to CustomChatBottomView, so a view with this id of another
      // type fails with ClassCastException rather than being reported as missing.
      CustomChatBottomView customAiEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (customAiEditTextView == null) {
        break missingId;
      }

      id = R.id.linearlayout;
      LinearLayout linearlayout = ViewBindings.findChildViewById(rootView, id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new FragmentAiChatintelligentDialogueBinding((RelativeLayout) rootView, banner,
          customAiEditTextView, linearlayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
