/*
 * Packs several unrelated zero-argument actions into one callable object: three untyped slots hold
 * the inputs, and an integer mode picks in invoke which helper runs and how the slots are cast.
 * The fragment, action and certificate helpers each branch again on the same mode, so the slot
 * types a caller must supply depend on the mode alone. A wrong type shows up only as a
 * ClassCastException when invoke runs. The secondary constructors fix the mode and reorder their
 * arguments into the slots.
 */
package app.lantalio

import androidx.appcompat.widget.y_2
import androidx.core.os.bundleOf
import androidx.fragment.app.q_2
import app.core.ReflectionFailure
import app.descriptors.ClassInfo
import app.deserialization.DeserializationScope
import app.divbinding.DivBinder
import app.divhost.DivHostView
import app.divmodel.DivElement
import app.model.ClickEvent
import app.model.ConnectionTarget
import app.model.CryptoChartItem
import app.model2.OrderSide
import app.parser.MessageParser
import app.parsing.ParseErrorReason
import app.reflection.ReflectedClass
import app.reflection.ReflectedType
import app.reflection.toJavaClass
import app.resolve.ResolveKey
import app.resolve.Resolver
import app.settings.ProtocolSettings
import app.tourney.dispatch.TournamentDealFragment
import app.typesystem.TypeModel
import app.views.ItemViewFactory
import com.yandex.div.json.ParsingException
import java.io.ByteArrayInputStream
import java.lang.reflect.Type
import java.math.BigDecimal
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

class CompositeLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val mode: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Builds mode 7: the string goes to first, the chart item to second and the certificate list
     * to third, matching what loadCertificates reads in that mode.
     */
    constructor(m: CryptoChartItem, list: List<*>, s: String) : this(s, m, list, 7)
    /**
     * Builds mode 1, which createFragment turns into a TournamentDealFragment with the symbol in
     * first, the side in second and the lot size in third.
     */
    constructor(side: OrderSide, s: String, decimal: BigDecimal) : this(s, side, decimal, 1)

    /**
     * Modes 0 and 1 share createFragment, and 3 and 4 share runAction, where the mode is checked
     * again; every mode above 7 falls through to loadCertificates and takes its non-7 branch.
     */
    override fun invoke(): Any? {
        when (mode) {
            0 -> return createFragment()
            1 -> return createFragment()
            2 -> return ((first as y_2).d as ItemViewFactory).createView(
                second as DivElement,
                third as DivHostView
            )
            3 -> return runAction()
            4 -> return runAction()
            5 -> return resolveSuperType()
            6 -> return (first as MessageParser).parse(
                second as ByteArrayInputStream,
                ((third as DeserializationScope).components.configuration as ProtocolSettings).extensions
            )
            7 -> return loadCertificates()
            else -> return loadCertificates()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun runAction() {
        val mode = mode
        // Mode 3 reports a missing-id parse error to the collector for the view's tag and data;
        // mode 4 instead applies the callback in first to the value resolved for the key in third.
        if (mode != 3) {
            (first as Function1<Any?, Any?>).invoke((second as Resolver).resolve(third as ResolveKey))
            return
        }
        val errorCollectors = (first as DivBinder).errorCollectors
        val view = second as DivHostView
        val errorCollector = errorCollectors.collectorFor(view.dataTag, view.divData)
        val s = third.toString()
        errorCollector.report(
            ParsingException(
                ParseErrorReason.MISSING_VALUE,
                "Value for key 'id' at path '$s' is missing"
            )
        )
    }

    fun createFragment(): q_2 {
        val mode = mode
        // Only mode 0 yields the prize dialog; any other mode, including 1, yields the deal
        // fragment.
        if (mode != 0) {
            val fragment = TournamentDealFragment()
            fragment.arguments = bundleOf(
                "DIRECTION" to second as OrderSide,
                "EXTRA_SYMBOL_CODE" to first as String,
                "EXTRA_LOT_SIZE" to third as BigDecimal
            )
            return fragment
        } else {
            val fragment = LuckySpinPrizeDialog()
            // These literal keys must match the private key constants LuckySpinPrizeDialog reads,
            // or the dialog shows no values.
            fragment.arguments = bundleOf(
                "ARG_PRIZE_NAME" to first as String,
                "ARG_PRIZE_ICON_URL" to second as String,
                "ARG_PRIZE_COST" to third as String
            )
            return fragment
        }
    }

    // Maps the supertype's classifier onto the generic superclass or interface of the Java class
    private fun resolveSuperType(): Type {
        val classifier = (first as TypeModel).typeConstructor().declaration()
        if (classifier !is ClassInfo) {
            throw ReflectionFailure("Supertype not a class: $classifier", 2)
        }
        val superClass = toJavaClass(classifier)
            ?: throw ReflectionFailure("Unsupported superclass of ${second as ReflectedType}: $classifier", 2)
        val jClass = (third as ReflectedClass).jClass
        // The direct superclass is tried first; otherwise the class is looked up among the
        // declared interfaces, and since getGenericInterfaces lists them in the same order as
        // getInterfaces, the index carries over: for a class implementing A and B with B as the
        // supertype, index 1 selects genericInterfaces[1].
        return if (jClass.superclass == superClass) {
            jClass.genericSuperclass
        } else {
            val index = jClass.interfaces.indexOf(superClass)
            if (index < 0) {
                throw ReflectionFailure(
                    "No superclass of ${second as ReflectedType} in Java reflection for $classifier",
                    2
                )
            }
            jClass.genericInterfaces[index]
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun loadCertificates(): List<Certificate> {
        // Any mode but 7 requires a non-null chainCleaner on the chart item in first, or the !!
        // throws, and filters the event's certificates for the target's host.
        if (mode != 7) {
            val chainCleaner = (first as CryptoChartItem).chainCleaner!!
            return chainCleaner.filter(
                (second as ClickEvent).certificates(),
                (third as ConnectionTarget).location.host
            )
        }
        val cleaned = (second as CryptoChartItem).chainCleaner?.filter(
            third as List<Certificate>,
            first as String
        )
        // In mode 7 a missing cleaner leaves the list unfiltered; every element must be an
        // X509Certificate or the cast throws.
        return (cleaned ?: third as List<Certificate>).map { it as X509Certificate }
    }
}
