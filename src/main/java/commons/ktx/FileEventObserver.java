/*
 * A FileObserver on a File that hands each event code and relative path to the stored listener.
 * newFileObserver creates it when SdkFlags.isAtLeastQ is true, and like any FileObserver it
 * reports nothing until startWatching is called.
 */
package commons.ktx;

import android.os.FileObserver;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

public final class FileEventObserver extends FileObserver {
  public final Function2<Integer, String, Unit> onEventListener;
  public final File file;
  public final int events;

  public FileEventObserver(Function2<? super Integer, ? super String, Unit> onEventListener, File file, int events) {
    // FileObserver's File constructor exists only from API 29.
    super(file, events);
    this.onEventListener = (Function2<Integer, String, Unit>)onEventListener;
    this.file = file;
    this.events = events;
  }

  @Override
  public void onEvent(int event, @Nullable String path) {
    this.onEventListener.invoke(event, path);
  }
}
