/*
 * Adds readString to DataInputStream for strings written with writeUTF, for the model classes.
 */
package com.alvetra.caponate.kt.model

import java.io.DataInputStream
import java.io.InputStream

/**
 * Reads bytes, big-endian ints, and strings as written by DataOutputStream.writeUTF.
 */
class BinaryReader(inputStream: InputStream): DataInputStream(inputStream) {

    fun readString(): String {
        return readUTF()
    }
}
