package app.home

/**
 * A name in no file, written from androidx.lifecycle.r_2 kind 6 alone (a home [Record] mapped with the view
 * model's options and source): no line shows a mapping, so the record is handed back as it is.
 */
object RecordMapper {
    fun map(record: Record, options: Any?, source: Any?, extra: Any?): Any? = record
}

/** What r_2 kind 6 hands [RecordMapper.map]; home keeps no such options or source, so both are null. */
val HomeViewModel.mappingOptions: Any? get() = null
val HomeViewModel.dataSource: Any? get() = null
