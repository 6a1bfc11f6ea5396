// Stand-in: data binding's runtime (an AAR that no registry here serves) is out of reach; the list its
// callers fill and read, a plain ArrayList.
package androidx.databinding

/**
 * A plain list: unlike data binding's ObservableArrayList, changes notify no listeners.
 */
class ObservableArrayList<T> : ArrayList<T>()
