/*
 * Holds the seven inputs of one timeline download as an immutable value: a view holder, a period,
 * a span type, an item width, a reference time, an isNow flag and a retry count. Instances are
 * never changed in place. copy builds a new one from seven explicit values, and copy$default first
 * merges the arguments with an existing instance according to a bit mask. equals and hashCode both
 * use all seven fields, so two instances match only when every input matches.
 */
package app.briderio.video;

import com.lornelix.core.ui.history_browser.Period;
import com.lornelix.core.ui.history_browser.controller.PngSpanHandler.PngSpanType;

import app.util.helpers.CommonUtils;
import app.history.timeline.PeriodViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import org.joda.time.DateTime;

public final class TimelineDownload {

   @NotNull
   public final PeriodViewHolder viewHolder;
   @NotNull
   public final Period period;
   @NotNull
   public final PngSpanType pngSpanType;
   /**
    * itemWidth is a plain int with no range check, so zero or negative widths are stored as given.
    */
   public final int itemWidth;
   @NotNull
   public final DateTime now;
   /**
    * isNow is stored on its own and is not derived from now anywhere in this class, so the two
    * values can disagree.
    */
   public final boolean isNow;
   /**
    * retry is not bounded here; the masked constructor below supplies 3 when bit 64 of its mask is
    * set.
    */
   public final int retry;
   
   public TimelineDownload(@NotNull PeriodViewHolder viewHolder, @NotNull Period period, @NotNull PngSpanType pngSpanType, int itemWidth, @NotNull DateTime now, boolean isNow, int retry) {
      // The four reference parameters are checked before any field is assigned, so a null throws
      // and no half-built instance is created; the three primitives need no check.
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      Intrinsics.checkNotNullParameter(period, "period");
      Intrinsics.checkNotNullParameter(pngSpanType, "pngSpanType");
      Intrinsics.checkNotNullParameter(now, "now");
      this.viewHolder = viewHolder;
      this.period = period;
      this.pngSpanType = pngSpanType;
      this.itemWidth = itemWidth;
      this.now = now;
      this.isNow = isNow;
      this.retry = retry;
   }

   /**
    * The componentN accessors follow constructor parameter order (1 viewHolder through 7 retry),
    * which is why component4 returns itemWidth and component6 returns isNow; they appear in this
    * class out of numeric order.
    */
   public final int component4() {
      return this.itemWidth;
   }

   public final boolean component6() {
      return this.isNow;
   }

   // Each set bit of mask keeps the current value of the matching property.
   public static TimelineDownload copy$default(TimelineDownload original, PeriodViewHolder viewHolder, Period period, PngSpanType pngSpanType, int itemWidth, DateTime now, boolean isNow, int retry, int mask, Object marker) {
      // Bits run in constructor order: 1 viewHolder, 2 period, 4 pngSpanType, 8 itemWidth, 16 now,
      // 32 isNow, 64 retry. For example, mask 64 with retry 5 passed still yields the original
      // retry, while the other six values come from the arguments; mask 0 takes every argument as
      // passed.
      PeriodViewHolder newViewHolder;
      if ((mask & 1) != 0) {
         newViewHolder = original.viewHolder;
      } else {
         newViewHolder = viewHolder;
      }

      Period newPeriod;
      if ((mask & 2) != 0) {
         newPeriod = original.period;
      } else {
         newPeriod = period;
      }

      PngSpanType newPngSpanType;
      if ((mask & 4) != 0) {
         newPngSpanType = original.pngSpanType;
      } else {
         newPngSpanType = pngSpanType;
      }

      int newItemWidth;
      if ((mask & 8) != 0) {
         newItemWidth = original.itemWidth;
      } else {
         newItemWidth = itemWidth;
      }

      DateTime newNow;
      if ((mask & 16) != 0) {
         newNow = original.now;
      } else {
         newNow = now;
      }

      boolean newIsNow;
      if ((mask & 32) != 0) {
         newIsNow = original.isNow;
      } else {
         newIsNow = isNow;
      }

      int newRetry;
      if ((mask & 64) != 0) {
         newRetry = original.retry;
      } else {
         newRetry = retry;
      }

      // Routing through copy rather than the constructor applies copy's null checks to the merged
      // values, so a null argument whose bit is clear still throws.
      return original.copy(newViewHolder, newPeriod, newPngSpanType, newItemWidth, newNow, newIsNow, newRetry);
   }

