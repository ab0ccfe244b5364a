/*
 * Holds a debug switch and phone brand names as compile-time constants, which are inlined into
 * callers. Casing differs between entries, such as "OPPO" and "vivo", so exact-case comparisons
 * match only the spelling listed here.
 */
package vellador.zhixing.com.vellador.utils

object ConstantUtils{
    const val IS_DEBUG = true
    const val PHONE_OPPO = "OPPO"
    const val PHONE_VIVO = "vivo"
    const val PHONE_XIAOMI = "xiaomi"
    const val PHONE_MEIZU = "Meizu"
    const val PHONE_HUAWEI = "Huawei"
    const val PHONE_HONOR = "HONOR"
    const val PHONE_OnePlus = "OnePlus"
    const val PHONE_LENOVO = "lenovo"
    const val PHONE_HTC = "htc"
    const val PHONE_LG = "lg"
    const val PHONE_SMARTISAN = "smartisan"
    const val PHONE_NOVA = "nova"
    const val PHONE_SAMSUNG = "samsung"
    const val PHONE_Letv = "letv"
    const val PHONE_SONY = "sony"
}
