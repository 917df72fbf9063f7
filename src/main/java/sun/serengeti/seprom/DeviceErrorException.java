/*
 * Checked exception for device errors, with or without a message.
 */
package sun.serengeti.seprom;

public class DeviceErrorException extends Exception {

    public DeviceErrorException() {
	super();
    }

    public DeviceErrorException(String s) {
	super(s);
    }
}
