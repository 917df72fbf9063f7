/*
 * Starts the server the way main starts it, on copies of the stubs/seprom device list and images
 * in a temporary directory. The remote calls are then made through a client stub looked up in the
 * registry. All tests share that one server and its image files, so a write made by one test stays
 * in the files. Each refusal is checked by the exception found in the cause chain of the
 * RemoteException.
 */
package sun.serengeti;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;
import sun.serengeti.seprom.*;

/**
 * Tests of the calls, through the server started as main starts it on a
 * copy of stubs/seprom, and a client that looks it up in the registry.
 */
class FruidServerTest {
    static final short SM = 0x534D, FD = 0x4644;

    /**
     * Static, so one directory serves the whole class, and the server's writes stay visible to
     * later tests.
     */
    @TempDir
    static File dir;
    static FruidInterface fruid;
    static DeviceDescr root;

    @BeforeAll
    static void start() throws Exception {
	String[] files = { "devices", "sb0.img", "ib6.img" };
	for (int i = 0; i < files.length; i++)
	    Files.copy(new File("stubs/seprom", files[i]).toPath(),
		new File(dir, files[i]).toPath());
	ServerSocket s = new ServerSocket(0);
	int port = s.getLocalPort();
	s.close();
	// Set before the server is exported, so the stub it hands out addresses localhost.
	System.setProperty("java.rmi.server.hostname", "localhost");
	FruidServer.main(new String[] {
	    new File(dir, "devices").getPath(), "" + port });
	fruid = (FruidInterface) LocateRegistry.getRegistry("localhost", port)
	    .lookup("FruidServer");
	root = fruid.getDevInfo(null, null);
    }

    static SectionDescr section(String label, int i) throws Exception {
	return fruid.getSectionList(fruid.getDevInfo(root, label))[i];
    }

    static SegmentDescr segment(String label, int sec, int i) throws Exception {
	return fruid.getSegmentList(section(label, sec))[i];
    }

    /** The call is refused with the given cause */
    static void refused(Class<?> cause, Executable call) {
	// refuse wraps each refusal in a RemoteException with the real exception as its cause, so the
	// loop walks the cause chain looking for the expected class.
	Throwable t = assertThrows(RemoteException.class, call);
	while (t != null && !cause.isInstance(t))
	    t = t.getCause();
	assertNotNull(t, "not refused with " + cause.getSimpleName());
    }

    @Test
    void walksTheTree() throws Exception {
	assertInstanceOf(FruidServer_Stub.class, fruid);
	assertEquals("N0", root.label);
	assertEquals(1, root.hasChildren);
	DeviceDescr[] kids = fruid.getChildren(null, null);
	assertEquals(3, kids.length);
	assertEquals("IB6", kids[1].label);
	DeviceDescr slot = fruid.getDevInfo(root, "SB2");
	assertEquals(DeviceDescr.DEVCLASS_LOCATION, slot.devClass);
	assertEquals(0, fruid.getChildren(slot, null).length);
    }

    @Test
    void readsRawSeprom() throws Exception {
	byte[] img = fruid.readRawSeprom(fruid.getDevInfo(root, "SB0"));
	assertEquals(8192, img.length);
	assertEquals(0x08, img[0x1800]);
    }

    @Test
    void listsSectionsAndSegments() throws Exception {
	SectionDescr[] secs = fruid.getSectionList(
	    fruid.getDevInfo(root, "SB0"));
	assertEquals(2, secs.length);
	assertFalse(secs[0].secnProtected);
	assertTrue(secs[1].secnProtected);
	assertEquals(6144, secs[1].secnOffset);
	assertEquals(1, secs[1].secnVersion);
	SegmentDescr[] segs = fruid.getSegmentList(secs[0]);
	assertEquals(SM, segs[0].segName);
	assertEquals(FD, segs[1].segName);
	assertEquals(1, fruid.getSegmentList(secs[1]).length);
    }

