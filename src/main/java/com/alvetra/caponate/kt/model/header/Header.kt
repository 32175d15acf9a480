/*
 * Reads a header title string and keeps a link to its owning parent.
 */
package com.alvetra.caponate.kt.model.header

import com.alvetra.caponate.kt.model.BinaryReader
import com.alvetra.caponate.kt.model.interfaces.ParentInterface

class Header(binaryReader: BinaryReader, val parent: ParentInterface) {

    val title: String = binaryReader.readString()
}
