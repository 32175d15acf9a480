/*
 * Global shading list indexed by byte; indexes out of range return null.
 */
package com.alvetra.caponate.kt.model.shading

object ShadingManager {

    val shadings: MutableList<Shading> = mutableListOf()

    fun getShading(index: Byte): Shading? {
        return shadings.getOrNull(index.toInt())
    }
}
