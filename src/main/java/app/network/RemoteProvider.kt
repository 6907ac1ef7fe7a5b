package app.network

import com.sysalin.tv.domain.model.LibrarySourceMode

/** Written from its caller (LibraryStateRefresher): the id of the remote provider a library source reads; the local library has none. */
fun LibrarySourceMode.remoteProvider(): String? = when (this) {
    LibrarySourceMode.LOCAL -> null
}
