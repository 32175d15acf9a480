/*
 * Global registry mapping bar IDs to bar elements, looked up by ID.
 */
package com.alvetra.caponate.kt.manager

import com.alvetra.caponate.kt.model.element.BarElement

object BarManager {

    val bars: MutableMap<String, BarElement> = mutableMapOf()

    fun getBar(barID: String): BarElement? {
        return bars[barID]
    }
}
