/*
 * Section style read from 10 shading index bytes, keeping the first.
 */
package com.alvetra.caponate.kt.model.section.style

import com.alvetra.caponate.kt.model.BinaryReader

class HorizontalMenuStyle(binaryReader: BinaryReader): SectionStyle(binaryReader, 10)
