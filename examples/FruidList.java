/*
 * Looks up the FRUID server in the RMI registry on the given host and port, and prints its device
 * tree depth first, indenting each level four more spaces. For a FRU-class device it also prints
 * each section, each segment of that section and each packet of that segment, nested under the
 * device's line.
 */
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import sun.serengeti.seprom.*;

/**
 * FruidList prints the device tree of a FRUID server, and the sections,
 * segments and packets of each device with a SEPROM.
 *
 * Usage: java -cp target/classes examples/FruidList.java [host [port]]
 */
public class FruidList {
    /**
     * Set once in main before list runs, and each remote call of the walk goes through it.
     */
    static FruidInterface fruid;

    public static void main(String[] args) throws Exception {
	String host = args.length > 0 ? args[0] : "localhost";
	int port = args.length > 1 ? Integer.parseInt(args[1])
	    : Registry.REGISTRY_PORT;
	fruid = (FruidInterface) LocateRegistry.getRegistry(host, port)
	    .lookup("FruidServer");
	list(fruid.getDevInfo(null, null), "");
    }

    static void list(DeviceDescr dev, String indent) throws Exception {
	System.out.println(indent + dev.label + ": " + dev.name);
	indent += "    ";
	if (dev.devClass == DeviceDescr.DEVCLASS_FRU) {
	    SectionDescr[] secs = fruid.getSectionList(dev);
	    for (int i = 0; i < secs.length; i++) {
		System.out.println(indent + "section at " + secs[i].secnOffset
		    + (secs[i].secnProtected ? ", protected" : "")
		    + ", version " + secs[i].secnVersion);
		SegmentDescr[] segs = fruid.getSegmentList(secs[i]);
		for (int j = 0; j < segs.length; j++) {
		    // The short name prints as two characters, high byte then low byte, so 0x534D prints
		    // SM.
		    System.out.println(indent + "    segment "
			+ (char) (segs[j].segName >> 8)
			+ (char) (segs[j].segName & 0xFF)
			+ " at " + segs[j].segOffset
			+ ", " + segs[j].segLength + " bytes");
		    PacketDescr[] pkts = fruid.getPacketList(segs[j]);
		    for (int k = 0; k < pkts.length; k++)
			System.out.println(indent + "        packet "
			    + Long.toHexString(pkts[k].tag) + ", "
			    + fruid.readPacketData(pkts[k]).length
			    + " bytes");
		}
	    }
	}
	// Children are listed for every device, whether or not it is a FRU.
	DeviceDescr[] kids = fruid.getChildren(dev, null);
	for (int i = 0; i < kids.length; i++)
	    list(kids[i], indent);
    }
}
