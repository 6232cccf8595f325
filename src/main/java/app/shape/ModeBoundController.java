/*
 * Keeps one controller class for several jobs, chosen by the type given to its constructors. Type
 * 1 drives audio, and every other type takes the video branches. For those two, the first step is
 * getPrimary() or getSecondary(), which builds a cached instance. Then attach(context) creates the
 * volume observer, start() registers the listener, timer and observer, and stop() tears the same
 * things down. setVolume pushes a level to every tracked device through a JavaScript bridge on
 * that device's WebView. The gallery constructor and bindGallery configure a GalleryView from a
 * GalleryDiv whose expressions are evaluated against the binding context's resolver.
 */
package app.shape;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import androidx.recyclerview.widget.DivLinearLayoutManager;
import androidx.recyclerview.widget.h2_2;
import androidx.recyclerview.widget.m1_2;

import app.coin.RtlUtils;
import app.model.AutoMode;
import app.model.GalleryDiv;
import app.model.GalleryOrientation;
import app.model.ScrollMode;
import app.cylalix.VideoTrackEntry;
import app.state.AudioPlaybackController;
import app.ui.events.DivBindingContext;
import app.ui.events.DivDataTemplate;
import app.volume.VolumeObserver;
import app.webkit.support.DelegateHolder;
import app.webview.AudioDevice;
import audio.AudioBridge;
import audio.AudioEventListener;
import audio.AudioManagerHolder;
import audio.AudioRegistry;
import audio.AudioSession;
import com.yandex.div.core.view2.divs.gallery.DivGridLayoutManager;
import devices.VideoDevice;
import divs.DivGalleryData;
import divs.PagerSnapStartHelper;
import events.ConsumerEvent;
import expressions.Expression;
import expressions.ExpressionKey;
import gallery.GalleryLayoutManager;
import gallery.GalleryScrollListener;
import kotlin.NoWhenBranchMatchedException;
import playback.VideoPlaybackController;
import scrolling.ScrollState;
import scrolling.ScrollStateHolder;
import spacing.GalleryItemSpacing;
import styles.GalleryStyle;
import tasks.ResultRunnable;
import tracks.AudioTrackEntry;
import units.ComparisonUtils;
import video.VideoBridge;
import video.VideoEventListener;
import video.VideoManagerHolder;
import video.VideoSession;
import widgets.GalleryItemDecoration;
import widgets.GalleryView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * The untyped fields source, config, state and observer hold different objects for each role, so
 * every cast below is only valid for the type that filled the field.
 */
