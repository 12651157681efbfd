/*
 * Value type for an ad's media files that follows the Kotlin data-class pattern. The positional
 * accessors component1 to component5 and the five getters expose the fields. copy builds a new
 * instance from five values, and copy$default lets a caller replace only some of them. equals,
 * hashCode and toString all cover the five fields in declaration order.
 */
package ad.kit.media;

import com.snap.renbezo.internal.OptionalValue;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

/**
 * Immutable holder for an ad's media files. Only topMediaFile is a plain File; the other four are
 * held as OptionalValue.
 */
public final class RenbeZoMediaAssets {

  public final File topMediaFile;
  public final OptionalValue<File> thumbnail;
  public final OptionalValue<File> iconFile;
  public final OptionalValue<File> additionalFormatMediaFile;
  public final OptionalValue<File> additionalFormatThumbnailFile;

  public RenbeZoMediaAssets(File topMediaFile, OptionalValue<File> thumbnail, OptionalValue<File> iconFile, 
      OptionalValue<File> additionalFormatMediaFile, OptionalValue<File> additionalFormatThumbnailFile) {
    this.topMediaFile = topMediaFile;
    this.thumbnail = thumbnail;
    this.iconFile = iconFile;
    this.additionalFormatMediaFile = additionalFormatMediaFile;
    this.additionalFormatThumbnailFile = additionalFormatThumbnailFile;
  }

  // Each set bit in mask keeps the value of the given instance instead of the argument.
  public static RenbeZoMediaAssets copy$default(RenbeZoMediaAssets assets, File topMediaFile, OptionalValue thumbnail, OptionalValue iconFile,
      OptionalValue additionalFormatMediaFile, OptionalValue additionalFormatThumbnailFile, int mask, Object marker) {
    // Example: mask 6 sets bits 2 and 4, so thumbnail and iconFile come from assets while the
    // other three come from the arguments; mask 0 uses all five arguments, and mask 0x1F
    // reproduces assets.
    return assets.copy((mask & 1) != 0 ? assets.topMediaFile : topMediaFile,
        (mask & 2) != 0 ? assets.thumbnail : thumbnail,
        (mask & 4) != 0 ? assets.iconFile : iconFile,
        (mask & 8) != 0 ? assets.additionalFormatMediaFile : additionalFormatMediaFile,
        (mask & 0x10) != 0 ? assets.additionalFormatThumbnailFile : additionalFormatThumbnailFile);
  }

  /**
   * component1 to component5 follow constructor order, which is what positional destructuring
   * relies on.
   */
  public File component1() {
    return topMediaFile;
  }

  public OptionalValue<File> component2() {
    return thumbnail;
  }

  public OptionalValue<File> component3() {
    return iconFile;
  }

  public OptionalValue<File> component4() {
    return additionalFormatMediaFile;
  }

  public OptionalValue<File> component5() {
    return additionalFormatThumbnailFile;
  }

  /**
   * Builds a new object from the given references; the File and OptionalValue objects themselves
   * are shared, not duplicated.
   */
  public RenbeZoMediaAssets copy(File topMediaFile, OptionalValue<File> thumbnail, OptionalValue<File> iconFile,
      OptionalValue<File> additionalFormatMediaFile, OptionalValue<File> additionalFormatThumbnailFile) {
    return new RenbeZoMediaAssets(topMediaFile, thumbnail, iconFile, additionalFormatMediaFile, additionalFormatThumbnailFile);
  }

  public File getTopMediaFile() {
    return topMediaFile;
  }

  public OptionalValue<File> getThumbnail() {
    return thumbnail;
  }

  public OptionalValue<File> getIconFile() {
    return iconFile;
  }

  public OptionalValue<File> getAdditionalFormatMediaFile() {
    return additionalFormatMediaFile;
  }

  public OptionalValue<File> getAdditionalFormatThumbnailFile() {
    return additionalFormatThumbnailFile;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RenbeZoMediaAssets)) {
      return false;
    }
    RenbeZoMediaAssets other = (RenbeZoMediaAssets) o;
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so fields are
    // compared by value; a null argument has already failed the instanceof check.
    return Intrinsics.areEqual(topMediaFile, other.topMediaFile)
        && Intrinsics.areEqual(thumbnail, other.thumbnail)
        && Intrinsics.areEqual(iconFile, other.iconFile)
        && Intrinsics.areEqual(additionalFormatMediaFile, other.additionalFormatMediaFile)
        && Intrinsics.areEqual(additionalFormatThumbnailFile, other.additionalFormatThumbnailFile);
  }

  @Override
  public int hashCode() {
    // Null fields count as 0, and the int arithmetic may wrap. Example: topMediaFile hashing to 1
    // with the rest null gives 31, 961, 29791, then 923521.
    int result = (topMediaFile != null ? topMediaFile.hashCode() : 0) * 31;
    result = (result + (thumbnail != null ? thumbnail.hashCode() : 0)) * 31;
    result = (result + (iconFile != null ? iconFile.hashCode() : 0)) * 31;
    result = (result + (additionalFormatMediaFile != null ? additionalFormatMediaFile.hashCode() : 0)) * 31;
    return result + (additionalFormatThumbnailFile != null ? additionalFormatThumbnailFile.hashCode() : 0);
  }

  @Override
  public String toString() {
    // Null fields print as the text null through string concatenation.
    return "RenbeZoMediaAssets(topMediaFile=" + topMediaFile + ", thumbnail=" + thumbnail + ", iconFile=" + iconFile
        + ", additionalFormatMediaFile=" + additionalFormatMediaFile + ", additionalFormatThumbnailFile="
        + additionalFormatThumbnailFile + ")";
  }
}
