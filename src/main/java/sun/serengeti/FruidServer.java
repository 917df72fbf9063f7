package sun.serengeti;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import sun.serengeti.seprom.*;
import sun.serengeti.seprom.records.SepromRecord;

/**
 * The FruidServer serves the FruidInterface calls on the SEPROMs of the
 * devices of a device list.  Every device, section, segment and packet that
 * it hands out gets an Integer handle, by which the calls find it again.
 * A SEPROM image is read from its file when first needed, and written back
 * to it after each change.  A refused call throws a RemoteException whose
 * cause tells why.
 */
public class FruidServer extends UnicastRemoteObject implements FruidInterface {

    /** The name under which the server is bound in the registry */
    public final static String NAME = "FruidServer";
    /** The size of a SEPROM image */
    public final static int SEPROM_SIZE = 8192;
    /** The offset of the write-protected section */
    public final static int PROTECTED_BASE = 0x1800;
    /** The name of the SEPROM Manufacturers' segment */
    public final static short SM = (short) ('S' << 8 | 'M');

    private static FruidServer server;	// keeps the exported server alive

    private Device root;
    private Hashtable objects = new Hashtable();	// handle -> object
    private Hashtable handles = new Hashtable();	// object -> handle
    /**
     * Sections map to their Device, segments to their section, packets to their segment; devices
     * have no entry, which ends the walk in deviceOf.
     */
    private Hashtable owners = new Hashtable();	// object -> what holds it
    /**
     * Handles count up from 1 and are never given out again, so a dropped handle stays unknown.
     */
    private int nextHandle = 1;

    /** A device of the list, and its SEPROM once read */
    static class Device {
	DeviceDescr descr;
	File file;		// null for a device with no SEPROM
	Vector children = new Vector();
	byte[] image;
	SepromSection[] sections;
    }

    /**
     * Create the server for the devices of a device list: one device a
     * line, "path class slot image name...", the root first.
     *
     * @param list the device list file
     */
    public FruidServer(File list) throws IOException {
	// Maps a full path to its device, so a line finds its parent by the path before its last '/';
	// a parent must come before its children in the list.
	Hashtable paths = new Hashtable();
	BufferedReader in = new BufferedReader(new FileReader(list));
	String line;
	while ((line = in.readLine()) != null) {
	    StringTokenizer st = new StringTokenizer(line);
	    if (line.startsWith("#") || !st.hasMoreTokens())
		continue;
	    String path = st.nextToken();
	    int devClass = Integer.parseInt(st.nextToken());
	    int slot = Integer.parseInt(st.nextToken());
	    String image = st.nextToken();
	    int i = path.lastIndexOf('/');
	    Device dev = new Device();
	    // nextToken("") takes the rest of the line, so the name may hold spaces; the label is the
	    // last part of the path.
	    dev.descr = new DeviceDescr(handle(dev, null),
		st.nextToken("").trim(), devClass, slot, 0,
		path.substring(i + 1));
	    // "-" marks a device with no SEPROM; an image name is taken relative to the list's
	    // directory.
	    if (!image.equals("-"))
		dev.file = new File(list.getParentFile(), image);
	    // The first device line becomes the root, whatever its path.
	    if (root == null) {
		root = dev;
	    } else {
		Device parent = (Device) paths.get(path.substring(0, i));
		parent.children.addElement(dev);
		parent.descr.hasChildren = 1;
	    }
	    paths.put(path, dev);
	}
	in.close();
    }

    /**
     * Start the server: args[0] is the device list, args[1] the registry
     * port (1099 when absent).  It is bound as FruidServer in a registry
     * created on that port, and serves until it is stopped.
     */
    public static void main(String[] args) throws Exception {
	int port = args.length > 1 ? Integer.parseInt(args[1])
	    : Registry.REGISTRY_PORT;
	server = new FruidServer(new File(args[0]));
	LocateRegistry.createRegistry(port).rebind(NAME, server);
	System.out.println(NAME + " bound in the RMI registry on port " + port);
    }

    /**
     * Every call is synchronized on the server because RMI may run calls on several threads, and
     * they share the handle tables and the images.
     */
    public synchronized DeviceDescr[] getChildren(DeviceDescr parent,
	    String label) throws RemoteException {
	Vector v = device(parent, label).children;
	DeviceDescr[] list = new DeviceDescr[v.size()];
	for (int i = 0; i < list.length; i++)
	    list[i] = ((Device) v.elementAt(i)).descr;
	return list;
    }

