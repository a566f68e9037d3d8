/*
 * A FileObserver on a path string that passes each event code and relative path to the stored
 * listener. newFileObserver in FileKt creates it when SdkFlags.isAtLeastQ is false, and it reports
 * nothing until startWatching is called.
 */
package commons.ktx;

import android.os.FileObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

public final class PathEventObserver extends FileObserver {
  public final Function2<Integer, String, Unit> onEventListener;
  public final int events;

  public PathEventObserver(Function2<? super Integer, ? super String, Unit> onEventListener, int events, String path) {
    super(path, events);
    this.onEventListener = (Function2<Integer, String, Unit>)onEventListener;
    this.events = events;
  }

  @Override
  public void onEvent(int event, @Nullable String path) {
    this.onEventListener.invoke(event, path);
  }
}
