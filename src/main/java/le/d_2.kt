@file:Suppress("ClassName")

package le

/** The project's merged static helpers under the minified name their callers give, written from their calls. */
object d_2
