/*
 * Section style read from 6 shading index bytes, keeping the first.
 */
package com.alvetra.caponate.kt.model.section.style

import com.alvetra.caponate.kt.model.BinaryReader

class RssStyle(binaryReader: BinaryReader): SectionStyle(binaryReader, 6)
