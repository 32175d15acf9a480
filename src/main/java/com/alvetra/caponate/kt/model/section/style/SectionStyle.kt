/*
 * Base for section styles decoded from a fixed run of shading index bytes, where each subclass
 * fixes the count.
 */
package com.alvetra.caponate.kt.model.section.style

import com.alvetra.caponate.kt.model.BinaryReader
import com.alvetra.caponate.kt.model.shading.Shading
import com.alvetra.caponate.kt.model.shading.ShadingManager

/**
 * Reads byteCount shading indexes: the first is the background colour, the others are only read
 * to keep the stream aligned, as nothing uses them yet.
 */
open class SectionStyle(binaryReader: BinaryReader, byteCount: Int) {

    /**
     * Declared above the init block, so this initializer reads the first byte before the skipping
     * starts. A negative index, or one past the registered shadings, gives null.
     */
    var backgroundColor: Shading? = ShadingManager.getShading(binaryReader.readByte())

    init {
        // A byteCount below one skips nothing, so only the background byte is consumed.
        repeat(byteCount - 1) { binaryReader.readByte() }
    }
}
