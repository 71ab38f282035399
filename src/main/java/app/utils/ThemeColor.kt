/*
 * Reads one colour attribute from the context's theme, or returns the caller's fallback.
 */
package app.utils

import android.content.Context
import android.util.TypedValue

/** The colour the current theme gives the attribute `attr` (e.g. R.attr.colorAccent), else `fallback`. */
fun resolveColorAttr(context: Context, attr: Int, fallback: Int): Int {
    val attrs = context.obtainStyledAttributes(TypedValue().data, intArrayOf(attr))
    // Index 0 is the single requested attribute; if it is undefined there, fallback is returned.
    val color = attrs.getColor(0, fallback)
    // The TypedArray must be recycled once its value has been read.
    attrs.recycle()
    return color
}
