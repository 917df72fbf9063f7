package sun.serengeti.seprom;

import java.util.Vector;
import sun.serengeti.seprom.records.SepromRecord;

/**
 * A SepromSection is one section of a SEPROM: its header and its segment
 * table.  The header is the tag 0x08, the version (2 bytes), the header
 * length (6), a CRC-8 (written as 0) and the segment count; the table's
 * entries follow it.  A section whose first byte is not 0x08 is unused.
 */
public class SepromSection {
    /** The offset of the section from the start of the SEPROM */
    public int headerBase;
    /** The length of the section */
    public int maxLength;
    /** The header version, -1 for an unused section */
    public int headerVersion;
    /** True when the section is write-protected */
    public boolean protect;
    /** The segments, SepromSegment objects in table order */
    public Vector segments = new Vector();

    /** The tag of a section header */
    public final static int HEADER_TAG = 0x08;
    /** The length of a section header */
    public final static int HEADER_LENGTH = 6;

    /** Read the section at base in the image */
    public SepromSection(byte[] img, int base, int length, boolean protect) {
	headerBase = base;
	maxLength = length;
	this.protect = protect;
	headerVersion = -1;
	// Compared as a signed byte, which 0x08 survives. A section starting with any other byte, such
	// as 0xFF, is unused and has no segments.
	if (img[base] != HEADER_TAG)
	    return;
	// The version is read unsigned, 0 to 65535; the header length and CRC bytes are not checked.
	headerVersion = (int) SepromRecord.get(img, base + 1, 2);
	// The count is one unsigned byte, so there are at most 255 entries; entry i sits at base + 6 +
	// 10 * i.
	int count = img[base + 5] & 0xFF;
	for (int i = 0; i < count; i++)
	    segments.addElement(new SepromSegment(img,
		base + HEADER_LENGTH + i * SepromSegment.ENTRY_LENGTH));
    }

    /**
     * Write the header and the segment table into the image; an unused
     * section gets 0xFF for its header's tag.
     */
    public void write(byte[] img) {
	if (headerVersion < 0) {
	    // Only the tag byte changes; the old header and table bytes stay but are no longer read.
	    img[headerBase] = (byte) 0xFF;
	    return;
	}
	img[headerBase] = HEADER_TAG;
	SepromRecord.put(img, headerBase + 1, 2, headerVersion);
	img[headerBase + 3] = HEADER_LENGTH;
	img[headerBase + 4] = 0;
	// The count is written as a single byte.
	img[headerBase + 5] = (byte) segments.size();
	for (int i = 0; i < segments.size(); i++)
	    ((SepromSegment) segments.elementAt(i)).writeEntry(img,
		headerBase + HEADER_LENGTH + i * SepromSegment.ENTRY_LENGTH);
    }
}
