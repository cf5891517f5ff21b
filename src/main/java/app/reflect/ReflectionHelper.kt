/*
 * Wraps class lookup, method lookup and method invocation so that each expected checked exception
 * becomes a null return. Callers test the result for null instead of catching. Each member is
 * `@JvmStatic`, so Java code can call them without going through `INSTANCE`.
 */
package app.reflect

import android.content.Context

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectionHelper {

    @JvmStatic
    fun classForName(className: String): Class<*>? {
        return try {
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    @JvmStatic
    fun loadClassWithContext(context: Context, className: String): Class<*>? {
        return try {
            // Uses the context's class loader rather than the caller's. This can find classes that
            // `classForName` misses.
            context.classLoader.loadClass(className)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    @JvmStatic
    fun findDeclaredMethod(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>
    ): Method? {
        return try {
            // Finds members declared on `clazz` itself, including private ones, but not inherited
            // ones.
            clazz.getDeclaredMethod(methodName, *args)
        } catch (e: NoSuchMethodException) {
            null
        }
    }

    @JvmStatic
    fun findPublicMethod(
        clazz: Class<*>,
        methodName: String,
        vararg args: Class<*>
    ): Method? {
        return try {
            // Finds only public members, including inherited ones.
            clazz.getMethod(methodName, *args)
        } catch (e: NoSuchMethodException) {
            null
        }
    }

    @JvmStatic
    fun invokeMethod(
        clazz: Class<*>,
        method: Method,
        receiver: Any?,
        vararg args: Any?
    ): Any? {
        // The cast result is thrown away. It acts only as a type check that throws
        // ClassCastException for a wrong receiver. A null receiver skips the check, as a static
        // method needs.
        if (receiver != null) clazz.cast(receiver)
        return try {
            // IllegalArgumentException from bad arguments is not caught and still propagates.
            // Exceptions thrown inside the target method arrive as `InvocationTargetException` and
            // become null.
            method.invoke(receiver, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            null
        }
    }
}
