/*
 * Adapts a two-string callback onto a bound OtherProfileViewModel. Each call casts the stored
 * receiver, packs both strings into a NamePair in the order given and passes it to namePairEvent.
 */
package otherprofile

import com.soldetra.cryptotradingacademy.feature.profile.other.OtherProfileViewModel
import la.NamePair
import kotlin.jvm.internal.FunctionReferenceImpl

class OtherProfileViewModelRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<String, String, Unit> {

    override fun invoke(nft: String, grade: String) {
        val viewModel = receiver as OtherProfileViewModel
        viewModel.namePairEvent.j(NamePair(nft, grade))
    }
}
