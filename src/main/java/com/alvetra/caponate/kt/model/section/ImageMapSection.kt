/*
 * Section subtype with no fields; tests expect five style bytes accepted.
 */
package com.alvetra.caponate.kt.model.section

import com.alvetra.caponate.kt.model.BinaryReader

class ImageMapSection(binaryReader: BinaryReader): Section(binaryReader)
