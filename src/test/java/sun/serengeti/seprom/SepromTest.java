/*
 * Writes packets, segments and section headers into byte arrays with the seprom classes, then
 * reads them back. It checks the tag and payload lengths of all seven tag sizes, the segment
 * trailer and its CRC-32, the refusal of a segment too small to write, and a section header with
 * its table.
 */
package sun.serengeti.seprom;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.zip.CRC32;
import org.junit.jupiter.api.Test;
import sun.serengeti.seprom.records.SepromRecord;

/**
 * Tests of the SEPROM format: packets, segments with their trailer, and
 * section headers with their segment table.
 */
class SepromTest {
    // a tag of each of the seven sizes, its tag length and payload length
    static final long[] TAGS = { 0x05L, 0x8122L, 0xC41AL, 0xE00003L,
	0xF0000AL, 0xF8000100L, 0xFC0000000009L };
    static final int[] TAG_LENGTHS = { 1, 2, 2, 3, 3, 4, 6 };
    /**
     * Each payload length comes from the tag's low bits: 0x05 keeps 3 bits, giving 5, and
     * 0xF8000100 keeps 12 bits, giving 0x100 = 256.
     */
    static final int[] PAYLOAD_LENGTHS = { 5, 2, 26, 3, 10, 256, 9 };

    @Test
    void tagsOfEachSize() {
	for (int i = 0; i < TAGS.length; i++) {
	    assertEquals(TAG_LENGTHS[i], SepromRecord.tagLength(TAGS[i]));
	    assertEquals(PAYLOAD_LENGTHS[i],
		SepromRecord.payloadLength(TAGS[i]));
	}
	// 0x0100 matches no size: it is too wide for a 1-byte tag, and its top byte 0x01 lacks the
	// leading one bits of each wider size.
	assertEquals(-1, SepromRecord.payloadLength(0x0100L));
    }

    @Test
    void packetsWrittenAndReadBack() throws Exception {
	byte[] img = new byte[1024];
	Arrays.fill(img, (byte) 0x01);  // a 1-byte tag, were it read
	SepromSegment seg = new SepromSegment((short) 0x4644, 0, 100, 400);
	for (int i = 0; i < TAGS.length; i++) {
	    byte[] data = new byte[PAYLOAD_LENGTHS[i]];
	    Arrays.fill(data, (byte) i);
	    seg.packets.addElement(new SepromRecord(TAGS[i], data));
	}
	seg.write(img);
	// The seven packets take 6 + 4 + 28 + 6 + 13 + 260 + 15 = 332 bytes from offset 100, so the
	// trailer starts at 432.
	int trailer = 100 + 332;
	assertEquals(0x0C, img[trailer]);
	CRC32 crc = new CRC32();
	crc.update(img, 100, 332);
	assertEquals(crc.getValue(), SepromRecord.get(img, trailer + 1, 4));

	SepromSegment back = new SepromSegment((short) 0x4644, 0, 100, 400);
	back.read(img);
	assertEquals(TAGS.length, back.packets.size());
	for (int i = 0; i < TAGS.length; i++) {
	    SepromRecord pkt = (SepromRecord) back.packets.elementAt(i);
	    assertEquals(TAGS[i], pkt.tag);
	    byte[] data = new byte[PAYLOAD_LENGTHS[i]];
	    Arrays.fill(data, (byte) i);
	    assertArrayEquals(data, pkt.data);
	}
	// A 0xFF where a tag would start ends the read, so the 0x01 filler beyond it is not taken as
	// more packets.
	img[trailer] = (byte) 0xFF;
	back.read(img);
	assertEquals(TAGS.length, back.packets.size());
    }

    @Test
    void segmentTooSmallIsFull() {
	byte[] img = new byte[64];
	SepromSegment seg = new SepromSegment((short) 0x4644, 0, 0, 10);
	seg.packets.addElement(new SepromRecord(0x05L, new byte[5]));
	assertThrows(DeviceFullException.class, () -> seg.write(img));
	// One 6-byte packet plus the 5-byte trailer needs 11 bytes but the segment has only 10. The
	// length is checked before any byte is written, so the image stays all zero.
	assertArrayEquals(new byte[64], img);
    }

    @Test
    void sectionHeaderAndTable() {
	byte[] img = new byte[2048];
	Arrays.fill(img, (byte) 0xFF);
	SepromSection sec = new SepromSection(img, 0, 2048, false);
	assertEquals(-1, sec.headerVersion);
	assertEquals(0, sec.segments.size());

	sec.headerVersion = 1;
	sec.segments.addElement(new SepromSegment((short) 0x534D, 0, 64, 128));
	sec.segments.addElement(new SepromSegment((short) 0x4644, 7, 192, 512));
	sec.write(img);
	SepromSection back = new SepromSection(img, 0, 2048, false);
	assertEquals(1, back.headerVersion);
	assertEquals(2, back.segments.size());
	SepromSegment seg = (SepromSegment) back.segments.elementAt(1);
	assertEquals(0x4644, seg.segName);
	assertEquals(7, seg.segProt);
	assertEquals(192, seg.segOffset);
	assertEquals(512, seg.segLength);

	back.headerVersion = -1;
	back.write(img);
	assertEquals(-1, new SepromSection(img, 0, 2048, false).headerVersion);
    }
}
