/*
 * Tests Section decoding by writing byte streams with DataOutputStream and reading them back. The
 * tests check decoded fields, style-override counts for each section subtype, error cases and
 * parent links. BarManager, ShadingManager and Section.sectionDefaultStyle are process-wide, so
 * every test starts from register, which rebuilds them to a known state.
 */
package com.alvetra.caponate.kt.model.section

import com.alvetra.caponate.kt.manager.BarManager
import com.alvetra.caponate.kt.model.BinaryReader
import com.alvetra.caponate.kt.model.element.BarElement
import com.alvetra.caponate.kt.model.section.menu.BasicMenuSection
import com.alvetra.caponate.kt.model.section.menu.HorizontalMenuSection
import com.alvetra.caponate.kt.model.section.menu.ListMenuSection
import com.alvetra.caponate.kt.model.section.style.SectionStyle
import com.alvetra.caponate.kt.model.shading.Shading
import com.alvetra.caponate.kt.model.shading.ShadingManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

class SectionTest {

    private val top = BarElement("top")
    private val bottom = BarElement("bottom")
    private val red = Shading(0xFF0000)
    private val blue = Shading(0x0000FF)

    @Before
    fun register() {
        // The registries are shared singletons, so they are cleared before being refilled, and
        // entries left by an earlier test cannot change lookups.
        BarManager.bars.clear()
        BarManager.bars["top"] = top
        BarManager.bars["bottom"] = bottom
        ShadingManager.shadings.clear()
        // Insertion order fixes the indexes the streams use: 0 is red and 1 is blue.
        ShadingManager.shadings.addAll(listOf(red, blue))
        // A default style set by an earlier test would otherwise change the result for a missing
        // background.
        Section.sectionDefaultStyle = null
    }

    /**
     * DataOutputStream writes the big-endian ints and writeUTF strings that BinaryReader reads
     * back.
     */
    private fun reader(write: DataOutputStream.() -> Unit): BinaryReader {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).write()
        return BinaryReader(ByteArrayInputStream(bytes.toByteArray()))
    }

    private fun fullStream() = reader {
        writeByte(0); writeByte(1)                      // anchor, orientation
        writeByte(2); writeByte(0); writeByte(0)        // two actions
        writeInt(30); writeByte(0)                      // timer and its action
        // Background index 1 resolves to blue. A style count of zero means no style bytes follow.
        writeByte(1); writeByte(0)                      // background blue, no style override
        writeByte(1); writeUTF("Title")                 // header
        writeByte(3)                                    // bars
        writeUTF("bottom"); writeByte(1)
        // This ID is not in BarManager, so it is expected to be left out of both bar lists.
        writeUTF("unknown"); writeByte(0)
        writeUTF("top"); writeByte(0)
        writeByte(2); writeUTF("a.png"); writeUTF("b.png")
        writeByte(1)                                    // ad
    }

    /** A section with only a background, style bytes (the first one red) and a header. */
    private fun shortStream(
        orientation: Int = 0, timerAction: Int? = null, background: Int = 1, styles: Int = 0
    ) = reader {
        writeByte(0); writeByte(orientation); writeByte(0)
        // With no timer action the timer is written as -1 and no action byte follows it.
        writeInt(if (timerAction == null) -1 else 30)
        timerAction?.let { writeByte(it) }
        writeByte(background); writeByte(styles)
        // The first style byte is index 0, red, which the style tests check as backgroundColor.
        // Any later bytes point to blue.
        repeat(styles) { writeByte(if (it == 0) 0 else 1) }
        writeByte(1); writeUTF("After")
        writeByte(0); writeByte(0); writeByte(0)
    }

    @Test
    fun decodesPlainSection() {
        val section = Section(fullStream())

        assertEquals(2, section.actions!!.actions.size)
        assertEquals(30, section.timerTime)
        assertSame(blue, section.backgroundShading)
        assertEquals("Title", section.header!!.title)
        // Bottom is placed by its type 1 and unknown is dropped, leaving one bar in each list.
        assertEquals(listOf(top), section.topBars)
        assertEquals(listOf(bottom), section.bottomBars)
        assertEquals(listOf("a.png", "b.png"), section.imageElements.map { it.image })
        assertTrue(section.showAd)
    }

    @Test
    fun decodesTimerBackgroundAndOrientationRules() {
        val interstitial = Section(shortStream(timerAction = 1))
        // The stream holds 30, but an INTERSTITIAL timer action is expected to give a timerTime of
        // 1.
        assertEquals(1, interstitial.timerTime)
        assertFalse(interstitial.showAd)

        // Background -1 with no default style yields null. A one-byte default style whose index is
        // 0 makes it fall back to red.
        assertNull(Section(shortStream(background = -1)).backgroundShading)
        Section.sectionDefaultStyle = SectionStyle(reader { writeByte(0) }, 1)
        assertSame(red, Section(shortStream(background = -1)).backgroundShading)

        // Orientation 3 has no matching code, so decoding throws.
        assertThrows(NoSuchElementException::class.java) { Section(shortStream(orientation = 3)) }
    }

    @Test
    fun decodesStyleOverrideOfEachTypedSection() {
        // Each count equals the count its style class passes to SectionStyle. Reading the header
        // afterwards shows that exactly that many bytes were consumed.
        listOf(
            ListMenuSection(shortStream(styles = 8)).let { it to it.currentStyle },
            HorizontalMenuSection(shortStream(styles = 10)).let { it to it.currentStyle },
            BasicMenuSection(shortStream(styles = 11)).let { it to it.currentStyle },
            CalendarMenuSection(shortStream(styles = 17)).let { it to it.currentStyle },
            RSSFeedSection(shortStream(styles = 6)).let { it to it.currentStyle }
        ).forEach { (section, style) ->
            assertSame(red, style!!.backgroundColor)
            assertEquals("After", section.header!!.title)
        }

        // These subtypes keep no style but still accept counts of 6 and 5, consuming those bytes
        // before the header.
        assertEquals("After", InfoSection(shortStream(styles = 6)).header!!.title)
        assertEquals("After", ImageMapSection(shortStream(styles = 5)).header!!.title)
    }

    @Test
    fun rejectsWrongStyleCounts() {
        // A count that does not fit the section type is rejected with an Error naming the class
        // and the count.
        val error = assertThrows(Error::class.java) { ListMenuSection(shortStream(styles = 11)) }
        assertEquals("Invalid overrided styles for ListMenuSection:11", error.message)
        assertThrows(Error::class.java) { InfoSection(shortStream(styles = 5)) }
        assertThrows(Error::class.java) { Section(shortStream(styles = 6)) }
    }

    @Test
    fun mapsTypeCodes() {
        // Code 9 maps to FEED, while 8 has no entry and throws.
        assertEquals(Section.Type.FEED, Section.Type.fromInt(9))
        assertThrows(NoSuchElementException::class.java) { Section.Type.fromInt(8) }
    }

    @Test
    fun sectionIsRootOfItsParts() {
        val section = Section(fullStream())

        // The section passes itself as the parent of each part it builds, and returns itself as
        // its own parent section.
        assertSame(section, section.header!!.parent)
        assertSame(section, section.actions!!.parent)
        section.imageElements.forEach { assertSame(section, it.parent) }
        assertSame(section, section.getParentSection())
    }
}
