package sun.serengeti.seprom;

import java.util.Vector;
import java.util.zip.CRC32;
import sun.serengeti.seprom.records.SepromRecord;

/**
 * A SepromSegment is one segment of a SEPROM section: its entry in the
 * section's segment table, and the packets held in its data.  The data is
 * the packets one after another, then the trailer: tag 0x0C and the CRC-32
 * of the segment's bytes before the trailer.
 */
public class SepromSegment {
    /** The name, two ASCII characters */
    public short segName;
    /** The segment descriptor */
    public int segProt;
    /** The offset of the data from the start of the SEPROM */
    public int segOffset;
    /** The length of the data */
    public int segLength;
    /** The packets, SepromRecord objects in order */
    public Vector packets = new Vector();

    /** The length of a segment table entry */
    public final static int ENTRY_LENGTH = 10;
    /** The tag of the trailer */
    public final static int TRAILER = 0x0C;

    /** Create a segment with no packets */
    public SepromSegment(short name, int prot, int offset, int length) {
	segName = name;
	segProt = prot;
	segOffset = offset;
	segLength = length;
    }

    /** Read the segment whose table entry is at entry in the image */
    public SepromSegment(byte[] img, int entry) {
	// An entry holds the name (2 bytes), descriptor (4), offset (2) and length (2), big-endian, so
	// offset and length run 0 to 65535.
	this((short) SepromRecord.get(img, entry, 2),
	    (int) SepromRecord.get(img, entry + 2, 4),
	    (int) SepromRecord.get(img, entry + 6, 2),
	    (int) SepromRecord.get(img, entry + 8, 2));
	read(img);
    }

    /** Write the segment's table entry at entry in the image */
    public void writeEntry(byte[] img, int entry) {
	SepromRecord.put(img, entry, 2, segName);
	SepromRecord.put(img, entry + 2, 4, segProt);
	SepromRecord.put(img, entry + 6, 2, segOffset);
	SepromRecord.put(img, entry + 8, 2, segLength);
    }

    /**
     * Read the packets from the segment's data, up to the trailer, a byte
     * 0xFE or 0xFF where a tag should start, or the segment's end.
     */
    public void read(byte[] img) {
	// Clipped to the image, so an entry running past it reads only what is there.
	int end = Math.min(segOffset + segLength, img.length);
	// A fresh list replaces the old packets; whoever handed out handles to them must drop them.
	packets = new Vector();
	// A one-byte tag 0x0C is taken for the trailer, so no such packet is ever read back.
	for (int p = segOffset; p < end && img[p] != TRAILER; ) {
	    SepromRecord pkt = SepromRecord.read(img, p, end);
	    if (pkt == null)
		break;
	    packets.addElement(pkt);
	    p += pkt.length();
	}
    }

    /**
     * Write the packets and the trailer into the segment's data.
     *
     * @exception DeviceFullException they do not fit in the segment; the
     *            image is left as it was
     */
    public void write(byte[] img) throws DeviceFullException {
	// Five bytes are reserved for the trailer: its tag and the 4-byte CRC.
	int len = 5;
	for (int i = 0; i < packets.size(); i++)
	    len += ((SepromRecord) packets.elementAt(i)).length();
	// Checked before any byte is written, so a refused segment leaves the image as it was.
	if (len > segLength)
	    throw new DeviceFullException("Segment full: " + len + " bytes");
	int p = segOffset;
	for (int i = 0; i < packets.size(); i++)
	    p = ((SepromRecord) packets.elementAt(i)).write(img, p);
	CRC32 crc = new CRC32();
	// The CRC covers only the packets, from segOffset up to the trailer; the free bytes after it
	// are not included.
	crc.update(img, segOffset, p - segOffset);
	img[p] = TRAILER;
	SepromRecord.put(img, p + 1, 4, crc.getValue());
    }
}
