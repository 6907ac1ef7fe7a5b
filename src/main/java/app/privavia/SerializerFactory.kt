package app.privavia

/** The options a stored value is written with ([flags]: the option bits the caller sets). */
class SerializerFactory(val flags: Int)
