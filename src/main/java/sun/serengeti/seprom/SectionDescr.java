/*
 * Describes a section with values copied once from a SepromSection: secnOffset comes from
 * headerBase and secnLength from maxLength.
 */
package sun.serengeti.seprom;

public class SectionDescr extends Descr {
    public final int secnOffset;
    public final int secnLength;
    public final boolean secnProtected;
    public final int secnVersion;

    static final long serialVersionUID = -735024697225498141L;

    public SectionDescr(SepromSection sec, Integer key) {
	super(key);
	secnOffset = sec.headerBase;
	secnLength = sec.maxLength;
	secnProtected = sec.protect;
	secnVersion = sec.headerVersion;
    }
}
