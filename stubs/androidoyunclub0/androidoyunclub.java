/*
 * STAND-IN for the code protector's runtime entry point (androidoyunclub0.androidoyunclub), whose
 * real version ships with a native library that is not in this tree. This is a stand-in: it has
 * only the member the com.unity3d.player classes call, and it registers no native methods, so
 * calling any of their native methods still throws UnsatisfiedLinkError.
 */
package androidoyunclub0;

public final class androidoyunclub {
    private androidoyunclub() {
    }

    /**
     * The protector binds the native bodies of class {@code id} here. Without its native library
     * there is nothing to bind: the class loads and its native methods stay unlinked.
     */
    public static void registerNativesForClass(int id, Class<?> clazz) {
    }
}
