/*
 * Section style read from 8 shading index bytes, keeping the first.
 */
package com.alvetra.caponate.kt.model.section.style

import com.alvetra.caponate.kt.model.BinaryReader

class ListMenuStyle(binaryReader: BinaryReader): SectionStyle(binaryReader, 8)
