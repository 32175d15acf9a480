/*
 * Reads a count byte, then that many actions in stream order, and keeps the owning parent.
 */
package com.alvetra.caponate.kt.model.action

import com.alvetra.caponate.kt.model.BinaryReader
import com.alvetra.caponate.kt.model.interfaces.ParentInterface

class SectionActions(binaryReader: BinaryReader, val parent: ParentInterface) {

    val actions: List<Action> = List(binaryReader.readByte().toInt()) { Action(binaryReader) }
}
