package vectorcache


/**
 * Data-class equality means two entries match only when both the vector and configFlags match.
 */
data class ImageVectorEntry(val imageVector: j2.e_2, val configFlags: Int)