    public synchronized DeviceDescr getDevInfo(DeviceDescr parent,
	    String label) throws RemoteException {
	return device(parent, label).descr;
    }

    public synchronized byte[] readRawSeprom(DeviceDescr devinf)
	    throws RemoteException {
	return image((Device) find(devinf, Device.class));
    }

    public synchronized SectionDescr[] getSectionList(DeviceDescr devinf)
	    throws RemoteException {
	Device dev = (Device) find(devinf, Device.class);
	// Loads the image and its sections on the first call for this device; a device with no
	// readable image is refused here.
	image(dev);
	SectionDescr[] list = new SectionDescr[dev.sections.length];
	for (int i = 0; i < list.length; i++)
	    list[i] = new SectionDescr(dev.sections[i],
		handle(dev.sections[i], dev));
	return list;
    }

    public synchronized SegmentDescr[] getSegmentList(SectionDescr secinf)
	    throws RemoteException {
	SepromSection sec = (SepromSection) find(secinf, SepromSection.class);
	SegmentDescr[] list = new SegmentDescr[sec.segments.size()];
	for (int i = 0; i < list.length; i++) {
	    SepromSegment seg = (SepromSegment) sec.segments.elementAt(i);
	    list[i] = new SegmentDescr(seg, handle(seg, sec));
	}
	return list;
    }

    public synchronized Descr[] addSegment(SectionDescr s, SegmentDescr g)
	    throws RemoteException {
	SepromSection sec = writable((SepromSection) find(s,
	    SepromSection.class));
	SepromSegment seg = new SepromSegment(g.segName, g.segProt,
	    g.segOffset, g.segLength);
	// The segment must end inside the section and start after the header and the table grown by
	// its own entry: with no segments yet, at base + 6 + 10 = base + 16 or later.
	int end = seg.segOffset + seg.segLength;
	boolean bad = end > sec.headerBase + sec.maxLength
	    || seg.segOffset < sec.headerBase + SepromSection.HEADER_LENGTH
		+ (sec.segments.size() + 1) * SepromSegment.ENTRY_LENGTH;
	for (int i = 0; i < sec.segments.size(); i++) {
	    SepromSegment o = (SepromSegment) sec.segments.elementAt(i);
	    // Ranges are half-open, so a segment may start exactly where another ends.
	    bad |= seg.segOffset < o.segOffset + o.segLength
		&& o.segOffset < end;
	}
	if (bad)
	    throw refuse(new SepromException("Segment does not fit at "
		+ seg.segOffset + " in the section"));
	try {
	    // Writes the empty segment's 5-byte trailer; a segment shorter than 5 bytes is refused
	    // here, before the table changes.
	    seg.write(deviceOf(sec).image);
	} catch (DeviceFullException e) {
	    throw refuse(e);
	}
	// An unused section becomes version 1 with its first segment.
	if (sec.headerVersion < 0)
	    sec.headerVersion = 1;
	sec.segments.addElement(seg);
	// The table is written after the segment joins it, so the count includes it.
	store(sec);
	return new Descr[] { new SectionDescr(sec, s.handle),
	    new SegmentDescr(seg, handle(seg, sec)) };
    }

    public synchronized Descr[] makeFirstSegment(SegmentDescr g)
	    throws RemoteException {
	SepromSegment seg = (SepromSegment) find(g, SepromSegment.class);
	SepromSection sec = writable((SepromSection) owners.get(seg));
	// Only the table order changes; the segment's data stays where it is.
	sec.segments.removeElement(seg);
	sec.segments.insertElementAt(seg, 0);
	store(sec);
	return new Descr[] { new SectionDescr(sec, handle(sec, null)),
	    new SegmentDescr(seg, g.handle) };
    }

    public synchronized SectionDescr deleteSegment(SegmentDescr s)
	    throws RemoteException {
	SepromSegment seg = (SepromSegment) find(s, SepromSegment.class);
	SepromSection sec = writable((SepromSection) owners.get(seg));
	sec.segments.removeElement(seg);
	drop(seg);
	// Removing SM, or leaving SM alone, empties the whole section and marks it unused; the other
	// segments' handles are dropped with it.
	if (seg.segName == SM || (sec.segments.size() == 1
		&& ((SepromSegment) sec.segments.elementAt(0)).segName == SM)) {
	    dropAll(sec.segments);
	    sec.segments.removeAllElements();
	    sec.headerVersion = -1;
	}
	store(sec);
	return new SectionDescr(sec, handle(sec, null));
    }

