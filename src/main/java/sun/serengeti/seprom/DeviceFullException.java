/*
 * Checked exception for a full device, with or without a message.
 */
package sun.serengeti.seprom;

public class DeviceFullException extends Exception {

    public DeviceFullException() {
	super();
    }

    public DeviceFullException(String s) {
	super(s);
    }
}