public final class ModeBoundController
    implements AudioEventListener, VideoEventListener {
  /**
   * Cached by getPrimary() and getSecondary(). They are created on first request and returned
   * unchanged afterwards.
   */
  public static ModeBoundController primaryInstance;
  public static ModeBoundController secondaryInstance;
  /**
   * Value 1 selects the audio branches of setVolume, setActive, attach, start and stop, and any
   * other value takes their video branches. The gallery constructor stores 3, and the shape
   * constructor stores 0.
   */
  public final int type;
  /**
   * For audio and video this is the last level passed to setVolume, starting at 0. The gallery
   * constructor stores the scroll interception angle here, and the shape constructor stores a
   * padding in pixels.
   */
  public float volume;
  public final Object source;
  public final Object config;
  /**
   * Holds the AudioSession or VideoSession, filled lazily by setVolume. The gallery constructor
   * stores a GalleryStyle here, and the shape constructor stores a DelegateHolder.
   */
  public Object state;
  /**
   * Holds the VolumeObserver built by attach, a ConsumerEvent for galleries, or the bounds RectF
   * for shapes.
   */
  public Object observer;

  /**
   * state and observer stay null here. setVolume fills state, and attach fills observer.
   */
  public ModeBoundController(
      int type, com.google.gson.internal.e_2 holderA, com.google.gson.internal.e_2 holderB) {
    this.type = type;
    this.volume = 0.0f;
    this.source = holderA;
    this.config = holderB;
  }

  /**
   * Stores the level, then calls the bridge function "setDeviceVolume" once per session entry, in
   * that entry's device WebView, with arguments (volume, device id). For example, setVolume(0.5f)
   * with two entries makes two calls, each carrying 0.5f and that device's own id.
   */
  public final void setVolume(float volume) {
    switch (this.type) {
      case 1:
      {
        this.volume = volume;
        // The session singleton is read only when state is still null. After that the cached
        // object is reused, even if the singleton is later replaced.
        if (((AudioSession) this.state) == null) {
          this.state = AudioSession.instance;
        }
        // Iterates a read-only view of the session's entries, so the loop itself cannot add or
        // remove entries.
        Iterator it =
              Collections.unmodifiableCollection(((AudioSession) this.state).entries).iterator();
        while (it.hasNext()) {
          Object[] args = new Object[2];
          AudioDevice device = ((AudioTrackEntry) it.next()).device;
          AudioBridge bridge = AudioBridge.instance;
          WebView appOnlyWebView = device.getWebView();
          args[0] = volume;
          args[1] = device.id;
          bridge.callFunction(appOnlyWebView, "setDeviceVolume", args);
        }
        break;
      }
      // Taken by every type other than 1, including 2 from getSecondary().
      default:
      {
        this.volume = volume;
        if (((VideoSession) this.state) == null) {
          this.state = VideoSession.instance;
        }
        Iterator it =
              Collections.unmodifiableCollection(((VideoSession) this.state).entries).iterator();
        while (it.hasNext()) {
          Object[] args = new Object[2];
          VideoDevice videoDevice = ((VideoTrackEntry) it.next()).device;
          VideoBridge bridge = VideoBridge.instance;
          WebView appOnlyWebView = videoDevice.getWebView();
          args[0] = volume;
          args[1] = videoDevice.id;
          bridge.callFunction(appOnlyWebView, "setDeviceVolume", args);
        }
        break;
      }
    }
  }

  /**
   * Gallery role. f ends up in volume and is later passed to setScrollInterceptionAngle by
   * bindGallery.
   */
  public ModeBoundController(
      DivGalleryData divGallery,
      DivDataTemplate divDataTemplate,
      ConsumerEvent consumerEvent,
      GalleryStyle galleryStyle,
      float f) {
    this.type = 3;
    this.source = divGallery;
    this.config = divDataTemplate;
    this.observer = consumerEvent;
    this.state = galleryStyle;
    this.volume = f;
  }

  /**
   * Shape role. The padding is kept in volume, the bounds in observer and the viewport path in
   * config.
   */
  public ModeBoundController(
      ShapeModel div,
      float paddingPx,
      RectF bounds,
      DelegateHolder delegateHolder,
      Path viewportPath) {
    this.type = 0;
    this.state = delegateHolder;
    this.source = div;
    this.volume = paddingPx;
    this.observer = bounds;
    this.config = viewportPath;
  }

  /**
   * true starts the playback timer. false removes the pending tick callback and nulls
   * timerHandler, so a second false call finds null and does nothing.
   */
  @Override
  public final void setActive(boolean active) {
    switch (this.type) {
      case 1:
        if (active) {
          // Calling getClass() on the singleton throws a NullPointerException if it is not set,
          // before the static timer method runs.
          AudioPlaybackController.instance.getClass();
          AudioPlaybackController.startTimer();
        } else {
          AudioPlaybackController.instance.getClass();
          Handler handler = AudioPlaybackController.timerHandler;
          if (handler != null) {
            handler.removeCallbacks(AudioPlaybackController.tickRunnable);
            AudioPlaybackController.timerHandler = null;
          }
        }
        return;
      default:
        if (active) {
          VideoPlaybackController.instance.getClass();
          VideoPlaybackController.startTimer();
        } else {
          VideoPlaybackController.instance.getClass();
          Handler handler = VideoPlaybackController.timerHandler;
          if (handler != null) {
            handler.removeCallbacks(VideoPlaybackController.tickRunnable);
            VideoPlaybackController.timerHandler = null;
          }
        }
        return;
    }
  }

  /**
   * Builds the audio controller (type 1) on first call from two new holders, then returns the same
   * instance every time.
   */
  public static ModeBoundController getPrimary() {
    if (primaryInstance == null) {
      com.google.gson.internal.e_2 figuringAudioState =
          new com.google.gson.internal.e_2(3);
      com.google.gson.internal.e_2 appNodePresentToFigure =
          new com.google.gson.internal.e_2(4);
      primaryInstance =
          new ModeBoundController(1, appNodePresentToFigure, figuringAudioState);
    }
    return primaryInstance;
  }

  /**
   * Same lazy pattern for type 2, which follows the video branches everywhere.
   */
  public static ModeBoundController getSecondary() {
    if (secondaryInstance == null) {
      com.google.gson.internal.e_2 figuringVideoState =
          new com.google.gson.internal.e_2(7);
      com.google.gson.internal.e_2 appNodePresentToFigure =
          new com.google.gson.internal.e_2(8);
      secondaryInstance =
          new ModeBoundController(2, appNodePresentToFigure, figuringVideoState);
    }
    return secondaryInstance;
  }

  /**
   * Must run before start() and stop(), because both use observer as a VolumeObserver. new
   * Handler() binds to the calling thread's Looper and throws if that thread has none.
   */
  public final void attach(Context context) {
    int mode = this.type;
    Object sourceHolder = this.source;
    Object configHolder = this.config;
    switch (mode) {
      case 1:
      {
        ((com.google.gson.internal.e_2) configHolder).getClass();
        com.google.gson.internal.e_2 afterVolumeChange =
            new com.google.gson.internal.e_2(2);
        com.google.gson.internal.e_2 appNodePresentToFigure =
            (com.google.gson.internal.e_2) sourceHolder;
        Handler handler = new Handler();
        appNodePresentToFigure.getClass();
        this.observer =
            new VolumeObserver(
                handler, context, afterVolumeChange, this);
        break;
      }
      // The video observer is built with an extra trailing 0 argument, and its callback holder
      // uses a different constructor value than the audio one.
      default:
      {
        ((com.google.gson.internal.e_2) configHolder).getClass();
        com.google.gson.internal.e_2 afterVolumeChange =
            new com.google.gson.internal.e_2(6);
        com.google.gson.internal.e_2 appNodePresentToFigure =
            (com.google.gson.internal.e_2) sourceHolder;
        Handler handler = new Handler();
        appNodePresentToFigure.getClass();
        this.observer =
            new VolumeObserver(
                handler, context, afterVolumeChange, this, 0);
        break;
      }
    }
  }

  /**
   * Makes this controller the registry listener, activates the registry, starts the timer, and
   * registers the observer. If attach has not run, observer is null and register() throws.
   */
  public final void start() {
    switch (this.type) {
      case 1:
      {
        AudioRegistry registry = AudioManagerHolder.registry;
        registry.listener = this;
        registry.activate();
        AudioPlaybackController.instance.getClass();
        AudioPlaybackController.startTimer();
        ((VolumeObserver) this.observer).register();
        break;
      }
      default:
      {
        // The video registry is also an AudioRegistry, taken from VideoManagerHolder.
        AudioRegistry registry = VideoManagerHolder.registry;
        registry.listener = this;
        registry.activate();
        VideoPlaybackController.instance.getClass();
        VideoPlaybackController.startTimer();
        ((VolumeObserver) this.observer).register();
        break;
      }
    }
  }

  /**
   * Undoes start() in this order: cancel the timer, clear tracked entries, post a ResultRunnable
   * to the main handler, deactivate the registry and drop its listener, then unregister the
   * observer from the ContentResolver. The posted runnable runs later, after the entries are
   * already empty.
   */
  public final void stop() {
    switch (this.type) {
      case 1:
      {
        AudioPlaybackController controller = AudioPlaybackController.instance;
        controller.getClass();
        Handler handler = AudioPlaybackController.timerHandler;
        if (handler != null) {
          handler.removeCallbacks(AudioPlaybackController.tickRunnable);
          AudioPlaybackController.timerHandler = null;
        }
        controller.entries.clear();
        AudioPlaybackController.mainHandler.post(new ResultRunnable(controller, 15));
        AudioRegistry registry = AudioManagerHolder.registry;
        switch (0) {
          case 0:
            // Both branches deactivate the registry and drop the listener, releasing the reference
            // to this controller that start() set.
            registry.active = false;
            registry.listener = null;
            break;
          default:
            registry.active = false;
            registry.listener = null;
            break;
        }
        VolumeObserver volumeObserver =
            (VolumeObserver) this.observer;
        int mode = volumeObserver.mode;
        Context observerContext = volumeObserver.context;
        // Whatever the observer's mode, the observer is unregistered from its own context's
        // ContentResolver.
        switch (mode) {
          case 0:
            observerContext.getContentResolver().unregisterContentObserver(volumeObserver);
            break;
          default:
            observerContext.getContentResolver().unregisterContentObserver(volumeObserver);
            break;
        }
        break;
      }
      default:
      {
        VideoPlaybackController controller = VideoPlaybackController.instance;
        controller.getClass();
        Handler handler = VideoPlaybackController.timerHandler;
        if (handler != null) {
          handler.removeCallbacks(VideoPlaybackController.tickRunnable);
          VideoPlaybackController.timerHandler = null;
        }
        controller.entries.clear();
        VideoPlaybackController.mainHandler.post(new ResultRunnable(controller, 16));
        AudioRegistry registry = VideoManagerHolder.registry;
        switch (1) {
          case 0:
            registry.active = false;
            registry.listener = null;
            break;
          default:
            registry.active = false;
            registry.listener = null;
            break;
        }
        VolumeObserver volumeObserver =
            (VolumeObserver) this.observer;
        int mode = volumeObserver.mode;
        Context observerContext = volumeObserver.context;
        switch (mode) {
          case 0:
            observerContext
                .getContentResolver()
                .unregisterContentObserver(volumeObserver);
            break;
          default:
            observerContext
                .getContentResolver()
                .unregisterContentObserver(volumeObserver);
            break;
        }
        break;
      }
    }
  }

  /**
   * Applies orientation, scrollbars, spacing, snapping, layout manager, the restored scroll
   * position, listeners and touch interception, in that order. Each step reads its value from div
   * expressions through bindingContext.resolver.
   */
  public final void bindGallery(
      GalleryView galleryView, GalleryDiv div, DivBindingContext bindingContext) {
    DisplayMetrics displayMetrics = galleryView.getResources().getDisplayMetrics();
    ExpressionKey expressionKey = bindingContext.resolver;
    GalleryOrientation orientation =
          (GalleryOrientation) div.orientation.evaluate(expressionKey);
    // Stays 1 unless the restore step below sees scroll mode ordinal 0, which sets it to 2.
    int scrollType = 1;
    // 0 for horizontal, 1 for vertical
    int orientationValue = 1;
    if (orientation == GalleryOrientation.HORIZONTAL) {
      orientationValue = 0;
    }
    int scrollbarAuto = 0;
    // Scrollbars appear only when scrollbar evaluates to AUTO, and then only along the gallery's
    // own axis.
    if (div.scrollbar.evaluate(expressionKey) == AutoMode.AUTO) {
      scrollbarAuto = 1;
    }
    galleryView.setVerticalScrollBarEnabled(scrollbarAuto != 0 && orientationValue == 1);
    galleryView.setHorizontalScrollBarEnabled(scrollbarAuto != 0 && orientationValue == 0);
    // Fading is turned off, so an enabled scrollbar stays visible.
    galleryView.setScrollbarFadingEnabled(false);
    Expression columnCountExpression = div.columnCount;
    // A missing columnCount means one column, which selects the linear layout manager further
    // down.
    long longValue =
          columnCountExpression != null
              ? ((Number) columnCountExpression.evaluate(expressionKey)).longValue()
              : 1L;
    galleryView.setClipChildren(false);
    Expression spacingExpression = div.itemSpacing;
    GalleryItemSpacing itemSpacing;
    // With one column the cross-axis spacing is 0. Otherwise crossSpacing is used, falling back to
    // itemSpacing when absent, so itemSpacing 8 with no crossSpacing gives 8 dp converted to
    // pixels on both axes.
    if (longValue == 1) {
      Long spacing = (Long) spacingExpression.evaluate(expressionKey);
      itemSpacing =
            new GalleryItemSpacing(
                ComparisonUtils.dpToPx(spacing, displayMetrics),
                0,
                orientationValue,
                61);
    } else {
      Long l = (Long) spacingExpression.evaluate(expressionKey);
      int spacingPx = ComparisonUtils.dpToPx(l, displayMetrics);
      Expression expression = div.crossSpacing;
      Expression expression2 = expression != null ? expression : spacingExpression;
      itemSpacing =
            new GalleryItemSpacing(
                spacingPx,
                ComparisonUtils.dpToPx(
                    (Long) expression2.evaluate(expressionKey),
                    displayMetrics),
                orientationValue,
                57);
    }
    for (int index = galleryView.getItemDecorationCount() - 1; index > -1; index--) {
      galleryView.n0(index);
    }
    galleryView.p(itemSpacing);
    ScrollMode scrollMode = (ScrollMode) div.scrollMode.evaluate(expressionKey);
    galleryView.setScrollMode(scrollMode);
    // Ordinal 0 creates or reuses a PagerSnapStartHelper, sets its spacing to itemSpacing in
    // pixels, and passes it the view. Ordinal 1 passes null to an existing helper. Other ordinals
    // change nothing here.
    int modeOrdinal = scrollMode.ordinal();
    if (modeOrdinal != 0) {
      if (modeOrdinal == 1) {
        h2_2 previousPagerSnapHelper =
              galleryView.getPagerSnapStartHelper();
        if (previousPagerSnapHelper != null) {
          previousPagerSnapHelper.a(null);
        }
      }
    } else {
      Long spacing = (Long) spacingExpression.evaluate(expressionKey);
      DisplayMetrics displayMetrics2 =
              galleryView.getResources().getDisplayMetrics();
      int snapSpacingPx = ComparisonUtils.dpToPx(spacing, displayMetrics2);
      PagerSnapStartHelper pagerSnapStartHelper =
              galleryView.getPagerSnapStartHelper();
      // Reusing the stored helper means a rebind only updates its spacing instead of installing a
      // second helper.
      if (pagerSnapStartHelper != null) {
        pagerSnapStartHelper.itemSpacing = snapSpacingPx;
      } else {
        pagerSnapStartHelper = new PagerSnapStartHelper(1);
        pagerSnapStartHelper.itemSpacing = snapSpacingPx;
        galleryView.setPagerSnapStartHelper(pagerSnapStartHelper);
      }
      pagerSnapStartHelper.a(galleryView);
    }
    GalleryLayoutManager galleryLayoutManager;
    // One column gives DivLinearLayoutManager, and more gives DivGridLayoutManager, both built
    // with the same orientation value.
    if (longValue == 1) {
      galleryLayoutManager =
            new DivLinearLayoutManager(
                bindingContext, galleryView, div, orientationValue);
    } else {
      galleryLayoutManager =
            new DivGridLayoutManager(
                bindingContext, galleryView, div, orientationValue);
    }
    galleryView.setLayoutManager(galleryLayoutManager.toLayoutManager());
    // volume holds the f given to the gallery constructor.
    galleryView.setScrollInterceptionAngle(this.volume);
    ArrayList scrollListener =
          galleryView.k0;
    if (scrollListener != null) {
      scrollListener.clear();
    }
    // Position restoring runs only when the div view has a current state. Entries are keyed by
    // div.id, or by the decimal string of div.hashCode() when id is null.
    ScrollState scrollState =
          bindingContext.divView.getCurrentState();
    if (scrollState != null) {
      String str = div.id;
      if (str == null) {
        str = String.valueOf(div.hashCode());
      }
      ScrollStateHolder scrollStateHolder =
            (ScrollStateHolder) scrollState.states.get(str);
      int position;
      // A saved holder's position wins. Otherwise defaultItem is evaluated and narrowed to int.
      if (scrollStateHolder != null) {
        position = scrollStateHolder.position;
      } else {
        long defaultItem = ((Number) div.defaultItem.evaluate(expressionKey)).longValue();
        // Saturate values outside the int range
        long high = defaultItem >> 31;
        if (high != 0L && high != -1L) {
          position = defaultItem > 0L ? Integer.MAX_VALUE : Integer.MIN_VALUE;
        } else {
          position = (int) defaultItem;
        }
      }
      // With no saved holder, the offset is the start padding: right padding in RTL, left padding
      // otherwise. So a null offset can only come from a saved holder.
      Integer numValueOf =
            scrollStateHolder != null
                ? scrollStateHolder.offset
                : RtlUtils.isRtl(galleryView)
                    ? Integer.valueOf(galleryView.getPaddingRight())
                    : Integer.valueOf(galleryView.getPaddingLeft());
      // Ordinal 0 sets scrollType to 2, ordinal 1 keeps 1, and any other ordinal throws
      // NoWhenBranchMatchedException.
      int modeOrdinal2 = scrollMode.ordinal();
      if (modeOrdinal2 != 0) {
        if (modeOrdinal2 != 1) {
          throw new NoWhenBranchMatchedException();
        }
      } else {
        scrollType = 2;
      }
      // Scrolling is skipped entirely when the installed layout manager is not a
      // GalleryLayoutManager.
      m1_2 layoutManager = galleryView.getLayoutManager();
      GalleryLayoutManager manager =
            layoutManager instanceof GalleryLayoutManager ? (GalleryLayoutManager) layoutManager : null;
      // A non-null offset scrolls to the position with that offset. A null offset scrolls to the
      // position alone, whether or not it is 0.
      if (numValueOf != null || position != 0) {
        if (numValueOf != null) {
          if (manager != null) {
            manager.instantScrollToPositionWithOffset(position, numValueOf, scrollType);
          }
        } else if (manager != null) {
          manager.instantScrollToPosition(position, scrollType);
        }
      } else if (manager != null) {
        manager.instantScrollToPosition(position, scrollType);
      }
      // Added only inside the saved-state branch, and built with the same key str used for the
      // lookup above.
      galleryView.q(
            new com.google.android.material.datepicker.r_2(
                str, scrollState, galleryLayoutManager));
    }
    // Added on every bind, after the state-based one when that exists.
    galleryView.q(
          new GalleryScrollListener(
              bindingContext, galleryView, galleryLayoutManager, div));
    // restrictParentScroll true installs GalleryItemDecoration.INSTANCE as the intercept listener.
    // false passes null, replacing any listener from an earlier bind.
    galleryView.setOnInterceptTouchEventListener(
          ((Boolean) div.restrictParentScroll.evaluate(expressionKey)).booleanValue()
                ? GalleryItemDecoration.INSTANCE
                : null);
  }
}
