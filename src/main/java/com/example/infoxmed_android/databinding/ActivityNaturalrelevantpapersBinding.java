/*
 * Inflates R.layout.activity_naturalrelevantpapers, or takes a root inflated elsewhere, and turns
 * it into a binding object. Both inflate overloads end in bind, which is the only path to the
 * private constructor. bind checks the ids from refreshLayout down to tv_title in order. It either
 * returns a complete binding or throws NullPointerException naming the first id not found. The
 * instance holds no other state, and every field is set once in the constructor.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_naturalrelevantpapers with twelve required child views. All are
 * looked up once in bind and held in final fields, so code using them needs no null check.
 */
public final class ActivityNaturalrelevantpapersBinding implements ViewBinding {
  /**
   * The inflated root, which getRoot returns typed as LinearLayout rather than the plain View the
   * interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final RecyclerView rvcyclerview;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAuthors;

  @NonNull
  public final TextView tvJournalName;

  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvProjectNumber;

  @NonNull
  public final TextView tvSbtitle;

  @NonNull
  public final TextView tvSubjectAreas;

  @NonNull
  public final TextView tvSupportType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance exists only after bind has found every view. The constructor just
   * stores its arguments.
   */
  private ActivityNaturalrelevantpapersBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout relative,
      @NonNull RecyclerView rvcyclerview, @NonNull TextView tvAmount, @NonNull TextView tvAuthors,
      @NonNull TextView tvJournalName, @NonNull TextView tvOrganization,
      @NonNull TextView tvProjectNumber, @NonNull TextView tvSbtitle,
      @NonNull TextView tvSubjectAreas, @NonNull TextView tvSupportType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.relative = relative;
    this.rvcyclerview = rvcyclerview;
    this.tvAmount = tvAmount;
    this.tvAuthors = tvAuthors;
    this.tvJournalName = tvJournalName;
    this.tvOrganization = tvOrganization;
    this.tvProjectNumber = tvProjectNumber;
    this.tvSbtitle = tvSbtitle;
    this.tvSubjectAreas = tvSubjectAreas;
    this.tvSupportType = tvSupportType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNaturalrelevantpapersBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup from which to build LayoutParams, so the
    // layout_ attributes on the XML root are not turned into LayoutParams here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNaturalrelevantpapersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by the explicit addView below, only
    // when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.activity_naturalrelevantpapers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNaturalrelevantpapersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below without a flag. id
    // is assigned before each lookup, so after the break it still names the missing view.
    missingId: {
      id = R.id.refreshLayout;
      // findChildViewById is generic, so its result is cast to the declared type. A view with this
      // id but of another class fails with ClassCastException rather than coming back as null.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.rvcyclerview;
      RecyclerView rvcyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rvcyclerview == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_authors;
      TextView tvAuthors = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthors == null) {
        break missingId;
      }

      id = R.id.tv_journal_name;
      TextView tvJournalName = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalName == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      TextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_project_number;
      TextView tvProjectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectNumber == null) {
        break missingId;
      }

      id = R.id.tv_sbtitle;
      TextView tvSbtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSbtitle == null) {
        break missingId;
      }

      id = R.id.tv_subject_areas;
      TextView tvSubjectAreas = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectAreas == null) {
        break missingId;
      }

      id = R.id.tv_support_type;
      TextView tvSupportType = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout. The cast is reached only after all twelve
      // lookups succeed.
      return new ActivityNaturalrelevantpapersBinding((LinearLayout) rootView, refreshLayout,
          relative, rvcyclerview, tvAmount, tvAuthors, tvJournalName, tvOrganization,
          tvProjectNumber, tvSbtitle, tvSubjectAreas, tvSupportType, tvTitle);
    }
    // getResourceName turns the numeric id into package:type/entry form. For example, a missing
    // tv_title gives a message ending in package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
