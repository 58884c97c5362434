package net.pririnor.finalmod.utils;

import com.sun.management.HotSpotDiagnosticMXBean;

import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;

public class Unsafe {
    private static final sun.misc.Unsafe UNSAFE;
    private static final boolean COMPRESSED_CLASS_POINTERS;
    /**
     * The class word follows the 8-byte mark word of every object header.
     */
    private static final long CLASS_OFFSET = 8;

    static {
        try {
            Field field = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            UNSAFE = (sun.misc.Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
        HotSpotDiagnosticMXBean bean = ManagementFactory.getPlatformMXBean(HotSpotDiagnosticMXBean.class);
        COMPRESSED_CLASS_POINTERS = Boolean.parseBoolean(bean.getVMOption("UseCompressedClassPointers").getValue());
    }

    /**
     * Makes the object's runtime class the given one, which must be a subclass of its class that
     * declares no fields.
     */
    public static void replaceClass(Object object, Class<?> type) {
        try {
            Object template = UNSAFE.allocateInstance(type);
            if (COMPRESSED_CLASS_POINTERS) {
                UNSAFE.putInt(object, CLASS_OFFSET, UNSAFE.getInt(template, CLASS_OFFSET));
            } else {
                UNSAFE.putLong(object, CLASS_OFFSET, UNSAFE.getLong(template, CLASS_OFFSET));
            }
        } catch (InstantiationException e) {
            throw new IllegalStateException(e);
        }
    }
}
