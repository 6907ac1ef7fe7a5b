package com.sysalin.tv.data.local

/**
 * The settings handle app.ui.ScreenContentLambda passes to the collection import content
 * (app.ui.CollectionEditorComponentsKt.CollectionImportContent). No caller reads a member of it, so it has none.
 */
class ControlHelper