    @Test
    void managesSegments() throws Exception {
	SectionDescr sec = section("IB6", 0);
	assertEquals(-1, sec.secnVersion);
	// This segment fits. With one entry the table would end at 0 + 6 + 1 * 10 = 16, before offset
	// 64, and 64 + 128 = 192 lies within the section. Adding a segment to an unused section sets
	// its version to 1.
	Descr[] r = fruid.addSegment(sec, new SegmentDescr(SM, 0, 64, 128));
	assertEquals(1, ((SectionDescr) r[0]).secnVersion);
	SegmentDescr sm = (SegmentDescr) r[1];
	SegmentDescr fd = (SegmentDescr) fruid.addSegment(sec,
	    new SegmentDescr(FD, 0, 192, 256))[1];
	fruid.makeFirstSegment(fd);
	assertEquals(FD, fruid.getSegmentList(sec)[0].segName);
	assertEquals(SM, fruid.getSegmentList(sec)[1].segName);
	// Deleting SM clears the whole section and drops the handles of all its segments, FD included,
	// which is why the call below is refused.
	assertEquals(-1, fruid.deleteSegment(sm).secnVersion);
	assertEquals(0, fruid.getSegmentList(sec).length);
	refused(ObjectNotFoundException.class, () -> fruid.getPacketList(fd));

	fruid.addSegment(sec, new SegmentDescr(SM, 0, 64, 128));
	SegmentDescr fd2 = (SegmentDescr) fruid.addSegment(sec,
	    new SegmentDescr(FD, 0, 192, 256))[1];
	// Deleting FD leaves SM alone in the table, which also clears the section and writes 0xFF at
	// its header tag in the saved file.
	assertEquals(-1, fruid.deleteSegment(fd2).secnVersion);
	assertEquals((byte) 0xFF, Files.readAllBytes(
	    new File(dir, "ib6.img").toPath())[0]);
    }

    @Test
    void readsAndWritesRawSegment() throws Exception {
	SegmentDescr fd = segment("SB0", 0, 1);
	byte[] raw = fruid.readRawSegment(fd);
	assertEquals(1024, raw.length);
	// writeRawSegment copies the bytes back and parses the segment's packets afresh, so the
	// payload read below comes from the changed image.
	raw[10] = '9';
	fruid.writeRawSegment(fd, raw);
	PacketDescr[] pkts = fruid.getPacketList(fd);
	assertEquals(1, pkts.length);
	assertEquals("501-6329", new String(fruid.readPacketData(pkts[0])));
    }

    @Test
    void managesPackets() throws Exception {
	SegmentDescr sm = segment("SB0", 0, 0);
	// Top byte 0x81 has one leading one bit, so this is a 2-byte tag whose low 3 bits give a
	// payload of 2 bytes.
	PacketDescr p = (PacketDescr) fruid.addPacket(sm, 0x8122L,
	    new byte[] { 1, 2 })[1];
	fruid.addPacket(sm, 0x05L, "ABCDE".getBytes());
	PacketDescr[] pkts = fruid.getPacketList(sm);
	assertEquals(2, pkts.length);
	assertEquals(0x05L, pkts[1].tag);
	fruid.updatePacketData(p, new byte[] { 3, 4 });
	assertArrayEquals(new byte[] { 3, 4 }, fruid.readPacketData(p));
	fruid.deletePacket(p);
	pkts = fruid.getPacketList(sm);
	assertEquals(1, pkts.length);
	assertEquals("ABCDE", new String(fruid.readPacketData(pkts[0])));
	refused(ObjectNotFoundException.class, () -> fruid.readPacketData(p));
	byte[] img = Files.readAllBytes(new File(dir, "sb0.img").toPath());
	// With the 2-byte packet gone, the segment's data starts at 64 with tag 0x05 and 5 payload
	// bytes. The trailer tag 0x0C therefore lands at 64 + 1 + 5 = 70.
	assertEquals(0x05, img[64]);
	assertEquals(0x0C, img[70]);
    }

    @Test
    void refusals() throws Exception {
	refused(ObjectNotFoundException.class,
	    () -> fruid.getDevInfo(root, "SB9"));
	refused(ObjectNotFoundException.class,
	    () -> fruid.getPacketList(new SegmentDescr(SM, 0, 64, 128)));
	refused(DeviceErrorException.class,
	    () -> fruid.readRawSeprom(fruid.getDevInfo(root, "SB2")));
	SegmentDescr sm = segment("SB0", 0, 0);
	refused(SepromException.class,
	    () -> fruid.addPacket(sm, 0x8122L, new byte[3]));
	// Top byte 0xF8 has five leading ones, so this is a 4-byte tag with a 12-bit length of 256.
	// The packet's 260 bytes plus the 5-byte trailer overflow the segment.
	refused(DeviceFullException.class,
	    () -> fruid.addPacket(sm, 0xF8000100L, new byte[256]));
	refused(SepromException.class,
	    () -> fruid.addPacket(segment("SB0", 1, 0), 0x8122L, new byte[2]));
	SectionDescr sec = section("SB0", 0);
	// Offset 256 for 64 bytes collides with the existing segments or their table, and the check
	// below shows no segment was added.
	refused(SepromException.class,
	    () -> fruid.addSegment(sec, new SegmentDescr(FD, 0, 256, 64)));
	assertEquals(2, fruid.getSegmentList(sec).length);
    }
}
