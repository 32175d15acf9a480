/*
 * Open section that list and horizontal menus extend. It holds a SectionStyle override that starts
 * null; tests expect an 11-byte override to fill it.
 */
package com.alvetra.caponate.kt.model.section.menu

import com.alvetra.caponate.kt.model.BinaryReader
import com.alvetra.caponate.kt.model.section.Section
import com.alvetra.caponate.kt.model.section.style.SectionStyle

open class BasicMenuSection(binaryReader: BinaryReader): Section(binaryReader) {

    var currentStyle: SectionStyle? = null
}
