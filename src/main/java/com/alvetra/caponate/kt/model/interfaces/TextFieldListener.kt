/*
 * Marker interface with no members, returned by ParentInterface.getTextFieldListener.
 */
package com.alvetra.caponate.kt.model.interfaces

interface TextFieldListener
