/*
 * Lists what a part can ask its owner for: listeners, width, an optional data source, action
 * propagation and the enclosing section.
 */
package com.alvetra.caponate.kt.model.interfaces

import com.alvetra.caponate.kt.model.action.Action
import com.alvetra.caponate.kt.model.section.Section

interface ParentInterface {

    fun getSwitchListener(): SwitchListener

    fun getTextFieldListener(): TextFieldListener

    fun getWidth(): Float

    fun getDataSource(): DataSource?

    fun propagateAction(theAction: Action)

    fun getParentSection(): Section
}
