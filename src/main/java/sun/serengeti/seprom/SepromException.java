package sun.serengeti.seprom;

/**
 * The SepromException is the generic exception which is the base for all
 * SEPROM exceptions.  Any functions regarding SEPROM manipulation may throw
 * an exception which exists as an extension of SepromException.
 */
public class SepromException extends Exception {
    public SepromException(String msg) {
	super(msg);
    }

    /**
     * Without a message, getMessage() returns null.
     */
    public SepromException() {
	super();
    }
}
