/*
 * Exports a JSON string to the shared Downloads collection under one fixed display name, returning
 * null if the row can't be created or its stream can't be opened.
 */
package app.ui

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore

class CollectionsFileWriter(
    private val context: Context,
    private val json: String,
) {

    // Replaces any earlier export of the same name before writing the new one.
    suspend fun write(): Unit? {
        val resolver = context.contentResolver
        val collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI
        // Matches on display name only, so any Downloads row with that name is removed, not just
        // ones this class wrote.
        resolver.delete(collection, "${MediaStore.MediaColumns.DISPLAY_NAME} = ?", arrayOf("sysalin-collections.json"))
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "sysalin-collections.json")
            put(MediaStore.MediaColumns.MIME_TYPE, "application/json")
        }
        // A failed insert returns null before anything is written.
        val uri = resolver.insert(collection, values) ?: return null
        // A null stream also ends in null; the row inserted just above stays in place.
        resolver.openOutputStream(uri)?.use { stream -> stream.write(json.toByteArray()) } ?: return null
        // Unit signals that the bytes were written.
        return Unit
    }
}
