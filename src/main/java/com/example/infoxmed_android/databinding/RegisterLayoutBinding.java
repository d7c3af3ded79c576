/*
 * Binds register_layout. inflate creates the view tree, and bind resolves five required children
 * (a check box, a ClearableEditText, a nested LinearLayout and two text views) before building the
 * immutable binding. Lookups run in a fixed order and stop at the first absent id, which a
 * NullPointerException reports by resource name. Callers read widgets through public final fields
 * and reach the LinearLayout root through getRoot.
 */
package com.example.infoxmed_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.infoxmed_android.R;
import com.example.infoxmed_android.weight.ClearableEditText;

public final class RegisterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final ClearableEditText etPhone;

  @NonNull
  public final LinearLayout linAgreement;

  @NonNull
  public final TextView tvSendRegister;

  @NonNull
  public final TextView tvService;

  /**
   * Only bind calls this, so every field is known to be non-null when stored.
   */
  private RegisterLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelected,
      @NonNull ClearableEditText etPhone, @NonNull LinearLayout linAgreement,
      @NonNull TextView tvSendRegister, @NonNull TextView tvService) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.etPhone = etPhone;
    this.linAgreement = linAgreement;
    this.tvSendRegister = tvSendRegister;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, which bind expects. The next
    // lines handle attaching.
    View root = inflater.inflate(R.layout.register_layout, parent, false);
    // A true flag with a null parent throws at addView, so callers that attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If only lin_agreement is missing, the first two lookups succeed, id becomes lin_agreement,
    // and the break skips the last two lookups.
    missingId: {
      id = R.id.cb_selected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.et_phone;
      // findChildViewById is generic, so its result is assigned to the declared type. A view of
      // another class under this id fails here with ClassCastException.
      ClearableEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.lin_agreement;
      LinearLayout linAgreement = ViewBindings.findChildViewById(rootView, id);
      if (linAgreement == null) {
        break missingId;
      }

      id = R.id.tv_send_register;
      TextView tvSendRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRegister == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here.
      return new RegisterLayoutBinding((LinearLayout) rootView, cbSelected, etPhone, linAgreement,
          tvSendRegister, tvService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
