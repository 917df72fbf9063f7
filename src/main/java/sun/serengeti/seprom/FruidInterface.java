package sun.serengeti.seprom;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * The FruidInterface is the remote control interface for FRUID functions.
 */
public interface FruidInterface extends Remote {
    /**
     * Get the device descriptors of all devices attached to this container
     *
     * @param parent Descr object which reference to this/this container
     * @return array of DeviceDescr objects representing all the components
     *         of the Container
     */
     public DeviceDescr[] getChildren(DeviceDescr parent, String label) throws
	RemoteException ;

    /** Get a device descriptor for this (or another) device
      *
      * @param parent DeviceDescr previously obtained for this device to use
      *        to locate the desired device
      * @param label this is a name of a particular child of this device
      *        Null means this device, otherwise specify the label of the
      *        DeviceDescr to obtain the information for
      * @return DeviceDescr for the specified or current device
      */
     public DeviceDescr getDevInfo(DeviceDescr parent, String label)
	throws RemoteException ;

    /**
     * Get the raw SEPROM data and return it as a byte array
     *
     * @param devinf Descr object which describes the device to get the data from
     */
    public byte[] readRawSeprom(DeviceDescr devinf) throws RemoteException ;


    /** Get list of sections on the device represented by the Descr
     *
     * @param devinf Descr object which describes the device
     */
    public SectionDescr[] getSectionList(DeviceDescr devinf)
	throws RemoteException ;


    /** Get segment list for the section described by the Descr object
     *
     * @param secinf Descr object which describes the section returned by
     *               getSectionList
     */
    public SegmentDescr[] getSegmentList(SectionDescr secinf)
	throws RemoteException ;

    /** Add a Segment (exists already at the server & specified by segdesc)
     *  This implies that new Packets may be added to this segment, and
     *  Packets can be invalidated on this segment.
     *
     * @param s Descr object which describes the section which the segment is
     *          to be added to
     * @param g Descr object which describes the segment to be added to the
     *          section
     */
    public Descr[] addSegment(SectionDescr s, SegmentDescr g)
	throws RemoteException ;

    /** Make the received segment a first segment.  This may involve creation
     *  of a First Segment Section Header, or segment manipulation on the
     *  server side.
     *
     * @param g Descr object which describes the segment to be made into a
     *          First Segment
     */
    public Descr[] makeFirstSegment(SegmentDescr g) throws RemoteException ;

    /** Delete a segment -- if section will not be empty, only an attempt can
     *  be made to declare the section empty.</br>  Some FRU's may not be able
     *  to delete the section, so this is a best effort function.  When the
     *  only remaining contents of a section to be deleted are a segment
     *  header and an SEPROM Manufacturers' Segment, and their segment header
     *  entries are removed, an attempt is to be made to mark the section as
     *  unused.</br>  If the object represents an SM segment, then the section
     *  will simply be marked as unused.
     *
     * @param s Descr object which describes the segment to be deleted
     */
    public SectionDescr deleteSegment(SegmentDescr s) throws RemoteException ;

    /** Return the raw data represented by a segment as a byte array.
     *
     * @param g Descr object which describes the segment to be retrieved
     */
    public byte[] readRawSegment(SegmentDescr g) throws RemoteException ;


    /** Write a segment's data from the byte array to the device.
     *
     * @param g Descr object which describes the segment to be written
     * @param arr byte array containing only the bytes of the segment
     */
    public SegmentDescr writeRawSegment(SegmentDescr g, byte[] arr)
	throws RemoteException ;

    /** Return a PacketDescr array describing the packets within the segment
     *
     * @param s Descr object which describes the segment for the packet list
     */
    public PacketDescr[] getPacketList(SegmentDescr s) throws RemoteException ;

    /** Add a packet whose tag and contents are specified to the segment
     *  indicated by the Descr
     *
     * @param s Descr object describing the target Segment
     * @param tag tag of the packet to be added
     * @param data contents of the packet to be added
     */
    public Descr[] addPacket(SegmentDescr s, long tag, byte[] data)
	throws RemoteException ;

    /** Return the packet data from the referenced packet as a byte[]
     */
    public byte[] readPacketData(PacketDescr p) throws RemoteException ;

    /** Update the packet data
     *
     * @param p the packet descriptor describing the packet to be updated
     * @param data byte array with the new packet Data section
     */
    public PacketDescr updatePacketData(PacketDescr p, byte[] data)
	throws RemoteException ;

    /** Delete the packet
     *
     * @param p Packet descriptor for the packet desired to be deleted
     */
    public SegmentDescr deletePacket(PacketDescr p) throws RemoteException ;
}
