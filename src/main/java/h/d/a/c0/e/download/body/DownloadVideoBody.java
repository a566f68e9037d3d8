/*
 * Describes a JSON body mapped by Gson: each field is written or read under the snake_case key in
 * its SerializedName, so renaming a Java field leaves the wire format unchanged but editing an
 * annotation changes it. The camera id and the start and end timestamps are required strings that
 * are checked for null on construction. The timestamp flag is a primitive boolean, while timezone,
 * download type, playback speed, notes and description may each be null. Instances are immutable:
 * copy and copy$default produce changed versions, and equals, hashCode and toString cover all nine
 * fields.
 */
package h.d.a.c0.e.download.body;

import com.google.gson.annotations.SerializedName;

import app.util.helpers.CommonUtils;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DownloadVideoBody {
   /**
    * camera_id, start_timestamp and end_timestamp are the three keys this class requires on
    * construction; their values are kept as strings with no format check here.
    */
   @SerializedName("camera_id")
   @NotNull
   public final String cameraId;
   @SerializedName("start_timestamp")
   @NotNull
   public final String startTimestamp;
   @SerializedName("end_timestamp")
   @NotNull
   public final String endTimestamp;
   /**
    * Being a primitive, this is always serialized as true or false and is never omitted.
    */
   @SerializedName("is_timestamp_enabled")
   public final boolean isTimestampEnabled;
   /**
    * With Gson's default settings, a null nullable field is left out of the JSON rather than
    * written as null.
    */
   @SerializedName("timezone")
   @Nullable
   public final String timezone;
   @SerializedName("download_type")
   @Nullable
   public final String downloadType;
   /**
    * A boxed Integer, so null stays distinct from a speed of 0.
    */
   @SerializedName("playback_speed")
   @Nullable
   public final Integer playbackSpeed;
   @SerializedName("notes")
   @Nullable
   public final String notes;
   @SerializedName("video_description")
   @Nullable
   public final String videoDescription;

   public DownloadVideoBody(@NotNull String cameraId, @NotNull String startTimestamp, @NotNull String endTimestamp, boolean isTimestampEnabled, @Nullable String timezone, @Nullable String downloadType, @Nullable Integer playbackSpeed, @Nullable String notes, @Nullable String videoDescription) {
      // Only the three required strings are checked, and a null among them throws before any field
      // is set. Gson can create an instance from JSON without calling this constructor, so a key
      // missing from incoming JSON is not caught here.
      Intrinsics.checkNotNullParameter(cameraId, "cameraId");
      Intrinsics.checkNotNullParameter(startTimestamp, "startTimestamp");
      Intrinsics.checkNotNullParameter(endTimestamp, "endTimestamp");
      this.cameraId = cameraId;
      this.startTimestamp = startTimestamp;
      this.endTimestamp = endTimestamp;
      this.isTimestampEnabled = isTimestampEnabled;
      this.timezone = timezone;
      this.downloadType = downloadType;
      this.playbackSpeed = playbackSpeed;
      this.notes = notes;
      this.videoDescription = videoDescription;
   }
   
	// Each set bit of mask keeps the current value of the matching property.
	public static DownloadVideoBody copy$default(DownloadVideoBody original, String cameraId, String startTimestamp, String endTimestamp, boolean isTimestampEnabled, String timezone, String downloadType, Integer playbackSpeed, String notes, String videoDescription, int mask, Object marker) {
	         // Bits follow parameter order: 1 cameraId, 2 startTimestamp, 4 endTimestamp, 8
	         // isTimestampEnabled, 16 timezone, 32 downloadType, 64 playbackSpeed, 128 notes, 256
	         // videoDescription. For example, mask 383 (every bit but 128) keeps everything from
	         // the original except notes, which comes from the argument; mask 511 gives an equal
	         // copy.
	         String newCameraId;
	         if ((mask & 1) != 0) {
	            newCameraId = original.cameraId;
	         } else {
	            newCameraId = cameraId;
	         }

	         String newStartTimestamp;
	         if ((mask & 2) != 0) {
	            newStartTimestamp = original.startTimestamp;
	         } else {
	            newStartTimestamp = startTimestamp;
	         }

	         String newEndTimestamp;
	         if ((mask & 4) != 0) {
	            newEndTimestamp = original.endTimestamp;
	         } else {
	            newEndTimestamp = endTimestamp;
	         }

	         boolean newIsTimestampEnabled;
	         if ((mask & 8) != 0) {
	            newIsTimestampEnabled = original.isTimestampEnabled;
	         } else {
	            newIsTimestampEnabled = isTimestampEnabled;
	         }

	         String newTimezone;
	         if ((mask & 16) != 0) {
	            newTimezone = original.timezone;
	         } else {
	            newTimezone = timezone;
	         }

	         String newDownloadType;
	         if ((mask & 32) != 0) {
	            newDownloadType = original.downloadType;
	         } else {
	            newDownloadType = downloadType;
	         }

	         Integer newPlaybackSpeed;
	         if ((mask & 64) != 0) {
	            newPlaybackSpeed = original.playbackSpeed;
	         } else {
	            newPlaybackSpeed = playbackSpeed;
	         }

	         String newNotes;
	         if ((mask & 128) != 0) {
	            newNotes = original.notes;
	         } else {
	            newNotes = notes;
	         }

	         String newVideoDescription;
	         if ((mask & 256) != 0) {
	            newVideoDescription = original.videoDescription;
	         } else {
	            newVideoDescription = videoDescription;
	         }

	         // Going through copy re-applies the null checks on the three required strings after
	         // the merge.
	         return original.copy(newCameraId, newStartTimestamp, newEndTimestamp, newIsTimestampEnabled, newTimezone, newDownloadType, newPlaybackSpeed, newNotes, newVideoDescription);
	   }

   
   @NotNull
	   public final DownloadVideoBody copy(@NotNull String cameraId, @NotNull String startTimestamp, @NotNull String endTimestamp, boolean isTimestampEnabled, @Nullable String timezone, @Nullable String downloadType, @Nullable Integer playbackSpeed, @Nullable String notes, @Nullable String videoDescription) {
	      Intrinsics.checkNotNullParameter(cameraId, "cameraId");
	      Intrinsics.checkNotNullParameter(startTimestamp, "startTimestamp");
	      Intrinsics.checkNotNullParameter(endTimestamp, "endTimestamp");
	      return new DownloadVideoBody(cameraId, startTimestamp, endTimestamp, isTimestampEnabled, timezone, downloadType, playbackSpeed, notes, videoDescription);
	   }

   
   /**
    * component1 through component9 return the fields in constructor order for destructuring,
    * whatever order they appear in this class.
    */
   @NotNull
   public final String component1() {
	      return this.cameraId;
	   }

   
   @NotNull
   public final String component2() {
	      return this.startTimestamp;
	   }

   
   @NotNull
   public final String component3() {
	      return this.endTimestamp;
	   }

   
	   public final boolean component4() {
	      return this.isTimestampEnabled;
	   }

   
   @Nullable
   public final String component5() {
	      return this.timezone;
	   }

   
   @Nullable
   public final String component6() {
	      return this.downloadType;
	   }

   
   @Nullable
   public final Integer component7() {
	      return this.playbackSpeed;
	   }

   
   @Nullable
   public final String component8() {
	      return this.notes;
	   }

   
   @Nullable
   public final String component9() {
	      return this.videoDescription;
	   }

   
   @Override
	   public boolean equals(@Nullable Object other) {
	      // Fields are compared in declaration order, and the first mismatch returns false.
	      // Intrinsics.areEqual treats two nulls as equal and a null against a value as unequal,
	      // so the nullable fields need no separate null handling.
	      if (this == other) {
	         return true;
	      } else if (!(other instanceof DownloadVideoBody)) {
	         return false;
	      } else {
	         DownloadVideoBody body = (DownloadVideoBody)other;
	         if (!Intrinsics.areEqual(this.cameraId, body.cameraId)) {
	            return false;
	         } else if (!Intrinsics.areEqual(this.startTimestamp, body.startTimestamp)) {
	            return false;
	         } else if (!Intrinsics.areEqual(this.endTimestamp, body.endTimestamp)) {
	            return false;
	         } else if (this.isTimestampEnabled != body.isTimestampEnabled) {
	            return false;
	         } else if (!Intrinsics.areEqual(this.timezone, body.timezone)) {
	            return false;
	         } else if (!Intrinsics.areEqual(this.downloadType, body.downloadType)) {
	            return false;
	         } else if (!Intrinsics.areEqual(this.playbackSpeed, body.playbackSpeed)) {
	            return false;
	         } else if (!Intrinsics.areEqual(this.notes, body.notes)) {
	            return false;
	         } else {
	            return Intrinsics.areEqual(this.videoDescription, body.videoDescription);
	         }
	      }
	   }
   
	   @Nullable
	   public final String getDownloadType() {
	      return this.downloadType;
	   }

	   @Nullable
	   public final Integer getPlaybackSpeed() {
	      return this.playbackSpeed;
	   }

   
   @Nullable
	   public final String getTimezone() {
	      return this.timezone;
	   }
   
   @NotNull
	   public final String getStartTimestamp() {
	      return this.startTimestamp;
	   }

	   @Nullable
	   public final String getNotes() {
	      return this.notes;
	   }
   
	   public final boolean isTimestampEnabled() {
	      return this.isTimestampEnabled;
	   }

	   @NotNull
	   public final String getEndTimestamp() {
	      return this.endTimestamp;
	   }

   
   @NotNull
   public final String getCameraId() {
	      return this.cameraId;
	   }
	   @Nullable
	   public final String getVideoDescription() {
	      return this.videoDescription;
	   }
	   @Override
	   public int hashCode() {
	      int cameraIdHash = this.cameraId.hashCode();
	      int startTimestampHash = this.startTimestamp.hashCode();
	      int endTimestampHash = this.endTimestamp.hashCode();
	      // The boolean contributes 1 when true and 0 when false. Each null nullable field below
	      // contributes 0, which keeps the hash consistent with equals treating two nulls as
	      // equal.
	      byte enabledHash = 0;
	      
	      boolean enabled = this.isTimestampEnabled;
	       
	         if (enabled) {
	            enabledHash = 1;
	         }
	      int timezoneHash = this.timezone == null ? 0 : this.timezone.hashCode();
	      int downloadTypeHash = this.downloadType == null ? 0 : this.downloadType.hashCode();
	      int playbackSpeedHash = this.playbackSpeed == null ? 0 : this.playbackSpeed.hashCode();
	      int notesHash = this.notes == null ? 0 : this.notes.hashCode();
	      int videoDescriptionHash = this.videoDescription == null ? 0 : this.videoDescription.hashCode();
	      // This is a multiply-by-31 chain in field order, with the boolean added after the three
	      // strings. With string hashes 1, 2 and 3 and the flag set: ((1*31+2)*31+3)*31+1 = 31807.
	      // That value is then multiplied by 31 and added to once for each of the five nullable
	      // fields, and int overflow wraps.
	      return (((((enabledHash + (((cameraIdHash * 31 + startTimestampHash) * 31 + endTimestampHash) * 31)) * 31 + timezoneHash) * 31 + downloadTypeHash) * 31 + playbackSpeedHash) * 31 + notesHash) * 31 + videoDescriptionHash;
	   }
   
	   @Override
	   @NotNull
	   public String toString() {
		      StringBuilder builder = CommonUtils.newBuilderString("DownloadVideoBody(cameraId=");
		      builder.append(this.cameraId);
		      builder.append(", startTimestamp=");
		      builder.append(this.startTimestamp);
		      builder.append(", endTimestamp=");
		      builder.append(this.endTimestamp);
		      builder.append(", isTimestampEnabled=");
		      builder.append(this.isTimestampEnabled);
		      builder.append(", timezone=");
		      builder.append(this.timezone);
		      builder.append(", downloadType=");
		      builder.append(this.downloadType);
		      builder.append(", playbackSpeed=");
		      builder.append(this.playbackSpeed);
		      builder.append(", notes=");
		      builder.append(this.notes);
		      builder.append(", videoDescription=");
		      // StringBuilder writes a null nullable field as the text null. The last field and
		      // the closing parenthesis go through CommonUtils.appendStringChar, whose result is
		      // returned.
		      return CommonUtils.appendStringChar(builder, this.videoDescription, ')');
		   }
	   
}