    public synchronized byte[] readRawSegment(SegmentDescr g)
	    throws RemoteException {
	SepromSegment seg = (SepromSegment) find(g, SepromSegment.class);
	byte[] arr = new byte[seg.segLength];
	// The image is set here, since a segment handle exists only after getSectionList has loaded
	// it.
	System.arraycopy(deviceOf(seg).image, seg.segOffset, arr, 0,
	    arr.length);
	return arr;
    }

    public synchronized SegmentDescr writeRawSegment(SegmentDescr g,
	    byte[] arr) throws RemoteException {
	SepromSegment seg = (SepromSegment) find(g, SepromSegment.class);
	writable((SepromSection) owners.get(seg));
	// A shorter array overwrites only the start of the segment; the rest of its bytes stay.
	if (arr.length > seg.segLength)
	    throw refuse(new DeviceFullException(arr.length
		+ " bytes do not fit in the segment"));
	Device dev = deviceOf(seg);
	System.arraycopy(arr, 0, dev.image, seg.segOffset, arr.length);
	// The packets are parsed anew from the written bytes, so the old packet handles go first. The
	// bytes are kept as given; no trailer or CRC is recomputed.
	dropAll(seg.packets);
	seg.read(dev.image);
	save(dev);
	return new SegmentDescr(seg, g.handle);
    }

    public synchronized PacketDescr[] getPacketList(SegmentDescr s)
	    throws RemoteException {
	SepromSegment seg = (SepromSegment) find(s, SepromSegment.class);
	PacketDescr[] list = new PacketDescr[seg.packets.size()];
	for (int i = 0; i < list.length; i++) {
	    SepromRecord pkt = (SepromRecord) seg.packets.elementAt(i);
	    list[i] = new PacketDescr(pkt, handle(pkt, seg));
	}
	return list;
    }

    public synchronized Descr[] addPacket(SegmentDescr s, long tag,
	    byte[] data) throws RemoteException {
	SepromSegment seg = (SepromSegment) find(s, SepromSegment.class);
	writable((SepromSection) owners.get(seg));
	// The tag fixes the payload length: 0x8122 needs exactly 2 bytes.
	if (data.length != SepromRecord.payloadLength(tag))
	    throw refuse(new SepromException("Payload length "
		+ data.length + " does not match tag " + Long.toHexString(tag)));
	SepromRecord pkt = new SepromRecord(tag, data);
	seg.packets.addElement(pkt);
	// A segment too full for the packet leaves the image unchanged, so the packet is taken out
	// again. The handle is given only after the store succeeds.
	try {
	    store(seg);
	} catch (RemoteException e) {
	    seg.packets.removeElement(pkt);
	    throw e;
	}
	return new Descr[] { new SegmentDescr(seg, s.handle),
	    new PacketDescr(pkt, handle(pkt, seg)) };
    }

    public synchronized byte[] readPacketData(PacketDescr p)
	    throws RemoteException {
	return ((SepromRecord) find(p, SepromRecord.class)).data;
    }

    public synchronized PacketDescr updatePacketData(PacketDescr p,
	    byte[] data) throws RemoteException {
	SepromRecord pkt = (SepromRecord) find(p, SepromRecord.class);
	SepromSegment seg = (SepromSegment) owners.get(pkt);
	writable((SepromSection) owners.get(seg));
	// Keeping the length keeps the tag valid and the segment's layout unchanged, so the store
	// cannot run out of room.
	if (data.length != pkt.data.length)
	    throw refuse(new SepromException("Payload length "
		+ data.length + " is not " + pkt.data.length));
	pkt.data = data;
	store(seg);
	return new PacketDescr(pkt, p.handle);
    }

    public synchronized SegmentDescr deletePacket(PacketDescr p)
	    throws RemoteException {
	SepromRecord pkt = (SepromRecord) find(p, SepromRecord.class);
	SepromSegment seg = (SepromSegment) owners.get(pkt);
	writable((SepromSection) owners.get(seg));
	// Later packets move down when the segment is rewritten, and the trailer moves with them.
	seg.packets.removeElement(pkt);
	drop(pkt);
	store(seg);
	return new SegmentDescr(seg, handle(seg, null));
    }

    /** The device that getDevInfo(parent, label) names */
    private Device device(DeviceDescr parent, String label)
	    throws RemoteException {
	// A null parent stands for the root. A null label stands for the device itself; any other
	// label must name a direct child.
	Device dev = parent == null ? root : (Device) find(parent, Device.class);
	if (label == null)
	    return dev;
	for (int i = 0; i < dev.children.size(); i++) {
	    Device child = (Device) dev.children.elementAt(i);
	    if (label.equals(child.descr.label))
		return child;
	}
	throw refuse(new ObjectNotFoundException("No device " + label
	    + " in " + dev.descr.label));
    }

