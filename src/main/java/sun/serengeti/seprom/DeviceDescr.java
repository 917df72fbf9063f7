/*
 * Describes one device by its handle plus name, class, slot, label and a children flag, and
 * formats them after the base handle text.
 */
package sun.serengeti.seprom;

public class DeviceDescr extends Descr {

    public String name;
    public int devClass;
    public int devSlot;
    public String label;
    /**
     * Stored as an int rather than a boolean, so toString prints the number itself.
     */
    public int hasChildren;

    static final long serialVersionUID = -2989210067753392403L;

    //
    // Possible values for devClass
    //
    public final static int DEVCLASS_OTHER		= 0;
    /**
     * The constants are not listed in numeric order: FRU is 1 and LOCATION is 2.
     */
    public final static int DEVCLASS_LOCATION		= 2;
    public final static int DEVCLASS_FRU		= 1;
    public final static int DEVCLASS_SSM		= 3;

    /** Create a Device Descriptor */
    public DeviceDescr(Integer key, String name, int devClass, int devSlot,
	    int hasChildren, String label) {
	super(key);
	this.name = name;
	this.devClass = devClass;
	this.devSlot = devSlot;
	this.label = label;
	this.hasChildren = hasChildren;
    }

    /**
     * toString -- extend Descr.toString() to format Device Descr detail
     */
    public String toString() {
	// With handle 7, class 1 and slot 0, the output reads "Handle = 7 <name> class = 1, slot = 0
	// children = <n> label = <label>".
	return new StringBuffer()
	    .append(super.toString()).append(" ")
	    .append(name).append(" class = ").append(devClass)
	    .append(", slot = ").append(devSlot)
	    .append(" children = ").append(hasChildren)
	    .append(" label = ").append(label)
	    .toString();
    }
}
