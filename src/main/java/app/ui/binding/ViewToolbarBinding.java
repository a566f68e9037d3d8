/*
 * Wraps the toolbar view tree inflated from R.layout.view_toolbar, whose root is a
 * MaterialCardView, and keeps fifteen of its children as final fields. These are text, image,
 * search-field and container views. Screen code sets them through this object instead of searching
 * the tree itself. Both inflate overloads end in bind, which resolves the children in a fixed
 * order and either builds the instance or throws naming the first missing one. References are
 * assigned once in the constructor and never change afterwards.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornelix.mobotix.android.R;
import com.google.android.material.card.MaterialCardView;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView btnSearchClear;

  @NonNull
  public final TextView btnText;

  @NonNull
  public final ConstraintLayout endActionImgContainer;

  @NonNull
  public final TextView header;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final ImageView imgCustom;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgMore;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final View searchClearClickArea;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final ImageView snapshot;

  @NonNull
  public final CardView snapshotContainer;

  @NonNull
  public final ConstraintLayout startActionImgContainer;

  public ViewToolbarBinding(@NonNull MaterialCardView rootView, @NonNull ImageView btnSearchClear,
      @NonNull TextView btnText, @NonNull ConstraintLayout endActionImgContainer,
      @NonNull TextView header, @NonNull AppCompatImageView imgBack, @NonNull ImageView imgCustom,
      @NonNull ImageView imgMenu, @NonNull ImageView imgMore, @NonNull ImageView imgSearch,
      @NonNull EditText searchBar, @NonNull View searchClearClickArea,
      @NonNull ConstraintLayout searchContainer, @NonNull ImageView snapshot,
      @NonNull CardView snapshotContainer, @NonNull ConstraintLayout startActionImgContainer) {
    this.rootView = rootView;
    this.btnSearchClear = btnSearchClear;
    this.btnText = btnText;
    this.endActionImgContainer = endActionImgContainer;
    this.header = header;
    this.imgBack = imgBack;
    this.imgCustom = imgCustom;
    this.imgMenu = imgMenu;
    this.imgMore = imgMore;
    this.imgSearch = imgSearch;
    this.searchBar = searchBar;
    this.searchClearClickArea = searchClearClickArea;
    this.searchContainer = searchContainer;
    this.snapshot = snapshot;
    this.snapshotContainer = snapshotContainer;
    this.startActionImgContainer = startActionImgContainer;
  }

  /**
   * Declares MaterialCardView as the return type, narrower than the View that ViewBinding
   * requires, so callers can use card methods on the root without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params while the false flag keeps
    // it detached. Attaching then happens explicitly, and needs a non-null parent, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    String missingId;
    // All fifteen lookups run in alphabetical field order, and the first null one jumps to the
    // throw with its own name. Example: if imgMenu and snapshot are both missing, the break at
    // imgMenu fires first and the message ends in imgMenu.
    missingId: {
      missingId = "btnSearchClear";
      ImageView btnSearchClear = rootView.findViewById(R.id.btn_search_clear);
      if (btnSearchClear == null) {
        break missingId;
      }

      missingId = "btnText";
      TextView btnText = rootView.findViewById(R.id.btn_text);
      if (btnText == null) {
        break missingId;
      }

      missingId = "endActionImgContainer";
      ConstraintLayout endActionImgContainer = rootView.findViewById(R.id.end_action_img_container);
      if (endActionImgContainer == null) {
        break missingId;
      }

      missingId = "header";
      TextView header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      missingId = "imgBack";
      // imgBack must be an AppCompatImageView or a subclass of it, unlike the other image
      // children, which only need to be ImageView. A plain ImageView here throws a
      // ClassCastException on assignment.
      AppCompatImageView imgBack = rootView.findViewById(R.id.img_back);
      if (imgBack == null) {
        break missingId;
      }

      missingId = "imgCustom";
      ImageView imgCustom = rootView.findViewById(R.id.img_custom);
      if (imgCustom == null) {
        break missingId;
      }

      missingId = "imgMenu";
      ImageView imgMenu = rootView.findViewById(R.id.img_menu);
      if (imgMenu == null) {
        break missingId;
      }

      missingId = "imgMore";
      ImageView imgMore = rootView.findViewById(R.id.img_more);
      if (imgMore == null) {
        break missingId;
      }

      missingId = "imgSearch";
      ImageView imgSearch = rootView.findViewById(R.id.img_search);
      if (imgSearch == null) {
        break missingId;
      }

      missingId = "searchBar";
      EditText searchBar = rootView.findViewById(R.id.search_bar);
      if (searchBar == null) {
        break missingId;
      }

      missingId = "searchClearClickArea";
      // Typed as a plain View, so any view class under this id passes the lookup.
      View searchClearClickArea = rootView.findViewById(R.id.search_clear_click_area);
      if (searchClearClickArea == null) {
        break missingId;
      }

      missingId = "searchContainer";
      ConstraintLayout searchContainer = rootView.findViewById(R.id.search_container);
      if (searchContainer == null) {
        break missingId;
      }

      missingId = "snapshot";
      ImageView snapshot = rootView.findViewById(R.id.snapshot);
      if (snapshot == null) {
        break missingId;
      }

      missingId = "snapshotContainer";
      // Declared as CardView, so a MaterialCardView under this id also passes, since it extends
      // CardView.
      CardView snapshotContainer = rootView.findViewById(R.id.snapshot_container);
      if (snapshotContainer == null) {
        break missingId;
      }

      missingId = "startActionImgContainer";
      ConstraintLayout startActionImgContainer = rootView.findViewById(R.id.start_action_img_container);
      if (startActionImgContainer == null) {
        break missingId;
      }

      // The root must be a MaterialCardView; a plain CardView or any other root fails this cast
      // with a ClassCastException.
      return new ViewToolbarBinding((MaterialCardView) rootView, btnSearchClear, btnText,
          endActionImgContainer, header, imgBack, imgCustom, imgMenu, imgMore, imgSearch, searchBar,
          searchClearClickArea, searchContainer, snapshot, snapshotContainer,
          startActionImgContainer);
    }
    // Reached only by a break, so missingId holds the field name of the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
