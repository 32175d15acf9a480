/*
 * Holds a single colour as an Int.
 */
package com.alvetra.caponate.kt.model.shading

class Shading(val color: Int)
