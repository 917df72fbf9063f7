package sun.serengeti;

/**
 * This class is used to indicate an error where a named entity can not
 * be found.
 */
public class ObjectNotFoundException extends Exception {

  // Constructors
    public ObjectNotFoundException(String msg){
	// This message is what getMessage() returns.
	super (msg);
    }
/**
 * With no message, getMessage() returns null.
 */
public ObjectNotFoundException(){}
}
