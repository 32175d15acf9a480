/*
 * Section with a calendar style that starts null; tests expect a 17-byte style override to fill
 * it.
 */
package com.alvetra.caponate.kt.model.section

import com.alvetra.caponate.kt.model.BinaryReader
import com.alvetra.caponate.kt.model.section.style.CalendarStyle

class CalendarMenuSection(binaryReader: BinaryReader): Section(binaryReader) {

    var currentStyle: CalendarStyle? = null
}
