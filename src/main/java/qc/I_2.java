/*
 * Calls a method's implementation as declared in a given class, bound to an object, using
 * unreflectSpecial so overriding is bypassed. Static c picks the variant for the running VM;
 * construction optionally obtains the private Lookup(Class, int) constructor, and b uses it when
 * present or falls back to this class's own lookup.
 */
package qc;

import android.os.Build;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class I_2 {

    /**
     * On the Dalvik VM this is H_2 with whether SDK_INT is at least 24; on any other VM it is this
     * class with the private lookup attempted.
     */
    public static final I_2 c = "Dalvik".equals(System.getProperty("java.vm.name"))
            ? new H_2(Build.VERSION.SDK_INT>=24)
            : new I_2(true);

    public final boolean a;
    public final Constructor b;

    public I_2(boolean hasPrivateLookup) {
        this.a = hasPrivateLookup;

        Constructor<MethodHandles.Lookup> lookupConstructor = null;
        if (hasPrivateLookup) {
            try {
                lookupConstructor = MethodHandles.Lookup.class.getDeclaredConstructor(Class.class, int.class);
                lookupConstructor.setAccessible(true);
            } catch (NoClassDefFoundError ignored) {
                // Without the constructor, b() falls back to MethodHandles.lookup().
            } catch (NoSuchMethodException ignored) {
            }
        }
        // Stays null when the flag is false or the constructor is missing.
        this.b = lookupConstructor;
    }

    /**
     * The base variant supplies no executor.
     */
    public Executor a() {
        return null;
    }

    public Object b(Method method, Class declaringClass, Object object, Object... args)
            throws Throwable {
        if (b != null) {
            // A lookup made for declaringClass with mode -1, which has every mode bit set, so
            // unreflectSpecial is allowed on that class.
            return ((MethodHandles.Lookup) b
                    .newInstance(declaringClass, -1))
                    .unreflectSpecial(method, declaringClass)
                    .bindTo(object)
                    .invokeWithArguments(args);
        }

        // Uses this class's own lookup, so unreflectSpecial throws IllegalAccessException when
        // that lookup lacks the access it needs for declaringClass.
        return MethodHandles.lookup()
                .unreflectSpecial(method, declaringClass)
                .bindTo(object)
                .invokeWithArguments(args);
    }
}
