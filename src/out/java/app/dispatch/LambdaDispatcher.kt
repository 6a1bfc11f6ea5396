/*
 * Runs one of thirty bodies, chosen by the integer code, whenever the zero-argument function is
 * invoked. Each body casts the stored receiver to the type it needs, then either runs a side
 * effect and returns Unit or returns a value it computed. A receiver of the wrong type for its
 * code fails with ClassCastException only at invoke time, not when the instance is built.
 */
package app.dispatch

import Ld.m2_2
import kotlin.jvm.internal.Lambda
import N.A0_2
import Pd.M0
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import com.velrobex.yunolibrary.ui.base.iap.BaseIapAdsComposeActivity
import java.io.File

/**
 * Runs one of several merged lambda bodies against [target]; [kind] selects the body.
 */
class LambdaDispatcher(
    val target: Any,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Codes 0 to 28 have their own branches. Any other code, negative or larger, falls to the last
     * branch.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as K0.g0_2).o?.R0()
            // Unit is returned whether or not o was null and the call was skipped.
            Unit
        }
        1 -> {
            (target as BaseIapAdsComposeActivity).launchPurchaseFlow()
            Unit
        }
        2 -> {
            (target as L.d_2).let { it.I.invoke(!it.H) }
            Unit
        }
        3 -> {
            bi.H_2.h((target as L0.T).c, null)
            Unit
        }
        4 -> {
            (target as L0.U).b = null
            Unit
        }
        5 -> Mg.u0_2.a((target as Mg.F_2).a())
        6 -> Mg.I_2(target as Mg.J_2)
        7 -> Mg.K_2(target as Mg.L_2)
        8 -> Mg.M_2(target as Mg.N_2)
        9 -> (target as Mg.r0_2).a.upperBounds.map { bound -> Mg.q0_2(bound, null) }
        10 -> (target as T0.f_2)
        11 -> {
            (target as C.o_2).a.setValue(C.l_2.a)
            Unit
        }
        12 -> (target as N.c0_2).d()
        13 -> A0_2(target as D.h0_2, 0.0f)
        14 -> (target as h1.i_2).let { p -> h1.h_2(O4.a_2.h(p.a, p.b)) }
        15 -> (target as m2_2).a.b.size
        // Sum over entries of (127 * key hash) xor value hash, arrays hashed by content.
        16 -> (target as Map<*, *>).let { map ->
            var hash = 0
            // Addition commutes, so iteration order does not change the result, and Int overflow
            // simply wraps. For example, a key hash of 1 and a value hash of 3 add 127 xor 3 =
            // 124.
            val iterator = map.iterator()
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // A key that is not a String throws ClassCastException.
                val key = entry.key as String
                val value = entry.value
                // In Kotlin, infix xor binds looser than *, so the product is formed first, then
                // xor, then the sum.
                hash += 127 * key.hashCode() xor (when (value) {
                    is Array<*> -> value.contentHashCode()
                    is IntArray -> value.contentHashCode()
                    is LongArray -> value.contentHashCode()
                    is DoubleArray -> value.contentHashCode()
                    is FloatArray -> value.contentHashCode()
                    is BooleanArray -> value.contentHashCode()
                    is CharArray -> value.contentHashCode()
                    is ByteArray -> value.contentHashCode()
                    is ShortArray -> value.contentHashCode()
                    else -> value!!.hashCode()
                })
            }
            hash
        }
        17 -> (target as Da.o_2).let { o ->
            val argument = o.c()
            (o.b as O2.u_2).d(argument)
        }
        // "input_method" is the system service name under which InputMethodManager is registered,
        // looked up through the context of the View held in b.
        18 -> ((target as P.u_2).b as View).context.getSystemService("input_method") as InputMethodManager
        // Passing false creates the connection in BaseInputConnection's non-full-editor mode.
        19 -> BaseInputConnection((target as P.B_2).a, false)
        20 -> (target as M0).a.c.size
        21 -> ((target as Sg.z_2).Z(Pg.m_2.i) as Vg.z_2).h
        22 -> (target as Q.g_2).let { node ->
            node.B = null
            // The field is already null when the three following calls run on the node. The branch
            // reports true.
            K0.f_2.p(node)
            K0.f_2.o(node)
            K0.f_2.n(node)
            true
        }
        23 -> (target as Q.k).let { node ->
            node.x = null
            // Same sequence as the previous branch, but on a different node type and field.
            K0.f_2.p(node)
            K0.f_2.o(node)
            K0.f_2.n(node)
            true
        }
        24 -> {
            (target as me.v_2).a(me.w_2.END)
            Unit
        }
        25 -> (target as Rg.j_2).let { builtIns ->
            val computation = builtIns.f
                ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
            // The stored computation runs only once. The field is cleared afterwards, so a later
            // call throws the AssertionError unless f is set again.
            val settings = computation.invoke() as Rg.i_2
            builtIns.f = null
            settings
        }
        26 -> (target as Sg.N_2).let { it.b.invoke(it.c) as Bh.o_2 }
        27 -> (target as T2.g_2).let {

            // The no-backup path is used only when all three conditions hold. Otherwise the name
            // in b, which may be null, is passed unchanged.
            val db: SQLiteOpenHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                it.b != null &&
                it.d
            ) {
                // The database file sits in the no-backup files directory, and its absolute path
                // is handed on.
                val file =
                    File(it.a.getNoBackupFilesDir(), it.b)
                T2.f_2(
                it.a,
                file.getAbsolutePath(),
                T2.c_2(),
                it.c,
                it.e,
           )
            } else {
                T2.f_2(
                it.a,
                it.b,
                T2.c_2(),
                it.c,
                it.e,
           )
            }
            // Write-ahead logging follows flag g on both paths, before the helper is returned.
            db.setWriteAheadLoggingEnabled(it.g)
            db
        }
        28 -> (target as Tg.j_2).let { k ->
            k.a.i(k.b).o()
        }

        // Creates a substituted constructor for each constructor of the underlying class.
        else -> (target as Vg.f_2).let { typeAlias ->
            val deserialized = typeAlias as Gh.v_2
            val classDescriptor = deserialized.x1()
            // If there is no underlying class, there are no constructors to copy.
            if (classDescriptor == null) emptyList<Vg.T>()
            else {
                classDescriptor.D().mapNotNull { element ->
                    val constructor = element as Vg.l_2
                    val storageManager = typeAlias.f
                    // A substitutor is built for each constructor from y1(). If x1() is null here,
                    // that constructor is dropped.
                    val substitutor = if (deserialized.x1() == null) null else Ih.W_2.d(deserialized.y1())
                    if (substitutor == null) null
                    else {
                        val substituted = constructor.c_3(substitutor)
                        // Constructors that cannot be substituted yield null, and mapNotNull
                        // leaves them out.
                        if (substituted == null) null
                        else {
                            val annotations = (constructor as A1.L_2).f()
                            val original = constructor as Vg.w_2
                            val constructorKind = original.e()
                            val source = typeAlias.h()
                            // The new constructor takes the original's annotations and kind and
                            // the alias's source, with null in the fourth argument.
                            val aliasConstructor = Vg.T(storageManager, typeAlias, substituted, null, annotations, constructorKind, source)
                            val valueParameters = original.e0()
                                ?: run {
                                    // A null value-parameter list ends in NullPointerException
                                    // after O0 is called.
                                    Vg.w_2.O0(28)
                                    throw NullPointerException()
                                }
                            // If substituting the parameters yields null, that constructor is left
                            // out too.
                            val parameters = Vg.w_2.B1(aliasConstructor, valueParameters, substitutor, false, false, null)
                            if (parameters == null) null
                            else {
                                // The return type combines the substituted constructor's type with
                                // the alias's o() value.
                                val returnType = Ih.c_2.z(Ih.c_2.k((substituted as Vg.w_2).h.k0()), deserialized.o())
                                val extensionReceiver = original.k
                                val noAnnotations = Tg.g_2.a
                                // An extension receiver is copied only if the original has one,
                                // with its type substituted invariantly and no annotations.
                                val extensionReceiverParameter = if (extensionReceiver != null) {
                                    Hc.o_2.D(aliasConstructor, substitutor.h(extensionReceiver.type, Ih.c0_2.INVARIANT), noAnnotations)
                                } else {
                                    null
                                }
                                val receiverOwner = deserialized.x1()
                                val contextReceivers = if (receiverOwner == null) emptyList() else {
                                    // Each context receiver gets a substituted type and a name
                                    // made from a fixed prefix plus its position. The third
                                    // receiver, for example, ends in _2.
                                    original.s0().mapIndexed { index, receiver ->
                                        val receiverParameter = receiver as Vg.x_2
                                        val receiverType = substitutor.h(receiverParameter.type, Ih.c0_2.INVARIANT)
                                        val labelName = (receiverParameter.x1() as Ch.a_2).v1()
                                        Vg.x_2(
                                            receiverOwner,
                                            Ch.a_2(receiverOwner, receiverType, labelName),
                                            noAnnotations,
                                            rh.f_2.e(rh.g_2.b + "_" + index)
                                        )
                                    }
                                }
                                // Completes the constructor with the alias's u() and g values, the
                                // new parameters and return type, and FINAL modality, then returns
                                // it.
                                aliasConstructor.C1(extensionReceiverParameter, null, contextReceivers, typeAlias.u(), parameters, returnType, Sg.y_2.FINAL, typeAlias.g)
                                aliasConstructor
                            }
                        }
                    }
                }
            }
        }
    }
}
