/*
 * Wraps the history browser screen's layout so callers reach each of its views through a typed
 * final field instead of repeated lookups. Creation runs one way. inflate turns the layout
 * resource into a view tree, optionally attaches it to a parent, and hands the root to bind. bind
 * finds each view by id under that root, wraps the three included sub-layouts in their own binding
 * objects, and passes everything to the constructor. The fields are set once in the constructor
 * and never reassigned, so a binding stays tied to the single view tree it was built from, and a
 * required view absent from the tree makes bind throw instead of returning a partly filled object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lornelix.core.component.AnimatedImageView;
import com.lornelix.mobotix.android.R;
import com.otaliastudios.zoom.ZoomLayout;

/**
 * Implements ViewBinding so code that handles any binding can fetch the root through getRoot
 * without knowing this class.
 */
public final class HistoryBrowserBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to ConstraintLayout, so the layout's
   * top element has to be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The only field allowed to be null: bind looks this view up but never checks the result, so a
   * layout variant without this id still binds and leaves it null, and callers must test it before
   * use.
   */
  @Nullable
  public final ConstraintLayout analyticsConstraintLayout;

  @NonNull
  public final TextView archiverTimestampTextView;

  /**
   * The declared type fixes the cast bind applies to the looked-up view; the layout may use this
   * class or a subclass at this id, but switching to an unrelated widget means changing this
   * declaration and the matching local in bind together.
   */
  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final AppCompatImageView backShadowImageView;

  /**
   * Declared as plain View, so the layout may put any widget under this id, and callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View backgroundPreview;

  @NonNull
  public final TextView cameraNameTextView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final View gestureControlsView;

  @NonNull
  public final View lineSelectionView;

  @NonNull
  public final ConstraintLayout liveTimestampConstraintLayout;

  @NonNull
  public final TextView liveTimestampTextView;

  @NonNull
  public final ImageView motionImageView;

  @NonNull
  public final AppCompatImageButton nextEventImageView;

  @NonNull
  public final AppCompatImageButton nextFrameImageView;

  @NonNull
  public final AppCompatImageButton nextKeyImageView;

  @NonNull
  public final ImageView pauseImageView;

  @NonNull
  public final View permissionOverlay;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final TextView playPauseTutorialTextView;

  @NonNull
  public final ImageView polygonsImageView;

  @NonNull
  public final View previewImageFixedView;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final ConstraintLayout previewVideoConstraintLayout;

  @NonNull
  public final AppCompatImageButton previousEventImageView;

  @NonNull
  public final AppCompatImageButton previousFrameImageView;

  @NonNull
  public final AppCompatImageButton previousKeyImageView;

  @NonNull
  public final AnimatedImageView progressBar;

  @NonNull
  public final ConstraintLayout ptzConstraintLayout;

  /**
   * Holds a binding for the included sub-layout rather than the view itself; its root is the view
   * found under R.id.ptzLayout, and that sub-layout's children are reached through this object's
   * own fields.
   */
  @NonNull
  public final PtzLayoutBinding ptzLayout;

  @NonNull
  public final ConstraintLayout ptzTouchConstraintLayout;

  @NonNull
  public final ImageView ptzTouchImageView;

  @NonNull
  public final ImageView ptzTouchView;

  @NonNull
  public final ConstraintLayout saveConstraintLayout;

  @NonNull
  public final ConstraintLayout stationListConstraintLayout;

  @NonNull
  public final ListView stationListView;

  /**
   * Same pattern as ptzLayout, wrapping the view found under R.id.talkdownLayout.
   */
  @NonNull
  public final LayoutTalkdownBinding talkdownLayout;

  /**
   * Same pattern again, wrapping the view found under R.id.testingController in its own binding
   * type.
   */
  @NonNull
  public final TestHistoryBrowserBinding testingController;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final ConstraintLayout timelineConstraintLayout;

  @NonNull
  public final ConstraintLayout timelineControlsConstraintLayout;

  @NonNull
  public final RecyclerView timelineRecyclerView;

  @NonNull
  public final ConstraintLayout timestampConstraintLayout;

  @NonNull
  public final TextView timestampTextView;

  @NonNull
  public final ImageButton toggleImageButton;

  @NonNull
  public final AppCompatImageView topBackImageView;

  @NonNull
  public final AnimatedImageView topProgressBar;

  @NonNull
  public final FragmentContainerView tutorialFragmentContainerView;

  @NonNull
  public final View tutorialOverlayView;

  @NonNull
  public final View tutorialTimelineOverlayView;

  @NonNull
  public final ConstraintLayout viewportListConstraintLayout;

  @NonNull
  public final ListView viewportListView;

  @NonNull
  public final ConstraintLayout vptzConstraintLayout;

  @NonNull
  public final ImageView vptzImageView;

  @NonNull
  public final ZoomLayout zoomLayout;

  /**
   * Stores each argument unchanged and checks none of them, so the non-null annotations hold only
   * because bind rejects null lookups before calling this.
   */
  public HistoryBrowserBinding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout analyticsConstraintLayout,
      @NonNull TextView archiverTimestampTextView, @NonNull AppCompatImageView backImageView,
      @NonNull AppCompatImageView backShadowImageView, @NonNull View backgroundPreview,
      @NonNull TextView cameraNameTextView, @NonNull FragmentContainerView fragmentContainerView,
      @NonNull View gestureControlsView, @NonNull View lineSelectionView,
      @NonNull ConstraintLayout liveTimestampConstraintLayout,
      @NonNull TextView liveTimestampTextView, @NonNull ImageView motionImageView,
      @NonNull AppCompatImageButton nextEventImageView,
      @NonNull AppCompatImageButton nextFrameImageView,
      @NonNull AppCompatImageButton nextKeyImageView, @NonNull ImageView pauseImageView,
      @NonNull View permissionOverlay, @NonNull ImageView playImageView,
      @NonNull TextView playPauseTutorialTextView, @NonNull ImageView polygonsImageView,
      @NonNull View previewImageFixedView, @NonNull ImageView previewImageView,
      @NonNull ConstraintLayout previewVideoConstraintLayout,
      @NonNull AppCompatImageButton previousEventImageView,
      @NonNull AppCompatImageButton previousFrameImageView,
      @NonNull AppCompatImageButton previousKeyImageView,
      @NonNull AnimatedImageView progressBar, @NonNull ConstraintLayout ptzConstraintLayout,
      @NonNull PtzLayoutBinding ptzLayout,
      @NonNull ConstraintLayout ptzTouchConstraintLayout,
      @NonNull ImageView ptzTouchImageView, @NonNull ImageView ptzTouchView,
      @NonNull ConstraintLayout saveConstraintLayout,
      @NonNull ConstraintLayout stationListConstraintLayout, @NonNull ListView stationListView,
      @NonNull LayoutTalkdownBinding talkdownLayout,
      @NonNull TestHistoryBrowserBinding testingController, @NonNull TextureView textureView,
      @NonNull ConstraintLayout timelineConstraintLayout,
      @NonNull ConstraintLayout timelineControlsConstraintLayout,
      @NonNull RecyclerView timelineRecyclerView,
      @NonNull ConstraintLayout timestampConstraintLayout, @NonNull TextView timestampTextView,
      @NonNull ImageButton toggleImageButton, @NonNull AppCompatImageView topBackImageView,
      @NonNull AnimatedImageView topProgressBar,
      @NonNull FragmentContainerView tutorialFragmentContainerView,
      @NonNull View tutorialOverlayView, @NonNull View tutorialTimelineOverlayView,
      @NonNull ConstraintLayout viewportListConstraintLayout, @NonNull ListView viewportListView,
      @NonNull ConstraintLayout vptzConstraintLayout, @NonNull ImageView vptzImageView,
      @NonNull ZoomLayout zoomLayout) {
    this.rootView = rootView;
    this.analyticsConstraintLayout = analyticsConstraintLayout;
    this.archiverTimestampTextView = archiverTimestampTextView;
    this.backImageView = backImageView;
    this.backShadowImageView = backShadowImageView;
    this.backgroundPreview = backgroundPreview;
    this.cameraNameTextView = cameraNameTextView;
    this.fragmentContainerView = fragmentContainerView;
    this.gestureControlsView = gestureControlsView;
    this.lineSelectionView = lineSelectionView;
    this.liveTimestampConstraintLayout = liveTimestampConstraintLayout;
    this.liveTimestampTextView = liveTimestampTextView;
    this.motionImageView = motionImageView;
    this.nextEventImageView = nextEventImageView;
    this.nextFrameImageView = nextFrameImageView;
    this.nextKeyImageView = nextKeyImageView;
    this.pauseImageView = pauseImageView;
    this.permissionOverlay = permissionOverlay;
    this.playImageView = playImageView;
    this.playPauseTutorialTextView = playPauseTutorialTextView;
    this.polygonsImageView = polygonsImageView;
    this.previewImageFixedView = previewImageFixedView;
    this.previewImageView = previewImageView;
    this.previewVideoConstraintLayout = previewVideoConstraintLayout;
    this.previousEventImageView = previousEventImageView;
    this.previousFrameImageView = previousFrameImageView;
    this.previousKeyImageView = previousKeyImageView;
    this.progressBar = progressBar;
    this.ptzConstraintLayout = ptzConstraintLayout;
    this.ptzLayout = ptzLayout;
    this.ptzTouchConstraintLayout = ptzTouchConstraintLayout;
    this.ptzTouchImageView = ptzTouchImageView;
    this.ptzTouchView = ptzTouchView;
    this.saveConstraintLayout = saveConstraintLayout;
    this.stationListConstraintLayout = stationListConstraintLayout;
    this.stationListView = stationListView;
    this.talkdownLayout = talkdownLayout;
    this.testingController = testingController;
    this.textureView = textureView;
    this.timelineConstraintLayout = timelineConstraintLayout;
    this.timelineControlsConstraintLayout = timelineControlsConstraintLayout;
    this.timelineRecyclerView = timelineRecyclerView;
    this.timestampConstraintLayout = timestampConstraintLayout;
    this.timestampTextView = timestampTextView;
    this.toggleImageButton = toggleImageButton;
    this.topBackImageView = topBackImageView;
    this.topProgressBar = topProgressBar;
    this.tutorialFragmentContainerView = tutorialFragmentContainerView;
    this.tutorialOverlayView = tutorialOverlayView;
    this.tutorialTimelineOverlayView = tutorialTimelineOverlayView;
    this.viewportListConstraintLayout = viewportListConstraintLayout;
    this.viewportListView = viewportListView;
    this.vptzConstraintLayout = vptzConstraintLayout;
    this.vptzImageView = vptzImageView;
    this.zoomLayout = zoomLayout;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, narrower than the View that ViewBinding
   * declares, so callers get layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * For a caller that places the root itself, for example as an activity's content: no parent is
   * passed and nothing is attached, so the root receives no parent-derived layout params at
   * inflation.
   */
  @NonNull
  public static HistoryBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.activity_history_browser and binds the result; parent may be null only when
   * attachToParent is false, because the true branch calls addView on it.
   */
  @NonNull
  public static HistoryBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, so the inflater still uses parent to
    // build the root's layout params while returning the layout's own root instead of the parent,
    // which bind needs in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_history_browser, parent, false);
    if (attachToParent) {
      // addView keeps the layout params the inflater derived from parent on the previous step, so
      // the root sizes as if it had been inflated straight into parent.
      parent.addView(root);
    }
    // Attachment does not change which views lie under root, so bind finds the same views whether
    // or not the tree was added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated tree, such as one inflated elsewhere by a fragment
   * or adapter; rootView must be this layout's top ConstraintLayout, not one of its children.
   */
  @NonNull
  public static HistoryBrowserBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is named in the exception.
    String missingId;
    // Labeled block: every failed null check breaks out to the throw after it, and only the path
    // where all required lookups succeed reaches the return inside, so the method either returns a
    // complete binding or throws.
    missingId: {
      // Looked up with no null check and no name recorded, so its absence never stops binding.
      ConstraintLayout analyticsConstraintLayout = rootView.findViewById(R.id.analyticsConstraintLayout);
      // The name is set before each lookup so that, when that lookup returns null and the break
      // fires, missingId already holds the right view's name; a tree without backImageView, for
      // example, leaves missingId as "backImageView" and the exception reads "Missing required
      // view with ID: backImageView".
      missingId = "archiverTimestampTextView";
      // findViewById searches rootView and its descendants and the result is cast to the declared
      // local type, so an id that points at a different widget class fails here with
      // ClassCastException rather than through missingId.
      TextView archiverTimestampTextView = rootView.findViewById(R.id.archiverTimestampTextView);
      if (archiverTimestampTextView == null) {
        break missingId;
      }

      missingId = "backImageView";
      AppCompatImageView backImageView = rootView.findViewById(R.id.backImageView);
      if (backImageView == null) {
        break missingId;
      }

      missingId = "backShadowImageView";
      AppCompatImageView backShadowImageView = rootView.findViewById(R.id.backShadowImageView);
      if (backShadowImageView == null) {
        break missingId;
      }

      missingId = "backgroundPreview";
      View backgroundPreview = rootView.findViewById(R.id.backgroundPreview);
      if (backgroundPreview == null) {
        break missingId;
      }

      missingId = "cameraNameTextView";
      TextView cameraNameTextView = rootView.findViewById(R.id.cameraNameTextView);
      if (cameraNameTextView == null) {
        break missingId;
      }

      missingId = "fragmentContainerView";
      FragmentContainerView fragmentContainerView = rootView.findViewById(R.id.fragmentContainerView);
      if (fragmentContainerView == null) {
        break missingId;
      }

      missingId = "gestureControlsView";
      View gestureControlsView = rootView.findViewById(R.id.gestureControlsView);
      if (gestureControlsView == null) {
        break missingId;
      }

      missingId = "lineSelectionView";
      View lineSelectionView = rootView.findViewById(R.id.lineSelectionView);
      if (lineSelectionView == null) {
        break missingId;
      }

      missingId = "liveTimestampConstraintLayout";
      ConstraintLayout liveTimestampConstraintLayout = rootView.findViewById(R.id.liveTimestampConstraintLayout);
      if (liveTimestampConstraintLayout == null) {
        break missingId;
      }

      missingId = "liveTimestampTextView";
      TextView liveTimestampTextView = rootView.findViewById(R.id.liveTimestampTextView);
      if (liveTimestampTextView == null) {
        break missingId;
      }

      missingId = "motionImageView";
      ImageView motionImageView = rootView.findViewById(R.id.motionImageView);
      if (motionImageView == null) {
        break missingId;
      }

      missingId = "nextEventImageView";
      // The event, frame and key navigation controls are all declared as AppCompatImageButton, so
      // the layout must place that class or a subclass at each of these ids.
      AppCompatImageButton nextEventImageView = rootView.findViewById(R.id.nextEventImageView);
      if (nextEventImageView == null) {
        break missingId;
      }

      missingId = "nextFrameImageView";
      AppCompatImageButton nextFrameImageView = rootView.findViewById(R.id.nextFrameImageView);
      if (nextFrameImageView == null) {
        break missingId;
      }

      missingId = "nextKeyImageView";
      AppCompatImageButton nextKeyImageView = rootView.findViewById(R.id.nextKeyImageView);
      if (nextKeyImageView == null) {
        break missingId;
      }

      missingId = "pauseImageView";
      ImageView pauseImageView = rootView.findViewById(R.id.pauseImageView);
      if (pauseImageView == null) {
        break missingId;
      }

      missingId = "permissionOverlay";
      View permissionOverlay = rootView.findViewById(R.id.permissionOverlay);
      if (permissionOverlay == null) {
        break missingId;
      }

      missingId = "playImageView";
      ImageView playImageView = rootView.findViewById(R.id.playImageView);
      if (playImageView == null) {
        break missingId;
      }

      missingId = "playPauseTutorialTextView";
      TextView playPauseTutorialTextView = rootView.findViewById(R.id.playPauseTutorialTextView);
      if (playPauseTutorialTextView == null) {
        break missingId;
      }

      missingId = "polygonsImageView";
      ImageView polygonsImageView = rootView.findViewById(R.id.polygonsImageView);
      if (polygonsImageView == null) {
        break missingId;
      }

      missingId = "previewImageFixedView";
      View previewImageFixedView = rootView.findViewById(R.id.previewImageFixedView);
      if (previewImageFixedView == null) {
        break missingId;
      }

      missingId = "previewImageView";
      ImageView previewImageView = rootView.findViewById(R.id.previewImageView);
      if (previewImageView == null) {
        break missingId;
      }

      missingId = "previewVideoConstraintLayout";
      ConstraintLayout previewVideoConstraintLayout = rootView.findViewById(R.id.previewVideoConstraintLayout);
      if (previewVideoConstraintLayout == null) {
        break missingId;
      }

      missingId = "previousEventImageView";
      AppCompatImageButton previousEventImageView = rootView.findViewById(R.id.previousEventImageView);
      if (previousEventImageView == null) {
        break missingId;
      }

      missingId = "previousFrameImageView";
      AppCompatImageButton previousFrameImageView = rootView.findViewById(R.id.previousFrameImageView);
      if (previousFrameImageView == null) {
        break missingId;
      }

      missingId = "previousKeyImageView";
      AppCompatImageButton previousKeyImageView = rootView.findViewById(R.id.previousKeyImageView);
      if (previousKeyImageView == null) {
        break missingId;
      }

      missingId = "progressBar";
      // progressBar and topProgressBar share a type but are checked separately, so both ids must
      // be present for binding to succeed.
      AnimatedImageView progressBar = rootView.findViewById(R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "ptzConstraintLayout";
      ConstraintLayout ptzConstraintLayout = rootView.findViewById(R.id.ptzConstraintLayout);
      if (ptzConstraintLayout == null) {
        break missingId;
      }

      missingId = "ptzLayout";
      // Looked up as plain View because this is the root of an included layout, which is passed on
      // to its own binding instead of being stored here.
      View ptzLayout = rootView.findViewById(R.id.ptzLayout);
      if (ptzLayout == null) {
        break missingId;
      }
      // Lookups inside the included layout are left to PtzLayoutBinding.bind, which this code
      // calls only after confirming the include's root exists.
      PtzLayoutBinding binding_ptzLayout = PtzLayoutBinding.bind(ptzLayout);

      missingId = "ptzTouchConstraintLayout";
      ConstraintLayout ptzTouchConstraintLayout = rootView.findViewById(R.id.ptzTouchConstraintLayout);
      if (ptzTouchConstraintLayout == null) {
        break missingId;
      }

      missingId = "ptzTouchImageView";
      ImageView ptzTouchImageView = rootView.findViewById(R.id.ptzTouchImageView);
      if (ptzTouchImageView == null) {
        break missingId;
      }

      missingId = "ptzTouchView";
      ImageView ptzTouchView = rootView.findViewById(R.id.ptzTouchView);
      if (ptzTouchView == null) {
        break missingId;
      }

      missingId = "saveConstraintLayout";
      ConstraintLayout saveConstraintLayout = rootView.findViewById(R.id.saveConstraintLayout);
      if (saveConstraintLayout == null) {
        break missingId;
      }

      missingId = "stationListConstraintLayout";
      ConstraintLayout stationListConstraintLayout = rootView.findViewById(R.id.stationListConstraintLayout);
      if (stationListConstraintLayout == null) {
        break missingId;
      }

      missingId = "stationListView";
      ListView stationListView = rootView.findViewById(R.id.stationListView);
      if (stationListView == null) {
        break missingId;
      }

      missingId = "talkdownLayout";
      // Same two steps as ptzLayout: confirm the include's root is present under its id, then hand
      // it to the sub-layout's binding.
      View talkdownLayout = rootView.findViewById(R.id.talkdownLayout);
      if (talkdownLayout == null) {
        break missingId;
      }
      // Only the wrapping binding is kept; the raw talkdownLayout view is not passed to the
      // constructor.
      LayoutTalkdownBinding binding_talkdownLayout = LayoutTalkdownBinding.bind(talkdownLayout);

      missingId = "testingController";
      // Required like every other include, so the layout must contain this id even though only the
      // binding built from it is stored.
      View testingController = rootView.findViewById(R.id.testingController);
      if (testingController == null) {
        break missingId;
      }
      // Wrapped the same way as the other two includes before the remaining lookups continue.
      TestHistoryBrowserBinding binding_testingController = TestHistoryBrowserBinding.bind(testingController);

      missingId = "textureView";
      TextureView textureView = rootView.findViewById(R.id.textureView);
      if (textureView == null) {
        break missingId;
      }

      missingId = "timelineConstraintLayout";
      ConstraintLayout timelineConstraintLayout = rootView.findViewById(R.id.timelineConstraintLayout);
      if (timelineConstraintLayout == null) {
        break missingId;
      }

      missingId = "timelineControlsConstraintLayout";
      ConstraintLayout timelineControlsConstraintLayout = rootView.findViewById(R.id.timelineControlsConstraintLayout);
      if (timelineControlsConstraintLayout == null) {
        break missingId;
      }

      missingId = "timelineRecyclerView";
      RecyclerView timelineRecyclerView = rootView.findViewById(R.id.timelineRecyclerView);
      if (timelineRecyclerView == null) {
        break missingId;
      }

      missingId = "timestampConstraintLayout";
      ConstraintLayout timestampConstraintLayout = rootView.findViewById(R.id.timestampConstraintLayout);
      if (timestampConstraintLayout == null) {
        break missingId;
      }

      missingId = "timestampTextView";
      TextView timestampTextView = rootView.findViewById(R.id.timestampTextView);
      if (timestampTextView == null) {
        break missingId;
      }

      missingId = "toggleImageButton";
      ImageButton toggleImageButton = rootView.findViewById(R.id.toggleImageButton);
      if (toggleImageButton == null) {
        break missingId;
      }

      missingId = "topBackImageView";
      AppCompatImageView topBackImageView = rootView.findViewById(R.id.topBackImageView);
      if (topBackImageView == null) {
        break missingId;
      }

      missingId = "topProgressBar";
      AnimatedImageView topProgressBar = rootView.findViewById(R.id.topProgressBar);
      if (topProgressBar == null) {
        break missingId;
      }

      missingId = "tutorialFragmentContainerView";
      FragmentContainerView tutorialFragmentContainerView = rootView.findViewById(R.id.tutorialFragmentContainerView);
      if (tutorialFragmentContainerView == null) {
        break missingId;
      }

      missingId = "tutorialOverlayView";
      View tutorialOverlayView = rootView.findViewById(R.id.tutorialOverlayView);
      if (tutorialOverlayView == null) {
        break missingId;
      }

      missingId = "tutorialTimelineOverlayView";
      View tutorialTimelineOverlayView = rootView.findViewById(R.id.tutorialTimelineOverlayView);
      if (tutorialTimelineOverlayView == null) {
        break missingId;
      }

      missingId = "viewportListConstraintLayout";
      ConstraintLayout viewportListConstraintLayout = rootView.findViewById(R.id.viewportListConstraintLayout);
      if (viewportListConstraintLayout == null) {
        break missingId;
      }

      missingId = "viewportListView";
      ListView viewportListView = rootView.findViewById(R.id.viewportListView);
      if (viewportListView == null) {
        break missingId;
      }

      missingId = "vptzConstraintLayout";
      ConstraintLayout vptzConstraintLayout = rootView.findViewById(R.id.vptzConstraintLayout);
      if (vptzConstraintLayout == null) {
        break missingId;
      }

      missingId = "vptzImageView";
      ImageView vptzImageView = rootView.findViewById(R.id.vptzImageView);
      if (vptzImageView == null) {
        break missingId;
      }

      missingId = "zoomLayout";
      // Last required lookup; the order of these checks decides which name is reported when
      // several views are absent, so a tree missing both textureView and zoomLayout reports
      // "textureView".
      ZoomLayout zoomLayout = rootView.findViewById(R.id.zoomLayout);
      if (zoomLayout == null) {
        break missingId;
      }

      // Reached only after every required lookup returned non-null; the cast here makes a root
      // that is not a ConstraintLayout fail with ClassCastException even when all views were
      // found.
      return new HistoryBrowserBinding((ConstraintLayout) rootView, analyticsConstraintLayout,
          archiverTimestampTextView, backImageView, backShadowImageView, backgroundPreview,
          cameraNameTextView, fragmentContainerView, gestureControlsView, lineSelectionView,
          liveTimestampConstraintLayout, liveTimestampTextView, motionImageView, nextEventImageView,
          nextFrameImageView, nextKeyImageView, pauseImageView, permissionOverlay, playImageView,
          playPauseTutorialTextView, polygonsImageView, previewImageFixedView, previewImageView,
          previewVideoConstraintLayout, previousEventImageView, previousFrameImageView,
          previousKeyImageView, progressBar, ptzConstraintLayout, binding_ptzLayout,
          ptzTouchConstraintLayout, ptzTouchImageView, ptzTouchView, saveConstraintLayout,
          stationListConstraintLayout, stationListView, binding_talkdownLayout,
          binding_testingController, textureView, timelineConstraintLayout,
          timelineControlsConstraintLayout, timelineRecyclerView, timestampConstraintLayout,
          timestampTextView, toggleImageButton, topBackImageView, topProgressBar,
          tutorialFragmentContainerView, tutorialOverlayView, tutorialTimelineOverlayView,
          viewportListConstraintLayout, viewportListView, vptzConstraintLayout, vptzImageView,
          zoomLayout);
    }
    // Reached only through a break, and every break follows an assignment to missingId, so the
    // message always names the view whose lookup returned null; the exception type is
    // NullPointerException even though nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
