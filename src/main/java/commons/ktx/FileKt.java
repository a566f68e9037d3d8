package commons.ktx;

import android.os.FileObserver;

import app.commons.ktx.SdkFlags;

import java.io.File;
import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

@Metadata(
   d1 = "\0&\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\u0010\u0002\n\0\u001a\u0010\u0010\0\u001a\b\u0012\u0004\u0012\u00020\u00020\u0001*\u00020\u0002\u001a8\u0010\u0003\u001a\u00020\u0004*\u00020\u00022\b\b\u0002\u0010\u0005\u001a\u00020\u00062\u001c\b\u0004\u0010\u0007\u001a\u0016\u0012\u0004\u0012\u00020\u0006\u0012\u0006\u0012\u0004\u0018\u00010\t\u0012\u0004\u0012\u00020\n0\bH\u0086\b\u00f8\u0001\0\u0082\u0002\u0007\n\u0005\b\u009920\u0001\u00a8\u0006\u000b",
   d2 = {"fileList", "", "Ljava/io/File;", "newFileObserver", "Landroid/os/FileObserver;", "events", "", "onEventListener", "Lkotlin/Function2;", "", "", "commons-ktx_release"},
   k = 2,
   mv = {1, 5, 1},
   xi = 48
)
public final class FileKt {
  public static FileObserver newFileObserver$default(File $this$newFileObserver, int events, Function2 onEventListener, int mask, Object marker) {
    // Bit 0 of the mask selects the default event mask.
    if ((mask & 1) != 0) {
      events = 4095;
    }
    Intrinsics.checkNotNullParameter($this$newFileObserver, "<this>");
    Intrinsics.checkNotNullParameter(onEventListener, "onEventListener");
    Object observer;
    if (SdkFlags.isAtLeastQ) {
      observer = new FileEventObserver(onEventListener, $this$newFileObserver, events);
    } else {
      String absolutePath = $this$newFileObserver.getAbsolutePath();
      observer = new PathEventObserver(onEventListener, events, absolutePath);
    }
    return (FileObserver)observer;
  }

  @NotNull
  public static final FileObserver newFileObserver(@NotNull File $this$newFileObserver, int events, @NotNull Function2<? super Integer, ? super String, Unit> onEventListener) {
    Intrinsics.checkNotNullParameter($this$newFileObserver, "<this>");
    Intrinsics.checkNotNullParameter(onEventListener, "onEventListener");
    Object observer;
    // Observe the File itself where supported, otherwise its absolute path.
    if (SdkFlags.isAtLeastQ) {
      observer = new FileEventObserver(onEventListener, $this$newFileObserver, events);
    } else {
      String absolutePath = $this$newFileObserver.getAbsolutePath();
      observer = new PathEventObserver(onEventListener, events, absolutePath);
    }
    return (FileObserver)observer;
  }

  @NotNull
  public static final List<File> fileList(@NotNull File $this$fileList) {
    Intrinsics.checkNotNullParameter($this$fileList, "<this>");
    if (!$this$fileList.isDirectory()) {
      return CollectionsKt.emptyList();
    } else {
      File[] files = $this$fileList.listFiles();
      List list = files != null ? ArraysKt.toList(files) : null;
      return (List<File>)(list == null ? CollectionsKt.<File>emptyList() : list);
    }
  }
}
