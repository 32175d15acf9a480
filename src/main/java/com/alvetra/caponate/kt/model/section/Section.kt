/*
 * Builds a screen section from a binary stream and then acts as the parent for the header, actions
 * and images it creates. The constructor calls decode, which reads fields in a fixed order: anchor
 * flag, orientation, actions, timer, background shading, an optional style override whose byte
 * count depends on the subclass, header, bar references, images and an ad flag. The stream has no
 * field tags, so every read must happen in this order or all later fields are misread. Lifecycle
 * hooks are empty, and only onDestroy can be overridden by subclasses.
 */
package com.alvetra.caponate.kt.model.section

import android.app.Activity
import android.os.Bundle

import com.alvetra.caponate.kt.manager.BarManager
import com.alvetra.caponate.kt.model.BinaryReader
import com.alvetra.caponate.kt.model.action.Action
import com.alvetra.caponate.kt.model.action.SectionActions
import com.alvetra.caponate.kt.model.element.BarElement
import com.alvetra.caponate.kt.model.element.ImageElement
import com.alvetra.caponate.kt.model.header.Header
import com.alvetra.caponate.kt.model.interfaces.DataSource
import com.alvetra.caponate.kt.model.interfaces.ParentInterface
import com.alvetra.caponate.kt.model.interfaces.SwitchListener
import com.alvetra.caponate.kt.model.interfaces.TextFieldListener
import com.alvetra.caponate.kt.model.section.menu.BasicMenuSection
import com.alvetra.caponate.kt.model.section.menu.HorizontalMenuSection
import com.alvetra.caponate.kt.model.section.menu.ListMenuSection
import com.alvetra.caponate.kt.model.section.style.BasicMenuStyle
import com.alvetra.caponate.kt.model.section.style.CalendarStyle
import com.alvetra.caponate.kt.model.section.style.HorizontalMenuStyle
import com.alvetra.caponate.kt.model.section.style.ListMenuStyle
import com.alvetra.caponate.kt.model.section.style.RssStyle
import com.alvetra.caponate.kt.model.section.style.SectionStyle
import com.alvetra.caponate.kt.model.shading.Shading
import com.alvetra.caponate.kt.model.shading.ShadingManager

open class Section(binaryReader: BinaryReader): ParentInterface {

    /**
     * True only when the stream byte is 0; see decode.
     */
    private var anchor:Boolean = false
    var backgroundShading: Shading? = null
    var showAd:Boolean = false

    var header: Header? = null

    /**
     * Filled by decode in stream order, and each image is given this section as its parent.
     */
    var imageElements: MutableList<ImageElement> = mutableListOf<ImageElement>()
    var topBars: MutableList<BarElement> = mutableListOf<BarElement>()
    var bottomBars: MutableList<BarElement> = mutableListOf<BarElement>()

    private var orientation: Orientation? = null
    var needsHardwareAcceleration = false

    /**
     * Never assigned by decode, so it stays 0 unless set elsewhere.
     */
    var sectionID:Int = 0
    var actions:SectionActions? = null
    private var timerAction:Action? = null
    var timerTime:Int = 0

    companion object {

        /**
         * Shared by all sections and read during decode when a section keeps the default
         * background. If it is still null at that point, backgroundShading stays null.
         */
        var sectionDefaultStyle: SectionStyle? = null
    }



    /**
     * Runs inside the base constructor, so decode, and its currentStyle assignments for
     * subclasses, happen before any subclass property initializers run.
     */
    init {
        this.decode(binaryReader)
    }

