/*
 * Section subtype with no fields; tests accept six style bytes and reject five.
 */
package com.alvetra.caponate.kt.model.section

import com.alvetra.caponate.kt.model.BinaryReader

class InfoSection(binaryReader: BinaryReader): Section(binaryReader)
