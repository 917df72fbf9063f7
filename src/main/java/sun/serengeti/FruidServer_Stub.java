/*
 * A client-side Java RMI stub that forwards each of the fifteen FruidInterface operations to a
 * remote object through the RemoteRef given to its constructor. The static initializer runs once
 * per class load: it loads each parameter type through class$, caches it in a static Class field,
 * then looks up every interface method reflectively and keeps the results in the static Method
 * fields. Each stub method puts its arguments into an Object array in declared order and calls
 * ref.invoke with the matching Method and a fixed long constant. It then casts the returned Object
 * to the interface's return type. Runtime and remote exceptions reach the caller unchanged, and
 * any other checked exception is wrapped in UnexpectedException.
 */
package sun.serengeti;

/**
 * The class has no instance fields of its own. Its only per-instance state is the RemoteRef held
 * by the superclass, while the Method and Class objects declared below are static and shared by
 * every instance.
 */
public final class FruidServer_Stub
    extends java.rmi.server.RemoteStub
    implements sun.serengeti.seprom.FruidInterface, java.rmi.Remote {
    /**
     * Fixes the serialized form's version at 2, so a stub written by one side can be read by the
     * other; changing it makes streams that carry the old value fail to deserialize.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Each Method field is assigned exactly once in the static initializer and only read
     * afterwards, by the one stub method that carries the same operation name.
     */
    private static java.lang.reflect.Method $method_addPacket_0;
    private static java.lang.reflect.Method $method_addSegment_1;
    private static java.lang.reflect.Method $method_deletePacket_2;
    private static java.lang.reflect.Method $method_deleteSegment_3;
    private static java.lang.reflect.Method $method_getChildren_4;
    private static java.lang.reflect.Method $method_getDevInfo_5;
    private static java.lang.reflect.Method $method_getPacketList_6;
    private static java.lang.reflect.Method $method_getSectionList_7;
    private static java.lang.reflect.Method $method_getSegmentList_8;
    private static java.lang.reflect.Method $method_makeFirstSegment_9;
    private static java.lang.reflect.Method $method_readPacketData_10;
    private static java.lang.reflect.Method $method_readRawSegment_11;
    private static java.lang.reflect.Method $method_readRawSeprom_12;
    private static java.lang.reflect.Method $method_updatePacketData_13;
    private static java.lang.reflect.Method $method_writeRawSegment_14;
    
    // class objects resolved lazily through class$
    static java.lang.Class class$sun$serengeti$seprom$FruidInterface;
    static java.lang.Class class$sun$serengeti$seprom$SegmentDescr;
    /**
     * Caches the Class for byte[], which is loaded under its JVM name "[B". addPacket,
     * updatePacketData and writeRawSegment use it in their parameter lists.
     */
    static java.lang.Class class$B;
    static java.lang.Class class$sun$serengeti$seprom$SectionDescr;
    static java.lang.Class class$sun$serengeti$seprom$PacketDescr;
    static java.lang.Class class$sun$serengeti$seprom$DeviceDescr;
    static java.lang.Class class$java$lang$String;
    
    static {
	// Every getMethod call must list the parameter types in exactly the order FruidInterface
	// declares them. A wrong type or order makes getMethod throw NoSuchMethodException instead of
	// matching another overload.
	try {
	    // For example, addPacket is looked up with (SegmentDescr, primitive long via Long.TYPE,
	    // byte[]). The first lookup here loads FruidInterface and stores it, and every later line
	    // reuses the cached Class instead of calling class$ again.
	    $method_addPacket_0 = ((class$sun$serengeti$seprom$FruidInterface != null) ? class$sun$serengeti$seprom$FruidInterface : (class$sun$serengeti$seprom$FruidInterface = class$("sun.serengeti.seprom.FruidInterface"))).getMethod("addPacket", new java.lang.Class[] {((class$sun$serengeti$seprom$SegmentDescr != null) ? class$sun$serengeti$seprom$SegmentDescr : (class$sun$serengeti$seprom$SegmentDescr = class$("sun.serengeti.seprom.SegmentDescr"))), Long.TYPE, ((class$B != null) ? class$B : (class$B = class$("[B")))});
	    $method_addSegment_1 = ((class$sun$serengeti$seprom$FruidInterface != null) ? class$sun$serengeti$seprom$FruidInterface : (class$sun$serengeti$seprom$FruidInterface = class$("sun.serengeti.seprom.FruidInterface"))).getMethod("addSegment", new java.lang.Class[] {((class$sun$serengeti$seprom$SectionDescr != null) ? class$sun$serengeti$seprom$SectionDescr : (class$sun$serengeti$seprom$SectionDescr = class$("sun.serengeti.seprom.SectionDescr"))), ((class$sun$serengeti$seprom$SegmentDescr != null) ? class$sun$serengeti$seprom$SegmentDescr : (class$sun$serengeti$seprom$SegmentDescr = class$("sun.serengeti.seprom.SegmentDescr")))});
	    $method_deletePacket_2 = ((class$sun$serengeti$seprom$FruidInterface != null) ? class$sun$serengeti$seprom$FruidInterface : (class$sun$serengeti$seprom$FruidInterface = class$("sun.serengeti.seprom.FruidInterface"))).getMethod("deletePacket", new java.lang.Class[] {((class$sun$serengeti$seprom$PacketDescr != null) ? class$sun$serengeti$seprom$PacketDescr : (class$sun$serengeti$seprom$PacketDescr = class$("sun.serengeti.seprom.PacketDescr")))});
	    $method_deleteSegment_3 = ((class$sun$serengeti$seprom$FruidInterface != null) ? class$sun$serengeti$seprom$FruidInterface : (class$sun$serengeti$seprom$FruidInterface = class$("sun.serengeti.seprom.FruidInterface"))).getMethod("deleteSegment", new java.lang.Class[] {((class$sun$serengeti$seprom$SegmentDescr != null) ? class$sun$serengeti$seprom$SegmentDescr : (class$sun$serengeti$seprom$SegmentDescr = class$("sun.serengeti.seprom.SegmentDescr")))});
	    // getChildren and getDevInfo take the same (DeviceDescr, String) parameters, so only the
	    // name tells them apart. The return type plays no part in getMethod's lookup.
	    $method_getChildren_4 = ((class$sun$serengeti$seprom$FruidInterface != null) ? class$sun$serengeti$seprom$FruidInterface : (class$sun$serengeti$seprom$FruidInterface = class$("sun.serengeti.seprom.FruidInterface"))).getMethod("getChildren", new java.lang.Class[] {((class$sun$serengeti$seprom$DeviceDescr != null) ? class$sun$serengeti$seprom$DeviceDescr : (class$sun$serengeti$seprom$DeviceDescr = class$("sun.serengeti.seprom.DeviceDescr"))), ((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
	    $method_getDevInfo_5 = ((class$sun$serengeti$seprom$FruidInterface != null) ? class$sun$serengeti$seprom$FruidInterface : (class$sun$serengeti$seprom$FruidInterface = class$("sun.serengeti.seprom.FruidInterface"))).getMethod("getDevInfo", new java.lang.Class[] {((class$sun$serengeti$seprom$DeviceDescr != null) ? class$sun$serengeti$seprom$DeviceDescr : (class$sun$serengeti$seprom$DeviceDescr = class$("sun.serengeti.seprom.DeviceDescr"))), ((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
	    $method_getPacketList_6 = ((class$sun$serengeti$seprom$FruidInterface != null) ? class$sun$serengeti$seprom$FruidInterface : (class$sun$serengeti$seprom$FruidInterface = class$("sun.serengeti.seprom.FruidInterface"))).getMethod("getPacketList", new java.lang.Class[] {((class$sun$serengeti$seprom$SegmentDescr != null) ? class$sun$serengeti$seprom$SegmentDescr : (class$sun$serengeti$seprom$SegmentDescr = class$("sun.serengeti.seprom.SegmentDescr")))});
	    $method_getSectionList_7 = ((class$sun$serengeti$seprom$FruidInterface != null) ? class$sun$serengeti$seprom$FruidInterface : (class$sun$serengeti$seprom$FruidInterface = class$("sun.serengeti.seprom.FruidInterface"))).getMethod("getSectionList", new java.lang.Class[] {((class$sun$serengeti$seprom$DeviceDescr != null) ? class$sun$serengeti$seprom$DeviceDescr : (class$sun$serengeti$seprom$DeviceDescr = class$("sun.serengeti.seprom.DeviceDescr")))});
	    $method_getSegmentList_8 = ((class$sun$serengeti$seprom$FruidInterface != null) ? class$sun$serengeti$seprom$FruidInterface : (class$sun$serengeti$seprom$FruidInterface = class$("sun.serengeti.seprom.FruidInterface"))).getMethod("getSegmentList", new java.lang.Class[] {((class$sun$serengeti$seprom$SectionDescr != null) ? class$sun$serengeti$seprom$SectionDescr : (class$sun$serengeti$seprom$SectionDescr = class$("sun.serengeti.seprom.SectionDescr")))});
	    $method_makeFirstSegment_9 = ((class$sun$serengeti$seprom$FruidInterface != null) ? class$sun$serengeti$seprom$FruidInterface : (class$sun$serengeti$seprom$FruidInterface = class$("sun.serengeti.seprom.FruidInterface"))).getMethod("makeFirstSegment", new java.lang.Class[] {((class$sun$serengeti$seprom$SegmentDescr != null) ? class$sun$serengeti$seprom$SegmentDescr : (class$sun$serengeti$seprom$SegmentDescr = class$("sun.serengeti.seprom.SegmentDescr")))});
	    $method_readPacketData_10 = ((class$sun$serengeti$seprom$FruidInterface != null) ? class$sun$serengeti$seprom$FruidInterface : (class$sun$serengeti$seprom$FruidInterface = class$("sun.serengeti.seprom.FruidInterface"))).getMethod("readPacketData", new java.lang.Class[] {((class$sun$serengeti$seprom$PacketDescr != null) ? class$sun$serengeti$seprom$PacketDescr : (class$sun$serengeti$seprom$PacketDescr = class$("sun.serengeti.seprom.PacketDescr")))});
	    $method_readRawSegment_11 = ((class$sun$serengeti$seprom$FruidInterface != null) ? class$sun$serengeti$seprom$FruidInterface : (class$sun$serengeti$seprom$FruidInterface = class$("sun.serengeti.seprom.FruidInterface"))).getMethod("readRawSegment", new java.lang.Class[] {((class$sun$serengeti$seprom$SegmentDescr != null) ? class$sun$serengeti$seprom$SegmentDescr : (class$sun$serengeti$seprom$SegmentDescr = class$("sun.serengeti.seprom.SegmentDescr")))});
	    $method_readRawSeprom_12 = ((class$sun$serengeti$seprom$FruidInterface != null) ? class$sun$serengeti$seprom$FruidInterface : (class$sun$serengeti$seprom$FruidInterface = class$("sun.serengeti.seprom.FruidInterface"))).getMethod("readRawSeprom", new java.lang.Class[] {((class$sun$serengeti$seprom$DeviceDescr != null) ? class$sun$serengeti$seprom$DeviceDescr : (class$sun$serengeti$seprom$DeviceDescr = class$("sun.serengeti.seprom.DeviceDescr")))});
	    $method_updatePacketData_13 = ((class$sun$serengeti$seprom$FruidInterface != null) ? class$sun$serengeti$seprom$FruidInterface : (class$sun$serengeti$seprom$FruidInterface = class$("sun.serengeti.seprom.FruidInterface"))).getMethod("updatePacketData", new java.lang.Class[] {((class$sun$serengeti$seprom$PacketDescr != null) ? class$sun$serengeti$seprom$PacketDescr : (class$sun$serengeti$seprom$PacketDescr = class$("sun.serengeti.seprom.PacketDescr"))), ((class$B != null) ? class$B : (class$B = class$("[B")))});
	    $method_writeRawSegment_14 = ((class$sun$serengeti$seprom$FruidInterface != null) ? class$sun$serengeti$seprom$FruidInterface : (class$sun$serengeti$seprom$FruidInterface = class$("sun.serengeti.seprom.FruidInterface"))).getMethod("writeRawSegment", new java.lang.Class[] {((class$sun$serengeti$seprom$SegmentDescr != null) ? class$sun$serengeti$seprom$SegmentDescr : (class$sun$serengeti$seprom$SegmentDescr = class$("sun.serengeti.seprom.SegmentDescr"))), ((class$B != null) ? class$B : (class$B = class$("[B")))});
	} catch (java.lang.NoSuchMethodException e) {
	    // NoSuchMethodError is an Error, so the JVM rethrows it from the initializer unwrapped.
	    // The class is then marked failed, and any later attempt to use it throws
	    // NoClassDefFoundError.
	    throw new java.lang.NoSuchMethodError(
		"stub class initialization failed");
	}
    }
    
    // constructors
    public FruidServer_Stub(java.rmi.server.RemoteRef ref) {
	// The reference is kept in the inherited ref field, and every remote call below goes through
	// it.
	super(ref);
    }
    
    // methods from remote interfaces
    
    // implementation of addPacket(SegmentDescr, long, byte[])
    public sun.serengeti.seprom.Descr[] addPacket(sun.serengeti.seprom.SegmentDescr $param_SegmentDescr_1, long $param_long_2, byte[] $param_arrayOf_byte_3)
	throws java.rmi.RemoteException
    {
	try {
	    // The long argument is boxed into a Long because the argument array can hold only objects.
	    // The array order must match the parameter list used in the getMethod lookup for this
	    // Method. The long constant fills RemoteRef.invoke's method-hash parameter and must stay
	    // paired with this operation.
	    Object $result = ref.invoke(this, $method_addPacket_0, new java.lang.Object[] {$param_SegmentDescr_1, new java.lang.Long($param_long_2), $param_arrayOf_byte_3}, 7225810743530731363L);
	    return ((sun.serengeti.seprom.Descr[]) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    // The interface methods declare only RemoteException. Any other checked exception returned
	    // by the remote side is therefore wrapped here, with the original kept as the cause.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of addSegment(SectionDescr, SegmentDescr)
    public sun.serengeti.seprom.Descr[] addSegment(sun.serengeti.seprom.SectionDescr $param_SectionDescr_1, sun.serengeti.seprom.SegmentDescr $param_SegmentDescr_2)
	throws java.rmi.RemoteException
    {
	try {
	    // The section and segment descriptors are passed in that order. The result is an array of
	    // the base Descr type, so callers must check each element's concrete type themselves.
	    Object $result = ref.invoke(this, $method_addSegment_1, new java.lang.Object[] {$param_SectionDescr_1, $param_SegmentDescr_2}, 1898591938427895465L);
	    return ((sun.serengeti.seprom.Descr[]) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of deletePacket(PacketDescr)
    public sun.serengeti.seprom.SegmentDescr deletePacket(sun.serengeti.seprom.PacketDescr $param_PacketDescr_1)
	throws java.rmi.RemoteException
    {
	try {
	    // Sends only the packet descriptor and returns the SegmentDescr produced by the remote
	    // side. A null result passes through the cast as null.
	    Object $result = ref.invoke(this, $method_deletePacket_2, new java.lang.Object[] {$param_PacketDescr_1}, -3390354552542679561L);
	    return ((sun.serengeti.seprom.SegmentDescr) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of deleteSegment(SegmentDescr)
    public sun.serengeti.seprom.SectionDescr deleteSegment(sun.serengeti.seprom.SegmentDescr $param_SegmentDescr_1)
	throws java.rmi.RemoteException
    {
	try {
	    // Mirrors deletePacket one level up: it sends a segment descriptor and casts the reply to
	    // the enclosing SectionDescr type.
	    Object $result = ref.invoke(this, $method_deleteSegment_3, new java.lang.Object[] {$param_SegmentDescr_1}, -7478328458311368320L);
	    return ((sun.serengeti.seprom.SectionDescr) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getChildren(DeviceDescr, String)
    public sun.serengeti.seprom.DeviceDescr[] getChildren(sun.serengeti.seprom.DeviceDescr $param_DeviceDescr_1, java.lang.String $param_String_2)
	throws java.rmi.RemoteException
    {
	try {
	    // The device descriptor and the String go in that order. The reply must be a DeviceDescr
	    // array, or the cast throws and the first catch rethrows the error.
	    Object $result = ref.invoke(this, $method_getChildren_4, new java.lang.Object[] {$param_DeviceDescr_1, $param_String_2}, 205169280845180722L);
	    return ((sun.serengeti.seprom.DeviceDescr[]) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getDevInfo(DeviceDescr, String)
    public sun.serengeti.seprom.DeviceDescr getDevInfo(sun.serengeti.seprom.DeviceDescr $param_DeviceDescr_1, java.lang.String $param_String_2)
	throws java.rmi.RemoteException
    {
	try {
	    // Shares getChildren's arguments but expects a single DeviceDescr back rather than an
	    // array, and uses its own long constant.
	    Object $result = ref.invoke(this, $method_getDevInfo_5, new java.lang.Object[] {$param_DeviceDescr_1, $param_String_2}, -1848956777764418808L);
	    return ((sun.serengeti.seprom.DeviceDescr) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getPacketList(SegmentDescr)
    public sun.serengeti.seprom.PacketDescr[] getPacketList(sun.serengeti.seprom.SegmentDescr $param_SegmentDescr_1)
	throws java.rmi.RemoteException
    {
	try {
	    // Sends one segment descriptor and expects a PacketDescr array; the stub adds no handling
	    // of its own for an empty array.
	    Object $result = ref.invoke(this, $method_getPacketList_6, new java.lang.Object[] {$param_SegmentDescr_1}, 8985905301744860127L);
	    return ((sun.serengeti.seprom.PacketDescr[]) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getSectionList(DeviceDescr)
    public sun.serengeti.seprom.SectionDescr[] getSectionList(sun.serengeti.seprom.DeviceDescr $param_DeviceDescr_1)
	throws java.rmi.RemoteException
    {
	try {
	    // Sends a device descriptor and expects an array of SectionDescr. It is the start of the
	    // device, section, segment and packet chain that the other list methods continue.
	    Object $result = ref.invoke(this, $method_getSectionList_7, new java.lang.Object[] {$param_DeviceDescr_1}, 1116110493753284960L);
	    return ((sun.serengeti.seprom.SectionDescr[]) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of getSegmentList(SectionDescr)
    public sun.serengeti.seprom.SegmentDescr[] getSegmentList(sun.serengeti.seprom.SectionDescr $param_SectionDescr_1)
	throws java.rmi.RemoteException
    {
	try {
	    // Sends a section descriptor and expects SegmentDescr elements back, which can in turn be
	    // passed to getPacketList, readRawSegment or writeRawSegment.
	    Object $result = ref.invoke(this, $method_getSegmentList_8, new java.lang.Object[] {$param_SectionDescr_1}, -5174911103228448771L);
	    return ((sun.serengeti.seprom.SegmentDescr[]) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of makeFirstSegment(SegmentDescr)
    public sun.serengeti.seprom.Descr[] makeFirstSegment(sun.serengeti.seprom.SegmentDescr $param_SegmentDescr_1)
	throws java.rmi.RemoteException
    {
	try {
	    // Like addPacket and addSegment, it returns the base Descr array type, so the concrete
	    // type of each element is decided remotely.
	    Object $result = ref.invoke(this, $method_makeFirstSegment_9, new java.lang.Object[] {$param_SegmentDescr_1}, -8645414050310588151L);
	    return ((sun.serengeti.seprom.Descr[]) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readPacketData(PacketDescr)
    public byte[] readPacketData(sun.serengeti.seprom.PacketDescr $param_PacketDescr_1)
	throws java.rmi.RemoteException
    {
	try {
	    // The packet's contents come back as a byte array, which is cast directly with no length
	    // or content checks in this stub.
	    Object $result = ref.invoke(this, $method_readPacketData_10, new java.lang.Object[] {$param_PacketDescr_1}, -3627690769829739338L);
	    return ((byte[]) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readRawSegment(SegmentDescr)
    public byte[] readRawSegment(sun.serengeti.seprom.SegmentDescr $param_SegmentDescr_1)
	throws java.rmi.RemoteException
    {
	try {
	    // Returns a segment's bytes as an array; writeRawSegment below takes the same descriptor
	    // type together with a byte array.
	    Object $result = ref.invoke(this, $method_readRawSegment_11, new java.lang.Object[] {$param_SegmentDescr_1}, 1214607717594220519L);
	    return ((byte[]) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of readRawSeprom(DeviceDescr)
    public byte[] readRawSeprom(sun.serengeti.seprom.DeviceDescr $param_DeviceDescr_1)
	throws java.rmi.RemoteException
    {
	try {
	    // Works on a whole device rather than one segment, and returns the device's bytes as one
	    // byte array.
	    Object $result = ref.invoke(this, $method_readRawSeprom_12, new java.lang.Object[] {$param_DeviceDescr_1}, -7511448060753243193L);
	    return ((byte[]) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of updatePacketData(PacketDescr, byte[])
    public sun.serengeti.seprom.PacketDescr updatePacketData(sun.serengeti.seprom.PacketDescr $param_PacketDescr_1, byte[] $param_arrayOf_byte_2)
	throws java.rmi.RemoteException
    {
	try {
	    // The new bytes go after the packet descriptor, matching the (PacketDescr, byte[]) lookup.
	    // The reply is cast to PacketDescr.
	    Object $result = ref.invoke(this, $method_updatePacketData_13, new java.lang.Object[] {$param_PacketDescr_1, $param_arrayOf_byte_2}, -3809995071042112288L);
	    return ((sun.serengeti.seprom.PacketDescr) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of writeRawSegment(SegmentDescr, byte[])
    public sun.serengeti.seprom.SegmentDescr writeRawSegment(sun.serengeti.seprom.SegmentDescr $param_SegmentDescr_1, byte[] $param_arrayOf_byte_2)
	throws java.rmi.RemoteException
    {
	try {
	    // Sends the segment descriptor followed by the bytes to write, and casts the reply to
	    // SegmentDescr. As with every method here, it passes through whatever the remote side
	    // returns.
	    Object $result = ref.invoke(this, $method_writeRawSegment_14, new java.lang.Object[] {$param_SegmentDescr_1, $param_arrayOf_byte_2}, -4744793938893667400L);
	    return ((sun.serengeti.seprom.SegmentDescr) $result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // loads a class by name, rethrowing a missing class as NoClassDefFoundError
    static java.lang.Class class$(java.lang.String $className) {
	// Class.forName resolves the name with this class's own defining loader and initializes the
	// class it loads. The static initializer calls this at most once per cached Class field.
	try {
	    return java.lang.Class.forName($className);
	} catch (java.lang.ClassNotFoundException e) {
	    // Converting the checked ClassNotFoundException into an Error lets the initializer call
	    // this inside expressions without declaring it. Only the message is carried over to the
	    // new error.
	    throw new java.lang.NoClassDefFoundError(e.getMessage());
	}
    }
}
