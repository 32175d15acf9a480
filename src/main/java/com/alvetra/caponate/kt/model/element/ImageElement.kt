/*
 * Reads one image name string and keeps a link to its owning parent.
 */
package com.alvetra.caponate.kt.model.element

import com.alvetra.caponate.kt.model.BinaryReader
import com.alvetra.caponate.kt.model.interfaces.ParentInterface

class ImageElement(binaryReader: BinaryReader, val parent: ParentInterface) {

    val image: String = binaryReader.readString()
}
