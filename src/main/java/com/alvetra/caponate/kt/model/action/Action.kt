/*
 * Decodes one action from a single type byte. A byte with no matching Type makes fromByte throw
 * NoSuchElementException.
 */
package com.alvetra.caponate.kt.model.action

import com.alvetra.caponate.kt.model.BinaryReader

class Action(binaryReader: BinaryReader) {

    val type: Type = Type.fromByte(binaryReader.readByte())

    enum class Type(val value: Byte) {
        NORMAL(0),
        INTERSTITIAL(1);

        companion object {
            fun fromByte(value: Byte): Type = entries.first { it.value == value }
        }
    }
}
