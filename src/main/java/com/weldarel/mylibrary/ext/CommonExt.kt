/*
 * Small common extensions: empty checks, null-safe strings, dp to px, colours and strings from
 * resources, and inflating the ViewBinding named by a class's generic type argument.
 */
package com.weldarel.mylibrary.ext

import android.content.res.Resources
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * 字符串、集合、Map、数组不为空；其它对象不为null
 */
fun Any?.notEmpty(): Boolean = when (this) {
    // Null is empty; strings, collections, maps and arrays count by their size; any other object,
    // even 0 or false, counts as not empty.
    null -> false
    is CharSequence -> isNotEmpty()
    is Collection<*> -> isNotEmpty()
    is Map<*, *> -> isNotEmpty()
    is Array<*> -> isNotEmpty()
    else -> true
}

/**
 * The extension and this function would both compile to a static notEmpty(Object) method, so Java
 * sees this one as notEmptyOf; getStrOf and getColorOf are renamed for the same reason.
 */
@JvmName("notEmptyOf")
fun notEmpty(any: Any?): Boolean = any.notEmpty()

fun String?.showToast(isLong: Boolean = true) = showToast(this, isLong)

/**
 * null时返回空字符串
 */
fun String?.getStr(): String = this ?: ""

@JvmName("getStrOf")
fun getStr(s: String?): String = s ?: ""

/**
 * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus
 * 0.5 gives 28.
 */
fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * dp转px，结果类型随使用处：Int（如padding、margin）或Float（如圆角半径）
 */
inline fun <reified T : Number> Float.dp2px(): T {
    val px = this * Resources.getSystem().displayMetrics.density
    return when (T::class) {
        // Float and Double keep the fraction; Long and Int are rounded by adding 0.5 before
        // truncating.
        Float::class -> px as T
        Double::class -> px.toDouble() as T
        Long::class -> (px + 0.5f).toLong() as T
        else -> (px + 0.5f).toInt() as T
    }
}

fun Int.dp2px(): Int = dp2px(toFloat())

@JvmName("getColorOf")
fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(getAppGlobal(), id)

fun Int.getColor(): Int = getColor(this)

/**
 * 根据owner类（或其父类）泛型参数中的ViewBinding类型调用其inflate(LayoutInflater)
 */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, layoutInflater: LayoutInflater): VB {
    // Walks from the owner's own class up through its superclasses and takes the first ViewBinding
    // type argument it finds, so a subclass without type arguments still gets its parent's
    // binding.
    var clz: Class<*>? = genericOwner.javaClass
    while (clz != null && clz != Any::class.java) {
        val type = clz.genericSuperclass
        if (type is ParameterizedType) {
            type.actualTypeArguments.forEach {
                if (it is Class<*> && ViewBinding::class.java.isAssignableFrom(it)) {
                    // inflate is a static method on the binding class, hence the null receiver.
                    return it.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
                }
            }
        }
        clz = clz.superclass
    }
    throw IllegalStateException("${genericOwner.javaClass} has no ViewBinding type argument")
}
