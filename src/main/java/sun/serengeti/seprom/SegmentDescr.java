package sun.serengeti.seprom;

public class SegmentDescr extends Descr {
    public final short segName;
    public final int segProt;
    public final int segOffset;
    public final int segLength;

    static final long serialVersionUID = 1857435698796979743L;

    /** Create a SegmentDescr from a SepromSegment record */
    public SegmentDescr(SepromSegment sdt, Integer key) {
	super(key);
	segName = sdt.segName;
	segProt = sdt.segProt;
	segOffset = sdt.segOffset;
	segLength = sdt.segLength;
    }

    /** Create a segment descriptor from raw data */
    public SegmentDescr(short name, int prot, int offset, int len) {
	// No key, so handle is null and toString shows "Handle = null"; these fields alone describe
	// the segment.
	super(null);
	segName = name;
	segProt = prot;
	segOffset = offset;
	segLength = len;
    }
}
