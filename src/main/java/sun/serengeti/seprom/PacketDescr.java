/*
 * Describes a packet by its handle and the tag copied once from the given SepromRecord.
 */
package sun.serengeti.seprom;

import sun.serengeti.seprom.records.SepromRecord;

public class PacketDescr extends Descr {
    public final long tag;

    static final long serialVersionUID = -7404356092464876977L;

    public PacketDescr(SepromRecord pkt, Integer key) {
	super(key);
	tag = pkt.tag;
    }
}
