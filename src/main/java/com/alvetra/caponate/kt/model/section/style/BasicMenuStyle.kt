/*
 * Section style read from 11 shading index bytes, keeping the first.
 */
package com.alvetra.caponate.kt.model.section.style

import com.alvetra.caponate.kt.model.BinaryReader

class BasicMenuStyle(binaryReader: BinaryReader): SectionStyle(binaryReader, 11)
