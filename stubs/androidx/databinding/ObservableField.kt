// Stands in for AndroidX data binding's ObservableField (not served): a value that a binding reads and writes.
package androidx.databinding

class ObservableField<T>(private var value: T) {
    fun get(): T = value

    fun set(value: T) {
        this.value = value
    }
}
