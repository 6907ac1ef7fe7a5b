/*
 * Success variant of CategoryType wrapping browse data, printed as Success(data=...).
 */
package app.ui.catalog

import app.tmdb.TmdbEntityBrowseData

data class SuccessResult(val data: TmdbEntityBrowseData) : CategoryType {
    override fun toString(): String = "Success(data=$data)"
}
