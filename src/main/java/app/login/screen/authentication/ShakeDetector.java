package app.login.screen.authentication;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import io.reactivex.Completable;
import io.reactivex.subjects.CompletableSubject;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Completes the shake event publisher when the device is shaken hard enough.
 */
@Metadata(
   mv = {1, 7, 1},
   k = 1,
   d1 = {"\0:\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\u0018\0 \u00122\u00020\u0001:\u0001\u0012B\u0005\u00a2\u0006\u0002\u0010\u0002J\u0006\u0010\u0007\u001a\u00020\bJ\u001a\u0010\t\u001a\u00020\n2\b\u0010\u000b\u001a\u0004\u0018\u00010\f2\u0006\u0010\r\u001a\u00020\u000eH\u0016J\u0010\u0010\u000f\u001a\u00020\n2\u0006\u0010\u0010\u001a\u00020\u0011H\u0016R\u000e\u0010\u0003\u001a\u00020\u0004X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006\u0013"},
   d2 = {"Lcom/lornelix/core/ui/login/screen/authentication/ShakeDetector;", "Landroid/hardware/SensorEventListener;", "()V", "shakeEventPublisher", "Lio/reactivex/subjects/CompletableSubject;", "shakeTimestamp", "", "getShakeEventObservable", "Lio/reactivex/Completable;", "onAccuracyChanged", "", "sensor", "Landroid/hardware/Sensor;", "accuracy", "", "onSensorChanged", "event", "Landroid/hardware/SensorEvent;", "Companion", "core_WMobotixRelease"},
   xi = 48
)
public final class ShakeDetector implements SensorEventListener {
   public static final float SHAKE_THRESHOLD_GRAVITY = 3.0F;
   public static final int SHAKE_SLOP_TIME_MS = 500;
   @NotNull
   public final CompletableSubject shakeEventPublisher;
   public long shakeTimestamp;
   @NotNull
   public static final ShakeDetector.Companion Companion = new ShakeDetector.Companion(null);

   public ShakeDetector() {
      CompletableSubject subject = CompletableSubject.create();
      Intrinsics.checkNotNullExpressionValue(subject, "create()");
      this.shakeEventPublisher = subject;
      this.shakeTimestamp = System.currentTimeMillis();
   }

   @NotNull
   public final Completable getShakeEventObservable() {
      Completable observable = this.shakeEventPublisher.doOnComplete(() -> {
         this.shakeTimestamp = System.currentTimeMillis();
      });
      Intrinsics.checkNotNullExpressionValue(observable, "shakeEventPublisher.doOn\u2026tem.currentTimeMillis() }");
      return observable;
   }

   @Override
   public void onAccuracyChanged(@Nullable Sensor sensor, int accuracy) {
   }

   @Override
   public void onSensorChanged(@NotNull SensorEvent event) {
      Intrinsics.checkNotNullParameter(event, "event");
      float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
      float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
      float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
      float gForce = (float)Math.sqrt(gX * gX + gY * gY + gZ * gZ);
      if (gForce < SHAKE_THRESHOLD_GRAVITY) {
         return;
      }

      long now = System.currentTimeMillis();
      // Ignore shakes that follow the previous one too closely.
      if (this.shakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
         return;
      }

      this.shakeTimestamp = now;
      this.shakeEventPublisher.onComplete();
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
