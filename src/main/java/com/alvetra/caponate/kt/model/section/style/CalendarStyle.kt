/*
 * Section style read from 17 shading index bytes, keeping the first.
 */
package com.alvetra.caponate.kt.model.section.style

import com.alvetra.caponate.kt.model.BinaryReader

class CalendarStyle(binaryReader: BinaryReader): SectionStyle(binaryReader, 17)
