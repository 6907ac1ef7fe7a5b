/*
 * Detail event carrying one selected MetaTrailer; equality compares that trailer.
 */
package app.ui.detail

import com.sysalin.tv.domain.model.MetaTrailer

data class OnSharedTrailerSelected(
    val trailer: MetaTrailer
) : DetailEvent()
