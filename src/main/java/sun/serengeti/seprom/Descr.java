package sun.serengeti.seprom;

import java.io.Serializable;

/**
 * The Descr object is the base class for each of the Descr objects.  It
 * contains the descriptor for the object.  The descriptor can be used to
 * access the objects contained in the SEPROM image without knowing the
 * underlying data structures.  This basic class contains the handle, all
 * other objects will extend this one.
 */
public class Descr implements Serializable {
    /**
     * Key for the object in the image; can be null, as SegmentDescr built from raw data passes
     * none.
     */
    public final Integer handle;

    /**
     * Keep fixed: descriptors cross RMI calls, and a changed value stops serialized forms from
     * deserializing.
     */
    static final long serialVersionUID = 4436478029625907924L;

    /** Create a Descriptor with the given Key */
    public Descr(Integer key) {
        this.handle = key;
    }

    /**
     * toString -- extend Object.toString() to format Descr detail
     *             includes the handle (this must be modified to add
     *             fields from extensions of Descr)
     */
    public String toString() {
        return new StringBuffer()
            .append("Handle = ").append(handle)
            .toString();
    }
}
