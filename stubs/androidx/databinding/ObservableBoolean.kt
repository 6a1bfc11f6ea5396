// Stand-in: data binding's runtime (an AAR that no registry here serves) is out of reach; this keeps a
// boolean and tells the callbacks added to it when it changes, through the served Observable interface.
package androidx.databinding

/**
 * Unlike data binding's class, this has no no-argument constructor and is not Parcelable.
 */
class ObservableBoolean(private var value: Boolean) : Observable {
    private val callbacks = ArrayList<Observable.OnPropertyChangedCallback>()

    fun get(): Boolean = value

    fun set(value: Boolean) {
        if (this.value == value) return
        this.value = value
        callbacks.toList().forEach { it.onPropertyChanged(this, 0) }
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }
}
