/*
 * A value holder that pairs a packed Compose color long with a cacheable flag. It is compared,
 * hashed and printed field by field.
 */
package app.home;

public final class ResolvedArtworkColor {
   public final long color;
   public final boolean cacheable;

   public ResolvedArtworkColor(long color, boolean cacheable) {
      this.color = color;
      this.cacheable = cacheable;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ResolvedArtworkColor) {
            ResolvedArtworkColor that = (ResolvedArtworkColor) other;
            long otherColor = that.color;
            Object colorConstant = androidx.compose.ui.graphics.Color.Companion;
            // Both fields must match: the same color with a different cacheable flag is not equal.
            if (this.color == otherColor && this.cacheable == that.cacheable) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      Object colorConstant = androidx.compose.ui.graphics.Color.Companion;
      // For a color of 0 with cacheable true, the result is 0 * 31 + Boolean.hashCode(true) =
      // 1231.
      int result = Long.hashCode(this.color) * 31;
      return Boolean.hashCode(this.cacheable) + result;
   }

   @Override
   public final String toString() {
      // The color goes through Color.toString instead of being printed as the raw long.
      return "ResolvedArtworkColor(color=" + androidx.compose.ui.graphics.bridge.ColorBridge.toString(this.color) + ", cacheable=" + this.cacheable + ")";
   }
}
