// Stands in for AndroidX data binding's ViewDataBinding (not served, and no binding compiler runs here):
// the base of the hand-written com.evrenix.fktyt.databinding classes.
package androidx.databinding

import android.view.View

abstract class ViewDataBinding(val root: View) {
    /** Hands a layout variable to the binding; a binding that joins none answers false. */
    open fun setVariable(variableId: Int, value: Any?): Boolean = false
}
