/*
 * Menu section that tests expect to take an eight-byte style override.
 */
package com.alvetra.caponate.kt.model.section.menu

import com.alvetra.caponate.kt.model.BinaryReader

class ListMenuSection(binaryReader: BinaryReader): BasicMenuSection(binaryReader)