    /** The device that holds a section, segment or packet */
    private Device deviceOf(Object obj) {
	// Ends at a Device because devices are never in owners.
	while (!(obj instanceof Device))
	    obj = owners.get(obj);
	return (Device) obj;
    }

    /** The object of class c that the descriptor's handle stands for */
    private Object find(Descr d, Class c) throws RemoteException {
	// A null descriptor or handle, an unknown or dropped handle, and a handle of another kind are
	// all refused alike.
	Object obj = (d == null || d.handle == null) ? null
	    : objects.get(d.handle);
	if (!c.isInstance(obj))
	    throw refuse(new ObjectNotFoundException("No such object: " + d));
	return obj;
    }

    /** The handle of an object, given one now when it has none */
    private Integer handle(Object obj, Object owner) {
	// Keyed by identity, since these classes keep Object's equals, so two equal packets get
	// different handles. The owner is recorded only with the first handle.
	Integer h = (Integer) handles.get(obj);
	if (h == null) {
	    h = Integer.valueOf(nextHandle++);
	    objects.put(h, obj);
	    handles.put(obj, h);
	    if (owner != null)
		owners.put(obj, owner);
	}
	return h;
    }

    /** Drop the handle of an object that is gone, and those it holds */
    private void drop(Object obj) {
	// Sections are never dropped; a segment takes its packets' handles with it.
	Integer h = (Integer) handles.remove(obj);
	if (h != null)
	    objects.remove(h);
	owners.remove(obj);
	if (obj instanceof SepromSegment)
	    dropAll(((SepromSegment) obj).packets);
    }

    private void dropAll(Vector v) {
	for (int i = 0; i < v.size(); i++)
	    drop(v.elementAt(i));
    }

    /** The section, when the server may change it */
    private SepromSection writable(SepromSection sec) throws RemoteException {
	// Only the section at PROTECTED_BASE is made protected, so every change there is refused.
	if (sec.protect)
	    throw refuse(new SepromException("Section at " + sec.headerBase
		+ " is write-protected"));
	return sec;
    }

    /** The device's SEPROM image, read from its file when first needed */
    private byte[] image(Device dev) throws RemoteException {
	if (dev.image == null) {
	    // A file shorter than SEPROM_SIZE fails readFully and is refused; bytes past SEPROM_SIZE
	    // are ignored.
	    byte[] img = new byte[SEPROM_SIZE];
	    try {
		if (dev.file == null)
		    throw new IOException("no SEPROM");
		DataInputStream in = new DataInputStream(
		    new FileInputStream(dev.file));
		try {
		    in.readFully(img);
		} finally {
		    in.close();
		}
	    } catch (IOException e) {
		throw refuse(new DeviceErrorException(dev.descr.label + ": "
		    + e));
	    }
	    // Two fixed sections: 0 to 0x1800 (6144 bytes) open, and 0x1800 to 8192 (2048 bytes)
	    // protected.
	    dev.sections = new SepromSection[] {
		new SepromSection(img, 0, PROTECTED_BASE, false),
		new SepromSection(img, PROTECTED_BASE,
		    SEPROM_SIZE - PROTECTED_BASE, true) };
	    // Set only after a full read, so a failed read is tried again on the next call.
	    dev.image = img;
	}
	return dev.image;
    }

    /** Write a changed section's header and table, and save the image */
    private void store(SepromSection sec) throws RemoteException {
	Device dev = deviceOf(sec);
	sec.write(dev.image);
	save(dev);
    }

    /** Write a changed segment's packets and trailer, and save the image */
    private void store(SepromSegment seg) throws RemoteException {
	Device dev = deviceOf(seg);
	try {
	    seg.write(dev.image);
	} catch (DeviceFullException e) {
	    throw refuse(e);
	}
	save(dev);
    }

    /** Write the device's image back to its file */
    private void save(Device dev) throws RemoteException {
	try {
	    // The whole image is rewritten on every change.
	    FileOutputStream out = new FileOutputStream(dev.file);
	    try {
		out.write(dev.image);
	    } finally {
		out.close();
	    }
	} catch (IOException e) {
	    throw refuse(new DeviceErrorException(dev.descr.label + ": " + e));
	}
    }

    private static RemoteException refuse(Exception e) {
	// The cause travels with the RemoteException, so a client can tell the kinds of refusal apart.
	return new RemoteException(e.getMessage(), e);
    }
}
