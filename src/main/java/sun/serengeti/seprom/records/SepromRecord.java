package sun.serengeti.seprom.records;

/**
 * A SepromRecord is one packet of a SEPROM segment: its tag and its
 * payload.  The leading bits of the tag give the number of bytes of the
 * tag, and its last bits the length of the payload.  The class also holds
 * the big-endian number access that the SEPROM structures use.
 */
public class SepromRecord {
    /** The tag, its bytes read as one big-endian number */
    public long tag;
    /** The payload */
    public byte[] data;

    //
    // By the count of leading one bits of the tag: the tag's bytes and
    // the bits of the payload length
    //
    private final static int TAGBYTES[] = { 1, 2, 2, 3, 3, 4, 6 };
    /**
     * Indexed by the leading ones of the first byte, 0 to 6; a byte 0xFE or 0xFF has 7 or 8 and no
     * entry.
     */
    private final static int LENBITS[] = { 3, 3, 5, 3, 7, 12, 32 };

    /** Create a packet from its tag and payload */
    public SepromRecord(long tag, byte[] data) {
	this.tag = tag;
	this.data = data;
    }

    /**
     * Read the packet that starts at off in the image.
     *
     * @param end the offset where the segment ends
     * @return the packet, or null when no whole packet starts at off
     */
    public static SepromRecord read(byte[] img, int off, int end) {
	int ones = 0;
	// Counts the leading one bits of the first byte: 0xC4 gives 2, which means a 2-byte tag.
	while (ones < 8 && (img[off] & (0x80 >> ones)) != 0)
	    ones++;
	if (ones >= TAGBYTES.length || off + TAGBYTES[ones] > end)
	    return null;
	long tag = get(img, off, TAGBYTES[ones]);
	int len = payloadLength(tag);
	off += TAGBYTES[ones];
	// A 32-bit length with its top bit set turns negative in int and is refused, like a payload
	// running past end.
	if (len < 0 || len > end - off)
	    return null;
	byte[] data = new byte[len];
	System.arraycopy(img, off, data, 0, len);
	return new SepromRecord(tag, data);
    }

    /**
     * Write the packet into the image at off.
     *
     * @return the offset after the packet
     */
    public int write(byte[] img, int off) {
	int n = tagLength(tag);
	put(img, off, n, tag);
	System.arraycopy(data, 0, img, off + n, data.length);
	return off + n + data.length;
    }

    /** The packet's length in bytes, tag and payload */
    public int length() {
	return tagLength(tag) + data.length;
    }

    /** The number of bytes of the tag, -1 for a tag of no known size */
    public static int tagLength(long tag) {
	int k = kind(tag);
	return k < 0 ? -1 : TAGBYTES[k];
    }

    /** The payload length that the tag gives, -1 for a tag of no known size */
    public static int payloadLength(long tag) {
	int k = kind(tag);
	// The length is the tag's low LENBITS bits: 0xC41A keeps 5 bits, giving 0x1A = 26.
	return k < 0 ? -1 : (int) (tag & ((1L << LENBITS[k]) - 1));
    }

    private static int kind(long tag) {
	for (int k = 0; k < TAGBYTES.length; k++) {
	    // Kind k holds when a TAGBYTES[k]-byte tag's top byte has k ones then a zero, and nothing
	    // above it: for 0xC41A, k = 2, 0xC4 >> 5 = 6, binary 110.
	    long top = tag >>> (8 * (TAGBYTES[k] - 1));
	    if (top < 256 && (top >> (7 - k)) == (1 << (k + 1)) - 2)
		return k;
	}
	return -1;
    }

    /** Get the n-byte big-endian number at off in the image */
    public static long get(byte[] img, int off, int n) {
	long v = 0;
	for (int i = 0; i < n; i++)
	    v = (v << 8) | (img[off + i] & 0xFF);
	return v;
    }

    /** Put v as an n-byte big-endian number at off in the image */
    public static void put(byte[] img, int off, int n, long v) {
	for (int i = n - 1; i >= 0; i--) {
	    // Only the low n bytes of v are written; higher bytes are dropped.
	    img[off + i] = (byte) v;
	    v >>= 8;
	}
    }
}
