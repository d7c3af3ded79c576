/*
 * Wraps the notes_historical_layout root in a binding that exposes no child views, only the root
 * through getRoot. inflate creates the tree and bind wraps it.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.infoxmed_android.R;

public final class NotesHistoricalLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NotesHistoricalLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotesHistoricalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotesHistoricalLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root. Attaching, when
    // asked for, happens separately.
    View root = inflater.inflate(R.layout.notes_historical_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotesHistoricalLayoutBinding bind(@NonNull View rootView) {
    // No child lookups can fail here, so this null check is the only validation. It fails fast
    // with the parameter name before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a LinearLayout.
    return new NotesHistoricalLayoutBinding((LinearLayout) rootView);
  }
}
