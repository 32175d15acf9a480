/*
 * Holds a bar ID; Type gives the top and bottom byte codes.
 */
package com.alvetra.caponate.kt.model.element

class BarElement(val barID: String) {

    enum class Type(val value: Byte) {
        TOP(0),
        BOTTOM(1)
    }
}
