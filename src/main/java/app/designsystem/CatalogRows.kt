package app.designsystem

import app.home.CatalogRowState
import com.sysalin.tv.domain.model.CatalogRow

/** The row a catalog row state draws (app.ui.CollectionEditorLambda kind 2), loading while the state is. */
fun CatalogRowState.toCatalogRow(): CatalogRow = catalog.copy(isLoading = isLoading)