    private fun decode(binaryReader: BinaryReader) {

        val decodeAnchor = binaryReader.readByte()
        // The mapping is inverted: 0 gives true, and any other value, such as 1, gives false.
        this.anchor = (decodeAnchor.toInt() == 0)

        val decodeOrientation:Byte = binaryReader.readByte()
        // Accepts only 0, 1 or 2. Any other byte makes fromByte throw NoSuchElementException.
        this.orientation = Orientation.fromByte(decodeOrientation);

        // SectionActions reads its own bytes from the same reader, so it must come right after
        // orientation and before the timer.
        this.actions = SectionActions(binaryReader, this)

        this.timerTime = binaryReader.readInt()

        // -1 means no timer, and no Action bytes follow in the stream.
        if (this.timerTime != -1)
        {
            // Decode timer action
            this.timerAction = Action(binaryReader)
        }

        // An interstitial timer action forces timerTime to 1 whatever value was read. When there
        // is no timer, the safe call yields null, which never equals INTERSTITIAL.
        if (this.timerAction?.type == Action.Type.INTERSTITIAL) {
            timerTime = 1
        }

        // Decode background color
        val decodeBackgroundShadingByte:Byte = binaryReader.readByte()

        // The byte is signed, so -1 is the 0xFF sentinel for a background that is not overridden.
        if (decodeBackgroundShadingByte.toInt() != -1) {
            this.backgroundShading = ShadingManager.getShading(decodeBackgroundShadingByte)
        } else {
            // Background was not overrided
            backgroundShading = sectionDefaultStyle?.backgroundColor
        }


        // Decode overrided styles
        val overridedStylesCountByte = binaryReader.readByte()
        // Signed byte: 0 and values of 128 or above (read as negative) skip the override.
        // Otherwise each subclass accepts one exact count, and its style class consumes those
        // bytes. For example, ListMenuSection requires 8, and a count of 9 throws.
        if (overridedStylesCountByte > 0) {

            if (this is ListMenuSection) {
                if (overridedStylesCountByte == 8.toByte()) {
                    this.currentStyle = ListMenuStyle(binaryReader)
                } else {
                    throw Error("Invalid overrided styles for ListMenuSection:$overridedStylesCountByte")
                }
            }
            else if (this is HorizontalMenuSection)
            {
                if (overridedStylesCountByte == 10.toByte()) {
                    this.currentStyle = HorizontalMenuStyle(binaryReader)
                } else {
                    throw Error("Invalid overrided styles for HorizontalMenuSection:$overridedStylesCountByte")
                }
            }
            else if (this is BasicMenuSection)
            {
                if (overridedStylesCountByte == 11.toByte()) {
                    this.currentStyle = BasicMenuStyle(binaryReader)
                } else {
                    throw Error("Invalid overrided styles for BasicMenuSection:$overridedStylesCountByte")
                }
            }
            else if (this is InfoSection)
            {
                // No style object is kept, but exactly 6 bytes are discarded so the header read
                // stays aligned.
                if (overridedStylesCountByte == 6.toByte()) {
                    // Info section style bytes are skipped
                    for (i in 0 until 6) {
                        binaryReader.readByte()
                    }
                } else {
                    throw Error("Invalid overrided styles for InfoSection:$overridedStylesCountByte")
                }
            }
            else if (this is CalendarMenuSection)
            {
                if (overridedStylesCountByte == 17.toByte()) {
                    this.currentStyle = CalendarStyle(binaryReader)
                } else {
                    throw Error("Invalid overrided styles for CalendarMenuSection:$overridedStylesCountByte")
                }
            }
            else if (this is ImageMapSection)
            {
                // Same as InfoSection: the 5 style bytes are read and dropped.
                if (overridedStylesCountByte == 5.toByte()) {
                    // Image map section style bytes are skipped
                    for (i in 0 until 5) {
                        binaryReader.readByte()
                    }
                } else {
                    throw Error("Invalid overrided styles for ImgemapSection:$overridedStylesCountByte")
                }
            }
            else if (this is RSSFeedSection)
            {
                if (overridedStylesCountByte == 6.toByte()) {
                    this.currentStyle = RssStyle(binaryReader)
                } else {
                    throw Error("Invalid overrided styles for RSSFeedSection:$overridedStylesCountByte")
                }
            }
            else
            {
                // A base Section or an unlisted subclass with a positive count fails here instead
                // of leaving unread bytes.
                throw Error("Not implemented overrided styles for this section:$this")
            }
        }

        // Decode Header
        val hasHeader = binaryReader.readByte()
        // Any positive byte means a header follows, and Header reads its own bytes with this
        // section as parent.
        if (hasHeader > 0)
        {
            this.header = Header(binaryReader, this)
        }

        // Decode bars
        val barCount = binaryReader.readByte()
        if (barCount > 0)
        {
            // The id and type are always read, even when the bar is then dropped, so the stream
            // stays aligned. Bars are appended in stream order after any bars already in the lists.
            for (i in 0 until barCount) {
                val barID: String = binaryReader.readString()
                val barType = binaryReader.readByte()
                // Only the TOP and BOTTOM type values add a bar. Any other type, or an id that
                // BarManager does not resolve, is skipped.
                if (barType == BarElement.Type.TOP.value) {
                    val bar = BarManager.getBar(barID)
                    bar?.let { topBars.add(it) }
                }
                else if(barType == BarElement.Type.BOTTOM.value) {
                    BarManager.getBar(barID)?.let {
                        bottomBars.add(it)
                    }
                }
            }
        }

        // Decode image list
        val imageCount = binaryReader.readByte()
        // As with the bar count, a negative signed count reads no images, and the ad byte is read
        // next.
        if (imageCount > 0) {
            for (imageIndex in 0 until imageCount)
            {
                val image = ImageElement(binaryReader, this)
                this.imageElements.add(image)
            }
        }

        // Decode Ad option
        val ad = binaryReader.readByte()
        // Only the value 1 enables ads, and any other byte disables them.
        this.showAd = (ad.toInt() == 1)

    }

