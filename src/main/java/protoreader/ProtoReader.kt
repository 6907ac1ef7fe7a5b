package protoreader

import java.io.IOException

/** Reads protobuf wire format from [bytes], from [pos] up to [end]. */
class ProtoReader private constructor(
    private val bytes: ByteArray,
    private var pos: Int,
    private val end: Int,
) {
    constructor(bytes: ByteArray) : this(bytes, 0, bytes.size)

    /** The next field's tag, (field number shl 3) or wire type, or 0 at the end of the input. */
    @Throws(IOException::class)
    fun readTag(): Int = if (pos >= end) 0 else readVarint().toInt()

    @Throws(IOException::class)
    fun readVarint(): Long {
        var result = 0L
        var shift = 0
        while (shift < 64) {
            if (pos >= end) throw IOException("Truncated varint")
            val b = bytes[pos++].toInt()
            result = result or ((b and 0x7f).toLong() shl shift)
            if (b and 0x80 == 0) return result
            shift += 7
        }
        throw IOException("Malformed varint")
    }

    @Throws(IOException::class)
    fun readBytes(): ByteArray {
        val length = readLength()
        val out = bytes.copyOfRange(pos, pos + length)
        pos += length
        return out
    }

    @Throws(IOException::class)
    fun readString(): String = String(readBytes(), Charsets.UTF_8)

    /** A reader over the length-delimited message that comes next. */
    @Throws(IOException::class)
    fun readMessage(): ProtoReader {
        val length = readLength()
        val nested = ProtoReader(bytes, pos, pos + length)
        pos += length
        return nested
    }

    @Throws(IOException::class)
    fun skipField(wireType: Int) {
        when (wireType) {
            0 -> readVarint()
            1 -> skip(8)
            2 -> skip(readLength())
            5 -> skip(4)
            else -> throw IOException("Unsupported wire type $wireType")
        }
    }

    private fun readLength(): Int {
        val length = readVarint()
        if (length < 0 || length > end - pos) throw IOException("Truncated field")
        return length.toInt()
    }

    private fun skip(count: Int) {
        if (count > end - pos) throw IOException("Truncated field")
        pos += count
    }

    companion object {
        /** Throws when [field] came with wire type [actual] instead of [expected]. */
        @JvmStatic
        @Throws(IOException::class)
        fun checkWireType(field: Int, expected: Int, actual: Int) {
            if (actual != expected) {
                throw IOException("Field $field has wire type $actual, expected $expected")
            }
        }
    }
}
