package net.pririnor.finalmod.utils;

import com.sun.management.HotSpotDiagnosticMXBean;

import java.lang.invoke.MethodHandles;
import java.lang.management.ManagementFactory;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public class Unsafe {
    private static final sun.misc.Unsafe UNSAFE;
    private static final boolean COMPRESSED_CLASS_POINTERS;
    /**
     * The class word follows the 8-byte mark word of every object header.
     */
    private static final long CLASS_OFFSET = 8;
    private static final Map<String, Class<?>> PADDED = new ConcurrentHashMap<>();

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
     * Makes the object's runtime class the given one, which must be a superclass-compatible type
     * declaring no fields of its own. The garbage collector reads an object's size from its class,
     * so when the object is larger than the given class, it gets a subclass of it padded to the
     * object's size instead.
     */
    public static void replaceClass(Object object, Class<?> type) {
        try {
            Object template = UNSAFE.allocateInstance(padded(type, sizeOf(object.getClass())));
            if (COMPRESSED_CLASS_POINTERS) {
                UNSAFE.putInt(object, CLASS_OFFSET, UNSAFE.getInt(template, CLASS_OFFSET));
            } else {
                UNSAFE.putLong(object, CLASS_OFFSET, UNSAFE.getLong(template, CLASS_OFFSET));
            }
        } catch (InstantiationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long sizeOf(Class<?> type) {
        long end = CLASS_OFFSET + (COMPRESSED_CLASS_POINTERS ? 4 : 8);
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    end = Math.max(end, UNSAFE.objectFieldOffset(field) + bytes(field.getType()));
                }
            }
        }
        return (end + 7) & ~7;
    }

    private static int bytes(Class<?> type) {
        if (type == long.class || type == double.class) return 8;
        if (type == int.class || type == float.class) return 4;
        if (type == short.class || type == char.class) return 2;
        if (type == byte.class || type == boolean.class) return 1;
        return UNSAFE.arrayIndexScale(Object[].class);
    }

    private static Class<?> padded(Class<?> type, long size) {
        long missing = size - sizeOf(type);
        if (missing == 0) {
            return type;
        }
        Class<?> padded = PADDED.computeIfAbsent(type.getName() + "$Padded" + missing, name -> define(type, name, (int) (missing / 8)));
        if (sizeOf(padded) != size) {
            throw new IllegalStateException("cannot give " + type.getName() + " the size " + size);
        }
        return padded;
    }

    /**
     * A subclass holding only long fields, which the collector never reads as references.
     */
    private static Class<?> define(Class<?> type, String name, int longs) {
        ClassWriter writer = new ClassWriter(0);
        writer.visit(Opcodes.V17, Opcodes.ACC_PUBLIC | Opcodes.ACC_SYNTHETIC, name.replace('.', '/'), null, Type.getInternalName(type), null);
        for (int i = 0; i < longs; i++) {
            writer.visitField(Opcodes.ACC_PRIVATE, "padding" + i, "J", null, null).visitEnd();
        }
        writer.visitEnd();
        try {
            return MethodHandles.privateLookupIn(type, MethodHandles.lookup()).defineClass(writer.toByteArray());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
