/*
 * Section with an RssStyle that starts null; tests expect a six-byte style override to fill it.
 */
package com.alvetra.caponate.kt.model.section

import com.alvetra.caponate.kt.model.BinaryReader
import com.alvetra.caponate.kt.model.section.style.RssStyle

class RSSFeedSection(binaryReader: BinaryReader): Section(binaryReader) {

    var currentStyle: RssStyle? = null
}
