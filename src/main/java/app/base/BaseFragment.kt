/*
 * A plain Fragment subclass with no added behavior, left open for other fragments to extend.
 */
package app.base

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
