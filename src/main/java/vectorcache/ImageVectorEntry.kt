package vectorcache


/**
 * Stores a vector image with an integer of configuration flags.
 */
data class ImageVectorEntry(val imageVector: androidx.compose.ui.graphics.vector.ImageVector, val configFlags: Int)
