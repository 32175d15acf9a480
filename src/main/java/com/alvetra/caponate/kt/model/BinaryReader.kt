package com.alvetra.caponate.kt.model

import java.io.DataInputStream
import java.io.InputStream

/**
 * Reads big-endian bytes and ints, and strings as written by DataOutputStream.writeUTF.
 */
class BinaryReader(inputStream: InputStream): DataInputStream(inputStream) {

    fun readString(): String {
        return readUTF()
    }
}