   @NotNull
   public final TimelineDownload copy(@NotNull PeriodViewHolder viewHolder, @NotNull Period period, @NotNull PngSpanType pngSpanType, int itemWidth, @NotNull DateTime now, boolean isNow, int retry) {
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      Intrinsics.checkNotNullParameter(period, "period");
      Intrinsics.checkNotNullParameter(pngSpanType, "pngSpanType");
      Intrinsics.checkNotNullParameter(now, "now");
      return new TimelineDownload(viewHolder, period, pngSpanType, itemWidth, now, isNow, retry);
   }

   @NotNull
   public final PeriodViewHolder component1() {
      return this.viewHolder;
   }
   @Override
   public boolean equals(@Nullable Object other) {
      boolean result = false;
      if (this == other) {
         result = true;
      } else if (other instanceof TimelineDownload) {
         TimelineDownload download = (TimelineDownload)other;
         if (Intrinsics.areEqual(this.viewHolder, download.viewHolder)) {
            if (Intrinsics.areEqual(this.period, download.period)) {
               // pngSpanType is compared with == rather than areEqual, so only the very same
               // instance counts as equal.
               if (this.pngSpanType == download.pngSpanType) {
                  if (this.itemWidth == download.itemWidth) {
                     if (Intrinsics.areEqual(this.now, download.now)) {
                        if (this.isNow == download.isNow) {
                           if (this.retry == download.retry) {
                              result = true;
                           }
                        }
                     }
                  }
               }
            }
         }
      }
      
      return result;
   }
   @Override
   @NotNull
   public String toString() {
      StringBuilder builder = CommonUtils.newBuilderString("TimelineDownload(viewHolder=");
      builder.append(this.viewHolder);
      builder.append(", period=");
      builder.append(this.period);
      builder.append(", pngSpanType=");
      builder.append(this.pngSpanType);
      builder.append(", itemWidth=");
      builder.append(this.itemWidth);
      builder.append(", now=");
      builder.append(this.now);
      builder.append(", isNow=");
      builder.append(this.isNow);
      builder.append(", retry=");
      // The retry value and the closing parenthesis are handed to CommonUtils.appendIntChar, and
      // its result is the returned string.
      return CommonUtils.appendIntChar(builder, this.retry,')');
   }
   
   @Override
   public int hashCode() {
      // Fields are folded in the same order that equals checks them, with each step multiplying by
      // 31, and isNow adds 1 or 0. Int overflow wraps silently. For example, two instances that
      // differ only in retry 3 versus 4 have hashes exactly one apart.
      int result = this.viewHolder.hashCode();
      result = ((result * 31 + this.period.hashCode()) * 31 + this.pngSpanType.hashCode()) * 31 + this.itemWidth;
      result = (result * 31 + this.now.hashCode()) * 31 + (this.isNow ? 1 : 0);
      return result * 31 + this.retry;
   }
   
   // Set bits of mask select the defaults: false for isNow, 3 for retry.
   public TimelineDownload(PeriodViewHolder viewHolder, Period period, PngSpanType pngSpanType, int itemWidth, DateTime now, boolean isNow, int retry, int mask, DefaultConstructorMarker marker) {
     // Only bits 32 and 64 are read. The other five properties always come from the arguments and
     // are still null-checked by the primary constructor. With mask 96, a passed isNow=true and
     // retry=7 become false and 3.
     this(viewHolder, period,  pngSpanType,  itemWidth, now,  ((mask & 32) != 0) ? false : isNow, (mask & 64) != 0 ? 3 : retry);
   }

   public final int component7() {
      return this.retry;
   }
   public final int getItemWidth() {
      return this.itemWidth;
   }

   @NotNull
   public final DateTime component5() {
      return now;
   }
   @NotNull
   public final DateTime getNow() {
      return this.now;
   }
   @NotNull
   public final PngSpanType component3() {
      return pngSpanType;
   }
   @NotNull
   public final Period component2() {
      return period;
   }
   @NotNull
   public final PngSpanType getPngSpanType() {
      return this.pngSpanType;
   }

   @NotNull
   public final Period getPeriod() {
      return this.period;
   }
   public final int getRetry() {
      return this.retry;
   }

   @NotNull
   public final PeriodViewHolder getViewHolder() {
      return this.viewHolder;
   }

   public final boolean isNow() {
      return this.isNow;
   }
}
