/*
 * STAND-IN for the code protector's hidden static-initializer hooks (androidoyunclub0.hidden.Hidden0),
 * whose real bodies live in a native library that is not in this tree. This is a stand-in: it has
 * only the hooks the com.unity3d.player classes call (special_clinit_<class id>_<n>), and each does
 * nothing, so those classes keep the default values of their static fields.
 */
package androidoyunclub0.hidden;

public final class Hidden0 {
    private Hidden0() {
    }

    public static void special_clinit_113_20(Class<?> clazz) {
    }

    public static void special_clinit_114_20(Class<?> clazz) {
    }

    public static void special_clinit_115_20(Class<?> clazz) {
    }

    public static void special_clinit_116_150(Class<?> clazz) {
    }

    public static void special_clinit_117_30(Class<?> clazz) {
    }

    public static void special_clinit_118_20(Class<?> clazz) {
    }

    public static void special_clinit_119_20(Class<?> clazz) {
    }

    public static void special_clinit_120_30(Class<?> clazz) {
    }

    public static void special_clinit_121_20(Class<?> clazz) {
    }

    public static void special_clinit_122_50(Class<?> clazz) {
    }

    public static void special_clinit_123_20(Class<?> clazz) {
    }

    public static void special_clinit_124_30(Class<?> clazz) {
    }

    public static void special_clinit_125_20(Class<?> clazz) {
    }

    public static void special_clinit_126_50(Class<?> clazz) {
    }

    public static void special_clinit_127_20(Class<?> clazz) {
    }

    public static void special_clinit_128_20(Class<?> clazz) {
    }

    public static void special_clinit_129_20(Class<?> clazz) {
    }

    public static void special_clinit_130_20(Class<?> clazz) {
    }

    public static void special_clinit_131_20(Class<?> clazz) {
    }

    public static void special_clinit_132_150(Class<?> clazz) {
    }

    public static void special_clinit_133_20(Class<?> clazz) {
    }

    public static void special_clinit_134_10(Class<?> clazz) {
    }

    public static void special_clinit_135_20(Class<?> clazz) {
    }

    public static void special_clinit_136_10(Class<?> clazz) {
    }

    public static void special_clinit_137_20(Class<?> clazz) {
    }

    public static void special_clinit_138_10(Class<?> clazz) {
    }
}