    enum class Orientation(val value: Byte) {
        PORTRAIT(0),
        LANDSCAPE(1),
        AUTO(2);

        companion object {
            /**
             * Throws NoSuchElementException when no entry matches.
             */
            fun fromByte(value: Byte): Orientation = entries.first { it.value == value }
        }
    }

    /**
     * The numbering has gaps (8, and 17 to 49), so fromInt throws NoSuchElementException for
     * values such as 8.
     */
    enum class Type(val value: Int) {
        SPLASH(1),
        MENU(2),
        INFO(3),
        MAP_BITMAP(4),
        TABLE(5),
        CALENDAR(6),
        MAP_INNER_VECTOR(7),
        FEED(9),
        ONLINEMAP(10),
        DATAVIEW(11),
        WEB(12),
        AR_CAMERA(13),
        VIDEO(14),
        SHOP(15),
        FEEDRELOADED(16),
        CUSTOM(50);

        companion object {
            fun fromInt(value: Int): Type = entries.first { it.value == value }
        }
    }

    fun onCreate(activity: Activity?, bundle: Bundle?) {
    }

    fun onStart() {
    }

    fun onResume() {
    }

    fun onPause() {
    }

    fun onStop() {
    }

    open fun onDestroy() {
    }

    /**
     * Always throws; a section that should act as a switch listener must override this.
     */
    override fun getSwitchListener(): SwitchListener {
        throw Error("Normal section can't be a SwitchListener")
    }

    /**
     * Always throws; a section that should receive text field events must override this.
     */
    override fun getTextFieldListener(): TextFieldListener {
        throw Error("Normal section can't be a TextFieldListener")
    }

    override fun getWidth(): Float {
        TODO("Not yet implemented")
    }

    /**
     * A plain section has no data source, so callers get null.
     */
    override fun getDataSource(): DataSource? {
        return null
    }

    override fun propagateAction(theAction: Action) {
        TODO("Not yet implemented")
    }

    /**
     * The section is its own parent section, so lookups that climb the parent chain end here.
     */
    override fun getParentSection(): Section {
        return this
    }

}
